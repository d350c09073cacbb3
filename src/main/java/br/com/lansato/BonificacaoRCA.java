/*
 * Holds one codvend as a primitive long, so an unset value reads as 0.
 */
package br.com.lansato;

public class BonificacaoRCA {

    private long codvend;

    public long getCodvend() {
        return codvend;
    }

    public void setCodvend(long codvend) {
        this.codvend = codvend;
    }
}
