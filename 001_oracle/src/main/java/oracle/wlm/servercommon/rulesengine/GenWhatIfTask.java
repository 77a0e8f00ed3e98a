/*
 * Runs one what-if analysis through the rules engine and returns the result as a WhatIfObj. call()
 * reads the WhatIfInput's server pool sizes, consumer group mappings, demand and per-slice CPU
 * counts. It checks the names against the PolicyInfo and turns them into arrays ordered by sorted
 * key, which are stored on the WhatIfObj's ModWhatIf. It then asserts the ModWhatIf and its
 * WhatIfOutAnalysis into the RulesEngineSession and calls the rule function runWhatIf. Unknown
 * names raise a client error, and an ID mismatch or unavailable facts raise an error instead of a
 * result.
 */
package oracle.wlm.servercommon.rulesengine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import javax.xml.bind.JAXBException;

import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.rulefacts.ModWhatIf;
import oracle.wlm.rulefacts.PolicyInfo;
import oracle.wlm.rulefacts.WhatIfObj;
import oracle.wlm.rulefacts.WhatIfOutAnalysis;
import oracle.wlm.schemas.whatifinput.DemandType;
import oracle.wlm.schemas.whatifinput.WhatIfInput;
import oracle.wlm.schemas.wlmcommon.AllocationSetType;
import oracle.wlm.schemas.wlmcommon.AllocationType;
import oracle.wlm.schemas.wlmcommon.CGMappingType;
import oracle.wlm.schemas.wlmcommon.SliceCPUCountType;
import oracle.wlm.schemas.wlmcommon.SvrPoolSizeType;
import oracle.wlm.servercommon.exceptions.WLMUncheckedClientErrorException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedIncorrectStateException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.topology.PhysDomain;
import oracle.wlm.util.WLMSchemaHelper;

class GenWhatIfTask implements Callable<WhatIfObj>
{
    private WLMLogger         m_WLMLogger          = null;
    private RulesEngineSession      m_RulesEngineSession = null;
    /**
     * Time the what-if is evaluated against. call() unboxes it, so it must be non-null there, and
     * a successful call() clears it.
     */
    private Integer           m_basetime           = null;
    private WhatIfInput       m_whatifInputObj     = null;
    private PolicyInfo        m_policyInfo         = null;
    private PhysDomain        m_physDomain         = null;

    public GenWhatIfTask(WLMLogger logger, RulesEngineSession RESession, WhatIfInput whatifInputObj, PolicyInfo policyInfo,
                         Integer bt, PhysDomain pd)
    {

        m_WLMLogger = logger;
        m_RulesEngineSession = RESession;
        m_basetime = bt;
        m_whatifInputObj = whatifInputObj;
        m_policyInfo = policyInfo;
        m_physDomain = pd;

    }

    /**
     * Converts the requested server pool sizes into an int array with one entry per distinct
     * appliesTo name, in ascending name order. It returns an empty array when no sizes were
     * requested, so that case never throws.
     */
    private int[] checkSPSizeChg()
    {

        boolean          matched = false;
        int[]       spSizeReturn = new int[0];

        List srvList = m_whatifInputObj.getSvrPoolSize();

        if (srvList.size() > 0)
        {
            Map<String, Double>  spVal = new TreeMap<String, Double>();
            Set<String>          svrPools = m_policyInfo.getDbSpIds();
            Iterator<SvrPoolSizeType>    srvIter = srvList.iterator();

            matched = true;

            while (srvIter.hasNext())
            {
                SvrPoolSizeType   srv = srvIter.next();
                // The pool is checked by its resolved id, but the map below is keyed by the raw
                // appliesTo name, so ordering and duplicate handling follow that name.
                String            spId = m_physDomain.getSpId(srv.getAppliesTo());

                if(!svrPools.contains(spId))
                {
                    matched = false;
                    break;
                }

                AllocationType    alloc = srv.getAllocation();
                // A later entry with the same appliesTo replaces the earlier one. Settings are
                // truncated by intValue below, so 3.9 becomes 3.
                spVal.put(srv.getAppliesTo(),alloc.getSetting());
            }
            // The first pool that is not one of the policy's database pools rejects the whole
            // request. The client error carries the serialized input, and if serializing it fails,
            // an internal error is thrown instead.
            if (!matched)
            {
                try
                {
                    throw new WLMUncheckedClientErrorException("Wlmf-3008", new Object[]{"resourceAllocationSettings",
                                                               WLMSchemaHelper.toString(WLMSchemaHelper.WLMSchemaType.WHATIF_INPUT,
                                                                                        m_whatifInputObj)});
                }
                catch (JAXBException jaxb)
                {
                    throw new WLMUncheckedInternalErrorException("Wlmf-3016", jaxb);
                }
            }

            if (spVal == null)
            {
                throw new WLMUncheckedInternalErrorException("Wlmf-3016");
            }

            int[] spNewVal = new int[spVal.size()];
            int newValIndex = 0;

            // TreeMap iteration yields keys in ascending order, so sizes poolB=4 and poolA=2 come
            // out as [2, 4].
            for (String sp : spVal.keySet())
            {
                spNewVal[newValIndex++] = spVal.get(sp).intValue();
            }

            return spNewVal;

        }

        return spSizeReturn;

    }

