/*
 * Samples per-node memory figures from an IPDOS connection on a fixed delay, smooths them per node
 * and keeps about an hour of raw and smoothed history. About once a minute, or on every step in
 * single-step mode, the same task joins the latest smoothed sample with a topology snapshot, rates
 * each database instance GREEN, RED or YELLOW against a free-memory threshold, and rolls those
 * risks up into per-pool assessments. From the server risks it derives start or stop proposals for
 * new connections, applies them when automatic actions are enabled, and raises or clears alerts
 * for RED servers and pools. The lifecycle hooks run in order: the constructor reads the smoothing
 * constants, init seeds the history, activateTasks creates the tracking sets and schedules the
 * task, and deactivateTasks stops it and drops the sets.
 */
package oracle.wlm.dbwlm.mpa;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import oracle.cluster.wlm.container.framework.WLMComponent;
import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.container.framework.WLMMediator;
import oracle.cluster.wlm.dbwlm.ConfigFileNotFoundException;
import oracle.evc.client.IPDOSConnection;
import oracle.evc.client.IPDOSException;
import oracle.evc.client.IPDOSFactory;
import oracle.evc.client.IPDOSFactoryImpl;
import oracle.evc.client.IPDOSParseException;
import oracle.evc.client.IPDOSRow;
import oracle.evc.client.IPDOSTable;
import oracle.evc.client.IPDOSTimeoutException;
import oracle.evc.client.IPDOSView;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.common.log.WLMLogger.WLMLogLevel;
import oracle.wlm.dbwlm.dbruntime.DBRuntimeProperties;
import oracle.wlm.dbwlm.event.EventHelper;
import oracle.wlm.dbwlm.servicemgmt.DbInstConf;
import oracle.wlm.dbwlm.servicemgmt.GenericSpFound;
import oracle.wlm.dbwlm.servicemgmt.PolicyManagedSpFound;
import oracle.wlm.rulefacts.MemoryMetrics;
import oracle.wlm.rulefacts.MsgPart;
import oracle.wlm.rulefacts.NewConnectionsKnobImpl;
import oracle.wlm.rulefacts.NewConnectionsProposal;
import oracle.wlm.rulefacts.NodeMemoryMetrics;
import oracle.wlm.rulefacts.Risk;
import oracle.wlm.rulefacts.ServerPoolAssessment;
import oracle.wlm.rulefacts.ServerPoolFound;
import oracle.wlm.rulefacts.ServerRisk;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.log.GOMLoggingHelper;
import oracle.wlm.servercommon.topology.InstanceConfig;
import oracle.wlm.servercommon.topology.PhysDomain;
import oracle.wlm.servercommon.util.ExceptionHelper;
import oracle.wlm.servercommon.util.TestHookDispatcher;
import oracle.wlm.servercommon.util.TestHookLocation;
import oracle.wlm.servercommon.util.WLMScheduledThreadPoolExecutor;

/**
 * MPA module implementation that samples memory metrics periodically and
 * proposes service start/stop actions to avoid memory pressure scenarios.
 */
public class MPAModuleImpl extends WLMComponent implements MPAModule {

	private static final int MPA_TASK_DELAY = 5000; // 5 seconds
	/**
	 * Minimum gap between rules runs. With samples at least five seconds apart, rules run on
	 * roughly every twelfth sample or later.
	 */
	private static final int MPA_AUTOACTIONS_TASK_DELAY = 60000; // 1 minute
	/**
	 * Base wait in seconds for scheduler termination; deactivateTasks multiplies it by the runtime
	 * WLM multiplier.
	 */
	private static final int MPA_DEACTIVATE_TIMEOUT = 10; // seconds
	private static final long MS_IN_AN_HOUR = 3600000L;

	/**
	 * Passed only to getConnection when a new IPDOS connection is opened.
	 */
	private static final int IPD_TIMEOUT = 4000 ; // 4 seconds

	// raw and smoothed metrics history of the last hour
    private List<MemoryMetrics> m_RawMetricsHistory;
    private List<MemoryMetrics> m_SmoothedMetricsHistory;
    /**
     * One smoother per node name, kept across cycles so its state carries over. collectMPAMetrics
     * creates an entry the first time a node appears and removes it as soon as a sample lacks that
     * node, so a returning node starts smoothing afresh.
     */
    private Map<String, DoubleExponentialSmoother<NodeMemoryMetrics>> m_smoothers = new HashMap<String, DoubleExponentialSmoother<NodeMemoryMetrics>>();
    /**
     * Both constants lie within [0, 1]; initializeProperties falls back to 1.0 for a missing,
     * unparseable or out-of-range value.
     */
    private double m_alpha;
    private double m_gamma;

    /**
     * Latest smoothed sample, seeded with an empty sample by init and replaced on every task
     * cycle; assertFactsFromTSS reads it through getSample.
     */
    private MemoryMetrics m_sample;

    /**
     * Opened lazily on the first collection and set back to null after any sampling failure, so
     * the next cycle reconnects. A null value after sampling is also what triggers the
     * data-unavailable message.
     */
    private IPDOSConnection m_IPDOSConnection;
    /**
     * Together these flags make the available and unavailable messages fire only on transitions.
     * The first success after construction or crossRegister logs availability; after that, only a
     * success that follows an unavailable period does.
     */
    private boolean m_alertDataUnavailable = false;
    private boolean m_initialStateLogged = false;
    private final WLMLogger m_WLMLogger;
    private final IPDOSFactory m_ipdosFactory;
    // MPA Task scheduler
    private WLMScheduledThreadPoolExecutor m_MPAScheduler;
    /**
     * Handle of the periodic task; assertStillOK inspects it to surface a failure of the task.
     */
    private ScheduledFuture<?> m_MPAResult;

    // when the last run of rules engine/remediation task was performed
    private long m_lastRulesTaskRun = 0;
    /**
     * Read once from configuration. When false, proposals are still computed but never applied,
     * while alerting still runs.
     */
    private boolean m_automaticActionsEnabled;
    /**
     * Servers whose services were started, or that were first seen GREEN with nothing to start. A
     * start proposal for a server in this set is skipped, and a RED risk removes the server. Like
     * the other tracking sets, it is null outside the active period.
     */
    private Set<String> m_startedServers = null;
    /**
     * Servers whose services were stopped, or that were first seen RED with nothing to stop. A
     * stop proposal for a server in this set is skipped, and a GREEN risk removes the server.
     */
    private Set<String> m_stoppedServers = null;
    /**
     * Every server that has had a RED or GREEN risk evaluated against a pool. Marking a first-seen
     * server into the started or stopped set happens only for servers not yet in here.
     */
    private Set<String> m_knownServers = null;
    /**
     * Servers alerted as RED, carried from cycle to cycle while they stay RED or YELLOW. A server
     * that drops out of this set gets a GREEN clear event.
     */
    private Set<String> m_alertedRedServers = null;
    /**
     * Pool id recorded for each alerted server. It names the pool in the clear event once the
     * server leaves the alerted set.
     */
    private Map<String,String> m_alertedRedServersSPs = null;
    /**
     * Pools logged as RED, carried while they stay RED or YELLOW. A pool leaving the set gets a
     * cleared message but no alert event.
     */
    private Set<String> m_alertedRedServerPools = null;

