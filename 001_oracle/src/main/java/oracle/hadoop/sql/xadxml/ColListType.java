/*
 * List of the table's columns in an xaddoc.
 */
package oracle.hadoop.sql.xadxml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the ColListType complex type of xaddoc.xsd.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColListType", propOrder = {
    "col"
})
public class ColListType {

  @XmlElement(name = "Column", required = true)
  protected List<ColType> col;

  /** Returns the live list of Column entries (never null). */
  public List<ColType> getCol() {
    if (col == null)
      col = new ArrayList<ColType>();
    return col;
  }

}
