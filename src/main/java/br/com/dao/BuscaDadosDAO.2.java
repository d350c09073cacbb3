package br.com.dao;
import br.com.lansato.BonificacaoCobranca;
import br.com.lansato.BonificacaoPlanos;
import br.com.lansato.BonificacaoRCA;
import br.com.lansato.BonificacaoValor;
import br.com.lansato.BrindeC;
import br.com.lansato.BrindeCobranca;
import br.com.lansato.BrindePlano;
import br.com.lansato.Cliente;
import br.com.lansato.CobrancaTitulo;
import br.com.lansato.Config;
import br.com.lansato.Creceber;
import br.com.lansato.EmbalagemRegiao;
import br.com.lansato.HistoricoCliente;
import br.com.lansato.MetaProd;
import br.com.lansato.ObjetoDados;
import br.com.lansato.Parametro;
import br.com.lansato.PoliticaDesconto;
import br.com.lansato.Praca;
import br.com.lansato.Preco;
import br.com.lansato.PrecoManifesto;
import br.com.lansato.PrecoOferta;
import br.com.lansato.Produto;
import br.com.lansato.RankCliente;
import br.com.lansato.RankProduto;
import br.com.lansato.RelatorioCobranca;
import br.com.lansato.RelatorioCobrancaValor;
import br.com.lansato.RelatorioDesenpenho;
import br.com.lansato.RelatorioRendimento;
import br.com.lansato.RelatorioVendaMofadosVencidos;
import br.com.lansato.RelatorioVendedor;
import br.com.lansato.RotasTitulo;
import br.com.jalrorex.TelaConfigControl;
import br.com.welvozo.Tela;
import br.com.beldelix.Utils;

import java.sql.Connection;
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

/**
 * Data access class that gathers the sales representative's data set:
 * clients, receivables, products, prices, promotions, bonus rules and reports.
 */
public class BuscaDadosDAO {

    @PersistenceContext(unitName = "server")
    public static EntityManager entityManager;
    private Session hibernateSession;
    private Config config= new Config();
    private TelaConfigControl configControl = new TelaConfigControl();

