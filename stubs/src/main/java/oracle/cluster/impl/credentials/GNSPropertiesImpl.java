/*
 * Stand-in for the cluster software's GNSProperties implementation
 * (oracle.cluster.impl.credentials): a map from property name to value.
 */
package oracle.cluster.impl.credentials;

import java.util.HashMap;
import java.util.Map;

import oracle.cluster.credentials.GNSProperties;
import oracle.cluster.credentials.CredentialsException;

/** GNSProperties over a map. */
public class GNSPropertiesImpl implements GNSProperties
{
    private final Map<String, String> m_props;

    /** Properties keyed by the property names' text. */
    public GNSPropertiesImpl(Map<String, String> props) throws CredentialsException
    {
        m_props = new HashMap<>(props);
    }

    public String getProperty(GNSPropName name)
    {
        return m_props.get(name.toString());
    }
}
