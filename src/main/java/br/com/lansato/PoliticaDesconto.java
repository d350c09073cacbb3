/*
 * Mutable holder of six values with a getter and setter each, and no validation or derived logic.
 */
package br.com.lansato;

public class PoliticaDesconto {

    private long politicaDescontoCodCli;
    private long politicaDescontoCodProd;
    /**
     * Both validity bounds are plain Strings that nothing here parses or orders; comparing them as
     * text only orders them correctly if the caller's format sorts lexically, and null means never
     * set.
     */
    private String politicaDescontoDtValFim;
    private String politicaDescontoDtValIni;
    /**
     * int here while PrecoManifesto keeps numRegiao as long, so assigning from that getter needs
     * an explicit narrowing cast.
     */
    private int politicaDescontoNumRegiao;
    /**
     * double that defaults to 0.0 and is stored exactly as given, with no range check.
     */
    private double politicaDescontoPerDesc;

    public long getPoliticaDescontoCodCli() {
        return politicaDescontoCodCli;
    }

    public void setPoliticaDescontoCodCli(long politicaDescontoCodCli) {
        this.politicaDescontoCodCli = politicaDescontoCodCli;
    }

    public long getPoliticaDescontoCodProd() {
        return politicaDescontoCodProd;
    }

    public void setPoliticaDescontoCodProd(long politicaDescontoCodProd) {
        this.politicaDescontoCodProd = politicaDescontoCodProd;
    }

    public String getPoliticaDescontoDtValFim() {
        return politicaDescontoDtValFim;
    }

    public void setPoliticaDescontoDtValFim(String politicaDescontoDtValFim) {
        this.politicaDescontoDtValFim = politicaDescontoDtValFim;
    }

    public String getPoliticaDescontoDtValIni() {
        return politicaDescontoDtValIni;
    }

    public void setPoliticaDescontoDtValIni(String politicaDescontoDtValIni) {
        this.politicaDescontoDtValIni = politicaDescontoDtValIni;
    }

    public int getPoliticaDescontoNumRegiao() {
        return politicaDescontoNumRegiao;
    }

    public void setPoliticaDescontoNumRegiao(int politicaDescontoNumRegiao) {
        this.politicaDescontoNumRegiao = politicaDescontoNumRegiao;
    }

    public double getPoliticaDescontoPerDesc() {
        return politicaDescontoPerDesc;
    }

    public void setPoliticaDescontoPerDesc(double politicaDescontoPerDesc) {
        this.politicaDescontoPerDesc = politicaDescontoPerDesc;
    }
}
