/*
 * Records the outcome of an action on one node. Info messages pile up in a list, and exactly one
 * non-info message is kept as the final message that sets the status. addMessage is the only
 * mutator. The getters fall back to an error-type answer when no final message has arrived.
 */
package oracle.cluster.impl.crs.cops;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.crs.ActionMessage;
import oracle.cluster.crs.ActionResult;
import oracle.cluster.crs.CRSException;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.server.Node;
import oracle.ops.mgmt.trace.Trace;

public class ActionResultImpl implements ActionResult {
  Node               m_node;
  ActionMessage      m_finalMessage;
  boolean            m_success;
  boolean            m_warning;
  List<ActionMessage> m_infoMessages;

  ActionResultImpl(Node node) {
    m_node = node;
    m_finalMessage = null;
    m_infoMessages = new ArrayList<ActionMessage>();
    m_success = false;
    m_warning = false;
  }
  
  /** 
   * @see oracle.cluster.crs.ActionResult#getNode()
   */
  public Node getNode() {
    return m_node;
  }

  /** 
   * @see oracle.cluster.crs.ActionResult#getFinalMessage()
   */
  public ActionMessage getFinalMessage() {
    // The fallback error message is built fresh on each call and never stored, so m_finalMessage
    // stays null and a later addMessage can still set it.
    if (m_finalMessage == null) {
      Trace.out("no final message received for node " + m_node);
      return new ActionMessageImpl(ActionMessage.Type.ACTION_MESSAGE_ERROR, 
          PrCrMsgID.CRS_JNI_RESOURCE_REQUEST_ACTION_NO_FINAL_MSG);
    }
    return m_finalMessage;
  }

  /** 
   * @see oracle.cluster.crs.ActionResult#getInfoMessages()
   */
  public List<ActionMessage> getInfoMessages() {
    // Returns the field itself, so callers see messages added after the call.
    return m_infoMessages;
  }

  /** 
   * @see oracle.cluster.crs.ActionResult#getStatus()
   */
  public ActionMessage.Type getStatus() {
    // With no final message the status is reported as an error, in step with the fallback in
    // getFinalMessage.
    if (m_finalMessage == null) {
      Trace.out("no final message received for node " + m_node);
      return ActionMessage.Type.ACTION_MESSAGE_ERROR;
    }
    return m_finalMessage.getType();
  }

  /** 
   * @see oracle.cluster.crs.ActionResult#isSuccess()
   */
  public boolean isSuccess() {
    return m_success;
  }
  
  public boolean isWarning() {
    return m_warning;
  }

  /**
   * m_success is true while only info messages have arrived, and a final message sets it false.
   * Info after a final message leaves it false, so info then error and error then info both give
   * false.
   */
  void addMessage(ActionMessage amsg) throws CRSException {
    if (amsg.getType() == ActionMessage.Type.ACTION_MESSAGE_INFO) {
      m_infoMessages.add(amsg);
      m_success = (m_finalMessage == null);
    } else {
      // A second non-info message throws and leaves the first final message in place.
      if (m_finalMessage != null) {        
        Trace.out("Multiple final messages arrived for "+ m_node);
        throw new CRSException(PrCrMsgID.CRS_JNI_RESOURCE_REQUEST_ACTION_MULTIPLE_FINAL_MSGS, m_node);
      }
      m_finalMessage = amsg;
      m_success = false;
      // m_warning is only ever set, never cleared, so it stays true once a warning has been the
      // final message.
      if (amsg.getType() == ActionMessage.Type.ACTION_MESSAGE_WARNING) {
        m_warning = true;
      }
    }
  }
}
