/*
 * Collects results delivered through private callback methods into several maps: raw command
 * output lines, attributes per resource instance, a per-component status or exception, per-node
 * success output, and per-node action results held in a CompositeActionResultImpl. Admin action
 * messages can also be forwarded to an ActionListener. The constructors capture the request inputs
 * (entity name, attribute names and values, the filter reference) and optional listeners. Progress
 * messages are passed on to a ProgressListener. The accessors hand out the live maps, and
 * createException folds the collected component errors into one summary exception.
 */
package oracle.cluster.impl.crs.cops;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.ProgressListener;
import oracle.cluster.crs.ActionListener;
import oracle.cluster.crs.ActionMessage;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.crs.Filter;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

public class CRSNativeResult extends NativeResult {
	
	  //************* for parameters to constructor**************
	  private String in_entName = null;
	  private String[] in_attName = null;
	  private String[] in_attrValue = null;
	  /**
	   * The filter's native reference from getRef(), or 0 when no filter was given.
	   */
	  private long in_filter;
	  private boolean m_getServerByCategory = false;
	  //********************************************************

	  //************* for output information********************
	  private boolean isPartial = false;
	  /**
	   * The first "::" field a message must carry for writeMsg to forward it.
	   */
	  private static String   infostr   		= "INFO";
	  private ProgressListener		m_plsnr		= null;
	  private boolean				m_singleNode = false;
	  /**
	   * Ensures the separator and host name are written at most once per instance, and only in
	   * single-node mode.
	   */
	  private boolean				m_firstmsg = true;
      private List<String> out_cmdOutput  		= new LinkedList<String>();  
	  private Map<String,Map<String,String>> out_EntDescr  	= 
		  new LinkedHashMap<String,Map<String,String>>();
	  /**
	   * A null value records a component that succeeded (see addComp with rc 0), so callers must
	   * tell a null value apart from an absent key.
	   */
	  private Map<Object,CRSNativeException> out_CompDescr = new LinkedHashMap<Object,CRSNativeException>();
	  // Map node name -> component output strings
	  private Map<String,List<String>> out_CompOutput = new LinkedHashMap<String,List<String>>();
	  // for admin actions
	  private ActionListener 			m_alsnr = null;
	  private CompositeActionResultImpl m_compActnRslt = null;
	  /**
	   * Set only by the seven-argument constructor; addActionMsg and createActionResult read it
	   * whenever the node argument parses as an integer.
	   */
	  private Map<String,String>		m_crdID2NodeName = null;
	  //********************************************************
	  
	  private static final String SUCCESS_SIGNATURE   = "SUCCESS";

	  CRSNativeResult(
			String ent_name, String[] attrName, String[] attrValue, Filter filter,
			ActionListener alsnr, CompositeActionResultImpl car,
      		Map<String,String> c2n)
	  {
		  this(ent_name, attrName, attrValue, filter);
		  m_alsnr = alsnr;
		  m_compActnRslt = car;
		  m_crdID2NodeName = c2n;
	  }

	  CRSNativeResult(String entName, String[] attrName,
	                               String[] attrValue, Filter filter)
	  {
	    in_entName = entName;
	    in_attName = attrName;
	    in_attrValue = attrValue;

	    // A null filter is passed on as reference 0.
	    in_filter = (filter != null) ? filter.getRef() : 0;
	  }
	  
	  CRSNativeResult(String entName, String[] attrName, String[] attrValue)
	  {
		  this(entName, attrName, attrValue, null);
	  }

	  CRSNativeResult(String[] attrName, Filter filter, boolean getServerByCategory)
	  {
	    this(null, attrName, null, filter);
	    m_getServerByCategory = getServerByCategory;
	  }
	  
	  public CRSNativeResult()
	  {
		  
	  }
	  
	  public CRSNativeResult(ProgressListener plsnr)
	  {
		  m_plsnr = plsnr;
	  }
	  
	  public CRSNativeResult(ProgressListener plsnr, boolean singleNode)
	  {
		  m_plsnr = plsnr;
		  m_singleNode = singleNode;
	  }

	  // Accessor functions to output information
	  String[] getCmdOutput()
	  {
	    // Passing a zero-length array lets toArray allocate a String[] of the right size; an empty
	    // list yields an empty array.
	    String[] out = new String[0];
	    out = out_cmdOutput.toArray(out);
	    return out;
	  }

