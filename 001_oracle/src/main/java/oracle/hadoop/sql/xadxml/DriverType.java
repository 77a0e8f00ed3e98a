/*
 * Access driver named in an xaddoc session: Hive tables or HDFS files.
 */
package oracle.hadoop.sql.xadxml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the DriverType simple type of xaddoc.xsd.
 */
@XmlType(name = "DriverType")
@XmlEnum
public enum DriverType {
  @XmlEnumValue("hive")
  HIVE,
  @XmlEnumValue("hdfs")
  HDFS;
}
