/*
 * JAXB binding for the xadsession element, filled through FIELD access so each protected field
 * takes the text or object of the capitalised child element named in its @XmlElement. Apart from
 * the access parameter list, the driver enum, the database properties and the URI list, every
 * value is held as a raw string, so numbers such as the sample percent or cache size stay unparsed
 * here. propOrder fixes the order in which the children are expected. The getters and setters only
 * read and write the fields, with no checks or defaults.
 */
package oracle.hadoop.sql.xadxml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * XadsessionType Class
 * 
 * JAXB class representing the XADSESSION element.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "xadsessionType", propOrder = {
    "accessParamList",
    "opcode",
    "driver",
    "dbProperties",
    "uriList",
    "javaClass",
    "logFileTmpl",
    "sampleType",
    "samplePercent",
    "dataMode",
    "rejectRowsRepChr",
    "dcacheSize"
})

public class XadsessionType {
  
  // The list is optional; when it is absent getAccessParamList returns null, which
  // XadUtils.getAccessParameters turns into an empty Properties.
  @XmlElement(name = "AccessParamList")
  protected AccessParamListType accessParamList;
  @XmlElement(name = "Opcode", required = true)
  protected String opcode;
  // XadUtils.isHiveDriver and isHDFSDriver compare this enum by identity; required does not stop
  // it being null when a document is read without validation, so they check for null first.
  @XmlElement(name = "Driver", required = true)
  protected DriverType driver;
  @XmlElement(name = "DBProperties", required = true)
  protected DBPropertiesType dbProperties;
  @XmlElement(name = "UriList")
  protected UriListType uriList;
  @XmlElement(name = "JavaClass")
  protected String javaClass;
  @XmlElement(name = "LogFileTmpl")
  protected String logFileTmpl;

  @XmlElement(name = "SampleType")
  protected String sampleType;
  
  @XmlElement(name = "SamplePercent")
  protected String samplePercent;
  
  // Required but held as text, so it is not matched here against SESSION_DATAMODE_DATAPUMP or
  // SESSION_DATAMODE_TEXT.
  @XmlElement(name = "DataMode", required = true)
  protected String dataMode;
  
  @XmlElement(name = "RejectRowsRepChr")
  protected String rejectRowsRepChr;
  
  @XmlElement(name = "DcacheSize")
  protected String dcacheSize;

  /**
   * getAccessParamList()
   */
  public AccessParamListType getAccessParamList() {
    return accessParamList;
  }
  /**
   * setAccessParamList()
   */
  public void setAccessParamList(AccessParamListType accessParamList) {
    this.accessParamList = accessParamList;
  }
  /**
   * getOpcode()
   */
  public String getOpcode() {
    return opcode;
  }
 
  /**
   * setOpcode()
   */
  public void setOpcode(String opcode) {
    this.opcode = opcode;
  }
  /**
   * getDriver()
   */
  public DriverType getDriver() {
    return driver;
  }

  /**
   * setDriver()
   */
  public void setDriver(DriverType driver) {
    this.driver = driver;
  }

  /**
   * getDBProperties()
   */
  public DBPropertiesType getDBProperties() {
    return dbProperties;
  }
  /**
   * setDBProperties()
   */
  public void setDBProperties(DBPropertiesType dbproperties) {
    this.dbProperties = dbproperties;
  }
  /**
   * getUriList()
   */
  public UriListType getUriList() {
    return uriList;
  }
  /**
   * setUriList()
   */
  public void setUriList(UriListType uriList) {
    this.uriList = uriList;
  }
  /**
   * getJavaClass()
   */
  public String getJavaClass() {
    return javaClass;
  }
  /**
   * setJavaClass()
   */
  public void setJavaClass(String javaclass) {
    this.javaClass = javaclass;
  }
  /**
   * getLogFileTmpl()
   */
  public String getLogFileTmpl() {
    return logFileTmpl;
  }
  /**
   * setLogFileTmpl()
   */ 
  public void setLogFileTmpl(String logFileTmpl) {
    this.logFileTmpl = logFileTmpl;
  }
  /**
   * getSampleType()
   */
  public String getSampleType() {
    return sampleType;
  }
  /**
   * setSampleType()
   */
  public void setSampleType(String sampleType) {
    this.sampleType = sampleType;
  }
  /**
   * getSamplePercent()
   */
  public String getSamplePercent() {
    return samplePercent;
  }

  /**
   * setSamplePercent()
   */
  public void setSamplePercent(String samplePercent) {
    this.samplePercent = samplePercent;
  }
  /**
   * getDataMode()
   */
  public String getDataMode() {
    return dataMode;
  }
  /**
   * setDataMode()
   */
  public void setDataMode(String dataMode) {
    this.dataMode = dataMode;
  }
  /**
   * getRejectRowsRepChr()
   */
  public String getRejectRowsRepChr() {
    return rejectRowsRepChr;
  }
  /**
   * setRejectRowsRepChr()
   */
  public void setRejectRowsRepChr(String rejectRowsRepChr) {
    this.rejectRowsRepChr = rejectRowsRepChr;
  }
  /**
   * getDcacheSize()
   */
  public String getDcacheSize() {
    return dcacheSize;
  }
  /**
   * setDcacheSize()
   */
  public void setDcacheSize(String specValue) {
    // specValue is the new cache size text; it is stored as given, with no parsing or range check.
    this.dcacheSize = specValue;
  }
}
