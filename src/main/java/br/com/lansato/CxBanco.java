/*
 * Holds codcxbco and nome as two Strings with accessors and a display form.
 */
package br.com.lansato;

public class CxBanco {

    private String codcxbco;
    private String nome;

    public String getCodcxbco() {
        return codcxbco;
    }

    public void setCodcxbco(String codcxbco) {
        this.codcxbco = codcxbco;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * Joins both with " - ": "7" and "Main" give "7 - Main"; an unset field prints as null.
     */
    @Override
    public String toString() {
        return codcxbco + " - " + nome;
    }
}
