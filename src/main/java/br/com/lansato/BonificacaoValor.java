/*
 * Holds an id and three double amounts with plain accessors; because they are primitives, unset
 * values read as 0, and nothing rounds or bounds them.
 */
package br.com.lansato;

public class BonificacaoValor {

    private long id;
    /**
     * perpfisica and perpjuridica are separate values; nothing ties them to each other or to
     * valor.
     */
    private double perpfisica;
    private double perpjuridica;
    private double valor;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getPerpfisica() {
        return perpfisica;
    }

    public void setPerpfisica(double perpfisica) {
        this.perpfisica = perpfisica;
    }

    public double getPerpjuridica() {
        return perpjuridica;
    }

    public void setPerpjuridica(double perpjuridica) {
        this.perpjuridica = perpjuridica;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }
}
