/*
 * Holds two String fields, codDepto and descricao, with plain accessors and no validation; both
 * stay null until set.
 */
package br.com.lansato;

public class Departamento {

    private String codDepto;
    private String descricao;

    public String getCodDepto() {
        return codDepto;
    }

    public void setCodDepto(String codDepto) {
        this.codDepto = codDepto;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
