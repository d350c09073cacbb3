/*
 * A Swing window for editing the export configuration held in Tela.config, which it saves back
 * through Tela.telaConfigControl. The constructor reads the electronic-manifest flag. init then
 * builds the Configurações, Parâmetros and Banco tabs, and Banco is added only when that flag is
 * "S". popularTela fills the three combos and copies the stored values into the widgets. Every
 * Gravar button calls salvar, which reloads the configuration, checks the starred fields, copies
 * each widget back into Tela.config, saves it, updates the main window's route and collection
 * controls and closes the frame. Several radio buttons are created in createAbaConfiguracoes but
 * placed in createAbaParametro, so the tab builders must run in that order.
 */
package br.com.welvozo;

import br.com.lansato.Cobranca;
import br.com.lansato.CxBanco;
import br.com.lansato.PlanoPagto;
import br.com.beldelix.MaxlenghtText;
import br.com.beldelix.Utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Raw JComboBox and DefaultComboBoxModel types are used throughout, so rawtypes and unchecked
 * warnings are silenced for the whole frame.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class TelaConfig extends JFrame {

	// One panel per tab. contentBanco is always built and filled, but init adds it to the tabs
	// only when the manifest flag is "S".
	private JPanel contentPane, contentParametro, contentBanco;
	private JTextField tfHostFTP, tfUser;
	private JPasswordField tfPassword;
	private JTextField tfServer;
	
	// One ButtonGroup per multiple-choice setting. salvar reads each group's selected action
	// command. Every group gets a pre-selected button when it is built, and a ButtonGroup cannot
	// be cleared by clicking, so getSelection returns a button whenever salvar runs.
	private ButtonGroup groupPrecificacao, groupAplicDesc, groupEstFilial, groupCodFilial, groupCodPrinc, groupAtEstoque, groupVendCliBloq, 
	groupUsaConversaoEmb, groupPermiteAlterarFator, groupPermiteBaixarDesd, groupPermiteVenderSemEstoque,
	groupUsaGPS, groupUsaCheckin, groupEstoqueUnificado, groupApresentaSTFV, groupEnviaXMLEmail
	,groupApresentaMoraJuros;
	
	// Strings carried between Tela.config and the radio groups. popularTela fills most of them
	// from the stored record and switches on them, and salvar overwrites them from the groups
	// before writing. Most values are "S"/"N". Discount, branch stock and CodPrinc use
	// "Sim"/"Nao", the CodFilial setting uses "Produto"/"Estoque", and pricing uses "N", "E" or
	// "ER".
	private String radioPrecificacao, radioDesc, radioEst, radioCodFilial, radioCodPrinc, radioAutEstoque, radioVendCliBloq, radioUsaConversaoEmb,radioPermiteAlterarFator,
	radioUsaGPS, radioEstoqueUnificado,radioUsaChekin,radioApresentaSTFV, radioEnviaXMLEmail, radioPermiteBaixarDesd, radioPermiteVenderSemEstoque, radioApresentaJurosMora;
	
	// Days the exported data stays valid. It defaults to 30 and is parsed with Integer.parseInt
	// when saving.
	private JTextField tfDiasExportaxao;
	
	// Several of these buttons are created on the Configurações tab but placed on the Parâmetros
	// tab.
	private JRadioButton rdbtNormal, rdbtnEmbalagem, rdbtnEmbalagemRegio, rdbtDescSim, rdbtDescNao, rdbtEstSim, rdbtEstNao,
	rdbtnProduto, rdbtnEstoque, rdprincSim, rdprincNao, rdAtEstoqueSim, rdAtEstoqueNao, rdVendCliBloqSim, rdVendCliBloqNao,
	rdUsaConversaoEmbSim, rdUsaConversaoEmbNao;
	
	// Negative-stock and internal-export checkboxes. The first is stored as "Sim"/"Nao", the
	// second as "S"/"N".
	private JCheckBox chckbxEstoqueNegativo,chckbxExportaoFvInterna;
	
	// Created at field initialisation because createAbaParametro positions them before popularTela
	// gives them models.
	private JComboBox comboCobranca = new JComboBox();
	private JComboBox comboPlanoPgto = new JComboBox();
	
	// Text fields that salvar parses as numbers: limit, minimum order, minutes, days and backup
	// time. Non-numeric text makes the save fail in the outer catch.
	private JTextField tfDiasInativo,txtLimite,txtVlMinPed,txtCaminho,txEmail,tfEstoqueAutMinutos,tfTempoBackup,tfProdEntrada;
	private JPasswordField txSenhaEmail,tfsenhaacesso;
	private JTextField txPorta;
	private JTextField tfPortaHost,tfTipoVenda;
	private JPasswordField tfsenhaconfig;
	
	private JTabbedPane aba;
	
	private JCheckBox chkFilialRetira,usaFrabricanteVendedor,alterarPrecDescQtd,chMeta;
	
	private JButton btnCobrancas;
	private JButton btnGravar_1;
	
	// Static, so it can be reached without an instance of this frame. It points at the text field
	// of the most recently built frame. popularTela loads it from config cobrancas and salvar
	// writes it back.
	public static JTextField txtCobrancas;
	
	private JRadioButton rdPermiteBaixarDesdNao;
	private JRadioButton rdPermiteBaixarDesdSim;
	private JCheckBox permiteVenderClienteSemLimite;
	private JTextField nomeRelatorio;
	private JCheckBox chckbxReprocessaValor;
	private JRadioButton rdPermiteVenderSEstoqueSim;
	private JRadioButton rdPermiteVenderSEstoqueNao;
	// Created in createAbaParametro and laid out in init, together with btnGravar_1.
	private Box paramBox;
	private JRadioButton rdPermiteAlterarFatorSim;
	private JRadioButton rdPermiteAlterarFatorNao;
	private JRadioButton rdUsaGPSSim;
	private JRadioButton rdUsaGPSNao;
	private JRadioButton rdEstoqueUnificadoSim;
	private JRadioButton rdEstoqueUnificadoNao;
	private JRadioButton rdFazCheckinSim;
	private JRadioButton rdFazCheckinNao;
	private JRadioButton rdApresentaSTFVSim;
	private JRadioButton rdApresentaSTFVNao;
	private JRadioButton rdEnviaEmailSim;
	private JRadioButton rdEnviaEmailNao;
	private JLabel label;
	private JLabel label_3;
	private JLabel label_4;
	// Holds CxBanco items. salvar casts the selected item to CxBanco and stores its code as the
	// default bank.
	private JComboBox comboBanco;
	private JLabel lblAceite;
	private JTextField txtAceite;
	private JTextField txtEspecie;
	private JTextField txtCip;
	private JTextArea txtInstrucoesCedente;
	private JRadioButton rdNaoApresentaMoraJuro;
	private JRadioButton rdSimApresentaMoraJuro;
	private JLabel lblLocalDePagamento;
	private JTextArea txtLocalPagamento;

	// Read once in the constructor. Only the value "S" makes the Banco tab visible.
	private String usamanifestoeletronico;
	/**
	 * Create the frame.
	 */
	public TelaConfig() {
		// The flag is read before init because init decides from it whether to add the Banco tab.
		usamanifestoeletronico = Tela.telaConfigControl.retornarUsaManifestoEletronico();
		init();
		// Must follow init, because it writes into widgets and combos that only exist after the
		// tabs are built.
		popularTela();
	}
	
	// Builds all three tabs, attaches them to a tabbed pane and lays out the Parameters tab around
	// the box and button created by createAbaParametro.
	public void init(){
		aba = new JTabbedPane();
		setTitle("CEFAS - Configura\u00E7\u00E3o de Exporta\u00E7\u00E3o");
		setIconImage(Toolkit.getDefaultToolkit().getImage(TelaConfig.class.getResource("/files/config.png")));

		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// setLocationRelativeTo(null) centres the window using the 518x662 size just set, so the
		// 100,100 origin is replaced.
		setBounds(100, 100, 518, 662);
		setLocationRelativeTo(null);
		
		// Order matters. createAbaParametro places radio buttons that createAbaConfiguracoes
		// creates, so swapping these calls would add null components.
		createAbaConfiguracoes();
		createAbaParametro();
		createAbaBanco();
		aba.addTab("Configura\u00E7\u00F5es", contentPane);
		aba.addTab("Par\u00E2metros", contentParametro);
		// A null flag counts as not "S". The Banco widgets are still built, and their values are
		// still loaded and saved.
		if (usamanifestoeletronico != null && usamanifestoeletronico.equals("S")) {
		aba.addTab("Banco", contentBanco);
		}
		
		// The Parameters layout is built here, not in createAbaParametro, and it needs btnGravar_1
		// and paramBox, which exist only after that method runs.
		GroupLayout gl_contentParametro = new GroupLayout(contentParametro);
		gl_contentParametro.setHorizontalGroup(
			gl_contentParametro.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, gl_contentParametro.createSequentialGroup()
					.addContainerGap(212, Short.MAX_VALUE)
					.addComponent(btnGravar_1)
					.addGap(186))
				.addGroup(gl_contentParametro.createSequentialGroup()
					.addContainerGap()
					.addComponent(paramBox, GroupLayout.PREFERRED_SIZE, 472, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		gl_contentParametro.setVerticalGroup(
			gl_contentParametro.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, gl_contentParametro.createSequentialGroup()
					.addContainerGap()
					.addComponent(paramBox, GroupLayout.DEFAULT_SIZE, 505, Short.MAX_VALUE)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(btnGravar_1))
		);
		

		contentParametro.setLayout(gl_contentParametro);
		// The tabbed pane becomes the frame's content pane. The field named contentPane is only
		// the first tab's panel, not the frame's content pane.
		setContentPane(aba);


	}
	
	// Builds the Configurações tab in three titled boxes: FTP, Host Servidor and Configurações. It
	// also creates the discount, branch stock and CodFilial radio buttons that the Parameters tab
	// positions later.
	public void createAbaConfiguracoes(){
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		
		Box verticalBoxFTP = Box.createVerticalBox();
		verticalBoxFTP.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "FTP", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));

		Box verticalBoxServer = Box.createVerticalBox();
		verticalBoxServer.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Host Servidor", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));

		Box verticalBoxConfig = Box.createVerticalBox();
		verticalBoxConfig.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Configura\u00E7\u00F5es", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));

		JPanel panel = new JPanel();
		verticalBoxConfig.add(panel);

		JLabel lblPrecificao = new JLabel("Precifica\u00E7\u00E3o:");

		// These action commands ("N", "E", "ER") are what salvar stores as the pricing mode and
		// what popularTela's later pricing block matches.
		rdbtNormal = new JRadioButton("Normal");
		rdbtNormal.setSelected(true);
		rdbtNormal.setMnemonic(KeyEvent.VK_N);
		rdbtNormal.setActionCommand("N");

		rdbtnEmbalagem = new JRadioButton("Embalagem");
		// Hidden but still in the pricing group, so a stored "E" selects a button the user cannot
		// see.
		rdbtnEmbalagem.setVisible(false);
		rdbtnEmbalagem.setMnemonic(KeyEvent.VK_E);
		rdbtnEmbalagem.setActionCommand("E");

		rdbtnEmbalagemRegio = new JRadioButton("Emb. Regi\u00E3o");
		rdbtnEmbalagemRegio.setMnemonic(KeyEvent.VK_R);
		rdbtnEmbalagemRegio.setActionCommand("ER");

		// The discount and branch stock buttons use "Sim"/"Nao" commands. salvar turns them into
		// "S"/"N" before storing.
		rdbtDescSim = new JRadioButton("Sim");
		rdbtDescSim.setSelected(true);
		rdbtDescSim.setActionCommand("Sim");

		rdbtDescNao = new JRadioButton("N\u00E3o");
		rdbtDescNao.setActionCommand("Nao");

		rdbtEstSim = new JRadioButton("Sim");
		rdbtEstSim.setActionCommand("Sim");

		rdbtEstNao = new JRadioButton("N\u00E3o");
		rdbtEstNao.setSelected(true);
		rdbtEstNao.setActionCommand("Nao");		

		// The CodFilial choice is stored as the literal text "Produto" or "Estoque".
		rdbtnProduto = new JRadioButton("Produto");
		rdbtnProduto.setActionCommand("Produto");

		rdbtnEstoque = new JRadioButton("Estoque");
		rdbtnEstoque.setSelected(true);
		rdbtnEstoque.setActionCommand("Estoque");

		rdUsaConversaoEmbNao = new JRadioButton("N\u00E3o");
		rdUsaConversaoEmbNao.setActionCommand("N");

		rdUsaConversaoEmbSim = new JRadioButton("Sim");
		rdUsaConversaoEmbSim.setActionCommand("S");
		
		// Normal starts selected, so the pricing group always has a selection.
		groupPrecificacao = new ButtonGroup();
		groupPrecificacao.add(rdbtNormal);
		groupPrecificacao.add(rdbtnEmbalagem);
		groupPrecificacao.add(rdbtnEmbalagemRegio);
		
		groupAplicDesc = new ButtonGroup();
		groupAplicDesc.add(rdbtDescSim);
		groupAplicDesc.add(rdbtDescNao);
		
		groupEstFilial = new ButtonGroup();
		groupEstFilial.add(rdbtEstSim);
		groupEstFilial.add(rdbtEstNao);
		
		groupCodFilial = new ButtonGroup();
		groupCodFilial.add(rdbtnProduto);
		groupCodFilial.add(rdbtnEstoque);
		
		groupUsaConversaoEmb = new ButtonGroup();
		groupUsaConversaoEmb.add(rdUsaConversaoEmbSim);
		groupUsaConversaoEmb.add(rdUsaConversaoEmbNao);
		
		groupPermiteAlterarFator = new ButtonGroup();
		groupPermiteAlterarFator.add(rdPermiteAlterarFatorSim);
		groupPermiteAlterarFator.add(rdPermiteAlterarFatorNao);
		
		groupPermiteBaixarDesd = new ButtonGroup();
		groupPermiteBaixarDesd.add(rdPermiteBaixarDesdNao);
		groupPermiteBaixarDesd.add(rdPermiteBaixarDesdSim);
		
		// Created empty here. Its Sim/Não buttons are created and added in createAbaParametro.
		groupPermiteVenderSemEstoque = new ButtonGroup();
		
		chckbxEstoqueNegativo = new JCheckBox("Enviar Produtos com Estoque Negativo");
		
		// Default of 30 days. popularTela replaces it when a saved configuration exists.
		tfDiasExportaxao = new JTextField();
		tfDiasExportaxao.setText("30");
		tfDiasExportaxao.setColumns(10);

		JLabel lblNewLabel = new JLabel("Qtde. de dias v\u00E1lidos dos dados exportados");

		// Default of 31 days before a customer counts as inactive, also replaced by the stored
		// value.
		tfDiasInativo = new JTextField();
		tfDiasInativo.setText("31");
		tfDiasInativo.setColumns(10);

		JLabel lblDiasParaCliente = new JLabel("Dias para Cliente ser considerado Inativo");
		
		chckbxExportaoFvInterna = new JCheckBox("Exporta\u00E7\u00E3o FV interna");
		
		// Default export path, replaced by the stored path when the record has a non-zero id.
		txtCaminho = new JTextField();
		txtCaminho.setText("C:/Android/cefas_android/");
		txtCaminho.setColumns(10);
		
		// GroupLayout for the first inner panel: the pricing row, the two checkboxes, and the two
		// day fields with their labels.
		GroupLayout gl_panel = new GroupLayout(panel);
		gl_panel.setHorizontalGroup(
			gl_panel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel.createSequentialGroup()
					.addGroup(gl_panel.createParallelGroup(Alignment.LEADING, false)
						.addGroup(gl_panel.createSequentialGroup()
							.addGroup(gl_panel.createParallelGroup(Alignment.TRAILING, false)
								.addGroup(gl_panel.createSequentialGroup()
									.addComponent(lblPrecificao)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(rdbtNormal)
									.addPreferredGap(ComponentPlacement.UNRELATED)
									.addComponent(rdbtnEmbalagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addComponent(chckbxEstoqueNegativo, Alignment.LEADING))
							.addPreferredGap(ComponentPlacement.RELATED)
							.addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
								.addComponent(chckbxExportaoFvInterna)
								.addComponent(rdbtnEmbalagemRegio, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)))
						.addGroup(gl_panel.createSequentialGroup()
							.addGroup(gl_panel.createParallelGroup(Alignment.LEADING, false)
								.addComponent(tfDiasExportaxao, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
								.addComponent(tfDiasInativo, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE))
							.addPreferredGap(ComponentPlacement.RELATED)
							.addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
								.addComponent(lblNewLabel)
								.addComponent(lblDiasParaCliente))))
					.addGap(73))
		);
		gl_panel.setVerticalGroup(
			gl_panel.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel.createSequentialGroup()
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblPrecificao)
						.addComponent(rdbtnEmbalagem)
						.addComponent(rdbtNormal)
						.addComponent(rdbtnEmbalagemRegio))
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(chckbxEstoqueNegativo)
						.addComponent(chckbxExportaoFvInterna))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(tfDiasExportaxao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(lblNewLabel))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_panel.createParallelGroup(Alignment.BASELINE)
						.addComponent(tfDiasInativo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(lblDiasParaCliente, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addContainerGap())
		);
		panel.setLayout(gl_panel);

		// First of three Gravar buttons. All of them call the same salvar, so any tab saves every
		// tab's values.
		JButton btnGravar = new JButton("Gravar");
		btnGravar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				salvar();
			}

		});

		btnGravar.setIcon(new ImageIcon(TelaConfig.class.getResource("/files/save.png")));
		// Stacks the FTP, server and configuration boxes with the Gravar button centred below
		// them.
		GroupLayout gl_contentPane = new GroupLayout(contentPane);
		gl_contentPane.setHorizontalGroup(
			gl_contentPane.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPane.createSequentialGroup()
					.addContainerGap()
					.addComponent(verticalBoxServer, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
					.addContainerGap())
				.addGroup(gl_contentPane.createSequentialGroup()
					.addContainerGap()
					.addComponent(verticalBoxFTP, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
					.addContainerGap())
				.addGroup(gl_contentPane.createSequentialGroup()
					.addGap(199)
					.addComponent(btnGravar, GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE)
					.addGap(204))
				.addGroup(gl_contentPane.createSequentialGroup()
					.addContainerGap()
					.addComponent(verticalBoxConfig, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
					.addContainerGap())
		);
		gl_contentPane.setVerticalGroup(
			gl_contentPane.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_contentPane.createSequentialGroup()
					.addContainerGap()
					.addComponent(verticalBoxFTP, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
					.addGap(15)
					.addComponent(verticalBoxServer, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
					.addGap(18)
					.addComponent(verticalBoxConfig, GroupLayout.DEFAULT_SIZE, 343, Short.MAX_VALUE)
					.addGap(18)
					.addComponent(btnGravar)
					.addContainerGap())
		);

		// Second inner panel of the configuration box. It holds the path, the config password, the
		// access password, email credentials, tipo venda and cobranças.
		JPanel panel_1 = new JPanel();
		verticalBoxConfig.add(panel_1);

		JLabel lblSenhaDeAcesso = new JLabel("Senha Acesso da Aplica\u00E7\u00E3o*");

		JLabel lblCaminhoParaExportao = new JLabel("Caminho");

		JLabel lblEmail = new JLabel("Email");
		
		txEmail = new JTextField();
		txEmail.setColumns(10);
		
		JLabel lblSenha_1 = new JLabel("Senha");
		
		txSenhaEmail = new JPasswordField();
		
		tfsenhaacesso = new JPasswordField();
		
		// Starts disabled and read-only, and only Confirmação unlocks it. Because
		// validarCamposObrig rejects an empty tipo venda, a save with no stored value passes only
		// after unlocking it with the Tipo Venda* button.
		tfTipoVenda = new JTextField();
		tfTipoVenda.setEditable(false);
		tfTipoVenda.setEnabled(false);
		tfTipoVenda.setColumns(10);
		
		// The asterisk marks tipo venda as required. This button opens the password prompt that
		// unlocks the field.
		JButton btAlterTpVenda = new JButton("Tipo Venda*");
		btAlterTpVenda.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Confirmação();
			}
		});
		
		JLabel lblNewLabel_1 = new JLabel("Senha Tela Config");
		
		tfsenhaconfig = new JPasswordField();
		
		JLabel lblCobrancas = new JLabel("Cobran\u00E7as:");
		
		btnCobrancas = new JButton("");
		// Opens DialogCobrancas. This frame reads the collection list only from txtCobrancas.
		btnCobrancas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				new DialogCobrancas().setVisible(true);
			}
		});
		btnCobrancas.setIcon(new ImageIcon(TelaConfig.class.getResource("/files/list.png")));
		
		// Read-only in the UI. Its text comes from config cobrancas and is written back unchanged
		// by salvar unless it is set from outside this class.
		txtCobrancas = new JTextField();
		txtCobrancas.setEditable(false);
		txtCobrancas.setColumns(10);
		
		// The field's default document is replaced with a MaxlenghtText built with 10, and the
		// report name is saved as typed.
		nomeRelatorio = new JTextField();
		nomeRelatorio.setColumns(10);
		nomeRelatorio.setDocument(new MaxlenghtText(10));
		
		JLabel nomeRelatorioTxt = new JLabel("Nome no Relat\u00F3rio de Venda");
		
		// Lays out path and config password on one row, access password and email beside the tipo
		// venda column, then cobranças and the report name.
		GroupLayout gl_panel_1 = new GroupLayout(panel_1);
		gl_panel_1.setHorizontalGroup(
			gl_panel_1.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel_1.createSequentialGroup()
					.addContainerGap()
					.addGroup(gl_panel_1.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panel_1.createSequentialGroup()
							.addComponent(lblCaminhoParaExportao)
							.addPreferredGap(ComponentPlacement.UNRELATED)
							.addComponent(txtCaminho, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(lblNewLabel_1)
							.addPreferredGap(ComponentPlacement.UNRELATED)
							.addComponent(tfsenhaconfig, GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE))
						.addGroup(gl_panel_1.createSequentialGroup()
							.addGroup(gl_panel_1.createParallelGroup(Alignment.LEADING)
								.addGroup(gl_panel_1.createSequentialGroup()
									.addComponent(lblSenhaDeAcesso)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(tfsenhaacesso, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE))
								.addGroup(gl_panel_1.createSequentialGroup()
									.addComponent(lblEmail)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(txEmail, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(lblSenha_1)
									.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.addComponent(txSenhaEmail, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)))
							.addGap(18)
							.addGroup(gl_panel_1.createParallelGroup(Alignment.LEADING, false)
								.addComponent(btAlterTpVenda, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(tfTipoVenda)
								))
						.addGroup(gl_panel_1.createSequentialGroup()
							.addComponent(lblCobrancas)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(txtCobrancas, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
							.addGap(10)
							.addComponent(btnCobrancas, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
							.addGap(32)
							.addGroup(gl_panel_1.createParallelGroup(Alignment.LEADING)
								.addComponent(nomeRelatorioTxt)
								.addComponent(nomeRelatorio, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
							)
							)
						)
					.addGap(0))
		);
		gl_panel_1.setVerticalGroup(
			gl_panel_1.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panel_1.createSequentialGroup()
					.addGroup(gl_panel_1.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panel_1.createSequentialGroup()
							.addGroup(gl_panel_1.createParallelGroup(Alignment.LEADING)
								.addComponent(lblCaminhoParaExportao)
								.addGroup(gl_panel_1.createParallelGroup(Alignment.BASELINE)
									.addComponent(txtCaminho, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addComponent(lblNewLabel_1)
									.addComponent(tfsenhaconfig, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
							.addPreferredGap(ComponentPlacement.RELATED)
							.addGroup(gl_panel_1.createParallelGroup(Alignment.BASELINE)
								.addComponent(lblSenhaDeAcesso)
								.addComponent(tfsenhaacesso, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
								.addComponent(tfTipoVenda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								)
							.addPreferredGap(ComponentPlacement.UNRELATED)
							.addGroup(gl_panel_1.createParallelGroup(Alignment.BASELINE)
								.addComponent(lblEmail)
								.addComponent(txEmail, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(lblSenha_1)
								.addComponent(txSenhaEmail, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(btAlterTpVenda))
							.addGap(18)
							.addGroup(gl_panel_1.createParallelGroup(Alignment.TRAILING)
								.addComponent(btnCobrancas)
								.addGroup(gl_panel_1.createParallelGroup(Alignment.BASELINE)
									.addComponent(lblCobrancas)
									.addComponent(txtCobrancas, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addComponent(nomeRelatorio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							)
						.addGroup(gl_panel_1.createSequentialGroup()
							.addGap(91)
						.addComponent(nomeRelatorioTxt)))
					.addContainerGap(79, Short.MAX_VALUE))
		);
		panel_1.setLayout(gl_panel_1);

		// Host server box. Host and port are both required by validarCamposObrig.
		JPanel panelServer = new JPanel();
		verticalBoxServer.add(panelServer);

		JLabel lblHost = new JLabel("Host*:");

		tfServer = new JTextField();
		tfServer.setToolTipText("");
		tfServer.setColumns(10);

		JLabel lblPorta_1 = new JLabel("Porta*:");

		// Parsed with Long.valueOf in salvar, so it must hold only digits, for example "8080".
		tfPortaHost = new JTextField();
		tfPortaHost.setColumns(10);

		GroupLayout gl_panelServer = new GroupLayout(panelServer);
		gl_panelServer.setHorizontalGroup(
			gl_panelServer.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panelServer.createSequentialGroup()
					.addComponent(lblHost)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(tfServer, GroupLayout.PREFERRED_SIZE, 265, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(lblPorta_1)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(tfPortaHost, GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE)
					.addContainerGap())
		);
		gl_panelServer.setVerticalGroup(
			gl_panelServer.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panelServer.createSequentialGroup()
					.addGroup(gl_panelServer.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblHost)
						.addComponent(tfServer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(lblPorta_1)
						.addComponent(tfPortaHost, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addContainerGap(13, Short.MAX_VALUE))
		);
		panelServer.setLayout(gl_panelServer);

		// FTP box. Host, user and password are required, the port is not.
		JPanel panelFTP = new JPanel();
		verticalBoxFTP.add(panelFTP);

		JLabel lblHostFtp = new JLabel("Host FTP*:");

		tfHostFTP = new JTextField();
		tfHostFTP.setColumns(10);

		JLabel lblUsurio = new JLabel("Usu\u00E1rio*:");

		tfUser = new JTextField();
		tfUser.setColumns(10);

		JLabel lblSenha = new JLabel("Senha*:");

		tfPassword = new JPasswordField();

		JLabel lblPorta = new JLabel("Porta:");

		// validarCamposObrig does not check this field, but salvar parses it with Integer.valueOf.
		// An empty or non-numeric port throws, and the outer catch in salvar shows the exception.
		txPorta = new JTextField();
		txPorta.setColumns(10);
		GroupLayout gl_panelFTP = new GroupLayout(panelFTP);
		gl_panelFTP.setHorizontalGroup(
			gl_panelFTP.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panelFTP.createSequentialGroup()
					.addGroup(gl_panelFTP.createParallelGroup(Alignment.LEADING)
						.addGroup(gl_panelFTP.createSequentialGroup()
							.addComponent(lblHostFtp)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(tfHostFTP, GroupLayout.PREFERRED_SIZE, 251, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(lblPorta)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(txPorta, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE))
						.addGroup(gl_panelFTP.createSequentialGroup()
							.addComponent(lblUsurio)
							.addGap(18)
							.addComponent(tfUser, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(lblSenha)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(tfPassword, GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)))
					.addContainerGap())
		);
		gl_panelFTP.setVerticalGroup(
			gl_panelFTP.createParallelGroup(Alignment.LEADING)
				.addGroup(gl_panelFTP.createSequentialGroup()
					.addGroup(gl_panelFTP.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblHostFtp)
						.addComponent(tfHostFTP, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(lblPorta)
						.addComponent(txPorta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(gl_panelFTP.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblUsurio)
						.addComponent(lblSenha)
						.addComponent(tfPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(tfUser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addContainerGap(16, Short.MAX_VALUE))
		);
		panelFTP.setLayout(gl_panelFTP);
		// The outer GroupLayout is attached last, after all the boxes it references have their
		// inner panels.
		contentPane.setLayout(gl_contentPane);
		
	}
	
	// Builds the Parâmetros tab on a null-layout panel, so every child carries explicit bounds. It
	// reuses radio buttons from createAbaConfiguracoes and creates the remaining groups. Two
	// change listeners at the end tie the factor and check-in buttons to the Fator Master and GPS
	// choices.
	public void createAbaParametro(){
		contentParametro = new JPanel();
		contentParametro.setBorder(new EmptyBorder(5, 5, 5, 5));
		
		// Kept as a field because init places it in the Parameters layout. Like the other Gravar
		// buttons, it calls salvar.
		btnGravar_1 = new JButton("Gravar");
		btnGravar_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				salvar();
			}
		});
		btnGravar_1.setIcon(new ImageIcon(TelaConfig.class.getResource("/files/save.png")));
		
		paramBox = Box.createVerticalBox();
		paramBox.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Par\u00E2metros", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));

		JPanel panel_2 = new JPanel();
		paramBox.add(panel_2);
		// With a null layout, components show only where their setBounds puts them, and a
		// component with no bounds has zero size.
		panel_2.setLayout(null);

		Box verticalBox = Box.createVerticalBox();
		verticalBox.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Aplica Desconto", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox.setBounds(0, 0, 117, 41);
		panel_2.add(verticalBox);

		JPanel panel_3 = new JPanel();
		panel_3.setLayout(null);
		verticalBox.add(panel_3);

		// These buttons come from createAbaConfiguracoes, which must already have run. The
		// negative y shifts them up inside the 41-pixel titled box.
		rdbtDescSim.setBounds(4, -4, 48, 23);
		panel_3.add(rdbtDescSim);

		rdbtDescNao.setBounds(50, -4, 57, 23);
		panel_3.add(rdbtDescNao);

		Box verticalBox_1 = Box.createVerticalBox();
		verticalBox_1.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Estoque Filial", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_1.setBounds(0, 45, 117, 41);
		panel_2.add(verticalBox_1);

		JPanel panel_4 = new JPanel();
		panel_4.setLayout(null);
		verticalBox_1.add(panel_4);

		rdbtEstSim.setBounds(4, -4, 48, 23);
		panel_4.add(rdbtEstSim);

		rdbtEstNao.setBounds(50, -4, 57, 23);
		panel_4.add(rdbtEstNao);

		// The combos' items arrive later in popularTela. Only their position is set here.
		comboCobranca.setBounds(123, 19, 149, 20);
		panel_2.add(comboCobranca);

		comboPlanoPgto.setBounds(124, 63, 149, 20);
		panel_2.add(comboPlanoPgto);

		JLabel lblCobrancaPadrao = new JLabel("Cobran\u00E7a Padr\u00E3o");
		lblCobrancaPadrao.setBounds(123, 5, 149, 14);
		panel_2.add(lblCobrancaPadrao);

		JLabel lblPlanoPagamento = new JLabel("Plano Pagamento");
		lblPlanoPagamento.setBounds(125, 48, 149, 14);
		panel_2.add(lblPlanoPagamento);

		// The default credit limit. salvar reads an empty field as 0.0 and parses anything else
		// with Double.valueOf, so "1500.50" works but "1500,50" throws.
		txtLimite = new JTextField();
		txtLimite.setBounds(298, 19, 106, 20);
		panel_2.add(txtLimite);
		txtLimite.setColumns(10);

		// Minimum order value, handled the same way as the limit: empty becomes 0.0 and a decimal
		// point is required.
		txtVlMinPed = new JTextField();
		txtVlMinPed.setBounds(298, 63, 106, 20);
		panel_2.add(txtVlMinPed);
		txtVlMinPed.setColumns(10);

		JLabel lblLimitePadro = new JLabel("Limite Padr\u00E3o");
		lblLimitePadro.setBounds(298, 5, 106, 14);
		panel_2.add(lblLimitePadro);

		JLabel lblVlMinimoPedido = new JLabel("Vl. Minimo Pedido");
		lblVlMinimoPedido.setBounds(297, 48, 107, 14);
		panel_2.add(lblVlMinimoPedido);


		// panel_5 keeps JPanel's default flow layout, so its label and two CodFilial buttons line
		// up by themselves inside the given bounds.
		JPanel panel_5 = new JPanel();
		panel_5.setBounds(123, 94, 267, 31);
		panel_2.add(panel_5);

		JLabel lblCodfilial = new JLabel("CodFilial:");
		panel_5.add(lblCodfilial);

		panel_5.add(rdbtnProduto);

		panel_5.add(rdbtnEstoque);

		// Created here but filled only after the hidden CodProdPrinc box builds its buttons
		// further down.
		groupCodPrinc = new ButtonGroup();


		Box verticalBox_3 = Box.createVerticalBox();
		verticalBox_3.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Atual. Estoque ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_3.setBounds(0, 97, 117, 41);
		panel_2.add(verticalBox_3);

		JPanel panel_7 = new JPanel();
		panel_7.setLayout(null);
		verticalBox_3.add(panel_7);

		// Stock update Sim/Não with "S"/"N" commands and Não pre-selected.
		rdAtEstoqueSim = new JRadioButton("Sim");
		rdAtEstoqueSim.setActionCommand("S");
		rdAtEstoqueSim.setBounds(4, -4, 48, 23);
		panel_7.add(rdAtEstoqueSim);

		rdAtEstoqueNao = new JRadioButton("N\u00E3o");
		rdAtEstoqueNao.setSelected(true);
		rdAtEstoqueNao.setActionCommand("N");
		rdAtEstoqueNao.setBounds(50, -4, 57, 23);
		panel_7.add(rdAtEstoqueNao);

		groupAtEstoque = new ButtonGroup();
		groupAtEstoque.add(rdAtEstoqueSim);
		groupAtEstoque.add(rdAtEstoqueNao);

		Box verticalBox_4 = Box.createVerticalBox();
		verticalBox_4.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_4.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Vd. Cliente Bloq. ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_4.setBounds(0, 149, 117, 41);
		panel_2.add(verticalBox_4);

		JPanel panel_8 = new JPanel();
		panel_8.setLayout(null);
		verticalBox_4.add(panel_8);

		// Selling to blocked customers, "S"/"N", defaulting to Não.
		rdVendCliBloqSim = new JRadioButton("Sim");
		rdVendCliBloqSim.setActionCommand("S");
		rdVendCliBloqSim.setBounds(4, -4, 48, 23);
		panel_8.add(rdVendCliBloqSim);

		rdVendCliBloqNao = new JRadioButton("N\u00E3o");
		rdVendCliBloqNao.setSelected(true);
		rdVendCliBloqNao.setActionCommand("N");
		rdVendCliBloqNao.setBounds(50, -4, 57, 23);
		panel_8.add(rdVendCliBloqNao);

		groupVendCliBloq = new ButtonGroup();
		groupVendCliBloq.add(rdVendCliBloqSim);
		groupVendCliBloq.add(rdVendCliBloqNao);



		Box verticalBox_5 = Box.createVerticalBox();
		verticalBox_5.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_5.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Usa Fator Master ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_5.setBounds(0, 201, 117, 41);
		panel_2.add(verticalBox_5);

		JPanel panel_10 = new JPanel();
		panel_10.setLayout(null);
		verticalBox_5.add(panel_10);

		rdUsaConversaoEmbSim = new JRadioButton("Sim");
		rdUsaConversaoEmbSim.setActionCommand("S");
		rdUsaConversaoEmbSim.setBounds(4, -4, 48, 23);
		panel_10.add(rdUsaConversaoEmbSim);

		rdUsaConversaoEmbNao = new JRadioButton("N\u00E3o");
		rdUsaConversaoEmbNao.setSelected(true);
		rdUsaConversaoEmbNao.setActionCommand("N");
		rdUsaConversaoEmbNao.setBounds(50, -4, 57, 23);
		panel_10.add(rdUsaConversaoEmbNao);

		// salvar, popularTela and the Fator Master listener read this group and the two buttons
		// just created.
		groupUsaConversaoEmb = new ButtonGroup();
		groupUsaConversaoEmb.add(rdUsaConversaoEmbSim);
		groupUsaConversaoEmb.add(rdUsaConversaoEmbNao);

		JLabel lblTempoDeExportao = new JLabel("Tempo de Exp. Estoque Autom\u00E1tico");
		lblTempoDeExportao.setBounds(121, 136, 204, 14);
		panel_2.add(lblTempoDeExportao);

		// Minutes between automatic stock exports. The default is 60, and salvar parses it with
		// Integer.parseInt.
		tfEstoqueAutMinutos = new JTextField();
		tfEstoqueAutMinutos.setHorizontalAlignment(SwingConstants.CENTER);
		tfEstoqueAutMinutos.setText("60");
		tfEstoqueAutMinutos.setBounds(325, 133, 40, 20);
		panel_2.add(tfEstoqueAutMinutos);
		tfEstoqueAutMinutos.setColumns(10);

		JLabel lblMinutos = new JLabel("min");
		lblMinutos.setBounds(381, 136, 71, 14);
		panel_2.add(lblMinutos);

		JLabel lblTempoDeBackup = new JLabel("Tempo de Backup Autom\u00E1tico");
		lblTempoDeBackup.setBounds(123, 164, 204, 14);
		panel_2.add(lblTempoDeBackup);

		// Minutes between automatic backups, also 60 by default and parsed as an int.
		tfTempoBackup = new JTextField();
		tfTempoBackup.setText("60");
		tfTempoBackup.setHorizontalAlignment(SwingConstants.CENTER);
		tfTempoBackup.setColumns(10);
		tfTempoBackup.setBounds(325, 161, 40, 20);
		panel_2.add(tfTempoBackup);

		JLabel label_1 = new JLabel("min");
		label_1.setBounds(381, 161, 71, 14);
		panel_2.add(label_1);

		JLabel lblProdutosComData = new JLabel("Produtos com entrada a menos de");
		lblProdutosComData.setBounds(123, 192, 204, 14);
		panel_2.add(lblProdutosComData);

		// Day count for recently entered products, 5 by default and parsed as an int.
		tfProdEntrada = new JTextField();
		tfProdEntrada.setText("5");
		tfProdEntrada.setHorizontalAlignment(SwingConstants.CENTER);
		tfProdEntrada.setColumns(10);
		tfProdEntrada.setBounds(325, 189, 40, 20);
		panel_2.add(tfProdEntrada);

		JLabel lblDias = new JLabel("dias");
		lblDias.setBounds(381, 189, 71, 14);
		panel_2.add(lblDias);
		
		// Each checkbox here is saved as "S" when ticked and "N" otherwise.
		chkFilialRetira = new JCheckBox("Filial Retira");
		chkFilialRetira.setBounds(123, 223, 106, 23);
		panel_2.add(chkFilialRetira);
		
		chMeta = new JCheckBox("Metas Produto");
		chMeta.setBounds(259, 223, 131, 23);
		panel_2.add(chMeta);
		
		Box verticalBox_6 = Box.createVerticalBox();
		verticalBox_6.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_6.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Permite Baixar/Desd. ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_6.setBounds(0, 307, 139, 41);
		panel_2.add(verticalBox_6);
		
		JPanel panel = new JPanel();
		panel.setLayout(null);
		verticalBox_6.add(panel);
		
		// Settling/splitting permission. After a successful save, its stored "S" also shows the
		// route and collection controls on the main window.
		rdPermiteBaixarDesdSim = new JRadioButton("Sim");
		rdPermiteBaixarDesdSim.setActionCommand("S");
		rdPermiteBaixarDesdSim.setBounds(4, -4, 48, 23);
		panel.add(rdPermiteBaixarDesdSim);
		
		rdPermiteBaixarDesdNao = new JRadioButton("N\u00E3o");
		rdPermiteBaixarDesdNao.setSelected(true);
		rdPermiteBaixarDesdNao.setActionCommand("N");
		rdPermiteBaixarDesdNao.setBounds(50, -4, 57, 23);
		panel.add(rdPermiteBaixarDesdNao);
		
		groupPermiteBaixarDesd = new ButtonGroup();
		groupPermiteBaixarDesd.add(rdPermiteBaixarDesdNao);
		groupPermiteBaixarDesd.add(rdPermiteBaixarDesdSim);
		
		// Four more "S"/"N" checkboxes: maker-per-seller, quantity-discount price change, sale
		// without available balance and reprocessing value by plan.
		usaFrabricanteVendedor = new JCheckBox("Usa Fabricante X Vendedor");
		usaFrabricanteVendedor.setBounds(153, 255, 193, 20);
		panel_2.add(usaFrabricanteVendedor);
		
		alterarPrecDescQtd = new JCheckBox("Alterar Pre\u00E7o Desconto Quantidade");
		alterarPrecDescQtd.setBounds(153, 272, 250, 20);
		panel_2.add(alterarPrecDescQtd);
		
		permiteVenderClienteSemLimite = new JCheckBox("Vender Cliente s/ Saldo Dispon\u00EDvel");
		permiteVenderClienteSemLimite.setBounds(153, 295, 250, 14);
		panel_2.add(permiteVenderClienteSemLimite);
		
		chckbxReprocessaValor = new JCheckBox("Reprocessa Valor de acordo com Plano Pagto.");
		chckbxReprocessaValor.setBounds(153, 312, 299, 23);
		panel_2.add(chckbxReprocessaValor);
		
		Box verticalBox_7 = Box.createVerticalBox();
		verticalBox_7.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_7.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Vender S/ Estoque ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_7.setBounds(0, 358, 139, 41);
		panel_2.add(verticalBox_7);
		
		JPanel panel_1 = new JPanel();
		panel_1.setLayout(null);
		verticalBox_7.add(panel_1);
		
		// Selling without stock, "S"/"N". These buttons go into the group created empty in
		// createAbaConfiguracoes.
		rdPermiteVenderSEstoqueSim = new JRadioButton("Sim");
		rdPermiteVenderSEstoqueSim.setActionCommand("S");
		rdPermiteVenderSEstoqueSim.setBounds(4, -4, 48, 23);
		panel_1.add(rdPermiteVenderSEstoqueSim);
		
		rdPermiteVenderSEstoqueNao = new JRadioButton("N\u00E3o");
		rdPermiteVenderSEstoqueNao.setSelected(true);
		rdPermiteVenderSEstoqueNao.setActionCommand("N");
		rdPermiteVenderSEstoqueNao.setBounds(50, -4, 57, 23);
		panel_1.add(rdPermiteVenderSEstoqueNao);
		
		groupPermiteVenderSemEstoque.add(rdPermiteVenderSEstoqueSim);
		groupPermiteVenderSemEstoque.add(rdPermiteVenderSEstoqueNao);
		
		// This box is hidden, but its buttons still belong to groupCodPrinc. salvar therefore
		// keeps saving "Nao" by default, or whatever popularTela selected.
		Box verticalBox_2 = Box.createVerticalBox();
		verticalBox_2.setBounds(381, 233, 71, 20);
		panel_2.add(verticalBox_2);
		verticalBox_2.setVisible(false);
		verticalBox_2.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Usa CodProdPrinc", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));

		JPanel panel_6 = new JPanel();
		panel_6.setLayout(null);
		verticalBox_2.add(panel_6);

		rdprincSim = new JRadioButton("Sim");
		rdprincSim.setActionCommand("Sim");
		rdprincSim.setBounds(4, -4, 48, 23);
		panel_6.add(rdprincSim);

		rdprincNao = new JRadioButton("N\u00E3o");
		rdprincNao.setSelected(true);
		rdprincNao.setActionCommand("Nao");
		rdprincNao.setBounds(50, -4, 57, 23);
		panel_6.add(rdprincNao);

		groupCodPrinc.add(rdprincNao);
		groupCodPrinc.add(rdprincSim);
		
		// The enabled state of these buttons follows the Fator Master choice, through the listener
		// below and through popularTela.
		Box verticalBox_8 = Box.createVerticalBox();
		verticalBox_8.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_8.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Permite Alterar Fator ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_8.setBounds(0, 253, 139, 41);
		panel_2.add(verticalBox_8);
		
		JPanel panel_9 = new JPanel();
		panel_9.setLayout(null);
		verticalBox_8.add(panel_9);
		
		rdPermiteAlterarFatorSim = new JRadioButton("Sim");
		rdPermiteAlterarFatorSim.setActionCommand("S");
		rdPermiteAlterarFatorSim.setBounds(4, -4, 48, 23);
		panel_9.add(rdPermiteAlterarFatorSim);
		
		rdPermiteAlterarFatorNao = new JRadioButton("N\u00E3o");
		rdPermiteAlterarFatorNao.setSelected(true);
		rdPermiteAlterarFatorNao.setActionCommand("N");
		rdPermiteAlterarFatorNao.setBounds(50, -4, 57, 23);
		panel_9.add(rdPermiteAlterarFatorNao);
		
		groupPermiteAlterarFator = new ButtonGroup();
		groupPermiteAlterarFator.add(rdPermiteAlterarFatorSim);
		groupPermiteAlterarFator.add(rdPermiteAlterarFatorNao);
		
		// GPS on/off. Check-in is only usable while this is Sim.
		Box verticalBox_9 = Box.createVerticalBox();
		verticalBox_9.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_9.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Usa GPS ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_9.setBounds(0, 406, 139, 41);
		panel_2.add(verticalBox_9);
		
		JPanel panel_11 = new JPanel();
		panel_11.setLayout(null);
		verticalBox_9.add(panel_11);
		
		rdUsaGPSSim = new JRadioButton("Sim");
		rdUsaGPSSim.setActionCommand("S");
		rdUsaGPSSim.setBounds(4, -4, 48, 23);
		panel_11.add(rdUsaGPSSim);
		
		rdUsaGPSNao = new JRadioButton("N\u00E3o");
		rdUsaGPSNao.setSelected(true);
		rdUsaGPSNao.setActionCommand("N");
		rdUsaGPSNao.setBounds(50, -4, 57, 23);
		panel_11.add(rdUsaGPSNao);
		
		groupUsaGPS = new ButtonGroup();
		groupUsaGPS.add(rdUsaGPSSim);
		groupUsaGPS.add(rdUsaGPSNao);
		
		// Unified stock, "S"/"N", defaulting to Não.
		Box verticalBox_10 = Box.createVerticalBox();
		verticalBox_10.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_10.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Estoque Unificado ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_10.setBounds(153, 455, 139, 41);
		panel_2.add(verticalBox_10);
		
		JPanel panel_12 = new JPanel();
		panel_12.setLayout(null);
		verticalBox_10.add(panel_12);
		
		rdEstoqueUnificadoSim = new JRadioButton("Sim");
		rdEstoqueUnificadoSim.setActionCommand("S");
		rdEstoqueUnificadoSim.setBounds(4, -4, 48, 23);
		panel_12.add(rdEstoqueUnificadoSim);
		
		rdEstoqueUnificadoNao = new JRadioButton("N\u00E3o");
		rdEstoqueUnificadoNao.setSelected(true);
		rdEstoqueUnificadoNao.setActionCommand("N");
		rdEstoqueUnificadoNao.setBounds(50, -4, 57, 23);
		panel_12.add(rdEstoqueUnificadoNao);
		
		groupEstoqueUnificado = new ButtonGroup();
		groupEstoqueUnificado.add(rdEstoqueUnificadoSim);
		groupEstoqueUnificado.add(rdEstoqueUnificadoNao);
		
		// Check-in Sim/Não. These buttons are enabled or disabled by the GPS choice.
		Box verticalBox_11 = Box.createVerticalBox();
		verticalBox_11.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_11.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Usa Checkin ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_11.setBounds(0, 455, 139, 41);
		panel_2.add(verticalBox_11);
		
		JPanel panel_13 = new JPanel();
		panel_13.setLayout(null);
		verticalBox_11.add(panel_13);
		
		rdFazCheckinSim = new JRadioButton("Sim");
		rdFazCheckinSim.setActionCommand("S");
		rdFazCheckinSim.setBounds(4, -4, 48, 23);
		panel_13.add(rdFazCheckinSim);
		
		rdFazCheckinNao = new JRadioButton("N\u00E3o");
		rdFazCheckinNao.setSelected(true);
		rdFazCheckinNao.setActionCommand("N");
		rdFazCheckinNao.setBounds(50, -4, 57, 23);
		panel_13.add(rdFazCheckinNao);
		
		groupUsaCheckin = new ButtonGroup();
		groupUsaCheckin.add(rdFazCheckinSim);
		groupUsaCheckin.add(rdFazCheckinNao);
		
		// Whether ST is shown in FV, "S"/"N", defaulting to Não.
		Box verticalBox_12 = Box.createVerticalBox();
		verticalBox_12.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_12.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Apresenta ST FV ", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_12.setBounds(298, 406, 139, 41);
		panel_2.add(verticalBox_12);
		
		JPanel panel_14 = new JPanel();
		panel_14.setLayout(null);
		verticalBox_12.add(panel_14);
		
		rdApresentaSTFVSim = new JRadioButton("Sim");
		rdApresentaSTFVSim.setActionCommand("S");
		rdApresentaSTFVSim.setBounds(4, -4, 48, 23);
		panel_14.add(rdApresentaSTFVSim);
		
		rdApresentaSTFVNao = new JRadioButton("N\u00E3o");
		rdApresentaSTFVNao.setSelected(true);
		rdApresentaSTFVNao.setActionCommand("N");
		rdApresentaSTFVNao.setBounds(50, -4, 57, 23);
		panel_14.add(rdApresentaSTFVNao);
		
		groupApresentaSTFV = new ButtonGroup();
		groupApresentaSTFV.add(rdApresentaSTFVSim);
		groupApresentaSTFV.add(rdApresentaSTFVNao);
		
		// Whether to send the XML by email, "S"/"N", defaulting to Não.
		Box verticalBox_14 = Box.createVerticalBox();
		verticalBox_14.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_14.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Enviar XML E-mail", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_14.setBounds(298, 455, 139, 41);
		panel_2.add(verticalBox_14);
		
		JPanel panel_16 = new JPanel();
		panel_16.setLayout(null);
		verticalBox_14.add(panel_16);
		
		rdEnviaEmailSim = new JRadioButton("Sim");
		rdEnviaEmailSim.setActionCommand("S");
		rdEnviaEmailSim.setBounds(4, -4, 48, 23);
		panel_16.add(rdEnviaEmailSim);
		
		rdEnviaEmailNao = new JRadioButton("N\u00E3o");
		rdEnviaEmailNao.setSelected(true);
		rdEnviaEmailNao.setActionCommand("N");
		rdEnviaEmailNao.setBounds(50, -4, 57, 23);
		panel_16.add(rdEnviaEmailNao);
		
		groupEnviaXMLEmail = new ButtonGroup();
		groupEnviaXMLEmail.add(rdEnviaEmailSim);
		groupEnviaXMLEmail.add(rdEnviaEmailNao);
		
		// A ChangeListener fires on every model change of the Sim button (rollover, press, arm,
		// select). The handler therefore re-reads the group's selection instead of trusting the
		// event. Selecting Não deselects Sim, which also fires this listener and disables the
		// factor buttons. Their current choice is kept and still saved.
		rdUsaConversaoEmbSim.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				if (groupUsaConversaoEmb.getSelection().getActionCommand().equals("S")) {
					rdPermiteAlterarFatorSim.setEnabled(true);
					rdPermiteAlterarFatorNao.setEnabled(true);
				} else {
					rdPermiteAlterarFatorSim.setEnabled(false);
					rdPermiteAlterarFatorNao.setEnabled(false);
				}
			}
		});

		// Works like the Fator Master listener. Turning GPS off in the UI also forces check-in
		// back to Não, so a stored "S" check-in is cleared once the user switches GPS off.
		rdUsaGPSSim.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				if (groupUsaGPS.getSelection().getActionCommand().equals("S")) {
					rdFazCheckinSim.setEnabled(true);
					rdFazCheckinNao.setEnabled(true);
				} else {
					rdFazCheckinSim.setEnabled(false);
					rdFazCheckinNao.setEnabled(false);
					rdFazCheckinNao.setSelected(true);
				}
			}
		});
		
	}
	
	// Builds the Banco tab with bank, acceptance, type, CIP, late-interest flag and two free-text
	// areas. The tab is built even when it is not shown, and salvar reads these widgets either
	// way.
	private void createAbaBanco(){
		
		contentBanco = new JPanel();
		contentBanco.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentBanco.setLayout(null);

		// Third Gravar button. It saves all tabs through salvar.
		JButton btnGravar = new JButton("Gravar");
		btnGravar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				salvar();
			}
		});
		btnGravar.setIcon(new ImageIcon(TelaConfig.class.getResource("/files/save.png")));
		btnGravar.setBounds(200, 442, 99, 30);
		contentBanco.add(btnGravar);
		
		Box verticalBox = Box.createVerticalBox();
		verticalBox.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Dados do Banco", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox.setBounds(12, 12, 478, 418);
		contentBanco.add(verticalBox);
		
		JPanel panel_2 = new JPanel();
		verticalBox.add(panel_2);
		panel_2.setLayout(null);
		
		label = new JLabel("Banco Padr\u00E3o:");
		label.setBounds(12, 0, 93, 16);
		panel_2.add(label);
		
		// Filled with CxBanco items in popularTela and preselected by matching the stored bank
		// code.
		comboBanco = new JComboBox();
		comboBanco.setBounds(12, 27, 226, 20);
		panel_2.add(comboBanco);
		
		label_3 = new JLabel("Bancos Implementados:");
		label_3.setBounds(256, 0, 155, 16);
		panel_2.add(label_3);
		label_3.setFont(new Font("Dialog", Font.PLAIN, 12));
		
		label_4 = new JLabel("");
		label_4.setBounds(256, 25, 24, 20);
		panel_2.add(label_4);
		label_4.setIcon(new ImageIcon(TelaConfig.class.getResource("/files/logobb.png")));
		
		lblAceite = new JLabel("Aceite:");
		lblAceite.setBounds(12, 59, 93, 16);
		panel_2.add(lblAceite);
		
		// Aceite, Espécie and CIP each get a MaxlenghtText document built with 10, and each is
		// saved as typed.
		txtAceite = new JTextField();
		txtAceite.setBounds(12, 76, 106, 20);
		txtAceite.setDocument(new MaxlenghtText(10));
		panel_2.add(txtAceite);
		txtAceite.setColumns(10);
		
		JLabel lblEspecie = new JLabel("Esp\u00E9cie:");
		lblEspecie.setBounds(134, 59, 93, 16);
		panel_2.add(lblEspecie);
		
		txtEspecie = new JTextField();
		txtEspecie.setBounds(132, 76, 106, 20);
		txtEspecie.setDocument(new MaxlenghtText(10));
		panel_2.add(txtEspecie);
		txtEspecie.setColumns(10);
		
		JLabel lblCip = new JLabel("CIP:");
		lblCip.setBounds(251, 59, 93, 16);
		panel_2.add(lblCip);
		
		txtCip = new JTextField();
		txtCip.setBounds(250, 76, 106, 20);
		txtCip.setDocument(new MaxlenghtText(10));
		panel_2.add(txtCip);
		txtCip.setColumns(10);
		
		Box verticalBox_1 = Box.createVerticalBox();
		verticalBox_1.setFont(new Font("Dialog", Font.PLAIN, 12));
		verticalBox_1.setBorder(new TitledBorder(new LineBorder(new Color(130, 135, 144)), "Apresenta Juros/Mora", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		verticalBox_1.setBounds(12, 106, 169, 41);
		panel_2.add(verticalBox_1);
		
		JPanel panel = new JPanel();
		panel.setLayout(null);
		verticalBox_1.add(panel);
		
		// Late-interest display, "S"/"N", defaulting to Não. It is stored through
		// setCobrajuromora.
		rdSimApresentaMoraJuro = new JRadioButton("Sim");
		rdSimApresentaMoraJuro.setActionCommand("S");
		rdSimApresentaMoraJuro.setBounds(4, -4, 48, 23);
		panel.add(rdSimApresentaMoraJuro);
		
		rdNaoApresentaMoraJuro = new JRadioButton("N\u00E3o");
		rdNaoApresentaMoraJuro.setSelected(true);
		rdNaoApresentaMoraJuro.setActionCommand("N");
		rdNaoApresentaMoraJuro.setBounds(50, -4, 57, 23);
		panel.add(rdNaoApresentaMoraJuro);
		
		groupApresentaMoraJuros = new ButtonGroup();
		groupApresentaMoraJuros.add(rdSimApresentaMoraJuro);
		groupApresentaMoraJuros.add(rdNaoApresentaMoraJuro);
		
		JLabel lblInstruesDoCedente = new JLabel("Instru\u00E7\u00F5es do Cedente:");
		lblInstruesDoCedente.setBounds(12, 266, 169, 16);
		panel_2.add(lblInstruesDoCedente);
		
		JScrollPane scrollPaneInstrucoes = new JScrollPane();
		scrollPaneInstrucoes.setBackground(Color.WHITE);
		scrollPaneInstrucoes.setBounds(12, 286, 388, 65);
		panel_2.add(scrollPaneInstrucoes);
		
		// Wrapped text area inside a scroll pane, with a MaxlenghtText document built with 320.
		// salvar passes its text through Utils.retirarAcentos.
		txtInstrucoesCedente = new JTextArea();
		scrollPaneInstrucoes.setViewportView(txtInstrucoesCedente);
		txtInstrucoesCedente.setLineWrap(true);
		txtInstrucoesCedente.setFont(new Font("Arial", Font.PLAIN, 12));
		txtInstrucoesCedente.setForeground(new Color(39, 66, 99));
		txtInstrucoesCedente.setColumns(10);
		txtInstrucoesCedente.setDocument(new MaxlenghtText(320));
		
		
		lblLocalDePagamento = new JLabel("Local de Pagamento:");
		lblLocalDePagamento.setBounds(12, 159, 169, 16);
		panel_2.add(lblLocalDePagamento);
		
		JScrollPane scrollPaneLocalPagto = new JScrollPane();
		scrollPaneLocalPagto.setBackground(Color.WHITE);
		scrollPaneLocalPagto.setBounds(12, 177, 388, 65);
		panel_2.add(scrollPaneLocalPagto);
		
		// Payment place text, set up like the instructions area but with a document built with
		// 120.
		txtLocalPagamento = new JTextArea();
		txtLocalPagamento.setLineWrap(true);
		txtLocalPagamento.setForeground(new Color(39, 66, 99));
		txtLocalPagamento.setFont(new Font("Arial", Font.PLAIN, 12));
		txtLocalPagamento.setColumns(10);
		txtLocalPagamento.setDocument(new MaxlenghtText(120));
		scrollPaneLocalPagto.setViewportView(txtLocalPagamento);
	}
	
	// Fills the plan, collection and bank combos from the controller, selects the stored defaults,
	// and, when the record has a non-zero id, copies every stored field and flag into the widgets.
	// Values it cannot match leave the widget's built-in default.
	public void popularTela(){

		List<PlanoPagto> listPlano = Tela.telaConfigControl.listarPlPgto();
		// toArray takes the list's current items. Later changes to the list do not reach the
		// combo.
		comboPlanoPgto.setModel(new DefaultComboBoxModel(listPlano.toArray()));

		List<Cobranca> listCob = Tela.telaConfigControl.listarCob();
		comboCobranca.setModel(new DefaultComboBoxModel(listCob.toArray()));
		
		List<CxBanco> listBanco = Tela.telaConfigControl.listarBancos();
		comboBanco.setModel(new DefaultComboBoxModel(listBanco.toArray()));
		
		// Finds the collection whose code equals the stored default and selects its position. If
		// nothing matches, the combo keeps its first item.
		if(Tela.config != null && Tela.config.getCobrancaPadrao() != null){
			for (Cobranca c : listCob) {
				if(Tela.config.getCobrancaPadrao().equals(c.getCobrancaCodCob())){
					comboCobranca.setSelectedIndex(listCob.indexOf(c));
					break;
				}
			}
		}
		
		if(Tela.config != null && Tela.config.getPlanoPagto() != null){
			for (PlanoPagto p : listPlano) {
				// The (long) cast boxes the plan code as a Long for equals. A boxed Long never
				// equals an Integer, so comparing against the int form would never match.
				if(Tela.config.getPlanoPagto().equals((long)p.getPlanoPagtoCodPlPag())){
					comboPlanoPgto.setSelectedIndex(listPlano.indexOf(p));
					break;
				}
			}
		}
		
		// An empty stored bank code is skipped, leaving the combo on its first bank.
		if (Tela.config != null && Tela.config.getBancoPadraoFv() != null && !Tela.config.getBancoPadraoFv().equals("")) {
			for (CxBanco cx : listBanco) {
				if(Tela.config.getBancoPadraoFv().equals(cx.getCodcxbco())){
					comboBanco.setSelectedIndex(listBanco.indexOf(cx));
					break;
				}
			}
		}
		
		// Id 0 means no configuration has been saved, and the widgets keep their defaults. salvar
		// always stores id 1, so after the first save this branch runs.
		if (Tela.config.getId() != 0) {
			tfHostFTP.setText(Tela.config.getHostFTP());
			tfUser.setText(Tela.config.getUserFTP());
			tfPassword.setText(Tela.config.getPasswordFTP());
			tfServer.setText(Tela.config.getHostServer());
			
			// The raw stored strings are kept in the radio* fields for the switches further down.
			radioPrecificacao = Tela.config.getPrecificacao();
			radioCodPrinc = Tela.config.getUsaCodPrinc();
			radioAutEstoque = Tela.config.getUsaAutEstoque();
			radioVendCliBloq = Tela.config.getVenderClienteBloq();
			radioUsaConversaoEmb = Tela.config.getUsaConversaoEmb();
			radioPermiteAlterarFator = Tela.config.getPermiteAlterarFatorMaster();
			radioUsaGPS = Tela.config.getUsaGPS();
			radioEstoqueUnificado = Tela.config.getEstoqueUnificado();
			radioUsaChekin = Tela.config.getUsacheckin();
			radioApresentaSTFV = Tela.config.getApresentaSTFV();
			radioEnviaXMLEmail = Tela.config.getEnviaEmailXML();
			radioPermiteBaixarDesd = Tela.config.getPermiteBaixarDesdTitulos();
			radioPermiteVenderSemEstoque = Tela.config.getPermiteVenderSemEstoque();

			txtCaminho.setText(Tela.config.getCaminho());
			txEmail.setText(Tela.config.getEmail());
			txSenhaEmail.setText(Tela.config.getSenhaEmail());
			tfsenhaacesso.setText(Tela.config.getSenhaAcesso());
			tfEstoqueAutMinutos.setText(String.valueOf(Tela.config.getTempoAutEstoque()));
			tfTempoBackup.setText(String.valueOf(Tela.config.getTempoBackup()));
			tfProdEntrada.setText(String.valueOf(Tela.config.getProdentrada()));
			txPorta.setText(String.valueOf(Tela.config.getPortaftp()));
			tfPortaHost.setText(String.valueOf(Tela.config.getPortahost()));
			tfTipoVenda.setText(Tela.config.getTipovenda());
			tfsenhaconfig.setText(Tela.config.getSenhaConfig());
			txtCobrancas.setText(Tela.config.getCobrancas());
			nomeRelatorio.setText(Tela.config.getNomeRelatorio());
			txtAceite.setText(Tela.config.getAceite());
			txtCip.setText(Tela.config.getCip());
			txtEspecie.setText(Tela.config.getEspecie());
			txtInstrucoesCedente.setText(Tela.config.getInstrucoescedente());
			txtLocalPagamento.setText(Tela.config.getLocalPagamento());
			radioApresentaJurosMora = Tela.config.getCobrajuromora();
			
			switch (radioPrecificacao) {
				case "normal":
					rdbtNormal.setSelected(true);
					break;
				case "embregiao":
					rdbtnEmbalagemRegio.setSelected(true);
					break;
				case "emb":
					rdbtnEmbalagem.setSelected(true);
					break;
			}

			// Negative stock is stored as "Sim"/"Nao", unlike most flags, so it is compared to
			// "Sim".
			if (Tela.config.getEstoqueNegativo().equalsIgnoreCase("Sim")) {
				chckbxEstoqueNegativo.setSelected(true);
			}
			
			if(Tela.config.getExpinterna().equalsIgnoreCase("S")){
				chckbxExportaoFvInterna.setSelected(true);
			}

			tfDiasExportaxao.setText(Integer.toString(Tela.config.getDiasExp()));
			tfDiasInativo.setText(Integer.toString(Tela.config.getDiasInativo()));
			// Each checkbox follows the same rule. "S" ticks it and "N" unticks it. A null, empty
			// or other value leaves it unticked, as built.
			if (Tela.config.getFilialRetira() != null
					&& !Tela.config.getFilialRetira().isEmpty()) {
				if (Tela.config.getFilialRetira().equals("S")) {
					chkFilialRetira.setSelected(true);
				} else if (Tela.config.getFilialRetira().equals("N")) {
					chkFilialRetira.setSelected(false);
				}
			}
			if (Tela.config.getUsaFabricanteVendedor() != null
					&& !Tela.config.getUsaFabricanteVendedor()
							.isEmpty()) {
				if (Tela.config.getUsaFabricanteVendedor()
						.equals("S")) {
					usaFrabricanteVendedor.setSelected(true);
				} else if (Tela.config.getUsaFabricanteVendedor().equals("N")) {
					usaFrabricanteVendedor.setSelected(false);
				}
			}
			if (Tela.config.getAlterarPrecDescQtd() != null
					&& !Tela.config.getAlterarPrecDescQtd().isEmpty()) {
				if (Tela.config.getAlterarPrecDescQtd().equals("S")) {
					alterarPrecDescQtd.setSelected(true);
				} else if (Tela.config.getAlterarPrecDescQtd().equals("N")) {
					alterarPrecDescQtd.setSelected(false);
				}
			}
			if (Tela.config.getPermiteVenderSemLimite() != null
					&& !Tela.config.getPermiteVenderSemLimite()
							.isEmpty()) {
				if (Tela.config.getPermiteVenderSemLimite()
						.equals("S")) {
					permiteVenderClienteSemLimite.setSelected(true);
				} else if (Tela.config.getPermiteVenderSemLimite().equals("N")) {
					permiteVenderClienteSemLimite.setSelected(false);
				}
			}
			if (Tela.config.getReprocessaValor() != null
					&& !Tela.config.getReprocessaValor()
							.isEmpty()) {
				if (Tela.config.getReprocessaValor()
						.equals("S")) {
					chckbxReprocessaValor.setSelected(true);
				} else if (Tela.config.getReprocessaValor().equals("N")) {
					chckbxReprocessaValor.setSelected(false);
				}
			}
			
			if (Tela.config.getMetasProduto() != null
					&& !Tela.config.getMetasProduto()
							.isEmpty()) {
				if (Tela.config.getMetasProduto()
						.equals("S")) {
					chMeta.setSelected(true);
				} else if (Tela.config.getMetasProduto().equals("N")) {
					chMeta.setSelected(false);
				}
			}
			
			
			// Any non-null value other than "S" selects Não. A null keeps the built-in Sim.
			if (Tela.config.getAplicaDesc() != null) {
				if (Tela.config.getAplicaDesc().equals("S")) {
					rdbtDescSim.setSelected(true);
				} else {
					rdbtDescNao.setSelected(true);
				}
			}
			
			
			if (Tela.config.getEstFilial() != null) {
				if (Tela.config.getEstFilial().equals("S")) {
					rdbtEstSim.setSelected(true);
				} else {
					rdbtEstNao.setSelected(true);
				}
			}
			
			// Only "Produto" selects Produto. Any other non-null value selects Estoque.
			if (Tela.config.getParamCodFilial() != null) {
				if (Tela.config.getParamCodFilial().equals("Produto")) {
					rdbtnProduto.setSelected(true);
				} else {
					rdbtnEstoque.setSelected(true);
				}
			}
			
			// Maps the stored pricing codes N, ER and E to their buttons. An unknown code leaves
			// the current pricing selection unchanged.
			if (Tela.config.getPrecificacao() != null) {
				if (Tela.config.getPrecificacao().equals("N")) {
					rdbtNormal.setSelected(true);
				} else if (Tela.config.getPrecificacao().equals("ER")) {
					rdbtnEmbalagemRegio.setSelected(true);
				} else if (Tela.config.getPrecificacao().equals("E")) {
					rdbtnEmbalagem.setSelected(true);
				}
			}
			
			// Case-insensitive, so "s" also selects Sim. A null value falls back to Não.
			if (Tela.config.getUsaConversaoEmb() != null) {
				if (Tela.config.getUsaConversaoEmb().equalsIgnoreCase("N")) {
					rdUsaConversaoEmbNao.setSelected(true);
				}if (Tela.config.getUsaConversaoEmb().equalsIgnoreCase("S")) {
					rdUsaConversaoEmbSim.setSelected(true);
				}
				} else{
					rdUsaConversaoEmbNao.setSelected(true);
				}
			if (Tela.config.getPermiteAlterarFatorMaster() != null) {
				if (Tela.config.getPermiteAlterarFatorMaster().equalsIgnoreCase("N")) {
					rdPermiteAlterarFatorNao.setSelected(true);
				}if (Tela.config.getPermiteAlterarFatorMaster().equalsIgnoreCase("S")) {
					rdPermiteAlterarFatorSim.setSelected(true);
				}
				} else{
					rdPermiteAlterarFatorNao.setSelected(true);
				}
			if (Tela.config.getPermiteBaixarDesdTitulos() != null) {
				if (Tela.config.getPermiteBaixarDesdTitulos().equalsIgnoreCase("N")) {
					rdPermiteBaixarDesdNao.setSelected(true);
				}if (Tela.config.getPermiteBaixarDesdTitulos().equalsIgnoreCase("S")) {
					rdPermiteBaixarDesdSim.setSelected(true);
				}
				} else{
					rdPermiteBaixarDesdNao.setSelected(true);
				}
			// A null limit is shown as "0". A stored Double prints with its decimal part, for
			// example 1500.0 shows as "1500.0".
			if(Tela.config.getLimitePadrao()!=null){
				txtLimite.setText(Tela.config.getLimitePadrao().toString());
			}else{
				txtLimite.setText("0");
			}
			if(Tela.config.getVlMinPed()!=null){
				txtVlMinPed.setText(Tela.config.getVlMinPed().toString());
			}else{
				txtVlMinPed.setText("0");
			}
				
			try {
				
				// Switching on a null String throws NullPointerException. Each of these try blocks
				// swallows it, so a missing value just keeps the button chosen earlier.
				switch (radioCodPrinc) {
					case "Sim":
						rdprincSim.setSelected(true);
						break;
					case "Nao":
						rdprincNao.setSelected(true);
						break;
				}

			} catch (Exception e) {
			}
			
			try {

				switch (radioAutEstoque) {
					case "S":
						rdAtEstoqueSim.setSelected(true);
						break;
					case "N":
						rdAtEstoqueNao.setSelected(true);
						break;
				}
			} catch (Exception e) {
			}
			
			try {

				switch (radioVendCliBloq) {
					case "S":
						rdVendCliBloqSim.setSelected(true);
						break;
					case "N":
						rdVendCliBloqNao.setSelected(true);
						break;
				}
			} catch (Exception e) {
			}
			
			try {

				// The enabled state is set here because the listener only fires when the Sim
				// button's model changes. At construction Não is already selected, so a stored "N"
				// changes nothing and the factor buttons would otherwise stay enabled.
				switch (radioUsaConversaoEmb) {
					case "S":
						rdUsaConversaoEmbSim.setSelected(true);
						rdPermiteAlterarFatorNao.setEnabled(true);
						rdPermiteAlterarFatorSim.setEnabled(true);
						break;
					case "N":
						rdUsaConversaoEmbNao.setSelected(true);
						rdPermiteAlterarFatorNao.setEnabled(false);
						rdPermiteAlterarFatorSim.setEnabled(false);
						break;
				}
			} catch (Exception e) {
			}
			
			try {

				switch (radioPermiteAlterarFator) {
					case "S":
						rdPermiteAlterarFatorSim.setSelected(true);
						break;
					case "N":
						rdPermiteAlterarFatorNao.setSelected(true);
						break;
				}
			} catch (Exception e) {
			}
			
			try {

				// Same reasoning for GPS. A stored "N" does not fire the GPS listener, so the
				// check-in buttons are disabled here directly.
				switch (radioUsaGPS) {
					case "S":
						rdUsaGPSSim.setSelected(true);
						rdFazCheckinSim.setEnabled(true);
						rdFazCheckinNao.setEnabled(true);
						break;
					case "N":
						rdUsaGPSNao.setSelected(true);
						rdFazCheckinSim.setEnabled(false);
						rdFazCheckinNao.setEnabled(false);
						break;
				}
			} catch (Exception e) {
			}
			
			try {

				switch (radioEstoqueUnificado) {
					case "S":
						rdEstoqueUnificadoSim.setSelected(true);
						break;
					case "N":
						rdEstoqueUnificadoNao.setSelected(true);
						break;
				}
			} catch (Exception e) {
			}
			
			try {

				// Runs after the GPS switch. setSelected works on disabled buttons, so a stored
				// check-in "S" stays selected even when GPS is off.
				switch (radioUsaChekin) {
					case "S":
						rdFazCheckinSim.setSelected(true);
						break;
					case "N":
						rdFazCheckinNao.setSelected(true);
						break;
				}
			} catch (Exception e) {
			}
			
			try {

				switch (radioApresentaSTFV) {
					case "S":
						rdApresentaSTFVSim.setSelected(true);
						break;
					case "N":
						rdApresentaSTFVNao.setSelected(true);
						break;
				}
			} catch (Exception e) {
			}
			
			try {

				switch (radioEnviaXMLEmail) {
					case "S":
						rdEnviaEmailSim.setSelected(true);
						break;
					case "N":
						rdEnviaEmailNao.setSelected(true);
						break;
				}
			} catch (Exception e) {
			}
			
			try {

				switch (radioApresentaJurosMora) {
					case "S":
						rdSimApresentaMoraJuro.setSelected(true);
						break;
					case "N":
						rdNaoApresentaMoraJuro.setSelected(true);
						break;
				}
			} catch (Exception e) {
			}
			
			try {

				switch (radioPermiteBaixarDesd) {
					case "S":
						rdPermiteBaixarDesdSim.setSelected(true);
						break;
					case "N":
						rdPermiteBaixarDesdNao.setSelected(true);
						break;
				}
			} catch (Exception e) {
			}
			
			try {

				switch (radioPermiteVenderSemEstoque) {
					case "S":
						rdPermiteVenderSEstoqueSim.setSelected(true);
						break;
					case "N":
						rdPermiteVenderSEstoqueNao.setSelected(true);
						break;
				}
			} catch (Exception e) {
			}

		}
	}
	
	// Returns false at the first empty required field, in this order: FTP host, user, password,
	// server host, access password, host port, tipo venda. The check is exact, so a field holding
	// only spaces passes. The FTP port is not checked.
	public boolean validarCamposObrig(){
		
		if(tfHostFTP.getText().equals("")){
			return false;
		}
		if(tfUser.getText().equals("")){
			return false;
		}
		if(tfPassword.getText().equals("")){
			return false;
		}
		if(tfServer.getText().equals("")){
			return false;
		}
		
		if(tfsenhaacesso.getText().equals("")){
			return false;
		}
		
		if(tfPortaHost.getText().equals("")){
			return false;
		}
		
		
		if(tfTipoVenda.getText().equals("")){
			return false;
		}
		
		return true;
		
	}

	// Reloads the configuration, validates the required fields, copies every widget into
	// Tela.config and saves it. On success it refreshes the main window's route and collection
	// controls and closes the frame. Parse or selection errors reach the outer catch before
	// anything is saved. A failure inside the save itself shows a generic message and keeps the
	// window open.
	public void salvar() {
		try {
			// Reloading first means any field this screen does not touch comes from the stored
			// record, not from a possibly stale in-memory copy.
			Tela.config = Tela.telaConfigControl.getConfiguracao();
			if (validarCamposObrig()) {
				// Each group has a pre-selected button, so these getSelection calls return a
				// button and the action commands become the stored codes.
				radioPrecificacao = groupPrecificacao.getSelection().getActionCommand();
				radioDesc = groupAplicDesc.getSelection().getActionCommand();
				radioEst = groupEstFilial.getSelection().getActionCommand();
				radioCodFilial = groupCodFilial.getSelection().getActionCommand();
				radioCodPrinc = groupCodPrinc.getSelection().getActionCommand();
				radioAutEstoque = groupAtEstoque.getSelection().getActionCommand();
				radioVendCliBloq = groupVendCliBloq.getSelection().getActionCommand();
				radioUsaConversaoEmb = groupUsaConversaoEmb.getSelection().getActionCommand();
				radioPermiteAlterarFator = groupPermiteAlterarFator.getSelection().getActionCommand();
				radioUsaGPS =  groupUsaGPS.getSelection().getActionCommand(); 
				radioEstoqueUnificado = groupEstoqueUnificado.getSelection().getActionCommand();
				radioUsaChekin = groupUsaCheckin.getSelection().getActionCommand();
				radioApresentaSTFV = groupApresentaSTFV.getSelection().getActionCommand();
				radioEnviaXMLEmail = groupEnviaXMLEmail.getSelection().getActionCommand();
				radioPermiteBaixarDesd = groupPermiteBaixarDesd.getSelection().getActionCommand();
				radioPermiteVenderSemEstoque = groupPermiteVenderSemEstoque.getSelection().getActionCommand();
				radioApresentaJurosMora = groupApresentaMoraJuros.getSelection().getActionCommand();
				
				// Example: "1500.50" becomes 1500.5, and an empty field becomes 0.0. "1.500,50"
				// makes Double.valueOf throw, and the outer catch shows the exception.
				Double limite;
				if(!txtLimite.getText().equals("")){
				limite = Double.valueOf(txtLimite.getText());
				}else {limite = 0.0;}
				
				Double vlmin;
				if(!txtVlMinPed.getText().equals("")){
				vlmin = Double.valueOf(txtVlMinPed.getText());
				}else {vlmin = 0.0;}
				
				// The configuration is a single record with id 1. This is also what makes
				// popularTela load it next time.
				Tela.config.setId(1);
				Tela.config.setHostFTP(tfHostFTP.getText());
				Tela.config.setUserFTP(tfUser.getText());
				Tela.config.setPasswordFTP(tfPassword.getText());
				Tela.config.setHostServer(tfServer.getText());
				Tela.config.setPrecificacao(radioPrecificacao);
				Tela.config.setLimitePadrao(limite);
				Tela.config.setVlMinPed(vlmin);
				// The branch list comes from the main window's tfFilial field, not from this
				// screen.
				Tela.config.setFiliais(Tela.tfFilial.getText());
				Tela.config.setSenhaAcesso(tfsenhaacesso.getText());
				Tela.config.setParamCodFilial(radioCodFilial);
				Tela.config.setUsaCodPrinc(radioCodPrinc);
				Tela.config.setUsaAutEstoque(radioAutEstoque);
				Tela.config.setVenderClienteBloq(radioVendCliBloq);
				Tela.config.setUsaConversaoEmb(radioUsaConversaoEmb);
				Tela.config.setPermiteAlterarFatorMaster(radioPermiteAlterarFator);
				Tela.config.setUsaGPS(radioUsaGPS);
				Tela.config.setEstoqueUnificado(radioEstoqueUnificado);
				Tela.config.setUsacheckin(radioUsaChekin);
				Tela.config.setPermiteBaixarDesdTitulos(radioPermiteBaixarDesd);
				// parseInt rejects "", " 60" or "6O". If it throws here, Tela.config keeps the
				// fields already set until it is reloaded, but GravarConfig is never reached.
				Tela.config.setTempoAutEstoque(Integer
						.parseInt(tfEstoqueAutMinutos.getText()));
				Tela.config.setCaminho(txtCaminho.getText());
				Tela.config.setTempoBackup(Integer.parseInt(tfTempoBackup.getText()));
				Tela.config.setProdentrada(Integer.parseInt(tfProdEntrada.getText()));
				Tela.config.setCobrancas(txtCobrancas.getText());
				Tela.config.setNomeRelatorio(nomeRelatorio.getText());
				Tela.config.setPermiteVenderSemEstoque(radioPermiteVenderSemEstoque);
				Tela.config.setApresentaSTFV(radioApresentaSTFV);
				Tela.config.setEnviaEmailXML(radioEnviaXMLEmail);
				Tela.config.setCobrajuromora(radioApresentaJurosMora);
				Tela.config.setAceite(txtAceite.getText());
				Tela.config.setCip(txtCip.getText());
				Tela.config.setEspecie(txtEspecie.getText());
				String instrucoescedente = txtInstrucoesCedente.getText();
				// Both text areas are passed through Utils.retirarAcentos before being stored. A
				// null is stored as "".
				Tela.config.setInstrucoescedente(instrucoescedente == null ? "" : Utils.retirarAcentos(instrucoescedente));
				String localPagamento = txtLocalPagamento.getText();
				Tela.config.setLocalPagamento(localPagamento == null ? "" : Utils.retirarAcentos(localPagamento));
				
				// Matches the selected plan by trimmed description against a fresh list from the
				// controller. If no description matches, the plan stored earlier is kept. An empty
				// combo returns null here, and the outer catch reports the resulting exception.
				for (PlanoPagto p : Tela.telaConfigControl.listarPlPgto()) {

					if ((comboPlanoPgto.getSelectedItem().toString().trim()
							.equals(p.getPlanoPagtoDescricao().trim()))) {
						Tela.config.setPlanoPagto((long) p.getPlanoPagtoCodPlPag());
						break;
					}
					
				}

				// Stores the selected collection's toString text. popularTela matches this value
				// against getCobrancaCodCob, so the round trip needs toString to produce that
				// code.
				Tela.config.setCobrancaPadrao(comboCobranca.getSelectedItem().toString());
				// With no banks listed, the selected item is null and the next call throws into
				// the outer catch, so nothing is saved.
				CxBanco bc = (CxBanco) comboBanco.getSelectedItem();
				Tela.config.setBancoPadraoFv(bc.getCodcxbco());

				// Negative stock keeps the "Sim"/"Nao" form that popularTela compares against. The
				// checkboxes below use "S"/"N".
				if (chckbxEstoqueNegativo.isSelected()) {
					Tela.config.setEstoqueNegativo("Sim");
				} else
					Tela.config.setEstoqueNegativo("Nao");
				
				if(chckbxExportaoFvInterna.isSelected()){
					Tela.config.setExpinterna("S");
				}else
					Tela.config.setExpinterna("N");

				if(chkFilialRetira.isSelected()){
					Tela.config.setFilialRetira("S");
				}else{
					Tela.config.setFilialRetira("N");
				}
				if(usaFrabricanteVendedor.isSelected()){
					Tela.config.setUsaFabricanteVendedor("S");
				}else{
					Tela.config.setUsaFabricanteVendedor("N");
				}
				if(alterarPrecDescQtd.isSelected()){
					Tela.config.setAlterarPrecDescQtd("S");
				}else{
					Tela.config.setAlterarPrecDescQtd("N");
				}
				
				if(permiteVenderClienteSemLimite.isSelected()){
					Tela.config.setPermiteVenderSemLimite("S");
				}else{
					Tela.config.setPermiteVenderSemLimite("N");
				}
				
				if(chckbxReprocessaValor.isSelected()){
					Tela.config.setReprocessaValor("S");
				}else{
					Tela.config.setReprocessaValor("N");
				}
				
				if(chMeta.isSelected()){
					Tela.config.setMetasProduto("S");
				}else{
					Tela.config.setMetasProduto("N");
				}
				
				// The discount and branch stock buttons carry "Sim"/"Nao" commands, which are
				// converted here to the "S"/"N" stored form.
				if (radioDesc.equals("Sim")) {
					Tela.config.setAplicaDesc("S");
				} else {
					Tela.config.setAplicaDesc("N");
				}
				
				if (radioEst.equals("Sim")) {
					Tela.config.setEstFilial("S");
				} else {
					Tela.config.setEstFilial("N");
				}
				
				Tela.config.setDiasExp(Integer.parseInt(tfDiasExportaxao.getText()));
				Tela.config.setDiasInativo(Integer.parseInt(tfDiasInativo.getText()));
				Tela.config.setEmail(txEmail.getText());
				Tela.config.setSenhaEmail(txSenhaEmail.getText());
				// The FTP port is not required, but it still has to parse. An empty field throws
				// here.
				Tela.config.setPortaftp(Integer.valueOf(txPorta.getText()));
				Tela.config.setPortahost(Long.valueOf(tfPortaHost.getText()));
				// Removes every space and then trims other whitespace. For example " 1, 2 " is
				// stored as "1,2".
				Tela.config.setTipovenda(tfTipoVenda.getText().replace(" ", "").trim());
				Tela.config.setSenhaConfig(tfsenhaconfig.getText());
				// The inner try covers only the save and what follows it. A failure here shows a
				// generic message and leaves the frame open with the user's edits.
				try {
				Tela.telaConfigControl.GravarConfig(Tela.config);
				// Reloads after saving, so Tela.config holds what the controller stored and not
				// just the edited object.
				Tela.config = Tela.telaConfigControl.getConfiguracao();
				JOptionPane.showMessageDialog(null, "Configuração Gravada com Sucesso");
				
					// The main window's route and collection controls are shown and enabled only
					// when settling/splitting is "S". Their text fields are cleared in both cases.
					if(Tela.config.getPermiteBaixarDesdTitulos() != null && Tela.config.getPermiteBaixarDesdTitulos().equals("S")){
						Tela.labelRotas.setVisible(true);
						Tela.btnRotas.setVisible(true);
						Tela.btnCobrancas.setVisible(true);
						Tela.btnRotas.setEnabled(true);
						Tela.btnCobrancas.setEnabled(true);
						Tela.tfCobrancas.setText("");
						Tela.tfRotas.setText("");
					}else{
						Tela.labelRotas.setVisible(false);
						Tela.btnRotas.setVisible(false);
						Tela.btnCobrancas.setVisible(false);
						Tela.btnRotas.setEnabled(false);
						Tela.btnCobrancas.setEnabled(false);
						Tela.tfCobrancas.setText("");
						Tela.tfRotas.setText("");
						
					}
				// Closes this frame only after a successful save.
				dispose();
				} catch (Exception e2) {
					JOptionPane.showMessageDialog(null, "Erro ao Gravar Informações");
				}
				} else {
				// Shown when validarCamposObrig finds an empty starred field. Nothing is changed
				// except the reload at the start.
				JOptionPane.showMessageDialog(null,"Campos com (*) são Obrigatórios", "Error", JOptionPane.ERROR_MESSAGE);
			}
		} catch (Exception e2) {
			e2.printStackTrace();
			JOptionPane.showMessageDialog(null, e2, "Error", JOptionPane.ERROR_MESSAGE);
		}
	
	}
	
	// Asks for a password in a message dialog and unlocks the tipo venda field when the typed text
	// matches a fixed literal, ignoring case. The unlock lasts for the life of this frame.
	public void Confirmação() {
			JPasswordField password = new JPasswordField(10);
			password.setEchoChar('*');
			JLabel rotulo = new JLabel("Senha:");
			JPanel entUsuario = new JPanel();
			entUsuario.add(rotulo);
			entUsuario.add(password);

			// A plain message dialog is used as the input form. It blocks until closed, and
			// closing it any way still leads to the comparison below.
			JOptionPane.showMessageDialog(null, entUsuario, "Acesso restrito", JOptionPane.PLAIN_MESSAGE);
			String senha = password.getText();

			// On a match the field becomes both editable and enabled. Both are needed, since it
			// was built with both turned off. A mismatch only shows an error and leaves it locked.
			if (senha.equalsIgnoreCase("android123")) {
				tfTipoVenda.setEditable(true);
				tfTipoVenda.setEnabled(true);
			} else {
				JOptionPane.showMessageDialog(null, "Senha Inválida", "Error", JOptionPane.ERROR_MESSAGE);
			}
	}
}
