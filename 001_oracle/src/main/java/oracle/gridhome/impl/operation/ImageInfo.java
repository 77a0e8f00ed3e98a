/*
 * A read-only view over an image's attribute map, with each getter reading one fixed key. The
 * boolean getters are true only when the stored value is exactly the string "TRUE", compared
 * case-sensitively. They throw NullPointerException if the key is absent.
 */
package oracle.gridhome.impl.operation;

import java.util.Map;

public class ImageInfo {

  private String m_imgName;
  private Map<String,String> m_imgAttrs;

  public ImageInfo(String imgName, Map<String,String> imgAttrs) {
    m_imgName = imgName;
    m_imgAttrs = imgAttrs;
  }

  public String getImageType() {
    return m_imgAttrs.get("imageType");
  }

  /**
   * Integer parsing throws NumberFormatException when the "imgSize" key is missing or its value is
   * not a decimal int.
   */
  public int getImageSize() {
    String imgSizeStr = m_imgAttrs.get("imgSize");
    return new Integer(imgSizeStr).intValue();
  }

  public String getVersion() { 
    return m_imgAttrs.get("imver");
  }

  public String getFSvolDev() {
    return m_imgAttrs.get("imFSdev");
  }

  public String getFSname() {
    return m_imgAttrs.get("imFSname");
  }

  public String getHomePath() {
    return m_imgAttrs.get("homePath");
  }

  public boolean isComplete() {
    return m_imgAttrs.get("isComplete").equals(
                                           "TRUE");
  }

  public boolean isFSRunning() {
    return m_imgAttrs.get("isFSRunning").equals(
                                           "TRUE");
  }

  public String getPlat() {
    return m_imgAttrs.get("platform");
  }

  public boolean isValiddbtempl() {
    return m_imgAttrs.get("isValiddbTmplPath").equals(
                                           "TRUE");
  }
  
  public String getImgBugNumbers() {
    return m_imgAttrs.get("imgBugNumbers");
  }
}