    public ObjetoDados getDados(String filial, Object vend, int diasInativos) {
        ObjetoDados objetoDados = new ObjetoDados();
        
        config = configControl.getConfiguracao();
        
        String dtini = Tela.tfDtInicio.getText();
        String dtfim = Tela.tfDtFim.getText();
        String numcar = Tela.tfCarregamento.getText();
        String dtiniHist = Tela.tfDtIniHist.getText();
        String dtfimHist = Tela.tfDtFimHist.getText();

        Connection conn = null;
        

        hibernateSession = entityManager.unwrap(Session.class);
        hibernateSession.getTransaction().begin();
        conn = hibernateSession.connection();
            
        Statement st = null;
        ResultSet rs = null;

// *******************************************	Clientes	********************************************

        List<Cliente> listaCliente = new ArrayList<>(); //tem o objetivo de conter todos os objetos criados dentro do laco


            // *******************************************   Clientes Ativos ********************************************
        try {
            st = conn.createStatement();
            String sqlCliente;
            sqlCliente = "SELECT CLIENTE.CODCLI, CLIENTE.CLIENTE, CLIENTE.FANTASIA, CLIENTE.CPFCNPJ, CLIENTE.ENDERECO, CLIENTE.BAIRRO, "
                    + "CLIENTE.CIDADE, CLIENTE.ESTADO, CLIENTE.CEP, CLIENTE.CODPRACA, CLIENTE.CODCOB, CLIENTE.CODPLPAG, "
                    + "CLIENTE.CONTATO, CLIENTE.LIMCRED, CLIENTE.PERDESC, "
                    + "CLIENTE.TELEFONE, CLIENTE.TELEFONE2, "
                    + "CLIENTE.PERDESC2, CLIENTE.PERDESC3, CLIENTE.PERDESC4, CLIENTE.PERDESC5, "

                    + "CLIENTE.EMAIL, CLIENTE.COBRARJURO, CLIENTE.COBRARMULTA, "
                    + "CLIENTE.LATITUDELOCALIZACAO, CLIENTE.LONGITUDELOCALIZACAO, "
                    + "NVL(CLIENTE.TIPOTRIBUT,'3') AS TIPOTRIBUT, CLIENTE.USATRIBPF, "

                    + "ROUND(( NVL(CLIENTE.LIMCRED,0) - NVL(ROUND(( SELECT SUM(VALOR) FROM CRECEBER "
                    + "WHERE DTPAGO IS NULL AND CODCLI = CLIENTE.CODCLI ),2),0) - NVL(ROUND(( "
                    + "SELECT SUM(VLTOTAL) FROM CABPED WHERE POSICAO <> 'F' "
                    + "AND CODCLI = CLIENTE.CODCLI ),2),0) ),1) AS VLDISP, "
                    + "CLIENTE.BLOQ, CLIENTE.TIPOVENDA, CLIENTE.DTULTCOMP, CLIENTE.DTULTALTER, CLIENTE.IE, "
                    + " CLIENTE.TIPOFJ, CLIENTE.VLMAXVENDAPF, CLIENTE.OBS "

                    + "FROM CLIENTE "
                    + "WHERE CLIENTE.DTEXCLUSAO IS NULL ";

                        if (config.getExpinterna().equalsIgnoreCase("N")) {
                  sqlCliente = sqlCliente
                         + "AND ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "') "
                         + "OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') ) ";
               }

            rs = st.executeQuery(sqlCliente);
            while (rs.next()) {
                //criando um objeto para cada cliente encontrado
                System.out.println("Cliente: " + rs.getInt("CODCLI"));
                Cliente cliente = new Cliente(); // no banco de dados pode ser visto como uma tabela
                cliente.setClienteCodigo(rs.getInt("CODCLI"));// coloca em todos os clientes o CODCLI
                cliente.setClienteNome(rs.getString("CLIENTE"));// coloca em todos os clientes o nome do cliente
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
            if (telefone!=null) {
                telefone = telefone.replaceAll("[^0-9]", ""); // Remove todos os caracteres não numéricos
            }else{
                telefone = "";
            }
            cliente.setClienteTelefone(telefone);
            
            String telefone2 = rs.getString("TELEFONE2");
            if (telefone2!=null) {
                telefone2 = telefone2.replaceAll("[^0-9]", ""); // Remove todos os caracteres não numéricos
            }else{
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

                try {
                    if (rs.getDate("DTULTCOMP") != null) {
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                        String dtultcomp = df.format(rs.getDate("DTULTCOMP"));
                        cliente.setClienteDtUltCompra(dtultcomp);
                    } else {
                        cliente.setClienteDtUltCompra("");
                    }
                } catch (Exception ex) {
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
                } catch (Exception ex) {
                    cliente.setClienteDtAtualizacao("");
                }

                cliente.setClienteIE(rs.getString("IE"));
                cliente.setClienteEmail(rs.getString("EMAIL"));
                cliente.setClienteTipofj(rs.getString("TIPOFJ"));
                cliente.setClienteVlMaxVendapf(rs.getDouble("VLMAXVENDAPF"));
                String cobrarjuro = rs.getString("COBRARJURO");
                String cobrarmulta = rs.getString("COBRARMULTA");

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

                listaCliente.add(cliente);    // o cliente e colocado como um atributo dentro da lista de cliente
            }

            // Adicionando a lista de clientes no objetoDados
            objetoDados.setListaClientes(listaCliente);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_Cliente");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }

        // *******************************************   Clientes Inativos ********************************************
        List<Cliente> listaClienteInativos = new ArrayList<>();

        try {
            st = conn.createStatement();
            String sqlCliente;
            sqlCliente = "SELECT CLIENTE.CODCLI, CLIENTE.CLIENTE, CLIENTE.FANTASIA, CLIENTE.CPFCNPJ, CLIENTE.ENDERECO, CLIENTE.BAIRRO, "
                    + "CLIENTE.CIDADE, CLIENTE.ESTADO, CLIENTE.CEP, CLIENTE.CODPRACA, CLIENTE.CODCOB, CLIENTE.CODPLPAG, "
                    + "CLIENTE.CONTATO, CLIENTE.LIMCRED, CLIENTE.PERDESC, CLIENTE.TELEFONE, CLIENTE.TELEFONE2, "
                    + "CLIENTE.PERDESC2, CLIENTE.PERDESC3, CLIENTE.PERDESC4, CLIENTE.PERDESC5, "
                    
                    + "ROUND(( NVL(CLIENTE.LIMCRED,0) - NVL(ROUND(( SELECT SUM(VALOR) FROM CRECEBER "
                    + "WHERE DTPAGO IS NULL AND CODCLI = CLIENTE.CODCLI ),2),0) - NVL(ROUND(( "
                    + "SELECT SUM(VLTOTAL) FROM CABPED WHERE POSICAO <> 'F' "
                    + "AND CODCLI = CLIENTE.CODCLI ),2),0) ),1) AS VLDISP, "
                    + "CLIENTE.BLOQ, CLIENTE.TIPOVENDA, CLIENTE.DTULTCOMP, CLIENTE.DTULTALTER, CLIENTE.IE "
                    
                    + "FROM CLIENTE "
                    + "WHERE CLIENTE.DTEXCLUSAO IS NULL AND CLIENTE.DTULTCOMP < SYSDATE - " + diasInativos;

            if (config.getExpinterna().equalsIgnoreCase("N")) {
                  sqlCliente = sqlCliente
                         + "AND ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "') "
                         + "OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') )";
               }
            
            rs = st.executeQuery(sqlCliente);
            while (rs.next()) {
                
                //criando um objeto para cada cliente encontrado
                Cliente clienteInativos = new Cliente(); // no banco de dados pode ser visto como uma tabela
                clienteInativos.setClienteCodigo(rs.getInt("CODCLI"));// coloca em todos os clientes o CODCLI
                clienteInativos.setClienteNome(rs.getString("CLIENTE"));// coloca em todos os clientes o nome do cliente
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
                } catch (Exception ex) {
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
                } catch (Exception ex) {
                    clienteInativos.setClienteDtAtualizacao("");
                }

                clienteInativos.setClienteIE(rs.getString("IE"));

                listaClienteInativos.add(clienteInativos);    // o cliente e colocado como um atributo dentro da lista de cliente
            }

            objetoDados.setListaClientesInativos(listaClienteInativos);
            
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_ClienteInativos");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
// *******************************************	Receber	********************************************

        List<Creceber> listacreceber = new ArrayList<>();

        String cobrancas = "";
        String rotas = "";
        //Obtendo a lista de cobrancas
        List<CobrancaTitulo> cobrancasTitulos = getCobrancasTitulo(conn);

        for (CobrancaTitulo c : cobrancasTitulos) {
            cobrancas = cobrancas + "'" + c.getCodcob() + "',";
        }
        //Obtendo a lista de rotas
        List<RotasTitulo> rotasTitulos = getRotasTitulo(conn);

        for (RotasTitulo r : rotasTitulos) {
            rotas = rotas + r.getCodrota() + ",";
        }
        //Rotina para exibir os titulos de modo que o RCA so consiga enxergar o que lhe compete
        //Tirando a ultima virgula das strings nas listas de rotas e cobrancas
        if (cobrancas != null && !cobrancas.equals("")) {
            cobrancas = cobrancas.substring(0, cobrancas.lastIndexOf(","));
        }
        if (rotas != null && !rotas.equals("")) {
            rotas = rotas.substring(0, rotas.lastIndexOf(","));
        }

        try {
            if (rotas!=null && !rotas.equals("") 
                    && cobrancas!=null && !cobrancas.equals("")){
               
            st = conn.createStatement();
            StringBuffer sqlCreceber = new StringBuffer();
            sqlCreceber.append(
                    "SELECT CRECEBER.NUMNOTA, \n");
            sqlCreceber.append(
                    "CRECEBER.NUMVENDA, \n");
            sqlCreceber.append(
                    "CRECEBER.PREST,CRECEBER.DTEMISSAO, \n");
            sqlCreceber.append(
                    "CRECEBER.DTVENC, CRECEBER.CODCOB, \n");
            sqlCreceber.append(
                    "CRECEBER.VALOR, CRECEBER.CODCLI , CLIENTE.CODPRACA,  CRECEBER.CODFILIAL  \n");
            sqlCreceber.append(
                    "FROM CRECEBER, CLIENTE, COBRANCA, PRACA \n");
            sqlCreceber.append(
                    "WHERE CRECEBER.CODCLI = CLIENTE.CODCLI \n");

             sqlCreceber.append(
                     "AND ( (CLIENTE.CODVEND = '" + vend +"' \n");
               sqlCreceber.append(
                       "\t\t ) OR (CLIENTE.CODVEND2 = '" + vend+"') \n");
               sqlCreceber.append(
                       "\t\t  OR (CLIENTE.CODVEND3 = '" + vend +"' \n");
               sqlCreceber.append(
                       "\t\t) OR (CLIENTE.CODVEND4 = '" + vend +"') ) \n");

          sqlCreceber.append("--AND CRECEBER.CODVEND ='" + vend +"' \n");
            sqlCreceber.append(
                    "AND CRECEBER.CODCOB = COBRANCA.CODCOB \n");
            sqlCreceber.append(
                    "AND CRECEBER.CODCOB IN (" + cobrancas +") \n");
            sqlCreceber.append(
                    "AND CLIENTE.CODPRACA IN(" + rotas+") \n");
            sqlCreceber.append(
                    "AND CLIENTE.CODPRACA = PRACA.CODPRACA \n");
            sqlCreceber.append(
                    "AND CRECEBER.DTPAGO IS NULL \n");

            System.out.println(sqlCreceber.toString());
            
            rs = st.executeQuery(sqlCreceber.toString());
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");  // alterar o formato da data
            while(rs.next()){
               Creceber creceber = new Creceber(); 
               creceber.setNumnota(rs.getString("NUMNOTA"));
               creceber.setPrest(rs.getString("PREST"));
                
                Date dtemissao = rs.getDate("DTEMISSAO");
                creceber.setDtemissao(dtemissao != null ? dateFormat.format(dtemissao) : "");

                Date dtvenc = rs.getDate("DTVENC");
                creceber.setDtvenc(dtvenc != null ? dateFormat.format(dtvenc) : "");
               
               creceber.setCodcob(rs.getString("CODCOB"));
               creceber.setValor(rs.getString("VALOR"));
               creceber.setCodcli(rs.getString("CODCLI"));
               creceber.setNumvenda(rs.getString("NUMVENDA"));
               creceber.setCodfilial(rs.getString("CODFILIAL"));
           
               listacreceber.add(creceber);           
            
            }
            }
            objetoDados.setListaCreceber(listacreceber);
       
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_Creceber");
        
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }

 // *******************************************	Fabricantes	********************************************
        
        Boolean temFabricVend = false;
        
        try{
        
        st = conn.createStatement();
        String sqlCount = "SELECT COUNT(CODFABRIC) AS COUNT FROM FABRICRCA WHERE FABRICRCA.CODVEND = "+vend;
        rs = st.executeQuery(sqlCount);
        
        if(rs.next()){
             int count = rs.getInt("COUNT");
             if(count > 0) {
                 temFabricVend = true;
             } else {
                 temFabricVend = false;
             }
        }
         
         }catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "Count_fabricante_vendedor");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
 // ******************************************	Produtos	*******************************************

     List<Produto> listaProduto = new ArrayList<>();

     if(config.getUsaFabricanteVendedor()!= null && config.getUsaFabricanteVendedor().equals("S") && temFabricVend) {
         
        try{
        
            st = conn.createStatement();
            
                    String sqlProduto = "SELECT  PRODUTO.CODPROD, PRODUTO.CODFABRIC, \n"
                    + "PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER,  \n"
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
                    + "PRODUTO.CODPRODPRINC, \n"
                    + "PRODUTO.PERICM, "
                    + " \n"
                    + "ESTOQUE.CODFILIAL,  FABRICRCA.CODFABRIC,\n"
                    + "MARCAS.DESCRICAO AS DESCMARCA,  \n" + "NVL(PRODUTO.VERIFCMULTIPLO, 'N') AS VERIFCMULTIPLO, "
                    + "NVL(PRODUTO.ACEITAVENDAFRAC, 'N') AS ACEITAVENDAFRAC  \n"
                    + "FROM PRODUTO, ESTOQUE, MARCAS,FABRICRCA  \n";
            if (!numcar.equals("")) { // se diferente de vazio entao vai adicionar esta string.
                sqlProduto = sqlProduto + ", CABPED, ITEMPED  \n";
            }

            sqlProduto = sqlProduto + "WHERE DECODE(PRODUTO.CODPRODPRINC, 0, PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) = ESTOQUE.CODPROD  \n"
                    + "AND PRODUTO.CODMARCA = MARCAS.CODIGO(+)  \n"
                    + "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV'  \n"
                    + "AND NVL(PRODUTO.REVENDA, 'S') <> 'N'  \n"
                    + "AND PRODUTO.DTEXCLUSAO IS NULL  \n";

            sqlProduto = sqlProduto + "AND ESTOQUE.CODFILIAL IN ('" + filial + "') AND NVL(ESTOQUE.PRODFILIALEXC,'S') = 'S'  \n";
            
             if (config.getUsaFabricanteVendedor() != null && config.getUsaFabricanteVendedor().equals("S") && temFabricVend) {

            sqlProduto = sqlProduto + "AND PRODUTO.CODFABRIC = FABRICRCA.CODFABRIC \n";
            sqlProduto = sqlProduto + "AND FABRICRCA.CODVEND = " + vend +" \n";
             }
            
            if (!numcar.equals("")) {
                sqlProduto = sqlProduto + "AND CABPED.NUMCAR = " + numcar + " AND CABPED.NUMPED = ITEMPED.NUMPED "
                        + " AND PRODUTO.CODPROD = ITEMPED.CODPROD  \n";
            }

            if (config.getExpinterna().equalsIgnoreCase("N")) {

                sqlProduto = sqlProduto + " AND VENDA_FV = 'S' ";

            }

            if (config.getEstoqueNegativo().equalsIgnoreCase("Nao")) {
                if (config != null && config.getEstoqueUnificado() != null && config.getEstoqueUnificado().equals("S")) {
                    sqlProduto = sqlProduto + "AND (SELECT SUM (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0)"
                            + " - NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)) AS QTDISP "
                            + "FROM ESTOQUE WHERE ESTOQUE.CODPROD = DECODE(PRODUTO.CODPRODPRINC, 0, "
                            + "PRODUTO.CODPROD, PRODUTO.CODPRODPRINC) AND ESTOQUE.CODFILIAL IN ('" + filial + "')) > 0 \n";
                } else {
                    sqlProduto = sqlProduto + " AND (NVL(ESTOQUE.QTESTGER,0) - NVL(ESTOQUE.QTRESERV,0) "
                            + "- NVL(ESTOQUE.QTBLOQUEADA,0) - NVL(ESTOQUE.QTINDENIZ,0)  > 0)  \n";
                }
            }
            sqlProduto = sqlProduto + "GROUP BY PRODUTO.CODPROD,PRODUTO.CODFABRIC, PRODUTO.DESCRICAO, PRODUTO.EMBALAGEM, PRODUTO.DTCADASTRO, PRODUTO.EMBALAGEMASTER, PRODUTO.UNIDADE, PRODUTO.CODEPTO, \n"
                    + "PRODUTO.CODSEC, PRODUTO.CODFAB, PRODUTO.QTUNITCX, PRODUTO.QTUNIT, PRODUTO.PESOBRUTO, PRODUTO.VOLUME, PRODUTO.CODBARRA, PRODUTO.PERCOM, PRODUTO.CODFILIAL, ESTOQUE.CODFILIAL,  \n"
                    + "PRODUTO.PERIPI, PRODUTO.CODPRODPRINC,PRODUTO.PERICM,  MARCAS.DESCRICAO,  \n"
                    + "PRODUTO.VERIFCMULTIPLO,PRODUTO.ACEITAVENDAFRAC,FABRICRCA.CODFABRIC \n";
            rs = st.executeQuery(sqlProduto);

            //gerar datatual
            Date dataHoje = new Date();
            //calendario para man data
            Calendar calendarData = Calendar.getInstance();
            //Determina data para o calendario
            calendarData.setTime(dataHoje);
            //numero de dias que irao ser subtraidos da data de hoje
            int numeroDiasParaSubtrair = -numDiasProdNovo();
            //Adiciona numero de dias a data
            calendarData.add(Calendar.DATE, numeroDiasParaSubtrair);

            //Data inicial para exibir os produtos novos como destaque
            Date dataFinal = calendarData.getTime();

            while (rs.next()) {
                Produto produto = new Produto();
                produto.setProdutoCodigo(rs.getInt("CODPROD"));
                produto.setProdutoDescricao(rs.getString("DESCRICAO"));
                produto.setProdutoEmbalagem(rs.getString("EMBALAGEM"));
                produto.setProdutoEmbalageMaster(rs.getString("EMBALAGEMASTER"));
                produto.setProdutoUnidade(rs.getString("UNIDADE"));
                produto.setProdutoCoDePto(rs.getString("CODEPTO"));
                produto.setProdutoCodSec(rs.getString("CODSEC"));
                if (rs.getString("CODFAB") != null) {
                    produto.setProdutoCodFab(rs.getString("CODFAB"));
                } else {
                    produto.setProdutoCodFab("");
                }

                produto.setProdutoQtduncx(rs.getInt("QTUNIT"));
                produto.setProdutoQtUnit(rs.getInt("QTUNIT"));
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

                if (!numcar.equals("")) {
                    produto.setIsVendaManifesto("S");
                } else {
                    produto.setIsVendaManifesto("N");
                }
                // verificar a validade da data
                try {
                    if (rs.getDate("DTCADASTRO").after(dataFinal) 
                            || rs.getDate("DTCADASTRO").after(dataFinal)) {
                            produto.setCor("#1E90FF");
                    } else {
                        produto.setCor("");
                    }
                } catch (Exception ex) {
                    produto.setCor("");
                }
                listaProduto.add(produto);
            }

            // -------------------------  Produtos que serao trocados ------------
            if (!numcar.equals("")) {
                listaProduto.addAll(produtosTroca(filial));
            }

            objetoDados.setListaProdutos(listaProduto);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_Produto_Fabricante");
        
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }

     }

        // *******************************************	Embalagem Região	****************************************
        List<EmbalagemRegiao> listaEmbalagemRegiao = new ArrayList<>();
        
        try {
            
            if(Tela.config.getPrecificacao().equals("ER")){
            st = conn.createStatement();
            String sqlembReg = "SELECT EMBALAGEMREGIAO.CODPROD, EMBALAGEMREGIAO.CODBARRA, EMBALAGEMREGIAO.NUMREGIAO, EMBALAGEMREGIAO.EMBALAGEM, EMBALAGEMREGIAO.QTUNIT, "
                    + "NVL(EMBALAGEMREGIAO.PVENDA1,0)AS PVENDA1, NVL(EMBALAGEMREGIAO.PVENDA2,0)AS PVENDA2, NVL(EMBALAGEMREGIAO.PVENDA3,0)AS PVENDA3, "
                    + "NVL(EMBALAGEMREGIAO.PVENDA4,0)AS PVENDA4, NVL(EMBALAGEMREGIAO.PVENDA5,0)AS PVENDA5, NVL(EMBALAGEMREGIAO.PVENDA6,0)AS PVENDA6, NVL(EMBALAGEMREGIAO.PVENDA7,0)AS PVENDA7, "
                    + "NVL(EMBALAGEMREGIAO.POFERTA,0)AS POFERTA, NVL(EMBALAGEMREGIAO.PERDESC,0)AS PERDESC, NVL(EMBALAGEMREGIAO.PERACRESMAX,0)AS PERACRESMAX, ESTOQUE.CODFILIAL "
                    + "FROM EMBALAGEMREGIAO, PRODUTO, ESTOQUE "
                    + "WHERE EMBALAGEMREGIAO.CODPROD = PRODUTO.CODPROD AND EMBALAGEMREGIAO.CODPROD = ESTOQUE.CODPROD "
                    + "AND EMBALAGEMREGIAO.CODFILIAL = ESTOQUE.CODFILIAL "
                    + "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' "
                    + "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' AND PRODUTO.DTEXCLUSAO IS NULL AND ESTOQUE.CODFILIAL IN ('" + filial + "') ";
            
           sqlembReg = sqlembReg + "AND EMBALAGEMREGIAO.NUMREGIAO IN "
                        + "( " + "SELECT " + "PRACA.NUMREGIAO "
                        + "FROM CLIENTE, PRACA "
                        + "WHERE ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "') OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') ) "
                        + "GROUP BY PRACA.NUMREGIAO "+") ";

                if (config.getExpinterna().equalsIgnoreCase("N")) {
                    sqlembReg = sqlembReg + "AND VENDA_FV = 'S' ";
                }
                
            sqlembReg =sqlembReg + "ORDER BY CODPROD";

            rs = st.executeQuery(sqlembReg);

            while (rs.next()) {
                EmbalagemRegiao embReg = new EmbalagemRegiao();
                embReg.setPrecoCodPro(rs.getLong("CODPROD"));
                embReg.setCodBarra(rs.getLong("CODBARRA"));
                embReg.setPrecoCodRegiaoPro(rs.getInt("NUMREGIAO"));
                embReg.setEmbalagem(rs.getString("EMBALAGEM"));
                
                embReg.setPrecoPreco(rs.getDouble("PVENDA1"));
                embReg.setPrecoPreco2(rs.getDouble("PVENDA2"));
                embReg.setPrecoPreco3(rs.getDouble("PVENDA3"));
                embReg.setPrecoPreco4(rs.getDouble("PVENDA4"));
                embReg.setPrecoPreco5(rs.getDouble("PVENDA5"));
                embReg.setPrecoPreco6(rs.getDouble("PVENDA6"));
                embReg.setPrecoPreco7(rs.getDouble("PVENDA7"));
                embReg.setPrecoPOferta(rs.getDouble("POFERTA"));
                embReg.setPrecoPerdesc(rs.getDouble("PERDESC"));
                embReg.setPrecoPerAcresMax(rs.getDouble("PERACRESMAX"));
                embReg.setCodfilial(rs.getInt("CODFILIAL"));
                embReg.setQtunit(rs.getDouble("QTUNIT"));
                
                listaEmbalagemRegiao.add(embReg);
            }  }          
            objetoDados.setListaEmbalagemRegiao(listaEmbalagemRegiao);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_Embalagem Regiao");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // *******************************************	Histórico Cliente	****************************************
        List<HistoricoCliente> listahistorico = new ArrayList<>();
        try {
            
            st = conn.createStatement();
            
            String sqlhist ="SELECT ITEMPED.CODPROD, PRODUTO.descricao , CABPED.CODCLI, CLIENTE.CLIENTE, CABPED.DTEMISSAO, CABPED.NUMPED, ITEMPED.QTPEDIDA, ITEMPED.PVENDA "
                    + "FROM ITEMPED, CLIENTE, CABPED, PRODUTO "
                    + "WHERE CABPED.CODCLI = CLIENTE.CODCLI AND PRODUTO.codprod = ITEMPED.codprod "
                    + "AND CABPED.NUMPED = ITEMPED.NUMPED "
                    + "AND ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "')" + " OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') ) "
                + "AND CLIENTE.DTEXCLUSAO IS NULL ";
    if (!Tela.chckHistCli.isSelected()) {
                 sqlhist = sqlhist + "AND CABPED.DTEMISSAO >= TO_DATE('" + dtiniHist + "', 'DD/MM/YYYY') "
                     + "AND CABPED.DTEMISSAO <= TO_DATE('" + dtfimHist + "', 'DD/MM/YYYY') ";
                    
        } else {
            Date hj = new Date();
            Date menos3meses = calculoMes(hj, -3);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                sqlhist = sqlhist + "AND CABPED.DTEMISSAO >= TO_DATE('" + dateFormat.format(menos3meses) + "', 'DD/MM/YYYY') "
                        + "AND CABPED.DTEMISSAO <= TO_DATE('" + dateFormat.format(hj) + "', 'DD/MM/YYYY') ";
        }
        
