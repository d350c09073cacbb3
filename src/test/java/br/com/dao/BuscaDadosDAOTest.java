/*
 * Runs BuscaDadosDAO's export queries against the BUSCADADOS database and checks list sizes and
 * selected values. The DAO takes its inputs from Tela's static fields and from Tela.config. For
 * that reason preencher resets the stored flags in CONFIGURACAOFV and the window fields before
 * each test, and each test changes only what its case needs. Every DAO call goes through semErro,
 * which runs it on a worker thread and fails the test if the call raised any dialog. Changes made
 * through sql share the transaction that sessao keeps open on Utils.emm's session.
 */
package br.com.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.Ambiente;
import br.com.beldelix.Utils;
import br.com.jalrorex.TelaConfigControl;
import br.com.lansato.CabPed;
import br.com.lansato.Cliente;
import br.com.lansato.Creceber;
import br.com.lansato.Estoque;
import br.com.lansato.HistoricoCliente;
import br.com.lansato.ObjetoDados;
import br.com.lansato.Parametro;
import br.com.lansato.Produto;
import br.com.welvozo.Tela;

import java.awt.Window;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.JDialog;

import org.hibernate.Session;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class BuscaDadosDAOTest {

	@BeforeClass
	public static void conectar() throws Exception {
		// Tela.config must be loaded before any test, since geral and doVendedor read
		// getDiasInativo from it.
		Ambiente.conectar("BUSCADADOS");
		Tela.config = new TelaConfigControl().getConfiguracao();
	}

	/** The window's fields as a user fills them for branch 1, with the sample's configuration. */
	@Before
	public void preencher() throws Exception {
		sql("UPDATE CONFIGURACAOFV SET PRECIFICACAO = 'N', EXPINTERNA = 'N', ESTOQUEUNIFICADO = 'N', USAPRODUTOTROCA = 'N', COBRANCAS = 'D,BK'");
		Tela.tfFilial.setText("1");
		Tela.tfDtInicio.setText("01/01/2000");
		Tela.tfDtFim.setText("31/12/2099");
		Tela.tfDtIniHist.setText("01/01/2000");
		Tela.tfDtFimHist.setText("31/12/2099");
		Tela.chckHistCli.setSelected(false);
		// Empty load and series fields leave the export without a load; tests that need one fill
		// these fields themselves.
		for (javax.swing.JTextField campo : new javax.swing.JTextField[] { Tela.tfCarregamento, Tela.tfSerie,
				Tela.tfCarregamento44, Tela.tfSerie44 }) {
			campo.setText("");
		}
	}

	private static Session sessao() {
		// Reuses the session's open transaction and begins one only when none is active, so
		// successive statements run in a single transaction, which this class never commits.
		Session s = Utils.emm.unwrap(Session.class);
		if (!s.getTransaction().isActive()) {
			s.getTransaction().begin();
		}
		return s;
	}

	private static void sql(String comando) throws Exception {
		sessao().connection().createStatement().executeUpdate(comando);
	}

	private static String consultar(String sql) throws Exception {
		ResultSet rs = sessao().connection().createStatement().executeQuery(sql);
		List<String> valores = new ArrayList<String>();
		while (rs.next()) {
			valores.add(rs.getString(1));
		}
		// Returns the first column of every row in List.toString form, for example [300].
		return valores.toString();
	}

	/** Runs the call off the event thread, as the export does, and fails on any error dialog. */
	private static <T> T semErro(Callable<T> chamada) throws Exception {
		ExecutorService executor = Executors.newSingleThreadExecutor();
		Future<T> futuro = executor.submit(chamada);
		List<String> erros = new ArrayList<String>();
		// Polls every 50 ms until the call finishes. Each dialog found showing is closed through
		// Ambiente.fecharDialogo and its text is kept, so the assertion after the loop fails with
		// those texts as the actual value.
		while (!futuro.isDone()) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					erros.add(Ambiente.fecharDialogo());
				}
			}
			Thread.sleep(50);
		}
		executor.shutdown();
		assertEquals("[]", erros.toString());
		// get rethrows any exception from the call, wrapped in an ExecutionException.
		return futuro.get();
	}

	private static ObjetoDados geral() throws Exception {
		return semErro(new Callable<ObjetoDados>() {
			public ObjetoDados call() {
				return new BuscaDadosDAO().getDados2(Tela.tfFilial.getText(), Tela.config.getDiasInativo());
			}
		});
	}

	private static ObjetoDados doVendedor(final Long codvend) throws Exception {
		return semErro(new Callable<ObjetoDados>() {
			public ObjetoDados call() {
				return new BuscaDadosDAO().getDados(Tela.tfFilial.getText(), codvend, Tela.config.getDiasInativo());
			}
		});
	}

	/** "Nome=tamanho" of each named list of the ObjetoDados. */
	private static String tamanhos(ObjetoDados d, String listas) throws Exception {
		StringBuilder s = new StringBuilder();
		for (String nome : listas.split(" ")) {
			// Looks up getLista plus the name by reflection, so a misspelled name throws
			// NoSuchMethodException; a null list prints as null rather than failing.
			List<?> lista = (List<?>) ObjetoDados.class.getMethod("getLista" + nome).invoke(d);
			s.append(s.length() > 0 ? " " : "").append(nome).append('=').append(lista == null ? "null" : lista.size());
		}
		return s.toString();
	}

	private static String produtos(List<Produto> lista, String manifesto) {
		List<String> codigos = new ArrayList<String>();
		for (Produto p : lista) {
			// Keeps only products whose manifest flag equals the argument, rendered as code/branch
			// in list order.
			if (p.getIsVendaManifesto().equals(manifesto)) {
				codigos.add(p.getProdutoCodigo() + "/" + p.getProdutoCodfilial());
			}
		}
		return codigos.toString();
	}

	private static final String GERAIS = "Cobrancas CobrancaTitulo Departamentos Secoes DescontoQuantidades Embalagem Estoque "
			+ "EstoqueUnificado EstoqueVisual Filiais PlanoPagto PlanoPagtoCobranca PrecoOfertaEmbalagems Produtos Tribut "
			+ "FilialExclusiva Cidades Marcas";

	@Test
	public void exportaOsDadosGeraisDeDuasFiliais() throws Exception {
		sql("UPDATE CONFIGURACAOFV SET PRECIFICACAO = 'E', ESTOQUEUNIFICADO = 'S'");
		// The quote-comma-quote form asks for branches 1 and 2 together; Filiais=2 below shows
		// that both are read.
		Tela.tfFilial.setText("1','2");
		ObjetoDados d = geral();
		assertEquals("Cobrancas=2 CobrancaTitulo=2 Departamentos=2 Secoes=3 DescontoQuantidades=3 Embalagem=5 Estoque=7 "
				+ "EstoqueUnificado=4 EstoqueVisual=7 Filiais=2 PlanoPagto=2 PlanoPagtoCobranca=3 PrecoOfertaEmbalagems=2 "
				+ "Produtos=7 Tribut=2 FilialExclusiva=7 Cidades=2 Marcas=2", tamanhos(d, GERAIS));
		// With unified stock on, the first unified entry carries quantity 123, and product 500
		// comes first with commission 1.0 and ICMS 18.0.
		assertEquals(123.0, d.getListaEstoqueUnificado().get(0).getQt(), 0);
		Produto arroz = d.getListaProdutos().get(0);
		assertEquals(500, arroz.getProdutoCodigo());
		assertEquals(1.0, arroz.getProdutoPerCom(), 0);
		assertEquals(18.0, arroz.getProdutoPerICM(), 0);
	}

	@Test
	public void comCarregamentoOsProdutosSaoOsDaCargaMaisOsDeTrocaDeCadaFilial() throws Exception {
		sql("UPDATE CONFIGURACAOFV SET USAPRODUTOTROCA = 'S'");
		Tela.tfFilial.setText("1','2");
		Tela.tfCarregamento.setText("100");
		ObjetoDados d = geral();
		// With load 100 and exchange products on, the rows flagged N are 500 to 502 for both
		// branches and 503 for branch 1, while five rows come in the manifest products list;
		// narrowing to branch 1 keeps only the /1 rows.
		String todos = "[500/1, 500/2, 501/1, 501/2, 502/1, 502/2, 503/1]";
		assertEquals(todos, produtos(d.getListaProdutos(), "N"));
		assertEquals(5, d.getListaProdutoManifestos().size());
		assertEquals(18.0, d.getListaProdutos().get(d.getListaProdutos().size() - 1).getProdutoPerICM(), 0);
		Tela.tfFilial.setText("1");
		assertEquals("[500/1, 501/1, 502/1, 503/1]", produtos(geral().getListaProdutos(), "N"));
	}

	@Test
	public void comCarregamentoOEstoqueUnificadoEAQuantidadeDaCargaPorProduto() throws Exception {
		sql("UPDATE CONFIGURACAOFV SET ESTOQUEUNIFICADO = 'S'");
		// Adds 3 units of product 500 to order 10004, and the expected 500=8.0 includes them. The
		// finally block removes the row even if the call fails, so later tests see the original
		// items.
		sql("INSERT INTO ITEMPED (NUMPED, CODPROD, QTPEDIDA, PVENDA) VALUES (10004, 500, 3, 25.5)");
		Tela.tfCarregamento.setText("100");
		List<String> estoque = new ArrayList<String>();
		try {
			for (Estoque e : geral().getListaEstoqueUnificado()) {
				estoque.add(e.getCodprod() + "=" + e.getQt());
			}
		} finally {
			sql("DELETE FROM ITEMPED WHERE NUMPED = 10004 AND CODPROD = 500");
		}
		assertEquals("[500=8.0, 501=1.0, 502=15.0, 503=4.0]", estoque.toString());
	}

	@Test
	public void cobrancasPelaListaDaConfiguracaoEPelaExportacaoInterna() throws Exception {
		// Each row holds EXPINTERNA, COBRANCAS and the expected number of charge types. With
		// internal export, a non-empty list filters (BK gives 1) and an empty one gives all five;
		// without internal export, both lists give 2.
		String[][] casos = { { "N", "D,BK", "2" }, { "S", "", "5" }, { "S", "BK", "1" }, { "N", "", "2" } };
		for (String[] caso : casos) {
			sql("UPDATE CONFIGURACAOFV SET EXPINTERNA = '" + caso[0] + "', COBRANCAS = '" + caso[1] + "'");
			assertEquals(caso[2], String.valueOf(geral().getListaCobrancas().size()));
		}
	}

	@Test
	public void precificacaoPorEmbalagemEPorRegiao() throws Exception {
		Tela.tfFilial.setText("1','2");
		assertEquals("Embalagem=0 PrecoOfertaEmbalagems=0", tamanhos(geral(), "Embalagem PrecoOfertaEmbalagems"));
		sql("UPDATE CONFIGURACAOFV SET PRECIFICACAO = 'ER'");
		// Both the stored column and the in-memory config are set. preencher resets only the
		// column, which is why Tela.config goes back to N at the end.
		Tela.config.setPrecificacao("ER");
		assertEquals("Embalagem=0 PrecoOfertaEmbalagems=2", tamanhos(geral(), "Embalagem PrecoOfertaEmbalagems"));
		assertEquals(4, doVendedor(1L).getListaEmbalagemRegiao().size());
		Tela.config.setPrecificacao("N");
	}

	private static final String DO_VENDEDOR = "Clientes ClientesInativos Creceber Historico Parametro Politicas Praca "
			+ "PrecoOferta Preco RankCli RankProd RelatorioVendedor RelatorioCobrancas RelatorioCobrancaValor MofadosVencidos "
			+ "RelatorioDesenpenhos RelatorioRendimentos MetaProd BrindesC BrindesCobranca BrindePlano BonificacaoValor "
			+ "BonificacaoRCAs BonificacaoCobrancas BonificacaoPlanos Produtos";

	@Test
	public void exportaOsDadosDoVendedor() throws Exception {
		ObjetoDados d = doVendedor(1L);
		assertEquals("Clientes=4 ClientesInativos=1 Creceber=5 Historico=12 Parametro=2 Politicas=3 Praca=2 PrecoOferta=2 "
				+ "Preco=6 RankCli=3 RankProd=3 RelatorioVendedor=1 RelatorioCobrancas=2 RelatorioCobrancaValor=2 "
				+ "MofadosVencidos=1 RelatorioDesenpenhos=2 RelatorioRendimentos=1 MetaProd=2 BrindesC=2 BrindesCobranca=3 "
				+ "BrindePlano=3 BonificacaoValor=1 BonificacaoRCAs=1 BonificacaoCobrancas=2 BonificacaoPlanos=2 Produtos=2",
				tamanhos(d, DO_VENDEDOR));
		assertEquals(1003, d.getListaClientesInativos().get(0).getClienteCodigo());
		Parametro p = d.getListaParametro().get(0);
		assertEquals("vend1", p.getUsuario_on());
		assertEquals(100L, p.getNumpedrca());
		assertEquals(18.0, d.getListaProdutos().get(0).getProdutoPerICM(), 0);
		assertEquals(1.0, d.getListaProdutos().get(0).getProdutoPerCom(), 0);
		for (Produto produto : d.getListaProdutos()) {
			// Units per box is 6 for product 500 and 1 for every other product of this seller.
			assertEquals(produto.getProdutoCodigo() == 500 ? 6 : 1, produto.getProdutoQuantidadeUnitCX());
		}
		assertEquals(Long.valueOf(1), d.getAgendarca().getCodrca());
		assertEquals(Long.valueOf(1), d.getAgendarcasemanal().getCodrca());
		d = doVendedor(2L);
		// For seller 2 the agenda objects are still returned, but their codrca is null.
		assertEquals(null, d.getAgendarca().getCodrca());
		assertEquals(null, d.getAgendarcasemanal().getCodrca());
	}

	@Test
	public void parametroComCarregamentoESerieEONumeroDoPedidoGuardado() throws Exception {
		Tela.tfCarregamento.setText("100");
		Tela.tfSerie.setText("1");
		Tela.tfCarregamento44.setText("200");
		Tela.tfSerie44.setText("2");
		// Two exports in a row must give the same order number 300, and CONTROLENUMPED must then
		// hold a single row for seller 3, so repeating an export neither advances nor duplicates
		// the stored number.
		for (int vez = 0; vez < 2; vez++) {
			Parametro p = doVendedor(3L).getListaParametro().get(0);
			assertEquals(300L, p.getNumpedrca());
			assertEquals(Long.valueOf(100), p.getNumcar());
			assertEquals("5001 1 200 2 S", p.getNumnotacar() + " " + p.getNumseriecar() + " " + p.getNumcar44() + " "
					+ p.getNumseriecar44() + " " + p.getIsVendaManifesto());
		}
		assertEquals("[300]", consultar("SELECT NUMPEDRCA FROM CONTROLENUMPED WHERE CODVEND = 3"));
		// preencher empties the load and series fields again, after which seller 2's parameters
		// fall back to zeros and manifest flag N.
		preencher();
		Parametro p = doVendedor(2L).getListaParametro().get(0);
		assertEquals("0 0 0 0 N", p.getNumcar() + " " + p.getNumseriecar() + " " + p.getNumcar44() + " "
				+ p.getNumseriecar44() + " " + p.getIsVendaManifesto());
	}

	private static String pedidos(ObjetoDados d) {
		List<Long> numpeds = new ArrayList<Long>();
		for (HistoricoCliente h : d.getListaHistorico()) {
			// Distinct order numbers, in the order the history list gives them.
			if (!numpeds.contains(h.getNumped())) {
				numpeds.add(h.getNumped());
			}
		}
		return numpeds.toString();
	}

	@Test
	public void historicoPelasDatasOuPelosUltimosTresMeses() throws Exception {
		assertEquals("[10008, 10007, 10006, 10005, 10004, 10003, 10002, 10001]", pedidos(doVendedor(1L)));
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
		// calculoMes(now, -5) moves back five months, and the end is 30 days ago (30 * 86400000
		// ms), which leaves only orders 10008 and 10006 in the window.
		Tela.tfDtIniHist.setText(f.format(BuscaDadosDAO.calculoMes(new java.util.Date(), -5)));
		Tela.tfDtFimHist.setText(f.format(new java.util.Date(System.currentTimeMillis() - 30L * 86400000)));
		assertEquals("[10008, 10006]", pedidos(doVendedor(1L)));
		// With chckHistCli ticked, the same dates yield seven orders and 10008 is no longer among
		// them, so the check box changes which orders are taken.
		Tela.chckHistCli.setSelected(true);
		assertEquals("[10007, 10006, 10005, 10004, 10003, 10002, 10001]", pedidos(doVendedor(1L)));
	}

	@Test
	public void titulosPelasCobrancasEPelasRotas() throws Exception {
		// Removing charge BK from COBRANCATITULO and route 20 from ROTASTITULO leaves seller 1
		// with one title, 2/1 of charge D for client 1001. The rows are inserted back at the end
		// for the tests that follow.
		sql("DELETE FROM COBRANCATITULO WHERE CODCOB = 'BK'");
		sql("DELETE FROM ROTASTITULO WHERE CODROTA = 20");
		List<String> titulos = new ArrayList<String>();
		for (Creceber c : doVendedor(1L).getListaCreceber()) {
			titulos.add(c.getNumvenda() + "/" + c.getPrest() + " " + c.getCodcob() + " " + c.getCodcli());
		}
		assertEquals("[2/1 D 1001]", titulos.toString());
		sql("INSERT INTO COBRANCATITULO (CODCOB) VALUES ('BK')");
		sql("INSERT INTO ROTASTITULO (CODROTA) VALUES (20)");
	}

	private static String codigos(List<Cliente> clientes) {
		List<Integer> codigos = new ArrayList<Integer>();
		for (Cliente c : clientes) {
			codigos.add(c.getClienteCodigo());
		}
		return codigos.toString();
	}

	@Test
	public void listarClientesDoVendedorOuTodosComOLimiteDisponivel() throws Exception {
		final BuscaDadosDAO dao = new BuscaDadosDAO();
		Callable<ObjetoDados> listar = new Callable<ObjetoDados>() {
			public ObjetoDados call() {
				return dao.listarClientes(Tela.tfFilial.getText(), 2L, Tela.config.getDiasInativo());
			}
		};
		ObjetoDados d = semErro(listar);
		// First come seller 2's clients, then its inactive ones; with EXPINTERNA set to S, the
		// list covers all six clients of the data.
		assertEquals("[1002, 2001, 2002] [2002]", codigos(d.getListaClientes()) + " " + codigos(d.getListaClientesInativos()));
		sql("UPDATE CONFIGURACAOFV SET EXPINTERNA = 'S'");
		d = semErro(listar);
		assertEquals("[1001, 1002, 1003, 2001, 2002, 3001] [1003, 2002]",
				codigos(d.getListaClientes()) + " " + codigos(d.getListaClientesInativos()));
		// 1000 - (150.456 + 80 unpaid, 230.46) - 80 of the order not in position F
		assertEquals(689.5, d.getListaClientes().get(0).getClienteVlDisp(), 0);
		assertEquals(1400.0, d.getListaClientes().get(1).getClienteVlDisp(), 0);
	}

	@Test
	public void ultimosPedidosItensEstoqueEFabricantes() throws Exception {
		final BuscaDadosDAO dao = new BuscaDadosDAO();
		// cabped gives the client's orders in the DAO's own order, and itemPed takes the order
		// numbers as one comma-separated string.
		assertEquals("[10002, 10001, 10006] [10001/500, 10001/502, 10002/502]", semErro(new Callable<String>() {
			public String call() {
				List<Long> cabs = new ArrayList<Long>();
				for (CabPed c : dao.cabped(1001L)) {
					cabs.add(c.getNumped());
				}
				List<String> itens = new ArrayList<String>();
				for (br.com.lansato.ItemPed i : dao.itemPed("10001, 10002")) {
					itens.add(i.getNumped() + "/" + i.getCodprod());
				}
				return cabs + " " + itens;
			}
		}));
		// estoque sorts the entries so that only membership is compared; branch 2 has no stock row
		// for product 503.
		assertEquals("[500/1, 500/2, 502/1, 502/2, 503/1] [500/1, 502/1, 503/1]", semErro(new Callable<String>() {
			public String call() {
				return estoque(dao.getEstoque("1','2")) + " " + estoque(dao.getEstoque("1"));
			}
		}));
		// temFabricVend is true only for seller 1 here and false for null, and numDiasProdNovo
		// reads 30.
		assertEquals("true false false 30", semErro(new Callable<String>() {
			public String call() throws Exception {
				return dao.temFabricVend(1L) + " " + dao.temFabricVend(2L) + " " + dao.temFabricVend(null) + " "
						+ dao.numDiasProdNovo();
			}
		}));
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
		// calculoMes keeps the day of the month when the target month has it and otherwise takes
		// that month's last day, as the first case shows for a leap-year February; a negative
		// count moves back.
		assertEquals("29/02/2024", f.format(BuscaDadosDAO.calculoMes(f.parse("31/01/2024"), 1)));
		assertEquals("29/11/2023", f.format(BuscaDadosDAO.calculoMes(f.parse("29/02/2024"), -3)));
	}

	private static String estoque(List<Estoque> lista) {
		List<String> s = new ArrayList<String>();
		for (Estoque e : lista) {
			s.add(e.getCodprod() + "/" + e.getCodfilial());
		}
		java.util.Collections.sort(s);
		return s.toString();
	}

	@Test
	public void semFabricanteDoVendedorNaoHaProdutos() throws Exception {
		// Seller 2, for whom temFabricVend is false, gets no products, while seller 1 does.
		assertFalse(doVendedor(2L).getListaProdutos().size() > 0);
		assertTrue(doVendedor(1L).getListaProdutos().size() > 0);
	}
}
