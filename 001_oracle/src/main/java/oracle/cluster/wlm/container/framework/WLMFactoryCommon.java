/*
 * The operations a WLM factory offers whatever its front end: create and start managed-system
 * instances by system ID, stop or destroy them, list them, check them and report the version.
 * The controller holds one; the factory MBean hands each JMX call on to it.
 */
package oracle.cluster.wlm.container.framework;

import javax.management.ObjectName;

import oracle.cluster.wlm.container.persistence.WLMPersistenceMgr;
import oracle.wlm.servercommon.exceptions.WLMClientErrorException;
import oracle.wlm.servercommon.exceptions.WLMException;

/** Common factory operations over the WLM instances of one controller. */
public interface WLMFactoryCommon
{
    /** Creates (or reuses) and starts the instance of a system; returns its MBean name. */
    ObjectName startWLMInstance(String systemID) throws WLMException;

    /** Stops the instance of a system, keeping it known. */
    void stopWLMInstance(String systemID) throws WLMException;

    /** Stops and forgets the instance of a system and its stored information. */
    void destroyWLMInstance(String systemID) throws WLMException;

    /** Stops every instance (container shutdown). */
    void stopAllWLMInstances() throws WLMException;

    /** Throws when an instance has recorded a fatal problem. */
    void wlmInstancesOK() throws WLMException;

    /** The system IDs of the managed systems. */
    String[] fetchWLMManagedSystems() throws WLMException;

    /** The WLM version string. */
    String getWLMVersion() throws WLMException;

    /** Builds a new instance for a system. */
    WLMCommonInstance createWLMInstance(String systemID, Version version,
        WLMPersistenceMgr persistenceMgr) throws WLMException;

    /** Rejects a system ID this factory does not serve. */
    void validateSystemID(String systemID) throws WLMClientErrorException;
}
