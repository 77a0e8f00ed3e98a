/*
 * Pairs a current Config with a proposed one, and the current per-PC lambda values with projected
 * ones. It compares the two to classify how a slice or PC would be affected. It also carries the
 * knob changes that makeItSo runs in list order through a WLMMediator. verifyActionStillValid
 * checks, before they run, that CG mappings, slice ids and server pool sizes still match what was
 * recorded. The impact and verify methods need setPhysDomain, setCurrConfig, setConf and both
 * lambda maps to be filled for the ids they are asked about. Config and lambda setters store new
 * objects built from their arguments, but setKnobChanges keeps the caller's list.
 */
package oracle.wlm.rulefacts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.wlm.container.framework.WLMMediator;
import oracle.cluster.wlm.dbwlm.DBWLMMediator;
import oracle.wlm.dbwlm.dbruntime.DBRuntime;
import oracle.wlm.dbwlm.dbruntime.ResourceSettings;
import oracle.wlm.servercommon.topology.PhysDomain;

/*
 * Objects of this class represent a configuration for the (n,d) service. That is, an assignment of
 * the following:
 *
 * 1. the size of each server pool; 2. the cpu count of each (server pool, slice) for each slice of
 * interest; and 3. the CG for each PC.
 *
 * Also of interest is the mapping from PC to slice, but that is not a feature of this class.
 *
 * We also keep a map from pc name to queue rate (lambda) for each pc. This is not really part of
 * the config. Rather, it is simply a forecast of what the queue rate would be for each pc. That
 * forecast is only considered valid if m_conf contains the CG that will be applied to each pc.
 *
 * We also provide methods that express differences between two configs; see sliceImpact(), pcImpact
 * pcImpactCGOnly().
 *
 * Finally, we keep a list of KnobChanges (interface KnobChgCommon) that can be executed by the
 * WLMMediator to make this PropConf the running PropConf. (This is the difference between m_conf
 * and the (actual) running config.)
 *
 */
public class ProposedConfig {

    /*
     * The (n,d) physical domain of this config
     */
    private PhysDomain m_physd;

    /*
     * The config from which we were derived and the one we propose
     */
    private Config m_currConfig;
    /**
     * Starts as an empty Config while m_currConfig starts null. Any impact or verify call made
     * before setCurrConfig fails on the null.
     */
    private Config m_conf = new Config();

    /*
     * The queue rate for each pc assuming the CGs proposed in m_conf, this represents a projection
     * of what the queue rate would look like using the CGs proposed in m_conf. It is a projection
     * because we cannot know in advance whether m_conf will actually be implemented or perform as
     * expected.
     */
    private Map<String, Double> m_currLambdaMap = new HashMap<String, Double>();
    /**
     * Projected lambdas; lambdaImpact reads the same PC key from this map and from
     * m_currLambdaMap.
     */
    private Map<String, Double> m_lambdaMap = new HashMap<String, Double>();

    /*
     * A list of changes we would make (relative to the current settings) to acheive the config
     * described in m_conf.
     */
    private List<KnobChgCommon> m_knobChanges = new ArrayList<KnobChgCommon>();

    /**
     * Stays 0 until setDuration is called.
     */
    private long m_duration;

    /*
     * convenience messages for UI
     */
    MsgPart m_actionLine;
    MsgPart m_actionInProgress;

    /**
     * Both stay null until setP or setE is called.
     */
    private Projections m_p= null;
    private Evaluation m_e = null;

    /*
     * Accessor methods
     */

    /*
     *
     * @return physical domain of this config
     */
    public PhysDomain getPhysDomain() {
        return m_physd;
    }

    /*
     *
     * @param physd physical domain of this config
     */
    public void setPhysDomain(PhysDomain physd) {
        m_physd = physd;
    }

    /*
     * @return Configuration
     */
    public Config getConf () {
        return m_conf;
    }

    /*
     * @return List of knob changes for this proposal action
     */
    public List<KnobChgCommon> getKnobChanges () {
        // Returns the live list; makeItSo walks whatever this list holds at call time.
        return m_knobChanges;
    }

    /*
     * @param conf Configuration to set for this proposal
     */
    public void setConf (Config conf) {
        // Stores a new Config built from the argument rather than the argument itself.
        m_conf = new Config(conf);
    }

