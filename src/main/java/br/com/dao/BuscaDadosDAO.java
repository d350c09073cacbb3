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

public class BuscaDadosDAO {

	@PersistenceContext(unitName = "server")
	public static EntityManager entityManager;

	private Session hibernateSession;
	private Config config;

	private TelaConfigControl configControl;

	/**
	 * entityManager is static, so each new instance replaces the shared one with Utils.emm.
	 */
	public BuscaDadosDAO() {
		this.config = new Config();
		this.configControl = new TelaConfigControl();

		entityManager =  Utils.emm;
		this.hibernateSession = entityManager.unwrap(Session.class);
	}

	/**
	 * Gathers every list the sales side needs for the given branches into one ObjetoDados. Each
	 * section catches its own failure, reports it via Utils.messageException, leaves that list
	 * unset and moves on to the next.
	 */
	public ObjetoDados getDados2(String filial, int diasInativos) {
		ObjetoDados objetoDados = new ObjetoDados();
		// Configuration is reloaded on each call, so changes made on the config screen apply to
		// the next export.
		this.config = configControl.getConfiguracao();
		Tela.tfDtInicio.getText();
		Tela.tfDtFim.getText();
		// A non-empty load number switches stock and products to the goods of that load and turns
		// on the manifest and exchange-product sections.
		String numcar = Tela.tfCarregamento.getText();

		Tela.tfDtIniHist.getText();
		Tela.tfDtFimHist.getText();

		Connection conn = null;
		this.hibernateSession = entityManager.unwrap(Session.class);
		// The transaction is begun so the session hands out its JDBC connection. All queries below
		// read through it.
		this.hibernateSession.getTransaction().begin();
		conn = hibernateSession.connection();

		Statement st = null;
		ResultSet rs = null;

        
		//Faz a busca da Cobranca
        List<Cobranca> listaCobrancas = new ArrayList<Cobranca>();
		try {
			st = conn.createStatement();
			String sqlCob = "SELECT CODCOB, DESCRICAO, PERACRESVENDA, NIVELPERMISSAO, IMPRIMEBKFV FROM COBRANCA ";
			
			// When expinterna is "N", only cobrancas flagged for the sales force (DISPFV = 'S',
			// null as 'N') are sent.
			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlCob += "WHERE NVL(DISPFV, 'N') = 'S'";
			}
			
			rs = st.executeQuery(sqlCob);
			while (rs.next()) {
				Cobranca cobranca = new Cobranca();
				
				// An absent or empty cobranca list in the configuration means no restriction, so
				// every row read is kept.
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
			
			objetoDados.setListaCobrancas(listaCobrancas);
		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e, "BuscaDados_cobranca ");
		}finally {
			try {
				rs.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

        //Faz a busca da Cobranca_Titulos	
        List<CobrancaTitulo> listaCobrancaTitulos = new ArrayList<CobrancaTitulo>();
		try {
			st = conn.createStatement();
			StringBuffer sqlCobTit = new StringBuffer();
			// Inner join, so a título whose CODCOB has no cobranca row is left out.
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
			// A null TIPO is read as 'R', so only departments marked 'I' are excluded. The section
			// query applies the same rule so both lists match.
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
			// Read without a branch filter; each row carries its own CODFILIAL and REGIAO.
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
		try {
			// Package prices are only sent when precificacao is exactly "E". For any other value
			// the list stays empty.
			if (config.getPrecificacao().equals("E")) {
				String sqlemb = "SELECT EMBALAGEM.CODPROD, EMBALAGEM.CODBARRA, EMBALAGEM.EMBALAGEM, EMBALAGEM.QTUNIT, NVL(EMBALAGEM.PVENDA1,0)AS PVENDA1, NVL(EMBALAGEM.PVENDA2,0)AS PVENDA2, NVL(EMBALAGEM.PVENDA3,0)AS PVENDA3, NVL(EMBALAGEM.PVENDA4,0)AS PVENDA4, NVL(EMBALAGEM.PVENDA5,0)AS PVENDA5, NVL(EMBALAGEM.PVENDA6,0)AS PVENDA6, NVL(EMBALAGEM.PVENDA7,0)AS PVENDA7, NVL(EMBALAGEM.POFERTA,0)AS POFERTA, NVL(EMBALAGEM.PERDESCEMB,0) AS PERDESC, ESTOQUE.CODFILIAL FROM EMBALAGEM, PRODUTO, ESTOQUE WHERE EMBALAGEM.CODPROD = PRODUTO.CODPROD AND EMBALAGEM.CODPROD = ESTOQUE.CODPROD AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL AND EMBALAGEM.CODFILIAL = ESTOQUE.CODFILIAL AND ESTOQUE.CODFILIAL IN (" + marcadoresFilial(filial) + ")";

				if (config.getExpinterna().equalsIgnoreCase("N")) {
					sqlemb += "AND VENDA_FV = 'S' ";
				}

				PreparedStatement psEmb = conn.prepareStatement(sqlemb);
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
			String sqlest = "SELECT ";

			sqlest += "PRODUTO.CODPROD,  ";
			sqlest += "ESTOQUE.CODFILIAL, ESTOQUE.DTULTENT, ESTOQUE.QTULTENT, PRODUTO.DESCRICAO, ";

			// Without a load number, quantity is available stock: QTESTGER minus reserved, blocked
			// and indemnified, each null treated as 0. For example, 100 - 10 - 5 - 2 = 83. With a
			// load number, it is the quantity ordered in that load instead.
			if(numcar.equals("")){
				sqlest += "( NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)   ) AS QTDISP FROM ESTOQUE, PRODUTO ";
			}else{
				sqlest += " itemped.qtpedida AS QTDISP FROM ESTOQUE, PRODUTO, CABPED, ITEMPED ";
			}

			// Stock is read under the main product when CODPRODPRINC is non-zero. Product 501 with
			// CODPRODPRINC 500 shows the stock of 500. Product 500 with CODPRODPRINC 0 shows its
			// own.
			sqlest += "WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD ";

			if(!numcar.equals("")){
				sqlest += "AND CABPED.NUMCAR = ? " + "AND CABPED.TIPO IN (42,11) " + "AND CABPED.NUMPED = ITEMPED.NUMPED " + "AND PRODUTO.CODPROD = ITEMPED.CODPROD ";
			}
			sqlest += "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' ";

			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlest += "AND VENDA_FV = 'S' ";
			}

			sqlest += "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL AND ESTOQUE.PRODFILIALEXC = 'S' ";
			// With estFilial "N", stock is limited to the given branches. With any other value,
			// every branch is returned.
			if(config.getEstFilial().equals("N")){
				sqlest += "AND ESTOQUE.CODFILIAL IN (" + marcadoresFilial(filial) + ") ";
			}

			// Here a branch with exactly zero available is kept (>= 0). The product query drops
			// zero (> 0).
			if (config.getEstoqueNegativo().equalsIgnoreCase("Nao")) {
				sqlest += "AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  >= 0)";
			}
			
			System.out.println(sqlest);
			
			PreparedStatement psEst = conn.prepareStatement(sqlest);
			st = psEst;
			int indiceEst = 1;
			// Here NUMCAR appears in the SQL before the filial IN list, so numcar takes position 1
			// and the filial codes follow. This is the reverse of the product query.
			if(!numcar.equals("")){
				psEst.setString(indiceEst++, numcar);
			}
			// Must repeat the estFilial check used when building the SQL, because the filial
			// markers exist only when it is "N".
			if(config.getEstFilial().equals("N")){
				bindFilial(psEst, indiceEst, filial);
			}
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
        
		try {
			String sqlest = "SELECT ";

			sqlest += "PRODUTO.CODPROD,  ";
			sqlest += "PRODUTO.DESCRICAO, ";

			if(numcar.equals("")){
				// Sums available stock of every selected branch per product. For example, 30 in
				// branch 1 and 20 in branch 2 give 50.
				sqlest += "SUM(( NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0) )) AS QTDISP FROM ESTOQUE, PRODUTO ";
			}else{
				sqlest += " itemped.qtpedida AS QTDISP FROM ESTOQUE, PRODUTO, CABPED, ITEMPED ";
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
			sqlest += "AND ESTOQUE.CODFILIAL IN (" + marcadoresFilial(filial) + ") ";
			sqlest += "GROUP BY PRODUTO.CODPROD, PRODUTO.DESCRICAO \n";
			sqlest += "ORDER BY PRODUTO.CODPROD ";
			
			// The SQL is always built but only run when unified stock is "S". Otherwise an empty
			// list is still stored.
			if(this.config != null && 
					this.config.getEstoqueUnificado() != null && 
					this.config.getEstoqueUnificado().equals("S")){

				System.out.println(sqlest);

				PreparedStatement psEstUnif = conn.prepareStatement(sqlest);
				st = psEstUnif;
				int indiceEstUnif = 1;
				// Same order as the per-branch stock query: numcar first, then the filial codes,
				// whose list here is always present.
				if(!numcar.equals("")){
					psEstUnif.setString(indiceEstUnif++, numcar);
				}
				bindFilial(psEstUnif, indiceEstUnif, filial);
				rs = psEstUnif.executeQuery();

				while (rs.next()) {
					Estoque est = new Estoque();
					est.setCodprod(rs.getLong("CODPROD"));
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
        
		try {
			st = conn.createStatement();
			StringBuffer sqlestvisual = new StringBuffer();

			sqlestvisual.append("SELECT PRODUTO.CODPROD,  ESTOQUE.CODFILIAL, PRODUTO.DESCRICAO, \n");
			sqlestvisual.append("( NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  ) AS QTDISP \n");
			sqlestvisual.append("FROM ESTOQUE, PRODUTO \n");
			sqlestvisual.append("WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD \n");
			sqlestvisual.append("AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' \n");
			// Unlike the other stock queries, VENDA_FV is required here whatever expinterna says,
			// and no branch filter is applied. Rows come sorted by product, then branch.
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
		try {
			StringBuffer sqlfiliais = new StringBuffer();
			sqlfiliais.append("SELECT \n");
			sqlfiliais.append("FILIAL.CODFILIAL, FILIAL.FILIAL, FILIAL.CPFCNPJ, FILIAL.IE, \n");
			sqlfiliais.append("FILIAL.TIPOTRIBUT, FILIAL.RAMOATIVIDADEEMP, FILIAL.TPCALCST, \n");
			sqlfiliais.append("FILIAL.USAIVAROTINA36, FILIAL.APLICASTPF \n");
			sqlfiliais.append("FROM FILIAL \n");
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
				// Null is turned into "" so the receiving side never gets a null for this flag.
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
		try {
			// Plans with no CODFILIAL are valid for every branch and are included alongside those
			// of the given branches. Plans with TIPOVENDA 'CO' are left out, and a null TIPOVENDA
			// counts as 'VV'.
			String sqlpgto = "SELECT CODPLPAG, DESCRICAO, PRAZO1, PRAZO2, PRAZO3, PRAZO4, PRAZO5, PRAZO6, NUMDIAS, NUMPR, PERDESC, NIVELACESSO, CODCOB, VLVENDAMIN, CODFILIAL, PLANOVALIDOFERTA FROM PLANOPAGTO WHERE NVL(TIPOVENDA,'VV') <> 'CO' AND NVL(VENDA_FV, 'N')  = 'S' AND (CODFILIAL IS NULL OR CODFILIAL IN (" + marcadoresFilial(filial) + ")) ";
			PreparedStatement psPgto = conn.prepareStatement(sqlpgto);
			st = psPgto;
			bindFilial(psPgto, 1, filial);
			rs = psPgto.executeQuery();
			while (rs.next()) {
				PlanoPagto pagto = new PlanoPagto();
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
				
				String codfilial = rs.getString("CODFILIAL"); 
				// A missing branch is sent as "" to mark a plan valid for all branches.
				if(codfilial != null && !codfilial.equals("")){
					pagto.setPlanocodfilial(codfilial);
				}else{
					pagto.setPlanocodfilial("");
				}
                pagto.setPlanovlvendamin(rs.getDouble("VLVENDAMIN"));
                // Collects each plan code, so the next query reads cobrancas only for the plans
                // sent in this batch.
                planos += pagto.getPlanoPagtoCodPlPag() + ",";
				listaplano.add(pagto);
			}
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
        // Drops the trailing comma left by the loop, e.g. "10,20," becomes "10,20". The list only
        // holds plans that passed the filial and VENDA_FV filters above.
        if(planos != null && !planos.equals("")){
        	planos = planos.substring(0,planos.lastIndexOf(","));
        }
		try {
			st = conn.createStatement();
			StringBuffer sqlpgtocob = new StringBuffer();
			sqlpgtocob.append("SELECT \n");
			sqlpgtocob.append("CODPLPAG, \n");
			sqlpgtocob.append("CODCOB \n");
			sqlpgtocob.append("FROM PLANOPAGTO_COBRANCA \n");
			sqlpgtocob.append("WHERE CODPLPAG IN ("+planos+") \n");
			rs = st.executeQuery(sqlpgtocob.toString());
			while (rs.next()) {
				PlanoPagtoCobranca pagto = new PlanoPagtoCobranca();
				pagto.setCodplpag(rs.getLong("CODPLPAG"));
				pagto.setCodcob(rs.getString("CODCOB"));
				listaPlanoCobranca.add(pagto);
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
		try {
			// "ER" reads offers per region from EMBALAGEMREGIAO, while "E" reads EMBALAGEM. Only
			// rows with an offer price above zero are taken.
			if (config.getPrecificacao().equals("ER")) {
				st = conn.createStatement();
				String sqlprecoOfertaEmbalagem = "SELECT CODPROD, CODBARRA, CODFILIAL, NUMREGIAO, POFERTA, DTVALPRECO  FROM EMBALAGEMREGIAO WHERE POFERTA > 0";
	
	
				rs = st.executeQuery(sqlprecoOfertaEmbalagem);
				while (rs.next()) {
					PrecoOfertaEmbalagem pofe = new PrecoOfertaEmbalagem();
					pofe.setCodprod(rs.getLong("CODPROD"));
					pofe.setFilial(rs.getString("CODFILIAL"));
					pofe.setNumregiao(rs.getInt("NUMREGIAO"));
					pofe.setPrecooferta(rs.getDouble("POFERTA"));
					pofe.setCodbarra(rs.getString("CODBARRA"));
					if (rs.getDate("DTVALPRECO") != null) {
	    
						// Validity dates go out as text in dd/MM/yyyy, and a null date as "".
						DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
	
						String dtval = df.format(rs.getDate("DTVALPRECO"));
						pofe.setDtvalidadeoferta(dtval);
					}else{
						pofe.setDtvalidadeoferta("");
					}
					listaPrecoOfertaEmbalagems.add(pofe);
				}
	            
			}
	        
			if (config.getPrecificacao().equals("E")) {
				st = conn.createStatement();
				String sqlprecoOfertaEmbalagem = "SELECT CODPROD, CODBARRA, CODFILIAL, POFERTA, DTVALPRECO  FROM EMBALAGEM WHERE POFERTA > 0";
	
	
				rs = st.executeQuery(sqlprecoOfertaEmbalagem);
				while (rs.next()) {
					PrecoOfertaEmbalagem pofe = new PrecoOfertaEmbalagem();
					pofe.setCodprod(rs.getLong("CODPROD"));
					pofe.setFilial(rs.getString("CODFILIAL"));
					// EMBALAGEM holds no region, so every offer read here is given region 1.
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
		try {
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

			// When expinterna is not "N", products not flagged VENDA_FV are sent too.
			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlProduto += " AND VENDA_FV = 'S' ";
			}

			if (config.getEstoqueNegativo().equalsIgnoreCase("Nao")) {
				
				if(this.config != null &&
					this.config.getEstoqueUnificado() != null &&
					this.config.getEstoqueUnificado().equals("S")){
					
					// With unified stock, a product is kept when the sum over all selected
					// branches is above zero, even if this row's branch alone has none. For
					// example, branch 1 with 0 and branch 2 with 8 still lists the product for
					// branch 1.
					sqlProduto += "AND (SELECT SUM (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)) AS QTDISP FROM ESTOQUE WHERE ESTOQUE.CODPROD = DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) AND ESTOQUE.CODFILIAL IN (" + marcadoresFilial(filial) + ")) > 0 \n";
	
				}else{
					sqlProduto += " AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  > 0)  \n";
				}	
			}
			// Every selected column is grouped and nothing is aggregated, so this behaves like a
			// DISTINCT. When a load number joins CABPED and ITEMPED, a product ordered several
			// times still yields one row per branch.
			sqlProduto += "GROUP BY PRODUTO.CODPROD, PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER, PRODUTO.UNIDADE, PRODUTO.CODEPTO, \n" +
					"PRODUTO.CODSEC, PRODUTO.CODFAB, PRODUTO.QTUNITCX,PRODUTO.QTUNIT, PRODUTO.PESOBRUTO, PRODUTO.VOLUME, PRODUTO.CODBARRA, PRODUTO.PERCOM, PRODUTO.CODFILIAL, ESTOQUE.CODFILIAL,  \n" +
					"PRODUTO.PERIPI, PRODUTO.CODPRODPRINC, PRODUTO.CODPRODSIMILAR, PRODUTO.DTVALIDADE, PRODUTO.PERICM,  MARCAS.DESCRICAO,  \n" +
					"PRODUTO.VERIFCMULTIPLO,PRODUTO.ACEITAVENDAFRAC \n";

			System.out.println(sqlProduto);

			PreparedStatement psProduto = conn.prepareStatement(sqlProduto);
			st = psProduto;
			// Bind order follows the text order of the SQL. The first filial IN list comes before
			// the NUMCAR marker, so filial codes are bound first, then numcar, then the subquery's
			// filial list. The returned index carries the position across all three.
			int indiceProduto = bindFilial(psProduto, 1, filial);
			if (!numcar.equals("")) {
				psProduto.setString(indiceProduto++, numcar);
			}
			// This condition must stay equal to the one that added the subquery above. Otherwise
			// the statement has a different number of markers than values bound.
			if (config.getEstoqueNegativo().equalsIgnoreCase("Nao") &&
					this.config != null &&
					this.config.getEstoqueUnificado() != null &&
					this.config.getEstoqueUnificado().equals("S")) {
				bindFilial(psProduto, indiceProduto, filial);
			}
			rs = psProduto.executeQuery();
            
			Date dataHoje = new Date();
			Calendar calendarData = Calendar.getInstance();
			calendarData.setTime(dataHoje);

			// Negated so Calendar.add moves backwards. With 30 days, dataFinal is today minus 30
			// days, and anything registered after it counts as new.
			int numeroDiasParaSubtrair = - numDiasProdNovo();

			calendarData.add(Calendar.DATE, numeroDiasParaSubtrair);
			Date dataFinal = calendarData.getTime();
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");

			while (rs.next()) {
				Produto produto = new Produto();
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
				
				produto.setProdutoQtduncx(rs.getInt("QTUNIT"));
				produto.setProdutoQtUnit(rs.getInt("QTUNIT"));
				produto.setProdutoQuantidadeUnitCX(rs
						.getInt("QTUNITCX"));
				produto.setProdutoPeso(rs.getDouble("PESOBRUTO"));
				produto.setProdutoVolume(rs.getDouble("VOLUME"));
				produto.setProdutoCodBarra(rs.getString("CODBARRA"));
				produto.setProdutoPerCom(rs.getDouble("PERCOM"));
				produto.setProdutoPerIPI(rs.getDouble("PERIPI"));
				produto.setProdutoPerCom(rs.getDouble("PERICM"));
				produto.setProdutoCodfilial(rs.getInt("CODFILIAL"));
				produto.setProdutocodprodpai(rs
						.getInt("CODPRODPRINC"));
				produto.setMarca(rs.getString("DESCMARCA"));
				produto.setVerificaMultiplo(rs
						.getString("VERIFCMULTIPLO"));
				produto.setAceitavendafrac(rs
						.getString("ACEITAVENDAFRAC"));

				Date dtvalidade = rs.getDate("DTVALIDADE");

				produto.setProdutoDtvalidade(dtvalidade != null ? dateFormat
						.format(dtvalidade) : "");

				// Marks every product of this export as coming from a load when a load number was
				// given.
				if (!numcar.equals("")) {
					produto.setIsVendaManifesto("S");
				} else {
					produto.setIsVendaManifesto("N");
				}
				produto.setCodprodsimilar(rs
						.getLong("CODPRODSIMILAR"));
				
				// produto cadastrado recentemente recebe destaque; sem data de cadastro fica sem cor
				try {
					if((rs.getDate("DTCADASTRO").after(dataFinal)) || 
							(rs.getDate("DTCADASTRO").after(dataFinal))){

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
				// Exchange products are appended after the regular ones, and only in load mode.
				listaProduto.addAll(this.produtosTroca(filial));
			}
			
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
        
		if (!numcar.equals("")) {
			try {
				// Taken again from the session before each later block, because the finally blocks
				// from Tributação on close the connection.
				conn = hibernateSession.connection();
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
			// Without a load number, the manifest list is never set on objetoDados.
			System.out.println("Não usa manifesto! ProdutoManifesto");
		}
        
        
        
        //#########################--SECOES--###############################
		
        List<Secoes> listaSecoes = new ArrayList<Secoes>();
       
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
       
		try {
			st = conn.createStatement();
            
			StringBuffer sqlTribut = new StringBuffer();
			sqlTribut.append("SELECT CODTRIBUT,ALIQICMS, SITTRIBUT, ALIQICMS1, ALIQICMS2, IVA, \n");
			sqlTribut.append("ALIQICMPF, ALIQICMPF1, ALIQICMPF2, IVAPF, \n");
			sqlTribut.append("ALIQICMSIMPNAC, ALIQICM1SIMPNAC, ALIQICM2SIMPNAC, IVASIMPNAC, \n");
			sqlTribut.append("ALIQICMSIMPNAC_IND, ALIQICM1SIMPNAC_IND, ALIQICM2SIMPNAC_IND, IVASIMPNAC_IND, \n");
            sqlTribut.append("PERBASERED, OBS, CODFISCALEST, CODFISCALINT, MENSAGEM, NVL(CODFISCALSIMPNACEST_IND,0) AS CODFISCALSIMPNACEST_IND, NVL(CODFISCALSIMPNACINT_IND,0) AS CODFISCALSIMPNACINT_IND \n");
            sqlTribut.append("FROM TRIBUTACAO \n");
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
				// Closing here ends this connection, which is why the following blocks ask the
				// session for a new one.
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
        
        //#########################--FILIAL--EXCLUSIVAS--###############################
        
        List<ProdFilialExc> listaFilialExc = new ArrayList<ProdFilialExc>();
        
		try {
			conn = hibernateSession.connection();
			st = conn.createStatement();
			StringBuffer sqlFilialExc = new StringBuffer();
			sqlFilialExc.append("SELECT CODPROD, ESTOQUE.CODFILIAL, FILIAL FROM ESTOQUE, FILIAL WHERE PRODFILIALEXC = 'S' AND FILIAL.CODFILIAL = ESTOQUE.CODFILIAL");
			
			// Branch-exclusive products are only read when filialRetira is "S". Otherwise an empty
			// list is stored.
			if(!(this.config.getFilialRetira() == null) &&
					this.config.getFilialRetira().equals("S")){

				rs = st.executeQuery(sqlFilialExc.toString());
				while (rs.next()) {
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
        
		try {
			conn = hibernateSession.connection();
			st = conn.createStatement();
			StringBuffer sqlFilialExc = new StringBuffer();
			sqlFilialExc.append("SELECT CODCIDADE, CIDADE, ESTADO FROM CIDADE ");
			
			rs = st.executeQuery(sqlFilialExc.toString());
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
			StringBuffer sqlFilialExc = new StringBuffer();
			// Only brands with STATUS 'A' are listed.
			sqlFilialExc.append("SELECT CODIGO, DESCRICAO FROM MARCAS WHERE STATUS = 'A'");
			
			rs = st.executeQuery(sqlFilialExc.toString());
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
		
		return objetoDados;
	}

	/**
	 * Builds one "?" per branch code so the IN list matches bindFilial. The filial argument is
	 * expected as codes joined by "','", so "1','2','5" gives "?,?,?". A single code gives "?". An
	 * empty string also gives "?". A null becomes the text "null" through String.valueOf, and that
	 * also gives one marker.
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
	 * Binds each code of the filial list from position indice on and returns the next free
	 * position. For example, indice 1 and "1','2" bind positions 1 and 2 and return 3. The split
	 * must stay identical to marcadoresFilial, or the marker count and bound values stop matching.
	 */
	private static int bindFilial(PreparedStatement ps, int indice, String filial) throws SQLException {
		for (String codigo : String.valueOf(filial).split("','", -1)) {
			ps.setString(indice++, codigo);
		}
		return indice;
	}

}
