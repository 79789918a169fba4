/*
 * Holds a flat record of 56 values, 55 strings and one int, with a pass-through getter and setter
 * for each and Android Parcelable support so the whole object can be written to and rebuilt from a
 * Parcel. writeToParcel flattens the fields into the parcel in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. The parcel stores
 * no field names, so the matching sequence of writes and reads is the only link between the two
 * directions. A mismatch puts values into the wrong fields instead of failing with an error.
 */
package com.ixtetro.absf.bean.information;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 教师更改个人资料时的实体类
 */
public class PersonalChange implements Parcelable{

    /**
     * Every String field below starts as null and may stay null. writeString accepts null and
     * readString returns it, so unset values survive the parcel round trip as null.
     */
    private String jsdm;// 教师代码

    private String userid;// 用户id

    private String gh;// 工号

    private String jsxm;

    private String xbdm;//性别代码

    private String sfzh;// 身份证号

    private String jsfl;// 教师分类

    private String jslx;// 教师类型


    /**
     * Stored as free text; nothing in this class checks its format or length.
     */
    private String lxdh;// 联系电话

    private String yx;// 邮箱

    private String qq;// QQ

    private String xmpy;


    private String cym;//曾用name

    private String zp;

    private String gjdm;

    /**
     * Kept as a String, not a date type, so the class neither parses nor validates it.
     */
    private String csrq;//出生时间

    private String hyzkdm;// 婚姻状况代码

    private String jg;


    private String csd;

    private String jtdz;// 家庭地址

    private String zzmmdm;// 政治面貌代码

    /**
     * This is the only primitive field. It defaults to 0 rather than null, so a record that never
     * called setGznx looks the same as one that set 0. It is the 22nd value in the parcel and the
     * only one written with writeInt.
     */
    private int gznx;//工作年限

    private String lxrq;

    private String zgxldm;// 最高学历代码

    private String byrq;

    private String byxx;

    private String byzy;

    private String zt;

    private String cph;//车牌号

    private String bz;

    /**
     * Stored independently of bmdm; no setter here keeps the two consistent when only one of them
     * changes.
     */
    private String bmmc;//部门name

    private String bmdm;//部门代码

    private String sfsyry;

    private String sfsssnx;

    private String sfgcbj;

    private String sfhybj;

    private String sfynzxxsj;

    private String mzdm;//民族代码

    private String mzmc;// 民族name

    private String xw;//学位

    private String xl;//学历

    private String ztmc;// 状态name

    private String zzmmmc;// 政治面貌name

    private String jsflmc;// 教师分类name

    private String jslxmc;// 教师类型name

    private String xbmc;//性别name

    private String hyzkmc;//婚姻状况name

    private String xwdm;//学位代码

    private String xldm;//学历代码

    private String cjgzrq;//参加工作日期

    private String hzhm;//护照号码

    private String csxkdm;

    private String cszydm;

    private String csxkmc;

    private String cszymc;

    /**
     * Last field in both the write and read sequences. Any field added to the parcel format has to
     * appear at the same position in writeToParcel and in the Parcel constructor.
     */
    private String jrrq;//进入日期

    /**
     * The accessors do no validation or conversion. Each setter replaces the stored reference, and
     * each getter returns whatever was last set or read from a parcel.
     */
    public String getJsdm() {
        return jsdm;
    }

