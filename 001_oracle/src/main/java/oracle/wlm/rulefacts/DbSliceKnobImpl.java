/*
 * Carries a planned per-slice CPU allocation for one shared pool. When makeItSo is called, it
 * applies the plan by passing the pool id and the slice-to-CPU map to the DBRuntime's
 * updateSpSliceCpus.
 */
package oracle.wlm.rulefacts;

import java.util.Collections;
import java.util.Map;

import oracle.cluster.wlm.container.framework.WLMMediator;
import oracle.wlm.dbwlm.dbruntime.DBRuntime;

/**
 * Knob change implementation that can update a slice in a shared pool.
 */
public class DbSliceKnobImpl implements KnobChgCommon
{
    /**
     * The DBRuntime that applies the change.
     */
    DBRuntime             m_dbrt;

    /**
     * Shared pool id.
     */
    String                m_spId;

    /**
     * Number of cpus allocated to each slice.
     */
    Map<String, Integer>  m_dbSliceCpus;

    /**
     * Constructor
     * @param dbrt          A DBRuntime to make the change with.
     * @param spId          Name of shared pool (flows thru).
     * @param dbSliceCpus   Number of CPUs to be allocated to each slice.
     */
    public DbSliceKnobImpl(DBRuntime             dbrt,
                           String                spId,
                           Map<String, Integer>  dbSliceCpus)
    {
        m_dbrt           = dbrt;
        m_spId           = spId;
        // The map is wrapped, not copied: it is read-only through this object, but later changes
        // to the caller's map still show, and a null map throws here.
        m_dbSliceCpus    = Collections.unmodifiableMap(dbSliceCpus);
    }

    @Override
    public void makeItSo(WLMMediator mediator)
    {
        m_dbrt.updateSpSliceCpus(m_spId, m_dbSliceCpus);
    }
}
