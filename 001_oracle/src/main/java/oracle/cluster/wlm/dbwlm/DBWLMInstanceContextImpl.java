/*
 * Holds per-instance settings for a DBWLM or MPA instance on top of the base factory context.
 * These are the system ID, the single-step and test-MBean flags, a time source, the sensor-value
 * writers keyed by data class, and a registry of named dynamic properties. Only the first
 * constructor fills the writer map from the given writers. The other two leave it empty, so every
 * writer lookup then returns a DevNullWriter. Registration and lookup of dynamic properties are
 * synchronized on the context object, so they stay consistent across threads.
 */
package oracle.cluster.wlm.dbwlm;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import oracle.cluster.wlm.container.framework.Version;
import oracle.cluster.wlm.container.framework.WLMFactoryContextImpl;
import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.container.persistence.WLMPersistenceMgr;
import oracle.cluster.wlm.dbwlm.config.ConfigHelper;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.servercommon.exceptions.WLMClientErrorException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInstallProblemException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.util.DynamicProperty;
import oracle.wlm.servercommon.util.TestHookDispatcher;
import oracle.wlm.util.DevNullWriter;
import oracle.wlm.util.SensorValueWriter;
import oracle.wlm.util.TimeSource;

public class DBWLMInstanceContextImpl extends WLMFactoryContextImpl implements WLMInstanceContext
{
	private final String m_SystemID;
	
	private boolean m_singleStepEnabled;
	
	private boolean m_testMBeanEnabled;
	
	private final TimeSource m_timeSource;
	
	/**
	 * Filled once in the constructor and never changed afterward in this class; it is read only by
	 * getSensorValueWriter.
	 */
	private final Map<Class<?>, SensorValueWriter<?>> m_sensorWriterMap;

    /**
     * Maps property name to property; it is touched only inside the synchronized register and get
     * methods.
     */
    private final Map<String, DynamicProperty> m_dynamicPropertyMap =
        new HashMap<String, DynamicProperty>();

	
	public DBWLMInstanceContextImpl(String systemID,
            Version version, WLMPersistenceMgr persistenceMgr, WLMLogger dbwlmlogger,
			WLMLogger gomlogger, boolean singleStepEnabled, boolean testMBeanEnabled,
            TimeSource timeSource, Set<SensorValueWriter<?>> sensorWriters) 
	{
		super(version, persistenceMgr, dbwlmlogger, gomlogger);
		m_SystemID = systemID;
		m_singleStepEnabled = singleStepEnabled;
		m_testMBeanEnabled = testMBeanEnabled;
		m_timeSource = timeSource;
		
		// The set must be non-null because it is iterated; an empty set gives an empty map.
		m_sensorWriterMap = buildWriterMap(sensorWriters);
	}

	/**
     *  @param systemID
     *  @param version
	 *  @param persistenceMgr
	 *  @param dbwlmlogger
	 *  @param gomlogger
	 *  @param initialConfig
	 *  @param singleStepEnabled
	 *  @param testMBeanEnabled	 
	 *  @param testHookDispatcher the test hook disbatcher
     *  @param timeSource  the time source
	 */
	public DBWLMInstanceContextImpl(String systemID,
            Version version, WLMPersistenceMgr persistenceMgr, WLMLogger dbwlmlogger,
			WLMLogger gomlogger, Map<String, String> initialConfig,
            boolean singleStepEnabled, boolean testMBeanEnabled, TestHookDispatcher testHookDispatcher,
            TimeSource timeSource)
	{
		// Uses the caller's initial configuration and test hook dispatcher instead of the base
		// defaults; no sensor writers are registered.
		super(version, persistenceMgr, dbwlmlogger, gomlogger, testHookDispatcher, initialConfig);
		m_SystemID = systemID;
		m_singleStepEnabled = singleStepEnabled;
		m_testMBeanEnabled = testMBeanEnabled;
        m_timeSource = timeSource;
		
		m_sensorWriterMap = new HashMap<Class<?>, SensorValueWriter<?>>();
	}
	
