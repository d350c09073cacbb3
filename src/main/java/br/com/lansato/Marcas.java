/*
 * Holds a long cod, 0 until set, and a String descricao, with plain accessors.
 */
package br.com.lansato;

public class Marcas {

    private long cod;
    private String descricao;

    public long getCod() {
        return cod;
    }

    public void setCod(long cod) {
        this.cod = cod;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