    /*
     * @param currConfig current Configuration to set for this case
     */
    public void setCurrConfig (Config currConfig) {
        m_currConfig = new Config(currConfig);
    }

    /*
     * @return current Configuration of this propConf
     */
    public Config getCurrConfig () {
        return m_currConfig;
    }

    /*
     * @return map of projected PC lambda values for this proposal config
     */
    public Map<String, Double> getLambdaMap() {
        return m_lambdaMap;
    }

    /*
     * @param lambdaMap projected PC lambda values for this proposal config
     */
    public void setLambdaMap(Map<String, Double> lambdaMap) {
        // A shallow HashMap copy, so later changes to the caller's map do not affect the
        // projection.
        m_lambdaMap = new HashMap<String, Double>(lambdaMap);
    }

    /*
     * @return map of current PC lambda values
     */
    public Map<String, Double> getCurrLambdaMap() {
        return m_currLambdaMap;
    }

    /*
     * @param lambdaMap current PC lambda values
     */
    public void setCurrLambdaMap(Map<String, Double> lambdaMap) {
        m_currLambdaMap = new HashMap<String, Double>(lambdaMap);
    }

    public Projections getP()
    {
        return m_p;
    }

    public void setP(Projections p)
    {
        m_p = p;
    }

    public Evaluation getE()
    {
        return m_e;
    }

    public void setE(Evaluation e)
    {
        m_e = e;
    }

    /**
     * @param mpt description of action being proposed
     */
    public void setActionLine(MsgPart mpt) {
        m_actionLine = mpt;
    }

    /**
     * @return description of action being proposed (in the event we do not perform the action)
     */
    public MsgPart getActionLine() {
        return m_actionLine;
    }

    /**
     *
     * @param mpt description of action we performed
     */
    public void setActionInProgress(MsgPart mpt) {
        m_actionInProgress = mpt;
    }

    /**
     *
     * @return description of action we performed
     */
    public MsgPart getActionInProgress() {
        return m_actionInProgress;
    }

    public long getDuration() {
        return m_duration;
    }

    /**
     *
     * @param duration we expect to take to run to completion
     */
    public void setDuration(long duration) {
        m_duration = duration;
    }

    /**
     * @param knobChanges list of changes to be applied to make this proposed config effective
     */
    public void setKnobChanges(List<KnobChgCommon> knobChanges) {
        // Unlike the config and lambda setters, keeps the caller's list, so later edits to it
        // change what makeItSo executes.
        m_knobChanges = knobChanges;
    }

    /*
     * Compute how the given slice would be impacted by this config if the config were put in place.
     * This will be one of 3 impacts:
     *
     * UnderProvisioned (new settings reflect a decrease), NoChange new settings reflect no change)
     * or OverProvisioned (new settings reflect an increase).
     */

    /**
     *
     * @param sliceId slice to evaluate
     * @return evaluation of what impact would be to a given Slice if PropConf was executed
     */
    public PerfImpact sliceImpact (String sliceId)
    {
        // Merges the server pool size impact with the slice CPU count impact through
        // PerfImpact.and; both read m_currConfig and m_conf.
        return sliceSpSizeImpact(sliceId).and(sliceCpuCountImpact(sliceId));
    }

    /**
     *
     * @param sliceId slice to evaluate
     * @return evaluation of what impact would be to a given Slice if PropConf was executed, expressed
     * as variations of Sp's global size
     */

    private PerfImpact sliceSpSizeImpact (String sliceId)
    {
        // Finds the slice's server pool through m_physd, which must already be set.
        String spId = m_physd.getSpIdForSlice(sliceId);
        // Unboxes the map value, so a server pool missing from either config's SP map throws
        // NullPointerException.
        int currSpSize = m_currConfig.getSpMap().get(spId);
        int newSpSize = m_conf.getSpMap().get(spId);

        // The new size goes first and the current size second, the same order sliceCpuCountImpact
        // uses.
        return PerfImpact.larger(newSpSize, currSpSize);
    }


    /**
     *
     * @param sliceId slice to evaluate
     * @return evaluation of what impact would be to a given Slice if PropConf was executed, expressed
     * as variations of CG parallellism bounded CPU inside slice level
     */