	@Deprecated
	public DBWLMInstanceContextImpl(String systemID,
			Version version, WLMPersistenceMgr persistenceMgr, WLMLogger dbwlmlogger,
			WLMLogger gomlogger, boolean singleStepEnabled, boolean testMBeanEnabled,
			TestHookDispatcher testHookDispatcher, TimeSource timeSource)
	{
		// Same as the previous constructor, except the initial configuration comes from
		// ConfigHelper.getInitialConfigMap().
		super(version, persistenceMgr, dbwlmlogger, gomlogger, testHookDispatcher,
				ConfigHelper.getInitialConfigMap());
		m_SystemID = systemID;
		m_singleStepEnabled = singleStepEnabled;
		m_testMBeanEnabled = testMBeanEnabled;
		m_timeSource = timeSource;
		
		m_sensorWriterMap = new HashMap<Class<?>, SensorValueWriter<?>>();
   }
   
   public String getSystemID()
   {
	   return m_SystemID;  
   }

   public boolean singleStepEnabled()
   {
       return m_singleStepEnabled;
   }
   
   public boolean testMBeanEnabled()
   {
       return m_testMBeanEnabled;
   }

   public TimeSource getTimeSource()
   {
       return m_timeSource;
   }
   
   private Map<Class<?>, SensorValueWriter<?>> buildWriterMap(Set<SensorValueWriter<?>> writers)
   {
	   Map<Class<?>, SensorValueWriter<?>> rv =
		   new HashMap<Class<?>, SensorValueWriter<?>>();
	   
	   // Keyed by each writer's data class. If two writers report the same class, the one iterated
	   // last wins, and HashSet iteration order is not defined.
	   for (SensorValueWriter<?> svw : writers)
	   {
		   rv.put(svw.getDataClass(), svw);
	   }
	   
	   return rv;
   }
   
   public <T> SensorValueWriter<T> getSensorValueWriter(Class<T> cls)
   {
	   // A registered writer is returned only after confirming that its data class still equals
	   // the requested class; otherwise an unchecked internal error is raised. The cast to
	   // SensorValueWriter<T> is unchecked and relies on that comparison.
	   if (m_sensorWriterMap.containsKey(cls))
	   {
		   SensorValueWriter<T> svw =
			   (SensorValueWriter<T>)m_sensorWriterMap.get(cls);
		   
		   if (!svw.getDataClass().equals(cls))
		   {
			   throw new WLMUncheckedInternalErrorException(
				   "Wlmf-3016");
		   }
		   
		   return svw;
	   }
	   
	   // No writer registered for this class: discard the values
	   return (SensorValueWriter<T>) new DevNullWriter(cls, getLogger());
   }

    /**
     * Register a dynamic property.
     *
     * @param prop The dynamic property to register
     * @throws WLMUncheckedInstallProblemException if there is already 
     * a property registered under the specified name
     */
    public synchronized void registerDynamicProperty(DynamicProperty prop)
        throws WLMUncheckedInstallProblemException
    {
        String propName = prop.getPropertyName();

        // The check and the put run under the same lock, so if two threads register the same name,
        // the second gets the exception.
        if (m_dynamicPropertyMap.containsKey(propName))
        {
            // This is a programming error, i.e. there is already
            // a property registered under this name.
            throw new WLMUncheckedInstallProblemException(
                "Wlmf-3005"
            );
        }

        m_dynamicPropertyMap.put(propName, prop);
    }

    /**
     * Gets a dynamic property by name.
     * 
     * @param propName The property name 
     * @throws WLMClientErrorException if a property with the
     * name is not found
     */
    public synchronized DynamicProperty getDynamicProperty(String propName)
        throws WLMClientErrorException
    {
        // An unknown name raises a client error that carries the name, instead of returning null.
        if (!m_dynamicPropertyMap.containsKey(propName))
        {
            throw new WLMClientErrorException(
                "Wlmf-3008",
                new Object[]{"property name", propName}
            );
        }

        return m_dynamicPropertyMap.get(propName);
    }
}
