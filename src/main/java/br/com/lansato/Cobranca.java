/*
 * Holds a cobranca code with its description, the cobrancaImprimebkfv text, an int level and a
 * double percentage. TelaDAO fills only the code and description, so the other three keep null, 0
 * and 0.0.
 */
package br.com.lansato;

public class Cobranca {

    private String cobrancaCodCob;
    private String cobrancaDescricao;
    private String cobrancaImprimebkfv;
    private int cobrancaNivelPermissao;
    private double cobrancaPerAcresVenda;

    public String getCobrancaCodCob() {
        return cobrancaCodCob;
    }

    public void setCobrancaCodCob(String cobrancaCodCob) {
        this.cobrancaCodCob = cobrancaCodCob;
    }

    public String getCobrancaDescricao() {
        return cobrancaDescricao;
    }

    public void setCobrancaDescricao(String cobrancaDescricao) {
        this.cobrancaDescricao = cobrancaDescricao;
    }

    public String getCobrancaImprimebkfv() {
        return cobrancaImprimebkfv;
    }

    public void setCobrancaImprimebkfv(String cobrancaImprimebkfv) {
        this.cobrancaImprimebkfv = cobrancaImprimebkfv;
    }

    public int getCobrancaNivelPermissao() {
        return cobrancaNivelPermissao;
    }

    public void setCobrancaNivelPermissao(int cobrancaNivelPermissao) {
        this.cobrancaNivelPermissao = cobrancaNivelPermissao;
    }

    public double getCobrancaPerAcresVenda() {
        return cobrancaPerAcresVenda;
    }

    public void setCobrancaPerAcresVenda(double cobrancaPerAcresVenda) {
        this.cobrancaPerAcresVenda = cobrancaPerAcresVenda;
    }

    /**
     * Returns the code itself rather than the description, so wherever the object is turned into
     * text only the code appears; if the code was never set the result is null.
     */
    @Override
    public String toString() {
        return cobrancaCodCob;
    }
}
