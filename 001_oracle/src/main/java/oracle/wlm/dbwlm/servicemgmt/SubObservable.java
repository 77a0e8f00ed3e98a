/*
 * SubObservable of package oracle.wlm.dbwlm.servicemgmt: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.dbwlm.servicemgmt;

/** SubObservable. */
public class SubObservable
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setChanged()
    {
        m_values.put("setChanged", Boolean.TRUE);
    }

    // generated-member
    public void addObserver(java.util.Observer a0)
    {
        m_values.put("addObserver", a0);
    }

    // generated-member
    public void notifyObservers(oracle.wlm.dbwlm.dbruntime.MetricsEventData a0)
    {
        m_values.put("notifyObservers", a0);
    }
}
