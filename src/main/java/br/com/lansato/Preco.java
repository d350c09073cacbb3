/*
 * Mutable holder with one getter and setter per field; values are stored as given, with no checks,
 * conversions or derived results.
 */
package br.com.lansato;

public class Preco {

    private int codTribut;
    /**
     * int here while PlanoPagto and ProdFilialExc keep codfilial as String, so joining these
     * records needs a parse or a String conversion.
     */
    private int codfilial;
    private double ivapreco;
    /**
     * int product code while PrecoManifesto, PrecoOferta and the other classes use long, so
     * copying from them needs a narrowing cast.
     */
    private int precoCodPro;
    private int precoCodRegiao;
    /**
     * Like every double here it reads 0.0 when unset and uses binary floating point, so sums of
     * these values may need rounding before display.
     */
    private double precoPOferta;
    private double precoPerAcresMax;
    private double precoPerdesc;
    /**
     * precoPreco through precoPreco7 are seven independent doubles. Nothing here selects among
     * them or keeps them ordered, and an unset slot reads 0.0 just like a stored zero.
     */
    private double precoPreco;
    private double precoPreco2;
    private double precoPreco3;
    private double precoPreco4;
    private double precoPreco5;
    private double precoPreco6;
    private double precoPreco7;

    public int getCodTribut() {
        return codTribut;
    }

    public void setCodTribut(int codTribut) {
        this.codTribut = codTribut;
    }

    public int getCodfilial() {
        return codfilial;
    }

    public void setCodfilial(int codfilial) {
        this.codfilial = codfilial;
    }

    public double getIvapreco() {
        return ivapreco;
    }

    public void setIvapreco(double ivapreco) {
        this.ivapreco = ivapreco;
    }

    public int getPrecoCodPro() {
        return precoCodPro;
    }

    public void setPrecoCodPro(int precoCodPro) {
        this.precoCodPro = precoCodPro;
    }

    public int getPrecoCodRegiao() {
        return precoCodRegiao;
    }

    public void setPrecoCodRegiao(int precoCodRegiao) {
        this.precoCodRegiao = precoCodRegiao;
    }

    public double getPrecoPOferta() {
        return precoPOferta;
    }

    public void setPrecoPOferta(double precoPOferta) {
        this.precoPOferta = precoPOferta;
    }

    public double getPrecoPerAcresMax() {
        return precoPerAcresMax;
    }

    public void setPrecoPerAcresMax(double precoPerAcresMax) {
        this.precoPerAcresMax = precoPerAcresMax;
    }

    public double getPrecoPerdesc() {
        return precoPerdesc;
    }

    public void setPrecoPerdesc(double precoPerdesc) {
        this.precoPerdesc = precoPerdesc;
    }

    public double getPrecoPreco() {
        return precoPreco;
    }

    public void setPrecoPreco(double precoPreco) {
        this.precoPreco = precoPreco;
    }

    public double getPrecoPreco2() {
        return precoPreco2;
    }

    public void setPrecoPreco2(double precoPreco2) {
        this.precoPreco2 = precoPreco2;
    }

    public double getPrecoPreco3() {
        return precoPreco3;
    }

    public void setPrecoPreco3(double precoPreco3) {
        this.precoPreco3 = precoPreco3;
    }

    public double getPrecoPreco4() {
        return precoPreco4;
    }

    public void setPrecoPreco4(double precoPreco4) {
        this.precoPreco4 = precoPreco4;
    }

    public double getPrecoPreco5() {
        return precoPreco5;
    }

    public void setPrecoPreco5(double precoPreco5) {
        this.precoPreco5 = precoPreco5;
    }

    public double getPrecoPreco6() {
        return precoPreco6;
    }

    public void setPrecoPreco6(double precoPreco6) {
        this.precoPreco6 = precoPreco6;
    }

    public double getPrecoPreco7() {
        return precoPreco7;
    }

    public void setPrecoPreco7(double precoPreco7) {
        this.precoPreco7 = precoPreco7;
    }
}
