/*
 * Connects to the PROCEDURES database and constructs AtualizarProcedures. It then checks that the
 * procedure table holds exactly three rows, ordered by ORDEM, whose names and texts match the
 * three procedure bodies that the same object builds.
 */
package br.com.beldelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import br.com.Ambiente;

import java.sql.ResultSet;

import org.hibernate.Session;
import org.junit.Test;

public class AtualizarProceduresTest {

	@Test
	public void enviaAsTresProceduresEmOrdem() throws Exception {
		Ambiente.conectar("PROCEDURES");
		AtualizarProcedures procedures = new AtualizarProcedures();
		// Unwraps Hibernate's Session to reach its JDBC connection, then begins a transaction
		// before querying through it.
		Session s = Utils.emm.unwrap(Session.class);
		s.getTransaction().begin();
		ResultSet rs = s.connection().createStatement()
				.executeQuery("SELECT NOME, TEXTO FROM STANDIN_PROCEDURE ORDER BY ORDEM");
		String[] nomes = { "INSERIRCABPEDFV", "INSERIRITEMPEDIDOFV", "LIBERARBLOQUEARPEDIDOFV" };
		String[] textos = { procedures.inserirCabPedFV().toString(),
				procedures.inserirItemPedidoFV().toString(), procedures.liberarBloquearPedidoFV().toString() };
		// next() runs before each read, and ORDER BY ORDEM makes index i line up with the expected
		// name and text.
		for (int i = 0; i < 3; i++) {
			rs.next();
			assertEquals(nomes[i], rs.getString("NOME"));
			assertEquals(textos[i], rs.getString("TEXTO"));
		}
		// No fourth row may follow, so any extra procedure fails the test.
		assertFalse(rs.next());
	}
}
