/*
 * Holds one bundle of data as 46 separate lists, one per record type, plus one Agendarca and one
 * Agendarcasemanal object. The constructor gives every list a fresh empty ArrayList, and the two
 * agenda objects are created where they are declared, so no member of a new instance is null until
 * something stores null. Callers fill the bundle in one of two ways. They can add to the list a
 * getter returns, which changes the held list in place. Or they can hand over a whole list through
 * the matching setter, which replaces the reference outright. No method reads or combines one
 * member with another; each getter and setter pair touches only its own field, and the class needs
 * no order of calls.
 */
package br.com.lansato;

import java.util.ArrayList;
import java.util.List;

/**
 * No member here validates, copies or locks what it is given, so whatever a caller stores or adds
 * is exactly what later callers read back, and every caller sharing an instance shares every list.
 */
public class ObjetoDados {

    /**
     * These fields carry no access modifier, so any class in br.com.lansato can read or reassign
     * them directly and skip the setters; a null stored that way reaches callers of the getter
     * just as a null setter argument would.
     */
    List<Produto> listaProdutos;
    List<Cliente> listaClientes;
    /**
     * listaClientes and listaClientesInativos share the element type Cliente but start as two
     * distinct ArrayList objects, so adding a Cliente to one leaves the other unchanged; they
     * become one list only if the same reference is passed to both setters.
     */
    List<Cliente> listaClientesInativos;
    List<Cobranca> listaCobrancas;
    List<Creceber> listaCreceber;
    List<Departamento> listaDepartamentos;
    List<DescontoQuantidade> listaDescontoQuantidades;
    List<Embalagem> listaEmbalagem;
    List<EmbalagemRegiao> listaEmbalagemRegiao;
    List<Estoque> listaEstoque;
    List<EstoqueVisual> listaEstoqueVisual;
    List<Filiais> listaFiliais;
    List<HistoricoCliente> listaHistorico;
    List<Parametro> listaParametro;
    List<PlanoPagto> listaPlanoPagto;
    List<PoliticaDesconto> listaPoliticas;
    List<Praca> listaPraca;
    List<PrecoOferta> listaPrecoOferta;
    List<Preco> listaPreco;
    List<RankCliente> listaRankCli;
    List<RankProduto> listaRankProd;
    List<RelatorioVendedor> listaRelatorioVendedor;
    List<RelatorioCobranca> listaRelatorioCobrancas;
    List<RelatorioCobrancaValor> listaRelatorioCobrancaValor;
    List<RelatorioDesenpenho> listaRelatorioDesenpenhos;
    List<RelatorioRendimento> listaRelatorioRendimentos;
    List<Secoes> listaSecoes;
    List<Tributacao> listaTribut;
    List<PrecoManifesto> listaPrecoManifestos;
    List<ProdutoManifesto> listaProdutoManifestos;
    List<PrecoOfertaEmbalagem> listaPrecoOfertaEmbalagems;
    List<ProdFilialExc> listaFilialExclusiva;
    List<MetaProd> listaMetaProd;
    List<RelatorioVendaMofadosVencidos> listaMofadosVencidos;
    List<BrindeC> listaBrindesC;
    List<BrindeCobranca> listaBrindesCobranca;
    List<BonificacaoValor> listaBonificacaoValor;
    List<BrindePlano> listaBrindePlano;
    List<BonificacaoCobranca> listaBonificacaoCobrancas;
    List<BonificacaoPlanos> listaBonificacaoPlanos;
    List<BonificacaoRCA> listaBonificacaoRCAs;
    List<PlanoPagtoCobranca> listaPlanoPagtoCobranca;
    /**
     * Same element type as listaEstoque but a separate list. One Estoque object added to both is a
     * single shared object, so changes made to its state show up through either list.
     */
    List<Estoque> listaEstoqueUnificado;
    List<Cidades> listaCidades;
    List<Marcas> listaMarcas;
    /**
     * Agendarca and Agendarcasemanal are single objects, not lists, and are built here at
     * declaration rather than in the constructor; Java runs these initializers before the
     * constructor body, so both exist before any list is assigned.
     */
    Agendarca agendarca = new Agendarca();
    Agendarcasemanal agendarcasemanal = new Agendarcasemanal();
    /**
     * Declared after the agenda objects, but it is still set up by the constructor's last step, so
     * it is empty, not null, on a new instance.
     */
    List<CobrancaTitulo> listaCobrancaTitulo; 

    
    /**
     * Assigns a new ArrayList to each of the 46 list fields, in declaration order. A list field
     * left out here would stay null, and its getter would hand null to code that expects to call
     * add or iterate.
     */
    public ObjetoDados(){
        this.listaProdutos = new ArrayList<>();
        this.listaClientes  = new ArrayList<>();
        this.listaClientesInativos  = new ArrayList<>();
        this.listaCobrancas = new ArrayList<>();
        this.listaCreceber = new ArrayList<>();
        this.listaDepartamentos = new ArrayList<>();
        this.listaDescontoQuantidades = new ArrayList<>();
        this.listaEmbalagem = new ArrayList<>();
        this.listaEmbalagemRegiao = new ArrayList<>();
        this.listaEstoque = new ArrayList<>();
        this.listaEstoqueVisual = new ArrayList<>();
        this.listaFiliais = new ArrayList<>();
        this.listaHistorico = new ArrayList<>();
        this.listaParametro = new ArrayList<>();
        this.listaPlanoPagto = new ArrayList<>();
        this.listaPoliticas = new ArrayList<>();
        this.listaPraca = new ArrayList<>();
        this.listaPrecoOferta = new ArrayList<>();
        this.listaPreco = new ArrayList<>();
        this.listaRankCli = new ArrayList<>();
        this.listaRankProd = new ArrayList<>();
        this.listaRelatorioVendedor = new ArrayList<>();
        this.listaRelatorioCobrancas = new ArrayList<>();
        this.listaRelatorioCobrancaValor = new ArrayList<>();
        this.listaRelatorioDesenpenhos = new ArrayList<>();
        this.listaRelatorioRendimentos = new ArrayList<>();
        this.listaSecoes = new ArrayList<>();
        this.listaTribut = new ArrayList<>();
        this.listaPrecoManifestos = new ArrayList<>();
        this.listaProdutoManifestos = new ArrayList<>();
        this.listaPrecoOfertaEmbalagems = new ArrayList<>();
        this.listaFilialExclusiva = new ArrayList<>();
        this.listaMetaProd = new ArrayList<>();
        this.listaMofadosVencidos = new ArrayList<>();
        this.listaBrindesC = new ArrayList<>();
        this.listaBrindesCobranca = new ArrayList<>();
        this.listaBonificacaoValor = new ArrayList<>();
        this.listaBrindePlano = new ArrayList<>();
        this.listaBonificacaoCobrancas = new ArrayList<>();
        this.listaBonificacaoPlanos = new ArrayList<>();
        this.listaBonificacaoRCAs = new ArrayList<>();
        this.listaPlanoPagtoCobranca = new ArrayList<>();
        this.listaEstoqueUnificado = new ArrayList<>();
        this.listaCidades = new ArrayList<>();
        this.listaMarcas = new ArrayList<>();
        this.listaCobrancaTitulo = new ArrayList<>();

    }

