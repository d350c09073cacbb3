/*
 * Rebuilds the SQLite schema from scratch. Constructing CriaBanco loads the SQLite JDBC driver,
 * opens the database file at a fixed Windows path, runs criaDB to drop and recreate each table it
 * defines, and then closes that connection. When Tela.config holds a non-empty path, criaDB runs a
 * second time against a cefas_erp.db3 file in that folder. The two methods share the stm field, so
 * criaDB writes to whichever database stm was last created from. Each table is rebuilt in its own
 * try block, so a failed statement is printed and the rest still run, and every row already in a
 * dropped table is lost.
 */
package br.com.beldelix;

import br.com.welvozo.Tela;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The whole job happens inside the constructor, so creating an instance is the call that rebuilds
 * the databases; the object keeps no schema state beyond its connection and statement fields.
 */
public class CriaBanco {
	/**
	 * Connection to the fixed-path database only; it is closed before the constructor returns, and
	 * the configured database uses a local connection instead.
	 */
	private Connection conn;
	/**
	 * Statement that criaDB runs every DDL command on. The constructor points it first at the
	 * fixed-path database and then, if configured, at the second one, closing it each time, so
	 * after construction it refers to a closed statement.
	 */
	private Statement stm;

	/**
	 * Throws ClassNotFoundException when the SQLite driver class cannot be loaded and SQLException
	 * when a connection or statement cannot be opened; SQLExceptions from criaDB's commands are
	 * caught inside criaDB. If the first database is rebuilt but the second connection fails, the
	 * first stays rebuilt and the exception still propagates.
	 */
	public CriaBanco() throws SQLException, ClassNotFoundException {
		// Loading the class by name registers the sqlite-jdbc driver with DriverManager so the
		// jdbc:sqlite: URLs below resolve; without the library on the classpath this line throws
		// before any file is touched.
		Class.forName("org.sqlite.JDBC");
		// In the Java literal each doubled backslash is one backslash of the Windows path. SQLite
		// creates the file when it does not exist yet, so a first run yields an empty database
		// that criaDB then fills with tables.
		conn = DriverManager.getConnection("jdbc:sqlite:C:\\Android\\cefas_android\\cefas_erp.db3");
		stm = conn.createStatement();
		// criaDB has to run before the close calls below, because it reads stm and each
		// executeUpdate on a closed statement throws.
		criaDB();
		// The statement is closed before its connection; conn is not used again after the next
		// line.
		stm.close();
		conn.close();
		// also recreate the tables in the database at the configured path, if any
		if (Tela.config != null && Tela.config.getCaminho() != null && !Tela.config.getCaminho().equals("")){
			// The folder and the file name are joined with a single backslash: a configured path
			// D:\dados gives the URL jdbc:sqlite:D:\dados\cefas_erp.db3.
			Connection conn2 = DriverManager.getConnection("jdbc:sqlite:"+Tela.config.getCaminho()+"\\cefas_erp.db3");
			// Replacing stm is what sends the second criaDB to the configured file. After this
			// line, conn still refers to the closed fixed-path database while stm refers to the
			// configured one.
			stm = conn2.createStatement();
			// Runs the same drop-and-create sequence, so both files end up with identical, empty
			// tables.
			criaDB();
			stm.close();
			// conn2 is local, so once this line runs the instance holds only closed resources.
			conn2.close();
		}
	}

