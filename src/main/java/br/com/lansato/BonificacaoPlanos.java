/*
 * Holds one codplpag, kept as text rather than a number, with no checks.
 */
package br.com.lansato;

public class BonificacaoPlanos {

    private String codplpag;

    public String getCodplpag() {
        return codplpag;
    }

    public void setCodplpag(String codplpag) {
        this.codplpag = codplpag;
    }
}