    /**
     * Returns the held list itself, not a copy, so callers that add or remove Produto entries
     * change what every later getListaProdutos call sees.
     */
    public List<Produto> getListaProdutos() {
        return listaProdutos;
    }

    /**
     * Replaces the reference without copying or checking it, and the previous list is dropped from
     * this object. Later changes the caller makes to the passed list show through the getter, and
     * passing null makes getListaProdutos return null.
     */
    public void setListaProdutos(List<Produto> listaProdutos) {
        this.listaProdutos = listaProdutos;
    }

    public List<Cliente> getListaClientes() {
        return listaClientes;
    }

    /**
     * A list obtained earlier from getListaClientes is not updated by this call; it still points
     * to the old list, so code holding it goes on reading and writing a list this object no longer
     * returns.
     */
    public void setListaClientes(List<Cliente> listaClientes) {
        this.listaClientes = listaClientes;
    }

    /**
     * Separate from getListaClientes even though both hold Cliente; nothing in this class moves an
     * entry between them, so whether a Cliente sits in one, both or neither depends only on
     * callers.
     */
    public List<Cliente> getListaClientesInativos() {
        return listaClientesInativos;
    }

    public void setListaClientesInativos(List<Cliente> listaClientesInativos) {
        this.listaClientesInativos = listaClientesInativos;
    }

    public List<Cobranca> getListaCobrancas() {
        return listaCobrancas;
    }

    public void setListaCobrancas(List<Cobranca> listaCobrancas) {
        this.listaCobrancas = listaCobrancas;
    }

    public List<Creceber> getListaCreceber() {
        return listaCreceber;
    }

