/*
 * Holds one record as plain mutable values, with a getter and setter per field and no logic beyond
 * storage. Callers fill it through the setters and read it back through the getters, and toString
 * exposes only the description. No setter checks or converts its argument, so ranges, nulls and
 * consistency between fields are left to the caller. Equality is object identity, since equals and
 * hashCode are not overridden.
 */
package br.com.lansato;

public class PlanoPagto {

    /**
     * int key; PlanoPagtoCobranca holds codplpag as long, so copying that value here needs a cast
     * that silently truncates anything above Integer.MAX_VALUE.
     */
    private int planoPagtoCodPlPag;
    private String planoPagtoDescricao;
    /**
     * String code that stays null until set; compare it with equals, not ==.
     */
    private String planoPagtoCodCob;
    private int planoPagtoNivelAcesso;
    private int planoPagtoNumDias;
    private int planoPagtoNumPr;
    /**
     * double that keeps fractions subject to binary rounding; it reads 0.0 when never set, which
     * cannot be told apart from a stored zero.
     */
    private double planoPagtoPerDesc;
    /**
     * The six prazo fields are independent ints that default to 0, and nothing here ties how many
     * are filled to planoPagtoNumPr, so a reader must decide which ones are meaningful.
     */
    private int planoPagtoPrazo1;
    private int planoPagtoPrazo2;
    private int planoPagtoPrazo3;
    private int planoPagtoPrazo4;
    private int planoPagtoPrazo5;
    private int planoPagtoPrazo6;
    private String planoValidoOferta;
    /**
     * Kept as a String, while Preco and PrecoManifesto store codfilial as int, so matching across
     * them needs a conversion, e.g. "1" against 1.
     */
    private String planocodfilial;
    private double planovlvendamin;

    public int getPlanoPagtoCodPlPag() {
        return planoPagtoCodPlPag;
    }

    public void setPlanoPagtoCodPlPag(int planoPagtoCodPlPag) {
        this.planoPagtoCodPlPag = planoPagtoCodPlPag;
    }

    public String getPlanoPagtoDescricao() {
        return planoPagtoDescricao;
    }

    public void setPlanoPagtoDescricao(String planoPagtoDescricao) {
        this.planoPagtoDescricao = planoPagtoDescricao;
    }

    public String getPlanoPagtoCodCob() {
        return planoPagtoCodCob;
    }

    public void setPlanoPagtoCodCob(String planoPagtoCodCob) {
        this.planoPagtoCodCob = planoPagtoCodCob;
    }

    public int getPlanoPagtoNivelAcesso() {
        return planoPagtoNivelAcesso;
    }

    public void setPlanoPagtoNivelAcesso(int planoPagtoNivelAcesso) {
        this.planoPagtoNivelAcesso = planoPagtoNivelAcesso;
    }

    public int getPlanoPagtoNumDias() {
        return planoPagtoNumDias;
    }

    public void setPlanoPagtoNumDias(int planoPagtoNumDias) {
        this.planoPagtoNumDias = planoPagtoNumDias;
    }

    public int getPlanoPagtoNumPr() {
        return planoPagtoNumPr;
    }

    public void setPlanoPagtoNumPr(int planoPagtoNumPr) {
        this.planoPagtoNumPr = planoPagtoNumPr;
    }

    public double getPlanoPagtoPerDesc() {
        return planoPagtoPerDesc;
    }

    public void setPlanoPagtoPerDesc(double planoPagtoPerDesc) {
        this.planoPagtoPerDesc = planoPagtoPerDesc;
    }

    public int getPlanoPagtoPrazo1() {
        return planoPagtoPrazo1;
    }

    public void setPlanoPagtoPrazo1(int planoPagtoPrazo1) {
        this.planoPagtoPrazo1 = planoPagtoPrazo1;
    }

    public int getPlanoPagtoPrazo2() {
        return planoPagtoPrazo2;
    }

    public void setPlanoPagtoPrazo2(int planoPagtoPrazo2) {
        this.planoPagtoPrazo2 = planoPagtoPrazo2;
    }

    public int getPlanoPagtoPrazo3() {
        return planoPagtoPrazo3;
    }

    public void setPlanoPagtoPrazo3(int planoPagtoPrazo3) {
        this.planoPagtoPrazo3 = planoPagtoPrazo3;
    }

    public int getPlanoPagtoPrazo4() {
        return planoPagtoPrazo4;
    }

    public void setPlanoPagtoPrazo4(int planoPagtoPrazo4) {
        this.planoPagtoPrazo4 = planoPagtoPrazo4;
    }

    public int getPlanoPagtoPrazo5() {
        return planoPagtoPrazo5;
    }

    public void setPlanoPagtoPrazo5(int planoPagtoPrazo5) {
        this.planoPagtoPrazo5 = planoPagtoPrazo5;
    }

    public int getPlanoPagtoPrazo6() {
        return planoPagtoPrazo6;
    }

    public void setPlanoPagtoPrazo6(int planoPagtoPrazo6) {
        this.planoPagtoPrazo6 = planoPagtoPrazo6;
    }

    public String getPlanoValidoOferta() {
        return planoValidoOferta;
    }

    public void setPlanoValidoOferta(String planoValidoOferta) {
        this.planoValidoOferta = planoValidoOferta;
    }

    public String getPlanocodfilial() {
        return planocodfilial;
    }

    public void setPlanocodfilial(String planocodfilial) {
        this.planocodfilial = planocodfilial;
    }

    public double getPlanovlvendamin() {
        return planovlvendamin;
    }

    public void setPlanovlvendamin(double planovlvendamin) {
        this.planovlvendamin = planovlvendamin;
    }

    /**
     * Returns the description field unchanged, so an unset description gives null rather than an
     * empty string, and plans with equal descriptions render alike.
     */
    @Override
    public String toString() {
        return planoPagtoDescricao;
    }
}
