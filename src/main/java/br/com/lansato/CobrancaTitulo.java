/*
 * Holds a codcob and its descricao; TelaDAO.salvarCobrancaTitulos writes only codcob, so the
 * description is never saved.
 */
package br.com.lansato;

public class CobrancaTitulo {

    private String codcob;
    private String descricao;

    public String getCodcob() {
        return codcob;
    }

    public void setCodcob(String codcob) {
        this.codcob = codcob;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
