/*
 * One column mapping of an xaddoc table: the column, and the field or expression it reads.
 */
package oracle.hadoop.sql.xadxml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the ColMappingType complex type of xaddoc.xsd.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColMappingType", propOrder = {
    "colName",
    "field",
    "expr"
})
public class ColMappingType {

  @XmlElement(name = "ColName", required = true)
  protected String colName;
  @XmlElement(name = "Field")
  protected String field;
  @XmlElement(name = "Expr")
  protected String expr;

}
