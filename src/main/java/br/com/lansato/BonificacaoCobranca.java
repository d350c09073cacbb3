/*
 * Holds one codcob string as given, with no mapping or checks.
 */
package br.com.lansato;

public class BonificacaoCobranca {

    private String codcob;

    public String getCodcob() {
        return codcob;
    }

    public void setCodcob(String codcob) {
        this.codcob = codcob;
    }
}
