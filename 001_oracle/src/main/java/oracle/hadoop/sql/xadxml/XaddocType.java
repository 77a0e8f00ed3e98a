/*
 * JAXB binding for the xaddoc element: FIELD access makes JAXB read and write the three protected
 * fields directly, the accessors only pass values through, and propOrder fixes the child order as
 * session, table, fields.
 */
package oracle.hadoop.sql.xadxml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * XaddocType Class
 * 
 * JAXB class representing the XADDOC element.
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "xaddocType", propOrder = {
    "xadsession",
    "xadtable",
    "xadfields"
})

public class XaddocType {

  // required shapes only the schema side; when unmarshalled without the XSD a missing session or
  // table is simply null, and xadfields is optional anyway.
  @XmlElement(required = true)
  protected XadsessionType xadsession;
  @XmlElement(required = true)
  protected XadtableType xadtable;
  protected XadfieldsType xadfields;

  /**
   * getXadsession()
   */
  public XadsessionType getXadsession() {
    return xadsession;
  }
  /**
   * setXadsession()
   */
  public void setXadsession(XadsessionType xadsession) {
    this.xadsession = xadsession;
  }
  /**
   * getXadtable()
   */
  public XadtableType getXadtable() {
    return xadtable;
  }
  /**
   * setXadtable()
   */
  public void setXadtable(XadtableType xadtable) {
    this.xadtable = xadtable;
  }
  /**
   * getXadfields()
   */
  public XadfieldsType getXadfields() {
    return xadfields;
  }

  /**
   * setXadfields()
   */
  public void setXadfields(XadfieldsType xadfields) {
    this.xadfields = xadfields;
  }
}
