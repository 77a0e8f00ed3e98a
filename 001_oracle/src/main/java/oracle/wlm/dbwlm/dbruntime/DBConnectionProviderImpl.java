/*
 * Builds one DBConnection for each database instance configuration, giving every connection the
 * same collaborators held here. The two constructors differ in two ways. The first takes a
 * caller-supplied sensor writer and leaves the capability fetcher null. The second takes a
 * capability fetcher and sends metrics to a DevNullWriter. All connections share one private copy
 * of the configuration map, so later changes to the caller's map do not reach them.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.util.HashMap;
import java.util.Map;

import oracle.cluster.wlm.container.persistence.PasswdFetcher;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.servicemgmt.DbInstConf;
import oracle.wlm.servercommon.util.TestHookDispatcher;
import oracle.wlm.util.DevNullWriter;
import oracle.wlm.util.SensorValueWriter;
import oracle.wlm.util.TimeSource;

public class DBConnectionProviderImpl implements DBConnectionProvider {

	private final PasswdFetcher m_passwdFetcher;
	private final DBCapabilityFetcher m_dbcFetcher;
	private final WLMLogger m_logger;
	private final TimeSource m_timeSource;
	private final Map<String,String> m_configMap;
	private final TestHookDispatcher m_testHookDispatcher;
	private final SensorValueWriter<RawDBInstMetrics> m_sensorValueWriter;
	
	public DBConnectionProviderImpl(final PasswdFetcher passwdFetcher, final WLMLogger logger, 
			final Map<String,String> configMap, final TimeSource timeSource, final TestHookDispatcher testHook, 
			final SensorValueWriter<RawDBInstMetrics> sensorValueWriter) {
		m_passwdFetcher = passwdFetcher;
		// Connections made by an instance built with this constructor receive a null capability
		// fetcher.
		m_dbcFetcher = null;
		m_logger = logger;
		m_timeSource = timeSource;
		// A private copy is taken and handed by reference to every connection, so all connections
		// from this provider see the same map.
		m_configMap = new HashMap<>(configMap);
		m_testHookDispatcher = testHook;
		m_sensorValueWriter = sensorValueWriter;
	}
	/*
	 * Metrics written by connections made from this provider are discarded.
	 *
	 * @param passwdFetcher the password fetcher handed to every connection
	 * @param dbcFetcher the DB capability fetcher handed to every connection
	 * @param logger the logger
	 * @param configMap the configuration; a copy of it is kept
	 * @param timeSource the timeSource
	 * @param testHook a test hook implementation
	 */
	public DBConnectionProviderImpl(final PasswdFetcher passwdFetcher, final DBCapabilityFetcher dbcFetcher, 
			final WLMLogger logger, final Map<String,String> configMap, final TimeSource timeSource,
			final TestHookDispatcher testHook) {
		m_passwdFetcher = passwdFetcher;
		m_dbcFetcher = dbcFetcher;
		m_logger = logger;
		m_timeSource = timeSource;
		m_configMap = new HashMap<>(configMap);
		m_testHookDispatcher = testHook;
		m_sensorValueWriter = new DevNullWriter<RawDBInstMetrics>(RawDBInstMetrics.class, logger);
	}

	/**
	 * Only the slice name, instance name and connection info come from instConf. Every other
	 * argument is the same shared instance for each connection made here.
	 */
	public DBConnection createDBConnection(final DbInstConf instConf) {
		return new DBConnection(m_passwdFetcher, m_dbcFetcher, instConf.getSliceName(),
				instConf.getName(), instConf.getConnectionInfo(), 
				m_logger, m_configMap, m_timeSource, m_testHookDispatcher, m_sensorValueWriter);
	}
}
