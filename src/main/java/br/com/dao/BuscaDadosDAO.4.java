package br.com.dao;

import br.com.lansato.Cliente;
import br.com.lansato.CobrancaTitulo;
import br.com.lansato.Config;
import br.com.lansato.ObjetoDados;
import br.com.lansato.RotasTitulo;
import br.com.jalrorex.TelaConfigControl;
import br.com.beldelix.Utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.hibernate.Session;

/**
 * Data-access helpers that read sellers, billing codes, routes and clients through the JDBC
 * connection of the Hibernate session unwrapped from the shared entityManager. Each method unwraps
 * the session again and begins a transaction on it before querying.
 */
public class BuscaDadosDAO {

    @PersistenceContext(unitName = "server")
    public static EntityManager entityManager;
    /**
     * Reassigned at the start of every method, so it only ever holds the session of the latest
     * call.
     */
    private Session hibernateSession;
    private Config config = new Config();
    private TelaConfigControl configControl = new TelaConfigControl();

    /**
     * Returns true only when FABRICRCA has at least one row for the given seller code. It returns
     * false when no row matches and also when the query throws, so callers cannot tell the two
     * apart.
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

            String sqlProdutoTroca = new StringBuilder()
                    .append("SELECT COUNT(CODFABRIC) AS COUNT FROM FABRICRCA ")
                    .append("WHERE FABRICRCA.CODVEND = ?").toString();

            System.out.println(sqlProdutoTroca);
            st = conn.prepareStatement(sqlProdutoTroca);
            // A null code is bound as SQL NULL. "CODVEND = NULL" never matches, so the count is 0
            // and the result is false.
            if (codvend != null) {
                st.setString(1, String.valueOf(codvend));
            } else {
                st.setNull(1, Types.VARCHAR);
            }
            rs = st.executeQuery();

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
                conn.close();
                rs.close();
                st.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public List<CobrancaTitulo> getCobrancasTitulo(Connection conn) {
        List<CobrancaTitulo> cobrancas = new ArrayList<CobrancaTitulo>();
        ResultSet rs = null;
        Statement st = null;
        try {
            hibernateSession = entityManager.unwrap(Session.class);
            hibernateSession.getTransaction().begin();
            // Whatever connection the caller passes is replaced here by the session's own
            // connection.
            conn = hibernateSession.connection();

            st = conn.createStatement();
            String slqCobranca = new StringBuilder()
                    .append("SELECT CODCOB FROM COBRANCATITULO ").toString();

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
                rs.close();
                st.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return cobrancas;
    }

    public List<RotasTitulo> getRotasTitulo(Connection conn) {
        List<RotasTitulo> rotas = new ArrayList<RotasTitulo>();
        Statement st = null;
        ResultSet rs = null;
        try {
            hibernateSession = entityManager.unwrap(Session.class);
            hibernateSession.getTransaction().begin();
            // The connection argument is replaced by the session's connection, as in
            // getCobrancasTitulo.
            conn = hibernateSession.connection();
            st = conn.createStatement();

            String slqCobranca = "SELECT CODROTA FROM ROTASTITULO ";
            rs = st.executeQuery(slqCobranca);
            while (rs.next()) {
                RotasTitulo r = new RotasTitulo();
                // A null CODROTA comes back from getLong as 0.
                r.setCodrota(rs.getLong("CODROTA"));
                rotas.add(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "ROTAS_TITULO");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rotas;
    }

    /**
     * Fills two lists: all non-deleted clients, then the subset whose last purchase is older than
     * diasInativos days. With Expinterna "N" (any case), both lists are limited to clients where
     * vend appears in any of the four seller columns. Otherwise every client is returned. A
     * failure in one query leaves only that list unset.
     */
    public ObjetoDados listarClientes(String filial, Object vend, int diasInativos) {
        ObjetoDados objetoDados = new ObjetoDados();
        // Reloaded on every call, so a change to Expinterna takes effect on the next listing.
        config = configControl.getConfiguracao();
        Connection conn = null;
        hibernateSession = entityManager.unwrap(Session.class);
        hibernateSession.getTransaction().begin();
        conn = hibernateSession.connection();

        PreparedStatement st = null;
        ResultSet rs = null;

        List<Cliente> listaCliente = new ArrayList<Cliente>();
        try {
            // VLDISP is the credit still available: limit minus unpaid receivables minus orders
            // not in position 'F', each sum rounded to 2 places, the result to 1. For example, a
            // limit of 1000, open receivables of 250.456 (250.46) and open orders of 100 give
            // 649.54, returned as 649.5. A missing limit or an empty sum counts as 0. Orders with
            // a NULL POSICAO fail "<> 'F'" and are not subtracted. A null TIPOTRIBUT is returned
            // as '3'.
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

            if (config.getExpinterna().equalsIgnoreCase("N")) {
                sqlCliente += "AND ( (CLIENTE.CODVEND = ?) "
                        + "OR (CLIENTE.CODVEND2 = ?) "
                        + "OR (CLIENTE.CODVEND3 = ?) "
                        + "OR (CLIENTE.CODVEND4 = ?) ) ";
            }
            st = conn.prepareStatement(sqlCliente);
            if (config.getExpinterna().equalsIgnoreCase("N")) {
                // the same seller code is matched against all four seller columns
                for (int i = 1; i <= 4; i++) {
                    // String.valueOf turns a null vend into the text "null", which is bound as is.
                    st.setString(i, String.valueOf(vend));
                }
            }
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
                String telefone = rs.getString("TELEFONE");
                if (telefone != null) {
                    // Keeps digits only, so "(11) 5555-1234" becomes "1155551234". A null phone
                    // becomes "" and never stays null.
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
                // The date is sent as dd/MM/yyyy text. A null date or any read or format error
                // yields "".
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
                // Null and empty both end up as "", so the setter never receives null.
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
            objetoDados.setListaClientes(listaCliente);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_Cliente");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        List<Cliente> listaClienteInativos = new ArrayList<Cliente>();
        try {
            // diasInativos is concatenated as a number into the SQL text. With 30 it keeps clients
            // whose DTULTCOMP is more than 30 days before SYSDATE, including the time of day.
            // Clients with a null DTULTCOMP never match. This query selects fewer columns than the
            // first one, so EMAIL, TIPOFJ, OBS, tax and location fields stay unset on inactive
            // clients.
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

            // st and rs from the first query were closed in its finally block and are reused here
            // for the second.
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
                // Unlike the active list, phones here are stored as read, with non-digits kept and
                // null left as null.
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
        return objetoDados;
    }

    /**
     * Moves the date by mes months. A negative value goes back. The day is clamped to the end of
     * the target month, so Jan 31 plus 1 gives Feb 28, or Feb 29 in a leap year. It uses the
     * default time zone and does not change the argument.
     */
    public static Date calculoMes(Date data, int mes) {
        Calendar calendarData = Calendar.getInstance();
        calendarData.setTime(data);
        calendarData.add(Calendar.MONTH, mes);
        Date dataInicial = calendarData.getTime();

        return dataInicial;
    }
}
