/*
 * Collects database workload metrics in cycles, merges them across instances, smooths them against
 * the previous cycle and keeps about an hour of history. Each run() starts a task on every
 * DBConnectionPool, sleeps, gathers their partial metrics, merges them with rate-weighted sums,
 * stores the raw result, and smooths it per server pool slice. It then notifies observers and
 * publishes a new DbRuntimeData through an atomic reference. getMetrics and getCurrentMetrics read
 * the smoothed history under the object lock, while getDbRuntimeData reads the atomic reference.
 * initMonitorTaskVars, and either genSampleMetrics or an earlier cycle, must run first so the
 * last-good-slice set and the previous smoothed data exist.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.dbwlm.DBWLMMediator;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.common.log.WLMLogger.WLMLogLevel;
import oracle.wlm.dbwlm.servicemgmt.SubObservable;
import oracle.wlm.event.WLMEventPublisher;
import oracle.wlm.event.WLMEventRegistrator;
import oracle.wlm.event.WLMEventSubscriber;
import oracle.wlm.rulefacts.DbRuntimeData;
import oracle.wlm.rulefacts.DbrDBInfo;
import oracle.wlm.rulefacts.PolicyInfo;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.log.LogHelper;
import oracle.wlm.servercommon.util.BooleanDynamicProperty;
import oracle.wlm.servercommon.util.TestHookLocation;
import oracle.wlm.util.SensorValueWriter;

/**
 * The MetricsCollectionModule implements the DB measurement, aggregation, and
 * smoothing function of the DBRuntime module. It interacts with the
 * DBConnectionMgr module and DBConnectionPool module to do its job.
 */
