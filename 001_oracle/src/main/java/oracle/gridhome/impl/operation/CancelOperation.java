/*
 * Tracks a cancel flag for each operation UID in a Hashtable of CancelInitOperation entries keyed
 * by Integer. insertIntoCancelTable registers a UID, updateCancelValueOfUID sets its flag, and
 * isUIDSet polls it. All three methods are synchronized on the CancelOperation instance.
 */
package oracle.gridhome.impl.operation;

import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;

public class CancelOperation {

  /**
   * Static, so every instance shares one table. Hashtable rejects null keys with a
   * NullPointerException.
   */
  private static Hashtable<Integer, CancelInitOperation> m_cancelOPTable =
      new Hashtable<Integer,CancelInitOperation>();
  private GHOperationCommonImpl m_GHOpC = null;

  public CancelOperation(GHOperationCommonImpl ghoc) {
    m_GHOpC = ghoc;
  }

  public synchronized boolean isUIDSet(int UID) {
    // The int UID is autoboxed to Integer for the lookup. An unregistered UID reports false
    // instead of failing.
    CancelInitOperation cancelOP = m_cancelOPTable.get(UID);
    if(cancelOP == null) {
      return false;
    }
    return cancelOP.getCancelVal();
  }

  /*
  *@param uid: random unique generated number
  */
  public synchronized void insertIntoCancelTable(Integer uid) {
    // Any existing entry for this UID is replaced, so registering it again resets its flag to
    // false.
    CancelInitOperation cancelOp = new CancelInitOperation();
    m_cancelOPTable.put(uid, cancelOp);
  }

  
  public synchronized void updateCancelValueOfUID(Integer UID,boolean cancelVal) {
    Trace.out("SETTING THE UID to...." + String.valueOf(cancelVal));
    CancelInitOperation cancelOP = null;
    cancelOP = m_cancelOPTable.get(UID);
    // An unregistered UID gets an entry here, so an update that arrives before the insert still
    // records the flag.
    if(cancelOP == null) {
      cancelOP = new CancelInitOperation();
    }
    cancelOP.setCancelVal(cancelVal);
    m_cancelOPTable.put(UID, cancelOP);
    Trace.out("Cancel value of UID is...." + String.valueOf(m_cancelOPTable.get(UID).getCancelVal()));
  }


  /**
   * An entry holding the cancel flag and an optional cluster name. Only the flag is read or
   * written by the enclosing class.
   */
  class CancelInitOperation {
    private boolean isCancel = false;
    private String clusterName = null;
    public CancelInitOperation() {}

    public CancelInitOperation(String cluster) {
      isCancel = false;
      clusterName = cluster ;
    }

    public CancelInitOperation(boolean cancelVal, String cluster) {
      isCancel = cancelVal;
      clusterName = cluster;
    }

    public void setCancelVal(boolean cancelVal) {
      isCancel = cancelVal;
    }
    public void setClusterName(String clustername) {
      clusterName = clustername;
    }
    public boolean getCancelVal() {
      return isCancel;
    }
    public String getClusterName() {
      return clusterName;
    }
  }
}
