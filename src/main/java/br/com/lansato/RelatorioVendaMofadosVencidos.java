/*
 * Holds four long counts, qtliquido, qtmofados, qttotalpedido and qtvencidos, each stored as given
 * with no arithmetic between them.
 */
package br.com.lansato;

public class RelatorioVendaMofadosVencidos {

    /**
     * qtliquido is not computed from the other three here: whoever fills the object must set it,
     * and otherwise it stays 0.
     */
    private long qtliquido;
    private long qtmofados;
    private long qttotalpedido;
    private long qtvencidos;

    public long getQtliquido() {
        return qtliquido;
    }

    public void setQtliquido(long qtliquido) {
        this.qtliquido = qtliquido;
    }

    public long getQtmofados() {
        return qtmofados;
    }

    public void setQtmofados(long qtmofados) {
        this.qtmofados = qtmofados;
    }

    public long getQttotalpedido() {
        return qttotalpedido;
    }

    public void setQttotalpedido(long qttotalpedido) {
        this.qttotalpedido = qttotalpedido;
    }

    public long getQtvencidos() {
        return qtvencidos;
    }

    public void setQtvencidos(long qtvencidos) {
        this.qtvencidos = qtvencidos;
    }
}