public class MetricsCollectionModule implements
		WLMEventRegistrator<EMAlertEvent>, Runnable {

	/**
	 * Static, so every instance shares it: each constructor overwrites it (the test constructor
	 * with null), and it is stamped into every WLMInternalMetrics built here.
	 */
	private static String s_clusterName = null;

	/**
	 * Supplies the policy info, connection manager and mediator used by each cycle; the test
	 * constructor leaves it unset.
	 */
	private DBRuntime m_DBRuntime;

	/**
	 * m_SmoothMetricsHistory is a vector of smoothed representations of the
	 * measurements taken from the database instances
	 */
	private final List<WLMInternalMetrics> m_SmoothMetricsHistory;

	/**
	 * m_RawMetricsHistory is a vector of raw aggregated metrics
	 */
	private final List<WLMInternalMetrics> m_RawMetricsHistory;
	// This boolean says whether to store hist of raw data
	private boolean m_useRawHist = false;

	/**
	 * The DbRuntimeData includes the combined metrics from all relevant
	 * instances of the dbplatform, the snapshot version number associated with
	 * this metrics, the set of DB infos
	 */
	private AtomicReference<DbRuntimeData> m_dbrtData;

	/**
	 * the topology snapshot at previous dbruntime collection cycle
	 */
	private TopologySnapshot m_prevTopSnapshot;

	/**
	 * this keeps track of server pool name and slice cpu counts knob
	 */
	private SliceCpuKnobData m_SliceCpuKnobData;

	/**
	 * keep track of the set of server pool slices that just reported good
	 * metrics last time
	 */
	private Set<String> m_lastGoodSlices;

	/**
	 * Age limit for both histories, measured between the start timestamps of the oldest and newest
	 * entries rather than against the current time.
	 */
	private static final long MS_IN_AN_HOUR = (60 * 60 * 1000);

	/**
	 * Window size for getCurrentMetrics; capping it at 60 keeps the binary string built in
	 * calcPSMValues short enough to parse into a long.
	 */
	private static final int PSM_TREND_SAMPLES = 60;

	/**
	 * Applied to the sum of the success and other request rates after smoothing; a slice below it
	 * is replaced by its copyZeroArrivals result.
	 */
	private static final double STOP_SMOOTHING_THRESHOLD = 0.1;

	private final WLMLogger m_DBWLMLogger;

	/**
	 * Receives raw per-instance data; each cycle enables or disables it from
	 * m_rawSensorWriterControl, and flushes it once pool results are collected.
	 */
	private final SensorValueWriter<RawDBInstMetrics> m_rawSensorWriter;
	/**
	 * Read at the start of every cycle, so a change to the dynamic property takes effect on the
	 * next run.
	 */
	private final BooleanDynamicProperty m_rawSensorWriterControl;

	private static final String WRITE_RAW_DATA = "oracle.wlm.dbwlm.dbruntime.write_raw_data";

	/**
	 * notifies observers of new metrics
	 */
	private final SubObservable m_MetricsObservable;

	/**
	 * event publisher for EM alert
	 */
	private final WLMEventPublisher<EMAlertEvent> m_eventPub;

	/**
	 * store the WLM context of this instance
	 */
	private final WLMInstanceContext m_DBWLMInstanceContext;

	/**
	 * End timestamp from the previous cycle of metrics collection, used as the
	 * start time of the next cycle.
	 */
	private Date m_PrevEndTimestamp;

	/**
	 * this keeps track of all imported server pool slice cpu count knobs
	 */
	final class SliceCpuKnobData {
		/**
		 * The empty string together with an empty map is the default that means no change is
		 * pending.
		 */
		String m_sliceCpuKnobSp;
		Map<String, Integer> m_sliceCpuKnobCnts;

		/**
		 * Both arguments must be non-null; the map is stored by reference.
		 */
		SliceCpuKnobData(String spId, Map<String, Integer> sliceCpus) {
			if (spId == null)
				throw new WLMUncheckedInternalErrorException("Wlmf-3016");
			if (sliceCpus == null)
				throw new WLMUncheckedInternalErrorException("Wlmf-3016");

			m_sliceCpuKnobSp = spId;
			m_sliceCpuKnobCnts = sliceCpus;
		}

		String getSliceCpuKnobSp() {
			return m_sliceCpuKnobSp;
		}

		Map<String, Integer> getSliceCpuKnobCnts() {
			return m_sliceCpuKnobCnts;
		}

		// check if this SliceCpuKnobData object just contains defaults
		// e.g. an empty server pool with an empty protected slice cpu list
		boolean isKnobDataEmpty() {
			// Both conditions must hold, so a non-empty pool id with an empty map still counts as
			// pending data.
			if (m_sliceCpuKnobSp.equals("") && m_sliceCpuKnobCnts.size() == 0)
				return true;
			return false;
		}
	}

	// volatile PCNegativePSMTimestamp to reduce synchronization
	private volatile PCNegativePSMTimestamp m_NegPsmTimestampMap = null;

	// constructor for unit testing, leaves all collaborators unset
	MetricsCollectionModule() {
		// All collaborators and history lists stay null here, so only methods that touch none of
		// them work on such an instance; the shared static cluster name is also cleared.
		m_DBWLMLogger = null;
		m_DBWLMInstanceContext = null;
		m_SmoothMetricsHistory = null;
		m_RawMetricsHistory = null;
		m_MetricsObservable = null;
		m_eventPub = null;
		m_rawSensorWriter = null;
		m_rawSensorWriterControl = null;
		s_clusterName = null;
	}

	MetricsCollectionModule(DBRuntime dbRuntime, WLMInstanceContext ctx) {
		m_DBRuntime = dbRuntime;

		m_MetricsObservable = new SubObservable();

		m_SmoothMetricsHistory = new ArrayList<WLMInternalMetrics>();
		m_RawMetricsHistory = new ArrayList<WLMInternalMetrics>();
		String storeRaw;
		storeRaw = ctx.getInitialConfig()
				.get("dbruntime.rawmetrics_history_tank");
		// Boolean.parseBoolean gives false for null or any text other than "true" (ignoring case),
		// so raw history is kept only when configured.
		m_useRawHist = Boolean.parseBoolean(storeRaw);

		// Holds nothing until genSampleMetrics or the first finished run sets it; run reads it to
		// get the previous smoothed metrics.
		m_dbrtData = new AtomicReference<DbRuntimeData>();
		// Starts as the empty default, so the first updateSpSliceCpus call is accepted.
		m_SliceCpuKnobData = new SliceCpuKnobData("",
				new HashMap<String, Integer>());

		m_DBWLMInstanceContext = ctx;
		m_DBWLMLogger = ctx.getLogger();
		m_eventPub = new WLMEventPublisher<EMAlertEvent>(m_DBWLMLogger);

		m_rawSensorWriter = ctx
				.getSensorValueWriter(RawDBInstMetrics.class);
		// Overwrites the static cluster name for every instance.
		s_clusterName = ctx.getSystemID();

		// writing raw data is governed by a dynamic property "oracle.wlm.dbwlm.dbruntime.write_raw_data"
		String initialValue = ctx.getInitialConfig().get(WRITE_RAW_DATA);
		// Registered with the context so its value can change while running; run only reads
		// value().
		m_rawSensorWriterControl = new BooleanDynamicProperty(WRITE_RAW_DATA,
				initialValue);
		ctx.registerDynamicProperty(m_rawSensorWriterControl);
	}

	/**
	 * Generate some sample Raw Metrics Data and use it as the initial
	 * DbRuntimeData.
	 * 
	 */
	synchronized void genSampleMetrics() {
		// Seeds both histories and the published data so the first run has previous smoothed
		// metrics to smooth against.
		PolicyInfo policyInfo = m_DBRuntime.getPolicyInfo();
		Set<String> pcNames = policyInfo.getPCNames();

		// add first fake raw metric as first prev raw metric
		Date curTime = new Date();
		// Start and end are the same instant, giving a zero-length interval whose partial metrics
		// carry only the policy's PC names.
		WLMInternalMetrics sampleMetrics = new WLMInternalMetrics(
				s_clusterName, curTime, curTime,
				new WLMPartialMetrics(pcNames), new HashMap<>());
		sampleMetrics.calculatePSMsForPCs(policyInfo.getPerfObjectives());

		// The history entry and the published DbRuntimeData are built as separate objects, so the
		// published copy is not the stored one.
		m_SmoothMetricsHistory.add(sampleMetrics);
		addMetricsToRawHist(sampleMetrics);
		// The seed carries version -1 and an empty DB info set instead of a real topology snapshot
		// version.
		long spVersion = -1L;
		// setting raw metrics same as smooth metrics for first time
		WLMInternalMetrics sampleMetricsCopy = new WLMInternalMetrics(sampleMetrics);
		DbRuntimeData dbrtDataFirst = new DbRuntimeData(sampleMetricsCopy,
				spVersion, new HashSet<DbrDBInfo>());
		m_dbrtData.set(dbrtDataFirst);
	}

	/**
	 * Return the smoothed Metrics Data whose end time lies in the requested
	 * range. If no data exists in the history for the period of time, we
	 * return one metric without collected data, with the range clipped to the
	 * current time. For example, DBRuntime just started, and the history data
	 * is empty. If the parameters are (current_time - 60, current_time + 60),
	 * then the returned metric will have range (current_time - 60,
	 * current_time)
	 * 
	 * @param startTimeParm
	 *            The lower limit of the requested time interval
	 * @param endTimeParm
	 *            The upper limit of the requested time interval
	 * 
	 * @return The list of smoothed metrics collected during the requested time
	 *         interval
	 */
	synchronized List<WLMInternalMetrics> getMetrics(Date startTimeParm,
			Date endTimeParm) {
		Date startTime = startTimeParm;
		Date endTime = endTimeParm;

		// Equal start and end are allowed; that range can only match an entry whose end time is
		// exactly the end time.
		if (startTime.getTime() > endTime.getTime()) {
			throw new WLMUncheckedInternalErrorException("Wlmf-3016");
		}

		List<WLMInternalMetrics> smoothMetrics = new ArrayList<WLMInternalMetrics>();
		// Entries are appended once per cycle in time order, so the scan stops at the first end
		// time past the range; a match needs start < end time <= endTime.
		for (WLMInternalMetrics metrics : m_SmoothMetricsHistory) {
			long t = metrics.getEndTimestamp().getTime();
			if (startTime.getTime() < t && t <= endTime.getTime()) {
				smoothMetrics.add(metrics);
			}
			if (t > endTime.getTime()) {
				break;
			}
		}

		// Clipping example: if both bounds lie in the future, both become now and the placeholder
		// covers a zero-length interval.
		if (smoothMetrics.size() == 0) {
			Date curTime = new Date();
			if (startTime.compareTo(curTime) > 0) {
				startTime = curTime;
			}
			if (endTime.compareTo(curTime) > 0) {
				endTime = curTime;
			}
			// No metrics in the history for this range: return a metric
			// that has no metrics specified
			PolicyInfo policyInfo = m_DBRuntime.getPolicyInfo();
			Set<String> pcNames = policyInfo.getPCNames();
			WLMInternalMetrics metrics = new WLMInternalMetrics(s_clusterName,
					startTime, endTime, new WLMPartialMetrics(pcNames),
					new HashMap<>());
			metrics.calculatePSMsForPCs(policyInfo.getPerfObjectives());
			smoothMetrics.add(metrics);
		}

		m_DBWLMLogger.log(
				WLMLogLevel.FINE,
				"\n" + "Got the smoothed metrics:  from "
						+ startTime.toString() + " to "
						+ endTime.toString());

		// The view cannot be changed, but its elements are the history objects themselves.
		return Collections.unmodifiableList(smoothMetrics);
	}

	/**
	 * Return a copy of the most recent smoothed Metrics Data, with the PSM
	 * period and PSM values calculated over the recent history.
	 * 
	 * @return WLMInternalMetrics The most recent smoothed metrics
	 */
	synchronized WLMInternalMetrics getCurrentMetrics() {
		WLMInternalMetrics metrics = null; // the current metrics - latest
		final int smHistSize = m_SmoothMetricsHistory.size();
		int loc = 0;

		// Set the init size of vector if history is < 60 samples else use
		// position vector
		int num = 0;
		int locSize = 0;
		// Window example: with 75 entries loc starts at 15, locSize is 60 and num runs 0..59; with
		// 20 entries loc is 0 and locSize is 20.
		if (smHistSize > PSM_TREND_SAMPLES) {
			loc = smHistSize - PSM_TREND_SAMPLES;
			locSize = PSM_TREND_SAMPLES;
		} else {
			locSize = smHistSize;
		}

		Map<String, Integer> PsmPeriodCnt = new HashMap<String, Integer>();
		Map<String, BitSet> NegPsmBit = new HashMap<String, BitSet>();
		Map<String, BitSet> NaNPsmBit = new HashMap<String, BitSet>();

		// Calculate the number of samples with negative PSM values
		// (last 60 samples) and store 1 or 0 in hashmap for short status
		while (loc < m_SmoothMetricsHistory.size()) {
			// num is the position inside the window, so bit 0 is the oldest sample examined and
			// bit locSize-1 the newest.
			metrics = m_SmoothMetricsHistory.get(loc);
			List<PCMetrics> mlist = metrics.getPCMetrics();

			for (PCMetrics pcMetrics : mlist) {
				String pcName = pcMetrics.getPCName();
				// A PC's count starts at locSize even when it first appears partway through the
				// window; only NaN samples lower it.
				if (PsmPeriodCnt.get(pcName) == null) {
					// initialize PsmPeriodCnt with the number of samples
					// and the bit sets marking negative and NaN PSMs
					PsmPeriodCnt.put(pcName, locSize);
					NegPsmBit.put(pcName, new BitSet(locSize));
					NaNPsmBit.put(pcName, new BitSet(locSize));
				}
				double psm = pcMetrics.getPSM();
				// NaN fails the psm < 0 test, so a NaN sample is recorded only in the NaN set.
				if (psm < 0)
					NegPsmBit.get(pcName).set(num);
				// if PSM is NaN, decrease PsmPeriodCnt
				// and record found NaN location
				if (Double.isNaN(psm)) {
					int cnt = PsmPeriodCnt.get(pcName) - 1;
					PsmPeriodCnt.put(pcName, cnt);
					NaNPsmBit.get(pcName).set(num);
				}
			}
			loc++;
			num++;
		}

		// The loop leaves metrics on the newest history entry; the result below is built from it
		// with the copy constructor rather than returned directly.
		if (m_DBWLMLogger.isLoggable(WLMLogLevel.FINER)) {
			for (Map.Entry<String, BitSet> vec : NegPsmBit.entrySet()) {
				String pc = vec.getKey();
				m_DBWLMLogger.log(
						WLMLogLevel.FINER,
						"Calculated the NegPSM for pcName = " + pc
								+ ", Total-Samples =  " + locSize
								+ ", Negative-PSM-Loc = " + vec.getValue()
								+ ", NaN-PSM-Loc = " + NaNPsmBit.get(pc));
			}
		}

		// Add PSMPeriod and PSMValues data to current metrics
		WLMInternalMetrics curMetrics = new WLMInternalMetrics(metrics);
		// Every PC in the newest entry was visited by the loop above, so its count and bit sets
		// are present.
		for (PCMetrics pcMetrics : curMetrics.getPCMetrics()) {
			String pcName = pcMetrics.getPCName();

			// PSMPeriod is the number of non-NaN samples: 60 samples with 3 NaN PSMs give 57.
			int cnt = PsmPeriodCnt.get(pcName);
			pcMetrics.setPSMPeriod(cnt);

			// Calculate PSMValues count 1's in binary format
			BitSet NegPsmBits = NegPsmBit.get(pcName);
			BitSet NaNPsmBits = NaNPsmBit.get(pcName);
			String PsmHex = calcPSMValues(NegPsmBits, NaNPsmBits, locSize);

			pcMetrics.setPSMValues(PsmHex);

			m_DBWLMLogger.log(WLMLogLevel.FINER,
					"Set the PSM values for pcName = " + pcName
							+ ", PSMPeriod =  " + cnt + ", PSMValues = "
							+ PsmHex);
		}

		m_DBWLMLogger.log(WLMLogLevel.FINE,
				"\n" + "Got the most recent smoothed metrics: ");

		return curMetrics;
	}

	/**
	 * Calculate PSM values for binary (1,0) where 1 represents PSM<0
	 * 
	 * @param NegPsmBits
	 *            Set bits where PSM<0
	 * @param NaNPsmBits
	 *            Set bits where PSM=nan
	 * @param locSize
	 *            Number of samples
	 * 
	 * @return The returned text is hex representation of binary digits
	 */
	static String calcPSMValues(final BitSet NegPsmBits,
			final BitSet NaNPsmBits, int locSize) {
		StringBuilder PsmBinary = new StringBuilder();

		// Worked example: locSize 4, negative bits {0,2}, NaN bits {3} give "101", which is 5 and
		// returns "5"; the oldest sample is the most significant digit.
		for (int i = 0; i < locSize; i++) {
			if (!NaNPsmBits.get(i))
				PsmBinary.append((NegPsmBits.get(i)) ? "1" : "0");
		}

		// Empty when locSize is 0 or every sample in the window was NaN.
		if (PsmBinary.length() == 0) {
			// special case for PSM data not available
			return "0";
		}
		// At most 60 digits, so the value fits in a long; leading zeros vanish in the hex, so
		// "0011" and "11" both give "3".
		long PsmVal = Long.valueOf(PsmBinary.toString(), 2);
		return Long.toHexString(PsmVal);
	}

	/**
	 * adds aggregated metrics into cache if configured. If the cache exceeds
	 * 60 minutes of historical data, the oldest entries are discarded
	 * 
	 * @param aggMetricsRaw
	 *            The recently generated aggregated metrics from all available
	 *            DB instances
	 */
	private void addMetricsToRawHist(WLMInternalMetrics aggMetricsRaw) {
		// Raw history is only kept when configured; otherwise the argument is dropped.
		if (m_useRawHist) {
			m_RawMetricsHistory.add(aggMetricsRaw);
			if (m_DBWLMLogger.isLoggable(WLMLogLevel.FINEST))
				m_DBWLMLogger
						.log(WLMLogLevel.FINEST,
								"Added the aggregated metrics to the raw historical cache \n"
										+ LogHelper.logObj(aggMetricsRaw));
			// Keep only one hour of data
			// If more than an hour old data, remove oldest stored metrics entry
			while ((m_RawMetricsHistory
					.get((m_RawMetricsHistory.size() - 1))
					.getStartTimestamp().getTime()
					- m_RawMetricsHistory.get(0).getStartTimestamp().getTime()) > MS_IN_AN_HOUR) {
				// Example: once the newest entry starts 3,700,000 ms after the oldest, the oldest
				// is removed; a lone entry has difference 0, so the newest entry always stays.
				m_DBWLMLogger.log(WLMLogLevel.FINEST,
						"Expiring time entries for raw metrics more than an hour old");
				m_RawMetricsHistory.remove(0);
			}
		}
	}

	/**
	 * generates smoothed data using previous smoothed metrics and latest raw
	 * metrics data. This is the main smoothing algorithm used by DBRuntime.
	 * Very low arrival rate in a slice restarts the smoothing for that slice.
	 * 
	 * @param curPolicyInfo
	 *            The WLMPolicy/PerfObjectives Configuration used to generate
	 *            the most recent aggregated metrics
	 * @param prevSmoothMetrics
	 *            the previous cycle of smoothed data
	 * @param curMetrics
	 *            The recently generated aggregated metrics from all available
	 *            DB instances
	 */
	private synchronized WLMInternalMetrics smoothRawMetricsData(
			PolicyInfo curPolicyInfo, WLMInternalMetrics prevSmoothMetrics,
			WLMInternalMetrics curMetrics) {
		// If either side is null, curMetrics is returned as is: no PSMs are computed and the
		// good-slice set is not updated.
		if (prevSmoothMetrics == null || curMetrics == null) {
			return curMetrics;
		}

		// reportingSlices collects every slice id seen this cycle, problemSlices those that fail
		// checkSPSliceMetrics; their difference becomes the next m_lastGoodSlices.
		Set<String> reportingSlices = new HashSet<String>();
		Set<String> problemSlices = new HashSet<String>();
		List<PCMetrics> pcMetricsList = curMetrics.getPCMetrics();
		// Re-read every cycle, so a changed smoothing property applies on the next pass.
		double weight = getSmoothWeight();

		for (int i = 0; i < pcMetricsList.size(); i++) {
			PCMetrics pcMetrics = pcMetricsList.get(i);
			// Looked up by PC name; it is only used for slices that were good last cycle, where a
			// previous entry is expected.
			PCMetrics prevPCMetrics = getprevPCMetrics(prevSmoothMetrics,
					pcMetrics.getPCName());

			List<SPSliceMetrics> sliceList = pcMetrics.getSPSlices();
			for (int j = 0; j < sliceList.size(); j++) {
				SPSliceMetrics curSliceMetrics = sliceList.get(j);
				reportingSlices.add(curSliceMetrics.getSliceId());

				if (checkSPSliceMetrics(curSliceMetrics) == false) {
					problemSlices.add(curSliceMetrics.getSliceId());
				}

				// Only slices that were good in the previous cycle are smoothed; a new slice, or
				// one with NaN values last time, keeps its raw values now and becomes smoothable
				// next cycle if it passes the check. m_lastGoodSlices must already be set by
				// initMonitorTaskVars.
				if (m_lastGoodSlices.contains(curSliceMetrics.getSliceId())) {
					SPSliceMetrics prevSliceMetrics = getprevSliceMetrics(
							prevPCMetrics, curSliceMetrics.getSliceId());
					smoothSPSliceMetrics(curSliceMetrics, prevSliceMetrics,
							weight);
				} else {
					m_DBWLMLogger
							.log(WLMLogLevel.FINEST,
									"Restart the smoothing for the metrics in the slice "
											+ curSliceMetrics.getSliceId()
											+ " because there is none or bad previous metrics");
				}

				// Uses the rates after any smoothing above; sliceList.set replaces the entry
				// inside curMetrics, and the slice id stays in reportingSlices.
				if ((curSliceMetrics.getReqRateSuccess() + curSliceMetrics
						.getReqRateOther()) < STOP_SMOOTHING_THRESHOLD) {
					// Very Low Arrival Rate, Suspend Smoothing
					sliceList.set(j, curSliceMetrics.copyZeroArrivals());
					m_DBWLMLogger
							.log(WLMLogLevel.FINEST,
									"Restart the smoothing for the metrics in the slice "
											+ curSliceMetrics.getSliceId()
											+ " because the arrival rate is below threshold");
				}
			}
		}

		// Example: slices A, B and C report and B fails the check, so next cycle smooths A and C
		// and restarts B.
		reportingSlices.removeAll(problemSlices);
		m_lastGoodSlices = Collections.unmodifiableSet(reportingSlices);
		reportingSlices = null;

		m_DBWLMLogger.log(WLMLogLevel.FINEST, "The current set of " + "server pool slices " + m_lastGoodSlices
				+ " do not have any metrics problem");

		// PSMs are computed after smoothing, so they reflect the smoothed values.
		curMetrics.calculatePSMsForPCs(curPolicyInfo.getPerfObjectives());

		// update NegPSM TimeStamps here
		updateNegPSMTimestamps(curMetrics);

		return curMetrics;
	}

	private void sendMetricsEvent(WLMInternalMetrics curMetrics) {
		// Collects one observer count per server pool id for the metrics event.
		Map<String, Integer> svrPoolConn = new HashMap<String, Integer>();
		List<PCMetrics> pcMetricsList = curMetrics.getPCMetrics();

		for (int i = 0; i < pcMetricsList.size(); i++) {
			PCMetrics pcMetrics = pcMetricsList.get(i);

			List<SPSliceMetrics> sliceList = pcMetrics.getSPSlices();
			for (int j = 0; j < sliceList.size(); j++) {
				SPSliceMetrics slice = sliceList.get(j);
				final String spId = slice.getSPId();

				// The first slice seen for a pool id supplies the count; slices of other PCs in
				// the same pool are ignored.
				if (svrPoolConn.get(spId) == null) {
					Integer num = slice.getNumPCObservers();
					svrPoolConn.put(spId, num);
				}
			}
		}

		// The event is stamped with the cycle's start time.
		MetricsEventData metricsEvent = new MetricsEventData(
				curMetrics.getStartTimestamp());
		metricsEvent.setSvrPoolConn(svrPoolConn);
		m_MetricsObservable.setChanged();
		m_MetricsObservable.notifyObservers(metricsEvent);

		m_DBWLMLogger.log(WLMLogLevel.FINER,
				"DBRuntime sent a new metrics event " + metricsEvent);
	}

	/**
	 * adds smoothened metrics into historical cache. If the cache exceeds
	 * 60 minutes of historical data, the oldest entries are discarded
	 * 
	 * @param curMetrics
	 *            The current smoothed metrics
	 */
	private synchronized void addMetricsToSmoothHist(
			WLMInternalMetrics curMetrics) {
		// The event is sent before compress and storage, so observers' counts come from the
		// metrics as smoothed.
		sendMetricsEvent(curMetrics);

		curMetrics.compress();
		// Appending at the end keeps the time order getMetrics relies on; the trim loop below
		// always keeps at least this newest entry.
		m_SmoothMetricsHistory.add(curMetrics);
		if (m_DBWLMLogger.isLoggable(WLMLogLevel.FINER))
			m_DBWLMLogger.log(WLMLogLevel.FINEST,
					"Stored the aggregated and smoothed metrics to the historical data cache\n" +
							LogHelper.logObj(curMetrics));

		// Keep only one hour of data
		// If more than an hour old data, remove oldest stored metrics entry
		while ((m_SmoothMetricsHistory
				.get((m_SmoothMetricsHistory.size() - 1))
				.getStartTimestamp().getTime()
				- m_SmoothMetricsHistory.get(0).getStartTimestamp().getTime()) > MS_IN_AN_HOUR) {
			m_DBWLMLogger
					.log(WLMLogLevel.FINER,
							"Expiring time entries for smoothed metrics more than an hour old");
			// Remove oldest stored metric entry
			m_SmoothMetricsHistory.remove(0);
		}
	}

	/**
	 * Linear search by PC name; returns the first match, or null when the PC is not present.
	 */
	private PCMetrics getprevPCMetrics(WLMInternalMetrics wlmMetrics,
			String perfClassName) {
		PCMetrics prevPCMetrics = null;

		List<PCMetrics> PCMetricsList = wlmMetrics.getPCMetrics();
		for (int j = 0; j < PCMetricsList.size(); j++) {
			PCMetrics nextPCMetrics = PCMetricsList.get(j);
			if (nextPCMetrics.getPCName().equals(perfClassName)) {
				prevPCMetrics = nextPCMetrics;
				break;
			}
		}

		return prevPCMetrics;
	}

	/**
	 * Linear search by slice id within one PC; pcMetrics must be non-null.
	 */
	private SPSliceMetrics getprevSliceMetrics(PCMetrics pcMetrics,
			String sliceId) {
		SPSliceMetrics prevSliceMetrics = null;

		List<SPSliceMetrics> sliceList = pcMetrics.getSPSlices();
		for (int k = 0; k < sliceList.size(); k++) {
			SPSliceMetrics nextSliceMetrics = sliceList.get(k);
			if (nextSliceMetrics.getSliceId().equals(sliceId)) {
				prevSliceMetrics = nextSliceMetrics;
				break;
			}
		}

		return prevSliceMetrics;
	}

	/**
	 * A slice counts as good when its success rate is a number and, if that rate is non-zero, its
	 * response time, active time and every resource usage and wait are numbers too.
	 */
	boolean checkSPSliceMetrics(final SPSliceMetrics sliceMetrics) {
		if (Double.isNaN(sliceMetrics.getReqRateSuccess())) {
			return false;
		}
		// if we have req rate success, it doesnt imply that the other metrics
		// have valid values.
		if (sliceMetrics.getReqRateSuccess() != 0) {
			// A zero success rate skips these checks because aggregation sets these values to NaN
			// when no requests succeeded, so NaN is expected there.
			if (Double.isNaN(sliceMetrics.getRespTime())
					|| Double.isNaN(sliceMetrics.getActiveTime())) {
				return false;
			}
	
			List<RsrcMetrics> RsrcMetricsList = sliceMetrics.getRsrcMetrics();
			for (final RsrcMetrics rsrc : RsrcMetricsList) {
				if (Double.isNaN(rsrc.getUsage())
						|| Double.isNaN(rsrc.getWait())) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Gets the weight used in the smoothing algorithm
	 * 
	 * @return the smoothing weight
	 */
	private double getSmoothWeight() {
		// Resets the static weight to 0.25 first, so a failed read falls back to that default
		// rather than to an earlier value.
		s_WEIGHT = 0.25;
		try {
			BigDecimal wt;
			// A system property takes precedence over DBRuntimeProperties; any exception, such as
			// a missing or non-numeric value, leaves the weight at 0.25 and logs a warning.
			if (System.getProperty("oracle.wlm.metrics.smoothing") == null)
				wt = new BigDecimal(DBRuntimeProperties
						.getInstance()
						.getProperty("oracle.wlm.metrics.smoothing"));
			else
				wt = new BigDecimal(
						System.getProperty("oracle.wlm.metrics.smoothing"));
			m_DBWLMLogger.log(WLMLogLevel.FINE,
					"value of smoothing property is " + wt);
			s_WEIGHT = wt.doubleValue();
		} catch (Exception ie) {
			m_DBWLMLogger.log(WLMLogLevel.WARNING,
					"The DBWLM DBRuntime Properties cannot be read", ie);
		}
		m_DBWLMLogger.log(WLMLogLevel.INFO,
				"The DBWLM DBRuntime smoothing parameter is " + s_WEIGHT);

		return s_WEIGHT;
	}

	private static double s_WEIGHT = 0.25;

	/**
	 * The resulting smoothed Usage is guaranteed to be between, inclusive, the
	 * old smoothed Usage and the raw Usage.
	 * 
	 * @param weight
	 *            How much weight compared to previous aggregated data, 0.25 is
	 *            1/4 weight for recently aggregated data, 3/4 weight for
	 *            historical data
	 * @param raw
	 *            The (raw) just calculated aggregated Usage
	 * @param oldSmoothed
	 *            The smoothed Usage from the immediately prior period of time
	 * 
	 * @return The smoothed Usage
	 */
	private double basicSmooth(double weight, double raw, double oldSmoothed) {
		// Example: weight 0.25, raw 8 and old 4 give 0.25*8 + 0.75*4 = 5.
		return weight * raw + (1 - weight) * oldSmoothed;
	}

	/**
	 * The resulting smoothed Usage is guaranteed to be between, inclusive, the
	 * old smoothed Usage and the raw Usage.
	 * 
	 * @param weight
	 *            How much weight compared to previous aggregated data, 0.25 is
	 *            1/4 weight for recently aggregated data, 3/4 weight for
	 *            historical data
	 * @param newRate
	 *            The (raw) just calculated newRate in the just completed time
	 *            period
	 * @param oldSmoothedRate
	 *            The smoothed newRate from the immediately prior period of time
	 * @param raw
	 *            The (raw) just calculated aggregated Usage
	 * @param oldSmoothed
	 *            The smoothed Usage from the immediately prior period of time
	 * 
	 * @return The smoothed Usage
	 */
	private double perCallSmooth(double weight, double newRate, double raw,
			double oldSmoothedRate, double oldSmoothed) {
		// With no new successful requests the old smoothed value is kept; with no old rate the raw
		// value is used, which also avoids a zero denominator when both rates are zero.
		if (newRate == 0) {
			return oldSmoothed;
		}
		if (oldSmoothedRate == 0) {
			return raw;
		}
		// Rate-weighted average. Example: weight 0.25, newRate 4, raw 10, old rate 2, old 20:
		// numerator 0.25*40 + 0.75*40 = 40, denominator 0.25*4 + 0.75*2 = 2.5, result 16, between
		// 10 and 20.
		return basicSmooth(weight, newRate * raw, oldSmoothedRate * oldSmoothed)
				/ basicSmooth(weight, newRate, oldSmoothedRate);
	}

	/**
	 * For a SP slice, smooths the current aggregated data from the collected
	 * data, using the previous aggregated data and the smoothing parameters,
	 * 1 - alpha for the prev data and alpha for the current data.
	 * 
	 * @param curSliceMetrics
	 *            The SPSliceMetrics to smooth
	 * @param prevSliceMetrics
	 *            The previous smoothed SPSliceMetrics
	 * @param smoothWeight
	 *            The smoothing parameter used to weight the old smoothed data
	 *            compared to the new input data
	 */
	void smoothSPSliceMetrics(SPSliceMetrics curSliceMetrics,
			SPSliceMetrics prevSliceMetrics, double smoothWeight) {
		// Both raw rates are captured before setReqRateSuccess overwrites the current one, so the
		// per-call smoothing below weights with the unsmoothed new rate.
		double newRate = curSliceMetrics.getReqRateSuccess();
		double oldSmoothedRate = prevSliceMetrics.getReqRateSuccess();

		curSliceMetrics.setReqRateSuccess(basicSmooth(smoothWeight, newRate,
				oldSmoothedRate));
		curSliceMetrics.setReqRateOther(basicSmooth(smoothWeight,
				curSliceMetrics.getReqRateOther(),
				prevSliceMetrics.getReqRateOther()));

		// prevSliceMetrics must be non-null; run only calls this for slices that were good last
		// cycle.
		curSliceMetrics.setRespTime(perCallSmooth(smoothWeight, newRate,
				curSliceMetrics.getRespTime(), oldSmoothedRate,
				prevSliceMetrics.getRespTime()));
		curSliceMetrics.setActiveTime(perCallSmooth(smoothWeight, newRate,
				curSliceMetrics.getActiveTime(), oldSmoothedRate,
				prevSliceMetrics.getActiveTime()));

		smoothRsrcMetrics(curSliceMetrics, prevSliceMetrics, newRate,
				smoothWeight);

	}

	/**
	 * For a SP slice, smooths the current aggregated resource usage data from
	 * the collected data, using the previous aggregated data and the smoothing
	 * parameters, 1 - alpha for the prev data and alpha for the current data.
	 * 
	 * @param curSliceMetrics
	 *            Collected metrics for some number of dbinstances of this
	 *            server pool slice -- note, these are treated linearly,
	 *            simplifying the statistics
	 * @param prevSliceMetrics
	 *            Previously smoothed metrics for the slice
	 * @param newRate
	 *            Total throughput for all relevant instances to this slice for
	 *            this collection period
	 * @param smoothWeight
	 *            The smoothing parameter used to weight the old smoothed RsrcMetrics
	 *            compared to the new input data
	 */
	private void smoothRsrcMetrics(SPSliceMetrics curSliceMetrics,
			SPSliceMetrics prevSliceMetrics, double newRate, double smoothWeight) {
		// Each resource is smoothed by perCallSmooth with the same rates as response and active
		// time.
		List<RsrcMetrics> RsrcMetricsList = curSliceMetrics.getRsrcMetrics();

		for (int i = 0; i < RsrcMetricsList.size(); i++) {
			RsrcMetrics rsrcMetrics = RsrcMetricsList.get(i);
			// The result is used without a null check, so every resource in the current slice must
			// also appear in the previous slice.
			RsrcMetrics prevRsrcMetrics = getprevRsrcMetrics(
					prevSliceMetrics.getRsrcMetrics(),
					rsrcMetrics.getRsrcName());

			// smoothSPSliceMetrics only writes the current slice, so this is still the previous
			// cycle's smoothed rate.
			double oldSmoothedRate = prevSliceMetrics.getReqRateSuccess();
			rsrcMetrics.setUsage(perCallSmooth(smoothWeight, newRate,
					rsrcMetrics.getUsage(), oldSmoothedRate,
					prevRsrcMetrics.getUsage()));
			rsrcMetrics.setWait(perCallSmooth(smoothWeight, newRate,
					rsrcMetrics.getWait(), oldSmoothedRate,
					prevRsrcMetrics.getWait()));
		}
	}

	private RsrcMetrics getprevRsrcMetrics(List<RsrcMetrics> rsrcMetricsList,
			String resourceName) {
		RsrcMetrics prevRsrcMetrics = null;

		for (int k = 0; k < rsrcMetricsList.size(); k++) {
			RsrcMetrics nextRsrcMetrics = rsrcMetricsList.get(k);
			if (nextRsrcMetrics.getRsrcName().equals(resourceName)) {
				prevRsrcMetrics = nextRsrcMetrics;
				break;
			}
		}

		return prevRsrcMetrics;
	}

	/**
	 * Perform aggregation from all metrics data collected from all DB
	 * instances
	 * 
	 * @param intermediateMetrics
	 *            The collection of intermediate aggregated metrics collected
	 *            from individual db server instances
	 * 
	 * @return The aggregated metrics from all available database instances
	 */
	WLMPartialMetrics aggregateIntermediateMetrics(
			List<WLMPartialMetrics> intermediateMetrics) {
		// Builds a new PCMetrics and slice tree keyed by PC name and slice id, adds each
		// instance's rate-weighted values into it, then divides by the total success rate.
		WLMPartialMetrics wlmMetrics = new WLMPartialMetrics();

		for (WLMPartialMetrics nextWlmMetrics : intermediateMetrics) {
			for (PCMetrics pcMetrics : nextWlmMetrics.getPCMetrics()) {
				PCMetrics existingPCMetrics = getExistingPCMetrics(wlmMetrics,
						pcMetrics.getPCName());

				for (SPSliceMetrics slice : pcMetrics.getSPSlices()) {
					SPSliceMetrics existingSlice = getExistingSlice(
							existingPCMetrics, slice);
					// The observer count rises after the call, which returns early on a zero rate,
					// so instances without successful requests still count as observers.
					aggregateIntermediateMetrics(existingSlice, slice);
					existingSlice.setNumPCObservers(existingSlice
							.getNumPCObservers() + 1);
				}
			}
		}

		// Now that all nodes are added up, convert to avg. resp. time
		for (PCMetrics pcMetrics : wlmMetrics.getPCMetrics()) {
			for (SPSliceMetrics slice : pcMetrics.getSPSlices()) {
				// Example: instance A has rate 2 and response time 3, B has rate 6 and response
				// time 5; the sum 2*3 + 6*5 = 36 becomes 36 / (8 * 1000000) = 0.0000045.
				if (slice.getReqRateSuccess() != 0) {
					// convert the rate-weighted sums to per-request averages
					slice.setRespTime(slice.getRespTime()
							/ (slice.getReqRateSuccess() * 1000000));
					slice.setActiveTime(slice.getActiveTime()
							/ (slice.getReqRateSuccess() * 1000000));
				} else {
					// With no successful requests there is no average, so NaN is stored;
					// checkSPSliceMetrics accepts it because the rate is zero.
					slice.setRespTime(Double.NaN);
					slice.setActiveTime(Double.NaN);
				}

				for (RsrcMetrics src : slice.getRsrcMetrics()) {
					if (slice.getReqRateSuccess() != 0) {
						// convert the rate-weighted sums to per-request averages
						src.setUsage(src.getUsage() /
								(slice.getReqRateSuccess() * 1000000));
						src.setWait(src.getWait() /
								(slice.getReqRateSuccess() * 1000000));
					}else {
						src.setUsage(Double.NaN);
						src.setWait(Double.NaN);
					}
				}
			}
		}

		return wlmMetrics;
	}

	/**
	 * Find-or-create: when no PC of that name exists, a new one is appended to the searched list,
	 * so later instances reuse it.
	 */
	private PCMetrics getExistingPCMetrics(WLMPartialMetrics wlmMetrics,
			String perfClassName) {
		PCMetrics existingPCMetrics = null;
		List<PCMetrics> existingPCMetricsList = wlmMetrics.getPCMetrics();
		for (int j = 0; j < existingPCMetricsList.size(); j++) {
			PCMetrics nextExistingPCMetrics = existingPCMetricsList.get(j);
			if (nextExistingPCMetrics.getPCName().equals(perfClassName)) {
				existingPCMetrics = nextExistingPCMetrics;
				break;
			}
		}

		if (existingPCMetrics == null) {
			existingPCMetrics = new PCMetrics(perfClassName);
			existingPCMetricsList.add(existingPCMetrics);
		}
		return existingPCMetrics;
	}

	/**
	 * Find-or-create by slice id; a new slice takes the pool id and slice name of the first
	 * instance slice that introduced it.
	 */
	private SPSliceMetrics getExistingSlice(
			PCMetrics pcMetrics, SPSliceMetrics sliceMetrics) {
		SPSliceMetrics existingSlice = null;
		List<SPSliceMetrics> existingSliceList = pcMetrics.getSPSlices();

		for (int k = 0; k < existingSliceList.size(); k++) {
			SPSliceMetrics nextExistingSlice = existingSliceList.get(k);
			if (nextExistingSlice.getSliceId().equals(sliceMetrics.getSliceId())) {
				existingSlice = nextExistingSlice;
				break;
			}
		}

		if (existingSlice == null) {
			existingSlice = new SPSliceMetrics(sliceMetrics.getSPId(),
					sliceMetrics.getSPSliceName());
			existingSliceList.add(existingSlice);
		}
		return existingSlice;
	}

	/**
	 * Adds the metrics of one instance to the aggregated slice. Response,
	 * active and resource times are summed weighted by the successful request
	 * rate.
	 * 
	 * @param existingSlice
	 *            existing SPSliceMetrics
	 * @param sliceMetrics
	 *            local SPSliceMetrics added to existingSlice
	 */
	private void aggregateIntermediateMetrics(SPSliceMetrics existingSlice,
			SPSliceMetrics sliceMetrics) {
		// There is no point adding unneccessary items(all zeros) for ok count
		if (sliceMetrics.getReqRateSuccess() == 0)
			return;

		// Instances with zero success rate returned above, so their other request rate and missing
		// count are not added either.
		aggregateIntermediateRsrcMetrics(existingSlice, sliceMetrics);

		existingSlice.setNumMissing(existingSlice.getNumMissing()
				+ sliceMetrics.getNumMissing());

		// Response and active time are summed as rate times value, to be divided by the total rate
		// later in aggregateIntermediateMetrics.
		double existingReqRateSuccess = existingSlice.getReqRateSuccess();
		double existingRespTime = existingSlice.getRespTime();
		double SecondTerm = (sliceMetrics.getReqRateSuccess() * sliceMetrics
				.getRespTime());
		existingSlice.setRespTime(existingRespTime + SecondTerm);

		double existingActTime = existingSlice.getActiveTime();
		SecondTerm = (sliceMetrics.getReqRateSuccess() * sliceMetrics
				.getActiveTime());
		existingSlice.setActiveTime(existingActTime + SecondTerm);
		existingSlice.setReqRateSuccess(existingReqRateSuccess
				+ sliceMetrics.getReqRateSuccess());

		double existingReqRateOther = existingSlice.getReqRateOther();
		existingSlice.setReqRateOther(existingReqRateOther
				+ sliceMetrics.getReqRateOther());
	}

	private void aggregateIntermediateRsrcMetrics(
			SPSliceMetrics existingSlice, SPSliceMetrics sliceMetrics) {
		List<RsrcMetrics> rsrcMetricsList = sliceMetrics.getRsrcMetrics();
		List<RsrcMetrics> existingRsrcMetricsList = existingSlice
				.getRsrcMetrics();

		for (int i = 0; i < rsrcMetricsList.size(); i++) {
			RsrcMetrics rsrcMetrics = rsrcMetricsList.get(i);
			// The result is used without a null check, so the aggregated slice must already hold
			// an entry for every resource name the instance reports.
			RsrcMetrics existingRsrcMetrics = getExistingRsrcMetrics(
					existingRsrcMetricsList, rsrcMetrics.getRsrcName());

			// Weighted by this instance's success rate, matching the response-time sums, so the
			// later division gives a rate-weighted mean.
			double SecondTerm = (sliceMetrics.getReqRateSuccess() * rsrcMetrics
					.getUsage());
			double existingUsage = existingRsrcMetrics.getUsage();
			existingRsrcMetrics.setUsage(existingUsage + SecondTerm);

			SecondTerm = (sliceMetrics.getReqRateSuccess() * rsrcMetrics
					.getWait());
			double existingWait = existingRsrcMetrics.getWait();
			existingRsrcMetrics.setWait(existingWait + SecondTerm);
		}
	}

	private RsrcMetrics getExistingRsrcMetrics(
			List<RsrcMetrics> rsrcMetricsList, String resourceName) {
		RsrcMetrics existingRsrcMetrics = null;

		for (int k = 0; k < rsrcMetricsList.size(); k++) {
			RsrcMetrics nextExistingRsrcMetrics = rsrcMetricsList.get(k);
			if (nextExistingRsrcMetrics.getRsrcName().equals(resourceName)) {
				existingRsrcMetrics = nextExistingRsrcMetrics;
				break;
			}
		}

		return existingRsrcMetrics;
	}

	// =====================================================================
	// methods to handle slice cpu knobs import
	// =====================================================================

	synchronized void updateSpSliceCpus(String spId,
			Map<String, Integer> sliceCpus) {
		// An assumption is that there cannot be multiple directed changes to
		// slice cpu count before the api is called to get them.
		if (!m_SliceCpuKnobData.isKnobDataEmpty()) {
			// Only one change can wait at a time; a second update before run consumes the first
			// throws.
			throw new WLMUncheckedInternalErrorException("Wlmf-3016");
		}

		m_SliceCpuKnobData = new SliceCpuKnobData(spId, sliceCpus);
	}

	/**
	 * Returns the pending change and resets it to the empty default; the returned object shares
	 * the caller's original map.
	 */
	synchronized SliceCpuKnobData getSpSliceCpus() {
		// hand out the pending knob data and reset it to the empty default
		SliceCpuKnobData sliceCpuKnobDataCopy = new SliceCpuKnobData(
				m_SliceCpuKnobData.getSliceCpuKnobSp(),
				m_SliceCpuKnobData.getSliceCpuKnobCnts());
		m_SliceCpuKnobData = new SliceCpuKnobData("",
				new HashMap<String, Integer>());
		return sliceCpuKnobDataCopy;
	}

	// =====================================================================
	// main metrics collection loop
	// =====================================================================

	public void run() {
		// If there is no previous end timestamp, create a start time with current timestamp.
		Date startTime;
		// Each cycle starts where the previous one ended, so intervals are contiguous; only the
		// first cycle starts at now.
		if (m_PrevEndTimestamp == null)
			startTime = new Date();
		else
			startTime = m_PrevEndTimestamp;

		SimpleDateFormat tsf = (SimpleDateFormat) DateFormat
				.getDateTimeInstance();
		tsf.applyPattern("yyyyMMdd-HH:mm:ssZ");
		// The cycle id is the start time formatted with the pattern above and is passed to every
		// pool task.
		final String cycleId = tsf.format(startTime);

		if (m_DBWLMLogger.isLoggable(WLMLogLevel.FINE)) {
			m_DBWLMLogger.log(WLMLogLevel.FINE,
					"Starting Metric Collection Cycle " + cycleId);
		}

		int sleepPeriod = 5 * 1000; // default is 5 seconds
		try {
			// The property is in seconds; any failure to read it keeps 5000 ms.
			sleepPeriod = 1000 * DBRuntimeProperties.getInstance()
					.getIntProperty("dbruntime.dbthread_sleep_period");
		} catch (Exception ioe) {
			m_DBWLMLogger
					.log(WLMLogLevel.INFO,
							"\nSetting the sleep period 5 seconds by default",
							ioe);
		}

		DBConnectionMgr dbConnMgr = m_DBRuntime.getDBConnectionMgr();
		PolicyInfo curPolicyInfo = m_DBRuntime.getPolicyInfo();
		TopologySnapshot curTopSnapshot = ((DBWLMMediator) m_DBRuntime
				.getWLMMediator()).getTopologySnapshot();

		if (m_DBWLMLogger.isLoggable(WLMLogLevel.FINEST)) {
			m_DBWLMLogger
			.log(WLMLogLevel.FINEST,
					"The current system snapshot returned from ServiceMgr is -- " +
					" \n " + LogHelper.logObj(curTopSnapshot));
		}
		// A newer topology version, or the first cycle, makes the connection manager react to
		// instances going up or down; an equal version does nothing.
		if (m_prevTopSnapshot == null
				|| m_prevTopSnapshot.getVersionNumber() < curTopSnapshot
						.getVersionNumber()) {
			dbConnMgr.handleInstUpDown(curPolicyInfo.getPcServiceMap(),
					curPolicyInfo.getDbSpIds(), m_prevTopSnapshot,
					curTopSnapshot);
			m_prevTopSnapshot = curTopSnapshot;

		} else if (m_prevTopSnapshot.getVersionNumber() > curTopSnapshot
				.getVersionNumber()) {
			// A version lower than the last one handled is treated as an internal error and ends
			// the cycle.
			throw new WLMUncheckedInternalErrorException("Wlmf-3016");
		}

		// enable or disable writing of raw sensor data
		if(m_rawSensorWriterControl.value()) {
			m_rawSensorWriter.enable();
		} else {
			m_rawSensorWriter.disable();
		}
		if (m_DBWLMLogger.isLoggable(WLMLogLevel.FINEST)) {
			m_DBWLMLogger
					.log(WLMLogLevel.FINEST, "RawSensorWriter.isEnabled() = "
							+ m_rawSensorWriter.isEnabled());
		}

		// do an activate invoke on all connection pools
		Set<DBConnectionPool> dbPools = dbConnMgr.getAllDBConnectionPools();
		m_DBWLMLogger.log(WLMLogLevel.FINEST, "Pools : " + dbPools);

		// Consumed once per cycle and given to every pool; a change made after this waits for the
		// next cycle.
		SliceCpuKnobData knobData = getSpSliceCpus();

		for (DBConnectionPool dbPool : dbPools) {
			m_DBWLMLogger.log(WLMLogLevel.FINEST, "exec Pool task for : "
					+ dbPool);
			// Pools receive the negative-PSM timestamps from the previous smoothing, which are
			// null until one has run.
			dbPool.execDBTask(cycleId, curTopSnapshot, curPolicyInfo,
					m_DBWLMInstanceContext, getNegPsmTimestamps(),
					knobData.getSliceCpuKnobSp(),
					knobData.getSliceCpuKnobCnts());
		}

		// sleep until metrics are ready, or until interrupted
		try {
			// Pools get the sleep period to produce results; an interrupt ends the cycle with an
			// unchecked error before anything is published.
			Thread.sleep(sleepPeriod);
		} catch (InterruptedException exception) {
			throw new WLMUncheckedInternalErrorException("Wlmf-3016");
		}

		Date endTime = new Date();
		// Set before results are gathered, so if a later step throws, the next cycle still starts
		// at this end time.
		m_PrevEndTimestamp = endTime;

		// Test Hook point: MetricCollection Task
		m_DBWLMInstanceContext.getTestHookDispatcher().invoke(
				TestHookLocation.CollectionTask_1, this /* DUTObject */);

		List<WLMPartialMetrics> intermediateDBMetrics = new ArrayList<WLMPartialMetrics>();
		for (DBConnectionPool pool : dbPools) {
			intermediateDBMetrics.addAll(pool.getDBTaskResult(curPolicyInfo));
		}

		// Flush all pending writes
		m_rawSensorWriter.flush();

		// With no pool results, a placeholder holding only the policy's PC names keeps the rest of
		// the cycle working.
		if (intermediateDBMetrics.size() == 0) {
			WLMPartialMetrics partialDBMetrics = new WLMPartialMetrics(
					curPolicyInfo.getPCNames());
			intermediateDBMetrics.add(partialDBMetrics);

			m_DBWLMLogger
					.log(WLMLogLevel.FINEST,
							"There is no metrics collected in this round because no WLM managed database instance is up and running.");
		}

		// generate one Metrics Cycle worth of aggregated data
		WLMInternalMetrics aggMetrics = new WLMInternalMetrics(s_clusterName,
				startTime, endTime,
				aggregateIntermediateMetrics(intermediateDBMetrics),
				curTopSnapshot.getSpDisplayIdMap());

		// Save the last set of aggregated metrics to cache
		addMetricsToRawHist(aggMetrics);
		// m_dbrtData must already hold data from genSampleMetrics or an earlier run.
		WLMInternalMetrics prevSmoothMetrics = m_dbrtData.get()
				.getWLMMetrics();

		// smooth the aggregated data with the previous smoothed data
		WLMInternalMetrics smoothMetrics = smoothRawMetricsData(
				curPolicyInfo, prevSmoothMetrics, aggMetrics);
		// The copy is taken before addMetricsToSmoothHist compresses and stores smoothMetrics, and
		// it is what gets published.
		WLMInternalMetrics smoothMetricsCopy = new WLMInternalMetrics(smoothMetrics);
		addMetricsToSmoothHist(smoothMetrics);

		Set<DbrDBInfo> dbInfoSet = new HashSet<DbrDBInfo>();
		// check the status of EM alert
		boolean oneDBSuccEMAlert = false;
		for (DBConnectionPool pool : dbPools) {
			DbrDBInfo info = pool.getDbrDBInfo();
			dbInfoSet.add(info);
			// An EM alert event is published if at least one pool reports its EM alert operation
			// as OK.
			oneDBSuccEMAlert |= info.getEMAlertOperOK();
		}

		if (oneDBSuccEMAlert == true) {
			publishEMevent();
		}

		DbRuntimeData dbrtData = new DbRuntimeData(smoothMetricsCopy,
				curTopSnapshot.getVersionNumber(), dbInfoSet);
		if (m_DBWLMLogger.isLoggable(WLMLogLevel.FINEST))
			m_DBWLMLogger.log(WLMLogLevel.FINEST,
					"In this round, the DbRuntimeData is:\n" +
					LogHelper.logObj(dbrtData));

		// Set last, so readers of getDbRuntimeData see either the previous or the complete new
		// data.
		m_dbrtData.set(dbrtData);

		m_DBWLMLogger
				.log(WLMLogLevel.FINER,
						"Finished one round of metrics aggregation and smoothing");

		// fire post method of metrics collection task
		m_DBWLMInstanceContext.getTestHookDispatcher().invoke(
				TestHookLocation.CollectionTaskEnd_1, this /* DUTObject */);
	}

	private void publishEMevent() {
		try {
			m_eventPub.publish(new EMAlertEvent());
		} catch (InterruptedException ie) {
			// The interrupt flag is restored instead of thrown; the test hook below still runs.
			Thread.currentThread().interrupt();
		}

		// fire post method of emAlertPublisher Task
		m_DBWLMInstanceContext.getTestHookDispatcher().invoke(
				TestHookLocation.EMAlertTask_1, this /* DUTObject */);
	}

	/**
	 * Return the DbRuntimeData, which includes the WLMMetrics, the DB infos,
	 * and the topology snapshot version
	 * 
	 * @return The smoothed DBPlatform metrics together with DB infos and
	 *         topology snapshot version
	 */
	DbRuntimeData getDbRuntimeData() {
		return m_dbrtData.get();
	}

	/**
	 * method to add a metrics observer
	 * 
	 * @param obj
	 *            the metrics observer
	 */
	void addMetricsObserver(Observer obj) {
		m_MetricsObservable.addObserver(obj);
	}

	/**
	 * Must run before the first cycle: it creates the good-slice set used by smoothing and clears
	 * the snapshot so the next cycle handles instance changes against null.
	 */
	void initMonitorTaskVars() {
		m_lastGoodSlices = new HashSet<String>();
		m_prevTopSnapshot = null;
	}

	void destroyDBMetricsTaskScheduler() {
		DBConnectionMgr dbConnMgr = m_DBRuntime.getDBConnectionMgr();
		Set<DBConnectionPool> dbPools = dbConnMgr.getAllDBConnectionPools();
		for (DBConnectionPool pool : dbPools) {
			pool.destroyDBPoolTaskScheduler();
		}
		// Closes the raw data file; the next cycle enables writing again from the property.
		m_rawSensorWriter.disable();
	}

	private void updateNegPSMTimestamps(WLMInternalMetrics metrics) {
		List<PCMetrics> pcMetricsList = metrics.getPCMetrics();
		// use task-local hashmap first to avoid synchronization
		// cost, then publish it through the volatile field
		Map<String, Date> tMap;
		// Work is done on a new map, then published whole through the volatile field, so readers
		// never see a half-updated map.
		if (m_NegPsmTimestampMap == null)
			tMap = new HashMap<String, Date>();
		else
			tMap = new HashMap<String, Date>(
					m_NegPsmTimestampMap.getNegativePSMs());

		// One timestamp for all PCs in this pass. Example: a PC negative in three cycles keeps the
		// first cycle's time; one non-negative cycle sets it back to null.
		Date negTS = new Date();
		for (PCMetrics pcMet : pcMetricsList) {
			String pc = pcMet.getPCName();
			if (pcMet.getPSM() < 0) {
				if (tMap.get(pc) == null)
					tMap.put(pc, negTS);
			} else {
				// NaN PSMs also land here, and the PC keeps an entry with a null value rather than
				// being removed.
				tMap.put(pc, null);
			}
		}

		// build readonly
		m_NegPsmTimestampMap = new PCNegativePSMTimestamp(
				metrics.getStartTimestamp(), tMap);
	}

	/**
	 * Returns null until the first smoothing pass has run.
	 */
	PCNegativePSMTimestamp getNegPsmTimestamps() {
		return m_NegPsmTimestampMap;
	}

	/**
	 * Register an EM alert subcriber
	 * 
	 * @param sub
	 *            event subscriber for EM alert event
	 */
	@Override
	public void registerSubscriber(WLMEventSubscriber<EMAlertEvent> sub) {
		m_eventPub.registerSubscriber(sub);
	}

	/**
	 * Deregister a EM alert subscriber
	 * @param sub event subscriber for EM alert event
	 */
	@Override
	public void deregisterSubscriber(WLMEventSubscriber<EMAlertEvent> sub) {
		m_eventPub.deregisterSubscriber(sub);
	}
}
