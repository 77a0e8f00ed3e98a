/*
 * List of column mappings (column to field or expression) of an xaddoc table.
 */
package oracle.hadoop.sql.xadxml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the ColMappingListType complex type of xaddoc.xsd.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColMappingListType", propOrder = {
    "colMapping"
})
public class ColMappingListType {

  @XmlElement(name = "ColMapping")
  protected List<ColMappingType> colMapping;

}
