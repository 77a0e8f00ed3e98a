/*
 * One access parameter of an xaddoc session: property name and value.
 */
package oracle.hadoop.sql.xadxml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the AccessParamType complex type of xaddoc.xsd.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccessParamType", propOrder = {
    "prop",
    "val"
})
public class AccessParamType {

  @XmlElement(name = "Prop", required = true)
  protected String prop;
  @XmlElement(name = "Val")
  protected String val;

  public String getProp() {
    return prop;
  }

  public String getVal() {
    return val;
  }

}
