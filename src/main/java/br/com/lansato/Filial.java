/*
 * Holds codfilial and filial as two Strings with plain accessors and a display form.
 */
package br.com.lansato;

public class Filial {

    private String codfilial;
    private String filial;

    public String getCodfilial() {
        return codfilial;
    }

    public void setCodfilial(String codfilial) {
        this.codfilial = codfilial;
    }

    public String getFilial() {
        return filial;
    }

    public void setFilial(String filial) {
        this.filial = filial;
    }

    /**
     * Joins codfilial and filial with " - ", so "1" and "Norte" give "1 - Norte"; an unset field
     * prints as null.
     */
    @Override
    public String toString() {
        return codfilial + " - " + filial;
    }
}
