package br.com.dao;

import br.com.lansato.Agendarca;
import br.com.lansato.Agendarcasemanal;
import br.com.lansato.CabPed;
import br.com.lansato.Config;
import br.com.lansato.Estoque;
import br.com.lansato.ItemPed;
import br.com.lansato.Produto;
import br.com.jalrorex.TelaConfigControl;
import br.com.beldelix.Utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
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
	
	private Config config = new Config();
	private TelaConfigControl configControl = new TelaConfigControl();
	
	
	/**
	 * Never returns null: no row, more than one row, or any query failure all yield a new empty
	 * Agendarca.
	 */
	private Agendarca retornarAgendaRCA(Object vend) {
		
		Agendarca agenda = null;
		
		try {
			
			agenda = entityManager.createQuery(
					new StringBuilder().append("select a from ")
					.append(Agendarca.class.getName())
					.append(" a where a.codrca = ?1").toString(), Agendarca.class)
					.setParameter(1, vend)
					.getSingleResult();
			
			if(agenda == null){
				
				agenda = new Agendarca();
			}
		} catch (Exception e) {
			
			agenda = new Agendarca();
		}
		
		return agenda;
	}
	
	/**
	 * Same fallback as retornarAgendaRCA: never returns null, and an empty Agendarcasemanal stands
	 * in when no single row is found.
	 */
	private Agendarcasemanal retornarAgendaSemanalRCA(Object vend) {
		
		Agendarcasemanal agenda = null;
		
		try {
			
			agenda = entityManager.createQuery(
					new StringBuilder().append("select a from ")
					.append(Agendarcasemanal.class.getName())
					.append(" a where a.codrca = ?1").toString(), Agendarcasemanal.class)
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
	 * Uses hibernateSession as the last caller left it, so call this only after a method has
	 * unwrapped the session. Any failure is reported and 0 is returned.
	 */
	public int numDiasProdNovo() throws SQLException {

		int result = 0;
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;

		try {

			String sql = "select numdiasprodnovo from parametro";

			con = hibernateSession.connection();

			stmt = con.createStatement();
			rs = stmt.executeQuery(sql);

			// Only the first row of parametro is read; further rows are ignored.
			rs.next();

			result = rs.getInt("numdiasprodnovo");

		} catch (Exception e) {
			e.printStackTrace();
			Utils.messageException(e,"BuscaDados_numDiasProdNovo");
		} finally {
			try {
				rs.close();
				stmt.close();
			} catch (SQLException e) {

				e.printStackTrace();
			}
		}
		return result;
	}
		
	/**
	 * Ultimos 3 cabecalhos do CLIENTE
	 */
	public List<CabPed> cabped(Long codcli) {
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
			String sqlCabPed = new StringBuilder()
					.append("select * from (").append("select cabped.codcli, cliente.cliente, cabped.numped, cabped.dtemissao, cabped.VLTOTAL, cabped.vltabela,")
					.append("cabped.codplpag, cabped.codcob, cabped.tipo ")
					.append("FROM  cabped, cliente ")
					.append("where cliente.codcli = ").append(codcli).append(" ")
					.append(" and cabped.codcli = cliente.codcli ")
					.append("ORDER BY DTEMISSAO DESC").append(") ")
					.append("WHERE ROWNUM <= 3 ")
					.toString();

			// ROWNUM is applied in the outer query, after the inner ORDER BY, so the three rows
			// kept are the most recent by DTEMISSAO rather than three arbitrary rows sorted
			// afterwards.
			rs = st.executeQuery(sqlCabPed);

			int count = 0;
			
			// Caps the list at three rows on the Java side as well, matching the ROWNUM limit.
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
				rs.close();
				conn.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	public List<ItemPed> itemPed(String cabs) {
		List<ItemPed> result = new ArrayList<ItemPed>();

		Connection conn = null;

		hibernateSession = entityManager.unwrap(Session.class);
		hibernateSession.getTransaction().begin();
		conn = hibernateSession.connection();
		PreparedStatement st = null;
		ResultSet rs = null;

		try {
			
			// cabs is a comma-separated list of order numbers, with one placeholder per entry. For
			// example, "10, 11,12" gives "?, ?, ?", bound to "10", "11" and "12" after trimming.
			String[] numpeds = cabs.split(",");
			StringBuilder marcadores = new StringBuilder();
			for (int i = 0; i < numpeds.length; i++) {
				marcadores.append(i > 0 ? ", " : "").append("?");
			}

			String sqlItemPed = new StringBuilder()
					.append("select itemped.numped, itemped.codprod, produto.descricao, itemped.qtpedida, itemped.pvenda ")
					.append("from itemped, produto ")
					.append("where itemped.numped in (").append(marcadores).append(")  ")
					.append("and itemped.codprod = produto.codprod ").toString();
			st = conn.prepareStatement(sqlItemPed);
			for (int i = 0; i < numpeds.length; i++) {
				st.setString(i + 1, numpeds[i].trim());
			}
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
				rs.close();
				conn.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	public List<Estoque> getEstoque(String filial) {
		
		// The configuration is reloaded on every call, so changes apply without rebuilding this
		// object.
		config = configControl.getConfiguracao();
		Connection conn = null;

		hibernateSession = entityManager.unwrap(Session.class);
		hibernateSession.getTransaction().begin();
		conn = hibernateSession.connection();

		PreparedStatement st = null;
		ResultSet rs = null;
		List<Estoque> listaEstoque = new ArrayList<Estoque>();

		try {

			// Available quantity is general stock minus reserved, blocked and indemnified stock,
			// with NULL counted as 0. For example, 100 - 20 - 5 - 0 gives 75.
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
			// When EstFilial is "N", only the given filial is listed. Otherwise every filial is
			// returned and the filial argument is not used.
			boolean filtraFilial = config.getEstFilial().equals("N");
			if (filtraFilial) {
				sqlest += "AND ESTOQUE.CODFILIAL IN (?) ";
			}
			// Zero-stock rows are kept here (>= 0), while produtosTroca requires > 0.
			sqlest += "AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  >= 0)";

			st = conn.prepareStatement(sqlest);
			// The placeholder exists only when filtraFilial is true, so it is bound only in that
			// case.
			if (filtraFilial) {
				st.setString(1, filial);
			}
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
				rs.close();
				conn.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return listaEstoque;
	}

	// Insere o vend e o numpedRCA na tabela de controle CONTROLENUMPED;
	// falhas sao ignoradas
	public void insertNumPed(Object vend, long numpedrca) {

		Connection conn = null;

		try {

			hibernateSession =  entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();

			// Both values are bound as strings, and numpedrca goes through String.valueOf.
			String sql = "INSERT INTO CONTROLENUMPED (CODVEND, NUMPEDRCA) VALUES (?, ?)";

			PreparedStatement st = conn.prepareStatement(sql);
			st.setString(1, String.valueOf(vend));
			st.setString(2, String.valueOf(numpedrca));

			st.executeUpdate();
			st.close();

			// Commit comes before flush, so the insert is committed on the session's transaction
			// first.
			hibernateSession.getTransaction().commit();
			entityManager.flush();

		} catch (Exception e) {

		}
	}

	
	private List<Produto> produtosTroca(String filial) {

		Connection conn = null;
		List<Produto> list = new ArrayList<Produto>();
		PreparedStatement st = null;
		ResultSet rs = null;

		try {
			
			hibernateSession = entityManager.unwrap(Session.class);
			hibernateSession.getTransaction().begin();
			conn = hibernateSession.connection();

			// Counts the "?" placeholders added to the SQL, and each one is bound to the same
			// filial. Any new "IN (?)" must increment this, or binding fails.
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
		  sqlProdutoTroca += "ESTOQUE.CODFILIAL, ";
			
			sqlProdutoTroca += "MARCAS.DESCRICAO AS DESCMARCA, NVL(PRODUTO.VERIFCMULTIPLO, 'N') AS VERIFCMULTIPLO, NVL(PRODUTO.ACEITAVENDAFRAC, 'N') AS ACEITAVENDAFRAC ";
			sqlProdutoTroca += "FROM PRODUTO, ESTOQUE, MARCAS ";
			// When CODPRODPRINC is 0, the product is matched to its own stock. Otherwise it is
			// matched to the stock of its principal product.
			sqlProdutoTroca +="WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD ";
			// The (+) outer join keeps products with no brand, and DESCMARCA then comes back null.
			sqlProdutoTroca +="AND PRODUTO.CODMARCA = MARCAS.CODIGO(+) AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL ";
			sqlProdutoTroca += "AND ESTOQUE.CODFILIAL IN (?) AND NVL(ESTOQUE.PRODFILIALEXC,'S') = 'S' ";
			parametrosFilial++;
			if (config.getExpinterna().equalsIgnoreCase("N")) {
				sqlProdutoTroca += " AND VENDA_FV = 'S' ";
			}
			// When negative stock is not allowed, only products with stock above zero are listed.
			if (config.getEstoqueNegativo().equalsIgnoreCase("Nao")) {
				if (config != null && config.getEstoqueUnificado() != null && config.getEstoqueUnificado().equals("S")) 
				{
					// With unified stock, the available quantity is summed over all stock rows of
					// the product in the filial before testing > 0. This adds a second filial
					// placeholder.
					sqlProdutoTroca += "AND (SELECT SUM (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)) AS QTDISP FROM ESTOQUE WHERE ESTOQUE.CODPROD = DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) AND ESTOQUE.CODFILIAL IN (?)) > 0 \n"; 
					parametrosFilial++;
					
					
				} else {
					// Without unified stock, each joined stock row must have stock above zero on
					// its own.
					sqlProdutoTroca += " AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  > 0)  \n";
				}
			}
			// Grouping on every selected column collapses duplicate rows produced by the joins.
			sqlProdutoTroca += "GROUP BY PRODUTO.CODPROD, PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER, PRODUTO.UNIDADE, PRODUTO.CODEPTO,PRODUTO.CODSEC, PRODUTO.CODFAB, PRODUTO.QTUNITCX,PRODUTO.QTUNIT, PRODUTO.PESOBRUTO, PRODUTO.VOLUME, PRODUTO.CODBARRA, PRODUTO.PERCOM, PRODUTO.CODFILIAL, ESTOQUE.CODFILIAL, PRODUTO.PERIPI, PRODUTO.CODPRODPRINC, PRODUTO.CODPRODSIMILAR, PRODUTO.DTVALIDADE, PRODUTO.PERICM,  MARCAS.DESCRICAO, PRODUTO.VERIFCMULTIPLO,PRODUTO.ACEITAVENDAFRAC";
			
			
			
			System.out.println(sqlProdutoTroca);
			
			st = conn.prepareStatement(sqlProdutoTroca);
			// Placeholders are numbered from 1, and all of them receive the same filial.
			for (int i = 1; i <= parametrosFilial; i++) {
				st.setString(i, filial);
			}
			rs = st.executeQuery();
			Date dataHoje = new Date();
			Calendar calendarData = Calendar.getInstance();
			calendarData.setTime(dataHoje);
			
			// Runs after the session was unwrapped above, since numDiasProdNovo reads
			// hibernateSession. For example, a result of 30 makes dataFinal today minus 30 days.
			int numeroDiasParaSubtrair = -numDiasProdNovo();
			calendarData.add(Calendar.DATE, numeroDiasParaSubtrair);
			
			Date dataFinal = calendarData.getTime();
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
				
				// A null manufacturer code is stored as an empty string.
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
				produto.setProdutoPerCom(rs.getDouble("PERICM"));
				produto.setProdutoCodfilial(rs.getInt("CODFILIAL"));
				produto.setProdutocodprodpai(rs.getInt("CODPRODPRINC"));
				produto.setMarca(rs.getString("DESCMARCA"));
				produto.setVerificaMultiplo(rs.getString("VERIFCMULTIPLO"));
				produto.setAceitavendafrac(rs.getString("ACEITAVENDAFRAC"));
				produto.setIsVendaManifesto("N");
				produto.setCodprodsimilar(rs.getLong("CODPRODSIMILAR"));
				
				// The expiry date is formatted as dd/MM/yyyy, or as an empty string when null.
				Date dtvalidade = rs.getDate("DTVALIDADE");
				produto.setProdutoDtvalidade(dtvalidade != null ? dateFormat.format(dtvalidade) : "");
				
                 // A null DTCADASTRO throws here and is caught, so the product simply gets no
                 // colour.
                 try{
					
					// Produto cadastrado dentro do periodo de produto novo
					if(rs.getDate("DTCADASTRO").after(dataFinal)){
						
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
				rs.close();
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return list;
	}


}
