/*
 * Names of the grid-home MBeans: <domain>:type=<Server|Client|GHOperation>,version=<version>.
 */
package oracle.gridhome.impl.util;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/** Builds the object names of the grid-home MBeans. */
public class MBeanHelper
{
    /** Constants of the MBean names. */
    public enum MBeanConstants
    {
        GHDOMAIN("oracle.gridhome");

        private final String m_value;

        MBeanConstants(String value)
        {
            m_value = value;
        }

        public String value()
        {
            return m_value;
        }
    }

    /** The name of the server MBean (what clients call). */
    public static ObjectName createServerMBeanName(String version, String domain)
    {
        return name(domain, "Server", version);
    }

    /** The name of the client MBean (what the server calls). */
    public static ObjectName createClientMBeanName(String version, String domain)
    {
        return name(domain, "Client", version);
    }

    /** The name of the operation MBean (what the command line calls). */
    public static ObjectName createGHOperationMBeanName(String version, String domain)
    {
        return name(domain, "GHOperation", version);
    }

    private static ObjectName name(String domain, String type, String version)
    {
        try
        {
            return new ObjectName(domain + ":type=" + type + ",version=" + ObjectName.quote(version));
        }
        catch (MalformedObjectNameException e)
        {
            throw new IllegalArgumentException(e);
        }
    }
}
