/*
 * Stand-in for the status-document schema class WLMSystemStatus (oracle.wlm.schemas.status), written as a JAXB
 * class of the plain status schema (oracle/wlm/schemas/status/WLM_Status.xsd).
 */
package oracle.wlm.schemas.status;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/** The status document's root: state, versions, policy and the current system structure. */
@XmlRootElement(name = "WLMSystemStatus")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"enabled", "deployType", "supported", "curPolicy", "wrcEnabled", "upSince",
    "curSysStructure"})
public class WLMSystemStatus
{
    @XmlElement(name = "Enabled")
    protected boolean enabled;
    @XmlElement(name = "DeployType", required = true)
    protected String deployType;
    @XmlElement(name = "Supported", required = true)
    protected SupportedType supported;
    @XmlElement(name = "CurPolicy", required = true)
    protected String curPolicy;
    @XmlElement(name = "WRCEnabled")
    protected WRCEnabledType wrcEnabled;
    @XmlElement(name = "UpSince")
    @XmlSchemaType(name = "dateTime")
    protected Calendar upSince;
    @XmlElement(name = "CurSysStructure", required = true)
    protected CurSysStructureType curSysStructure;

    // This stub gives setters only, while a class that JAXB's xjc generates from a schema also
    // gives a getter for each field.
    public void setEnabled(boolean v) { enabled = v; }

    public void setDeployType(String v) { deployType = v; }

    public void setSupported(SupportedType v) { supported = v; }

    public void setCurPolicy(String v) { curPolicy = v; }

    public void setWRCEnabled(WRCEnabledType v) { wrcEnabled = v; }

    public void setUpSince(Calendar v) { upSince = v; }

    public void setCurSysStructure(CurSysStructureType v) { curSysStructure = v; }
}
