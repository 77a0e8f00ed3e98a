/*
 * Wraps a JMX connection to an MBean on the server and calls its operations by name. It mirrors
 * ClientProxy but uses the "GHS" suffix. It also reports every connection or lookup failure with
 * the single "1068" message, without inspecting the cause chain. newInstance must succeed before
 * invokeAction can be called. The class has no close method, so the connection stays open for the
 * life of the proxy.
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

import oracle.cluster.resources.PrCcMsgID;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class ServerProxy
{
    private MBeanServerConnection m_mbsc;
    private ObjectName m_mbeanName;
    /**
     * Appended to every operation name in invokeAction. This is how server operations are kept
     * apart from the "GHC" operations that ClientProxy calls.
     */
    private static String METHOD_SUFFIX = "GHS";

    /**
     * toString returns the operation stem, not the constant name. For example,
     * CANCEL_OPERATION.toString() is "cancelOperation", which invokeAction sends as
     * "cancelOperationGHS". The comments only group the constants. The order of the constants does
     * not affect which operation is called.
     */
    public static enum ServerMethod {
        //Role Operations
        ADD_ROLE ("addRole"),
        CONFIG_ROLE ("configRole"),
        DELETE_ROLE ("deleteRole"),
        GRANT_ROLE ("grantRole"),
        REVOKE_ROLE ("revokeRole"),
        //Image Operations
        ADD_IMAGE("addImage"),
        IMPORT_IMAGE ("importIntoImage"),
        DELETE_IMAGE ("deleteImage"),
        CONFIG_IMAGE ("configImage"),
        EXPORT_IMAGE ("exportFromImage"),
        PROMOTE_IMAGE("promoteImage"),
        ALLOW_IMAGE("addImageVisibility"),
        DISALLOW_IMAGE("delImageVisibility"),
        //Series Operations
        ADD_SERIES("addSeries"),
        INSERTIMAGE_SERIES("insertImageIntoSeries"),
        DELETE_SERIES("deleteSeries"),
        DELETEIMAGE_SERIES("deleteImageFromSeries"),
        CONFIG_SERIES("configSeries"),
        //Fleet Operations
        ADD_WORKINGCOPY ("addWorkingCopy"),
        DELETE_WORKINGCOPY ("deleteWorkingCopy"),
        CONFIG_WORKINGCOPY("configWorkingCopy"),
        EXPORT_WORKINGCOPY("exportWorkingCopy"),
        //Config Operations
        CONFIG_SERVER ("configServer"),
        CONFIG_CLIENT ("configClient"),
        //Fetch Operations
        FETCH_WC_INFO("fetchWCInfo"),
        //Cleanup and Set operation
        CLEANUP_IMG_EXPORTFS("cleanupImgExportFS"),
        CLEANUP_WC_EXPORTFS("cleanupWCExportFS"),
        SET_WC_COMPLETE("setWcComplete"),
        //Gate Operation
        GATE_OPERATION ("gateOperation"),
        //Update operations
        UPDATE_GHC_INFO ("updateGHCinfo"),
        UPDATE_WC_INFO ("updateWCInfo"),
        //Chkpt Operations
        IS_CKPT_EXISTS ("isGHCheckpointExists"),
        WRITE_CKPT ("writeGHCheckpoint"),
        WRITE_CKPT_PROP_DATA ("writeGHCheckpointPropertyData"),
        WRITE_CKPT_PROP ("writeGHCheckpointProperty"),
        READ_CKPT ("readGHCheckpoint"),
        READ_CKPT_PROP ("readGHCheckpointProperty"),
        READ_CKPT_PROP_DATA ("readGHCheckpointPropertyData"),
        DELETE_CKPT_FILE ("deleteGHCkptFile"),
        //User Operations
        CONFIG_USER ("configUser"),
        VALIDATE_USER_PRIVS ("validateUserPrivs"),
        DELETE_USER ("deleteUser"),
        AUTH_START ("authStart"),
        //ImageInfo action
        FETCH_IMG_INFO ("fetchImgInfo"),
        //Cancel Action
        CANCEL_OPERATION("cancelOperation"),
        READ_UID("isUIDSet"),
        EXPORT_TMPL_PATH ("exporttmplPath");
        
        private String m_method;

        private ServerMethod(String method) {
            m_method = method;
        }    

        public java.lang.String toString()
        {
          return m_method;
        }          
    }

  private ServerProxy (MBeanServerConnection mbsc,
                       ObjectName objName) throws OperationException
  {
    m_mbsc = mbsc;
    m_mbeanName = objName;
  }

  /**
        * newInstance - factory method for creating a ServerProxy object
        * @param dnsName  host name of the server
        * @param mbeanName - mbean name
        * @param locale the locale of calling client
        * @return ServerProxy          
        * @throws OperationException
  */
  
  public static ServerProxy newInstance (String dnsName, int port,
                                         String userID, String password,
                                         String mbeanName, Locale locale) throws OperationException
  {
    if (dnsName == null)
    {
      throw new OperationException(PrCcMsgID.INVALID_PARAM_VALUE,"dnsName");
    }
    // The connection parameters are traced, but the password is left out.
    Trace.out("dnsName = " + dnsName);
    Trace.out("port = " + port);
    Trace.out("userId = " + userID);
    Trace.out("mbeanName = " + mbeanName);

    MBeanServerConnection mbsc = null;
    ObjectName on = null;
    QueryExp qe = null;
    try
    {
      // A GHException from the connector, or a malformed mbeanName from the ObjectName
      // constructor, is handled by the catch block below.
      mbsc = GHSJMXConnector.getConnector (dnsName,
                                           port, userID,
                                           password,
                                           locale);
      on = new ObjectName(mbeanName);
      Trace.out("before query msbc");
      // A null QueryExp adds no filter. If mbeanName is a pattern, the first name the iterator
      // returns is used. If there is no match, on stays as constructed.
      Set onset = mbsc.queryNames(on, qe);
      Trace.out("after query msbc");
      Iterator iter = onset.iterator();
      if (iter.hasNext())
      {
        on = (ObjectName) iter.next();
      }
    }
    catch (Exception e)
    {
      Trace.out("ServerProxy.newInstance(): " + e.getMessage());
    Trace.out("ClientProxy.newInstance(): " + e.getMessage());
        // The same message is used for any failure, whether authentication, network, or a bad
        // name. The underlying exception is not attached, so the stack trace logged below is the
        // only record of the cause.
        String errmsg = MessageBundle.getMessageBundle("PrGo").getMessage("1068",true);
        
        StringBuilder sb = new StringBuilder();
        sb.append(e.getMessage());
        StackTraceElement[] stElem = e.getStackTrace();
        for (StackTraceElement ste : stElem)
        {
          sb.append("\n" + ste.toString());
        }
        Trace.out("GHS not reachable:" + sb.toString());
        throw new OperationException(errmsg);

    }

    // This is reached only after the try block completed, so both values come from a successful
    // connection and name lookup.
    if (mbsc != null && on != null)
      return new ServerProxy (mbsc, on);
    
    Trace.out("Not able to return a proxy");
    return null;
  }

  /**
        * newInstance - factory method for creating a ServerProxy object
        * @param dnsName  host name of the server
        * @param mbeanName - mbean name                   
        * @throws OperationException
    * @return ServerProxy
  */
  public static ServerProxy newInstance (String dnsName, int port,
                                         String userID, String password,
                                         String mbeanName) throws OperationException
  {
    return newInstance(dnsName, port, userID, password, mbeanName, Locale.getDefault());
  }
          
  /**
   * Public here, unlike the package-private counterpart in ClientProxy. objTypes must give the
   * fully qualified type of each element of objs, in the same order, so the MBean server can find
   * the signature.
   */
  public String invokeAction (String methodName, Object [] objs, String [] objTypes)
    throws OperationException
  {
    try
    {
      // The result is cast to String. A remote operation that returns any other type raises
      // ClassCastException, which is not caught here.
      String retVal = (String)
          m_mbsc.invoke(m_mbeanName,
                        methodName + METHOD_SUFFIX,
                        objs,
                        objTypes);
      return retVal;
    }
    catch (MBeanException e)
    {
      Trace.out("MBeanException enountered: " + e.getMessage());
      throw new OperationException (e);
    } catch (IOException e)
    {
      Trace.out("IOException enountered: " + e.getMessage());
        String errmsg = MessageBundle.getMessageBundle("PrGo").getMessage("1068",true);
        StringBuilder sb = new StringBuilder();
        sb.append(e.getMessage());
        StackTraceElement[] stElem = e.getStackTrace();
        for (StackTraceElement ste : stElem)
        {
          sb.append("\n" + ste.toString());
        }
        Trace.out("INVOKE ACTION: GHS not reachable:" + sb.toString());
        throw new OperationException(errmsg);
    } catch (InstanceNotFoundException e)
    {
      Trace.out("InstanceNotFoundException enountered: " + e.getMessage());
        String errmsg = MessageBundle.getMessageBundle("PrGo").getMessage("1068",true);
        throw new OperationException(errmsg);
    }catch (ReflectionException e)
    {
      Trace.out("ReflectionException enountered: " + e.getMessage());
      throw new OperationException (e);
    }
    
  }
}
