/*
 * Starts the export tool and builds its main window. main lets the user pick one base from
 * Utils.getUsers and switches Utils to it. It then fills the static telaConfigControl and config
 * before the window is built, because the constructor reads both. The window fills its fields from
 * the stored filiais, the current month and the saved cobranca and rota codes. Its buttons open
 * list pickers through escolher, which write the chosen codes back into those fields or to
 * TelaControl. exportar then reads the filial text and the selected sellers and shows a count
 * summary per seller.
 */
package br.com.welvozo;

import br.com.beldelix.AtualizarProcedures;
import br.com.beldelix.Base;
import br.com.beldelix.CriaBanco;
import br.com.beldelix.Utils;
import br.com.dao.BuscaDadosDAO;
import br.com.jalrorex.TelaConfigControl;
import br.com.jalrorex.TelaControl;
import br.com.lansato.Carregamento;
import br.com.lansato.Cobranca;
import br.com.lansato.CobrancaTitulo;
import br.com.lansato.Config;
import br.com.lansato.Filial;
import br.com.lansato.ObjetoDados;
import br.com.lansato.Praca;
import br.com.lansato.RotasTitulo;
import br.com.lansato.Vendedor;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Tela principal: filiais, periodos, carregamentos, cobrancas e rotas dos titulos e os vendedores
 * marcados para a exportacao.
 */
public class Tela extends JFrame {

	/**
	 * These are public and static so they are reachable without an instance; main assigns config
	 * and telaConfigControl before the first Tela is built.
	 */
	public static Config config;
	public static TelaConfigControl telaConfigControl;
	public static JTextField tfFilial = new JTextField();
	public static JTextField tfDtInicio = new JTextField();
	public static JTextField tfDtFim = new JTextField();
	public static JTextField tfDtIniHist = new JTextField();
	public static JTextField tfDtFimHist = new JTextField();
	public static JCheckBox chckHistCli = new JCheckBox("Hist\u00F3rico dos \u00FAltimos 3 meses");
	public static JTextField tfCarregamento = new JTextField();
	public static JTextField tfSerie = new JTextField();
	public static JTextField tfCarregamento44 = new JTextField();
	public static JTextField tfSerie44 = new JTextField();
	public static JTextField tfCobrancas = new JTextField();
	public static JTextField tfRotas = new JTextField();
	public static JLabel labelRotas = new JLabel("Cobran\u00E7as e Rotas dos T\u00EDtulos");
	public static JButton btnRotas = new JButton("Rotas");
	public static JButton btnCobrancas = new JButton("Cobran\u00E7as");

	private TelaControl telaControl = new TelaControl();
	private JList<Vendedor> listVendedores;
	private JLabel lblTipoCarregamento = new JLabel();

