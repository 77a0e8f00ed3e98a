/*
 * Implements the factory's JMX-facing operations by delegating each to the shared WLMFactoryCommon
 * and logging the call and its return at CONFIG level around the delegation. Any WLMException is
 * turned into a plain Exception whose only content is a localized message built for the caller's
 * locale; the original type, cause chain and stack trace are not carried over. Exceptions of other
 * types propagate unchanged, and no return is logged when the delegate throws.
 */
package oracle.cluster.wlm.dbwlm.mbeanimpl;

import java.util.Locale;

import javax.management.ObjectName;

import oracle.cluster.wlm.container.framework.WLMFactoryCommon;
import oracle.j2ee.admin.jmx.JMXStateFactory;
import oracle.wlm.WLMFactory;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.servercommon.exceptions.WLMException;
import oracle.wlm.servercommon.log.JMXCallLoggingHelper;

/**
 * Actual implementation of the WLMFactory
 */
public class DBWLMFactoryImpl implements WLMFactory {

	/**
	 * Protected and non-final, unlike the logger, so subclasses can see or replace the delegate.
	 */
	protected WLMFactoryCommon m_WLMFactoryCommon = null;
	private final WLMLogger m_logger;

	public DBWLMFactoryImpl(WLMFactoryCommon wlmFactory, WLMLogger logger) {
		m_WLMFactoryCommon = wlmFactory;
		m_logger = logger;
	}

	/**
	 * This method will start a DBWLM instance.
	 * @param systemID the system for which to start the new instance
	 * @return Name instance created for <code>systemID</code>
	 * @throws Exception
	 */
	public ObjectName startWLMInstance(String systemID) throws Exception {
		ObjectName on = null;
		try {
			// Parameter names and values are parallel arrays: the name at each index describes the
			// value at the same index.
			m_logger.log(WLMLogger.WLMLogLevel.CONFIG, JMXCallLoggingHelper.logJMXCall( 
					"startWLMInstance",
					new String[] { "systemID" }, 
					new Object[] { systemID } ));
			on = m_WLMFactoryCommon.startWLMInstance(systemID);
			// The flag is false for operations that return a value, logged with that value, and
			// true with null for void ones such as destroyWLMInstance and stopWLMInstance.
			m_logger.log(WLMLogger.WLMLogLevel.CONFIG, 
			        JMXCallLoggingHelper.logJMXReturn( "startWLMInstance", false, on ) );
			return on;
		} catch (WLMException e) {
			String msg = getExceptionMessage(e);
			// For example, an infrastructure problem whose cause has its own cause reaches the
			// caller as one string: timestamp, the inner cause's message on its own line, then the
			// localized message.
			throw new Exception(msg);
		}				
	}

	/**
	 * Deletes the data for a particular system.
	 * @param systemID the system for which to remove the information
	 * @throws Exception
	 */
	public void destroyWLMInstance(String systemID) throws Exception {
		try {
			m_logger.log(WLMLogger.WLMLogLevel.CONFIG, JMXCallLoggingHelper.logJMXCall( 
					"destroyWLMInstance",
					new String[] { "systemID" }, 
					new Object[] { systemID } ));
			m_WLMFactoryCommon.destroyWLMInstance(systemID);
			m_logger.log(WLMLogger.WLMLogLevel.CONFIG, 
			        JMXCallLoggingHelper.logJMXReturn( "destroyWLMInstance", true, null ) );
		} catch (WLMException e) {
			String msg = getExceptionMessage(e);
			throw new Exception(msg);
		}			
	}

	/**
	 * Stops the WLM instance for a particular system.
	 * @param systemID
	 * @throws Exception
	 */
	public void stopWLMInstance(String systemID) throws Exception {
		try {
			m_logger.log(WLMLogger.WLMLogLevel.CONFIG, JMXCallLoggingHelper.logJMXCall( 
					"stopWLMInstance",
					new String[] { "systemID" }, 
					new Object[] { systemID } ));
			m_WLMFactoryCommon.stopWLMInstance(systemID);
			m_logger.log(WLMLogger.WLMLogLevel.CONFIG, 
			        JMXCallLoggingHelper.logJMXReturn( "stopWLMInstance", true, null ) );
		} catch (WLMException e) {
			String msg = getExceptionMessage(e);
			throw new Exception(msg);
		}		
	}

	/**
	 * This can be used to return a listing of all the Systems which
	 * are being managed by the DBWLM Container.
	 * @return String[] a listing of all the systems which are being managed 
	 *                  by the DBWLM Container 
	 * @throws Exception
	 */
	public String[] fetchWLMManagedSystems() throws Exception {
		try {
			m_logger.log(WLMLogger.WLMLogLevel.CONFIG, JMXCallLoggingHelper.logJMXCall( 
					"fetchWLMManagedSystems",
					new String[0], 
					new Object[0] ));
			String[] systems = m_WLMFactoryCommon.fetchWLMManagedSystems();
			m_logger.log(WLMLogger.WLMLogLevel.CONFIG, 
			        JMXCallLoggingHelper.logJMXReturn( "fetchWLMManagedSystems", false, systems ) );
			return systems;
		} catch (WLMException e) {
			String msg = getExceptionMessage(e);
			throw new Exception(msg);
		}
	}

	/**
	 * Retrieve the version of the DBWLM instance
	 * @return String, the version of the DBWLM instance
	 * @throws Exception
	 */
	public String getWLMVersion() throws Exception {
		try {
			m_logger.log(WLMLogger.WLMLogLevel.CONFIG, JMXCallLoggingHelper.logJMXCall( 
					"getWLMVersion",
					new String[0], 
					new Object[0] ));
			String ver = m_WLMFactoryCommon.getWLMVersion();
			m_logger.log(WLMLogger.WLMLogLevel.CONFIG, 
			        JMXCallLoggingHelper.logJMXReturn( "getWLMVersion", false, ver ) );
			return ver;
		} catch (WLMException e) {
			String msg = getExceptionMessage(e);
			throw new Exception(msg);
		}		
	}
    
    /**
     * The locale comes from the JMX state of the current call, so each caller receives messages in
     * its own locale rather than the server's.
     */
    private String getExceptionMessage( WLMException exception )
    {
        // Get the current locale.
        Locale localeForCall = 
            JMXStateFactory.getJMXState().getLocale();
        return DBWLMExceptionMsgLocalization.getLocalizedExceptionMessage(
            exception, localeForCall );
    }
}
