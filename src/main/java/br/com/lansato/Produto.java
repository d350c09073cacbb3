/*
 * Mutable holder with one getter and setter per field and no behaviour beyond storage. Nothing
 * validates inputs or keeps related fields consistent. Several flag-like fields are Strings rather
 * than booleans, and codes mix int, long and String, so callers must convert when matching these
 * records against ProdutoManifesto or the price classes.
 */
package br.com.lansato;

public class Produto {

    /**
     * String flag rather than boolean; its accepted values are not checked here, and null means
     * never set.
     */
    private String aceitavendafrac;
    private long codprodsimilar;
    private String cor;
    /**
     * Same String-flag pattern as aceitavendafrac, with no checked values.
     */
    private String isVendaManifesto;
    private String marca;
    /**
     * produtoCoDePto and produtoCodSec are Strings while ProdutoManifesto holds codepto and codsec
     * as int; Integer.parseInt throws NumberFormatException on null or non-numeric text when
     * copying across.
     */
    private String produtoCoDePto;
    /**
     * String, so leading zeros survive; ProdutoManifesto.codbarra is also a String, so it copies
     * directly.
     */
    private String produtoCodBarra;
    private String produtoCodFab;
    private String produtoCodSec;
    /**
     * int, like ProdutoManifesto.filial, but other classes keep branch codes as String.
     */
    private int produtoCodfilial;
    /**
     * int here while ProdutoManifesto.codprod and codprodsimilar are long, so values past
     * Integer.MAX_VALUE do not fit.
     */
    private int produtoCodigo;
    private String produtoDescricao;
    /**
     * Unparsed String date; null until set.
     */
    private String produtoDtvalidade;
    private String produtoEmbalageMaster;
    private String produtoEmbalagem;
    /**
     * These percentage-like doubles default to 0.0 and take any value, including negatives.
     */
    private double produtoPerCom;
    private double produtoPerICM;
    private double produtoPerIPI;
    private double produtoPeso;
    /**
     * produtoQtUnit, produtoQtduncx and produtoQuantidadeUnitCX are three separate ints that
     * nothing keeps equal. ProdutoManifesto.qtunitcx is a double, so casting it into one of these
     * truncates, e.g. 2.5 becomes 2.
     */
    private int produtoQtUnit;
    private int produtoQtduncx;
    private int produtoQuantidadeUnitCX;
    private String produtoUnidade;
    private double produtoVolume;
    /**
     * int, while codprodsimilar is long, so the two product references need different casts.
     */
    private int produtocodprodpai;
    /**
     * Another String flag that is not restricted to any value set.
     */
    private String verificaMultiplo;

    public String getAceitavendafrac() {
        return aceitavendafrac;
    }

    public void setAceitavendafrac(String aceitavendafrac) {
        this.aceitavendafrac = aceitavendafrac;
    }

    public long getCodprodsimilar() {
        return codprodsimilar;
    }

    public void setCodprodsimilar(long codprodsimilar) {
        this.codprodsimilar = codprodsimilar;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public String getIsVendaManifesto() {
        return isVendaManifesto;
    }

    public void setIsVendaManifesto(String isVendaManifesto) {
        this.isVendaManifesto = isVendaManifesto;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getProdutoCoDePto() {
        return produtoCoDePto;
    }

    public void setProdutoCoDePto(String produtoCoDePto) {
        this.produtoCoDePto = produtoCoDePto;
    }

    public String getProdutoCodBarra() {
        return produtoCodBarra;
    }

    public void setProdutoCodBarra(String produtoCodBarra) {
        this.produtoCodBarra = produtoCodBarra;
    }

    public String getProdutoCodFab() {
        return produtoCodFab;
    }

    public void setProdutoCodFab(String produtoCodFab) {
        this.produtoCodFab = produtoCodFab;
    }

    public String getProdutoCodSec() {
        return produtoCodSec;
    }

    public void setProdutoCodSec(String produtoCodSec) {
        this.produtoCodSec = produtoCodSec;
    }

    public int getProdutoCodfilial() {
        return produtoCodfilial;
    }

    public void setProdutoCodfilial(int produtoCodfilial) {
        this.produtoCodfilial = produtoCodfilial;
    }

    public int getProdutoCodigo() {
        return produtoCodigo;
    }

    public void setProdutoCodigo(int produtoCodigo) {
        this.produtoCodigo = produtoCodigo;
    }

    public String getProdutoDescricao() {
        return produtoDescricao;
    }

    public void setProdutoDescricao(String produtoDescricao) {
        this.produtoDescricao = produtoDescricao;
    }

    public String getProdutoDtvalidade() {
        return produtoDtvalidade;
    }

    public void setProdutoDtvalidade(String produtoDtvalidade) {
        this.produtoDtvalidade = produtoDtvalidade;
    }

    public String getProdutoEmbalageMaster() {
        return produtoEmbalageMaster;
    }

    public void setProdutoEmbalageMaster(String produtoEmbalageMaster) {
        this.produtoEmbalageMaster = produtoEmbalageMaster;
    }

    public String getProdutoEmbalagem() {
        return produtoEmbalagem;
    }

    public void setProdutoEmbalagem(String produtoEmbalagem) {
        this.produtoEmbalagem = produtoEmbalagem;
    }

    public double getProdutoPerCom() {
        return produtoPerCom;
    }

    public void setProdutoPerCom(double produtoPerCom) {
        this.produtoPerCom = produtoPerCom;
    }

    public double getProdutoPerICM() {
        return produtoPerICM;
    }

    public void setProdutoPerICM(double produtoPerICM) {
        this.produtoPerICM = produtoPerICM;
    }

    public double getProdutoPerIPI() {
        return produtoPerIPI;
    }

    public void setProdutoPerIPI(double produtoPerIPI) {
        this.produtoPerIPI = produtoPerIPI;
    }

    public double getProdutoPeso() {
        return produtoPeso;
    }

    public void setProdutoPeso(double produtoPeso) {
        this.produtoPeso = produtoPeso;
    }

    public int getProdutoQtUnit() {
        return produtoQtUnit;
    }

    public void setProdutoQtUnit(int produtoQtUnit) {
        this.produtoQtUnit = produtoQtUnit;
    }

    public int getProdutoQtduncx() {
        return produtoQtduncx;
    }

    public void setProdutoQtduncx(int produtoQtduncx) {
        this.produtoQtduncx = produtoQtduncx;
    }

    public int getProdutoQuantidadeUnitCX() {
        return produtoQuantidadeUnitCX;
    }

    public void setProdutoQuantidadeUnitCX(int produtoQuantidadeUnitCX) {
        this.produtoQuantidadeUnitCX = produtoQuantidadeUnitCX;
    }

    public String getProdutoUnidade() {
        return produtoUnidade;
    }

    public void setProdutoUnidade(String produtoUnidade) {
        this.produtoUnidade = produtoUnidade;
    }

    public double getProdutoVolume() {
        return produtoVolume;
    }

    public void setProdutoVolume(double produtoVolume) {
        this.produtoVolume = produtoVolume;
    }

    public int getProdutocodprodpai() {
        return produtocodprodpai;
    }

    public void setProdutocodprodpai(int produtocodprodpai) {
        this.produtocodprodpai = produtocodprodpai;
    }

    public String getVerificaMultiplo() {
        return verificaMultiplo;
    }

    public void setVerificaMultiplo(String verificaMultiplo) {
        this.verificaMultiplo = verificaMultiplo;
    }
}
