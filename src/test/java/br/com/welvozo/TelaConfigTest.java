/*
 * Drives the TelaConfig window as a user would, reaching its private fields by reflection. It
 * checks what the window shows against the CONFIGURACAOFV row, and what it saves back there and
 * into Tela.config. Every test gets its own environment from conectar, with
 * Tela.telaConfigControl, Tela.config and the branch field set before the window is built, and
 * fechar closes that environment afterwards. Changes to the window go through naTela on the event
 * thread. gravar presses a tab's Gravar button and collects the message dialog it raises, and
 * consultar reads the saved columns directly.
 */
package br.com.welvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.Ambiente;
import br.com.beldelix.Utils;
import br.com.jalrorex.TelaConfigControl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.hibernate.Session;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TelaConfigTest {

	/**
	 * Each flag: its Sim control, its Não control (null for a check box), column, stored Sim and Não.
	 * Usa Fator Master and Usa GPS come after the pairs they enable; Faz Checkin (12) is Sim only
	 * in passes where Usa GPS (15) is Sim.
	 */
	private static final String[][] FLAGS = {
		{ "rdbtDescSim", "rdbtDescNao", "APLICADESC", "S", "N" },
		{ "rdbtEstSim", "rdbtEstNao", "ESTFILIAL", "S", "N" },
		{ "rdbtnProduto", "rdbtnEstoque", "PARAMCODFILIAL", "Produto", "Estoque" },
		{ "rdprincSim", "rdprincNao", "USACODPRINC", "Sim", "Nao" },
		{ "rdAtEstoqueSim", "rdAtEstoqueNao", "USAAUTESTOQUE", "S", "N" },
		{ "rdVendCliBloqSim", "rdVendCliBloqNao", "VENDERCLIENTEBLOQ", "S", "N" },
		{ "rdPermiteAlterarFatorSim", "rdPermiteAlterarFatorNao", "PERMITEALTERARFATORMASTER", "S", "N" },
		{ "rdUsaConversaoEmbSim", "rdUsaConversaoEmbNao", "USACONVERSAOEMB", "S", "N" },
		{ "rdPermiteBaixarDesdSim", "rdPermiteBaixarDesdNao", "PERMITEBAIXARDESDTITULOS", "S", "N" },
		{ "rdPermiteVenderSEstoqueSim", "rdPermiteVenderSEstoqueNao", "PERMITEVENDERSEMESTOQUE", "S", "N" },
		{ "rdEnviaEmailSim", "rdEnviaEmailNao", "ENVIAEMAILXML", "S", "N" },
		{ "rdFazCheckinSim", "rdFazCheckinNao", "USACHECKIN", "S", "N" },
		{ "rdEstoqueUnificadoSim", "rdEstoqueUnificadoNao", "ESTOQUEUNIFICADO", "S", "N" },
		{ "rdApresentaSTFVSim", "rdApresentaSTFVNao", "APRESENTASTFV", "S", "N" },
		{ "rdUsaGPSSim", "rdUsaGPSNao", "USAGPS", "S", "N" },
		{ "rdSimApresentaMoraJuro", "rdNaoApresentaMoraJuro", "COBRAJUROMORA", "S", "N" },
		{ "chckbxEstoqueNegativo", null, "ESTOQUENEGATIVO", "Sim", "Nao" },
		{ "chckbxExportaoFvInterna", null, "EXPINTERNA", "S", "N" },
		{ "chkFilialRetira", null, "FILIALRETIRA", "S", "N" },
		{ "usaFrabricanteVendedor", null, "USAFABRICANTEVENDEDOR", "S", "N" },
		{ "alterarPrecDescQtd", null, "ALTERARPRECDESCQTD", "S", "N" },
		{ "permiteVenderClienteSemLimite", null, "PERMITEVENDERSEMLIMITE", "S", "N" },
		{ "chckbxReprocessaValor", null, "REPROCESSAVALOR", "S", "N" },
		{ "chMeta", null, "METASPRODUTO", "S", "N" } };

	/**
	 * Static so that the counter survives JUnit creating a new instance for each test, which gives
	 * TELACONFIG1, TELACONFIG2 and so on.
	 */
	private static int base;

	/** Each test on a fresh copy of the sample data. */
	@Before
	public void conectar() throws Exception {
		Ambiente.conectar("TELACONFIG" + ++base);
		// The window reads Tela.config and Tela.telaConfigControl, so both must be set before
		// abrir.
		Tela.telaConfigControl = new TelaConfigControl();
		Tela.config = Tela.telaConfigControl.getConfiguracao();
		Tela.tfFilial.setText("1");
	}

	@After
	public void fechar() throws Exception {
		Ambiente.fechar();
	}

	private static TelaConfig abrir() throws Exception {
		// A one-element array lets the event-thread code hand the window back, since an anonymous
		// class cannot assign a local; invokeAndWait returns only after setVisible has run.
		final TelaConfig[] tela = new TelaConfig[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tela[0] = new TelaConfig();
				tela[0].setVisible(true);
			}
		});
		return tela[0];
	}

	@SuppressWarnings("unchecked")
	private static <T> T campo(TelaConfig tela, String nome) throws Exception {
		// getDeclaredField sees only fields declared in TelaConfig itself, and the unchecked cast
		// fails at the caller's assignment if the type is wrong.
		Field f = TelaConfig.class.getDeclaredField(nome);
		f.setAccessible(true);
		return (T) f.get(tela);
	}

	private static Session sessao() {
		Session s = Utils.emm.unwrap(Session.class);
		s.getTransaction().begin();
		return s;
	}

	private static String consultar(String coluna) throws Exception {
		ResultSet rs = sessao().connection().createStatement()
				.executeQuery("SELECT " + coluna + " FROM CONFIGURACAOFV");
		// Reads the first row only, or returns null when the table is empty.
		return rs.next() ? rs.getString(1) : null;
	}

	private static void executar(String sql) throws Exception {
		Session s = sessao();
		Statement st = s.connection().createStatement();
		st.executeUpdate(sql);
		st.close();
		// Commits the statement, unlike consultar, which leaves its transaction open.
		s.getTransaction().commit();
	}

	/** Runs on the event thread, as the user's typing and clicking do. */
	private static void naTela(final Runnable acao) throws Exception {
		SwingUtilities.invokeAndWait(acao);
	}

	private static void escrever(final TelaConfig tela, final String nome, final String valor) throws Exception {
		final JTextComponent c = campo(tela, nome);
		naTela(new Runnable() {
			public void run() {
				c.setText(valor);
			}
		});
	}

	private static void clicar(final AbstractButton... botoes) throws Exception {
		naTela(new Runnable() {
			public void run() {
				for (AbstractButton b : botoes) {
					// doClick(0) fires the click with no press delay, and all the buttons are
					// clicked in the given order within one event-thread task.
					b.doClick(0);
				}
			}
		});
	}

	/** Clicks the Gravar button of tab aba and returns the message shown. */
	private static String gravar(TelaConfig tela, int aba) throws Exception {
		JTabbedPane abas = campo(tela, "aba");
		// The button is looked up inside the chosen tab, so each tab's own Gravar button is the
		// one pressed.
		Ambiente.clicar(Ambiente.botao((Container) abas.getComponentAt(aba), "Gravar"));
		String mensagem = Ambiente.fecharDialogo();
		Ambiente.esperar();
		return mensagem;
	}

	@Test
	public void abreComOsCombosEOsValoresGravados() throws Exception {
		TelaConfig tela = abrir();
		JComboBox plano = campo(tela, "comboPlanoPgto");
		JComboBox cob = campo(tela, "comboCobranca");
		JComboBox banco = campo(tela, "comboBanco");
		assertEquals(Tela.telaConfigControl.listarPlPgto().size(), plano.getItemCount());
		assertEquals(Tela.telaConfigControl.listarCob().size(), cob.getItemCount());
		assertEquals(2, banco.getItemCount());
		assertEquals("A VISTA", plano.getSelectedItem().toString());
		assertEquals("D", cob.getSelectedItem().toString());
		assertEquals("1 - CAIXA GERAL", banco.getSelectedItem().toString());
		String[][] textos = { { "tfHostFTP", "ftp.local" }, { "tfUser", "ftpuser" }, { "tfPassword", "ftpsenha" },
				{ "txPorta", "21" }, { "tfServer", "server.local" }, { "tfPortaHost", "8080" },
				{ "txtCaminho", "C:\\Android\\Exportar" }, { "txEmail", "fv@local" }, { "txSenhaEmail", "senhaemail" },
				{ "tfsenhaacesso", "1234" }, { "tfsenhaconfig", "" }, { "tfTipoVenda", "1" }, { "txtCobrancas", "D,BK" },
				{ "nomeRelatorio", "PEDIDO" }, { "tfDiasExportaxao", "30" }, { "tfDiasInativo", "90" },
				{ "txtLimite", "1000.0" }, { "txtVlMinPed", "20.0" }, { "tfEstoqueAutMinutos", "10" },
				{ "tfTempoBackup", "60" }, { "tfProdEntrada", "1" }, { "txtAceite", "N" }, { "txtEspecie", "DM" },
				{ "txtCip", "001" }, { "txtInstrucoesCedente", "NAO RECEBER APOS O VENCIMENTO" },
				{ "txtLocalPagamento", "PAGAVEL EM QUALQUER BANCO" } };
		for (String[] t : textos) {
			assertEquals(t[0], t[1], ((JTextComponent) campo(tela, t[0])).getText());
		}
		assertTrue(((AbstractButton) campo(tela, "rdbtNormal")).isSelected());
		// A flag's Sim control starts selected exactly when the stored value equals its Sim
		// string.
		for (String[] f : FLAGS) {
			String gravado = consultar(f[2]);
			assertEquals(f[0] + " " + gravado, gravado.equals(f[3]), ((AbstractButton) campo(tela, f[0])).isSelected());
		}
		// There are three tabs because this data has a seller who uses the electronic manifest and
		// is not of type I, as abaBancoSoComVendedorDeManifestoEletronico shows.
		assertEquals(3, ((JTabbedPane) campo(tela, "aba")).getTabCount());
	}

	/** Flag i is Sim in pass p when bit p of i + 1 is set, so no two flags are ever marked alike in every pass. */
	private static boolean sim(int i, int passo) {
		// Example: flag 8 has i + 1 = 9, binary 01001, so it is Sim in passes 0 and 3. The 24
		// flags use the patterns 1 to 24, all non-zero and all within the five bits that the five
		// passes cover.
		return ((i + 1) >> passo & 1) == 1;
	}

	/** Marks the flags as a user would: Usa Fator Master and Usa GPS enable their pairs first and are set last. */
	private static void marcar(TelaConfig tela, int passo) throws Exception {
		clicar((AbstractButton) campo(tela, "rdUsaConversaoEmbSim"), (AbstractButton) campo(tela, "rdUsaGPSSim"));
		for (int i = 0; i < FLAGS.length; i++) {
			String[] f = FLAGS[i];
			// A radio pair clicks its Sim or Não control, and clicking an already selected radio
			// button leaves it selected, so these are always clicked. A check box toggles, so it
			// is clicked only when its state differs from the target.
			AbstractButton b = campo(tela, f[sim(i, passo) || f[1] == null ? 0 : 1]);
			if (f[1] != null || b.isSelected() != sim(i, passo)) {
				clicar(b);
			}
		}
	}

	@Test
	public void gravarDeCadaAbaEAbrirDeNovoMostraCadaFlag() throws Exception {
		for (int passo = 0; passo < 5; passo++) {
			TelaConfig tela = abrir();
			marcar(tela, passo);
			// Even passes use region pricing, stored as ER, and odd passes the normal one, stored
			// as N.
			String precificacao = passo % 2 == 0 ? "rdbtnEmbalagemRegio" : "rdbtNormal";
			clicar((AbstractButton) campo(tela, precificacao));
			escrever(tela, "tfHostFTP", "ftp." + passo);
			// The main window's charges and routes fields are filled so that the assertion below
			// can show that saving clears them.
			Tela.tfCobrancas.setText("D");
			Tela.tfRotas.setText("10");
			// passo % 3 presses Gravar on tabs 0, 1, 2, 0 and 1, and each press saves every flag,
			// whichever tab it sits on.
			assertEquals("Configura\u00E7\u00E3o Gravada com Sucesso", gravar(tela, passo % 3));
			// A successful save disposes the window.
			assertFalse(tela.isDisplayable());
			assertEquals("ftp." + passo, Tela.config.getHostFTP());
			// Flag 8, Permite Baixar Desd Titulos, decides whether the main window's routes and
			// charges controls are shown and enabled.
			boolean titulos = sim(8, passo);
			assertEquals(titulos ? "S" : "N", Tela.config.getPermiteBaixarDesdTitulos());
			assertEquals(titulos, Tela.labelRotas.isVisible());
			assertEquals(titulos, Tela.btnRotas.isVisible() && Tela.btnRotas.isEnabled());
			assertEquals(titulos, Tela.btnCobrancas.isVisible() && Tela.btnCobrancas.isEnabled());
			assertEquals("", Tela.tfCobrancas.getText() + Tela.tfRotas.getText());
			assertEquals(passo % 2 == 0 ? "ER" : "N", consultar("PRECIFICACAO"));
			tela = abrir();
			for (int i = 0; i < FLAGS.length; i++) {
				String[] f = FLAGS[i];
				assertEquals(f[2], sim(i, passo) ? f[3] : f[4], consultar(f[2]));
				assertEquals(f[0], sim(i, passo), ((AbstractButton) campo(tela, f[0])).isSelected());
				if (f[1] != null) {
					assertEquals(f[1], !sim(i, passo), ((AbstractButton) campo(tela, f[1])).isSelected());
				}
			}
			// The Fator Master pair stays enabled only when Usa Conversao Emb (flag 7) was saved
			// as Sim, and the Checkin pair only when Usa GPS (flag 14) was.
			assertEquals(sim(7, passo), ((AbstractButton) campo(tela, "rdPermiteAlterarFatorNao")).isEnabled());
			assertEquals(sim(14, passo), ((AbstractButton) campo(tela, "rdFazCheckinNao")).isEnabled());
			assertTrue(((AbstractButton) campo(tela, precificacao)).isSelected());
			assertEquals("ftp." + passo, ((JTextComponent) campo(tela, "tfHostFTP")).getText());
			Ambiente.fechar(tela);
		}
	}

	@Test
	public void combosECamposGravadosEMostrados() throws Exception {
		TelaConfig tela = abrir();
		final JComboBox plano = campo(tela, "comboPlanoPgto");
		final JComboBox cob = campo(tela, "comboCobranca");
		final JComboBox banco = campo(tela, "comboBanco");
		naTela(new Runnable() {
			public void run() {
				// Index 0 of the plan and charge combos and index 1 of the bank combo map to the
				// stored codes 2, BK and 2, as the assertions after saving show.
				plano.setSelectedIndex(0);
				cob.setSelectedIndex(0);
				banco.setSelectedIndex(1);
			}
		});
		String[][] textos = { { "tfUser", "u2" }, { "tfPassword", "p2" }, { "txPorta", "2121" }, { "tfServer", "s2" },
				{ "tfPortaHost", "9090" }, { "txtCaminho", "C:/fv/" }, { "txEmail", "e@2" }, { "txSenhaEmail", "se2" },
				{ "tfsenhaacesso", "4321" }, { "tfsenhaconfig", "cfg" }, { "nomeRelatorio", "REL" },
				{ "tfDiasExportaxao", "15" }, { "tfDiasInativo", "45" }, { "txtLimite", "1500.5" },
				{ "txtVlMinPed", "30.25" }, { "tfEstoqueAutMinutos", "20" }, { "tfTempoBackup", "90" },
				{ "tfProdEntrada", "7" }, { "txtAceite", "S" }, { "txtEspecie", "DS" }, { "txtCip", "002" },
				{ "txtInstrucoesCedente", "COBRAR MULTA" }, { "txtLocalPagamento", "LOTERICAS" } };
		for (String[] t : textos) {
			escrever(tela, t[0], t[1]);
		}
		// Spaces around the sale types are removed on save, which gives 1,5.
		escrever(tela, "tfTipoVenda", " 1, 5 ");
		gravar(tela, 0);
		assertEquals("30/60 DIAS", Tela.telaConfigControl.listarPlPgto().get(0).toString());
		assertEquals("2", consultar("PLANOPAGTO"));
		assertEquals("BK", consultar("COBRANCAPADRAO"));
		assertEquals("2", consultar("BANCOPADRAOFV"));
		assertEquals("1,5", consultar("TIPOVENDA"));
		// FILIAIS comes from the main window's branch field set in conectar, not from this window.
		assertEquals("1", consultar("FILIAIS"));
		assertEquals("1", Tela.config.getFiliais());
		tela = abrir();
		assertEquals(0, ((JComboBox) campo(tela, "comboPlanoPgto")).getSelectedIndex());
		assertEquals(0, ((JComboBox) campo(tela, "comboCobranca")).getSelectedIndex());
		assertEquals(1, ((JComboBox) campo(tela, "comboBanco")).getSelectedIndex());
		for (String[] t : textos) {
			assertEquals(t[0], t[1], ((JTextComponent) campo(tela, t[0])).getText());
		}
		assertEquals("1,5", ((JTextComponent) campo(tela, "tfTipoVenda")).getText());
	}

	@Test
	public void campoObrigatorioVazioOuLimiteComVirgulaNaoGrava() throws Exception {
		TelaConfig tela = abrir();
		// An empty required host field blocks the save, and the user name typed before it must not
		// reach the table either.
		escrever(tela, "tfHostFTP", "");
		escrever(tela, "tfUser", "naogravado");
		assertEquals("Campos com (*) s\u00E3o Obrigat\u00F3rios", gravar(tela, 0));
		assertTrue(tela.isShowing());
		escrever(tela, "tfHostFTP", "ftp.novo");
		// A comma decimal fails to parse, and the exception's text is what the message dialog
		// shows; the window stays open and nothing is saved.
		escrever(tela, "txtLimite", "1500,50");
		assertEquals(new NumberFormatException("For input string: \"1500,50\"").toString(), gravar(tela, 1));
		assertTrue(tela.isShowing());
		assertFalse("naogravado".equals(consultar("USERFTP")));
		assertFalse("ftp.novo".equals(consultar("HOSTFTP")));
	}

	@Test
	public void tipoVendaLiberadoPelaSenha() throws Exception {
		TelaConfig tela = abrir();
		JTextComponent tipo = campo(tela, "tfTipoVenda");
		for (String senha : new String[] { "errada", "ANDROID123" }) {
			// The Tipo Venda* button asks for a password in a JOptionPane. A wrong one shows Senha
			// Inválida and keeps the field locked, while the accepted one unlocks it.
			Ambiente.clicar(Ambiente.botao(tela, "Tipo Venda*"));
			JOptionPane pane = Ambiente.dialogo();
			Ambiente.procurar(pane, JPasswordField.class).setText(senha);
			Ambiente.responder(pane, JOptionPane.OK_OPTION);
			if (senha.equals("errada")) {
				assertEquals("Senha Inv\u00E1lida", Ambiente.fecharDialogo());
				Ambiente.esperar();
				assertFalse(tipo.isEditable() || tipo.isEnabled());
			}
		}
		Ambiente.esperar();
		assertTrue(tipo.isEditable() && tipo.isEnabled());
	}

	@Test
	public void cobrancasEscolhidasNoDialogoSaoGravadas() throws Exception {
		TelaConfig tela = abrir();
		Ambiente.clicar((AbstractButton) campo(tela, "btnCobrancas"));
		DialogCobrancas dialogo = null;
		// Waits up to 200 × 50 ms, about ten seconds, for the charges dialog to be showing.
		for (int i = 0; i < 200 && dialogo == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w instanceof DialogCobrancas && w.isShowing()) {
					dialogo = (DialogCobrancas) w;
				}
			}
		}
		assertNotNull(dialogo);
		final List<JCheckBox> checks = new ArrayList<JCheckBox>();
		// Each component of the scroll pane's view is one charge check box; five exist, and the
		// first and third start selected.
		for (Component c : ((Container) Ambiente.procurar(dialogo, JViewport.class).getView()).getComponents()) {
			checks.add((JCheckBox) c);
		}
		assertEquals(5, checks.size());
		assertTrue(checks.get(0).isSelected() && checks.get(2).isSelected());
		// Unticking the first box and ticking the second leaves CH,D in the window's charges
		// field, which Gravar then stores and copies into Tela.config.
		clicar(checks.get(0), checks.get(1));
		Ambiente.clicar(Ambiente.botao(dialogo, "Confirmar"));
		Ambiente.esperar();
		assertEquals("CH,D", TelaConfig.txtCobrancas.getText());
		gravar(tela, 0);
		assertEquals("CH,D", consultar("COBRANCAS"));
		assertEquals("CH,D", Tela.config.getCobrancas());
	}

	@Test
	public void abaBancoSoComVendedorDeManifestoEletronico() throws Exception {
		executar("UPDATE VENDEDOR SET TIPOVEND = 'I' WHERE USAMANIFESTOELETRONICO = 'S'");
		assertEquals(2, ((JTabbedPane) campo(abrir(), "aba")).getTabCount());
		executar("UPDATE VENDEDOR SET TIPOVEND = 'E', USAMANIFESTOELETRONICO = 'N'");
		assertEquals(2, ((JTabbedPane) campo(abrir(), "aba")).getTabCount());
		executar("UPDATE VENDEDOR SET USAMANIFESTOELETRONICO = 'S' WHERE CODVEND = 2");
		JTabbedPane abas = campo(abrir(), "aba");
		assertEquals(3, abas.getTabCount());
		assertEquals("Banco", abas.getTitleAt(2));
	}

	@Test
	public void usaFatorMasterEUsaGpsHabilitamOsPares() throws Exception {
		TelaConfig tela = abrir();
		AbstractButton fatorSim = campo(tela, "rdPermiteAlterarFatorSim");
		AbstractButton checkinSim = campo(tela, "rdFazCheckinSim");
		AbstractButton checkinNao = campo(tela, "rdFazCheckinNao");
		// Usa Conversao Emb enables the Fator Master pair and Usa GPS enables the Checkin pair;
		// switching Usa GPS to Não disables its pair and selects Checkin Não.
		clicar((AbstractButton) campo(tela, "rdUsaConversaoEmbSim"));
		assertTrue(fatorSim.isEnabled() && ((AbstractButton) campo(tela, "rdPermiteAlterarFatorNao")).isEnabled());
		clicar((AbstractButton) campo(tela, "rdUsaConversaoEmbNao"));
		assertFalse(fatorSim.isEnabled() || ((AbstractButton) campo(tela, "rdPermiteAlterarFatorNao")).isEnabled());
		clicar((AbstractButton) campo(tela, "rdUsaGPSSim"), checkinSim);
		assertTrue(checkinSim.isEnabled() && checkinSim.isSelected());
		clicar((AbstractButton) campo(tela, "rdUsaGPSNao"));
		assertFalse(checkinSim.isEnabled() || checkinNao.isEnabled());
		assertTrue(checkinNao.isSelected());
	}

	@Test
	public void gravarSemConfiguracaoInsere() throws Exception {
		executar("DELETE FROM CONFIGURACAOFV");
		// Tela.config is reloaded from the now empty table, so the window opens blank.
		Tela.config = Tela.telaConfigControl.getConfiguracao();
		TelaConfig tela = abrir();
		assertEquals("", ((JTextComponent) campo(tela, "tfHostFTP")).getText());
		// These fields are enough for the save to pass the required-field check.
		String[][] textos = { { "tfHostFTP", "ftp.ins" }, { "tfUser", "u" }, { "tfPassword", "p" }, { "txPorta", "21" },
				{ "tfServer", "s" }, { "tfPortaHost", "80" }, { "tfsenhaacesso", "1" }, { "tfTipoVenda", "1" } };
		for (String[] t : textos) {
			escrever(tela, t[0], t[1]);
		}
		assertEquals("Configura\u00E7\u00E3o Gravada com Sucesso", gravar(tela, 0));
		// Saving with no row inserts one with id 1, and PRECIFICACAO is stored as N.
		assertEquals(1, Tela.config.getId());
		assertEquals("ftp.ins", consultar("HOSTFTP"));
		assertEquals("N", consultar("PRECIFICACAO"));
		assertEquals("ftp.ins", ((JTextComponent) campo(abrir(), "tfHostFTP")).getText());
	}
}
