/*
 * Holds one row made of codBarra, codfilial, embalagem, precoCodPro, seven precoPreco fields,
 * precoPOferta, precoPerdesc and qtunit, each exposed through a plain getter and setter. No method
 * computes across fields, so no value is derived from another or from qtunit here. EmbalagemRegiao
 * repeats these fields and adds two more. Because neither class extends the other, moving data
 * between them means copying field by field.
 */
package br.com.lansato;

public class Embalagem {

    /**
     * Stored as a long, so a leading zero in the incoming value is lost and cannot be recovered
     * from this field.
     */
    private long codBarra;
    /**
     * An int here, while Estoque, Filial and several other classes keep codfilial as a String, so
     * transfers between them need a conversion.
     */
    private int codfilial;
    private String embalagem;
    private long precoCodPro;
    private double precoPOferta;
    private double precoPerdesc;
    /**
     * The seven precoPreco fields are independent doubles that all read 0 until set.
     */
    private double precoPreco;
    private double precoPreco2;
    private double precoPreco3;
    private double precoPreco4;
    private double precoPreco5;
    private double precoPreco6;
    private double precoPreco7;
    private double qtunit;

    public long getCodBarra() {
        return codBarra;
    }

    public void setCodBarra(long codBarra) {
        this.codBarra = codBarra;
    }

    public int getCodfilial() {
        return codfilial;
    }

    public void setCodfilial(int codfilial) {
        this.codfilial = codfilial;
    }

    public String getEmbalagem() {
        return embalagem;
    }

    public void setEmbalagem(String embalagem) {
        this.embalagem = embalagem;
    }

    public long getPrecoCodPro() {
        return precoCodPro;
    }

    public void setPrecoCodPro(long precoCodPro) {
        this.precoCodPro = precoCodPro;
    }

    public double getPrecoPOferta() {
        return precoPOferta;
    }

    public void setPrecoPOferta(double precoPOferta) {
        this.precoPOferta = precoPOferta;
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

    public double getQtunit() {
        return qtunit;
    }

    public void setQtunit(double qtunit) {
        this.qtunit = qtunit;
    }
}
