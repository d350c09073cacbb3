/*
 * Holds three strings, codepto, codsec and secao, stored and returned unchanged; the codes are
 * text rather than numbers, so leading zeros or letters survive, and none of them is checked.
 */
package br.com.lansato;

public class Secoes {

    private String codepto;
    private String codsec;
    private String secao;

    public String getCodepto() {
        return codepto;
    }

    public void setCodepto(String codepto) {
        this.codepto = codepto;
    }

    public String getCodsec() {
        return codsec;
    }

    public void setCodsec(String codsec) {
        this.codsec = codsec;
    }

    public String getSecao() {
        return secao;
    }

    public void setSecao(String secao) {
        this.secao = secao;
    }
}
