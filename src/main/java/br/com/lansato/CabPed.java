/*
 * Holds numped with its cliente name and codcli, the codcob and codplpag codes, dtemissao, tipo
 * and the amounts vltabela and vltotcont, through plain accessors with no checks.
 */
package br.com.lansato;

import java.util.Date;

public class CabPed {

    private String cliente;
    private long codcli;
    /**
     * codcob is a String that stays null until set, while codplpag is an int that reads 0 when
     * unset.
     */
    private String codcob;
    private int codplpag;
    private Date dtemissao;
    private long numped;
    private int tipo;
    private double vltabela;
    private double vltotcont;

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

    public String getCodcob() {
        return codcob;
    }

    public void setCodcob(String codcob) {
        this.codcob = codcob;
    }

    public int getCodplpag() {
        return codplpag;
    }

    public void setCodplpag(int codplpag) {
        this.codplpag = codplpag;
    }

    public Date getDtemissao() {
        return dtemissao;
    }

    /**
     * The Date is stored and returned as the same object, not a copy, so changing it through
     * either reference changes the value held here.
     */
    public void setDtemissao(Date dtemissao) {
        this.dtemissao = dtemissao;
    }

    public long getNumped() {
        return numped;
    }

    public void setNumped(long numped) {
        this.numped = numped;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public double getVltabela() {
        return vltabela;
    }

    public void setVltabela(double vltabela) {
        this.vltabela = vltabela;
    }

    public double getVltotcont() {
        return vltotcont;
    }

    public void setVltotcont(double vltotcont) {
        this.vltotcont = vltotcont;
    }
}
