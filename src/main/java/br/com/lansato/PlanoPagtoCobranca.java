/*
 * Pairs a String codcob with a long codplpag in a mutable holder; they read null and 0 until set.
 */
package br.com.lansato;

public class PlanoPagtoCobranca {

    private String codcob;
    private long codplpag;

    public String getCodcob() {
        return codcob;
    }

    public void setCodcob(String codcob) {
        this.codcob = codcob;
    }

    public long getCodplpag() {
        return codplpag;
    }

    public void setCodplpag(long codplpag) {
        this.codplpag = codplpag;
    }
}
