/*
 * Holds a city name, its numeric codcidade and its estado text; codcidade reads 0 when unset and
 * the two strings read null, with no check that they agree.
 */
package br.com.lansato;

public class Cidades {

    private String cidade;
    private long codcidade;
    private String estado;

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public long getCodcidade() {
        return codcidade;
    }

    public void setCodcidade(long codcidade) {
        this.codcidade = codcidade;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }
}