    private final TestHookDispatcher m_testHookDispatcher;
    private final PhysDomain m_physDomain;

    // MPA Task body
    private final Runnable m_MPATask = new Runnable()
    {
        // Runs on the scheduler thread. Sampling happens on every cycle; the topology fetch, rules
        // and actions run only on gated cycles. The steps run in sequence on this one thread, so
        // each step sees what the previous one wrote.
        public void run() {

            // (A) sample metrics
        	MPAModuleImpl.this.collectMPAMetrics();

            // Invoke Rules Engine only if:
        	// 1. single step is running
        	// 2. or if it's time and FreeRunning is active
        	long currentTime = System.currentTimeMillis();
            // Because m_lastRulesTaskRun starts at 0, the first cycle always passes. Later, with a
            // last run at 100000 ms, a cycle at 150000 ms returns after sampling (50000 < 60000)
            // and one at 160000 ms goes on. In single-step mode every step goes on.
            if (!(MPAModuleImpl.this.m_MPAScheduler.isSingleStepRunning()
            		|| currentTime - MPAModuleImpl.this.m_lastRulesTaskRun >= MPA_AUTOACTIONS_TASK_DELAY )  ) {
                return;
            }

            MPAModuleImpl.this.m_lastRulesTaskRun = currentTime;
            MPAModuleImpl.this.m_WLMLogger.log(WLMLogLevel.FINER,
                "MPA Rules and AutoActions task is going to run...");

            // (B) fetch topology
            TopologySnapshot tss = MPAModuleImpl.this.m_WLMMediator.getTopologySnapshot();

            // (C) assert facts
            MPAAssertedFacts facts = MPAModuleImpl.this.assertFactsFromTSS (tss);

            // (D) run rules engine (on MPA facts)
            MPAModuleImpl.this.executeMPARules(facts);

            // (E) run MPA automatic actions (on MPA facts)
            MPAModuleImpl.this.performMPAAutoActions (facts);
        }
    };

    /**
    * Collect metrics sample, do exponential smoothing, expire elderly metrics
    * values and raise alerts if necessary. This is used by the MPA Task.
    */
    private void collectMPAMetrics() {

        // Each handled failure below replaces the sample with an empty view, so the code after the
        // try always has a non-null sample. Other exceptions leave this method and end the run.
        IPDOSView sample = null;

        try {
	         // If opening the connection throws one of the handled exceptions, the field stays
	         // null and the next cycle tries again.
	         if (this.m_IPDOSConnection == null) {
	              this.m_IPDOSConnection = this.m_ipdosFactory.getConnection(IPD_TIMEOUT);
	         }

           // get timeout-enabled sample
           sample = m_IPDOSConnection.getSampleTimeout();

           // Logged on the first success after construction or crossRegister, and on the first
           // success after an unavailable period. Both flags are then settled, so later successes
           // stay quiet.
           if (this.m_alertDataUnavailable || !this.m_initialStateLogged) {
               GOMLoggingHelper.log(WLMLogLevel.INFO, "Wlmg-1011");
               this.m_alertDataUnavailable = false;
               this.m_initialStateLogged = true;

               // for testing
               this.m_WLMInstanceContext.getTestHookDispatcher().invoke(TestHookLocation.MPADataSourceAvailable, this);
           }
        }
        catch (IPDOSException ipdose) {
           if (this.m_WLMLogger.isLoggable(WLMLogLevel.CONFIG)) {
              this.m_WLMLogger.log(WLMLogLevel.CONFIG, "Got exception while fetching sample : " + ipdose.getMessage());
           }
           // All three failure kinds are handled alike. The sample becomes an empty view, the
           // connection is dropped so the next cycle reconnects, and the unavailable message is
           // raised at the end of this method.
           sample = this.getEmptySample();
           if (this.m_IPDOSConnection != null) {
               this.m_IPDOSConnection.disconnect();
               this.m_IPDOSConnection = null;
           }
        }
        catch (IPDOSParseException ipdospe) {
           if (this.m_WLMLogger.isLoggable(WLMLogLevel.CONFIG)) {
              this.m_WLMLogger.log(WLMLogLevel.CONFIG, "Got exception while fetching sample : " + ipdospe.getMessage());
           }
           sample = this.getEmptySample();
           if (this.m_IPDOSConnection != null) {
               this.m_IPDOSConnection.disconnect();
               this.m_IPDOSConnection = null;
           }
        }
        catch (IPDOSTimeoutException ipdoste) {
           if (this.m_WLMLogger.isLoggable(WLMLogLevel.CONFIG)) {
              this.m_WLMLogger.log(WLMLogLevel.CONFIG, "Got timeout while fetching IPDOS sample");
           }
           sample = this.getEmptySample();
           // need to disconnect
           if (this.m_IPDOSConnection != null) {
               this.m_IPDOSConnection.disconnect();
               this.m_IPDOSConnection = null;
           }
        }

        if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
            this.m_WLMLogger.log(WLMLogLevel.FINEST, sample.toString());
        }

        // Testhook invoked for testing - no code.
        this.m_WLMInstanceContext.getTestHookDispatcher().invoke(TestHookLocation.MPAModuleTask_1, this);

        // Responsibility of returning valid objects (in case of any
        // exceptions)
        // rests with getMemoryMetrics() method.
        MemoryMetrics metrics = this.getMemoryMetrics(sample);

        // adding MemoryMetrics data without smoothing
        this.m_RawMetricsHistory.add(metrics);

        // An empty sample has no node metrics. After a failure the smoothed sample is therefore
        // empty and the loop further down removes every smoother, so smoothing restarts from
        // scratch once data returns.
        Set<NodeMemoryMetrics> tmpNmm = new HashSet<NodeMemoryMetrics>();
        Set<String> nodesSeen = new HashSet<String>();

        for (NodeMemoryMetrics nmm : metrics.getNodeMetrics()) {

           String node = nmm.getServerName();
           // The smoother is sized from the first metrics seen for the node; later samples of that
           // node go to the same instance.
           if (this.m_smoothers.get(node) == null) {
               this.m_smoothers.put(node, new DoubleExponentialSmoother<NodeMemoryMetrics>(this.m_alpha, this.m_gamma,
              		 nmm.getNumberOfSmoothableValues()));
           }

           // The object returned by smooth, not the raw nmm, goes into the set published as the
           // smoothed sample.
           tmpNmm.add(this.m_smoothers.get(node).smooth(nmm));
           nodesSeen.add(node);
        }

        MemoryMetrics smoothedMM = new MemoryMetrics(metrics, tmpNmm);

