/*
 * Reads and writes the settings in table CONFIGURACAOFV and reads a few lookup tables, all through
 * one EntityManager taken from Utils.emm and the Hibernate Session unwrapped from it.
 * inserirConfig and atualizarConfig go through JPA persist and merge. Every other method takes the
 * JDBC connection from the session, runs plain SQL and closes that connection in a finally block.
 * The session field is the one piece of state all methods share: most of them unwrap into it again
 * and call begin on it before working. The SQL update methods and inserirConfig roll back and
 * rethrow as RuntimeException, while the list readers swallow errors and return what they
 * collected.
 */
package br.com.dao;

import br.com.lansato.Cobranca;
import br.com.lansato.Config;
import br.com.lansato.CxBanco;
import br.com.lansato.PlanoPagto;
import br.com.beldelix.Utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;
import org.springframework.transaction.annotation.Transactional;

public class TelaConfigDAO {

        /**
         * The initializer assigns Utils.emm, so an instance built with new has an entity manager
         * as soon as field initialization runs.
         */
        @PersistenceContext(unitName = "server")
        private EntityManager entityManager = Utils.emm;

        /**
         * Field initializers run in textual order, so this unwrap sees the entityManager assigned
         * just above; placed before that field, it would call unwrap on null and fail during
         * construction.
         */
        private Session hibernateSession = entityManager.unwrap(Session.class);

        /**
         * Persists a new Config inside a transaction begun and committed on the shared session;
         * any failure is rolled back and rethrown wrapped in RuntimeException.
         */
        @Transactional
        public void inserirConfig(Config config) {
                try {
                        hibernateSession.getTransaction().begin();
                        entityManager.persist(config);
                        // flush sends the INSERT before commit, so a database error such as a
                        // constraint violation is raised inside this try and reaches the rollback
                        // below.
                        entityManager.flush();
                        hibernateSession.getTransaction().commit();
                } catch (Exception e) {
                        e.printStackTrace();
                        hibernateSession.getTransaction().rollback();
                        // clear detaches every entity the entity manager holds, so the failed
                        // Config is not left managed for the next call on this instance.
                        entityManager.clear();
                        throw new RuntimeException(e);
                }
        }

