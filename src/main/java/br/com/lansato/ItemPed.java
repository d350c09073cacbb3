/*
 * Holds one row of five fields with plain accessors. numped, codprod, pvenda and qtpedida are
 * primitives, so an unset one reads 0.
 */
package br.com.lansato;

public class ItemPed {

    private long codprod;
    private String descricao;
    private long numped;
    /**
     * No total is derived here; a caller wanting pvenda times qtpedida, e.g. 2.5 × 4 = 10.0,
     * computes it itself.
     */
    private double pvenda;
    private double qtpedida;

    public long getCodprod() {
        return codprod;
    }

    public void setCodprod(long codprod) {
        this.codprod = codprod;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public long getNumped() {
        return numped;
    }

    public void setNumped(long numped) {
        this.numped = numped;
    }

    public double getPvenda() {
        return pvenda;
    }

    public void setPvenda(double pvenda) {
        this.pvenda = pvenda;
    }

    public double getQtpedida() {
        return qtpedida;
    }

    public void setQtpedida(double qtpedida) {
        this.qtpedida = qtpedida;
    }
}
