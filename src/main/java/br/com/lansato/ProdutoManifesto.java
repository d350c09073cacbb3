/*
 * Mutable holder of product values with no behaviour; Produto carries many of the same values
 * under other names and types, so moving data between them is a manual field mapping.
 */
package br.com.lansato;

public class ProdutoManifesto {

    private String codbarra;
    /**
     * codepto and codsec are int here but String in Produto; String.valueOf converts toward
     * Produto, e.g. 7 becomes "7".
     */
    private int codepto;
    /**
     * long, wider than Produto.produtoCodigo, so copying into Produto needs a narrowing cast.
     */
    private long codprod;
    private int codsec;
    private String descricao;
    private String embalagem;
    /**
     * int, while PrecoOferta and ProdFilialExc store filial as String.
     */
    private int filial;
    private double percom;
    private double pericm;
    private double peripi;
    /**
     * pesobruto and volume are doubles that default to 0.0 when never set.
     */
    private double pesobruto;
    /**
     * double, so fractional quantities fit here but are truncated when cast to Produto's int
     * quantity fields.
     */
    private double qtunitcx;
    private String unidade;
    private double volume;

    public String getCodbarra() {
        return codbarra;
    }

    public void setCodbarra(String codbarra) {
        this.codbarra = codbarra;
    }

    public int getCodepto() {
        return codepto;
    }

    public void setCodepto(int codepto) {
        this.codepto = codepto;
    }

    public long getCodprod() {
        return codprod;
    }

    public void setCodprod(long codprod) {
        this.codprod = codprod;
    }

    public int getCodsec() {
        return codsec;
    }

    public void setCodsec(int codsec) {
        this.codsec = codsec;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getEmbalagem() {
        return embalagem;
    }

    public void setEmbalagem(String embalagem) {
        this.embalagem = embalagem;
    }

    public int getFilial() {
        return filial;
    }

    public void setFilial(int filial) {
        this.filial = filial;
    }

    public double getPercom() {
        return percom;
    }

    public void setPercom(double percom) {
        this.percom = percom;
    }

    public double getPericm() {
        return pericm;
    }

    public void setPericm(double pericm) {
        this.pericm = pericm;
    }

    public double getPeripi() {
        return peripi;
    }

    public void setPeripi(double peripi) {
        this.peripi = peripi;
    }

    public double getPesobruto() {
        return pesobruto;
    }

    public void setPesobruto(double pesobruto) {
        this.pesobruto = pesobruto;
    }

    public double getQtunitcx() {
        return qtunitcx;
    }

    public void setQtunitcx(double qtunitcx) {
        this.qtunitcx = qtunitcx;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
