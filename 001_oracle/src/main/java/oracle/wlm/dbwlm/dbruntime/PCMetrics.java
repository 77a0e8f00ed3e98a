/*
 * Holds the metrics of one performance class: per-slice metrics of server pool slices, plus a PSM
 * value with its period and value string. After compress(), slices whose successful request rate
 * is zero are dropped from the list. Only their names are then kept, grouped by server pool id.
 * Lookups, grouping and toString regenerate placeholder metrics for those names through
 * SPSliceMetrics.genMissingMetrics. Aggregates such as the weighted average response time are
 * computed over the list only.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.wlm.helpers.MetricHelper;
import oracle.wlm.rulefacts.PerfObj;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;

public class PCMetrics implements Serializable {
  private static final long serialVersionUID = 1L;
  private final String m_PCName;
  /**
   * Always replaced by an unmodifiable copy once set through cloneZeroARSlices, so mutating code
   * must build a new map and call setZeroARSlices.
   */
  private Map<String, Set<String>> m_ZeroARSlices; // slice names by server pool id
  /**
   * Holds every slice given to the constructor until compress() moves the zero-rate ones out.
   */
  private final List<SPSliceMetrics>  m_SPSlices;  // non-zero arrival rate slices
  /**
   * Sentinel for m_PSM: calculatePSM computes a value only while m_PSM still equals it.
   */
  private static final int     PSM_NOT_CALCULATED = 2;
  private double m_PSM;
  private int    m_PSMPeriod;
  private String m_PSMValues;
  /**
   * Guards compress(), which throws on a second call. It is not carried over by the copy
   * constructor, so a copy starts uncompressed.
   */
  private boolean m_isCompressed = false;

  /**
   * Each slice is wrapped in a new SPSliceMetrics instead of being stored as given.
   */
  public PCMetrics(String pcName, SPSliceMetrics... slices) {
    m_PCName = pcName;
    m_PSM= PSM_NOT_CALCULATED;
    m_PSMPeriod = 0;
    m_PSMValues = new String(); //init to empty string

    m_SPSlices = new ArrayList<SPSliceMetrics>();
    for (SPSliceMetrics slice: slices)
      m_SPSlices.add(new SPSliceMetrics(slice));
    m_ZeroARSlices  = new HashMap<String, Set<String>>();
  }

  PCMetrics(PCMetrics metrics) {
    m_PCName = metrics.getPCName();
    m_PSM = metrics.getPSM();
    m_PSMPeriod = metrics.getPSMPeriod();
    m_PSMValues = metrics.getPSMValues();

    m_SPSlices = new ArrayList<SPSliceMetrics>();
    for (SPSliceMetrics slice: metrics.getSPSlices())
      m_SPSlices.add(new SPSliceMetrics(slice));
    m_ZeroARSlices = cloneZeroARSlices(metrics.getZeroARSlices());
  }

  /**
   * The outer map is unmodifiable and each set is a new HashSet, so later changes to the
   * argument's sets do not show through. A null argument throws a NullPointerException from
   * entrySet.
   */
  private final Map<String, Set<String>> cloneZeroARSlices(
        final Map<String, Set<String>> zeroArSlices) {
    final Map<String, Set<String>> rv = new HashMap<String, Set<String>>();
    for (Map.Entry<String, Set<String>> e : zeroArSlices.entrySet()) {
      rv.put(e.getKey(), new HashSet<String>(e.getValue()));
    }
    return Collections.unmodifiableMap(rv);
  }

  public String getPCName() {
    return m_PCName;
  }

 /**
  * Returns the list of nonzero service group slices for the parent PC.
  *
  * <p>Zero arrival rate slices are not returned.</p>
  *
  * @return the non-zero arrival rate service group slices
  */
 List<SPSliceMetrics> getSPSlices() { return m_SPSlices; }
 /**
  * Returns the list of nonzero service group slices for the parent PC.
  *
  * <p>Zero arrival rate slices are not returned.</p>
  *
  * @return the non-zero arrival rate service group slices
  */
 public List<SPSliceMetrics> getNonZeroArrRateSPSlices() {
   //Read-only view of the list of non zero slices.
   return Collections.unmodifiableList(m_SPSlices);
 }

 // Returns a copy of the map of (spId, set-of-slice-names) of the
 // zero arrival rate slices
 Map<String, Set<String>> getZeroARSlices() {
   // Returning a copy keeps callers from reaching the stored sets.
   return cloneZeroARSlices(m_ZeroARSlices);
 }

 void setZeroARSlices(Map<String, Set<String>> sliceIds) {
   m_ZeroARSlices = cloneZeroARSlices(sliceIds);
 }

 /**
  * The zero-rate map is checked first, so a name in it always yields a new placeholder, never a
  * listed slice. The list scan compares names only and returns the first match.
  */
 public SPSliceMetrics getSliceMetrics(String spId, String sliceName) {
    // First look for slice in zero arrival rate slices
   if (m_ZeroARSlices != null && m_ZeroARSlices.keySet().contains(spId) &&
            m_ZeroARSlices.get(spId).contains(sliceName)) {
      // Found in set of zero arrival slices. Generate dummy
      // slice metrics.
      return SPSliceMetrics.genMissingMetrics(spId, sliceName, true);
   }

    for (SPSliceMetrics slice: m_SPSlices) {
      if (slice.getSPSliceName().equals(sliceName))
        return slice;
    }

    // Slice is unknown to this PC.
    throw new IllegalArgumentException("Unknown sliceName: " + sliceName +
                     " in pool: " + spId);
 }

 /* Moves the zero arrival rate slices out of the slice list into the
  * map of zero arrival rate slices. May only be called once. */
 public void compress() {
   // A second call would find no zero-rate slices left and would overwrite the stored map, hence
   // the error.
   if (m_isCompressed)
      throw new WLMUncheckedInternalErrorException("Wlmf-3016");
    // Remove the zero arrival rate slices.
    final Set<SPSliceMetrics> sliceSet = new HashSet<SPSliceMetrics>();
    for (SPSliceMetrics slice : getSPSlices()) {
      // The test is exact equality, so a NaN or tiny nonzero rate keeps the slice in the list.
      if (slice.getReqRateSuccess() == 0.0) sliceSet.add(slice);
    }
    final Map<String, Set<String>> zeroSlices =
                 new HashMap<String, Set<String>>();
    for (SPSliceMetrics slice : sliceSet) {
      // getSPSlices returns the live list, so this removal changes m_SPSlices itself.
      getSPSlices().remove(slice);
      final String spId = slice.getSPId();
      if (!zeroSlices.keySet().contains(spId))
        zeroSlices.put(spId, new HashSet<String>());
      zeroSlices.get(spId).add(slice.getSPSliceName());
    }
    // Replaces any earlier zero-rate map rather than merging with it.
    setZeroARSlices(zeroSlices);
    m_isCompressed = true;
 }

 //returns total of req rate success of all slices
 public double getAllSpReqRateSucc()
 {
     double allReqRateSuccess = 0.0;
     for (SPSliceMetrics slice: m_SPSlices)
         allReqRateSuccess += slice.getReqRateSuccess();

     return allReqRateSuccess;
 }

 //returns total of req rate other of all slices
 public double getAllSpReqRateOther()
 {
     double allReqRateOther = 0.0;
     for (SPSliceMetrics slice: m_SPSlices)
         allReqRateOther += slice.getReqRateOther();

     return allReqRateOther;
 }

 //returns average response time across all slices, weighted by req rate success.
 public double getAllSpAvgValue()
 {
     // Response time is averaged over the listed slices, weighted by successful request rate.
     // Example: rates 10 and 30 with response times 2 and 4 give (20 + 120) / 40 = 3.5. With a
     // total rate of 0 the double division yields NaN.
     double allAvgValueSum = 0.0;
     for (SPSliceMetrics slice: m_SPSlices)
     {
         double sliceAvgDemand = slice.getReqRateSuccess();
         // A NaN rate passes this test and makes the whole sum NaN.
         if (sliceAvgDemand > 0.0 || Double.isNaN(sliceAvgDemand)) //if this slice have valid demand
             allAvgValueSum += slice.getRespTime() * slice.getReqRateSuccess();
     }

     return allAvgValueSum / getAllSpReqRateSucc();
 }

 public double getPSM() {
   return m_PSM;
 }

 /**
  * Computed at most once while the sentinel is in place; later calls keep the first value even if
  * the slices change.
  */
 void calculatePSM(PerfObj obj) {
   if (m_PSM == PSM_NOT_CALCULATED)
      m_PSM = MetricHelper.calculatePSM(obj.getPoType().getMeasureOnly(),
                obj.getValue(), getAllSpAvgValue());
 }

 public void setPSMPeriod(int psmPeriod) {
   m_PSMPeriod = psmPeriod;
 }

 public int getPSMPeriod() {
   return m_PSMPeriod;
 }

 public void setPSMValues(String values) {
   m_PSMValues = values;
 }

 public String getPSMValues() {
   return m_PSMValues;
 }

  /**
   * Returns the servicegroup slices of parent PC by server pool id, this includes both zero and non-zero arrival slices
   * @return non-zero and zero arrival service group slices
   */
  public Map<String, List<SPSliceMetrics>> getAllSliceMetrics() {
    // Zero-rate placeholders are added before the listed slices, and all of them are grouped by
    // server pool id. Each call builds new placeholders, so results of separate calls do not share
    // slice objects for zero-rate slices.
    Map<String, List<SPSliceMetrics>> mapOfSpSlices = new HashMap<String, List<SPSliceMetrics>>();
    for (Map.Entry<String, Set<String>> entry: m_ZeroARSlices.entrySet()) {
        final String spId = entry.getKey();
        for (String sliceName: entry.getValue()) {
          final SPSliceMetrics slice = SPSliceMetrics.genMissingMetrics(spId, sliceName, true);
          if (mapOfSpSlices.get(spId) == null)
              mapOfSpSlices.put(spId, new ArrayList<SPSliceMetrics>());
          mapOfSpSlices.get(spId).add(slice);
        }
     }
    for (SPSliceMetrics slice: m_SPSlices) {
      final String spId = slice.getSPId();
      if (mapOfSpSlices.get(spId) == null) mapOfSpSlices.put(spId, new ArrayList<SPSliceMetrics>());
      mapOfSpSlices.get(spId).add(slice);
    }
    return mapOfSpSlices;
  }

  @Override
  public String toString() {
    // Listed slices print first, then placeholders for the zero-rate names.
    StringBuilder metricsStr = new StringBuilder();
    metricsStr.append("PCMetrics name: " + m_PCName + " [ " );
    for (SPSliceMetrics metrics : m_SPSlices)
      metricsStr.append("\n"+metrics);
    if (m_ZeroARSlices != null) {
      for (Map.Entry<String, Set<String>> entry: m_ZeroARSlices.entrySet()) {
        final String spId = entry.getKey();
        for (String sliceName: entry.getValue()) {
          final SPSliceMetrics metrics =
                SPSliceMetrics.genMissingMetrics(spId, sliceName, true);
          metricsStr.append("\n"+metrics);
        }
      }
    }
    metricsStr.append(" ]" );
    return metricsStr.toString();
  }
}
