/*
 * Holds one snapshot of WLM metrics for a named system over a start and end time, adding those
 * fields and a map of server-pool display IDs to the per-PC metric list inherited from
 * WLMPartialMetrics. The copy constructor copies the PC list through the parent and makes fresh
 * Date objects. compress walks the inherited live list so each PCMetrics compresses itself in
 * place.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class WLMInternalMetrics extends WLMPartialMetrics {

	private static final long serialVersionUID = -7746692077025254218L;
	
	private final String m_SystemName;
	private final Date   m_StartTimestamp;
	private final Date   m_EndTimestamp;
	private final Map<String, String> m_spDisplayIdMap;

	public WLMInternalMetrics(String systemName, Date st, Date et, 
			WLMPartialMetrics metrics, Map<String, String> displayMap) {
		super(metrics);
		this.m_SystemName = systemName;
		this.m_StartTimestamp = st;
		this.m_EndTimestamp = et;
		// Collections.unmodifiableMap wraps rather than copies, so later changes to displayMap
		// still show through here; a null displayMap throws NullPointerException.
		this.m_spDisplayIdMap = Collections.unmodifiableMap(displayMap);
	}

	public WLMInternalMetrics(WLMInternalMetrics metrics) {
		super(metrics);
		this.m_SystemName = metrics.getSystemName();
		// reassign the mutable objects:
		this.m_StartTimestamp = new Date(metrics.getStartTimestamp().getTime());
		this.m_EndTimestamp = new Date(metrics.getEndTimestamp().getTime());
		this.m_spDisplayIdMap = Collections.unmodifiableMap(metrics.getSpDisplayIdMap());
	}

	public String getSystemName() {
		return m_SystemName;
	}

	public Date getStartTimestamp() {
		return m_StartTimestamp;
	}

	public Date getEndTimestamp() {
		return m_EndTimestamp;
	}

	public Map<String, String> getSpDisplayIdMap() {
		return m_spDisplayIdMap;
	}

	void compress() {
		for (PCMetrics pcMetrics: getPCMetrics()) {
			pcMetrics.compress();
		}
	}

	@Override
	public String toString() {
		return 
			"System: " + m_SystemName  + ", " +
			" StartTimestamp: " + m_StartTimestamp  + ", " +
			" EndTimestamp: " + m_EndTimestamp +
			" SpDisplayID: " + m_spDisplayIdMap + 
			"\n " + super.toString();
	}

}
