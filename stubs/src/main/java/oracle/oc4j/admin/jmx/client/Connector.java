/*
 * Stand-in for the application server's JMX client connection (oracle.oc4j.admin.jmx.client): an
 * MBean server connection that is released when done.
 */
package oracle.oc4j.admin.jmx.client;

import javax.management.MBeanServerConnection;

/** A remote MBean server connection. */
public interface Connector extends MBeanServerConnection
{
    /** Closes the connection. */
    void release();
}