    public void setJsdm(String jsdm) {
        this.jsdm = jsdm;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGh() {
        return gh;
    }

    public void setGh(String gh) {
        this.gh = gh;
    }

    public String getJsxm() {
        return jsxm;
    }

    public void setJsxm(String jsxm) {
        this.jsxm = jsxm;
    }

    public String getXbdm() {
        return xbdm;
    }

    public void setXbdm(String xbdm) {
        this.xbdm = xbdm;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getJsfl() {
        return jsfl;
    }

    public void setJsfl(String jsfl) {
        this.jsfl = jsfl;
    }

    public String getJslx() {
        return jslx;
    }

    public void setJslx(String jslx) {
        this.jslx = jslx;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getYx() {
        return yx;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getXmpy() {
        return xmpy;
    }

    public void setXmpy(String xmpy) {
        this.xmpy = xmpy;
    }

    public String getCym() {
        return cym;
    }

    public void setCym(String cym) {
        this.cym = cym;
    }

    public String getZp() {
        return zp;
    }

    public void setZp(String zp) {
        this.zp = zp;
    }

    public String getGjdm() {
        return gjdm;
    }

    public void setGjdm(String gjdm) {
        this.gjdm = gjdm;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getHyzkdm() {
        return hyzkdm;
    }

    public void setHyzkdm(String hyzkdm) {
        this.hyzkdm = hyzkdm;
    }

    public String getJg() {
        return jg;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public String getCsd() {
        return csd;
    }

    public void setCsd(String csd) {
        this.csd = csd;
    }

    public String getJtdz() {
        return jtdz;
    }

    public void setJtdz(String jtdz) {
        this.jtdz = jtdz;
    }

    public String getZzmmdm() {
        return zzmmdm;
    }

    public void setZzmmdm(String zzmmdm) {
        this.zzmmdm = zzmmdm;
    }

    /**
     * Returns 0 when the value was never set, as well as when 0 was set or read from a parcel.
     */
    public int getGznx() {
        return gznx;
    }

    /**
     * Accepts any int, including negatives; no range check is made here, and the value is written
     * to the parcel unchanged.
     */
    public void setGznx(int gznx) {
        this.gznx = gznx;
    }

    public String getLxrq() {
        return lxrq;
    }

    public void setLxrq(String lxrq) {
        this.lxrq = lxrq;
    }

    public String getZgxldm() {
        return zgxldm;
    }

    public void setZgxldm(String zgxldm) {
        this.zgxldm = zgxldm;
    }

    public String getByrq() {
        return byrq;
    }

    public void setByrq(String byrq) {
        this.byrq = byrq;
    }

    public String getByxx() {
        return byxx;
    }

    public void setByxx(String byxx) {
        this.byxx = byxx;
    }

    public String getByzy() {
        return byzy;
    }

    public void setByzy(String byzy) {
        this.byzy = byzy;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getCph() {
        return cph;
    }

    public void setCph(String cph) {
        this.cph = cph;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getBmdm() {
        return bmdm;
    }

    public void setBmdm(String bmdm) {
        this.bmdm = bmdm;
    }

    public String getSfsyry() {
        return sfsyry;
    }

    public void setSfsyry(String sfsyry) {
        this.sfsyry = sfsyry;
    }

    public String getSfsssnx() {
        return sfsssnx;
    }

    public void setSfsssnx(String sfsssnx) {
        this.sfsssnx = sfsssnx;
    }

    public String getSfgcbj() {
        return sfgcbj;
    }

    public void setSfgcbj(String sfgcbj) {
        this.sfgcbj = sfgcbj;
    }

    public String getSfhybj() {
        return sfhybj;
    }

    public void setSfhybj(String sfhybj) {
        this.sfhybj = sfhybj;
    }

    public String getSfynzxxsj() {
        return sfynzxxsj;
    }

    public void setSfynzxxsj(String sfynzxxsj) {
        this.sfynzxxsj = sfynzxxsj;
    }

    public String getMzdm() {
        return mzdm;
    }

    public void setMzdm(String mzdm) {
        this.mzdm = mzdm;
    }

    public String getMzmc() {
        return mzmc;
    }

    public void setMzmc(String mzmc) {
        this.mzmc = mzmc;
    }

    public String getXw() {
        return xw;
    }

    public void setXw(String xw) {
        this.xw = xw;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getZtmc() {
        return ztmc;
    }

    public void setZtmc(String ztmc) {
        this.ztmc = ztmc;
    }

    public String getZzmmmc() {
        return zzmmmc;
    }

    public void setZzmmmc(String zzmmmc) {
        this.zzmmmc = zzmmmc;
    }

    public String getJsflmc() {
        return jsflmc;
    }

    public void setJsflmc(String jsflmc) {
        this.jsflmc = jsflmc;
    }

    public String getJslxmc() {
        return jslxmc;
    }

    public void setJslxmc(String jslxmc) {
        this.jslxmc = jslxmc;
    }

    public String getXbmc() {
        return xbmc;
    }

    public void setXbmc(String xbmc) {
        this.xbmc = xbmc;
    }

    public String getHyzkmc() {
        return hyzkmc;
    }

    public void setHyzkmc(String hyzkmc) {
        this.hyzkmc = hyzkmc;
    }

    public String getXwdm() {
        return xwdm;
    }

    public void setXwdm(String xwdm) {
        this.xwdm = xwdm;
    }

    public String getXldm() {
        return xldm;
    }

    public void setXldm(String xldm) {
        this.xldm = xldm;
    }

    public String getCjgzrq() {
        return cjgzrq;
    }

    public void setCjgzrq(String cjgzrq) {
        this.cjgzrq = cjgzrq;
    }

    public String getHzhm() {
        return hzhm;
    }

    public void setHzhm(String hzhm) {
        this.hzhm = hzhm;
    }

    public String getCsxkdm() {
        return csxkdm;
    }

    public void setCsxkdm(String csxkdm) {
        this.csxkdm = csxkdm;
    }

    public String getCszydm() {
        return cszydm;
    }

    public void setCszydm(String cszydm) {
        this.cszydm = cszydm;
    }

    public String getCsxkmc() {
        return csxkmc;
    }

    public void setCsxkmc(String csxkmc) {
        this.csxkmc = csxkmc;
    }

    public String getCszymc() {
        return cszymc;
    }

    public void setCszymc(String cszymc) {
        this.cszymc = cszymc;
    }

    public String getJrrq() {
        return jrrq;
    }

    public void setJrrq(String jrrq) {
        this.jrrq = jrrq;
    }

    /**
     * Writes the 56 fields one by one in declaration order, with gznx as the single writeInt call
     * between zzmmdm and lxrq. Position alone identifies each value, so reordering these calls
     * changes the parcel layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jsdm);
        dest.writeString(this.userid);
        dest.writeString(this.gh);
        dest.writeString(this.jsxm);
        dest.writeString(this.xbdm);
        dest.writeString(this.sfzh);
        dest.writeString(this.jsfl);
        dest.writeString(this.jslx);
        dest.writeString(this.lxdh);
        dest.writeString(this.yx);
        dest.writeString(this.qq);
        dest.writeString(this.xmpy);
        dest.writeString(this.cym);
        dest.writeString(this.zp);
        dest.writeString(this.gjdm);
        dest.writeString(this.csrq);
        dest.writeString(this.hyzkdm);
        dest.writeString(this.jg);
        dest.writeString(this.csd);
        dest.writeString(this.jtdz);
        dest.writeString(this.zzmmdm);
        // Switching from string to int encoding here means the reader must call readInt at exactly
        // this position. Otherwise every later string is decoded from the wrong bytes.
        dest.writeInt(this.gznx);
        dest.writeString(this.lxrq);
        dest.writeString(this.zgxldm);
        dest.writeString(this.byrq);
        dest.writeString(this.byxx);
        dest.writeString(this.byzy);
        dest.writeString(this.zt);
        dest.writeString(this.cph);
        dest.writeString(this.bz);
        dest.writeString(this.bmmc);
        dest.writeString(this.bmdm);
        dest.writeString(this.sfsyry);
        dest.writeString(this.sfsssnx);
        dest.writeString(this.sfgcbj);
        dest.writeString(this.sfhybj);
        dest.writeString(this.sfynzxxsj);
        dest.writeString(this.mzdm);
        dest.writeString(this.mzmc);
        dest.writeString(this.xw);
        dest.writeString(this.xl);
        dest.writeString(this.ztmc);
        dest.writeString(this.zzmmmc);
        dest.writeString(this.jsflmc);
        dest.writeString(this.jslxmc);
        dest.writeString(this.xbmc);
        dest.writeString(this.hyzkmc);
        dest.writeString(this.xwdm);
        dest.writeString(this.xldm);
        dest.writeString(this.cjgzrq);
        dest.writeString(this.hzhm);
        dest.writeString(this.csxkdm);
        dest.writeString(this.cszydm);
        dest.writeString(this.csxkmc);
        dest.writeString(this.cszymc);
        // Last write; it pairs with the final readString of jrrq in the Parcel constructor.
        dest.writeString(this.jrrq);
    }

    /**
     * Used when building a record by hand: all strings stay null and gznx stays 0 until setters
     * fill them.
     */
    public PersonalChange() {
    }

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them. For example,
     * the first readString yields jsdm and the 22nd read, a readInt, yields gznx. CREATOR calls
     * this constructor when an instance is unparceled.
     */
    protected PersonalChange(Parcel in) {
        this.jsdm = in.readString();
        this.userid = in.readString();
        this.gh = in.readString();
        this.jsxm = in.readString();
        this.xbdm = in.readString();
        this.sfzh = in.readString();
        this.jsfl = in.readString();
        this.jslx = in.readString();
        this.lxdh = in.readString();
        this.yx = in.readString();
        this.qq = in.readString();
        this.xmpy = in.readString();
        this.cym = in.readString();
        this.zp = in.readString();
        this.gjdm = in.readString();
        this.csrq = in.readString();
        this.hyzkdm = in.readString();
        this.jg = in.readString();
        this.csd = in.readString();
        this.jtdz = in.readString();
        this.zzmmdm = in.readString();
        // Must stay a readInt at this position to mirror the writeInt of gznx. Reading a string
        // here would shift every later field by one value.
        this.gznx = in.readInt();
        this.lxrq = in.readString();
        this.zgxldm = in.readString();
        this.byrq = in.readString();
        this.byxx = in.readString();
        this.byzy = in.readString();
        this.zt = in.readString();
        this.cph = in.readString();
        this.bz = in.readString();
        this.bmmc = in.readString();
        this.bmdm = in.readString();
        this.sfsyry = in.readString();
        this.sfsssnx = in.readString();
        this.sfgcbj = in.readString();
        this.sfhybj = in.readString();
        this.sfynzxxsj = in.readString();
        this.mzdm = in.readString();
        this.mzmc = in.readString();
        this.xw = in.readString();
        this.xl = in.readString();
        this.ztmc = in.readString();
        this.zzmmmc = in.readString();
        this.jsflmc = in.readString();
        this.jslxmc = in.readString();
        this.xbmc = in.readString();
        this.hyzkmc = in.readString();
        this.xwdm = in.readString();
        this.xldm = in.readString();
        this.cjgzrq = in.readString();
        this.hzhm = in.readString();
        this.csxkdm = in.readString();
        this.cszydm = in.readString();
        this.csxkmc = in.readString();
        this.cszymc = in.readString();
        // Final read, pairing with the last writeString. A field added to only one side would make
        // the reads consume data belonging to whatever follows in the parcel, or run past its end.
        this.jrrq = in.readString();
    }

    /**
     * Returns 0 because no field is a file descriptor. A nonzero flag such as
     * CONTENTS_FILE_DESCRIPTOR is needed only when the parcel carries one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class, so it
     * must keep this exact name and type.
     */
    public static final Creator<PersonalChange> CREATOR = new Creator<PersonalChange>() {
        @Override
        public PersonalChange createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the 56 values an instance wrote
            // in writeToParcel.
            return new PersonalChange(source);
        }

        @Override
        public PersonalChange[] newArray(int size) {
            // Allocates an array of the requested size with every slot null; for example, size 3
            // gives three null entries. It is used when typed arrays of this class are unparceled.
            return new PersonalChange[size];
        }
    };
}