	/**
	 * Runs DROP TABLE IF EXISTS and then CREATE TABLE for each table, one try block per table, on
	 * whatever stm currently points to. There is no explicit transaction, so under JDBC's default
	 * auto-commit each command takes effect as it runs, and a failure partway leaves the earlier
	 * tables already rebuilt. No table references another, so the order of the blocks does not
	 * matter. Called on an instance after construction, stm is closed and each block only prints
	 * its SQLException.
	 */
	public void criaDB(){
		// Dropping first lets the CREATE succeed on a database that already has the table;
		// otherwise CREATE TABLE would fail, be caught here, and leave the old table and rows in
		// place. SQLite keeps only the affinity of a declared type and ignores its size, so
		// VARCHAR2(2) for ESTADO still accepts 'SPX' and FLOAT(12, 2) does not round to two
		// decimals.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS ClientesDB");
			// CODCLI is NOT NULL and UNIQUE, both ON CONFLICT ROLLBACK: inserting a second row
			// with CODCLI 5 inside an open transaction undoes that whole transaction, while in
			// auto-commit mode only that statement fails.
			stm.executeUpdate("CREATE TABLE [ClientesDB] ("
							+ "[CODCLI] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK CONSTRAINT [CLIENTE_PK] UNIQUE ON CONFLICT ROLLBACK,"
							+ "[CLIENTE] VARCHAR2(40),[FANTASIA] VARCHAR2(40), [CPFCNPJ] VARCHAR2(18), [ENDERECO] VARCHAR2(40), [BAIRRO] VARCHAR2(40), [CIDADE] VARCHAR2(40), [ESTADO] VARCHAR2(2), [CEP] VARCHAR2(10), [CODPRACA] INTEGER(4),"
							+ "[CODCOB] VARCHAR2(4), [CODPLPAG] INTEGER(4), [CONTATO] VARCHAR2(40), [LIMCRED] FLOAT(12, 2), [VLDISP] FLOAT(12, 2), [PERDESC] FLOAT(5, 2), [BLOQ] VARCHAR2(1), [TPVENDA] VARCHAR2(1), [DTULTCOMP] VARCHAR2(15), [DTULTALTER] VARCHAR2(15),"
							+ " [TELEFONE] VARCHAR2(15), [TELEFONE2] VARCHAR2(15), [PERDESC2] FLOAT(5, 2), [PERDESC3] FLOAT(5, 2), [PERDESC4] FLOAT(5, 2), [PERDESC5] FLOAT(5, 2), [IE] VARCHAR2(15), [EMAIL] VARCHAR2(60), [VLMAXVENDAPF] FLOAT(12, 2), [TIPOFJ] VARCHAR2(2), [OBS] VARCHAR2(60),"
							+ "[COBRARJURO] VARCHAR2(2), [COBRARMULTA] VARCHAR2(2), [LATITUDELOCALIZACAO] NUMBER, [LONGITUDELOCALIZACAO] NUMBER,"
							+ "[TIPOTRIBUT] VARCHAR2(10),[USATRIBPF] VARCHAR2(10));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Holds the first 26 of ClientesDB's 37 columns in the same order, CODCLI through
		// PERDESC5, with the same CODCLI rules. The constraint name CLIENTE_PK repeats the one in
		// ClientesDB; SQLite names the backing index after the table, so the repeat does not
		// clash.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS ClientesInativosDB");
			stm.executeUpdate("CREATE TABLE [ClientesInativosDB] ("
							+ "[CODCLI] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK CONSTRAINT [CLIENTE_PK] UNIQUE ON CONFLICT ROLLBACK,"
							+ "[CLIENTE] VARCHAR2(40),[FANTASIA] VARCHAR2(40), [CPFCNPJ] VARCHAR2(18), [ENDERECO] VARCHAR2(40), [BAIRRO] VARCHAR2(40), [CIDADE] VARCHAR2(40), [ESTADO] VARCHAR2(2), [CEP] VARCHAR2(10), [CODPRACA] INTEGER(4),"
							+ "[CODCOB] VARCHAR2(4), [CODPLPAG] INTEGER(4), [CONTATO] VARCHAR2(40), [LIMCRED] FLOAT(12, 2), [VLDISP] FLOAT(12, 2), [PERDESC] FLOAT(5, 2), [BLOQ] VARCHAR2(1), [TPVENDA] VARCHAR2(1), [DTULTCOMP] VARCHAR2(15), [DTULTALTER] VARCHAR2(15),"
							+ " [TELEFONE] VARCHAR2(15), [TELEFONE2] VARCHAR2(15), [PERDESC2] FLOAT(5, 2), [PERDESC3] FLOAT(5, 2), [PERDESC4] FLOAT(5, 2), [PERDESC5] FLOAT(5, 2));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// CODCOB is the unique key and has TEXT affinity, so a code such as '01' keeps its leading
		// zero, which an INTEGER column would drop.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS CobrancaDB");
			stm.executeUpdate("CREATE TABLE [CobrancaDB] ("
							+ "[CODCOB] VARCHAR2(4) NOT NULL ON CONFLICT ROLLBACK CONSTRAINT [COBRANCADB_PK] UNIQUE ON CONFLICT ROLLBACK,"
							+ "[COBRANCA] VARCHAR2(40), [PERACRES] FLOAT(5, 2), [NIVELPERMISSAO] INTEGER(2), [IMPRIMEBKFV] VARCHAR2(1));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// No UNIQUE constraint here: NUMNOTA, NUMVENDA and PREST reject nulls with ON CONFLICT
		// ROLLBACK, but two rows with the same three values are both accepted.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS CreceberDB");
			stm.executeUpdate("CREATE TABLE [CreceberDB] ("
							+ "[NUMNOTA] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[NUMVENDA] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[PREST] VARCHAR2(4) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[DTEMISSAO] VARCHAR2(15),"
							+ "[DTVENC] VARCHAR2(15),"
							+ "[CODCOB] VARCHAR2(4),"
							+ "[VALOR] FLOAT(12, 2),"
							+ "[CODCLI] INTEGER(10),"
							+ "[ISBAIXADO] VARCHAR2(1),"
							+ " [ISDESDOBRADO] VARCHAR2(1),"
							+ "[ISENVIADO] VARCHAR2(1),"
							+ "[NUMNOTAORIGINAL] INTEGER(10),"
							+ "[NUMVENDAORIGINAL] INTEGER(10), [PRESTORIGINAL] VARCHAR2(4),[CODFILIAL] VARCHAR2(4));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Same single-key pattern as CobrancaDB, keyed on the text code CODEPTO; SecoesDB and the
		// product tables carry that code too, but nothing in the schema ties them together.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS DepartamentoDB");
			stm.executeUpdate("CREATE TABLE [DepartamentoDB] ("
							+ "[CODEPTO] VARCHAR2(4) NOT NULL ON CONFLICT ROLLBACK CONSTRAINT [DEPARTAMENTODB_PK] UNIQUE ON CONFLICT ROLLBACK,"
							+ "[DESCRICAO] VARCHAR2(40));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Declares no NOT NULL or UNIQUE constraint, so rows with overlapping QTDEINICIO to
		// QTDEFIM values for the same CODPROD are stored as given.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS DescontoQtdeDB");
			stm.executeUpdate("CREATE TABLE [DescontoQtdeDB] ("
							+ "[CODPROD] NUMBER(10),"
							+ "[QTDEINICIO] NUMBER(10),"
							+ "[QTDEFIM] NUMBER(10),"
							+ "[PERDESC] NUMBER(5, 2),"
							+ "[CODFILIAL] VARCHAR2(2),"
							+ "[NUMREGIAO] VARCHAR2(20) );");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// CODPROD is NOT NULL without a conflict clause, so a violation uses SQLite's default
		// ABORT: only the failing statement is undone and an open transaction stays active.
		// CODBARRA is NUMBER(14), NUMERIC affinity, so a bar code written as the text '0789' is
		// stored as the integer 789.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS EmbalagemDB");
			stm.executeUpdate("CREATE TABLE [EmbalagemDB] ("
							+ "[CODPROD] INTEGER(10) NOT NULL,"
							+ "[CODFILIAL] VARCHAR2(2)," 
							+ "[CODBARRA] NUMBER(14),"
							+ "[EMBALAGEM] VARCHAR2(12),"
							+ "[PVENDA1] FLOAT(12, 2),"
							+ "[PVENDA2] FLOAT(12, 2),"
							+ "[PVENDA3] FLOAT(12, 2),"
							+ "[PVENDA4] FLOAT(12, 2),"
							+ "[PVENDA5] FLOAT(12, 2),"
							+ "[PVENDA6] FLOAT(12, 2),"
							+ "[PVENDA7] FLOAT(12, 2),"
							+ "[POFERTA] FLOAT(12, 2),"
							+ "[PERDESC] FLOAT(5, 2),"
							+ "[PERACRES] FLOAT(5, 2),"
							+ "[QTUNIT] FLOAT(12, 2));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Same columns as EmbalagemDB plus NUMREGIAO, which is NOT NULL with the default ABORT
		// behaviour; nothing makes the CODPROD and NUMREGIAO pair unique, so repeated pairs are
		// kept.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS EmbalagemRegiaoDB");
			stm.executeUpdate("CREATE TABLE [EmbalagemRegiaoDB] ("
							+ "[CODPROD] INTEGER(10) NOT NULL,"
							+ "[NUMREGIAO] INTEGER(4) NOT NULL,"
							+ "[CODFILIAL] VARCHAR2(2)," 
							+ "[CODBARRA] NUMBER(14),"
							+ "[EMBALAGEM] VARCHAR2(12),"
							+ "[PVENDA1] FLOAT(12, 2),"
							+ "[PVENDA2] FLOAT(12, 2),"
							+ "[PVENDA3] FLOAT(12, 2),"
							+ "[PVENDA4] FLOAT(12, 2),"
							+ "[PVENDA5] FLOAT(12, 2),"
							+ "[PVENDA6] FLOAT(12, 2),"
							+ "[PVENDA7] FLOAT(12, 2),"
							+ "[POFERTA] FLOAT(12, 2),"
							+ "[PERDESC] FLOAT(5, 2),"
							+ "[PERACRES] FLOAT(5, 2),"
							+ "[QTUNIT] FLOAT(12, 2));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// The table-level UNIQUE on CODPROD and CODFILIAL allows one stock row per product and
		// branch: product 10 may appear for branch '1' and branch '2', but a second row for 10 and
		// '1' is refused and, inside a transaction, rolls it back. DTULTENT is declared DATE,
		// which SQLite gives NUMERIC affinity, not a date type.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS EstoqueDB");
			stm.executeUpdate("CREATE TABLE [EstoqueDB] ("
							+ "[CODPROD] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[DESCRICAO] VARCHAR2(40),"
							+ "[CODFILIAL] VARCHAR2(2) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[QTDISP] FLOAT(18, 6),"
							+ "[DTULTENT] DATE,"
							+ "[QTULTENT] VARCHAR2(40),"
							+ "[QTDISPAUX] VARCHAR2(40),"
							+ "[QTAUX] VARCHAR2(40),"
							+ "CONSTRAINT [ESTOQUEDB_PK] UNIQUE([CODPROD], [CODFILIAL]) ON CONFLICT ROLLBACK);");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Has no CODFILIAL column and no UNIQUE constraint, so nothing in the schema keeps a
		// CODPROD to one row.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS EstoqueUnificadoDB");
			stm.executeUpdate("CREATE TABLE [EstoqueUnificadoDB] ("
							+ "[CODPROD] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[DESCRICAO] VARCHAR2(40),"
							+ "[QTDISP] FLOAT(18, 6),"
							+ "[QTDISPAUX] VARCHAR2(40),"
							+ "[QTAUX] VARCHAR2(40) );");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Uses the same two-column uniqueness as EstoqueDB and even the same constraint name
		// ESTOQUEDB_PK, which is allowed because each automatic index is named after its own
		// table.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS EstoqueVisualDB");
			stm.executeUpdate("CREATE TABLE [EstoqueVisualDB] ("
							+ "[CODPROD] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[DESCRICAO] VARCHAR2(40),"
							+ "[CODFILIAL] VARCHAR2(2) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[QTDISP] FLOAT(18, 6),"
							+ "CONSTRAINT [ESTOQUEDB_PK] UNIQUE([CODPROD], [CODFILIAL]) ON CONFLICT ROLLBACK);");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		// CODFILIAL is plain VARCHAR2(2) with no key or NOT NULL, unlike the stock tables, so a
		// branch code can be stored twice or left null.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS FiliaisDB");
			stm.executeUpdate("CREATE TABLE [FiliaisDB] ("
							+ "[CODFILIAL] VARCHAR2(2),"
							+ "[FILIAL] VARCHAR2(40),"
							+ "[CPFCNPJ] VARCHAR2(18),"
							+ "[IE] VARCHAR2(15),"
							+ "[TIPOTRIBUT] VARCHAR2(10),"
							+ "[RAMOATIVIDADEEMP] VARCHAR2(10),"
							+ "[TPCALCST] VARCHAR2(10),"
							+ "[USAIVAROTINA36] VARCHAR2(1),"
							+ "[APLICASTPF] VARCHAR2(10));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// DTEMISSAO is text, so dates compare and sort as strings; that matches date order only
		// when every value uses the same fixed-width, year-first layout.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS HistoricoClienteDB");
			stm.executeUpdate("CREATE TABLE [HistoricoClienteDB] ("
							+ "[CODPROD] NUMBER(10),"
							+ "[CODCLI] NUMBER(10),"
							+ "[CLIENTE] VARCHAR2(70),"
							+ "[DESCRICAO] VARCHAR2(70),"
							+ "[QT] NUMBER(10, 4),"
							+ "[DTEMISSAO] VARCHAR2(12),"
							+ "[PVENDA] NUMBER(18, 6),"
							+ "[NUMPED] NUMBER);");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// The declared type INT contains INT, which gives INTEGER affinity, the same as INTEGER.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS MensagemDB");
			stm.executeUpdate("CREATE TABLE [MensagemDB] ("
							+ "[ID] INT);");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// No column has a key or NOT NULL, so the schema itself does not limit how many parameter
		// rows exist. The declarations mix VARCHAR2, VARCHAR and varchar2; SQLite reads all of
		// them as TEXT affinity because each contains CHAR.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS ParametroDB");
			stm.executeUpdate("CREATE TABLE [ParametroDB] ("
							+ "[CODVEND] INTEGER(4),"
							+ "[NOME] VARCHAR2(40),"
							+ "[EMAIL] VARCHAR2(60),"
							+ "[NUMPED] INTEGER(10),"
							+ "[USUARIO] VARCHAR2(40),"
							+ "[SENHA] VARCHAR2(40),"
							+ "[HOST_FTP] VARCHAR2(40),"
							+ "[USUARIO_FTP] VARCHAR2(40),"
							+ "[SENHA_FTP] VARCHAR2(40),"
							+ "[CAMINHOARQBANCO] VARCHAR2(40),"
							+ "[HOST_ON] VARCHAR2(40),"
							+ "[USUARIO_ON] VARCHAR2(40),"
							+ "[SENHA_ON] VARCHAR2(40),"
							+ "[CODFILIAL] VARCHAR2(2),"
							+ "[FILIAL] VARCHAR2(40),"
							+ "[MAXITEMNF] INTEGER(4),"
							+ "[VLLIMDEBCRED] FLOAT(12, 2),"
							+ "[VLSALDODEBCRED] FLOAT(12, 2),"
							+ "[DTULTATUALIZACAO] VARCHAR2(15),"
							+ "[DESCAUTOMAT] VARCHAR2(1),"
							+ "[STATUSFTP] VARCHAR2(1),"
							+ "[DEBCREDRCA] varchar2,"
							+ "[DESCSALDONEG] varchar2,"
							+ "[PERDESC] FLOAT(5, 2),"
							+ "[PERMITEDESCITEM] VARCHAR2(1),"
							+ "[PERDESCITEM] FLOAT(5, 2),"
							+ "[QTDEDIASEXPORTACAO] NUMBER(5, 2),"
							+ "[NUMCAR] NUMBER(10),"
							+ "[LIMITEPADRAO] NUMBER(5, 2),"
							+ "[COBPADRAO] VARCHAR2(10),"
							+ "[PLPAGPADRAO] VARCHAR2(10),"
							+ "[APLICADESC] VARCHAR2(1),"
							+ "[NUMNOTACAR] NUMBER(10),"
							+ "[NUMSERIECAR] VARCHAR2(10),"
							+ "[PRECOINIPEDIDO] NUMBER(12, 2),"
							+ "[DIASINATIVOS] NUMBER(10),"
							+ "[BACKUP] NUMBER(10),"
							+ "[PRODENTRADA] NUMBER(10),"
							+ "[NUMPEDRCA] NUMBER(38),"
							+ "[PORTAFTP] NUMBER(10),"
							+ "[PORTAHOST] NUMBER(10),"
							+ "[TIPOVENDA] VARCHAR2(20),"
							+ "[PRECIFICACAO] VARCHAR2(2),"
							+ "[VENDERCLIENTEBLOQ] VARCHAR2(1),"
							+ "[USACONVERSAOEMB] VARCHAR2(1),"
							+ "[FILIALRETIRA] VARCHAR2(1),"
							+ "[USAPRODUTOTROCA] VARCHAR2(1),"
							+ "[VLMINBK] NUMBER(10),"
							+ "[NUMCAR44] NUMBER(10),"
							+ "[NUMSERIECAR44] VARCHAR2(10),"
							+ "[VENDAMANIFESTO] VARCHAR2(1),"
							+ "[PERMITEBAIXARDESDTITULOS] VARCHAR2(1),"
							+ "[USASALDOFLEX] VARCHAR2(1),"
							+ "[ALTERARPRECDESCQTD] VARCHAR2(1),"
							+ "[USAROTA] VARCHAR2(5),"
							+ "[TIPOROTA] VARCHAR2(5),"
							+ "[PERMITEVENDERSEMLIMITE] VARCHAR2(1),"
							+ "[NOMERELATORIO] VARCHAR2(15),"
							+ "[REPROCESSAVALOR] VARCHAR(1),"
							+ "[PERMITEVENDERSEMESTOQUE] VARCHAR2(1), "
							+ "[TXJURO] NUMBER(10), "
							+ "[PERMULTA] NUMBER(10), "
							+ "[NUMDIASTXJURO] NUMBER(10), "
							+ "[PERMITEALTERARFATOR] VARCHAR2(1), "
							+ "[USAGPS] VARCHAR2(1), "
							+ "[LIBERADOPORTAL] VARCHAR(1), "
							+ "[APLICATIVOLIBERADO] VARCHAR(1), "
							+ "[ESTOQUEUNIFICADO] VARCHAR(1), "
							+ "[USACHEKIN] VARCHAR(1), "
							+ "[USADESCMAXPERM] VARCHAR(1), "
							+ "[VLSALDODEBCREDAUX] FLOAT(12, 2),"
							+ "[APRESENTAFVST] VARCHAR2(1),"
							+ "[TPCALCST] VARCHAR2(1),"
							+ "[ENVIAXMLEMAIL] VARCHAR2(1),"
							+ "[USAMANIFESTOELETRONICO] VARCHAR2(1),"
							+ "[NUMCASASDECESTOQUE] NUMBER);");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// CODPLPAG is unique and NOT NULL with ON CONFLICT ROLLBACK; ClientesDB and
		// UltimaNegociacaoDB carry it only as a plain value. VLVENDAMIN is FLOAT(5,2), REAL
		// affinity, so amounts beyond five digits are still stored in full.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS PlanoPagtoDB");
			stm.executeUpdate("CREATE TABLE [PlanoPagtoDB] ("
							+ "[CODPLPAG] INTEGER(4) NOT NULL ON CONFLICT ROLLBACK CONSTRAINT [PLANOPAGTODB_PK] UNIQUE ON CONFLICT ROLLBACK,"
							+ "[DESCRICAO] VARCHAR2(40),"
							+ "[PRAZO1] INTEGER(4),"
							+ "[PRAZO2] INTEGER(4),"
							+ "[PRAZO3] INTEGER(4),"
							+ "[PRAZO4] INTEGER(4),"
							+ "[PRAZO5] INTEGER(4),"
							+ "[PRAZO6] INTEGER(4),"
							+ "[NUMDIAS] INTEGER(4),"
							+ "[NUMPR] INTEGER(2),"
							+ "[PERDESC] FLOAT(5, 2),"
							+ "[NIVELACESSO] INTEGER(2),"
							+ "[CODCOB] VARCHAR2(5),"
							+ "[VLVENDAMIN] FLOAT(5,2),"
							+ "[CODFILIAL] VARCHAR2(2),"
							+ "[PLANOVALIDOFERTA] VARCHAR2(2));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Holds plan and charge-code pairs with no constraints, so the same pair may appear more
		// than once.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS PlanoPagtoCobrancaDB");
			stm.executeUpdate("CREATE TABLE [PlanoPagtoCobrancaDB] ("
							+ "[CODPLPAG] INTEGER(4),"
							+ "[CODCOB] VARCHAR2(40));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS PoliticaDescontoDB");
			stm.executeUpdate("CREATE TABLE [PoliticaDescontoDB] ("
							+ "[CODPROD] NUMBER(10),"
							+ "[NUMREGIAO] NUMBER(10),"
							+ "[CODCLI] NUMBER(10),"
							+ "[PERDESC] NUMBER(5, 2),"
							+ "[DTINICIO] VARCHAR2(20),"
							+ "[DTFIM] VARCHAR2(20));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// The key is the pair CODPRACA and NUMREGIAO, so one CODPRACA may appear under several
		// regions but only once per region; ClientesDB stores only CODPRACA.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS PracaDB");
			stm.executeUpdate("CREATE TABLE [PracaDB] ("
							+ "[CODPRACA] INTEGER(4) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[NUMREGIAO] INTEGER(4) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[DESCRICAO] VARCHAR2(40),"
							+ "CONSTRAINT [PRACADB_PK] UNIQUE([CODPRACA], [NUMREGIAO]) ON CONFLICT ROLLBACK);");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// PVENDA1 is declared FLOAT and gets REAL affinity, while PVENDA2 through PVENDA7 are
		// NUMBER with NUMERIC affinity: a price of 10.0 stays a real in PVENDA1 but becomes the
		// integer 10 in the others. Nothing makes CODPROD, NUMREGIAO and CODFILIAL unique
		// together.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS PrecoManifestoDB");
			stm.executeUpdate("CREATE TABLE [PrecoManifestoDB] ("
							+ "[CODPROD] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[NUMREGIAO] INTEGER(4) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[PVENDA1] FLOAT,"
							+ "[PVENDA2] NUMBER(12, 2),"
							+ "[PVENDA3] NUMBER(12, 2),"
							+ "[PVENDA4] NUMBER(12, 2),"
							+ "[PVENDA5] NUMBER(12, 2),"
							+ "[PVENDA6] NUMBER(12, 2),"
							+ "[PVENDA7] NUMBER(12, 2),"
							+ "[POFERTA] NUMBER(12, 2),"
							+ "[PERDESC] NUMBER(5, 2),"
							+ "[PERACRES] NUMBER(5, 2),"
							+ "[CODFILIAL] VARCHAR2(2) NOT NULL,"
							+ "[CODTRIBUT] NUMBER(2));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS PrecoOfertaDB");
			stm.executeUpdate("CREATE TABLE [PrecoOfertaDB] ("
							+ "[CODPROD] NUMBER(10),"
							+ "[FILIAL] VARCHAR2(2),"
							+ "[NUMREGIAO] NUMBER(4),"
							+ "[PRECOOFERTA] NUMBER(18, 6),"
							+ "[QTMAXVENDA] NUMBER(10),"
							+ "[DTVALIDADEOFERTA] VARCHAR2(20));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Same layout as PrecoManifestoDB plus IVAPRECO, with the same REAL-versus-NUMERIC split
		// between PVENDA1 and the other price columns.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS PrecosDB");
			stm.executeUpdate("CREATE TABLE [PrecosDB] ("
							+ "[CODPROD] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[NUMREGIAO] INTEGER(4) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[PVENDA1] FLOAT,"
							+ "[PVENDA2] NUMBER(12, 2),"
							+ "[PVENDA3] NUMBER(12, 2),"
							+ "[PVENDA4] NUMBER(12, 2),"
							+ "[PVENDA5] NUMBER(12, 2),"
							+ "[PVENDA6] NUMBER(12, 2),"
							+ "[PVENDA7] NUMBER(12, 2),"
							+ "[POFERTA] NUMBER(12, 2),"
							+ "[PERDESC] NUMBER(5, 2),"
							+ "[PERACRES] NUMBER(5, 2),"
							+ "[CODFILIAL] VARCHAR2(2) NOT NULL,"
							+ "[CODTRIBUT] NUMBER(2),"
							+ "[IVAPRECO] NUMBER(5,2));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// CODPROD is NOT NULL with ON CONFLICT ROLLBACK but not unique, so repeated product codes
		// are accepted. CODBARRA has INTEGER affinity; a 13-digit bar code fits because SQLite
		// integers are 64-bit.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS ProdutoManifestoDB");
			stm.executeUpdate("CREATE TABLE [ProdutoManifestoDB] ("
							+ "[CODPROD] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[DESCRICAO] VARCHAR2(40),"
							+ "[EMBALAGEM] VARCHAR2(12),"
							+ "[UNIDADE] VARCHAR2(2),"
							+ "[CODEPTO] VARCHAR2(4),"
							+ "[CODSEC] VARCHAR2(6),"
							+ "[QTUNITCX] FLOAT(12, 2),"
							+ "[PESOBRUTO] FLOAT(18, 6),"
							+ "[VOLUME] FLOAT(18, 6),"
							+ "[CODBARRA] INTEGER(14),"
							+ "[PERCOM] FLOAT(5, 2),"
							+ "[FILIAL] VARCHAR2(2),"
							+ "[PERICM] NUMBER(5, 2),"
							+ "[PERIPI] NUMBER(5, 2));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Contains every ProdutoManifestoDB column and adds others such as EMBALAGEMASTER, CODFAB
		// and CODPRODPAI, with the same non-unique CODPROD rule.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS ProdutosDB");
			stm.executeUpdate("CREATE TABLE [ProdutosDB] ("
							+ "[CODPROD] INTEGER(10) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[DESCRICAO] VARCHAR2(40),"
							+ "[EMBALAGEM] VARCHAR2(12),"
							+ "[EMBALAGEMASTER] VARCHAR2(12),"
							+ "[UNIDADE] VARCHAR2(2),"
							+ "[CODEPTO] VARCHAR2(4),"
							+ "[CODSEC] VARCHAR2(6),"
							+ "[CODFAB] VARCHAR2(10),"
							+ "[QTUNITCX] FLOAT(12, 2),"
							+ "[PESOBRUTO] FLOAT(18, 6),"
							+ "[VOLUME] FLOAT(18, 6),"
							+ "[CODBARRA] INTEGER(14),"
							+ "[PERCOM] FLOAT(5, 2),"
							+ "[FILIAL] VARCHAR2(2),"
							+ "[PERICM] NUMBER(5, 2),"
							+ "[PERIPI] NUMBER(5, 2),"
							+ "[CODPRODPAI] INTEGER(10),"
							+ "[MARCA] VARCHAR2(40),"
							+ "[COR] VARCHAR2(10),"
							+ "[VERIFICAMULTIPLO] VARCHAR2(1),"
							+ "[ACEITAVENDAFRAC] VARCHAR2(1),"
							+ "[VENDAMANIFESTO] VARCHAR2(1), "
							+ "[CODPRODSIMILAR] NUMBER(10),"
							+ "[QTUNIT] FLOAT(12, 2),"
							+ "[QUANTIDADEUNITCX] FLOAT(12,2),"
							+ "[DTVALIDADE] VARCHAR(10));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS RankclienteDB");
			stm.executeUpdate("CREATE TABLE [RankclienteDB] ("
							+ "[CODCLI] NUMBER(10),"
							+ "[CLIENTE] VARCHAR2(70),"
							+ "[DTINICIAL] VARCHAR2(20),"
							+ "[DTFIM] VARCHAR2(20),"
							+ "[POSICAO] NUMBER(10),"
							+ "[VLTOTAL] NUMBER(18, 6));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS RankProdutoDB");
			stm.executeUpdate("CREATE TABLE [RankProdutoDB] ("
							+ "[CODPROD] NUMBER(10),"
							+ "[DESCRICAO] VARBINARY(70),"
							+ "[QT] NUMBER(10, 2),"
							+ "[PRECO] NUMBER(18, 6),"
							+ "[POSICAO] NUMBER(10),"
							+ "[DTINICIO] VARCHAR2(20),"
							+ "[DTFIM] VARCHAR2(20));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS RelatorioClienteDB");
			stm.executeUpdate("CREATE TABLE [RelatorioClienteDB] ("
							+ "[CODVEND] NUMBER(10),"
							+ "[NOME] VARCHAR2(40),"
							+ "[VLMETA] NUMBER(12, 2),"
							+ "[VLVENDA] NUMBER(12, 2),"
							+ "[QTNFS] NUMBER(10),"
							+ "[QTCLI] NUMBER(10),"
							+ "[QTCLIATEND] NUMBER(10),"
							+ "[VLRECEBIMENTO] NUMBER(12, 2),"
							+ "[VLINAD] NUMBER(12, 2),"
							+ "[PERCOM] NUMBER(12, 2),"
							+ "[MIX] NUMBER(12, 2));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// RelatorioCobrancaDB and RelatorioCobrancaValorDB share the CODCOB column but have no
		// key, so rows for one charge code can repeat in either.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS RelatorioCobrancaDB");
			stm.executeUpdate("CREATE TABLE [RelatorioCobrancaDB] ("
							+ "[CODCOB] VARCHAR2(4),"
							+ "[QT] INTEGER);");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS RelatorioCobrancaValorDB");
			stm.executeUpdate("CREATE TABLE [RelatorioCobrancaValorDB] ("
							+ "[CODCOB] VARCHAR2(4),"
							+ "[VALOR] NUMBER(12, 2));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS RelatorioVendaMofadosVencidosDB");
			stm.executeUpdate("CREATE TABLE [RelatorioVendaMofadosVencidosDB] ("
							+ "[QTTOTALPEDIDO] NUMBER(10),"
							+ "[QTMOFADOS] NUMBER(10),"
							+ "[QTDEVENCIDOS] NUMBER(10),"
							+ "[QTLIQUIDO] NUMBER(10));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// RelatorioDesempenhoDB and RelatorioRendimentoDB get identical column lists, as do
		// RelatorioClienteDB and RelatorioVendedorDB; a change meant for both tables of a pair has
		// to be made in both CREATE statements.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS RelatorioDesempenhoDB");
			stm.executeUpdate("CREATE TABLE [RelatorioDesempenhoDB] ("
							+ "[CODVEND] NUMBER(10),"
							+ "[NOME] VARCHAR2(40),"
							+ "[VLVENDA] NUMBER(12, 2),"
							+ "[QTVENDAS] NUMBER(10));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS RelatorioRendimentoDB");
			stm.executeUpdate("CREATE TABLE [RelatorioRendimentoDB] ("
							+ "[CODVEND] NUMBER(10),"
							+ "[NOME] VARCHAR2(40),"
							+ "[VLVENDA] NUMBER(12, 2),"
							+ "[QTVENDAS] NUMBER(10));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS RelatorioVendedorDB");
			stm.executeUpdate("CREATE TABLE [RelatorioVendedorDB] ("
							+ "[CODVEND] NUMBER(10),"
							+ "[NOME] VARCHAR2(40),"
							+ "[VLMETA] NUMBER(12, 2),"
							+ "[VLVENDA] NUMBER(12, 2),"
							+ "[QTNFS] NUMBER(10),"
							+ "[QTCLI] NUMBER(10),"
							+ "[QTCLIATEND] NUMBER(10),"
							+ "[VLRECEBIMENTO] NUMBER(12, 2),"
							+ "[VLINAD] NUMBER(12, 2),"
							+ "[PERCOM] NUMBER(12, 2),"
							+ "[MIX] NUMBER(12, 2));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// The key is the pair CODSEC and CODEPTO, so a section code is unique only within its
		// department.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS SecoesDB");
			stm.executeUpdate("CREATE TABLE [SecoesDB] ("
							+ "[CODSEC] VARCHAR2(6) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[CODEPTO] VARCHAR2(4) NOT NULL ON CONFLICT ROLLBACK,"
							+ "[SECAO] VARCHAR2(40),"
							+ "CONSTRAINT [SECOESDB_PK] UNIQUE([CODSEC], [CODEPTO]) ON CONFLICT ROLLBACK);");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// CODTRIBUT, which PrecosDB and PrecoManifestoDB also carry, has no key here, so the
		// schema allows two rows with the same tax code.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS TributacaoDB");
			stm.executeUpdate("CREATE TABLE [TributacaoDB] ("
							+ "[CODTRIBUT] NUMBER(2),"
							+ "[ALIQICMS] NUMBER(5, 2),"
							+ "[SITTRIBUT] VARCHAR2(2),"
							+ "[PERBASERED] NUMBER(8, 4),"
							+ "[OBS] VARCHAR2(40),"
							+ "[CODFISCALEST] NUMBER(4),"
							+ "[CODFISCALINT] NUMBER(4),"
							+ "[MENSAGEM] VARCHAR2(200),"
							+ "[ALIQICMS1] NUMBER(5,2),"
							+ "[ALIQICMS2] NUMBER(5,2),"
							+ "[IVA] NUMBER(5,2),"
							+ "[ALIQICMPF] NUMBER(5,2),"
							+ "[ALIQICMPF1] NUMBER(5,2),"
							+ "[ALIQICMPF2] NUMBER(5,2),"
							+ "[IVAPF] NUMBER(5,2),"
							+ "[ALIQICMSIMPNAC] NUMBER(5,2),"
							+ "[ALIQICM1SIMPNAC] NUMBER(5,2),"
							+ "[ALIQICM2SIMPNAC] NUMBER(5,2),"
							+ "[IVASIMPNAC] NUMBER(5,2),"
							+ "[ALIQICMSIMPNAC_IND] NUMBER(5,2),"
							+ "[ALIQICM1SIMPNAC_IND] NUMBER(5,2),"
							+ "[ALIQICM2SIMPNAC_IND] NUMBER(5,2),"
							+ "[IVASIMPNAC_IND] NUMBER(5,2),"
							+ "[CODFISCALSIMPNACEST_IND] NUMBER(4),"
							+ "[CODFISCALSIMPNACINT_IND] NUMBER(4));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// NUMBER(100) is accepted because SQLite ignores the size; values are still limited to
		// 64-bit integers or doubles. DTEMISSAO is DATE, NUMERIC affinity, so text dates that do
		// not look like numbers stay text.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS UltimaNegociacaoDB");
			stm.executeUpdate("CREATE TABLE [UltimaNegociacaoDB] ("
				+ "[CODCLI] NUMBER(100),"
				+ "[CLIENTE] VARCHAR2(200),"
				+ "[NUMPED] NUMBER(100),"
				+ "[DTEMISSAO] DATE,"
				+ "[VLTOTCONT] NUMBER(18, 6),"
				+ "[VLTABELA] NUMBER(18, 6),"
				+ "[CODPLPAG] NUMBER(10),"
				+ "[CODCOB] VARCHAR2(10),"
				+ "[TIPO] NUMBER(5));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS UltimaNegociacaoItemDB");
			stm.executeUpdate("CREATE TABLE [UltimaNegociacaoItemDB] ("
				+ "[NUMPED] NUMBER(100),"
				+ "[CODPROD] NUMBER(100),"
				+ "[DESCRICAO] VARCHAR2(200),"
				+ "[QTPEDIDA] NUMBER(100),"
				+ "[PVENDA] NUMBER(18, 6));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS PrecoOfertaEmbalagemDB");
			stm.executeUpdate("CREATE TABLE [PrecoOfertaEmbalagemDB] ("
				+ "[CODPROD] NUMBER(10),"
				+ "[FILIAL] VARCHAR2(2),"
				+ "[NUMREGIAO] NUMBER(4),"
				+ "[PRECOOFERTA] NUMBER(18, 6),"
				+ "[CODBARRA] INTEGER(14),"
				+ "[DTVALIDADEOFERTA] VARCHAR2(20));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS ProdFilialExcDB");
			stm.executeUpdate("CREATE TABLE [ProdFilialExcDB] ("
				+ "[CODPROD] NUMBER(10),"
				+ "[CODFILIAL] VARCHAR2(2),"
				+ "[FILIAL] VARCHAR2(50));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// DATE columns here take NUMERIC affinity while EMBALAGEM, UNIDADE and DESCRICAO are text;
		// amounts such as VLVENDAPROJ keep fractional values because the (100) size is ignored.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS MetaProdDB");
			stm.executeUpdate("CREATE TABLE [MetaProdDB] ("
				+ "[CODFILIAL] VARCHAR(2),"
				+ "[DATA] DATE,"
				+ "[CODPROD] NUMBER(100),"
				+ "[CODVEND] NUMBER(10),"
				+ "[QTDEPROJ] NUMBER(100),"
				+ "[VLVENDAPROJ] NUMBER(100),"
				+ "[DTFIM] DATE,"
				+ "[DTINI] DATE,"
				+ "[EMBALAGEM] VARCHAR(12),"
				+ "[UNIDADE] VARCHAR(2),"
				+ "[QTFATURADO] NUMBER(100),"
				+ "[VLFATURADO] NUMBER(100),"
				+ "[DESCRICAO] VARCHAR(100));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// BrindeCDB is linked to BrindeCobrancaDB and BrindePlanoDB only by sharing CODBRINDE;
		// with no constraints, a CODBRINDE in those tables need not exist here. CODBARRA_BRINDE is
		// text, unlike the numeric bar codes in the product tables, so leading zeros are kept.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS BrindeCDB");
			stm.executeUpdate("CREATE TABLE [BrindeCDB] ("
				+ "[CODBRINDE] NUMBER(10),"
				+ "[CODPROD] NUMBER(10),"
				+ "[DTINICIO] VARCHAR(7),"
				+ "[DTFIM] VARCHAR(7),"
				+ "[QTD] NUMBER(18),"
				+ "[MULTIPLO] VARCHAR(1),"
				+ "[TIPOFJ] VARCHAR(1),"
				+ "[VLMINVENDA] NUMBER(12),"
				+ "[CODPROD_BRINDE] NUMBER(10),"
				+ "[QT_BRINDE] NUMBER(18),"
				+ "[DESCRICAO_BRINDE] VARCHAR(60),"
				+ "[CODBARRA_BRINDE] VARCHAR(14));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS BrindeCobrancaDB");
			stm.executeUpdate("CREATE TABLE [BrindeCobrancaDB] ("
				+ "[CODBRINDE] NUMBER(10),"
				+ "[CODCOB] VARCHAR(30));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS BrindePlanoDB");
			stm.executeUpdate("CREATE TABLE [BrindePlanoDB] ("
				+ "[CODBRINDE] NUMBER(10),"
				+ "[CODPLPAG] VARCHAR(30));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// BonificacaoValorDB and the three one-column tables after it have no keys; each of those
		// three only lists codes, and a repeated code is stored twice.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS BonificacaoValorDB");
			stm.executeUpdate("CREATE TABLE [BonificacaoValorDB] ("
				+ "[ID] NUMBER(10),"
				+ "[VALOR] NUMBER(10,2), "
				+ "[PERPFISICA] NUMBER(10,2), "
				+ "[PERPJURIDICA] NUMBER(10,2));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS BonificacaoCobrancaDB");
			stm.executeUpdate("CREATE TABLE [BonificacaoCobrancaDB] ("
				+ "[CODCOB] VARCHAR(6));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS BonificacaoPlanoDB");
			stm.executeUpdate("CREATE TABLE [BonificacaoPlanoDB] ("
				+ "[CODPLPAG] VARCHAR(4));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS BonificacaoRCADB");
			stm.executeUpdate("CREATE TABLE [BonificacaoRCADB] ("
				+ "[CODVEND] NUMBER(10));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS InformacoesVersaoDB");
			stm.executeUpdate("CREATE TABLE [InformacoesVersaoDB] ("
				+ "[COD] NUMBER(10),"
				+ "[VERSAOFV] VARCHAR(10),"
				+ "[VERSAOEXP] VARCHAR(10),"
				+ "[VERSAOWS] VARCHAR(10),"
				+ "[TRAVAAPK] VARCHAR(1),"
				+ "[NOVAVERSAO] VARCHAR(1),"
				+ "[ISINSTALACAO] VARCHAR(1),"
				+ "[DESCOMPACTARDB] VARCHAR(1));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS CidadesDB");
			stm.executeUpdate("CREATE TABLE [CidadesDB] ("
				+ "[COD] NUMBER(10),"
				+ "[CIDADE] VARCHAR(50),"
				+ "[ESTADO] VARCHAR(2));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS MarcasDB");
			stm.executeUpdate("CREATE TABLE [MarcasDB] ("
				+ "[COD] NUMBER(10),"
				+ "[DESCRICAO] VARCHAR(50));");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// RotaDB and RotasemanalDB are created with identical columns; CODCLI is bare NUMBER,
		// NUMERIC affinity.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS RotaDB");
			stm.executeUpdate("CREATE TABLE [RotaDB] ("
				+ "[ID] NUMBER(10),"
				+ "[DIA] VARCHAR2(20),"
				+ "[CODCLI] NUMBER);");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS RotasemanalDB");
			stm.executeUpdate("CREATE TABLE [RotasemanalDB] ("
				+ "[ID] NUMBER(10),"
				+ "[DIA] VARCHAR2(20),"
				+ "[CODCLI] NUMBER);");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Last table created; a block added after it runs only once every earlier table has been
		// dropped and recreated.
		try {
			stm.executeUpdate("DROP TABLE IF EXISTS CobrancaTituloDB");
			stm.executeUpdate("CREATE TABLE [CobrancaTituloDB] ("
				+ "[CODCOB] VARCHAR2(4),"
				+ "[COBRANCA] VARCHAR2(40)"
				+ "); ");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
