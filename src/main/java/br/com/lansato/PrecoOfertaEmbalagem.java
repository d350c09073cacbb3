/*
 * Holds the PrecoOferta fields minus qtmaxvenda plus a String codbarra. No shared type links the
 * two, so code handling both maps the fields separately.
 */
package br.com.lansato;

public class PrecoOfertaEmbalagem {

    /**
     * String, so leading zeros survive; compare with equals.
     */
    private String codbarra;
    private long codprod;
    /**
     * Unparsed String date; null until set.
     */
    private String dtvalidadeoferta;
    private String filial;
    private int numregiao;
    private double precooferta;

    public String getCodbarra() {
        return codbarra;
    }

    public void setCodbarra(String codbarra) {
        this.codbarra = codbarra;
    }

    public long getCodprod() {
        return codprod;
    }

    public void setCodprod(long codprod) {
        this.codprod = codprod;
    }

    public String getDtvalidadeoferta() {
        return dtvalidadeoferta;
    }

    public void setDtvalidadeoferta(String dtvalidadeoferta) {
        this.dtvalidadeoferta = dtvalidadeoferta;
    }

    public String getFilial() {
        return filial;
    }

    public void setFilial(String filial) {
        this.filial = filial;
    }

    public int getNumregiao() {
        return numregiao;
    }

    public void setNumregiao(int numregiao) {
        this.numregiao = numregiao;
    }

    public double getPrecooferta() {
        return precooferta;
    }

    public void setPrecooferta(double precooferta) {
        this.precooferta = precooferta;
    }
}
