/*
 * Holds one row of eight fields with plain accessors and no logic. codcli, codprod and numped are
 * primitive longs and pvenda and qt are doubles, so an unset one reads 0. cliente, descricao and
 * dtemissao start null.
 */
package br.com.lansato;

public class HistoricoCliente {

    private String cliente;
    private long codcli;
    private long codprod;
    private String descricao;
    /**
     * A String here, unparsed, whereas MetaProd keeps its dates as java.util.Date, so comparing
     * the two needs a conversion.
     */
    private String dtemissao;
    private long numped;
    /**
     * Nothing multiplies pvenda by qt here; any line total is computed by callers.
     */
    private double pvenda;
    private double qt;

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public long getCodcli() {
        return codcli;
    }

    public void setCodcli(long codcli) {
        this.codcli = codcli;
    }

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

    public String getDtemissao() {
        return dtemissao;
    }

    public void setDtemissao(String dtemissao) {
        this.dtemissao = dtemissao;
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

    public double getQt() {
        return qt;
    }

    public void setQt(double qt) {
        this.qt = qt;
    }
}
