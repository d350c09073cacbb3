/*
 * Pairs a numeric codbrinde with a text codcob, one link per object; nothing prevents duplicate
 * pairs or unset fields, which read as 0 and null.
 */
package br.com.lansato;

public class BrindeCobranca {

    private long codbrinde;
    private String codcob;

    public long getCodbrinde() {
        return codbrinde;
    }

    public void setCodbrinde(long codbrinde) {
        this.codbrinde = codbrinde;
    }

    public String getCodcob() {
        return codcob;
    }

    public void setCodcob(String codcob) {
        this.codcob = codcob;
    }
}
