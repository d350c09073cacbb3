/*
 * JPA entity for the CONFIGURACAOFV table, one row per int id, carrying settings held mostly as
 * text flags, counts, paths, hosts, ports and credentials. Because @Id sits on a field, JPA uses
 * field access: the provider reads and writes the fields directly, and the getters and setters
 * serve only application code. With no @Column, each field maps to a column named after it, so
 * renaming a field changes which column it reads. Most flags are Strings, so the accepted values
 * are whatever the stored rows and the callers agree on.
 */
package br.com.lansato;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONFIGURACAOFV")
public class Config {

    private String caminho;
    private String cobrancas;
    /**
     * diasExp and diasInativo are primitive ints, which cannot hold a null, so only a column with
     * a value maps cleanly onto them; unset they read as 0.
     */
    private int diasExp;
    private int diasInativo;
    private String email;
    private String estFilial;
    /**
     * estoqueNegativo, estoqueUnificado and the other flag columns are free text; the entity
     * enforces no fixed set of values such as 'S' and 'N'.
     */
    private String estoqueNegativo;
    private String estoqueUnificado;
    private String expinterna;
    private String filialRetira;
    private String metasProduto;
    /**
     * portaftp is an int but portahost is a long; both stay 0 when unset, and neither is
     * range-checked against 0 to 65535.
     */
    private int portaftp;
    private long portahost;
    private String precificacao;
    /**
     * prodentrada is an int column that reads 0 when unset; nothing here bounds it.
     */
    private int prodentrada;
    /**
     * senhaAcesso, senhaConfig and senhaEmail, like passwordFTP below, are plain String columns
     * read and returned as stored, with nothing applied to them on the way.
     */
    private String senhaAcesso;
    private String senhaConfig;
    private String senhaEmail;
    /**
     * tempoBackup is an int with no unit or range fixed here; 0 is both the unset value and a
     * possible real setting.
     */
    private int tempoBackup;
    /**
     * tipovenda is text, while Cliente keeps its clienteTipoVenda as an int.
     */
    private String tipovenda;
    private String usaFabricanteVendedor;
    private String aceite;
    private String alterarPrecDescQtd;
    private String aplicaDesc;
    private String apresentaSTFV;
    private String bancoPadraoFv;
    private String cip;
    private String cobrajuromora;
    private String cobrancaPadrao;
    private String enviaEmailXML;
    private String especie;
    private String hostFTP;
    private String hostServer;
    /**
     * This is the only annotated field. Placing it on the field, not on getId, is what selects
     * field access for the whole entity, and as an int it reads 0 before any value is set.
     */
    @Id
    private int id;
    private String instrucoescedente;
    /**
     * limitePadrao, planoPagto and vlMinPed are wrapper types, so unlike the int and long fields
     * they can hold a null column.
     */
    private Double limitePadrao;
    private String localPagamento;
    private String nomeRelatorio;
    /**
     * paramCodFilial is a single text code, separate from the filiais text at the end; the class
     * keeps no link between them.
     */
    private String paramCodFilial;
    private String passwordFTP;
    private String permiteAlterarFatorMaster;
    private String permiteBaixarDesdTitulos;
    private String permiteVenderSemEstoque;
    private String permiteVenderSemLimite;
    /**
     * planoPagto is a Long, while Cliente and CabPed keep their plan codes as ints, so assigning
     * between them needs an explicit conversion and a null check.
     */
    private Long planoPagto;
    private String reprocessaValor;
    private String usaAutEstoque;
    private String usaCodPrinc;
    private String usaConversaoEmb;
    private String usaGPS;
    private String usaProdutoTroca;
    private String usacheckin;
    private String userFTP;
    private String venderClienteBloq;
    /**
     * vlMinPed is a nullable Double, so a null here is distinct from 0.0, which the primitive
     * doubles elsewhere cannot express.
     */
    private Double vlMinPed;
    /**
     * tempoAutEstoque is separate from usaAutEstoque; nothing here ties the timer to the flag's
     * value.
     */
    private int tempoAutEstoque;
    /**
     * filiais is one String column; its format, including any separator, is set by whoever writes
     * it.
     */
    private String filiais;

    public String getCaminho() {
        return caminho;
    }

    public void setCaminho(String caminho) {
        this.caminho = caminho;
    }

    public String getCobrancas() {
        return cobrancas;
    }

    public void setCobrancas(String cobrancas) {
        this.cobrancas = cobrancas;
    }

    public int getDiasExp() {
        return diasExp;
    }

    public void setDiasExp(int diasExp) {
        this.diasExp = diasExp;
    }

    public int getDiasInativo() {
        return diasInativo;
    }

