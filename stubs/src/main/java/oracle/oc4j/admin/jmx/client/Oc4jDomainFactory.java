/*
 * Stand-in for the application server's JMX domain factory (oracle.oc4j.admin.jmx.client).
 */
package oracle.oc4j.admin.jmx.client;

import oracle.oc4j.admin.jmx.shared.Domain;

/** Makes domain descriptors. */
public class Oc4jDomainFactory
{
    public static Domain getDomain(String host, int port, String user, String password)
    {
        return new Domain(host, port, user, password);
    }
}
