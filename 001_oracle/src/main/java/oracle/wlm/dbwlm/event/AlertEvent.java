/*
 * An alert event: an unmodifiable map of key texts (WLMEventManager.AlertEventKeys) to values.
 */
package oracle.wlm.dbwlm.event;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** Alert event data. */
public class AlertEvent extends AbstractMap<String, String>
{
    private final Map<String, String> m_data;

    /** An event over its data. */
    public AlertEvent(Map<String, String> data)
    {
        m_data = data;
    }

    @Override
    public Set<Map.Entry<String, String>> entrySet()
    {
        return m_data.entrySet();
    }

    @Override
    public String get(Object key)
    {
        return m_data.get(key);
    }
}
