/*
 * Stand-in for the status-document schema class CurSvrPoolType (oracle.wlm.schemas.status), written as a JAXB
 * class of the plain status schema (oracle/wlm/schemas/status/WLM_Status.xsd).
 */
package oracle.wlm.schemas.status;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import oracle.wlm.schemas.wlmcommon.ErrorMsgType;

/** A known server pool: sizes, importance, management state, services, violations and risks. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CurSvrPoolType", propOrder = {"name", "minSize", "maxSize", "curSize",
    "importance", "wlmManaged", "wlmCompliant", "crsResource", "violation", "poolRisk",
    "serverRisk"})
public class CurSvrPoolType
{
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "MinSize", required = true)
    protected BigInteger minSize;
    @XmlElement(name = "MaxSize")
    protected int maxSize;
    @XmlElement(name = "CurSize", required = true)
    protected BigInteger curSize;
    @XmlElement(name = "Importance", required = true)
    protected BigInteger importance;
    @XmlElement(name = "WLMManaged")
    protected boolean wlmManaged;
    @XmlElement(name = "WLMCompliant")
    protected boolean wlmCompliant;
    @XmlElement(name = "CRSResource")
    protected List<CRSResourceType> crsResource = new ArrayList<CRSResourceType>();
    @XmlElement(name = "Violation")
    protected List<ErrorMsgType> violation = new ArrayList<ErrorMsgType>();
    @XmlElement(name = "PoolRisk")
    protected ErrorMsgType poolRisk;
    @XmlElement(name = "ServerRisk")
    protected List<ErrorMsgType> serverRisk = new ArrayList<ErrorMsgType>();

    public void setName(String v) { name = v; }

    public void setMinSize(BigInteger v) { minSize = v; }

    /** The maximum size; -1 means unlimited. */
    public void setMaxSize(int v) { maxSize = v; }

    public void setCurSize(BigInteger v) { curSize = v; }

    public void setImportance(BigInteger v) { importance = v; }

    public void setWLMManaged(boolean v) { wlmManaged = v; }

    public void setWLMCompliant(boolean v) { wlmCompliant = v; }

    /** The live list of services. */
    public List<CRSResourceType> getCRSResource() { return crsResource; }

    /** The live list of violations. */
    public List<ErrorMsgType> getViolation() { return violation; }

    public void setPoolRisk(ErrorMsgType v) { poolRisk = v; }

    /** The live list of server risks. */
    public List<ErrorMsgType> getServerRisk() { return serverRisk; }
}
