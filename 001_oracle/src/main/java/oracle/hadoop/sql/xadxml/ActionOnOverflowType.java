/*
 * What a column does with a value longer than the column: fail or truncate.
 */
package oracle.hadoop.sql.xadxml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the ActionOnOverflowType simple type of xaddoc.xsd.
 */
@XmlType(name = "ActionOnOverflowType")
@XmlEnum
public enum ActionOnOverflowType {
  @XmlEnumValue("error")
  ERROR,
  @XmlEnumValue("truncate")
  TRUNCATE;
}
