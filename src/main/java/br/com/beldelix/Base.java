/*
 * Carries seven text settings, among them an address, a port and a password, through plain getters
 * and setters with no checks; every value, null or empty included, is stored and returned exactly
 * as set.
 */
package br.com.beldelix;

public class Base {

    private String apelido;
    private String base;
    private String ip;
    private String plataforma;
    private String senha;
    /**
     * The port is text, not a number, so a caller that needs an int must parse it, and a value
     * such as "abc" only fails at that point.
     */
    private String porta;
    private String urlexterna;

    public String getApelido() {
        return apelido;
    }

    public void setApelido(String apelido) {
        this.apelido = apelido;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPlataforma() {
        return plataforma;
    }

    public void setPlataforma(String plataforma) {
        this.plataforma = plataforma;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public String getPorta() {
        return porta;
    }

    public void setPorta(String porta) {
        this.porta = porta;
    }

    public String getUrlexterna() {
        return urlexterna;
    }

    public void setUrlexterna(String urlexterna) {
        this.urlexterna = urlexterna;
    }
}
