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
		listaVendedor = dao.getVendedor();		
		return listaVendedor;		
	}
	
	
        public String retornarTipoCarregamento(String numcar) {

            String tipo = "";
            TelaDAO dao = new TelaDAO();
            tipo = dao.retornarTipoCarregamento(numcar);
            dao = null;
            return tipo;

        }
        
        public List<Filial> getFiliais(){
		List<Filial> filiais = new ArrayList<Filial>();
		filiais = dao.getFiliais();
		return filiais;
	}
	
	public List<Carregamento> getCarregamentos(){
		List<Carregamento> carregamentos = new ArrayList<Carregamento>();
		carregamentos = dao.getCarregamento();
		return carregamentos;
	}
        
        public List<Carregamento> getCarregamentos44(){
		List<Carregamento> carregamentos = new ArrayList<Carregamento>();
		carregamentos = dao.getCarregamento44();
		return carregamentos;
	}
	
	public List<Cobranca> getCobrancas(){
		List<Cobranca> cobrancas = new ArrayList<Cobranca>();
		cobrancas = dao.getCobrancas();
		return cobrancas;
	}
	
	public List<Cobranca> getTodasCobrancas(){
		List<Cobranca> cobrancas = new ArrayList<Cobranca>();
		cobrancas = dao.getTodasCobrancas();
		return cobrancas;
	}
	
	public List<CobrancaTitulo> getCobrancasTitulo(){
		List<CobrancaTitulo> cobrancas = new ArrayList<CobrancaTitulo>();
		cobrancas = dao.getCobrancasTitulo();
		return cobrancas;
	}
	
	public List<RotasTitulo> getRotasTitulo(){
		List<RotasTitulo> rotas = new ArrayList<RotasTitulo>();
		rotas = dao.getRotasTitulo();
		return rotas;
	}
	
	public List<Praca> getPracas(String vendedoresMarcados){
		List<Praca> pracas = new ArrayList<Praca>();
		pracas = dao.getPracas(vendedoresMarcados);
		return pracas;
	}
	
        public void inserirCobrancasTitulos(List<CobrancaTitulo> cobrancas){
		dao.deletarCobrancasTitulos();
		dao.salvarCobrancaTitulos(cobrancas);
	}
    
        public void inserirRotasTitulos(List<RotasTitulo> rotas){
                dao.deletarRotasTitulos();
                dao.salvarRotasTitulos(rotas);
        }
}
