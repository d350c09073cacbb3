/*
 * Mutable holder of a String codfilial, a String filial and a long codprod, with no logic; two
 * branch-like fields coexist and nothing keeps them consistent.
 */
package br.com.lansato;

public class ProdFilialExc {

    private String codfilial;
    private long codprod;
    private String filial;

    public String getCodfilial() {
        return codfilial;
    }

    public void setCodfilial(String codfilial) {
        this.codfilial = codfilial;
    }

    public long getCodprod() {
        return codprod;
    }

    public void setCodprod(long codprod) {
        this.codprod = codprod;
    }

    public String getFilial() {
        return filial;
    }

    public void setFilial(String filial) {
        this.filial = filial;
    }
}
