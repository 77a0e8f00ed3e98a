/*
 * Runs the database runtime component, which owns the connection manager, the metrics collection
 * module, its scheduler and the resource plan, and exposes them to other components. The container
 * lifecycle drives it in order. init builds the collaborators and crossRegister generates sample
 * metrics. activateTasks starts the collection module running repeatedly on its own scheduler,
 * deactivateTasks shuts that scheduler down and waits for it, and unRegister clears resource
 * settings and connections. assertStillOK brings failures of the collection task to the surface.
 * Most public queries delegate either to the collection module (metrics, runtime data, slice CPUs)
 * or to the resource plan (CG mappings).
 */
package oracle.wlm.dbwlm.dbruntime;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import oracle.cluster.wlm.container.framework.WLMComponent;
import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.container.framework.WLMMediator;
import oracle.cluster.wlm.container.framework.WLMSingleStep;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.event.WLMEventRegistrator;
import oracle.wlm.rulefacts.DbRuntimeData;
import oracle.wlm.rulefacts.DbrDBInfo;
import oracle.wlm.rulefacts.PolicyInfo;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.util.ExceptionHelper;
import oracle.wlm.servercommon.util.WLMScheduledThreadPoolExecutor;
import oracle.wlm.util.TimeSource;

public class DBRuntime extends WLMComponent implements WLMSingleStep {

    /*
     * The time in seconds we wait to deactivate the monitor task.
     * This timeout is to be multiplied by the WlmMultiplier.
     */
	private final int MONITOR_DEACTIVATE_TIMEOUT = 314;

	private DBConnectionMgr m_DBConnMgr;

	private MetricsCollectionModule m_CollectionModule;

	private ScheduledExecutorService m_CollectionModuleScheduler;

	private ScheduledFuture<?> m_CollectionModuleResult;

	private ResourcePlan m_RscPlan;

    /**
     * Field initializers run after the superclass constructor, so the inherited context must
     * already be set by then. The logger is fetched from it once, here.
     */
    private final WLMLogger m_WLMLogger = m_WLMInstanceContext.getLogger();

    private DBConnectionProvider m_DBConnProvider;

    public DBRuntime(WLMMediator mediator, WLMInstanceContext ctxt, DBConnectionProvider dbConnProvider) {
        super(mediator, ctxt);


        m_WLMMediator = mediator;
        m_DBConnProvider = dbConnProvider;
    }
    
    @Override
    protected void init() {
		
        m_DBConnMgr = new DBConnectionMgr(this);
        m_CollectionModule = new MetricsCollectionModule(this, m_WLMInstanceContext);
        m_RscPlan = new ResourcePlan();
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Initialized dbruntime successfully");
    }

