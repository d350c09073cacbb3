/*
 * Mutable holder with the same shape of values as Preco but different names and some different
 * types. No conversion between the two exists here, so copying means mapping field by field.
 */
package br.com.lansato;

public class PrecoManifesto {

    private int codfilial;
    /**
     * long, whereas Preco.precoCodPro is int.
     */
    private long codprod;
    private int codtribut;
    /**
     * long, whereas Preco.precoCodRegiao and PoliticaDesconto's numregiao are int, so moving the
     * value into them needs a cast.
     */
    private long numRegiao;
    private double peracres;
    private double perdesc;
    private double poferta;
    /**
     * pvenda1 to pvenda7 are separate doubles with no array or indexed accessor, so code that
     * picks one by number must branch on that number; unset ones read 0.0.
     */
    private double pvenda1;
    private double pvenda2;
    private double pvenda3;
    private double pvenda4;
    private double pvenda5;
    private double pvenda6;
    private double pvenda7;

    public int getCodfilial() {
        return codfilial;
    }

    public void setCodfilial(int codfilial) {
        this.codfilial = codfilial;
    }

    public long getCodprod() {
        return codprod;
    }

    public void setCodprod(long codprod) {
        this.codprod = codprod;
    }

    public int getCodtribut() {
        return codtribut;
    }

    public void setCodtribut(int codtribut) {
        this.codtribut = codtribut;
    }

    public long getNumRegiao() {
        return numRegiao;
    }

    public void setNumRegiao(long numRegiao) {
        this.numRegiao = numRegiao;
    }

    public double getPeracres() {
        return peracres;
    }

    public void setPeracres(double peracres) {
        this.peracres = peracres;
    }

    public double getPerdesc() {
        return perdesc;
    }

    public void setPerdesc(double perdesc) {
        this.perdesc = perdesc;
    }

    public double getPoferta() {
        return poferta;
    }

    public void setPoferta(double poferta) {
        this.poferta = poferta;
    }

    public double getPvenda1() {
        return pvenda1;
    }

    public void setPvenda1(double pvenda1) {
        this.pvenda1 = pvenda1;
    }

    public double getPvenda2() {
        return pvenda2;
    }

    public void setPvenda2(double pvenda2) {
        this.pvenda2 = pvenda2;
    }

    public double getPvenda3() {
        return pvenda3;
    }

    public void setPvenda3(double pvenda3) {
        this.pvenda3 = pvenda3;
    }

    public double getPvenda4() {
        return pvenda4;
    }

    public void setPvenda4(double pvenda4) {
        this.pvenda4 = pvenda4;
    }

    public double getPvenda5() {
        return pvenda5;
    }

    public void setPvenda5(double pvenda5) {
        this.pvenda5 = pvenda5;
    }

    public double getPvenda6() {
        return pvenda6;
    }

    public void setPvenda6(double pvenda6) {
        this.pvenda6 = pvenda6;
    }

    public double getPvenda7() {
        return pvenda7;
    }

    public void setPvenda7(double pvenda7) {
        this.pvenda7 = pvenda7;
    }
}
