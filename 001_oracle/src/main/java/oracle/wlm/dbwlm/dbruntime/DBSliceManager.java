/*
 * Builds a proposed per-slice CPU allocation for moving a number of CPUs from one slice of a
 * server pool to another, and wraps it in a DbSliceKnobImpl. Slice names are turned into slice ids
 * through the cluster, because the current CPU map is keyed by slice id. The caging-support map
 * from the runtime, and the proposed map, are keyed by slice name. The result is null unless both
 * ends of the move support instance caging.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.util.HashMap;
import java.util.Map;

import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.common.log.WLMLogger.WLMLogLevel;
import oracle.wlm.dbwlm.log.DBWLMLogger;
import oracle.wlm.dbwlm.servicemgmt.CRSCluster;
import oracle.wlm.rulefacts.DbSliceKnobImpl;
import oracle.wlm.rulefacts.KnobChgCommon;
import oracle.wlm.rulefacts.SliceManager;

public class DBSliceManager implements SliceManager {
  private final String m_spId;
  private final DBRuntime m_DBRuntime;
  private final CRSCluster m_cluster;
  private final WLMLogger m_logger;

  DBSliceManager(CRSCluster cluster, DBRuntime dbrt, String spId) {
    m_DBRuntime = dbrt;
    m_spId = spId;
    m_cluster = cluster;
    m_logger = DBWLMLogger.getDBWLMLogger();
  }

  public String getSpId() {
    return m_spId;
  }

  /* fromSlice: Slice giving up cpus, toSlice: Slice to which cpus are given.
   * Throws IllegalArgumentException if currCpuMap is null, does not contain
   * the cpus of either fromSlice or toSlice, or if fromSlice has fewer than
   * cpus. Returns null if fromSlice or toSlice does not support instance
   * caging. */
  public KnobChgCommon getSliceCpuKnobImpl(int cpus, String fromSlice,
                                           String toSlice,
                                           Map<String, Integer> currCpuMap) throws IllegalArgumentException {
    final String fromId = m_cluster.getSliceId(m_spId, fromSlice);
    final String toId = m_cluster.getSliceId(m_spId, toSlice);
    m_logger.log(WLMLogLevel.FINEST,
            "Trying to get slice cpu knob impl for server pool " + m_spId +
            ", from slice " + fromSlice + "(" + fromId + ")" + " to slice " +
            toSlice + "(" + toId + ").");
    // The move is rejected before any work if either end is missing from the map or the source
    // holds fewer CPUs than requested; for example, 3 held and 4 requested throws.
    if (currCpuMap == null || !currCpuMap.containsKey(fromId) ||
        !currCpuMap.containsKey(toId) ||
        currCpuMap.get(fromId).intValue() < cpus)
      throw new IllegalArgumentException();
    { // print currCpuMap
      final StringBuilder sb = new StringBuilder("|");
      for (String sliceId : currCpuMap.keySet()) {
        sb.append(sliceId);
        sb.append(" = ");
        sb.append(currCpuMap.get(sliceId));
        sb.append("|");
      }
      m_logger.log(WLMLogLevel.FINEST, "Current cpu map: " + sb.toString());
    }
    // Find out which slices of this pool support instance caging.
    final Map<String, Boolean> cagingSlices =
      m_DBRuntime.instCagingKnobAvail(m_spId);
    { // print caging slice support
      final StringBuilder sb = new StringBuilder("|");
      for (String sliceId : cagingSlices.keySet()) {
        sb.append(sliceId);
        sb.append(" = ");
        sb.append(cagingSlices.get(sliceId));
        sb.append("|");
      }
      m_logger.log(WLMLogLevel.FINEST, "Caging slice support: " + sb.toString());
    }
    // A slice absent from the caging map counts the same as one mapped to false, so the method
    // falls through to return null.
    if (cagingSlices.containsKey(fromSlice) && cagingSlices.containsKey(toSlice) &&
        cagingSlices.get(fromSlice).booleanValue() && cagingSlices.get(toSlice).booleanValue()) {
      final Map<String, Integer> dbSliceCpus = new HashMap<String, Integer>();
      for (String sliceName : cagingSlices.keySet()) {
        // Each slice name is turned back into its id so its count can be found in currCpuMap.
        final String sliceId = m_cluster.getSliceId(m_spId, sliceName);
        // Slices without caging support, or with no count in currCpuMap, are left out of the
        // proposal entirely rather than given zero.
        if (cagingSlices.get(sliceName).booleanValue() &&
           currCpuMap.containsKey(sliceId)) {
          int cpuCount = currCpuMap.get(sliceId).intValue();
          // Example: moving 2 CPUs from a slice holding 8 to one holding 4 proposes 6 and 6, and
          // every other caging slice keeps its current count. If fromSlice equals toSlice, both
          // lines apply and the count is unchanged.
          if (sliceName.equals(fromSlice)) cpuCount -= cpus;
          if (sliceName.equals(toSlice)) cpuCount += cpus;
          dbSliceCpus.put(sliceName, cpuCount);
        }
      }
      {
        StringBuilder sb = new StringBuilder("|");
        for (String sliceId : dbSliceCpus.keySet()) {
          sb.append(sliceId);
          sb.append(" = ");
          sb.append(dbSliceCpus.get(sliceId));
          sb.append("|");
        }
        m_logger.log(WLMLogLevel.FINEST, "Proposed cpu map: " + sb.toString());
      }
      // The knob receives the whole proposed map for the pool, not just the two slices that
      // changed.
      return new DbSliceKnobImpl(m_DBRuntime, m_spId, dbSliceCpus);
    }
    return null;
  }
}
