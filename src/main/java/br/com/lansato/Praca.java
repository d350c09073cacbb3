/*
 * Mutable holder of a long code, a text and an int, plus a combined display string.
 */
package br.com.lansato;

public class Praca {

    private long codpraca;
    private String descricao;
    private int numregiao;

    public long getCodpraca() {
        return codpraca;
    }

    public void setCodpraca(long codpraca) {
        this.codpraca = codpraca;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getNumregiao() {
        return numregiao;
    }

    public void setNumregiao(int numregiao) {
        this.numregiao = numregiao;
    }

    /**
     * Builds the text by concatenation, e.g. codpraca 12 with descricao null gives "12 - null".
     */
    @Override
    public String toString() {
        return codpraca + " - " + descricao;
    }
}
