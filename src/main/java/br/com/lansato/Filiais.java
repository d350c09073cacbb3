/*
 * Holds one row of nine String fields, each with a plain getter and setter and no parsing or
 * validation. Every field name carries the filiais prefix, unlike Filial, whose two fields
 * codfilial and filial have none. The two classes share no type, so mapping between them is done
 * field by field.
 */
package br.com.lansato;

public class Filiais {

    /**
     * Setting fields such as this one, filiaisTpTribut, filiaisTpcalcst and filiaisUsaIvaRotina36
     * are held as raw Strings. Code reading them must compare the text itself, and an unset field
     * is null rather than a default.
     */
    private String filiaisAplicaStPF;
    /**
     * Stored as text, so formatting characters and leading zeros pass through unchanged.
     */
    private String filiaisCPFCNPJ;
    private String filiaisCodigo;
    private String filiaisFilial;
    private String filiaisIE;
    private String filiaisRamoAtividadeEmp;
    private String filiaisTpTribut;
    private String filiaisTpcalcst;
    private String filiaisUsaIvaRotina36;

    public String getFiliaisAplicaStPF() {
        return filiaisAplicaStPF;
    }

    public void setFiliaisAplicaStPF(String filiaisAplicaStPF) {
        this.filiaisAplicaStPF = filiaisAplicaStPF;
    }

    public String getFiliaisCPFCNPJ() {
        return filiaisCPFCNPJ;
    }

    public void setFiliaisCPFCNPJ(String filiaisCPFCNPJ) {
        this.filiaisCPFCNPJ = filiaisCPFCNPJ;
    }

    public String getFiliaisCodigo() {
        return filiaisCodigo;
    }

    public void setFiliaisCodigo(String filiaisCodigo) {
        this.filiaisCodigo = filiaisCodigo;
    }

    public String getFiliaisFilial() {
        return filiaisFilial;
    }

    public void setFiliaisFilial(String filiaisFilial) {
        this.filiaisFilial = filiaisFilial;
    }

    public String getFiliaisIE() {
        return filiaisIE;
    }

    public void setFiliaisIE(String filiaisIE) {
        this.filiaisIE = filiaisIE;
    }

    public String getFiliaisRamoAtividadeEmp() {
        return filiaisRamoAtividadeEmp;
    }

    public void setFiliaisRamoAtividadeEmp(String filiaisRamoAtividadeEmp) {
        this.filiaisRamoAtividadeEmp = filiaisRamoAtividadeEmp;
    }

    public String getFiliaisTpTribut() {
        return filiaisTpTribut;
    }

    public void setFiliaisTpTribut(String filiaisTpTribut) {
        this.filiaisTpTribut = filiaisTpTribut;
    }

    public String getFiliaisTpcalcst() {
        return filiaisTpcalcst;
    }

    public void setFiliaisTpcalcst(String filiaisTpcalcst) {
        this.filiaisTpcalcst = filiaisTpcalcst;
    }

    public String getFiliaisUsaIvaRotina36() {
        return filiaisUsaIvaRotina36;
    }

    public void setFiliaisUsaIvaRotina36(String filiaisUsaIvaRotina36) {
        this.filiaisUsaIvaRotina36 = filiaisUsaIvaRotina36;
    }
}
