/*
 * Holds one row of thirteen fields with plain accessors and no computation. The pairs qtdeproj
 * with qtfaturado and vlvendaproj with vlfaturado are stored side by side, but nothing here
 * compares them or works out a ratio.
 */
package br.com.lansato;

import java.util.Date;

public class MetaProd {

    private String codfilial;
    private long codprod;
    private long codvend;
    /**
     * The three Date fields are stored and returned by reference, so changing a Date obtained from
     * a getter, for example with setTime, also changes this object's state.
     */
    private Date data;
    private String descricao;
    private Date dtfim;
    /**
     * Nothing checks that dtini is before dtfim or that data falls between them; any of them may
     * also be null.
     */
    private Date dtini;
    private String embalagem;
    private double qtdeproj;
    private double qtfaturado;
    private String unidade;
    private double vlfaturado;
    /**
     * A ratio such as vlfaturado 750 over vlvendaproj 1000 = 0.75 is left to callers. Both fields
     * read 0 when unset, so callers must handle a zero divisor.
     */
    private double vlvendaproj;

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

    public long getCodvend() {
        return codvend;
    }

    public void setCodvend(long codvend) {
        this.codvend = codvend;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Date getDtfim() {
        return dtfim;
    }

    public void setDtfim(Date dtfim) {
        this.dtfim = dtfim;
    }

    public Date getDtini() {
        return dtini;
    }

    public void setDtini(Date dtini) {
        this.dtini = dtini;
    }

    public String getEmbalagem() {
        return embalagem;
    }

    public void setEmbalagem(String embalagem) {
        this.embalagem = embalagem;
    }

    public double getQtdeproj() {
        return qtdeproj;
    }

    public void setQtdeproj(double qtdeproj) {
        this.qtdeproj = qtdeproj;
    }

    public double getQtfaturado() {
        return qtfaturado;
    }

    public void setQtfaturado(double qtfaturado) {
        this.qtfaturado = qtfaturado;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public double getVlfaturado() {
        return vlfaturado;
    }

    public void setVlfaturado(double vlfaturado) {
        this.vlfaturado = vlfaturado;
    }

    public double getVlvendaproj() {
        return vlvendaproj;
    }

    public void setVlvendaproj(double vlvendaproj) {
        this.vlvendaproj = vlvendaproj;
    }
}
