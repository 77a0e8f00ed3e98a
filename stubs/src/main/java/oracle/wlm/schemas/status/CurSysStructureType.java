/*
 * Stand-in for the status-document schema class CurSysStructureType (oracle.wlm.schemas.status), written as a JAXB
 * class of the plain status schema (oracle/wlm/schemas/status/WLM_Status.xsd).
 */
package oracle.wlm.schemas.status;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** The managed system with its clusters. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CurSysStructureType", propOrder = {"name", "crsCluster"})
public class CurSysStructureType
{
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "CRSCluster")
    protected List<CurCRSClusterType> crsCluster = new ArrayList<CurCRSClusterType>();

    public void setName(String v) { name = v; }

    /** The live list of clusters. */
    public List<CurCRSClusterType> getCRSCluster() { return crsCluster; }
}
