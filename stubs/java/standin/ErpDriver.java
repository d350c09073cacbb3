package standin;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the ERP's Oracle database (test and start classpath only, never in the jar).
 * Accepts the jdbc:oracle:thin:@HOST:PORT:DB URL and opens the in-memory H2 database DB in Oracle
 * mode, or the file DB in the folder that the setting standin.pasta names (the start passes it, so
 * that what was committed is there at the next start), with the user's schema current; a new
 * schema gets standin/schema.sql and standin/dados.sql.
 * What H2 lacks is done here: Oracle's (+) outer join becomes a LEFT JOIN, TO_DATE(SYSDATE) becomes
 * TRUNC(SYSDATE), and CREATE OR REPLACE
 * PROCEDURE keeps its text in STANDIN_PROCEDURE, numbered in the order sent (PL/SQL is stored,
 * not compiled).
 */
public class ErpDriver implements Driver {

	private static final String PREFIXO = "jdbc:oracle:thin:@";
	private static final Pattern PROCEDURE = Pattern.compile(
			"^\\s*CREATE\\s+OR\\s+REPLACE\\s+PROCEDURE\\s+(\\w+)", Pattern.CASE_INSENSITIVE);
	private static final Pattern OUTER_JOIN = Pattern.compile(
			"\\s*AND\\s+(\\w+)\\.(\\w+)\\s*=\\s*(\\w+)\\.(\\w+)\\s*\\(\\+\\)", Pattern.CASE_INSENSITIVE);
	private static final Pattern FROM = Pattern.compile("\\bFROM\\s+(.*?)\\s+WHERE\\b",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	static {
		try {
			DriverManager.registerDriver(new ErpDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIXO);
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		String[] partes = url.substring(PREFIXO.length()).split(":");
		String db = partes[partes.length - 1];
		String user = info.getProperty("user", "");
		String pasta = System.getProperty("standin.pasta");
		String local = pasta == null ? "mem:" + db : "file:" + new File(pasta, db).getAbsolutePath();
		Connection h2 = DriverManager.getConnection("jdbc:h2:" + local
				+ ";MODE=Oracle;DB_CLOSE_DELAY=-1", user, info.getProperty("password", ""));
		String schema = user.toUpperCase();
		Statement st = h2.createStatement();
		if (!st.executeQuery("SELECT 1 FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = '"
				+ schema.replace("'", "''") + "'").next()) {
			st.execute("CREATE SCHEMA \"" + schema + "\"");
			st.execute("SET SCHEMA \"" + schema + "\"");
			st.execute("RUNSCRIPT FROM 'classpath:/standin/schema.sql'");
			st.execute("RUNSCRIPT FROM 'classpath:/standin/dados.sql'");
		}
		st.execute("SET SCHEMA \"" + schema + "\"");
		st.close();
		return envolver(h2, Connection.class, h2);
	}

	/** Rewrites what H2 cannot run; returns null when the text is a procedure, kept instead. */
	static String traduzir(String sql, Connection h2) throws SQLException {
		Matcher procedure = PROCEDURE.matcher(sql);
		if (procedure.find()) {
			PreparedStatement ps = h2.prepareStatement("MERGE INTO STANDIN_PROCEDURE (NOME, TEXTO, ORDEM) "
					+ "KEY (NOME) SELECT ?, ?, NVL(MAX(ORDEM), 0) + 1 FROM STANDIN_PROCEDURE");
			ps.setString(1, procedure.group(1).toUpperCase());
			ps.setString(2, sql);
			ps.executeUpdate();
			ps.close();
			h2.commit();
			return null;
		}
		// Oracle reads TO_DATE(SYSDATE) as today's date, which H2 cannot parse.
		sql = sql.replaceAll("(?i)TO_DATE\\(SYSDATE\\)", "TRUNC(SYSDATE)");
		Matcher join;
		while ((join = OUTER_JOIN.matcher(sql)).find()) {
			String tabela = join.group(1), externa = join.group(3);
			String condicao = tabela + "." + join.group(2) + " = " + externa + "." + join.group(4);
			sql = sql.substring(0, join.start()) + " " + sql.substring(join.end());
			Matcher from = FROM.matcher(sql);
			while (from.find()) {
				List<String> tabelas = new ArrayList<String>();
				for (String t : from.group(1).split(",")) {
					tabelas.add(t.trim());
				}
				if (tabelas.remove(externa)) {
					tabelas.set(tabelas.indexOf(tabela),
							tabela + " LEFT JOIN " + externa + " ON " + condicao);
					sql = sql.substring(0, from.start(1)) + String.join(", ", tabelas)
							+ sql.substring(from.end(1));
					break;
				}
			}
		}
		return sql;
	}

	/** Proxies a Connection or Statement so that each SQL text passes through traduzir. */
	private static <T> T envolver(final Object alvo, Class<T> tipo, final Connection h2) {
		return tipo.cast(Proxy.newProxyInstance(ErpDriver.class.getClassLoader(),
				new Class<?>[] { tipo }, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
						String nome = m.getName();
						if (args != null && args.length > 0 && args[0] instanceof String
								&& (nome.startsWith("prepare") || nome.startsWith("execute")
										|| nome.equals("addBatch"))) {
							String sql = traduzir((String) args[0], h2);
							if (sql == null) {
								// A kept procedure answers as DDL does; a prepare gets a harmless statement.
								Class<?> retorno = m.getReturnType();
								if (retorno == boolean.class) {
									return Boolean.FALSE;
								}
								if (retorno == int.class) {
									return 0;
								}
								if (retorno == long.class) {
									return 0L;
								}
								sql = "SELECT 1 FROM DUAL";
							}
							args[0] = sql;
						}
						Object r;
						try {
							r = m.invoke(alvo, args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
						if (r instanceof Statement && !(r instanceof PreparedStatement)) {
							return envolver(r, Statement.class, h2);
						}
						return r;
					}
				}));
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
