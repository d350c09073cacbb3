package br.com.lansato;

/**
 * Carries eleven values for one seller row. codvend, mix, qtcli, qtcliatend and qtnfs are long,
 * nome is a string, and percom, vlinad, vlmeta, vlrecebimento and vlvenda are double. Each getter
 * returns what its setter last stored, with no rounding and no check.
 */
public class RelatorioVendedor {

    private long codvend;
    private long mix;
    private String nome;
    /**
     * percom is stored as given, and no link to vlvenda or vlmeta is computed in this class.
     */
    private double percom;
    private long qtcli;
    /**
     * qtcli and qtcliatend are set independently, so nothing here keeps qtcliatend at or below
     * qtcli.
     */
    private long qtcliatend;
    private long qtnfs;
    private double vlinad;
    /**
     * vlmeta and vlvenda are separate fields, and this class makes no comparison between them.
     */
    private double vlmeta;
    private double vlrecebimento;
    private double vlvenda;

    public long getCodvend() {
        return codvend;
    }

    public void setCodvend(long codvend) {
        this.codvend = codvend;
    }

    public long getMix() {
        return mix;
    }

    public void setMix(long mix) {
        this.mix = mix;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public double getPercom() {
        return percom;
    }

    public void setPercom(double percom) {
        this.percom = percom;
    }

    public long getQtcli() {
        return qtcli;
    }

    public void setQtcli(long qtcli) {
        this.qtcli = qtcli;
    }

    public long getQtcliatend() {
        return qtcliatend;
    }

    public void setQtcliatend(long qtcliatend) {
        this.qtcliatend = qtcliatend;
    }

    public long getQtnfs() {
        return qtnfs;
    }

    public void setQtnfs(long qtnfs) {
        this.qtnfs = qtnfs;
    }

    public double getVlinad() {
        return vlinad;
    }

    public void setVlinad(double vlinad) {
        this.vlinad = vlinad;
    }

    public double getVlmeta() {
        return vlmeta;
    }

    public void setVlmeta(double vlmeta) {
        this.vlmeta = vlmeta;
    }

    public double getVlrecebimento() {
        return vlrecebimento;
    }

    public void setVlrecebimento(double vlrecebimento) {
        this.vlrecebimento = vlrecebimento;
    }

    public double getVlvenda() {
        return vlvenda;
    }

    public void setVlvenda(double vlvenda) {
        this.vlvenda = vlvenda;
    }
}
