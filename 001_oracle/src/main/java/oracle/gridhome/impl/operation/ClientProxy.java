/*
 * Wraps a JMX connection to an MBean on a client host and calls its operations by name.
 * newInstance opens the connection through GHSJMXConnector and resolves the MBean name.
 * invokeAction then calls operations on that MBean, adding the "GHC" suffix to each name. close
 * releases the connection, and the proxy cannot be used after that. Connection and remote failures
 * are turned into OperationException, some carrying a localized message.
 */
package oracle.gridhome.impl.operation;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;

import oracle.cluster.resources.PrCcMsgID;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class ClientProxy {
    private MBeanServerConnection m_mbsc;
    private ObjectName m_mbeanName;
    private static String METHOD_SUFFIX = "GHC";

    /**
     * Each constant's toString returns the operation stem, not the constant name. For example,
     * VALIDATE_ADDWCARGS gives "validateWCArgs", which invokeAction turns into
     * "validateWCArgsGHC".
     */
    public static enum ClientMethod {

        ADD_WORKINGCOPY("addWorkingCopy"),
        DELETE_WORKINGCOPY("deleteWorkingCopy"),
        VALIDATE_ADDWCARGS("validateWCArgs"),
        MOVEDB_SHAREDCHECK("moveDBSharedCheck"),
        MOVE_DATABASE("moveDatabase"),
        FETCH_DBINFO("fetchDBInfo"),
        FETCH_SRCHOMEINFO("fetchSRCHomeInfo"),
        ADD_DATABASE("addDatabase"),
        VALIDATE_GHC_NOT_RUNNING("validateGHCNotRunning"),;
        private String m_method;

        private ClientMethod(String method) {
            m_method = method;
        }
        public java.lang.String toString() {
            return m_method;
        }
    }
    private ClientProxy(MBeanServerConnection mbsc, ObjectName objName)
            throws OperationException {
        m_mbsc = mbsc;
        m_mbeanName = objName;
    }

    /**
    * newInstance - factory method for creating a ClientProxy object
    * @param dnsName  host name of the client
    * @param mbeanName - mbean name
    * @param locale the locale of calling client           
    * @throws OperationException
     * @return ClientProxy
    */
    public static ClientProxy newInstance(String dnsName, int port, String userID, String password, String mbeanName, Locale locale)
            throws OperationException {
        // A null host is rejected before any connection is attempted.
        if (dnsName == null) {
            throw new OperationException(PrCcMsgID.INVALID_PARAM_VALUE,"dnsName");
        }
        MBeanServerConnection mbsc = null;
        ObjectName on = null;
        QueryExp qe = null;
        try {
            // A GHException from the connector, or a malformed mbeanName from the ObjectName
            // constructor, lands in the catch block below.
            mbsc = GHSJMXConnector.getConnector(dnsName, port, userID, password, locale);
            on = new ObjectName(mbeanName);
            Trace.out("before query msbc");
            // A null QueryExp means no extra filter, so this returns every registered name that
            // matches on. If mbeanName is a pattern, that can be several names. Only the first
            // match from the iterator is used. If nothing matches, on keeps the name as given.
            Set onset = mbsc.queryNames(on, qe);
            Trace.out("after query msbc");
            Iterator iter = onset.iterator();
            if (iter.hasNext()) {
                on = (ObjectName) iter.next();
            }
        } catch (Exception e) {
            String errmsg = null;
            Trace.out("ClientProxy.newInstance(): " + e.getMessage());
            Throwable t = e.getCause();
            // Walks the whole cause chain, not just the top exception, because the connector wraps
            // the underlying failure. The first authentication or communication cause found picks
            // the message. If neither is present, errmsg stays null when the OperationException is
            // built.
            while (t != null) {
                    if (t instanceof AuthenticationException) {
                        Trace.out("Authentication failed while connecting to client: " +
                                dnsName + "with userID: " + userID + " and port: " + port);
                        errmsg =
                                MessageBundle.getMessageBundle("PrGo").getMessage("1283",
                                                                                  true);
                        break;   
                    } else if (t instanceof CommunicationException) {
                        Trace.out("Communication Exception while connecting to client: " +
                                dnsName + "with port: " + port);
                        errmsg = MessageBundle.getMessageBundle("PrGo").getMessage("1129", true);
                        break;
                    }
                t = t.getCause();
            }

            // The full stack trace goes only to the trace log. The caller receives only the
            // localized message.
            StringBuilder sb = new StringBuilder();
            sb.append(e.getMessage());
            StackTraceElement[] stElem = e.getStackTrace();
            for (StackTraceElement ste: stElem) {
                sb.append("\n" + ste.toString());
            }
            Trace.out("GHC not reachable: " + sb.toString());
            if (mbsc != null) {
                GHSJMXConnector.close(mbsc);
            }
            throw new OperationException(errmsg);
        }
        // This is reached only if the try block completed, so the proxy is built from the live
        // connection and the resolved name.
        if (mbsc != null && on != null)
            return new ClientProxy(mbsc, on);
        return null;
    }

    /**
     * newInstance - factory method for creating a ClientProxy object
     * @param dnsName  host name of the client
     * @param mbeanName - mbean name           
     * @throws OperationException
     * @return ClientProxy
     */

    public static ClientProxy newInstance(String dnsName, int port, String userID, String password, String mbeanName)
            throws OperationException {
        return newInstance(dnsName, port, userID, password, mbeanName, Locale.getDefault());
    }
    /**
     * m_mbsc is set to null after release, so a second close does nothing. invokeAction must not
     * be called after close.
     */
    void close() {
        if (m_mbsc != null) {
            Trace.out("Closing client JMX server connection");
            GHSJMXConnector.close(m_mbsc);
            m_mbsc = null;
        }
    }

    String invokeAction(String methodName, Object[] objs, String[] objTypes)
            throws OperationException {
        // The operation name is methodName plus "GHC". objs and objTypes must line up one-to-one
        // so the MBean server can find the matching signature. The result is cast to String, so
        // the remote operation must return a String or null.
        try {
            String retVal =
                (String) m_mbsc.invoke(m_mbeanName, methodName + METHOD_SUFFIX, objs,
                                                  objTypes);
            return retVal;
        } catch (MBeanException e) {
            Trace.out("MBeanException enountered: " + e.getMessage());
            throw new OperationException(e);
        } catch (IOException e) {
            Trace.out("IOException enountered: " + e.getMessage());
            String errmsg = MessageBundle.getMessageBundle("PrGo").getMessage("1129", true);
            StringBuilder sb = new StringBuilder();
            sb.append(e.getMessage());
            StackTraceElement[] stElem = e.getStackTrace();
            for (StackTraceElement ste: stElem) {
                sb.append("\n" + ste.toString());
            }
            Trace.out("INVOKE ACTION: GHC not reachable: " + sb.toString());
            throw new OperationException(errmsg);
        } catch (InstanceNotFoundException e) {
            Trace.out("InstanceNotFoundException enountered: " +
                e.getMessage());
            String errmsg = MessageBundle.getMessageBundle("PrGo").getMessage("1129", true);
            throw new OperationException(errmsg);
        } catch (ReflectionException e) {
            Trace.out("ReflectionException enountered: " + e.getMessage());
            throw new OperationException(e);
        }
    }

}
