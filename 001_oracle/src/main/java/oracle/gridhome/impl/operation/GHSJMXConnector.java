package oracle.gridhome.impl.operation;

import java.util.Locale;

import javax.management.MBeanServerConnection;

import oracle.gridhome.container.GHException;
import oracle.oc4j.admin.jmx.client.ClientMBeanServerProxyFactory;
import oracle.oc4j.admin.jmx.client.Connector;
import oracle.oc4j.admin.jmx.client.Oc4jDomainFactory;
import oracle.oc4j.admin.jmx.shared.Domain;
import oracle.ops.mgmt.trace.Trace;

/**
 * Opens and releases MBean server connections through the OC4J JMX client. getConnector builds a
 * Domain from the host, port and credentials, applies the caller's locale, turns off connection
 * caching, and returns the MBean server proxy for that domain. close releases what getConnector
 * returned.
 */
public class GHSJMXConnector {

    public static MBeanServerConnection getConnector(String dnsName,
                                          int port,
                                          String userID,
                                          String password, 
                                          Locale locale) throws GHException {
        try {
            Connector serv = null;
            Domain domain = null;
            Trace.out("Getting oc4j domain");
            // Only RuntimeException is caught and wrapped as GHException. A checked exception
            // cannot arise here, because the method declares only GHException.
            domain = Oc4jDomainFactory.getDomain(dnsName, port, userID, password);
            Trace.out("domain info = " + domain.toString());
            // Override the client (CallerPrincpal)'s locale to the specified locale
            domain.setLocale(locale);
            // Both settings are applied to the domain before the MBean server proxy is created
            // from it.
            domain.setConnectionCaching(false);
            Trace.out("Getting Mbean server");
            serv = ClientMBeanServerProxyFactory.getMBeanServer(domain);
            Trace.out("Got Mbean server and returning it");
            return serv;
        } catch (RuntimeException e) {
            Trace.out("Exception encountered: "+ e.getMessage());
            throw new GHException(e);
        }
    }
    
    static void close(MBeanServerConnection mbsc) {
        if (mbsc != null) {
            // The cast assumes the connection came from getConnector, where the proxy is held as a
            // Connector. A null connection is ignored.
            Connector conn = (Connector)mbsc;
            conn.release();
        }
    }

}
