/*
 * Stand-in for the status-document schema class ObjectFactory (oracle.wlm.schemas.status), written as a JAXB
 * class of the plain status schema (oracle/wlm/schemas/status/WLM_Status.xsd).
 */
package oracle.wlm.schemas.status;

import javax.xml.bind.annotation.XmlRegistry;

/** Creates the status document's classes. */
@XmlRegistry
public class ObjectFactory
{
    public WLMSystemStatus createWLMSystemStatus() { return new WLMSystemStatus(); }

    public SupportedType createSupportedType() { return new SupportedType(); }

    public WRCEnabledType createWRCEnabledType() { return new WRCEnabledType(); }

    public CurSysStructureType createCurSysStructureType() { return new CurSysStructureType(); }

    public CurCRSClusterType createCurCRSClusterType() { return new CurCRSClusterType(); }

    public CurSvrPoolType createCurSvrPoolType() { return new CurSvrPoolType(); }

    public SvrPoolType createSvrPoolType() { return new SvrPoolType(); }

    public CRSResourceType createCRSResourceType() { return new CRSResourceType(); }
}
