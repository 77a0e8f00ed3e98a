/*
 * Holds the Uri entries of a UriList element as a list of plain Strings, which JAXB reads and
 * writes directly through the field. The list is created lazily by getUri, and the caller changes
 * it in place, since there is no setter.
 */
package oracle.hadoop.sql.xadxml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UriListType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="UriListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Uri" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */


@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UriListType", propOrder = { "uri" })
public class UriListType {

  // With field access, JAXB fills this field directly when unmarshalling. Until that happens or
  // getUri is first called, the field stays null, and the order of its entries follows the
  // document order of the Uri elements.
  @XmlElement(name = "Uri", required = true)
  protected List<String> uri;

  /**
   * Gets the value of the uri property.
   *
   * <p>This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the uri property.
   *
   * <p>For example, to add a new item, do as follows:
   * <pre>
   *    getUri().add(newItem);
   * </pre>
   *
   *
   * <p>Objects of the following type(s) are allowed in the list {@link String }
   *
   *
   */
  public List<String> getUri() {
    // A fresh ArrayList is created on first use, so getUri never returns null. An instance with no
    // entries yields an empty list rather than null, and later calls return that same list.
    if (uri == null) {
      uri = new ArrayList<String>();
    }
    return this.uri;
  }

}
