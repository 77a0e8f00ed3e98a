/*
 * Stand-in for the cluster software's IPDOSFactoryImpl (oracle.evc.client): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.evc.client;

/** IPDOSFactoryImpl. */
public class IPDOSFactoryImpl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public IPDOSFactoryImpl()
    {
    }

    public IPDOSFactoryImpl(java.util.logging.Logger a0)
    {
        m_values.put("arg0", a0);
    }

}