    private PerfImpact sliceCpuCountImpact (String sliceId)
    {

        /*
         * the sliceid may be missing from either config, so here we must check both configs
         */

        if ((m_currConfig.getConfigCpuMap().containsKey(sliceId)) && (m_conf.getConfigCpuMap().containsKey(sliceId)))
        {
            // Reached only when both configs hold the slice, so neither unboxing can meet a null.
            int currSliceCpuCount = m_currConfig.getConfigCpuMap().get(sliceId);
            int newSliceCpuCount = m_conf.getConfigCpuMap().get(sliceId);

            return PerfImpact.larger(newSliceCpuCount, currSliceCpuCount);
        }
        else
        {
            // A slice absent from either config counts as NoChange instead of failing.
            return PerfImpact.NoChange;
        }
    }

    /*
     * Compute how the given PC would be impacted by this config if the config were put in place.
     * This will be one of 3 impacts:
     *
     * UnderProvisioned (new settings reflect a decrease), NoChange new settings reflect no change)
     * or OverProvisioned (new settings reflect an increase).
     *
     * This is the "AND" of cgImpact() and lambdaImpact().
     * pcImpactCGOnly() on the other hand determines whether there is a CGonly impact.
     */

    /**
     *
     * @param pcName PC to evaluate
     * @return evaluation of what impact would be to a given PC if PropConf was executed
     */
    public PerfImpact pcImpact (String pcName)
    {
        return cgImpact(pcName).and(lambdaImpact(pcName));
    }

    /**
     *
     * @param pcName PC to evaluate
     * @return evaluation of what impact would be to a given PC if PropConf was executed, expressed
     * as variations of PC's assigned CG parallellism level
     */

    private PerfImpact cgImpact (String pcName)
    {
        // Both CG maps must hold pcName or unboxing throws. Unlike the slice checks, this uses
        // PerfImpact.smaller, again with the new value first.
        int currCg =  m_currConfig.getCgMap().get(pcName);
        int newCg = m_conf.getCgMap().get(pcName);

        return PerfImpact.smaller(newCg, currCg);
    }


    private PerfImpact lambdaImpact (String pcName)
    {
        // Both lambda maps must hold pcName, or unboxing a missing value throws
        // NullPointerException.
        double currLambda = m_currLambdaMap.get(pcName);
        double newLambda = m_lambdaMap.get(pcName);

        return PerfImpact.smaller(newLambda, currLambda);
    }


    /**
     *
     * @param pcName PC to evaluate
     * @return true if only the CG of the PC changes while its lambda does not
     */

    public boolean pcImpactCGOnly (String pcName)
    {
        // True only when the CG classification is not NoChange while the lambda classification is
        // NoChange. It runs cgImpact and lambdaImpact afresh, so the same key rules apply.
        return ((cgImpact(pcName) != PerfImpact.NoChange) && (lambdaImpact(pcName) == PerfImpact.NoChange)) ;
    }


    /**
     * makeItSo() executes the config represented by this object by calling
     * KnobChgCommon.makeItSo(mediator) for each knob change in m_knobChanges.
     *
     * @param mediator mediator used to apply the knob changes
     */
    public void makeItSo(WLMMediator mediator)
    {
        // Changes run in list order. If one throws, the rest are skipped and changes already
        // applied remain in effect.
        for (KnobChgCommon kcc : m_knobChanges)
        {
            kcc.makeItSo(mediator);
        }
    }

    public boolean verifyActionStillValid(WLMMediator mediator) {
        // The && chain stops at the first failed check, so the DB runtime and topology lookups
        // happen only after the CG mappings match.
        return (verifyCgMappingsUnchanged(mediator) && verifySliceCpuCountsUnchanged(mediator) && verifyServerPoolsUnchanged(mediator) && verifyServicesUnchanged(mediator));
    }

