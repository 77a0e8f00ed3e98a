/*
 * Stand-in for the status-document schema class WRCEnabledType (oracle.wlm.schemas.status), written as a JAXB
 * class of the plain status schema (oracle/wlm/schemas/status/WLM_Status.xsd).
 */
package oracle.wlm.schemas.status;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** The performance classes enabled for work-request classification. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WRCEnabledType")
public class WRCEnabledType
{
    @XmlElement(name = "PCName")
    protected List<String> pcName = new ArrayList<String>();

    /** The live list of class names. */
    public List<String> getPCName() { return pcName; }
}