	  public Map<Object,CRSNativeException> getCompDescr(){
	    return out_CompDescr;
	  }

	  public Map<String,List<String>> getCompOutput() {
	    return out_CompOutput;
	  }

      // This is called by CRS to notify admin action messages
      private void addAdminActionMsg(String msg){
	      if (debugEnabled) {
	        Trace.out("callback: %s", msg);
	      }
	      // Blank messages and messages without "::" are dropped silently.
	      if (msg.trim().length() > 0) {
		      String[] msgArray = msg.split("::");
		      if (msgArray.length > 1) {
			       // currently the format is :
			       // 0: SUCCESS::<nodename>::<output>
			       // 1: <error code>::<nodename>::<error message>
			       String nodeName = msgArray[1];
			       // Example: "SUCCESS::node1::started" appends "started" to node1's output list.
			       // "SUCCESS::node1" appends "". Any other first field counts as an error:
			       // "CRS-1::node1::failed" stores "CRS-1::failed" as node1's exception, and later
			       // errors for node1 are added as detail lines.
			       if ((msgArray[0]).equals(SUCCESS_SIGNATURE)) {
			    	   String line = (msgArray.length > 2 ? msgArray[2] : "");
			    	   List<String> output = out_CompOutput.get(nodeName);
			    	   if (output == null) {
			    		   List<String> outlist = new ArrayList<String>();
			    		   outlist.add(line);
				           out_CompOutput.put(nodeName, outlist);
			    	   } else {
				    	   output.add(line);
			    	   }
			       } else {
			    	   String line = msgArray[0] + "::" +
			    	   (msgArray.length > 2 ? msgArray[2] : "");
			    	   CRSNativeException exc = out_CompDescr.get(nodeName);
			    	   if (exc == null) {
			    		   out_CompDescr.put(nodeName, new CRSNativeException(line));
			    	   } else {
			    		   exc.addDetailedMessage(line);
			    	   }
			       }
		      }
	      }
	  }
      
      // This is called by CRS to notify when no managed resources match
      // the given filters
      private void noResourceInstanceAvailable() throws CRSException {
    	  Trace.out("noResourceInstanceAvailable");
    	  // Always throws, so the caller receives an exception instead of an empty result.
    	  throw new CRSException(PrCrMsgID.CRS_JNI_RESOURCE_REQUEST_ACTION_NO_RES_AVAIL);
      }
      
      // This is called by CRS to notify when the action result of each
      // instance of managed resources is initialized per degree of parallelism
      private void createActionResult(String id, String nodeName, String degree, int status) 
      	throws CRSException {
        Trace.out("createActionResult: %s %s %s %d", id, nodeName, degree, status);    
        // A null node is logged and skipped without creating any result.
        if (null == nodeName) {
        	Trace.out("nodeName is null");    
        	return; 
        }
        String crdID = nodeName;
        boolean isNodeName = false;
        // A value that parses as an integer is treated as a cardinality ID and looked up in
        // m_crdID2NodeName; anything else is taken as a node name. Example: "2" becomes
        // m_crdID2NodeName.get("2"), while "node1" is used as is.
        try { new Integer(nodeName); } catch (NumberFormatException e) { isNodeName = true; }
        if (!isNodeName)
        	nodeName = m_crdID2NodeName.get(nodeName);
        // An ID missing from the map is logged and ignored rather than failing the action.
        if (null == nodeName) {
        	Trace.out("Cannot find cardinality ID %s from the map", crdID);    
        	return; 
        }
        ServerFactory sf;
        Node node;
    	try {
    		sf = ServerFactory.getInstance();
			node = sf.getNode(nodeName, false);
        	// Server and node lookup failures are rethrown wrapped in CRSException.
        	m_compActnRslt.createActionResultImpl(node);
		} catch (ServerException e) {
			throw new CRSException(e);
		} catch (NodeException e) {
			throw new CRSException(e);
		}
      }
      
