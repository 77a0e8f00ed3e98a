/*
 * The hidden instance that runs memory-pressure analysis for the whole cluster: it loads the
 * analysis module (MPALoader: the working module when the node monitor can be reached, else the
 * null module), which registers with the instance's mediator, and drives it through the container's
 * life cycle. isMPALoadable tells the factory whether the analysis can run on this installation.
 */
package oracle.wlm.dbwlm.mpa;

import oracle.cluster.wlm.container.framework.WLMCommonInstance;
import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.container.framework.WLMMediator;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.servercommon.exceptions.WLMException;

/** The cluster-level memory-pressure analysis instance. */
public class MPA extends WLMCommonInstance
{
    private final MPAModule m_module;

    public MPA(WLMMediator mediator, WLMInstanceContext ctxt)
    {
        super(mediator, ctxt);
        m_module = new MPALoader(mediator, ctxt).getMPAModule();
    }

    /** @return true when the node monitor's client (IPD/OS) can be loaded */
    public static boolean isMPALoadable(WLMLogger logger)
    {
        try {
            Class.forName("oracle.evc.client.IPDOSFactoryImpl");
            return true;
        }
        catch (ClassNotFoundException e) {
            logger.log(WLMLogger.WLMLogLevel.INFO, "Memory pressure analysis cannot be loaded: " + e);
            return false;
        }
    }

    /** @return the analysis module */
    public MPAModule getMPAModule()
    {
        return m_module;
    }

    /** Initializes the module; the factory then starts the mediator, which activates it. */
    @Override
    public void startService() throws WLMException
    {
        m_WLMMediator.init();
    }

    @Override
    public void stopService(boolean fullstop) throws WLMException
    {
        m_WLMMediator.stop();
    }

    @Override
    public void destroyService() throws WLMException
    {
        m_WLMMediator.stop();
    }

    @Override
    public void disableService() throws WLMException
    {
        m_WLMMediator.stop();
    }
}
