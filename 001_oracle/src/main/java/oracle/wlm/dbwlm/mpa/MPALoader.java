/*
 * Chooses and builds the MPAModule for one WLM instance when the loader is constructed, then hands
 * out that same object. The constructor captures the instance logger first, then loadMPAModuleImpl
 * asks isMPAEnabled and, only if that is true, isIPDOSLoadable. When both hold, MPAModuleImpl is
 * loaded by name and built through its public (WLMMediator, WLMInstanceContext, PhysDomain) constructor;
 * otherwise an MPAModuleNullImpl is built. Reflection failures become unchecked WLM exceptions, so
 * construction either yields a module or throws.
 */
package oracle.wlm.dbwlm.mpa;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.container.framework.WLMMediator;
import oracle.cluster.wlm.dbwlm.ConfigFileNotFoundException;
import oracle.wlm.dbwlm.dbruntime.DBRuntimeProperties;
import oracle.wlm.dbwlm.servicemgmt.CRSCluster;
import oracle.wlm.servercommon.topology.PhysDomain;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInstallProblemException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.common.log.WLMLogger.WLMLogLevel;

/**
 * Creates an instance of MPAModule. The implementation depends on whether
 * MPA is enabled and whether IPDOS is loadable.
 */
public class MPALoader
{
    /**
     * MPA Module.
     */
    private MPAModule m_MPAModule;

    /**
     * Logger.
     */
    private WLMLogger m_logger;

    /**
     * Constructor.
     */
    public MPALoader(final WLMMediator wlmMediator,
                     final WLMInstanceContext wlmInstanceContext)
    {
        // Must come before loadMPAModuleImpl, because both checks it calls log through m_logger
        // and would fail on a null logger.
        m_logger = wlmInstanceContext.getLogger();
        m_MPAModule = loadMPAModuleImpl(wlmMediator, wlmInstanceContext);
    }

    /**
     * Test whether MPA is configured or not.
     */
    private boolean isMPAEnabled()
    {
        boolean enabled = false;
        try
        {
            // A missing property defaults to true; Boolean.valueOf then yields true only for the
            // text true in any letter case, so a value such as yes or 1 disables MPA.
            String property =
                DBRuntimeProperties.getInstance().getProperty("oracle.wlm.dbwlm.mpa.enabled", "true");
            enabled = Boolean.valueOf(property);
        }
        catch(ConfigFileNotFoundException cfnfe)
        {
            // On a missing or unreadable properties file enabled stays false, so MPA is treated as
            // disabled.
            m_logger.log(WLMLogLevel.WARNING, "Properties file could not be found.", cfnfe);
        }
        catch (IOException ioe)
        {
            m_logger.log(WLMLogLevel.WARNING, "IO error on properties file.", ioe);
        }

        m_logger.log(WLMLogLevel.FINEST, enabled ? "MPA is enabled" : "MPA is disabled");
        return enabled;
    }

    /**
     * Check whether IPDOS is loadable; IPDOSFactory may not be available.
     */
    private boolean isIPDOSLoadable()
    {
        boolean loadable = false;
        try
        {
            // Class.forName loads and initializes the class only as a probe and the result is
            // discarded. Only ClassNotFoundException is caught, so a linkage or initializer error
            // still propagates.
            Class.forName("oracle.evc.client.IPDOSFactoryImpl");
            loadable = true;
        }
        catch (ClassNotFoundException e)
        {
            loadable = false;
            m_logger.log(WLMLogLevel.WARNING, "Memory pressure analysis data is not available," + 
                                              "  as IPDOSFactory cannot be loaded. MPA will be disabled.");
        }

        m_logger.log(WLMLogLevel.FINEST, loadable ? "IPDOS is loadable" : "IPDOS is not loadable");
        return loadable;
    }

    /**
     * Returns an instance of MPAModule based on whether IPDOS is
     * loadable or not.
     */
    public MPAModule getMPAModule()
    {
        return m_MPAModule;
    }

    /**
     * Load the appropriate MPAModuleImpl based on whether IPDOS is loadable or not.
     */
    @SuppressWarnings("unchecked")
    private MPAModule loadMPAModuleImpl(final WLMMediator wlmMediator, 
                                    final WLMInstanceContext wlmInstanceContext)
    {
        // The && short-circuits, so IPDOS is probed, and its warning logged, only when MPA is
        // enabled.
        if (isMPAEnabled() && isIPDOSLoadable())
        {
            try
            {
                Class mpaClass = Class.forName("oracle.wlm.dbwlm.mpa.MPAModuleImpl");
                // getConstructor finds only public constructors, so MPAModuleImpl must declare a
                // public one taking exactly these three parameter types.
                Constructor<MPAModule> cons =
                    mpaClass.getConstructor(WLMMediator.class,
                                            WLMInstanceContext.class, PhysDomain.class);
                // the module's physical domain is the cluster the instance is named after
                m_MPAModule = cons.newInstance(wlmMediator, wlmInstanceContext,
                                               new CRSCluster(wlmInstanceContext.getSystemID(), ""));
            }
            catch (NoSuchMethodException nsme)
            {
                // Failures in reflective lookup or invocation map to internal error Wlmf-3016,
                // while a missing class or an exception thrown by the constructor itself maps to
                // install problem Wlmf-3019.
                throw new WLMUncheckedInternalErrorException("Wlmf-3016", nsme);
            }
            catch (ClassNotFoundException cnfe)
            {
                throw new WLMUncheckedInstallProblemException("Wlmf-3019", cnfe);
            }
            catch (IllegalArgumentException iae)
            {
                throw new WLMUncheckedInternalErrorException("Wlmf-3016", iae);
            }
            catch (InstantiationException ie)
            {
                throw new WLMUncheckedInternalErrorException("Wlmf-3016", ie);
            }
            catch (IllegalAccessException iae)
            {
                throw new WLMUncheckedInternalErrorException("Wlmf-3016", iae);
            }
            catch (InvocationTargetException ite)
            {
                throw new WLMUncheckedInstallProblemException("Wlmf-3019", ite);
            }
        }
        else
        {
            // isMPAEnabled is called again here, which re-reads the property and logs once more;
            // the flag passed is true when MPA was enabled but IPDOS could not be loaded.
            m_MPAModule = new MPAModuleNullImpl(wlmMediator, wlmInstanceContext, isMPAEnabled());
        }

        return m_MPAModule;
    }
}