	public static void main(String[] args) {
		List<Base> bases = Utils.getUsers();
		if (bases.isEmpty()) {
			JOptionPane.showMessageDialog(null, "Nenhuma base encontrada no BASE.INI", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The first base is the default, and it is used without asking when it is the only one.
		String apelido = bases.get(0).getApelido();
		if (bases.size() > 1) {
			List<String> apelidos = new ArrayList<String>();
			for (Base b : bases) {
				apelidos.add(b.getApelido());
			}
			apelido = (String) JOptionPane.showInputDialog(null, "Base:", "Selecione a base",
					JOptionPane.QUESTION_MESSAGE, null, apelidos.toArray(), apelido);
			// Cancelling the choice returns null and ends main before any base is switched.
			if (apelido == null) {
				return;
			}
		}
		Utils.alterarProperties(apelido);
		Utils.logIpLocal();
		// These must be set before new Tela(), because the constructor calls
		// telaConfigControl.getFilais and config.getPermiteBaixarDesdTitulos and would throw
		// NullPointerException otherwise.
		telaConfigControl = new TelaConfigControl();
		config = telaConfigControl.getConfiguracao();
		new Tela().setVisible(true);
	}

	public Tela() {
		setTitle("Exporta\u00E7\u00E3o For\u00E7a de Vendas");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		Calendar inicioMes = Calendar.getInstance();
		// The period defaults to the first day of the current month through today, so on day 17
		// the fields read day 01 and day 17 of the same month and year.
		inicioMes.set(Calendar.DAY_OF_MONTH, 1);
		tfDtInicio.setText(formato.format(inicioMes.getTime()));
		tfDtFim.setText(formato.format(Calendar.getInstance().getTime()));
		// The history range starts equal to the main period and can then be edited on its own.
		tfDtIniHist.setText(tfDtInicio.getText());
		tfDtFimHist.setText(tfDtFim.getText());
		tfFilial.setText(telaConfigControl.getFilais());
		// These fields are read-only because they change only through the Cobranças and Rotas
		// buttons, which also store the codes through TelaControl.
		tfCobrancas.setEditable(false);
		tfRotas.setEditable(false);
		tfCobrancas.setText(codigosCobrancas(telaControl.getCobrancasTitulo()));
		tfRotas.setText(codigosRotas(telaControl.getRotasTitulo()));
		// Each new window takes new buttons, so that a click runs only this window's action.
		btnRotas = new JButton("Rotas");
		btnCobrancas = new JButton("Cobran\u00E7as");
		// Only the exact value "S" shows the title cobranca and rota controls; null or any other
		// value hides them, and calling "S".equals avoids a NullPointerException on null.
		boolean titulos = "S".equals(config.getPermiteBaixarDesdTitulos());
		labelRotas.setVisible(titulos);
		btnRotas.setVisible(titulos);
		btnCobrancas.setVisible(titulos);

		// The grid has three columns and adds rows as needed; each adicionar call below passes
		// three components, so it fills exactly one row, and the call order sets the row order.
		JPanel campos = new JPanel(new GridLayout(0, 3, 5, 5));
		JButton btnFiliais = new JButton("Filiais");
		btnFiliais.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				List<Filial> filiais = escolher("Filiais", telaControl.getFiliais());
				if (filiais != null) {
					StringBuilder codigos = new StringBuilder();
					for (Filial f : filiais) {
						// Codes are joined by "','", so filiais 1 and 2 give 1','2; pressing OK
						// with nothing selected clears the field, while Cancel leaves it
						// unchanged.
						codigos.append(codigos.length() > 0 ? "','" : "").append(f.getCodfilial());
					}
					tfFilial.setText(codigos.toString());
				}
			}
		});
		adicionar(campos, new JLabel("Filial"), tfFilial, btnFiliais);
		adicionar(campos, new JLabel("Per\u00EDodo (dd/MM/yyyy)"), tfDtInicio, tfDtFim);
		adicionar(campos, chckHistCli, tfDtIniHist, tfDtFimHist);

