/*
 * Holds one row of six fields with plain accessors. Nothing here relates qtdeinicio to qtdefim or
 * bounds perdesc, so any range rule lives with the code that reads them.
 */
package br.com.lansato;

public class DescontoQuantidade {

    private String codfilial;
    /**
     * Primitive fields default to 0, so an unset codprod or perdesc cannot be told apart from a
     * real zero.
     */
    private long codprod;
    private String numregiao;
    private double perdesc;
    private int qtdefim;
    private int qtdeinicio;

    public String getCodfilial() {
        return codfilial;
    }

    public void setCodfilial(String codfilial) {
        this.codfilial = codfilial;
    }

    public long getCodprod() {
        return codprod;
    }

    public void setCodprod(long codprod) {
        this.codprod = codprod;
    }

    public String getNumregiao() {
        return numregiao;
    }

    public void setNumregiao(String numregiao) {
        this.numregiao = numregiao;
    }

    public double getPerdesc() {
        return perdesc;
    }

    public void setPerdesc(double perdesc) {
        this.perdesc = perdesc;
    }

    public int getQtdefim() {
        return qtdefim;
    }

    public void setQtdefim(int qtdefim) {
        this.qtdefim = qtdefim;
    }

    public int getQtdeinicio() {
        return qtdeinicio;
    }

    public void setQtdeinicio(int qtdeinicio) {
        this.qtdeinicio = qtdeinicio;
    }
}
