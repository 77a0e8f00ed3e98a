/*
 * Stand-in for the application server's JMX client (oracle.oc4j.admin.jmx.client): connects with the
 * JDK's RMI connector (javax.management.remote) to the domain's address, passing the user and
 * password as JMX credentials.
 */
package oracle.oc4j.admin.jmx.client;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import oracle.oc4j.admin.jmx.shared.Domain;

/** Opens connections to remote MBean servers. */
public class ClientMBeanServerProxyFactory
{
    /** A connection to the domain's MBean server; a failure is an IllegalStateException. */
    public static Connector getMBeanServer(Domain domain)
    {
        try
        {
            Map<String, Object> env = new HashMap<>();
            if (domain.getUser() != null)
                env.put(JMXConnector.CREDENTIALS, new String[] {domain.getUser(), domain.getPassword()});
            JMXConnector c = JMXConnectorFactory.connect(new JMXServiceURL(domain.toString()), env);
            MBeanServerConnection mbsc = c.getMBeanServerConnection();
            return (Connector) Proxy.newProxyInstance(Connector.class.getClassLoader(), new Class<?>[] {Connector.class},
                (p, m, a) -> {
                    if (m.getName().equals("release") && m.getParameterCount() == 0)
                    {
                        c.close();
                        return null;
                    }
                    try
                    {
                        return m.invoke(mbsc, a);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getCause();
                    }
                });
        }
        catch (java.io.IOException e)
        {
            throw new IllegalStateException("cannot connect to " + domain + ": " + e.getMessage(), e);
        }
    }
}
