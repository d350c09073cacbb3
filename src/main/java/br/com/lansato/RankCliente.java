/*
 * Carries six values for one row, cliente, codcli, the dtinicial and dtfim strings, posicao and
 * valortota, each stored and returned unchanged by a plain getter and setter.
 */
package br.com.lansato;

public class RankCliente {

    private String cliente;
    private long codcli;
    /**
     * The dates are kept as text and never parsed here, so any format is accepted, and an unset
     * one reads as null.
     */
    private String dtfim;
    private String dtinicial;
    /**
     * posicao stays 0 until set, because nothing in the class derives it from valortota or from
     * any other field.
     */
    private int posicao;
    private double valortota;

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

    public String getDtfim() {
        return dtfim;
    }

    public void setDtfim(String dtfim) {
        this.dtfim = dtfim;
    }

    public String getDtinicial() {
        return dtinicial;
    }

    public void setDtinicial(String dtinicial) {
        this.dtinicial = dtinicial;
    }

    public int getPosicao() {
        return posicao;
    }

    public void setPosicao(int posicao) {
        this.posicao = posicao;
    }

    public double getValortota() {
        return valortota;
    }

    public void setValortota(double valortota) {
        this.valortota = valortota;
    }
}
