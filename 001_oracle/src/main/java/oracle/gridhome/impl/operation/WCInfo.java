/*
 * A read-only view over a working copy's attribute map, with each getter reading one fixed key.
 * The boolean getters are true only for the exact string "TRUE". They throw NullPointerException
 * when their key is absent. The storage-related getters are package-private, so only classes in
 * this package can read those attributes.
 */
package oracle.gridhome.impl.operation;

import java.util.Map;

public class WCInfo {
  private String m_wcName;
  private Map<String,String> m_wcAttrs;

  /**
   * The map is stored as given, not copied, so later changes to it show through the getters. The
   * name is kept but no getter reads it.
   */
  public WCInfo(String wcName, Map<String,String> wcAttrs) {
    m_wcName = wcName;
    m_wcAttrs = wcAttrs;
  }

  public String getImageName() { 
    return m_wcAttrs.get("imageName");
  }

  public String getImageType() { 
    return m_wcAttrs.get("imageType");
  }

  public String getMountPath() {
    return m_wcAttrs.get("mntPath");
  }

  public String getUserName() {
    return m_wcAttrs.get("uname");
  }

  public String getSiteName() {
    return m_wcAttrs.get("siteName");
  }

  public String getVersion() {
    return m_wcAttrs.get("wcver");
  }

  public String getOracleBase() {
    return m_wcAttrs.get("obase");
  }

  public boolean isComplete() {
    // Comparison is case-sensitive, so "true" reads as false. A missing "isComplete" key throws
    // NullPointerException.
    String isWCComp = m_wcAttrs.get("isComplete");
    return isWCComp.equals("TRUE");
  }

  public String getDBNames() {
    return m_wcAttrs.get("dbnames");
  }

  String getHomePath() {
    return m_wcAttrs.get("homePath");
  }

  String getStorageType() {
    return m_wcAttrs.get("storageType");
  }

  String getLocalDG() {
    return m_wcAttrs.get("localDG");
  }
  
  String getLocalVol() {
    return m_wcAttrs.get("localVol");
  }

  public boolean isLocalACFS() {
    String isLocalACFS = m_wcAttrs.get("localACFS");
    return isLocalACFS.equals("TRUE");
  }

  /**
   * Reads the "localShared" key, not a key named "shared".
   */
  public boolean isShared() {
    String isShared = m_wcAttrs.get("localShared");
    return isShared.equals("TRUE");
  }

  /**
   * Like the other flags, this needs the "localLastSnap" key to be present, or equals is called on
   * null.
   */
  public boolean isLastSnap() {
    String isLastSnap = m_wcAttrs.get("localLastSnap");
    return isLastSnap.equals("TRUE");
  }

  public String getIDPatches() {
    return m_wcAttrs.get("idPatches");
  }

  public String getWCBugNumbers() {
    return m_wcAttrs.get("wcBugNumbers");
  }

}
