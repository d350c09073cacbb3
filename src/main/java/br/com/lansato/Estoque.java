/*
 * Holds one row of six fields with plain accessors. EstoqueVisual carries four of them with the
 * same types, so building one from the other is a field-by-field copy.
 */
package br.com.lansato;

public class Estoque {

    private String codfilial;
    private long codprod;
    private String descricao;
    /**
     * Held as unparsed text, while qt and qtUltEnt are doubles that read 0 until set.
     */
    private String dtUltEnt;
    private double qt;
    private double qtUltEnt;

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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getDtUltEnt() {
        return dtUltEnt;
    }

    public void setDtUltEnt(String dtUltEnt) {
        this.dtUltEnt = dtUltEnt;
    }

    public double getQt() {
        return qt;
    }

    public void setQt(double qt) {
        this.qt = qt;
    }

    public double getQtUltEnt() {
        return qtUltEnt;
    }

    public void setQtUltEnt(double qtUltEnt) {
        this.qtUltEnt = qtUltEnt;
    }
}