      // This is called by CRS to notify when an action message is processed.
      // An action message is added to ActionResult of the specified node.
      private void addActionMsg(int type, String id, String msg, String nodeName) 
      	throws CRSException {
	      Trace.out("callback: %s %d %s %s", id, type, msg, nodeName);
	      // A null message is discarded quietly, but a blank one throws.
	      if (msg == null) {
	    	  Trace.out("Discard null msg");
	    	  return;     	  
	      } else if (msg.trim().length() <= 0) {
	    	  Trace.out("Throw CRSException since msg length is %d", msg.trim().length());    	  
              throw new CRSException(PrCrMsgID.CRS_JNI_RESOURCE_REQUEST_ACTION_CALLBACK_ERROR);
	      }
	      String crdID = nodeName;
	      boolean isNodeName = false;
	      // Resolves the node exactly as createActionResult does.
	      try { new Integer(nodeName); } catch (NumberFormatException e) { isNodeName = true; }
	      if (!isNodeName)
	    	  nodeName = m_crdID2NodeName.get(nodeName);
          if (null == nodeName) {
          	Trace.out("Cannot find cardinality ID %s from the map", crdID);    
        	return; 
          }
	      // Strips a leading "node:" prefix. With a split limit of 2, later colons survive.
	      // Example: for node1, "node1:Res a:b up" becomes "Res a:b up".
	      if (msg.startsWith(nodeName + ':')) {
	    	  String[] msgArray = msg.split(String.valueOf(':'),2);
	    	  if (msgArray.length < 2) {
	              Trace.out("Throw CRSException since msgArray length is %d", msgArray.length);
	              throw new CRSException(PrCrMsgID.CRS_JNI_RESOURCE_REQUEST_ACTION_CALLBACK_ERROR);	    		  
	    	  }
	    	  msg = msgArray[1];
	      }
	      ActionMessage.Type msgType;
	      // Only codes 1 to 3 are accepted; any other code throws.
	      switch (type) {
	      case 1 : msgType = ActionMessage.Type.ACTION_MESSAGE_ERROR;   break;
	      case 2 : msgType = ActionMessage.Type.ACTION_MESSAGE_WARNING; break;	      
	      case 3 : msgType = ActionMessage.Type.ACTION_MESSAGE_INFO;    break;
	      default:
	              Trace.out("WARNING: Unknown msg type: %d", type);
	              throw new CRSException(PrCrMsgID.CRS_JNI_RESOURCE_REQUEST_ACTION_CALLBACK_ERROR);
	      }
	      try {
	    	    ServerFactory sf = ServerFactory.getInstance();
	    	    Node node = sf.getNode(nodeName, false);
	    		ActionMessage amsg = new ActionMessageImpl(msgType, msg);
	    		// The message is recorded before the listener is told, so the result the listener
	    		// reads already includes it.
	    		m_compActnRslt.addMessage(node, amsg);
	    		if (m_alsnr != null) {
	    			Trace.out("notifying action message of %s", nodeName);
	    			m_alsnr.notifyActionMessage(node, amsg);
	    			// Only error messages trigger notifyActionResult, and they pass the node's
	    			// current accumulated result.
	    			if (msgType == ActionMessage.Type.ACTION_MESSAGE_ERROR) {
	        			Trace.out("notifying action result of %s", nodeName);
	    				m_alsnr.notifyActionResult(m_compActnRslt.getActionResult(node));
	    			}
	    		}
	      }
		  catch (ServerException e)
		  {
			  throw new CRSException(e);
		  }
		  catch (NodeException e)
		  {
			  throw new CRSException(e);
		  }
      }

	  // Called to set the status i.e. if the status
	  //   of the command output is partial
	  private void setPartialResult(boolean isPartial) {
		  this.isPartial = isPartial;
	  }
	  
	  private void writeMsg(String msg) {
		  Trace.out("Info msg: %s", msg);
	      if (msg.trim().length() > 0) {
		      // Expects "INFO::<field>::<text>". The middle field is ignored and the trimmed text
		      // is written. Example: "INFO::n1::Starting" writes "Starting". A blank text writes
		      // nothing, and other shapes are only traced.
		      String[] msgArray = msg.split("::");
		      if ( (msgArray.length >= 3) && (msgArray[0].equals(infostr))) {	  
		    	  if (m_plsnr != null) {
		    		  if (msgArray[2].trim().length() > 0) {
		  		    	  // In single-node mode a separator line and the host name come before the
		  		    	  // first non-blank message.
		  		    	  if (m_firstmsg && m_singleNode) {
		  			    	  m_plsnr.write("========================================", false);
		  			    	  m_plsnr.writeHostName();
		  			    	  m_firstmsg = false;
		  		    	  } 	
		    	  	    	  // The flag passed is false in single-node mode and true otherwise.
		    	  	    	  m_plsnr.write(msgArray[2].trim(), !m_singleNode);
		    	  	  }
		    	  } else {
		    		  Trace.out("Progress listener not initialized: Following progress message not written:\n "
		    				  + msgArray[2]); 
		    	  }
		      } else {
		    	  Trace.out("Incorrect msg format" + msg);
		      }
	      }
	  }

