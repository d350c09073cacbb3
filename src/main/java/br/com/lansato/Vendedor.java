/*
 * Holds codvend and nome; toString joins them with " - ", so codvend 7 with no name set reads "7 -
 * null", which is the label Tela's seller list shows.
 */
package br.com.lansato;

public class Vendedor {

    private long codvend;
    private String nome;

    public long getCodvend() {
        return codvend;
    }

    public void setCodvend(long codvend) {
        this.codvend = codvend;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    @Override
    public String toString() {
        return codvend + " - " + nome;
    }
}
