/*
 * Table section of an external-table access document (xaddoc): schema and name, the columns and the columns the database refers to.
 */
package oracle.hadoop.sql.xadxml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the xadtableType complex type of xaddoc.xsd.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "xadtableType", propOrder = {
    "schema",
    "name",
    "objNo",
    "numCols",
    "colList",
    "numRefCols",
    "refColList",
    "colMappingList",
    "errorActionList",
    "overflowActionList"
})
public class XadtableType {

  @XmlElement(name = "Schema", required = true)
  protected String schema;
  @XmlElement(name = "Name", required = true)
  protected String name;
  @XmlElement(name = "ObjNo")
  protected Integer objNo;
  @XmlElement(name = "NumCols")
  protected Integer numCols;
  @XmlElement(name = "ColList", required = true)
  protected ColListType colList;
  @XmlElement(name = "NumRefCols")
  protected Integer numRefCols;
  @XmlElement(name = "RefColList")
  protected XadtableType.RefColList refColList;
  @XmlElement(name = "ColMappingList")
  protected ColMappingListType colMappingList;
  @XmlElement(name = "ErrorActionList")
  protected ErrorActionListType errorActionList;
  @XmlElement(name = "OverflowActionList")
  protected OverflowActionListType overflowActionList;

  public String getSchema() {
    return schema;
  }

  public void setSchema(String value) {
    this.schema = value;
  }

  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }

  public ColListType getColList() {
    return colList;
  }

  public Integer getNumRefCols() {
    return numRefCols;
  }

  public XadtableType.RefColList getRefColList() {
    return refColList;
  }

  /**
   * The RefColList element: names of the columns the database refers to.
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {
      "refCol"
  })
  public static class RefColList {

    @XmlElement(name = "RefCol")
    protected List<String> refCol;

    /** Returns the live list of column names (never null). */
    public List<String> getRefCol() {
      if (refCol == null)
        refCol = new ArrayList<String>();
      return refCol;
    }

    @Override
    public String toString() {
      return String.valueOf(getRefCol());
    }
  }
}