    @Override
    protected void crossRegister() {
    	m_CollectionModule.genSampleMetrics();
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "crossRegistered dbruntime successfully");
    }
        
    @Override
    protected void activateTasks() {
    	// Done before the scheduler is created, since the first run is scheduled with zero delay
    	// and must find the task variables initialized.
    	m_CollectionModule.initMonitorTaskVars();
    	//initialize the thread factory that the scheduler will use
    	final TimeSource ts = m_WLMInstanceContext.getTimeSource();
    	m_CollectionModuleScheduler = new WLMScheduledThreadPoolExecutor(
            new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    // Each thread name carries the time-source milliseconds at creation, so
                    // threads created in the same millisecond share a name.
                    return new Thread(r, "Monitor Thread " + ts.getTimeInMillis());
                }
            },
            
            m_WLMInstanceContext,
            true,
            
            "DBRuntime Monitor"
        );

    	// With zero initial delay and a 1 ns fixed delay, the module runs again almost as soon as
    	// each run finishes. If a run throws, later runs are suppressed and this future completes,
    	// which assertStillOK detects.
    	m_CollectionModuleResult = m_CollectionModuleScheduler.scheduleWithFixedDelay(
            m_CollectionModule, 0, 1, TimeUnit.NANOSECONDS
        );
    	
    	m_WLMLogger.log(WLMLogger.WLMLogLevel.FINER, "The Collection Task has been started");
    }
    

    @Override
    protected void deactivateTasks() {
        try {
            //first disable Collection Task
            m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Attempting to deactivate Collection Task now");
            assert (m_CollectionModuleResult != null) :  "Attempting to deactivate Collection Task" +
            		" when its not activated." ;
            
            // The scheduler is null when the component was never activated or was already
            // deactivated, so a repeated call does nothing.
            if ( m_CollectionModuleScheduler != null ) {
                m_CollectionModuleScheduler.shutdown();
                
                // Example: with a multiplier of 3, the wait is 314 * 3 = 942 seconds.
                int waitTime = MONITOR_DEACTIVATE_TIMEOUT * DBRuntimeProperties.getWlmMultiplier();
                m_WLMLogger.log(WLMLogger.WLMLogLevel.CONFIG,
                    new StringBuilder().append("Using deactivation timeout of ").append(
                        waitTime
                    ).append(
                        " s "
                    ).append(
                        "for Collection Task."
                    ).toString()
                );
                
                // On a timeout, or on an interrupt while waiting, an unchecked exception is
                // thrown. The scheduler field then stays set and the metrics task scheduler is
                // left untouched.
                if ( !m_CollectionModuleScheduler.awaitTermination(waitTime, TimeUnit.SECONDS) ) {
                    throw new WLMUncheckedInternalErrorException("Wlmd-2018",
                        "Collection Task", null);
                }
                m_CollectionModuleScheduler = null;
                // The metrics task scheduler is destroyed only after the collection task has fully
                // terminated.
                m_CollectionModule.destroyDBMetricsTaskScheduler();
                
                m_WLMLogger.log(WLMLogger.WLMLogLevel.FINER, "The Collection Task has been terminated");
            }
            
        }
        catch (InterruptedException ie) { throw new WLMUncheckedInternalErrorException("Wlmf-3016", ie);
        }
    }
	
    @Override
	protected void unRegister() {
    	m_RscPlan.deleteResourceSettings(); 
		m_DBConnMgr.removeAllDBConnections();
		m_WLMLogger.log(WLMLogger.WLMLogLevel.INFO, "Unregistered dbruntime successfully");
	}
    
    @Override
    protected void destroy() {
    	m_WLMLogger.log(WLMLogger.WLMLogLevel.INFO, "Destroyed dbruntime successfully");
    }
	
	@Override
	public void assertStillOK() {
		if (m_Status == ComponentStatus.ACTIVATED) {
			
			try {
				assert m_CollectionModuleResult != null : "Metrics Collection Task not started";
				// A periodic future becomes done only when a run threw or the task was cancelled,
				// so get() is called only then to rethrow the cause.
				if (m_CollectionModuleResult.isDone()) {
				    m_CollectionModuleResult.get();
				}
			} catch (ExecutionException ee) {
				// The task's own failure is laundered. A cancellation arrives as
				// CancellationException instead and is wrapped by the next handler.
				ExceptionHelper.launderThrowable(ee.getCause());
			} catch (Exception e) {
				throw new WLMUncheckedInternalErrorException("Wlmf-3016", e);
			}
		}	
	}

  	public void runTask() { 	
  		
  		// Single-step control is allowed only when the context enables it. Otherwise the call
  		// throws before touching the scheduler.
  		if ( !m_WLMInstanceContext.singleStepEnabled()) {
  			throw new WLMUncheckedInternalErrorException("Wlmf-3016");
  		}
  		m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Running Collection Task");
  		// The scheduler is null before activation and after deactivation, and then nothing runs.
  		// The cast holds because activateTasks always creates a WLMScheduledThreadPoolExecutor.
  		if (m_CollectionModuleScheduler != null ) {
  			((WLMScheduledThreadPoolExecutor)m_CollectionModuleScheduler).runTask();
  		}
  		
	}
  	

    public void setFreeRunning() {
    	
  		if ( !m_WLMInstanceContext.singleStepEnabled()) {
  			throw new WLMUncheckedInternalErrorException("Wlmf-3016");
  		}
  		m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Switching to free-running mode");
  		// The same null and cast reasoning applies as in runTask.
  		if (m_CollectionModuleScheduler != null ) {
  			((WLMScheduledThreadPoolExecutor)m_CollectionModuleScheduler).setFreeRunning();
  		}
	}
    
    PolicyInfo getPolicyInfo() {
    	return m_WLMMediator.getPolicyInfo();
    }
    
    public void updateResourcePlan(ResourceSettings diffSettings) {
      	
    	m_RscPlan.updateOcrResourceSettings(diffSettings);
	m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "DBWLM finished updating the CG mappings successfully");
	// Building this message asks the mediator for the current PC names and reads the plan on every
	// update, even when FINEST logging is off.
	m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "CG mappings in OCR are " 
			+ m_RscPlan.getOcrResourceSettings(getPolicyInfo().getPCNames())); 
    }

	
    
	public ResourceSettings getCurrentResourcePlan() {	
		m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "DBWLM started to query the current CG mappings");
		ResourceSettings rsrc = m_RscPlan.getOcrResourceSettings(getPolicyInfo().getPCNames());
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "CG mappings in OCR are " + rsrc );
        return rsrc;
	}
	
    int getOCRPcToCgVersion() {
    	return m_RscPlan.getPcToCgVersion();
    }
	
    public void updateSpSliceCpus(
    	final String spId,
    	final Map<String,Integer> sliceCpus
    ) {
    	m_WLMLogger.log(
    	    WLMLogger.WLMLogLevel.FINEST, 
    	    "Trying to update the SliceCpus to be " + sliceCpus  +
    	    " for Server Pool " + spId
    	);
   
        // Check that all values are greater than or equal to 1.
    	int cpuCnt;
    	for ( String sliceName : sliceCpus.keySet() ) {
    		// Unboxing throws NullPointerException for a null value. Example: {s1=2, s2=0} throws
    		// IllegalArgumentException when it reaches s2.
    		cpuCnt = sliceCpus.get( sliceName );
    		
    		if (cpuCnt < 1) {
    			throw new IllegalArgumentException();
    		}
    	}

    	// Ensure all slices involved support instance caging, if not throw.
    	final Map<String,Boolean> cagingSlices = instCagingKnobAvail(spId);
    	for ( String sliceName : sliceCpus.keySet() ) {
    		// Slices missing from the caging map, such as those with no runtime data entry, pass
    		// the check. Only a known false blocks the update.
    		if ( cagingSlices.containsKey(sliceName) && 
    			 !cagingSlices.get(sliceName) ) 
    		{
    			throw new IllegalArgumentException();
    		} 
    	}
  	
    	m_CollectionModule.updateSpSliceCpus(spId, sliceCpus);
    }
	
    public Map<String, Boolean> instCagingKnobAvail(String spId) {
		
		final Map<String, Boolean> results = new HashMap<>();
		final Set<String> sliceNames = getSlicesForSP( spId );
		final DbRuntimeData dbrtData = getDbRuntimeData();
		
		// Throws until the collection module has produced runtime data.
		if (dbrtData == null) throw new IllegalStateException();
		final Set<DbrDBInfo> dbInfos =  dbrtData.getDbData();
		
		// Populate results map with all slices; key: slice name, value: true or false
		for(DbrDBInfo info : dbInfos) {
			// Entries are matched by their database name against the pool's slice names. Entries
			// that do not match are left out of the result.
			if ( !sliceNames.contains( info.getDbName() ) ) {
				continue;
			}
			// A missing capability counts as no knob, so such entries map to false.
			boolean knobAvailable = info.getDbCap() != null && 
				    				info.getDbCap().getInstCagingKnob();	
			results.put(info.getDbName(), knobAvailable);
		}
		if (m_WLMLogger.isLoggable(WLMLogger.WLMLogLevel.FINEST)) {
			m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST, "Server Pool " 
					+ spId +" instCagingKnobAvail: "+ results);
		}		
		return results;
	}
    
	private Set<String> getSlicesForSP(String spId) {
			
		Set <String> spIds = new HashSet<>();
		spIds.add(spId);
		TopologySnapshot curTop = m_WLMMediator.getTopologySnapshot();
		Set <String> sliceNames = new HashSet<>();
		// Several instances may share a slice, and the set keeps each slice name only once.
		for (String instName:  curTop.getDbInstSetForSPs(spIds)){		
			sliceNames.add(curTop.getDbInstConfFromInst(instName).getSliceName());
		}	
	
		return sliceNames;
	}
    
    public DbRuntimeData getDbRuntimeData() {
    	return m_CollectionModule.getDbRuntimeData();
    }

	public int[] getMinMaxCG() {
		m_WLMLogger.log(WLMLogger.WLMLogLevel.INFO, "DBWLM started to query the Min/Max CG mappings");
		return m_RscPlan.getMinMaxCG();
	}

	DBConnectionMgr getDBConnectionMgr() {
		return m_DBConnMgr;
	}

	WLMMediator getWLMMediator() {
		return m_WLMMediator;
	}

	MetricsCollectionModule getMetricsCollectMod() {
		return m_CollectionModule;
	}
	
    public List<WLMInternalMetrics> getMetrics(Date startTime,Date endTime){
    	return m_CollectionModule.getMetrics(startTime, endTime);
    }

    public WLMInternalMetrics getCurrentMetrics(){
    	return m_CollectionModule.getCurrentMetrics();
    }


    public void addMetricsObserver(Observer obj){
    	m_CollectionModule.addMetricsObserver(obj);
    }

    @Override
    public synchronized void updatePolicySetOrPolicy() {
    	
		// Synchronized, so concurrent policy updates do not run at the same time. Settings are
		// dropped only while the component is activated.
		if (m_Status != ComponentStatus.ACTIVATED) {
			// nothing to do unless activated
			return;
		}

		m_RscPlan.deleteResourceSettings();
    }
    
    public WLMEventRegistrator<EMAlertEvent> getEMAlertEventRegistrator() {
    	// The collection module itself serves as the alert event registrator.
    	return m_CollectionModule;
    }

		
	WLMInstanceContext getContext() {
		return m_WLMInstanceContext;
	}
	
	PCNegativePSMTimestamp getNegPsmTimestamps() {
		return m_CollectionModule.getNegPsmTimestamps();
	}
    
    public DBConnectionProvider getDBConnProvider() {
    	return m_DBConnProvider;
    }
}
