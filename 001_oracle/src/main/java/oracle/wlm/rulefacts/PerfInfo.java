/*
 * Performance part of an analysis. The start-up analysis of DBWLMRulesEngine hands it, per
 * performance class, its performance-objective satisfaction metric (NaN) and its rank in the
 * policy; nothing reads them back, so they are not kept.
 */
package oracle.wlm.rulefacts;

import java.util.Map;

/** Performance information of an analysis. */
public class PerfInfo
{
    public void setPoSMMap(Map<String, Double> poSMMap)
    {
    }

    public void setRankMap(Map<String, Rank> rankMap)
    {
    }
}
