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

  // CharSetID and NCharSetID are required by the schema but held as Integer. A document
  // unmarshalled without schema validation that lacks them leaves null here, which the getters
  // then return.
  @XmlElement(name = "CharSetID", required = true)
  protected Integer charSetID;
  @XmlElement(name = "NCharSetID", required = true)
  protected Integer nCharSetID;
  // Pad characters are kept as the strings sent in the document; nothing here parses or checks
  // their length.
  @XmlElement(name = "CharPad")
  protected String charPad;
  @XmlElement(name = "NCharPad")
  protected String nCharPad;
  // The time zones and database version are raw strings from the document; callers must parse
  // them.
  @XmlElement(name = "DBTimezone")
  protected String dbTimezone;
  @XmlElement(name = "SessionTimezone")
  protected String sessionTimezone;
  @XmlElement(name = "DBVersion")
  protected String dbVersion;
  // The NLS settings are held verbatim as strings. Their element order in the XML is fixed by
  // propOrder, not by field order.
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
  // NLSNcharConvExcp and the two DST version numbers are wrapper types, so each is null when its
  // element is absent.
  @XmlElement(name = "NLSNcharConvExcp")
  protected Boolean nlsNcharConvExcp;
  @XmlElement(name = "DSTPriTTVersion")
  protected Integer dstPriTTVersion;
  @XmlElement(name = "DSTSecTTVersion")
  protected Integer dstSecTTVersion;

  // Returns the stored Integer, which may be null; unboxing it without a check throws
  // NullPointerException.
  public Integer getCharSetID() {
    return charSetID;
  }

  public Integer getNCharSetID() {
    return nCharSetID;
  }

  public String getCharPad() {
    return charPad;
  }

  public String getNCharPad() {
    return nCharPad;
  }

  public String getDBTimezone() {
    return dbTimezone;
  }

  public String getSessionTimezone() {
    return sessionTimezone;
  }

  public String getDBVersion() {
    return dbVersion;
  }

  // Returns the calendar name as sent, or null when the document has no NLSCalendar element.
  public String getNLSCalendar() {
    return nlsCalendar;
  }

}
