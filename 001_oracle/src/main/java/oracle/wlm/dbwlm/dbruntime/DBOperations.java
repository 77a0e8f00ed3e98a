/*
 * Works as a per-cycle plan for one database, with a builder side and a reader side. On the
 * builder side, each adder sets one flag or value and returns this so calls can be chained. On the
 * reader side, do* and get* methods answer what was requested. Adders throw IllegalStateException
 * after done() or when the same operation is added twice, so each operation appears at most once
 * per cycle. Null and -1 act as "not requested" sentinels, and the getters for CGs, slice CPUs and
 * PSM info throw when their operation was not requested. Sending slice CPUs and pushing PC policy
 * info also require a known capability that enables them.
 */
package oracle.wlm.dbwlm.dbruntime;

/* This class contains all the operations that need to take place for one cycle over one DB.  It
 * specifies what operations will be done on the DB.  Once done() is called no more operations
 * can be added.
 */
public class DBOperations {
	
	// An identifier that was passed in when the object was constructed.
	private final String m_cycleId;
	
	// The DBCapability object for this DB, or null if it is not known.
	private DBCapability m_dbCap = null;
	
	// Everything else may or may not be done every cycle. This is denoted by setting the
	// internal variable to true, or to not null, or to something else that is OK.
	private boolean m_loadClassifiers = false;
	private boolean m_initRMCheck = false;
	private boolean m_fetchMetrics = false;
	private boolean m_fetchSliceCpus = false;
	private ResourceSettings m_cgs = null;
	/**
	 * -1 is the "not requested" sentinel. Any other value, including 0, counts as a request.
	 */
	private int m_sliceCpus = -1;
	private PCNegativePSMInterval m_negPSMIntls = null;
	private boolean m_pushPcPolicyInfo = false;
	private boolean m_rmOperation = false;
	/**
	 * Set only by rmOperation, together with m_rmOperation, so it is meaningful only when
	 * m_rmOperation is true.
	 */
	private boolean m_rmOperationHere = false;
	private boolean m_done = false;
	
	// Construct an object specifying that the DB Capability is known.
	DBOperations(final String cycleId, final DBCapability dbCap) {
		m_dbCap = dbCap;
		m_cycleId = cycleId;
	}
	
	// Construct an object specifying that the DB Capability is not known.
	DBOperations(final String cycleId) {
		m_cycleId = cycleId;
	}

	// Add the operation of loading the classifiers.
	DBOperations loadClassifiers() {
		if(m_done) throw new IllegalStateException();
		if(m_loadClassifiers) throw new IllegalStateException();
		m_loadClassifiers = true;
		return this;
	}
	
	// Add the operation of doing the initial RM check.
	DBOperations initRMCheck() {
		if(m_done) throw new IllegalStateException();
		if(m_initRMCheck) throw new IllegalStateException();
		m_initRMCheck = true;
		return this;
	}
	
	// Add the operation of fetching metrics for this DB.
	DBOperations fetchMetrics() {
		if(m_done) throw new IllegalStateException();
		if(m_fetchMetrics) throw new IllegalStateException();
		m_fetchMetrics = true;
		return this;
	}

	// Add the operation of sending CGs for this DB.
	DBOperations sendCgs(final ResourceSettings cgs) {
		if(m_done) throw new IllegalStateException();
		// Null counts as not requested, so passing null leaves doSendCgs false and allows a later
		// call to set the CGs.
		if(m_cgs != null) throw new IllegalStateException();
		m_cgs = cgs;
		return this;
	}

	// Add the operation of doing an RM operation for this DB
	DBOperations rmOperation(final boolean doHere) {
		if(m_done) throw new IllegalStateException();
		// A second call is rejected whether or not the first one asked to run on the current
		// thread.
		if(m_rmOperation || m_rmOperationHere) throw new IllegalStateException();
		m_rmOperation = true;
		m_rmOperationHere = doHere;
		return this;
	}
	
	// Add the operation of fetching the slice caps for this DB.
	DBOperations fetchSliceCpus() {
		if(m_done) throw new IllegalStateException();
		if(m_fetchSliceCpus) throw new IllegalStateException();
		m_fetchSliceCpus = true;
		return this;
	}
	
	// Add the operation of sending the slice caps.
	DBOperations sendSliceCpus(final int cpus) {
		if(m_done) throw new IllegalStateException();
		if(m_sliceCpus != -1) throw new IllegalStateException();
		// Caps can be requested only when the capability is known and reports the instance caging
		// knob. Otherwise the call throws without recording anything.
		if(m_dbCap == null) throw new IllegalStateException();
		if(!m_dbCap.getInstCagingKnob()) throw new IllegalStateException();
		// Passing -1 records nothing, because -1 is the not-set sentinel, and doSendSliceCpus then
		// stays false.
		m_sliceCpus = cpus;
		return this;
	}
	
