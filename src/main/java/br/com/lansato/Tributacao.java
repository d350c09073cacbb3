/*
 * Holds twenty-five fields for one tax record: nineteen doubles, three long codes, an int
 * sittribut and two free-text strings. Each getter returns exactly what its setter stored, and no
 * value is combined, rounded or checked against another. Nothing here computes one field from
 * another. Unset numbers read as 0 and unset strings read as null.
 */
package br.com.lansato;

public class Tributacao {

    /**
     * The twelve aliq fields are doubles with no range enforced, so both 18 and 0.18 are stored
     * unchanged, and this class does not decide which scale a caller uses.
     */
    private double aliqicm1simpnac;
    private double aliqicm1simpnac_ind;
    private double aliqicm2simpnac;
    private double aliqicm2simpnac_ind;
    private double aliqicmpf;
    /**
     * aliqicmpf1 and aliqicmpf2 are kept beside aliqicmpf as three separate values, and none of
     * them falls back to another when left at 0.
     */
    private double aliqicmpf1;
    private double aliqicmpf2;
    private double aliqicms;
    private double aliqicms1;
    private double aliqicms2;
    private double aliqicmsimpnac;
    private double aliqicmsimpnac_ind;
    /**
     * codfiscalest and codfiscalint are long values, while the two codfiscal..._ind fields that
     * follow are declared double and keep any fraction they are given.
     */
    private long codfiscalest;
    private long codfiscalint;
    private double codfiscalsimpnacest_ind;
    private double codfiscalsimpnacint_ind;
    /**
     * codtribut is a long while sittribut is an int, so moving a value from the first to the
     * second needs a narrowing cast.
     */
    private long codtribut;
    /**
     * The four iva fields are independent doubles; nothing here applies any of them to a base
     * value or falls back from one to another, such as from ivasimpnac_ind to ivasimpnac.
     */
    private double iva;
    private double ivapf;
    private double ivasimpnac;
    private double ivasimpnac_ind;
    /**
     * mensagem and obs are free text kept as given, are null until set, and have no length limit
     * in this class.
     */
    private String mensagem;
    private String obs;
    /**
     * perbasered is a plain double; nothing here applies it to any aliq field, and no reduced
     * value is computed.
     */
    private double perbasered;
    private int sittribut;

    public double getAliqicm1simpnac() {
        return aliqicm1simpnac;
    }

    public void setAliqicm1simpnac(double aliqicm1simpnac) {
        this.aliqicm1simpnac = aliqicm1simpnac;
    }

    public double getAliqicm1simpnac_ind() {
        return aliqicm1simpnac_ind;
    }

    public void setAliqicm1simpnac_ind(double aliqicm1simpnac_ind) {
        this.aliqicm1simpnac_ind = aliqicm1simpnac_ind;
    }

    public double getAliqicm2simpnac() {
        return aliqicm2simpnac;
    }

    public void setAliqicm2simpnac(double aliqicm2simpnac) {
        this.aliqicm2simpnac = aliqicm2simpnac;
    }

    public double getAliqicm2simpnac_ind() {
        return aliqicm2simpnac_ind;
    }

    public void setAliqicm2simpnac_ind(double aliqicm2simpnac_ind) {
        this.aliqicm2simpnac_ind = aliqicm2simpnac_ind;
    }

    public double getAliqicmpf() {
        return aliqicmpf;
    }

    public void setAliqicmpf(double aliqicmpf) {
        this.aliqicmpf = aliqicmpf;
    }

    public double getAliqicmpf1() {
        return aliqicmpf1;
    }

    public void setAliqicmpf1(double aliqicmpf1) {
        this.aliqicmpf1 = aliqicmpf1;
    }

    public double getAliqicmpf2() {
        return aliqicmpf2;
    }

    public void setAliqicmpf2(double aliqicmpf2) {
        this.aliqicmpf2 = aliqicmpf2;
    }

    public double getAliqicms() {
        return aliqicms;
    }

    public void setAliqicms(double aliqicms) {
        this.aliqicms = aliqicms;
    }

    public double getAliqicms1() {
        return aliqicms1;
    }

    public void setAliqicms1(double aliqicms1) {
        this.aliqicms1 = aliqicms1;
    }

    public double getAliqicms2() {
        return aliqicms2;
    }

    public void setAliqicms2(double aliqicms2) {
        this.aliqicms2 = aliqicms2;
    }

    public double getAliqicmsimpnac() {
        return aliqicmsimpnac;
    }

    public void setAliqicmsimpnac(double aliqicmsimpnac) {
        this.aliqicmsimpnac = aliqicmsimpnac;
    }

    public double getAliqicmsimpnac_ind() {
        return aliqicmsimpnac_ind;
    }

    public void setAliqicmsimpnac_ind(double aliqicmsimpnac_ind) {
        this.aliqicmsimpnac_ind = aliqicmsimpnac_ind;
    }

    public long getCodfiscalest() {
        return codfiscalest;
    }

    public void setCodfiscalest(long codfiscalest) {
        this.codfiscalest = codfiscalest;
    }

    public long getCodfiscalint() {
        return codfiscalint;
    }

    public void setCodfiscalint(long codfiscalint) {
        this.codfiscalint = codfiscalint;
    }

    public double getCodfiscalsimpnacest_ind() {
        return codfiscalsimpnacest_ind;
    }

    public void setCodfiscalsimpnacest_ind(double codfiscalsimpnacest_ind) {
        this.codfiscalsimpnacest_ind = codfiscalsimpnacest_ind;
    }

    public double getCodfiscalsimpnacint_ind() {
        return codfiscalsimpnacint_ind;
    }

    public void setCodfiscalsimpnacint_ind(double codfiscalsimpnacint_ind) {
        this.codfiscalsimpnacint_ind = codfiscalsimpnacint_ind;
    }

    public long getCodtribut() {
        return codtribut;
    }

    public void setCodtribut(long codtribut) {
        this.codtribut = codtribut;
    }

    public double getIva() {
        return iva;
    }

    public void setIva(double iva) {
        this.iva = iva;
    }

    public double getIvapf() {
        return ivapf;
    }

    public void setIvapf(double ivapf) {
        this.ivapf = ivapf;
    }

    public double getIvasimpnac() {
        return ivasimpnac;
    }

    public void setIvasimpnac(double ivasimpnac) {
        this.ivasimpnac = ivasimpnac;
    }

    public double getIvasimpnac_ind() {
        return ivasimpnac_ind;
    }

    public void setIvasimpnac_ind(double ivasimpnac_ind) {
        this.ivasimpnac_ind = ivasimpnac_ind;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public double getPerbasered() {
        return perbasered;
    }

    public void setPerbasered(double perbasered) {
        this.perbasered = perbasered;
    }

    public int getSittribut() {
        return sittribut;
    }

    public void setSittribut(int sittribut) {
        this.sittribut = sittribut;
    }
}
