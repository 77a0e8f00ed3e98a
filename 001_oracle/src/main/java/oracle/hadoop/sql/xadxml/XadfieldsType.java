/*
 * Fields section of an xaddoc: the number of fields and their list.
 */
package oracle.hadoop.sql.xadxml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the xadfieldsType complex type of xaddoc.xsd.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "xadfieldsType", propOrder = {
    "numFlds",
    "fieldList"
})
public class XadfieldsType {

  @XmlElement(name = "NumFlds")
  protected Integer numFlds;
  @XmlElement(name = "FieldList")
  protected FieldListType fieldList;

}