    public void setListaCreceber(List<Creceber> listaCreceber) {
        this.listaCreceber = listaCreceber;
    }

    public List<Departamento> getListaDepartamentos() {
        return listaDepartamentos;
    }

    public void setListaDepartamentos(List<Departamento> listaDepartamentos) {
        this.listaDepartamentos = listaDepartamentos;
    }

    public List<DescontoQuantidade> getListaDescontoQuantidades() {
        return listaDescontoQuantidades;
    }

    public void setListaDescontoQuantidades(List<DescontoQuantidade> listaDescontoQuantidades) {
        this.listaDescontoQuantidades = listaDescontoQuantidades;
    }

    public List<Embalagem> getListaEmbalagem() {
        return listaEmbalagem;
    }

    public void setListaEmbalagem(List<Embalagem> listaEmbalagem) {
        this.listaEmbalagem = listaEmbalagem;
    }

    public List<EmbalagemRegiao> getListaEmbalagemRegiao() {
        return listaEmbalagemRegiao;
    }

    public void setListaEmbalagemRegiao(List<EmbalagemRegiao> listaEmbalagemRegiao) {
        this.listaEmbalagemRegiao = listaEmbalagemRegiao;
    }

    public List<Estoque> getListaEstoque() {
        return listaEstoque;
    }

    /**
     * Only listaEstoque changes; listaEstoqueUnificado keeps its own reference, so code that wants
     * both to show the same Estoque entries must set both.
     */
    public void setListaEstoque(List<Estoque> listaEstoque) {
        this.listaEstoque = listaEstoque;
    }

    public List<Filiais> getListaFiliais() {
        return listaFiliais;
    }

    public void setListaFiliais(List<Filiais> listaFiliais) {
        this.listaFiliais = listaFiliais;
    }

    public List<HistoricoCliente> getListaHistorico() {
        return listaHistorico;
    }

    public void setListaHistorico(List<HistoricoCliente> listaHistorico) {
        this.listaHistorico = listaHistorico;
    }

    public List<Parametro> getListaParametro() {
        return listaParametro;
    }

    public void setListaParametro(List<Parametro> listaParametro) {
        this.listaParametro = listaParametro;
    }

    /**
     * Distinct from the list behind getListaPlanoPagtoCobranca, which has its own element type;
     * filling one never fills the other.
     */
    public List<PlanoPagto> getListaPlanoPagto() {
        return listaPlanoPagto;
    }

    public void setListaPlanoPagto(List<PlanoPagto> listaPlanoPagto) {
        this.listaPlanoPagto = listaPlanoPagto;
    }

    public List<PoliticaDesconto> getListaPoliticas() {
        return listaPoliticas;
    }

    public void setListaPoliticas(List<PoliticaDesconto> listaPoliticas) {
        this.listaPoliticas = listaPoliticas;
    }

    public List<Praca> getListaPraca() {
        return listaPraca;
    }

    public void setListaPraca(List<Praca> listaPraca) {
        this.listaPraca = listaPraca;
    }

    public List<PrecoOferta> getListaPrecoOferta() {
        return listaPrecoOferta;
    }

    public void setListaPrecoOferta(List<PrecoOferta> listaPrecoOferta) {
        this.listaPrecoOferta = listaPrecoOferta;
    }

    /**
     * For example, on a new instance getListaPreco().add(p) takes the size from 0 to 1, and a
     * second getListaPreco() call sees p, because both calls return the same ArrayList.
     */
    public List<Preco> getListaPreco() {
        return listaPreco;
    }

    public void setListaPreco(List<Preco> listaPreco) {
        this.listaPreco = listaPreco;
    }

    public List<RankCliente> getListaRankCli() {
        return listaRankCli;
    }

    public void setListaRankCli(List<RankCliente> listaRankCli) {
        this.listaRankCli = listaRankCli;
    }

    public List<RankProduto> getListaRankProd() {
        return listaRankProd;
    }

    public void setListaRankProd(List<RankProduto> listaRankProd) {
        this.listaRankProd = listaRankProd;
    }

    public List<RelatorioVendedor> getListaRelatorioVendedor() {
        return listaRelatorioVendedor;
    }

    public void setListaRelatorioVendedor(List<RelatorioVendedor> listaRelatorioVendedor) {
        this.listaRelatorioVendedor = listaRelatorioVendedor;
    }

    public List<RelatorioCobranca> getListaRelatorioCobrancas() {
        return listaRelatorioCobrancas;
    }