    public void setDiasInativo(int diasInativo) {
        this.diasInativo = diasInativo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEstFilial() {
        return estFilial;
    }

    public void setEstFilial(String estFilial) {
        this.estFilial = estFilial;
    }

    public String getEstoqueNegativo() {
        return estoqueNegativo;
    }

    public void setEstoqueNegativo(String estoqueNegativo) {
        this.estoqueNegativo = estoqueNegativo;
    }

    public String getEstoqueUnificado() {
        return estoqueUnificado;
    }

    public void setEstoqueUnificado(String estoqueUnificado) {
        this.estoqueUnificado = estoqueUnificado;
    }

    public String getExpinterna() {
        return expinterna;
    }

    public void setExpinterna(String expinterna) {
        this.expinterna = expinterna;
    }

    public String getFilialRetira() {
        return filialRetira;
    }

    public void setFilialRetira(String filialRetira) {
        this.filialRetira = filialRetira;
    }

    public String getMetasProduto() {
        return metasProduto;
    }

    public void setMetasProduto(String metasProduto) {
        this.metasProduto = metasProduto;
    }

    public int getPortaftp() {
        return portaftp;
    }

    public void setPortaftp(int portaftp) {
        this.portaftp = portaftp;
    }

    /**
     * Returns a long, so narrowing it to an int port needs a cast.
     */
    public long getPortahost() {
        return portahost;
    }

    public void setPortahost(long portahost) {
        this.portahost = portahost;
    }

    public String getPrecificacao() {
        return precificacao;
    }

    public void setPrecificacao(String precificacao) {
        this.precificacao = precificacao;
    }

    public int getProdentrada() {
        return prodentrada;
    }

    public void setProdentrada(int prodentrada) {
        this.prodentrada = prodentrada;
    }

    public String getSenhaAcesso() {
        return senhaAcesso;
    }

    public void setSenhaAcesso(String senhaAcesso) {
        this.senhaAcesso = senhaAcesso;
    }

    public String getSenhaConfig() {
        return senhaConfig;
    }

    public void setSenhaConfig(String senhaConfig) {
        this.senhaConfig = senhaConfig;
    }

    public String getSenhaEmail() {
        return senhaEmail;
    }

    public void setSenhaEmail(String senhaEmail) {
        this.senhaEmail = senhaEmail;
    }

    public int getTempoBackup() {
        return tempoBackup;
    }

    public void setTempoBackup(int tempoBackup) {
        this.tempoBackup = tempoBackup;
    }

    public String getTipovenda() {
        return tipovenda;
    }

    public void setTipovenda(String tipovenda) {
        this.tipovenda = tipovenda;
    }

    public String getUsaFabricanteVendedor() {
        return usaFabricanteVendedor;
    }

    public void setUsaFabricanteVendedor(String usaFabricanteVendedor) {
        this.usaFabricanteVendedor = usaFabricanteVendedor;
    }

    public String getAceite() {
        return aceite;
    }

    public void setAceite(String aceite) {
        this.aceite = aceite;
    }

    public String getAlterarPrecDescQtd() {
        return alterarPrecDescQtd;
    }

    public void setAlterarPrecDescQtd(String alterarPrecDescQtd) {
        this.alterarPrecDescQtd = alterarPrecDescQtd;
    }

    public String getAplicaDesc() {
        return aplicaDesc;
    }

    public void setAplicaDesc(String aplicaDesc) {
        this.aplicaDesc = aplicaDesc;
    }

    public String getApresentaSTFV() {
        return apresentaSTFV;
    }

    public void setApresentaSTFV(String apresentaSTFV) {
        this.apresentaSTFV = apresentaSTFV;
    }

    public String getBancoPadraoFv() {
        return bancoPadraoFv;
    }

    public void setBancoPadraoFv(String bancoPadraoFv) {
        this.bancoPadraoFv = bancoPadraoFv;
    }

    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public String getCobrajuromora() {
        return cobrajuromora;
    }

    public void setCobrajuromora(String cobrajuromora) {
        this.cobrajuromora = cobrajuromora;
    }

    public String getCobrancaPadrao() {
        return cobrancaPadrao;
    }

    public void setCobrancaPadrao(String cobrancaPadrao) {
        this.cobrancaPadrao = cobrancaPadrao;
    }

    public String getEnviaEmailXML() {
        return enviaEmailXML;
    }

    public void setEnviaEmailXML(String enviaEmailXML) {
        this.enviaEmailXML = enviaEmailXML;
    }

    public String getEspecie() {
        return especie;
    }

    public void setEspecie(String especie) {
        this.especie = especie;
    }

    public String getHostFTP() {
        return hostFTP;
    }

    public void setHostFTP(String hostFTP) {
        this.hostFTP = hostFTP;
    }

    public String getHostServer() {
        return hostServer;
    }

    public void setHostServer(String hostServer) {
        this.hostServer = hostServer;
    }

    /**
     * Returns 0 for an instance built with new and not yet loaded or assigned.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInstrucoescedente() {
        return instrucoescedente;
    }

    public void setInstrucoescedente(String instrucoescedente) {
        this.instrucoescedente = instrucoescedente;
    }

    /**
     * Unboxing a null result into a double throws NullPointerException, which a null column makes
     * possible.
     */
    public Double getLimitePadrao() {
        return limitePadrao;
    }

    public void setLimitePadrao(Double limitePadrao) {
        this.limitePadrao = limitePadrao;
    }

    public String getLocalPagamento() {
        return localPagamento;
    }

    public void setLocalPagamento(String localPagamento) {
        this.localPagamento = localPagamento;
    }

    public String getNomeRelatorio() {
        return nomeRelatorio;
    }

    public void setNomeRelatorio(String nomeRelatorio) {
        this.nomeRelatorio = nomeRelatorio;
    }

    public String getParamCodFilial() {
        return paramCodFilial;
    }

    public void setParamCodFilial(String paramCodFilial) {
        this.paramCodFilial = paramCodFilial;
    }

    public String getPasswordFTP() {
        return passwordFTP;
    }

    public void setPasswordFTP(String passwordFTP) {
        this.passwordFTP = passwordFTP;
    }

    public String getPermiteAlterarFatorMaster() {
        return permiteAlterarFatorMaster;
    }

    public void setPermiteAlterarFatorMaster(String permiteAlterarFatorMaster) {
        this.permiteAlterarFatorMaster = permiteAlterarFatorMaster;
    }

    public String getPermiteBaixarDesdTitulos() {
        return permiteBaixarDesdTitulos;
    }

    public void setPermiteBaixarDesdTitulos(String permiteBaixarDesdTitulos) {
        this.permiteBaixarDesdTitulos = permiteBaixarDesdTitulos;
    }

    public String getPermiteVenderSemEstoque() {
        return permiteVenderSemEstoque;
    }

    public void setPermiteVenderSemEstoque(String permiteVenderSemEstoque) {
        this.permiteVenderSemEstoque = permiteVenderSemEstoque;
    }

    public String getPermiteVenderSemLimite() {
        return permiteVenderSemLimite;
    }

    public void setPermiteVenderSemLimite(String permiteVenderSemLimite) {
        this.permiteVenderSemLimite = permiteVenderSemLimite;
    }

    /**
     * Same null case as getLimitePadrao: a null Long unboxed to long throws NullPointerException.
     */
    public Long getPlanoPagto() {
        return planoPagto;
    }

    public void setPlanoPagto(Long planoPagto) {
        this.planoPagto = planoPagto;
    }

    public String getReprocessaValor() {
        return reprocessaValor;
    }

    public void setReprocessaValor(String reprocessaValor) {
        this.reprocessaValor = reprocessaValor;
    }

    public String getUsaAutEstoque() {
        return usaAutEstoque;
    }

    public void setUsaAutEstoque(String usaAutEstoque) {
        this.usaAutEstoque = usaAutEstoque;
    }

    public String getUsaCodPrinc() {
        return usaCodPrinc;
    }

    public void setUsaCodPrinc(String usaCodPrinc) {
        this.usaCodPrinc = usaCodPrinc;
    }

    public String getUsaConversaoEmb() {
        return usaConversaoEmb;
    }

    public void setUsaConversaoEmb(String usaConversaoEmb) {
        this.usaConversaoEmb = usaConversaoEmb;
    }

    public String getUsaGPS() {
        return usaGPS;
    }

    public void setUsaGPS(String usaGPS) {
        this.usaGPS = usaGPS;
    }

    public String getUsaProdutoTroca() {
        return usaProdutoTroca;
    }

    public void setUsaProdutoTroca(String usaProdutoTroca) {
        this.usaProdutoTroca = usaProdutoTroca;
    }

    public String getUsacheckin() {
        return usacheckin;
    }

    public void setUsacheckin(String usacheckin) {
        this.usacheckin = usacheckin;
    }

    public String getUserFTP() {
        return userFTP;
    }

    public void setUserFTP(String userFTP) {
        this.userFTP = userFTP;
    }

    public String getVenderClienteBloq() {
        return venderClienteBloq;
    }

    public void setVenderClienteBloq(String venderClienteBloq) {
        this.venderClienteBloq = venderClienteBloq;
    }

    /**
     * A null column returns null here, and unboxing it to double throws NullPointerException.
     */
    public Double getVlMinPed() {
        return vlMinPed;
    }

    public void setVlMinPed(Double vlMinPed) {
        this.vlMinPed = vlMinPed;
    }

    public int getTempoAutEstoque() {
        return tempoAutEstoque;
    }

    public void setTempoAutEstoque(int tempoAutEstoque) {
        this.tempoAutEstoque = tempoAutEstoque;
    }

    public String getFiliais() {
        return filiais;
    }

    public void setFiliais(String filiais) {
        this.filiais = filiais;
    }
}
