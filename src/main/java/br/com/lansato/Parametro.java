/*
 * Holds a single flat record of 71 settings and counters, each field with a plain getter and
 * setter and no behaviour between them. Values go in and come out unchanged: nothing parses the
 * String fields, bounds the doubles or keeps related values in step. Primitive fields default to 0
 * and reference fields to null. A freshly constructed instance therefore holds those defaults
 * until a caller sets every field it needs.
 */
package br.com.lansato;

public class Parametro {

    /**
     * Nothing here changes it except its setter, so it holds whatever was last set, or 0 if it was
     * never set.
     */
    private long numpedrca;
    /**
     * vlsaldodebcred and vlsaldodebcredaux are independent doubles. Setting one leaves the other
     * unchanged, so callers that need them to match must set both.
     */
    private double vlsaldodebcred;
    /**
     * This and the other String fields below are stored as raw text, and no allowed set of values
     * is checked here. Readers compare the text themselves and must allow for null on an instance
     * whose field was never set.
     */
    private String alterarPrecDescQtd;
    private String aplicadesc;
    private String apresentaSTFV;
    private String cobpadrao;
    private String codfilial;
    /**
     * codvend is a long, while codfilial and filial are Strings.
     */
    private long codvend;
    private String debcredrca;
    private String descautomat;
    private String descsaldoneg;
    /**
     * A date kept as a String with no format enforced. Comparing or sorting such values as text
     * only matches date order if every writer uses the same fixed layout, e.g. year first.
     */
    private String dtultatualizacao;
    private String enviaEmailXML;
    private String estoqueUnificado;
    private String filial;
    private String filialRetira;
    /**
     * host_ftp and host_on, with the matching usuario, senha and porta fields, are held as plain
     * values. No method here opens a connection or checks that they fit together.
     */
    private String host_ftp;
    private String host_on;
    private String isVendaManifesto;
    /**
     * A long, so a fractional amount cannot be stored in it, unlike vllimdebcred, which is a
     * double.
     */
    private long limitepadrao;
    private String nome;
    private String nomeRelatorio;
    /**
     * Declared as Long rather than long, the only boxed field here, so it can hold null and starts
     * null, while numcar44 next to it starts at 0.
     */
    private Long numcar;
    private long numcar44;
    /**
     * A double, like numdiastxjuro. A caller needing an integer must convert it, and a cast
     * truncates, so (int) 2.9 gives 2 while Math.round(2.9) gives 3.
     */
    private double numcasasdecestoque;
    private double numdiastxjuro;
    /**
     * numnotacar, numseriecar and numseriecar44 are Strings while numcar44 is a long, so the two
     * kinds are not interchangeable without conversion.
     */
    private String numnotacar;
    private long numped;
    private String numseriecar;
    private String numseriecar44;
    /**
     * perDescItem and perdesc are separate doubles with no bounds; nothing here caps one by the
     * other or keeps either within 0 to 100.
     */
    private double perDescItem;
    private double perdesc;
    /**
     * Like the other String fields, the permite... fields carry no default here. An instance whose
     * setter was never called returns null, and calling a method such as equals on that null
     * result throws NullPointerException.
     */
    private String permiteAlterarFatorMaster;
    private String permiteBaixarDesdTitulos;
    private String permiteDescItem;
    private String permiteVenderSemEstoque;
    private String permiteVenderSemLimite;
    /**
     * permulta, txjuro and numdiastxjuro are stored independently; no arithmetic combines them
     * here.
     */
    private double permulta;
    private String plpagpadrao;
    private String precificacao;
    /**
     * precoinipedido and qtdiasexportacao are longs; both read 0 until set.
     */
    private long precoinipedido;
    private long qtdiasexportacao;
    private String reprocessValor;
    /**
     * senha_ftp, senha_on and senha are plain Strings returned exactly as stored; nothing here
     * transforms them.
     */
    private String senha_ftp;
    private String senha_on;
    private String tiporota;
    private String tpcalcst;
    private double txjuro;
    /**
     * The usa... fields from here to usasaldoflex follow the same raw-String rule: they are null
     * until set and compared as text by readers, with no default applied here.
     */
    private String usaCheckin;
    private String usaConversaoEmb;
    private String usaGPS;
    private String usaManifestoEletronico;
    private String usaProdutoTroca;
    private String usaRota;
    private String usadescmaxperm;
    private String usasaldoflex;
    private String usuario_ftp;
    private String venderClienteBloqueado;
    /**
     * vllimdebcred, vlmimbk and vlsaldodebcredaux are doubles with no relation enforced among them
     * or to vlsaldodebcred.
     */
    private double vllimdebcred;
    private double vlmimbk;
    private double vlsaldodebcredaux;
    private String usuario_on;
    private String tipovenda;
    private String senha;
    /**
     * prodentrada and backup are ints; any meaning given to particular numbers lies with the code
     * that reads them.
     */
    private int prodentrada;
    /**
     * portahost is a long but portaftp is an int. Code treating them alike must convert portahost
     * with a cast, e.g. (int) 8080L gives 8080.
     */
    private long portahost;
    private int portaftp;
    private String email;
    private int backup;
    /**
     * caminhoarqbanco is held as text; no path check or file access happens here.
     */
    private String caminhoarqbanco;
    /**
     * An int that reads 0 until set; nothing here compares it to a date or a count.
     */
    private int diasInativo;

