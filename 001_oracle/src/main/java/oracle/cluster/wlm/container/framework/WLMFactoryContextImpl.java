/*
 * The factory context: a base context plus the persistence manager.
 */
package oracle.cluster.wlm.container.framework;

import java.util.Map;

import oracle.cluster.wlm.container.persistence.WLMPersistenceMgr;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.servercommon.util.TestHookDispatcher;

/** Factory context. */
public class WLMFactoryContextImpl extends WLMBaseContextImpl implements WLMFactoryContext
{
    private final WLMPersistenceMgr m_pMgr;

    /** A context with the configured test hooks and initial configuration. */
    public WLMFactoryContextImpl(Version version, WLMPersistenceMgr pMgr, WLMLogger logger, WLMLogger gomlogger)
    {
        super(version, logger, gomlogger);
        m_pMgr = pMgr;
    }

    /** A context with the given test hooks and initial configuration. */
    public WLMFactoryContextImpl(Version version, WLMPersistenceMgr pMgr, WLMLogger logger, WLMLogger gomlogger,
                                 TestHookDispatcher testHookDispatcher, Map<String, String> initialConfig)
    {
        super(version, logger, gomlogger, testHookDispatcher, initialConfig);
        m_pMgr = pMgr;
    }

    public WLMPersistenceMgr getPersistenceMgr()
    {
        return m_pMgr;
    }
}