    /** Iterates through a list of {@link SliceCPUCountType} in the
     *  WhatIfInput object and puts them in a Map<String, Integer>
     *
     * @param whatIfInputObj The WhatIfInput object to get the SliceCPUCountType objects from
     * @return A map from slice id to CPU count
     */
    private Map<String, Integer> extractConfigCpuMap(WhatIfInput whatIfInputObj)
    {

        Map<String, Integer> configCpuMap = new HashMap<>();
        List<SliceCPUCountType> configCpuList = whatIfInputObj.getSliceCPUCount();

        // Keys are rebuilt through PhysDomain from the slice's pool and slice name. Settings are
        // cast to int, dropping any fraction, and a repeated slice keeps the last value.
        for (SliceCPUCountType configCpu : configCpuList)
        {
            // put a new Entry corresponding to the config cpu setting, in the map
            configCpuMap.put(m_physDomain.getSliceId(m_physDomain.getSpId(m_physDomain.getSpIdForSlice(configCpu.getAppliesTo())),                         m_physDomain.getSliceName(configCpu.getAppliesTo())), (int)configCpu.getAllocation().getSetting());

        }

        return configCpuMap;
    }

    /**
     * Builds the new consumer group for each performance class, ordered by class name, from the
     * allocations of the first CGMapping entry only; further entries are not read. An empty
     * mapping list yields an empty array.
     */
    private int[] checkCGMapChg()
    {

        int[]       cgNewReturn = new int[0];
        boolean     matched = false;

        List cgList = m_whatifInputObj.getCGMapping();

        if ( cgList.size() > 0 )
        {

            Set<String>         pcNames = m_policyInfo.getPCNames();
            Map<String, Double> cgVal = new TreeMap<String,  Double>();
            Iterator<CGMappingType>     cgIter = cgList.iterator();
            CGMappingType               cg = cgIter.next();
            List<AllocationType>        allocList = cg.getAllocation();
            Iterator<AllocationType>    allocIter = allocList.iterator();

            matched = true;

            while (allocIter.hasNext())
            {
                AllocationType alloc = allocIter.next();

                // Every allocation name must be a performance class of the policy, otherwise the
                // request is rejected with the same client error as for server pools.
                if (!pcNames.contains(alloc.getName()))
                {
                    matched = false;
                    break;
                }

                cgVal.put(alloc.getName(),alloc.getSetting());
            }

            if (!matched)
            {
                try
                {
                    throw new WLMUncheckedClientErrorException("Wlmf-3008", new Object[]{"resourceAllocationSettings",
                                                               WLMSchemaHelper.toString(WLMSchemaHelper.WLMSchemaType.WHATIF_INPUT,
                                                                                        m_whatifInputObj)});
                }
                catch (JAXBException jaxb)
                {
                    throw new WLMUncheckedInternalErrorException("Wlmf-3016", jaxb);
                }
            }

            int[] cgNewVal = new int[cgVal.size()];
            int newValIndex = 0;

            // Ascending class-name order matches the sorted pcNames array that PolicyConfigFacts
            // asserts in InputNames. For example, PC1=2 and PC0=1 give [1, 2].
            for (String pc : cgVal.keySet())
            {
                cgNewVal[newValIndex++] = cgVal.get(pc).intValue();
            }

            return cgNewVal;

        }

        return cgNewReturn;

    }