	  public boolean isPartialStatus() {
		  return isPartial;
	  }

	  private void addLine(boolean isError, String id, String line)
	  {
	    if (debugEnabled)
	      Trace.out("callback: %s %b %s", id, isError, line);
	    // Every line goes to out_cmdOutput. Non-blank error lines are also stored under id in
	    // out_CompDescr: the first creates the exception, and later ones are appended as detail.
	    out_cmdOutput.add(line);
	    if (isError) {
	    	if (line.trim().length() > 0) {
		    	CRSNativeException exc = out_CompDescr.get(id);
		    	if (exc == null) {
		    		out_CompDescr.put(id, new CRSNativeException(line));
		    	} else {
		    		exc.addDetailedMessage(line);
		    	}
	    	}
	    }
	  }

	  Map<String,Map<String,String>> getRIs()
	  {
	    return out_EntDescr;
	  }

	  private void addRIAttr(String riName, String attrName, String attrValue)
	  {
	    // Attributes are grouped per instance name in insertion order; a repeated attribute name
	    // overwrites the earlier value.
	    Map<String,String> ri = out_EntDescr.get(riName);
	    if (ri == null)
	    {
	      ri = new LinkedHashMap<String,String>();
	      out_EntDescr.put(riName, ri);
	    }
	    ri.put(attrName, attrValue);
	    if (debugEnabled)
	      Trace.out("<'%s', '%s':'%s'>", riName, attrName, attrValue);
	  }

	  /**
	   * Static and only traces the message when debugging is enabled.
	   */
	  private static void clscrsCB(String msg)
	  {
	    if (debugEnabled)
	    {
	      Trace.out(16, "clscrs message: '%s'", msg);
	    }
	  }

	  private void addComp(String comp, int rc, String message){
	    // Do not overwrite any exception info
		if (debugEnabled) {
	        Trace.out("add comp: name %s, rc %d, msg %s", comp, rc, message);
	    }
		// rc 0 records success only when no exception is already stored, so a known failure is
		// never masked.
		if (rc == 0) {
			if (out_CompDescr.get(comp) != null) {
				return;
			}
			out_CompDescr.put(comp, null);
		} else {
			// A non-zero rc either creates the component's exception or updates one built earlier,
			// for example from addLine error lines.
			CRSNativeException exc = out_CompDescr.get(comp);
			if (exc == null) {
		        out_CompDescr.put(comp, new CRSNativeException(comp, rc, message));
			} else {
				exc.setStatusAndMessage(rc, message);
			}
		}
	  }

	  /*
	    this will create a specific subclass Exception depending on the rc value.
	   */
	  private CRSNativeException createException(int rc, String genericMessage)
	  {
	    // Two specific rc values select dedicated subclasses; the not-registered case drops
	    // genericMessage. Any other rc gets a generic exception with a null component.
	    if(rc == -559038737){
	      if(debugEnabled)
	        Trace.out("entity not registered");
	      return new CRSNativeNotRegisteredException();
	    } else if(rc == -559035650) {
	      if(debugEnabled) {
	        Trace.out("active version exception");
	      }
	      return new CRSNativeActiveVersionException(genericMessage);
	    } else {
	    CRSNativeException newExc = new CRSNativeException(null, rc, genericMessage);
	    // Sized to the number of map values. Null entries for successful components are skipped,
	    // and the rest are added as detail in insertion order.
	    CRSNativeException[] allExceptions = new CRSNativeException[out_CompDescr.values().size()];
	    allExceptions = out_CompDescr.values().toArray(allExceptions);
	    for(int i=0; i<allExceptions.length; i++){
	      if (allExceptions[i] != null) {
	        newExc.addDetailedMessage(allExceptions[i].toString());
	      }
	    }
	    if(debugEnabled)
	      Trace.out("New exception created:" + newExc.toString());
	    return newExc;
	    }
	  }

	  /**
	   * Read once when the class is initialised, so later changes to the trace setting are not
	   * seen.
	   */
	  private static boolean debugEnabled = Trace.isCRSNativeDebug();
}
