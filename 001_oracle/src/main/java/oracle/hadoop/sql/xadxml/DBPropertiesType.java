/*
 * Database session properties sent in an xaddoc: character sets, pad characters, time zones, version and NLS settings.
 */
package oracle.hadoop.sql.xadxml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the DBPropertiesType complex type of xaddoc.xsd.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DBPropertiesType", propOrder = {
    "charSetID",
    "nCharSetID",
    "charPad",
    "nCharPad",
    "dbTimezone",
    "sessionTimezone",
    "dbVersion",
    "nlsLanguage",
    "nlsTerritory",
    "nlsCalendar",
    "nlsDateFormat",
    "nlsTimestampFormat",
    "nlsTimestampTZFormat",
    "nlsNumericCharacters",
    "nlsNcharConvExcp",
    "dstPriTTVersion",
    "dstSecTTVersion"
})
public class DBPropertiesType {

  @XmlElement(name = "CharSetID", required = true)
  protected Integer charSetID;
  @XmlElement(name = "NCharSetID", required = true)
  protected Integer nCharSetID;
  @XmlElement(name = "CharPad")
  protected String charPad;
  @XmlElement(name = "NCharPad")
  protected String nCharPad;
  @XmlElement(name = "DBTimezone")
  protected String dbTimezone;
  @XmlElement(name = "SessionTimezone")
  protected String sessionTimezone;
  @XmlElement(name = "DBVersion")
  protected String dbVersion;
  @XmlElement(name = "NLSLanguage")
  protected String nlsLanguage;
  @XmlElement(name = "NLSTerritory")
  protected String nlsTerritory;
  @XmlElement(name = "NLSCalendar")
  protected String nlsCalendar;
  @XmlElement(name = "NLSDateFormat")
  protected String nlsDateFormat;
  @XmlElement(name = "NLSTimestampFormat")
  protected String nlsTimestampFormat;
  @XmlElement(name = "NLSTimestampTZFormat")
  protected String nlsTimestampTZFormat;
  @XmlElement(name = "NLSNumericCharacters")
  protected String nlsNumericCharacters;
  @XmlElement(name = "NLSNcharConvExcp")
  protected Boolean nlsNcharConvExcp;
  @XmlElement(name = "DSTPriTTVersion")
  protected Integer dstPriTTVersion;
  @XmlElement(name = "DSTSecTTVersion")
  protected Integer dstSecTTVersion;

  public Integer getCharSetID() {
    return charSetID;
  }

  public void setCharSetID(Integer value) {
    this.charSetID = value;
  }

  public Integer getNCharSetID() {
    return nCharSetID;
  }

  public void setNCharSetID(Integer value) {
    this.nCharSetID = value;
  }

  public String getCharPad() {
    return charPad;
  }

  public void setCharPad(String value) {
    this.charPad = value;
  }

  public String getNCharPad() {
    return nCharPad;
  }

  public void setNCharPad(String value) {
    this.nCharPad = value;
  }

  public String getDBTimezone() {
    return dbTimezone;
  }

  public void setDBTimezone(String value) {
    this.dbTimezone = value;
  }

  public String getSessionTimezone() {
    return sessionTimezone;
  }

  public void setSessionTimezone(String value) {
    this.sessionTimezone = value;
  }

  public String getDBVersion() {
    return dbVersion;
  }

  public void setDBVersion(String value) {
    this.dbVersion = value;
  }

  public String getNlsLanguage() {
    return nlsLanguage;
  }

  public void setNlsLanguage(String value) {
    this.nlsLanguage = value;
  }

  public String getNlsTerritory() {
    return nlsTerritory;
  }

  public void setNlsTerritory(String value) {
    this.nlsTerritory = value;
  }

  public String getNLSCalendar() {
    return nlsCalendar;
  }

  public void setNLSCalendar(String value) {
    this.nlsCalendar = value;
  }

  public String getNlsDateFormat() {
    return nlsDateFormat;
  }

  public void setNlsDateFormat(String value) {
    this.nlsDateFormat = value;
  }

  public String getNlsTimestampFormat() {
    return nlsTimestampFormat;
  }

  public void setNlsTimestampFormat(String value) {
    this.nlsTimestampFormat = value;
  }

  public String getNlsTimestampTZFormat() {
    return nlsTimestampTZFormat;
  }

  public void setNlsTimestampTZFormat(String value) {
    this.nlsTimestampTZFormat = value;
  }

  public String getNlsNumericCharacters() {
    return nlsNumericCharacters;
  }

  public void setNlsNumericCharacters(String value) {
    this.nlsNumericCharacters = value;
  }

  public Boolean getNlsNcharConvExcp() {
    return nlsNcharConvExcp;
  }

  public void setNlsNcharConvExcp(Boolean value) {
    this.nlsNcharConvExcp = value;
  }

  public Integer getDstPriTTVersion() {
    return dstPriTTVersion;
  }

  public void setDstPriTTVersion(Integer value) {
    this.dstPriTTVersion = value;
  }

  public Integer getDstSecTTVersion() {
    return dstSecTTVersion;
  }

  public void setDstSecTTVersion(Integer value) {
    this.dstSecTTVersion = value;
  }

}
