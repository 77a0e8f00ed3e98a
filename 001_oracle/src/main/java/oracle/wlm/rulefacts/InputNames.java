/*
 * Carries four name lists: patron classes, server pools, all slices and configured slices. What-if
 * input arrays follow the index order of these lists. Setters and getters share the caller's
 * arrays. The copy constructor clones each array, so the copy's lists can be changed element by
 * element without touching the source, while the String elements themselves stay shared.
 */
package oracle.wlm.rulefacts;

import java.io.Serializable;

/** 
 * List of object names for a given type of object, for the purpose of passing them into a WhatIf model.
 */
public class InputNames implements Serializable {

	private static final long serialVersionUID = 1L;

	// Names affected by what-if model inputs.
	private String[] m_pcNames;			// patron class names
	private String[] m_spNames;			// Server pools server count is allocated from.
	
	private String[] m_allSliceIds;     // physical cpus etc.
	
	private String[] m_configSliceIds;  // configured CPUs etc.

	/** No-arg constructor. Set names later. */
	public InputNames () {	}
	
	/**	Copy constructor. */
	public InputNames (InputNames src) {
		this.m_pcNames = copyOf(src.m_pcNames);
		this.m_spNames = copyOf(src.m_spNames);
		this.m_allSliceIds = copyOf(src.m_allSliceIds);
		this.m_configSliceIds = copyOf(src.m_configSliceIds);
	}
	
	/**
	 * Null stays null, so a partly filled source copies without error; a shallow clone is enough
	 * for immutable Strings.
	 */
	private String[] copyOf (String[] sa) {
		if (sa == null) return null;
		return sa.clone();
	}

	/** Set patron class names.  */
	public void setPcNames(String[] pcs) {
		this.m_pcNames = pcs;
	}
	/** Get patron class names.  */
	public String[] getPcNames() {
		return m_pcNames;
	}

	/** Set server pool names.  */
	public void setSpNames(String[] sps) {
		this.m_spNames = sps;
	}
	/** Get server pool names.  */
	public String[] getSpNames() {
		return m_spNames;
	}
	
	public void setAllSliceIds(String[] allSliceIds) {
		m_allSliceIds = allSliceIds;
	}
	
	public String[] getAllSliceIds() {
		return m_allSliceIds;
	}
	
	public void setConfigSliceIds(String[] configSliceIds) {
		m_configSliceIds = configSliceIds;
	}
	
	public String[] getConfigSliceIds() {
		return m_configSliceIds;
	}
	
	/**
	 * Formats null as NULL and otherwise as comma-separated elements in brackets, e.g. {"a","b"}
	 * becomes "( a,b )". For an empty array, deleteCharAt removes the space after the bracket,
	 * giving "( )".
	 */
	private StringBuilder getStrList(String[] in) {
		if (in == null) return new StringBuilder("NULL");
		StringBuilder out = new StringBuilder("( ");
		for (String s: in) {
			out.append(s).append(",");
		}
		out.deleteCharAt(out.length()-1);
		return out.append(" )");
	}
	
	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append("InputNames [m_pcNames: ");
		str.append(getStrList(m_pcNames)); 
		str.append(", m_spNames: ").append(getStrList(m_spNames));
		str.append(", m_allSliceIds: ").append(getStrList(m_allSliceIds));
		str.append(", m_configSliceIds: ").append(getStrList(m_configSliceIds));
		return str.append("]").toString();
	}

}