    public long getNumpedrca() {
        return numpedrca;
    }

    /**
     * Takes any long, including negatives and 0; no range check runs before the assignment.
     */
    public void setNumpedrca(long numpedrca) {
        this.numpedrca = numpedrca;
    }

    public double getVlsaldodebcred() {
        return vlsaldodebcred;
    }

    public void setVlsaldodebcred(double vlsaldodebcred) {
        this.vlsaldodebcred = vlsaldodebcred;
    }

    public String getAlterarPrecDescQtd() {
        return alterarPrecDescQtd;
    }

    public void setAlterarPrecDescQtd(String alterarPrecDescQtd) {
        this.alterarPrecDescQtd = alterarPrecDescQtd;
    }

    public String getAplicadesc() {
        return aplicadesc;
    }

    public void setAplicadesc(String aplicadesc) {
        this.aplicadesc = aplicadesc;
    }

    public String getApresentaSTFV() {
        return apresentaSTFV;
    }

    public void setApresentaSTFV(String apresentaSTFV) {
        this.apresentaSTFV = apresentaSTFV;
    }

    public String getCobpadrao() {
        return cobpadrao;
    }

    public void setCobpadrao(String cobpadrao) {
        this.cobpadrao = cobpadrao;
    }

    public String getCodfilial() {
        return codfilial;
    }

    public void setCodfilial(String codfilial) {
        this.codfilial = codfilial;
    }

    public long getCodvend() {
        return codvend;
    }

    public void setCodvend(long codvend) {
        this.codvend = codvend;
    }

    public String getDebcredrca() {
        return debcredrca;
    }

    public void setDebcredrca(String debcredrca) {
        this.debcredrca = debcredrca;
    }

    public String getDescautomat() {
        return descautomat;
    }

    public void setDescautomat(String descautomat) {
        this.descautomat = descautomat;
    }

    public String getDescsaldoneg() {
        return descsaldoneg;
    }

    public void setDescsaldoneg(String descsaldoneg) {
        this.descsaldoneg = descsaldoneg;
    }

    public String getDtultatualizacao() {
        return dtultatualizacao;
    }

    public void setDtultatualizacao(String dtultatualizacao) {
        this.dtultatualizacao = dtultatualizacao;
    }

    public String getEnviaEmailXML() {
        return enviaEmailXML;
    }

    public void setEnviaEmailXML(String enviaEmailXML) {
        this.enviaEmailXML = enviaEmailXML;
    }

    public String getEstoqueUnificado() {
        return estoqueUnificado;
    }

    public void setEstoqueUnificado(String estoqueUnificado) {
        this.estoqueUnificado = estoqueUnificado;
    }

    public String getFilial() {
        return filial;
    }

    public void setFilial(String filial) {
        this.filial = filial;
    }

    public String getFilialRetira() {
        return filialRetira;
    }

    public void setFilialRetira(String filialRetira) {
        this.filialRetira = filialRetira;
    }

    public String getHost_ftp() {
        return host_ftp;
    }

    public void setHost_ftp(String host_ftp) {
        this.host_ftp = host_ftp;
    }

    public String getHost_on() {
        return host_on;
    }

