/*
 * Loads reference and sales data from an Oracle database over plain JDBC and puts each result into
 * a list on an ObjetoDados container. Most public methods unwrap a Hibernate Session from the
 * static EntityManager, begin a transaction and take the session's JDBC connection. They then run
 * one try/catch/finally block per query, so a failing query leaves only its own list unset while
 * the later blocks still run. getDados2 fills the catalogue for a set of branches, getDados fills
 * what belongs to one seller, and listarClientes fills only the two client lists. The
 * hibernateSession and config fields are shared: produtosTroca and numDiasProdNovo read them as
 * the calling loader left them. Branch codes travel as one string joined by "','";
 * marcadoresFilial and bindFilial turn it into bound placeholders, and elsewhere it is pasted
 * between quotes.
 */
package br.com.dao;

import br.com.lansato.Cidades;
import br.com.lansato.Cobranca;
import br.com.lansato.CobrancaTitulo;
import br.com.lansato.Config;
import br.com.lansato.Departamento;
import br.com.lansato.DescontoQuantidade;
import br.com.lansato.Embalagem;
import br.com.lansato.Estoque;
import br.com.lansato.EstoqueVisual;
import br.com.lansato.Filiais;
import br.com.lansato.Marcas;
import br.com.lansato.ObjetoDados;
import br.com.lansato.PlanoPagto;
import br.com.lansato.PlanoPagtoCobranca;
import br.com.lansato.PrecoOfertaEmbalagem;
import br.com.lansato.ProdFilialExc;
import br.com.lansato.Produto;
import br.com.lansato.ProdutoManifesto;
import br.com.lansato.Secoes;
import br.com.lansato.Tributacao;
import br.com.jalrorex.TelaConfigControl;
import br.com.welvozo.Tela;
import br.com.beldelix.Utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;
import br.com.lansato.BonificacaoCobranca;
import br.com.lansato.BonificacaoPlanos;
import br.com.lansato.BonificacaoRCA;
import br.com.lansato.BonificacaoValor;
import br.com.lansato.BrindeC;
import br.com.lansato.BrindeCobranca;
import br.com.lansato.BrindePlano;
import br.com.lansato.Cliente;
import br.com.lansato.Creceber;
import br.com.lansato.EmbalagemRegiao;
import br.com.lansato.HistoricoCliente;
import br.com.lansato.MetaProd;
import br.com.lansato.Parametro;
import br.com.lansato.PoliticaDesconto;
import br.com.lansato.Praca;
import br.com.lansato.Preco;
import br.com.lansato.PrecoManifesto;
import br.com.lansato.PrecoOferta;
import br.com.lansato.RankCliente;
import br.com.lansato.RankProduto;
import br.com.lansato.RelatorioCobranca;
import br.com.lansato.RelatorioCobrancaValor;
import br.com.lansato.RelatorioDesenpenho;
import br.com.lansato.RelatorioRendimento;
import br.com.lansato.RelatorioVendaMofadosVencidos;
import br.com.lansato.RelatorioVendedor;
import br.com.lansato.RotasTitulo;
import br.com.lansato.Agendarca;
import br.com.lansato.Agendarcasemanal;
import br.com.lansato.CabPed;
import br.com.lansato.ItemPed;
import java.sql.Types;

/**
 * Data access class whose instances all share one static EntityManager. Each loader re-reads the
 * configuration and opens a new transaction, so whatever an earlier call left in hibernateSession
 * and config is replaced at the start of each loader.
 */
public class BuscaDadosDAO {

	/**
	 * Static, so it is shared by every instance. The constructor overwrites it with Utils.emm,
	 * which replaces whatever the persistence-context injection stored here as soon as an object
	 * is built.
	 */
	@PersistenceContext(unitName = "server")
	public static EntityManager entityManager;

	/**
	 * Reassigned through entityManager.unwrap by almost every method. numDiasProdNovo uses it
	 * without unwrapping, so it must already hold a session when that method runs.
	 */
	private Session hibernateSession;
	/**
	 * Replaced from configControl at the start of getDados2, getDados, getEstoque and
	 * listarClientes. produtosTroca reads it without refreshing, so it sees the values loaded by
	 * whichever loader called it.
	 */
	private Config config;

	private TelaConfigControl configControl;

	/**
	 * Sets the shared static entityManager from Utils.emm before unwrapping, so the unwrap on the
	 * next line works on that instance. Building a second object rebinds the static field for
	 * every existing instance as well.
	 */
	public BuscaDadosDAO() {
		this.config = new Config();
		this.configControl = new TelaConfigControl();

		entityManager =  Utils.emm;
		this.hibernateSession = entityManager.unwrap(Session.class);
	}

