/*
 * Rebuilds three Oracle stored procedures for orders that carry a device order number, by running
 * their CREATE OR REPLACE text over the JDBC connection of the Hibernate session each time an
 * instance is constructed. Each builder method only returns one procedure's PL/SQL in a
 * StringBuffer, and atualizar executes them one after another. At run time INSERIRCABPEDFV creates
 * the CABPED row and returns its number, INSERIRITEMPEDIDOFV adds lines to that number, and
 * LIBERARBLOQUEARPEDIDOFV checks the order and releases or blocks it. The procedures never call
 * each other; they share only tables, chiefly RETORNO and LOGENVIOFV, keyed by order number or by
 * device order number and seller.
 */
package br.com.beldelix;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.swing.JOptionPane;

import org.hibernate.Session;

public class AtualizarProcedures {
	
	/**
	 * The initializer assigns Utils.emm directly, so entityManager is set during construction
	 * whether or not anything injects the persistence context. It must stay declared above
	 * hibernateSession, because Java runs field initializers in textual order and the next
	 * initializer reads this field.
	 */
	@PersistenceContext(unitName = "server")
	private EntityManager entityManager = Utils.emm;
	/**
	 * Unwrapped once while the object is built; if entityManager is null at that moment,
	 * construction fails with a NullPointerException before atualizar ever runs. atualizar unwraps
	 * again before use, so the session it actually works with is the one current when it is
	 * called.
	 */
	private Session hibernateSession = entityManager.unwrap(Session.class);

	
	/**
	 * Constructing the object is what rebuilds the procedures. The constructor only calls
	 * atualizar, which catches every Exception from the SQL statements itself, so a failed rebuild
	 * reaches the caller as a printed stack trace and a dialog rather than as a thrown exception.
	 */
	public AtualizarProcedures() throws SQLException, ClassNotFoundException{		
		atualizar();		
	}
	
