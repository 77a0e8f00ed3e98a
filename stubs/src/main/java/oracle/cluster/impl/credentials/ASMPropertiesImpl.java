/*
 * Stand-in for the cluster software's ASMProperties implementation
 * (oracle.cluster.impl.credentials): a map from property name to value.
 */
package oracle.cluster.impl.credentials;

import java.util.HashMap;
import java.util.Map;

import oracle.cluster.credentials.ASMProperties;
import oracle.cluster.credentials.CredentialsException;

/** ASMProperties over a map. */
public class ASMPropertiesImpl implements ASMProperties
{
    private final Map<String, String> m_props;

    /** Properties keyed by the property names' text. */
    public ASMPropertiesImpl(Map<String, String> props) throws CredentialsException
    {
        m_props = new HashMap<>(props);
    }

    public String getProperty(ASMPropName name)
    {
        return m_props.get(name.toString());
    }
}
