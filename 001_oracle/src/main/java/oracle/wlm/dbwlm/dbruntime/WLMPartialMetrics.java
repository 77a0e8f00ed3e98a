/*
 * Holds a list of PCMetrics, one per PC, and offers several ways to build it: copying each element
 * of a list, creating empty entries from a set of names, or generating missing-metric entries for
 * a server pool slice. calculatePSMsForPCs then fills each entry from a PerfObj map keyed by PC
 * name.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.wlm.rulefacts.PerfObj;

/**
 * Raw WLM metrics for a set of PCs.
 */
public class WLMPartialMetrics implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private final List<PCMetrics> m_PCMetricsList = new ArrayList<PCMetrics>();

	/**
	 * Default constuctor.
	 * Creates an empty (but valid) object.
	 */
	public WLMPartialMetrics() { super(); }
	
	public WLMPartialMetrics(List<PCMetrics> pcMetricsList) {
		this();
		for (PCMetrics pc: pcMetricsList) {
			// Each element is rebuilt through the PCMetrics copy constructor, so this list holds
			// new PCMetrics objects rather than the caller's ones.
			this.m_PCMetricsList.add(new PCMetrics(pc));
		}
	}

	/**
	 * Creates an empty metrics structure
	 * @param pcNames the PCs that will exist
	 */
	WLMPartialMetrics(Set<String> pcNames) {
		this();
		for (String name: pcNames) {
			PCMetrics pcMetrics = new PCMetrics(name);
			this.m_PCMetricsList.add(pcMetrics);
		}		
	}

	/**
	 * Copy Constructor
	 */
	protected WLMPartialMetrics(WLMPartialMetrics metrics) {
		this(metrics.m_PCMetricsList);
	}

	public List<PCMetrics> getPCMetrics() {
		// The live list is returned, not a copy; WLMInternalMetrics.compress relies on this to
		// change the entries in place.
		return m_PCMetricsList;
	}
	
	public Set<String> getPCNames() {
		Set<String> rv = new HashSet<String>();
		for (PCMetrics pc: m_PCMetricsList) {
			// Duplicate PC names collapse, so the set can be smaller than the list.
			rv.add(pc.getPCName());
		}
		return rv;
	}

	@Override
	public String toString() {
		StringBuilder metricsStr = new StringBuilder();
		for (PCMetrics pc: m_PCMetricsList) {
			metricsStr.append("\n" + pc);
		}
		return "WLMMetrics [ " + 
			metricsStr +	
			" ]"; 
	}

	/**
	 * For each PC, calculates and saves the PSM.
	 */
	void calculatePSMsForPCs(Map<String, PerfObj> perfObjs) {
		for (PCMetrics pc: m_PCMetricsList) {
			// A PC with no entry in perfObjs gets null passed to calculatePSM.
			PerfObj obj = perfObjs.get(pc.getPCName());
			pc.calculatePSM(obj);
		}
	}
	
	/**
	 * For each of the named PCs, genMissingMetrics
	 * @return the new metrics
	 */
	static WLMPartialMetrics genMissingMetrics(String svrPoolName, String sliceName, Map<String, Boolean> pcZeroARMap) {
		List<PCMetrics> pcMetricsList = new ArrayList<PCMetrics>();
		for (String pcName : pcZeroARMap.keySet()) {
			// A null Boolean value for a PC name throws NullPointerException here.
			SPSliceMetrics sliceMetrics = SPSliceMetrics.genMissingMetrics(svrPoolName, sliceName, pcZeroARMap.get(pcName).booleanValue()); 
			PCMetrics pcMetrics = new PCMetrics(pcName, sliceMetrics);
			pcMetricsList.add(pcMetrics);
		}

		return new WLMPartialMetrics(pcMetricsList);
	}

}
