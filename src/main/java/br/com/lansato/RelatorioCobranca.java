/*
 * Pairs a codcob string with a double qt, both stored as given; unset, they read as null and 0.
 */
package br.com.lansato;

public class RelatorioCobranca {

    private String codcob;
    private double qt;

    public String getCodcob() {
        return codcob;
    }

    public void setCodcob(String codcob) {
        this.codcob = codcob;
    }

    public double getQt() {
        return qt;
    }

    public void setQt(double qt) {
        this.qt = qt;
    }
}
