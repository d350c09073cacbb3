/*
 * Holds 37 separate values for one cliente, each behind a getter and setter that store and return
 * it as given. Nothing here checks, derives or relates the fields. Unset strings read as null and
 * unset numbers as 0, so a zero may be a real value or a field that was never filled.
 */
package br.com.lansato;

public class Cliente {

    private String clienteBairro;
    /**
     * clienteBloq, like clienteCobrarjuro and clienteCobrarmulta, is text rather than a boolean,
     * so callers must agree on the exact values; this class accepts any string, null included.
     */
    private String clienteBloq;
    /**
     * clienteCep is text, so a leading zero is kept; no length or format check applies.
     */
    private String clienteCep;
    private String clienteCidade;
    private String clienteCobrarjuro;
    private String clienteCobrarmulta;
    private String clienteCodCob;
    /**
     * clienteCodPlPag and clienteCodigo are ints, while clientecodpraca is a long and
     * clienteCodCob a String, so these codes do not share one type.
     */
    private int clienteCodPlPag;
    /**
     * CabPed keeps its codcli as a long, so moving that value into this int field needs an
     * explicit narrowing cast, which silently wraps anything above 2147483647.
     */
    private int clienteCodigo;
    private String clienteContato;
    /**
     * Held as text, so leading zeros survive; no digit or checksum validation happens here.
     */
    private String clienteCpfcnpj;
    /**
     * Both date fields are strings with no parsing, so their format is whatever the filler
     * supplies.
     */
    private String clienteDtAtualizacao;
    private String clienteDtUltCompra;
    private String clienteEmail;
    private String clienteEndereco;
    private String clienteEstado;
    private String clienteFantasia;
    private String clienteIE;
    /**
     * Latitude and longitude are primitive doubles, so an unset position reads as 0.0, 0.0, a real
     * point that cannot be told apart from missing data; no range check limits them to ±90 and
     * ±180.
     */
    private double clienteLatitude;
    /**
     * clienteLimite and clienteVlDisp are separate doubles; the class does not compute one from
     * the other, so keeping them consistent is left to the caller.
     */
    private double clienteLimite;
    private double clienteLongitude;
    private String clienteNome;
    private String clienteObs;
    /**
     * The five doubles clientePerDesc to clientePerDesc5 are independent: nothing caps, orders or
     * combines them, and a negative or very large value is kept.
     */
    private double clientePerDesc;
    private double clientePerDesc2;
    private double clientePerDesc3;
    private double clientePerDesc4;
    private double clientePerDesc5;
    /**
     * Both telephone strings are stored as typed, with no format check.
     */
    private String clienteTelefone;
    private String clienteTelefone2;
    private String clienteTipoTribut;
    /**
     * clienteTipoVenda is an int here, while Config keeps tipovenda as a String, so carrying a
     * value between them needs a conversion.
     */
    private int clienteTipoVenda;
    private String clienteTipofj;
    private String clienteUsaTribPF;
    private double clienteVlDisp;
    /**
     * clienteVlMaxVendapf is a plain double with no link to clienteTipofj or clienteUsaTribPF; any
     * rule that combines them lives outside this class.
     */
    private double clienteVlMaxVendapf;
    /**
     * The field and its accessors use a lower-case c in codpraca, so property-name lookups must
     * use clientecodpraca, not clienteCodpraca.
     */
    private long clientecodpraca;

    public String getClienteBairro() {
        return clienteBairro;
    }

    public void setClienteBairro(String clienteBairro) {
        this.clienteBairro = clienteBairro;
    }

    public String getClienteBloq() {
        return clienteBloq;
    }

    public void setClienteBloq(String clienteBloq) {
        this.clienteBloq = clienteBloq;
    }

    public String getClienteCep() {
        return clienteCep;
    }

    public void setClienteCep(String clienteCep) {
        this.clienteCep = clienteCep;
    }

    public String getClienteCidade() {
        return clienteCidade;
    }

    public void setClienteCidade(String clienteCidade) {
        this.clienteCidade = clienteCidade;
    }

    public String getClienteCobrarjuro() {
        return clienteCobrarjuro;
    }

    public void setClienteCobrarjuro(String clienteCobrarjuro) {
        this.clienteCobrarjuro = clienteCobrarjuro;
    }

    public String getClienteCobrarmulta() {
        return clienteCobrarmulta;
    }

    public void setClienteCobrarmulta(String clienteCobrarmulta) {
        this.clienteCobrarmulta = clienteCobrarmulta;
    }

    public String getClienteCodCob() {
        return clienteCodCob;
    }

    public void setClienteCodCob(String clienteCodCob) {
        this.clienteCodCob = clienteCodCob;
    }

    public int getClienteCodPlPag() {
        return clienteCodPlPag;
    }

    public void setClienteCodPlPag(int clienteCodPlPag) {
        this.clienteCodPlPag = clienteCodPlPag;
    }

    public int getClienteCodigo() {
        return clienteCodigo;
    }

    public void setClienteCodigo(int clienteCodigo) {
        this.clienteCodigo = clienteCodigo;
    }

    public String getClienteContato() {
        return clienteContato;
    }

    public void setClienteContato(String clienteContato) {
        this.clienteContato = clienteContato;
    }

    public String getClienteCpfcnpj() {
        return clienteCpfcnpj;
    }

