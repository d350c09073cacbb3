/*
 * Carries one record as nine String fields, each with a getter that returns the stored reference
 * and a setter that replaces it. There is no constructor argument, validation or conversion, so
 * callers fill it field by field after the default constructor.
 */
package br.com.lansato;

public class Creceber {

    private String codcli;
    private String codcob;
    private String codfilial;
    /**
     * Dates are held as text in whatever format the caller supplies; nothing here parses or checks
     * them, and an unset field stays null.
     */
    private String dtemissao;
    private String dtvenc;
    private String numnota;
    private String numvenda;
    private String prest;
    /**
     * Kept as a String, so any numeric work needs parsing by the caller.
     */
    private String valor;

    public String getCodcli() {
        return codcli;
    }

    public void setCodcli(String codcli) {
        this.codcli = codcli;
    }

    public String getCodcob() {
        return codcob;
    }

    public void setCodcob(String codcob) {
        this.codcob = codcob;
    }

    public String getCodfilial() {
        return codfilial;
    }

    public void setCodfilial(String codfilial) {
        this.codfilial = codfilial;
    }

    public String getDtemissao() {
        return dtemissao;
    }

    public void setDtemissao(String dtemissao) {
        this.dtemissao = dtemissao;
    }

    public String getDtvenc() {
        return dtvenc;
    }

    public void setDtvenc(String dtvenc) {
        this.dtvenc = dtvenc;
    }

    public String getNumnota() {
        return numnota;
    }

    public void setNumnota(String numnota) {
        this.numnota = numnota;
    }

    public String getNumvenda() {
        return numvenda;
    }

    public void setNumvenda(String numvenda) {
        this.numvenda = numvenda;
    }

    public String getPrest() {
        return prest;
    }

    public void setPrest(String prest) {
        this.prest = prest;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