	/**
	 * Builds the branch catalogue. filial holds one or more branch codes joined by "','", so
	 * "1','2" means branches 1 and 2, and each query expands it into bound placeholders. numcar
	 * comes from the load field on the screen; when it is not empty, the stock and product queries
	 * switch to the items of that load.
	 */
	public ObjetoDados getDados2(String filial, int diasInativos) {
		ObjetoDados objetoDados = new ObjetoDados();
		// The configuration is read again on every call, so each flag tested below (Expinterna,
		// Precificacao, EstFilial, EstoqueNegativo, EstoqueUnificado, FilialRetira) reflects the
		// current settings and not those of an earlier call.
		this.config = configControl.getConfiguracao();
		// An empty text means no load was chosen. Any other text is bound as CABPED.NUMCAR in the
		// stock and product queries and makes the manifest product block run.
		String numcar = Tela.tfCarregamento.getText();

		Connection conn = null;
		this.hibernateSession = entityManager.unwrap(Session.class);
		// The transaction is begun before the connection is taken. This same connection serves
		// every block down to Tributacao, whose finally closes it; the blocks after that ask the
		// session for a connection again.
		this.hibernateSession.getTransaction().begin();
		conn = hibernateSession.connection();

		// Shared by all the blocks below. Each block assigns a new statement and result set, and
		// its finally closes them before the next block reuses the variables.
		Statement st = null;
		ResultSet rs = null;

        
		//Faz a busca da Cobranca
        List<Cobranca> listaCobrancas = new ArrayList<Cobranca>();
		// Payment types. When Expinterna is "N", only rows whose DISPFV is 'S' are read; NVL turns
		// a NULL DISPFV into 'N', so those rows are dropped.
		try {
			st = conn.createStatement();
			// The WHERE clause is appended only in the "N" case, so with any other Expinterna
			// value every COBRANCA row is read.
			String sqlCob = "SELECT CODCOB, DESCRICAO, PERACRESVENDA, NIVELPERMISSAO, IMPRIMEBKFV FROM COBRANCA ";
			
			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlCob += "WHERE NVL(DISPFV, 'N') = 'S'";
			}
			
			rs = st.executeQuery(sqlCob);
			while (rs.next()) {
				Cobranca cobranca = new Cobranca();
				
				// When a configured list of payment codes exists and is not empty, a row is kept
				// only if that list's contains test accepts its CODCOB. With no list, every row is
				// kept. Both branches copy the same five columns.
				if(this.config.getCobrancas() != null &&
						!this.config.getCobrancas().isEmpty() &&
						!this.config.getCobrancas().equals("")){
					String codcob = rs.getString("CODCOB");
					//SE O CODCOB ESTIVER NA LISTA DE COBRANCAS DA CONFIGURACAO, ENTAO INSERE
					if(this.config.getCobrancas().contains(codcob)){
						cobranca.setCobrancaCodCob(rs.getString("CODCOB"));
						cobranca.setCobrancaDescricao(rs.getString("DESCRICAO"));
						cobranca.setCobrancaPerAcresVenda(rs.getDouble("PERACRESVENDA"));
						cobranca.setCobrancaNivelPermissao(rs.getInt("NIVELPERMISSAO"));
						cobranca.setCobrancaImprimebkfv(rs.getString("IMPRIMEBKFV"));
						listaCobrancas.add(cobranca);
					}
				}else{
					cobranca.setCobrancaCodCob(rs.getString("CODCOB"));
					cobranca.setCobrancaDescricao(rs.getString("DESCRICAO"));
					cobranca.setCobrancaPerAcresVenda(rs.getDouble("PERACRESVENDA"));
					cobranca.setCobrancaNivelPermissao(rs.getInt("NIVELPERMISSAO"));
					cobranca.setCobrancaImprimebkfv(rs.getString("IMPRIMEBKFV"));
					listaCobrancas.add(cobranca);
				}
			}
			
			// Reached only when the whole loop succeeds. If any row throws, the catch runs instead
			// and this list is never set on the container.
			objetoDados.setListaCobrancas(listaCobrancas);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_cobranca ");
		}finally {
			try {
				if (rs != null) rs.close();
				if (st != null) st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

        //Faz a busca da Cobranca_Titulos	
        List<CobrancaTitulo> listaCobrancaTitulos = new ArrayList<CobrancaTitulo>();
		// Reads the payment codes listed in COBRANCATITULO with their description from COBRANCA.
		// Because this is an inner join, codes that have no COBRANCA row are left out.
		try {
			st = conn.createStatement();
			StringBuffer sqlCobTit = new StringBuffer();
			sqlCobTit.append("SELECT COBRANCATITULO.CODCOB, COBRANCA.DESCRICAO FROM COBRANCATITULO, COBRANCA \n");
			sqlCobTit.append("WHERE COBRANCATITULO.CODCOB = COBRANCA.CODCOB \n");
			rs = st.executeQuery(sqlCobTit.toString());
			while (rs.next()) {
				CobrancaTitulo cobranca = new CobrancaTitulo();
				cobranca.setCodcob(rs.getString("CODCOB"));
				cobranca.setDescricao(rs.getString("DESCRICAO"));
				listaCobrancaTitulos.add(cobranca);
			}
			objetoDados.setListaCobrancaTitulo(listaCobrancaTitulos);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_cobranca_Titulos");
		}finally {
			try {
				rs.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
        //faz a busca do departamento
        List<Departamento> listadepartamentos = new ArrayList<Departamento>();
		try {
			st = conn.createStatement();
			// Keeps departments whose TIPO is not 'I'. NVL treats a NULL TIPO as 'R', so those
			// departments are kept.
			String sqldepartamento = "SELECT CODEPTO, DEPARTAMENTO FROM DEPTO WHERE NVL(TIPO,'R') <> 'I'";
			rs = st.executeQuery(sqldepartamento);
			while (rs.next()) {
				Departamento departamento = new Departamento();
				departamento.setCodDepto(rs.getString("CODEPTO"));
				departamento.setDescricao(rs.getString("DEPARTAMENTO"));
				listadepartamentos.add(departamento);
			}
			objetoDados.setListaDepartamentos(listadepartamentos);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Departamento ");
		}finally {
			try {
				rs.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
        //faz o a busca do DESCONTOQUANTIDADE
		List<DescontoQuantidade> listaDescontoQuantidades = new ArrayList<DescontoQuantidade>();
		try {
			st = conn.createStatement();
			// Reads quantity discount ranges for every branch and region with no filter at all.
			// Both CODFILIAL and REGIAO are copied into each entry, so the entries still carry
			// their scope.
			String sqldescqt = "SELECT CODFILIAL, CODPROD, QTDINI, QTDFIM, PERDESC, REGIAO FROM DESCQTDE";
			rs = st.executeQuery(sqldescqt);
			while (rs.next()) {
				DescontoQuantidade descontoQuantidade = new DescontoQuantidade();
				descontoQuantidade.setCodprod(rs.getLong("CODPROD"));
				descontoQuantidade.setQtdeinicio(rs.getInt("QTDINI"));
				descontoQuantidade.setQtdefim(rs.getInt("QTDFIM"));
				descontoQuantidade.setPerdesc(rs.getDouble("PERDESC"));
				descontoQuantidade.setCodfilial(rs.getString("CODFILIAL"));
				descontoQuantidade.setNumregiao(rs.getString("REGIAO"));
				listaDescontoQuantidades.add(descontoQuantidade);
			}
			objetoDados.setListaDescontoQuantidades(listaDescontoQuantidades);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_DescontoQuantidade");
		}finally {
			try {
				rs.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

        //###########################--EMBALAGENS--####################################
		List<Embalagem> listaEmbalagem = new ArrayList<Embalagem>();
		// Package prices are read only when Precificacao is "E"; for any other value an empty list
		// is still stored below. Each price column is wrapped in NVL, so a missing price arrives
		// as 0.
		try {
			if (config.getPrecificacao().equals("E")) {
				// Packages are joined to ESTOQUE on both product and branch, which gives one row
				// per package and branch in the filial list. Products of type 'PV', products not
				// for resale and excluded products are left out.
				String sqlemb = "SELECT EMBALAGEM.CODPROD, EMBALAGEM.CODBARRA, EMBALAGEM.EMBALAGEM, EMBALAGEM.QTUNIT, NVL(EMBALAGEM.PVENDA1,0)AS PVENDA1, NVL(EMBALAGEM.PVENDA2,0)AS PVENDA2, NVL(EMBALAGEM.PVENDA3,0)AS PVENDA3, NVL(EMBALAGEM.PVENDA4,0)AS PVENDA4, NVL(EMBALAGEM.PVENDA5,0)AS PVENDA5, NVL(EMBALAGEM.PVENDA6,0)AS PVENDA6, NVL(EMBALAGEM.PVENDA7,0)AS PVENDA7, NVL(EMBALAGEM.POFERTA,0)AS POFERTA, NVL(EMBALAGEM.PERDESCEMB,0) AS PERDESC, ESTOQUE.CODFILIAL FROM EMBALAGEM, PRODUTO, ESTOQUE WHERE EMBALAGEM.CODPROD = PRODUTO.CODPROD AND EMBALAGEM.CODPROD = ESTOQUE.CODPROD AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL AND EMBALAGEM.CODFILIAL = ESTOQUE.CODFILIAL AND ESTOQUE.CODFILIAL IN (" + marcadoresFilial(filial) + ")";

				if (config.getExpinterna().equalsIgnoreCase("N")) {
					sqlemb += "AND VENDA_FV = 'S' ";
				}

				// marcadoresFilial and bindFilial split filial the same way, so the number of
				// placeholders matches the number of bound values. Binding starts at position 1
				// because this IN list is the only parameter in this query.
				PreparedStatement psEmb = conn.prepareStatement(sqlemb);
				// Assigned to st so that the finally block closes the prepared statement as well.
				st = psEmb;
				bindFilial(psEmb, 1, filial);
				rs = psEmb.executeQuery();
				while (rs.next()) {
					Embalagem embalagem = new Embalagem();
					embalagem.setPrecoCodPro(rs.getLong("CODPROD"));
					embalagem.setCodBarra(rs.getLong("CODBARRA"));
					embalagem.setEmbalagem(rs.getString("EMBALAGEM"));
					embalagem.setPrecoPreco(rs.getDouble("PVENDA1"));
					embalagem.setPrecoPreco2(rs.getDouble("PVENDA2"));
					embalagem.setPrecoPreco3(rs.getDouble("PVENDA3"));
					embalagem.setPrecoPreco4(rs.getDouble("PVENDA4"));
					embalagem.setPrecoPreco5(rs.getDouble("PVENDA5"));
					embalagem.setPrecoPreco6(rs.getDouble("PVENDA6"));
					embalagem.setPrecoPreco7(rs.getDouble("PVENDA7"));
					embalagem.setPrecoPOferta(rs.getDouble("POFERTA"));
					embalagem.setPrecoPerdesc(rs.getDouble("PERDESC"));
					// CODFILIAL comes from the stock row, which the join forces to equal the
					// package's branch.
					embalagem.setCodfilial(rs.getInt("CODFILIAL"));
					embalagem.setQtunit(rs.getDouble("QTUNIT"));
					listaEmbalagem.add(embalagem);
				}
			}
			objetoDados.setListaEmbalagem(listaEmbalagem);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Embalagem ");
		}finally {
			try {
				rs.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

        //faz a busca para inserir o ESTOQUE
		List<Estoque> listaEstoque = new ArrayList<Estoque>();

		try {
			// Per-branch stock. Without a load, QTDISP is QTESTGER minus QTRESERV, QTBLOQUEADA and
			// QTINDENIZ, with NULLs counted as 0, so 100 - 10 - 5 - 0 gives 85. With a load,
			// QTDISP is the quantity ordered for the product in that load.
			String sqlest = "SELECT ";

			sqlest += "PRODUTO.CODPROD,  ";
			sqlest += "ESTOQUE.CODFILIAL, ESTOQUE.DTULTENT, ESTOQUE.QTULTENT, PRODUTO.DESCRICAO, ";

			// The two branches differ in both the quantity column and the FROM list. Only the load
			// branch adds CABPED and ITEMPED, which the load conditions below refer to.
			if(numcar.equals("")){
				sqlest += "( NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)   ) AS QTDISP FROM ESTOQUE, PRODUTO ";
			}else{
				sqlest += " itemped.qtpedida AS QTDISP FROM ESTOQUE, PRODUTO, CABPED, ITEMPED ";
			}

			// DECODE reads stock from the main product. A CODPRODPRINC of 0 means the product is
			// its own main product, while product 501 with CODPRODPRINC 500 takes the ESTOQUE row
			// of product 500.
			sqlest += "WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD ";

			if(!numcar.equals("")){
				// Limits the rows to orders of types 42 and 11 in the chosen load and joins their
				// items to the product. The load number is the first placeholder of the statement.
				sqlest += "AND CABPED.NUMCAR = ? " + "AND CABPED.TIPO IN (42,11) " + "AND CABPED.NUMPED = ITEMPED.NUMPED " + "AND PRODUTO.CODPROD = ITEMPED.CODPROD ";
			}
			sqlest += "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' ";

			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlest += "AND VENDA_FV = 'S' ";
			}

			// Only stock rows whose PRODFILIALEXC is 'S' are read. A NULL in that column fails the
			// equality, so those rows are dropped.
			sqlest += "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL AND ESTOQUE.PRODFILIALEXC = 'S' ";
			// With EstFilial "N", only the listed branches are read. Any other value reads every
			// branch and binds no branch codes.
			if(config.getEstFilial().equals("N")){
				sqlest += "AND ESTOQUE.CODFILIAL IN (" + marcadoresFilial(filial) + ") ";
			}

			// With EstoqueNegativo "Nao", the computed quantity must be 0 or more. A row with 3 in
			// stock and 5 reserved (-2) is dropped, and a row with exactly 0 is kept.
			if (config.getEstoqueNegativo().equalsIgnoreCase("Nao")) {
				sqlest += "AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  >= 0)";
			}
			
			System.out.println(sqlest);
			
			PreparedStatement psEst = conn.prepareStatement(sqlest);
			st = psEst;
			// Parameter positions follow the SQL text: the load number comes first when present,
			// then the branch codes. With numcar "77" and filial "1','2", position 1 gets "77",
			// position 2 gets "1" and position 3 gets "2".
			int indiceEst = 1;
			if(!numcar.equals("")){
				psEst.setString(indiceEst++, numcar);
			}
			if(config.getEstFilial().equals("N")){
				bindFilial(psEst, indiceEst, filial);
			}
			// Runs only after all binding. A missing value would make the execute fail, and the
			// catch would then leave the stock list unset.
			rs = psEst.executeQuery();


			while (rs.next()) {
				Estoque est = new Estoque();
				est.setCodprod(rs.getLong("CODPROD"));
				est.setCodfilial(rs.getString("CODFILIAL"));
				est.setQt(rs.getDouble("QTDISP"));
				est.setDescricao(rs.getString("DESCRICAO"));
				est.setDtUltEnt(rs.getString("DTULTENT"));
				est.setQtUltEnt(rs.getDouble("QTULTENT"));
				listaEstoque.add(est);
			}

			objetoDados.setListaEstoque(listaEstoque);

		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Estoque");
		}finally {
			try {
				rs.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
        
		//#########################--ESTOQUE UNIFICADO--###############################
		List<Estoque> listaEstoqueUnificado = new ArrayList<Estoque>();
        
		// Unified stock sums the available quantity per product over the listed branches, so 30 in
		// branch 1 and 20 in branch 2 give 50. The SQL is built every time but is only executed
		// when EstoqueUnificado is "S"; otherwise an empty list is stored.
		try {
			String sqlest = "SELECT ";

			// No branch column is selected, because the grouping below merges all branches of a
			// product into one row.
			sqlest += "PRODUTO.CODPROD,  ";
			sqlest += "PRODUTO.DESCRICAO, ";

			if(numcar.equals("")){
				sqlest += "SUM(( NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0) )) AS QTDISP FROM ESTOQUE, PRODUTO ";
			}else{
				// Sums per product the load quantities of the rows that the per-branch query lists,
				// one per item of the load and branch.
				sqlest += " SUM(itemped.qtpedida) AS QTDISP FROM ESTOQUE, PRODUTO, CABPED, ITEMPED ";
			}

			sqlest += "WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD ";

			if(!numcar.equals("")){
				sqlest += "AND CABPED.NUMCAR = ? " + "AND CABPED.TIPO IN (42,11) " + "AND CABPED.NUMPED = ITEMPED.NUMPED " + "AND PRODUTO.CODPROD = ITEMPED.CODPROD ";
			}
			sqlest += "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' ";

			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlest += "AND VENDA_FV = 'S' ";
			}

			sqlest += "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL ";
			// Unlike the per-branch query, this one always filters by the branch list whatever
			// EstFilial holds, so its placeholders are always bound.
			sqlest += "AND ESTOQUE.CODFILIAL IN (" + marcadoresFilial(filial) + ") ";
			// Grouping by code and description gives one row per product, ordered by code.
			sqlest += "GROUP BY PRODUTO.CODPROD, PRODUTO.DESCRICAO \n";
			sqlest += "ORDER BY PRODUTO.CODPROD ";
			
			if(this.config != null && 
					this.config.getEstoqueUnificado() != null && 
					this.config.getEstoqueUnificado().equals("S")){

				System.out.println(sqlest);

				PreparedStatement psEstUnif = conn.prepareStatement(sqlest);
				st = psEstUnif;
				// Same binding order as the per-branch query: the load number first when present,
				// then the branch codes.
				int indiceEstUnif = 1;
				if(!numcar.equals("")){
					psEstUnif.setString(indiceEstUnif++, numcar);
				}
				bindFilial(psEstUnif, indiceEstUnif, filial);
				rs = psEstUnif.executeQuery();

				while (rs.next()) {
					Estoque est = new Estoque();
					est.setCodprod(rs.getLong("CODPROD"));
					// With a load, QTDISP is the summed load quantity of the product instead of
					// its stock.
					est.setQt(rs.getDouble("QTDISP"));
					est.setDescricao(rs.getString("DESCRICAO"));
					listaEstoqueUnificado.add(est);
				}
			}

			objetoDados.setListaEstoqueUnificado(listaEstoqueUnificado);

		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Estoque_Unificado");
		}finally {
			try {
				rs.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
        
        //#########################--ESTOQUE--###############################
		List<EstoqueVisual> listaEstoqueVisual = new ArrayList<EstoqueVisual>();
        
		// Stock for every branch with no branch filter, one row per product and branch, ordered by
		// product and then branch. VENDA_FV = 'S' is always required here whatever Expinterna
		// says, and a NULL PRODFILIALEXC counts as 'S'.
		try {
			st = conn.createStatement();
			StringBuffer sqlestvisual = new StringBuffer();

			// The quantity formula is the same four-term difference used in the per-branch stock,
			// so the two lists agree for the same product and branch.
			sqlestvisual.append("SELECT PRODUTO.CODPROD,  ESTOQUE.CODFILIAL, PRODUTO.DESCRICAO, \n");
			sqlestvisual.append("( NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  ) AS QTDISP \n");
			sqlestvisual.append("FROM ESTOQUE, PRODUTO \n");
			sqlestvisual.append("WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD \n");
			sqlestvisual.append("AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' \n");
			sqlestvisual.append("AND VENDA_FV = 'S' AND NVL(PRODUTO.REVENDA, 'S') <> 'N' \n");
			sqlestvisual.append("AND PRODUTO.DTEXCLUSAO IS NULL \n");
			sqlestvisual.append("AND NVL(ESTOQUE.PRODFILIALEXC,'S') = 'S' \n");
			sqlestvisual.append("ORDER BY CODPROD, CODFILIAL \n");

			System.out.println(sqlestvisual.toString());

			rs = st.executeQuery(sqlestvisual.toString());


			while (rs.next()) {
				EstoqueVisual est = new EstoqueVisual();
				est.setCodprod(rs.getLong("CODPROD"));
				est.setCodfilial(rs.getString("CODFILIAL"));
				est.setQt(rs.getDouble("QTDISP"));
				est.setDescricao(rs.getString("DESCRICAO"));
				listaEstoqueVisual.add(est);
			}
			objetoDados.setListaEstoqueVisual(listaEstoqueVisual);

		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_EstoqueVisual");
		}finally {
			try {
				rs.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}


        //###########################--FILIAIS--####################################
        
        
        //faz a busca das FILIAIS
        List<Filiais> listafiliais = new ArrayList<Filiais>();
		// Branch master data, limited to the listed branches and bound through placeholders
		// starting at position 1.
		try {
			StringBuffer sqlfiliais = new StringBuffer();
			sqlfiliais.append("SELECT \n");
			sqlfiliais.append("FILIAL.CODFILIAL, FILIAL.FILIAL, FILIAL.CPFCNPJ, FILIAL.IE, \n");
			sqlfiliais.append("FILIAL.TIPOTRIBUT, FILIAL.RAMOATIVIDADEEMP, FILIAL.TPCALCST, \n");
			sqlfiliais.append("FILIAL.USAIVAROTINA36, FILIAL.APLICASTPF \n");
			sqlfiliais.append("FROM FILIAL \n");
			// The only filter is the branch list, so branch codes that have no FILIAL row simply
			// return nothing.
			sqlfiliais.append("WHERE FILIAL.CODFILIAL IN (" + marcadoresFilial(filial) + ") \n");

			PreparedStatement psFiliais = conn.prepareStatement(sqlfiliais.toString());
			st = psFiliais;
			bindFilial(psFiliais, 1, filial);
			rs = psFiliais.executeQuery();

			while (rs.next()) {
				Filiais f = new Filiais();
				f.setFiliaisCodigo(rs.getString("CODFILIAL"));
				f.setFiliaisFilial(rs.getString("FILIAL"));
				f.setFiliaisCPFCNPJ(rs.getString("CPFCNPJ"));
				f.setFiliaisIE(rs.getString("IE"));
				f.setFiliaisTpTribut(rs.getString("TIPOTRIBUT"));
				f.setFiliaisRamoAtividadeEmp(rs.getString("RAMOATIVIDADEEMP"));
				f.setFiliaisTpcalcst(rs.getString("TPCALCST"));
				f.setFiliaisUsaIvaRotina36(rs.getString("USAIVAROTINA36"));

				String aplicastpf = rs.getString("APLICASTPF");
				// A NULL APLICASTPF is stored as an empty string, so the entry never holds null
				// for this field.
				if(aplicastpf == null){
					aplicastpf = "";
				}
				f.setFiliaisAplicaStPF(aplicastpf);

				listafiliais.add(f);
			}
			objetoDados.setListaFiliais(listafiliais);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Filiais");
		}finally {
			try {
				rs.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
        
        
        //###########################--PLANO--PAGAMENTO--####################################
        
        
        //faz a busca do plano de pagamento
		String planos = "";
        List<PlanoPagto> listaplano = new ArrayList<PlanoPagto>();
		// Payment plans for the sales force: TIPOVENDA other than 'CO' (a NULL counts as 'VV'),
		// VENDA_FV equal to 'S', and either no branch or one of the listed branches. Plans with a
		// NULL branch are returned for any branch list.
		try {
			String sqlpgto = "SELECT CODPLPAG, DESCRICAO, PRAZO1, PRAZO2, PRAZO3, PRAZO4, PRAZO5, PRAZO6, NUMDIAS, NUMPR, PERDESC, NIVELACESSO, CODCOB, VLVENDAMIN, CODFILIAL, PLANOVALIDOFERTA FROM PLANOPAGTO WHERE NVL(TIPOVENDA,'VV') <> 'CO' AND NVL(VENDA_FV, 'N')  = 'S' AND (CODFILIAL IS NULL OR CODFILIAL IN (" + marcadoresFilial(filial) + ")) ";
			PreparedStatement psPgto = conn.prepareStatement(sqlpgto);
			st = psPgto;
			bindFilial(psPgto, 1, filial);
			rs = psPgto.executeQuery();
			while (rs.next()) {
				PlanoPagto pagto = new PlanoPagto();
				// Each plan code is added to the list and also to the planos string below, which
				// the next block uses as its IN list.
				pagto.setPlanoPagtoCodPlPag(rs.getInt("CODPLPAG"));
				pagto.setPlanoPagtoDescricao(rs.getString("DESCRICAO"));
				pagto.setPlanoPagtoPrazo1(rs.getInt("PRAZO1"));
				pagto.setPlanoPagtoPrazo2(rs.getInt("PRAZO2"));
				pagto.setPlanoPagtoPrazo3(rs.getInt("PRAZO3"));
				pagto.setPlanoPagtoPrazo4(rs.getInt("PRAZO4"));
				pagto.setPlanoPagtoPrazo5(rs.getInt("PRAZO5"));
				pagto.setPlanoPagtoPrazo6(rs.getInt("PRAZO6"));
				pagto.setPlanoPagtoNumDias(rs.getInt("NUMDIAS"));
				pagto.setPlanoPagtoNumPr(rs.getInt("NUMPR"));
				pagto.setPlanoPagtoPerDesc(rs.getDouble("PERDESC"));
				pagto.setPlanoPagtoNivelAcesso(rs.getInt("NIVELACESSO"));
				pagto.setPlanoPagtoCodCob(rs.getString("CODCOB"));
				pagto.setPlanoValidoOferta(rs.getString("PLANOVALIDOFERTA"));
				
				// A NULL or empty CODFILIAL is stored as "", so the entry never holds null for the
				// branch.
				String codfilial = rs.getString("CODFILIAL"); 
				if(codfilial != null && !codfilial.equals("")){
					pagto.setPlanocodfilial(codfilial);
				}else{
					pagto.setPlanocodfilial("");
				}
                pagto.setPlanovlvendamin(rs.getDouble("VLVENDAMIN"));
                // Collects each plan code followed by a comma, for example "1,5,12,", to build the
                // IN list of the next block.
                planos += pagto.getPlanoPagtoCodPlPag() + ",";
				listaplano.add(pagto);
			}
			// If the query fails, planos may hold only the codes read before the failure, and the
			// next block uses that partial list.
			objetoDados.setListaPlanoPagto(listaplano);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_PlanodePagamento");
		}finally {
			try {
				rs.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
        
        
        //###########################--PLANOPAGTO/COBRANCA--####################################
        
        
		//faz a busca das cobrancas relacionadas ao plano
        List<PlanoPagtoCobranca> listaPlanoCobranca = 
        	new ArrayList<PlanoPagtoCobranca>();
        // Drops the trailing comma, so "1,5,12," becomes "1,5,12". An empty string stays empty,
        // and the guard below then skips the query.
        if(planos != null && !planos.equals("")){
        	planos = planos.substring(0,planos.lastIndexOf(","));
        }
		try {
			// Plan codes are integers read with getInt, so they are placed in the IN list without
			// quotes.
			st = conn.createStatement();
			StringBuffer sqlpgtocob = new StringBuffer();
			sqlpgtocob.append("SELECT \n");
			sqlpgtocob.append("CODPLPAG, \n");
			sqlpgtocob.append("CODCOB \n");
			sqlpgtocob.append("FROM PLANOPAGTO_COBRANCA \n");
			sqlpgtocob.append("WHERE CODPLPAG IN ("+planos+") \n");
			// With no plan read above the IN list would be empty, which is not valid SQL, so the
			// list is stored empty without a query.
			if (!planos.equals("")) {
				rs = st.executeQuery(sqlpgtocob.toString());
				while (rs.next()) {
					PlanoPagtoCobranca planoCobranca = new PlanoPagtoCobranca();
					planoCobranca.setCodplpag(rs.getLong("CODPLPAG"));
					planoCobranca.setCodcob(rs.getString("CODCOB"));
					listaPlanoCobranca.add(planoCobranca);
				}
			}
			objetoDados.setListaPlanoPagtoCobranca(listaPlanoCobranca);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_PlanodePagamentoCobranca");
		}finally {
			try {
				rs.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
        
		//###########################--PRECO.OFERTA.EMBALAGEM--####################################
		List<PrecoOfertaEmbalagem> listaPrecoOfertaEmbalagems = new ArrayList<PrecoOfertaEmbalagem>();
		// Offer prices by package. With Precificacao "ER" they come from EMBALAGEMREGIAO with its
		// region; with "E" they come from EMBALAGEM with the region fixed at 1; any other value
		// stores an empty list. Only rows with POFERTA above 0 are read.
		try {
			if (config.getPrecificacao().equals("ER")) {
				st = conn.createStatement();
				// No branch filter is applied, so offers of every branch and region are returned,
				// each carrying its CODFILIAL and NUMREGIAO.
				String sqlprecoOfertaEmbalagem = "SELECT CODPROD, CODBARRA, CODFILIAL, NUMREGIAO, POFERTA, DTVALPRECO  FROM EMBALAGEMREGIAO WHERE POFERTA > 0";
	
	
				rs = st.executeQuery(sqlprecoOfertaEmbalagem);
				while (rs.next()) {
					PrecoOfertaEmbalagem pofe = new PrecoOfertaEmbalagem();
					pofe.setCodprod(rs.getLong("CODPROD"));
					pofe.setFilial(rs.getString("CODFILIAL"));
					pofe.setNumregiao(rs.getInt("NUMREGIAO"));
					pofe.setPrecooferta(rs.getDouble("POFERTA"));
					pofe.setCodbarra(rs.getString("CODBARRA"));
					// The validity date is formatted as dd/MM/yyyy, and a NULL date becomes "".
					if (rs.getDate("DTVALPRECO") != null) {
	    
						DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
	
						String dtval = df.format(rs.getDate("DTVALPRECO"));
						pofe.setDtvalidadeoferta(dtval);
					}else{
						pofe.setDtvalidadeoferta("");
					}
					listaPrecoOfertaEmbalagems.add(pofe);
				}
	            
			}
	        
			// Both branches reuse st and rs. Precificacao cannot equal both "ER" and "E", so at
			// most one of them runs, and the finally closes what that one opened.
			if (config.getPrecificacao().equals("E")) {
				st = conn.createStatement();
				// Same columns as the regional query except NUMREGIAO, which EMBALAGEM does not
				// supply here.
				String sqlprecoOfertaEmbalagem = "SELECT CODPROD, CODBARRA, CODFILIAL, POFERTA, DTVALPRECO  FROM EMBALAGEM WHERE POFERTA > 0";
	
	
				rs = st.executeQuery(sqlprecoOfertaEmbalagem);
				while (rs.next()) {
					PrecoOfertaEmbalagem pofe = new PrecoOfertaEmbalagem();
					pofe.setCodprod(rs.getLong("CODPROD"));
					pofe.setFilial(rs.getString("CODFILIAL"));
					// This query reads no region, so every entry is given region 1.
					pofe.setNumregiao(1);
					pofe.setPrecooferta(rs.getDouble("POFERTA"));
					pofe.setCodbarra(rs.getString("CODBARRA"));
					if (rs.getDate("DTVALPRECO") != null) {
	    
						DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
	
						String dtval = df.format(rs.getDate("DTVALPRECO"));
						pofe.setDtvalidadeoferta(dtval);
					}else{
						pofe.setDtvalidadeoferta("");
					}
					listaPrecoOfertaEmbalagems.add(pofe);
				}
	            
			}
	
			objetoDados.setListaPrecoOfertaEmbalagems(listaPrecoOfertaEmbalagems);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_PrecoOfertaEmbalagem");
		}finally {
			try {
				rs.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
        
        
        
        
        
        //##########################--PRODUTO--############################################
        
        
        //faz a busca para popular o Produto
        
        List<Produto> listaProduto = new ArrayList<Produto>();
		// Products for sale in the listed branches, built with the same rules as the stock query:
		// stock taken from the main product through DECODE, no 'PV' type, resale allowed, not
		// excluded, and a NULL PRODFILIALEXC counting as 'S'.
		try {
			// NVL gives CODSEC 0, QTUNITCX 1, QTUNIT 1 and CODPRODSIMILAR 0 when these are
			// missing, so the setters below never see NULL for them.
			String sqlProduto = "SELECT "
					+ " PRODUTO.CODPROD, \n"
					+ "PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER, "
					+ " \n"
					+ "PRODUTO.UNIDADE, PRODUTO.CODEPTO, "
					+ " \n"
					+ "NVL(PRODUTO.CODSEC,0) AS CODSEC, PRODUTO.CODFAB, "
					+ " \n"
					+ "NVL(PRODUTO.QTUNITCX,1) AS QTUNITCX, NVL(PRODUTO.QTUNIT,1) AS QTUNIT, PRODUTO.PESOBRUTO, "
					+ " \n"
					+ "PRODUTO.VOLUME, PRODUTO.CODBARRA, "
					+ " \n"
					+ "PRODUTO.PERCOM, PRODUTO.PERIPI, "
					+ " \n"
					+ "PRODUTO.CODPRODPRINC, NVL(PRODUTO.CODPRODSIMILAR,0) AS CODPRODSIMILAR,  PRODUTO.DTVALIDADE, "
					+ " \n"
					+ "PRODUTO.PERICM, "
					+ " \n";
			sqlProduto += "ESTOQUE.CODFILIAL, "
					+ " \n";
			sqlProduto += "MARCAS.DESCRICAO AS DESCMARCA, "
					+ " \n"
					+ "NVL(PRODUTO.VERIFCMULTIPLO, 'N') AS VERIFCMULTIPLO, NVL(PRODUTO.ACEITAVENDAFRAC, 'N') AS ACEITAVENDAFRAC "
					+ " \n"
					+ "FROM PRODUTO, ESTOQUE, MARCAS "
					+ " \n";
			// With a load, CABPED and ITEMPED join the FROM list, and the products are narrowed to
			// those ordered in that load.
			if (!numcar.equals("")) {
				sqlProduto += ", CABPED, ITEMPED "
						+ " \n";
			}
			sqlProduto += "WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD "
					+ " \n";
			sqlProduto += "AND PRODUTO.CODMARCA = MARCAS.CODIGO(+) "
					+ " \n"
					+ "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' "
					+ " \n"
					+ "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' "
					+ " \n"
					+ "AND PRODUTO.DTEXCLUSAO IS NULL "
					+ " \n";

			// These are the first placeholders in the statement. This IN list comes before the
			// load number in the SQL text, so it is bound first.
			sqlProduto += "AND ESTOQUE.CODFILIAL IN (" + marcadoresFilial(filial)
					+ ") " + "AND NVL(ESTOQUE.PRODFILIALEXC,'S') = 'S' "
					+ " \n";
			if (!numcar.equals("")) {
					sqlProduto += "AND CABPED.NUMCAR = ?"
							+ " "
							+ "AND CABPED.NUMPED = ITEMPED.NUMPED "
							+ " AND PRODUTO.CODPROD = ITEMPED.CODPROD "
							+ " \n";
			}

			// With Expinterna "N", only products flagged VENDA_FV = 'S' are kept.
			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlProduto += " AND VENDA_FV = 'S' ";
			}

			// With EstoqueNegativo "Nao", a product needs positive stock. With unified stock, the
			// subquery sums all listed branches and the sum must exceed 0; otherwise the joined
			// branch row alone must exceed 0. For example, -4 in branch 1 and 10 in branch 2 sum
			// to 6, so the product stays.
			if (config.getEstoqueNegativo().equalsIgnoreCase("Nao")) {
				
				if(this.config != null &&
					this.config.getEstoqueUnificado() != null &&
					this.config.getEstoqueUnificado().equals("S")){
					
					// This subquery adds a second copy of the branch IN list, which is bound after
					// the load number.
					sqlProduto += "AND (SELECT SUM (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)) AS QTDISP FROM ESTOQUE WHERE ESTOQUE.CODPROD = DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) AND ESTOQUE.CODFILIAL IN (" + marcadoresFilial(filial) + ")) > 0 \n";
	
				}else{
					sqlProduto += " AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  > 0)  \n";
				}	
			}
			// The GROUP BY names every selected column and uses no aggregate. The duplicate rows
			// that the load join produces, one per matching item, therefore collapse into one row
			// per product and branch.
			sqlProduto += "GROUP BY PRODUTO.CODPROD, PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER, PRODUTO.UNIDADE, PRODUTO.CODEPTO, \n" +
					"PRODUTO.CODSEC, PRODUTO.CODFAB, PRODUTO.QTUNITCX,PRODUTO.QTUNIT, PRODUTO.PESOBRUTO, PRODUTO.VOLUME, PRODUTO.CODBARRA, PRODUTO.PERCOM, PRODUTO.CODFILIAL, ESTOQUE.CODFILIAL,  \n" +
					"PRODUTO.PERIPI, PRODUTO.CODPRODPRINC, PRODUTO.CODPRODSIMILAR, PRODUTO.DTVALIDADE, PRODUTO.PERICM,  MARCAS.DESCRICAO,  \n" +
					"PRODUTO.VERIFCMULTIPLO,PRODUTO.ACEITAVENDAFRAC \n";

			System.out.println(sqlProduto);

			PreparedStatement psProduto = conn.prepareStatement(sqlProduto);
			st = psProduto;
			// bindFilial returns the next free position. With two branch codes it binds positions
			// 1 and 2 and returns 3, which is where the load number goes.
			int indiceProduto = bindFilial(psProduto, 1, filial);
			if (!numcar.equals("")) {
				psProduto.setString(indiceProduto++, numcar);
			}
			// Repeats the conditions that added the subquery above, so its branch list is bound
			// exactly when it exists. Changing one of the two conditions without the other leaves
			// the parameter count wrong.
			if (config.getEstoqueNegativo().equalsIgnoreCase("Nao") &&
					this.config != null &&
					this.config.getEstoqueUnificado() != null &&
					this.config.getEstoqueUnificado().equals("S")) {
				bindFilial(psProduto, indiceProduto, filial);
			}
			rs = psProduto.executeQuery();
            
			// Taken once before the loop, so every product is compared with the same cutoff.
			Date dataHoje = new Date();
			Calendar calendarData = Calendar.getInstance();
			calendarData.setTime(dataHoje);

			// Negated so Calendar.add moves backwards. With 30 days, dataInicial is today minus 30
			// days, and anything registered after it counts as new.
			int numeroDiasParaSubtrair = - numDiasProdNovo();

			calendarData.add(Calendar.DATE, numeroDiasParaSubtrair);
			Date dataInicial = calendarData.getTime();
			// Used only for DTVALIDADE; a NULL date becomes "".
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");

			while (rs.next()) {
				Produto produto = new Produto();
				// CODPROD is read with getInt here, while the stock lists read it with getLong.
				produto.setProdutoCodigo(rs.getInt("CODPROD"));
				produto.setProdutoDescricao(rs.getString("DESCRICAO"));
				produto.setProdutoEmbalagem(rs.getString("EMBALAGEM"));

				produto.setProdutoEmbalageMaster(rs
						.getString("EMBALAGEMASTER"));

				produto.setProdutoUnidade(rs.getString("UNIDADE"));
				produto.setProdutoCoDePto(rs.getString("CODEPTO"));
				produto.setProdutoCodSec(rs.getString("CODSEC"));
				
				if(rs.getString("CODFAB") != null){
					produto.setProdutoCodFab(rs.getString("CODFAB"));
				}else{
					produto.setProdutoCodFab("");
				}
				
				// Both this setter and the next take QTUNIT. QTUNITCX, which NVL defaults to 1,
				// goes to the box quantity setter.
				produto.setProdutoQtduncx(rs.getInt("QTUNIT"));
				produto.setProdutoQtUnit(rs.getInt("QTUNIT"));
				produto.setProdutoQuantidadeUnitCX(rs
						.getInt("QTUNITCX"));
				produto.setProdutoPeso(rs.getDouble("PESOBRUTO"));
				produto.setProdutoVolume(rs.getDouble("VOLUME"));
				produto.setProdutoCodBarra(rs.getString("CODBARRA"));
				produto.setProdutoPerCom(rs.getDouble("PERCOM"));
				produto.setProdutoPerIPI(rs.getDouble("PERIPI"));
				produto.setProdutoPerICM(rs.getDouble("PERICM"));
				// CODFILIAL is the branch of the stock row, since only ESTOQUE.CODFILIAL is
				// selected.
				produto.setProdutoCodfilial(rs.getInt("CODFILIAL"));
				produto.setProdutocodprodpai(rs
						.getInt("CODPRODPRINC"));
				// DESCMARCA is NULL for products without a brand, because MARCAS is outer-joined
				// with (+).
				produto.setMarca(rs.getString("DESCMARCA"));
				produto.setVerificaMultiplo(rs
						.getString("VERIFCMULTIPLO"));
				produto.setAceitavendafrac(rs
						.getString("ACEITAVENDAFRAC"));

				Date dtvalidade = rs.getDate("DTVALIDADE");

				// The date is formatted once per row, and a NULL date becomes "".
				produto.setProdutoDtvalidade(dtvalidade != null ? dateFormat
						.format(dtvalidade) : "");

				// Marks each product as sold from a load ("S") or not ("N"), following the same
				// numcar test as the query.
				if (!numcar.equals("")) {
					produto.setIsVendaManifesto("S");
				} else {
					produto.setIsVendaManifesto("N");
				}
				produto.setCodprodsimilar(rs
						.getLong("CODPRODSIMILAR"));
				
				// produto cadastrado recentemente recebe destaque; sem data de cadastro fica sem cor
				try {
					// A product is highlighted when it was registered after dataInicial. With a
					// 30-day window, a product registered 10 days ago gets "#1E90FF" and one
					// registered 40 days ago gets "".
					if((rs.getDate("DTCADASTRO").after(dataInicial)) || 
							(rs.getDate("DTCADASTRO").after(dataInicial))){

						produto.setCor("#1E90FF");
						
					}else{
						produto.setCor("");
					}
				} catch (Exception e) {
					produto.setCor("");
				}
				
				listaProduto.add(produto);
			}

			// produtos de troca
			
			if (!numcar.equals("")) {
				// Exchange products are appended only when a load is chosen. produtosTroca runs
				// its own statement on the session and reads the config loaded at the start of
				// this method.
				listaProduto.addAll(this.produtosTroca(filial));
			}
			
			// The container receives regular products and exchange products in a single list.
			objetoDados.setListaProdutos(listaProduto);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Produto");
		}finally {
			try {
				rs.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
        
        
        
        //#########################--PRODUTO--MANIFESTO--###############################
		
        List<ProdutoManifesto> listaProdutoManifestos = new ArrayList<ProdutoManifesto>();
        
		// Manifest products exist only with a load. Otherwise a message is printed and this list
		// is not set on the container.
		if (!numcar.equals("")) {
			try {
				conn = hibernateSession.connection();
				// Unlike the product query, stock is joined on PRODUTO.CODPROD directly, VENDA_FV
				// = 'S' is always required, and available stock must be positive. Rows come back
				// ordered by product.
				String sqlProdutoManifesto = "SELECT "
						+ "\n"
						+ "PRODUTO.CODPROD, "
						+ "\n"
						+ "PRODUTO.DESCRICAO, "
						+ "\n"
						+ "PRODUTO.EMBALAGEM, "
						+ "\n"
						+ "PRODUTO.UNIDADE, "
						+ "\n"
						+ "PRODUTO.CODEPTO, "
						+ "\n"
						+ "NVL(PRODUTO.CODSEC,0) AS CODSEC, "
						+ "\n"
						+ "PRODUTO.QTUNITCX, "
						+ "\n"
						+ "PRODUTO.PESOBRUTO, "
						+ "\n"
						+ "PRODUTO.VOLUME, "
						+ "\n"
						+ "PRODUTO.CODBARRA, "
						+ "\n"
						+ "PRODUTO.PERCOM, "
						+ "\n"
						+ "PRODUTO.PERIPI, "
						+ "\n"
						+ "PRODUTO.PERICM, "
						+ "\n"
						+ "PRODUTO.CODPRODPAI, "
						+ "\n"
						+ "MARCAS.DESCRICAO AS DESCMARCA, "
						+ "\n"
						+ "ESTOQUE.CODFILIAL "
						+ "\n"
						+ "FROM PRODUTO, ESTOQUE, CABPED, ITEMPED, MARCAS "
						+ "\n" + "WHERE PRODUTO.CODPROD = ESTOQUE.CODPROD "
						+ "\n" + "AND CABPED.NUMCAR = ? "
						+ "\n" + "AND PRODUTO.CODMARCA = MARCAS.CODIGO(+) "
						+ "\n" + "AND CABPED.NUMPED = ITEMPED.NUMPED "
						+ "\n" + "AND PRODUTO.CODPROD = ITEMPED.CODPROD "
						+ "\n" + "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' "
						+ "\n" + "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' "
						+ "\n" + "AND PRODUTO.DTEXCLUSAO IS NULL "
						+ "\n" + "AND VENDA_FV = 'S' " + "\n"
						+ "AND (NVL(ESTOQUE.QTESTGER,0) - "
						+ "NVL(ESTOQUE.QTRESERV,0) - "
						+ "NVL(ESTOQUE.QTBLOQUEADA,0) - "
						+ "NVL(ESTOQUE.QTINDENIZ,0)"
						+ "  > 0) " + "\n" + "ORDER BY PRODUTO.CODPROD";


				
				PreparedStatement psManifesto = conn.prepareStatement(sqlProdutoManifesto);
				st = psManifesto;
				// The load number is the only parameter of this query.
				psManifesto.setString(1, numcar);
				rs = psManifesto.executeQuery();
				while (rs.next()) {
					ProdutoManifesto produtoManifesto = new ProdutoManifesto();
					produtoManifesto.setCodprod(rs.getLong("CODPROD"));
					produtoManifesto.setDescricao(rs
							.getString("DESCRICAO"));
					produtoManifesto.setEmbalagem(rs
							.getString("EMBALAGEM"));
					produtoManifesto.setUnidade(rs.getString("UNIDADE"));
					produtoManifesto.setCodepto(rs.getInt("CODEPTO"));
					produtoManifesto.setCodsec(rs.getInt("CODSEC"));
					produtoManifesto.setQtunitcx(rs
							.getDouble("QTUNITCX"));
					produtoManifesto.setPesobruto(rs
							.getDouble("PESOBRUTO"));
					produtoManifesto.setVolume(rs.getDouble("VOLUME"));
					produtoManifesto.setCodbarra(rs
							.getString("CODBARRA"));
					produtoManifesto.setPercom(rs.getDouble("PERCOM"));
					produtoManifesto.setPeripi(rs.getDouble("PERIPI"));
					produtoManifesto.setPericm(rs.getDouble("PERICM"));
					// CODFILIAL comes from the stock row of the product itself, not from its main
					// product.
					produtoManifesto.setFilial(rs.getInt("CODFILIAL"));

					listaProdutoManifestos.add(produtoManifesto);
				}

				objetoDados.setListaProdutoManifestos(listaProdutoManifestos);
			} catch (Exception e) {
				e.printStackTrace();
				Utils.messageException(e, "BuscaDados_ProdutoManifesto");
			}finally {
				try {
					rs.close();
					st.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		} else {
			System.out.println("Não usa manifesto! ProdutoManifesto");
		}
        
        
        
        //#########################--SECOES--###############################
		
        List<Secoes> listaSecoes = new ArrayList<Secoes>();
       
		// Sections whose department is not TIPO 'I'. This is the same filter the department list
		// uses, so no section points to a department missing from that list.
		try {
			conn = hibernateSession.connection();
			st = conn.createStatement();
			String sqlSecao = "SELECT "+
			"\n" +
			"SECAO.CODSEC, "+
			"\n" +
			"SECAO.CODEPTO, "+
			"\n" +
			"SECAO.SECAO "+
			"\n" +
			"FROM SECAO, DEPTO "+
			"\n" +
			"WHERE SECAO.CODEPTO = DEPTO.CODEPTO " +
			"\n" +
			"AND NVL(DEPTO.TIPO,'R') <> 'I'";
            
			// Codes are read as strings, matching the department entries, which also store CODEPTO
			// as a string.
			rs = st.executeQuery(sqlSecao);
			while(rs.next()){
                
				Secoes secoes = new Secoes();
				secoes.setCodepto(rs.getString("CODEPTO"));
				secoes.setCodsec(rs.getString("CODSEC"));
				secoes.setSecao(rs.getString("SECAO"));
                
				listaSecoes.add(secoes);
			}
			objetoDados.setListaSecoes(listaSecoes);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Seções");
		}finally {
			try {
				rs.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
        
        
        
        //#########################--TRIBUTAÇÃO--###############################
        List<Tributacao> listaTribut = new ArrayList<Tributacao>();
       
		// Tax rules: every TRIBUTACAO row with no filter. NVL turns the two ..._IND fiscal code
		// columns into 0 when they are missing.
		try {
			st = conn.createStatement();
            
			StringBuffer sqlTribut = new StringBuffer();
			sqlTribut.append("SELECT CODTRIBUT,ALIQICMS, SITTRIBUT, ALIQICMS1, ALIQICMS2, IVA, \n");
			sqlTribut.append("ALIQICMPF, ALIQICMPF1, ALIQICMPF2, IVAPF, \n");
			sqlTribut.append("ALIQICMSIMPNAC, ALIQICM1SIMPNAC, ALIQICM2SIMPNAC, IVASIMPNAC, \n");
			sqlTribut.append("ALIQICMSIMPNAC_IND, ALIQICM1SIMPNAC_IND, ALIQICM2SIMPNAC_IND, IVASIMPNAC_IND, \n");
            sqlTribut.append("PERBASERED, OBS, CODFISCALEST, CODFISCALINT, MENSAGEM, NVL(CODFISCALSIMPNACEST_IND,0) AS CODFISCALSIMPNACEST_IND, NVL(CODFISCALSIMPNACINT_IND,0) AS CODFISCALSIMPNACINT_IND \n");
            sqlTribut.append("FROM TRIBUTACAO \n");
			// getDouble and getLong return 0 for NULL rate columns, so missing rates reach the
			// entries as 0.
			rs = st.executeQuery(sqlTribut.toString());


			while (rs.next()) {
				Tributacao tributacao = new Tributacao();
				tributacao.setAliqicms(rs.getDouble("ALIQICMS"));
				tributacao.setCodfiscalest(rs.getLong("CODFISCALEST"));
				tributacao.setCodfiscalint(rs.getLong("CODFISCALINT"));
				tributacao.setCodtribut(rs.getLong("CODTRIBUT"));
				tributacao.setMensagem(rs.getString("MENSAGEM"));
				tributacao.setObs(rs.getString("OBS"));
				tributacao.setPerbasered(rs.getDouble("PERBASERED"));
				tributacao.setSittribut(rs.getInt("SITTRIBUT"));
				
                tributacao.setAliqicm1simpnac(rs.getDouble("ALIQICM1SIMPNAC"));
				tributacao.setAliqicm1simpnac_ind(rs.getDouble("ALIQICM1SIMPNAC_IND"));
				tributacao.setAliqicm2simpnac(rs.getDouble("ALIQICM2SIMPNAC"));
				tributacao.setAliqicm2simpnac_ind(rs.getDouble("ALIQICM2SIMPNAC_IND"));
				tributacao.setAliqicmpf(rs.getDouble("ALIQICMPF"));
				tributacao.setAliqicmpf1(rs.getDouble("ALIQICMPF1"));
				tributacao.setAliqicmpf2(rs.getDouble("ALIQICMPF2"));
				tributacao.setAliqicms(rs.getDouble("ALIQICMS"));
				tributacao.setAliqicms1(rs.getDouble("ALIQICMS1"));
				tributacao.setAliqicms2(rs.getDouble("ALIQICMS2"));
				tributacao.setAliqicmsimpnac(rs.getDouble("ALIQICMSIMPNAC"));
				tributacao.setAliqicmsimpnac_ind(rs.getDouble("ALIQICMSIMPNAC_IND"));
				tributacao.setCodfiscalest(rs.getLong("CODFISCALEST"));
				tributacao.setCodfiscalint(rs.getLong("CODFISCALINT"));
				tributacao.setCodtribut(rs.getLong("CODTRIBUT"));
				tributacao.setIva(rs.getDouble("IVA"));
				tributacao.setIvapf(rs.getDouble("IVAPF"));
				tributacao.setIvasimpnac(rs.getDouble("IVASIMPNAC"));
				tributacao.setIvasimpnac_ind(rs.getDouble("IVASIMPNAC_IND"));
				tributacao.setMensagem(rs.getString("MENSAGEM"));
				tributacao.setObs(rs.getString("OBS"));
				tributacao.setPerbasered(rs.getDouble("PERBASERED"));
				tributacao.setSittribut(rs.getInt("SITTRIBUT"));
                
                // These two fiscal codes are read with getDouble, unlike the other fiscal codes,
                // which are read with getLong.
                tributacao.setCodfiscalsimpnacest_ind(rs.getDouble("CODFISCALSIMPNACEST_IND"));
                tributacao.setCodfiscalsimpnacint_ind(rs.getDouble("CODFISCALSIMPNACINT_IND"));
				
                listaTribut.add(tributacao);
			}
			objetoDados.setListaTribut(listaTribut);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Tributação");
		}finally {
			try {
				rs.close();
				st.close();
				// Closing the connection here ends the use of the connection taken at the start.
				// Each block below asks hibernateSession for a connection again before it creates
				// its statement.
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
        
        //#########################--FILIAL--EXCLUSIVAS--###############################
        
        List<ProdFilialExc> listaFilialExc = new ArrayList<ProdFilialExc>();
        
		// Branch-exclusive products with the branch name. They are read only when FilialRetira is
		// "S"; otherwise an empty list is stored.
		try {
			conn = hibernateSession.connection();
			st = conn.createStatement();
			StringBuffer sqlFilialExc = new StringBuffer();
			// Joins FILIAL only to fetch the branch name. Stock rows whose branch has no FILIAL
			// row are left out.
			sqlFilialExc.append("SELECT CODPROD, ESTOQUE.CODFILIAL, FILIAL FROM ESTOQUE, FILIAL WHERE PRODFILIALEXC = 'S' AND FILIAL.CODFILIAL = ESTOQUE.CODFILIAL");
			
			if(this.config.getFilialRetira() != null &&
					this.config.getFilialRetira().equals("S")){

				rs = st.executeQuery(sqlFilialExc.toString());
				while (rs.next()) {
					// One entry per product and branch pair flagged as exclusive.
					ProdFilialExc filialExc = new ProdFilialExc();
					filialExc.setCodfilial(rs.getString("CODFILIAL"));
					filialExc.setCodprod(rs.getLong("CODPROD"));
					filialExc.setFilial(rs.getString("FILIAL"));
					listaFilialExc.add(filialExc);
				}
			}
			
			objetoDados.setListaFilialExclusiva(listaFilialExc);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_FilalExclusiva");
		}finally {
			try {
				rs.close();
				st.close();
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
        
        
        //#########################--CIDADE--###############################
        
        List<Cidades> listaCidades = new ArrayList<Cidades>();
        
		// Every city, with no filter.
		try {
			conn = hibernateSession.connection();
			st = conn.createStatement();
			StringBuffer sqlCidades = new StringBuffer();
			// Uses the connection just taken from the session, since the previous block closed its
			// own.
			sqlCidades.append("SELECT CODCIDADE, CIDADE, ESTADO FROM CIDADE ");
			
			rs = st.executeQuery(sqlCidades.toString());
			while (rs.next()) {
				Cidades c = new Cidades();
				c.setCodcidade(rs.getLong("CODCIDADE"));
				c.setCidade(rs.getString("CIDADE"));
				c.setEstado(rs.getString("ESTADO"));
				listaCidades.add(c);
			}
			objetoDados.setListaCidades(listaCidades);
			
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Cidades");
		}finally {
			try {
				rs.close();
				st.close();
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
      //#########################--MARCA--###############################
        
        List<Marcas> listaMarcas = new ArrayList<Marcas>();
        
		try {
			conn = hibernateSession.connection();
			st = conn.createStatement();
			StringBuffer sqlMarcas = new StringBuffer();
			// Only brands whose STATUS is 'A'. A NULL status fails the equality.
			sqlMarcas.append("SELECT CODIGO, DESCRICAO FROM MARCAS WHERE STATUS = 'A'");
			
			rs = st.executeQuery(sqlMarcas.toString());
			while (rs.next()) {
				Marcas m = new Marcas();
				m.setCod(rs.getLong("CODIGO"));
				m.setDescricao(rs.getString("DESCRICAO"));
				listaMarcas.add(m);
			}
			objetoDados.setListaMarcas(listaMarcas);
			
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_Marcas");
		}finally {
			try {
				rs.close();
				st.close();
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		// The container holds every list whose block succeeded, plus the empty lists stored when a
		// block's condition was off.
		return objetoDados;
	}

	/**
	 * Counts branch codes by splitting on "','" and returns that many comma-separated question
	 * marks, so "1','2','3" gives "?,?,?". The -1 limit keeps trailing empty pieces, and an empty
	 * or null filial still yields one "?", so the count always matches bindFilial.
	 */
	private static String marcadoresFilial(String filial) {
		int total = String.valueOf(filial).split("','", -1).length;
		StringBuilder marcadores = new StringBuilder("?");
		for (int i = 1; i < total; i++) {
			marcadores.append(",?");
		}
		return marcadores.toString();
	}

	/**
	 * Binds each code from the same split as marcadoresFilial, starting at indice, and returns the
	 * position after the last one. indice 1 with "1','2" binds positions 1 and 2 and returns 3, so
	 * a caller can chain more parameters.
	 */
	private static int bindFilial(PreparedStatement ps, int indice, String filial) throws SQLException {
		for (String codigo : String.valueOf(filial).split("','", -1)) {
			ps.setString(indice++, codigo);
		}
		return indice;
	}

    /**
     * Seller loader. vend identifies the seller and is written into the SQL text, mostly between
     * quotes. filial is also pasted between quotes, so "1','2" becomes IN ('1','2'). The date
     * range and history fields are read from the screen as text.
     */
    public ObjetoDados getDados(String filial, Object vend, int diasInativos) {
        ObjetoDados objetoDados = new ObjetoDados();
        
        // Refreshed here because produtosTroca and the flag tests below read this field.
        config = configControl.getConfiguracao();
        
        // These texts go inside TO_DATE(..., 'DD/MM/YYYY') in the ranking and report queries, so
        // they must be in that form.
        String dtini = Tela.tfDtInicio.getText();
        String dtfim = Tela.tfDtFim.getText();
        String numcar = Tela.tfCarregamento.getText();
        // The history range is used only when the history checkbox is not selected.
        String dtiniHist = Tela.tfDtIniHist.getText();
        String dtfimHist = Tela.tfDtFimHist.getText();

        Connection conn = null;
        

        hibernateSession = entityManager.unwrap(Session.class);
        // Same pattern as getDados2. The transaction is begun, then the session's connection is
        // used by the blocks down to PrecoManifesto or MetaProd, whose finally closes it.
        hibernateSession.getTransaction().begin();
        conn = hibernateSession.connection();
            
        Statement st = null;
        ResultSet rs = null;

// *******************************************	Clientes	********************************************

        List<Cliente> listaCliente = new ArrayList<>(); //tem o objetivo de conter todos os objetos criados dentro do laco


            // *******************************************   Clientes Ativos ********************************************
        try {
            st = conn.createStatement();
            String sqlCliente;
            // VLDISP is the credit limit minus open receivables and minus orders whose POSICAO is
            // not 'F', each sum rounded to 2 places and the result to 1. A limit of 1000, open
            // receivables of 300.456 and orders of 200 give 1000 - 300.46 - 200 = 499.54, stored
            // as 499.5. NVL makes a missing limit or sum count as 0.
            sqlCliente = "SELECT CLIENTE.CODCLI, CLIENTE.CLIENTE, CLIENTE.FANTASIA, CLIENTE.CPFCNPJ, CLIENTE.ENDERECO, CLIENTE.BAIRRO, "
                    + "CLIENTE.CIDADE, CLIENTE.ESTADO, CLIENTE.CEP, CLIENTE.CODPRACA, CLIENTE.CODCOB, CLIENTE.CODPLPAG, "
                    + "CLIENTE.CONTATO, CLIENTE.LIMCRED, CLIENTE.PERDESC, "
                    + "CLIENTE.TELEFONE, CLIENTE.TELEFONE2, "
                    + "CLIENTE.PERDESC2, CLIENTE.PERDESC3, CLIENTE.PERDESC4, CLIENTE.PERDESC5, "

                    + "CLIENTE.EMAIL, CLIENTE.COBRARJURO, CLIENTE.COBRARMULTA, "
                    + "CLIENTE.LATITUDELOCALIZACAO, CLIENTE.LONGITUDELOCALIZACAO, "
                    + "NVL(CLIENTE.TIPOTRIBUT,'3') AS TIPOTRIBUT, CLIENTE.USATRIBPF, "

                    + "ROUND(( NVL(CLIENTE.LIMCRED,0) - NVL(ROUND(( SELECT SUM(VALOR) FROM CRECEBER "
                    + "WHERE DTPAGO IS NULL AND CODCLI = CLIENTE.CODCLI ),2),0) - NVL(ROUND(( "
                    + "SELECT SUM(VLTOTAL) FROM CABPED WHERE POSICAO <> 'F' "
                    + "AND CODCLI = CLIENTE.CODCLI ),2),0) ),1) AS VLDISP, "
                    + "CLIENTE.BLOQ, CLIENTE.TIPOVENDA, CLIENTE.DTULTCOMP, CLIENTE.DTULTALTER, CLIENTE.IE, "
                    + " CLIENTE.TIPOFJ, CLIENTE.VLMAXVENDAPF, CLIENTE.OBS "

                    + "FROM CLIENTE "
                    + "WHERE CLIENTE.DTEXCLUSAO IS NULL ";

                        // With Expinterna "N", only clients that have the seller in any of the
                        // four seller columns are read; otherwise every client that is not
                        // excluded is read.
                        if (config.getExpinterna().equalsIgnoreCase("N")) {
                  sqlCliente = sqlCliente
                         + "AND ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "') "
                         + "OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') ) ";
               }

            rs = st.executeQuery(sqlCliente);
            while (rs.next()) {
                //criando um objeto para cada cliente encontrado
                System.out.println("Cliente: " + rs.getInt("CODCLI"));
                Cliente cliente = new Cliente(); // no banco de dados pode ser visto como uma tabela
                cliente.setClienteCodigo(rs.getInt("CODCLI"));// coloca em todos os clientes o CODCLI
                cliente.setClienteNome(rs.getString("CLIENTE"));// coloca em todos os clientes o nome do cliente
                cliente.setClienteFantasia(rs.getString("FANTASIA"));
                cliente.setClienteCpfcnpj(rs.getString("CPFCNPJ"));
                cliente.setClienteEndereco(rs.getString("ENDERECO"));
                cliente.setClienteBairro(rs.getString("BAIRRO"));
                cliente.setClienteCidade(rs.getString("CIDADE"));
                cliente.setClienteEstado(rs.getString("ESTADO"));
                cliente.setClienteCep(rs.getString("CEP"));
                cliente.setClientecodpraca(rs.getLong("CODPRACA"));
                cliente.setClienteCodCob(rs.getString("CODCOB"));
                cliente.setClienteCodPlPag(rs.getInt("CODPLPAG"));
                cliente.setClienteContato(rs.getString("CONTATO"));
                
                cliente.setClienteLimite(rs.getDouble("LIMCRED"));
                cliente.setClientePerDesc(rs.getDouble("PERDESC"));

            // Phone numbers keep digits only, so "(11) 1234-5678" becomes "1112345678". A NULL
            // phone becomes "".
            String telefone = rs.getString("TELEFONE");
            if (telefone!=null) {
                telefone = telefone.replaceAll("[^0-9]", ""); // Remove todos os caracteres não numéricos
            }else{
                telefone = "";
            }
            cliente.setClienteTelefone(telefone);
            
            String telefone2 = rs.getString("TELEFONE2");
            if (telefone2!=null) {
                telefone2 = telefone2.replaceAll("[^0-9]", ""); // Remove todos os caracteres não numéricos
            }else{
                telefone2 = "";
            }
                cliente.setClienteTelefone2(telefone2);
                cliente.setClientePerDesc2(rs.getDouble("PERDESC2"));
                cliente.setClientePerDesc3(rs.getDouble("PERDESC3"));
                cliente.setClientePerDesc4(rs.getDouble("PERDESC4"));
                cliente.setClientePerDesc5(rs.getDouble("PERDESC5"));
                cliente.setClienteVlDisp(rs.getDouble("VLDISP"));
                cliente.setClienteBloq(rs.getString("BLOQ"));
                cliente.setClienteObs(rs.getString("OBS"));
                cliente.setClienteTipoVenda(rs.getInt("TIPOVENDA"));

                // A NULL date, or any error while formatting it, stores "" instead of failing the
                // whole client.
                try {
                    if (rs.getDate("DTULTCOMP") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultcomp = df.format(rs.getDate("DTULTCOMP"));
                        cliente.setClienteDtUltCompra(dtultcomp);
                    } else {
                        cliente.setClienteDtUltCompra("");
                    }
                } catch (Exception ex) {
                    cliente.setClienteDtUltCompra("");
                }

                try {
                    if (rs.getDate("DTULTALTER") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultalter = df.format(rs.getDate("DTULTALTER"));
                        cliente.setClienteDtAtualizacao(dtultalter);
                    } else {
                        cliente.setClienteDtAtualizacao("");
                    }
                } catch (Exception ex) {
                    cliente.setClienteDtAtualizacao("");
                }

                cliente.setClienteIE(rs.getString("IE"));
                cliente.setClienteEmail(rs.getString("EMAIL"));
                cliente.setClienteTipofj(rs.getString("TIPOFJ"));
                cliente.setClienteVlMaxVendapf(rs.getDouble("VLMAXVENDAPF"));
                String cobrarjuro = rs.getString("COBRARJURO");
                String cobrarmulta = rs.getString("COBRARMULTA");

                // NULL and empty values both become "", so the entry never holds null for these
                // two flags.
                if (cobrarjuro != null && !cobrarjuro.equals("")) {
                    cliente.setClienteCobrarjuro(cobrarjuro);
                } else {
                    cliente.setClienteCobrarjuro("");
                }

                if (cobrarmulta != null && !cobrarmulta.equals("")) {
                    cliente.setClienteCobrarmulta(cobrarmulta);
                } else {
                    cliente.setClienteCobrarmulta("");
                }
                
                // getDouble returns 0 for a NULL coordinate, so a client without a location gets
                // 0, 0.
                cliente.setClienteLongitude(rs.getDouble("LONGITUDELOCALIZACAO"));
                cliente.setClienteLatitude(rs.getDouble("LATITUDELOCALIZACAO"));
                cliente.setClienteTipoTribut(rs.getString("TIPOTRIBUT"));
                cliente.setClienteUsaTribPF(rs.getString("USATRIBPF"));

                listaCliente.add(cliente);    // o cliente e colocado como um atributo dentro da lista de cliente
            }

            // Adicionando a lista de clientes no objetoDados
            objetoDados.setListaClientes(listaCliente);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_Cliente");
        } finally {
            try {
                if (rs != null) rs.close();
                if (st != null) st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }

        // *******************************************   Clientes Inativos ********************************************
        List<Cliente> listaClienteInativos = new ArrayList<>();

        try {
            st = conn.createStatement();
            String sqlCliente;
            // Inactive clients are those not excluded whose last purchase was more than
            // diasInativos days ago; with 90, a purchase 100 days ago qualifies. A NULL DTULTCOMP
            // never satisfies the comparison, so those clients are not listed.
            sqlCliente = "SELECT CLIENTE.CODCLI, CLIENTE.CLIENTE, CLIENTE.FANTASIA, CLIENTE.CPFCNPJ, CLIENTE.ENDERECO, CLIENTE.BAIRRO, "
                    + "CLIENTE.CIDADE, CLIENTE.ESTADO, CLIENTE.CEP, CLIENTE.CODPRACA, CLIENTE.CODCOB, CLIENTE.CODPLPAG, "
                    + "CLIENTE.CONTATO, CLIENTE.LIMCRED, CLIENTE.PERDESC, CLIENTE.TELEFONE, CLIENTE.TELEFONE2, "
                    + "CLIENTE.PERDESC2, CLIENTE.PERDESC3, CLIENTE.PERDESC4, CLIENTE.PERDESC5, "
                    
                    + "ROUND(( NVL(CLIENTE.LIMCRED,0) - NVL(ROUND(( SELECT SUM(VALOR) FROM CRECEBER "
                    + "WHERE DTPAGO IS NULL AND CODCLI = CLIENTE.CODCLI ),2),0) - NVL(ROUND(( "
                    + "SELECT SUM(VLTOTAL) FROM CABPED WHERE POSICAO <> 'F' "
                    + "AND CODCLI = CLIENTE.CODCLI ),2),0) ),1) AS VLDISP, "
                    + "CLIENTE.BLOQ, CLIENTE.TIPOVENDA, CLIENTE.DTULTCOMP, CLIENTE.DTULTALTER, CLIENTE.IE "
                    
                    + "FROM CLIENTE "
                    + "WHERE CLIENTE.DTEXCLUSAO IS NULL AND CLIENTE.DTULTCOMP < SYSDATE - " + diasInativos;

            if (config.getExpinterna().equalsIgnoreCase("N")) {
                  sqlCliente = sqlCliente
                         + "AND ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "') "
                         + "OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') )";
               }
            
            // The query reads fewer columns than the active one, so e-mail, coordinates and the
            // tax fields are not filled for these clients.
            rs = st.executeQuery(sqlCliente);
            while (rs.next()) {
                
                //criando um objeto para cada cliente encontrado
                Cliente clienteInativos = new Cliente(); // no banco de dados pode ser visto como uma tabela
                clienteInativos.setClienteCodigo(rs.getInt("CODCLI"));// coloca em todos os clientes o CODCLI
                clienteInativos.setClienteNome(rs.getString("CLIENTE"));// coloca em todos os clientes o nome do cliente
                clienteInativos.setClienteFantasia(rs.getString("FANTASIA"));
                clienteInativos.setClienteCpfcnpj(rs.getString("CPFCNPJ"));
                clienteInativos.setClienteEndereco(rs.getString("ENDERECO"));
                clienteInativos.setClienteBairro(rs.getString("BAIRRO"));
                clienteInativos.setClienteCidade(rs.getString("CIDADE"));
                clienteInativos.setClienteEstado(rs.getString("ESTADO"));
                clienteInativos.setClienteCep(rs.getString("CEP"));
                clienteInativos.setClientecodpraca(rs.getLong("CODPRACA"));
                clienteInativos.setClienteCodCob(rs.getString("CODCOB"));
                clienteInativos.setClienteCodPlPag(rs.getInt("CODPLPAG"));
                clienteInativos.setClienteContato(rs.getString("CONTATO"));
                clienteInativos.setClienteLimite(rs.getDouble("LIMCRED"));
                clienteInativos.setClientePerDesc(rs.getDouble("PERDESC"));
                // Phones are copied as stored here, without the digit-only cleaning used for the
                // active list.
                clienteInativos.setClienteTelefone(rs.getString("TELEFONE"));
                clienteInativos.setClienteTelefone2(rs.getString("TELEFONE2"));
                clienteInativos.setClientePerDesc2(rs.getDouble("PERDESC2"));
                clienteInativos.setClientePerDesc3(rs.getDouble("PERDESC3"));
                clienteInativos.setClientePerDesc4(rs.getDouble("PERDESC4"));
                clienteInativos.setClientePerDesc5(rs.getDouble("PERDESC5"));
                clienteInativos.setClienteVlDisp(rs.getDouble("VLDISP"));
                clienteInativos.setClienteBloq(rs.getString("BLOQ"));
                clienteInativos.setClienteTipoVenda(rs.getInt("TIPOVENDA"));

                try {
                    if (rs.getDate("DTULTCOMP") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultcomp = df.format(rs.getDate("DTULTCOMP"));
                        clienteInativos.setClienteDtUltCompra(dtultcomp);
                    } else {
                        clienteInativos.setClienteDtUltCompra("");
                    }
                } catch (Exception ex) {
                    clienteInativos.setClienteDtUltCompra("");
                }

                try {
                    if (rs.getDate("DTULTALTER") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultalter = df.format(rs.getDate("DTULTALTER"));
                        clienteInativos.setClienteDtAtualizacao(dtultalter);
                    } else {
                        clienteInativos.setClienteDtAtualizacao("");
                    }
                } catch (Exception ex) {
                    clienteInativos.setClienteDtAtualizacao("");
                }

                clienteInativos.setClienteIE(rs.getString("IE"));

                listaClienteInativos.add(clienteInativos);    // o cliente e colocado como um atributo dentro da lista de cliente
            }

            // Set even when no client matched, in which case the list is empty.
            objetoDados.setListaClientesInativos(listaClienteInativos);
            
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_ClienteInativos");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
// *******************************************	Receber	********************************************

        List<Creceber> listacreceber = new ArrayList<>();

        // The receivables a seller sees are limited to the payment types in COBRANCATITULO and the
        // routes in ROTASTITULO. Both are gathered into IN lists: payment codes quoted, as
        // "'D','BK'", and routes unquoted, as "3,7".
        String cobrancas = "";
        String rotas = "";
        //Obtendo a lista de cobrancas
        List<CobrancaTitulo> cobrancasTitulos = getCobrancasTitulo(conn);

        // getCobrancasTitulo, called just above, takes its connection from the session instead of
        // using its argument, so conn here is left as it was.
        for (CobrancaTitulo c : cobrancasTitulos) {
            cobrancas = cobrancas + "'" + c.getCodcob() + "',";
        }
        //Obtendo a lista de rotas
        List<RotasTitulo> rotasTitulos = getRotasTitulo(conn);

        // Route codes are numbers, so each one is followed only by a comma and gets no quotes.
        for (RotasTitulo r : rotasTitulos) {
            rotas = rotas + r.getCodrota() + ",";
        }
        //Rotina para exibir os titulos de modo que o RCA so consiga enxergar o que lhe compete
        //Tirando a ultima virgula das strings nas listas de rotas e cobrancas
        if (cobrancas != null && !cobrancas.equals("")) {
            // Drops the trailing comma, so "'D','BK'," becomes "'D','BK'".
            cobrancas = cobrancas.substring(0, cobrancas.lastIndexOf(","));
        }
        if (rotas != null && !rotas.equals("")) {
            rotas = rotas.substring(0, rotas.lastIndexOf(","));
        }

        try {
            // Both lists must be non-empty, since an empty IN list is not valid SQL. Otherwise no
            // query runs and an empty list is stored.
            if (rotas!=null && !rotas.equals("") 
                    && cobrancas!=null && !cobrancas.equals("")){
               
            st = conn.createStatement();
            StringBuffer sqlCreceber = new StringBuffer();
            sqlCreceber.append(
                    "SELECT CRECEBER.NUMNOTA, \n");
            sqlCreceber.append(
                    "CRECEBER.NUMVENDA, \n");
            sqlCreceber.append(
                    "CRECEBER.PREST,CRECEBER.DTEMISSAO, \n");
            sqlCreceber.append(
                    "CRECEBER.DTVENC, CRECEBER.CODCOB, \n");
            sqlCreceber.append(
                    "CRECEBER.VALOR, CRECEBER.CODCLI , CLIENTE.CODPRACA,  CRECEBER.CODFILIAL  \n");
            sqlCreceber.append(
                    "FROM CRECEBER, CLIENTE, COBRANCA, PRACA \n");
            sqlCreceber.append(
                    "WHERE CRECEBER.CODCLI = CLIENTE.CODCLI \n");

             sqlCreceber.append(
                     "AND ( (CLIENTE.CODVEND = '" + vend +"' \n");
               sqlCreceber.append(
                       "\t\t ) OR (CLIENTE.CODVEND2 = '" + vend+"') \n");
               sqlCreceber.append(
                       "\t\t  OR (CLIENTE.CODVEND3 = '" + vend +"' \n");
               sqlCreceber.append(
                       "\t\t) OR (CLIENTE.CODVEND4 = '" + vend +"') ) \n");

          // The "--" starts an SQL line comment that ends at the "\n", so this line adds no
          // condition.
          sqlCreceber.append("--AND CRECEBER.CODVEND ='" + vend +"' \n");
            sqlCreceber.append(
                    "AND CRECEBER.CODCOB = COBRANCA.CODCOB \n");
            // Only unpaid titles of the listed payment types are read, for clients whose CODPRACA
            // is in the route list.
            sqlCreceber.append(
                    "AND CRECEBER.CODCOB IN (" + cobrancas +") \n");
            sqlCreceber.append(
                    "AND CLIENTE.CODPRACA IN(" + rotas+") \n");
            sqlCreceber.append(
                    "AND CLIENTE.CODPRACA = PRACA.CODPRACA \n");
            sqlCreceber.append(
                    "AND CRECEBER.DTPAGO IS NULL \n");

            System.out.println(sqlCreceber.toString());
            
            rs = st.executeQuery(sqlCreceber.toString());
            // Both dates use this format, and NULL dates become "".
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");  // alterar o formato da data
            while(rs.next()){
               Creceber creceber = new Creceber(); 
               creceber.setNumnota(rs.getString("NUMNOTA"));
               creceber.setPrest(rs.getString("PREST"));
                
                Date dtemissao = rs.getDate("DTEMISSAO");
                creceber.setDtemissao(dtemissao != null ? dateFormat.format(dtemissao) : "");

                Date dtvenc = rs.getDate("DTVENC");
                creceber.setDtvenc(dtvenc != null ? dateFormat.format(dtvenc) : "");
               
               creceber.setCodcob(rs.getString("CODCOB"));
               // VALOR is read as text, so the entry keeps the database's string form of the
               // amount.
               creceber.setValor(rs.getString("VALOR"));
               creceber.setCodcli(rs.getString("CODCLI"));
               creceber.setNumvenda(rs.getString("NUMVENDA"));
               creceber.setCodfilial(rs.getString("CODFILIAL"));
           
               listacreceber.add(creceber);           
            
            }
            }
            // Runs after the guarded query whether or not it ran, so an empty list is stored when
            // the lists were missing.
            objetoDados.setListaCreceber(listacreceber);
       
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_Creceber");
        
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }

 // *******************************************	Fabricantes	********************************************
        
        Boolean temFabricVend = false;
        
        // Counts FABRICRCA rows for the seller. Any count above 0 sets temFabricVend, which gates
        // the product block below; a failed query leaves it false.
        try{
        
        st = conn.createStatement();
        // The seller code is placed without quotes, as a number.
        String sqlCount = "SELECT COUNT(CODFABRIC) AS COUNT FROM FABRICRCA WHERE FABRICRCA.CODVEND = "+vend;
        rs = st.executeQuery(sqlCount);
        
        // COUNT always returns one row, so this branch runs whenever the query succeeds.
        if(rs.next()){
             int count = rs.getInt("COUNT");
             if(count > 0) {
                 temFabricVend = true;
             } else {
                 temFabricVend = false;
             }
        }
         
         }catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "Count_fabricante_vendedor");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
 // ******************************************	Produtos	*******************************************

     List<Produto> listaProduto = new ArrayList<>();

     // Products are loaded here only when UsaFabricanteVendedor is "S" and the seller has
     // producers; otherwise this method sets no product list.
     if(config.getUsaFabricanteVendedor()!= null && config.getUsaFabricanteVendedor().equals("S") && temFabricVend) {
         
        try{
        
            st = conn.createStatement();
            
                    // Same product columns and rules as in getDados2, with the producer code added
                    // and FABRICRCA joined so that only products of the seller's producers are
                    // kept.
                    String sqlProduto = "SELECT  PRODUTO.CODPROD, PRODUTO.CODFABRIC, \n"
                    + "PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER,  \n"
                    + "PRODUTO.UNIDADE, PRODUTO.CODEPTO, "
                    + " \n"
                    + "NVL(PRODUTO.CODSEC,0) AS CODSEC, PRODUTO.CODFAB, "
                    + " \n"
                    + "NVL(PRODUTO.QTUNITCX,1) AS QTUNITCX, NVL(PRODUTO.QTUNIT,1) AS QTUNIT, PRODUTO.PESOBRUTO, "
                    + " \n"
                    + "PRODUTO.VOLUME, PRODUTO.CODBARRA, "
                    + " \n"
                    + "PRODUTO.PERCOM, PRODUTO.PERIPI, "
                    + " \n"
                    + "PRODUTO.CODPRODPRINC, \n"
                    + "PRODUTO.PERICM, "
                    + " \n"
                    + "ESTOQUE.CODFILIAL,  FABRICRCA.CODFABRIC,\n"
                    + "MARCAS.DESCRICAO AS DESCMARCA,  \n" + "NVL(PRODUTO.VERIFCMULTIPLO, 'N') AS VERIFCMULTIPLO, "
                    + "NVL(PRODUTO.ACEITAVENDAFRAC, 'N') AS ACEITAVENDAFRAC  \n"
                    + "FROM PRODUTO, ESTOQUE, MARCAS,FABRICRCA  \n";
            if (!numcar.equals("")) { // se diferente de vazio entao vai adicionar esta string.
                sqlProduto = sqlProduto + ", CABPED, ITEMPED  \n";
            }

            sqlProduto = sqlProduto + "WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD  \n"
                    + "AND PRODUTO.CODMARCA = MARCAS.CODIGO(+)  \n"
                    + "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV'  \n"
                    + "AND NVL(PRODUTO.REVENDA, 'S') <> 'N'  \n"
                    + "AND PRODUTO.DTEXCLUSAO IS NULL  \n";

            // The filial string is pasted between quotes, so "1','2" yields IN ('1','2').
            sqlProduto = sqlProduto + "AND ESTOQUE.CODFILIAL IN ('" + filial + "') AND NVL(ESTOQUE.PRODFILIALEXC,'S') = 'S'  \n";
            
             if (config.getUsaFabricanteVendedor() != null && config.getUsaFabricanteVendedor().equals("S") && temFabricVend) {

            sqlProduto = sqlProduto + "AND PRODUTO.CODFABRIC = FABRICRCA.CODFABRIC \n";
            // Restricts the products to producers linked to this seller in FABRICRCA.
            sqlProduto = sqlProduto + "AND FABRICRCA.CODVEND = " + vend +" \n";
             }
            
            if (!numcar.equals("")) {
                // The load number is placed without quotes, as a number.
                sqlProduto = sqlProduto + "AND CABPED.NUMCAR = " + numcar + " AND CABPED.NUMPED = ITEMPED.NUMPED "
                        + " AND PRODUTO.CODPROD = ITEMPED.CODPROD  \n";
            }

            if (config.getExpinterna().equalsIgnoreCase("N")) {

                sqlProduto = sqlProduto + " AND VENDA_FV = 'S' ";

            }

            // Same stock rule as in getDados2: with unified stock the branches are summed and must
            // exceed 0, otherwise the single branch row must exceed 0.
            if (config.getEstoqueNegativo().equalsIgnoreCase("Nao")) {
                if (config != null && config.getEstoqueUnificado() != null && config.getEstoqueUnificado().equals("S")) {
                    sqlProduto = sqlProduto + "AND (SELECT SUM (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0)"
                            + " - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)) AS QTDISP "
                            + "FROM ESTOQUE WHERE ESTOQUE.CODPROD = DECODE(PRODUTO.CODPRODPRINC, 0, "
                            + "PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) AND ESTOQUE.CODFILIAL IN ('" + filial + "')) > 0 \n";
                } else {
                    sqlProduto = sqlProduto + " AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) "
                            + "- NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  > 0)  \n";
                }
            }
            // This GROUP BY has no aggregates, so the repeated rows from the load and producer
            // joins collapse into one per product and branch.
            sqlProduto = sqlProduto + "GROUP BY PRODUTO.CODPROD,PRODUTO.CODFABRIC, PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER, PRODUTO.UNIDADE, PRODUTO.CODEPTO, \n"
                    + "PRODUTO.CODSEC, PRODUTO.CODFAB, PRODUTO.QTUNITCX, PRODUTO.QTUNIT, PRODUTO.PESOBRUTO, PRODUTO.VOLUME, PRODUTO.CODBARRA, PRODUTO.PERCOM, PRODUTO.CODFILIAL, ESTOQUE.CODFILIAL,  \n"
                    + "PRODUTO.PERIPI, PRODUTO.CODPRODPRINC,PRODUTO.PERICM,  MARCAS.DESCRICAO,  \n"
                    + "PRODUTO.VERIFCMULTIPLO,PRODUTO.ACEITAVENDAFRAC,FABRICRCA.CODFABRIC \n";
            rs = st.executeQuery(sqlProduto);

            //gerar datatual
            Date dataHoje = new Date();
            //calendario para man data
            Calendar calendarData = Calendar.getInstance();
            //Determina data para o calendario
            calendarData.setTime(dataHoje);
            //numero de dias que irao ser subtraidos da data de hoje
            int numeroDiasParaSubtrair = -numDiasProdNovo();
            //Adiciona numero de dias a data
            calendarData.add(Calendar.DATE, numeroDiasParaSubtrair);

            //Data inicial para exibir os produtos novos como destaque
            Date dataInicial = calendarData.getTime();

            while (rs.next()) {
                Produto produto = new Produto();
                produto.setProdutoCodigo(rs.getInt("CODPROD"));
                produto.setProdutoDescricao(rs.getString("DESCRICAO"));
                produto.setProdutoEmbalagem(rs.getString("EMBALAGEM"));
                produto.setProdutoEmbalageMaster(rs.getString("EMBALAGEMASTER"));
                produto.setProdutoUnidade(rs.getString("UNIDADE"));
                produto.setProdutoCoDePto(rs.getString("CODEPTO"));
                produto.setProdutoCodSec(rs.getString("CODSEC"));
                if (rs.getString("CODFAB") != null) {
                    produto.setProdutoCodFab(rs.getString("CODFAB"));
                } else {
                    produto.setProdutoCodFab("");
                }

                produto.setProdutoQtduncx(rs.getInt("QTUNIT"));
                produto.setProdutoQtUnit(rs.getInt("QTUNIT"));
                produto.setProdutoQuantidadeUnitCX(rs.getInt("QTUNITCX"));
                produto.setProdutoPeso(rs.getDouble("PESOBRUTO"));
                produto.setProdutoVolume(rs.getDouble("VOLUME"));
                produto.setProdutoCodBarra(rs.getString("CODBARRA"));
                produto.setProdutoPerCom(rs.getDouble("PERCOM"));
                produto.setProdutoPerIPI(rs.getDouble("PERIPI"));
                produto.setProdutoPerICM(rs.getDouble("PERICM"));
                produto.setProdutoCodfilial(rs.getInt("CODFILIAL"));
                produto.setProdutocodprodpai(rs.getInt("CODPRODPRINC"));
                produto.setMarca(rs.getString("DESCMARCA"));
                produto.setVerificaMultiplo(rs.getString("VERIFCMULTIPLO"));
                produto.setAceitavendafrac(rs.getString("ACEITAVENDAFRAC"));

                if (!numcar.equals("")) {
                    produto.setIsVendaManifesto("S");
                } else {
                    produto.setIsVendaManifesto("N");
                }
                // verificar a validade da data
                try {
                    // Same highlighting rule as in getDados2: registration after dataInicial gives
                    // "#1E90FF", and a NULL date lands in the catch and gets "".
                    if (rs.getDate("DTCADASTRO").after(dataInicial) 
                            || rs.getDate("DTCADASTRO").after(dataInicial)) {
                            produto.setCor("#1E90FF");
                    } else {
                        produto.setCor("");
                    }
                } catch (Exception ex) {
                    produto.setCor("");
                }
                listaProduto.add(produto);
            }

            // -------------------------  Produtos que serao trocados ------------
            if (!numcar.equals("")) {
                listaProduto.addAll(produtosTroca(filial));
            }

            // Set only in this branch, together with the exchange products when a load is chosen.
            objetoDados.setListaProdutos(listaProduto);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_Produto_Fabricante");
        
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }

     }

        // *******************************************	Embalagem Região	****************************************
        List<EmbalagemRegiao> listaEmbalagemRegiao = new ArrayList<>();
        
        try {
            
            // Reads Precificacao from Tela.config, not from the config field refreshed above. Only
            // "ER" loads regional package prices; any other value stores an empty list.
            if(Tela.config.getPrecificacao().equals("ER")){
            st = conn.createStatement();
            // Same joins and exclusions as the branch package query in getDados2, with NUMREGIAO
            // and PERACRESMAX added.
            String sqlembReg = "SELECT EMBALAGEMREGIAO.CODPROD, EMBALAGEMREGIAO.CODBARRA, EMBALAGEMREGIAO.NUMREGIAO, EMBALAGEMREGIAO.EMBALAGEM, EMBALAGEMREGIAO.QTUNIT, "
                    + "NVL(EMBALAGEMREGIAO.PVENDA1,0)AS PVENDA1, NVL(EMBALAGEMREGIAO.PVENDA2,0)AS PVENDA2, NVL(EMBALAGEMREGIAO.PVENDA3,0)AS PVENDA3, "
                    + "NVL(EMBALAGEMREGIAO.PVENDA4,0)AS PVENDA4, NVL(EMBALAGEMREGIAO.PVENDA5,0)AS PVENDA5, NVL(EMBALAGEMREGIAO.PVENDA6,0)AS PVENDA6, NVL(EMBALAGEMREGIAO.PVENDA7,0)AS PVENDA7, "
                    + "NVL(EMBALAGEMREGIAO.POFERTA,0)AS POFERTA, NVL(EMBALAGEMREGIAO.PERDESC,0)AS PERDESC, NVL(EMBALAGEMREGIAO.PERACRESMAX,0)AS PERACRESMAX, ESTOQUE.CODFILIAL "
                    + "FROM EMBALAGEMREGIAO, PRODUTO, ESTOQUE "
                    + "WHERE EMBALAGEMREGIAO.CODPROD = PRODUTO.CODPROD AND EMBALAGEMREGIAO.CODPROD = ESTOQUE.CODPROD "
                    + "AND EMBALAGEMREGIAO.CODFILIAL = ESTOQUE.CODFILIAL "
                    + "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' "
                    + "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL AND ESTOQUE.CODFILIAL IN ('" + filial + "') ";
            
           // Keeps only the regions returned by a subquery over CLIENTE and PRACA filtered by the
           // four seller columns, grouped so that each region appears once.
           sqlembReg = sqlembReg + "AND EMBALAGEMREGIAO.NUMREGIAO IN "
                        + "( " + "SELECT " + "PRACA.NUMREGIAO "
                        + "FROM CLIENTE, PRACA "
                        + "WHERE ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "') OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') ) "
                        + "GROUP BY PRACA.NUMREGIAO "+") ";

                if (config.getExpinterna().equalsIgnoreCase("N")) {
                    sqlembReg = sqlembReg + "AND VENDA_FV = 'S' ";
                }
                
            sqlembReg =sqlembReg + "ORDER BY CODPROD";

            rs = st.executeQuery(sqlembReg);

            while (rs.next()) {
                // One entry per package, region and branch, ordered by product.
                EmbalagemRegiao embReg = new EmbalagemRegiao();
                embReg.setPrecoCodPro(rs.getLong("CODPROD"));
                embReg.setCodBarra(rs.getLong("CODBARRA"));
                embReg.setPrecoCodRegiaoPro(rs.getInt("NUMREGIAO"));
                embReg.setEmbalagem(rs.getString("EMBALAGEM"));
                
                embReg.setPrecoPreco(rs.getDouble("PVENDA1"));
                embReg.setPrecoPreco2(rs.getDouble("PVENDA2"));
                embReg.setPrecoPreco3(rs.getDouble("PVENDA3"));
                embReg.setPrecoPreco4(rs.getDouble("PVENDA4"));
                embReg.setPrecoPreco5(rs.getDouble("PVENDA5"));
                embReg.setPrecoPreco6(rs.getDouble("PVENDA6"));
                embReg.setPrecoPreco7(rs.getDouble("PVENDA7"));
                embReg.setPrecoPOferta(rs.getDouble("POFERTA"));
                embReg.setPrecoPerdesc(rs.getDouble("PERDESC"));
                embReg.setPrecoPerAcresMax(rs.getDouble("PERACRESMAX"));
                // CODFILIAL comes from the stock row, which the join forces to equal the package's
                // branch.
                embReg.setCodfilial(rs.getInt("CODFILIAL"));
                embReg.setQtunit(rs.getDouble("QTUNIT"));
                
                listaEmbalagemRegiao.add(embReg);
            }  }          
            objetoDados.setListaEmbalagemRegiao(listaEmbalagemRegiao);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_Embalagem Regiao");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // *******************************************	Histórico Cliente	****************************************
        List<HistoricoCliente> listahistorico = new ArrayList<>();
        // Order history of the seller's clients that are not excluded, one row per order item with
        // the product description and price.
        try {
            
            st = conn.createStatement();
            
            // Has no branch filter, so orders from every branch are included.
            String sqlhist ="SELECT ITEMPED.CODPROD, PRODUTO.descricao , CABPED.CODCLI, CLIENTE.CLIENTE, CABPED.DTEMISSAO, CABPED.NUMPED, ITEMPED.QTPEDIDA, ITEMPED.PVENDA "
                    + "FROM ITEMPED, CLIENTE, CABPED, PRODUTO "
                    + "WHERE CABPED.CODCLI = CLIENTE.CODCLI AND PRODUTO.codprod = ITEMPED.codprod "
                    + "AND CABPED.NUMPED = ITEMPED.NUMPED "
                    + "AND ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "')" + " OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') ) "
                + "AND CLIENTE.DTEXCLUSAO IS NULL ";
    // When the checkbox is not selected, the range comes from the history date fields. When it is
    // selected, the range runs from three months before today up to today through calculoMes.
    if (!Tela.chckHistCli.isSelected()) {
                 sqlhist = sqlhist + "AND CABPED.DTEMISSAO >= TO_DATE('" + dtiniHist + "', 'DD/MM/YYYY') "
                     + "AND CABPED.DTEMISSAO <= TO_DATE('" + dtfimHist + "', 'DD/MM/YYYY') ";
                    
        } else {
            Date hj = new Date();
            // calculoMes with -3 moves back three calendar months and keeps the day where the
            // target month allows it.
            Date menos3meses = calculoMes(hj, -3);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                sqlhist = sqlhist + "AND CABPED.DTEMISSAO >= TO_DATE('" + dateFormat.format(menos3meses) + "', 'DD/MM/YYYY') "
                        + "AND CABPED.DTEMISSAO <= TO_DATE('" + dateFormat.format(hj) + "', 'DD/MM/YYYY') ";
        }
        
            // Newest orders come first, then client code within each order.
            sqlhist = sqlhist + " ORDER BY CABPED.NUMPED DESC, CABPED.CODCLI";
            
            
            rs = st.executeQuery(sqlhist); 
            
            while(rs.next()){
                
                HistoricoCliente hist = new HistoricoCliente();
                
                hist.setCodprod(rs.getLong("CODPROD"));
                hist.setCodcli(rs.getLong("CODCLI"));
                hist.setCliente(rs.getString("CLIENTE"));
                hist.setNumped(rs.getLong("NUMPED"));
                // A NULL emission date becomes "".
                if (rs.getDate("DTEMISSAO") != null) {
                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                    String dtemissao = df.format(rs.getDate("DTEMISSAO"));
                    hist.setDtemissao(dtemissao);
                }else{
                    hist.setDtemissao("");
                }
                hist.setPvenda(rs.getDouble("PVENDA"));
                hist.setDescricao(rs.getString("descricao"));
                hist.setQt(rs.getDouble("QTPEDIDA"));
                
                listahistorico.add(hist);
            }
            
        objetoDados.setListaHistorico(listahistorico);
            
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_HistoricoClientes");
        }finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
// *******************************************	Parametro	********************************************/
        List<Parametro> listaParametro = new ArrayList<>();

        // Seller parameters: one Parametro per row of the joined tables. With a load, NFSAID is
        // joined and adds the invoice number of that load, restricted to types 42 and 11.
        try {
            st = conn.createStatement();

            StringBuffer sqlpar = new StringBuffer();
            // Columns come from VENDEDOR, CONFIGURACAOFV, CONTROLENUMPED, PARAMETRO and FILIAL, so
            // a change to any one table shows up in every entry.
            sqlpar.append("SELECT VENDEDOR.CODVEND, VENDEDOR.NOME, VENDEDOR.EMAIL1, VENDEDOR.LOGINVEN, VENDEDOR.SENHAPALM, \n");
            sqlpar.append("CONFIGURACAOFV.HOSTFTP, CONFIGURACAOFV.USERFTP, CONFIGURACAOFV.PASSWORDFTP, VENDEDOR.PROXNUMPED, VENDEDOR.CAMPOEXPARQ, \n");
            sqlpar.append(
                    "CONFIGURACAOFV.HOSTSERVER, VENDEDOR.USUARIOON, VENDEDOR.SENHAON, VENDEDOR.PERDESC, VENDEDOR.PERMITEDESCITEM, VENDEDOR.PERDESCITEM, VENDEDOR.PERMITEDESCSEMSALDOFLEX,\n");
            sqlpar.append("NVL(VENDEDOR.VLSALDO,0) AS CREDITO, NVL(VENDEDOR.VLLIMCRED,0) AS LIMCRED, VENDEDOR.USAROTA, VENDEDOR.TIPOROTA,  \n");
            sqlpar.append(
                    "CONFIGURACAOFV.senhaconfig, CONFIGURACAOFV.aplicadesc, CONFIGURACAOFV.cobrancapadrao, CONFIGURACAOFV.limitepadrao, \n");
            sqlpar.append(
                    "CONFIGURACAOFV.planopagto, CONFIGURACAOFV.vlminped, CONTROLENUMPED.NUMPEDRCA, CONFIGURACAOFV.PRECIFICACAO,   \n");
            sqlpar.append(
                    "CONFIGURACAOFV.VENDERCLIENTEBLOQ, CONFIGURACAOFV.USACONVERSAOEMB, CONFIGURACAOFV.PERMITEALTERARFATORMASTER, \n");
            sqlpar.append(
                    "CONFIGURACAOFV.FILIALRETIRA, CONFIGURACAOFV.USAPRODUTOTROCA, PARAMETRO.VLMINIMOBOLETO, PARAMETRO.USADEBCREDRCA, \n");
            sqlpar.append(
                    "CONFIGURACAOFV.PERMITEBAIXARDESDTITULOS, CONFIGURACAOFV.ALTERARPRECDESCQTD, CONFIGURACAOFV.PERMITEVENDERSEMLIMITE, CONFIGURACAOFV.NOMERELATORIO, \n");
            sqlpar.append(
                    "CONFIGURACAOFV.REPROCESSAVALOR, CONFIGURACAOFV.PERMITEVENDERSEMESTOQUE, PARAMETRO.TXJURO, PARAMETRO.PERMULTA, PARAMETRO.NUMDIASTXJURO,  \n");
            sqlpar.append(
                    "CONFIGURACAOFV.USAGPS, CONFIGURACAOFV.ESTOQUEUNIFICADO,CONFIGURACAOFV.USACHECKIN, PARAMETRO.USADESCMAXPERM, CONFIGURACAOFV.APRESENTASTFV, PARAMETRO.TPCALCST, \n");
            sqlpar.append("CONFIGURACAOFV.ENVIAEMAILXML,VENDEDOR.USAMANIFESTOELETRONICO,PARAMETRO.NUMCASASDECESTOQUE,  \n");
            // numnota is selected only when a load is chosen, and the FROM and WHERE parts follow
            // the same test.
            if (!numcar.equals("")) {
                sqlpar.append(" NFSAID.numnota,  \n");
            }
            sqlpar.append(" FILIAL.filial,  FILIAL.CODFILIAL  \n");
            sqlpar.append(" FROM VENDEDOR, CONFIGURACAOFV , CONTROLENUMPED , PARAMETRO, \n");
            if (!numcar.equals("")) {
                sqlpar.append("NFSAID, \n");
            }
            sqlpar.append(" FILIAL \n");
            // The seller code is quoted here, while the NFSAID load condition places numcar
            // unquoted.
            sqlpar.append(" WHERE VENDEDOR.CODVEND = '" + vend + "' \n");
            if (!numcar.equals("")) {
                sqlpar.append(" AND NFSAID.NUMCAR = " + numcar + " AND NFSAID.TIPO IN (42,11) \n");
            }
            // The (+) makes CONTROLENUMPED an outer join, so a seller with no control row still
            // returns a row, with NUMPEDRCA NULL.
            sqlpar.append(" AND VENDEDOR.CODVEND = CONTROLENUMPED.CODVEND(+) \n");
            sqlpar.append(" and filial.codfilial = PARAMETRO.CODFILIAL \n");
            System.out.println(sqlpar.toString());
            // Prints the final SQL before running it.
            rs = st.executeQuery(sqlpar.toString());

            while (rs.next()) {
                Parametro p = new Parametro();
                p.setUsasaldoflex(rs.getString("USADEBCREDRCA"));
                p.setCodvend(rs.getLong("CODVEND"));
                p.setNome(rs.getString("NOME"));
                // The e-mail comes from the local configuration, not from VENDEDOR.EMAIL1.
                p.setEmail(config.getEmail());
                p.setNumped(rs.getLong("PROXNUMPED"));
                p.setHost_ftp(rs.getString("HOSTFTP"));
                p.setUsuario_ftp(rs.getString("USERFTP"));
                p.setSenha_ftp(rs.getString("PASSWORDFTP"));
                // The database file path is the configured base path followed by "RCA" and the
                // seller code, so seller 15 gives a path ending in "RCA15".
                p.setCaminhoarqbanco(config.getCaminho() + "RCA" + vend);
                p.setHost_on(rs.getString("HOSTSERVER"));
                p.setUsuario_on(rs.getString("USUARIOON"));
                p.setSenha_on(rs.getString("SENHAON"));
                p.setCodfilial(rs.getString("CODFILIAL"));
                // The last-update stamp is the current time in dd/MM/yyyy HH:mm, taken again for
                // each row.
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                String dtultatualizacao = df.format(new Date());
                p.setDtultatualizacao(dtultatualizacao);
                p.setVllimdebcred(rs.getDouble("LIMCRED"));
                p.setPerdesc(rs.getDouble("PERDESC"));
                p.setPermiteDescItem(rs.getString("PERMITEDESCITEM"));
                p.setPerDescItem(rs.getDouble("PERDESCITEM"));
                p.setAplicadesc(rs.getString("APLICADESC"));
                p.setCobpadrao(rs.getString("COBRANCAPADRAO"));
                p.setLimitepadrao(rs.getLong("LIMITEPADRAO"));
                p.setPlpagpadrao(rs.getString("planopagto"));
                p.setPrecoinipedido(rs.getLong("vlminped"));

                if (!numcar.equals("")) {
                    // Long.valueOf throws NumberFormatException on non-numeric text, and the
                    // block's catch then leaves the whole parameter list unset.
                    p.setNumcar(Long.valueOf(numcar));
                }else{
                    p.setNumcar(0L);
                }
                
                p.setVlsaldodebcred(rs.getDouble("CREDITO"));
                // The auxiliary balance starts equal to the balance just read.
                p.setVlsaldodebcredaux(p.getVlsaldodebcred());
                p.setDescautomat("N");
                p.setDebcredrca(rs.getString("USADEBCREDRCA"));
                p.setDescsaldoneg(rs.getString("PERMITEDESCSEMSALDOFLEX"));
                p.setQtdiasexportacao(config.getDiasExp());

                // Empty serial fields default to "0", and an empty second load number defaults to
                // 0.
                if (!Tela.tfSerie.getText().equals("")) {
                    p.setNumseriecar(Tela.tfSerie.getText());
                } else {
                    p.setNumseriecar("0");
                }

                if (!Tela.tfSerie44.getText().equals("")) {
                    p.setNumseriecar44(Tela.tfSerie44.getText());
                } else {
                    p.setNumseriecar44("0");
                }

                if (!Tela.tfCarregamento44.getText().equals("")) {
                    // Long.valueOf again: non-numeric text here aborts the whole block.
                    p.setNumcar44(Long.valueOf(Tela.tfCarregamento44.getText()));
                } else {
                    p.setNumcar44(0L);
                }

                // numnota was selected only when a load is chosen, so it is read only in that
                // case; reading it otherwise would fail on an unknown column.
                if (!numcar.equals("")) {
                   p.setNumnotacar(rs.getString("numnota"));
                } else {
                    p.setNumnotacar("");
                }
                
                if (!numcar.equals("")) {
                    p.setIsVendaManifesto("S");
                } else {
                    p.setIsVendaManifesto("N");
                }
                
                // Branch name and code come from the FILIAL row that matches PARAMETRO.CODFILIAL.
                p.setFilial(rs.getString("FILIAL"));
                p.setSenha(config.getSenhaAcesso());
                p.setDiasInativo(config.getDiasInativo());
                p.setBackup(config.getTempoBackup());
                p.setProdentrada(config.getProdentrada());
                p.setPortaftp(config.getPortaftp());
                p.setPortahost(config.getPortahost());
                p.setTipovenda(config.getTipovenda());
                // This call replaces the SENHAON value set earlier with the configured password,
                // so the entry keeps the configuration value.
                p.setSenha_on(config.getSenhaConfig());
                p.setUsaRota(rs.getString("USAROTA"));
                p.setTiporota(rs.getString("TIPOROTA"));

                // A missing control number reads as 0 through getLong. The seller code with "00"
                // appended then becomes the starting number, so seller 15 gives 1500, and
                // insertNumPed records it in CONTROLENUMPED.
                if (rs.getLong("NUMPEDRCA") == 0) {
                    p.setNumpedrca(Long.parseLong(vend.toString() + "00"));
                    insertNumPed(vend, p.getNumpedrca());
                } else {
                    p.setNumpedrca(rs.getLong("NUMPEDRCA"));
                }  
                // Precificacao here comes from CONFIGURACAOFV in the database, not from the local
                // configuration.
                p.setPrecificacao(rs.getString("PRECIFICACAO"));
                p.setVenderClienteBloqueado(rs.getString("VENDERCLIENTEBLOQ"));
                p.setUsaConversaoEmb(rs.getString("USACONVERSAOEMB"));
                p.setPermiteAlterarFatorMaster(rs.getString("PERMITEALTERARFATORMASTER"));
                p.setFilialRetira(rs.getString("FILIALRETIRA"));
                p.setUsaProdutoTroca(rs.getString("USAPRODUTOTROCA"));
                p.setPermiteBaixarDesdTitulos(rs.getString("PERMITEBAIXARDESDTITULOS"));
                p.setPermiteVenderSemEstoque(rs.getString("PERMITEVENDERSEMESTOQUE"));
                // VLMINIMOBOLETO, TXJURO, PERMULTA and NUMDIASTXJURO come from PARAMETRO.
                p.setVlmimbk(rs.getDouble("VLMINIMOBOLETO"));
                p.setAlterarPrecDescQtd(rs.getString("ALTERARPRECDESCQTD"));
                p.setPermiteVenderSemLimite(rs.getString("PERMITEVENDERSEMLIMITE"));
                p.setNomeRelatorio(rs.getString("NOMERELATORIO"));
                p.setReprocessValor(rs.getString("REPROCESSAVALOR"));
                p.setTxjuro(rs.getDouble("TXJURO"));
                p.setPermulta(rs.getDouble("PERMULTA"));
                p.setNumdiastxjuro(rs.getDouble("NUMDIASTXJURO"));
                p.setUsaGPS(rs.getString("USAGPS"));
                p.setEstoqueUnificado(rs.getString("ESTOQUEUNIFICADO"));
                p.setUsaCheckin(rs.getString("USACHECKIN"));
                p.setUsadescmaxperm(rs.getString("USADESCMAXPERM"));
                p.setApresentaSTFV(rs.getString("APRESENTASTFV"));
                p.setTpcalcst(rs.getString("TPCALCST"));
                p.setEnviaEmailXML(rs.getString("ENVIAEMAILXML"));
                p.setUsaManifestoEletronico(rs.getString("USAMANIFESTOELETRONICO"));
                p.setNumcasasdecestoque(rs.getDouble("NUMCASASDECESTOQUE"));

                // One entry per row returned, so several joined rows produce several entries.
                listaParametro.add(p);

            }
            objetoDados.setListaParametro(listaParametro);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_Parametro");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }

        // ******************************* Polica de Desconto ***************************************
        List<PoliticaDesconto> listapolitica = new ArrayList<>();
        try {
            st = conn.createStatement();
            // Every discount policy row with no filter, covering all products, regions and
            // clients.
            String sqlpolitica = "SELECT CODPROD, NUMREGIAO, CODCLI, PERDESC, DTVALPRCPOLITDESCINI, DTVALPRCPOLITDESCFIM FROM POLITICADESCONTO"; 
            
            rs = st.executeQuery(sqlpolitica);
           
            while (rs.next()) {
                PoliticaDesconto pol = new PoliticaDesconto();
                
                // getLong and getInt return 0 for a NULL product, region or client.
                pol.setPoliticaDescontoCodProd(rs.getLong("CODPROD"));
                pol.setPoliticaDescontoNumRegiao(rs.getInt("NUMREGIAO"));
                pol.setPoliticaDescontoCodCli(rs.getLong("CODCLI"));
                pol.setPoliticaDescontoPerDesc(rs.getDouble("PERDESC"));
                
                if (rs.getDate("DTVALPRCPOLITDESCINI") != null) {
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                String dtvalini = df.format(rs.getDate("DTVALPRCPOLITDESCINI"));
                pol.setPoliticaDescontoDtValIni(dtvalini);
                }else{
                    pol.setPoliticaDescontoDtValIni("");
                }
                if (rs.getDate("DTVALPRCPOLITDESCFIM") != null) {
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                String dtvalfim = df.format(rs.getDate("DTVALPRCPOLITDESCFIM"));
                pol.setPoliticaDescontoDtValFim(dtvalfim);
                }else{
                    pol.setPoliticaDescontoDtValFim("");
                }
                
                listapolitica.add(pol);
            }
            
        objetoDados.setListaPoliticas(listapolitica);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_PolicidadeDesconto");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Brinde C ***************************************
        List<BrindeC> listaBrindeC = new ArrayList<>();
        try {
            st = conn.createStatement();
            StringBuffer sqlBrindeC = new StringBuffer();
            // Gift rules released to the seller in LIBBRINDE whose end date is unset or not yet
            // past. Each row pairs the triggering product with one gift product and its quantity.
            sqlBrindeC.append("SELECT \n");
            // The "--" lines are SQL comments that end at "\n", so they only label the columns,
            // and the commented-out QTD filter adds no condition.
            sqlBrindeC.append("-- Dados do Produto que da direito ao Brinde \n");
            sqlBrindeC.append("BRINDEC.CODBRINDE, BRINDEC.CODPROD, BRINDEC.DTINICIO, BRINDEC.DTFIM, BRINDEC.QTD, BRINDEC.MULTIPLO, BRINDEC.TIPOFJ, BRINDEC.VLMINVENDA, \n");
            sqlBrindeC.append("-- Dados do Brinde \n");
            sqlBrindeC.append("BRINDEI.CODPRODFILHO AS CODPROD_BRINDE, BRINDEI.QTD AS QT_BRINDE, PRODUTO.DESCRICAO AS DESCRICAO_BRINDE, PRODUTO.CODBARRA AS CODBARRA_BRINDE \n");
            sqlBrindeC.append("FROM BRINDEI, BRINDEC, PRODUTO,  LIBBRINDE \n");
            sqlBrindeC.append("WHERE BRINDEI.CODBRINDE = BRINDEC.CODBRINDE \n");
            sqlBrindeC.append("AND BRINDEI.CODPRODPAI = BRINDEC.CODPROD \n");
            sqlBrindeC.append("AND BRINDEI.CODPRODFILHO = PRODUTO.CODPROD \n");
            sqlBrindeC.append(" AND BRINDEI.CODBRINDE = LIBBRINDE.CODBRINDE \n");
            sqlBrindeC.append("--AND NVL(BRINDEC.QTD,0) > 0 \n");
            // The seller code is placed without quotes.
            sqlBrindeC.append(" AND LIBBRINDE.CODVEND = "+ vend+ " \n");
            // TO_DATE(SYSDATE) keeps today's rules, so a rule ending today is still included.
            sqlBrindeC.append(" AND (BRINDEC.DTFIM IS NULL OR BRINDEC.DTFIM >= TO_DATE(SYSDATE) ) \n");
            
            System.out.println(sqlBrindeC.toString());
            
            rs = st.executeQuery(sqlBrindeC.toString());
            
            // With SimpleDateFormat, a year pattern of any length other than two prints the full
            // year, so "yyy" gives the same output as "yyyy".
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyy");
            
            while(rs.next()){
                BrindeC brinde = new BrindeC();
                
                brinde.setCodbarra_brinde(rs.getString("CODBARRA_BRINDE"));
                brinde.setCodbrinde(rs.getLong("CODBRINDE"));
                brinde.setCodprod(rs.getLong("CODPROD"));
                brinde.setCodprod_brinde(rs.getLong("CODPROD_BRINDE"));
                brinde.setDescricao_brinde(rs.getString("DESCRICAO_BRINDE"));
                
                // A NULL end or start date becomes "".
                Date dtf = rs.getDate("DTFIM");
                if(dtf!=null){
                brinde.setDtfim(dateFormat.format(dtf));
                }else{
                    brinde.setDtfim("");
                }
                
                Date dti = rs.getDate("DTINICIO");
                if(dti!=null){
                brinde.setDtinicio(dateFormat.format(dti));
                }else{
                    brinde.setDtinicio("");
                }
                
                brinde.setMultiplo(rs.getString("MULTIPLO"));
                brinde.setQt_brinde(rs.getDouble("QT_BRINDE"));
                brinde.setQtd(rs.getDouble("QTD"));
                brinde.setTipoFJ(rs.getString("TIPOFJ"));
                // A NULL person type is stored as "".
                if(brinde.getTipoFJ()==null){
                    brinde.setTipoFJ("");
                }
                brinde.setVlminvenda(rs.getDouble("VLMINVENDA"));
                
                listaBrindeC.add(brinde);
            }
        objetoDados.setListaBrindesC(listaBrindeC);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_BrindeC");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            
        }
        
        // ******************************* Brinde Cobranca ***************************************
        List<BrindeCobranca> listaBrindeCobranca = new ArrayList<>();
        try {
            st = conn.createStatement();
            StringBuffer sqlBrindeCobranca = new StringBuffer();
            // Payment types attached to the gift rules released to this seller.
            sqlBrindeCobranca.append("SELECT BRINDECOBRANCA.CODBRINDE, CODCOB FROM BRINDECOBRANCA, LIBBRINDE \n");
            sqlBrindeCobranca.append("WHERE BRINDECOBRANCA.CODBRINDE = LIBBRINDE.CODBRINDE \n");
            sqlBrindeCobranca.append("AND LIBBRINDE.CODVEND = "+vend+"  \n");
            
            
            System.out.println(sqlBrindeCobranca.toString());
            
            rs = st.executeQuery(sqlBrindeCobranca.toString());
            
            while(rs.next()){
            BrindeCobranca brindeCobranca = new BrindeCobranca();
            
            brindeCobranca.setCodbrinde(rs.getLong("CODBRINDE"));
            brindeCobranca.setCodcob(rs.getString("CODCOB"));
            listaBrindeCobranca.add(brindeCobranca);
            }
            
        objetoDados.setListaBrindesCobranca(listaBrindeCobranca);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_BrindeCobranca");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Brinde Plano ***************************************
        List<BrindePlano> listaBrindePlano = new ArrayList<>();
        try {
            st = conn.createStatement();
            StringBuffer sqlBrindePlano = new StringBuffer();
            // Payment plans attached to the gift rules released to this seller.
            sqlBrindePlano.append("SELECT BRINDEPAGTO.CODBRINDE, CODPLPAG FROM BRINDEPAGTO, LIBBRINDE \n");
            sqlBrindePlano.append("WHERE BRINDEPAGTO.CODBRINDE = LIBBRINDE.CODBRINDE \n");
            sqlBrindePlano.append("\tAND LIBBRINDE.CODVEND = "+vend+"  \n");
                   
            System.out.println(sqlBrindePlano.toString());
            
            rs = st.executeQuery(sqlBrindePlano.toString());
            
            while(rs.next()){
                BrindePlano brindePlano = new BrindePlano();
                
                brindePlano.setCodbrinde(rs.getLong("CODBRINDE"));
                // CODPLPAG is read as text here, while the plan list reads it with getInt.
                brindePlano.setCodplpag(rs.getString("CODPLPAG"));
                listaBrindePlano.add(brindePlano);
            }

        objetoDados.setListaBrindePlano(listaBrindePlano);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_BrindePlano");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Bonificacao Valor ***************************************
        List<BonificacaoValor> listaBonificacaoValor = new ArrayList<>();
        try {
            st = conn.createStatement();
            StringBuffer sqlBonificacaoValor = new StringBuffer();
            // Reads every column but copies only the two percentages and the value.
            sqlBonificacaoValor.append("SELECT * FROM BONIFICACAOVALOR \n");
                   
            System.out.println(sqlBonificacaoValor.toString());
            
            rs = st.executeQuery(sqlBonificacaoValor.toString());
            
            while(rs.next()){
                BonificacaoValor bonific = new BonificacaoValor();
                // Every entry is given id 1, whatever the table holds.
                bonific.setId(1L);
                bonific.setPerpfisica(rs.getDouble("PERPFISICA"));
                bonific.setPerpjuridica(rs.getDouble("PERPJURIDICA"));
                bonific.setValor(rs.getDouble("VALOR"));
                listaBonificacaoValor.add(bonific);
            }

        objetoDados.setListaBonificacaoValor(listaBonificacaoValor);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_BonificacaoValor");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Bonificacao RCA ***************************************
        List<BonificacaoRCA> listaBonificacaoRCA = new ArrayList<>();
        try {
            st = conn.createStatement();
            StringBuffer sqlBonificacaoRCA = new StringBuffer();
            // Reads every seller in BONIFICACAORCA and copies only CODVEND, with no filter for the
            // current seller.
            sqlBonificacaoRCA.append("SELECT * FROM BONIFICACAORCA \n");
                   
            System.out.println(sqlBonificacaoRCA.toString());
            
            rs = st.executeQuery(sqlBonificacaoRCA.toString());
            
            while(rs.next()){
                BonificacaoRCA bonific = new BonificacaoRCA();
                bonific.setCodvend(rs.getLong("CODVEND"));
                listaBonificacaoRCA.add(bonific);
            }

        objetoDados.setListaBonificacaoRCAs(listaBonificacaoRCA);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_BonificacaoRCA");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Bonificacao Cobranca ***************************************
        List<BonificacaoCobranca> listaBonificacaoCobranca = new ArrayList<>();
        try {
            st = conn.createStatement();
            StringBuffer sqlBonificacaoCobranca = new StringBuffer();
            // Every payment type in the table; only CODCOB is copied.
            sqlBonificacaoCobranca.append("SELECT * FROM BONIFICACAOCOBRANCA \n");
                   
            System.out.println(sqlBonificacaoCobranca.toString());
            
            rs = st.executeQuery(sqlBonificacaoCobranca.toString());
            
            while(rs.next()){
                BonificacaoCobranca bonific = new BonificacaoCobranca();
                bonific.setCodcob(rs.getString("CODCOB"));
                listaBonificacaoCobranca.add(bonific);
            }

        objetoDados.setListaBonificacaoCobrancas(listaBonificacaoCobranca);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_BonificacaoCobranca");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Bonificacao Plano ***************************************
        List<BonificacaoPlanos> listaBonificacaoPlanos = new ArrayList<>();
        try {
            st = conn.createStatement();
            StringBuffer sqlBonificacaoPlanos = new StringBuffer();
            // Every payment plan in BONIFICACAOPAGTO; only CODPLPAG is copied.
            sqlBonificacaoPlanos.append("SELECT * FROM BONIFICACAOPAGTO \n");
                   
            System.out.println(sqlBonificacaoPlanos.toString());
            
            rs = st.executeQuery(sqlBonificacaoPlanos.toString());
            
            while(rs.next()){
                BonificacaoPlanos bonific = new BonificacaoPlanos();
                bonific.setCodplpag(rs.getString("CODPLPAG"));
                listaBonificacaoPlanos.add(bonific);
            }

        objetoDados.setListaBonificacaoPlanos(listaBonificacaoPlanos);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_BonificacaoPlano");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }

        // ******************************* Praça ***************************************
        List<Praca> listapraca = new ArrayList<>();
        try {
            st = conn.createStatement();
            // The distinct squares of the seller's clients, with their region and description.
            // GROUP BY removes the repeats from clients in the same square.
            String sqlpraca = "SELECT CLIENTE.CODPRACA, PRACA.NUMREGIAO, PRACA.DESCRICAO FROM CLIENTE, PRACA " 
             + "WHERE CLIENTE.CODPRACA = PRACA.CODPRACA "
             + "AND ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "') OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') ) "
             +"GROUP BY CLIENTE.CODPRACA, PRACA.NUMREGIAO, PRACA.DESCRICAO"; 
            
            rs = st.executeQuery(sqlpraca);
            
            while(rs.next()){
                Praca praca = new Praca();
                
                // NUMREGIAO links each square to the regions used by the price queries.
                praca.setCodpraca(rs.getLong("CODPRACA"));
                praca.setNumregiao(rs.getInt("NUMREGIAO"));
                praca.setDescricao(rs.getString("DESCRICAO"));
                
                listapraca.add(praca);
            }
            
         objetoDados.setListaPraca(listapraca);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_Praça");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Preco Oferta ***************************************
        List<PrecoOferta> listaPrecoOferta = new ArrayList<>();
        try {
            st = conn.createStatement();
           
            // Offer prices per region. The offer must be positive, not above the table price, and
            // valid after today. Rows are limited to the listed branches and to regions from a
            // subquery filtered by the seller columns.
            String sqlprecoOferta = "SELECT PRECO.CODPROD, ESTOQUE.CODFILIAL, PRECO.NUMREGIAO, PRECO.POFERTATAB, PRECO.QTMAXVENDA, PRECO.DTVALPRECO " +
                                     "FROM PRECO, PRODUTO, ESTOQUE " +
                                     "WHERE PRECO.CODPROD = PRODUTO.CODPROD AND PRECO.CODPROD = ESTOQUE.CODPROD " +
                                     "AND PRECO.POFERTATAB IS NOT NULL AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' AND VENDA_FV = 'S' AND NVL(PRODUTO.REVENDA, 'S') <> 'N' "+
                                     "AND PRODUTO.DTEXCLUSAO IS NULL " +
                                     "AND PRECO.POFERTATAB > 0 AND PRECO.POFERTATAB <= PRECO.PTABELA AND PRECO.DTVALPRECO > TRUNC(SYSDATE) "+
                                     "AND ESTOQUE.CODFILIAL IN ('"+filial+"') ";
                                     // The region subquery groups by NUMREGIAO, so each region
                                     // appears once in the IN list.
                                     sqlprecoOferta = sqlprecoOferta + "AND PRECO.NUMREGIAO IN "
                        + "( " + "SELECT " + "PRACA.NUMREGIAO "
                        + "FROM CLIENTE, PRACA "
                        + "WHERE ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "') OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') ) "
                        + "GROUP BY PRACA.NUMREGIAO "+") "
                                    + "ORDER BY CODPROD";
            
            
            rs= st.executeQuery(sqlprecoOferta);
                System.out.println(sqlprecoOferta);
                
                while(rs.next()){
                PrecoOferta pof = new PrecoOferta();
                pof.setCodprod(rs.getLong("CODPROD"));
                pof.setFilial(rs.getString("CODFILIAL"));
                pof.setNumregiao(rs.getInt("NUMREGIAO"));
                // The offer price comes from POFERTATAB, and QTMAXVENDA caps the quantity stored
                // with the offer.
                pof.setPrecooferta(rs.getDouble("POFERTATAB"));
                pof.setQtmaxvenda(rs.getInt("QTMAXVENDA"));
                if (rs.getDate("DTVALPRECO") != null) {
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                String dtval = df.format(rs.getDate("DTVALPRECO"));
                pof.setDtvalidadeoferta(dtval);
                }else{
                    pof.setDtvalidadeoferta("");
                }
                listaPrecoOferta.add(pof);
            }
            
           objetoDados.setListaPrecoOferta(listaPrecoOferta);
           
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_PrecoOferta");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Preco ***************************************
        List<Preco> listaPreco = new ArrayList<>();
        
        // Regular prices per product and region. Stock rows must have PRODFILIALEXC 'S', and
        // missing prices and IVA arrive as 0 through NVL.
        try {
            st = conn.createStatement();

            // Instruções SQL para selecionar registros (linhas)
            String sqlpreco = "SELECT PRECO.CODPROD, PRECO.NUMREGIAO, PRECO.CODTRIBUT, "
                    + "NVL(PRECO.PVENDA1,0)AS PVENDA1, NVL(PRECO.PVENDA2,0)AS PVENDA2, NVL(PRECO.PVENDA3,0)AS PVENDA3, "
                    + "NVL(PRECO.PVENDA4,0)AS PVENDA4, NVL(PRECO.PVENDA5,0)AS PVENDA5, NVL(PRECO.PVENDA6,0)AS PVENDA6, NVL(PRECO.PVENDA7,0)AS PVENDA7, "
                    + "NVL(PRECO.POFERTA,0)AS POFERTA, NVL(PRECO.PERDESC,0)AS PERDESC, NVL(PRECO.PERACRESMAX,0)AS PERACRESMAX, "
                    + "NVL(IVAPRECO,0) AS IVAPRECO, "
                    + "ESTOQUE.CODFILIAL "
                    + "FROM PRECO, PRODUTO, ESTOQUE "
                    + "WHERE PRECO.CODPROD = PRODUTO.CODPROD AND PRECO.CODPROD = ESTOQUE.CODPROD AND ESTOQUE.PRODFILIALEXC ='S' AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' ";

            // With Expinterna "N", only products flagged VENDA_FV = 'S' are kept.
            if (config.getExpinterna().equalsIgnoreCase("N")) {
                sqlpreco = sqlpreco + "AND VENDA_FV = 'S' ";
            }
            
            sqlpreco = sqlpreco
                    + "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' "
                    + "AND PRODUTO.DTEXCLUSAO IS NULL "
                    + "AND ESTOQUE.CODFILIAL IN ('"+filial+"') ";
            
            // The subquery joins CLIENTE to PRACA by CODPRACA, so the regions are those of the
            // squares of the seller's clients.
            sqlpreco = sqlpreco + "AND PRECO.NUMREGIAO IN " 
                        + "( " + "SELECT " + "PRACA.NUMREGIAO "
                        + "FROM CLIENTE, PRACA "
                        + "WHERE ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "') OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') ) "
                        + " AND CLIENTE.CODPRACA = PRACA.CODPRACA "
                        + "GROUP BY PRACA.NUMREGIAO "+") "
                    + "ORDER BY CODPROD";

            rs = st.executeQuery(sqlpreco);

            while (rs.next()) {

                Preco preco = new Preco();

                // One entry per price row and branch, since ESTOQUE contributes one row per
                // branch.
                preco.setPrecoCodPro(rs.getInt("CODPROD"));
                preco.setPrecoCodRegiao(rs.getInt("NUMREGIAO"));
                preco.setCodTribut(rs.getInt("CODTRIBUT"));
                preco.setPrecoPreco(rs.getDouble("PVENDA1"));
                preco.setPrecoPreco2(rs.getDouble("PVENDA2"));
                preco.setPrecoPreco3(rs.getDouble("PVENDA3"));
                preco.setPrecoPreco4(rs.getDouble("PVENDA4"));
                preco.setPrecoPreco5(rs.getDouble("PVENDA5"));
                preco.setPrecoPreco6(rs.getDouble("PVENDA6"));
                preco.setPrecoPreco7(rs.getDouble("PVENDA7"));
                preco.setPrecoPOferta(rs.getDouble("POFERTA"));
                preco.setPrecoPerdesc(rs.getDouble("PERDESC"));
                preco.setPrecoPerAcresMax(rs.getDouble("PERACRESMAX"));
                // CODFILIAL comes from the stock row, because PRECO is not tied to a branch in
                // this query.
                preco.setCodfilial(rs.getInt("CODFILIAL"));
                preco.setIvapreco(rs.getDouble("IVAPRECO"));
                listaPreco.add(preco);
            }
            

            objetoDados.setListaPreco(listaPreco);

        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_Precos");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* RankCliente ********************************
        List<RankCliente> listarankcli = new ArrayList<>();
        
        try {
            st = conn.createStatement();
            
            // Client ranking: the sum of order totals per client within the date range, highest
            // first.
            String sqlrankcli = "SELECT CABPED.CODCLI, CLIENTE.CLIENTE, SUM(CABPED.VLTOTAL) AS VLTOTAL FROM CLIENTE, CABPED "
                    + "WHERE CABPED.CODCLI = CLIENTE.CODCLI AND ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "') OR "
                    + "(CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') ) "
                    + "AND CABPED.DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') "
                    + "AND CABPED.DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') "
                    + "GROUP BY CABPED.CODCLI, CLIENTE.CLIENTE "
                    + "ORDER BY VLTOTAL DESC";
            
            rs = st.executeQuery(sqlrankcli);
            
            // Positions follow the sorted order, so totals of 500, 300 and 200 get positions 1, 2
            // and 3; equal totals still get consecutive positions.
            int count = 1;
            
            while (rs.next()) {
                
                RankCliente rcli = new RankCliente();
                
                rcli.setCodcli(rs.getLong("CODCLI"));
                rcli.setCliente(rs.getString("CLIENTE"));
                // The date range texts are stored with each entry, so each ranking row carries its
                // period.
                rcli.setValortota(rs.getDouble("VLTOTAL"));
                rcli.setDtinicial(dtini);
                rcli.setDtfim(dtfim);
                rcli.setPosicao(count);
                
                count++;
                
                listarankcli.add(rcli);
            }
            
            objetoDados.setListaRankCli(listarankcli);
            
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RankCliente");
            
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // **********************************   RankProduto    ***************************************
        List<RankProduto> listarankpro = new ArrayList<>();
        
        try{
            
            st = conn.createStatement();
            
            StringBuffer sqlRankProduto = new StringBuffer();
            
                // Product ranking over all orders in the date range, with no seller filter. QT
                // sums quantities, PRECO sums the item unit prices, and the highest quantity comes
                // first.
                sqlRankProduto.append(
                        "SELECT ITEMPED.CODPROD, PRODUTO.DESCRICAO, SUM(ITEMPED.QTPEDIDA) AS QT, SUM(ITEMPED.PVENDA) AS PRECO \n");
                sqlRankProduto.append(
                        " FROM ITEMPED, PRODUTO, CABPED \n");
                sqlRankProduto.append(
                        " WHERE ITEMPED.CODPROD = PRODUTO.CODPROD \n");
                sqlRankProduto.append(
                        " AND CABPED.NUMPED = ITEMPED.NUMPED \n");
                sqlRankProduto.append(
                        " AND CABPED.DTEMISSAO >= TO_DATE('" + dtini +"', 'DD/MM/YYYY') \n");
                sqlRankProduto.append(
                        " AND CABPED.DTEMISSAO <= TO_DATE('" + dtfim +"', 'DD/MM/YYYY') \n");
                   // The configured sale types are pasted inside IN (...), so a value such as
                   // "1,5" keeps only those order types; an empty or null value adds no filter.
                   if(config.getTipovenda()!= null && !config.getTipovenda().isEmpty() ){
                sqlRankProduto.append(
                        " AND CABPED.TIPO IN ("+ config.getTipovenda() + ") \n");
                }
                sqlRankProduto.append(
                        " GROUP BY ITEMPED.CODPROD, PRODUTO.DESCRICAO \n");
                sqlRankProduto.append(
                        " ORDER BY QT DESC \n");
                
                // The position counter starts at 1 and follows the order by quantity.
                rs = st.executeQuery(sqlRankProduto.toString());
                
                int count = 1;
            
                while(rs.next()){
                RankProduto rank = new RankProduto();
                
                rank.setCodprod(rs.getLong("CODPROD"));
                rank.setDescricao(rs.getString("DESCRICAO"));
                // getInt truncates a fractional summed quantity.
                rank.setQtd(rs.getInt("QT"));
                rank.setPreco(rs.getDouble("PRECO"));
                rank.setPosicao(count);
                rank.setDtinicio(dtini);
                rank.setDtfim(dtfim);
                count++;
                
                listarankpro.add(rank);
                }
                
                objetoDados.setListaRankProd(listarankpro);
            
        } catch (Exception e){
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RankProduto");
        }finally{
            try{
                rs.close();
                st.close();
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        } 
// **********************************   RelatorioVendedor    ***************************************
        List<RelatorioVendedor> listaRelatorioVendedor = new ArrayList<>();
        
        try{
            st = conn.createStatement();
            
            // One row for the seller, built from scalar subqueries over the date range and the
            // listed branches: goal, invoiced total and count (types 10 and 13 excluded), clients,
            // clients served, amounts received (except 'DESD'), overdue unpaid amounts, average
            // commission and product mix.
            String sqlRelatorioVendedor = 
                    "SELECT CODVEND, NOME, \n"
                    +"( SELECT SUM(VLMETA) \n"
                    +" FROM METARCA \n"
                    +" WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +"  AND DATA >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +"  AND DATA <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +"  AND CODFILIAL IN ('" + filial +"') ) AS VLMETA, \n"
                    
                    +" ( SELECT SUM(VLTOTAL) \n"
                    +" FROM NFSAID \n"
                    +" WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +" AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +" AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +" AND TIPO NOT IN (10,13) \n"
                    +" AND CODFILIAL IN ('" + filial +"')) AS VLVENDA, \n"
                    
                    +" ( SELECT COUNT(NUMVENDA) \n" 
                    +" FROM NFSAID \n"
                    +" WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +" AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +" AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +" AND TIPO NOT IN (10,13) \n"
                    +" AND CODFILIAL IN ('" + filial +"')) AS QTNFS, \n"
                    
                    +" ( SELECT COUNT(CODCLI) \n"
                    +" FROM CLIENTE \n"
                    +" WHERE CODVEND = VENDEDOR.CODVEND ) AS QTCLI, \n"
                    
                    +"( SELECT COUNT(DISTINCT(CODCLI)) \n" 
                    +" FROM NFSAID \n"
                    +" WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +"  AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +"  AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +"  AND TIPO NOT IN (10,13) \n"
                    +"  AND CODFILIAL IN ('" + filial +"') ) AS QTCLIATEND, \n"
                    
                    +" ( SELECT SUM(VPAGO) \n"
                    +"  FROM CRECEBER \n"
                    +"  WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +"   AND DTPAGO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +"  AND DTPAGO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +"  AND CODCOB <> 'DESD' \n"
                    +" AND CODFILIAL IN ('" + filial +"') ) AS VLRECEBIMENTO, \n"
                    
                    +"( SELECT SUM(VALOR) \n"
                    +" FROM CRECEBER \n"
                    +"  WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +"  AND DTVENC >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +"  AND DTVENC <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +"  AND DTVENC < TRUNC(SYSDATE) \n"
                    +" AND DTPAGO IS NULL \n"
                    +" AND CODFILIAL IN ('" + filial +"') ) AS VLINAD, \n"
                    
                    +"ROUND(( SELECT AVG(PERCOM) \n"
                    +"FROM CRECEBER \n"
                    +" WHERE CODVEND = VENDEDOR.CODVEND \n"
                    + "  AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +"  AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +" AND CODFILIAL IN ('" + filial +"') ),2) AS PERCOM, \n"
                    
                    +"( SELECT COUNT(DISTINCT(MOVIMENTACAO.CODPROD)) \n"
                    +" FROM MOVIMENTACAO, NFSAID \n"
                    +" WHERE MOVIMENTACAO.NUMVENDA = NFSAID.NUMVENDA \n"
                    +"   AND MOVIMENTACAO.DTMOV >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +"   AND MOVIMENTACAO.DTMOV <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +"  AND NFSAID.CODVEND = VENDEDOR.CODVEND \n"
                    +"  AND MOVIMENTACAO.OPERACAO = 'S' \n"
                    +"  AND NFSAID.CODFILIAL IN ('" + filial +"') ) AS MIX \n"
                    
                    +"FROM VENDEDOR \n"
                    +"WHERE VENDEDOR.CODVEND = "+ vend+" \n";
            
            rs = st.executeQuery(sqlRelatorioVendedor);
            
            while(rs.next()){
                RelatorioVendedor relatorioVendedor = new RelatorioVendedor();
                
                relatorioVendedor.setCodvend(rs.getLong("CODVEND"));
                relatorioVendedor.setNome(rs.getString("NOME"));
                
                // getDouble returns 0 when a subquery sum finds no rows and yields NULL.
                relatorioVendedor.setVlmeta(rs.getDouble("VLMETA"));
                relatorioVendedor.setVlvenda(rs.getDouble("VLVENDA"));
                relatorioVendedor.setQtnfs(rs.getLong("QTNFS"));
                
                // QTCLI counts every client whose CODVEND is this seller, with no date or branch
                // limit.
                relatorioVendedor.setQtcli(rs.getLong("QTCLI"));
                relatorioVendedor.setQtcliatend(rs.getLong("QTCLIATEND"));
                
                // Received amounts count payments dated inside the range; overdue amounts count
                // titles due inside the range, before today and still unpaid.
                relatorioVendedor.setVlrecebimento(rs.getDouble("VLRECEBIMENTO"));
                relatorioVendedor.setVlinad(rs.getDouble("VLINAD"));
                relatorioVendedor.setPercom(rs.getDouble("PERCOM"));
                relatorioVendedor.setMix(rs.getLong("MIX"));
                
                listaRelatorioVendedor.add(relatorioVendedor);
            }
            
            objetoDados.setListaRelatorioVendedor(listaRelatorioVendedor);
            
        }catch (Exception e){
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RelatorioCliente");
        }finally{
            try{
                rs.close();
                st.close();
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        }
        
// **********************************   RelatorioCobranca    ***************************************
        List<RelatorioCobranca> listaRelatorioCobrancas = new ArrayList<>();
        
        try{
            st = conn.createStatement();
            
            // Invoice count per payment type for the seller within the range and branches, with
            // types 10 and 13 excluded.
            String sqlRelatorioCobranca = 
                         "SELECT NFSAID.CODCOB, COUNT(*) AS QT \n"
                        +"FROM NFSAID \n"
                        +"WHERE NFSAID.CODVEND = "+ vend + " \n"
                        +"AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                        +"AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                        +"AND TIPO NOT IN (10,13) \n"
                        +"AND CODFILIAL IN ('" + filial + "') \n"
                        +"GROUP BY NFSAID.CODCOB";
            rs = st.executeQuery(sqlRelatorioCobranca);
            
            while(rs.next()){
                RelatorioCobranca relatorioCobranca = new RelatorioCobranca();
                
                relatorioCobranca.setCodcob(rs.getString("CODCOB"));
                // COUNT is read as a double, so the count is stored as a decimal number.
                relatorioCobranca.setQt(rs.getDouble("QT"));
               
                listaRelatorioCobrancas.add(relatorioCobranca);
            }
            
            objetoDados.setListaRelatorioCobrancas(listaRelatorioCobrancas);
            
        }catch (Exception e){
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RelatorioCobrança");
        }finally{
            try{
                rs.close();
                st.close();
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        }
// **********************************   RelatorioCobrancaValor    ***************************************

        List<RelatorioCobrancaValor> listaRelatorioCobrancasValor = new ArrayList<>();
        
        try{
            st = conn.createStatement();
            
            // Invoice total per payment type, which also excludes 'MANF'. It is read as
            // BigDecimal, so the sum keeps its exact decimal value.
            String sqlRelatorioCobrancaValor = 
                         "SELECT NFSAID.CODCOB, SUM(NFSAID.VLTOTAL) AS VALORTOTAL \n"
                        +"FROM NFSAID \n"
                        +"WHERE NFSAID.CODVEND = "+ vend + " \n"
                        +"AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                        +"AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                        +"AND TIPO NOT IN (10,13) \n"
                        +"AND CODCOB <> 'MANF' \n"
                        +"AND CODFILIAL IN ('" + filial + "') \n"
                        +"GROUP BY NFSAID.CODCOB"; 
            rs = st.executeQuery(sqlRelatorioCobrancaValor);
            
            while(rs.next()){
                RelatorioCobrancaValor relatorioCobrancaValor = new RelatorioCobrancaValor();
                
                relatorioCobrancaValor.setCodcob(rs.getString("CODCOB"));
                relatorioCobrancaValor.setValor(rs.getBigDecimal("VALORTOTAL"));
                
                listaRelatorioCobrancasValor.add(relatorioCobrancaValor);
            }
            
            objetoDados.setListaRelatorioCobrancaValor(listaRelatorioCobrancasValor);
            
        }catch (Exception e){
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RelatorioCobrança");
        }finally{
            try{
                rs.close();
                st.close();
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        }
// **********************************   Relatorio Venda Mofados Vencidos    ***************************************

        List<RelatorioVendaMofadosVencidos> listaRelatorioVendaMofadosVencidos = new ArrayList<>();
        
        try{
            st = conn.createStatement();
            
            // QTLIQUIDO is the ordered quantity minus the QTMOFADOS and QTVENCIDOS sums, so 100
            // ordered with 5 and 3 gives 92. Only items of orders that have PRODUTOINDENIZ rows
            // are counted.
            String sqlRelatorioVendaMofadosVencidos = 
                           "SELECT SUM(ITEMPED.QTPEDIDA) AS QTTOTALPEDIDO,  \n"
                          +" SUM(PRODUTOINDENIZ.QTMOFADOS) AS QTMOFADOS, \n"
                          +"SUM(PRODUTOINDENIZ.QTVENCIDOS)  AS QTDEVENCIDOS,  \n"
                          +"    ((SELECT SUM(ITEMPED.QTPEDIDA) FROM ITEMPED, CABPED,PRODUTOINDENIZ WHERE ITEMPED.QTPEDIDA > 0 AND CABPED.CODVEND = "+vend+ " AND CABPED.numped = ITEMPED.NUMPED  \n"
                          +"        AND PRODUTOINDENIZ.NUMPED = ITEMPED.NUMPED \n"
                          +"        AND CABPED.DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY')  \n"
                          +"        AND CABPED.DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY')) \n"
                          +"     - SUM(PRODUTOINDENIZ.QTMOFADOS) \n"
                          +"     - SUM(PRODUTOINDENIZ.QTVENCIDOS)) AS QTLIQUIDO \n"
                          +"FROM ITEMPED, CABPED,PRODUTOINDENIZ WHERE ITEMPED.QTPEDIDA > 0 \n"
                          +"AND CABPED.CODVEND = "+vend+ "  \n"
                          +"AND CABPED.numped = ITEMPED.NUMPED  \n"
                          +"AND CABPED.DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                          +"AND CABPED.DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY')  \n"
                          +"AND PRODUTOINDENIZ.NUMPED = ITEMPED.NUMPED \n"
                          +"GROUP BY CABPED.CODVEND "; 
            rs = st.executeQuery(sqlRelatorioVendaMofadosVencidos);
            
            // The rows are grouped by seller and filtered to one seller, so at most one row is
            // expected and only the first is read.
            if(rs.next()){
                RelatorioVendaMofadosVencidos relatorio = new RelatorioVendaMofadosVencidos();
                
                // getLong truncates any fractional quantity.
                relatorio.setQtliquido(rs.getLong("QTLIQUIDO"));
                relatorio.setQtmofados(rs.getLong("QTMOFADOS"));
                relatorio.setQttotalpedido(rs.getLong("QTTOTALPEDIDO"));
                relatorio.setQtvencidos(rs.getLong("QTDEVENCIDOS"));
                
                listaRelatorioVendaMofadosVencidos.add(relatorio);
            }
            
            objetoDados.setListaMofadosVencidos(listaRelatorioVendaMofadosVencidos);
            
        }catch (Exception e){
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RelatorioVendaMofadosVencidos");
        }finally{
            try{
                rs.close();
                st.close();
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        }
// **********************************   Relatorio Desenpenho    ***************************************

        List<RelatorioDesenpenho> listaRelatorioDesenpenhos = new ArrayList<>();
        
        try{
            st = conn.createStatement();
            
            // Every seller whose TIPOVEND is not 'I' (a NULL counts as 'I' and is excluded), with
            // invoiced total (0 when none) and invoice count within the range and branches,
            // ordered by seller code.
            String sqlRelatorioDesenpenho = "SELECT  CODVEND,NOME,"
                    + " \n"
                    +     "NVL((SELECT SUM(VLTOTAL) \n"
                    +     "FROM NFSAID \n"
                    +     "WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +     "AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +     "AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +     "AND TIPO NOT IN (10,13) \n"
                    +     "AND CODFILIAL IN ('" + filial + "') ),0) AS VLVENDA, \n" 
                    
                    +     "(SELECT COUNT(*) \n"
                    +     "FROM NFSAID \n"
                    +     "WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +     "AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +     "AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +     "AND TIPO NOT IN (10,13) \n"
                    +     "AND CODFILIAL IN ('" + filial + "') ) AS QTVENDAS \n"
                    +"FROM VENDEDOR \n"
                    +"WHERE NVL(TIPOVEND,'I') <> 'I' \n"
                    +"ORDER BY  CODVEND";
                   
            rs = st.executeQuery(sqlRelatorioDesenpenho);
            
            while(rs.next()){
                RelatorioDesenpenho relatorioDesenpenho = new RelatorioDesenpenho();
                
                relatorioDesenpenho.setCodvend(rs.getLong("CODVEND"));
                relatorioDesenpenho.setNome(rs.getString("NOME"));
                relatorioDesenpenho.setVlvenda(rs.getDouble("VLVENDA"));
                // The count is read as a double.
                relatorioDesenpenho.setQtvendas(rs.getDouble("QTVENDAS"));
                
                listaRelatorioDesenpenhos.add(relatorioDesenpenho);
            }
            
            objetoDados.setListaRelatorioDesenpenhos(listaRelatorioDesenpenhos);
            
        }catch (Exception e){
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RelatorioDesenpenho");
        }finally{
            try{
                rs.close();
                st.close();
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        }
// **********************************   RelatorioRendimento    ***************************************
        List<RelatorioRendimento> listaRelatorioRendimentos = new ArrayList<>();
        
        try{
            st = conn.createStatement();
            
            // The same two figures, for the current seller only.
            String sqlRelatorioRendimento = "SELECT  CODVEND,NOME,"
                    + " \n"
                    +     "NVL((SELECT SUM(VLTOTAL) \n"
                    +     "FROM NFSAID \n"
                    +     "WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +     "AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +     "AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +     "AND TIPO NOT IN (10,13) \n"
                    +     "AND CODFILIAL IN ('" + filial + "') ),0) AS VLVENDA, \n" 
                    
                    +     "(SELECT COUNT(*) \n"
                    +     "FROM NFSAID \n"
                    +     "WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +     "AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +     "AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +     "AND TIPO NOT IN (10,13) \n"
                    +     "AND CODFILIAL IN ('" + filial + "') ) AS QTVENDAS \n"
                    +"FROM VENDEDOR \n"
                    +"WHERE CODVEND = '"+ vend +"' \n"
                    +"ORDER by  VLVENDA DESC";
            rs = st.executeQuery(sqlRelatorioRendimento);
            
            while(rs.next()){
                RelatorioRendimento relatorioRendimento = new RelatorioRendimento();
                
                relatorioRendimento.setCodvend(rs.getLong("CODVEND"));
                relatorioRendimento.setNome(rs.getString("NOME"));
                relatorioRendimento.setVlvenda(rs.getDouble("VLVENDA"));
                relatorioRendimento.setQtvendas(rs.getDouble("QTVENDAS"));
                
                
                listaRelatorioRendimentos.add(relatorioRendimento);
            }
            
            objetoDados.setListaRelatorioRendimentos(listaRelatorioRendimentos);
            
        }catch (Exception e){
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RelatorioRendimento");
        }finally{
            try{
                rs.close();
                st.close();
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        }
// ******************************** PrecoManifesto **********************************
        List<PrecoManifesto> listaPrecoManifestos = new ArrayList<>();
        
               
        // Manifest prices exist only with a load: prices of the products ordered in that load, for
        // the regions of the seller's clients. The seller code and load number are placed
        // unquoted.
        if (!numcar.equals("")) {
            try {
                st = conn.createStatement();
                
                // Prices are not limited by branch, so every stock branch of each product yields a
                // row.
                String sqlPrecoManifesto =
                        "SELECT \n"
                      + "PRECO.CODPROD, \n"
                      + "PRECO.NUMREGIAO, \n"
                      + "PRECO.CODTRIBUT, \n"
                      + "NVL(PRECO.PVENDA1,0)AS PVENDA1, \n"
                      + "NVL(PRECO.PVENDA2,0)AS PVENDA2, \n"
                      + "NVL(PRECO.PVENDA3,0)AS PVENDA3, \n"
                      + "NVL(PRECO.PVENDA4,0)AS PVENDA4, \n"
                      + "NVL(PRECO.PVENDA5,0)AS PVENDA5, \n"
                      + "NVL(PRECO.PVENDA6,0)AS PVENDA6, \n"
                      + "NVL(PRECO.PVENDA7,0)AS PVENDA7, \n"
                      + "NVL(PRECO.POFERTA,0)AS POFERTA, \n"
                      + "NVL(PRECO.PERDESC,0)AS PERDESC, \n"
                      + "NVL(PRECO.PERACRESMAX,0)AS PERACRESMAX, \n"
                      + "ESTOQUE.CODFILIAL \n"
                      + "FROM PRECO, PRODUTO, ESTOQUE, CABPED, ITEMPED \n"
                      + "WHERE PRECO.CODPROD = PRODUTO.CODPROD \n"
                      + "AND CABPED.NUMCAR = "+numcar+" \n"
                      + "AND CABPED.NUMPED = ITEMPED.NUMPED \n"
                      + "AND PRODUTO.CODPROD = ITEMPED.CODPROD \n"
                      + "AND PRECO.CODPROD = ESTOQUE.CODPROD \n"
                      + "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' \n"
                      + "AND VENDA_FV = 'S' \n"
                      + "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' \n"
                      + "AND PRODUTO.DTEXCLUSAO IS NULL \n"
                      + "AND PRECO.NUMREGIAO IN \n"
                        + "( \n"
                        + "SELECT \n" 
                        + "PRACA.NUMREGIAO \n"
                        + "FROM CLIENTE, PRACA \n"
                        + "WHERE ( (CLIENTE.CODVEND = "+vend +") OR (CLIENTE.CODVEND2 = "+vend +") OR (CLIENTE.CODVEND3 = "+vend +") OR (CLIENTE.CODVEND4 = "+vend + ") ) \n"
                        + "GROUP BY PRACA.NUMREGIAO \n"
                        +") \n" 
                      + "ORDER BY CODPROD";
                
                // Runs on the same connection as the blocks above.
                rs = st.executeQuery(sqlPrecoManifesto);
                
                while (rs.next()) {
                    PrecoManifesto precoManifesto = new PrecoManifesto();
                    
                    precoManifesto.setCodprod(rs.getLong("CODPROD"));
                    precoManifesto.setNumRegiao(rs.getLong("NUMREGIAO"));
                    precoManifesto.setPvenda1(rs.getDouble("PVENDA1"));
                    precoManifesto.setPvenda2(rs.getDouble("PVENDA2"));
                    precoManifesto.setPvenda3(rs.getDouble("PVENDA3"));
                    precoManifesto.setPvenda4(rs.getDouble("PVENDA4"));
                    precoManifesto.setPvenda5(rs.getDouble("PVENDA5"));
                    precoManifesto.setPvenda6(rs.getDouble("PVENDA6"));
                    precoManifesto.setPvenda7(rs.getDouble("PVENDA7"));
                    precoManifesto.setPoferta(rs.getDouble("POFERTA"));
                    precoManifesto.setPerdesc(rs.getDouble("PERDESC"));
                    precoManifesto.setPeracres(rs.getDouble("PERACRESMAX"));
                    precoManifesto.setCodfilial(rs.getInt("CODFILIAL"));
                    precoManifesto.setCodtribut(rs.getInt("CODTRIBUT"));
                    
                    listaPrecoManifestos.add(precoManifesto);
                }
                
                objetoDados.setListaPrecoManifestos(listaPrecoManifestos);
                
            } catch (Exception ex) {
                ex.printStackTrace();
                
                Utils.messageException(ex, "BuscaDados_PrecoManifesto");
            } finally {
                try {
                    rs.close();
                    st.close();
                    // Closes the connection. The MetaProd block fetches a new one from the session
                    // when it runs.
                    conn.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            System.out.println("Não usa manifesto! PrecoManifesto");
        }
        
        // **********************************   MetaProd    ***************************************
        List<MetaProd> listaMetaProd = new ArrayList<>();
        
          try {
          // Product goals are loaded only when MetasProduto is "S"; otherwise an empty list is
          // stored.
          if(config.getMetasProduto() != null && !config.getMetasProduto().isEmpty() 
                  &&config.getMetasProduto().equals("S")   ){
              // A new connection is taken because the previous block may have closed it.
              conn = hibernateSession.connection();              
              st = conn.createStatement();
              
              StringBuffer sqlMetaProd = new StringBuffer();
              sqlMetaProd.append(
                      "SELECT \n"
                      + "METAPROD.CODFILIAL, METAPROD.CODVEND, METAPROD.CODPROD,PRODUTO.DESCRICAO, PRODUTO.embalagem,  \n"
                      + "PRODUTO.UNIDADE, METAPROD.DTINI, METAPROD.DTFIM, METAPROD.DATA, \n");
              // VLVENDAPROJ is the region '1' table price times the projected quantity, so 10.50
              // times 20 gives 210. QTFATURADO and VLFATURADO sum positive outgoing movements of
              // non-cancelled invoices of the seller within the goal period and branch, the second
              // as quantity times unit price; NVL gives 0 when there are none.
              sqlMetaProd.append(
                      "NVL(METAPROD.QTDEPROJ,0) AS QTDEPROJ, ( NVL(PRECO.PTABELA,0) * NVL(METAPROD.QTDEPROJ,0) ) AS VLVENDAPROJ, \n"
                      + "NVL(( SELECT SUM(NVL(MOVIMENTACAO.QT,0)) AS SOMA \n"
                      + "FROM MOVIMENTACAO, NFSAID, VENDEDOR \n"
                      + "WHERE MOVIMENTACAO.CODPROD=METAPROD.CODPROD \n"
                      + "AND NFSAID.NUMVENDA=MOVIMENTACAO.NUMVENDA  \n"
                      + "AND NFSAID.CODVEND=VENDEDOR.CODVEND \n"
                      + "AND METAPROD.CODVEND=VENDEDOR.CODVEND \n"
                      + "AND NFSAID.CODFILIAL IN ('"+filial+"') \n"
                      + "AND NFSAID.CODFILIAL = METAPROD.CODFILIAL \n"
                      + "AND VENDEDOR.CODVEND = "+vend+" \n"
                      + "AND NFSAID.DTCANCEL IS NULL \n"
                      + "AND MOVIMENTACAO.OPERACAO='S' \n"
                      + "AND MOVIMENTACAO.QT > 0 \n"
                      + "AND MOVIMENTACAO.DTMOV >= METAPROD.DTINI \n"
                      + "AND MOVIMENTACAO.DTMOV <= METAPROD.DTFIM \n"
                      + "GROUP BY MOVIMENTACAO.CODPROD \n"
                      + "),0) AS QTFATURADO, \n"
                      + "NVL(( \n"
                      + "SELECT SUM(NVL(MOVIMENTACAO.QT,0)*NVL(MOVIMENTACAO.PUNIT,0)) AS SOMA \n"
                      + "FROM MOVIMENTACAO, NFSAID, VENDEDOR \n"
                      + "WHERE MOVIMENTACAO.CODPROD=METAPROD.CODPROD \n"
                      + "AND NFSAID.NUMVENDA=MOVIMENTACAO.NUMVENDA \n"
                      + "AND NFSAID.CODVEND=VENDEDOR.CODVEND \n"
                      + "AND METAPROD.CODVEND=VENDEDOR.CODVEND \n"
                      + "AND NFSAID.CODFILIAL IN ('"+filial+"') \n"
                      + "AND NFSAID.CODFILIAL = METAPROD.CODFILIAL \n"
                      + "AND VENDEDOR.CODVEND = "+vend+" \n"
                      + "AND NFSAID.DTCANCEL IS NULL \n"
                      + "AND MOVIMENTACAO.OPERACAO='S' \n"
                      + "AND MOVIMENTACAO.QT >0 \n"
                      + "AND MOVIMENTACAO.DTMOV >= METAPROD.DTINI \n"
                      + "AND MOVIMENTACAO.DTMOV <= METAPROD.DTFIM \n"
                      + "GROUP BY MOVIMENTACAO.CODPROD \n"
                      + "),0) AS VLFATURADO \n"
                      + "FROM METAPROD, PRODUTO, PRECO, VENDEDOR \n"
                      + "WHERE METAPROD.CODPROD=PRODUTO.CODPROD \n"
                      + "AND PRECO.CODPROD=METAPROD.CODPROD \n"
                      + "AND METAPROD.CODVEND=VENDEDOR.CODVEND \n"
                      + "AND PRECO.NUMREGIAO='1' \n"
                      + "AND METAPROD.CODFILIAL IN ('"+filial+"') \n"
                      + "AND VENDEDOR.CODVEND = "+vend+"  \n"  
                      + "AND NVL(METAPROD.QTDEPROJ,0) > 0 \n"
                      + "GROUP BY METAPROD.CODFILIAL, METAPROD.CODPROD, PRODUTO.EMBALAGEM, PRODUTO.UNIDADE, PRODUTO.DESCRICAO, \n"
                      + "METAPROD.QTDEPROJ, PRECO.PTABELA, METAPROD.CODVEND, VENDEDOR.NOME, METAPROD.DTINI, METAPROD.DTFIM, METAPROD.DATA \n"
                      + "ORDER BY METAPROD.CODVEND \n");
              
              // Only goals with a projected quantity above 0 are returned, ordered by seller.
              rs =st.executeQuery(sqlMetaProd.toString());
              
              while(rs.next()){
              MetaProd meta = new MetaProd();
              meta.setCodfilial(rs.getString("CODFILIAL"));
              meta.setCodprod(rs.getLong("CODPROD"));
              meta.setCodvend(rs.getLong("CODVEND"));
              // The goal dates are kept as Date values, not formatted text.
              meta.setData(rs.getDate("DATA"));
              meta.setDtfim(rs.getDate("DTFIM"));
              meta.setDtini(rs.getDate("DTINI"));
              meta.setEmbalagem(rs.getString("EMBALAGEM"));
              meta.setQtdeproj(rs.getDouble("QTDEPROJ"));
              meta.setUnidade(rs.getString("UNIDADE"));
              meta.setVlvendaproj(rs.getDouble("VLVENDAPROJ"));
              meta.setQtfaturado(rs.getDouble("QTFATURADO"));
              meta.setVlfaturado(rs.getDouble("VLFATURADO"));
              meta.setDescricao(rs.getString("DESCRICAO"));
              
              listaMetaProd.add(meta);
              }
          }
              
              // Runs whether or not the goal query ran, so an empty list is stored when goals are
              // off.
              objetoDados.setListaMetaProd(listaMetaProd);
              
              
          } catch (Exception ex) {
              ex.printStackTrace();
              
              Utils.messageException(ex, "BuscaDados_MetaProd");
          }finally {
              try {
                  rs.close();
                  st.close();
                  conn.close();
              } catch (SQLException ex) {
                  ex.printStackTrace();
              }
          }
        
        // Clearing detaches every entity in the persistence context, so the two agenda queries
        // below read fresh rows instead of instances already held there.
        entityManager.clear();
        //buscando agenda do rca
        objetoDados.setAgendarca(retornarAgendaRCA(vend));
        // Like the monthly agenda, the weekly one is never null on the container.
        objetoDados.setAgendarcasemanal(retornarAgendaSemanalRCA(vend));

        // The result holds every list whose block succeeded, plus the two agendas.
        return objetoDados;
    }
	
	
	/**
	 * Returns the seller's agenda. When there is no row, more than one row, or any other error
	 * makes getSingleResult fail, a new empty Agendarca is returned, so the caller never receives
	 * null.
	 */
	private Agendarca retornarAgendaRCA(Object vend) {
		
		Agendarca agenda = null;
		
		try {
			
			// The entity name comes from the class, and vend is bound as positional parameter 1.
			agenda = entityManager.createQuery(
					"select a from " + Agendarca.class.getName() + " a where a.codrca = ?1", Agendarca.class)
					.setParameter(1, vend)
					.getSingleResult();
			
			// getSingleResult does not return null for a found row, so this test only covers an
			// unexpected null result.
			if(agenda == null){
				
				agenda = new Agendarca();
			}
		} catch (Exception e) {
			
			agenda = new Agendarca();
		}
		
		return agenda;
	}
	
	/**
	 * Same as retornarAgendaRCA for the weekly agenda: any failure to find exactly one row gives a
	 * new empty Agendarcasemanal.
	 */
	private Agendarcasemanal retornarAgendaSemanalRCA(Object vend) {
		
		Agendarcasemanal agenda = null;
		
		try {
			
			// Same query shape as the monthly agenda, with vend bound as parameter 1.
			agenda = entityManager.createQuery(
					"select a from " + Agendarcasemanal.class.getName() + " a where a.codrca = ?1", Agendarcasemanal.class)
					.setParameter(1, vend)
					.getSingleResult();
			
			if(agenda == null){
				
				agenda = new Agendarcasemanal();
			}
		} catch (Exception e) {
			
			agenda = new Agendarcasemanal();
		}
		
		return agenda;
		
	}
	
	/**
	 * Reads the new-product window, in days, from the first PARAMETRO row. It uses
	 * hibernateSession as the caller left it and closes only the statement and result set, leaving
	 * the connection open for the caller. An empty table or a failed query returns 0, which puts
	 * the cutoff at the current moment.
	 */
	public int numDiasProdNovo() throws SQLException {

		int result = 0;
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;

		try {

			String sql = "select numdiasprodnovo from parametro";

			// No unwrap here, so a loader must already have set hibernateSession.
			con = hibernateSession.connection();

			stmt = con.createStatement();
			rs = stmt.executeQuery(sql);

			rs.next();

			// Only the first row is read. With no rows, next() is false and getInt throws, which
			// the catch turns into a result of 0.
			result = rs.getInt("numdiasprodnovo");

		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e,"BuscaDados_numDiasProdNovo");
		} finally {
			try {
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
			} catch (SQLException e) {

				e.printStackTrace();
			}
		}
		// Callers negate this value before passing it to Calendar.add, so 30 moves the cutoff back
		// 30 days.
		return result;
	}
		
	/**
	 * Ultimos 3 cabecalhos do CLIENTE
	 */
	public List<CabPed> cabped(Long codcli) {
		// Last orders of one client. codcli is placed in the SQL text as a number, and a failed
		// query returns an empty list.
		List<CabPed> result = new ArrayList<CabPed>();

		Connection conn = null;

		hibernateSession = entityManager.unwrap(Session.class);
		hibernateSession.getTransaction().begin();
		conn = hibernateSession.connection();

		Statement st = null;
		ResultSet rs = null;

		try {

			st = conn.createStatement();

			// TOP 3
			String sqlCabPed = "select * from (select cabped.codcli, cliente.cliente, cabped.numped, cabped.dtemissao, cabped.VLTOTAL, cabped.vltabela,"
					+ "cabped.codplpag, cabped.codcob, cabped.tipo "
					+ "FROM  cabped, cliente "
					+ "where cliente.codcli = " + codcli + " "
					+ " and cabped.codcli = cliente.codcli "
					+ "ORDER BY DTEMISSAO DESC) "
					+ "WHERE ROWNUM <= 3 ";

			// The date-ordered subquery runs first and ROWNUM <= 3 is applied to its output, so
			// these are the three newest orders.
			rs = st.executeQuery(sqlCabPed);

			// Counter for the loop cap of three rows.
			int count = 0;
			
			// Stops after three rows even if more came back.
			while ((rs.next()) && (count != 3)) {
				CabPed cabPed = new CabPed();

				cabPed.setCodcli(rs.getLong("CODCLI"));
				cabPed.setCliente(rs.getString("CLIENTE"));
				cabPed.setNumped(rs.getLong("NUMPED"));
				cabPed.setDtemissao(rs.getDate("DTEMISSAO"));
				cabPed.setVltotcont(rs.getDouble("VLTOTAL"));
				cabPed.setVltabela(rs.getDouble("VLTABELA"));
				cabPed.setCodplpag(rs.getInt("CODPLPAG"));
				cabPed.setCodcob(rs.getString("CODCOB"));
				cabPed.setTipo(rs.getInt("TIPO"));

				// Adicionar
				result.add(cabPed);

				count++;
			}

		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e,"BuscaDados_cabped");
		} finally {
			try {
				if (rs != null) rs.close();
				conn.close();
				if (st != null) st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Items of the orders listed in cabs, a comma-separated text of order numbers.
	 */
	public List<ItemPed> itemPed(String cabs) {
		List<ItemPed> result = new ArrayList<ItemPed>();

		Connection conn = null;

		hibernateSession = entityManager.unwrap(Session.class);
		hibernateSession.getTransaction().begin();
		// Each call begins a new transaction on the session before taking its connection.
		conn = hibernateSession.connection();
		PreparedStatement st = null;
		ResultSet rs = null;

		try {
			
			// Splitting "10, 11,12" gives three codes, so three markers "?, ?, ?" are built.
			String[] numpeds = cabs.split(",");
			StringBuilder marcadores = new StringBuilder();
			for (int i = 0; i < numpeds.length; i++) {
				marcadores.append(i > 0 ? ", " : "").append("?");
			}

			// Joins PRODUTO for descriptions, so items whose product is missing are dropped.
			String sqlItemPed = "select itemped.numped, itemped.codprod, produto.descricao, itemped.qtpedida, itemped.pvenda "
					+ "from itemped, produto "
					+ "where itemped.numped in (" + marcadores + ")  "
					+ "and itemped.codprod = produto.codprod ";
			st = conn.prepareStatement(sqlItemPed);
			for (int i = 0; i < numpeds.length; i++) {
				// Each code is trimmed before binding, so " 11" is bound as "11".
				st.setString(i + 1, numpeds[i].trim());
			}
			// Runs after all the markers are bound, since their count equals the number of codes.
			rs = st.executeQuery();

			while (rs.next()) {
				ItemPed itemPed = new ItemPed();

				itemPed.setCodprod(rs.getLong("CODPROD"));
				itemPed.setDescricao(rs.getString("DESCRICAO"));
				itemPed.setNumped(rs.getLong("NUMPED"));
				itemPed.setPvenda(rs.getDouble("PVENDA"));
				itemPed.setQtpedida(rs.getDouble("QTPEDIDA"));

				result.add(itemPed);
			}

		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e,"BuscaDados_itemPed");
		} finally {
			try {
				if (rs != null) rs.close();
				conn.close();
				if (st != null) st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Available stock per branch. It always requires a quantity of 0 or more regardless of
	 * EstoqueNegativo, and it joins ESTOQUE to PRODUTO by the product code itself.
	 */
	public List<Estoque> getEstoque(String filial) {
		
		config = configControl.getConfiguracao();
		Connection conn = null;

		hibernateSession = entityManager.unwrap(Session.class);
		hibernateSession.getTransaction().begin();
		// Takes the session's connection after beginning a transaction, like the other loaders.
		conn = hibernateSession.connection();

		PreparedStatement st = null;
		ResultSet rs = null;
		List<Estoque> listaEstoque = new ArrayList<Estoque>();

		try {

			String sqlest = "SELECT ESTOQUE.CODPROD, ESTOQUE.CODFILIAL, ESTOQUE.DTULTENT, ESTOQUE.QTULTENT, PRODUTO.DESCRICAO, "
					+ "( NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  ) AS QTDISP "
					+ "FROM ESTOQUE, PRODUTO "
					+ "WHERE ESTOQUE.CODPROD = PRODUTO.CODPROD "
					+ "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' ";
			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlest += "AND VENDA_FV = 'S' ";
			}
			sqlest += "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL "
					+ " AND ESTOQUE.PRODFILIALEXC = 'S'  ";
			// With EstFilial "N", the query is limited to the listed branches; otherwise every
			// branch is read.
			boolean filtraFilial = config.getEstFilial().equals("N");
			if (filtraFilial) {
				sqlest += "AND ESTOQUE.CODFILIAL IN (" + marcadoresFilial(filial) + ") ";
			}
			// Rows whose computed quantity is negative are dropped, so a row with 5 in stock and 6
			// reserved is left out.
			sqlest += "AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  >= 0)";

			st = conn.prepareStatement(sqlest);
			// The placeholders exist only when filtraFilial is true, so they are bound only in that
			// case.
			if (filtraFilial) {
				bindFilial(st, 1, filial);
			}
			// If filtraFilial is false, the statement has no parameters.
			rs = st.executeQuery();

			while (rs.next()) {

				Estoque est = new Estoque();
				est.setCodprod(rs.getLong("CODPROD"));
				est.setCodfilial(rs.getString("CODFILIAL"));
				est.setQt(rs.getDouble("QTDISP"));
				est.setDescricao(rs.getString("DESCRICAO"));
				est.setDtUltEnt(rs.getString("DTULTENT"));
				est.setQtUltEnt(rs.getDouble("QTULTENT"));

				listaEstoque.add(est);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e,"BuscaDados_getEstoque");
		} finally {
			try {
				if (rs != null) rs.close();
				conn.close();
				if (st != null) st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// Returns whatever was collected before any failure, or an empty list.
		return listaEstoque;
	}

	// Insere o vend e o numpedRCA na tabela de controle CONTROLENUMPED;
	// falhas sao ignoradas
	public void insertNumPed(Object vend, long numpedrca) {

		Connection conn = null;
		PreparedStatement st = null;

		try {

			hibernateSession =  entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();

			// Both values are bound as text, so seller 15 and number 1500 go in as "15" and
			// "1500".
			String sql = "INSERT INTO CONTROLENUMPED (CODVEND, NUMPEDRCA) VALUES (?, ?)";

			// The statement is prepared on a connection taken after a new transaction was begun.
			st = conn.prepareStatement(sql);
			st.setString(1, String.valueOf(vend));
			st.setString(2, String.valueOf(numpedrca));

			st.executeUpdate();

			// Commits the transaction begun above and then flushes the EntityManager.
			hibernateSession.getTransaction().commit();
			entityManager.flush();

		} catch (Exception e) {

		} finally {
			try {
				if (st != null) st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	
	/**
	 * Exchange products: the product query without the load join, for the listed branches, each
	 * marked as not sold from a load. It reads config as left by the calling loader.
	 */
	private List<Produto> produtosTroca(String filial) {

		Connection conn = null;
		List<Produto> list = new ArrayList<Produto>();
		PreparedStatement st = null;
		ResultSet rs = null;

		try {
			
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			// Begins a transaction on the session again and takes its connection; numDiasProdNovo
			// later reads the same hibernateSession.
			conn = hibernateSession.connection();

			// Counts the filial IN lists added to the SQL, and each one is bound to the same
			// filial codes. Any new filial IN list must increment this, or binding fails.
			int parametrosFilial = 0;

			String sqlProdutoTroca = "SELECT  "
					+ "PRODUTO.CODPROD, "
					+ "PRODUTO.DESCRICAO, "
					+ "PRODUTO.EMBALAGEM, "
					+ "PRODUTO.DTCADASTRO, "
					+ "PRODUTO.EMBALAGEMASTER, "
					+ "PRODUTO.UNIDADE, "
					+ "PRODUTO.CODEPTO, "
					+ "NVL(PRODUTO.CODSEC,0) AS CODSEC, "
					+ "PRODUTO.CODFAB, "
					+ "NVL(PRODUTO.QTUNITCX,1) AS QTUNITCX ,"
					+ "NVL(PRODUTO.QTUNIT,1) AS QTUNIT, "
					+ "PRODUTO.PESOBRUTO, "
					+ "PRODUTO.VOLUME, "
					+ "PRODUTO.CODBARRA, "
					+ "PRODUTO.PERCOM, "
					+ "PRODUTO.PERIPI, "
					+ "PRODUTO.CODPRODPRINC,"
					+ "NVL(PRODUTO.CODPRODSIMILAR,0) AS CODPRODSIMILAR, "
					+ "PRODUTO.DTVALIDADE,"
					+ "PRODUTO.PERICM, ";
		  // CODFILIAL comes from the stock row, as in the main product query.
		  sqlProdutoTroca += "ESTOQUE.CODFILIAL, ";
			
			sqlProdutoTroca += "MARCAS.DESCRICAO AS DESCMARCA, NVL(PRODUTO.VERIFCMULTIPLO, 'N') AS VERIFCMULTIPLO, NVL(PRODUTO.ACEITAVENDAFRAC, 'N') AS ACEITAVENDAFRAC ";
			sqlProdutoTroca += "FROM PRODUTO, ESTOQUE, MARCAS ";
			sqlProdutoTroca +="WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD ";
			// Same exclusion rules as the main product query: no 'PV' type, resale allowed, not
			// excluded, and brand outer-joined.
			sqlProdutoTroca +="AND PRODUTO.CODMARCA = MARCAS.CODIGO(+) AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL ";
			// First filial IN list. A NULL PRODFILIALEXC counts as 'S'.
			sqlProdutoTroca += "AND ESTOQUE.CODFILIAL IN (" + marcadoresFilial(filial) + ") AND NVL(ESTOQUE.PRODFILIALEXC,'S') = 'S' ";
			parametrosFilial++;
			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlProdutoTroca += " AND VENDA_FV = 'S' ";
			}
			if (config.getEstoqueNegativo().equalsIgnoreCase("Nao")) {
				if (config != null && config.getEstoqueUnificado() != null && config.getEstoqueUnificado().equals("S")) 
				{
					// With unified stock, the available quantity is summed over all stock rows of
					// the product in the filial before testing > 0. This adds a second filial
					// IN list.
					sqlProdutoTroca += "AND (SELECT SUM (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)) AS QTDISP FROM ESTOQUE WHERE ESTOQUE.CODPROD = DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) AND ESTOQUE.CODFILIAL IN (" + marcadoresFilial(filial) + ")) > 0 \n"; 
					parametrosFilial++;
					
					
				} else {
					sqlProdutoTroca += " AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  > 0)  \n";
				}
			}
			// This GROUP BY has no aggregates, so it keeps one row per product and branch.
			sqlProdutoTroca += "GROUP BY PRODUTO.CODPROD, PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER, PRODUTO.UNIDADE, PRODUTO.CODEPTO,PRODUTO.CODSEC, PRODUTO.CODFAB, PRODUTO.QTUNITCX,PRODUTO.QTUNIT, PRODUTO.PESOBRUTO, PRODUTO.VOLUME, PRODUTO.CODBARRA, PRODUTO.PERCOM, PRODUTO.CODFILIAL, ESTOQUE.CODFILIAL, PRODUTO.PERIPI, PRODUTO.CODPRODPRINC, PRODUTO.CODPRODSIMILAR, PRODUTO.DTVALIDADE, PRODUTO.PERICM,  MARCAS.DESCRICAO, PRODUTO.VERIFCMULTIPLO,PRODUTO.ACEITAVENDAFRAC";
			
			
			
			System.out.println(sqlProdutoTroca);
			
			// Prepared only after the SQL is complete, so the counter matches the number of IN
			// lists in the text.
			st = conn.prepareStatement(sqlProdutoTroca);
			// Placeholders are numbered from 1, and every IN list receives the same filial codes.
			int indiceFilial = 1;
			for (int i = 1; i <= parametrosFilial; i++) {
				// With two branch codes and parametrosFilial 2, the first pass binds positions 1
				// and 2 and returns 3, and the second pass binds positions 3 and 4.
				indiceFilial = bindFilial(st, indiceFilial, filial);
			}
			rs = st.executeQuery();
			Date dataHoje = new Date();
			Calendar calendarData = Calendar.getInstance();
			calendarData.setTime(dataHoje);
			
			// Runs after the session was unwrapped above, since numDiasProdNovo reads
			// hibernateSession. For example, a result of 30 makes dataInicial today minus 30 days.
			int numeroDiasParaSubtrair = -numDiasProdNovo();
			calendarData.add(Calendar.DATE, numeroDiasParaSubtrair);
			
			Date dataInicial = calendarData.getTime();
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			
			while (rs.next()) {
				Produto produto = new Produto();

				produto.setProdutoCodigo(rs.getInt("CODPROD"));
				produto.setProdutoDescricao(rs.getString("DESCRICAO"));
				produto.setProdutoEmbalagem(rs.getString("EMBALAGEM"));
				produto.setProdutoEmbalageMaster(rs.getString("EMBALAGEMASTER"));
				produto.setProdutoUnidade(rs.getString("UNIDADE"));
				produto.setProdutoCoDePto(rs.getString("CODEPTO"));
				produto.setProdutoCodSec(rs.getString("CODSEC"));
				
				if(rs.getString("CODFAB") != null){
					
					produto.setProdutoCodFab(rs.getString("CODFAB"));
					
				}else{
					produto.setProdutoCodFab("");
				}
				produto.setProdutoQtduncx(rs.getInt("QTUNIT"));
				produto.setProdutoQtUnit(rs.getInt("QTUNIT"));
				produto.setProdutoQuantidadeUnitCX(rs.getInt("QTUNITCX"));
				produto.setProdutoPeso(rs.getDouble("PESOBRUTO"));
				produto.setProdutoVolume(rs.getDouble("VOLUME"));
				produto.setProdutoCodBarra(rs.getString("CODBARRA"));
				produto.setProdutoPerCom(rs.getDouble("PERCOM"));
				produto.setProdutoPerIPI(rs.getDouble("PERIPI"));
				produto.setProdutoPerICM(rs.getDouble("PERICM"));
				produto.setProdutoCodfilial(rs.getInt("CODFILIAL"));
				produto.setProdutocodprodpai(rs.getInt("CODPRODPRINC"));
				produto.setMarca(rs.getString("DESCMARCA"));
				produto.setVerificaMultiplo(rs.getString("VERIFCMULTIPLO"));
				produto.setAceitavendafrac(rs.getString("ACEITAVENDAFRAC"));
				// Always "N", while the main list marks products from a load as "S".
				produto.setIsVendaManifesto("N");
				produto.setCodprodsimilar(rs.getLong("CODPRODSIMILAR"));
				
				Date dtvalidade = rs.getDate("DTVALIDADE");
				// A NULL validity date becomes "".
				produto.setProdutoDtvalidade(dtvalidade != null ? dateFormat.format(dtvalidade) : "");
				
                 try{
					
					// Produto cadastrado dentro do periodo de produto novo
					if(rs.getDate("DTCADASTRO").after(dataInicial)){
						
						produto.setCor("#1E90FF");
					
					}else{
						produto.setCor("");
					}
					
				}catch(Exception e){
					
					produto.setCor("");
				}
				
				// Adicionar
				list.add(produto);
			}

		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e,"BuscaDados_Produto_Troca");
		} finally {
			try {
				if (rs != null) rs.close();
				if (st != null) st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

    /**
     * Checks whether any producer is linked to the seller. A null code is bound as SQL NULL, and
     * CODVEND = NULL never matches, so the count is 0 and the result false; any error also gives
     * false.
     */
    public boolean temFabricVend(Object codvend) {
        Connection conn = null;
        Boolean result = false;
        PreparedStatement st = null;
        ResultSet rs = null;

        try {
            hibernateSession = entityManager.unwrap(Session.class);
            hibernateSession.getTransaction().begin();
            conn = hibernateSession.connection();

            String sqlCount = "SELECT COUNT(CODFABRIC) AS COUNT FROM FABRICRCA "
                    + "WHERE FABRICRCA.CODVEND = ?";

            System.out.println(sqlCount);
            // The seller code is bound as a parameter here, while the count inside getDados places
            // it in the text.
            st = conn.prepareStatement(sqlCount);
            // A null seller code is bound as SQL NULL.
            if (codvend != null) {
                st.setString(1, String.valueOf(codvend));
            } else {
                st.setNull(1, Types.VARCHAR);
            }
            rs = st.executeQuery();

            // COUNT always returns a row, so the result follows the count whenever the query
            // succeeds.
            if (rs.next()) {
                int count = rs.getInt("COUNT");
                if (count > 0) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "TEM_FABRIC_VEND");
        } finally {
            try {
                if (conn != null) conn.close();
                if (rs != null) rs.close();
                if (st != null) st.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reads the payment codes from COBRANCATITULO. The conn argument is replaced by the session's
     * connection before use, and that connection is left open.
     */
    public List<CobrancaTitulo> getCobrancasTitulo(Connection conn) {
        List<CobrancaTitulo> cobrancas = new ArrayList<CobrancaTitulo>();
        ResultSet rs = null;
        Statement st = null;
        try {
            hibernateSession = entityManager.unwrap(Session.class);
            hibernateSession.getTransaction().begin();
            conn = hibernateSession.connection();

            // Only CODCOB is read, so the entries carry no description.
            st = conn.createStatement();
            String slqCobranca = "SELECT CODCOB FROM COBRANCATITULO ";

            rs = st.executeQuery(slqCobranca);
            while (rs.next()) {
                CobrancaTitulo cobranca = new CobrancaTitulo();
                cobranca.setCodcob(rs.getString("CODCOB"));
                cobrancas.add(cobranca);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "COBRANCA_TITULO");
        } finally {
            try {
                if (rs != null) rs.close();
                st.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return cobrancas;
    }

    /**
     * Reads the route codes from ROTASTITULO. The argument is replaced by the session's connection
     * in the same way, and that connection stays open.
     */
    public List<RotasTitulo> getRotasTitulo(Connection conn) {
        List<RotasTitulo> rotas = new ArrayList<RotasTitulo>();
        Statement st = null;
        ResultSet rs = null;
        try {
            hibernateSession = entityManager.unwrap(Session.class);
            hibernateSession.getTransaction().begin();
            conn = hibernateSession.connection();
            st = conn.createStatement();

            // Every route row, with no filter.
            String sqlRotas = "SELECT CODROTA FROM ROTASTITULO ";
            rs = st.executeQuery(sqlRotas);
            while (rs.next()) {
                RotasTitulo r = new RotasTitulo();
                // Codes are read as long, which is why the caller lists them without quotes.
                r.setCodrota(rs.getLong("CODROTA"));
                rotas.add(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "ROTAS_TITULO");
        } finally {
            try {
                if (rs != null) rs.close();
                st.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rotas;
    }

    /**
     * Client lists for one seller, like the first two blocks of getDados but with the seller bound
     * as a parameter. filial is not used in these queries.
     */
    public ObjetoDados listarClientes(String filial, Object vend, int diasInativos) {
        ObjetoDados objetoDados = new ObjetoDados();
        config = configControl.getConfiguracao();
        Connection conn = null;
        hibernateSession = entityManager.unwrap(Session.class);
        hibernateSession.getTransaction().begin();
        conn = hibernateSession.connection();

        PreparedStatement st = null;
        ResultSet rs = null;

        List<Cliente> listaCliente = new ArrayList<Cliente>();
        try {
            String sqlCliente = "SELECT CLIENTE.CODCLI, CLIENTE.CLIENTE, CLIENTE.FANTASIA, "
                    + "CLIENTE.CPFCNPJ, CLIENTE.ENDERECO, CLIENTE.BAIRRO, CLIENTE.CIDADE, CLIENTE.ESTADO, CLIENTE.CEP, "
                    + "CLIENTE.CODPRACA, CLIENTE.CODCOB, CLIENTE.CODPLPAG, CLIENTE.CONTATO, "
                    + "CLIENTE.LIMCRED, CLIENTE.PERDESC, CLIENTE.TELEFONE, CLIENTE.TELEFONE2, CLIENTE.PERDESC2, "
                    + "CLIENTE.PERDESC3, CLIENTE.PERDESC4, CLIENTE.PERDESC5, CLIENTE.EMAIL, CLIENTE.COBRARJURO, CLIENTE.COBRARMULTA, "
                    + "CLIENTE.LATITUDELOCALIZACAO, CLIENTE.LONGITUDELOCALIZACAO, NVL(CLIENTE.TIPOTRIBUT,'3') AS TIPOTRIBUT, CLIENTE.USATRIBPF, "
                    + "ROUND(( NVL(CLIENTE.LIMCRED,0) - NVL(ROUND(( SELECT SUM(VALOR) "
                    + "FROM CRECEBER WHERE DTPAGO IS NULL AND CODCLI = CLIENTE.CODCLI ),2),0) - "
                    + "NVL(ROUND(( SELECT SUM(VLTOTAL) FROM CABPED WHERE POSICAO <> 'F' AND CODCLI = CLIENTE.CODCLI ),2),0) "
                    + "),1) AS VLDISP, "
                    + "CLIENTE.BLOQ, CLIENTE.TIPOVENDA, CLIENTE.DTULTCOMP, CLIENTE.DTULTALTER, "
                    + "CLIENTE.IE,  CLIENTE.TIPOFJ, CLIENTE.VLMAXVENDAPF, CLIENTE.OBS "
                    + "FROM CLIENTE "
                    + "WHERE CLIENTE.DTEXCLUSAO IS NULL ";

            // With Expinterna "N", the same four-column seller filter is added with placeholders.
            // The binding below is guarded by the same test, so positions 1 to 4 exist exactly
            // when they are bound.
            if (config.getExpinterna().equalsIgnoreCase("N")) {
                sqlCliente += "AND ( (CLIENTE.CODVEND = ?) "
                        + "OR (CLIENTE.CODVEND2 = ?) "
                        + "OR (CLIENTE.CODVEND3 = ?) "
                        + "OR (CLIENTE.CODVEND4 = ?) ) ";
            }
            // Prepared after the optional filter is appended, so the placeholders are part of the
            // statement.
            st = conn.prepareStatement(sqlCliente);
            if (config.getExpinterna().equalsIgnoreCase("N")) {
                // the same seller code is matched against all four seller columns
                for (int i = 1; i <= 4; i++) {
                    st.setString(i, String.valueOf(vend));
                }
            }
            // With no seller filter, the query has no parameters and reads every client that is
            // not excluded.
            rs = st.executeQuery();
            while (rs.next()) {
                System.out.println("Cliente: " + rs.getInt("CODCLI"));
                Cliente cliente = new Cliente();
                cliente.setClienteCodigo(rs.getInt("CODCLI"));
                cliente.setClienteNome(rs.getString("CLIENTE"));
                cliente.setClienteFantasia(rs.getString("FANTASIA"));
                cliente.setClienteCpfcnpj(rs.getString("CPFCNPJ"));
                cliente.setClienteEndereco(rs.getString("ENDERECO"));
                cliente.setClienteBairro(rs.getString("BAIRRO"));
                cliente.setClienteCidade(rs.getString("CIDADE"));
                cliente.setClienteEstado(rs.getString("ESTADO"));
                cliente.setClienteCep(rs.getString("CEP"));
                cliente.setClientecodpraca(rs.getLong("CODPRACA"));
                cliente.setClienteCodCob(rs.getString("CODCOB"));
                cliente.setClienteCodPlPag(rs.getInt("CODPLPAG"));
                cliente.setClienteContato(rs.getString("CONTATO"));
                cliente.setClienteLimite(rs.getDouble("LIMCRED"));
                cliente.setClientePerDesc(rs.getDouble("PERDESC"));
                // Phones keep digits only, and NULL becomes "", as in getDados.
                String telefone = rs.getString("TELEFONE");
                if (telefone != null) {
                    telefone = telefone.replaceAll("[^0-9]", "");
                } else {
                    telefone = "";
                }
                cliente.setClienteTelefone(telefone);

                String telefone2 = rs.getString("TELEFONE2");
                if (telefone2 != null) {
                    telefone2 = telefone2.replaceAll("[^0-9]", "");
                } else {
                    telefone2 = "";
                }
                cliente.setClienteTelefone2(telefone2);
                cliente.setClientePerDesc2(rs.getDouble("PERDESC2"));
                cliente.setClientePerDesc3(rs.getDouble("PERDESC3"));
                cliente.setClientePerDesc4(rs.getDouble("PERDESC4"));
                cliente.setClientePerDesc5(rs.getDouble("PERDESC5"));
                cliente.setClienteVlDisp(rs.getDouble("VLDISP"));
                cliente.setClienteBloq(rs.getString("BLOQ"));
                cliente.setClienteObs(rs.getString("OBS"));
                cliente.setClienteTipoVenda(rs.getInt("TIPOVENDA"));
                try {
                    if (rs.getDate("DTULTCOMP") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultcomp = df.format(rs.getDate("DTULTCOMP"));
                        cliente.setClienteDtUltCompra(dtultcomp);
                    } else {
                        cliente.setClienteDtUltCompra("");
                    }
                } catch (Exception e) {
                    cliente.setClienteDtUltCompra("");
                }
                try {
                    if (rs.getDate("DTULTALTER") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultalter = df.format(rs.getDate("DTULTALTER"));
                        cliente.setClienteDtAtualizacao(dtultalter);
                    } else {
                        cliente.setClienteDtAtualizacao("");
                    }
                } catch (Exception e) {
                    cliente.setClienteDtAtualizacao("");
                }
                cliente.setClienteIE(rs.getString("IE"));
                cliente.setClienteEmail(rs.getString("EMAIL"));
                cliente.setClienteTipofj(rs.getString("TIPOFJ"));
                cliente.setClienteVlMaxVendapf(rs.getDouble("VLMAXVENDAPF"));
                String cobrarjuro = rs.getString("COBRARJURO");
                String cobrarmulta = rs.getString("COBRARMULTA");
                if (cobrarjuro != null && !cobrarjuro.equals("")) {
                    cliente.setClienteCobrarjuro(cobrarjuro);
                } else {
                    cliente.setClienteCobrarjuro("");
                }
                if (cobrarmulta != null && !cobrarmulta.equals("")) {
                    cliente.setClienteCobrarmulta(cobrarmulta);
                } else {
                    cliente.setClienteCobrarmulta("");
                }
                cliente.setClienteLongitude(rs.getDouble("LONGITUDELOCALIZACAO"));
                cliente.setClienteLatitude(rs.getDouble("LATITUDELOCALIZACAO"));
                cliente.setClienteTipoTribut(rs.getString("TIPOTRIBUT"));
                cliente.setClienteUsaTribPF(rs.getString("USATRIBPF"));
                listaCliente.add(cliente);
            }
            // Set only when the whole loop succeeds.
            objetoDados.setListaClientes(listaCliente);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_Cliente");
        } finally {
            try {
                if (rs != null) rs.close();
                if (st != null) st.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        List<Cliente> listaClienteInativos = new ArrayList<Cliente>();
        try {
            // diasInativos is placed in the text as a number, so 90 keeps clients whose last
            // purchase is more than 90 days old; a NULL purchase date never qualifies.
            String sqlCliente = "SELECT CLIENTE.CODCLI, CLIENTE.CLIENTE, CLIENTE.FANTASIA, "
                    + "CLIENTE.CPFCNPJ, CLIENTE.ENDERECO, CLIENTE.BAIRRO, CLIENTE.CIDADE, CLIENTE.ESTADO, CLIENTE.CEP, "
                    + "CLIENTE.CODPRACA, CLIENTE.CODCOB, CLIENTE.CODPLPAG, CLIENTE.CONTATO, "
                    + "CLIENTE.LIMCRED, CLIENTE.PERDESC, CLIENTE.TELEFONE, CLIENTE.TELEFONE2, CLIENTE.PERDESC2, "
                    + "CLIENTE.PERDESC3, CLIENTE.PERDESC4, CLIENTE.PERDESC5, "
                    + "ROUND(( NVL(CLIENTE.LIMCRED,0) - NVL(ROUND(( SELECT SUM(VALOR) "
                    + "FROM CRECEBER WHERE DTPAGO IS NULL AND CODCLI = CLIENTE.CODCLI ),2),0) - "
                    + "NVL(ROUND(( SELECT SUM(VLTOTAL) FROM CABPED WHERE POSICAO <> 'F' AND CODCLI = CLIENTE.CODCLI ),2),0) "
                    + "),1) AS VLDISP, "
                    + "CLIENTE.BLOQ, CLIENTE.TIPOVENDA, CLIENTE.DTULTCOMP, CLIENTE.DTULTALTER, "
                    + "CLIENTE.IE "
                    + "FROM CLIENTE "
                    + "WHERE CLIENTE.DTEXCLUSAO IS NULL "
                    + "AND CLIENTE.DTULTCOMP < SYSDATE - " + diasInativos + "";

            if (config.getExpinterna().equalsIgnoreCase("N")) {
                sqlCliente += "AND ( (CLIENTE.CODVEND = ?) "
                        + "OR (CLIENTE.CODVEND2 = ?) "
                        + "OR (CLIENTE.CODVEND3 = ?) "
                        + "OR (CLIENTE.CODVEND4 = ?) )";
            }

            // The four seller placeholders are bound only when the filter was appended.
            st = conn.prepareStatement(sqlCliente);
            if (config.getExpinterna().equalsIgnoreCase("N")) {
                for (int i = 1; i <= 4; i++) {
                    st.setString(i, String.valueOf(vend));
                }
            }
            rs = st.executeQuery();
            while (rs.next()) {
                Cliente clienteInativos = new Cliente();
                clienteInativos.setClienteCodigo(rs.getInt("CODCLI"));
                clienteInativos.setClienteNome(rs.getString("CLIENTE"));
                clienteInativos.setClienteFantasia(rs.getString("FANTASIA"));
                clienteInativos.setClienteCpfcnpj(rs.getString("CPFCNPJ"));
                clienteInativos.setClienteEndereco(rs.getString("ENDERECO"));
                clienteInativos.setClienteBairro(rs.getString("BAIRRO"));
                clienteInativos.setClienteCidade(rs.getString("CIDADE"));
                clienteInativos.setClienteEstado(rs.getString("ESTADO"));
                clienteInativos.setClienteCep(rs.getString("CEP"));
                clienteInativos.setClientecodpraca(rs.getLong("CODPRACA"));
                clienteInativos.setClienteCodCob(rs.getString("CODCOB"));
                clienteInativos.setClienteCodPlPag(rs.getInt("CODPLPAG"));
                clienteInativos.setClienteContato(rs.getString("CONTATO"));
                clienteInativos.setClienteLimite(rs.getDouble("LIMCRED"));
                clienteInativos.setClientePerDesc(rs.getDouble("PERDESC"));
                // Phones are copied as stored, without the digit-only cleaning of the active list.
                clienteInativos.setClienteTelefone(rs.getString("TELEFONE"));
                clienteInativos.setClienteTelefone2(rs.getString("TELEFONE2"));
                clienteInativos.setClientePerDesc2(rs.getDouble("PERDESC2"));
                clienteInativos.setClientePerDesc3(rs.getDouble("PERDESC3"));
                clienteInativos.setClientePerDesc4(rs.getDouble("PERDESC4"));
                clienteInativos.setClientePerDesc5(rs.getDouble("PERDESC5"));
                clienteInativos.setClienteVlDisp(rs.getDouble("VLDISP"));
                clienteInativos.setClienteBloq(rs.getString("BLOQ"));
                clienteInativos.setClienteTipoVenda(rs.getInt("TIPOVENDA"));
                try {
                    if (rs.getDate("DTULTCOMP") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultcomp = df.format(rs.getDate("DTULTCOMP"));
                        clienteInativos.setClienteDtUltCompra(dtultcomp);
                    } else {
                        clienteInativos.setClienteDtUltCompra("");
                    }
                } catch (Exception e) {
                    clienteInativos.setClienteDtUltCompra("");
                }
                try {
                    if (rs.getDate("DTULTALTER") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultalter = df.format(rs.getDate("DTULTALTER"));
                        clienteInativos.setClienteDtAtualizacao(dtultalter);
                    } else {
                        clienteInativos.setClienteDtAtualizacao("");
                    }
                } catch (Exception e) {
                    clienteInativos.setClienteDtAtualizacao("");
                }
                clienteInativos.setClienteIE(rs.getString("IE"));
                listaClienteInativos.add(clienteInativos);
            }
            // Set even when no client matched, in which case the list is empty.
            objetoDados.setListaClientesInativos(listaClienteInativos);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_ClienteInativos");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // Holds only the two client lists.
        return objetoDados;
    }

    /**
     * Adds mes months through Calendar, where a negative value goes back in time. When the target
     * month is shorter, the day moves to that month's last day. The input Date is not changed.
     */
    public static Date calculoMes(Date data, int mes) {
        Calendar calendarData = Calendar.getInstance();
        calendarData.setTime(data);
        // Calendar.add rolls the year as needed, so -3 months from a date early in a year lands in
        // the previous year.
        calendarData.add(Calendar.MONTH, mes);
        return calendarData.getTime();
    }
}
