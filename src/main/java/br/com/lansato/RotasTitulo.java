/*
 * Wraps a single long codrota; Tela fills it from a chosen codpraca and joins these codes with
 * commas for display.
 */
package br.com.lansato;

public class RotasTitulo {

    private long codrota;

    public long getCodrota() {
        return codrota;
    }

    public void setCodrota(long codrota) {
        this.codrota = codrota;
    }
}
