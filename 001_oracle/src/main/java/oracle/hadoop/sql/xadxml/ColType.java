/*
 * One column of the external table in an xaddoc: name, database type code, sizes, character set form and precision/scale.
 */
package oracle.hadoop.sql.xadxml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the ColType complex type of xaddoc.xsd.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColType", propOrder = {
    "name",
    "dataType",
    "dataSize",
    "charSetForm",
    "charUsed",
    "charSize",
    "precision",
    "scale",
    "orderNum",
    "frmtMask"
})
public class ColType {

  // Name and DataType are required by the schema. Their order in the XML is set by propOrder on
  // the class, not by the order of the fields here.
  @XmlElement(name = "Name", required = true)
  protected String name;
  @XmlElement(name = "DataType", required = true)
  protected int dataType;
  // DataSize, CharSetForm, CharSize, Precision and Scale are primitive ints. If the element is
  // absent, the field stays at 0, so a reader cannot tell an absent value from an explicit 0.
  @XmlElement(name = "DataSize")
  protected int dataSize;
  @XmlElement(name = "CharSetForm")
  protected int charSetForm;
  // CharUsed and OrderNum are wrapper types, so an absent element leaves them null. Callers that
  // unbox them must check for null first.
  @XmlElement(name = "CharUsed")
  protected Boolean charUsed;
  @XmlElement(name = "CharSize")
  protected int charSize;
  @XmlElement(name = "Precision")
  protected int precision;
  @XmlElement(name = "Scale")
  protected int scale;
  @XmlElement(name = "OrderNum")
  protected Integer orderNum;
  @XmlElement(name = "FrmtMask")
  protected String frmtMask;

  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }

  public int getDataType() {
    return dataType;
  }

  // Stores the database type code as given; nothing here checks it against known codes.
  public void setDataType(int value) {
    this.dataType = value;
  }

  public int getDataSize() {
    return dataSize;
  }

  public int getCharSetForm() {
    return charSetForm;
  }

  public int getCharSize() {
    return charSize;
  }

  public int getPrecision() {
    return precision;
  }

  public int getScale() {
    return scale;
  }

}