		JButton btnCarregamento = new JButton("Carregamentos");
		btnCarregamento.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				escolherCarregamento(telaControl.getCarregamentos(), tfCarregamento);
			}
		});
		adicionar(campos, new JLabel("Carregamento / S\u00E9rie"), tfCarregamento, tfSerie);
		// The empty label pads the row to three cells so the later rows stay aligned.
		adicionar(campos, btnCarregamento, lblTipoCarregamento, new JLabel());
		JButton btnCarregamento44 = new JButton("Carregamentos 44");
		btnCarregamento44.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				escolherCarregamento(telaControl.getCarregamentos44(), tfCarregamento44);
			}
		});
		adicionar(campos, btnCarregamento44, tfCarregamento44, tfSerie44);

		btnCobrancas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// On OK, each picked cobranca becomes a CobrancaTitulo holding only its codcob,
				// and the field then shows just these codes; Cancel changes nothing.
				List<Cobranca> cobrancas = escolher("Cobran\u00E7as", telaControl.getCobrancas());
				if (cobrancas != null) {
					List<CobrancaTitulo> titulos = new ArrayList<CobrancaTitulo>();
					for (Cobranca c : cobrancas) {
						CobrancaTitulo t = new CobrancaTitulo();
						t.setCodcob(c.getCobrancaCodCob());
						titulos.add(t);
					}
					telaControl.inserirCobrancasTitulos(titulos);
					tfCobrancas.setText(codigosCobrancas(titulos));
				}
			}
		});
		btnRotas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				StringBuilder vendedores = new StringBuilder();
				// listVendedores is assigned later in the constructor, but this code runs only on
				// a click after the constructor has finished. The selected seller codes are joined
				// by commas, so 5 and 9 give "5,9", and with no seller selected an empty string
				// goes to getPracas.
				for (Vendedor v : listVendedores.getSelectedValuesList()) {
					vendedores.append(vendedores.length() > 0 ? "," : "").append(v.getCodvend());
				}
				List<Praca> pracas = escolher("Rotas", telaControl.getPracas(vendedores.toString()));
				if (pracas != null) {
					List<RotasTitulo> rotas = new ArrayList<RotasTitulo>();
					for (Praca p : pracas) {
						RotasTitulo r = new RotasTitulo();
						// Each chosen praca's codpraca becomes the codrota that is stored and
						// shown.
						r.setCodrota(p.getCodpraca());
						rotas.add(r);
					}
					telaControl.inserirRotasTitulos(rotas);
					tfRotas.setText(codigosRotas(rotas));
				}
			}
		});
		adicionar(campos, labelRotas, btnCobrancas, tfCobrancas);
		adicionar(campos, new JLabel(), btnRotas, tfRotas);

		// The sellers are loaded only here, so the list keeps the same entries while the window
		// stays open.
		listVendedores = new JList<Vendedor>(telaControl.listarVendedor().toArray(new Vendedor[0]));
		// Multiple intervals let several sellers be chosen, because both exportar and the Rotas
		// button work on the whole selection.
		listVendedores.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		JPanel botoes = new JPanel();
		JButton btnConfiguracao = new JButton("Configura\u00E7\u00E3o");
		btnConfiguracao.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				abrirConfiguracao();
			}
		});
		JButton btnProcedures = new JButton("Atualizar Procedures");
		btnProcedures.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// The constructor does all the work; any exception is reported under the
					// PROCEDURES tag, and the window stays open.
					new AtualizarProcedures();
				} catch (Exception ex) {
					Utils.messageException(ex, "PROCEDURES");
				}
			}
		});
		JButton btnExportar = new JButton("Exportar");
		btnExportar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exportar();
			}
		});
		botoes.add(btnConfiguracao);
		botoes.add(btnProcedures);
		botoes.add(btnExportar);

		getContentPane().add(campos, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(listVendedores), BorderLayout.CENTER);
		getContentPane().add(botoes, BorderLayout.SOUTH);
		setSize(640, 480);
		setLocationRelativeTo(null);
	}

	/**
	 * Adds the components in the given order, which in the three-column grid means left to right
	 * across one row.
	 */
	private static void adicionar(JPanel painel, java.awt.Component... componentes) {
		for (java.awt.Component c : componentes) {
			painel.add(c);
		}
	}

	/** Lista os itens para marcar; devolve os marcados, ou null quando o usuario cancela. */
	private <T> List<T> escolher(String titulo, List<T> itens) {
		// toArray returns Object[], and the cast to T[] is erased at runtime, so no
		// ClassCastException arises and the JList simply holds those objects, rendered through
		// their toString.
		@SuppressWarnings("unchecked")
		JList<T> lista = new JList<T>((T[]) itens.toArray());
		if (JOptionPane.showConfirmDialog(this, new JScrollPane(lista), titulo,
				JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
			// Any answer other than OK, including closing the dialog, returns null; OK with
			// nothing selected returns an empty list, which lets callers tell a cancel apart from
			// an empty pick.
			return null;
		}
		// The selected items come back in list order, not in the order they were clicked.
		return lista.getSelectedValuesList();
	}

	/**
	 * Puts only the first selected carregamento, in list order, into campo, so picking 10 and 12
	 * fills 10; an empty pick or a cancel leaves both campo and the type label unchanged.
	 */
	private void escolherCarregamento(List<Carregamento> carregamentos, JTextField campo) {
		List<Carregamento> escolhido = escolher("Carregamentos", carregamentos);
		if (escolhido != null && !escolhido.isEmpty()) {
			campo.setText(String.valueOf(escolhido.get(0).getNumcar()));
			// One type label serves both carregamento buttons, so it shows the type of whichever
			// carregamento was picked last.
			lblTipoCarregamento.setText("Tipo " + telaControl.retornarTipoCarregamento(campo.getText()));
		}
	}

	/**
	 * Joins the codcob values with commas, so A and B give A,B, and an empty list yields no text.
	 */
	private static String codigosCobrancas(List<CobrancaTitulo> cobrancas) {
		StringBuilder codigos = new StringBuilder();
		for (CobrancaTitulo c : cobrancas) {
			codigos.append(codigos.length() > 0 ? "," : "").append(c.getCodcob());
		}
		return codigos.toString();
	}

	/**
	 * Joins codrota values the same way, appending each long as decimal text, so 3 and 14 give
	 * 3,14.
	 */
	private static String codigosRotas(List<RotasTitulo> rotas) {
		StringBuilder codigos = new StringBuilder();
		for (RotasTitulo r : rotas) {
			codigos.append(codigos.length() > 0 ? "," : "").append(r.getCodrota());
		}
		return codigos.toString();
	}

	/**
	 * Asks for a password only when config holds a non-empty senhaConfig; otherwise TelaConfig
	 * opens directly.
	 */
	private void abrirConfiguracao() {
		String senhaConfig = config.getSenhaConfig();
		if (senhaConfig != null && !senhaConfig.equals("")) {
			JPasswordField password = new JPasswordField(10);
			JPanel entUsuario = new JPanel();
			entUsuario.add(new JLabel("Senha:"));
			entUsuario.add(password);
			// This is a message dialog rather than a confirm dialog, so closing it still goes on
			// to compare whatever was typed.
			JOptionPane.showMessageDialog(this, entUsuario, "Acesso restrito", JOptionPane.PLAIN_MESSAGE);
			// Any mismatch, including an empty entry, shows the error and returns without opening
			// TelaConfig.
			if (!senhaConfig.equals(new String(password.getPassword()))) {
				JOptionPane.showMessageDialog(this, "Senha Inv\u00E1lida", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		new TelaConfig().setVisible(true);
	}

	private void exportar() {
		List<Vendedor> vendedores = listVendedores.getSelectedValuesList();
		// At least one seller must be selected; otherwise the export stops with a message before
		// touching the database.
		if (vendedores.isEmpty()) {
			JOptionPane.showMessageDialog(this, "Marque ao menos um vendedor");
			return;
		}
		try {
			String filial = tfFilial.getText();
			// The filial text is saved before the database steps, so it is kept even if a later
			// step fails.
			telaConfigControl.gravaFiliais(filial);
			// CriaBanco runs first, then the general data is read once, then getDados runs once
			// for each seller in list order.
			new CriaBanco();
			BuscaDadosDAO dao = new BuscaDadosDAO();
			ObjetoDados geral = dao.getDados2(filial, config.getDiasInativo());
			StringBuilder resumo = new StringBuilder("Exporta\u00E7\u00E3o conclu\u00EDda\n");
			for (Vendedor v : vendedores) {
				ObjetoDados dados = dao.getDados(filial, v.getCodvend(), config.getDiasInativo());
				// A seller with no products of its own reports the general product count, so 0 of
				// its own and 150 general gives 150.
				int produtos = dados.getListaProdutos().isEmpty() ? geral.getListaProdutos().size()
						: dados.getListaProdutos().size();
				resumo.append(v.getNome()).append(": ").append(dados.getListaClientes().size())
						.append(" clientes, ").append(produtos).append(" produtos\n");
			}
			JOptionPane.showMessageDialog(this, resumo.toString());
		} catch (Exception e) {
			Utils.messageException(e, "EXPORTAR");
		}
	}
}
