/*
 * Records, for each service, which servers currently have new connections enabled, as a read-only
 * rule fact. The outer map is copied and wrapped at construction, and the time-taking constructor
 * makes a retimed copy that shares that map. Equality and hashing depend only on the map, never on
 * the time.
 */
package oracle.wlm.rulefacts;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Constructs a fact sensing current boolean new_connections knob states.
 */
public class NewConnectionsKnobSensor extends JtsImpl
{
    /**
     * The desired service_names along with subset server names with boolean values indicating that 
     * service is enabled on that server indexed using the server name.
     */
    private final Map<String, Map<String, Boolean>> m_serviceNCS; 
     
    /**
     * Construct the current state of new_connections for a desired list of services and servers.
     * @param serviceNCS A map from NCS services to on/off new_connections states for each instance, indexed by service and instance name.
     */
    public NewConnectionsKnobSensor(Map<String, Map<String, Boolean>> serviceNCS)
    {
        // Only the outer map is copied; the inner per-server maps are shared with the caller, so
        // changes to them still show here. A null argument throws from the HashMap constructor.
        m_serviceNCS = Collections.unmodifiableMap(new HashMap<String, Map<String, Boolean>>(serviceNCS));
    }

    /**
     * Proxy construction to enable morphing, with state from other copy.
     * @param time  Time of creation of this(another expiry).
     * @param other Sensor copied from.
     */
    public NewConnectionsKnobSensor(int time, NewConnectionsKnobSensor other)
    {
        super(time);
        // Shares other's already read-only map; a null other throws NullPointerException here.
        m_serviceNCS = other.m_serviceNCS;
    }

    public Map<String, Map<String, Boolean>> getSvcSvrMap()
    {
        return m_serviceNCS;
    }

    @Override
    public String toString()
    {
        return "NewConnectionsKnobSensor [m_serviceNCS=" + m_serviceNCS
                + "]";
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((m_serviceNCS == null) ? 0 : m_serviceNCS.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Because m_time is not compared, two sensors with equal maps but different times are
        // equal, which agrees with hashCode.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof NewConnectionsKnobSensor))
            return false;
        NewConnectionsKnobSensor other = (NewConnectionsKnobSensor) obj;
        if (m_serviceNCS == null) {
            if (other.m_serviceNCS != null)
                return false;
        } else if (!m_serviceNCS.equals(other.m_serviceNCS))
            return false;
        return true;
    }


}
