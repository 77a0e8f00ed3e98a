/*
 * Stands in for the memory-stats module when none is active. It reports no data, an empty sample
 * and a zero threshold, while still taking part in the WLMComponent lifecycle. Every lifecycle
 * hook and task call only writes a FINEST trace, and the single-step calls refuse to run unless
 * the instance context has single-step mode enabled.
 */
package oracle.wlm.dbwlm.mpa;

import oracle.cluster.wlm.container.framework.WLMComponent;
import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.container.framework.WLMMediator;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.rulefacts.MemoryMetrics;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;

/**
 * Null implementation of MPAModule.
 *
 */
public class MPAModuleNullImpl extends WLMComponent implements MPAModule {

    private final WLMLogger     m_WLMLogger;
    /**
     * The default true is always replaced by the constructor argument, so isMPAEnabled can report
     * true even though this class never has data.
     */
    private boolean m_enabled = true;   // Lets MPA functionality be turned on and off for testing.
    
    /**
     * Constructor
     * 
     * @param mediator
     * @param ctxt
     * @param mpaEnabled
     */
    public MPAModuleNullImpl(WLMMediator mediator, WLMInstanceContext ctxt, boolean mpaEnabled) {
        super(mediator, ctxt);
        // Reads the context field inherited from WLMComponent, which is only used after super(...)
        // has run.
        m_WLMLogger = m_WLMInstanceContext.getLogger();
        m_enabled = mpaEnabled; 
    }
    
    @Override
    public void runTask() {
        // Outside single-step mode calling this is an internal error; inside it the task does
        // nothing but trace.
        if (!m_WLMInstanceContext.singleStepEnabled()) throw new WLMUncheckedInternalErrorException("Wlmf-3016");
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Running task (no-op in NullImpl)");
    }

    @Override
    public void setFreeRunning() {
        // Same single-step guard as runTask; there is no free-running mode to switch to here.
        if (!m_WLMInstanceContext.singleStepEnabled()) throw new WLMUncheckedInternalErrorException("Wlmf-3016");
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Switching to free-running mode (no-op in NullImpl)");

    }

    @Override
    public MemoryMetrics getSample() {
        // Always the empty MemoryMetrics sample, consistent with isMPADataAvailable returning
        // false.
        return MemoryMetrics.getEmptySample();
    }    

    @Override
    public boolean isMPAEnabled() {
        return m_enabled;
    }

    @Override
    public boolean isMPADataAvailable() {
        return false;
    }
    
    @Override
    public long getMPAFreeMemThreshold() {
        // Zero, because there is no source to supply a threshold.
        return 0;
    }

    
    // WLMComponent overrides
    @Override
    public void assertStillOK() {
        // Nothing to check in the null implementation.
    }

    /* (non-Javadoc)
     * @see oracle.cluster.wlm.container.framework.WLMComponent#init()
     */
    @Override
    protected void init() {
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Initialized Null MPAModule successfully");
    }

    /* (non-Javadoc)
     * @see oracle.cluster.wlm.container.framework.WLMComponent#crossRegister()
     */
    @Override
    protected void crossRegister() {
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Cross registered Null MPAModule implementation successfully");
    }

    /* (non-Javadoc)
     * @see oracle.cluster.wlm.container.framework.WLMComponent#activateTasks()
     */
    @Override
    protected void activateTasks() {
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Activated Null MPAModule implementation successfully");
    }

    /* (non-Javadoc)
     * @see oracle.cluster.wlm.container.framework.WLMComponent#deactivateTasks()
     */
    @Override
    protected void deactivateTasks() {
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Deactivated Null MPAModule implementation successfully");
    }

    /* (non-Javadoc)
     * @see oracle.cluster.wlm.container.framework.WLMComponent#unRegister()
     */
    @Override
    protected void unRegister() {
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Unregistered Null MPAModule implementation successfully");
    }

    /* (non-Javadoc)
     * @see oracle.cluster.wlm.container.framework.WLMComponent#destroy()
     */
    @Override
    protected void destroy() {
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Destroyed Null MPAModule implementation successfully");
    }
}
