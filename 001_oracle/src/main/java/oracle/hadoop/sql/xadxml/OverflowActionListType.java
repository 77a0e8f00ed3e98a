/*
 * List of per-column overflow actions of an xaddoc table.
 */
package oracle.hadoop.sql.xadxml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the OverflowActionListType complex type of xaddoc.xsd.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OverflowActionListType", propOrder = {
    "overflowAction"
})
public class OverflowActionListType {

  @XmlElement(name = "OverflowAction")
  protected List<OverflowActionType> overflowAction;

}
