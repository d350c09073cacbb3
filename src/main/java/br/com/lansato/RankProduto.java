/*
 * Carries one row of seven values, codprod, descricao, the dtinicio and dtfim strings, posicao,
 * preco and qtd, stored and returned unchanged by their getters and setters.
 */
package br.com.lansato;

public class RankProduto {

    private long codprod;
    private String descricao;
    /**
     * The period bounds are plain strings with no parsing or ordering check, so dtfim may hold an
     * earlier value than dtinicio.
     */
    private String dtfim;
    private String dtinicio;
    private int posicao;
    private double preco;
    /**
     * qtd is an int and preco is a double, and neither is computed from the other here.
     */
    private int qtd;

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

    public String getDtfim() {
        return dtfim;
    }

    public void setDtfim(String dtfim) {
        this.dtfim = dtfim;
    }

    public String getDtinicio() {
        return dtinicio;
    }

    public void setDtinicio(String dtinicio) {
        this.dtinicio = dtinicio;
    }

    public int getPosicao() {
        return posicao;
    }

    public void setPosicao(int posicao) {
        this.posicao = posicao;
    }

    public double getPreco() {
        return preco;
    }

    public void setPreco(double preco) {
        this.preco = preco;
    }

    public int getQtd() {
        return qtd;
    }

    public void setQtd(int qtd) {
        this.qtd = qtd;
    }
}
