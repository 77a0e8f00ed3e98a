/*
 * List of access parameters (name/value pairs) of an xaddoc session.
 */
package oracle.hadoop.sql.xadxml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the AccessParamListType complex type of xaddoc.xsd.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccessParamListType", propOrder = {
    "accessParam"
})
public class AccessParamListType {

  @XmlElement(name = "AccessParam")
  protected List<AccessParamType> accessParam;

  /** Returns the live list of AccessParam entries (never null). */
  public List<AccessParamType> getAccessParam() {
    if (accessParam == null)
      accessParam = new ArrayList<AccessParamType>();
    return accessParam;
  }

}