    public void setClienteCpfcnpj(String clienteCpfcnpj) {
        this.clienteCpfcnpj = clienteCpfcnpj;
    }

    public String getClienteDtAtualizacao() {
        return clienteDtAtualizacao;
    }

    public void setClienteDtAtualizacao(String clienteDtAtualizacao) {
        this.clienteDtAtualizacao = clienteDtAtualizacao;
    }

    public String getClienteDtUltCompra() {
        return clienteDtUltCompra;
    }

    public void setClienteDtUltCompra(String clienteDtUltCompra) {
        this.clienteDtUltCompra = clienteDtUltCompra;
    }

    public String getClienteEmail() {
        return clienteEmail;
    }

    public void setClienteEmail(String clienteEmail) {
        this.clienteEmail = clienteEmail;
    }

    public String getClienteEndereco() {
        return clienteEndereco;
    }

    public void setClienteEndereco(String clienteEndereco) {
        this.clienteEndereco = clienteEndereco;
    }

    public String getClienteEstado() {
        return clienteEstado;
    }

    public void setClienteEstado(String clienteEstado) {
        this.clienteEstado = clienteEstado;
    }

    public String getClienteFantasia() {
        return clienteFantasia;
    }

    public void setClienteFantasia(String clienteFantasia) {
        this.clienteFantasia = clienteFantasia;
    }

    public String getClienteIE() {
        return clienteIE;
    }

    public void setClienteIE(String clienteIE) {
        this.clienteIE = clienteIE;
    }

    public double getClienteLatitude() {
        return clienteLatitude;
    }

    public void setClienteLatitude(double clienteLatitude) {
        this.clienteLatitude = clienteLatitude;
    }

    public double getClienteLimite() {
        return clienteLimite;
    }

    public void setClienteLimite(double clienteLimite) {
        this.clienteLimite = clienteLimite;
    }

    public double getClienteLongitude() {
        return clienteLongitude;
    }

    public void setClienteLongitude(double clienteLongitude) {
        this.clienteLongitude = clienteLongitude;
    }

    public String getClienteNome() {
        return clienteNome;
    }

    public void setClienteNome(String clienteNome) {
        this.clienteNome = clienteNome;
    }

    public String getClienteObs() {
        return clienteObs;
    }

    public void setClienteObs(String clienteObs) {
        this.clienteObs = clienteObs;
    }

    public double getClientePerDesc() {
        return clientePerDesc;
    }

    public void setClientePerDesc(double clientePerDesc) {
        this.clientePerDesc = clientePerDesc;
    }

    public double getClientePerDesc2() {
        return clientePerDesc2;
    }

    public void setClientePerDesc2(double clientePerDesc2) {
        this.clientePerDesc2 = clientePerDesc2;
    }

    public double getClientePerDesc3() {
        return clientePerDesc3;
    }

    public void setClientePerDesc3(double clientePerDesc3) {
        this.clientePerDesc3 = clientePerDesc3;
    }

    public double getClientePerDesc4() {
        return clientePerDesc4;
    }

    public void setClientePerDesc4(double clientePerDesc4) {
        this.clientePerDesc4 = clientePerDesc4;
    }

    public double getClientePerDesc5() {
        return clientePerDesc5;
    }

    public void setClientePerDesc5(double clientePerDesc5) {
        this.clientePerDesc5 = clientePerDesc5;
    }

    public String getClienteTelefone() {
        return clienteTelefone;
    }

    public void setClienteTelefone(String clienteTelefone) {
        this.clienteTelefone = clienteTelefone;
    }

    public String getClienteTelefone2() {
        return clienteTelefone2;
    }

    public void setClienteTelefone2(String clienteTelefone2) {
        this.clienteTelefone2 = clienteTelefone2;
    }

    public String getClienteTipoTribut() {
        return clienteTipoTribut;
    }

    public void setClienteTipoTribut(String clienteTipoTribut) {
        this.clienteTipoTribut = clienteTipoTribut;
    }

    public int getClienteTipoVenda() {
        return clienteTipoVenda;
    }

    public void setClienteTipoVenda(int clienteTipoVenda) {
        this.clienteTipoVenda = clienteTipoVenda;
    }

    public String getClienteTipofj() {
        return clienteTipofj;
    }

    public void setClienteTipofj(String clienteTipofj) {
        this.clienteTipofj = clienteTipofj;
    }

    public String getClienteUsaTribPF() {
        return clienteUsaTribPF;
    }

    public void setClienteUsaTribPF(String clienteUsaTribPF) {
        this.clienteUsaTribPF = clienteUsaTribPF;
    }

    public double getClienteVlDisp() {
        return clienteVlDisp;
    }

    public void setClienteVlDisp(double clienteVlDisp) {
        this.clienteVlDisp = clienteVlDisp;
    }

    public double getClienteVlMaxVendapf() {
        return clienteVlMaxVendapf;
    }

    public void setClienteVlMaxVendapf(double clienteVlMaxVendapf) {
        this.clienteVlMaxVendapf = clienteVlMaxVendapf;
    }

    public long getClientecodpraca() {
        return clientecodpraca;
    }

    public void setClientecodpraca(long clientecodpraca) {
        this.clientecodpraca = clientecodpraca;
    }
}
