/*
 * Extends the Patient record with an exm collection and ten cvd_ fields, eight Longs and two
 * Strings, each with a plain getter and setter. Both constructors start exm as a new one-element
 * ArrayList holding "94531-1". The copy constructor first takes every Patient field through
 * Patient's copy constructor, so a FastCovid can be built from a Patient that is already filled
 * in. setExm replaces the collection reference instead of its contents, so later changes made
 * through getExm act on whichever collection was set last.
 */
package fr.raldario.thuitpat.bean;

import java.util.ArrayList;
import java.util.Collection;

public class FastCovid extends Patient {

	/**
	 * getExm returns this collection itself, so callers can add or remove entries in place.
	 */
	private Collection<String> exm;

	private Long cvd_tplg;
	private Long cvd_smptm;
	private Long cvd_prf_snt;
	private Long cvd_cntct;
	private Long cvd_ps;
	private Long cvd_ps_frgn;
	private String cvd_cmpgn;
	private String cvd_tmp_cp;
	private Long cvd_tmp_dpt;
	private Long cvd_tmp_ps;

	public FastCovid() {
		super();
		this.exm = new ArrayList<>();
		this.exm.add("94531-1");
	}

	/**
	 * p must be non-null; its field values are copied by reference, and the cvd_ fields start
	 * null.
	 */
	public FastCovid(final Patient p) {
		super(p);
		this.exm = new ArrayList<>();
		this.exm.add("94531-1");
	}

	public Collection<String> getExm() {
		return this.exm;
	}

	public void setExm(final Collection<String> exm) {
		this.exm = exm;
	}

	public Long getCvd_tplg() {
		return this.cvd_tplg;
	}

	public void setCvd_tplg(final Long cvd_tplg) {
		this.cvd_tplg = cvd_tplg;
	}

	public Long getCvd_smptm() {
		return this.cvd_smptm;
	}

	public void setCvd_smptm(final Long cvd_smptm) {
		this.cvd_smptm = cvd_smptm;
	}

	public Long getCvd_prf_snt() {
		return this.cvd_prf_snt;
	}

	public void setCvd_prf_snt(final Long cvd_prf_snt) {
		this.cvd_prf_snt = cvd_prf_snt;
	}

	public Long getCvd_cntct() {
		return this.cvd_cntct;
	}

	public void setCvd_cntct(final Long cvd_cntct) {
		this.cvd_cntct = cvd_cntct;
	}

	public Long getCvd_ps() {
		return this.cvd_ps;
	}

	public void setCvd_ps(final Long cvd_ps) {
		this.cvd_ps = cvd_ps;
	}

	public Long getCvd_ps_frgn() {
		return this.cvd_ps_frgn;
	}

	public void setCvd_ps_frgn(final Long cvd_ps_frgn) {
		this.cvd_ps_frgn = cvd_ps_frgn;
	}

	public String getCvd_cmpgn() {
		return this.cvd_cmpgn;
	}

	public void setCvd_cmpgn(final String cvd_cmpgn) {
		this.cvd_cmpgn = cvd_cmpgn;
	}

	public String getCvd_tmp_cp() {
		return this.cvd_tmp_cp;
	}

	public void setCvd_tmp_cp(final String cvd_tmp_cp) {
		this.cvd_tmp_cp = cvd_tmp_cp;
	}

	public Long getCvd_tmp_dpt() {
		return this.cvd_tmp_dpt;
	}

	public void setCvd_tmp_dpt(final Long cvd_tmp_dpt) {
		this.cvd_tmp_dpt = cvd_tmp_dpt;
	}

	public Long getCvd_tmp_ps() {
		return this.cvd_tmp_ps;
	}

	public void setCvd_tmp_ps(final Long cvd_tmp_ps) {
		this.cvd_tmp_ps = cvd_tmp_ps;
	}

	/**
	 * Lists only the fields declared here, not the inherited Patient fields.
	 */
	@Override
	public String toString() {
		return "FastCovid{" +
				"exm=" + this.exm +
				", cvd_tplg=" + this.cvd_tplg +
				", cvd_smptm=" + this.cvd_smptm +
				", cvd_prf_snt=" + this.cvd_prf_snt +
				", cvd_cntct=" + this.cvd_cntct +
				", cvd_ps=" + this.cvd_ps +
				", cvd_ps_frgn=" + this.cvd_ps_frgn +
				", cvd_cmpgn='" + this.cvd_cmpgn + '\'' +
				", cvd_tmp_cp='" + this.cvd_tmp_cp + '\'' +
				", cvd_tmp_dpt=" + this.cvd_tmp_dpt +
				", cvd_tmp_ps=" + this.cvd_tmp_ps +
				'}';
	}

}