        if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
            StringBuilder sb = new StringBuilder();
            sb.append(smoothedMM.toString());
            this.m_WLMLogger.log(WLMLogLevel.FINEST, sb.toString());
        }

        // get rid of unseen nodes
        Iterator<String> sIter = this.m_smoothers.keySet().iterator();
        // Removal goes through the iterator because removing through the map while iterating its
        // key set would throw ConcurrentModificationException.
        while (sIter.hasNext()) {
           String nodeName = sIter.next();
           if (!nodesSeen.contains(nodeName)) {
                     sIter.remove();
           }
        }

        this.m_SmoothedMetricsHistory.add(smoothedMM);

        // check also getSample() in this class not to acess directly the field!
        this.m_sample = smoothedMM;

        // Additionally, expire old samples.
        this.m_WLMLogger.log(WLMLogLevel.FINEST, "Expiring raw metrics samples older than one hour");
        // Both lists were appended to just before, so each is non-empty when expireOldSamples
        // reads its last element.
        this.expireOldSamples(this.m_RawMetricsHistory);
        this.expireOldSamples(this.m_SmoothedMetricsHistory);
        // A null connection here means this cycle's sampling failed. The message is logged once
        // per outage, because the flag stays set until a later success clears it.
        if (this.m_IPDOSConnection == null && !this.m_alertDataUnavailable) {
               GOMLoggingHelper.log(WLMLogLevel.INFO, "Wlmg-1010");
               this.m_alertDataUnavailable = true;
               this.m_initialStateLogged = true;

               // for testing
               this.m_WLMInstanceContext.getTestHookDispatcher().invoke(TestHookLocation.MPADataSourceUnavailable, this);
        }
    }


    /**
     * Facts asserted for one MPA cycle, with indexes keyed by
     * (time, machine id), (time, server pool id) and server pool id.
     */
     private static class MPAAssertedFacts
     {

         /**
          * Built fresh by assertFactsFromTSS on each rules cycle and discarded afterwards, so
          * nothing in it outlives one cycle. This field holds the smoothed sample whose time
          * stamps every node-metrics copy.
          */
         private MemoryMetrics m_memoryMetrics;

         private Set<NodeMemoryMetrics> m_nodeMetrics = new HashSet<NodeMemoryMetrics>();
         private Set<DbInstConf> m_dbinstances = new HashSet<DbInstConf>();
         private Set<ServerPoolFound> m_serverpoolfound = new HashSet<ServerPoolFound>();
         private Set<ServerPoolAssessment> m_spassessments = new HashSet<ServerPoolAssessment>();
         private Set<ServerRisk> m_serverRisks = new HashSet<ServerRisk>();
         private Set<NewConnectionsProposal> m_proposalSet = new HashSet<NewConnectionsProposal>();

         /**
          * Index keys are tuple lists: m_nmmIndex by (sample time, server name), m_dbicIndex by
          * (snapshot time, machine id), and m_spfIndex by (snapshot time, pool id);
          * m_dbicIndexBySpId is keyed by pool id alone. A lookup matches only when both the values
          * and their boxed types are equal.
          */
         private Map< List<?>, List<NodeMemoryMetrics> > m_nmmIndex = new HashMap <List<?>, List<NodeMemoryMetrics> >();
         private Map< List<?>, List<DbInstConf> > m_dbicIndex = new HashMap <List<?>, List<DbInstConf> >();
         private Map< String, List<DbInstConf> > m_dbicIndexBySpId = new HashMap <String, List<DbInstConf> >();
         private Map< List<?>, List<ServerPoolFound> > m_spfIndex = new HashMap <List<?>, List<ServerPoolFound> >();

     }

     // immutable list used as a composite index key
     @SuppressWarnings("varargs")
     @SafeVarargs
	private static <T> List<T> tuple(T... items) {

         // The list is unmodifiable, so a key cannot change after insertion. List equality and
         // hash are element-wise, so tuple(5, "n1") built twice finds the same entry, while
         // tuple(5L, "n1") does not match tuple(5, "n1").
         return (Collections.<T>unmodifiableList(Arrays.asList(items)));

     }


     // add elements in a map
     private static <K,V> void addElem(Map<K, List<V> > map, K key, V value ) {

         // Groups values under a key, creating the list on first use. Duplicates are kept, so one
         // key can map to several entries.
         List<V> list = null;
         if (!map.containsKey(key)) {
             list = new ArrayList<V>();
             map.put(key, list);
         } else {
             list = map.get(key);
         }

         list.add(value);

     }



    /**
     * Turns the current smoothed sample and the topology snapshot into one cycle's facts:
     * timestamped node metrics, one GREEN assessment per pool, timestamped pool copies and
     * instance configurations, plus the indexes the rules use to join them.
     */
    private MPAAssertedFacts assertFactsFromTSS(TopologySnapshot tss) {

        MPAAssertedFacts facts = new MPAAssertedFacts();

        // pull out memory metrics & node memory metrics
        facts.m_memoryMetrics = this.getSample();
        // Node metrics carry the sample time, while pools and instances carry the snapshot time.
        // The rules join on these, so a node's metrics attach to an instance only when the times
        // are equal and the server name equals the machine id.
        int mm_time = facts.m_memoryMetrics.getTime();

        for (NodeMemoryMetrics nmm : facts.m_memoryMetrics.getNodeMetrics()) {

		// timestamped copy of nmm
		NodeMemoryMetrics my_nmm = new NodeMemoryMetrics(mm_time,nmm);

		facts.m_nodeMetrics.add(my_nmm);
		addElem(facts.m_nmmIndex, tuple(my_nmm.getTime(), my_nmm.getServerName()), my_nmm );

        }

        // set up a serverPoolAssessment for each serverpoolfound
        for (ServerPoolFound spf : tss.getServerPoolInfo()) {

        	// Every pool starts GREEN; executeMPARules raises it as server risks are added.
        	ServerPoolAssessment spa = new ServerPoolAssessment(tss.getTime(), spf.getId());

        	spa.setRisk(Risk.GREEN);
        	facts.m_spassessments.add(spa);
        	facts.m_serverpoolfound.add(this.createServerPoolFound(tss.getTime(), spf));

        	// The index holds the snapshot's pool object, not the timestamped copy added to
        	// m_serverpoolfound. The rules read their sensors from the indexed one.
        	addElem(facts.m_spfIndex, tuple(tss.getTime(), spf.getId()), spf );

        }

        // pull out db inst conf
        for (InstanceConfig instConf : tss.getInstConfMap().values()) {

        	// The cast expects every instance configuration in the snapshot to be a DbInstConf;
        	// any other type throws ClassCastException.
        	DbInstConf my_dbic = (DbInstConf) instConf.getTimeStampedCopy(tss.getTime());

          	facts.m_dbinstances.add(my_dbic);

          	addElem (facts.m_dbicIndexBySpId, my_dbic.getSpId(), my_dbic );
          	// Indexed twice: by pool id for the per-pool risk pass, and by (time, machine id) for
          	// finding the instances behind a GREEN server risk.
          	addElem (facts.m_dbicIndex, tuple ( my_dbic.getTime(), my_dbic.getMachineId() ), my_dbic );
        }

        // facts asserted!
        return facts;
    }

    // timestamped copy of a server pool
    private ServerPoolFound createServerPoolFound(int time,ServerPoolFound spf) {

    	// Only the two known pool types are copied. Any other subtype is logged and aborts the
    	// cycle with an unchecked internal error.
    	if (spf instanceof PolicyManagedSpFound ) {

    		return( new PolicyManagedSpFound(time, (PolicyManagedSpFound) spf));
    	} else if (spf instanceof GenericSpFound ) {

    		return( new GenericSpFound(time, (GenericSpFound) spf));
    	}

    	m_WLMLogger.log(WLMLogLevel.SEVERE,"Found a ServerPoolFound instance of type "
    	     + spf.getClass());
    	throw new WLMUncheckedInternalErrorException("Wlmf-3016" );

    }


    /*
     * Computes a ServerRisk for each DbInstConf of each server pool, raising
     * the pool risk accordingly, then derives start/stop proposals from the
     * server risks.
     */
    private void executeMPARules(MPAAssertedFacts facts) {

            // Runs in two passes. The first builds a ServerRisk for each instance of each assessed
            // pool and rolls it into the pool assessment. The second turns each server risk into
            // at most one proposal per matching pool and updates the started, stopped and known
            // server sets.
            for (ServerPoolAssessment spa : facts.m_spassessments) {

                String spId = spa.getSpId();

               // Pools with no instances in the snapshot keep their initial GREEN risk and produce
               // no server risks.
               if (!facts.m_dbicIndexBySpId.containsKey(spId) ) {

                   if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
                       this.m_WLMLogger.log(WLMLogLevel.FINEST, "ServerPoolAssesment " + spId
                                 + " does not have a DbInstConf");
                   }
                  continue;
               }

               for(DbInstConf dbic :facts.m_dbicIndexBySpId.get(spId)){

                 // match node metrics by (time, machine id)
                 List<?> nmmKey = tuple(dbic.getTime(), dbic.getMachineId());

                 ServerRisk sr;

                 // An instance whose machine has no node metrics at the same time gets a YELLOW
                 // risk instead.
                 if (facts.m_nmmIndex.containsKey(nmmKey)) {

		for (NodeMemoryMetrics nmm : facts.m_nmmIndex.get(nmmKey)) {

                 	sr = this.computeServerRiskFact(nmm, dbic);
			facts.m_serverRisks.add(sr);

                 	// update server pool info fact, with time also
                 	this.updateServerPoolInfoFact(spa, sr, dbic);
		}
                 }
                 else
                   {
                   // no metrics for this instance
                   sr = this.computeMissingServerRiskFact(dbic);
                   facts.m_serverRisks.add(sr);
                 	// update server pool info fact, with time also
                 	this.updateServerPoolInfoFact(spa, sr, dbic);
                   }
               }
            }

	   List<ServerPoolFound> spflist;
		List<DbInstConf> dbiclist;

            for (ServerRisk sr : facts.m_serverRisks) {

                // Only the pool named by the risk, at the risk's time, is considered. For a risk
                // built from node metrics that time is the sample time, so it matches a pool only
                // when the sample and snapshot times are equal.
                List<?> spfKey = tuple (sr.getTime(), sr.getSpId());

		if (!facts.m_spfIndex.containsKey(spfKey)) {
                   if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
                       this.m_WLMLogger.log(WLMLogLevel.FINEST, "No ServerPools for ServerRisk " + sr);
                   }
		     continue;
		}
                spflist = facts.m_spfIndex.get(spfKey);
		for (ServerPoolFound spf: spflist) {

                   if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
                       this.m_WLMLogger.log(WLMLogLevel.FINEST, "Checking proposals for ServerPoolFound " +
                          spf + " with ServerRisk " + sr);
                   }

                   // Only RED and GREEN are handled. A YELLOW risk from missing metrics changes no
                   // server set and produces no proposal.
                   switch (sr.getRisk())
                   {
                       case RED:
                           // For servers under RED risk, if they have services running, we generate a
                           // stop proposal.
                           this.m_startedServers.remove(sr.getServerName());

				// The server has just left the started set, so once it turns GREEN its start
				// proposal is not skipped. If there is nothing to stop, a first-seen server is
				// recorded as stopped, which suppresses stop proposals until a GREEN risk clears
				// it.
				NewConnectionsProposal stopprop = this.produceStopProposalFact(sr,spf);
				if (stopprop != null) {
		                   facts.m_proposalSet.add(stopprop);
				}
				else
				{
                          // We ONLY mark this a SERVER TO BE STOPPED if we had NOT seen it before
                   			if (!this.m_knownServers.contains(sr.getServerName()))
                   			{
						if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST))
	                        	           {
        	                        	       this.m_WLMLogger.log(WLMLogLevel.FINEST, "First time we see server "
        	                                	  + sr.getServerName() + " and is under RED risk thus"
                        	                	  + " we are marking it as" + " stopped");
               		    	        	}
    		                	    	this.m_stoppedServers.add(sr.getServerName());
                 			}
				}
                           // add to the set anyhow, mark as KNOWN
				this.m_knownServers.add(sr.getServerName());
				break;

                       case GREEN:
                           // a server in green risk is no longer considered stopped
                           this.m_stoppedServers.remove(sr.getServerName());

		           // Looks up instances by (time, server name) in an index keyed by (time, machine
		           // id), so the server name must equal the machine id. For risks built from node
		           // metrics it does, because that is how they were joined.
		           List<?> dbicKey = tuple (sr.getTime(), sr.getServerName());
		           if (!facts.m_dbicIndex.containsKey(dbicKey)) {
                   	      if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
                       	       this.m_WLMLogger.log(WLMLogLevel.FINEST, "No DbInstConf for ServerRisk " + sr);
                   	      }
		   	      // This continue moves on to the next pool in spflist and skips the known-server
		   	      // update below.
		   	      continue;
		           }

                           dbiclist = facts.m_dbicIndex.get(dbicKey);
                           if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
                       	      this.m_WLMLogger.log(WLMLogLevel.FINEST, "Found " + dbiclist.size() +
				 " DbInstConfs " + "for ServerRisk " + sr);
                   	   }

                           // at most one start proposal per server pool and server risk
                           boolean generatedProposal = false;
                           // Stops at the first instance that yields a proposal, so a server gets
                           // at most one start proposal per pool and risk.
                           for (DbInstConf dbic : dbiclist) {

                             NewConnectionsProposal startprop =this.produceStartProposalFact(sr,spf,dbic);

                             if (startprop != null) {

                                facts.m_proposalSet.add(startprop);
                                generatedProposal = true;
                                break;
                             }
                           }
				// When nothing can be started, a first-seen server is recorded as started, which
				// suppresses start proposals until a RED risk clears it.
				if (!generatedProposal)
				{
                          // for first time - we only mark this as a server to be started if it needs to be started!
               				if (!this.m_knownServers.contains(sr.getServerName()))
               				{
						if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST))
	                           	   {
        	                        	       this.m_WLMLogger.log(WLMLogLevel.FINEST, "First time we see server "
                                                   + sr.getServerName() + " and is under GREEN risk"
                                                   + " thus we are marking it as" + " started");
               		    	           }

                    				this.m_startedServers.add(sr.getServerName());
					}
				}
				// in all cases in general, we've seen this server...
				this.m_knownServers.add(sr.getServerName());

                           break;
                   }
                }
             }
    }

    /**
     * Rates one instance from its node metrics. The headroom rf is free memory minus the
     * threshold, and any negative headroom is RED. With free memory 200000 and the default
     * threshold 307200, rf is -107200 and the risk is RED; at exactly the threshold rf is 0 and
     * the risk stays GREEN. The threshold is reread from the runtime properties on every call.
     */
    private ServerRisk computeServerRiskFact(NodeMemoryMetrics nmm, DbInstConf dbic) {

        MsgPart cause = null;
        MsgPart action = null;

	   double freeMem = 0 ;
	   // Nodes that report detailed memory are judged by the OS free figure; other nodes are
	   // judged by the plain free-memory value.
	   if (nmm.getHasDetailedMemory()) {
		 freeMem = nmm.getOsFreeMemory();
          } else {
		 freeMem = nmm.getFreeMemory();
          }
        double rf = freeMem - this.getMPAFreeMemThreshold();
        Risk riskLevel = Risk.GREEN;

        if (rf < 0) {
            riskLevel = Risk.RED;
            action = new MsgPart("Reduce_memory_use");
        }

        if (riskLevel != Risk.GREEN) {
            cause = new MsgPart("Memory_risk_level");
            cause.addParam(nmm.getServerName());
            cause.addParam(riskLevel.toString());
        }

        ServerRisk sr = new ServerRisk(nmm.getTime(), nmm.getServerName(), dbic.getSpId(),
        			riskLevel, cause, action, rf);

        if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
            this.m_WLMLogger.log(WLMLogLevel.FINEST, "Computed ServerRisk for DbInstConf "
		+ dbic + " using NodeMemoryMetrics " + nmm + ": " + sr);
        }

        return (sr);
    }

    /**
     * Used when an instance's machine has no node metrics. The risk is YELLOW, the server name is
     * the machine id, and the headroom is recorded as 0.
     */
    private ServerRisk computeMissingServerRiskFact(DbInstConf dbic) {

        Risk riskLevel = Risk.YELLOW;

        // Note, does not have server details because no NMM
        MsgPart cause = new MsgPart("Memory_risk_level");
        cause.addParam(dbic.getMachineId());
        cause.addParam(riskLevel.toString());

        MsgPart action = new MsgPart("no_MPA_data_available");

        ServerRisk sr = new ServerRisk(dbic.getTime(), dbic.getMachineId(), dbic.getSpId(),
	                          riskLevel, cause, action, 0d );
        if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
            this.m_WLMLogger.log(WLMLogLevel.FINEST, "Computed missing ServerRisk for DbInstConf "
                   + dbic + ": " + sr );
        }

        return(sr);
    }

    /**
     * Attaches the server risk to its pool assessment. When the server's risk compares above the
     * pool's current risk in Risk's declaration order, the pool is lifted to it with a new cause
     * and action; equal or lower risks leave the pool's cause as it was.
     */
    private void updateServerPoolInfoFact(ServerPoolAssessment spa, ServerRisk sr, DbInstConf dbic) {

        if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
            this.m_WLMLogger.log(WLMLogLevel.FINEST, "Updating ServerPoolAssessment " +
                spa + " with ServerRisk " + sr);
        }

        spa.getServerRisks().add(sr);

        // raise the pool risk to the most severe server risk
        if (spa.getRisk().compareTo(sr.getRisk()) < 0) {
            if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
                this.m_WLMLogger.log(WLMLogLevel.FINEST, "Updating risk of ServerPoolAssessment " +
                   spa + " to " + sr.getRisk());
            }
            spa.setRisk(sr.getRisk());

            MsgPart cause = new MsgPart("Server_pool_risk_level");
            // The pool display name comes from the instance's physical domain, not from
            // m_physDomain.
            cause.addParam(dbic.getPhysDomain().getSpDisplayName(spa.getSpId()));
            cause.addParam(spa.getRisk().toString());
            spa.setRiskCause(cause);

            spa.setRiskAction(new MsgPart("Address_server_risk"));
        }
    }

    /**
     * Proposes turning new connections off for the server in this pool. It returns null when the
     * pool's sensor has no entry for the server or none of its services is marked true, so a stop
     * is proposed only when something would change.
     */
    private NewConnectionsProposal produceStopProposalFact(ServerRisk sr,ServerPoolFound spf) {

        Map<String,Boolean> svcState = spf.getNewConnSensor().getSvcSvrMap().get(sr.getServerName());

        // only propose a stop if some service on the server accepts new connections
        if (svcState==null || ! svcState.values().contains(true)){
              return (null);
        }

        if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
             this.m_WLMLogger.log(WLMLogLevel.FINEST, "Producing stop proposal for services on server "
                   + sr.getServerName());
        }

       NewConnectionsProposal ncp = new NewConnectionsProposal( new NewConnectionsKnobImpl(
                                                                                spf.getNewConnSensor(),
                                                                                sr.getServerName(),
                                                                                false) );

       return (ncp);
    }

   /**
    * Proposes turning new connections on for the server. This needs a service marked false in the
    * new-connections map whose stop-work state is true and whose database prefix matches this
    * instance's slice name; otherwise it returns null. A server whose services are all true, or
    * that is missing from the map, gets no proposal.
    */
   private NewConnectionsProposal produceStartProposalFact(ServerRisk sr,ServerPoolFound spf,DbInstConf dbic) {

        Map<String,Boolean> svcState = spf.getNewConnSensor().getSvcSvrMap().get(sr.getServerName());

        Map<String,Boolean> svcEnabled = spf.getStopWorkSensor().getStopWorkState();

        // if all status true, dont start (if false, try start)
        if (svcState==null || ! svcState.values().contains(false)){
              return (null);
        }

        for (Map.Entry<String,Boolean> entry: svcState.entrySet() ){

              String svc = entry.getKey();
              // The database name is the text before the first colon: for "db1:svc1" it is "db1",
              // and a key with no colon is compared whole.
              String svcDbName = svc.split(":")[0];

              // only a stopped, enabled service of this instance's database
              if (!entry.getValue() && svcEnabled.get(svc)
              && dbic.getSliceName().equals(svcDbName)) {

                    if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
                         this.m_WLMLogger.log(WLMLogLevel.FINEST, "Producing start proposal for services on server "
                               + sr.getServerName());
                    }

                    NewConnectionsProposal ncp = new NewConnectionsProposal(
                                                     new NewConnectionsKnobImpl(spf.getNewConnSensor(),
                                                                                sr.getServerName(),
                                                                                true));
                    return (ncp);
               }

        }
        return(null);
    }


    /**
     * Applies proposals only when automatic actions are enabled, skips any whose direction is
     * already recorded for the server, and records the ones that succeed. The alert bookkeeping
     * after that runs on every rules cycle, whatever the flag says.
     */
    private void performMPAAutoActions(MPAAssertedFacts facts)
    {
		if (m_automaticActionsEnabled)
		{
	       	int propSetSize = facts.m_proposalSet.size();

	        if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
	            this.m_WLMLogger.log(WLMLogLevel.FINEST, (propSetSize == 0 ?
	                "No automatic actions" :
	                propSetSize + " automatic actions"));
	        }

			for (NewConnectionsProposal proposal : facts.m_proposalSet) {

	       		// Here allowed is treated as a start and its absence as a stop, as the log text
	       		// below shows.
	       		String server = proposal.getServer();
		       	boolean allowed = proposal.isAllowed();


			// if we've already applied this prop to this server, the don't
			if ( (allowed && this.m_startedServers.contains(server)) ) {
               		if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
                  		this.m_WLMLogger.log(WLMLogLevel.FINEST, "Ignoring start proposal for services on server "
                        			+ server + " because it was" + " already applied");
               			}
	               	continue;
			}

			if ( (!allowed && this.m_stoppedServers.contains(server)) ) {
               		if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
                  		this.m_WLMLogger.log(WLMLogLevel.FINEST, "Ignoring stop proposal for services on server "
                        			+ server + " because it was" + " already applied");
               			}
	               	continue;
			}

	                if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
	                 	 this.m_WLMLogger.log(WLMLogLevel.FINEST, "Applying " + (allowed ? "start" : "stop")
	                      	+ " proposal for services on server " + server);
	                }

		       	// Only a successful application updates the sets. A failed one is logged and is
		       	// proposed again on a later cycle if the risk persists.
		       	if (proposal.makeItSo(this.m_WLMMediator)) {
		               	if (allowed) {
        				this.m_startedServers.add(server);
				} else {
        				this.m_stoppedServers.add(server);
				}
			} else {
		                if (this.m_WLMLogger.isLoggable(WLMLogLevel.FINEST)) {
        		         	 this.m_WLMLogger.log(WLMLogLevel.FINEST, "Proposal " + proposal
                              			+ " could not be applied");
				}
	                }
	         }
	     }

        // Common part of autoactions and alarms!
	// Track last red list to see if we need to send a clear alarm or issue the alarm.
	// Servers and pools alerted as RED stay tracked while they are YELLOW; once they
	// leave the list, a clear alarm is issued.

	Set<String> alertedServers = new HashSet<String>();
	// New sets are built for this cycle and swapped in at the end. The previous cycle's sets
	// therefore stay intact while the cleared entries are computed from them.
	Map<String,String> alertedServersSPs = new HashMap<String,String>();
    	Set<String> alertedServerPools = new HashSet<String>();


    		// A RED pool is logged only if it was not already tracked; a YELLOW pool stays tracked
    		// only if it already was. Example: a pool that goes RED logs once, stays tracked
    		// quietly while YELLOW, and once GREEN is dropped and reported cleared.
    		for (ServerPoolAssessment spa : facts.m_spassessments) {

        		if (spa.getRisk().equals(Risk.RED))
			{
				// new red server pool - new to cache and alarm
                    		if (!this.m_alertedRedServerPools.contains(spa.getSpId())) {
					GOMLoggingHelper.log (WLMLogLevel.INFO, "Wlmg-1014", new Object[] { this.m_physDomain
                                		 .getSpDisplayName(spa.getSpId()), spa.getRisk() });
                    		}
                   	// add red pool to cache, but quiet
				alertedServerPools.add(spa.getSpId());

			}
        		else if (spa.getRisk().equals(Risk.YELLOW) && this.m_alertedRedServerPools.contains(spa.getSpId())) {
				// previously alerted pool still at risk - keep it, quiet
				alertedServerPools.add(spa.getSpId());
			}

             	for (ServerRisk sr : spa.getServerRisks()){

				if (sr.getRisk().equals(Risk.RED))
				{
					// so, not on alert list? alarm. and always add now.
			                if (!this.m_alertedRedServers.contains(sr.getServerName())) {
				                     // A newly RED server gets both a log message and an alert
				                     // event naming its pool; a server already tracked is only
				                     // carried over.
				                     GOMLoggingHelper.log(WLMLogLevel.INFO, "Wlmg-1015", new Object[] { sr.getServerName(),
                                				sr.getRisk() });
				                 // Post an alert to the alert queue.
				                 this.m_WLMMediator.postAlertEvent(EventHelper.newMPAEvent(this.m_physDomain
	                                		 .getSpDisplayName(spa.getSpId()), sr.getServerName(), sr
                                			 .getRisk().toString()));

					this.m_testHookDispatcher.invoke(TestHookLocation.MPAModuleImpl_MPARisk, this);
                    			}
					// add red server to cache quiet
					alertedServers.add(sr.getServerName());
					alertedServersSPs.put (sr.getServerName(),sr.getSpId());
				} else if (sr.getRisk().equals(Risk.YELLOW) && this.m_alertedRedServers.contains(sr.getServerName()))
				{
					// add yellow server to cache quiet
					alertedServers.add(sr.getServerName());
					alertedServersSPs.put (sr.getServerName(),sr.getSpId());
				}

			}
		}
		// end loop


		// pools that were alerted before but are no longer at risk
		Set<String> clearedServerPools = new HashSet<String>(this.m_alertedRedServerPools);
		// Pools tracked last cycle but not this one are reported as cleared. This is a log message
		// only, with no alert event.
		clearedServerPools.removeAll(alertedServerPools);
             	for (String sp : clearedServerPools) {

             		GOMLoggingHelper.log(WLMLogLevel.INFO, "Wlmg-1016", new Object[] { this.m_physDomain
             			.getSpDisplayName(sp) });
		}

		// servers that were alerted before but are no longer at risk
		Set<String> clearedServers = new HashSet<String>(this.m_alertedRedServers);
		// Each cleared server gets a GREEN event. Its pool name comes from the previous cycle's
		// map, which is why the fields are replaced only after this loop.
		clearedServers.removeAll(alertedServers);
             	for (String svr : clearedServers) {
	                 GOMLoggingHelper.log(WLMLogLevel.INFO, "Wlmg-1017", new Object[] { svr });

	                 // clear RED server alert by sending GREEN alert
	                 // and use a clear-specific test hook
	                 this.m_WLMMediator.postAlertEvent(EventHelper.newMPAEvent(this.m_physDomain
	                                 .getSpDisplayName(this.m_alertedRedServersSPs.get(svr)), svr , Risk.GREEN.toString()));

			this.m_testHookDispatcher.invoke(TestHookLocation.MPAModuleImpl_MPARiskCleared, this);


		}



		// END LOOP: nuke and replace list

		this.m_alertedRedServers = alertedServers;
		// Replacing the tracking fields with this cycle's sets drops the entries for servers and
		// pools no longer at risk.
		this.m_alertedRedServersSPs = alertedServersSPs;
		this.m_alertedRedServerPools = alertedServerPools;

		// for testing
		this.m_testHookDispatcher.invoke(TestHookLocation.MPAModuleImpl_CycleComplete,this);
    }

    /**
     * Instantiates a new MPA module.
     */
    public MPAModuleImpl(WLMMediator mediator,  WLMInstanceContext ctxt, PhysDomain pd ) {

        // Builds the production IPDOS factory from the context logger, which must be a
        // java.util.logging Logger for the cast to succeed.
        this(mediator, ctxt, new IPDOSFactoryImpl( (Logger) ctxt.getLogger() ),pd);
    }

    /**
     * Instantiates a new MPA module.
     *
     * @param ipdosFactory
     *                Injected IPDOSFactory
     */
    public MPAModuleImpl( WLMMediator mediator, WLMInstanceContext ctxt, IPDOSFactory ipdosFactory, PhysDomain pd ) {

        super( mediator, ctxt );

        this.m_WLMLogger = this.m_WLMInstanceContext.getLogger();
        this.m_ipdosFactory = ipdosFactory;
        this.m_RawMetricsHistory = new ArrayList<MemoryMetrics>();
        this.m_SmoothedMetricsHistory = new ArrayList<MemoryMetrics>();
        this.m_testHookDispatcher = this.m_WLMInstanceContext.getTestHookDispatcher();
        this.m_physDomain = pd;
        // The smoothing constants and the automatic-actions flag are read only here, at
        // construction.
        this.initializeProperties(ctxt);
    }

    /**
     * A missing key makes Double.parseDouble throw NullPointerException, and unparseable text
     * throws NumberFormatException. Either way both constants fall back to 1.0, even if only one
     * was bad. An out-of-range value resets only that constant: alpha "0.3" with gamma "1.5" gives
     * alpha 0.3 and gamma 1.0.
     */
    private void initializeProperties(WLMInstanceContext ctx) {
        // Try to initialize alpha and gamma values.
        double DEFAULT_SMOOTH_CONST = 1.0;
        double alpha = DEFAULT_SMOOTH_CONST;
        double gamma = DEFAULT_SMOOTH_CONST;
        try {

            alpha = Double.parseDouble(ctx.getInitialConfig()
                  .get("oracle.wlm.dbwlm.mpa.alpha"));
            gamma = Double.parseDouble(ctx.getInitialConfig()
                  .get("oracle.wlm.dbwlm.mpa.gamma"));

            if (alpha < 0.0 || alpha > 1.0) {
                this.m_WLMLogger.log(WLMLogLevel.WARNING, "Using default alpha as value " + alpha
                      + " is invalid.");
                alpha = DEFAULT_SMOOTH_CONST;
            }

            if (gamma < 0.0 || gamma > 1.0) {
                this.m_WLMLogger.log(WLMLogLevel.WARNING, "Using default gamma as value " + gamma
                      + " is invalid.");
                gamma = DEFAULT_SMOOTH_CONST;
            }

        } catch (NumberFormatException nfe) {
            this.m_WLMLogger.log(WLMLogLevel.WARNING,
                  "Using default alpha and gamma values as at least one of those specified is invalid.");
            alpha = DEFAULT_SMOOTH_CONST;
            gamma = DEFAULT_SMOOTH_CONST;
        } catch (NullPointerException npe) {
            this.m_WLMLogger.log(WLMLogLevel.WARNING,
                  "Using default alpha and gamma values as at least one is not specified.");
            alpha = DEFAULT_SMOOTH_CONST;
            gamma = DEFAULT_SMOOTH_CONST;
        }

        this.m_alpha = alpha;
        this.m_gamma = gamma;

        this.m_WLMLogger.log(WLMLogLevel.FINEST, "Parameters : alpha=" + this.m_alpha + ", gamma="
              + this.m_gamma);

        // automatic actions are enabled?
        this.m_automaticActionsEnabled =
            (Boolean.valueOf(ctx.getInitialConfig()
                .get("oracle.wlm.servercommon.rulesengine.automatic_actions_enabled"))).booleanValue();
        // The flag above comes from Boolean.valueOf, so a missing value, or any text other than
        // "true" in any letter case, leaves automatic actions disabled.
        this.m_WLMLogger.log(WLMLogLevel.FINEST, "Parameters : automaticActionsEnabled="
            + this.m_automaticActionsEnabled);
    }

    /**
     * Checks if MPA functionality is enabled.
     *
     * @return the isMPAEnabled
     */
    public boolean isMPAEnabled() {
        // Returns a constant; no configuration or sampling state is consulted.
        return (true);
    }

    public boolean isMPADataAvailable() {
        return (true);
    }

    /**
     * Starts from the built-in 307200 and replaces it with the runtime property when that parses
     * as a long. A null property value makes Long.parseLong throw NumberFormatException, so it is
     * logged as invalid and the default is kept; the same happens when the properties file is
     * missing or unreadable.
     */
    public long getMPAFreeMemThreshold() {
        // Get the free memory threshold, overridable in the runtime properties.
        long thr = 307200L;
        try {
            String value = DBRuntimeProperties.getInstance().getProperty(
		"oracle.wlm.dbwlm.mpa.free_memory_threshold");
            thr = Long.parseLong(value);
        } catch (NumberFormatException nfe) {
            this.m_WLMLogger.log(WLMLogLevel.WARNING, "Value specified for "
		+ "oracle.wlm.dbwlm.mpa.free_memory_threshold" + " is invalid.", nfe);
        } catch (ConfigFileNotFoundException cfnfe) {
            this.m_WLMLogger.log(WLMLogLevel.WARNING, "Properties file could not be found.",
		cfnfe);
        } catch (IOException ioe) {
            this.m_WLMLogger.log(WLMLogLevel.WARNING, "IO error on properties file.", ioe);
        }

        this.m_WLMLogger.log(WLMLogLevel.FINEST, "MPA free memory threshold is " + thr );

        return (thr);
    }

    /**
     * Returns the field itself, so callers share the object the last collection published.
     */
    public MemoryMetrics getSample() {
        return (this.m_sample);
    }

    // will reduce size
    private final void expireOldSamples(List<MemoryMetrics> history) {

        // expire samples older than a hour
        while ((history.get(history.size() - 1).getTimestamp().getTime() - history.get(0)
               .getTimestamp().getTime()) > MS_IN_AN_HOUR) {
           // Drops the oldest entry while the span from the first to the last timestamp exceeds an
           // hour. With samples at 0, 30 and 61 minutes, the first is removed (61 > 60) and the
           // loop stops at a 31-minute span; a span of exactly one hour is kept. The list must be
           // non-empty, which init and the append before each call ensure.
           history.remove(0);

        }
    }

    /** ============== Single stepping ============== **/

    public void runTask() {

    	// Single-step controls are valid only when the context enables single stepping; otherwise
    	// they throw. The task's gate also lets rules run whenever the scheduler reports a single
    	// step in progress.
    	if (!this.m_WLMInstanceContext.singleStepEnabled()) {
    		throw new WLMUncheckedInternalErrorException("Wlmf-3016");
    	}

        this.m_WLMLogger.log(WLMLogLevel.FINEST, "Running task");
        this.m_MPAScheduler.runTask();
    }

    /**
     * Returns the task to the scheduler's periodic runs; it has the same single-step precondition
     * as runTask.
     */
    public void setFreeRunning() {
    	if (!this.m_WLMInstanceContext.singleStepEnabled()) {
    		throw new WLMUncheckedInternalErrorException("Wlmf-3016");
    	}
    	this.m_WLMLogger.log(WLMLogLevel.FINEST, "Switching to free-running mode");
    	this.m_MPAScheduler.setFreeRunning();
    }

    /**
     * Flattens every row of every table into one NodeMemoryMetrics, casting numeric columns
     * through Number. The sample is stamped with the local time of this call, not with any row's
     * COLLECTION_TIMESTAMP.
     */
    private MemoryMetrics getMemoryMetrics(IPDOSView sample) {

       Date timestamp = new Date();

       Set<IPDOSTable> tables = sample.getTables();

       Set<NodeMemoryMetrics> nodeMetrics = new HashSet<NodeMemoryMetrics>();

       for (IPDOSTable tbl : tables) {
           for (IPDOSRow row : tbl.getRows()) {
        	   // Rows that carry PHYSICAL_MEMORY_FREE use the detailed constructor, which also
        	   // takes page and buffer cache; other rows use the basic one.
        	   if (row.getValue("PHYSICAL_MEMORY_FREE") != null) {
                   nodeMetrics.add(new NodeMemoryMetrics((String) row.getValue("NODE_NAME"),
                                   ((Number) row.getValue("PHYSICAL_MEMORY")).doubleValue(),
                                   ((Number) row.getValue("FREE_MEMORY")).doubleValue(),
                                   ((Number) row.getValue("SWAP_TOTAL")).doubleValue(),
                                   ((Number) row.getValue("SWAP_IN_USE")).doubleValue(),
                                   ((Number) row.getValue("DATA_QUALITY_FLAG")).intValue(),
                                   ((Number) row.getValue("PHYSICAL_MEMORY_FREE")).doubleValue(),
                                   ((Number) row.getValue("PAGE_CACHE")).doubleValue(),
                                   ((Number) row.getValue("BUFFER_CACHE")).doubleValue(),
                                   (String) row.getValue("COLLECTION_TIMESTAMP")));
        	   } else {
                   nodeMetrics.add(new NodeMemoryMetrics((String) row.getValue("NODE_NAME"),
                                   ((Number) row.getValue("PHYSICAL_MEMORY")).doubleValue(),
                                   ((Number) row.getValue("FREE_MEMORY")).doubleValue(),
                                   ((Number) row.getValue("SWAP_TOTAL")).doubleValue(),
                                   ((Number) row.getValue("SWAP_IN_USE")).doubleValue(),
                                   ((Number) row.getValue("DATA_QUALITY_FLAG")).intValue(),
                                   (String) row.getValue("COLLECTION_TIMESTAMP")));
        	   }
           }
       }

       return (new MemoryMetrics(timestamp, nodeMetrics));
    }

    private MemoryMetrics getInitialSample() {

       return (MemoryMetrics.getEmptySample());
    }

    private IPDOSView getEmptySample() {
        // A view with no tables, so getMemoryMetrics turns it into a sample with no node metrics.
        return (new IPDOSView(0, IPDOSView.ViewKind.MemoryMetrics,
            "Node Memory Metrics",
            new HashSet<>(),new HashSet<>()));
    }

    /**
     * Seeds the current sample and both histories with an empty sample. This keeps getSample
     * non-null and gives expiry an element before the first task run.
     */
    @Override
    protected void init() {

        MemoryMetrics mm = this.getInitialSample();
        this.m_sample = mm;
        this.m_RawMetricsHistory.add(mm);
        this.m_SmoothedMetricsHistory.add(mm);

        this.m_WLMLogger.log(WLMLogLevel.FINEST, "Initialized MPAModule successfully");
    }

    /**
     * Resetting this flag makes the next successful sample log availability again.
     */
    @Override
    protected void crossRegister() {

        this.m_initialStateLogged = false;

        this.m_WLMLogger.log(WLMLogLevel.FINEST, "Cross registered MPAModule successfully");
    }

    /**
     * The tracking sets are created before the task is scheduled, so the first rules cycle finds
     * them. The task starts at once and reruns with a fixed delay of MPA_TASK_DELAY between runs.
     */
    @Override
    protected void activateTasks() {

        // server tracking sets live only while the task is active
        this.m_startedServers = new HashSet<String>();
        this.m_stoppedServers = new HashSet<String>();
        this.m_knownServers = new HashSet<String>();
        this.m_alertedRedServers = new HashSet<String>();
        m_alertedRedServersSPs = new HashMap<String,String>();
        this.m_alertedRedServerPools = new HashSet<String>();

        // Threads are named with the current milliseconds of the context's time source.
        this.m_MPAScheduler = new WLMScheduledThreadPoolExecutor(
        	new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    return (new Thread(r, "MPA Task Thread "
                              + MPAModuleImpl.this.m_WLMInstanceContext.getTimeSource()
                                    .getTimeInMillis()));
                }
            }, this.m_WLMInstanceContext, true,"MPA");

        this.m_MPAResult = this.m_MPAScheduler.scheduleWithFixedDelay(this.m_MPATask, 0,
                MPA_TASK_DELAY, TimeUnit.MILLISECONDS);

        this.m_WLMLogger.log(WLMLogLevel.FINEST, "The MPA Task has been started");
    }

    /**
     * Shuts the scheduler down and waits up to ten seconds times the runtime multiplier. If it has
     * not terminated by then, an internal error is thrown and the scheduler and sets are left in
     * place. The tracking sets are nulled only after termination, so a running task never sees
     * them vanish. An interrupt while waiting also becomes an internal error.
     */
    @Override
    protected void deactivateTasks() {

        try {
            this.m_WLMLogger.log(WLMLogLevel.FINEST, "Attempting to deactivate MPA task now");
            assert (this.m_MPAResult != null) : "Attempting to deactivate MPA task when its not activated.";

            if (this.m_MPAScheduler != null) {
                this.m_MPAScheduler.shutdown();

                // await termination
                int waitTime = MPA_DEACTIVATE_TIMEOUT
                      * DBRuntimeProperties.getWlmMultiplier();

                this.m_WLMLogger.log(WLMLogLevel.CONFIG,"Using deactivation timeout of "
                            + waitTime + " s for MPA Task.");
                if (!this.m_MPAScheduler.awaitTermination(waitTime, TimeUnit.SECONDS)) {
                       throw  new WLMUncheckedInternalErrorException("Wlmd-2018","MPA Task", null);
                }

                this.m_MPAScheduler = null;

                this.m_alertedRedServers = null;
                this.m_alertedRedServersSPs = null;
                this.m_alertedRedServerPools = null;
                this.m_startedServers = null;
                this.m_stoppedServers = null;
                this.m_knownServers = null;
                this.m_WLMLogger.log(WLMLogLevel.FINEST, "The MPA Task has been terminated");
            }
        } catch (InterruptedException ie) {
            throw new WLMUncheckedInternalErrorException("Wlmf-3016", ie);
        }
    }



    /**
     * Closes the IPDOS connection if one was opened.
     */
    @Override
    protected void unRegister() {

        if (this.m_IPDOSConnection != null) {
            this.m_IPDOSConnection.disconnect();
        }

        this.m_WLMLogger.log(WLMLogLevel.FINEST, "Unregistered MPAModule successfully");
    }

    @Override
    protected void destroy() {
        this.m_WLMLogger.log(WLMLogLevel.FINEST, "Destroyed MPAModule successfully");
    }

    /**
     * Checked only while activated. The periodic task's future completes only when its runs stop,
     * for example after the task throws. In that case get raises ExecutionException, whose cause
     * goes to ExceptionHelper.launderThrowable; any other failure, such as cancellation, becomes
     * an internal error.
     */
    @Override
    public void assertStillOK() {

        if (this.m_Status == ComponentStatus.ACTIVATED) {
            try {
                //Programming error
                assert (this.m_MPAResult != null) : "MPA Task not started";

                if (this.m_MPAResult.isDone()) {
                    this.m_MPAResult.get();
                }
            } catch (ExecutionException ee) {
                ExceptionHelper.launderThrowable(ee.getCause());
            } catch (Exception e) {
                // throw error
                throw new WLMUncheckedInternalErrorException("Wlmf-3016", e);
            }
        }
    }
}
