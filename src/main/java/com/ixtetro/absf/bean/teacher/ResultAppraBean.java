/*
 * Holds one result record: five String values (gh, xm, khpc, khkssj, khjssj) and eight double
 * scores, each behind a plain getter and setter. No method computes one value from another. score
 * is not derived from the other seven, and setting a part score leaves score unchanged.
 */
package com.ixtetro.absf.bean.teacher;

public class ResultAppraBean {

    private String gh;
    private String xm;
    private String khpc;
    /**
     * khkssj and khjssj are plain text, and nothing checks their order against each other.
     */
    private String khkssj;
    private String khjssj;
    /**
     * Doubles default to 0.0, so an unset score reads the same as a real zero. Sums of these
     * values carry binary rounding: 0.1 + 0.2 yields 0.30000000000000004. Totals should therefore
     * be compared with a tolerance rather than ==.
     */
    private double score;
    private double lwscore;
    private double zzscore;
    private double zscqscore;
    private double kyxmscore;
    private double hjscore;
    private double yszpscore;
    private double xsjlscore;

    public String getGh() {
        return gh;
    }

    public void setGh(String gh) {
        this.gh = gh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getKhpc() {
        return khpc;
    }

    public void setKhpc(String khpc) {
        this.khpc = khpc;
    }

    public String getKhkssj() {
        return khkssj;
    }

    public void setKhkssj(String khkssj) {
        this.khkssj = khkssj;
    }

    public String getKhjssj() {
        return khjssj;
    }

    public void setKhjssj(String khjssj) {
        this.khjssj = khjssj;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getLwscore() {
        return lwscore;
    }

    public void setLwscore(double lwscore) {
        this.lwscore = lwscore;
    }

    public double getZzscore() {
        return zzscore;
    }

    public void setZzscore(double zzscore) {
        this.zzscore = zzscore;
    }

    public double getZscqscore() {
        return zscqscore;
    }

    public void setZscqscore(double zscqscore) {
        this.zscqscore = zscqscore;
    }

    public double getKyxmscore() {
        return kyxmscore;
    }

    public void setKyxmscore(double kyxmscore) {
        this.kyxmscore = kyxmscore;
    }

    public double getHjscore() {
        return hjscore;
    }

    public void setHjscore(double hjscore) {
        this.hjscore = hjscore;
    }

    public double getYszpscore() {
        return yszpscore;
    }

    public void setYszpscore(double yszpscore) {
        this.yszpscore = yszpscore;
    }

    public double getXsjlscore() {
        return xsjlscore;
    }

    public void setXsjlscore(double xsjlscore) {
        this.xsjlscore = xsjlscore;
    }
}
