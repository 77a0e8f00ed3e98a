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

  @XmlElement(name = "Name", required = true)
  protected String name;
  @XmlElement(name = "DataType", required = true)
  protected int dataType;
  @XmlElement(name = "DataSize")
  protected int dataSize;
  @XmlElement(name = "CharSetForm")
  protected int charSetForm;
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

  public void setDataType(int value) {
    this.dataType = value;
  }

  public int getDataSize() {
    return dataSize;
  }

  public void setDataSize(int value) {
    this.dataSize = value;
  }

  public int getCharSetForm() {
    return charSetForm;
  }

  public void setCharUsed(Boolean value) {
    this.charUsed = value;
  }

  public int getCharSize() {
    return charSize;
  }

  public void setCharSize(int value) {
    this.charSize = value;
  }

  public int getPrecision() {
    return precision;
  }

  public void setPrecision(int value) {
    this.precision = value;
  }

  public int getScale() {
    return scale;
  }

  public void setScale(int value) {
    this.scale = value;
  }

  public Integer getOrderNum() {
    return orderNum;
  }

  public void setOrderNum(Integer value) {
    this.orderNum = value;
  }

  public String getFrmtMask() {
    return frmtMask;
  }

  public void setFrmtMask(String value) {
    this.frmtMask = value;
  }

}
