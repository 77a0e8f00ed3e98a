/*
 * What a column does with a value that cannot be converted: reject the row, store NULL or store the replacement value.
 */
package oracle.hadoop.sql.xadxml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the ActionOnErrorType simple type of xaddoc.xsd.
 */
@XmlType(name = "ActionOnErrorType")
@XmlEnum
public enum ActionOnErrorType {
  @XmlEnumValue("reject")
  REJECT,
  @XmlEnumValue("setnull")
  SETNULL,
  @XmlEnumValue("replace")
  REPLACE;
}
