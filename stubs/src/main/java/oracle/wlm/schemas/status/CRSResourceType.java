/*
 * Stand-in for the status-document schema class CRSResourceType (oracle.wlm.schemas.status), written as a JAXB
 * class of the plain status schema (oracle/wlm/schemas/status/WLM_Status.xsd).
 */
package oracle.wlm.schemas.status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** A cluster resource (service) of a server pool. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CRSResourceType")
public class CRSResourceType
{
    @XmlElement(name = "RescName", required = true)
    protected String rescName;

    public void setRescName(String v) { rescName = v; }
}
