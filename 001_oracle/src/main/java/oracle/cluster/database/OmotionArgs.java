/*
 * Holds the settings for moving a running database instance to another node: a target node, a
 * timeout, a listener, a remove-target flag and a stop option. Callers fill it through setters and
 * a consumer reads it back through getters; nothing is computed or checked across fields. The node
 * and listener setters reject null and the timeout setter enforces a range, each throwing
 * DatabaseException before the field changes, so a failed call keeps the earlier value.
 */
package oracle.cluster.database;

import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.resources.PrCdMsgID;
import oracle.cluster.server.Node;

/**
* This is a utility class which encapsulates the various options required to migrate a Online Database Instance
*
* @see  DatabaseInstance
*/

public class OmotionArgs
{

  private Node m_targetNode = null;
  /**
   * Boxed so that null means no timeout was set; only setOnlineRelocationTimeout fills it.
   */
  private Integer m_timeout = null;
  private OmotionListener m_listener = null;
  private boolean m_removeTarget = false;
  private String m_stopOption = null;

  /**
   * Sets the target node where application instance on the source node has to be migrated to
   */
  public void setTargetNode (Node targetNode) throws DatabaseException
  {
    sureNotNull (targetNode, "targetNode");
    this.m_targetNode = targetNode;
  }

  /**
   * Returns the target node where application instance on the source node has to be migrated to
   */
  public Node getTargetNode ()
  {
    return this.m_targetNode;
  }

  /**
   * Sets the omotion timeout value, which must lie between 1 and 720
   */
  public void setOnlineRelocationTimeout (int timeout) throws DatabaseException
  {
    // Bounds are inclusive: 1 and 720 pass, while 0 or 721 throw, with the rejected value and both
    // limits as message arguments.
    if (timeout < 1 || timeout > 720)
       throw new DatabaseException (PrCdMsgID.INVALID_OMOTION_TIMEOUT, timeout, 1, 720);
    this.m_timeout = timeout;
  }

  /**
   * Returns the omotion timeout value
   */
  public Integer getOnlineRelocationTimeout ()
  {
    return this.m_timeout;
  }

  /**
   * Sets the specified <code>OmotionListener</code> object which will perform the actual online relocation
   */
  public void setOmotionListener (OmotionListener listener) throws DatabaseException
  {
    sureNotNull (listener, "listener");
    this.m_listener = listener;
  }

  /**
   * Returns the <code>OmotionListener</code> object which will perform the actual online relocation
   */
  public OmotionListener getOmotionListener ()
  {
    return this.m_listener;
  }

  /**
   * Sets the boolean indicating whether the target node has to be removed
   */
  public void setRemoveTargetNode (boolean remove)
  {
    m_removeTarget = remove;
  }

  /**
   * Returns the boolean indicating whether the target node has to be removed
   */
  public boolean isRemoveTargetNode ()
  {
    return m_removeTarget;
  }

  /**
   * Sets the option used to stop the instance during online relocation
   */
  public void setStopOption (String opt)
  {
    // Unlike the node and listener setters, no check runs here, so null is accepted and clears the
    // option.
    m_stopOption = opt;
  }

  /**
   * Returns the online relocation option passed to setStopOption
   */
  public String getStopOption ()
  {
    return m_stopOption;
  }

  private void sureNotNull (Object arg, String arg_name) throws DatabaseException
  {
    if (arg == null)
      throw new DatabaseException (PrCcMsgID.PARAM_CANNOT_BE_NULL, arg_name);
  }

}