    public void setHost_on(String host_on) {
        this.host_on = host_on;
    }

    /**
     * The getter name keeps the field's is prefix but returns a String, not a boolean, so callers
     * cannot use it in a condition without a comparison.
     */
    public String getIsVendaManifesto() {
        return isVendaManifesto;
    }

    public void setIsVendaManifesto(String isVendaManifesto) {
        this.isVendaManifesto = isVendaManifesto;
    }

    public long getLimitepadrao() {
        return limitepadrao;
    }

    /**
     * A double amount passed here must be cast by the caller, which drops the fraction: (long)
     * 1500.75 stores 1500.
     */
    public void setLimitepadrao(long limitepadrao) {
        this.limitepadrao = limitepadrao;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getNomeRelatorio() {
        return nomeRelatorio;
    }

    public void setNomeRelatorio(String nomeRelatorio) {
        this.nomeRelatorio = nomeRelatorio;
    }

    /**
     * Returns the reference as stored. Assigning it to a primitive long, as in long n =
     * getNumcar(), throws NullPointerException while it is null.
     */
    public Long getNumcar() {
        return numcar;
    }

    /**
     * Accepts null, which clears the value; passing a long literal autoboxes it.
     */
    public void setNumcar(Long numcar) {
        this.numcar = numcar;
    }

    public long getNumcar44() {
        return numcar44;
    }

    public void setNumcar44(long numcar44) {
        this.numcar44 = numcar44;
    }

    public double getNumcasasdecestoque() {
        return numcasasdecestoque;
    }

    /**
     * Accepts any double, including NaN and negative values, with no rounding applied.
     */
    public void setNumcasasdecestoque(double numcasasdecestoque) {
        this.numcasasdecestoque = numcasasdecestoque;
    }

    public double getNumdiastxjuro() {
        return numdiastxjuro;
    }

    public void setNumdiastxjuro(double numdiastxjuro) {
        this.numdiastxjuro = numdiastxjuro;
    }

    public String getNumnotacar() {
        return numnotacar;
    }

    public void setNumnotacar(String numnotacar) {
        this.numnotacar = numnotacar;
    }

    public long getNumped() {
        return numped;
    }

    public void setNumped(long numped) {
        this.numped = numped;
    }

    public String getNumseriecar() {
        return numseriecar;
    }

    public void setNumseriecar(String numseriecar) {
        this.numseriecar = numseriecar;
    }

    public String getNumseriecar44() {
        return numseriecar44;
    }

    public void setNumseriecar44(String numseriecar44) {
        this.numseriecar44 = numseriecar44;
    }

    public double getPerDescItem() {
        return perDescItem;
    }

    public void setPerDescItem(double perDescItem) {
        this.perDescItem = perDescItem;
    }

    public double getPerdesc() {
        return perdesc;
    }

    public void setPerdesc(double perdesc) {
        this.perdesc = perdesc;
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

    public String getPermiteDescItem() {
        return permiteDescItem;
    }

    public void setPermiteDescItem(String permiteDescItem) {
        this.permiteDescItem = permiteDescItem;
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

    public double getPermulta() {
        return permulta;
    }

    public void setPermulta(double permulta) {
        this.permulta = permulta;
    }

    public String getPlpagpadrao() {
        return plpagpadrao;
    }

    public void setPlpagpadrao(String plpagpadrao) {
        this.plpagpadrao = plpagpadrao;
    }

    public String getPrecificacao() {
        return precificacao;
    }

    public void setPrecificacao(String precificacao) {
        this.precificacao = precificacao;
    }

    public long getPrecoinipedido() {
        return precoinipedido;
    }

    public void setPrecoinipedido(long precoinipedido) {
        this.precoinipedido = precoinipedido;
    }

    public long getQtdiasexportacao() {
        return qtdiasexportacao;
    }

    public void setQtdiasexportacao(long qtdiasexportacao) {
        this.qtdiasexportacao = qtdiasexportacao;
    }

    public String getReprocessValor() {
        return reprocessValor;
    }

    public void setReprocessValor(String reprocessValor) {
        this.reprocessValor = reprocessValor;
    }

    public String getSenha_ftp() {
        return senha_ftp;
    }

    public void setSenha_ftp(String senha_ftp) {
        this.senha_ftp = senha_ftp;
    }

    public String getSenha_on() {
        return senha_on;
    }

    public void setSenha_on(String senha_on) {
        this.senha_on = senha_on;
    }

    public String getTiporota() {
        return tiporota;
    }

    public void setTiporota(String tiporota) {
        this.tiporota = tiporota;
    }

    public String getTpcalcst() {
        return tpcalcst;
    }

    public void setTpcalcst(String tpcalcst) {
        this.tpcalcst = tpcalcst;
    }

    public double getTxjuro() {
        return txjuro;
    }

    public void setTxjuro(double txjuro) {
        this.txjuro = txjuro;
    }

    public String getUsaCheckin() {
        return usaCheckin;
    }

    public void setUsaCheckin(String usaCheckin) {
        this.usaCheckin = usaCheckin;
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

    public String getUsaManifestoEletronico() {
        return usaManifestoEletronico;
    }

    public void setUsaManifestoEletronico(String usaManifestoEletronico) {
        this.usaManifestoEletronico = usaManifestoEletronico;
    }

    public String getUsaProdutoTroca() {
        return usaProdutoTroca;
    }

    public void setUsaProdutoTroca(String usaProdutoTroca) {
        this.usaProdutoTroca = usaProdutoTroca;
    }

    public String getUsaRota() {
        return usaRota;
    }

    public void setUsaRota(String usaRota) {
        this.usaRota = usaRota;
    }

    public String getUsadescmaxperm() {
        return usadescmaxperm;
    }

    public void setUsadescmaxperm(String usadescmaxperm) {
        this.usadescmaxperm = usadescmaxperm;
    }

    public String getUsasaldoflex() {
        return usasaldoflex;
    }

    public void setUsasaldoflex(String usasaldoflex) {
        this.usasaldoflex = usasaldoflex;
    }

    public String getUsuario_ftp() {
        return usuario_ftp;
    }

    public void setUsuario_ftp(String usuario_ftp) {
        this.usuario_ftp = usuario_ftp;
    }

    public String getVenderClienteBloqueado() {
        return venderClienteBloqueado;
    }

    public void setVenderClienteBloqueado(String venderClienteBloqueado) {
        this.venderClienteBloqueado = venderClienteBloqueado;
    }

    public double getVllimdebcred() {
        return vllimdebcred;
    }

    public void setVllimdebcred(double vllimdebcred) {
        this.vllimdebcred = vllimdebcred;
    }

    public double getVlmimbk() {
        return vlmimbk;
    }

    public void setVlmimbk(double vlmimbk) {
        this.vlmimbk = vlmimbk;
    }

    public double getVlsaldodebcredaux() {
        return vlsaldodebcredaux;
    }

    public void setVlsaldodebcredaux(double vlsaldodebcredaux) {
        this.vlsaldodebcredaux = vlsaldodebcredaux;
    }

    public String getUsuario_on() {
        return usuario_on;
    }

    public void setUsuario_on(String usuario_on) {
        this.usuario_on = usuario_on;
    }

    public String getTipovenda() {
        return tipovenda;
    }

    public void setTipovenda(String tipovenda) {
        this.tipovenda = tipovenda;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public int getProdentrada() {
        return prodentrada;
    }

    public void setProdentrada(int prodentrada) {
        this.prodentrada = prodentrada;
    }

    public long getPortahost() {
        return portahost;
    }

    /**
     * Stores the full long with no narrowing; narrowing happens only where a caller casts it.
     */
    public void setPortahost(long portahost) {
        this.portahost = portahost;
    }

    public int getPortaftp() {
        return portaftp;
    }

    public void setPortaftp(int portaftp) {
        this.portaftp = portaftp;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getBackup() {
        return backup;
    }

    /**
     * Any int is accepted; nothing maps particular values to actions here.
     */
    public void setBackup(int backup) {
        this.backup = backup;
    }

    public String getCaminhoarqbanco() {
        return caminhoarqbanco;
    }

    public void setCaminhoarqbanco(String caminhoarqbanco) {
        this.caminhoarqbanco = caminhoarqbanco;
    }

    public int getDiasInativo() {
        return diasInativo;
    }

    public void setDiasInativo(int diasInativo) {
        this.diasInativo = diasInativo;
    }
}
