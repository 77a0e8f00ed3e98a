/*
 * Error action of one column: what to do when a value cannot be converted, and the replacement value.
 */
package oracle.hadoop.sql.xadxml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the ErrorActionType complex type of xaddoc.xsd.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorActionType", propOrder = {
    "colName",
    "actionOnError",
    "replVal"
})
public class ErrorActionType {

  @XmlElement(name = "ColName", required = true)
  protected String colName;
  @XmlElement(name = "ActionOnError", required = true)
  protected ActionOnErrorType actionOnError;
  @XmlElement(name = "ReplVal")
  protected String replVal;

}
