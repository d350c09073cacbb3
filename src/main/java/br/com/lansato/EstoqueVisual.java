/*
 * Holds four fields with plain accessors: codfilial, codprod, descricao and qt, with the same
 * types as in Estoque, and without dtUltEnt and qtUltEnt.
 */
package br.com.lansato;

public class EstoqueVisual {

    private String codfilial;
    private long codprod;
    private String descricao;
    /**
     * A double that starts at 0, so an unset value looks the same as a stored zero.
     */
    private double qt;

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

    public double getQt() {
        return qt;
    }

    public void setQt(double qt) {
        this.qt = qt;
    }
}
