/*
 * Stand-in for the cluster software's DBWLMPersistenceMgr (oracle.wlm.dbwlm.persistence): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.dbwlm.persistence;

/** DBWLMPersistenceMgr. */
public class DBWLMPersistenceMgr
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public DBWLMPersistenceMgr()
    {
    }

    public DBWLMPersistenceMgr(oracle.cluster.wlm.container.framework.WLMBaseContext a0)
    {
        m_values.put("arg0", a0);
    }

}
