/*
 * Stand-in for a row of a node-monitor table (oracle.evc.client): column name to value.
 */
package oracle.evc.client;

import java.util.Map;

/** A row of a table. */
public class IPDOSRow
{
    private final Map<String, Object> m_values;

    public IPDOSRow(Map<String, Object> values)
    {
        m_values = values;
    }

    /** @return the column's value, or null */
    public Object getValue(String column)
    {
        return m_values.get(column);
    }

    @Override
    public String toString()
    {
        return m_values.toString();
    }
}