	// Recreates the order procedures in the database
	public void atualizar(){
		// Declared outside the try so that the finally block can reach st even when a later step
		// throws.
		Connection conn                      = null;
		Statement st                         = null;
		try{
			hibernateSession = entityManager.unwrap(Session.class);
			// Oracle commits DDL implicitly, so each CREATE OR REPLACE below is stored as soon as
			// its executeUpdate returns, independently of this transaction, and procedures already
			// created stay in place if a later statement fails.
			hibernateSession.getTransaction().begin();
			// Session.connection() hands back the JDBC connection under the session, so the DDL
			// runs on the same connection the EntityManager uses.
			conn = hibernateSession.connection();			
			st = conn.createStatement();
			// The procedures are created in the order header, item, release. None of them calls
			// another, so this order only decides which ones already exist when a statement fails:
			// the first exception skips every statement after it.
			StringBuffer sql = inserirCabPedFV();
			// For DDL, executeUpdate returns 0, so its result is not examined; a database error
			// surfaces only as the SQLException caught below.
			st.executeUpdate(sql.toString());
			
			sql = inserirItemPedidoFV();
			st.executeUpdate(sql.toString());
			
			sql = liberarBloquearPedidoFV();
			st.executeUpdate(sql.toString());
			
		    // flush pushes any pending entity changes through the same session without committing
		    // them, and JPA requires an active transaction for it, which the begin call above
		    // provides.
		    entityManager.flush();
		}catch(Exception e){
			// Failures are only reported: the stack trace goes to standard error and a modal error
			// dialog with no parent window shows the exception, after which the method returns
			// normally.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}finally{
			// The empty catch ignores every failure while closing, including the
			// NullPointerException raised when an earlier step threw before st was assigned.
			try{
				st.close();
			}catch(Exception ex){
			}
		}
	}	
	/**
	 * Builds INSERIRITEMPEDIDOFV, which adds one product line to the existing order pnNUMPED. The
	 * procedure reads parameters and the order's CABPED row, converts quantity and price for
	 * pnUSAFATORMASTER, checks position, stock and minimum price, gets tax values from
	 * CALCULAR_IMPOSTOS, then rewrites or inserts the ITEMPED line, adds to the CABPED totals and
	 * ESTOQUE, commits, and applies an optional ICMS discount. Success is reported through
	 * RETORNO.ITENSMSG; pvMENSAGEM stays '1.' unless a called procedure assigns it, and becomes
	 * 'ERRO' only in the outer handler.
	 */
	public StringBuffer inserirItemPedidoFV()
	{
		StringBuffer sql = new StringBuffer();
		// With pnUSAFATORMASTER 'S', pnQT and pnPVENDA are scaled by the product's QTUNIT further
		// down; otherwise they are used as given. The pvOBS values BRINDE, AVARIA PALM, LOTE AUT
		// and TROCA PROD, or a NULL pvOBS, send the line to an insert instead of an update.
		// pvMENSAGEM is the only OUT parameter.
		sql.append("CREATE OR REPLACE PROCEDURE INSERIRITEMPEDIDOFV \n");
		sql.append("(pnNUMPED     IN NUMBER, \n");
		sql.append("pnCODPROD      IN NUMBER, \n");
		sql.append("pvCODFILIALRETIRA  IN VARCHAR2, \n");
		sql.append("pnQT       IN NUMBER, \n");
		sql.append("pnPVENDA       IN NUMBER, \n");
		sql.append(" pvOBS              IN VARCHAR2, \n");
		sql.append("pvMENSAGEMATUAL    IN VARCHAR2, \n");
		sql.append("pnRCA              IN NUMBER, \n");
		sql.append("pnNUMPEDANDROID    IN NUMBER, \n");
		sql.append("pnCODBARRA     IN NUMBER, \n");
		sql.append("pnUSAFATORMASTER  IN VARCHAR2, \n");
		sql.append("pvMENSAGEM        OUT NVARCHAR2) \n");
		sql.append("IS \n");
		// Everything from here down to the declarations is PL/SQL comment text kept with the
		// stored procedure and never executed.
		sql.append("-- ========================================================================== -- \n");
		sql.append("-- Anasile feita por.: Fulano Tal \n");
		sql.append("-- Criada por........: Fulano Tal                    Data de Criação: 12/06/2002 \n");
		sql.append("-- Versão Atual .....: 06.17b \n");
		sql.append("-- \n");
		sql.append("-- ------------------------ \n");
		sql.append("-- HISTORICO DE ALTERACOES \n");
		sql.append("-- ------------------------ \n");
		sql.append("-- \n");
		sql.append("-- DATA        TAREFA   DESENV    CLIENTE              COMENTARIO \n");
		sql.append("-- ----------  ------  ---------- -------------------- ------------------------------------------------- \n");
		sql.append("-- 12/07/2007  000001  Beltrano   Empresa Exemplo               Implementacao do uso de caixa ou unidade no FV. \n");
		sql.append("-- 11/09/2015  1727    Ciclano    Empresa Exemplo               Implementacao do desconto de ICMS \n");
		sql.append("-- 21/10/2015  0000    Ciclano    Empresa Exemplo               Alterado round pvenda icms \n");
		sql.append("-- 09/11/2015  1832    Ciclano    Empresa Exemplo               calculo de ST \n");
		sql.append("-- 21/01/2016  276     Ciclano    Empresa Exemplo               PROCESSO DE USAFATORMASTER \n");
		sql.append("-- 21/01/2016  211     Ciclano    Empresa Exemplo               AJUSTE DESCONTO QUANTIDADE PARA RESPEITAR A FILIAL \n");
		sql.append("-- 12/02/2016  1302    Ciclano    Empresa Exemplo               REPROCESSAR ITENS ST-PI \n");
		sql.append("-- 16/02/2016  380     Ciclano    Empresa Exemplo               FORCA DE VENDAS CORRECAO DE ERROS PRECO DE OFERTA ... \n");
		sql.append("-- 07/06/2016  733     Ciclano    Empresa Exemplo               UNIFICAR PRODUTOS DE TODAS AS FILIAIS \n");
		sql.append("-- 27/07/2016  999     Ciclano    Cliente Alfa                  ERRO AO ENVIAR DETERMINADOS PRODUTOS PARA O SERVIDOR \n");
		sql.append("-- 12/08/2016  1037    Ciclano    Cliente Beta                  ESTOQUE UNIFICADO - EMBALAGEM REGIAO \n");
		sql.append("-- 24/08/2016  1125    Ciclano    Empresa Exemplo               AJUSTAR GRAVAÇÃO VALORES VENDA TIPO 53 \n");
		sql.append("-- 13/09/2016  1197    Ciclano    Cliente Gama                  FV NAO ESTA ENVIANDO PEDIDOS TP 53 \n");
		sql.append("-- 19/01/2017  1291    Ciclano    Cliente Delta                 ERRO FORCA DE VENDAS (SALDO FLEX) \n");
		sql.append("-- 16/02/2017  1623    Ciclano    Cliente Alfa                  FV USAR TABELA EMBALAGEM AO INVES DE EMBALAGEMREGIAO QUANDO PARAMETRIZADO PARA ISSO \n");
		sql.append("-- 21/02/2017  1623    Ciclano    Cliente Alfa                  Retirar mudanças referentes a embalagem \n");
		sql.append("-- 23/03/2017  1880    Ciclano    Cliente Epsilon               AJUSTE PRECO COM ST \n");
		sql.append("-- 18/05/2017  2168    Ciclano    Cliente Zeta                  AJUSTE DE PROCEDURE. \n");
		sql.append("-- 19/05/2017  2177    Ciclano    Cliente Eta                   ERRO NO PERCENTUAL DE DESCONTO. \n");
		sql.append("-- 07/06/2017  1640    Ciclano    Cliente Teta                  Inserir tipo 41 para nao atualizar estoque pendente \n");
		sql.append("-- 19/06/2017  2294    Ciclano    Cliente Alfa                  PEDIDOS INCOMPLETOS \n");
		sql.append("-- ========================================================================== -- \n");
		sql.append("-- MODIFICATION HISTORY \n");
		sql.append("-- Person       Date    Comments \n");
		sql.append("-- ---------        ------  ------------------------------------------- \n");
		sql.append(" \n");
		sql.append(" \n");
		// Variables declared with %TYPE take the type of the named column, so a column type change
		// is picked up when the procedure is recompiled. None of the declarations gives an initial
		// value, so every variable starts NULL until assigned, which several tests below depend
		// on.
		sql.append("vsPOSICAO        VARCHAR2(1); \n");
		sql.append("vsTIPO       VARCHAR2(2); \n");
		sql.append("vnQTESTGER       NUMBER; \n");
		sql.append("vnQTEST          NUMBER; \n");
		sql.append("vnQTRESERV       NUMBER; \n");
		sql.append("vnQTBLOQUEADA    NUMBER; \n");
		sql.append("vnQTPEDIDA       NUMBER; \n");
		sql.append("vnQTPENDENTE     NUMBER; \n");
		sql.append("vnQTDISP         NUMBER; \n");
		sql.append("vnQT             NUMBER; \n");
		sql.append("vsACEITAVENDASEMEST  PARAMETRO.ACEITAVENDASEMEST%TYPE; \n");
		sql.append("vsBLOQPEDIDOABAIXOPTABELA  PARAMETRO.BLOQPEDIDOABAIXOPTABELA%TYPE; \n");
		sql.append(" vsTPCALCST           PARAMETRO.TPCALCST%TYPE; \n");
		sql.append("vsTPCALCIPI          PARAMETRO.TPCALCIPI%TYPE; \n");
		sql.append("vsUSACODBARRA        PARAMETRO.USACODBARRA%TYPE; \n");
		sql.append("vnNUMREGIAO      PRACA.NUMREGIAO%TYPE; \n");
		sql.append("vsTPBALCAOTLMK   CABPED.TPBALCAOTLMK%TYPE; \n");
		sql.append("vnINDICE     CABPED.INDICE%TYPE; \n");
		sql.append("vsCODFILIAL      CABPED.CODFILIAL%TYPE; \n");
		sql.append("vnNUMPR      PLANOPAGTO.NUMPR%TYPE; \n");
		sql.append("vnPERTXFIN           PLANOPAGTO.PERTXFIN%TYPE; \n");
		sql.append("vsISENTOICM      CLIENTE.ISENTOICM%TYPE; \n");
		sql.append("vsSUFRAMA        CLIENTE.SUFRAMA%TYPE; \n");
		sql.append("vsTIPOFJ     CLIENTE.TIPOFJ%TYPE; \n");
		sql.append("vnPERCOMCLI      CLIENTE.PERCOMCLI%TYPE; \n");
		sql.append("vsESTADOENT      CLIENTE.ESTADOENT%TYPE; \n");
		sql.append("vsTIPOVEND       VENDEDOR.TIPOVEND%TYPE; \n");
		sql.append("vnPERCOMVEND     VENDEDOR.PERCOM%TYPE; \n");
		sql.append("--   vnPESO     PRODUTO.PESO%TYPE; \n");
		sql.append("vnPESOBRUTO              PRODUTO.PESOBRUTO%TYPE; \n");
		sql.append("vnPESOLIQ                PRODUTO.PESOLIQ%TYPE; \n");
		sql.append("vnFATORCONVBAIXAESTOQUE  PRODUTO.FATORCONVBAIXAESTOQUE%TYPE; \n");
		sql.append("vsPESOQUANT          PRODUTO.PESOQUANTIDADE%TYPE; \n");
		sql.append("vnCODPRODPRINC       PRODUTO.CODPRODPRINC%TYPE; \n");
		sql.append("vnVOLUME     PRODUTO.VOLUME%TYPE; \n");
		sql.append("vsUFFILIAL       FILIAL.ESTADO%TYPE; \n");
		sql.append("vnPTABELA        NUMBER; \n");
		sql.append("vnPTABELA_AUX    NUMBER; \n");
		sql.append("vnPTABELA_AUX2    NUMBER; \n");
		sql.append("vnPTABELA_AUX_53    NUMBER; \n");
		sql.append("vnPVENDAMIN      NUMBER; \n");
		sql.append("vnPVENDA     NUMBER; \n");
		sql.append("vnPVENDA_AUX  NUMBER; \n");
		sql.append("vnVLBASEST       NUMBER; \n");
		sql.append("vnVLST       NUMBER; \n");
		sql.append("vnVLBASEICM      NUMBER; \n");
		sql.append("vnVLICM      NUMBER; \n");
		sql.append("vnPERICM     NUMBER; \n");
		sql.append("vnVLBASEIPI      NUMBER; \n");
		sql.append("vnVLIPI      NUMBER; \n");
		sql.append("vnPERIPI     NUMBER; \n");
		sql.append("vnVLISENTO       NUMBER; \n");
		sql.append("vnVLOUTRAS       NUMBER; \n");
		sql.append("vnCODFISCAL      NUMBER; \n");
		sql.append("vnCODTRIBUT      NUMBER; \n");
		sql.append("vsSITTRIBUT      VARCHAR2(2); \n");
		sql.append("vnPERCOM         NUMBER; \n");
		sql.append("vnCUSTOFIN       NUMBER; \n");
		sql.append("vnCUSTOREAL      NUMBER; \n");
		sql.append("vnCUSTOCONT      NUMBER; \n");
		sql.append("vnST             NUMBER; \n");
		sql.append("vnTOTST              NUMBER; \n");
		sql.append("vnTOTIPI             NUMBER; \n");
		sql.append("vnPROXSEQ            NUMBER; \n");
		sql.append("vnPERDESC            NUMBER; \n");
		sql.append("vnCODCLI             NUMBER; \n");
		sql.append("vnCODPRODPOLIDESC NUMBER; \n");
		sql.append("vnNUMREGIAOPOLIDESC NUMBER; \n");
		sql.append("vnCODCLIPOLIDESC NUMBER; \n");
		sql.append("vnPERDESCPOLIDESC NUMBER; \n");
		sql.append("vnPERDESCCLI NUMBER; \n");
		sql.append("vnPERDESCQTD NUMBER; \n");
		sql.append("vnNUMPROD           NUMBER; \n");
		sql.append("vsUNIDADE           VARCHAR2(2); \n");
		sql.append("vsUNIDADEMASTER     PRODUTO.UNIDADEMASTER%TYPE; \n");
		sql.append("vnNUMREGIAOPOLIDESC NUMBER; \n");
		sql.append("vnCODCLIPOLIDESC NUMBER; \n");
		sql.append("vsMENSAGEMITEM VARCHAR2(4000); \n");
		sql.append("vsMENSAGEMITEMAUX VARCHAR2(4000); \n");
		sql.append("vnCODBARRA          NUMBER; \n");
		sql.append("vsEMBALAGEM         VARCHAR2(12); \n");
		sql.append("vsEMBALAGEMASTER    PRODUTO.EMBALAGEMASTER%TYPE; \n");
		sql.append("vnPOFERTA           NUMBER; \n");
		sql.append("vnPERDESCITEM       NUMBER; \n");
		sql.append("vsPERMITEDESCITEM   VARCHAR2(1); \n");
		sql.append("vnQTUNIT            NUMBER; \n");
		sql.append("vsTPENTREGAITEM     VARCHAR2(1); \n");
		sql.append("vnQTUNITPROD            NUMBER; \n");
		sql.append("vsUSAPOLITICADESCONTO VARCHAR(1); \n");
		sql.append("vnDATE DATE; \n");
		sql.append("vnNUMPEDTROCA NUMBER; \n");
		sql.append("vsEXISTEITEMNOPEDIDO VARCHAR2(1); \n");
		sql.append("vnEXISTENOPEDIDO   VARCHAR2(1); \n");
		sql.append("vnQTUNITCX NUMBER; \n");
		sql.append("vsICMSPRODUTO VARCHAR2(1); \n");
		sql.append("vnPERICMS        NUMBER; \n");
		sql.append("vnNUMCASASDECVENDA        NUMBER; \n");
		sql.append("vnNUMCASASDESCCUSTO        NUMBER; \n");
		sql.append("vnPVENDA2        NUMBER; \n");
		sql.append("vnVLDESCICMITEM  NUMBER; \n");
		sql.append("vnVLDESCICMSTOT  NUMBER; \n");
		sql.append("vsVERIFICA VARCHAR2(1); \n");
		sql.append("vnENTRAREGRASTPI NUMBER; \n");
		sql.append("vnUSADEBCREDRCA VARCHAR2(1); \n");
		sql.append("vnDTEMISSAO DATE; \n");
		sql.append("vnIDLOGENVIO NUMBER; \n");
		// ERRO_INSERIRITEM is raised for rejections the procedure decides itself (position, stock,
		// minimum price, tax message). It carries no text of its own: the reason is whatever was
		// placed in vsMENSAGEMITEM before the RAISE, and each enclosing WHEN OTHERS handler
		// catches it exactly like a database error.
		sql.append("ERRO_INSERIRITEM EXCEPTION; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("-- Declare program variables as shown above \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("BEGIN \n");
		sql.append("-- 1. \n");
		// pvMENSAGEM is set once here and is not changed again by this procedure's own code on the
		// success path. Starting the flags at 'N' matters: with NULL, every later test of the form
		// flag <> 'S' would be unknown, which would skip the insert, the header totals and the OK
		// message.
		sql.append("pvMENSAGEM := '1.'; \n");
		sql.append("vsEXISTEITEMNOPEDIDO := 'N'; \n");
		sql.append("vsVERIFICA := 'N'; \n");
		sql.append("vnTOTST := 0; \n");
		sql.append("vnTOTIPI := 0; \n");
		sql.append("vnPTABELA_AUX := 0; \n");
		// Saves the current RETORNO.ITENSMSG of the order; every later RETORNO update writes this
		// saved text plus one new part, so each call appends one entry to what existed when it
		// began. INSERIRCABPEDFV starts a new order's text as 'RETORNO ITENS:'. This block has no
		// handler, so a missing or duplicated RETORNO row goes straight to the outer handler.
		sql.append("BEGIN \n");
		sql.append("SELECT RETORNO.itensmsg \n");
		sql.append("INTO vsMENSAGEMITEMAUX \n");
		sql.append("from RETORNO \n");
		sql.append("WHERE RETORNO.NUMPED  = pnNUMPED; \n");
		sql.append("END; \n");
		sql.append("BEGIN \n");
		sql.append("-- \n");
		sql.append(" \n");
		sql.append(" \n");
		// The join keeps only PARAMETRO rows whose CODFILIAL exists in FILIAL, and SELECT INTO
		// needs exactly one such row; none or several raise and reach the handler below.
		// vsUFFILIAL therefore comes from that parameter branch, not from the order's branch.
		sql.append("SELECT PARAMETRO.ACEITAVENDASEMEST, FILIAL.ESTADO, PARAMETRO.BLOQPEDIDOABAIXOPTABELA, \n");
		sql.append("PARAMETRO.USACODBARRA, PARAMETRO.APLICARDESCICMSPRODUTO, PARAMETRO.NUMCASASDECVENDA, PARAMETRO.NUMCASASDECCUSTO, PARAMETRO.USADEBCREDRCA \n");
		sql.append("INTO vsACEITAVENDASEMEST, vsUFFILIAL, vsBLOQPEDIDOABAIXOPTABELA, vsUSACODBARRA,vsICMSPRODUTO, vnNUMCASASDECVENDA, vnNUMCASASDESCCUSTO, vnUSADEBCREDRCA \n");
		sql.append("FROM FILIAL, PARAMETRO \n");
		sql.append("WHERE FILIAL.CODFILIAL = PARAMETRO.CODFILIAL; \n");
		sql.append("\n");
		sql.append(" \n");
		sql.append("EXCEPTION \n");
		sql.append("WHEN OTHERS THEN \n");
		// vsMENSAGEMITEM is still NULL here, which Oracle concatenation treats as empty, so the
		// text starts with SQLCODE. Nothing has been committed yet, so the outer handler's
		// ROLLBACK undoes the RETORNO update below; the text survives because RAISE hands control
		// to that handler with vsMENSAGEMITEM intact, and it writes its own update.
		sql.append("vsMENSAGEMITEM := vsMENSAGEMITEM||SQLCODE||'-'||SQLERRM||'->'||'1.Erro na Selecao dos Parametros'; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("-- INSERT INTO RETORNOITEM(NUMPED, RCA, MENSAGEM, ID, NUMPEDANDROID) VALUES(pnNUMPED, pnRCA, vsMENSAGEMITEM, \n");
		sql.append("-- pnCODPROD, pnNUMPEDANDROID); \n");
		sql.append(" \n");
		sql.append(" \n");
		// The string literal spans a line break, so the stored text has a space and a newline
		// between the saved part and the new entry; the success update and the outer handler use
		// '#' as separator instead.
		sql.append("UPDATE RETORNO SET RETORNO.ITENSMSG = (vsMENSAGEMITEMAUX||' \n");
		sql.append("'||vsMENSAGEMITEM) WHERE RETORNO.NUMPED = pnNUMPED; \n");
		sql.append("RAISE; \n");
		sql.append("END; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("-- 2. \n");
		// Each stage first sets vsMENSAGEMITEM to its step label, so rejection text raised from
		// that stage begins with the label, for example '2.-Inclusao de Item nao Permitido -
		// Posicao :F' for an order whose position is F.
		sql.append("vsMENSAGEMITEM := '2.'; \n");
		sql.append("BEGIN \n");
		sql.append("-- \n");
		// NVL supplies the defaults the later steps rely on: index 0, price plan 1, delivery state
		// falling back to the customer's state, and zero commission and item discount when no
		// seller matches. The (+) makes VENDEDOR an outer join, so an order without a matching
		// seller still returns its row, while a missing PRACA, PLANOPAGTO or CLIENTE row gives
		// NO_DATA_FOUND and the step-2 handler.
		sql.append("SELECT \n");
		sql.append("CABPED.POSICAO, \n");
		sql.append("CABPED.TIPO, \n");
		sql.append("CABPED.CODFILIAL, \n");
		sql.append("CABPED.TPBALCAOTLMK, \n");
		sql.append("NVL(CABPED.INDICE,0), \n");
		sql.append("PRACA.NUMREGIAO, \n");
		sql.append("NVL(PLANOPAGTO.NUMPR,1), \n");
		sql.append("NVL(CLIENTE.ESTADOENT,CLIENTE.ESTADO), \n");
		sql.append("CLIENTE.ISENTOICM, \n");
		sql.append("CLIENTE.SUFRAMA, \n");
		sql.append("CLIENTE.TIPOFJ, \n");
		sql.append("NVL(CLIENTE.PERCOMCLI,0), \n");
		sql.append("VENDEDOR.TIPOVEND, \n");
		sql.append("NVL(VENDEDOR.PERCOM,0), \n");
		sql.append("NVL(PLANOPAGTO.PERTXFIN,0), \n");
		sql.append("CLIENTE.CODCLI, \n");
		sql.append("CABPED.NUMPROD, \n");
		sql.append("NVL(VENDEDOR.PERDESCITEM,0), \n");
		sql.append("VENDEDOR.PERMITEDESCITEM, \n");
		sql.append("CABPED.DTEMISSAO \n");
		sql.append("INTO \n");
		sql.append("vsPOSICAO, \n");
		sql.append("vsTIPO, \n");
		sql.append("vsCODFILIAL, \n");
		sql.append("vsTPBALCAOTLMK, \n");
		sql.append("vnINDICE, \n");
		sql.append("vnNUMREGIAO, \n");
		sql.append("vnNUMPR, \n");
		sql.append("vsESTADOENT, \n");
		sql.append("vsISENTOICM, \n");
		sql.append("vsSUFRAMA, \n");
		sql.append("vsTIPOFJ, \n");
		sql.append("vnPERCOMCLI, \n");
		sql.append("vsTIPOVEND, \n");
		sql.append("vnPERCOMVEND, \n");
		sql.append("vnPERTXFIN, \n");
		sql.append("vnCODCLI, \n");
		sql.append("vnNUMPROD, \n");
		sql.append("vnPERDESCITEM, \n");
		sql.append("vsPERMITEDESCITEM, \n");
		sql.append("vnDTEMISSAO \n");
		sql.append("FROM CABPED, PRACA, PLANOPAGTO, CLIENTE, VENDEDOR \n");
		sql.append("WHERE CABPED.CODPRACA = PRACA.CODPRACA \n");
		sql.append("AND CABPED.CODPLPAG = PLANOPAGTO.CODPLPAG \n");
		sql.append("AND CABPED.CODCLI = CLIENTE.CODCLI \n");
		sql.append("AND CABPED.CODVEND = VENDEDOR.CODVEND(+) \n");
		sql.append("AND CABPED.NUMPED = pnNUMPED; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("--LOG ENVIO \n");
		// A new LOGENVIOFV id is MAX(ID) plus one, with an empty table giving 1; for example a
		// highest id of 41 gives 42. The same numbering precedes every LOGENVIOFV insert in the
		// three procedures.
		sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
		sql.append("    IF(vnIDLOGENVIO IS NULL OR vnIDLOGENVIO = '') THEN \n");
		sql.append("        vnIDLOGENVIO := 0; \n");
		sql.append("    END IF; \n");
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
		sql.append("        \n");
		sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
		sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'ENTROU INSERIR ITEMPED','I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("-- Tarefa#1880 \n");
		// ST and IPI calculation types come from the order's own branch first. The fallback
		// queries below read PARAMETRO joined with FILIAL without filtering on vsCODFILIAL, so
		// they need the same single matching row as the parameter read in step 1.
		sql.append("SELECT FILIAL.TPCALCST, FILIAL.TPCALCIPI \n");
		sql.append("INTO vsTPCALCST, vsTPCALCIPI \n");
		sql.append("FROM FILIAL \n");
		sql.append("WHERE FILIAL.CODFILIAL = vsCODFILIAL; \n");
		sql.append("\n");
		sql.append(" \n");
		sql.append("-- Tarefa#1880 \n");
		sql.append("IF(vsTPCALCST IS NULL OR vsTPCALCST = '') THEN \n");
		sql.append("SELECT PARAMETRO.TPCALCST \n");
		sql.append("INTO vsTPCALCST \n");
		sql.append("FROM PARAMETRO, FILIAL WHERE FILIAL.CODFILIAL = PARAMETRO.CODFILIAL; \n");
		sql.append("END IF; \n");
		sql.append("\n");
		sql.append("-- Tarefa#1880 \n");
		sql.append("IF(vsTPCALCIPI IS NULL OR vsTPCALCIPI = '') THEN \n");
		sql.append("SELECT PARAMETRO.TPCALCIPI \n");
		sql.append("INTO vsTPCALCIPI \n");
		sql.append("FROM PARAMETRO, FILIAL WHERE FILIAL.CODFILIAL = PARAMETRO.CODFILIAL; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		// In mode 3 only vnQTUNITCX is read here, from the EMBALAGEMREGIAO row for the barcode,
		// region and pickup branch; vnQTUNIT is read later from the same table, and vnQTUNITPROD
		// is assigned only on the PRODUTO branch. The region used is the square's region, because
		// the switch to region 1 for TPBALCAOTLMK 'B' happens after this step.
		sql.append("IF(vsUSACODBARRA = 3) THEN \n");
		sql.append("SELECT DISTINCT QTUNIT INTO vnQTUNITCX FROM EMBALAGEMREGIAO WHERE CODBARRA =  pnCODBARRA AND NUMREGIAO = vnNUMREGIAO AND CODFILIAL = pvCODFILIALRETIRA; --#Tarefa 999 \n");
		sql.append("ELSE \n");
		sql.append("SELECT QTUNITCX,NVL(QTUNIT,1),NVL(QTUNIT,1)--Tarefa #276 \n");
		sql.append("INTO vnQTUNITCX,vnQTUNIT,vnQTUNITPROD \n");
		sql.append("FROM PRODUTO WHERE CODPROD =  pnCODPROD; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("--IF(vsUSACODBARRA <> '2' AND vsUSACODBARRA <> '3') THEN -- Tarefa#1623 \n");
		sql.append("--SELECT QTUNITCX,NVL(QTUNIT,1),NVL(QTUNIT,1)--Tarefa #276 \n");
		sql.append("-- INTO vnQTUNITCX,vnQTUNIT,vnQTUNITPROD \n");
		sql.append(" --FROM PRODUTO WHERE CODPROD =  pnCODPROD; \n");
		sql.append("--END IF; \n");
		sql.append(" \n");
		sql.append("--IF(vsUSACODBARRA = 3) THEN-- Tarefa#1623 \n");
		sql.append("-- SELECT DISTINCT QTUNIT INTO vnQTUNITCX FROM EMBALAGEMREGIAO WHERE CODBARRA =  pnCODBARRA AND NUMREGIAO = vnNUMREGIAO AND CODFILIAL = pvCODFILIALRETIRA; --#Tarefa 999 \n");
		sql.append("--END IF; \n");
		sql.append(" \n");
		sql.append("--IF(vsUSACODBARRA = 2) THEN-- Tarefa#1623 \n");
		sql.append(" --SELECT DISTINCT QTUNIT INTO vnQTUNITCX FROM EMBALAGEM WHERE CODBARRA =  pnCODBARRA  AND CODFILIAL = pvCODFILIALRETIRA; \n");
		sql.append("--END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		// Converts to the product's unit: with QTUNIT 12, pnQT 2 and pnPVENDA 60.00 give vnQT 24
		// and vnPVENDA 5.00, so quantity times price stays 120.00. Every later check, the resend
		// test and the stored QTPEDIDA use these converted values.
		sql.append("IF (pnUSAFATORMASTER = 'S') THEN --Tarefa #276 \n");
		sql.append("--vnQT := pnQT * vnQTUNITCX; --QUANDO USAVA QTUNITCX \n");
		sql.append("--vnPVENDA := pnPVENDA / vnQTUNITCX;--QUANDO USAVA QTUNITCX \n");
		sql.append("vnQT := pnQT * vnQTUNITPROD; \n");
		sql.append("vnPVENDA := pnPVENDA / vnQTUNITPROD; \n");
		sql.append("ELSE \n");
		sql.append("vnQT := pnQT; \n");
		sql.append("vnPVENDA := pnPVENDA; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		// Only positions L, P and O accept new lines; any other value raises with the step text. A
		// NULL position makes each comparison unknown, so the IF is not taken and the line is
		// accepted.
		sql.append("IF (vsPOSICAO <> 'L') and (vsPOSICAO <> 'P') and (vsPOSICAO <> 'O') THEN \n");
		sql.append("vsMENSAGEMITEM := vsMENSAGEMITEM||'-Inclusao de Item nao Permitido - Posicao :'||vsPOSICAO; \n");
		sql.append("RAISE ERRO_INSERIRITEM; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("EXCEPTION \n");
		sql.append("WHEN OTHERS THEN \n");
		// This handler adds two leading spaces and the order number. For a user-defined exception
		// such as ERRO_INSERIRITEM, Oracle gives SQLCODE 1 and SQLERRM 'User-Defined Exception',
		// so the stored text is the step message followed by that pair; for a missing row it shows
		// 100 and the no-data-found text instead.
		sql.append("vsMENSAGEMITEM := '  '||vsMENSAGEMITEM||SQLCODE||'-'||SQLERRM||'->'||'1.Erro na Selecao do Pedido N.: '||pnNUMPED; \n");
		sql.append("-- INSERT INTO RETORNOITEM(NUMPED, RCA, MENSAGEM, ID, NUMPEDANDROID) VALUES(pnNUMPED, pnRCA, vsMENSAGEMITEM, \n");
		sql.append("        -- pnCODPROD, pnNUMPEDANDROID); \n");
		sql.append("UPDATE RETORNO SET RETORNO.ITENSMSG = (vsMENSAGEMITEMAUX||' \n");
		sql.append("'||vsMENSAGEMITEM) WHERE RETORNO.NUMPED = pnNUMPED; \n");
		sql.append("RAISE; \n");
		sql.append("END; \n");
		sql.append(" \n");
		sql.append(" \n");
		// For a negative quantity this finds the highest order number with the same customer,
		// seller and product. MAX over no rows yields NULL rather than NO_DATA_FOUND, so the
		// lookup cannot fail. Negative and zero quantities also skip the stock query, the
		// availability check and the ESTOQUE movement below, which all require vnQT > 0.
		sql.append("if (vnQT < 0) THEN \n");
		sql.append("SELECT DISTINCT MAX(CABPED.NUMPED) INTO vnNUMPEDTROCA FROM CABPED, ITEMPED \n");
		sql.append("WHERE CABPED.NUMPED = ITEMPED.numped \n");
		sql.append("AND CABPED.CODCLI = vnCODCLI \n");
		sql.append("AND ITEMPED.CODPROD = pnCODPROD \n");
		sql.append("AND CABPED.CODVEND = pnRCA; \n");
		sql.append("END IF; \n");
		// A line with the same product, barcode and already converted quantity marks the item as
		// present. With vsEXISTEITEMNOPEDIDO = 'S', the insert, header totals, stock changes, OK
		// message and ICMS discount are all skipped, so a resent item is not counted twice. Any
		// error in the count leaves it 'N'.
		sql.append("BEGIN \n");
		sql.append("BEGIN \n");
		sql.append("SELECT COUNT(CODPROD) INTO vnEXISTENOPEDIDO \n");
		sql.append("FROM ITEMPED \n");
		sql.append("WHERE NUMPED = pnNUMPED AND CODPROD = pnCODPROD \n");
		sql.append("AND CODBARRA = pnCODBARRA AND QTPEDIDA = vnQT; \n");
		sql.append("EXCEPTION \n");
		sql.append("WHEN OTHERS THEN \n");
		sql.append("vnEXISTENOPEDIDO := 0; \n");
		sql.append("END; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("IF(vnEXISTENOPEDIDO <> 0) THEN \n");
		sql.append("vsEXISTEITEMNOPEDIDO:= 'S'; \n");
		sql.append("END IF; \n");
		sql.append("EXCEPTION \n");
		sql.append("WHEN OTHERS THEN \n");
		sql.append("vsEXISTEITEMNOPEDIDO:= 'N'; \n");
		sql.append("--RAISE; \n");
		sql.append("END; \n");
		sql.append("-- 3. \n");
		sql.append("vsMENSAGEMITEM := '3.'; \n");
		// This block covers steps 3 to 8: stock, minimum price, taxes and product data. Its
		// handler records the failure in RETORNO and LOGENVIOFV and re-raises, so the outer
		// handler still rolls back and sets pvMENSAGEM to 'ERRO'.
		sql.append("BEGIN \n");
		sql.append("IF(vnQT > 0) THEN \n");
		sql.append("-- Verificar Estoque Disponivel \n");
		// BUSCARQTDEESTOQUE receives vsMENSAGEMITEM as its last argument and the code expects 'OK'
		// back, so a rejection carries the text it returned in place of the '3.' label. It is
		// asked about the pickup branch, and vnQTDISP is filled only for positive quantities.
		sql.append("BUSCARQTDEESTOQUE ( pnCODPROD, pvCODFILIALRETIRA, \n");
		sql.append("vnQTESTGER, vnQTEST, vnQTRESERV, vnQTBLOQUEADA, vnQTPEDIDA, \n");
		sql.append("vnQTPENDENTE, vnQTDISP, vsMENSAGEMITEM ); \n");
		sql.append("IF vsMENSAGEMITEM <> 'OK' THEN \n");
		sql.append("RAISE ERRO_INSERIRITEM; \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("-- 4. \n");
		sql.append("vsMENSAGEMITEM := '4.'; \n");
		// The availability check is skipped for types 6, 20 and 12, for nonpositive quantities,
		// for position O, and when PARAMETRO's ACEITAVENDASEMEST is not 'N'. Since step 2 already
		// limited positions to L, P and O, only position L can raise here: vnQT 24 against
		// vnQTDISP 10 rejects an L line with the available quantity in the text, while a P line is
		// accepted.
		sql.append("IF vsTIPO NOT IN (6,20,12)  AND vnQT > 0 THEN \n");
		sql.append("IF vsPOSICAO <> 'O' THEN \n");
		sql.append("IF vsACEITAVENDASEMEST = 'N' THEN \n");
		sql.append("IF vnQT > vnQTDISP THEN \n");
		sql.append("IF vsPOSICAO <> 'P' THEN \n");
		sql.append("vsMENSAGEMITEM := vsMENSAGEMITEM||'Codigo do Produto :'||pnCODPROD||' *-> Qtde Disponivel : '||vnQTDISP; \n");
		sql.append("RAISE ERRO_INSERIRITEM; \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("-- Regiao do Cliente o Balcao 1 \n");
		// From here on an order with TPBALCAOTLMK 'B' is priced and taxed with region 1 instead of
		// its square's region. INSERIRCABPEDFV only writes 'A' or 'T' into that column, so headers
		// it creates never take this path.
		sql.append("IF vsTPBALCAOTLMK = 'B' THEN \n");
		sql.append("vnNUMREGIAO := 1; \n");
		sql.append("END IF; \n");
		sql.append("-- 5. \n");
		sql.append("vsMENSAGEMITEM := '5.'; \n");
		sql.append("-- TAREFA 5008 \n");
		// Outside mode 3 the table price and a first minimum come from BUSCAPVENDAMINIMO for
		// product, region and price plan; the inner block below may then replace the minimum. A
		// NULL vsUSACODBARRA makes this test and the mode-3 test unknown, so neither branch runs
		// and vnPTABELA, vnPVENDAMIN and vnPOFERTA stay NULL.
		sql.append("if (vsUSACODBARRA <> '3' ) THEN \n");
		sql.append("-- Consistir Preco Minimo \n");
		sql.append("BUSCAPVENDAMINIMO ( pnCODPROD, vnNUMREGIAO, vnNUMPR, \n");
		sql.append("vnPTABELA, vnPVENDAMIN, vsMENSAGEMITEM ); \n");
		sql.append(" \n");
		sql.append(" \n");
		// The three COUNTs only decide which discount source applies. The PRECO lookup needs
		// exactly one row for product and region; none or several raise, and since this inner
		// block has no handler the error reaches the steps 3 to 8 handler.
		sql.append("begin \n");
		sql.append("SELECT COUNT(POLITICADESCONTO.perdesc) \n");
		sql.append("INTO vnPERDESCPOLIDESC \n");
		sql.append("FROM POLITICADESCONTO WHERE CODPROD = pnCODPROD AND CODCLI = vnCODCLI AND NUMREGIAO = vnNUMREGIAO; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("SELECT CLIENTE.perdesc \n");
		sql.append("INTO vnPERDESCCLI \n");
		sql.append("FROM CLIENTE WHERE CODCLI = vnCODCLI; \n");
		sql.append(" \n");
		sql.append(" \n");
		// Both range limits are inclusive and compare the converted quantity: with vnQT 24, a
		// range of 12 to 24 at the pickup branch matches, one of 25 to 48 does not.
		sql.append("SELECT COUNT(DESCQTDE.perdesc) \n");
		sql.append("INTO vnPERDESCQTD \n");
		sql.append("FROM  DESCQTDE WHERE CODPROD = pnCODPROD AND (vnQT >= DESCQTDE.qtdini AND vnQT <= DESCQTDE.qtdfim)   AND CODFILIAL = pvCODFILIALRETIRA; --Tarefa #211 \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("SELECT NVL(PRECO.poferta,0), PRECO.dtvalpreco \n");
		sql.append("INTO vnPOFERTA, vnDATE \n");
		sql.append("FROM PRECO WHERE PRECO.CODPROD = pnCODPROD AND PRECO.numregiao = vnNUMREGIAO; \n");
		sql.append(" \n");
		sql.append(" \n");
		// The first match wins: a positive offer still valid by DTVALPRECO, then a
		// POLITICADESCONTO row for customer, product and region, then the customer's PERDESC, then
		// a quantity range. Example with vnPTABELA 10.00 and no offer or policy row: customer
		// PERDESC 5 gives round(10.00 - 0.50, 2) = 9.50. The second SELECT of a source needs
		// exactly one row, so overlapping quantity ranges raise TOO_MANY_ROWS.
		sql.append("if(vnPOFERTA > 0 AND sysdate <= vnDATE ) THEN \n");
		sql.append("vnPVENDAMIN := Round(vnPOFERTA,2); \n");
		// Written as ELSE IF rather than ELSIF, so every alternative opens its own nested IF; the
		// five END IF lines after the last branch close them all, and adding another alternative
		// needs one more END IF.
		sql.append("ELSE IF(vnPERDESCPOLIDESC > 0 ) THEN \n");
		sql.append("SELECT POLITICADESCONTO.perdesc \n");
		sql.append("INTO vnPERDESCPOLIDESC \n");
		sql.append("FROM POLITICADESCONTO WHERE CODPROD = pnCODPROD AND CODCLI = vnCODCLI AND NUMREGIAO = vnNUMREGIAO; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("vnPVENDAMIN := Round((vnPTABELA-(vnPTABELA*vnPERDESCPOLIDESC/100)),2); \n");
		sql.append("ELSE IF(vnPERDESCCLI > 0) THEN \n");
		sql.append("vnPVENDAMIN := Round((vnPTABELA-(vnPTABELA*vnPERDESCCLI/100)),2); \n");
		sql.append("ELSE IF (vnPERDESCQTD >0) THEN \n");
		sql.append("SELECT DESCQTDE.perdesc \n");
		sql.append("INTO vnPERDESCQTD \n");
		sql.append("FROM  DESCQTDE WHERE CODPROD = pnCODPROD AND (vnQT >= DESCQTDE.qtdini AND vnQT <= DESCQTDE.qtdfim)  AND CODFILIAL = pvCODFILIALRETIRA; --Tarefa #211 \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("vnPVENDAMIN := Round((vnPTABELA-(vnPTABELA*vnPERDESCQTD/100)),2); \n");
		sql.append("ELSE IF (vsPERMITEDESCITEM <> 'S') AND (vnPERDESCITEM > NVL(vnPERDESC,0)) THEN \n");
		sql.append("vnPVENDAMIN := Round((vnPTABELA-(vnPTABELA*vnPERDESCITEM/100)),2); \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append("END; \n");
		sql.append(" \n");
		sql.append(" \n");
		// This IF is opened by ELSE IF, so it needs its own END IF besides the one closing the
		// non-3 branch; the two END IF lines further down close them.
		sql.append("ELSE IF(vsUSACODBARRA = '3') THEN \n");
		sql.append("-- TAREFA 5008 \n");
		// Mode 3 prices come from the single EMBALAGEMREGIAO row for product, barcode, region and
		// pickup branch; DECODE picks PVENDA1 to PVENDA6 by price plan and gives 0 for any other
		// plan. Example: plan 2 with PVENDA2 20.00 and PERDESC 10 gives a minimum of 18.00, and a
		// POFERTA of 17.00 then replaces both table price and minimum. Unlike the other mode, the
		// offer here has no validity date test.
		sql.append("SELECT \n");
		sql.append("NVL(DECODE(vnNUMPR, 1, EMBALAGEMREGIAO.PVENDA1, 2, EMBALAGEMREGIAO.PVENDA2, 3, EMBALAGEMREGIAO.PVENDA3, \n");
		sql.append("4, EMBALAGEMREGIAO.PVENDA4, 5, EMBALAGEMREGIAO.PVENDA5, 6, EMBALAGEMREGIAO.PVENDA6, 0),0), \n");
		sql.append("NVL(EMBALAGEMREGIAO.PERDESC,0), \n");
		sql.append("NVL(EMBALAGEMREGIAO.POFERTA,0), \n");
		sql.append("NVL(EMBALAGEMREGIAO.QTUNIT,1) \n");
		sql.append("INTO vnPTABELA, \n");
		sql.append("vnPERDESC, \n");
		sql.append("vnPOFERTA, \n");
		sql.append("vnQTUNIT \n");
		sql.append("FROM EMBALAGEMREGIAO \n");
		sql.append("WHERE CODPROD = pnCODPROD \n");
		sql.append("AND CODBARRA = pnCODBARRA \n");
		sql.append("AND NUMREGIAO = vnNUMREGIAO \n");
		sql.append("AND CODFILIAL = pvCODFILIALRETIRA; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append(" --ELSE IF(vsUSACODBARRA = '2') THEN  -- Tarefa#1623\n");
		sql.append(" --SELECT \n");
		sql.append(" --NVL(DECODE(vnNUMPR, 1, EMBALAGEM.PVENDA1, 2, EMBALAGEM.PVENDA2, 3, EMBALAGEM.PVENDA3, \n");
		sql.append(" --4, EMBALAGEM.PVENDA4, 5, EMBALAGEM.PVENDA5, 6, EMBALAGEM.PVENDA6, 0),0), \n");
		sql.append(" --NVL(EMBALAGEM.PERDESCEMB,0), \n");
		sql.append("-- NVL(EMBALAGEM.POFERTA,0), \n");
		sql.append(" --NVL(EMBALAGEM.QTUNIT,1) \n");
		sql.append(" --INTO vnPTABELA, \n");
		sql.append(" --vnPERDESC, \n");
		sql.append(" --vnPOFERTA, \n");
		sql.append(" --vnQTUNIT \n");
		sql.append(" --FROM EMBALAGEM \n");
		sql.append(" --WHERE CODPROD = pnCODPROD \n");
		sql.append(" --AND CODBARRA = pnCODBARRA \n");
		sql.append("-- AND CODFILIAL = pvCODFILIALRETIRA; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("-- \n");
		sql.append("vnPVENDAMIN := Round((vnPTABELA-(vnPTABELA*vnPERDESC/100)),2); \n");
		sql.append("-- vnPVENDAMIN := (vnPVENDAMIN-0.01); \n");
		sql.append("-- \n");
		sql.append("IF vnPOFERTA > 0 THEN \n");
		sql.append("-- \n");
		sql.append("vnPTABELA := vnPOFERTA; \n");
		sql.append("vnPVENDAMIN := vnPOFERTA; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("--END IF; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		// Applies to both barcode modes after the branch. When PERMITEDESCITEM is not 'S' and
		// PERDESCITEM exceeds vnPERDESC (taken as 0 outside mode 3, which alone reads it), the
		// minimum is recomputed from the table price, replacing any offer or policy value set above.
		sql.append("IF (vsPERMITEDESCITEM <> 'S') AND (vnPERDESCITEM > NVL(vnPERDESC,0)) THEN \n");
		sql.append("vnPVENDAMIN := Round((vnPTABELA-(vnPTABELA*vnPERDESCITEM/100)),2); \n");
		sql.append("END IF; \n");
		sql.append("-- 6. \n");
		sql.append("vsMENSAGEMITEM := '6.'; \n");
		// The plan's financial rate is added after the minimum was fixed: vnPTABELA 10.00 with
		// PERTXFIN 2 becomes 10.20. The minimum stays based on 10.00, while the stored PTABELA,
		// the header VLTABELA and the discount percentage at step 9 use 10.20.
		sql.append("vnPTABELA := (vnPTABELA + \n");
		sql.append("(vnPTABELA * vnPERTXFIN / 100)); \n");
		sql.append(" \n");
		sql.append(" \n");
		// Enforcement runs only without an offer price, for types outside 4, 5, 6, 20, 12, 18 and
		// 10, and for positions other than O and P, which leaves position L. This test reads
		// vnPOFERTA alone, without the validity date used in step 5, so any positive offer on the
		// PRECO row skips it.
		sql.append("IF  vnPOFERTA <= 0 THEN --Tarefa #380 \n");
		sql.append("  IF vsTIPO NOT IN (4,5,6,20,12,18) THEN \n");
		sql.append("    IF vsPOSICAO <> 'O' THEN \n");
		sql.append("\t  IF vsTIPO NOT IN (10) THEN \n");
		sql.append("\t    IF vnPVENDA < vnPVENDAMIN THEN \n");
		sql.append("\t\t  IF vsPOSICAO <> 'P' THEN \n");
		sql.append("\t\t    -- 6.1 \n");
		sql.append("\t\t\tvsMENSAGEMITEM := '6.1'; \n");
		sql.append("\t\t\t-- Tarefa  - Mengano - 26/11/2007 \n");
		// A POLITICADESCONTO row for product, region and customer exempts the line: a
		// below-minimum price is rejected only when this count is 0. Example: vnPVENDA 9.00
		// against a minimum of 9.50 with no such row raises, and the text shows both values
		// rounded to two decimals.
		sql.append("\t\t\tSELECT COUNT(*) \n");
		sql.append("\t\t\tINTO vnCODPRODPOLIDESC \n");
		sql.append("\t\t\tFROM POLITICADESCONTO \n");
		sql.append("\t\t\tWHERE CODPROD = pnCODPROD \n");
		sql.append("\t\t\tAND NUMREGIAO = vnNUMREGIAO \n");
		sql.append("\t\t\tAND CODCLI = vnCODCLI; \n");
		sql.append("\t\t\t  IF NVL(vnCODPRODPOLIDESC,0) = 0 THEN \n");
		sql.append("\t\t\t  -- Fim Tarefa  - Mengano - 26/11/2007 \n");
		sql.append("\t\t\t  vsMENSAGEMITEM := vsMENSAGEMITEM||'Codigo do Produto : '||pnCODPROD||' \n");
		sql.append("\t\t\t  * -> Preco Abaixo do Minimo : ('||Round(vnPVENDA,2)||'*<->*'||round(vnPVENDAMIN,2)||' )' ; \n");
		sql.append("\t\t\t  RAISE ERRO_INSERIRITEM; \n");
		sql.append("\t\t\t  END IF; \n");
		sql.append("\t      END IF; \n");
		sql.append("\t\tEND IF; \n");
		sql.append("\t  END IF; \n");
		sql.append("    END IF; \n");
		sql.append("  END IF; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("-- Calcular Impostos \n");
		sql.append("-- 7. \n");
		sql.append("vsMENSAGEMITEM := '7.'; \n");
		// When TPCALCST is '1', vnPVENDA is reduced by the ST, and by the IPI when TPCALCIPI is
		// '1', that the plan's table price carries, scaled by the ratio of sale price to table
		// price. The table price comes from PRECO by plan, or from EMBALAGEMREGIAO.PTABELA in mode
		// 3, and is passed as the price to a first CALCULAR_IMPOSTOS call.
		sql.append("IF vsTPCALCST = '1' THEN \n");
		sql.append(" if (vsUSACODBARRA <> '3' ) THEN \n");
		sql.append(" SELECT \n");
		sql.append("    NVL(DECODE(vnNUMPR, 1, PRECO.PVENDA1, 2, PRECO.PVENDA2, 3, PRECO.PVENDA3, \n");
		sql.append("      4, PRECO.PVENDA4, 5, PRECO.PVENDA5, 6, PRECO.PVENDA6, 0),0) \n");
		sql.append("   INTO vnPTABELA_AUX   \n");
		sql.append("  FROM PRECO \n");
		sql.append("  WHERE CODPROD = pnCODPROD \n");
		sql.append("AND NUMREGIAO = vnNUMREGIAO; \n");
		sql.append("ELSE IF(vsUSACODBARRA = '3') THEN \n");
		sql.append("SELECT \n");
		sql.append("EMBALAGEMREGIAO.PTABELA \n");
		sql.append("INTO vnPTABELA_AUX \n");
		sql.append("FROM EMBALAGEMREGIAO \n");
		sql.append("WHERE CODPROD = pnCODPROD \n");
		sql.append("AND CODBARRA = pnCODBARRA \n");
		sql.append("AND NUMREGIAO = vnNUMREGIAO \n");
		sql.append("AND CODFILIAL = pvCODFILIALRETIRA; \n");
		sql.append("--ELSE IF (vsUSACODBARRA = '2') THEN  -- Tarefa#1623 \n");
		sql.append("--SELECT \n");
		sql.append("--EMBALAGEM.PTABELA \n");
		sql.append("--INTO vnPTABELA_AUX \n");
		sql.append("--FROM EMBALAGEM \n");
		sql.append("--WHERE CODPROD = pnCODPROD \n");
		sql.append("--AND CODBARRA = pnCODBARRA \n");
		sql.append("--AND CODFILIAL = pvCODFILIALRETIRA; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append("--END IF; \n");
		sql.append("END IF; \n");
		// The copy restores vnPTABELA_AUX after the call if it comes back 0; if it was already 0
		// before the call, the divisions below raise ZERO_DIVIDE, which the steps 3 to 8 handler
		// reports.
		sql.append("vnPTABELA_AUX_53 :=vnPTABELA_AUX; --Tarefa #1197 \n");
		sql.append("\n ");
		// The two CALCULAR_IMPOSTOS calls pass identical positional arguments except the third,
		// the price base; adding or reordering a parameter of that procedure means editing both
		// lists the same way.
		sql.append("CALCULAR_IMPOSTOS( \n");
		sql.append("pnCODPROD, \n");
		sql.append("vnNUMREGIAO, \n");
		sql.append("vnPTABELA_AUX, --PVENDA \n");
		sql.append("vsTPCALCST, \n");
		sql.append("vsISENTOICM, \n");
		sql.append("vsSUFRAMA, \n");
		sql.append("vsTIPOFJ, \n");
		sql.append("vnINDICE, \n");
		sql.append("vsTIPO, \n");
		sql.append("vsESTADOENT, \n");
		sql.append("vsUFFILIAL, \n");
		sql.append("0, \n");
		sql.append("0, \n");
		sql.append("vnQT, \n");
		sql.append("vsTIPOVEND, \n");
		sql.append("vnPERCOMVEND, \n");
		sql.append("vnPERCOMCLI, \n");
		sql.append("pvCODFILIALRETIRA, \n");
		sql.append("0, \n");
		sql.append("vsTPBALCAOTLMK, \n");
		sql.append("vnPTABELA, \n");
		sql.append("vnPVENDA, \n");
		sql.append("-- pnNUMPED, -- 6153 \n");
		sql.append("vnCODCLI, -- 6153 \n");
		sql.append("pnCODBARRA, -- 6312 \n");
		sql.append("vnVLBASEST, \n");
		sql.append("vnST, \n");
		sql.append("vnVLBASEICM, \n");
		sql.append("vnVLICM, \n");
		sql.append("vnPERICM, \n");
		sql.append("vnVLBASEIPI, \n");
		sql.append("vnVLIPI, \n");
		sql.append("vnPERIPI, \n");
		sql.append("vnVLISENTO, \n");
		sql.append("vnVLOUTRAS, \n");
		sql.append("vnCODFISCAL, \n");
		sql.append("vnCODTRIBUT, \n");
		sql.append("vsSITTRIBUT, \n");
		sql.append("vnPERCOM, \n");
		sql.append("vnCUSTOFIN, \n");
		sql.append("vnCUSTOREAL, \n");
		sql.append("vnCUSTOCONT, \n");
		sql.append("vsMENSAGEMITEM); \n");
		sql.append(" \n");
		sql.append("IF vnPTABELA_AUX = 0 THEN   --Tarefa #1197 \n");
		sql.append(" \n");
		sql.append("vnPTABELA_AUX := vnPTABELA_AUX_53; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("IF vsTPCALCIPI = '1' THEN \n");
		sql.append(" \n");
		// IPI comes off first, in the same proportional way as ST below, and only when TPCALCIPI
		// is '1'; a NULL IPI counts as 0.
		sql.append("vnPVENDA := ((vnPVENDA - ((vnPVENDA / vnPTABELA_AUX ) * NVL(vnVLIPI,0)))); \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		// Proportional removal: with table price 11.00 and ST 1.00, a sale at 11.00 becomes 10.00,
		// and a sale at 9.90 becomes 9.90 - (9.90 / 11.00) × 1.00 = 9.00. A NULL ST counts as 0.
		sql.append("vnPVENDA := ((vnPVENDA - ((vnPVENDA / vnPTABELA_AUX ) * NVL(vnST,0)))); \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		// This second call always runs, with the possibly reduced vnPVENDA as the price base. Its
		// outputs, ST, IPI, costs, commission and the rest, are the values written to ITEMPED and
		// CABPED below, and unlike the first call its message must come back 'OK'.
		sql.append("CALCULAR_IMPOSTOS( \n");
		sql.append("pnCODPROD, \n");
		sql.append("vnNUMREGIAO, \n");
		sql.append("vnPVENDA, \n");
		sql.append("vsTPCALCST, \n");
		sql.append("vsISENTOICM, \n");
		sql.append("vsSUFRAMA, \n");
		sql.append("vsTIPOFJ, \n");
		sql.append("vnINDICE, \n");
		sql.append("vsTIPO, \n");
		sql.append("vsESTADOENT, \n");
		sql.append("vsUFFILIAL, \n");
		sql.append("0, \n");
		sql.append("0, \n");
		sql.append("vnQT, \n");
		sql.append("vsTIPOVEND, \n");
		sql.append("vnPERCOMVEND, \n");
		sql.append("vnPERCOMCLI, \n");
		sql.append("pvCODFILIALRETIRA, \n");
		sql.append("0, \n");
		sql.append("vsTPBALCAOTLMK, \n");
		sql.append("vnPTABELA, \n");
		sql.append("vnPVENDA, \n");
		sql.append("-- pnNUMPED, -- 6153 \n");
		sql.append("vnCODCLI, -- 6153 \n");
		sql.append("pnCODBARRA, -- 6312 \n");
		sql.append("vnVLBASEST, \n");
		sql.append("vnST, \n");
		sql.append("vnVLBASEICM, \n");
		sql.append("vnVLICM, \n");
		sql.append("vnPERICM, \n");
		sql.append("vnVLBASEIPI, \n");
		sql.append("vnVLIPI, \n");
		sql.append(" vnPERIPI, \n");
		sql.append("vnVLISENTO, \n");
		sql.append("vnVLOUTRAS, \n");
		sql.append("vnCODFISCAL, \n");
		sql.append("vnCODTRIBUT, \n");
		sql.append("vsSITTRIBUT, \n");
		sql.append("vnPERCOM, \n");
		sql.append("vnCUSTOFIN, \n");
		sql.append("vnCUSTOREAL, \n");
		sql.append("vnCUSTOCONT, \n");
		sql.append("vsMENSAGEMITEM); \n");
		sql.append("IF vsMENSAGEMITEM <> 'OK' THEN \n");
		sql.append("RAISE ERRO_INSERIRITEM; \n");
		sql.append("END IF; \n");
		sql.append("\n ");
		sql.append("--Tarefa #1125 \n");
		// If vnPVENDA is 0 after the tax calculation it is rebuilt from the input price, divided
		// by vnQTUNITPROD when pnUSAFATORMASTER is 'S' as at step 2; an input price of 0 therefore
		// still leaves 0.
		sql.append("IF vnPVENDA = 0 THEN \n");
		sql.append(" \n");
		sql.append("IF (pnUSAFATORMASTER = 'S') THEN --Tarefa #2168 \n");
		sql.append(" \n");
		sql.append("vnPVENDA := pnPVENDA / vnQTUNITPROD; \n");
		sql.append(" \n");
		sql.append("ELSE \n");
		sql.append(" \n");
		sql.append("vnPVENDA := pnPVENDA; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("--LOG ENVIO \n");
		sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
		sql.append("    IF(vnIDLOGENVIO IS NULL OR vnIDLOGENVIO = '') THEN \n");
		sql.append("        vnIDLOGENVIO := 0; \n");
		sql.append("    END IF; \n");
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
		sql.append("        \n");
		sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
		sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'INSERIR ITEMPED CALCULAR IMPOSTOS','I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
		sql.append(" \n");
		sql.append("-- 8. \n");
		sql.append("vsMENSAGEMITEM := '8.'; \n");
		sql.append("-- Calcular o Peso e Volume \n");
		// Weight, volume and the stock conversion factor default to 0 and PESOQUANTIDADE to 'N'.
		// CODBARRA, packaging and unit are read in both plain and master variants so the insert
		// can choose by pnUSAFATORMASTER; in mode 3 packaging and unit are then replaced from
		// EMBALAGEMREGIAO.
		sql.append("SELECT NVL(PESOBRUTO,0), NVL(PESOLIQ,0), NVL(VOLUME,0), NVL(PESOQUANTIDADE,'N') AS PESOQUANTIDADE, \n");
		sql.append("CODPRODPRINC, NVL(FATORCONVBAIXAESTOQUE,0) AS FATORCONVBAIXAESTOQUE, \n");
		sql.append("CODBARRA, EMBALAGEM, EMBALAGEMASTER, UNIDADE, UNIDADEMASTER \n");
		sql.append("INTO vnPESOBRUTO, vnPESOLIQ, vnVOLUME, vsPESOQUANT, \n");
		sql.append("vnCODPRODPRINC, vnFATORCONVBAIXAESTOQUE, \n");
		sql.append("vnCODBARRA, vsEMBALAGEM, vsEMBALAGEMASTER, vsUNIDADE, vsUNIDADEMASTER \n");
		sql.append("FROM PRODUTO \n");
		sql.append("WHERE CODPROD = pnCODPROD; \n");
		sql.append(" \n");
		sql.append("--IF(vsUSACODBARRA = '2') THEN -- Tarefa#1623 \n");
		sql.append(" \n");
		sql.append("--SELECT EMBALAGEM.EMBALAGEM, EMBALAGEM.UNIDADE \n");
		sql.append("--INTO vsEMBALAGEM,vsUNIDADE \n");
		sql.append("--FROM EMBALAGEM \n");
		sql.append("--WHERE CODPROD = pnCODPROD \n");
		sql.append("--AND CODBARRA = pnCODBARRA \n");
		sql.append("--AND CODFILIAL = pvCODFILIALRETIRA; \n");
		sql.append(" \n");
		sql.append(" IF (vsUSACODBARRA = '3') THEN \n");
		sql.append(" \n");
		sql.append("SELECT EMBALAGEMREGIAO.EMBALAGEM, EMBALAGEMREGIAO.UNIDADE \n");
		sql.append("INTO vsEMBALAGEM,vsUNIDADE \n");
		sql.append("FROM EMBALAGEMREGIAO \n");
		sql.append("WHERE CODPROD = pnCODPROD \n");
		sql.append("AND CODBARRA = pnCODBARRA \n");
		sql.append("AND NUMREGIAO = vnNUMREGIAO \n");
		sql.append("AND CODFILIAL = pvCODFILIALRETIRA; \n");
		sql.append(" \n");
		sql.append("--END IF; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("EXCEPTION \n");
		sql.append("WHEN OTHERS THEN \n");
		// The text ends with pvMENSAGEM, normally still '1.' here. Unless a called procedure
		// committed, the outer handler's ROLLBACK discards this RETORNO update and this log row;
		// RAISE keeps the original exception, so the outer handler's SQLCODE and SQLERRM describe
		// the same error.
		sql.append("vsMENSAGEMITEM := vsMENSAGEMITEM||SQLCODE||'-'||SQLERRM||'->'||'. \n");
		sql.append("Erro na Selecao dos Dados para Inclusao do Pedido, Pedido N.: '||pnNUMPED|| \n");
		sql.append("' - Produto : '||pnCODPROD||pvMENSAGEM; \n");
		sql.append("--  INSERT INTO RETORNOITEM(NUMPED, RCA, MENSAGEM, ID, NUMPEDANDROID) VALUES(pnNUMPED, pnRCA, vsMENSAGEMITEM, \n");
		sql.append("-- pnCODPROD, pnNUMPEDANDROID); \n");
		sql.append("UPDATE RETORNO SET RETORNO.ITENSMSG = (vsMENSAGEMITEMAUX||' \n");
		sql.append("'||vsMENSAGEMITEM) WHERE RETORNO.NUMPED = pnNUMPED; \n");
		sql.append(" \n");
		sql.append("--LOG ENVIO \n");
		sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
		sql.append("    IF(vnIDLOGENVIO IS NULL OR vnIDLOGENVIO = '') THEN \n");
		sql.append("        vnIDLOGENVIO := 0; \n");
		sql.append("    END IF; \n");
		sql.append("       vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
		sql.append("        \n");
		sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
		sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'ERRO INSERIR ITEMPED - '||vsMENSAGEMITEM,'I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
		sql.append(" \n");
		sql.append("RAISE; \n");
		sql.append("END; \n");
		sql.append("-- 9. \n");
		sql.append("vsMENSAGEMITEM := '9'; \n");
		sql.append("BEGIN \n");
		sql.append("-- \n");
		sql.append("SELECT NVL((MAX(NVL(ITEMPED.SEQ,0))+1),1) AS PROXSEQ, MAX(TPENTREGAITEM) AS TPENTREGAITEM \n");
		sql.append("INTO vnPROXSEQ, vsTPENTREGAITEM \n");
		sql.append("FROM ITEMPED \n");
		sql.append("WHERE NUMPED = pnNUMPED; \n");
		// The discount is measured against the rate-adjusted table price, using the sale price
		// rounded to NUMCASASDECVENDA: table 10.20 and price 9.50 give (0.70 / 10.20) × 100 =
		// 6.8627, stored as 6.86. A zero table price gives 0 instead of dividing by zero.
		sql.append("IF vnPTABELA <> 0 THEN \n");
		sql.append("--if(pnUSAFATORMASTER = 'N') THEN \n");
		sql.append("vnPERDESC := Round((((vnPTABELA-(ROUND(vnPVENDA, vnNUMCASASDECVENDA)))/vnPTABELA)*100),2); \n");
		sql.append("--ELSE \n");
		sql.append("--   vnPERDESC := Round((((vnPTABELA-vnPVENDA)/vnPTABELA)*100),2); \n");
		sql.append("--END IF; \n");
		sql.append("ELSE \n");
		sql.append("vnPERDESC := 0; \n");
		sql.append("END IF; \n");
		// Clamped to the range -999.99 to 999.99: a table price of 0.01 with a sale at 20.00 would
		// give -199900, which is stored as -999.99.
		sql.append("IF vnPERDESC < -999.99 THEN \n");
		sql.append("vnPERDESC := -999.99; \n");
		sql.append("END IF; \n");
		sql.append("IF vnPERDESC > 999.99 THEN \n");
		sql.append("vnPERDESC := 999.99; \n");
		sql.append("END IF; \n");
		sql.append("-- 10. \n");
		sql.append("vsMENSAGEMITEM := '10'; \n");
		// Both sums start from 0 for every call, so they only ever hold this single line's ST and
		// IPI.
		sql.append("vnTOTST := vnTOTST + vnST; \n");
		sql.append("vnTOTIPI := vnTOTIPI + vnVLIPI; \n");
		sql.append("-- \n");
		// The UPDATE path is taken only for ordinary lines that are not resends. A NULL pvOBS
		// makes these comparisons unknown, so it skips here and reaches the insert through its
		// explicit IS NULL test below. The UPDATE keeps QTPEDIDA and QTORIG and rewrites prices,
		// discount, costs, taxes and TPENTREGAITEM on the first matching line only (ROWNUM = 1).
		sql.append("IF ( ((pvOBS <> 'BRINDE') AND (pvOBS <> 'AVARIA PALM') AND (pvOBS <> 'LOTE AUT') AND (pvOBS <> 'TROCA PROD')) AND (vsEXISTEITEMNOPEDIDO <> 'S')) THEN \n");
		sql.append("-- Alterar Item \n");
		sql.append("--1037 \n");
		// vnPVENDA itself is rounded, not just the stored value, so the header total at step 12
		// and ATUALIZAFLEXRCA also see the rounded price.
		sql.append("vnPVENDA :=ROUND(vnPVENDA, vnNUMCASASDECVENDA); \n");
		sql.append("UPDATE ITEMPED SET \n");
		sql.append("QTPEDIDA = NVL(QTPEDIDA,0), \n");
		sql.append("QTORIG = NVL(QTORIG,0), \n");
		// In mode 3 prices are stored per unit: a 30.00 package of 6 units is written as 5.00.
		// PVENDAEMB is the plain price when TPCALCST is '1', otherwise price plus ST plus IPI:
		// 10.00 with ST 1.00 and IPI 0.50 gives 11.50.
		sql.append("PTABELA = DECODE(vsUSACODBARRA,'3', (vnPTABELA / vnQTUNIT), vnPTABELA), \n");
		sql.append("PVENDA = (DECODE(vsUSACODBARRA,'3', (vnPVENDA / vnQTUNIT), vnPVENDA)),--5 \n");
		sql.append("PVENDAORIG = vnPVENDA, \n");
		sql.append("PERDESC = vnPERDESC, \n");
		sql.append("VLCUSTOFIN = ROUND(vnCUSTOFIN,vnNUMCASASDESCCUSTO), \n");
		sql.append("VLCUSTOREAL = ROUND(vnCUSTOREAL,vnNUMCASASDESCCUSTO), \n");
		sql.append("PERCOM = vnPERCOM, \n");
		sql.append("ST = vnST, \n");
		sql.append("VLIPI = vnVLIPI, \n");
		sql.append("TPENTREGAITEM = vsTPENTREGAITEM, \n");
		sql.append("PVENDAEMB = (DECODE(vsTPCALCST,'1',vnPVENDA,(vnPVENDA+NVL(vnST,0)+NVL(vnVLIPI,0)))) \n");
		sql.append("WHERE NUMPED = pnNUMPED \n");
		sql.append("AND CODPROD = pnCODPROD \n");
		sql.append("AND CODFILIALRETIRA = pvCODFILIALRETIRA \n");
		sql.append("AND CODBARRA = DECODE(pnCODBARRA,0,pnCODBARRA,pnCODBARRA) \n");
		sql.append("AND ROWNUM = 1; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append("-- 11. \n");
		sql.append("vsMENSAGEMITEM := '11'; \n");
		// SQL%ROWCOUNT reports the last SQL statement run. When the UPDATE ran and matched no line
		// it is 0 and the line is inserted; when the UPDATE was skipped it still holds the 1 left
		// by the SEQ SELECT INTO, so only the pvOBS tests can choose the insert.
		// vsEXISTEITEMNOPEDIDO 'S' keeps a resend out of the insert either way.
		sql.append("IF ( (SQL%ROWCOUNT = 0) OR (pvOBS = 'BRINDE') OR (pvOBS = 'AVARIA PALM') OR (pvOBS = 'LOTE AUT') OR (pvOBS = 'TROCA PROD') OR (pvOBS IS NULL) ) THEN \n");
		sql.append("IF(vsEXISTEITEMNOPEDIDO <> 'S') THEN \n");
		sql.append("vnPVENDA :=ROUND(vnPVENDA, vnNUMCASASDECVENDA); \n");
		// Mode 3 stores units: 2 packages with vnQTUNIT 6 give QTPEDIDA 12 while QTORIG keeps 2,
		// and prices are divided by vnQTUNIT. A barcode of 0 is replaced by the product's own
		// CODBARRA, and the packaging, unit and QTUNITCX columns take the master variants when
		// pnUSAFATORMASTER is 'S'.
		sql.append("INSERT INTO ITEMPED \n");
		sql.append("( \n");
		sql.append("NUMPED, --1 \n");
		sql.append("CODPROD, --2 \n");
		sql.append("QTPEDIDA, --3 \n");
		sql.append("PTABELA,--4 \n");
		sql.append("PVENDA,--5 \n");
		sql.append("PVENDAORIG,--6 \n");
		sql.append("PERDESC, --7 \n");
		sql.append("VLCUSTOFIN, --8 \n");
		sql.append("VLCUSTOREAL, --9 \n");
		sql.append("VLCUSTOCONT, --10 \n");
		sql.append("PERCOM, --11 \n");
		sql.append("ST, --12 \n");
		sql.append("VLIPI, --13 \n");
		sql.append("STORIG, --14 \n");
		sql.append("VLIPIORIG,--15 \n");
		sql.append("SEQ, --16 \n");
		sql.append("CODFILIALRETIRA, --17 \n");
		sql.append("OBS, --18 \n");
		sql.append("QTPEDIDAPCA, --19 \n");
		sql.append("QTORIG, --20 \n");
		sql.append("TPENTREGAITEM,--21 \n");
		sql.append("CODBARRA, --22 \n");
		sql.append("EMBALAGEMORIG,--23 \n");
		sql.append("UNORIG, --24 \n");
		sql.append("PVENDAEMB, --25 \n");
		sql.append("QTUNITCX, --26 \n");
		sql.append("USAFATORMASTER )--27 \n");
		sql.append("VALUES                                    -- \n");
		sql.append("( pnNUMPED, --1 --numped \n");
		sql.append("pnCODPROD, --2 --codprod \n");
		sql.append("-- Qt.Pedida \n");
		sql.append("DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT), --3 \n");
		sql.append("-- Ptabela \n");
		sql.append("DECODE(vsUSACODBARRA,'3', (vnPTABELA / vnQTUNIT), vnPTABELA),--4 \n");
		sql.append("-- pvenda \n");
		sql.append("(DECODE(vsUSACODBARRA,'3', (vnPVENDA / vnQTUNIT), vnPVENDA)),--5 \n");
		sql.append("-- pvendaorig \n");
		sql.append("vnPVENDA,--6 \n");
		sql.append("vnPERDESC, --7 \n");
		sql.append("ROUND(vnCUSTOFIN,vnNUMCASASDESCCUSTO), --8 \n");
		sql.append("ROUND(vnCUSTOREAL,vnNUMCASASDESCCUSTO),--9 \n");
		sql.append("vnCUSTOCONT,--10 \n");
		sql.append("vnPERCOM,--11 \n");
		// ST and STORIG receive the same unrounded value, while VLIPI and VLIPIORIG are both
		// rounded to the cost decimals; PVENDAORIG keeps the package price before the mode-3
		// division.
		sql.append("vnST, --12 \n");
		sql.append("ROUND(vnVLIPI,vnNUMCASASDESCCUSTO), --13 \n");
		sql.append("vnST, --14 \n");
		sql.append("ROUND(vnVLIPI,vnNUMCASASDESCCUSTO),--15 \n");
		sql.append("vnPROXSEQ, --16 \n");
		sql.append("pvCODFILIALRETIRA,--17 \n");
		sql.append("pvOBS, --18 \n");
		// QTPEDIDAPCA is 1 only when pvOBS is 'BRINDE' and 0 for every other value, NULL included.
		sql.append("DECODE(NVL(pvOBS,''),'BRINDE',1,0),--19 \n");
		sql.append("vnQT, --20 \n");
		sql.append("vsTPENTREGAITEM, --21 \n");
		sql.append("DECODE(pnCODBARRA,0,vnCODBARRA,pnCODBARRA), --22 \n");
		sql.append("DECODE(pnUSAFATORMASTER,'S',vsEMBALAGEMASTER,vsEMBALAGEM), --23 \n");
		sql.append("DECODE(pnUSAFATORMASTER,'S',vsUNIDADEMASTER,vsUNIDADE),--24 \n");
		sql.append("(DECODE(vsTPCALCST,'1',vnPVENDA,(vnPVENDA+NVL(vnST,0)+NVL(vnVLIPI,0)))), --25 \n");
		sql.append("DECODE(pnUSAFATORMASTER,'S',vnQTUNITPROD,vnQTUNIT), --26 \n");
		sql.append("pnUSAFATORMASTER ); --27  -- TAREFA 6490 \n");
		sql.append(" \n");
		sql.append("--LOG ENVIO \n");
		sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
		sql.append("    IF(vnIDLOGENVIO IS NULL OR vnIDLOGENVIO = '') THEN \n");
		sql.append("        vnIDLOGENVIO := 0; \n");
		sql.append("    END IF; \n");
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
		sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
		sql.append("VALUES(vnIDLOGENVIO, pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA, 'INSERIR ITEMPED - INSERIU ITEMPED','I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
		sql.append(" \n");
		// Only newly inserted lines reach ATUALIZAFLEXRCA, and only when USADEBCREDRCA is 'S' or
		// 'P'. It receives the final rounded unit price, the converted quantity and the
		// rate-adjusted table price; its message goes into vsMENSAGEMITEM, which step 12 resets to
		// its label.
		sql.append("IF (vnUSADEBCREDRCA IS NOT NULL AND (vnUSADEBCREDRCA = 'S' OR vnUSADEBCREDRCA = 'P')) THEN --Tarefa#1291 \n");
		sql.append(" \n");
		sql.append("ATUALIZAFLEXRCA \n");
		sql.append("(pnRCA, \n");
		sql.append("vnPVENDA, \n");
		sql.append("vnQT, \n");
		sql.append("vnPTABELA, \n");
		sql.append("pnNUMPED, \n");
		sql.append("'', \n");
		sql.append("'V', \n");
		sql.append(" vsMENSAGEMITEM); \n");
		sql.append(" \n");
		sql.append(" --LOG ENVIO \n");
		sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
		sql.append("    IF(vnIDLOGENVIO IS NULL OR vnIDLOGENVIO = '') THEN \n");
		sql.append("        vnIDLOGENVIO := 0; \n");
		sql.append("    END IF; \n");
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
		sql.append("        \n");
		sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
		sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'INSERIR ITEMPED - ATUALIZOU SALDOFLEX','I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
		sql.append(" \n");
		sql.append(" END IF; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		// No line was inserted because the UPDATE above rewrote an existing one (or the item is a
		// resend): vsVERIFICA = 'S' keeps its quantity out of the header totals and the stock.
		sql.append("ELSE \n");
		sql.append("vsVERIFICA := 'S'; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("-- TAREFA 1302 - REPROCESSAR ITENS ST-PI \n");
		// Runs on every call, whether the line was inserted, updated or is a resend: when any line
		// of the order has a product whose PRECO tax code in this region has a nonzero
		// VLBASEINDFPI, REPROCITEMPEDSTPI is called for the order and region, and vnPVENDA is
		// reloaded from the first stored line of this product, branch and barcode. Step 12 then
		// totals with that reloaded price; no matching line raises NO_DATA_FOUND into the step-9
		// handler.
		sql.append(" SELECT \n");
		sql.append("COUNT(*) \n");
		sql.append("INTO vnENTRAREGRASTPI \n");
		sql.append("FROM TRIBUTACAO, ITEMPED, PRECO \n");
		sql.append("WHERE ITEMPED.CODPROD=PRECO.CODPROD \n");
		sql.append("AND PRECO.codtribut=TRIBUTACAO.codtribut \n");
		sql.append("AND PRECO.numregiao=vnNUMREGIAO \n");
		sql.append("AND ITEMPED.NUMPED = pnNUMPED \n");
		sql.append("AND NVL(TRIBUTACAO.VLBASEINDFPI,0) <> 0; \n");
		sql.append(" \n");
		sql.append("IF vnENTRAREGRASTPI <> 0 THEN \n");
		sql.append(" \n");
		sql.append("      REPROCITEMPEDSTPI( pnNUMPED,vnNUMREGIAO, pvMENSAGEM ); \n");
		sql.append(" \n");
		sql.append("SELECT ITEMPED.PVENDA INTO vnPVENDA FROM ITEMPED WHERE NUMPED = pnNUMPED \n");
		sql.append("AND CODPROD = pnCODPROD \n");
		sql.append("AND CODFILIALRETIRA = pvCODFILIALRETIRA \n");
		sql.append("AND CODBARRA = DECODE(pnCODBARRA,0,pnCODBARRA,pnCODBARRA) \n");
		sql.append("AND ROWNUM = 1; \n");
		sql.append(" \n");
		sql.append("--LOG ENVIO \n");
		sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
		sql.append("    IF(vnIDLOGENVIO IS NULL OR vnIDLOGENVIO = '') THEN \n");
		sql.append("        vnIDLOGENVIO := 0; \n");
		sql.append("    END IF; \n");
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
		sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
		sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'INSERIR ITEMPED - REPROCITEMPEDSTPI','I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append("-- TAREFA 1302 - REPROCESSAR ITENS ST-PI \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("-- 12. \n");
		sql.append("vsMENSAGEMITEM := '12'; \n");
		sql.append("IF(vsEXISTEITEMNOPEDIDO <> 'S' AND vsVERIFICA <> 'S') THEN \n");
		sql.append("-- Atualizar Cabecalho \n");
		sql.append("UPDATE CABPED SET \n");
		// Every SET expression reads the row as it was before the update, so VLTOTALORIG becomes
		// old VLTOTAL plus the same amount, equal to the new VLTOTAL. Money totals use vnQT times
		// vnPVENDA, while quantity, weight, volume and costs use units (vnQT × vnQTUNIT in mode
		// 3): 2 packages of 6 at 30.00 add 60.00 to VLTOTAL and 12 to QTVOL.
		sql.append("VLTOTAL = NVL(VLTOTAL,0) +ROUND((NVL(vnQT,0)*NVL(vnPVENDA,0)),2), \n");
		sql.append("VLTOTALORIG = NVL(VLTOTAL,0) +ROUND((NVL(vnQT,0)*NVL(vnPVENDA,0)),2), \n");
		sql.append("VLTABELA = NVL(VLTABELA,0) + (NVL(vnQT,0)*NVL(vnPTABELA,0)), \n");
		sql.append("VLCUSTOREAL = NVL(VLCUSTOREAL,0) + (DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT) *NVL(vnCUSTOREAL,0)), \n");
		sql.append("VLCUSTOFIN = NVL(VLCUSTOFIN,0) + (DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT)*NVL(vnCUSTOFIN,0)), \n");
		sql.append("TOTPESO = NVL(TOTPESO,0) + (DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT) *NVL(vnPESOBRUTO,0)), \n");
		sql.append("TOTPESOLIQ = NVL(TOTPESOLIQ,0) + (DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT) *NVL(vnPESOLIQ,0)), \n");
		sql.append("QTVOL = NVL(QTVOL,0) + DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT), \n");
		sql.append("TOTVOLUME = NVL(TOTVOLUME,0) + (DECODE(vsUSACODBARRA,'3', (vnQT * vnQTUNIT), vnQT)*NVL(vnVOLUME,0)), \n");
		sql.append("NUMITENS = NVL(NUMITENS,0) + 1 \n");
		sql.append("WHERE NUMPED = pnNUMPED; \n");
		sql.append("-- Caso Manifesto \n");
		// For type 11 every other total still accumulates, but VLTOTAL is reset to 0 after each
		// line while VLTOTALORIG keeps the running sum.
		sql.append("IF vsTIPO = 11 THEN \n");
		sql.append("UPDATE CABPED SET VLTOTAL = 0 \n");
		sql.append("WHERE NUMPED = pnNUMPED; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("--LOG ENVIO \n");
		sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
		sql.append("    IF(vnIDLOGENVIO IS NULL OR vnIDLOGENVIO = '') THEN \n");
		sql.append("        vnIDLOGENVIO := 0; \n");
		sql.append("    END IF; \n");
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
		sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
		sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'INSERIR ITEMPED - UPDATE VALORES CABPED','I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
		sql.append(" \n");
		sql.append("-- 13. \n");
		sql.append("vsMENSAGEMITEM := '13'; \n");
		sql.append("-- Reserver Mercadoria \n");
		sql.append("-- IF vsPESOQUANT = 'S' THEN \n");
		// A nonzero stock conversion factor replaces vnPESOLIQ only after step 12 has used the
		// real net weight for TOTPESOLIQ, so the factor affects just the ESTOQUE movement below.
		sql.append("IF vnFATORCONVBAIXAESTOQUE <> 0 THEN \n");
		sql.append("vnPESOLIQ := vnFATORCONVBAIXAESTOQUE; \n");
		sql.append("END IF; \n");
		sql.append("-- END IF; \n");
		// Stock moves only for newly inserted lines with a positive quantity, types other than 6,
		// 20, 12 and 41, and positions other than O: an L order adds to QTRESERV, any other to
		// QTPENDENTE. Products with PESOQUANTIDADE other than 'N' move vnPESOLIQ × vnQT, a nonzero
		// CODPRODPRINC moves that product's stock instead, and the quantity is vnQT without the
		// mode-3 unit multiplier.
		sql.append("IF vsTIPO NOT IN (6,20,12,41) AND vnQT > 0 THEN \n");
		sql.append("IF vsPOSICAO <> 'O' THEN \n");
		sql.append("-- \n");
		sql.append("IF vsPOSICAO = 'L' THEN \n");
		sql.append("UPDATE ESTOQUE SET QTRESERV = DECODE(vsPESOQUANT, 'N', GREATEST((NVL(QTRESERV,0) + \n");
		sql.append("vnQT),0), \n");
		sql.append("GREATEST((NVL(QTRESERV,0) + \n");
		sql.append("(vnPESOLIQ*vnQT)),0)) \n");
		sql.append("WHERE CODPROD = DECODE(vnCODPRODPRINC,0,pnCODPROD,vnCODPRODPRINC) \n");
		sql.append("AND CODFILIAL = pvCODFILIALRETIRA; \n");
		sql.append("ELSE \n");
		// AVARIA PALM subtracts instead of adding, and GREATEST floors the result at 0: QTPENDENTE
		// 3 with an AVARIA PALM quantity of 5 gives 0, not -2.
		sql.append("UPDATE ESTOQUE SET QTPENDENTE = DECODE(vsPESOQUANT, 'N', GREATEST((NVL(QTPENDENTE,0) + \n");
		sql.append("        DECODE(pvOBS, 'AVARIA PALM',-vnQT,vnQT)),0), \n");
		sql.append("GREATEST((NVL(QTPENDENTE,0) + \n");
		sql.append("(vnPESOLIQ*DECODE(pvOBS, 'AVARIA PALM',-vnQT,vnQT))),0)) \n");
		sql.append("                        WHERE CODPROD = DECODE(vnCODPRODPRINC,0,pnCODPROD,vnCODPRODPRINC) \n");
		sql.append("AND CODFILIAL = pvCODFILIALRETIRA; \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append("end if; \n");
		sql.append("EXCEPTION \n");
		sql.append("WHEN OTHERS THEN \n");
		// Like the steps 3 to 8 handler, this one logs and re-raises. The first COMMIT comes only
		// after this block, so unless a called procedure committed, the outer ROLLBACK also undoes
		// this call's ITEMPED, CABPED and ESTOQUE changes.
		sql.append("vsMENSAGEMITEM := vsMENSAGEMITEM||'.Erro ao Atualizar os valores do Pedido N.:'||pnNUMPED; \n");
		sql.append(" \n");
		sql.append("--LOG ENVIO \n");
		sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
		sql.append("    IF(vnIDLOGENVIO IS NULL OR vnIDLOGENVIO = '') THEN \n");
		sql.append("        vnIDLOGENVIO := 0; \n");
		sql.append("    END IF; \n");
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
		sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA, DTCAD) \n");
		sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'ERRO INSERIR ITEMPED - '||vsMENSAGEMITEM,'I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
		sql.append(" \n");
		sql.append("RAISE; \n");
		sql.append("END; \n");
		// First COMMIT of the procedure's own code: the line, totals and stock become permanent
		// here, so an error in the OK message or the ICMS discount below still reaches the outer
		// handler, but its ROLLBACK can no longer undo them.
		sql.append("COMMIT WORK; \n");
		sql.append("IF(vsEXISTEITEMNOPEDIDO <> 'S') THEN \n");
		sql.append("--733 \n");
		// A new line appends an entry such as '123 - OK - 1' (product, pickup branch) after a '#'
		// separator; a resend appends nothing, so the item count in RETORNO matches the lines
		// actually added.
		sql.append("vsMENSAGEMITEM := pnCODPROD ||' - OK'||' - '||pvCODFILIALRETIRA; \n");
		sql.append("--INSERT INTO RETORNOITEM(NUMPED, RCA, MENSAGEM, ID, NUMPEDANDROID) VALUES(pnNUMPED, pnRCA, vsMENSAGEMITEM, \n");
		sql.append("--pnCODPROD, pnNUMPEDANDROID); \n");
		sql.append("UPDATE RETORNO SET RETORNO.ITENSMSG = (vsMENSAGEMITEMAUX||'#'||vsMENSAGEMITEM) WHERE RETORNO.NUMPED = pnNUMPED; \n");
		sql.append("COMMIT WORK; \n");
		sql.append("end if; \n");
		sql.append("-- Desconto ICMS #1727 \n");
		sql.append("BEGIN \n");
		// Applies only when APLICARDESCICMSPRODUTO was 'S' and the line is new. The SELECT needs
		// exactly one PRECO and TRIBUTACAO row with a nonzero ALIQICMSPROD for product and region,
		// and this block has no handler, so none or several rows go to the outer handler after the
		// commit above.
		sql.append("IF vsICMSPRODUTO = 'S' AND vsEXISTEITEMNOPEDIDO <> 'S' THEN \n");
		sql.append("SELECT NVL(TRIBUTACAO.ALIQICMSPROD,0) AS PERICM \n");
		sql.append("INTO vnPERICMS \n");
		sql.append("FROM PRECO, TRIBUTACAO \n");
		sql.append("WHERE PRECO.CODTRIBUT = TRIBUTACAO.CODTRIBUT \n");
		sql.append("AND PRECO.CODPROD = pnCODPROD \n");
		sql.append("AND NVL(TRIBUTACAO.ALIQICMSPROD,0) <> 0 \n");
		sql.append("AND PRECO.NUMREGIAO = vnNUMREGIAO ; \n");
		sql.append("if vnPERICMS <> 0 THEN \n");
		// The discount uses the input price and quantity: pnPVENDA 10.00, pnQT 3 and rate 12 give
		// 3.60, so the unit price becomes round(10.00 - 3.60 / 3, 6) = 8.80 and VLDESCONTO and
		// VLDESCONTOICMS get 1.20. With pnQT 0 the DECODE turns the divisor into NULL, which
		// avoids ZERO_DIVIDE.
		sql.append("vnVLDESCICMITEM := round((((pnPVENDA*pnQT)*vnPERICMS)/100),2); \n");
		sql.append("vnVLDESCICMSTOT := round(vnVLDESCICMSTOT + vnVLDESCICMITEM, 2); \n");
		sql.append("vnPVENDA := round(pnPVENDA - NVL( vnVLDESCICMITEM / DECODE(pnQT,0,NULL,pnQT), 0 ),6); \n");
		sql.append("UPDATE ITEMPED SET ITEMPED.pvenda=  vnPVENDA, \n");
		sql.append("ITEMPED.VLDESCONTO = ( vnVLDESCICMITEM / DECODE(pnQT,0,NULL,pnQT) ), \n");
		sql.append("ITEMPED.VLDESCONTOICMS = ( vnVLDESCICMITEM / DECODE(pnQT,0,NULL,pnQT) ), --tarefa #2177 \n");
		sql.append("ITEMPED.PERICM = vnPERICMS \n");
		// The update matches every ITEMPED line of this product in the order, not only the line
		// this call wrote.
		sql.append("WHERE ITEMPED.NUMPED = pnNUMPED AND ITEMPED.CODPROD = pnCODPROD; \n");
		sql.append("BEGIN \n");
		// The header loses the line's discount from VLTOTAL and gains it in VLDESCONTO: VLTOTAL
		// 120.00 with a 3.60 discount becomes 116.40, committed at once.
		sql.append("UPDATE CABPED SET VLTOTAL = NVL(VLTOTAL,0) - vnVLDESCICMITEM, \n");
		sql.append("VLDESCONTO = (NVL(VLDESCONTO,0) + vnVLDESCICMITEM) \n");
		sql.append("WHERE NUMPED = pnNUMPED; \n");
		sql.append("COMMIT WORK; \n");
		sql.append("END; \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append("END; \n");
		sql.append("COMMIT WORK; \n");
		sql.append("EXCEPTION \n");
		sql.append("WHEN OTHERS THEN \n");
		// The outer handler rolls back uncommitted work, marks pvMENSAGEM 'ERRO', stores the
		// accumulated text in RETORNO with a '#' separator, writes a log row and commits them. It
		// does not re-raise, so the caller sees a normal return and must test pvMENSAGEM or
		// RETORNO to detect the failure.
		sql.append("ROLLBACK ; \n");
		sql.append("vsMENSAGEMITEM := vsMENSAGEMITEM||SQLCODE||'-'||SQLERRM; \n");
		sql.append("pvMENSAGEM := 'ERRO'; \n");
		sql.append("-- INSERT INTO RETORNOITEM(NUMPED, RCA, MENSAGEM, ID, NUMPEDANDROID) VALUES(pnNUMPED, pnRCA, vsMENSAGEMITEM, \n");
		sql.append("-- pnCODPROD, pnNUMPEDANDROID); \n");
		sql.append("UPDATE RETORNO SET RETORNO.ITENSMSG = (vsMENSAGEMITEMAUX||'#'||vsMENSAGEMITEM) WHERE RETORNO.NUMPED = pnNUMPED; \n");
		sql.append(" \n");
		sql.append("--LOG ENVIO \n");
		sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
		sql.append("    IF(vnIDLOGENVIO IS NULL OR vnIDLOGENVIO = '') THEN \n");
		sql.append("        vnIDLOGENVIO := 0; \n");
		sql.append("    END IF; \n");
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
		sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, CODPROD, CODBARRA,DTCAD) \n");
		sql.append("VALUES(vnIDLOGENVIO,pnNUMPED, pnNUMPEDANDROID, vnDTEMISSAO ,pvCODFILIALRETIRA ,pnRCA,'ERRO INSERIR ITEMPED','I', pnCODPROD, pnCODBARRA, SYSDATE); \n");
		sql.append(" \n");
		sql.append("COMMIT WORK; \n");
		sql.append("END; -- Procedure \n");
		return sql;
	}

	/**
	 * Builds the SQL text of the LIBERARBLOQUEARPEDIDOFV procedure, which releases or
	 * blocks a sales order after checking credit limits, stock and prices.
	 */
	public StringBuffer liberarBloquearPedidoFV() {

		StringBuffer sql = new StringBuffer();

		// pnNUMSERIE is the series for the invoice of a type 12 or 41 order; pnNUMSERIE44 is used
		// only for the copy invoiced on the type 41 path when INFORMANOTA is 'S'. pvMENSAGEM
		// carries step labels while the procedure runs and ends as the final message, which is
		// also written to RETORNO and LOGS.
		sql.append("CREATE OR REPLACE PROCEDURE LIBERARBLOQUEARPEDIDOFV \n");
		sql.append("( pnNUMPED     IN NUMBER, \n");
		sql.append("pnNUMSERIE   IN VARCHAR2,--Tarefa #1650 \n");
		sql.append("pnNUMSERIE44 IN VARCHAR2, --Tarefa #1640 \n");
		sql.append(" --     vnCODFUNC    IN NUMBER, \n");
		sql.append("pvMENSAGEM   OUT VARCHAR2) \n");
		sql.append("IS \n");

		sql.append("-- ========================================================================== -- \n");
		sql.append("-- Anasile feita por.: Fulano de Tal \n");
		sql.append("-- Criada por........: Fulano de Tal                 Data de Criação: 12/06/2002 \n");
		sql.append("-- Versão Atual .....: 08.17a \n");
		sql.append("-- \n");
		sql.append("-- ------------------------ \n");
		sql.append("-- HISTORICO DE ALTERACOES \n");
		sql.append("-- ------------------------ \n");
		sql.append("-- \n");
		sql.append("-- DATA        TAREFA   DESENV    CLIENTE                \t\t COMENTARIO \n");
		sql.append("-- ----------  ------  ---------- --------------------   \t\t------------------------------------------------- \n");
		sql.append("-- 26/10/2016  1402     Renata    Cliente Alfa           \t\tAO ENVIAR VENDAS COM PEDIDOS MAIOR QUE O LIMITE DE CRéDITO GRAVAR INFORMAçãO \n");
		sql.append("-- 20/12/2016  1650     Renata    Cliente Beta           \t\tMANIFESTO - TIPO 12 \n");
		sql.append("-- 31/03/2017  1990     Renata    Cliente Gama           \t\tCORTE AUTOMáTICO NO SISTEMA \n");
		sql.append("-- 30/05/2017  1640     Renata    Cliente Delta         \t\tCRIAR PROCESSO DANFE SIMPLIFICADO PARA VENDAS EXTERNAS \n");
		sql.append("-- 19/06/2017  2294     Renata    Cliente Epsilon               PEDIDOS INCOMPLETOS \n");
		sql.append("-- 14/07/2017  2367     Renata    Cliente Zeta                  AJUSTES DANFE SIMPLIFICADO \n");
		sql.append("-- 10/08/2017  2482     Renata    Cliente Zeta                  NOTAS TIPO 12 NAO PODE IR OS ITENS NEGATIVO \n");
		sql.append(" \n");
		sql.append("-- ========================================================================== -- \n");
		sql.append("-- MODIFICATION HISTORY \n");
		sql.append("-- Person       Date    Comments \n");
		sql.append("\t\t-- ---------        ------  ------------------------------------------- \n");
		sql.append(" \n");
		// As in the item procedure, no declaration gives an initial value, so every variable
		// starts NULL; vnOBS3, for example, stays NULL unless a credit shortage sets it, and
		// vnQTITENS stays NULL when the order has no lines, which later skips the release.
		sql.append("vsPOSICAO    CABPED.POSICAO%TYPE; \n");
		sql.append(" \n");
		sql.append("-- HUGO \n");
		sql.append("vsCODCOB     CABPED.CODCOB%TYPE; \n");
		sql.append(" vnPRAZOMD    CABPED.PRAZOMD%TYPE; \n");
		sql.append(" \n");
		sql.append("-- FIM \n");
		sql.append(" \n");
		sql.append("--IVAN - INICIO \n");
		sql.append("vnPESOLIQ       NUMBER; \n");
		sql.append("vsPESOQUANT     VARCHAR(1); \n");
		sql.append("vnCODPRODPRINC  NUMBER; \n");
		sql.append(" \n");
		sql.append("--IVAN - FIM \n");
		sql.append(" \n");
		sql.append("vnQTESTGER   NUMBER; \n");
		sql.append("vnQTEST      NUMBER; \n");
		sql.append("vnQTRESERV   NUMBER; \n");
		sql.append("vnQTBLOQUEADA NUMBER; \n");
		sql.append("vnQTPEDIDA    NUMBER; \n");
		sql.append(" vnQTPENDENTE  NUMBER; \n");
		sql.append("vnQTDISP      NUMBER; \n");
		sql.append("vsSTATUS      VARCHAR2(2000); \n");
		sql.append("vsACEITAVENDASEMEST VARCHAR2(1); \n");
		sql.append("vnCODCLI     NUMBER; \n");
		sql.append("vnVLDISP     NUMBER; \n");
		sql.append("vsBLOQ       VARCHAR2(1); \n");
		sql.append("vsOBS        VARCHAR2(100); \n");
		sql.append("vsSTATUS_PED VARCHAR2(100); \n");
		sql.append(" vsCODFILIAL  VARCHAR2(2); \n");
		sql.append("vnQTATEND    NUMBER; \n");
		sql.append("vnQTFALTA    NUMBER; \n");
		sql.append("vnCODVEND    NUMBER; \n");
		sql.append("vnQTCONT     NUMBER; \n");
		sql.append(" \n");
		sql.append("vnVLTOTAL     NUMBER; \n");
		sql.append("vnVLTOTALORIG NUMBER; \n");
		sql.append("vnVLTABELA    NUMBER; \n");
		sql.append("vnVLCUSTOREAL NUMBER; \n");
		sql.append("vnVLCUSTOFIN  NUMBER; \n");
		sql.append("vnTOTPESOBRUTO NUMBER; \n");
		sql.append("vnTOTPESOLIQ  NUMBER; \n");
		sql.append("vnTOTVOLUME   NUMBER; \n");
		sql.append("vnQTITENS     NUMBER; \n");
		sql.append("vnNUMREGIAO   NUMBER; \n");
		sql.append("vsTRAVAVENSEMESTOQPALM VARCHAR2(1); \n");
		sql.append("vsBLOQPEDIDOABAIXOPTABELA VARCHAR2(1); \n");
		sql.append("vnNUMPR       NUMBER; \n");
		sql.append("vnPVENDAMIN   NUMBER; \n");
		sql.append("vnPEDIDORETORNO    NUMBER; \n");
		sql.append("vnMAXIDRET         NUMBER; \n");
		sql.append("vsTIPO       VARCHAR2(2); \n");
		sql.append("vnNUMPEDRCA NUMBER; \n");
		sql.append(" \n");
		sql.append("pnCODVEND NUMBER; \n");
		sql.append(" \n");
		sql.append("vsBLOQPEDTP45AFV VARCHAR(1); \n");
		sql.append(" \n");
		sql.append("vsITENSMENSAGEM VARCHAR (4000); \n");
		sql.append(" \n");
		sql.append("vnTOTALNOTA    NUMBER; \n");
		sql.append(" \n");
		sql.append("vnBOLETO    NUMBER; \n");
		sql.append("vnCODPLPAG NUMBER; \n");
		sql.append("vnNUMCAR  NUMBER;--Tarefa #1650 \n");
		sql.append("vnNUMCAR44  NUMBER; \n");
		sql.append("vnCODROTA NUMBER;--Tarefa #1650 \n");
		sql.append("vnNUMNOTATP12 NUMBER;--Tarefa #1650 \n");
		sql.append("vnINFORMANOTA VARCHAR2(1);--Tarefa #1650 \n");
		sql.append("vnNUMPED_NOVO  NUMBER; \n");
		sql.append("vnMENSAGEMDUPLICA  VARCHAR2(4000); \n");
		sql.append("  vnQTCODRCAEMPREGADO  NUMBER;--Tarefa #1650 \n");
		sql.append("  vnCODRCAEMPREGADO  NUMBER;--Tarefa #1650 \n");
		sql.append(" \n");
		sql.append("vsBOLETOABAIXOCEM VARCHAR(1); \n");
		sql.append(" \n");
		sql.append("vnVLMINIMOBOLETO PARAMETRO.VLMINIMOBOLETO%TYPE; \n");
		sql.append("vnPERDESCQTD NUMBER; \n");
		sql.append("vnRETORNO VARCHAR(50); \n");
		sql.append("vnUSACODBARRA VARCHAR(1); \n");
		sql.append("vnOBS3 VARCHAR(50); \n");
		sql.append("vsUSAMANIFESTOELETRONICO VARCHAR(1); \n");
		sql.append("vsGRAVARNUMNOTATIPO6 VARCHAR(1); \n");
		sql.append("vsGEROUTP12 VARCHAR(1); \n");
		sql.append("vsGRAVARETORNOTP12 VARCHAR(1); \n");
		sql.append("vnDTEMISSAO DATE; \n");
		sql.append("vnIDLOGENVIO NUMBER; \n");
		sql.append("vnQTITENSNEG NUMBER; --#2482 \n");
		sql.append(" \n");
		sql.append("--Tarefa#1640 \n");
		// The cursor reads its variables when it is opened, not here. It finds the invoice of the
		// order created by DUPLICARPEDIDO_ATUAL, or on the type '12' path, where vnNUMPED_NOVO
		// stays NULL, the invoice of the order itself.
		sql.append("CURSOR cNFSAID IS (SELECT NUMPED, NUMNOTA, CODCLI, DTEMISSAO, CODFILIAL, NUMVENDA FROM NFSAID \n");
		sql.append("                    WHERE NUMPED = NVL(vnNUMPED_NOVO, pnNUMPED) AND CODFILIAL = vsCODFILIAL); \n");
		sql.append(" \n");
		sql.append("vNFSAID cNFSAID%ROWTYPE; \n");
		sql.append(" \n");
		sql.append(" \n");
		// ERRO_ marks a blocked or rejected order, with the reason already placed in pvMENSAGEM.
		// It passes through the inner block's handler to the outer one, which rolls back and
		// reports '>> ' followed by that text.
		sql.append("ERRO_        EXCEPTION; \n");
		sql.append("-- Declare program variables as shown above \n");
		sql.append("BEGIN \n");
		sql.append(" \n");

		sql.append("vsITENSMENSAGEM := ''; \n");

		sql.append(" \n");
		// The two flags drive the invoice bookkeeping at the end: vsGEROUTP12 decides whether
		// NFSAID is read at all, and vsGRAVARETORNOTP12 whether a RETORNOFVTP12 row is written.
		sql.append("vsGEROUTP12 := 'N'; \n");
		sql.append(" \n");
		sql.append("vsGRAVARETORNOTP12 := 'N'; \n");
		sql.append("-- 1. \n");
		sql.append("pvMENSAGEM := '1'; \n");
		sql.append(" \n");
		// PARAMETRO is read without a WHERE clause, so it must hold exactly one row. This read
		// sits outside the inner block; if it fails, the outer handler runs before vnNUMPEDRCA and
		// vnCODVEND are known, so its RETORNO and LOGS updates match no row.
		sql.append(
				"SELECT BLOQPEDTP45AFV, NVL(BLOQPEDIDOABAIXOPTABELA,'N'), NVL(TRAVAVENSEMESTOQPALM,'N'), BLOQBOLETOMENORCEM,USACODBARRA, GRAVARNUMNOTATIPO6 \n");
		sql.append(
				"INTO vsBLOQPEDTP45AFV, vsBLOQPEDIDOABAIXOPTABELA, vsTRAVAVENSEMESTOQPALM, vsBOLETOABAIXOCEM,vnUSACODBARRA, vsGRAVARNUMNOTATIPO6 \n");
		sql.append("FROM PARAMETRO; \n");
		sql.append(" \n");
		sql.append(" \n");
		// This inner block covers the whole check and release; its handler only passes the
		// exception on, so pvMENSAGEM keeps the label or reason set just before the failure.
		sql.append("BEGIN \n");
		sql.append("-- \n");
		sql.append(" \n");
		// vnBOLETO takes the header total as it stands now, before any cut below recalculates it,
		// and the minimum-charge test at the end compares this earlier value. NUMCAR, NUMCAR44,
		// NUMNOTATP12 and INFORMANOTA are the values stored in CABPED by INSERIRCABPEDFV, with
		// INFORMANOTA defaulting to 'N'.
		sql.append(
				"SELECT CABPED.POSICAO, CABPED.CODCLI, CABPED.CODCOB, CABPED.PRAZOMD, CABPED.TIPO, CABPED.CODFILIAL, CABPED.CODVEND, \n");
		sql.append(
				"PRACA.NUMREGIAO, PLANOPAGTO.NUMPR, CABPED.numpedrca, CABPED.vltotal, CABPED.codplpag, NUMCAR,CABPED.NUMNOTATP12, \n");
		sql.append(
				"PRACA.CODROTA, NVL(CABPED.INFORMANOTA, 'N') AS INFORMANOTA,NUMCAR44,CABPED.DTEMISSAO  --Tarefa #1650 \n");
		sql.append(
				"INTO vsPOSICAO, vnCODCLI, vsCODCOB, vnPRAZOMD, vsTIPO, vsCODFILIAL, vnCODVEND, vnNUMREGIAO, vnNUMPR, vnNUMPEDRCA, vnBOLETO,vnCODPLPAG,vnNUMCAR, \n");
		sql.append(
				"         vnNUMNOTATP12,  vnCODROTA, vnINFORMANOTA, vnNUMCAR44, vnDTEMISSAO --Tarefa #1650 \n");
		sql.append("FROM CABPED, PRACA, PLANOPAGTO \n");
		sql.append("WHERE CABPED.CODPRACA = PRACA.CODPRACA \n");
		sql.append("AND CABPED.CODPLPAG = PLANOPAGTO.CODPLPAG \n");
		sql.append("AND CABPED.NUMPED = pnNUMPED; \n");
		sql.append(" \n");
		sql.append(" \n");
		// The seller row must exist; NO_DATA_FOUND here ends the run through both handlers with
		// pvMENSAGEM still '1'.
		sql.append(
				"SELECT USAMANIFESTOELETRONICO INTO vsUSAMANIFESTOELETRONICO FROM VENDEDOR WHERE CODVEND = vnCODVEND; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("--LOG ENVIO \n");
		// This log row is committed at once, so it survives the ROLLBACK of any later failure and
		// marks every attempt.
		sql.append("\tSELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
		sql.append("\t    IF(vnIDLOGENVIO IS NULL OR vnIDLOGENVIO = '') THEN \n");
		sql.append("\t        vnIDLOGENVIO := 0; \n");
		sql.append("\t    END IF; \n");
		sql.append("\t        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
		sql.append("\t        \n");
		sql.append("\tINSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n");
		sql.append(
				"\tVALUES(vnIDLOGENVIO,pnNUMPED, vnNUMPEDRCA, vnDTEMISSAO ,vsCODFILIAL ,vnCODVEND,'ENTROU LIBERARBLOQUEARPEDIDO','L', SYSDATE); \n");
		sql.append("\t \n");
		sql.append("\t COMMIT WORK; \n");
		sql.append(" \n");
		sql.append("--Tarefa#1990 \n");
		// The branch's ACEITAVENDASEMEST takes precedence here, falling back to PARAMETRO only
		// when it is NULL; the item procedure reads PARAMETRO's value only.
		sql.append("SELECT ACEITAVENDASEMEST INTO vsACEITAVENDASEMEST FROM FILIAL WHERE CODFILIAL = vsCODFILIAL; \n");
		sql.append(" \n");
		sql.append("IF(vsACEITAVENDASEMEST IS NULL OR vsACEITAVENDASEMEST = '') THEN \n");
		sql.append("SELECT PARAMETRO.ACEITAVENDASEMEST \n");
		sql.append("INTO vsACEITAVENDASEMEST \n");
		sql.append("FROM PARAMETRO; \n");
		sql.append("END IF; \n");
		sql.append("--Fim Tarefa#1990 \n");
		sql.append(" \n");
		sql.append(" \n");
		// manutencao_pedido runs for every barcode mode other than '3'; a NULL USACODBARRA makes
		// the test unknown and skips it as well.
		sql.append("IF vnUSACODBARRA <> '3' THEN \n");
		sql.append("manutencao_pedido(pnNUMPED,vnCODPLPAG, vnRETORNO); \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		// The LOGS count decides at the end between inserting a LOGS row with id vnMAXIDRET + 1
		// and updating the existing one. RETORNO must hold exactly one row for this device order
		// and seller, which INSERIRCABPEDFV creates or reuses; none or several raise.
		sql.append("SELECT NVL(COUNT(NUMPED), 0) \n");
		sql.append("INTO vnPEDIDORETORNO \n");
		sql.append("FROM LOGS \n");
		sql.append(" WHERE LOGS.numpedandroid = vnNUMPEDRCA \n");
		sql.append("and LOGS.rca = vnCODVEND; \n");
		sql.append(" \n");
		sql.append("SELECT ITENSMSG \n");
		sql.append("INTO vsITENSMENSAGEM \n");
		sql.append("FROM RETORNO \n");
		sql.append("WHERE RETORNO.numpedandroid = vnNUMPEDRCA \n");
		sql.append("and retorno.rca = vnCODVEND; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("SELECT NVL(max(id), 0) into vnMAXIDRET FROM LOGS; \n");
		sql.append("-- Pedido Liberado passado para Pendente \n");
		sql.append(" \n");
		// A released order is moved back: each line's quantity leaves QTRESERV and is added to
		// QTPENDENTE, by net weight for PESOQUANTIDADE products and on the main product when
		// CODPRODPRINC is set. The CABPED row becomes P, but the local vsPOSICAO stays 'L', so the
		// release block below does not run in this call and the order ends as P.
		sql.append("IF vsPOSICAO = 'L' THEN \n");
		sql.append(" \n");
		sql.append("-- 2. \n");
		sql.append("pvMENSAGEM := '2'; \n");
		sql.append(" \n");
		sql.append("FOR ITEMPED1 IN \n");
		sql.append("( SELECT NVL(ITEMPED.CODFILIALRETIRA,CABPED.CODFILIAL) AS CODFILIALRETIRA, ITEMPED.CODPROD, ITEMPED.QTPEDIDA \n");
		sql.append("FROM ITEMPED, CABPED \n");
		sql.append("WHERE ITEMPED.NUMPED = CABPED.NUMPED \n");
		sql.append("AND ITEMPED.NUMPED = pnNUMPED ) \n");
		sql.append("LOOP \n");
		sql.append(" \n");
		sql.append("--Ivan - Ini. \n");
		sql.append("SELECT PESOLIQ, NVL(PESOQUANTIDADE, 'N') AS PESOQUANTIDADE, CODPRODPRINC \n");
		sql.append("INTO vnPESOLIQ, vsPESOQUANT, vnCODPRODPRINC \n");
		sql.append("FROM PRODUTO \n");
		sql.append("WHERE CODPROD = ITEMPED1.CODPROD; \n");
		sql.append("--Ivan - Fim. \n");
		sql.append(" \n");
		sql.append("-- 3. \n");
		sql.append("pvMENSAGEM := '3'; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append(" \n");
		// Only QTRESERV is floored by GREATEST: QTRESERV 3 minus a line of 5 gives 0, while
		// QTPENDENTE simply grows by 5.
		sql.append("UPDATE ESTOQUE SET QTPENDENTE = DECODE(vsPESOQUANT, 'N', (NVL(QTPENDENTE,0)+ITEMPED1.QTPEDIDA), \n");
		sql.append("(NVL(QTPENDENTE,0)+ (vnPESOLIQ*ITEMPED1.QTPEDIDA))), \n");
		sql.append("QTRESERV = DECODE(vsPESOQUANT, 'N', GREATEST((NVL(QTRESERV,0)-ITEMPED1.QTPEDIDA),0), \n");
		sql.append("GREATEST((NVL(QTRESERV,0)-(vnPESOLIQ*ITEMPED1.QTPEDIDA)),0)) \n");
		sql.append("WHERE CODPROD = DECODE(NVL(vnCODPRODPRINC,0), 0, ITEMPED1.CODPROD, vnCODPRODPRINC) \n");
		sql.append("AND CODFILIAL = ITEMPED1.CODFILIALRETIRA; \n");
		sql.append(" \n");
		sql.append("END LOOP; \n");
		sql.append(" \n");

		// On this path a credit shortage only records OBS3; the order is not rejected. OBS3 is
		// written even when no shortage was found, which sets it to NULL.
		sql.append("LIMITEBLOQCLIENTE(vnCODCLI, vnVLDISP, vsBLOQ, vsOBS, vsSTATUS_PED); --TAREFA #1402 \n");
		sql.append(" \n");
		sql.append(" \n");
		// The credit test is skipped for charge code 'D', for an average term of 0 (the plan's
		// NUMDIAS, stored as PRAZOMD by INSERIRCABPEDFV) and for types 12, 41 and 9; a NULL term
		// makes the test unknown and skips it too.
		sql.append("IF (vsCODCOB <> 'D') AND (vnPRAZOMD <> 0) AND vsTIPO <> '12' AND vsTIPO <> '41' AND vsTIPO <> '9' THEN \n");
		sql.append("-- Limite Insuficiente \n");
		sql.append("IF vnVLDISP < 0 THEN \n");
		sql.append(" \n");
		sql.append("vnOBS3 := 'BLOQ. POR FALTA DE LIMITE CREDITO'; --TAREFA #1402 \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("UPDATE CABPED SET POSICAO = 'P', \n");
		sql.append("OBS3 = vnOBS3 --TAREFA #1402 \n");
		sql.append("WHERE NUMPED = pnNUMPED; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("-- Pedido Pendente a ser Liberado \n");
		sql.append(" \n");
		sql.append("IF vsPOSICAO = 'P' THEN \n");
		sql.append("-- 3. \n");
		sql.append("pvMENSAGEM := '3'; \n");
		sql.append(" \n");
		// For a pending order a negative available credit rejects it. Unlike the other rejections,
		// OBS3 is committed before the RAISE, so the note stays on the order after the outer
		// handler's ROLLBACK.
		sql.append("LIMITEBLOQCLIENTE(vnCODCLI, vnVLDISP, vsBLOQ, vsOBS, vsSTATUS_PED); \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("IF (vsCODCOB <> 'D') AND (vnPRAZOMD <> 0) AND vsTIPO <> '12' AND vsTIPO <> '41' AND vsTIPO <> '9' THEN \n");
		sql.append("-- Limite Insuficiente \n");
		sql.append("IF vnVLDISP < 0 THEN \n");
		sql.append("pvMENSAGEM := 'Cliente com Limite Insuficiente. Pedido Bloqueado'; \n");
		sql.append("vnOBS3 := 'BLOQ. POR FALTA DE LIMITE CREDITO'; --TAREFA #1402 \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("UPDATE CABPED SET \n");
		sql.append("OBS3 = vnOBS3 --TAREFA #1402 \n");
		sql.append("WHERE NUMPED = pnNUMPED; \n");
		sql.append(" \n");
		sql.append("COMMIT WORK; \n");
		sql.append(" \n");
		sql.append("RAISE ERRO_; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("-- Cliente Bloqueado Bloqueado \n");
		// This blocked-customer test is nested inside the credit condition above, so it is also
		// skipped for charge code 'D', a zero average term and types 12, 41 and 9.
		sql.append("IF vsBLOQ = 'S' AND vsTIPO <> '12' AND vsTIPO <> '41' AND vsTIPO <> '9' THEN \n");
		sql.append("pvMENSAGEM := 'Cliente Bloqueado - '||vsOBS || '. Pedido Bloqueado'; \n");
		sql.append("RAISE ERRO_; \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		// Runs only for pending orders. For each line the minimum comes from BUSCAPVENDAMINIMO
		// when BLOQPEDIDOABAIXOPTABELA is 'S', which also replaces the pvMENSAGEM label with its
		// own message; a customer PERDESC then overrides it with the stored table price less that
		// percentage, 10.00 with 5 giving 9.50. While vnPVENDAMIN is still NULL, the comparison
		// below is unknown and the line passes.
		sql.append("FOR ITEMPED1 IN \n");
		sql.append(
				"( SELECT NVL(ITEMPED.CODFILIALRETIRA,CABPED.CODFILIAL) AS CODFILIALRETIRA, ITEMPED.CODPROD, ITEMPED.QTPEDIDA, \n");
		sql.append("ITEMPED.PVENDA, ITEMPED.SEQ, ITEMPED.PTABELA, CLIENTE.PERDESC \n");
		sql.append("FROM ITEMPED, CABPED, CLIENTE \n");
		sql.append("WHERE ITEMPED.NUMPED = CABPED.NUMPED \n");
		sql.append("AND CABPED.CODCLI = CLIENTE.CODCLI \n");
		sql.append("AND ITEMPED.NUMPED = pnNUMPED ) \n");
		sql.append("LOOP \n");
		sql.append(" \n");
		sql.append("IF vsBLOQPEDIDOABAIXOPTABELA = 'S' THEN \n");
		sql.append(" \n");
		sql.append("BUSCAPVENDAMINIMO ( \n");
		sql.append("ITEMPED1.CODPROD, \n");
		sql.append("vnNUMREGIAO, \n");
		sql.append("vnNUMPR, \n");
		sql.append("ITEMPED1.PTABELA, \n");
		sql.append("vnPVENDAMIN, \n");
		sql.append("pvMENSAGEM ); \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("-- USA %DESCONTO NO CLIENTE \n");
		sql.append("IF NVL(ITEMPED1.PERDESC,0) > 0 THEN \n");
		sql.append(" \n");
		sql.append(
				"vnPVENDAMIN := ROUND((ITEMPED1.PTABELA - ((ITEMPED1.PTABELA*ITEMPED1.PERDESC)/100)),2); \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		// Below-minimum lines are rejected for types other than 6, 20, 10, 12 and 18, unless a
		// quantity range at the pickup branch matches the stored QTPEDIDA; then vnPVENDAMIN is
		// only recomputed from that range and the line passes without a second comparison.
		sql.append("IF ( (vsTIPO NOT IN ('6','20','10','12','18')) AND (vsPOSICAO <> 'O') AND (ITEMPED1.PVENDA < vnPVENDAMIN) ) THEN \n");
		sql.append(" \n");
		sql.append("-- Otavio - Desconto por quantidade \n");
		sql.append("SELECT COUNT(DESCQTDE.perdesc) \n");
		sql.append("INTO vnPERDESCQTD \n");
		sql.append(
				"FROM  DESCQTDE WHERE CODPROD = ITEMPED1.CODPROD AND (ITEMPED1.QTPEDIDA >= DESCQTDE.qtdini AND ITEMPED1.QTPEDIDA <= DESCQTDE.qtdfim)   AND CODFILIAL = ITEMPED1.CODFILIALRETIRA; \n");
		sql.append(" \n");
		sql.append("IF (vnPERDESCQTD >0) THEN \n");
		sql.append(" \n");
		sql.append("SELECT DESCQTDE.perdesc \n");
		sql.append("INTO vnPERDESCQTD \n");
		sql.append(
				"FROM  DESCQTDE WHERE CODPROD = ITEMPED1.CODPROD AND (ITEMPED1.QTPEDIDA >= DESCQTDE.qtdini AND ITEMPED1.QTPEDIDA <= DESCQTDE.qtdfim)   AND CODFILIAL = ITEMPED1.CODFILIALRETIRA; \n");
		sql.append(
				"vnPVENDAMIN := Round((ITEMPED1.PTABELA -(ITEMPED1.PTABELA*vnPERDESCQTD/100)),2); \n");
		sql.append("-- Fim desconto por quantidade \n");
		sql.append(" \n");
		sql.append("ELSE \n");
		sql.append(
				"pvMENSAGEM := pvMENSAGEM||'Codigo do Produto : '||ITEMPED1.CODPROD||' *-> Preco Abaixo do Minimo : ( \n");
		sql.append(
				"'||Round(ITEMPED1.PVENDA,2)||'*<->*'||round(vnPVENDAMIN,2)||' )' ; \n");
		sql.append("RAISE ERRO_; \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("--Ivan - Ini. \n");
		sql.append("SELECT PESOLIQ, NVL(PESOQUANTIDADE, 'N') AS PESOQUANTIDADE, CODPRODPRINC \n");
		sql.append("INTO vnPESOLIQ, vsPESOQUANT, vnCODPRODPRINC \n");
		sql.append("FROM PRODUTO \n");
		sql.append("WHERE CODPROD = ITEMPED1.CODPROD; \n");
		sql.append("--Ivan - Fim. \n");
		sql.append(" \n");
		sql.append("-- 4. \n");
		sql.append("pvMENSAGEM := '4'; \n");
		sql.append(" \n");
		// Only vnQTDISP from this call is used below; the other outputs and vsSTATUS are not read
		// again.
		sql.append("BUSCARQTDEESTOQUE \n");
		sql.append("( ITEMPED1.CODPROD, \n");
		sql.append("ITEMPED1.CODFILIALRETIRA, \n");
		sql.append("vnQTESTGER, \n");
		sql.append("vnQTEST, \n");
		sql.append("vnQTRESERV, \n");
		sql.append("vnQTBLOQUEADA, \n");
		sql.append("vnQTPEDIDA, \n");
		sql.append("vnQTPENDENTE, \n");
		sql.append("vnQTDISP, \n");
		sql.append("vsSTATUS ); \n");
		sql.append(" \n");
		sql.append("-- 5. \n");
		sql.append("pvMENSAGEM := '5'; \n");
		sql.append(" \n");
		// vnQTATEND starts at the full quantity and vnQTITENS at 1, so a line with enough stock is
		// released and fully reserved by the update after this block.
		sql.append("vnQTATEND := ITEMPED1.QTPEDIDA; \n");
		sql.append("vnQTITENS := 1; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("IF vsACEITAVENDASEMEST = 'N' THEN \n");
		sql.append(" \n");
		// With ACEITAVENDASEMEST 'N', a shortage on types other than 12, 41 and 9 either cuts the
		// line, when TRAVAVENSEMESTOQPALM is 'S', or rejects the order naming the product. Example
		// cut: 10 ordered with 4 available serves 4 and records a shortage of 6; with -2 available
		// nothing is served, the shortage is 10 and the emptied line is deleted. A NULL
		// availability makes the test unknown and nothing is cut.
		sql.append("IF vnQTDISP < ITEMPED1.QTPEDIDA AND vsTIPO <> '12' AND vsTIPO <> '41' AND vsTIPO <> '9' THEN \n");
		sql.append(" \n");
		sql.append("IF vsTRAVAVENSEMESTOQPALM = 'S' THEN \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("vnQTATEND := vnQTDISP; \n");
		sql.append(" \n");
		sql.append("IF vnQTATEND < 0 THEN \n");
		sql.append(" \n");
		sql.append("vnQTATEND := 0; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("vnQTFALTA := ITEMPED1.QTPEDIDA - vnQTATEND; \n");
		sql.append(" \n");
		// The FALTA row keeps the missing quantity at the line's price, and the ITEMPED line's
		// QTPEDIDA and QTORIG drop to the served quantity while QTFALTA records the rest.
		sql.append("INSERT INTO FALTA \n");
		sql.append("( NUMPED, CODFILIAL, DATA, CODVEND, CODCLI, CODPROD, \n");
		sql.append("CODFILIALRETIRA, NUMSEQ, QT, PVENDA ) \n");
		sql.append("VALUES \n");
		sql.append("( pnNUMPED, vsCODFILIAL, SYSDATE, vnCODVEND, vnCODCLI, ITEMPED1.CODPROD, \n");
		sql.append("ITEMPED1.CODFILIALRETIRA, ITEMPED1.SEQ, vnQTFALTA, ITEMPED1.PVENDA ); \n");
		sql.append(" \n");
		sql.append(
				"UPDATE ITEMPED SET QTPEDIDA = vnQTATEND, QTORIG = vnQTATEND, QTFALTA = vnQTFALTA \n");
		sql.append("WHERE NUMPED = pnNUMPED \n");
		sql.append("AND CODPROD = ITEMPED1.CODPROD \n");
		sql.append("AND SEQ = ITEMPED1.SEQ; \n");
		sql.append(" \n");
		// Each cut adds its notice to the text RETORNO holds, so every cut item shows.
		// vsITENSMENSAGEM keeps the text read at the start.
		sql.append(
				"UPDATE RETORNO SET RETORNO.itensmsg = (RETORNO.itensmsg||' [ Produto ' || \n");
		sql.append(
				"ITEMPED1.CODPROD ||' foi cortado.  Itens atendidos: '||vnQTATEND||'. Gerada falta de '||vnQTFALTA||' itens]') \n");
		sql.append(
				"WHERE RETORNO.numpedandroid = vnNUMPEDRCA AND RETORNO.numped = pnNUMPED; \n");
		sql.append(" \n");
		sql.append("--  vsITENSMENSAGEM := vsITENSMENSAGEM || \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("SELECT \n");
		sql.append("COUNT(*) \n");
		sql.append("INTO \n");
		sql.append("vnQTCONT \n");
		sql.append("FROM ITEMPED \n");
		sql.append("WHERE NUMPED = pnNUMPED \n");
		sql.append("AND CODPROD = ITEMPED1.CODPROD \n");
		sql.append("AND SEQ = ITEMPED1.SEQ \n");
		sql.append("AND QTPEDIDA = 0; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("IF vnQTCONT > 0 THEN \n");
		sql.append(" \n");
		sql.append("DELETE FROM ITEMPED \n");
		sql.append("WHERE NUMPED = pnNUMPED \n");
		sql.append("AND CODPROD = ITEMPED1.CODPROD \n");
		sql.append("AND SEQ = ITEMPED1.SEQ \n");
		sql.append("AND QTPEDIDA = 0; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		// After a cut the header totals are rebuilt from all remaining lines instead of being
		// adjusted, and vnQTITENS becomes their count. When no line is left the CABPED row is
		// deleted and pvMENSAGEM explains why.
		sql.append("SELECT \n");
		sql.append(
				"SUM(ROUND((NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.PVENDA,0)),2)) AS VLTOTAL, \n");
		sql.append(
				"SUM(ROUND((NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.PVENDA,0)),2)) AS VLTOTALORIG, \n");
		sql.append(
				"SUM(ROUND((NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.PTABELA,0)),2)) AS VLTABELA, \n");
		sql.append(
				"SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.VLCUSTOREAL,0)) AS VLCUSTOREAL, \n");
		sql.append(
				"SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(ITEMPED.VLCUSTOFIN,0)) AS VLCUSTOFIN, \n");
		sql.append(
				"SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(PRODUTO.PESOBRUTO,0)) AS PESOBRUTO, \n");
		sql.append(
				"SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(PRODUTO.PESOLIQ,0)) AS PESOLIQ, \n");
		sql.append("SUM(NVL(ITEMPED.QTPEDIDA,0)* NVL(PRODUTO.VOLUME,0)) AS VOLUME, \n");
		sql.append("COUNT(ITEMPED.CODPROD) AS NUMITENS \n");
		sql.append("INTO \n");
		sql.append("vnVLTOTAL, \n");
		sql.append("vnVLTOTALORIG, \n");
		sql.append("vnVLTABELA, \n");
		sql.append("vnVLCUSTOREAL, \n");
		sql.append("vnVLCUSTOFIN, \n");
		sql.append("vnTOTPESOBRUTO, \n");
		sql.append("vnTOTPESOLIQ, \n");
		sql.append("vnTOTVOLUME, \n");
		sql.append("vnQTITENS \n");
		sql.append("FROM ITEMPED, PRODUTO \n");
		sql.append("WHERE ITEMPED.CODPROD = PRODUTO.CODPROD \n");
		sql.append("AND ITEMPED.NUMPED = pnNUMPED; \n");
		sql.append(" \n");
		sql.append(
				"UPDATE CABPED SET VLTOTAL = vnVLTOTAL, VLTOTALORIG = vnVLTOTALORIG, \n");
		sql.append(
				"VLTABELA = vnVLTABELA, VLCUSTOREAL = vnVLCUSTOREAL, VLCUSTOFIN = vnVLCUSTOFIN, \n");
		sql.append(
				"TOTPESO = vnTOTPESOBRUTO, TOTPESOLIQ = vnTOTPESOLIQ, TOTVOLUME = vnTOTVOLUME, \n");
		sql.append("NUMITENS = vnQTITENS \n");
		sql.append("WHERE NUMPED = pnNUMPED; \n");
		sql.append(" \n");
		sql.append("IF vnQTITENS = 0 THEN \n");
		sql.append(" \n");
		sql.append("DELETE FROM CABPED WHERE NUMPED = pnNUMPED; \n");
		sql.append(" \n");
		sql.append(
				"pvMENSAGEM := ' Pedido '||pnNUMPED|| ' n?o possui itens de produtos validos. Pedido n?o inserido!'; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("ELSE \n");
		sql.append(" \n");
		sql.append(
				"pvMENSAGEM := 'Estoque Insuficiente Produto : '||ITEMPED1.CODPROD; \n");
		sql.append("RAISE ERRO_; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		// This is the reverse move, from pending to reserved, with QTPENDENTE floored at 0. The
		// whole QTPEDIDA as the cursor read it leaves pending, but only vnQTATEND, what is left
		// after any cut above, is reserved. It is skipped for types '12', '41' and '9'.
		sql.append("IF vsTIPO <> '12' AND vsTIPO <> '41' AND vsTIPO <> '9' THEN \n");
		sql.append("UPDATE ESTOQUE SET QTPENDENTE = DECODE(vsPESOQUANT, 'N', GREATEST((NVL(QTPENDENTE,0)-ITEMPED1.QTPEDIDA),0), \n");
		sql.append("GREATEST((NVL(QTPENDENTE,0)-(vnPESOLIQ*ITEMPED1.QTPEDIDA)),0)), \n");
		sql.append("QTRESERV = DECODE(vsPESOQUANT, 'N', (NVL(QTRESERV,0)+vnQTATEND), \n");
		sql.append("(NVL(QTRESERV,0)+(vnPESOLIQ*vnQTATEND))) \n");
		sql.append(" \n");
		sql.append(
				"WHERE CODPROD = DECODE(NVL(vnCODPRODPRINC,0), 0, ITEMPED1.CODPROD, vnCODPRODPRINC) \n");
		sql.append("AND CODFILIAL = ITEMPED1.CODFILIALRETIRA; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("END LOOP; \n");
		sql.append(" \n");
		sql.append(" \n");
		// vnQTITENS holds what the last loop pass left: 1, or the recount when that pass cut its
		// line, or NULL when the order had no lines. Release sets position L, except type 4 with
		// BLOQPEDTP45AFV 'S', which stays P.
		sql.append("IF vnQTITENS > 0 THEN \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("IF vsTIPO = 4 THEN \n");
		sql.append("IF vsBLOQPEDTP45AFV = 'S' THEN \n");
		sql.append("UPDATE CABPED SET POSICAO = 'P' \n");
		sql.append("WHERE NUMPED = pnNUMPED; \n");
		sql.append("ELSE \n");
		sql.append("UPDATE CABPED SET POSICAO = 'L' \n");
		sql.append("WHERE NUMPED = pnNUMPED; \n");
		sql.append("END IF; \n");
		sql.append("ELSE \n");
		sql.append("UPDATE CABPED SET POSICAO = 'L' \n");
		sql.append("WHERE NUMPED = pnNUMPED; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("--QUANDO FOR VENDA TP 12 \n");
		// Type 12 is invoiced at once: EMPREGADO gives the employee code when exactly one row
		// matches the seller, otherwise the fixed fallback value in the code is used.
		// MONTARPEDIDOBALCAO works on vnNUMCAR, BUSCARPROXNUMNOTA supplies the number when
		// USAMANIFESTOELETRONICO is 'S', and FATURARPEDIDO uses pnNUMSERIE; only its message is
		// tested. Success under the manifest sets vsGEROUTP12 alone, so NFSAID is marked at the
		// end but no RETORNOFVTP12 row is written.
		sql.append("IF vsTIPO = '12' THEN --Tarefa #1650 \n");
		sql.append("\t\t \n");
		sql.append("vsGEROUTP12 := 'N'; \n");
		sql.append("vsGRAVARETORNOTP12 := 'N'; \n");
		sql.append("\n");
		sql.append("    SELECT COUNT(CODVEND) INTO vnQTCODRCAEMPREGADO FROM EMPREGADO WHERE CODVEND = vnCODVEND; \n");
		sql.append("    \n");
		sql.append("        IF vnQTCODRCAEMPREGADO = 1 THEN \n");
		sql.append("            SELECT CODFUNC INTO vnCODRCAEMPREGADO FROM EMPREGADO WHERE CODVEND = vnCODVEND; \n");
		sql.append("            \n");
		sql.append("        ELSE \n");
		sql.append("            vnCODRCAEMPREGADO := 8888; \n");
		sql.append("        END IF; \n");
		sql.append("        \n");
		sql.append(
				"      MONTARPEDIDOBALCAO( vnNUMCAR, trunc(sysdate),vnCODRCAEMPREGADO ,vnCODROTA ,pnNUMPED ,pvMENSAGEM); \n");
		sql.append("      \n");
		sql.append("      IF (vsUSAMANIFESTOELETRONICO = 'S') THEN --Tarefa#1640 \n");
		sql.append("        BUSCARPROXNUMNOTA(vsCODFILIAL,vnNUMNOTATP12); \n");
		sql.append("      END IF; \n");
		sql.append("       \n");
		sql.append("       \n");
		sql.append(
				"    FATURARPEDIDO( trunc(sysdate), vnCODRCAEMPREGADO ,vnNUMCAR,vsCODCOB ,trunc(sysdate),trunc(sysdate) , 0  ,0 \n");
		sql.append("    ,vnNUMNOTATP12 ,pnNUMSERIE , \n");
		sql.append("    pvMENSAGEM); \n");
		sql.append("    \n");
		sql.append("     IF(pvMENSAGEM = 'OK' AND vsUSAMANIFESTOELETRONICO = 'S') THEN \n");
		sql.append("        vsGEROUTP12 := 'S'; \n");
		sql.append("        vsGRAVARETORNOTP12 := 'N'; \n");
		sql.append("     END IF; \n");
		sql.append("     \n");
		sql.append("     \n");
		sql.append(" END IF; \n");
		sql.append(" \n");
		sql.append(" --Quando venda for tp41 \n");
		// Type 41 invoices the order itself with the note number stored in CABPED, or the order
		// number, and pnNUMSERIE; the next number from BUSCARPROXNUMNOTA is fetched only for the
		// copy below.
		sql.append(" IF vsTIPO = '41' THEN --Tarefa#1640 \n");
		sql.append("\t\t \n");
		sql.append(" vsGEROUTP12 := 'N'; \n");
		sql.append(" vsGRAVARETORNOTP12 := 'N'; \n");
		sql.append(" \n");
		sql.append(
				" SELECT COUNT(CODVEND) INTO vnQTCODRCAEMPREGADO FROM EMPREGADO WHERE CODVEND = vnCODVEND; \n");
		sql.append(" \n");
		sql.append("        IF vnQTCODRCAEMPREGADO = 1 THEN \n");
		sql.append(
				"            SELECT CODFUNC INTO vnCODRCAEMPREGADO FROM EMPREGADO WHERE CODVEND = vnCODVEND; \n");
		sql.append("             \n");
		sql.append("         ELSE \n");
		sql.append("             vnCODRCAEMPREGADO := 8888; \n");
		sql.append("         END IF; \n");
		sql.append("         \n");
		sql.append(
				"  MONTARPEDIDOBALCAO( vnNUMCAR, trunc(sysdate),vnCODRCAEMPREGADO ,vnCODROTA ,pnNUMPED ,pvMENSAGEM); \n");
		sql.append("  \n");
		// A missing or zero note number falls back to the order number itself.
		sql.append(" IF(vnNUMNOTATP12 IS NULL OR vnNUMNOTATP12 = 0) THEN \n");
		sql.append(" vnNUMNOTATP12 := pnNUMPED; \n");
		sql.append(" END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append(
				" FATURARPEDIDO( trunc(sysdate), vnCODRCAEMPREGADO ,vnNUMCAR,vsCODCOB ,trunc(sysdate),trunc(sysdate) , 0  ,0 \n");
		sql.append(" ,vnNUMNOTATP12 ,pnNUMSERIE , \n");
		sql.append(" pvMENSAGEM); \n");
		sql.append(" \n");
		// With INFORMANOTA 'S' the order is also copied as type '12' by DUPLICARPEDIDO_ATUAL into
		// vnNUMPED_NOVO, built into vnNUMCAR44, flagged DUPLICOUTP12 and invoiced with
		// pnNUMSERIE44. Only when that second invoice returns 'OK' under USAMANIFESTOELETRONICO
		// 'S' are both flags set, so the end records the copy's invoice in RETORNOFVTP12 against
		// the original order. Without INFORMANOTA 'S' both flags stay 'N'.
		sql.append(" IF(vnINFORMANOTA = 'S') THEN \n");
		sql.append(" \n");
		// Any line with a negative quantity marks the original order with TEMTROCA 'S' before it
		// is copied.
		sql.append(" SELECT NVL(COUNT(CODPROD),0) --#2482\n");
		sql.append(" INTO vnQTITENSNEG \n");
		sql.append(" FROM ITEMPED \n");
		sql.append(" WHERE QTPEDIDA < 0 \n");
		sql.append(" AND NUMPED = pnNUMPED; \n");
		sql.append(" \n");
		sql.append(" IF(vnQTITENSNEG > 0) THEN --#2482 \n");
		sql.append("    UPDATE CABPED SET TEMTROCA = 'S' WHERE NUMPED = pnNUMPED; \n");
		sql.append(" END IF; \n");
		sql.append(" \n");
		sql.append(
				" DUPLICARPEDIDO_ATUAL(pnNUMPED, '12', vsCODFILIAL, vnNUMPED_NOVO, vnMENSAGEMDUPLICA); \n");
		sql.append(" \n");
		sql.append(
				" MONTARPEDIDOBALCAO(vnNUMCAR44, trunc(sysdate),vnCODRCAEMPREGADO ,vnCODROTA ,vnNUMPED_NOVO ,pvMENSAGEM); \n");
		sql.append("  \n");
		sql.append(" IF (vsUSAMANIFESTOELETRONICO = 'S') THEN --Tarefa#1640 \n");
		sql.append(" BUSCARPROXNUMNOTA(vsCODFILIAL,vnNUMNOTATP12); \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" UPDATE CABPED SET DUPLICOUTP12 = 'S' WHERE NUMPED = vnNUMPED_NOVO; \n");
		sql.append(" \n");
		sql.append(
				" FATURARPEDIDO( trunc(sysdate), vnCODRCAEMPREGADO ,vnNUMCAR44,vsCODCOB ,trunc(sysdate),trunc(sysdate) , 0  ,0 \n");
		sql.append(" ,vnNUMNOTATP12 ,pnNUMSERIE44 , \n");
		sql.append(" pvMENSAGEM); \n");
		sql.append(" \n");
		sql.append(" IF(pvMENSAGEM = 'OK' AND vsUSAMANIFESTOELETRONICO = 'S') THEN \n");
		sql.append("    vsGEROUTP12 := 'S'; \n");
		sql.append("    vsGRAVARETORNOTP12 := 'S'; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append(" END IF; \n");
		sql.append(" \n");
		sql.append(" END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("\n");
		sql.append(" END IF; \n");
		sql.append("-- Tarefa 1356 - Paula - 07/08/2007 \n");
		sql.append("--        UPDATE CABPED SET CODFUNCLIB = vnCODFUNC \n");
		sql.append("--        WHERE NUMPED = pnNUMPED; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("EXCEPTION \n");
		sql.append("WHEN OTHERS THEN \n");
		sql.append("pvMENSAGEM := pvMENSAGEM; \n");
		sql.append("RAISE; \n");
		sql.append("END; \n");
		sql.append(" \n");
		// Checked after the release, outside the inner block: with BLOQBOLETOMENORCEM 'S' and
		// charge code 'BK', a starting total below VLMINIMOBOLETO raises ERRO_, and the outer
		// ROLLBACK undoes this call's uncommitted release and cut work. Example: a minimum of 100
		// and a total of 80 reject the order with a message quoting 100.
		sql.append("SELECT PARAMETRO.VLMINIMOBOLETO \n");
		sql.append("INTO vnVLMINIMOBOLETO \n");
		sql.append("FROM PARAMETRO; \n");
		sql.append(" \n");
		sql.append(
				"if(vsBOLETOABAIXOCEM = 'S' AND vnBOLETO < vnVLMINIMOBOLETO AND vsCODCOB = 'BK') then \n");
		sql.append(" \n");
		sql.append("--DELETE FROM CABPED WHERE NUMPED = pnNUMPED; \n");
		sql.append("--DELETE FROM ITEMPED WHERE NUMPED = pnNUMPED; \n");
		sql.append(" \n");
		sql.append(
				"pvMENSAGEM := 'PEDIDO COM COBRANCA BOLETO MENOS QUE '||vnVLMINIMOBOLETO||' REAIS! PEDIDO NAO INSERIDO'; \n");
		sql.append("RAISE ERRO_; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		// The final message shows the header total as it is now, after any cut; for charge code
		// 'BNF', which INSERIRCABPEDFV sets for types 4 and 22, it names the seller instead. A
		// NULL charge code makes the first test unknown and also yields the seller message.
		sql.append("SELECT CABPED.vltotal INTO vnTOTALNOTA \n");
		sql.append("FROM CABPED WHERE NUMPED = pnNUMPED; \n");
		sql.append(" \n");
		sql.append("if(vsCODCOB <> 'BNF') THEN \n");
		sql.append("pvMENSAGEM := 'OK - Vl. Total Nota: ' || vnTOTALNOTA; \n");
		sql.append("ELSE \n");
		sql.append("pvMENSAGEM := 'Pedido Troca RCA ' || vnCODVEND; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		// RETORNO, like LOGS below, is matched on the device order number and the seller.
		sql.append("UPDATE retorno SET RETORNO.mensagem = pvMENSAGEM \n");
		sql.append("WHERE  retorno.NUMPEDANDROID = vnNUMPEDRCA AND retorno.rca = vnCODVEND; \n");
		sql.append(" \n");
		sql.append("--LOG ENVIO \n");
		sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
		sql.append("    IF(vnIDLOGENVIO IS NULL OR vnIDLOGENVIO = '') THEN \n");
		sql.append("        vnIDLOGENVIO := 0; \n");
		sql.append("    END IF; \n");
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
		sql.append("        \n");
		sql.append("    INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n");
		sql.append("    VALUES(vnIDLOGENVIO,pnNUMPED, vnNUMPEDRCA, vnDTEMISSAO ,vsCODFILIAL ,vnCODVEND,'LIBERARBLOQUEARPEDIDO - UPDATE RETORNO: '||pvMENSAGEM,'L', SYSDATE); \n");
		sql.append(" \n");
		sql.append("IF(vsGEROUTP12 = 'S') THEN --Tarefa#1640 \n");
		sql.append(" \n");
		// The cursor is read only when an invoice was produced under the manifest, and only its
		// first row is used. NFSAID INDPRES is set to 9 for that invoice on both type paths, while
		// the RETORNOFVTP12 row and the optional CRECEBER update happen only on the type 41 copy
		// path.
		sql.append(" OPEN cNFSAID; \n");
		sql.append("  FETCH cNFSAID INTO vNFSAID; \n");
		sql.append("  \n");
		sql.append("  IF cNFSAID%FOUND THEN \n");
		sql.append("  \n");
		sql.append("  IF vsGRAVARETORNOTP12 = 'S' THEN \n");
		sql.append("     INSERT INTO RETORNOFVTP12 (NUMPED, NUMNOTA, CODCLI, DTEMISSAO, CODFILIAL, NUMPED41,RCA) \n");
		sql.append("     VALUES (vNFSAID.NUMPED, vNFSAID.NUMNOTA, vNFSAID.CODCLI, vNFSAID.DTEMISSAO, vNFSAID.CODFILIAL, pnNUMPED,vnCODVEND); \n");
		sql.append("  \n");
		sql.append(" IF(vsGRAVARNUMNOTATIPO6 = 'S') THEN --Tarefa#2367 \n");
		// The original order's CRECEBER rows take the copy's invoice number when
		// GRAVARNUMNOTATIPO6 is 'S'.
		sql.append("\tUPDATE CRECEBER SET NUMNOTA = vNFSAID.NUMNOTA WHERE NUMPED = pnNUMPED AND CODFILIAL = vNFSAID.CODFILIAL; \n");
		sql.append(" END IF; \n");
		sql.append("  \n");
		sql.append("  END IF; \n");
		sql.append("  \n");
		sql.append(
				"  UPDATE NFSAID SET INDPRES = 9 WHERE NUMNOTA = vNFSAID.NUMNOTA AND CODFILIAL = vNFSAID.CODFILIAL AND NUMPED = vNFSAID.NUMPED; \n");
		sql.append("  \n");
		sql.append("  \n");
		sql.append("  END IF; \n");
		sql.append("  \n");
		sql.append(" CLOSE cNFSAID; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		// Commits the release, cuts, invoice bookkeeping, RETORNO message and log row together,
		// before LOGS is written and committed separately.
		sql.append("COMMIT WORK; \n");
		sql.append(" \n");
		// LOGS keeps one row per device order and seller: inserted with the id read at the start
		// when none existed, otherwise updated; vsITENSMENSAGEM goes only into a new row.
		sql.append("IF(vnPEDIDORETORNO = 0) THEN \n");
		sql.append(" \n");
		sql.append("INSERT INTO LOGS(NUMPED, MENSAGEM, ID, RCA, ITENSMSG, NUMPEDANDROID, DATAENVIO) \n");
		sql.append(
				"VALUES (pnNUMPED, pvMENSAGEM, (vnMAXIDRET + 1), vnCODVEND, vsITENSMENSAGEM, vnNUMPEDRCA, SYSDATE); \n");
		sql.append("ELSE \n");
		sql.append("UPDATE LOGS SET LOGS.NUMPED = pnNUMPED, LOGS.MENSAGEM = pvMENSAGEM, LOGS.RCA = vnCODVEND \n");
		sql.append("WHERE LOGS.NUMPEDANDROID = vnNUMPEDRCA AND LOGS.rca = vnCODVEND; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("COMMIT WORK; \n");
		sql.append(" \n");
		sql.append(" \n");

		sql.append("EXCEPTION \n");
		sql.append("WHEN OTHERS THEN \n");
		// The handler rolls back, prefixes '>> ' to the last message, for instance '>> Estoque
		// Insuficiente Produto : 123', writes RETORNO, LOGENVIOFV and LOGS and commits. It does
		// not re-raise, so the caller sees a normal return; its statements sit in their own block
		// without a handler, so an error inside them does reach the caller.
		sql.append("ROLLBACK ; \n");
		sql.append("pvMENSAGEM := '>> '||pvMENSAGEM ; \n");
		sql.append("BEGIN \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("UPDATE retorno SET RETORNO.mensagem = pvMENSAGEM \n");
		sql.append("WHERE  retorno.NUMPEDANDROID = vnNUMPEDRCA AND retorno.rca = vnCODVEND; \n");
		sql.append(" \n");
		sql.append("--LOG ENVIO \n");
		sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
		sql.append("    IF(vnIDLOGENVIO IS NULL OR vnIDLOGENVIO = '') THEN \n");
		sql.append("        vnIDLOGENVIO := 0; \n");
		sql.append("    END IF; \n");
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
		sql.append("        \n");
		sql.append("    INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n");
		sql.append("    VALUES(vnIDLOGENVIO,pnNUMPED, vnNUMPEDRCA, vnDTEMISSAO ,vsCODFILIAL ,vnCODVEND,'LIBERARBLOQUEARPEDIDO : '||pvMENSAGEM,'L', SYSDATE); \n");
		sql.append(" \n");
		sql.append("IF(vnPEDIDORETORNO = 0) THEN \n");
		sql.append(" \n");
		sql.append("INSERT INTO LOGS(NUMPED, MENSAGEM, ID, RCA, ITENSMSG, NUMPEDANDROID, DATAENVIO) \n");
		sql.append(
				"VALUES (pnNUMPED, pvMENSAGEM, (vnMAXIDRET + 1), vnCODVEND, vsITENSMENSAGEM, vnNUMPEDRCA, SYSDATE); \n");
		sql.append("ELSE \n");
		sql.append("UPDATE LOGS SET LOGS.NUMPED = pnNUMPED, LOGS.MENSAGEM = pvMENSAGEM, LOGS.RCA = vnCODVEND \n");
		sql.append("WHERE LOGS.NUMPEDANDROID = vnNUMPEDRCA AND LOGS.rca = vnCODVEND; \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("COMMIT WORK; \n");
		sql.append("END; \n");
		sql.append("END; -- Procedure \n");

		return sql;

	}
	
	/**
	 * Builds INSERIRCABPEDFV, which creates the CABPED row for an order sent with device number
	 * pnNUMPEDRCA and returns its number in pnNUMPED. The RETORNO row for that device number and
	 * seller is created or reused and committed first; then the header is inserted and committed
	 * and RETORNO updated with the new number and message. INSERIRITEMPEDIDOFV and
	 * LIBERARBLOQUEARPEDIDOFV later find the order through this number and this RETORNO row.
	 */
	public StringBuffer inserirCabPedFV() {
		StringBuffer sql = new StringBuffer();
		
		sql.append("CREATE OR REPLACE PROCEDURE INSERIRCABPEDFV \n");
		sql.append(" (pnNUMPEDRCA IN NUMBER, \n");
		sql.append(" pvTIPO      IN VARCHAR2, \n");
		sql.append("pvCODFILIAL IN VARCHAR2, \n");
		sql.append("pnCODCLI    IN NUMBER, \n");
		sql.append("pnCODPLPAG  IN NUMBER, \n");	
		sql.append("pvOBS   IN VARCHAR2, \n");	
		sql.append("pvOBS2  IN VARCHAR2, \n");	
		sql.append("pnCODFUNC   IN NUMBER, \n");
		sql.append("pvCODCOB    IN VARCHAR2, \n");
		sql.append("pnCODVEND   IN NUMBER, \n");
		// pvDTPEDIDO and pvDTENT are text parsed with the mask 'YYYY-DD-MM', day before month, and
		// truncated to the day; text that does not fit the mask raises, and the failure reaches
		// the handler.
		sql.append("pvDTPEDIDO   IN VARCHAR2, \n");
		sql.append("pvDTENT   IN VARCHAR2, --Tarefa #729 \n");
		sql.append("pnNUMCAR  IN NUMBER, --Tarefa #1650 \n");
		sql.append("pnINFORMANOTA IN VARCHAR2,--Tarefa #1650 \n");
		sql.append("pnNUMNOTA IN NUMBER,--Tarefa #1650 \n");
		sql.append("pnNUMCAR44 IN NUMBER, \n");
		
		sql.append("pnNUMPED   OUT NUMBER, \n");
		sql.append("pvMENSAGEM OUT VARCHAR2 ) \n");
		sql.append(" \n");
		sql.append("IS \n");
		sql.append(" \n");	
		sql.append("-- ========================================================================== -- \n");	
		sql.append("-- Versão Atual... 06.17b \n");	
		sql.append("-- \n");	
		sql.append("-- ------------------------ \n");	
		sql.append("-- HISTORICO DE ALTERACOES \n");	
		sql.append("-- ------------------------ \n");	
		sql.append("-- \n");	
		sql.append("-- DATA        TAREFA   DESENV    CLIENTE              \t\t\tCOMENTARIO \n");	
		sql.append("-- ----------  ------  ---------- -------------------- \t\t\t------------------------------------------------- \n");	
		sql.append("-- 20/05/2016  729     Mariana    Empresa Alfa Ltda    \t\t\tDATA DE PREVISAO DE ENTREGA NAO FUNCIONA \n");	
		sql.append("-- 01/06/2017  1640    Mariana    Comercial Beta       \t\t\tCRIAR PROCESSO DANFE SIMPLIFICADO PARA VENDAS EXTERNAS \n");	
		sql.append("-- 19/06/2017  2294    Mariana    Atacado Gama Exemplo          PEDIDOS INCOMPLETOS \n");	
		sql.append("-- ========================================================================== -- \n");	
		sql.append("-- MODIFICATION HISTORY \n");	
		sql.append("-- Person       Date    Comments \n");	
		sql.append("-- ---------        ------  ------------------------------------------- \n");	
		sql.append(" \n");	
		sql.append("-- Versão  05.16a \n");	
		sql.append("-- \n");	
		sql.append("-- To modify this template, edit file PROC.TXT in TEMPLATE \n");	
		sql.append("-- directory of SQL Navigator \n");	
		sql.append("-- \n");	
		sql.append("-- Purpose: Briefly explain the functionality of the procedure \n");	
		sql.append("-- \n");	
		sql.append("-- MODIFICATION HISTORY \n");	
		sql.append("-- Person      Date    Comments \n");	
		sql.append("\t\t-- ---------   ------  ------------------------------------------- \n");		
		sql.append("vnNUMPED_NOVO    NUMBER; \n");	
		sql.append("vnCODPRACA       NUMBER; \n");	
		sql.append("vnPRAZO1     NUMBER; \n");	
		sql.append("vnPRAZO2     NUMBER; \n");	
		sql.append("vnPRAZO3     NUMBER; \n");	
		sql.append("vnPRAZO4     NUMBER; \n");	
		sql.append("vnPRAZO5     NUMBER; \n");	
		sql.append("vnPRAZO6     NUMBER; \n");	
		sql.append("vnPRAZO7     NUMBER; \n");	
		sql.append("vnPRAZO8     NUMBER; \n");	
		sql.append("vnPRAZO9     NUMBER; \n");	
		sql.append("vnPRAZO10        NUMBER; \n");	
		sql.append("vnPRAZO11        NUMBER; \n");	
		sql.append("vnPRAZO12        NUMBER; \n");	
		sql.append("vnPRAZOMD        NUMBER; \n");	
		sql.append("vnCODVEND        NUMBER; \n");	
		sql.append("vnINDICE     NUMBER; \n");	
		sql.append("vnPERINDICETV2       PARAMETRO.PERINDICETV2%TYPE; \n");	
		sql.append("vnNUMPEDAUX NUMBER; \n");	
		sql.append("vsVERIFICARETORNO  VARCHAR2(1); \n");	
		sql.append("vnPEDIDORETORNO    NUMBER; \n");	
		sql.append("vnMAXIDRET         NUMBER; \n");	
		sql.append("vnSTRINGTIPO         VARCHAR(60); \n");	
		sql.append("vnSTRINGTIPOVENDA         varchar(4); \n");	
		sql.append("vsSTATUSPEDIDO       PARAMETRO.BLOQPEDIMPORTFV%TYPE; \n");	
		sql.append("vsPOSICAOPEDIDO           PARAMETRO.BLOQPEDIMPORTFV%TYPE; \n");	
		sql.append("vnIDLOGENVIO NUMBER; \n");	
		sql.append(" \n");	
		sql.append("-- Declare program variables as shown above \n");	
		sql.append("BEGIN \n");	
		sql.append(" \n");	
		sql.append("vnMAXIDRET := 0; \n");	
		// vnNUMPEDAUX keeps the device number for the RETORNO updates at the end and in the
		// handler.
		sql.append("vnNUMPEDAUX := pnNUMPEDRCA; \n");	
		sql.append("BEGIN \n");	
		sql.append(" \n");	
		// Types 4 and 22 replace the observation with a text naming the seller and use charge code
		// 'BNF', which LIBERARBLOQUEARPEDIDOFV later turns into its seller message; other types
		// keep pvOBS and pvCODCOB as given.
		sql.append("IF(pvTIPO = '4' OR pvTIPO = '22') then \n");	
		sql.append("vnSTRINGTIPO := 'Pedido Bonificado do RCA: ' ||pnCODVEND; \n");	
		sql.append("vnSTRINGTIPOVENDA := 'BNF'; \n");	
		sql.append("ELSE \n");	
		sql.append("vnSTRINGTIPO := pvOBS; \n");	
		sql.append("vnSTRINGTIPOVENDA := pvCODCOB; \n");	
		sql.append("END IF; \n");	
		sql.append(" \n");	
		sql.append(" \n");	
		// Counting instead of selecting lets a resent device order reuse its RETORNO row rather
		// than add a second one, which the single-row RETORNO reads in LIBERARBLOQUEARPEDIDOFV
		// depend on.
		sql.append("SELECT COUNT(NUMPED) INTO vnPEDIDORETORNO \n");	
		sql.append("FROM RETORNO \n");	
		sql.append("WHERE RETORNO.numpedandroid = pnNUMPEDRCA \n");	
		sql.append("and retorno.rca = pnCODVEND; \n");	
		sql.append(" \n");	
		sql.append(" \n");	
		sql.append("-- 1. \n");	
		sql.append(" \n");	
		sql.append("pvMENSAGEM := '1'; \n");	
		sql.append(" \n");	
		// The number comes from CABPED_SEQ before anything is inserted; Oracle does not return a
		// sequence value on ROLLBACK, so a failed call still consumes it.
		sql.append("SELECT CABPED_SEQ.NEXTVAL \n");	
		sql.append("INTO vnNUMPED_NOVO \n");	
		sql.append("FROM DUAL; \n");	
		sql.append(" \n");	
		sql.append(" \n");	
		sql.append("SELECT NVL(max(id), 0) into vnMAXIDRET FROM RETORNO; \n");	
		sql.append(" \n");	
		// A new row gets id MAX(ID)+1 (1 for an empty table), the message 'OK' followed by the
		// observation text, and ITENSMSG 'RETORNO ITENS:', the start that INSERIRITEMPEDIDOFV
		// appends to. A resend only points the row at the new order number and changes the
		// message, keeping the earlier ITENSMSG.
		sql.append("IF(vnPEDIDORETORNO = 0) THEN \n");	
		sql.append(" \n");	
		sql.append("INSERT INTO RETORNO(NUMPED, MENSAGEM, ID, RCA, ITENSMSG, NUMPEDANDROID) \n");	
		sql.append("VALUES (vnNUMPED_NOVO,('OK'||vnSTRINGTIPO), (vnMAXIDRET + 1), pnCODVEND,'RETORNO ITENS:', pnNUMPEDRCA); \n");	
		sql.append("ELSE \n");	
		sql.append("UPDATE RETORNO SET RETORNO.NUMPED = vnNUMPED_NOVO , RETORNO.MENSAGEM = ('update'||vnSTRINGTIPO) \n");	
		sql.append("WHERE RETORNO.numpedandroid = pnNUMPEDRCA AND RETORNO.rca = pnCODVEND; \n");	
		sql.append(" \n");	
		sql.append("END IF; \n");		
		sql.append(" \n");	
		sql.append("--LOG ENVIO \n");	
		sql.append("SELECT NVL(MAX(ID),0) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");	
		sql.append("    IF(vnIDLOGENVIO IS NULL OR vnIDLOGENVIO = '') THEN \n");	
		sql.append("        vnIDLOGENVIO := 0; \n");	
		sql.append("    END IF; \n");	
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");	
		sql.append("        \n");	
		sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n");		
		sql.append("VALUES(vnIDLOGENVIO,vnNUMPED_NOVO, pnNUMPEDRCA, TRUNC(TO_DATE(pvDTPEDIDO,'YYYY-DD-MM')),pvCODFILIAL,pnCODVEND,'ENTROU INSERIR CABPED','P', SYSDATE); \n");	
		sql.append(" \n");	
		sql.append(" \n");	
		// Committing here makes the RETORNO row and log permanent before the header insert, so the
		// handler's RETORNO update still finds the row when a later step fails.
		sql.append("COMMIT WORK; \n");	
		sql.append("END; \n");	
		sql.append(" \n");	
		sql.append("-- \n");	
		sql.append("SELECT PERINDICETV2, BLOQPEDIMPORTFV \n");	
		sql.append("INTO vnPERINDICETV2, vsSTATUSPEDIDO \n");	
		sql.append("FROM PARAMETRO; \n");	
		sql.append(" \n");	
		// BLOQPEDIMPORTFV 'N' starts the order as P; any other value, NULL included, starts it as
		// L.
		sql.append("IF( vsSTATUSPEDIDO = 'N' ) THEN \n");	
		sql.append("vsPOSICAOPEDIDO := 'P'; \n");	
		sql.append("ELSE \n");	
		sql.append("vsPOSICAOPEDIDO := 'L'; \n");	
		sql.append("END IF; \n");	
		sql.append("-- 2. \n");	
		sql.append("pvMENSAGEM := '2'; \n");	
		sql.append(" \n");	
		sql.append("SELECT CODPRACA, CODVEND \n");	
		sql.append("INTO vnCODPRACA, vnCODVEND \n");	
		sql.append("FROM CLIENTE \n");	
		sql.append("WHERE CODCLI = pnCODCLI; \n");	
		sql.append(" \n");	
		sql.append("-- \n");	
		// The customer's own seller is used unless pnCODVEND is nonzero, and a NULL pnCODVEND also
		// keeps the customer's seller; RETORNO and the log rows stay keyed on pnCODVEND
		// regardless.
		sql.append("IF pnCODVEND <> 0 THEN \n");	
		sql.append("vnCODVEND := pnCODVEND; \n");	
		sql.append("END IF; \n");	
		sql.append(" \n");	
		sql.append("-- 3. \n");	
		sql.append("pvMENSAGEM := '3'; \n");	
		sql.append(" \n");	
		// NUMDIAS is stored as PRAZOMD, which LIBERARBLOQUEARPEDIDOFV uses to skip its credit test
		// when it is 0; a missing plan raises NO_DATA_FOUND with pvMENSAGEM '3'.
		sql.append("SELECT PRAZO1, PRAZO2, PRAZO3, PRAZO4, PRAZO5, PRAZO6, \n");	
		sql.append("PRAZO7, PRAZO8, PRAZO9, PRAZO10, PRAZO11, PRAZO12, NUMDIAS \n");	
		sql.append("INTO \n");	
		sql.append("vnPRAZO1, vnPRAZO2, vnPRAZO3, vnPRAZO4, vnPRAZO5, vnPRAZO6, \n");	
		sql.append("vnPRAZO7, vnPRAZO8, vnPRAZO9, vnPRAZO10, vnPRAZO11, vnPRAZO12, vnPRAZOMD \n");	
		sql.append("FROM PLANOPAGTO \n");	
		sql.append("WHERE CODPLPAG = pnCODPLPAG; \n");	
		sql.append(" \n");	
		sql.append("-- 4. \n");	
		sql.append("pvMENSAGEM := '4'; \n");	
		sql.append(" \n");	
		// INDICE defaults to 100, is 0 for type '53' and PERINDICETV2 for type '2';
		// INSERIRITEMPEDIDOFV passes it on to CALCULAR_IMPOSTOS.
		sql.append("vnINDICE := 100; \n");	
		sql.append(" \n");	
		sql.append(" \n");	
		sql.append("IF pvTIPO = '53' THEN \n");	
		sql.append("vnINDICE := 0; \n");	
		sql.append("END IF; \n");	
		sql.append(" \n");	
		sql.append(" \n");	
		sql.append("IF pvTIPO = '2' THEN \n");	
		sql.append("vnINDICE := vnPERINDICETV2; \n");	
		sql.append("END IF; \n");	
		sql.append(" \n");	
		sql.append("-- 5. \n");	
		sql.append("pvMENSAGEM := '5'; \n");	
		sql.append(" \n");	
		// Every total starts at 0 because INSERIRITEMPEDIDOFV adds each line to it. TPBALCAOTLMK
		// is 'A' for types 12 and 41 and 'T' otherwise, HORA and MINUTO come from SYSDATE, and
		// NUMCAR defaults to 0 when pnNUMCAR is NULL.
		sql.append("INSERT INTO CABPED \n");	
		sql.append("( NUMPED, CODCLI, CODPLPAG, CODFILIAL, DTEMISSAO, DTPREVENT, \n");	
		sql.append("TIPO, OBS, CODFUNC, TOTPESO, TOTVOLUME, VLCOMISSAO,VLCUSTOREAL, \n");	
		sql.append("VLFRETE, VLDESCONTO, VLOUTRAS, VLTABELA, VLTOTAL,POSICAO, TPENTREGA, \n");	
		sql.append("NUMITENS, POSICAOENT, NUMCAR, CODPRACA,CODFORNEC, INDICE, CODFUNCLIB, CODVEND, \n");	
		sql.append("OBS2, FRETEDESPACHO, CODCOB, NUMPEDRCA, PRAZO1,PRAZO2, PRAZO3, PRAZO4, \n");	
		sql.append("PRAZO5, PRAZO6, PRAZO7, PRAZO8, PRAZO9, PRAZO10,PRAZO11, PRAZO12, PRAZOMD, QTVOL, \n");	
		sql.append("TPBALCAOTLMK, VLOUTRASDESP, VLCUSTOFIN, HORA,MINUTO, PERDESC, VLTOTALORIG, INFORMANOTA, NUMNOTATP12,NUMCAR44 )--Tarefa #1650 \n");	
		sql.append("VALUES \n");	
		sql.append("( vnNUMPED_NOVO, pnCODCLI, pnCODPLPAG, pvCODFILIAL, TRUNC(TO_DATE(pvDTPEDIDO,'YYYY-DD-MM')), TRUNC(TO_DATE(pvDTENT,'YYYY-DD-MM')), \n");	
		sql.append("pvTIPO, vnSTRINGTIPO, pnCODFUNC, 0, 0, 0, 0, \n");	
		sql.append("0, 0, 0, 0, 0,vsPOSICAOPEDIDO, '', \n");	
		sql.append("0, '',  nvl(pnNUMCAR, 0), vnCODPRACA, 0, vnINDICE, 0, vnCODVEND, \n");	
		sql.append("pvOBS2, 'C', vnSTRINGTIPOVENDA, pnNUMPEDRCA, vnPRAZO1, vnPRAZO2, vnPRAZO3, vnPRAZO4, \n");	
		sql.append("vnPRAZO5, vnPRAZO6, vnPRAZO7, vnPRAZO8, vnPRAZO9, vnPRAZO10, vnPRAZO11, vnPRAZO12, vnPRAZOMD, 0, \n");	
		sql.append("DECODE(pvTIPO,12,'A',41,'A','T'), 0, 0, TO_CHAR(SYSDATE, 'HH24'), TO_CHAR(SYSDATE, 'MI'), 0, 0, pnINFORMANOTA, pnNUMNOTA,pnNUMCAR44 ); --Tarefa #1650 \n");	
		sql.append(" \n");	
		sql.append("--LOG ENVIO \n");	
		sql.append("SELECT NVL(MAX(ID),0) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");	
		sql.append("    IF(vnIDLOGENVIO IS NULL OR vnIDLOGENVIO = '') THEN \n");	
		sql.append("        vnIDLOGENVIO := 0; \n");	
		sql.append("    END IF; \n");	
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");	
		sql.append("        \n");	
		sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n");	
		sql.append("VALUES(vnIDLOGENVIO,vnNUMPED_NOVO, pnNUMPEDRCA, TRUNC(TO_DATE(pvDTPEDIDO,'YYYY-DD-MM')),pvCODFILIAL,pnCODVEND,'INSERIU CABPED','P', SYSDATE); \n");	
		sql.append(" \n");	
		sql.append("COMMIT WORK; \n");	
		sql.append(" \n");	
		// pnNUMPED is assigned only after the header commit, so when a step before it fails the
		// caller receives it NULL. Type '4' adds the observation text to 'OK', while type '22',
		// though treated like 4 above, gets a plain 'OK'.
		sql.append("pnNUMPED := vnNUMPED_NOVO; \n");	
		sql.append("IF(pvTIPO = '4')then \n");	
		sql.append("pvMENSAGEM := 'OK - ' || vnSTRINGTIPO ; \n");	
		sql.append("else \n");	
		sql.append("pvMENSAGEM := 'OK'; \n");	
		sql.append("end if; \n");	
		sql.append(" \n");	
		sql.append("UPDATE RETORNO SET RETORNO.NUMPED = vnNUMPED_NOVO , RETORNO.MENSAGEM = pvMENSAGEM WHERE RETORNO.numpedandroid = vnNUMPEDAUX AND RETORNO.rca = pnCODVEND; \n");	
		sql.append("COMMIT WORK; \n");	
		sql.append(" \n");	
		sql.append("EXCEPTION \n");	
		sql.append("WHEN OTHERS THEN \n");	
		sql.append(" \n");	
		// The handler rolls back the uncommitted header and sets pvMENSAGEM to SQLCODE, SQLERRM
		// and the last step label: a plan missing from PLANOPAGTO gives 100, the no-data-found
		// text and '->3'. It then updates RETORNO, writes a log row and commits without
		// re-raising, so the caller must check pnNUMPED or pvMENSAGEM.
		sql.append("ROLLBACK ; \n");	
		sql.append("pvMENSAGEM := SQLCODE||'-'||SQLERRM||'->'||pvMENSAGEM ; \n");	
		sql.append("UPDATE RETORNO SET RETORNO.NUMPED = vnNUMPED_NOVO , RETORNO.MENSAGEM = pvMENSAGEM WHERE RETORNO.numpedandroid = vnNUMPEDAUX AND RETORNO.rca = pnCODVEND;\n");	
		sql.append(" \n");	
		sql.append("--LOG ENVIO \n");	
		sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");	
		sql.append("    IF(vnIDLOGENVIO IS NULL OR vnIDLOGENVIO = '') THEN \n");	
		sql.append("        vnIDLOGENVIO := 0; \n");	
		sql.append("    END IF; \n");	
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");	
		sql.append(" \n");	
		sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n");		
		sql.append("VALUES(vnIDLOGENVIO,vnNUMPED_NOVO, pnNUMPEDRCA, TRUNC(TO_DATE(pvDTPEDIDO,'YYYY-DD-MM')),pvCODFILIAL,pnCODVEND,'ERRO AO INSERIR PEDIDO - '||pvMENSAGEM,'P', SYSDATE); \n");	
		sql.append(" \n");	
		sql.append("COMMIT WORK; \n");	
		sql.append(" \n");	
		sql.append("END; -- Procedure \n");	
		sql.append(" \n");	
		
		return sql;
	}
	
	
}