    /***********************************************
     * verifyCgMappingsUnchanged() - pull the current cg mappings from the mediator. If they have not
     * changed since our sensor was run, then we know it's okay to try the action.
     *
     * @param mediator mediator providing the current resource plan
     *
     * @return boolean - true if CgMappings have not changed
     *
     ***********************************************/
    private boolean verifyCgMappingsUnchanged(WLMMediator mediator) {
        /*
         * Assume all checks will pass until we get a reason to think otherwise
         */
        boolean validCG = true;

        // The plan's keys are PC names and its values are CG numbers held as strings, as the casts
        // below assume.
        ResourceSettings srcPlan = mediator.getCurrentResourcePlan();

        // Equal sizes together with the loop's check that every plan key exists in the stored map
        // mean both maps hold exactly the same PCs.
        if (srcPlan.keySet().size() != m_currConfig.getCgMap().size()) {
            // mappings size is different then the current does not resemble the old one
            return false;
            }

        // Each plan value is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException instead of returning false.
        Iterator<Object> pcIter = srcPlan.keySet().iterator();

        while (pcIter.hasNext())
        {
            // pcName is already a String
            String pcName = (String)pcIter.next();
            // but cgName as srcPlan is a map String,String and needs an Integer for comparison
            Integer cgName = Integer.valueOf((String)srcPlan.get(pcName));
            // if we don't have a mapping for the pc in our mapping is has changed
            if (m_currConfig.getCgMap().containsKey(pcName)) {
                Integer prevCG = m_currConfig.getCgMap().get(pcName);
                // if a mapping is different has changed
                if (prevCG.intValue() != cgName.intValue()) {
                    // The first differing CG ends the scan; later PCs are not examined.
                    validCG = false;
                    break;
                }
            } else
            {
                // a new mapping was added
                validCG = false;
                break;
            }
        }
        return validCG;
    }


    /***********************************************
     * verifySliceCpuCountsUnchanged() - pull the current sliceids from the db runtime. If they have
     * not changed, then we know it's okay to try the action.
     *
     * @param mediator mediator providing the db runtime
     *
     * @return boolean - true if SliceCpuCounts have not changed
     *
     ***********************************************/
    private boolean verifySliceCpuCountsUnchanged(WLMMediator mediator) {

        // Assumes the mediator is a DBWLMMediator; any other WLMMediator throws ClassCastException
        // here.
        DBRuntime dbrt =
                (DBRuntime)((DBWLMMediator) mediator).getWLMComponent(DBWLMMediator.DBWLMComponentType.DBRUNTIME);
        Set<String> currentSliceIdSet = new HashSet<String>();

        // Walks the server pools of the proposed config, not the current one, and lists the slices
        // the runtime reports for each.
        for (String spId:m_conf.getSpMap().keySet())
        {
            for (String sliceName:dbrt.instCagingKnobAvail(spId).keySet())
            {
                // Builds ids as "spId:sliceName", for example "sp1:s2", the same form getSliceId
                // produces in the stats facts. The set must then equal the proposed CPU map's keys
                // exactly, so an added or removed slice fails the check.
                currentSliceIdSet.add(spId + ":" + sliceName);
            }
        }

        // if the two sets contain the same elements, then nothing has changed, else something has
        // changed
        return (currentSliceIdSet.equals(m_conf.getConfigCpuMap().keySet()));
    }

    /***********************************************
     * verifyServerPoolsUnchanged() - pull the topology snapshot from the mediator. If every sp of
     * the current config still exists with the same size, then we know it's okay to try the action.
     *
     * @param mediator mediator providing the topology snapshot
     *
     * @return boolean - true if ServerPools have not changed
     *
     ***********************************************/
    private boolean verifyServerPoolsUnchanged(WLMMediator mediator) {
        boolean validSP = true;
        // Only server pools in the current config are checked; pools present in the snapshot but
        // not in the config do not affect the result.
        TopologySnapshot topoSnap = mediator.getTopologySnapshot();

        for (String spId : m_currConfig.getSpMap().keySet())
        {
            // A null result means the pool no longer exists, which fails the check.
            ServerPoolFound spFound = topoSnap.getSPFoundForSPId(spId);
            if (spFound == null) {
                validSP = false;
                break;
            }
            // sp size is different then the current does not resemble the old one
            if (m_currConfig.getSpMap().get(spId) != spFound.getCurrSize()) {
                // The stored Integer is unboxed and compared numerically, so a stored size of 3
                // against a current size of 4 fails.
                validSP = false;
                break;
            }
        }
        return validSP;
    }

    /**
     ***********************************************
     * verifyServicesUnchanged() - ensure that the services & pc's specified in our config has not
     * changed. Currently always succeeds.
     *
     * @param mediator unused
     *
     * @return boolean - true if Services have not changed
     *
     ***********************************************/
    private boolean verifyServicesUnchanged(WLMMediator mediator) {
        return true;
    }


}
