/*
 * Stand-in for the cluster event API (oracle.clsce): an event of a type with named properties
 * and data items.
 */
package oracle.clsce;

import java.util.LinkedHashMap;
import java.util.Map;

/** A cluster event. */
public class Event
{
    private final String m_type;
    private final Map<String, String> m_props = new LinkedHashMap<>();
    private final Map<String, Object> m_data = new LinkedHashMap<>();

    /** An event of a type. */
    public Event(String type) throws ClusterEventsException
    {
        if (type == null || type.isEmpty()) throw new ClusterEventsException("event type missing");
        m_type = type;
    }

    public String getType() { return m_type; }

    public void setProperty(String name, String value) { m_props.put(name, value); }

    public void setData(String name, Object value) { m_data.put(name, value); }

    public Map<String, String> getProperties() { return m_props; }

    public Map<String, Object> getData() { return m_data; }

    /** One line: type, properties and data as name='value' pairs. */
    public String toString()
    {
        StringBuilder sb = new StringBuilder(m_type);
        for (Map.Entry<String, String> e : m_props.entrySet()) sb.append(' ').append(e.getKey()).append("='").append(e.getValue()).append('\'');
        for (Map.Entry<String, Object> e : m_data.entrySet()) sb.append(' ').append(e.getKey()).append("='").append(e.getValue()).append('\'');
        return sb.toString();
    }
}
