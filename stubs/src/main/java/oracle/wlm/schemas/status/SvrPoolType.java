/*
 * Stand-in for the status-document schema class SvrPoolType (oracle.wlm.schemas.status), written as a JAXB
 * class of the plain status schema (oracle/wlm/schemas/status/WLM_Status.xsd).
 */
package oracle.wlm.schemas.status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** A server pool by name. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SvrPoolType")
public class SvrPoolType
{
    @XmlElement(name = "Name", required = true)
    protected String name;

    public void setName(String v) { name = v; }
}
