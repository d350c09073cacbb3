/*
 * Carries codbrinde, codprod and codprod_brinde codes, a barcode and a description, the dtinicio
 * and dtfim texts, two quantities, multiplo and vlminvenda, all set and read through plain
 * accessors. Nothing here checks or relates the values, so unset codes and amounts read as 0,
 * unset texts read as null, and any rule that combines them lives in the code that fills or reads
 * the object.
 */
package br.com.lansato;

public class BrindeC {

    private String tipoFJ;
    private String codbarra_brinde;
    private long codbrinde;
    private long codprod;
    private long codprod_brinde;
    private String descricao_brinde;
    /**
     * Both dates are plain strings, so their format, and whether dtinicio comes before dtfim,
     * depend entirely on the code that sets them; comparing them as strings orders them correctly
     * only when the format puts the year first.
     */
    private String dtfim;
    private String dtinicio;
    /**
     * multiplo is text, not a number or boolean, so any test on it is a string comparison.
     */
    private String multiplo;
    private double qt_brinde;
    private double qtd;
    private double vlminvenda;

    public String getTipoFJ() {
        return tipoFJ;
    }

    public void setTipoFJ(String tipoFJ) {
        this.tipoFJ = tipoFJ;
    }

    public String getCodbarra_brinde() {
        return codbarra_brinde;
    }

    public void setCodbarra_brinde(String codbarra_brinde) {
        this.codbarra_brinde = codbarra_brinde;
    }

    public long getCodbrinde() {
        return codbrinde;
    }

    public void setCodbrinde(long codbrinde) {
        this.codbrinde = codbrinde;
    }

    public long getCodprod() {
        return codprod;
    }

    public void setCodprod(long codprod) {
        this.codprod = codprod;
    }

    public long getCodprod_brinde() {
        return codprod_brinde;
    }

    public void setCodprod_brinde(long codprod_brinde) {
        this.codprod_brinde = codprod_brinde;
    }

    public String getDescricao_brinde() {
        return descricao_brinde;
    }

    public void setDescricao_brinde(String descricao_brinde) {
        this.descricao_brinde = descricao_brinde;
    }

    public String getDtfim() {
        return dtfim;
    }

    public void setDtfim(String dtfim) {
        this.dtfim = dtfim;
    }

    public String getDtinicio() {
        return dtinicio;
    }

    public void setDtinicio(String dtinicio) {
        this.dtinicio = dtinicio;
    }

    public String getMultiplo() {
        return multiplo;
    }

    public void setMultiplo(String multiplo) {
        this.multiplo = multiplo;
    }

    public double getQt_brinde() {
        return qt_brinde;
    }

    public void setQt_brinde(double qt_brinde) {
        this.qt_brinde = qt_brinde;
    }

    public double getQtd() {
        return qtd;
    }

    public void setQtd(double qtd) {
        this.qtd = qtd;
    }

    public double getVlminvenda() {
        return vlminvenda;
    }

    public void setVlminvenda(double vlminvenda) {
        this.vlminvenda = vlminvenda;
    }
}
