/*
 * Runs raw SQL for a screen: it lists rows from VENDEDOR, FILIAL, NFSAID, COBRANCA and CLIENTE
 * with PRACA, and it deletes and refills COBRANCATITULO and ROTASTITULO, all on the JDBC
 * connection of the Hibernate session behind the shared Utils.emm. Every SQL string here goes
 * through preparar, which calls abrirConexao and so begins the session transaction before binding
 * parameters; only executar commits, once per statement. Each caught failure goes to
 * Utils.messageException with a label, and the method then returns what it had: an empty or
 * partial list, an empty string, or nothing.
 */
package br.com.dao;

import br.com.lansato.Carregamento;
import br.com.lansato.Cobranca;
import br.com.lansato.CobrancaTitulo;
import br.com.lansato.Filial;
import br.com.lansato.Praca;
import br.com.lansato.RotasTitulo;
import br.com.lansato.Vendedor;
import br.com.beldelix.Utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;

/**
 * Consultas da tela principal, na conexao JDBC da sessao compartilhada.
 */
public class TelaDAO {

	/**
	 * Starts as the shared Utils.emm, so an instance made with new has a manager without
	 * injection; because the next field unwraps it during construction, Utils.emm must already be
	 * set when a TelaDAO is created.
	 */
	@PersistenceContext(unitName = "server")
	private EntityManager entityManager = Utils.emm;

	/**
	 * Replaced on every abrirConexao call, so the transaction that executar commits is the one
	 * begun by its own preparar call.
	 */
	private Session hibernateSession = entityManager.unwrap(Session.class);

	/**
	 * Begins the session's transaction before returning its JDBC connection, so each statement
	 * prepared from it runs inside that transaction until executar commits.
	 */
	private Connection abrirConexao() {
		hibernateSession = entityManager.unwrap(Session.class);
		hibernateSession.getTransaction().begin();
		return hibernateSession.connection();
	}

	/**
	 * Binds values in order to the 1-based placeholders with setObject and leaves type conversion
	 * to the driver; preparar(sql, 42, 11) sets parameter 1 to 42 and parameter 2 to 11, and the
	 * number of values must match the number of ? marks.
	 */
	private PreparedStatement preparar(String sql, Object... valores) throws Exception {
		PreparedStatement st = abrirConexao().prepareStatement(sql);
		for (int i = 0; i < valores.length; i++) {
			st.setObject(i + 1, valores[i]);
		}
		return st;
	}

	public List<Vendedor> getVendedor() {
		List<Vendedor> vendedores = new ArrayList<Vendedor>();
		try {
			// NVL maps a null TIPOVEND to a space, so sellers with no type are kept; only those
			// whose type is exactly 'I' are left out.
			ResultSet rs = preparar("SELECT CODVEND, NOME FROM VENDEDOR WHERE NVL(TIPOVEND, ' ') <> ? ORDER BY CODVEND", "I").executeQuery();
			while (rs.next()) {
				Vendedor v = new Vendedor();
				v.setCodvend(rs.getLong("CODVEND"));
				v.setNome(rs.getString("NOME"));
				vendedores.add(v);
			}
		} catch (Exception e) {
			Utils.messageException(e, "VENDEDOR");
		}
		return vendedores;
	}

	public List<Filial> getFiliais() {
		List<Filial> filiais = new ArrayList<Filial>();
		try {
			ResultSet rs = preparar("SELECT CODFILIAL, FILIAL FROM FILIAL ORDER BY CODFILIAL").executeQuery();
			while (rs.next()) {
				Filial f = new Filial();
				f.setCodfilial(rs.getString("CODFILIAL"));
				f.setFilial(rs.getString("FILIAL"));
				filiais.add(f);
			}
		} catch (Exception e) {
			Utils.messageException(e, "FILIAL");
		}
		return filiais;
	}

	public List<Carregamento> getCarregamento() {
		// Load numbers from notes with TIPO 42 or 11, each listed once in ascending order, with
		// rows that have no NUMCAR skipped; getCarregamento44 does the same for TIPO 44 alone.
		return listarCarregamentos("SELECT DISTINCT NUMCAR FROM NFSAID WHERE TIPO IN (?, ?) AND NUMCAR IS NOT NULL ORDER BY NUMCAR", 42, 11);
	}

	public List<Carregamento> getCarregamento44() {
		return listarCarregamentos("SELECT DISTINCT NUMCAR FROM NFSAID WHERE TIPO = ? AND NUMCAR IS NOT NULL ORDER BY NUMCAR", 44);
	}

	private List<Carregamento> listarCarregamentos(String sql, Object... tipos) {
		List<Carregamento> carregamentos = new ArrayList<Carregamento>();
		try {
			ResultSet rs = preparar(sql, tipos).executeQuery();
			while (rs.next()) {
				Carregamento c = new Carregamento();
				c.setNumcar(rs.getLong("NUMCAR"));
				carregamentos.add(c);
			}
		} catch (Exception e) {
			Utils.messageException(e, "CARREGAMENTO");
		}
		return carregamentos;
	}

