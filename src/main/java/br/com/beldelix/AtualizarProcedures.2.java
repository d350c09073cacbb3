package br.com.beldelix;

/**
 * Builds the source text of stored procedures as Java strings; the methods return the text and do
 * not run it.
 */
public class AtualizarProcedures {

	/**
	 * Builds the SQL text of the LIBERARBLOQUEARPEDIDOFV procedure, which releases or
	 * blocks a sales order after checking credit limits, stock and prices.
	 */
	public StringBuffer liberarBloquearPedidoFV() {

		// The fragments are appended in order and form one CREATE OR REPLACE statement for the
		// whole procedure.
		StringBuffer sql = new StringBuffer();

		sql.append("CREATE OR REPLACE PROCEDURE LIBERARBLOQUEARPEDIDOFV \n");
		sql.append("( pnNUMPED     IN NUMBER, \n");
		// Each fragment ends with a line break. In PL/SQL, text after "--" is a comment up to the
		// end of its line, so without the "\n" the comment would swallow the following fragments
		// of the procedure body.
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
		// The cursor reads its variables when it is opened, not here, and it only finds rows for
		// the order created by DUPLICARPEDIDO_ATUAL. On the type '12' path vnNUMPED_NOVO stays
		// NULL, NUMPED = NULL matches no row, and the block that opens the cursor does nothing.
		sql.append("CURSOR cNFSAID IS (SELECT NUMPED, NUMNOTA, CODCLI, DTEMISSAO, CODFILIAL, NUMVENDA FROM NFSAID \n");
		sql.append("                    WHERE NUMPED = vnNUMPED_NOVO AND CODFILIAL = vsCODFILIAL); \n");
		sql.append(" \n");
		sql.append("vNFSAID cNFSAID%ROWTYPE; \n");
		sql.append(" \n");
		sql.append(" \n");
		// ERRO_ has no handler of its own; WHEN OTHERS catches it, so whatever pvMENSAGEM holds
		// just before RAISE is the text reported.
		sql.append("ERRO_        EXCEPTION; \n");
		sql.append("-- Declare program variables as shown above \n");
		sql.append("BEGIN \n");
		sql.append(" \n");

		sql.append("vsITENSMENSAGEM := ''; \n");

		sql.append(" \n");
		sql.append("vsGEROUTP12 := 'N'; \n");
		sql.append(" \n");
		sql.append("vsGRAVARETORNOTP12 := 'N'; \n");
		sql.append("-- 1. \n");
		// pvMENSAGEM is overwritten with the progress markers '1' to '5' as the steps run. The
		// outer handler only prefixes '>> ', so a failure inside the stock lookup comes back as
		// '>> 4' and shows the step reached.
		sql.append("pvMENSAGEM := '1'; \n");
		sql.append(" \n");
		sql.append(
				"SELECT BLOQPEDTP45AFV, NVL(BLOQPEDIDOABAIXOPTABELA,'N'), NVL(TRAVAVENSEMESTOQPALM,'N'), BLOQBOLETOMENORCEM,USACODBARRA, GRAVARNUMNOTATIPO6 \n");
		sql.append(
				"INTO vsBLOQPEDTP45AFV, vsBLOQPEDIDOABAIXOPTABELA, vsTRAVAVENSEMESTOQPALM, vsBOLETOABAIXOCEM,vnUSACODBARRA, vsGRAVARNUMNOTATIPO6 \n");
		sql.append("FROM PARAMETRO; \n");
		sql.append(" \n");
		sql.append(" \n");
		// This is an inner block whose handler only re-raises, so every error in it, ERRO_
		// included, reaches the outer handler with pvMENSAGEM as last set.
		sql.append("BEGIN \n");
		sql.append("-- \n");
		sql.append(" \n");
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
		sql.append(
				"SELECT USAMANIFESTOELETRONICO INTO vsUSAMANIFESTOELETRONICO FROM VENDEDOR WHERE CODVEND = vnCODVEND; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("--LOG ENVIO \n");
		// The new ID is the current highest ID plus one.
		sql.append("\tSELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
		sql.append("\t    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");
		sql.append("\t        vnIDLOGENVIO := 0; \n");
		sql.append("\t    END IF; \n");
		sql.append("\t        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
		sql.append("\t        \n");
		sql.append("\tINSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n");
		sql.append(
				"\tVALUES(vnIDLOGENVIO,pnNUMPED, vnNUMPEDRCA, vnDTEMISSAO ,vsCODFILIAL ,vnCODVEND,'ENTROU LIBERARBLOQUEARPEDIDO','L', SYSDATE); \n");
		sql.append("\t \n");
		// This commits at once so the entry row survives the ROLLBACK in the outer handler.
		sql.append("\t COMMIT WORK; \n");
		sql.append(" \n");
		sql.append("--Tarefa#1990 \n");
		// The branch setting wins; a NULL there falls back to the general PARAMETRO value.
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
		// manutencao_pedido is skipped when USACODBARRA is '3'.
		sql.append("IF vnUSACODBARRA <> '3' THEN \n");
		sql.append("manutencao_pedido(pnNUMPED,vnCODPLPAG, vnRETORNO); \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		// This count decides, at the end and in the handler, whether LOGS gets a new row or its
		// existing row is updated.
		sql.append("SELECT NVL(COUNT(NUMPED), 0) \n");
		sql.append("INTO vnPEDIDORETORNO \n");
		sql.append("FROM LOGS \n");
		sql.append(" WHERE LOGS.numpedandroid = vnNUMPEDRCA \n");
		sql.append("and LOGS.rca = vnCODVEND; \n");
		sql.append(" \n");
		// SELECT INTO needs exactly one RETORNO row for this device order number and seller. No
		// row raises NO_DATA_FOUND and several raise TOO_MANY_ROWS; both end in the outer handler.
		sql.append("SELECT ITENSMSG \n");
		sql.append("INTO vsITENSMENSAGEM \n");
		sql.append("FROM RETORNO \n");
		sql.append("WHERE RETORNO.numpedandroid = vnNUMPEDRCA \n");
		sql.append("and retorno.rca = vnCODVEND; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append(" \n");
		// This is read once; a new LOGS row takes this value plus one.
		sql.append("SELECT NVL(max(id), 0) into vnMAXIDRET FROM LOGS; \n");
		sql.append("-- Pedido Liberado passado para Pendente \n");
		sql.append(" \n");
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
		// Moves the ordered quantity from reserved back to pending. Items sold by weight move
		// PESOLIQ times the quantity: PESOLIQ 0.5 and QTPEDIDA 4 move 2. QTRESERV never goes below
		// 0. A non-zero CODPRODPRINC sends the change to the principal product's stock row.
		sql.append("UPDATE ESTOQUE SET QTPENDENTE = DECODE(vsPESOQUANT, 'N', (NVL(QTPENDENTE,0)+ITEMPED1.QTPEDIDA), \n");
		sql.append("(NVL(QTPENDENTE,0)+ (vnPESOLIQ*ITEMPED1.QTPEDIDA))), \n");
		sql.append("QTRESERV = DECODE(vsPESOQUANT, 'N', GREATEST((NVL(QTRESERV,0)-ITEMPED1.QTPEDIDA),0), \n");
		sql.append("GREATEST((NVL(QTRESERV,0)-(vnPESOLIQ*ITEMPED1.QTPEDIDA)),0)) \n");
		sql.append("WHERE CODPROD = DECODE(NVL(vnCODPRODPRINC,0), 0, ITEMPED1.CODPROD, vnCODPRODPRINC) \n");
		sql.append("AND CODFILIAL = ITEMPED1.CODFILIALRETIRA; \n");
		sql.append(" \n");
		sql.append("END LOOP; \n");
		sql.append(" \n");

		sql.append("LIMITEBLOQCLIENTE(vnCODCLI, vnVLDISP, vsBLOQ, vsOBS, vsSTATUS_PED); --TAREFA #1402 \n");
		sql.append(" \n");
		sql.append(" \n");
		// In this branch a short limit only writes the OBS3 note; the order is still set to
		// pending.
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
		// vsPOSICAO is not read again after this update, so an order that came in as 'L' skips the
		// release block below in the same call. vnOBS3 is NULL unless the credit check set it, so
		// any older OBS3 is cleared.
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
		sql.append("LIMITEBLOQCLIENTE(vnCODCLI, vnVLDISP, vsBLOQ, vsOBS, vsSTATUS_PED); \n");
		sql.append(" \n");
		sql.append(" \n");
		// Credit and block checks do not apply to collection 'D', to a zero PRAZOMD, or to types
		// '12', '41' and '9'. Here a negative available limit blocks the order.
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
		// This commit keeps the OBS3 note after RAISE leads to the outer ROLLBACK. It also makes
		// permanent every earlier change of this call, including any change made by
		// manutencao_pedido.
		sql.append("COMMIT WORK; \n");
		sql.append(" \n");
		sql.append("RAISE ERRO_; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append("-- Cliente Bloqueado Bloqueado \n");
		// A client blocked with 'S' refuses the order without a commit, so the outer ROLLBACK
		// undoes the changes made after the entry log.
		sql.append("IF vsBLOQ = 'S' AND vsTIPO <> '12' AND vsTIPO <> '41' AND vsTIPO <> '9' THEN \n");
		sql.append("pvMENSAGEM := 'Cliente Bloqueado - '||vsOBS || '. Pedido Bloqueado'; \n");
		sql.append("RAISE ERRO_; \n");
		sql.append("END IF; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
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
		// A client discount replaces any minimum from BUSCAPVENDAMINIMO: PTABELA 50 with PERDESC
		// 10 gives 45.00. vnPVENDAMIN is not reset per item, so when neither step sets it the
		// previous item's value applies, and a NULL on the first item makes the comparison below
		// not true.
		sql.append("IF NVL(ITEMPED1.PERDESC,0) > 0 THEN \n");
		sql.append(" \n");
		sql.append(
				"vnPVENDAMIN := ROUND((ITEMPED1.PTABELA - ((ITEMPED1.PTABELA*ITEMPED1.PERDESC)/100)),2); \n");
		sql.append(" \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		// Types '6', '20', '10', '12' and '18' skip the minimum-price check. A matching
		// quantity-discount band replaces the minimum and accepts the item without comparing
		// PVENDA again. With no band, the order is refused.
		sql.append("IF ( (vsTIPO NOT IN ('6','20','10','12','18')) AND (vsPOSICAO <> 'O') AND (ITEMPED1.PVENDA < vnPVENDAMIN) ) THEN \n");
		sql.append(" \n");
		sql.append("-- Otavio - Desconto por quantidade \n");
		// Counting first keeps the SELECT INTO below from raising NO_DATA_FOUND. If two bands
		// cover the quantity, that SELECT INTO still raises TOO_MANY_ROWS.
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
		// PTABELA 20 with a band perdesc of 5 gives 19.00.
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
		// These are the defaults for an item served in full. Setting vnQTITENS to 1 lets the check
		// after the loop pass when no cut has recomputed the item count.
		sql.append("vnQTATEND := ITEMPED1.QTPEDIDA; \n");
		sql.append("vnQTITENS := 1; \n");
		sql.append(" \n");
		sql.append(" \n");
		// Shortage handling applies only when the branch does not accept sales without stock. With
		// TRAVAVENSEMESTOQPALM 'S', the line is cut to what is available and the rest goes to
		// FALTA. Ordered 10 with 7 available gives 7 served and 3 missing; with -2 available it
		// gives 0 served, 10 missing, and the line is deleted. Otherwise the order is refused.
		sql.append("IF vsACEITAVENDASEMEST = 'N' THEN \n");
		sql.append(" \n");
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
		// vsITENSMENSAGEM holds the text read at the start and is not updated in the loop. Each
		// cut therefore replaces the message with the original text plus this item only, so with
		// two cut items only the last one shows.
		sql.append(
				"UPDATE RETORNO SET RETORNO.itensmsg = (vsITENSMENSAGEM||' [ Produto ' || \n");
		sql.append(
				"ITEMPED1.CODPROD ||' foi cortado.  Itens atendidos: '||vnQTATEND||'. Gerada falta de '||vnQTFALTA||' itens]') \n");
		sql.append(
				"WHERE RETORNO.numpedandroid = vnNUMPEDRCA AND RETORNO.numped = pnNUMPED; \n");
		sql.append(" \n");
		sql.append("--  vsITENSMENSAGEM := vsITENSMENSAGEM || \n");
		sql.append(" \n");
		sql.append(" \n");
		// Counting first means the DELETE runs only when the cut left a zero-quantity line.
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
		// The totals are rebuilt from the lines left after cuts and deletions. Each money line is
		// rounded before summing: 3 x 12.345 = 37.035 adds 37.04. With no lines left, COUNT gives
		// 0, and the header is deleted below.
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
		// This is the reverse move, from pending to reserved, with QTPENDENTE floored at 0. It
		// uses QTPEDIDA as the cursor read it, before any cut above, and is skipped for types
		// '12', '41' and '9'.
		sql.append("IF vsTIPO <> '12' AND vsTIPO <> '41' AND vsTIPO <> '9' THEN \n");
		sql.append("UPDATE ESTOQUE SET QTPENDENTE = DECODE(vsPESOQUANT, 'N', GREATEST((NVL(QTPENDENTE,0)-ITEMPED1.QTPEDIDA),0), \n");
		sql.append("GREATEST((NVL(QTPENDENTE,0)-(vnPESOLIQ*ITEMPED1.QTPEDIDA)),0)), \n");
		sql.append("QTRESERV = DECODE(vsPESOQUANT, 'N', (NVL(QTRESERV,0)+ITEMPED1.QTPEDIDA), \n");
		sql.append("(NVL(QTRESERV,0)+(vnPESOLIQ*ITEMPED1.QTPEDIDA))) \n");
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
		// Only an order with lines left is released. Type 4 stays pending when BLOQPEDTP45AFV is
		// 'S'; every other type becomes 'L'.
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
		sql.append("IF vsTIPO = '12' THEN --Tarefa #1650 \n");
		sql.append("\t\t \n");
		sql.append("vsGEROUTP12 := 'N'; \n");
		sql.append("vsGRAVARETORNOTP12 := 'N'; \n");
		sql.append("\n");
		// The employee code is taken only when exactly one EMPREGADO row has this seller; any
		// other count uses the fixed code 8888.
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
		// vsGEROUTP12 turns 'S' only when FATURARPEDIDO leaves exactly 'OK' and the seller uses
		// the electronic manifest. vsGRAVARETORNOTP12 stays 'N', so no RETORNOFVTP12 row is
		// written for this type.
		sql.append("     IF(pvMENSAGEM = 'OK' AND vsUSAMANIFESTOELETRONICO = 'S') THEN \n");
		sql.append("        vsGEROUTP12 := 'S'; \n");
		sql.append("        vsGRAVARETORNOTP12 := 'N'; \n");
		sql.append("     END IF; \n");
		sql.append("     \n");
		sql.append("     \n");
		sql.append(" END IF; \n");
		sql.append(" \n");
		sql.append(" --Quando venda for tp41 \n");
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
		// A zero note number falls back to the order number itself.
		sql.append(" IF(vnNUMNOTATP12 = NULL OR vnNUMNOTATP12 = 0) THEN \n");
		sql.append(" vnNUMNOTATP12 := pnNUMPED; \n");
		sql.append(" END IF; \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append(
				" FATURARPEDIDO( trunc(sysdate), vnCODRCAEMPREGADO ,vnNUMCAR,vsCODCOB ,trunc(sysdate),trunc(sysdate) , 0  ,0 \n");
		sql.append(" ,vnNUMNOTATP12 ,pnNUMSERIE , \n");
		sql.append(" pvMENSAGEM); \n");
		sql.append(" \n");
		// With INFORMANOTA 'S', the order is copied as a type '12' order. The copy is assembled on
		// NUMCAR44, invoiced with pnNUMSERIE44 and flagged DUPLICOUTP12. Lines with negative
		// quantity first mark the original order with TEMTROCA.
		sql.append(" IF(vnINFORMANOTA = 'S') THEN \n");
		sql.append(" \n");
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
		// Both flags become 'S' here, so the block after the boleto check records the copy's
		// invoice in RETORNOFVTP12.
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
		// vnBOLETO holds CABPED.VLTOTAL as read at the start, before any cut. The check applies
		// only to collection 'BK' when BLOQBOLETOMENORCEM is 'S'.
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
		// Reads the total after the recalculation. If the header was deleted because no lines
		// remained, this SELECT finds no row and raises NO_DATA_FOUND, so the outer handler rolls
		// the deletion back.
		sql.append("SELECT CABPED.vltotal INTO vnTOTALNOTA \n");
		sql.append("FROM CABPED WHERE NUMPED = pnNUMPED; \n");
		sql.append(" \n");
		// Collection 'BNF' reports the seller instead of the total. This text is what RETORNO,
		// LOGENVIOFV and LOGS receive.
		sql.append("if(vsCODCOB <> 'BNF') THEN \n");
		sql.append("pvMENSAGEM := 'OK - Vl. Total Nota: ' || vnTOTALNOTA; \n");
		sql.append("ELSE \n");
		sql.append("pvMENSAGEM := 'Pedido Troca RCA ' || vnCODVEND; \n");
		sql.append("END IF; \n");
		sql.append(" \n");
		// RETORNO is matched on the device order number alone, while LOGS below also matches the
		// seller.
		sql.append("UPDATE retorno SET RETORNO.mensagem = pvMENSAGEM \n");
		sql.append("WHERE  retorno.NUMPEDANDROID = vnNUMPEDRCA; \n");
		sql.append(" \n");
		sql.append("--LOG ENVIO \n");
		sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
		sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");
		sql.append("        vnIDLOGENVIO := 0; \n");
		sql.append("    END IF; \n");
		sql.append("        vnIDLOGENVIO := vnIDLOGENVIO + 1; \n");
		sql.append("        \n");
		sql.append("    INSERT INTO LOGENVIOFV(ID, NUMPED, NUMPEDANDROID, DTEMISSAO, CODFILIAL, RCA, MENSAGEM, TIPO, DTCAD) \n");
		sql.append("    VALUES(vnIDLOGENVIO,pnNUMPED, vnNUMPEDRCA, vnDTEMISSAO ,vsCODFILIAL ,vnCODVEND,'LIBERARBLOQUEARPEDIDO - UPDATE RETORNO: '||pvMENSAGEM,'L', SYSDATE); \n");
		sql.append(" \n");
		// This runs only after a successful invoice with the electronic manifest. The invoice row
		// gets INDPRES 9 whenever it is found; the RETORNOFVTP12 row and the CRECEBER note number
		// each need their own flag.
		sql.append("IF(vsGEROUTP12 = 'S') THEN --Tarefa#1640 \n");
		sql.append(" \n");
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
		// The order changes are committed before LOGS is written. A later failure leaves them
		// committed, but the handler then overwrites RETORNO with a '>> ' message.
		sql.append("COMMIT WORK; \n");
		sql.append(" \n");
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

		// ROLLBACK undoes every change since the last COMMIT WORK. The entry log, and an OBS3 note
		// committed by the credit block, stay. The nested block then writes RETORNO, LOGENVIOFV
		// and LOGS and commits; an error inside it has no handler and leaves the procedure.
		// Example: a shortage comes back as '>> Estoque Insuficiente Produto : 1234'.
		sql.append("EXCEPTION \n");
		sql.append("WHEN OTHERS THEN \n");
		sql.append("ROLLBACK ; \n");
		sql.append("pvMENSAGEM := '>> '||pvMENSAGEM ; \n");
		sql.append("BEGIN \n");
		sql.append(" \n");
		sql.append(" \n");
		sql.append("UPDATE retorno SET RETORNO.mensagem = pvMENSAGEM \n");
		sql.append("WHERE  retorno.NUMPEDANDROID = vnNUMPEDRCA; \n");
		sql.append(" \n");
		sql.append("--LOG ENVIO \n");
		sql.append("SELECT MAX(ID) INTO vnIDLOGENVIO FROM LOGENVIOFV; \n");
		sql.append("    IF(vnIDLOGENVIO = NULL OR vnIDLOGENVIO = '') THEN \n");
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

}
