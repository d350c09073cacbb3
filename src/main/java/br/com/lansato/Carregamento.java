/*
 * Holds one numcar, as read by TelaDAO from NFSAID.
 */
package br.com.lansato;

public class Carregamento {

    private long numcar;

    public long getNumcar() {
        return numcar;
    }

    public void setNumcar(long numcar) {
        this.numcar = numcar;
    }

    /**
     * Shows the bare number, so 1523 prints as "1523" and an unset object prints as "0".
     */
    @Override
    public String toString() {
        return String.valueOf(numcar);
    }
}
