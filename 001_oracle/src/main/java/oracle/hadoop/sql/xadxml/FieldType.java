/*
 * Describes one field of an XML field list: its name, the column it maps to, its position, and its
 * numeric type, size, character set, format mask and precision details, plus null and
 * record-number flags. Field access binds each child element straight to the field listed at the
 * same place in propOrder, so unmarshalling writes the fields directly and the getters and setters
 * only expose them. Values are stored as given, with no checks and no link between one property
 * and another.
 */
package oracle.hadoop.sql.xadxml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FieldType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FieldType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ColName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="OrderNum" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="DataType" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="DataSize" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="CharSize" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="CharSetID" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="CharUsed" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="FrmtMask" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Precision" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="Scale" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="isNull" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="isRecnum" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldType", propOrder = {
    "name",
    "colName",
    "orderNum",
    "dataType",
    "dataSize",
    "charSize",
    "charSetID",
    "charUsed",
    "frmtMask",
    "precision",
    "scale",
    "isNull",
    "isRecnum"
})
public class FieldType {

    // The String properties Name, ColName and FrmtMask stay null when their element is absent and
    // no setter has run.
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "ColName", required = true)
    protected String colName;
    // The optional int elements are primitives. An absent OrderNum, DataType, DataSize, CharSize,
    // CharSetID, Precision or Scale therefore reads as 0, the same as an explicit 0.
    @XmlElement(name = "OrderNum")
    protected int orderNum;
    @XmlElement(name = "DataType")
    protected int dataType;
    @XmlElement(name = "DataSize")
    protected int dataSize;
    @XmlElement(name = "CharSize")
    protected int charSize;
    @XmlElement(name = "CharSetID")
    protected int charSetID;
    // An absent CharUsed reads as false, and the same default applies to isNull and isRecnum.
    @XmlElement(name = "CharUsed")
    protected boolean charUsed;
    // Listed between CharUsed and Precision in propOrder, so marshalling writes FrmtMask at that
    // place in the element sequence.
    @XmlElement(name = "FrmtMask", required = true)
    protected String frmtMask;
    @XmlElement(name = "Precision")
    protected int precision;
    @XmlElement(name = "Scale")
    protected int scale;
    // These two fields have no XmlElement annotation, but field access still maps them, with
    // element names taken from the field names. That gives isNull and isRecnum, as in the schema.
    protected boolean isNull;
    protected boolean isRecnum;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        // Returns the stored reference as is; null when the Name element was absent and setName
        // has not been called.
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the colName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getColName() {
        return colName;
    }

    /**
     * Sets the value of the colName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setColName(String value) {
        this.colName = value;
    }

    /**
     * Gets the value of the orderNum property.
     * 
     */
    public int getOrderNum() {
        // Returns 0 when OrderNum was absent, so an unset position and position 0 give the same
        // result here.
        return orderNum;
    }

    /**
     * Sets the value of the orderNum property.
     * 
     */
    public void setOrderNum(int value) {
        this.orderNum = value;
    }

    /**
     * Gets the value of the dataType property.
     * 
     */
    public int getDataType() {
        return dataType;
    }

    /**
     * Sets the value of the dataType property.
     * 
     */
    public void setDataType(int value) {
        this.dataType = value;
    }

    /**
     * Gets the value of the dataSize property.
     * 
     */
    public int getDataSize() {
        return dataSize;
    }

    /**
     * Sets the value of the dataSize property.
     * 
     */
    public void setDataSize(int value) {
        this.dataSize = value;
    }

    /**
     * Gets the value of the charSize property.
     * 
     */
    public int getCharSize() {
        return charSize;
    }

    /**
     * Sets the value of the charSize property.
     * 
     */
    public void setCharSize(int value) {
        this.charSize = value;
    }

    /**
     * Gets the value of the charSetID property.
     * 
     */
    public int getCharSetID() {
        return charSetID;
    }

    /**
     * Sets the value of the charSetID property.
     * 
     */
    public void setCharSetID(int value) {
        this.charSetID = value;
    }

    /**
     * Gets the value of the charUsed property.
     * 
     */
    public boolean isCharUsed() {
        // Returns false both when CharUsed was false and when the element was missing.
        return charUsed;
    }

    /**
     * Sets the value of the charUsed property.
     * 
     */
    public void setCharUsed(boolean value) {
        this.charUsed = value;
    }

    /**
     * Gets the value of the frmtMask property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFrmtMask() {
        // May be null, like the other String properties, when FrmtMask was neither unmarshalled
        // nor set.
        return frmtMask;
    }

    /**
     * Sets the value of the frmtMask property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFrmtMask(String value) {
        this.frmtMask = value;
    }

    /**
     * Gets the value of the precision property.
     * 
     */
    public int getPrecision() {
        return precision;
    }

    /**
     * Sets the value of the precision property.
     * 
     */
    public void setPrecision(int value) {
        this.precision = value;
    }

    /**
     * Gets the value of the scale property.
     * 
     */
    public int getScale() {
        return scale;
    }

    /**
     * Sets the value of the scale property.
     * 
     */
    public void setScale(int value) {
        this.scale = value;
    }

    /**
     * Gets the value of the isNull property.
     * 
     */
    public boolean isIsNull() {
        // The accessor name isIsNull comes from adding the boolean is prefix to the property name
        // isNull. It returns false when the element was absent.
        return isNull;
    }

    /**
     * Sets the value of the isNull property.
     * 
     */
    public void setIsNull(boolean value) {
        this.isNull = value;
    }

    /**
     * Gets the value of the isRecnum property.
     * 
     */
    public boolean isIsRecnum() {
        return isRecnum;
    }

    /**
     * Sets the value of the isRecnum property.
     * 
     */
    public void setIsRecnum(boolean value) {
        // The change is stored only in this object and is written out as the isRecnum element on
        // the next marshal.
        this.isRecnum = value;
    }

}
