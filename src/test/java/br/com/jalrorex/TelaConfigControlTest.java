/*
 * Checks TelaConfigControl against the CONFIGURACAOFV, CONTROLENUMPED and VENDEDOR tables. The
 * tests cover reading and saving the configuration row, branch and charge lists, order numbers per
 * seller, the supervisor check and base switching. control is shared by the tests, and tests that
 * connect to another environment call conectar at the end to point Utils.emm and control back at
 * CONFIGTESTE.
 */
package br.com.jalrorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.Ambiente;
import br.com.beldelix.Utils;
import br.com.lansato.Config;

import java.sql.Connection;
import java.sql.Statement;

import org.hibernate.Session;
import org.junit.BeforeClass;
import org.junit.Test;

public class TelaConfigControlTest {

	private static TelaConfigControl control;

	@BeforeClass
	public static void conectar() throws Exception {
		Ambiente.conectar("CONFIGTESTE");
		control = new TelaConfigControl();
	}

	/**
	 * Runs one statement in its own transaction and commits it, so later reads see the change.
	 */
	private static void executar(String sql) throws Exception {
		Session s = Utils.emm.unwrap(Session.class);
		s.getTransaction().begin();
		Connection c = s.connection();
		Statement st = c.createStatement();
		st.executeUpdate(sql);
		st.close();
		s.getTransaction().commit();
	}

	@Test
	public void conectaNaBaseEscolhida() throws Exception {
		Ambiente.gravarBases("A#ORCL#FV#BASEA#fv123#u#1=B#ORCL#FV#BASEB#fv123#u#1");
		Utils.getUsers();
		// alterarProperties switches the connection to the base named B; an unknown name leaves it
		// on the current base.
		Utils.alterarProperties("B");
		assertTrue(url().contains("BASEB"));
		Utils.alterarProperties("NENHUMA");
		assertTrue(url().contains("BASEB"));
		conectar();
	}

	private static String url() throws Exception {
		Session s = Utils.emm.unwrap(Session.class);
		s.getTransaction().begin();
		return s.connection().getMetaData().getURL();
	}

	@Test
	public void gravarConfigAtualiza() throws Exception {
		Config c = control.getConfiguracao();
		assertEquals(1, c.getId());
		c.setHostFTP("ftp.novo");
		c.setTempoAutEstoque(15);
		control.GravarConfig(c);
		Config lida = control.getConfiguracao();
		assertEquals("ftp.novo", lida.getHostFTP());
		assertEquals(15, lida.getTempoAutEstoque());
	}

	@Test
	public void gravarConfigInsereQuandoNaoHaNenhuma() throws Exception {
		Ambiente.conectar("CONFIGVAZIA");
		executar("DELETE FROM CONFIGURACAOFV");
		TelaConfigControl vazia = new TelaConfigControl();
		Config c = vazia.getConfiguracao();
		// With no row, getConfiguracao returns an empty Config with id 0 rather than null; setting
		// id 1 lets GravarConfig insert it.
		assertEquals(0, c.getId());
		c.setId(1);
		c.setHostFTP("ftp.inserido");
		vazia.GravarConfig(c);
		assertEquals("ftp.inserido", vazia.getConfiguracao().getHostFTP());
		conectar();
	}

	@Test
	public void filiaisECobrancas() {
		control.gravaFiliais("1','2");
		assertEquals("1','2", control.getFilais());
		control.gravaCobrancas("D,BK");
		assertEquals("D,BK", control.getConfiguracao().getCobrancas());
	}

	@Test
	public void numeroDoPedido() {
		// salvarNumPed takes the number first and the seller second; a seller with no row reads
		// back null.
		control.salvarNumPed(500, 1);
		assertEquals(Long.valueOf(500), control.getNumPedRCA(1));
		assertEquals(null, control.getNumPedRCA(99));
	}

	@Test
	public void supervisorESenhaConfig() {
		control.verificaSupervisor("SUPER", "senha123");
		assertTrue(control.isSup());
		// isSup reflects only the last check, so a wrong password clears it.
		control.verificaSupervisor("SUPER", "errada");
		assertFalse(control.isSup());
		control.alterarSenhaConfig("nova");
		assertEquals("nova", control.getConfiguracao().getSenhaConfig());
	}

	private static void falha(Runnable chamada) {
		try {
			chamada.run();
			// fail throws an AssertionError, which is an Error rather than a RuntimeException, so
			// the catch below cannot swallow it.
			fail("a falha do banco não chegou ao chamador");
		} catch (RuntimeException e) {
		}
	}

	@Test
	public void falhaAoLerOuGravarChegaAoChamador() throws Exception {
		Ambiente.conectar("CONFIGFALHA");
		final TelaConfigControl falhando = new TelaConfigControl();
		final Config c = falhando.getConfiguracao();
		// Renaming both tables away makes every read and write fail. Renaming them back and saving
		// again shows that the same control works without reconnecting.
		executar("ALTER TABLE CONFIGURACAOFV RENAME TO CONFIGURACAOFV_FORA");
		executar("ALTER TABLE CONTROLENUMPED RENAME TO CONTROLENUMPED_FORA");
		falha(() -> falhando.getConfiguracao());
		falha(() -> falhando.GravarConfig(c));
		falha(() -> falhando.gravaFiliais("2"));
		falha(() -> falhando.gravaCobrancas("D"));
		falha(() -> falhando.alterarSenhaConfig("nova"));
		falha(() -> falhando.salvarNumPed(600, 1));
		executar("ALTER TABLE CONFIGURACAOFV_FORA RENAME TO CONFIGURACAOFV");
		executar("ALTER TABLE CONTROLENUMPED_FORA RENAME TO CONTROLENUMPED");
		falhando.gravaFiliais("2");
		assertEquals("2", falhando.getFilais());
		conectar();
	}

	@Test
	public void listasDosCombos() {
		assertFalse(control.listarPlPgto().isEmpty());
		assertFalse(control.listarCob().isEmpty());
		assertFalse(control.listarBancos().isEmpty());
	}

	@Test
	public void manifestoEletronicoSoComVendedorAtivo() throws Exception {
		assertEquals("S", control.retornarUsaManifestoEletronico());
		executar("UPDATE VENDEDOR SET TIPOVEND = 'I' WHERE USAMANIFESTOELETRONICO = 'S'");
		assertEquals("", control.retornarUsaManifestoEletronico());
	}
}