            sqlhist = sqlhist + " ORDER BY CABPED.NUMPED DESC, CABPED.CODCLI";
            
            
            rs = st.executeQuery(sqlhist); 
            
            while(rs.next()){
                
                HistoricoCliente hist = new HistoricoCliente();
                
                hist.setCodprod(rs.getLong("CODPROD"));
                hist.setCodcli(rs.getLong("CODCLI"));
                hist.setCliente(rs.getString("CLIENTE"));
                hist.setNumped(rs.getLong("NUMPED"));
                if (rs.getDate("DTEMISSAO") != null) {
                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                    String dtemissao = df.format(rs.getDate("DTEMISSAO"));
                    hist.setDtemissao(dtemissao);
                }else{
                    hist.setDtemissao("");
                }
                hist.setPvenda(rs.getDouble("PVENDA"));
                hist.setDescricao(rs.getString("descricao"));
                hist.setQt(rs.getDouble("QTPEDIDA"));
                
                listahistorico.add(hist);
            }
            
        objetoDados.setListaHistorico(listahistorico);
            
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_HistoricoClientes");
        }finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
// *******************************************	Parametro	********************************************/
        List<Parametro> listaParametro = new ArrayList<>();

        try {
            st = conn.createStatement();

            StringBuffer sqlpar = new StringBuffer();
            sqlpar.append("SELECT VENDEDOR.CODVEND, VENDEDOR.NOME, VENDEDOR.EMAIL1, VENDEDOR.LOGINVEN, VENDEDOR.SENHAPALM, \n");
            sqlpar.append("CONFIGURACAOFV.HOSTFTP, CONFIGURACAOFV.USERFTP, CONFIGURACAOFV.PASSWORDFTP, VENDEDOR.PROXNUMPED, VENDEDOR.CAMPOEXPARQ, \n");
            sqlpar.append(
                    "CONFIGURACAOFV.HOSTSERVER, VENDEDOR.USUARIOON, VENDEDOR.SENHAON, VENDEDOR.PERDESC, VENDEDOR.PERMITEDESCITEM, VENDEDOR.PERDESCITEM, VENDEDOR.PERMITEDESCSEMSALDOFLEX,\n");
            sqlpar.append("NVL(VENDEDOR.VLSALDO,0) AS CREDITO, NVL(VENDEDOR.VLLIMCRED,0) AS LIMCRED, VENDEDOR.USAROTA, VENDEDOR.TIPOROTA,  \n");
            sqlpar.append(
                    "CONFIGURACAOFV.senhaconfig, CONFIGURACAOFV.aplicadesc, CONFIGURACAOFV.cobrancapadrao, CONFIGURACAOFV.limitepadrao, \n");
            sqlpar.append(
                    "CONFIGURACAOFV.planopagto, CONFIGURACAOFV.vlminped, CONTROLENUMPED.NUMPEDRCA, CONFIGURACAOFV.PRECIFICACAO,   \n");
            sqlpar.append(
                    "CONFIGURACAOFV.VENDERCLIENTEBLOQ, CONFIGURACAOFV.USACONVERSAOEMB, CONFIGURACAOFV.PERMITEALTERARFATORMASTER, \n");
            sqlpar.append(
                    "CONFIGURACAOFV.FILIALRETIRA, CONFIGURACAOFV.USAPRODUTOTROCA, PARAMETRO.VLMINIMOBOLETO, PARAMETRO.USADEBCREDRCA, \n");
            sqlpar.append(
                    "CONFIGURACAOFV.PERMITEBAIXARDESDTITULOS, CONFIGURACAOFV.ALTERARPRECDESCQTD, CONFIGURACAOFV.PERMITEVENDERSEMLIMITE, CONFIGURACAOFV.NOMERELATORIO, \n");
            sqlpar.append(
                    "CONFIGURACAOFV.REPROCESSAVALOR, CONFIGURACAOFV.PERMITEVENDERSEMESTOQUE, PARAMETRO.TXJURO, PARAMETRO.PERMULTA, PARAMETRO.NUMDIASTXJURO,  \n");
            sqlpar.append(
                    "CONFIGURACAOFV.USAGPS, CONFIGURACAOFV.ESTOQUEUNIFICADO,CONFIGURACAOFV.USACHECKIN, PARAMETRO.USADESCMAXPERM, CONFIGURACAOFV.APRESENTASTFV, PARAMETRO.TPCALCST, \n");
            sqlpar.append("CONFIGURACAOFV.ENVIAEMAILXML,VENDEDOR.USAMANIFESTOELETRONICO,PARAMETRO.NUMCASASDECESTOQUE,  \n");
            if (!numcar.equals("")) {
                sqlpar.append(" NFSAID.numnota,  \n");
            }
            sqlpar.append(" FILIAL.filial,  FILIAL.CODFILIAL  \n");
            sqlpar.append(" FROM VENDEDOR, CONFIGURACAOFV , CONTROLENUMPED , PARAMETRO, \n");
            if (!numcar.equals("")) {
                sqlpar.append("NFSAID, \n");
            }
            sqlpar.append(" FILIAL \n");
            sqlpar.append(" WHERE VENDEDOR.CODVEND = '" + vend + "' \n");
            if (!numcar.equals("")) {
                sqlpar.append(" AND NFSAID.NUMCAR = " + numcar + " AND NFSAID.TIPO IN (42,11) \n");
            }
            sqlpar.append(" AND VENDEDOR.CODVEND = CONTROLENUMPED.CODVEND(+) \n");
            sqlpar.append(" and filial.codfilial = PARAMETRO.CODFILIAL \n");
            System.out.println(sqlpar.toString());
            rs = st.executeQuery(sqlpar.toString());

            while (rs.next()) {
                Parametro p = new Parametro();
                p.setUsasaldoflex(rs.getString("USADEBCREDRCA"));
                p.setCodvend(rs.getLong("CODVEND"));
                p.setNome(rs.getString("NOME"));
                p.setEmail(config.getEmail());
                p.setNumped(rs.getLong("PROXNUMPED"));
                p.setHost_ftp(rs.getString("HOSTFTP"));
                p.setUsuario_ftp(rs.getString("USERFTP"));
                p.setSenha_ftp(rs.getString("PASSWORDFTP"));
                p.setCaminhoarqbanco(config.getCaminho() + "RCA" + vend);
                p.setHost_on(rs.getString("HOSTSERVER"));
                p.setUsuario_on(config.getSenhaEmail());
                p.setSenha_on(rs.getString("SENHAON"));
                p.setCodfilial(rs.getString("CODFILIAL"));
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm");
                String dtultatualizacao = df.format(new Date());
                p.setDtultatualizacao(dtultatualizacao);
                p.setVllimdebcred(rs.getDouble("LIMCRED"));
                p.setPerdesc(rs.getDouble("PERDESC"));
                p.setPermiteDescItem(rs.getString("PERMITEDESCITEM"));
                p.setPerDescItem(rs.getDouble("PERDESCITEM"));
                p.setAplicadesc(rs.getString("APLICADESC"));
                p.setCobpadrao(rs.getString("COBRANCAPADRAO"));
                p.setLimitepadrao(rs.getLong("LIMITEPADRAO"));
                p.setPlpagpadrao(rs.getString("planopagto"));
                p.setPrecoinipedido(rs.getLong("vlminped"));

                if (!numcar.equals("")) {
                    p.setNumcar(Long.valueOf(numcar));
                }else{
                    p.setNumcar(0L);
                }
                
                p.setVlsaldodebcred(rs.getDouble("CREDITO"));
                p.setVlsaldodebcredaux(p.getVlsaldodebcred());
                p.setDescautomat("N");
                p.setDebcredrca(rs.getString("USADEBCREDRCA"));
                p.setDescsaldoneg(rs.getString("PERMITEDESCSEMSALDOFLEX"));
                p.setQtdiasexportacao((long) config.getDiasExp());

                if (!Tela.tfSerie.getText().equals("")) {
                    p.setNumseriecar(Tela.tfSerie.getText());
                } else {
                    p.setNumseriecar("0");
                }

                if (!Tela.tfSerie44.getText().equals("")) {
                    p.setNumseriecar44(Tela.tfSerie44.getText());
                } else {
                    p.setNumseriecar44("0");
                }

                if (!Tela.tfCarregamento44.getText().equals("")) {
                    p.setNumcar44(Long.valueOf(Tela.tfCarregamento44.getText().toString()));
                } else {
                    p.setNumcar44(0L);
                }

                if (!numcar.equals("")) {
                   p.setNumnotacar(rs.getString("numnota"));
                } else {
                    p.setNumnotacar("");
                }
                
                if (!numcar.equals("")) {
                    p.setIsVendaManifesto("S");
                } else {
                    p.setIsVendaManifesto("N");
                }
                
                p.setFilial(rs.getString("FILIAL"));
                p.setSenha(config.getSenhaAcesso());
                p.setDiasInativo(config.getDiasInativo());
                p.setBackup(config.getTempoBackup());
                p.setProdentrada(config.getProdentrada());
                p.setPortaftp(config.getPortaftp());
                p.setPortahost(config.getPortahost());
                p.setTipovenda(config.getTipovenda());
                p.setSenha_on(config.getSenhaConfig());
                p.setUsaRota(rs.getString("USAROTA"));
                p.setTiporota(rs.getString("TIPOROTA"));

                if (rs.getLong("NUMPEDRCA") == 0) {
                    p.setNumpedrca(Long.parseLong(vend.toString() + "00"));
                    insertNumPed(vend, p.getNumpedrca());
                } else {
                    p.setNumpedrca(rs.getLong("NUMPEDRCA"));
                }  
                p.setPrecificacao(rs.getString("PRECIFICACAO"));
                p.setVenderClienteBloqueado(rs.getString("VENDERCLIENTEBLOQ"));
                p.setUsaConversaoEmb(rs.getString("USACONVERSAOEMB"));
                p.setPermiteAlterarFatorMaster(rs.getString("PERMITEALTERARFATORMASTER"));
                p.setFilialRetira(rs.getString("FILIALRETIRA"));
                p.setUsaProdutoTroca(rs.getString("USAPRODUTOTROCA"));
                p.setPermiteBaixarDesdTitulos(rs.getString("PERMITEBAIXARDESDTITULOS"));
                p.setPermiteVenderSemEstoque(rs.getString("PERMITEVENDERSEMESTOQUE"));
                p.setVlmimbk(rs.getDouble("VLMINIMOBOLETO"));
                p.setAlterarPrecDescQtd(rs.getString("ALTERARPRECDESCQTD"));
                p.setPermiteVenderSemLimite(rs.getString("PERMITEVENDERSEMLIMITE"));
                p.setNomeRelatorio(rs.getString("NOMERELATORIO"));
                p.setReprocessValor(rs.getString("REPROCESSAVALOR"));
                p.setTxjuro(rs.getDouble("TXJURO"));
                p.setPermulta(rs.getDouble("PERMULTA"));
                p.setNumdiastxjuro(rs.getDouble("NUMDIASTXJURO"));
                p.setUsaGPS(rs.getString("USAGPS"));
                p.setEstoqueUnificado(rs.getString("ESTOQUEUNIFICADO"));
                p.setUsaCheckin(rs.getString("USACHECKIN"));
                p.setUsadescmaxperm(rs.getString("USADESCMAXPERM"));
                p.setApresentaSTFV(rs.getString("APRESENTASTFV"));
                p.setTpcalcst(rs.getString("TPCALCST"));
                p.setEnviaEmailXML(rs.getString("ENVIAEMAILXML"));
                p.setUsaManifestoEletronico(rs.getString("USAMANIFESTOELETRONICO"));
                p.setNumcasasdecestoque(rs.getDouble("NUMCASASDECESTOQUE"));

                listaParametro.add(p);

            }
            objetoDados.setListaParametro(listaParametro);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.messageException(e, "BuscaDados_Parametro");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }

        // ******************************* Polica de Desconto ***************************************
        List<PoliticaDesconto> listapolitica = new ArrayList<>();
        try {
            st = conn.createStatement();
            String sqlpolitica = "SELECT CODPROD, NUMREGIAO, CODCLI, PERDESC, DTVALPRCPOLITDESCINI, DTVALPRCPOLITDESCFIM FROM POLITICADESCONTO"; 
            
            rs = st.executeQuery(sqlpolitica);
           
            while (rs.next()) {
                PoliticaDesconto pol = new PoliticaDesconto();
                
                pol.setPoliticaDescontoCodProd(rs.getLong("CODPROD"));
                pol.setPoliticaDescontoNumRegiao(rs.getInt("NUMREGIAO"));
                pol.setPoliticaDescontoCodCli(rs.getLong("CODCLI"));
                pol.setPoliticaDescontoPerDesc(rs.getDouble("PERDESC"));
                
                if (rs.getDate("DTVALPRCPOLITDESCINI") != null) {
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                String dtvalini = df.format(rs.getDate("DTVALPRCPOLITDESCINI"));
                pol.setPoliticaDescontoDtValIni(dtvalini);
                }else{
                    pol.setPoliticaDescontoDtValIni("");
                }
                if (rs.getDate("DTVALPRCPOLITDESCFIM") != null) {
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                String dtvalfim = df.format(rs.getDate("DTVALPRCPOLITDESCFIM"));
                pol.setPoliticaDescontoDtValFim(dtvalfim);
                }else{
                    pol.setPoliticaDescontoDtValFim("");
                }
                
                listapolitica.add(pol);
            }
            
        objetoDados.setListaPoliticas(listapolitica);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_PolicidadeDesconto");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Brinde C ***************************************
        List<BrindeC> listaBrindeC = new ArrayList<>();
        try {
            st = conn.createStatement();
            StringBuffer sqlBrindeC = new StringBuffer();
            sqlBrindeC.append("SELECT \n");
            sqlBrindeC.append("-- Dados do Produto que da direito ao Brinde \n");
            sqlBrindeC.append("BRINDEC.CODBRINDE, BRINDEC.CODPROD, BRINDEC.DTINICIO, BRINDEC.DTFIM, BRINDEC.QTD, BRINDEC.MULTIPLO, BRINDEC.TIPOFJ, BRINDEC.VLMINVENDA, \n");
            sqlBrindeC.append("-- Dados do Brinde \n");
            sqlBrindeC.append("BRINDEI.CODPRODFILHO AS CODPROD_BRINDE, BRINDEI.QTD AS QT_BRINDE, PRODUTO.DESCRICAO AS DESCRICAO_BRINDE, PRODUTO.CODBARRA AS CODBARRA_BRINDE \n");
            sqlBrindeC.append("FROM BRINDEI, BRINDEC, PRODUTO,  LIBBRINDE \n");
            sqlBrindeC.append("WHERE BRINDEI.CODBRINDE = BRINDEC.CODBRINDE \n");
            sqlBrindeC.append("AND BRINDEI.CODPRODPAI = BRINDEC.CODPROD \n");
            sqlBrindeC.append("AND BRINDEI.CODPRODFILHO = PRODUTO.CODPROD \n");
            sqlBrindeC.append(" AND BRINDEI.CODBRINDE = LIBBRINDE.CODBRINDE \n");
            sqlBrindeC.append("--AND NVL(BRINDEC.QTD,0) > 0 \n");
            sqlBrindeC.append(" AND LIBBRINDE.CODVEND = "+ vend+ " \n");
            sqlBrindeC.append(" AND (BRINDEC.DTFIM IS NULL OR BRINDEC.DTFIM >= TO_DATE(SYSDATE) ) \n");
            
            System.out.println(sqlBrindeC.toString());
            
            rs = st.executeQuery(sqlBrindeC.toString());
            
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyy");
            
            while(rs.next()){
                BrindeC brinde = new BrindeC();
                
                brinde.setCodbarra_brinde(rs.getString("CODBARRA_BRINDE"));
                brinde.setCodbrinde(rs.getLong("CODBRINDE"));
                brinde.setCodprod(rs.getLong("CODPROD"));
                brinde.setCodprod_brinde(rs.getLong("CODPROD_BRINDE"));
                brinde.setDescricao_brinde(rs.getString("DESCRICAO_BRINDE"));
                
                Date dtf = rs.getDate("DTFIM");
                if(dtf!=null){
                brinde.setDtfim(dateFormat.format(dtf));
                }else{
                    brinde.setDtfim("");
                }
                
                Date dti = rs.getDate("DTINICIO");
                if(dti!=null){
                brinde.setDtinicio(dateFormat.format(dti));
                }else{
                    brinde.setDtinicio("");
                }
                
                brinde.setMultiplo(rs.getString("MULTIPLO"));
                brinde.setQt_brinde(rs.getDouble("QT_BRINDE"));
                brinde.setQtd(rs.getDouble("QTD"));
                brinde.setTipoFJ(rs.getString("TIPOFJ"));
                if(brinde.getTipoFJ()==null){
                    brinde.setTipoFJ("");
                }
                brinde.setVlminvenda(rs.getDouble("VLMINVENDA"));
                
                listaBrindeC.add(brinde);
            }
        objetoDados.setListaBrindesC(listaBrindeC);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_BrindeC");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
            
        }
        
        // ******************************* Brinde Cobranca ***************************************
        List<BrindeCobranca> listaBrindeCobranca = new ArrayList<>();
        try {
            st = conn.createStatement();
            StringBuffer sqlBrindeCobranca = new StringBuffer();
            sqlBrindeCobranca.append("SELECT BRINDECOBRANCA.CODBRINDE, CODCOB FROM BRINDECOBRANCA, LIBBRINDE \n");
            sqlBrindeCobranca.append("WHERE BRINDECOBRANCA.CODBRINDE = LIBBRINDE.CODBRINDE \n");
            sqlBrindeCobranca.append("AND LIBBRINDE.CODVEND = "+vend+"  \n");
            
            
            System.out.println(sqlBrindeCobranca.toString());
            
            rs = st.executeQuery(sqlBrindeCobranca.toString());
            
            while(rs.next()){
            BrindeCobranca brindeCobranca = new BrindeCobranca();
            
            brindeCobranca.setCodbrinde(rs.getLong("CODBRINDE"));
            brindeCobranca.setCodcob(rs.getString("CODCOB"));
            listaBrindeCobranca.add(brindeCobranca);
            }
            
        objetoDados.setListaBrindesCobranca(listaBrindeCobranca);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_BrindeCobranca");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Brinde Plano ***************************************
        List<BrindePlano> listaBrindePlano = new ArrayList<>();
        try {
            st = conn.createStatement();
            StringBuffer sqlBrindePlano = new StringBuffer();
            sqlBrindePlano.append("SELECT BRINDEPAGTO.CODBRINDE, CODPLPAG FROM BRINDEPAGTO, LIBBRINDE \n");
            sqlBrindePlano.append("WHERE BRINDEPAGTO.CODBRINDE = LIBBRINDE.CODBRINDE \n");
            sqlBrindePlano.append("\tAND LIBBRINDE.CODVEND = "+vend+"  \n");
                   
            System.out.println(sqlBrindePlano.toString());
            
            rs = st.executeQuery(sqlBrindePlano.toString());
            
            while(rs.next()){
                BrindePlano brindePlano = new BrindePlano();
                
                brindePlano.setCodbrinde(rs.getLong("CODBRINDE"));
                brindePlano.setCodplpag(rs.getString("CODPLPAG"));
                listaBrindePlano.add(brindePlano);
            }

        objetoDados.setListaBrindePlano(listaBrindePlano);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_BrindePlano");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Bonificacao Valor ***************************************
        List<BonificacaoValor> listaBonificacaoValor = new ArrayList<>();
        try {
            st = conn.createStatement();
            StringBuffer sqlBonificacaoValor = new StringBuffer();
            sqlBonificacaoValor.append("SELECT * FROM BONIFICACAOVALOR \n");
                   
            System.out.println(sqlBonificacaoValor.toString());
            
            rs = st.executeQuery(sqlBonificacaoValor.toString());
            
            while(rs.next()){
                BonificacaoValor bonific = new BonificacaoValor();
                bonific.setId(1L);
                bonific.setPerpfisica(rs.getDouble("PERPFISICA"));
                bonific.setPerpjuridica(rs.getDouble("PERPJURIDICA"));
                bonific.setValor(rs.getDouble("VALOR"));
                listaBonificacaoValor.add(bonific);
            }

        objetoDados.setListaBonificacaoValor(listaBonificacaoValor);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_BonificacaoValor");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Bonificacao RCA ***************************************
        List<BonificacaoRCA> listaBonificacaoRCA = new ArrayList<>();
        try {
            st = conn.createStatement();
            StringBuffer sqlBonificacaoValor = new StringBuffer();
            sqlBonificacaoValor.append("SELECT * FROM BONIFICACAORCA \n");
                   
            System.out.println(sqlBonificacaoValor.toString());
            
            rs = st.executeQuery(sqlBonificacaoValor.toString());
            
            while(rs.next()){
                BonificacaoRCA bonific = new BonificacaoRCA();
                bonific.setCodvend(rs.getLong("CODVEND"));
                listaBonificacaoRCA.add(bonific);
            }

        objetoDados.setListaBonificacaoRCAs(listaBonificacaoRCA);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_BonificacaoRCA");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Bonificacao Cobranca ***************************************
        List<BonificacaoCobranca> listaBonificacaoCobranca = new ArrayList<>();
        try {
            st = conn.createStatement();
            StringBuffer sqlBonificacaoValor = new StringBuffer();
            sqlBonificacaoValor.append("SELECT * FROM BONIFICACAOCOBRANCA \n");
                   
            System.out.println(sqlBonificacaoValor.toString());
            
            rs = st.executeQuery(sqlBonificacaoValor.toString());
            
            while(rs.next()){
                BonificacaoCobranca bonific = new BonificacaoCobranca();
                bonific.setCodcob(rs.getString("CODCOB"));
                listaBonificacaoCobranca.add(bonific);
            }

        objetoDados.setListaBonificacaoCobrancas(listaBonificacaoCobranca);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_BonificacaoCobranca");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Bonificacao Plano ***************************************
        List<BonificacaoPlanos> listaBonificacaoPlanos = new ArrayList<>();
        try {
            st = conn.createStatement();
            StringBuffer sqlBonificacaoValor = new StringBuffer();
            sqlBonificacaoValor.append("SELECT * FROM BONIFICACAOPAGTO \n");
                   
            System.out.println(sqlBonificacaoValor.toString());
            
            rs = st.executeQuery(sqlBonificacaoValor.toString());
            
            while(rs.next()){
                BonificacaoPlanos bonific = new BonificacaoPlanos();
                bonific.setCodplpag(rs.getString("CODPLPAG"));
                listaBonificacaoPlanos.add(bonific);
            }

        objetoDados.setListaBonificacaoPlanos(listaBonificacaoPlanos);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_BonificacaoPlano");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }

        // ******************************* Praça ***************************************
        List<Praca> listapraca = new ArrayList<>();
        try {
            st = conn.createStatement();
            String sqlpraca = "SELECT CLIENTE.CODPRACA, PRACA.NUMREGIAO, PRACA.DESCRICAO FROM CLIENTE, PRACA " 
             + "WHERE CLIENTE.CODPRACA = PRACA.CODPRACA "
             + "AND ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "') OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') ) "
             +"GROUP BY CLIENTE.CODPRACA, PRACA.NUMREGIAO, PRACA.DESCRICAO"; 
            
            rs = st.executeQuery(sqlpraca);
            
            while(rs.next()){
                Praca praca = new Praca();
                
                praca.setCodpraca(rs.getLong("CODPRACA"));
                praca.setNumregiao(rs.getInt("NUMREGIAO"));
                praca.setDescricao(rs.getString("DESCRICAO"));
                
                listapraca.add(praca);
            }
            
         objetoDados.setListaPraca(listapraca);
        
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_Praça");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Preco Oferta ***************************************
        List<PrecoOferta> listaPrecoOferta = new ArrayList<>();
        try {
            st = conn.createStatement();
           
            String sqlprecoOferta = "SELECT PRECO.CODPROD, ESTOQUE.CODFILIAL, PRECO.NUMREGIAO, PRECO.POFERTATAB, PRECO.QTMAXVENDA, PRECO.DTVALPRECO " +
                                     "FROM PRECO, PRODUTO, ESTOQUE " +
                                     "WHERE PRECO.CODPROD = PRODUTO.CODPROD AND PRECO.CODPROD = ESTOQUE.CODPROD " +
                                     "AND PRECO.POFERTATAB IS NOT NULL AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' AND VENDA_FV = 'S' AND NVL(PRODUTO.REVENDA, 'S') <> 'N' "+
                                     "AND PRODUTO.DTEXCLUSAO IS NULL " +
                                     "AND PRECO.POFERTATAB > 0 AND PRECO.POFERTATAB <= PRECO.PTABELA AND PRECO.DTVALPRECO > TRUNC(SYSDATE) "+
                                     "AND ESTOQUE.CODFILIAL IN ('"+filial+"') ";
                                     sqlprecoOferta = sqlprecoOferta + "AND PRECO.NUMREGIAO IN "
                        + "( " + "SELECT " + "PRACA.NUMREGIAO "
                        + "FROM CLIENTE, PRACA "
                        + "WHERE ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "') OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') ) "
                        + "GROUP BY PRACA.NUMREGIAO "+") "
                                    + "ORDER BY CODPROD";
            
            
            rs= st.executeQuery(sqlprecoOferta);
                System.out.println(sqlprecoOferta.toString());
                
                while(rs.next()){
                PrecoOferta pof = new PrecoOferta();
                pof.setCodprod(rs.getLong("CODPROD"));
                pof.setFilial(rs.getString("CODFILIAL"));
                pof.setNumregiao(rs.getInt("NUMREGIAO"));
                pof.setPrecooferta(rs.getDouble("POFERTATAB"));
                pof.setQtmaxvenda(rs.getInt("QTMAXVENDA"));
                if (rs.getDate("DTVALPRECO") != null) {
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                String dtval = df.format(rs.getDate("DTVALPRECO"));
                pof.setDtvalidadeoferta(dtval);
                }else{
                    pof.setDtvalidadeoferta("");
                }
                listaPrecoOferta.add(pof);
            }
            
           objetoDados.setListaPrecoOferta(listaPrecoOferta);
           
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_PrecoOferta");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* Preco ***************************************
        List<Preco> listaPreco = new ArrayList<>();
        
        try {
            st = conn.createStatement();

            // Instruções SQL para selecionar registros (linhas)
            String sqlpreco = "SELECT PRECO.CODPROD, PRECO.NUMREGIAO, PRECO.CODTRIBUT, "
                    + "NVL(PRECO.PVENDA1,0)AS PVENDA1, NVL(PRECO.PVENDA2,0)AS PVENDA2, NVL(PRECO.PVENDA3,0)AS PVENDA3, "
                    + "NVL(PRECO.PVENDA4,0)AS PVENDA4, NVL(PRECO.PVENDA5,0)AS PVENDA5, NVL(PRECO.PVENDA6,0)AS PVENDA6, NVL(PRECO.PVENDA7,0)AS PVENDA7, "
                    + "NVL(PRECO.POFERTA,0)AS POFERTA, NVL(PRECO.PERDESC,0)AS PERDESC, NVL(PRECO.PERACRESMAX,0)AS PERACRESMAX, "
                    + "NVL(IVAPRECO,0) AS IVAPRECO, "
                    + "ESTOQUE.CODFILIAL "
                    + "FROM PRECO, PRODUTO, ESTOQUE "
                    + "WHERE PRECO.CODPROD = PRODUTO.CODPROD AND PRECO.CODPROD = ESTOQUE.CODPROD AND ESTOQUE.PRODFILIALEXC ='S' AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' ";

            if (config.getExpinterna().equalsIgnoreCase("N")) {
                sqlpreco = sqlpreco + "AND VENDA_FV = 'S' ";
            }
            
            sqlpreco = sqlpreco
                    + "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' "
                    + "AND PRODUTO.DTEXCLUSAO IS NULL "
                    + "AND ESTOQUE.CODFILIAL IN ('"+filial+"') ";
            
            sqlpreco = sqlpreco + "AND PRECO.NUMREGIAO IN " 
                        + "( " + "SELECT " + "PRACA.NUMREGIAO "
                        + "FROM CLIENTE, PRACA "
                        + "WHERE ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "') OR (CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') ) "
                        + " AND CLIENTE.CODPRACA = PRACA.CODPRACA "
                        + "GROUP BY PRACA.NUMREGIAO "+") "
                    + "ORDER BY CODPROD";

            rs = st.executeQuery(sqlpreco);

            while (rs.next()) {

                Preco preco = new Preco();

                preco.setPrecoCodPro(rs.getInt("CODPROD"));
                preco.setPrecoCodRegiao(rs.getInt("NUMREGIAO"));
                preco.setCodTribut(rs.getInt("CODTRIBUT"));
                preco.setPrecoPreco(rs.getDouble("PVENDA1"));
                preco.setPrecoPreco2(rs.getDouble("PVENDA2"));
                preco.setPrecoPreco3(rs.getDouble("PVENDA3"));
                preco.setPrecoPreco4(rs.getDouble("PVENDA4"));
                preco.setPrecoPreco5(rs.getDouble("PVENDA5"));
                preco.setPrecoPreco6(rs.getDouble("PVENDA6"));
                preco.setPrecoPreco7(rs.getDouble("PVENDA7"));
                preco.setPrecoPOferta(rs.getDouble("POFERTA"));
                preco.setPrecoPerdesc(rs.getDouble("PERDESC"));
                preco.setPrecoPerAcresMax(rs.getDouble("PERACRESMAX"));
                preco.setCodfilial(rs.getInt("CODFILIAL"));
                preco.setIvapreco(rs.getDouble("IVAPRECO"));
                listaPreco.add(preco);
            }
            

            objetoDados.setListaPreco(listaPreco);

        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_Precos");
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // ******************************* RankCliente ********************************
        List<RankCliente> listarankcli = new ArrayList<>();
        
        try {
            st = conn.createStatement();
            
            String sqlrankcli = "SELECT CABPED.CODCLI, CLIENTE.CLIENTE, SUM(CABPED.VLTOTAL) AS VLTOTAL FROM CLIENTE, CABPED "
                    + "WHERE CABPED.CODCLI = CLIENTE.CODCLI AND ( (CLIENTE.CODVEND = '" + vend + "') OR (CLIENTE.CODVEND2 = '" + vend + "') OR "
                    + "(CLIENTE.CODVEND3 = '" + vend + "') OR (CLIENTE.CODVEND4 = '" + vend + "') ) "
                    + "AND CABPED.DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') "
                    + "AND CABPED.DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') "
                    + "GROUP BY CABPED.CODCLI, CLIENTE.CLIENTE "
                    + "ORDER BY VLTOTAL DESC";
            
            rs = st.executeQuery(sqlrankcli);
            
            int count = 1;
            
            while (rs.next()) {
                
                RankCliente rcli = new RankCliente();
                
                rcli.setCodcli(rs.getLong("CODCLI"));
                rcli.setCliente(rs.getString("CLIENTE"));
                rcli.setValortota(rs.getDouble("VLTOTAL"));
                rcli.setDtinicial(dtini);
                rcli.setDtfim(dtfim);
                rcli.setPosicao(count);
                
                count++;
                
                listarankcli.add(rcli);
            }
            
            objetoDados.setListaRankCli(listarankcli);
            
        } catch (Exception e) {
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RankCliente");
            
        } finally {
            try {
                rs.close();
                st.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        
        // **********************************   RankProduto    ***************************************
        List<RankProduto> listarankpro = new ArrayList<>();
        
        try{
            
            st = conn.createStatement();
            
            StringBuffer sqlRankProduto = new StringBuffer();
            
                sqlRankProduto.append(
                        "SELECT ITEMPED.CODPROD, PRODUTO.DESCRICAO, SUM(ITEMPED.QTPEDIDA) AS QT, SUM(ITEMPED.PVENDA) AS PRECO \n");
                sqlRankProduto.append(
                        " FROM ITEMPED, PRODUTO, CABPED \n");
                sqlRankProduto.append(
                        " WHERE ITEMPED.CODPROD = PRODUTO.CODPROD \n");
                sqlRankProduto.append(
                        " AND CABPED.NUMPED = ITEMPED.NUMPED \n");
                sqlRankProduto.append(
                        " AND CABPED.DTEMISSAO >= TO_DATE('" + dtini +"', 'DD/MM/YYYY') \n");
                sqlRankProduto.append(
                        " AND CABPED.DTEMISSAO <= TO_DATE('" + dtfim +"', 'DD/MM/YYYY') \n");
                   if(config.getTipovenda()!= null && !config.getTipovenda().isEmpty() ){
                sqlRankProduto.append(
                        " AND CABPED.TIPO IN ("+ config.getTipovenda() + ") \n");
                }
                sqlRankProduto.append(
                        " GROUP BY ITEMPED.CODPROD, PRODUTO.DESCRICAO \n");
                sqlRankProduto.append(
                        " ORDER BY QT DESC \n");
                
                rs = st.executeQuery(sqlRankProduto.toString());
                
                int count = 1;
            
                while(rs.next()){
                RankProduto rank = new RankProduto();
                
                rank.setCodprod(rs.getLong("CODPROD"));
                rank.setDescricao(rs.getString("DESCRICAO"));
                rank.setQtd(rs.getInt("QT"));
                rank.setPreco(rs.getDouble("PRECO"));
                rank.setPosicao(count);
                rank.setDtinicio(dtini);
                rank.setDtfim(dtfim);
                count++;
                
                listarankpro.add(rank);
                }
                
                objetoDados.setListaRankProd(listarankpro);
            
        } catch (Exception e){
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RankProduto");
        }finally{
            try{
                rs.close();
                st.close();
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        } 
// **********************************   RelatorioVendedor    ***************************************
        List<RelatorioVendedor> listaRelatorioVendedor = new ArrayList<>();
        
        try{
            st = conn.createStatement();
            
            String sqlRelatorioVendedor = 
                    "SELECT CODVEND, NOME, \n"
                    +"( SELECT SUM(VLMETA) \n"
                    +" FROM METARCA \n"
                    +" WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +"  AND DATA >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +"  AND DATA <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +"  AND CODFILIAL IN ('" + filial +"') ) AS VLMETA, \n"
                    
                    +" ( SELECT SUM(VLTOTAL) \n"
                    +" FROM NFSAID \n"
                    +" WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +" AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +" AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +" AND TIPO NOT IN (10,13) \n"
                    +" AND CODFILIAL IN ('" + filial +"')) AS VLVENDA, \n"
                    
                    +" ( SELECT COUNT(NUMVENDA) \n" 
                    +" FROM NFSAID \n"
                    +" WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +" AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +" AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +" AND TIPO NOT IN (10,13) \n"
                    +" AND CODFILIAL IN ('" + filial +"')) AS QTNFS, \n"
                    
                    +" ( SELECT COUNT(CODCLI) \n"
                    +" FROM CLIENTE \n"
                    +" WHERE CODVEND = VENDEDOR.CODVEND ) AS QTCLI, \n"
                    
                    +"( SELECT COUNT(DISTINCT(CODCLI)) \n" 
                    +" FROM NFSAID \n"
                    +" WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +"  AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +"  AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +"  AND TIPO NOT IN (10,13) \n"
                    +"  AND CODFILIAL IN ('" + filial +"') ) AS QTCLIATEND, \n"
                    
                    +" ( SELECT SUM(VPAGO) \n"
                    +"  FROM CRECEBER \n"
                    +"  WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +"   AND DTPAGO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +"  AND DTPAGO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +"  AND CODCOB <> 'DESD' \n"
                    +" AND CODFILIAL IN ('" + filial +"') ) AS VLRECEBIMENTO, \n"
                    
                    +"( SELECT SUM(VALOR) \n"
                    +" FROM CRECEBER \n"
                    +"  WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +"  AND DTVENC >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +"  AND DTVENC <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +"  AND DTVENC < TRUNC(SYSDATE) \n"
                    +" AND DTPAGO IS NULL \n"
                    +" AND CODFILIAL IN ('" + filial +"') ) AS VLINAD, \n"
                    
                    +"ROUND(( SELECT AVG(PERCOM) \n"
                    +"FROM CRECEBER \n"
                    +" WHERE CODVEND = VENDEDOR.CODVEND \n"
                    + "  AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +"  AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +" AND CODFILIAL IN ('" + filial +"') ),2) AS PERCOM, \n"
                    
                    +"( SELECT COUNT(DISTINCT(MOVIMENTACAO.CODPROD)) \n"
                    +" FROM MOVIMENTACAO, NFSAID \n"
                    +" WHERE MOVIMENTACAO.NUMVENDA = NFSAID.NUMVENDA \n"
                    +"   AND MOVIMENTACAO.DTMOV >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +"   AND MOVIMENTACAO.DTMOV <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +"  AND NFSAID.CODVEND = VENDEDOR.CODVEND \n"
                    +"  AND MOVIMENTACAO.OPERACAO = 'S' \n"
                    +"  AND NFSAID.CODFILIAL IN ('" + filial +"') ) AS MIX \n"
                    
                    +"FROM VENDEDOR \n"
                    +"WHERE VENDEDOR.CODVEND = "+ vend+" \n";
            
            rs = st.executeQuery(sqlRelatorioVendedor);
            
            while(rs.next()){
                RelatorioVendedor relatorioVendedor = new RelatorioVendedor();
                
                relatorioVendedor.setCodvend(rs.getLong("CODVEND"));
                relatorioVendedor.setNome(rs.getString("NOME"));
                
                relatorioVendedor.setVlmeta(rs.getDouble("VLMETA"));
                relatorioVendedor.setVlvenda(rs.getDouble("VLVENDA"));
                relatorioVendedor.setQtnfs(rs.getLong("QTNFS"));
                
                relatorioVendedor.setQtcli(rs.getLong("QTCLI"));
                relatorioVendedor.setQtcliatend(rs.getLong("QTCLIATEND"));
                
                relatorioVendedor.setVlrecebimento(rs.getDouble("VLRECEBIMENTO"));
                relatorioVendedor.setVlinad(rs.getDouble("VLINAD"));
                relatorioVendedor.setPercom(rs.getDouble("PERCOM"));
                relatorioVendedor.setMix(rs.getLong("MIX"));
                
                listaRelatorioVendedor.add(relatorioVendedor);
            }
            
            objetoDados.setListaRelatorioVendedor(listaRelatorioVendedor);
            
        }catch (Exception e){
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RelatorioCliente");
        }finally{
            try{
                rs.close();
                st.close();
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        }
        
// **********************************   RelatorioCobranca    ***************************************
        List<RelatorioCobranca> listaRelatorioCobrancas = new ArrayList<>();
        
        try{
            st = conn.createStatement();
            
            String sqlRelatorioCobranca = 
                         "SELECT NFSAID.CODCOB, COUNT(*) AS QT \n"
                        +"FROM NFSAID \n"
                        +"WHERE NFSAID.CODVEND = "+ vend + " \n"
                        +"AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                        +"AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                        +"AND TIPO NOT IN (10,13) \n"
                        +"AND CODFILIAL IN ('" + filial + "') \n"
                        +"GROUP BY NFSAID.CODCOB";
            rs = st.executeQuery(sqlRelatorioCobranca);
            
            while(rs.next()){
                RelatorioCobranca relatorioCobranca = new RelatorioCobranca();
                
                relatorioCobranca.setCodcob(rs.getString("CODCOB"));
                relatorioCobranca.setQt(rs.getDouble("QT"));
               
                listaRelatorioCobrancas.add(relatorioCobranca);
            }
            
            objetoDados.setListaRelatorioCobrancas(listaRelatorioCobrancas);
            
        }catch (Exception e){
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RelatorioCobrança");
        }finally{
            try{
                rs.close();
                st.close();
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        }
// **********************************   RelatorioCobrancaValor    ***************************************

        List<RelatorioCobrancaValor> listaRelatorioCobrancasValor = new ArrayList<>();
        
        try{
            st = conn.createStatement();
            
            String sqlRelatorioCobrancaValor = 
                         "SELECT NFSAID.CODCOB, SUM(NFSAID.VLTOTAL) AS VALORTOTAL \n"
                        +"FROM NFSAID \n"
                        +"WHERE NFSAID.CODVEND = "+ vend + " \n"
                        +"AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                        +"AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                        +"AND TIPO NOT IN (10,13) \n"
                        +"AND CODCOB <> 'MANF' \n"
                        +"AND CODFILIAL IN ('" + filial + "') \n"
                        +"GROUP BY NFSAID.CODCOB"; 
            rs = st.executeQuery(sqlRelatorioCobrancaValor);
            
            while(rs.next()){
                RelatorioCobrancaValor relatorioCobrancaValor = new RelatorioCobrancaValor();
                
                relatorioCobrancaValor.setCodcob(rs.getString("CODCOB"));
                relatorioCobrancaValor.setValor(rs.getBigDecimal("VALORTOTAL"));
                
                listaRelatorioCobrancasValor.add(relatorioCobrancaValor);
            }
            
            objetoDados.setListaRelatorioCobrancaValor(listaRelatorioCobrancasValor);
            
        }catch (Exception e){
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RelatorioCobrança");
        }finally{
            try{
                rs.close();
                st.close();
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        }
// **********************************   Relatorio Venda Mofados Vencidos    ***************************************

        List<RelatorioVendaMofadosVencidos> listaRelatorioVendaMofadosVencidos = new ArrayList<>();
        
        try{
            st = conn.createStatement();
            
            String sqlRelatorioVendaMofadosVencidos = 
                           "SELECT SUM(ITEMPED.QTPEDIDA) AS QTTOTALPEDIDO,  \n"
                          +" SUM(PRODUTOINDENIZ.QTMOFADOS) AS QTMOFADOS, \n"
                          +"SUM(PRODUTOINDENIZ.QTVENCIDOS)  AS QTDEVENCIDOS,  \n"
                          +"    ((SELECT SUM(ITEMPED.QTPEDIDA) FROM ITEMPED, CABPED,PRODUTOINDENIZ WHERE ITEMPED.QTPEDIDA > 0 AND CABPED.CODVEND = "+vend+ " AND CABPED.numped = ITEMPED.NUMPED  \n"
                          +"        AND PRODUTOINDENIZ.NUMPED = ITEMPED.NUMPED \n"
                          +"        AND CABPED.DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY')  \n"
                          +"        AND CABPED.DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY')) \n"
                          +"     - SUM(PRODUTOINDENIZ.QTMOFADOS) \n"
                          +"     - SUM(PRODUTOINDENIZ.QTVENCIDOS)) AS QTLIQUIDO \n"
                          +"FROM ITEMPED, CABPED,PRODUTOINDENIZ WHERE ITEMPED.QTPEDIDA > 0 \n"
                          +"AND CABPED.CODVEND = "+vend+ "  \n"
                          +"AND CABPED.numped = ITEMPED.NUMPED  \n"
                          +"AND CABPED.DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                          +"AND CABPED.DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY')  \n"
                          +"AND PRODUTOINDENIZ.NUMPED = ITEMPED.NUMPED \n"
                          +"GROUP BY CABPED.CODVEND "; 
            rs = st.executeQuery(sqlRelatorioVendaMofadosVencidos);
            
            if(rs.next()){
                RelatorioVendaMofadosVencidos relatorio = new RelatorioVendaMofadosVencidos();
                
                relatorio.setQtliquido(rs.getLong("QTLIQUIDO"));
                relatorio.setQtmofados(rs.getLong("QTMOFADOS"));
                relatorio.setQttotalpedido(rs.getLong("QTTOTALPEDIDO"));
                relatorio.setQtvencidos(rs.getLong("QTDEVENCIDOS"));
                
                listaRelatorioVendaMofadosVencidos.add(relatorio);
            }
            
            objetoDados.setListaMofadosVencidos(listaRelatorioVendaMofadosVencidos);
            
        }catch (Exception e){
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RelatorioVendaMofadosVencidos");
        }finally{
            try{
                rs.close();
                st.close();
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        }
// **********************************   Relatorio Desenpenho    ***************************************

        List<RelatorioDesenpenho> listaRelatorioDesenpenhos = new ArrayList<>();
        
        try{
            st = conn.createStatement();
            
            String sqlRelatorioDesenpenho = "SELECT  CODVEND,NOME,"
                    + " \n"
                    +     "NVL((SELECT SUM(VLTOTAL) \n"
                    +     "FROM NFSAID \n"
                    +     "WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +     "AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +     "AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +     "AND TIPO NOT IN (10,13) \n"
                    +     "AND CODFILIAL IN ('" + filial + "') ),0) AS VLVENDA, \n" 
                    
                    +     "(SELECT COUNT(*) \n"
                    +     "FROM NFSAID \n"
                    +     "WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +     "AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +     "AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +     "AND TIPO NOT IN (10,13) \n"
                    +     "AND CODFILIAL IN ('" + filial + "') ) AS QTVENDAS \n"
                    +"FROM VENDEDOR \n"
                    +"WHERE NVL(TIPOVEND,'I') <> 'I' \n"
                    +"ORDER BY  CODVEND";
                   
            rs = st.executeQuery(sqlRelatorioDesenpenho);
            
            while(rs.next()){
                RelatorioDesenpenho relatorioDesenpenho = new RelatorioDesenpenho();
                
                relatorioDesenpenho.setCodvend(rs.getLong("CODVEND"));
                relatorioDesenpenho.setNome(rs.getString("NOME"));
                relatorioDesenpenho.setVlvenda(rs.getDouble("VLVENDA"));
                relatorioDesenpenho.setQtvendas(rs.getDouble("QTVENDAS"));
                
                listaRelatorioDesenpenhos.add(relatorioDesenpenho);
            }
            
            objetoDados.setListaRelatorioDesenpenhos(listaRelatorioDesenpenhos);
            
        }catch (Exception e){
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RelatorioDesenpenho");
        }finally{
            try{
                rs.close();
                st.close();
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        }
// **********************************   RelatorioRendimento    ***************************************
        List<RelatorioRendimento> listaRelatorioRendimentos = new ArrayList<>();
        
        try{
            st = conn.createStatement();
            
            String sqlRelatorioRendimento = "SELECT  CODVEND,NOME,"
                    + " \n"
                    +     "NVL((SELECT SUM(VLTOTAL) \n"
                    +     "FROM NFSAID \n"
                    +     "WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +     "AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +     "AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +     "AND TIPO NOT IN (10,13) \n"
                    +     "AND CODFILIAL IN ('" + filial + "') ),0) AS VLVENDA, \n" 
                    
                    +     "(SELECT COUNT(*) \n"
                    +     "FROM NFSAID \n"
                    +     "WHERE CODVEND = VENDEDOR.CODVEND \n"
                    +     "AND DTEMISSAO >= TO_DATE('" + dtini + "', 'DD/MM/YYYY') \n"
                    +     "AND DTEMISSAO <= TO_DATE('" + dtfim + "', 'DD/MM/YYYY') \n"
                    +     "AND TIPO NOT IN (10,13) \n"
                    +     "AND CODFILIAL IN ('" + filial + "') ) AS QTVENDAS \n"
                    +"FROM VENDEDOR \n"
                    +"WHERE CODVEND = '"+ vend +"' \n"
                    +"ORDER by  VLVENDA DESC";
            rs = st.executeQuery(sqlRelatorioRendimento);
            
            while(rs.next()){
                RelatorioRendimento relatorioRendimento = new RelatorioRendimento();
                
                relatorioRendimento.setCodvend(rs.getLong("CODVEND"));
                relatorioRendimento.setNome(rs.getString("NOME"));
                relatorioRendimento.setVlvenda(rs.getDouble("VLVENDA"));
                relatorioRendimento.setQtvendas(rs.getDouble("QTVENDAS"));
                
                
                listaRelatorioRendimentos.add(relatorioRendimento);
            }
            
            objetoDados.setListaRelatorioRendimentos(listaRelatorioRendimentos);
            
        }catch (Exception e){
            e.printStackTrace();
            
            Utils.messageException(e, "BuscaDados_RelatorioRendimento");
        }finally{
            try{
                rs.close();
                st.close();
            }catch(SQLException ex){
                ex.printStackTrace();
            }
        }
// ******************************** PrecoManifesto **********************************
        List<PrecoManifesto> listaPrecoManifestos = new ArrayList<>();
        
               
        if (!numcar.equals("")) {
            try {
                st = conn.createStatement();
                
                String sqlPrecoManifesto =
                        "SELECT \n"
                      + "PRECO.CODPROD, \n"
                      + "PRECO.NUMREGIAO, \n"
                      + "PRECO.CODTRIBUT, \n"
                      + "NVL(PRECO.PVENDA1,0)AS PVENDA1, \n"
                      + "NVL(PRECO.PVENDA2,0)AS PVENDA2, \n"
                      + "NVL(PRECO.PVENDA3,0)AS PVENDA3, \n"
                      + "NVL(PRECO.PVENDA4,0)AS PVENDA4, \n"
                      + "NVL(PRECO.PVENDA5,0)AS PVENDA5, \n"
                      + "NVL(PRECO.PVENDA6,0)AS PVENDA6, \n"
                      + "NVL(PRECO.PVENDA7,0)AS PVENDA7, \n"
                      + "NVL(PRECO.POFERTA,0)AS POFERTA, \n"
                      + "NVL(PRECO.PERDESC,0)AS PERDESC, \n"
                      + "NVL(PRECO.PERACRESMAX,0)AS PERACRESMAX, \n"
                      + "ESTOQUE.CODFILIAL \n"
                      + "FROM PRECO, PRODUTO, ESTOQUE, CABPED, ITEMPED \n"
                      + "WHERE PRECO.CODPROD = PRODUTO.CODPROD \n"
                      + "AND CABPED.NUMCAR = "+numcar+" \n"
                      + "AND CABPED.NUMPED = ITEMPED.NUMPED \n"
                      + "AND PRODUTO.CODPROD = ITEMPED.CODPROD \n"
                      + "AND PRECO.CODPROD = ESTOQUE.CODPROD \n"
                      + "AND NVL(PRODUTO.TIPO, 'VN') <> 'PV' \n"
                      + "AND VENDA_FV = 'S' \n"
                      + "AND NVL(PRODUTO.REVENDA, 'S') <> 'N' \n"
                      + "AND PRODUTO.DTEXCLUSAO IS NULL \n"
                      + "AND PRECO.NUMREGIAO IN \n"
                        + "( \n"
                        + "SELECT \n" 
                        + "PRACA.NUMREGIAO \n"
                        + "FROM CLIENTE, PRACA \n"
                        + "WHERE ( (CLIENTE.CODVEND = "+vend +") OR (CLIENTE.CODVEND2 = "+vend +") OR (CLIENTE.CODVEND3 = "+vend +") OR (CLIENTE.CODVEND4 = "+vend + ") ) \n"
                        + "GROUP BY PRACA.NUMREGIAO \n"
                        +") \n" 
                      + "ORDER BY CODPROD";
                
                rs = st.executeQuery(sqlPrecoManifesto);
                
                while (rs.next()) {
                    PrecoManifesto precoManifesto = new PrecoManifesto();
                    
                    precoManifesto.setCodprod(rs.getLong("CODPROD"));
                    precoManifesto.setNumRegiao(rs.getLong("NUMREGIAO"));
                    precoManifesto.setPvenda1(rs.getDouble("PVENDA1"));
                    precoManifesto.setPvenda2(rs.getDouble("PVENDA2"));
                    precoManifesto.setPvenda3(rs.getDouble("PVENDA3"));
                    precoManifesto.setPvenda4(rs.getDouble("PVENDA4"));
                    precoManifesto.setPvenda5(rs.getDouble("PVENDA5"));
                    precoManifesto.setPvenda6(rs.getDouble("PVENDA6"));
                    precoManifesto.setPvenda7(rs.getDouble("PVENDA7"));
                    precoManifesto.setPoferta(rs.getDouble("POFERTA"));
                    precoManifesto.setPerdesc(rs.getDouble("PERDESC"));
                    precoManifesto.setPeracres(rs.getDouble("PERACRESMAX"));
                    precoManifesto.setCodfilial(rs.getInt("CODFILIAL"));
                    precoManifesto.setCodtribut(rs.getInt("CODTRIBUT"));
                    
                    listaPrecoManifestos.add(precoManifesto);
                }
                
                objetoDados.setListaPrecoManifestos(listaPrecoManifestos);
                
            } catch (Exception ex) {
                ex.printStackTrace();
                
                Utils.messageException(ex, "BuscaDados_PrecoManifesto");
            } finally {
                try {
                    rs.close();
                    st.close();
                    conn.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            System.out.println("Não usa manifesto! PrecoManifesto");
        }
        
        // **********************************   MetaProd    ***************************************
        List<MetaProd> listaMetaProd = new ArrayList<>();
        
          try {
          if(config.getMetasProduto() != null && !config.getMetasProduto().isEmpty() 
                  &&config.getMetasProduto().equals("S")   ){
              conn = hibernateSession.connection();              
              st = conn.createStatement();
              
              StringBuffer sqlMetaProd = new StringBuffer();
              sqlMetaProd.append(
                      "SELECT \n"
                      + "METAPROD.CODFILIAL, METAPROD.CODVEND, METAPROD.CODPROD,PRODUTO.DESCRICAO, PRODUTO.embalagem,  \n"
                      + "PRODUTO.UNIDADE, METAPROD.DTINI, METAPROD.DTFIM, METAPROD.DATA, \n");
              sqlMetaProd.append(
                      "NVL(METAPROD.QTDEPROJ,0) AS QTDEPROJ, ( NVL(PRECO.PTABELA,0) * NVL(METAPROD.QTDEPROJ,0) ) AS VLVENDAPROJ, \n"
                      + "NVL(( SELECT SUM(NVL(MOVIMENTACAO.QT,0)) AS SOMA \n"
                      + "FROM MOVIMENTACAO, NFSAID, VENDEDOR \n"
                      + "WHERE MOVIMENTACAO.CODPROD=METAPROD.CODPROD \n"
                      + "AND NFSAID.NUMVENDA=MOVIMENTACAO.NUMVENDA  \n"
                      + "AND NFSAID.CODVEND=VENDEDOR.CODVEND \n"
                      + "AND METAPROD.CODVEND=VENDEDOR.CODVEND \n"
                      + "AND NFSAID.CODFILIAL IN ('"+filial+"') \n"
                      + "AND NFSAID.CODFILIAL = METAPROD.CODFILIAL \n"
                      + "AND VENDEDOR.CODVEND = "+vend+" \n"
                      + "AND NFSAID.DTCANCEL IS NULL \n"
                      + "AND MOVIMENTACAO.OPERACAO='S' \n"
                      + "AND MOVIMENTACAO.QT > 0 \n"
                      + "AND MOVIMENTACAO.DTMOV >= METAPROD.DTINI \n"
                      + "AND MOVIMENTACAO.DTMOV <= METAPROD.DTFIM \n"
                      + "GROUP BY MOVIMENTACAO.CODPROD \n"
                      + "),0) AS QTFATURADO, \n"
                      + "NVL(( \n"
                      + "SELECT SUM(NVL(MOVIMENTACAO.QT,0)*NVL(MOVIMENTACAO.PUNIT,0)) AS SOMA \n"
                      + "FROM MOVIMENTACAO, NFSAID, VENDEDOR \n"
                      + "WHERE MOVIMENTACAO.CODPROD=METAPROD.CODPROD \n"
                      + "AND NFSAID.NUMVENDA=MOVIMENTACAO.NUMVENDA \n"
                      + "AND NFSAID.CODVEND=VENDEDOR.CODVEND \n"
                      + "AND METAPROD.CODVEND=VENDEDOR.CODVEND \n"
                      + "AND NFSAID.CODFILIAL IN ('"+filial+"') \n"
                      + "AND NFSAID.CODFILIAL = METAPROD.CODFILIAL \n"
                      + "AND VENDEDOR.CODVEND = "+vend+" \n"
                      + "AND NFSAID.DTCANCEL IS NULL \n"
                      + "AND MOVIMENTACAO.OPERACAO='S' \n"
                      + "AND MOVIMENTACAO.QT >0 \n"
                      + "AND MOVIMENTACAO.DTMOV >= METAPROD.DTINI \n"
                      + "AND MOVIMENTACAO.DTMOV <= METAPROD.DTFIM \n"
                      + "GROUP BY MOVIMENTACAO.CODPROD \n"
                      + "),0) AS VLFATURADO \n"
                      + "FROM METAPROD, PRODUTO, PRECO, VENDEDOR \n"
                      + "WHERE METAPROD.CODPROD=PRODUTO.CODPROD \n"
                      + "AND PRECO.CODPROD=METAPROD.CODPROD \n"
                      + "AND METAPROD.CODVEND=VENDEDOR.CODVEND \n"
                      + "AND PRECO.NUMREGIAO='1' \n"
                      + "AND METAPROD.CODFILIAL IN ('"+filial+"') \n"
                      + "AND VENDEDOR.CODVEND = "+vend+"  \n"  
                      + "AND NVL(METAPROD.QTDEPROJ,0) > 0 \n"
                      + "GROUP BY METAPROD.CODFILIAL, METAPROD.CODPROD, PRODUTO.EMBALAGEM, PRODUTO.UNIDADE, PRODUTO.DESCRICAO, \n"
                      + "METAPROD.QTDEPROJ, PRECO.PTABELA, METAPROD.CODVEND, VENDEDOR.NOME, METAPROD.DTINI, METAPROD.DTFIM, METAPROD.DATA \n"
                      + "ORDER BY METAPROD.CODVEND \n");
              
              rs =st.executeQuery(sqlMetaProd.toString());
              
              while(rs.next()){
              MetaProd meta = new MetaProd();
              meta.setCodfilial(rs.getString("CODFILIAL"));
              meta.setCodprod(rs.getLong("CODPROD"));
              meta.setCodvend(rs.getLong("CODVEND"));
              meta.setData(rs.getDate("DATA"));
              meta.setDtfim(rs.getDate("DTFIM"));
              meta.setDtini(rs.getDate("DTINI"));
              meta.setEmbalagem(rs.getString("EMBALAGEM"));
              meta.setQtdeproj(rs.getDouble("QTDEPROJ"));
              meta.setUnidade(rs.getString("UNIDADE"));
              meta.setVlvendaproj(rs.getDouble("VLVENDAPROJ"));
              meta.setQtfaturado(rs.getDouble("QTFATURADO"));
              meta.setVlfaturado(rs.getDouble("VLFATURADO"));
              meta.setDescricao(rs.getString("DESCRICAO"));
              
              listaMetaProd.add(meta);
              }
          }
              
              objetoDados.setListaMetaProd(listaMetaProd);
              
              
          } catch (Exception ex) {
              ex.printStackTrace();
              
              Utils.messageException(ex, "BuscaDados_MetaProd");
          }finally {
              try {
                  rs.close();
                  st.close();
                  conn.close();
              } catch (SQLException ex) {
                  ex.printStackTrace();
              }
          }
        
        entityManager.clear();
        //buscando agenda do rca
        objetoDados.setAgendarca(retornarAgendaRCA(vend));
        objetoDados.setAgendarcasemanal(retornarAgendaSemanalRCA(vend));

        return objetoDados;
    }
}
