/*
 * Stores codvend, nome, qtvendas and vlvenda for one row, with the same fields and types as
 * RelatorioDesenpenho, but the two classes share no type, so neither can be passed where the other
 * is expected.
 */
package br.com.lansato;

public class RelatorioRendimento {

    private long codvend;
    private String nome;
    private double qtvendas;
    private double vlvenda;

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

    public double getQtvendas() {
        return qtvendas;
    }

    public void setQtvendas(double qtvendas) {
        this.qtvendas = qtvendas;
    }

    public double getVlvenda() {
        return vlvenda;
    }

    public void setVlvenda(double vlvenda) {
        this.vlvenda = vlvenda;
    }
}
