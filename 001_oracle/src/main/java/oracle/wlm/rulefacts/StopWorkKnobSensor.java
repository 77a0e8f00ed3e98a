/*
 * Stores a fixed per-service stop-work flag map, taken as a copy at construction.
 */
package oracle.wlm.rulefacts;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a per-service Map of its StopWork knob state.
 */
public class StopWorkKnobSensor extends JtsImpl {

	private final Map<String, Boolean> m_serviceSWS;
    
	/**
	 * Copying first means later changes to the caller's map do not show here. A null map throws
	 * NullPointerException.
	 */
	public StopWorkKnobSensor(final Map<String, Boolean> services) {
		// copy, wrapped as unmodifiable
		m_serviceSWS = Collections.<String, Boolean> unmodifiableMap(
				new HashMap<String, Boolean>(services));
	}

	public Map<String, Boolean> getStopWorkState() {
		return m_serviceSWS;
	}
}