    public void setListaRelatorioCobrancas(List<RelatorioCobranca> listaRelatorioCobrancas) {
        this.listaRelatorioCobrancas = listaRelatorioCobrancas;
    }

    public List<RelatorioDesenpenho> getListaRelatorioDesenpenhos() {
        return listaRelatorioDesenpenhos;
    }

    public void setListaRelatorioDesenpenhos(List<RelatorioDesenpenho> listaRelatorioDesenpenhos) {
        this.listaRelatorioDesenpenhos = listaRelatorioDesenpenhos;
    }

    public List<RelatorioRendimento> getListaRelatorioRendimentos() {
        return listaRelatorioRendimentos;
    }

    public void setListaRelatorioRendimentos(List<RelatorioRendimento> listaRelatorioRendimentos) {
        this.listaRelatorioRendimentos = listaRelatorioRendimentos;
    }

    public List<Secoes> getListaSecoes() {
        return listaSecoes;
    }

    public void setListaSecoes(List<Secoes> listaSecoes) {
        this.listaSecoes = listaSecoes;
    }

    public List<Tributacao> getListaTribut() {
        return listaTribut;
    }

    public void setListaTribut(List<Tributacao> listaTribut) {
        this.listaTribut = listaTribut;
    }

    public List<PrecoManifesto> getListaPrecoManifestos() {
        return listaPrecoManifestos;
    }

    public void setListaPrecoManifestos(List<PrecoManifesto> listaPrecoManifestos) {
        this.listaPrecoManifestos = listaPrecoManifestos;
    }

    public List<ProdutoManifesto> getListaProdutoManifestos() {
        return listaProdutoManifestos;
    }

    public void setListaProdutoManifestos(List<ProdutoManifesto> listaProdutoManifestos) {
        this.listaProdutoManifestos = listaProdutoManifestos;
    }

    public List<PrecoOfertaEmbalagem> getListaPrecoOfertaEmbalagems() {
        return listaPrecoOfertaEmbalagems;
    }

    public void setListaPrecoOfertaEmbalagems(List<PrecoOfertaEmbalagem> listaPrecoOfertaEmbalagems) {
        this.listaPrecoOfertaEmbalagems = listaPrecoOfertaEmbalagems;
    }

    /**
     * Holds ProdFilialExc entries; the accessor name follows the field listaFilialExclusiva, not
     * the element type, so search by either name when tracing where this list is filled.
     */
    public List<ProdFilialExc> getListaFilialExclusiva() {
        return listaFilialExclusiva;
    }

    public void setListaFilialExclusiva(List<ProdFilialExc> listaFilialExclusiva) {
        this.listaFilialExclusiva = listaFilialExclusiva;
    }

    public List<MetaProd> getListaMetaProd() {
        return listaMetaProd;
    }

    public void setListaMetaProd(List<MetaProd> listaMetaProd) {
        this.listaMetaProd = listaMetaProd;
    }

    /**
     * Kept apart from listaRelatorioCobrancas, which holds RelatorioCobranca; neither accessor
     * reads or updates the other list.
     */
    public List<RelatorioCobrancaValor> getListaRelatorioCobrancaValor() {
        return listaRelatorioCobrancaValor;
    }

    public void setListaRelatorioCobrancaValor(List<RelatorioCobrancaValor> listaRelatorioCobrancaValor) {
        this.listaRelatorioCobrancaValor = listaRelatorioCobrancaValor;
    }

    public List<RelatorioVendaMofadosVencidos> getListaMofadosVencidos() {
        return listaMofadosVencidos;
    }

    public void setListaMofadosVencidos(List<RelatorioVendaMofadosVencidos> listaMofadosVencidos) {
        this.listaMofadosVencidos = listaMofadosVencidos;
    }

    public List<BrindeC> getListaBrindesC() {
        return listaBrindesC;
    }

    public void setListaBrindesC(List<BrindeC> listaBrindesC) {
        this.listaBrindesC = listaBrindesC;
    }

    public List<BrindeCobranca> getListaBrindesCobranca() {
        return listaBrindesCobranca;
    }

    public void setListaBrindesCobranca(List<BrindeCobranca> listaBrindesCobranca) {
        this.listaBrindesCobranca = listaBrindesCobranca;
    }

    public List<BonificacaoValor> getListaBonificacaoValor() {
        return listaBonificacaoValor;
    }

    public void setListaBonificacaoValor(List<BonificacaoValor> listaBonificacaoValor) {
        this.listaBonificacaoValor = listaBonificacaoValor;
    }

