/*
 * Overflow action of one column: what to do with a value longer than the column.
 */
package oracle.hadoop.sql.xadxml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the OverflowActionType complex type of xaddoc.xsd.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OverflowActionType", propOrder = {
    "colName",
    "actionOnOverflow"
})
public class OverflowActionType {

  @XmlElement(name = "ColName", required = true)
  protected String colName;
  @XmlElement(name = "ActionOnOverflow", required = true)
  protected ActionOnOverflowType actionOnOverflow;

}