	// Add the operation of posting negative psm info to the db
	DBOperations postPSMInfo(final PCNegativePSMInterval psmInfo) {
		if(m_done) throw new IllegalStateException();
		if(m_negPSMIntls != null) throw new IllegalStateException();
		m_negPSMIntls = psmInfo;
		return this;
	}

	// Add the operation of pushing the PC policy information to the DB
	DBOperations pushPcPolicyInfo() {
		if(m_done) throw new IllegalStateException();
		// Unlike the other adders there is no duplicate check, so repeated calls just set the flag
		// again. The capability must still be known and report PC policy info support.
		if(m_dbCap == null) throw new IllegalStateException();
		if(!m_dbCap.getPcPolicyInfo()) throw new IllegalStateException();
		m_pushPcPolicyInfo = true;
		return this;
	}
	
	// Denote that this object is all set up. No more modifications.
	DBOperations done() {
		// After this, every adder throws, while all getters and do* queries keep working. A second
		// call to done also throws.
		if(m_done) throw new IllegalStateException();
		m_done = true;
		return this;
	}
	
	// Get the cycle identifier.
	String getCycleId() {
		return m_cycleId;
	}

	// Determine if the DBCapability is known.
	boolean dbCapKnown() {
		return (m_dbCap != null);
	}

	// Get the DBCapability. Throws if it is not known.
	DBCapability getDBCap() {
		if(m_dbCap == null) throw new IllegalStateException();
		return m_dbCap;
	}

	// Determine if the classifiers ought to be loaded.
	boolean doLoadClassifiers() {
		return m_loadClassifiers;
	}
		
	// Determine if metrics need to be collected this cycle.
	boolean doFetchMetrics() {
		return m_fetchMetrics;
	}
	
	// Determine if the initial RM check needs to be done this cycle.
	boolean doInitRMCheck() {
		return m_initRMCheck;
	}

	// Determine if CGs ought to be sent to this DB this cycle.
	boolean doSendCgs() {
		return (m_cgs != null);
	}
	
	// Determine if the RmOperation needs to be done this cycle
	boolean doRmOperation() {
		return m_rmOperation;
	}
	
	// returns true if the caller should do the rm operation on the current worker thread
	boolean doRmOperCurThread(final boolean isPerDB) {
		// Returns true whenever the caller is not working per-DB, regardless of what was
		// requested. In per-DB mode it returns true only after rmOperation(true). Example:
		// isPerDB=true after rmOperation(false) gives false, while isPerDB=false gives true even
		// with no RM operation added.
		return !isPerDB || m_rmOperationHere;
	}
		
	// Get the CGs to be sent to this DB.
	ResourceSettings getCgs() {
		if(m_cgs == null) throw new IllegalStateException();
		return m_cgs;
	}
	
	// Determine if slice CPUs need to be fetched this cycle.
	boolean doFetchSliceCpus() {
		return m_fetchSliceCpus;
	}

	// Determine if slice CPU caps need to be sent to this DB this cycle.
	boolean doSendSliceCpus() {
		return (m_sliceCpus != -1);
	}

	// Get the slice CPU cap to be sent to this DB.
	int getSliceCpus() {
		// Throws rather than returning the -1 sentinel, so callers should check doSendSliceCpus
		// first.
		if(m_sliceCpus == -1) throw new IllegalStateException();
		return m_sliceCpus;
	}

	// Determine if PSM info is to be posted to this DB this cycle
	boolean doPostPSMInfo() {
		return (m_negPSMIntls != null);
	}

	// Determine if PC policy information need to be pushed to this DB this cycle
	boolean doPushPcPolicyInfo() {
		return m_pushPcPolicyInfo;
	}
	
	// Get the PCNegativePSMInterval object containing the PSM info for this DB
	PCNegativePSMInterval getNegPSMIntls() {
		if(m_negPSMIntls == null) throw new IllegalStateException();
		return m_negPSMIntls;
	}	
	
	// String representation listing all the operations
	@Override
	public String toString(){
		// Every field is listed, including unset sentinels such as sliceCpus -1 and null CGs, so
		// one log line shows the whole plan.
		final StringBuilder output = new StringBuilder("DBOperations (");
		output.append(" cycleId: " + m_cycleId);
		output.append(" DBCapability: " + m_dbCap);
		output.append(" loadClassifiers: " + m_loadClassifiers);
		output.append(" initRMCheck: " + m_initRMCheck);
		output.append(" fetchMetrics: " + m_fetchMetrics);
		output.append(" fetchSliceCpus: " + m_fetchSliceCpus);
		output.append(" updatedCGs: " + m_cgs);
		output.append(" sliceCpus: " + m_sliceCpus);
		output.append(" PCNegativePSMInterval: " + m_negPSMIntls);
		output.append(" pushPcPolicyInfo: " + m_pushPcPolicyInfo);
		output.append(" rmOperation: " + m_rmOperation);
		output.append(" rmOperationHere: " + m_rmOperationHere);
		output.append(" Done: " + m_done);
		return output.toString(); 	
	}
}
