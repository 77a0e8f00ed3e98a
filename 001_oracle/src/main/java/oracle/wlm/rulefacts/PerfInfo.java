/*
 * Performance part of an analysis: per performance class its performance-objective satisfaction
 * metric and its rank (the start-up analysis of DBWLMRulesEngine puts NaN for every class and the
 * policy's ranks).
 */
package oracle.wlm.rulefacts;

import java.util.Map;

/** Performance information of an analysis. */
public class PerfInfo
{
    /** Performance class to its objective satisfaction metric. */
    private Map<String, Double> m_poSMMap;

    /** Performance class to its rank in the policy. */
    private Map<String, Rank> m_rankMap;

    public void setPoSMMap(Map<String, Double> poSMMap)
    {
        m_poSMMap = poSMMap;
    }

    public void setRankMap(Map<String, Rank> rankMap)
    {
        m_rankMap = rankMap;
    }
}
