/*
 * Serializable patient record of fifteen fields, fourteen Strings and one Date, each read and
 * written through a matching getter and setter. The no-argument constructor leaves every field
 * null. The copy constructor reads each field of another Patient through its getters, which lets
 * subclasses such as FastCovid start from a record that is already filled in. The explicit
 * serialVersionUID keeps serialized instances compatible only while it is left unchanged.
 */
package fr.raldario.thuitpat.bean;

import java.io.Serializable;
import java.util.Date;

public class Patient implements Serializable {
	/**
	 * Changing this value makes Patient data serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -9071644126778404596L;

	private String nm;
	private String prnm;
	private String nmf;
	/**
	 * A mutable Date shared by reference: getDatn and setDatn pass the same object, so changing it
	 * from outside also changes this record.
	 */
	private Date datn;
	private String sex;
	private String adr1;
	private String adr2;
	private String cp;
	private String vl;
	private String tlphn;
	private String prtbl;
	private String ml;
	private String scrt_scl;
	private String trt_nm;
	private String trt_prnm;

	public Patient() {
	}

	/**
	 * Shallow copy: the Date object is shared with p and the Strings are immutable. p must be
	 * non-null, or the first getter call throws NullPointerException. Because the values are read
	 * through getters, a subclass that overrides them changes what is copied.
	 */
	public Patient(final Patient p) {
		this.nm = p.getNm();
		this.prnm = p.getPrnm();
		this.nmf = p.getNmf();
		this.datn = p.getDatn();
		this.sex = p.getSex();
		this.adr1 = p.getAdr1();
		this.adr2 = p.getAdr2();
		this.cp = p.getCp();
		this.vl = p.getVl();
		this.tlphn = p.getTlphn();
		this.prtbl = p.getPrtbl();
		this.ml = p.getMl();
		this.scrt_scl = p.getScrt_scl();
		this.trt_nm = p.getTrt_nm();
		this.trt_prnm = p.getTrt_prnm();
	}

	public String getNm() {
		return this.nm;
	}

	public void setNm(final String nm) {
		this.nm = nm;
	}

	public String getPrnm() {
		return this.prnm;
	}

	public void setPrnm(final String prnm) {
		this.prnm = prnm;
	}

	public String getNmf() {
		return this.nmf;
	}

	public void setNmf(final String nmf) {
		this.nmf = nmf;
	}

	public Date getDatn() {
		return this.datn;
	}

	public void setDatn(final Date datn) {
		this.datn = datn;
	}

	public String getSex() {
		return this.sex;
	}

	public void setSex(final String sex) {
		this.sex = sex;
	}

	public String getAdr1() {
		return this.adr1;
	}

	public void setAdr1(final String adr1) {
		this.adr1 = adr1;
	}

	public String getAdr2() {
		return this.adr2;
	}

	public void setAdr2(final String adr2) {
		this.adr2 = adr2;
	}

	public String getCp() {
		return this.cp;
	}

	public void setCp(final String cp) {
		this.cp = cp;
	}

	public String getVl() {
		return this.vl;
	}

	public void setVl(final String vl) {
		this.vl = vl;
	}

	public String getTlphn() {
		return this.tlphn;
	}

	public void setTlphn(final String tlphn) {
		this.tlphn = tlphn;
	}

	public String getPrtbl() {
		return this.prtbl;
	}

	public void setPrtbl(final String prtbl) {
		this.prtbl = prtbl;
	}

	public String getMl() {
		return this.ml;
	}

	public void setMl(final String ml) {
		this.ml = ml;
	}

	public String getScrt_scl() {
		return this.scrt_scl;
	}

	public void setScrt_scl(final String scrt_scl) {
		this.scrt_scl = scrt_scl;
	}

	public String getTrt_nm() {
		return this.trt_nm;
	}

	public void setTrt_nm(final String trt_nm) {
		this.trt_nm = trt_nm;
	}

	public String getTrt_prnm() {
		return this.trt_prnm;
	}

	public void setTrt_prnm(final String trt_prnm) {
		this.trt_prnm = trt_prnm;
	}

	/**
	 * datn is printed with Date.toString, which uses the JVM's default time zone.
	 */
	@Override
	public String toString() {
		return "Patient{" +
				"nm='" + this.nm + '\'' +
				", prnm='" + this.prnm + '\'' +
				", nmf='" + this.nmf + '\'' +
				", datn=" + this.datn +
				", sex='" + this.sex + '\'' +
				", adr1='" + this.adr1 + '\'' +
				", adr2='" + this.adr2 + '\'' +
				", cp='" + this.cp + '\'' +
				", vl='" + this.vl + '\'' +
				", tlphn='" + this.tlphn + '\'' +
				", prtbl='" + this.prtbl + '\'' +
				", ml='" + this.ml + '\'' +
				", scrt_scl='" + this.scrt_scl + '\'' +
				", trt_nm='" + this.trt_nm + '\'' +
				", trt_prnm='" + this.trt_prnm + '\'' +
				'}';
	}

}