    public List<BrindePlano> getListaBrindePlano() {
        return listaBrindePlano;
    }

    public void setListaBrindePlano(List<BrindePlano> listaBrindePlano) {
        this.listaBrindePlano = listaBrindePlano;
    }

    public List<BonificacaoCobranca> getListaBonificacaoCobrancas() {
        return listaBonificacaoCobrancas;
    }

    public void setListaBonificacaoCobrancas(List<BonificacaoCobranca> listaBonificacaoCobrancas) {
        this.listaBonificacaoCobrancas = listaBonificacaoCobrancas;
    }

    public List<BonificacaoPlanos> getListaBonificacaoPlanos() {
        return listaBonificacaoPlanos;
    }

    public void setListaBonificacaoPlanos(List<BonificacaoPlanos> listaBonificacaoPlanos) {
        this.listaBonificacaoPlanos = listaBonificacaoPlanos;
    }

    public List<BonificacaoRCA> getListaBonificacaoRCAs() {
        return listaBonificacaoRCAs;
    }

    public void setListaBonificacaoRCAs(List<BonificacaoRCA> listaBonificacaoRCAs) {
        this.listaBonificacaoRCAs = listaBonificacaoRCAs;
    }

    public List<PlanoPagtoCobranca> getListaPlanoPagtoCobranca() {
        return listaPlanoPagtoCobranca;
    }

    public void setListaPlanoPagtoCobranca(List<PlanoPagtoCobranca> listaPlanoPagtoCobranca) {
        this.listaPlanoPagtoCobranca = listaPlanoPagtoCobranca;
    }

    /**
     * EstoqueVisual is a different element type from Estoque, so the compiler never lets this
     * field share a list object with listaEstoque or listaEstoqueUnificado.
     */
    public List<EstoqueVisual> getListaEstoqueVisual() {
        return listaEstoqueVisual;
    }

    public void setListaEstoqueVisual(List<EstoqueVisual> listaEstoqueVisual) {
        this.listaEstoqueVisual = listaEstoqueVisual;
    }

    /**
     * Returns the live list like the other getters; it is empty on a new instance, and entries
     * appear only when callers add them or set a list here.
     */
    public List<Estoque> getListaEstoqueUnificado() {
        return listaEstoqueUnificado;
    }

    public void setListaEstoqueUnificado(List<Estoque> listaEstoqueUnificado) {
        this.listaEstoqueUnificado = listaEstoqueUnificado;
    }

    public List<Cidades> getListaCidades() {
        return listaCidades;
    }

    public void setListaCidades(List<Cidades> listaCidades) {
        this.listaCidades = listaCidades;
    }

    public List<Marcas> getListaMarcas() {
        return listaMarcas;
    }

    public void setListaMarcas(List<Marcas> listaMarcas) {
        this.listaMarcas = listaMarcas;
    }

    /**
     * Unlike the list getters, this returns a single Agendarcasemanal. It is non-null on a new
     * instance because it is created at declaration, and it stays non-null unless the setter
     * stores null.
     */
    public Agendarcasemanal getAgendarcasemanal() {
        return agendarcasemanal;
    }

    /**
     * Drops the object created at declaration or set before. A reference a caller took earlier
     * from the getter still points to the old object, so edits made through it no longer reach
     * this instance.
     */
    public void setAgendarcasemanal(Agendarcasemanal agendarcasemanal) {
        this.agendarcasemanal = agendarcasemanal;
    }

    /**
     * Returns the Agendarca held here, the one built at declaration unless setAgendarca has since
     * replaced it.
     */
    public Agendarca getAgendarca() {
        return agendarca;
    }

    /**
     * Stores the argument as given, null included, so a later getAgendarca call returns null after
     * setAgendarca(null).
     */
    public void setAgendarca(Agendarca agendarca) {
        this.agendarca = agendarca;
    }

    /**
     * Hands out the live list like the others, empty on a new instance because the constructor's
     * final step fills this field.
     */
    public List<CobrancaTitulo> getListaCobrancaTitulo() {
        return listaCobrancaTitulo;
    }

    /**
     * Follows the same rules as the other list setters: no copy and no null check, and the earlier
     * list is simply dropped from this object.
     */
    public void setListaCobrancaTitulo(List<CobrancaTitulo> listaCobrancaTitulo) {
        this.listaCobrancaTitulo = listaCobrancaTitulo;
    }
    
    

}
