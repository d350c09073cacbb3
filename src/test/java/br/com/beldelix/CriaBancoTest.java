/*
 * Checks that constructing CriaBanco writes the same SQLite schema of 53 tables both to a fixed
 * file and to a file under Tela.config's configured folder, and that with an empty folder only the
 * fixed file is made.
 */
package br.com.beldelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import br.com.Ambiente;
import br.com.jalrorex.TelaConfigControl;
import br.com.welvozo.Tela;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class CriaBancoTest {

	private static final String FIXO = "C:\\Android\\cefas_android\\cefas_erp.db3";

	/**
	 * Reads table names from sqlite_master; the TreeSet makes two databases compare by name alone,
	 * whatever order the tables were created in.
	 */
	private static Set<String> tabelas(String arquivo) throws Exception {
		Connection c = DriverManager.getConnection("jdbc:sqlite:" + arquivo);
		ResultSet rs = c.createStatement().executeQuery("SELECT name FROM sqlite_master WHERE type = 'table'");
		Set<String> nomes = new TreeSet<String>();
		while (rs.next()) {
			nomes.add(rs.getString(1));
		}
		c.close();
		return nomes;
	}

	@Test
	public void criaTodasAsTabelasNoCaminhoFixoENoConfigurado() throws Exception {
		Ambiente.conectar("CRIABANCO");
		Tela.config = new TelaConfigControl().getConfiguracao();
		String configurado = Tela.config.getCaminho() + "\\cefas_erp.db3";
		new File(FIXO).delete();
		new File(configurado).delete();
		new CriaBanco();
		Set<String> criadas = tabelas(FIXO);
		assertEquals(53, criadas.size());
		assertEquals(criadas, tabelas(configurado));

		new File(FIXO).delete();
		new File(configurado).delete();
		// configurado still holds the earlier folder's path, so the last assertion shows that an
		// empty caminho stops CriaBanco from writing there.
		Tela.config.setCaminho("");
		new CriaBanco();
		assertEquals(criadas, tabelas(FIXO));
		assertFalse(new File(configurado).exists());
	}
}
