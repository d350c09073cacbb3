/*
 * Exposes lists and updates from one TelaDAO instance, mostly by passing each call straight
 * through. listarVendedor also keeps its result in listaVendedor. Each of the two inserir methods
 * replaces stored data by calling a delete method before the matching save.
 */
package br.com.jalrorex;

import br.com.lansato.Carregamento;
import br.com.lansato.Cobranca;
import br.com.lansato.CobrancaTitulo;
import br.com.lansato.Filial;
import br.com.lansato.Praca;
import br.com.lansato.RotasTitulo;
import br.com.lansato.Vendedor;
import br.com.dao.TelaDAO;

import java.util.ArrayList;
import java.util.List;

public class TelaControl {
	
	private List<Vendedor> listaVendedor = new ArrayList<Vendedor>();
	private TelaDAO dao = new TelaDAO();
	
	public List<Vendedor> listarVendedor(){
		// The field is replaced, not added to, on each call; before the first call it holds an
		// empty list.
		listaVendedor = dao.getVendedor();		
		return listaVendedor;		
	}
	
	
        public String retornarTipoCarregamento(String numcar) {

            return dao.retornarTipoCarregamento(numcar);

        }
        
        public List<Filial> getFiliais(){
		return dao.getFiliais();
	}
	
	public List<Carregamento> getCarregamentos(){
		return dao.getCarregamento();
	}
        
        public List<Carregamento> getCarregamentos44(){
		return dao.getCarregamento44();
	}
	
	public List<Cobranca> getCobrancas(){
		return dao.getCobrancas();
	}
	
	public List<Cobranca> getTodasCobrancas(){
		return dao.getTodasCobrancas();
	}
	
	public List<CobrancaTitulo> getCobrancasTitulo(){
		return dao.getCobrancasTitulo();
	}
	
	public List<RotasTitulo> getRotasTitulo(){
		return dao.getRotasTitulo();
	}
	
	public List<Praca> getPracas(String vendedoresMarcados){
		return dao.getPracas(vendedoresMarcados);
	}
	
        public void inserirCobrancasTitulos(List<CobrancaTitulo> cobrancas){
		// The delete runs before the save, so the new list is written only after
		// deletarCobrancasTitulos has run; inserirRotasTitulos uses the same order with the route
		// methods.
		dao.deletarCobrancasTitulos();
		dao.salvarCobrancaTitulos(cobrancas);
	}
    
        public void inserirRotasTitulos(List<RotasTitulo> rotas){
                dao.deletarRotasTitulos();
                dao.salvarRotasTitulos(rotas);
        }
}
