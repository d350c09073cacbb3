/*
 * Drives the Tela window end to end: the class setup records one base and starts Tela.main, then
 * each test clicks buttons, answers the dialogs they open and checks fields and lists against SQL
 * run on the session behind Utils.emm. Every test shares the static tela, which tests that close
 * the window replace. Static fields of Tela such as tfFilial, tfCarregamento and config carry
 * values from test to test, so tests clear what they set. JUnit 4 fixes no method order, so each
 * test sets the selection it needs.
 */
package br.com.welvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.Ambiente;
import br.com.beldelix.Utils;

import java.awt.Window;
import java.io.File;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import org.hibernate.Session;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TelaTest {

	private static Tela tela;

	@BeforeClass
	public static void iniciar() throws Exception {
		// Must run before Tela.main reads the bases; with a single entry no dialog asks which
		// base, so the setup needs no answer.
		Ambiente.gravarBases("TELA#ORCL#FV#TELATESTE#fv123#http://localhost#8080");
		Tela.main(new String[0]);
		// Tela.main hands back no window, so the instance is looked up among the open windows.
		tela = ultimaTela();
	}

	@AfterClass
	public static void fechar() throws Exception {
		Ambiente.fechar();
	}

	/**
	 * Returns the last showing Tela in Window.getWindows order, or null when none shows; closed
	 * windows fail isShowing and are skipped.
	 */
	private static Tela ultimaTela() {
		Tela achada = null;
		for (Window w : Window.getWindows()) {
			if (w instanceof Tela && w.isShowing()) {
				achada = (Tela) w;
			}
		}
		return achada;
	}

	/**
	 * Begins a transaction on the shared session and collects only the first column of each row as
	 * a string.
	 */
	private static List<String> consultar(String sql) throws Exception {
		Session s = Utils.emm.unwrap(Session.class);
		s.getTransaction().begin();
		ResultSet rs = s.connection().createStatement().executeQuery(sql);
		List<String> valores = new ArrayList<String>();
		while (rs.next()) {
			valores.add(rs.getString(1));
		}
		return valores;
	}

	/**
	 * Clicks a button whose action opens the list chooser, marks the given rows and confirms;
	 * returns how many rows the chooser listed.
	 */
	private static int escolher(String botao, int... linhas) throws Exception {
		Ambiente.clicar(Ambiente.botao(tela, botao));
		JOptionPane pane = Ambiente.dialogo();
		JList<?> lista = Ambiente.procurar(pane, JList.class);
		lista.setSelectedIndices(linhas);
		Ambiente.responder(pane, JOptionPane.OK_OPTION);
		Ambiente.esperar();
		// The count comes from the chooser's own list model, so callers can compare it with a row
		// count from consultar.
		return lista.getModel().getSize();
	}

	@Test
	public void abreNaBaseEscolhidaComAsFiliaisGravadas() throws Exception {
		assertTrue(tela.isShowing());
		assertEquals(consultar("SELECT CODVEND FROM VENDEDOR WHERE TIPOVEND <> 'I'").size(),
				Ambiente.procurar(tela, JList.class).getModel().getSize());
		assertEquals(consultar("SELECT FILIAIS FROM CONFIGURACAOFV").get(0), Tela.tfFilial.getText());
		assertEquals("S".equals(Tela.config.getPermiteBaixarDesdTitulos()), Tela.btnCobrancas.isVisible());
		assertEquals(Tela.btnCobrancas.isVisible(), Tela.btnRotas.isVisible());
	}

	@Test
	public void comVariasBasesPerguntaQualENenhumaAvisa() throws Exception {
		// With two '='-separated entries Tela asks for the base, and answering "TELA" must connect
		// to the TELATESTE database.
		Ambiente.gravarBases("OUTRA#ORCL#FV#OUTRABASE#fv123#u#1=TELA#ORCL#FV#TELATESTE#fv123#u#1");
		// Tela.main blocks on that dialog, so it runs on its own thread while this one answers;
		// join waits at most 20 s.
		Thread main = iniciarEmSegundoPlano();
		JOptionPane pane = Ambiente.dialogo();
		pane.setInputValue("TELA");
		Ambiente.responder(pane, JOptionPane.OK_OPTION);
		main.join(20000);
		assertTrue(url().contains("TELATESTE"));
		Ambiente.fechar(tela);
		tela = ultimaTela();

		// With BASE.INI gone Tela.main only shows the error, so the last showing Tela stays the
		// window opened above.
		new File(Ambiente.PASTA_BASES, "BASE.INI").delete();
		main = iniciarEmSegundoPlano();
		assertEquals("Nenhuma base encontrada no BASE.INI", Ambiente.fecharDialogo());
		main.join(5000);
		assertEquals(tela, ultimaTela());
	}

	private static Thread iniciarEmSegundoPlano() {
		Thread main = new Thread() {
			public void run() {
				Tela.main(new String[0]);
			}
		};
		main.start();
		return main;
	}

	private static String url() throws Exception {
		Session s = Utils.emm.unwrap(Session.class);
		s.getTransaction().begin();
		return s.connection().getMetaData().getURL();
	}

	@Test
	public void filiaisECarregamentos() throws Exception {
		escolher("Filiais", 0, 1);
		// Rows 0 and 1 come back joined as "1','2", an IN-list body without its outer quotes.
		assertEquals("1','2", Tela.tfFilial.getText());
		escolher("Carregamentos", 0);
		assertEquals("100", Tela.tfCarregamento.getText());
		boolean tipo42 = false;
		// Looks for a "Tipo 42" label among the siblings of the first JLabel found.
		for (java.awt.Component c : Ambiente.procurar(tela, JLabel.class).getParent().getComponents()) {
			tipo42 |= c instanceof JLabel && "Tipo 42".equals(((JLabel) c).getText());
		}
		assertTrue(tipo42);
		escolher("Carregamentos 44", 0);
		assertEquals("200", Tela.tfCarregamento44.getText());
		Tela.tfCarregamento.setText("");
		Tela.tfCarregamento44.setText("");
	}

	@Test
	public void cobrancasERotasDosTitulosGravadasELidas() throws Exception {
		Ambiente.procurar(tela, JList.class).setSelectedIndex(0);
		assertEquals(consultar("SELECT CODCOB FROM COBRANCA WHERE DISPFV = 'S'").size(), escolher("Cobran\u00E7as", 0));
		List<String> cobrancas = consultar("SELECT CODCOB FROM COBRANCATITULO");
		assertEquals(1, cobrancas.size());
		assertEquals(cobrancas.get(0), Tela.tfCobrancas.getText());
		// Rows counted for CODVEND 1, matching the first vendedor selected above.
		assertEquals(consultar("SELECT DISTINCT CODPRACA FROM CLIENTE WHERE CODVEND = 1").size(), escolher("Rotas", 0));
		List<String> rotas = consultar("SELECT TO_CHAR(CODROTA) FROM ROTASTITULO");
		assertEquals(1, rotas.size());
		assertEquals(rotas.get(0), Tela.tfRotas.getText());
		// The field is cleared before reopening, so the value seen afterwards must be read back
		// from the database.
		Tela.tfCobrancas.setText("");
		Ambiente.fechar(tela);
		tela = new Tela();
		tela.setVisible(true);
		assertEquals(cobrancas.get(0), Tela.tfCobrancas.getText());
	}

	@Test
	public void configuracaoPedeASenha() throws Exception {
		// A password makes the button ask; "errada" must be refused and "abc" must open
		// TelaConfig, and null restores the shared config.
		Tela.config.setSenhaConfig("abc");
		for (String senha : new String[] { "errada", "abc" }) {
			Ambiente.clicar(Ambiente.botao(tela, "Configura\u00E7\u00E3o"));
			JOptionPane pane = Ambiente.dialogo();
			Ambiente.procurar(pane, JPasswordField.class).setText(senha);
			Ambiente.responder(pane, JOptionPane.OK_OPTION);
			if (senha.equals("errada")) {
				assertEquals("Senha Inv\u00E1lida", Ambiente.fecharDialogo());
			}
		}
		Ambiente.esperar();
		boolean aberta = false;
		for (Window w : Window.getWindows()) {
			if (w instanceof TelaConfig && w.isShowing()) {
				aberta = true;
				Ambiente.fechar(w);
			}
		}
		assertTrue(aberta);
		Tela.config.setSenhaConfig(null);
	}

	@Test
	public void atualizarProcedures() throws Exception {
		Ambiente.clicar(Ambiente.botao(tela, "Atualizar Procedures"));
		Ambiente.esperar();
		// ErpDriver stores each CREATE OR REPLACE PROCEDURE as a STANDIN_PROCEDURE row keyed by
		// name, so three rows mean three distinct procedures.
		assertEquals(3, consultar("SELECT NOME FROM STANDIN_PROCEDURE").size());
	}

	@Test
	public void exportar() throws Exception {
		Ambiente.procurar(tela, JList.class).clearSelection();
		Ambiente.clicar(Ambiente.botao(tela, "Exportar"));
		assertEquals("Marque ao menos um vendedor", Ambiente.fecharDialogo());

		File sqlite = new File("C:\\Android\\cefas_android\\cefas_erp.db3");
		// Deleted first so a nonzero length proves this export wrote the file.
		sqlite.delete();
		Ambiente.procurar(tela, JList.class).setSelectedIndex(0);
		Ambiente.clicar(Ambiente.botao(tela, "Exportar"));
		String resumo = Ambiente.fecharDialogo();
		assertTrue(resumo, resumo.startsWith("Exporta\u00E7\u00E3o conclu\u00EDda"));
		// (?s) lets .* cross lines, and a leading [1-9] makes zero clients or products fail.
		assertTrue(resumo, resumo.matches("(?s).*: [1-9]\\d* clientes, [1-9]\\d* produtos.*"));
		assertTrue(sqlite.length() > 0);
		assertFalse(Tela.tfFilial.getText().isEmpty());
	}
}
