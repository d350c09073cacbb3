/*
 * Pairs a numeric codbrinde with a text codplpag; an unset code reads as 0 and an unset plan reads
 * as null.
 */
package br.com.lansato;

public class BrindePlano {

    private long codbrinde;
    private String codplpag;

    public long getCodbrinde() {
        return codbrinde;
    }

    public void setCodbrinde(long codbrinde) {
        this.codbrinde = codbrinde;
    }

    public String getCodplpag() {
        return codplpag;
    }

    public void setCodplpag(String codplpag) {
        this.codplpag = codplpag;
    }
}
