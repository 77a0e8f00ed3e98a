/*
 * List of per-column error actions of an xaddoc table.
 */
package oracle.hadoop.sql.xadxml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding of the ErrorActionListType complex type of xaddoc.xsd.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorActionListType", propOrder = {
    "errorAction"
})
public class ErrorActionListType {

  @XmlElement(name = "ErrorAction")
  protected List<ErrorActionType> errorAction;

}
