/*
 * Passes each call to one TelaConfigDAO created with the object, adding two pieces of logic:
 * GravarConfig tries an update before an insert, and some results are kept in fields for later
 * reads. verificaSupervisor stores its answer in sup, which isSup then returns, so isSup gives
 * false until verificaSupervisor or setSup runs.
 */
package br.com.jalrorex;

import br.com.lansato.Cobranca;
import br.com.lansato.Config;
import br.com.lansato.CxBanco;
import br.com.lansato.PlanoPagto;
import br.com.dao.TelaConfigDAO;

import java.util.List;

public class TelaConfigControl {

    TelaConfigDAO telaConfigDAO = new TelaConfigDAO();
    boolean sup;
    public List<PlanoPagto> listarPlPgtos;
    public List<Cobranca> listarCobs;
    
    /**
     * Calls atualizarConfig first and falls back to inserirConfig only when it returns 0, which
     * happens on any exception during merge. A Config whose merge succeeds is never inserted, and
     * an insert failure escapes as RuntimeException.
     */
    public void GravarConfig(Config config){	
        if(telaConfigDAO.atualizarConfig(config) == 0) {
            telaConfigDAO.inserirConfig(config);
        }
    }
    public void salvarNumPed(long numped, int codvend) {
        telaConfigDAO.salvarNumPed(numped,codvend);
    }
    public Config getConfiguracao(){
        return telaConfigDAO.getConfiguracao();
    }

    public String retornarUsaManifestoEletronico() {
        return telaConfigDAO.retornarParametroUsaManifestoEletronico();
    }
    
    public Long getNumPedRCA(int vend){
			return telaConfigDAO.getNumPedRCA(vend);
    }

    public String getFilais() {
        return telaConfigDAO.getFilaisS();
    }
    
    public void gravaFiliais(String filial){
        telaConfigDAO.insertFilial(filial);
    }
    
    public void gravaCobrancas(String cobrancas) {
        telaConfigDAO.insertCobrancas(cobrancas);
    }

    public List<PlanoPagto> listarPlPgto() {
        // The list is also kept in listarPlPgtos and read back through getListarPlPgtos until the
        // next call replaces it; listarCob does the same with listarCobs.
        listarPlPgtos = telaConfigDAO.getPlPgto();		
        return listarPlPgtos;		
    }

    public List<Cobranca> listarCob() {
        listarCobs = telaConfigDAO.getCob();		
        return listarCobs;		
    }

    public List<CxBanco> listarBancos() {
        return telaConfigDAO.getBancos();
    }

    public void verificaSupervisor(String nome, String senha) {
        sup = telaConfigDAO.senhaSupervisor(nome, senha);
    }
    
    public void alterarSenhaConfig(String senhaConfig){
        telaConfigDAO.alterarSenhaConfig(senhaConfig);
    }

    public boolean isSup() {
        return sup;
    }
    public void setSup(boolean sup) {
        this.sup = sup;
    }
    public List<PlanoPagto> getListarPlPgtos() {
        return listarPlPgtos;
    }
    public void setListarPlPgtos(List<PlanoPagto> listarPlPgtos) {
        this.listarPlPgtos = listarPlPgtos;
    }
    public List<Cobranca> getListarCobs() {
        return listarCobs;
    }
    public void setListarCobs(List<Cobranca> listarCobs) {
        this.listarCobs = listarCobs;
    }
}