        /**
         * Merges the given Config in a transaction and reports the outcome as a number instead of
         * an exception: 1 once commit returns, 0 when any step throws, after the stack trace is
         * printed. TelaConfigControl.GravarConfig takes that 0 as its cue to call inserirConfig.
         */
        @Transactional
        public int atualizarConfig(Config config) {
                try {
                        hibernateSession.getTransaction().begin();
                        entityManager.merge(config);
                        hibernateSession.getTransaction().commit();
                        return 1;
                } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                }
        }

        // aqui a configuraçao vendedor filial CONFIGURACAOFV
        public Config getConfiguracao() {
                // Copies the first row CONFIGURACAOFV returns into a fresh Config, column by
                // column by name. With an empty table no setter is called and the Config comes
                // back as newly constructed. Any failure is rethrown wrapped in RuntimeException.
                Connection conn = null;
                Config c = new Config();
                try {

                        hibernateSession = entityManager.unwrap(Session.class);
                        hibernateSession.getTransaction().begin();
                        conn = hibernateSession.connection();
                        Statement st = conn.createStatement();

                        // selecionando do banco
                        String slqconfig = "select * from CONFIGURACAOFV";
                        // rs.next() is called once below, so only the first row returned is used;
                        // with several rows, select * without ORDER BY leaves the choice of row to
                        // the database.
                        ResultSet rs = st.executeQuery(slqconfig);

                        // definindo a syntaxe que o java irar entender o retorno do database

                        if (rs.next()) {
                                // For the columns read with getInt, getLong and getDouble, JDBC
                                // returns 0 for SQL NULL, so an empty column reaches Config as
                                // zero; the getString columns keep NULL as null.
                                c.setId(rs.getInt("ID"));
                                c.setDiasExp(rs.getInt("DIASEXP"));
                                c.setDiasInativo(rs.getInt("DIASINATIVO"));
                                c.setEstoqueNegativo(rs.getString("ESTOQUENEGATIVO"));
                                c.setHostFTP(rs.getString("HOSTFTP"));
                                c.setHostServer(rs.getString("HOSTSERVER"));
                                c.setPasswordFTP(rs.getString("PASSWORDFTP"));
                                c.setPrecificacao(rs.getString("PRECIFICACAO"));
                                c.setUserFTP(rs.getString("USERFTP"));
                                c.setExpinterna(rs.getString("EXPINTERNA"));
                                c.setSenhaAcesso(rs.getString("SENHAACESSO"));
                                c.setAplicaDesc(rs.getString("APLICADESC"));
                                c.setEstFilial(rs.getString("ESTFILIAL"));
                                c.setCobrancaPadrao(rs.getString("COBRANCAPADRAO"));
                                c.setPlanoPagto(rs.getLong("PLANOPAGTO"));
                                c.setLimitePadrao(rs.getDouble("LIMITEPADRAO"));
                                c.setVlMinPed(rs.getDouble("VLMINPED"));
                                c.setCaminho(rs.getString("CAMINHO"));
                                c.setParamCodFilial(rs.getString("PARAMCODFILIAL"));
                                c.setEmail(rs.getString("EMAIL"));
                                c.setSenhaEmail(rs.getString("SENHAEMAIL"));
                                c.setUsaCodPrinc(rs.getString("USACODPRINC"));
                                c.setUsaAutEstoque(rs.getString("USAAUTESTOQUE"));
                                c.setTempoAutEstoque(rs.getInt("TEMPOAUTESTOQUE"));
                                /* inicializando configuracao backup */
                                c.setTempoBackup(rs.getInt("TEMPOBACKUP"));
                                /* Pegar a quantidade de codigos de Barra na entrada */
                                c.setProdentrada(rs.getInt("PRODENTRADA"));
                                /* Variavel de porta para protocolo FTP(ptc) */
                                c.setPortaftp(rs.getInt("PORTAFTP"));
                                /* Variavel de porta do host */
                                c.setPortahost(rs.getLong("PORTAHOST"));
                                c.setTipovenda(rs.getString("TIPOVENDA"));
                                /*
								 * Senha para proteger tela de config espec
                                 */
                                c.setSenhaConfig(rs.getString("SENHACONFIG"));

                                c.setVenderClienteBloq(rs.getString("VENDERCLIENTEBLOQ"));
                                c.setUsaConversaoEmb(rs.getString("USACONVERSAOEMB"));
                                c.setFilialRetira(rs.getString("FILIALRETIRA"));
                                c.setMetasProduto(rs.getString("METASPRODUTO"));
                                c.setUsaProdutoTroca(rs.getString("USAPRODUTOTROCA"));

                                c.setCobrancas(rs.getString("COBRANCAS"));
                                c.setPermiteBaixarDesdTitulos(rs.getString("PERMITEBAIXARDESDTITULOS"));
                                c.setPermiteVenderSemEstoque(rs.getString("PERMITEVENDERSEMESTOQUE"));

                                c.setUsaFabricanteVendedor(rs.getString("USAFABRICANTEVENDEDOR"));
                                c.setAlterarPrecDescQtd(rs.getString("ALTERARPRECDESCQTD"));
                                c.setPermiteVenderSemLimite(rs.getString("PERMITEVENDERSEMLIMITE"));
                                c.setNomeRelatorio(rs.getString("NOMERELATORIO"));
                                c.setReprocessaValor(rs.getString("REPROCESSAVALOR"));

                                c.setPermiteAlterarFatorMaster(rs.getString("PERMITEALTERARFATORMASTER"));
                                c.setUsaGPS(rs.getString("USAGPS"));
                                c.setEstoqueUnificado(rs.getString("ESTOQUEUNIFICADO"));
                                c.setUsacheckin(rs.getString("USACHECKIN"));
                                c.setApresentaSTFV(rs.getString("APRESENTASTFV"));
                                c.setEnviaEmailXML(rs.getString("ENVIAEMAILXML"));

                                c.setBancoPadraoFv(rs.getString("BANCOPADRAOFV"));

                                c.setAceite(rs.getString("ACEITE"));
                                c.setCip(rs.getString("CIP"));
                                c.setCobrajuromora(rs.getString("COBRAJUROMORA"));
                                c.setEspecie(rs.getString("ESPECIE"));
                                c.setInstrucoescedente(rs.getString("INSTRUCOESCEDENTE"));
                                c.setLocalPagamento(rs.getString("LOCALPAGAMENTO"));
                                // FILIAIS and COBRANCAS are also written directly by insertFilial
                                // and insertCobrancas, so a Config loaded before those calls still
                                // holds the earlier values.
                                c.setFiliais(rs.getString("FILIAIS"));

                        }
                } catch (Exception e) {
                        throw new RuntimeException(e);
                } finally {
                        try {
                                // conn is still null when the failure came before connection()
                                // returned; close then throws NullPointerException, the empty
                                // catch absorbs it, and the exception from the try is the one that
                                // propagates.
                                conn.close();
                        } catch (Exception ex) {

                        }
                }
                return c;
        }

        /**
         * Returns USACODBARRA from the first row of PARAMETRO joined to FILIAL on CODFILIAL, or an
         * empty string when the join yields no rows. It works on a connection supplied by the
         * caller and does not close it, so that connection stays the caller's to close.
         */
        private String precificacao(Connection conn) throws SQLException {
                String usacodbarra = "";
                Statement st = conn.createStatement();
                StringBuffer sql = new StringBuffer();
                sql.append("SELECT USACODBARRA FROM PARAMETRO, FILIAL \n");
                sql.append("WHERE FILIAL.CODFILIAL = PARAMETRO.CODFILIAL \n");
                ResultSet rs = st.executeQuery(sql.toString());
                if (rs.next()) {
                        usacodbarra = rs.getString("USACODBARRA");
                }
                return usacodbarra;
        }

        /**
         * Overwrites the FILIAIS column with the given text in its own transaction; getFilaisS
         * reads it back. On failure the transaction is rolled back and the cause rethrown as
         * RuntimeException.
         */
        public void insertFilial(String filial) {
                Connection conn = null;
                try {
                        // abrir conexao
                        hibernateSession = entityManager.unwrap(Session.class);
                        hibernateSession.getTransaction().begin();
                        conn = hibernateSession.connection();

                        // The UPDATE has no WHERE clause, so every row of CONFIGURACAOFV receives
                        // the value. With an empty table no row changes and no error is raised,
                        // since the update count is not checked.
                        String sql = "UPDATE CONFIGURACAOFV SET FILIAIS=?";
                        PreparedStatement st = conn.prepareStatement(sql);
                        st.setString(1, filial);
                        st.executeUpdate();
                        st.close();
                        // flush pushes any JPA changes pending in the entity manager before
                        // commit; the UPDATE itself has already run on the JDBC connection.
                        entityManager.flush();
                        hibernateSession.getTransaction().commit();
                } catch (Exception e) {
                        hibernateSession.getTransaction().rollback();
                        throw new RuntimeException(e);
                } finally {
                        try {
                                // fecha conexao;
                                conn.close();
                        } catch (Exception ex) {
                        }
                }
        }

        /**
         * Follows the same steps as insertFilial, writing the COBRANCAS column of every
         * CONFIGURACAOFV row instead of FILIAIS.
         */
        public void insertCobrancas(String cobrancas) {
                Connection conn = null;
                try {
                        // abrir conexao
                        hibernateSession = entityManager.unwrap(Session.class);
                        hibernateSession.getTransaction().begin();
                        conn = hibernateSession.connection();

                        String sql = "UPDATE CONFIGURACAOFV SET COBRANCAS=?";
                        PreparedStatement st = conn.prepareStatement(sql);
                        st.setString(1, cobrancas);
                        st.executeUpdate();
                        st.close();
                        entityManager.flush();
                        hibernateSession.getTransaction().commit();
                } catch (Exception e) {
                        hibernateSession.getTransaction().rollback();
                        throw new RuntimeException(e);
                } finally {
                        try {
                                // fecha conexao;
                                conn.close();
                        } catch (Exception ex) {
                        }
                }
        }

        /**
         * Returns FILIAIS from the first row of CONFIGURACAOFV without loading the rest of the
         * configuration. It returns null both when the table has no rows and when the column holds
         * NULL, so callers cannot tell the two apart; failures are rethrown as RuntimeException.
         */
        public String getFilaisS() {
                Connection conn = null;
                try {
                        // abrir conexao
                        hibernateSession = entityManager.unwrap(Session.class);
                        hibernateSession.getTransaction().begin();
                        conn = hibernateSession.connection();
                        Statement st = conn.createStatement();

                        // selecionando do banco
                        String slqfilial = "select FILIAIS from CONFIGURACAOFV";
                        ResultSet rs = st.executeQuery(slqfilial);

                        // definindo a syntaxe que o java irar entender o retorno do database

                        if (rs.next()) {
                                // The finally block still runs after this return, so the
                                // connection is closed before the value reaches the caller.
                                return rs.getString("FILIAIS");
                        }

                } catch (Exception e) {
                        throw new RuntimeException(e);
                } finally {
                        try {
                                // fecha conexao;
                                conn.close();
                        } catch (Exception ex) {
                        }
                }
                return null;
        }

        /**
         * Reads the NUMPEDRCA value stored for one vendor code in CONTROLENUMPED, the value
         * salvarNumPed writes. The result is null only when no row has that CODVEND; a row whose
         * NUMPEDRCA is NULL gives 0, because getLong maps SQL NULL to 0. For vend 12 the query
         * sent is SELECT NUMPEDRCA FROM CONTROLENUMPED WHERE CODVEND =12.
         */
        public Long getNumPedRCA(int vend) {
                Connection conn = null;
                try {
                        // abrir conexao
                        hibernateSession = entityManager.unwrap(Session.class);
                        hibernateSession.getTransaction().begin();
                        conn = hibernateSession.connection();
                        Statement st = conn.createStatement();

                        // selecionando do banco
                        String slqnum = "SELECT NUMPEDRCA FROM CONTROLENUMPED WHERE CODVEND =" + vend;
                        ResultSet rs = st.executeQuery(slqnum);

                        // definindo a syntaxe que o java irar entender o retorno do database

                        if (rs.next()) {
                                return rs.getLong("NUMPEDRCA");
                        }

                } catch (Exception e) {
                        throw new RuntimeException(e);
                } finally {
                        try {
                                // fecha conexao;
                                conn.close();
                        } catch (Exception ex) {
                        }
                }
                return null;
        }

        /**
         * Checks a name and password pair against the supervisor table using bound parameters. It
         * returns true only when some row matches both values as the database compares them; no
         * match and any exception both give false, and the exception is only printed. It uses the
         * session already held in the field and begins no transaction.
         */
        public boolean senhaSupervisor(String nome, String senha) {
                Connection con = null;
                PreparedStatement stmt = null;
                ResultSet rs = null;
                try {
                        String sql = "select nome,senhaparamafv from supervisor where nome = ? and senhaparamafv = ?";
                        con = hibernateSession.connection();
                        stmt = con.prepareStatement(sql);
                        stmt.setString(1, nome);
                        stmt.setString(2, senha);
                        rs = stmt.executeQuery();
                        if (rs.next()) {
                                return true;
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                } finally {
                        try {
                                con.close();
                        } catch (SQLException e) {
                                e.printStackTrace();
                        }
                }
                return false;
        }

        /**
         * Writes the senhaConfig column, which getConfiguracao reads as SENHACONFIG (unquoted
         * identifiers are matched without regard to case). It uses the same transaction, rollback
         * and rethrow steps as insertFilial, and its UPDATE likewise has no WHERE clause, so it
         * touches every row.
         */
        public void alterarSenhaConfig(String senhaConfig) {
                Connection conn = null;
                try {
                        // abrir conexao
                        hibernateSession = entityManager.unwrap(Session.class);
                        hibernateSession.getTransaction().begin();
                        conn = hibernateSession.connection();

                        String sql = "UPDATE CONFIGURACAOFV SET senhaConfig =?";
                        PreparedStatement st = conn.prepareStatement(sql);
                        st.setString(1, senhaConfig);
                        st.executeUpdate();
                        st.close();
                        entityManager.flush();
                        hibernateSession.getTransaction().commit();

                } catch (Exception e) {
                        hibernateSession.getTransaction().rollback();
                        throw new RuntimeException(e);
                } finally {
                        try {
                                // fecha conexao;
                                conn.close();
                        } catch (Exception ex) {
                        }
                }
        }

        /**
         * Lists every row of planopagto as a PlanoPagto holding only code and description, sorted
         * by descricao. The list is created before the try, so the method never returns null. An
         * empty table gives an empty list, and an exception mid-read leaves the rows added so far
         * and is not reported.
         */
        public List<PlanoPagto> getPlPgto() {
                List<PlanoPagto> pagtos = new ArrayList<PlanoPagto>();
                Connection conn = null;
                try {
                        // abrir conexao
                        hibernateSession = entityManager.unwrap(Session.class);
                        hibernateSession.getTransaction().begin();
                        conn = hibernateSession.connection();
                        Statement st = conn.createStatement();
                        String sql = "select codplpag,descricao from planopagto order by descricao";

                        ResultSet rs = st.executeQuery(sql);
                        while (rs.next()) {
                                PlanoPagto p = new PlanoPagto();
                                //pegando dados do banco
                                p.setPlanoPagtoCodPlPag(rs.getInt("codplpag"));
                                p.setPlanoPagtoDescricao(rs.getString("descricao"));
                                
                                //salvando a lista de planos de pagamento
                                pagtos.add(p);

                        }

                } catch (Exception e) {
                } finally {
                        try {
                                // fecha conexao;
                                conn.close();
                        } catch (Exception ex) {
                        }
                }
                return pagtos;
        }

        /**
         * Lists the codcob values of the cobranca table in code order, one Cobranca per row with
         * only its code set. Like getPlPgto, it returns an empty or partial list instead of
         * throwing.
         */
        public List<Cobranca> getCob() {
                List<Cobranca> cobrancas = new ArrayList<Cobranca>();
                Connection conn = null;
                try {
                        // abrir conexao
                        hibernateSession = entityManager.unwrap(Session.class);
                        hibernateSession.getTransaction().begin();
                        conn = hibernateSession.connection();
                        Statement st = conn.createStatement();
                        String sql = "select codcob from cobranca order by codcob";

                        ResultSet rs = st.executeQuery(sql);
                        while (rs.next()) {
                                Cobranca c = new Cobranca();
                                //pegando dados do banco
                                c.setCobrancaCodCob(rs.getString("codcob"));

                                //salvando a lista de cobrancas
                                cobrancas.add(c);

                        }

                } catch (Exception e) {
                } finally {
                        try {
                                // fecha conexao;
                                conn.close();
                        } catch (Exception ex) {
                        }
                }
                return cobrancas;
        }
    
    /**
     * Lists the CXBANCO rows whose DTEXCLUSAO is NULL, ordered by CODCXBCO, each as a CxBanco with
     * code and name; a row with any exclusion date is left out. On failure it returns the rows
     * collected so far.
     */
    public List<CxBanco> getBancos() {
        List<CxBanco> bancos = new ArrayList<>();
        Connection conn = null;
        try {
            // abrir conexao
            hibernateSession = entityManager.unwrap(Session.class);
            hibernateSession.getTransaction().begin();
            conn = hibernateSession.connection();
            Statement st = conn.createStatement();
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT CODCXBCO, NOME FROM CXBANCO \n");
            sql.append("WHERE CXBANCO.DTEXCLUSAO IS NULL ORDER BY CODCXBCO \n");
            ResultSet rs = st.executeQuery(sql.toString());

            while (rs.next()) {
                CxBanco b = new CxBanco();
                //pegando dados do banco
                b.setCodcxbco(rs.getString("CODCXBCO")); 
                b.setNome(rs.getString("NOME"));
                
                //salvando a lista de bancos
                bancos.add(b);
            }
        } catch (Exception e) {
        } finally {
            try {
                // fecha conexao;
                conn.close();
            } catch (Exception ex) {
            }
        }
        return bancos;
    }

    /**
     * Derives an S flag from the vendor table: it counts vendors with USAMANIFESTOELETRONICO = 'S'
     * and TIPOVEND other than 'I'. A count of 3 gives "S". A count of 0 gives an empty string, and
     * so does any failure, since the catch is empty and usa keeps its initial value.
     */
    public String retornarParametroUsaManifestoEletronico() {
        String usa = "";
        Connection conn = null;
        try {
            // abrir conexao
            hibernateSession = entityManager.unwrap(Session.class);
            hibernateSession.getTransaction().begin();
            conn = hibernateSession.connection();
            Statement st = conn.createStatement();
            StringBuffer sql = new StringBuffer();
            // In SQL, TIPOVEND <> 'I' is not true when TIPOVEND is NULL, so vendors with no
            // TIPOVEND are not counted. COUNT always yields one row, so rs.next() is true whenever
            // the query runs.
            sql.append("SELECT COUNT(CODVEND) AS QTDE FROM VENDEDOR WHERE USAMANIFESTOELETRONICO = 'S' AND TIPOVEND <> 'I' \n");
            ResultSet rs = st.executeQuery(sql.toString());
            if (rs.next()) {
                int qtde = rs.getInt("QTDE");
                if (qtde > 0) {

                    usa = "S";
                }
            }
        } catch (Exception e) {
        } finally {
            try {
                conn.close();
            } catch (Exception e) {

            }
        }
        return usa;
    }
    /**
     * Stores numped as the NUMPEDRCA of the CONTROLENUMPED row for codvend, the value getNumPedRCA
     * reads; rollback and rethrow on failure follow insertFilial. If no row has that codvend, the
     * UPDATE changes nothing and no error is raised.
     */
    public void salvarNumPed(long numped, int codvend) {
        Connection conn = null;
        try {
            // abrir conexao
            hibernateSession = entityManager.unwrap(Session.class);
            hibernateSession.getTransaction().begin();
            conn = hibernateSession.connection();
            Statement st = conn.createStatement();

            StringBuilder sql = new StringBuilder();
            sql.append("UPDATE CONTROLENUMPED ");
            sql.append("SET ");
            sql.append("NUMPEDRCA =");
            // numped goes into the text as a quoted literal and codvend unquoted, so for numped
            // 1500 and codvend 7 the statement is UPDATE CONTROLENUMPED SET NUMPEDRCA ='1500'
            // where codvend =7.
            sql.append("'").append(numped).append("' where codvend =").append(codvend);
            st.executeUpdate(sql.toString());
            st.close();
            entityManager.flush();
            hibernateSession.getTransaction().commit();
                } catch (Exception e) {
                        hibernateSession.getTransaction().rollback();
                        throw new RuntimeException(e);
                } finally {
                        try {
                                // fecha conexao;
                                conn.close();
                        } catch (Exception ex) {
                        }
                }
        }
}
