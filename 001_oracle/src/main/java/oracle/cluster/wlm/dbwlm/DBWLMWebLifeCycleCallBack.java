/*
 * Servlet context listener that builds the DBWLM runtime when the web application starts and shuts
 * it down when it stops. Startup creates the loggers and version, wraps them in a base context,
 * obtains a persistence manager from that context, combines these into a factory context, and
 * hands it with a fresh MBean server to a controller that it then initializes. The controller is
 * held in a static field so the package-level isWlmOK can reach it, and contextDestroyed takes its
 * logger from the factory context built during startup.
 */
package oracle.cluster.wlm.dbwlm;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import oracle.cluster.wlm.container.framework.Version;
import oracle.cluster.wlm.container.framework.WLMBaseContext;
import oracle.cluster.wlm.container.framework.WLMBaseContextImpl;
import oracle.cluster.wlm.container.framework.WLMFactoryContext;
import oracle.cluster.wlm.container.framework.WLMFactoryContextImpl;
import oracle.cluster.wlm.container.persistence.WLMPersistenceMgr;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.log.DBWLMLogger;
import oracle.wlm.servercommon.exceptions.WLMException;
import oracle.wlm.servercommon.exceptions.WLMRuntimeException;

public class DBWLMWebLifeCycleCallBack implements ServletContextListener {

	private WLMFactoryContext m_WLMFactoryContext = null;
	private Version m_WLMVersion = null;

	/**
	 * Shared by all listener instances; stays null until contextInitialized reaches the controller
	 * construction.
	 */
	private static DBWLMController s_DBWLMController = null;

	/* (non-Javadoc)
	 * @see javax.servlet.ServletContextListener#contextInitialized(javax.servlet.ServletContextEvent)
	 */
	public void contextInitialized(ServletContextEvent sce) {
		System.out.println("[DBWLM Class Path]"+System.getProperty("java.class.path"));
		WLMLogger dbwlmlogger = null;
		try {
			dbwlmlogger = DBWLMLogger.getDBWLMLogger();
			WLMLogger gomlogger = DBWLMLogger.getGOMLogger();
			m_WLMVersion = new Version();
			WLMBaseContext baseContext = new WLMBaseContextImpl(m_WLMVersion,dbwlmlogger,gomlogger);

			dbwlmlogger.log(WLMLogger.WLMLogLevel.FINEST,"Getting a persistence mgr for DBWLM Application for version < " + m_WLMVersion.toString()+">.");
			WLMPersistenceMgr persistenceMgr = DBWLMPersistenceMgrFactory.getPersistenceMgr(baseContext);

			m_WLMFactoryContext = new WLMFactoryContextImpl(m_WLMVersion,persistenceMgr,baseContext.getLogger(),baseContext.getGOMLogger());

			dbwlmlogger.log(WLMLogger.WLMLogLevel.FINEST,"Registering and starting DBWLM Application for version < " + m_WLMVersion.toString()+">.");

			// newMBeanServer keeps no reference to the server in the factory, so only the
			// controller holds it.
			MBeanServer mbsr = MBeanServerFactory.newMBeanServer();

			s_DBWLMController = new DBWLMController(m_WLMFactoryContext,mbsr);

			s_DBWLMController.initialize();

			dbwlmlogger.log(WLMLogger.WLMLogLevel.FINE,"Registered and started DBWLM Application for version < " + m_WLMVersion.toString()+">.");

		}
		catch (WLMException we) {
			// contextInitialized cannot declare checked exceptions, so WLMException and other
			// checked exceptions are wrapped in RuntimeException, while runtime exceptions and
			// errors are rethrown unchanged; in every case the failure is logged first and still
			// reaches the servlet container.
			logException(dbwlmlogger,true,we);
			throw new RuntimeException(we);
		}
		catch (WLMRuntimeException wlmre) {
			logException(dbwlmlogger, true, wlmre);
			throw wlmre;
		}
		catch (RuntimeException re) {
			logException(dbwlmlogger, true, re);
			throw re;
		}
		catch (Exception e) {
			logException(dbwlmlogger, true, e);
			throw new RuntimeException(e);
		}
		catch (Error e) {
			logException(dbwlmlogger, true, e);
			throw e;
		}

	}

	/* (non-Javadoc)
	 * @see javax.servlet.ServletContextListener#contextDestroyed(javax.servlet.ServletContextEvent)
	 */
	public void contextDestroyed(ServletContextEvent sce) {
		WLMLogger dbwlmlogger = null;
		try {
			// If startup failed before the factory context was set, this call throws
			// NullPointerException, which the RuntimeException branch reports on stderr because
			// the logger is still null.
			dbwlmlogger = m_WLMFactoryContext.getLogger();

			dbwlmlogger.log(WLMLogger.WLMLogLevel.FINEST,"Unregistering and shutting down DBWLM Application");

			if (s_DBWLMController != null) {
				s_DBWLMController.shutdown();
				dbwlmlogger.log(WLMLogger.WLMLogLevel.FINEST,"Unregistered and destroyed DBWLM Application");
			}
			else {
				dbwlmlogger.log(WLMLogger.WLMLogLevel.WARNING,"DBWLM factory does not exist.");
			}
		}
		catch (WLMException we) {
			logException(dbwlmlogger, false, we);
			throw new RuntimeException(we);
		}
		catch (WLMRuntimeException wlmre) {
			logException(dbwlmlogger, false, wlmre);
			throw wlmre;
		}
		catch (RuntimeException re) {
			logException(dbwlmlogger, false, re);
			throw re;
		}
		catch (Exception e) {
			logException(dbwlmlogger, false, e);
			throw new RuntimeException(e);
		}
		catch (Error e) {
			logException(dbwlmlogger, false, e);
			throw e;
		}
	}

	private void logException(WLMLogger dbwlmlogger, boolean startup, Throwable t) {
		String msg = "A problem occurred during DBWLM "+(startup?"startup : ":"shutdown : ");
		// A null logger means getDBWLMLogger itself failed or was never reached, so the message
		// and stack trace go to stderr.
		if(dbwlmlogger!=null){
			dbwlmlogger.log(WLMLogger.WLMLogLevel.SEVERE,msg,t);
		}
		else {
			System.err.println("dbwlmlogger init failed." +msg+t.getMessage());
			t.printStackTrace();
		}
	}
	
	/**
	 * Requires a successful contextInitialized, since it dereferences the static controller
	 * without a null check.
	 */
	static void isWlmOK() 
	{
		s_DBWLMController.isWlmOK();
	}

}
