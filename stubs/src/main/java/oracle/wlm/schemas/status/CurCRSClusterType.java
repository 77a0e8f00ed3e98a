/*
 * Stand-in for the status-document schema class CurCRSClusterType (oracle.wlm.schemas.status), written as a JAXB
 * class of the plain status schema (oracle/wlm/schemas/status/WLM_Status.xsd).
 */
package oracle.wlm.schemas.status;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** A cluster with the server pools the policy knows and those it does not. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CurCRSClusterType", propOrder = {"name", "knownSvrPool", "unknownSvrPool"})
public class CurCRSClusterType
{
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "KnownSvrPool")
    protected List<CurSvrPoolType> knownSvrPool = new ArrayList<CurSvrPoolType>();
    @XmlElement(name = "UnknownSvrPool")
    protected List<SvrPoolType> unknownSvrPool = new ArrayList<SvrPoolType>();

    public void setName(String v) { name = v; }

    /** The live list of known pools. */
    public List<CurSvrPoolType> getKnownSvrPool() { return knownSvrPool; }

    /** The live list of unknown pools. */
    public List<SvrPoolType> getUnknownSvrPool() { return unknownSvrPool; }
}
