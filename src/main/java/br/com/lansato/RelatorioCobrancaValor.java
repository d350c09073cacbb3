/*
 * Pairs a codcob string with a BigDecimal valor, and both start as null, so a reader must handle a
 * valor that was never set before doing arithmetic with it.
 */
package br.com.lansato;

import java.math.BigDecimal;

public class RelatorioCobrancaValor {

    private String codcob;
    private BigDecimal valor;

    public String getCodcob() {
        return codcob;
    }

    public void setCodcob(String codcob) {
        this.codcob = codcob;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }
}