    /**
     * Builds the new demand for each performance class from the allocation set of the first Demand
     * entry only. The names are checked against the policy's class names and ordered by class
     * name, and no demand yields an empty array.
     */
    private double[] checkDemandChg()
    {

        double[]    demandNewReturn = new double[0];
        boolean     matched = false;
        List        demandList = m_whatifInputObj.getDemand();

        if (demandList.size() > 0)
        {
            Set<String>         pcNames = m_policyInfo.getPCNames();
            Iterator<DemandType>        deIter = demandList.iterator();
            DemandType                  de = deIter.next();
            AllocationSetType           deAllocSet = de.getAllocationSet();
            List                        deAllocList = deAllocSet.getAllocation();
            Map<String, Double>         deVal = new TreeMap<String, Double>();
            Iterator<AllocationType>    deAllocIter = deAllocList.iterator();

            matched = true;

            while (deAllocIter.hasNext())
            {
                AllocationType deAlloc = deAllocIter.next();

                if (!pcNames.contains(deAlloc.getName()))
                {
                    matched = false;
                    break;
                }

                deVal.put(deAlloc.getName(), deAlloc.getSetting());
            }

            if (!matched)
            {
                try
                {
                    throw new WLMUncheckedClientErrorException("Wlmf-3008", new Object[]{"resourceAllocationSettings",
                                                               WLMSchemaHelper.toString(WLMSchemaHelper.WLMSchemaType.WHATIF_INPUT,
                                                                                        m_whatifInputObj)});
                }
                catch (JAXBException jaxb)
                {
                    throw new WLMUncheckedInternalErrorException("Wlmf-3016", jaxb);
                }
            }

            double[] deNewVal = new double[deVal.size()];
            int newValIndex = 0;

            for (String pc : deVal.keySet())
            {
                // Each demand keeps its fractional part, so a setting of 2.7 is stored as 2.7.
                deNewVal[newValIndex++] = deVal.get(pc).doubleValue();
            }

            return deNewVal;
        }

        return demandNewReturn;
    }

    /**
     * Runs the analysis on the calling thread. It uses the base time, session and logger given to
     * the constructor and clears them on success, so a second call on the same instance fails when
     * unboxing the base time.
     */
    public WhatIfObj call()
    {

        WhatIfObj whatifObj = new WhatIfObj(m_basetime.intValue(), m_WLMLogger,
                                            m_physDomain);
        ModWhatIf modWhatIf = whatifObj.getModWhatIf();

        // All four inputs are set on the ModWhatIf before it is asserted, so the asserted fact
        // already carries them when runWhatIf is invoked.
        modWhatIf.setNewSpSizes(checkSPSizeChg());
        modWhatIf.setNewCgs(checkCGMapChg());
        modWhatIf.setNewLambda(checkDemandChg());
        modWhatIf.setNewConfigCpuMap(extractConfigCpuMap(m_whatifInputObj));

        WhatIfOutAnalysis outWhatIf = whatifObj.getOutWhatIf();

        m_RulesEngineSession.assertFact(modWhatIf);
        m_RulesEngineSession.assertFact(outWhatIf);

        // The outcome is read back from the WhatIfOutAnalysis after this call, so both facts must
        // be asserted before it.
        m_RulesEngineSession.callFunctionWrapper("runWhatIf");

        // Matching IDs show the analysis object answers this ModWhatIf; a mismatch is treated as
        // an internal error.
        if (!modWhatIf.getWhatIfID().equals(outWhatIf.getWhatIfID()))
        {
            throw new WLMUncheckedInternalErrorException("Wlmf-3016");
        }

        // When the analysis sets sendException, the request logs at INFO and fails with an
        // incorrect-state error instead of returning the WhatIfObj.
        if (outWhatIf.getSendException())
        {

            m_WLMLogger.log(WLMLogger.WLMLogLevel.INFO,
                            "Rules unable to perform whatIf request because facts for time are no longer available");
            throw new WLMUncheckedIncorrectStateException("Wlmf-3014");
        }

        // Reached only on success, so a failed run leaves these fields set.
        m_basetime = null;
        m_RulesEngineSession = null;
        m_WLMLogger = null;

        return whatifObj;

    }
}
