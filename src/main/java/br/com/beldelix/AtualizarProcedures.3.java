package br.com.beldelix;

/**
 * Holds the text of a PL/SQL stored procedure so it can be created or replaced in the database
 * from the application.
 */
public class AtualizarProcedures {
	
	/**
	 * Returns a new buffer on each call with the full CREATE OR REPLACE statement, which replaces
	 * any procedure of the same name when run. Every appended piece ends in "\n" because the text
	 * contains "--" comments, and without the break a comment would swallow the rest of the
	 * statement.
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
		sql.append("pvDTPEDIDO   IN VARCHAR2, \n");
		sql.append("pvDTENT   IN VARCHAR2, --Tarefa #729 \n");
		sql.append("pnNUMCAR  IN NUMBER, --Tarefa #1650 \n");
		sql.append("pnINFORMANOTA IN VARCHAR2,--Tarefa #1650 \n");
		sql.append("pnNUMNOTA IN NUMBER,--Tarefa #1650 \n");
		sql.append("pnNUMCAR44 IN NUMBER, \n");
		
		// OUT values: pnNUMPED gets the new order number, and pvMENSAGEM gets 'OK', 'OK - ' plus
		// text, or an error text.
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
		sql.append("vnNUMPEDAUX := pnNUMPEDRCA; \n");	
		// This inner block has no handler of its own, so an error before its COMMIT goes to the
		// outer EXCEPTION section.
		sql.append("BEGIN \n");	
		sql.append(" \n");	
		// Types '4' and '22' get a fixed bonus text and the code 'BNF' instead of pvOBS and
		// pvCODCOB. The targets hold 60 and 4 characters, so a longer pvOBS or pvCODCOB raises an
		// error here.
		sql.append("IF(pvTIPO = '4' OR pvTIPO = '22') then \n");	
		sql.append("vnSTRINGTIPO := 'Pedido Bonificado do RCA: ' ||pnCODVEND; \n");	
		sql.append("vnSTRINGTIPOVENDA := 'BNF'; \n");	
		sql.append("ELSE \n");	
		sql.append("vnSTRINGTIPO := pvOBS; \n");	
		sql.append("vnSTRINGTIPOVENDA := pvCODCOB; \n");	
		sql.append("END IF; \n");	
		sql.append(" \n");	
		sql.append(" \n");	
		// Counts earlier RETORNO rows for the same device order and seller, so a resent order
		// updates its row instead of adding another.
		sql.append("SELECT COUNT(NUMPED) INTO vnPEDIDORETORNO \n");	
		sql.append("FROM RETORNO \n");	
		sql.append("WHERE RETORNO.numpedandroid = pnNUMPEDRCA \n");	
		sql.append("and retorno.rca = pnCODVEND; \n");	
		sql.append(" \n");	
		sql.append(" \n");	
		sql.append("-- 1. \n");	
		sql.append(" \n");	
		// pvMENSAGEM holds the current step number. If a step fails, the handler prefixes it with
		// SQLCODE and SQLERRM, so a customer not found at step 2 reads '100-ORA-01403: no data
		// found->2'.
		sql.append("pvMENSAGEM := '1'; \n");	
		sql.append(" \n");	
		// The sequence number is taken first, so RETORNO, both log entries and CABPED all carry
		// the same order number.
		sql.append("SELECT CABPED_SEQ.NEXTVAL \n");	
		sql.append("INTO vnNUMPED_NOVO \n");	
		sql.append("FROM DUAL; \n");	
		sql.append(" \n");	
		sql.append(" \n");	
		sql.append("SELECT NVL(max(id), 0) into vnMAXIDRET FROM RETORNO; \n");	
		sql.append(" \n");	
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
		sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");	
		sql.append("        vnIDLOGENVIO := 0; \n");	
		sql.append("    END IF; \n");	
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");	
		sql.append("        \n");	
		sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n");		
		sql.append("VALUES(vnIDLOGENVIO,vnNUMPED_NOVO, pnNUMPEDRCA, TRUNC(TO_DATE(pvDTPEDIDO,'YYYY-DD-MM')),pvCODFILIAL,pnCODVEND,'ENTROU INSERIR CABPED','P', SYSDATE); \n");	
		sql.append(" \n");	
		sql.append(" \n");	
		// This commit makes the RETORNO row and the first log entry permanent before CABPED is
		// written. A later ROLLBACK cannot remove them, so the row stays and later receives the
		// error text.
		sql.append("COMMIT WORK; \n");	
		sql.append("END; \n");	
		sql.append(" \n");	
		sql.append("-- \n");	
		// SELECT INTO expects exactly one PARAMETRO row. A BLOQPEDIMPORTFV of 'N' gives position
		// 'P'. Any other value, including null, gives 'L'.
		sql.append("SELECT PERINDICETV2, BLOQPEDIMPORTFV \n");	
		sql.append("INTO vnPERINDICETV2, vsSTATUSPEDIDO \n");	
		sql.append("FROM PARAMETRO; \n");	
		sql.append(" \n");	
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
		// The customer's own seller is kept when pnCODVEND is 0 or null, because null <> 0 is not
		// true.
		sql.append("IF pnCODVEND <> 0 THEN \n");	
		sql.append("vnCODVEND := pnCODVEND; \n");	
		sql.append("END IF; \n");	
		sql.append(" \n");	
		sql.append("-- 3. \n");	
		sql.append("pvMENSAGEM := '3'; \n");	
		sql.append(" \n");	
		// The payment plan must exist, otherwise the handler reports step 3.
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
		// INDICE defaults to 100, is 0 for type '53', and takes PARAMETRO.PERINDICETV2 for type
		// '2'.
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
		sql.append("INSERT INTO CABPED \n");	
		sql.append("( NUMPED, CODCLI, CODPLPAG, CODFILIAL, DTEMISSAO, DTPREVENT, \n");	
		sql.append("TIPO, OBS, CODFUNC, TOTPESO, TOTVOLUME, VLCOMISSAO,VLCUSTOREAL, \n");	
		sql.append("VLFRETE, VLDESCONTO, VLOUTRAS, VLTABELA, VLTOTAL,POSICAO, TPENTREGA, \n");	
		sql.append("NUMITENS, POSICAOENT, NUMCAR, CODPRACA,CODFORNEC, INDICE, CODFUNCLIB, CODVEND, \n");	
		sql.append("OBS2, FRETEDESPACHO, CODCOB, NUMPEDRCA, PRAZO1,PRAZO2, PRAZO3, PRAZO4, \n");	
		sql.append("PRAZO5, PRAZO6, PRAZO7, PRAZO8, PRAZO9, PRAZO10,PRAZO11, PRAZO12, PRAZOMD, QTVOL, \n");	
		sql.append("TPBALCAOTLMK, VLOUTRASDESP, VLCUSTOFIN, HORA,MINUTO, PERDESC, VLTOTALORIG, INFORMANOTA, NUMNOTATP12,NUMCAR44 )--Tarefa #1650 \n");	
		sql.append("VALUES \n");	
		// Both dates are read with the mask 'YYYY-DD-MM', so the caller must send the day before
		// the month.
		sql.append("( vnNUMPED_NOVO, pnCODCLI, pnCODPLPAG, pvCODFILIAL, TRUNC(TO_DATE(pvDTPEDIDO,'YYYY-DD-MM')), TRUNC(TO_DATE(pvDTENT,'YYYY-DD-MM')), \n");	
		sql.append("pvTIPO, vnSTRINGTIPO, pnCODFUNC, 0, 0, 0, 0, \n");	
		sql.append("0, 0, 0, 0, 0,vsPOSICAOPEDIDO, '', \n");	
		// A null pnNUMCAR is stored as 0.
		sql.append("0, '',  nvl(pnNUMCAR, 0), vnCODPRACA, 0, vnINDICE, 0, vnCODVEND, \n");	
		sql.append("pvOBS2, 'C', vnSTRINGTIPOVENDA, pnNUMPEDRCA, vnPRAZO1, vnPRAZO2, vnPRAZO3, vnPRAZO4, \n");	
		sql.append("vnPRAZO5, vnPRAZO6, vnPRAZO7, vnPRAZO8, vnPRAZO9, vnPRAZO10, vnPRAZO11, vnPRAZO12, vnPRAZOMD, 0, \n");	
		// DECODE compares pvTIPO with the numbers 12 and 41, so pvTIPO must be numeric text. Types
		// 12 and 41 give 'A', and all others give 'T'.
		sql.append("DECODE(pvTIPO,12,'A',41,'A','T'), 0, 0, TO_CHAR(SYSDATE, 'HH24'), TO_CHAR(SYSDATE, 'MI'), 0, 0, pnINFORMANOTA, pnNUMNOTA,pnNUMCAR44 ); --Tarefa #1650 \n");	
		sql.append(" \n");	
		sql.append("--LOG ENVIO \n");	
		sql.append("SELECT NVL(MAX(ID),0) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");	
		sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");	
		sql.append("        vnIDLOGENVIO := 0; \n");	
		sql.append("    END IF; \n");	
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");	
		sql.append("        \n");	
		sql.append("INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n");	
		sql.append("VALUES(vnIDLOGENVIO,vnNUMPED_NOVO, pnNUMPEDRCA, TRUNC(TO_DATE(pvDTPEDIDO,'YYYY-DD-MM')),pvCODFILIAL,pnCODVEND,'INSERIU CABPED','P', SYSDATE); \n");	
		sql.append(" \n");	
		sql.append("COMMIT WORK; \n");	
		sql.append(" \n");	
		sql.append("pnNUMPED := vnNUMPED_NOVO; \n");	
		// Only type '4' adds the text to the reply. Type '22' gets plain 'OK'.
		sql.append("IF(pvTIPO = '4')then \n");	
		sql.append("pvMENSAGEM := 'OK - ' || vnSTRINGTIPO ; \n");	
		sql.append("else \n");	
		sql.append("pvMENSAGEM := 'OK'; \n");	
		sql.append("end if; \n");	
		sql.append(" \n");	
		sql.append("UPDATE RETORNO SET RETORNO.NUMPED = vnNUMPED_NOVO , RETORNO.MENSAGEM = pvMENSAGEM WHERE RETORNO.numpedandroid = vnNUMPEDAUX; \n");	
		sql.append("COMMIT WORK; \n");	
		sql.append(" \n");	
		// ROLLBACK undoes only the work after the first commit, that is the CABPED row and its log
		// entry. pnNUMPED is left unset, and RETORNO gets the error text, which is then committed.
		sql.append("EXCEPTION \n");	
		sql.append("WHEN OTHERS THEN \n");	
		sql.append(" \n");	
		sql.append("ROLLBACK ; \n");	
		sql.append("pvMENSAGEM := SQLCODE||'-'||SQLERRM||'->'||pvMENSAGEM ; \n");	
		sql.append("UPDATE RETORNO SET RETORNO.NUMPED = vnNUMPED_NOVO , RETORNO.MENSAGEM = pvMENSAGEM WHERE RETORNO.numpedandroid = vnNUMPEDAUX;\n");	
		sql.append(" \n");	
		sql.append("--LOG ENVIO \n");	
		sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");	
		sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");	
		sql.append("        vnIDLOGENVIO := 0; \n");	
		sql.append("    END IF; \n");	
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");	
		sql.append(" \n");	
		sql.append("INSERT INTO LOGENVIOFV(NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n");		
		sql.append("VALUES(vnNUMPED_NOVO, pnNUMPEDRCA, TRUNC(TO_DATE(pvDTPEDIDO,'YYYY-DD-MM')),pvCODFILIAL,pnCODVEND,'ERRO AO INSERIR PEDIDO - '||pvMENSAGEM,'P', SYSDATE); \n");	
		sql.append(" \n");	
		sql.append("COMMIT WORK; \n");	
		sql.append(" \n");	
		sql.append("END; -- Procedure \n");	
		sql.append(" \n");	
		
		return sql;
	}
	
	
}
