/*
 * Collects the input changes for one what-if run as arrays aligned by index with the name lists in
 * InputNames. Patron-class values follow getPcNames, pool values follow getSpNames and configured
 * CPU values follow getConfigSliceIds. The fluent methods return this so changes can be chained.
 * The all* methods allocate an array sized from InputNames and fill it, while the per-name methods
 * write into an array that must already exist. So input names must be set first, and an all* call
 * or setter must come before per-name edits.
 */
package oracle.wlm.rulefacts;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ModWhatIf extends JtsImpl {
	/** Status of this object. */
	private boolean m_tstamped;
	
	/** Agent-defined String that identifies this specific what-if investigation. */
	private String m_whatIfID;
	
	/** Place to put results. */
	private final WhatIfOutAnalysis m_whatIfOutAnalysis;
	
	/** List of object names for input types. */
	private InputNames m_inputNames;
	
	// Input lambda required for PC in arrival rate/sec.
	private double[] m_newLambda;
	
	/** Minimum servers required in each Server Pool. */
	private int[] m_newSpMinSizes;
	
	/** Maximum servers required in each Server Pool. */
	private int[] m_newSpMaxSizes;
	
	/** Servers currently alloc'd for each Server Pool. */
	private int[] m_newSpSizes;

	/** CG assigned to each PatronClass. */
	private int[] m_newCgs;
	
	/** Prioritization assigned to each PatronClass. */
	private int[] m_newPris;
		
	/** Physical CPUs assigned to each server pool. */
	private int[] m_newPhysCpus;
	
	/** Configured CPUs assigned to each configured slice. */
	private int[] m_newConfigCpus;
	
	/** Configured CPUs by Id. */
	private Map<String, Integer> m_newConfigCpuMap;
	
	/** Constructor. */
	public ModWhatIf() {
		// The untimed constructors leave m_tstamped false; only the constructors taking a time set
		// it true.
		m_tstamped = false;
		m_whatIfOutAnalysis = null;
		m_inputNames = null;
    }
	
	/** Constructor. Specifies list of input names. */
	public ModWhatIf(InputNames inputNames) {
		m_tstamped = false;
		m_whatIfOutAnalysis = null;
		m_inputNames = inputNames;
    }

	/** Constructor. Timestamped version. */
	public ModWhatIf(int time) {
		super(time);
		m_tstamped = true;
		m_whatIfOutAnalysis = null;
		m_inputNames = null;
	}
	
	/** Constructor. Attaches new WhatIfOutAnalysis (non-timestamped). */
	public ModWhatIf(WhatIfOutAnalysis whatIfOutAnalysis) {
		m_tstamped = false;
		m_whatIfOutAnalysis = whatIfOutAnalysis;
		m_inputNames = null;
    }
	
	/** Constructor. Attaches new WhatIfOutAnalysis. (Timestamped version.)*/
	public ModWhatIf(int time, WhatIfOutAnalysis whatIfOutAnalysis) {
		super(time);
		m_tstamped = true;
		m_whatIfOutAnalysis = whatIfOutAnalysis;
		m_inputNames = null;
	}
	
	/** Copy constructor. */
	public ModWhatIf(ModWhatIf src) {
		// The copy starts untimed, with no ID and no output analysis, and deep-copies the inputs,
		// so per-name edits on the copy never alter src. src must have input names set, because
		// the InputNames copy constructor reads the fields of its argument.
		m_tstamped = false;
		m_whatIfID = null;
		m_whatIfOutAnalysis = null;
		m_inputNames = new InputNames(src.m_inputNames);
		m_newLambda = this.copyOf(src.m_newLambda);
		m_newSpMinSizes = this.copyOf(src.m_newSpMinSizes);
		m_newSpMaxSizes = this.copyOf(src.m_newSpMaxSizes);
		m_newSpSizes = this.copyOf(src.m_newSpSizes);
		m_newCgs = this.copyOf(src.m_newCgs);
		m_newPris = this.copyOf(src.m_newPris);
		m_newPhysCpus = this.copyOf(src.m_newPhysCpus);
		m_newConfigCpus = this.copyOf(src.m_newConfigCpus);
		if (src.m_newConfigCpuMap == null) {
			m_newConfigCpuMap = null;
		} else {
			// A new HashMap means adding or removing entries in one object does not change the
			// other's map.
			m_newConfigCpuMap = new HashMap<String, Integer>(src.m_newConfigCpuMap);
		}
	}

	/**
	 * Null-preserving clone, so an array never set on src stays unset on the copy.
	 */
	int[] copyOf (int[] a) {
		if (a == null) return null; 
		return a.clone();
	}

	double[] copyOf (double[] a) {
		if (a == null) return null; 
		return a.clone();
	}

	/**
	 * Replacing the names later does not resize arrays already built, so their indexes may no
	 * longer line up with the new lists.
	 */
	public void setInputNames(InputNames inputNames) {
		m_inputNames = inputNames;
	}
	
	public InputNames getInputNames() {
		return m_inputNames;
	}
	
	/**
	 * Stores the caller's array itself; later edits through lambda write into that same array.
	 */
	public void setNewLambda(double[] lambda) {
		m_newLambda = lambda;
	}
	
	public double[] getNewLambda() {
		return m_newLambda;
	}
	
	/** Set "lambda" modifier.  pcName is used to match to InputNames. */
	public ModWhatIf lambda(String pcName, double value) {
		// Every matching index is updated, so a name listed twice is set at each position.
		// m_newLambda must already exist and be at least as long as the name list, e.g. from
		// allLambda.
		String[] pcNames = m_inputNames.getPcNames();
		boolean pcFound = false;
		for (int i = 0; i < pcNames.length; i++) {
			if (pcName.equals(pcNames[i])) {
				m_newLambda[i] = value;
				pcFound = true;
			}
		}
		if ( ! pcFound) {
			throw new IllegalArgumentException("pcName " + pcName + " not found in pcNames array: " + Arrays.toString(pcNames));
		}
		return this;
	}
	
	/** Set "lambda" modifier for all classes. */
	public ModWhatIf allLambda(double value) {
		// Replaces any earlier array and discards per-class values set before. With three patron
		// classes, allLambda(2.0) gives [2.0, 2.0, 2.0].
		m_newLambda = new double[m_inputNames.getPcNames().length];
		for (int i = 0; i < m_newLambda.length; i++) {
			m_newLambda[i] = value;
		}
		return this;
	}
	
	public void setNewSpMinSizes(int[] SpMinSizes) {
		m_newSpMinSizes = SpMinSizes;
	}
	
	public int[] getNewSpMinSizes() {
		return m_newSpMinSizes;
	}

	/** Set "min" modifier for all server pools. */
	public ModWhatIf allSpMins(int min) {
		// Sized from the pool names, so index i in every pool array refers to getSpNames()[i].
		m_newSpMinSizes = new int[m_inputNames.getSpNames().length];
		for (int i = 0; i < m_newSpMinSizes.length; i++) {
			m_newSpMinSizes[i] = min;
		}
		return this;
	}
	
	/** Set "min" modifier.  spName is used to match to InputNames. */
	public ModWhatIf spMin(String spName, int min) {
		// Unlike lambda and cg, the search stops at the first matching pool, so a duplicate pool
		// name has only its first position set; spMax and spSize work the same way.
		String[] spNames = m_inputNames.getSpNames();
		for (int i = 0; i < spNames.length; i++) {
			if (spName.equals(spNames[i])) {
				m_newSpMinSizes[i] = min;
				return this;
			}
		}
		throw new IllegalArgumentException("pcName " + spName + " not found in spNames array: " + Arrays.toString(spNames));
	}
	
	public void setNewSpMaxSizes(int[] SpMaxSizes) {
		m_newSpMaxSizes = SpMaxSizes;
	}
	
	public int[] getNewSpMaxSizes() {
		return m_newSpMaxSizes;
	}

	/** Set "max" modifier for all server pools. */
	public ModWhatIf allSpMaxes(int max) {
		m_newSpMaxSizes = new int[m_inputNames.getSpNames().length];
		for (int i = 0; i < m_newSpMaxSizes.length; i++) {
			m_newSpMaxSizes[i] = max;
		}
		return this;
	}
	
	/** Set "max" modifier.  spName is used to match to InputNames. */
	public ModWhatIf spMax(String spName, int max) {
		String[] spNames = m_inputNames.getSpNames();
		for (int i = 0; i < spNames.length; i++) {
			if (spName.equals(spNames[i])) {
				m_newSpMaxSizes[i] = max;
				return this;
			}
		}
		throw new IllegalArgumentException("pcName " + spName + " not found in spNames array: " + Arrays.toString(spNames));
	}
	
	public void setNewSpSizes(int[] SpSizes) {
		m_newSpSizes = SpSizes;
	}
	
	public int[] getNewSpSizes() {
		return m_newSpSizes;
	}

	/** Set size modifiers for all server pools. */
	public ModWhatIf allSpSizes(int size) {
		m_newSpSizes = new int[m_inputNames.getSpNames().length];
		for (int i = 0; i < m_newSpSizes.length; i++) {
			m_newSpSizes[i] = size;
		}
		return this;
	}

	/** Set size modifiers. spName is used to match to InputNames. */
	public ModWhatIf spSize(String spName, int size) {
		String[] spNames = m_inputNames.getSpNames();
		for (int i = 0; i < spNames.length; i++) {
			if (spName.equals(spNames[i])) {
				m_newSpSizes[i] = size;
				return this;
			}
		}
		throw new IllegalArgumentException("pcName " + spName + " not found in spNames array: " + Arrays.toString(spNames));
	}
	
	/** Sets size modifier. fromSp and toSp are used to match to InputNames. */
	public ModWhatIf moveServers(String fromSp, String toSp, int count) {
		// Both ends are adjusted in one pass and the total across pools stays the same. With sizes
		// [4, 2] for pools a and b, moveServers("a", "b", 1) gives [3, 3]. No lower bound is
		// checked, so a size can go negative. A missing name is reported only after the other end
		// has already been adjusted. Naming the same pool twice leaves its size unchanged.
		String[] spNames = m_inputNames.getSpNames();
		boolean fromSpFound = false;
		boolean toSpFound = false;
		for (int i = 0; i < spNames.length; i++) {
			if (fromSp.equals(spNames[i])) {
				m_newSpSizes[i] -= count;
				fromSpFound = true;
			}
			if (toSp.equals(spNames[i])) {
				m_newSpSizes[i] += count;
				toSpFound = true;
			}
		}
		if ( ! fromSpFound) {
			throw new IllegalArgumentException("fromSp " + fromSp + " not found in spNames array: " + Arrays.toString(spNames));
		}
		if ( ! toSpFound) {
			throw new IllegalArgumentException("toSp " + toSp + " not found in spNames array: " + Arrays.toString(spNames));
		}
		return this;
	}
	
	public void setNewCgs(int[] Cgs) {
		m_newCgs = Cgs;
	}
	
	public int[] getNewCgs() {
		return m_newCgs;
	}
	
	/** Sets the CGs for all classes. */
	public ModWhatIf allCgs(int cg) {
		// Like allLambda, sized from the patron class names and replacing any CG values set
		// before.
		m_newCgs = new int[m_inputNames.getPcNames().length];
		for (int i = 0; i < m_newCgs.length; i++) {
			m_newCgs[i] = cg;
		}
		return this;
	}

	/** Set CG for given "pcName". */
	public ModWhatIf cg(String pcName, int cg) {
		// Sets every matching position, as lambda does; m_newCgs must already be allocated.
		String[] pcNames = m_inputNames.getPcNames();
		boolean pcFound = false;
		for (int i = 0; i < pcNames.length; i++) {
			if (pcName.equals(pcNames[i])) {
				m_newCgs[i] = cg;			
				pcFound = true;
			}
		}
		if ( ! pcFound) {
			throw new IllegalArgumentException("pcName " + pcName + " not found in pcNames array: " + Arrays.toString(pcNames));
		}
		return this;
	}
	
	public void setTstamped(boolean stamp) {
		this.m_tstamped = stamp;
	}
	
	public boolean getTstamped() {
		return m_tstamped;
	}
	
	/** Set Agent-defined ID.  */
	public void setWhatIfID(String ID) {
		this.m_whatIfID = ID;
	}
	
	/** Get Agent-defined ID. */
	public String getWhatIfID() {
		return m_whatIfID;
	}
	
	/** Get attached WhatIfOutAnalysis. */
	public WhatIfOutAnalysis getWhatIfOutAnalysis() {
		return this.m_whatIfOutAnalysis;
	}

	public void setNewPris(int[] pris) {
		this.m_newPris = pris;
	}
	
	public int[] getNewPris() {
		return m_newPris;
	}
	
	/** Sets the priorities for all patron classes. */
	public ModWhatIf allPris(int pri) {
		// No per-class priority method exists, so allPris or setNewPris is the only way to fill
		// this array.
		this.m_newPris = new int[m_inputNames.getPcNames().length];
		for (int i = 0; i < m_newPris.length; i++) {
			this.m_newPris[i] = pri;
		}
		return this;
	}
	
	public void setNewPhysCpus(int[] physCpus) {
		this.m_newPhysCpus = physCpus;
	}
	
	public int[] getNewPhysCpus() {
		return m_newPhysCpus;
	}
	
	/** Set physCpus for all server pools. */
	public ModWhatIf allPhysCpus(int physCpus) {
		// Sized from the server pool names, giving one physical CPU count per pool.
		this.m_newPhysCpus = new int[m_inputNames.getSpNames().length];
		for (int i = 0; i < m_newPhysCpus.length; i++) {
			this.m_newPhysCpus[i] = physCpus;
		}
		return this;
	}
	
	public void setNewConfigCpus(int[] configCpus) {
		m_newConfigCpus = configCpus;
	}
	
	public int[] getNewConfigCpus() {
		return m_newConfigCpus;
	}
	
	/** Set configured CPUs for all configured slices. */
	public ModWhatIf allConfigCpus(int configCpus) {
		// Configured CPU values follow getConfigSliceIds, not the pool names.
		m_newConfigCpus = new int[m_inputNames.getConfigSliceIds().length];
		for (int i = 0; i < m_newConfigCpus.length; i++) {
			m_newConfigCpus[i] = configCpus;
		}
		return this;
	}
	
	/** Set configured CPUs for given slice. */
	public ModWhatIf configCpus(String sliceId, int configCpus) {
		// Sets every matching slice, so duplicate ids are all updated; m_newConfigCpus must
		// already be allocated.
		String[] sliceIds = m_inputNames.getConfigSliceIds();
		boolean sliceFound = false;
		for (int i = 0; i < sliceIds.length; i++) {
			if (sliceId.equals(sliceIds[i])) {
				m_newConfigCpus[i] = configCpus;
				sliceFound = true;
			}
		}
		if ( ! sliceFound) {
			throw new IllegalArgumentException("sliceId " + sliceId + " not found in sliceIds array: " + Arrays.toString(sliceIds));
		}
		return this;
	}
	
	/** Move CPUs between slices. */
	public ModWhatIf moveCpus(String fromSliceId, String toSliceId, int cpus) {
		// Same transfer as moveServers but over configured slices: with [8, 4], moving 2 from the
		// first to the second gives [6, 6]. A missing slice id is reported after the found end has
		// already been changed.
		String[] sliceIds = m_inputNames.getConfigSliceIds();
		boolean fromSliceFound = false;
		boolean toSliceFound = false;
		for (int i = 0; i < sliceIds.length; i++) {
			if (fromSliceId.equals(sliceIds[i])) {
				this.m_newConfigCpus[i] -= cpus;
				fromSliceFound = true;
			}
			if (toSliceId.equals(sliceIds[i])) {
				this.m_newConfigCpus[i] += cpus;
				toSliceFound = true;
			}
		}
		if ( ! fromSliceFound) {
			throw new IllegalArgumentException("fromSliceId " + fromSliceId + " not found in sliceIds array: " + Arrays.toString(sliceIds));
		}
		if ( ! toSliceFound) {
			throw new IllegalArgumentException("toSliceId " + toSliceId + " not found in sliceIds array: " + Arrays.toString(sliceIds));
		}
		return this;
	}
	
	/**
	 * The map is stored as given and is separate from m_newConfigCpus; nothing here keeps the two
	 * in step.
	 */
	public void setNewConfigCpuMap(Map<String, Integer> configCpuMap) {
		this.m_newConfigCpuMap = configCpuMap;
	}
	
	public Map<String, Integer> getNewConfigCpuMap() {
		return m_newConfigCpuMap;
	}
	
	@Override
	public String toString() {
		return "ModWhatIf [m_tstamped=" + m_tstamped + ", m_whatIfID=" + m_whatIfID + ", m_whatIfOutAnalysis="
				+ m_whatIfOutAnalysis + ", m_inputNames=" + m_inputNames + ", m_newLambda="
				+ Arrays.toString(m_newLambda) + ", m_newSpMinSizes=" + Arrays.toString(m_newSpMinSizes)
				+ ", m_newSpMaxSizes=" + Arrays.toString(m_newSpMaxSizes) + ", m_newSpSizes="
				+ Arrays.toString(m_newSpSizes) + ", m_newCgs=" + Arrays.toString(m_newCgs) + ", m_newPris="
				+ Arrays.toString(m_newPris) + ", m_newPhysCpus=" + Arrays.toString(m_newPhysCpus)
				+ ", m_newConfigCpus=" + Arrays.toString(m_newConfigCpus) + ", m_newConfigCpuMap="
				+ m_newConfigCpuMap + ", m_time=" + m_time + "]";
	}

}