	/**
	 * Reads only the first matching row, so if one NUMCAR has rows of several types the result
	 * depends on the order the database returns; no row or an error gives "", and a null column
	 * gives null.
	 */
	public String retornarTipoCarregamento(String numcar) {
		String tipo = "";
		try {
			ResultSet rs = preparar("SELECT TIPO FROM NFSAID WHERE NUMCAR = ?", numcar).executeQuery();
			if (rs.next()) {
				tipo = rs.getString("TIPO");
			}
		} catch (Exception e) {
			Utils.messageException(e, "TIPO CARREGAMENTO");
		}
		return tipo;
	}

	public List<Cobranca> getCobrancas() {
		// NVL makes a null DISPFV count as 'N', so only codes explicitly marked 'S' are listed;
		// getTodasCobrancas applies no filter.
		return listarCobrancas("SELECT CODCOB, DESCRICAO FROM COBRANCA WHERE NVL(DISPFV, 'N') = ? ORDER BY CODCOB", "S");
	}

	public List<Cobranca> getTodasCobrancas() {
		return listarCobrancas("SELECT CODCOB, DESCRICAO FROM COBRANCA ORDER BY CODCOB");
	}

	private List<Cobranca> listarCobrancas(String sql, Object... valores) {
		List<Cobranca> cobrancas = new ArrayList<Cobranca>();
		try {
			ResultSet rs = preparar(sql, valores).executeQuery();
			while (rs.next()) {
				Cobranca c = new Cobranca();
				c.setCobrancaCodCob(rs.getString("CODCOB"));
				c.setCobrancaDescricao(rs.getString("DESCRICAO"));
				cobrancas.add(c);
			}
		} catch (Exception e) {
			Utils.messageException(e, "COBRANCA");
		}
		return cobrancas;
	}

	public List<CobrancaTitulo> getCobrancasTitulo() {
		return new BuscaDadosDAO().getCobrancasTitulo(abrirConexao());
	}

	public List<RotasTitulo> getRotasTitulo() {
		return new BuscaDadosDAO().getRotasTitulo(abrirConexao());
	}

	public List<Praca> getPracas(String vendedores) {
		List<Praca> pracas = new ArrayList<Praca>();
		// Expects codes joined by commas: "10,20,30" yields three codes, the loop builds "?,?,?"
		// and each code is bound as a string. Spaces are not trimmed, an empty string yields one
		// empty code, and null fails here, outside the try.
		String[] codigos = vendedores.split(",");
		StringBuilder marcadores = new StringBuilder("?");
		for (int i = 1; i < codigos.length; i++) {
			marcadores.append(",?");
		}
		try {
			// DISTINCT collapses the one row per client into one row per PRACA.
			ResultSet rs = preparar("SELECT DISTINCT PRACA.CODPRACA, PRACA.DESCRICAO, PRACA.NUMREGIAO FROM CLIENTE, PRACA "
					+ "WHERE CLIENTE.CODPRACA = PRACA.CODPRACA AND CLIENTE.CODVEND IN (" + marcadores
					+ ") ORDER BY PRACA.CODPRACA", (Object[]) codigos).executeQuery();
			while (rs.next()) {
				Praca p = new Praca();
				p.setCodpraca(rs.getLong("CODPRACA"));
				p.setDescricao(rs.getString("DESCRICAO"));
				p.setNumregiao(rs.getInt("NUMREGIAO"));
				pracas.add(p);
			}
		} catch (Exception e) {
			Utils.messageException(e, "PRACA");
		}
		return pracas;
	}

	public void deletarCobrancasTitulos() {
		executar("DELETE FROM COBRANCATITULO");
	}

	public void deletarRotasTitulos() {
		executar("DELETE FROM ROTASTITULO");
	}

	/**
	 * One INSERT and one commit per item, so rows saved before a failing one stay; the failure is
	 * reported and the loop moves on, and an empty list writes nothing.
	 */
	public void salvarCobrancaTitulos(List<CobrancaTitulo> cobrancas) {
		for (CobrancaTitulo c : cobrancas) {
			executar("INSERT INTO COBRANCATITULO (CODCOB) VALUES (?)", c.getCodcob());
		}
	}

	public void salvarRotasTitulos(List<RotasTitulo> rotas) {
		for (RotasTitulo r : rotas) {
			executar("INSERT INTO ROTASTITULO (CODROTA) VALUES (?)", r.getCodrota());
		}
	}

	/**
	 * The steps run in this order: preparar begins the transaction, the update runs, the statement
	 * closes, and then the commit happens. An exception at any step skips the commit and is
	 * reported under "TITULOS".
	 */
	private void executar(String sql, Object... valores) {
		try {
			PreparedStatement st = preparar(sql, valores);
			st.executeUpdate();
			st.close();
			hibernateSession.getTransaction().commit();
		} catch (Exception e) {
			Utils.messageException(e, "TITULOS");
		}
	}
}
