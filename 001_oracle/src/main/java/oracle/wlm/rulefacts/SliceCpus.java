/*
 * Carries, for one slice of a server pool at a given time, the configured and physical CPU counts
 * and whether those counts are known. Values are fixed at construction. The short constructor
 * fills in the physical count and the known flag, and getSliceId joins the pool id and slice name
 * into the same spId:sliceName form that TargetRes builds.
 */
package oracle.wlm.rulefacts;

/**
 * Provides information about the number of CPUs associated with a slice of
 * a server pool.
 *
 * The <code>cpusKnown</code> field indicates whether or not the number
 * of CPUs is actually known.
 */
public class SliceCpus extends JtsImpl {

    /**
     * The unique ID of the server pool that this fact provides
     * info on the number of CPUs associated with.
     */
    private final String m_spId;

    /**
     * The slice of the server pool that this fact provides
     * info on the number of CPUs associated with.
     */
    private final String m_sliceName;

    /**
     * The configured number of CPUs for this server pool slice.
     */
    private final int m_configCpus;
  
    /**
     * The number of physical CPUs for this server pool slice.
     */
    private final int m_physCpus;


    /**
     * This can be set false only through the full constructor; the short constructor always stores
     * true.
     */
    private final boolean m_cpusKnown;

    /**
     * Initialize the fact object.
     *
     * @param time The time parameter to place in the inherited Jts
     * time field.
     *
     * @param spId The unique ID of the server pool that this fact provides
     * info on the number of CPUs associated with.
     *
     * @param sliceName The slice of the server pool that this fact provides
     * info on the number of CPUs associated with.
     *
     * @param configCpus The configured number of CPUs for this server pool
     * slice.
     *
     * @param physCpus The number of physical CPUs for this server pool slice.
     *
     * @param cpusKnown Whether the number of CPUs is known.
     */
    public SliceCpus(
                final int time,
                final String spId,
                final String sliceName,
                final int configCpus,
                final int physCpus,
                final boolean cpusKnown)
    {
        super(time);
        // No argument is null-checked or range-checked. A null id or slice name is stored and
        // later appears as the text null in getSliceId and toString.
        m_spId = spId;
        m_sliceName = sliceName;
        m_configCpus = configCpus;
        m_physCpus = physCpus;
        m_cpusKnown = cpusKnown;
    }


    /**
     * Convenience constructor
     * Initialize the fact object including the physCpus variable
     * to use the same value as the configCpus.
     * The cpusKnown is assumed true.
     *
     * @param time The time parameter to place in the inherited Jts
     * time field.
     *
     * @param spId The unique ID of the server pool that this fact provides
     * info on the number of CPUs associated with.
     *
     * @param sliceName The slice of the server pool that this fact provides
     * info on the number of CPUs associated with.
     *
     * @param configCpus The configured number of CPUs for this server pool,
     * the same value as physCpus.
     */
    public SliceCpus(
                final int time,
                final String spId,
                final String sliceName,
                final int configCpus)
    {
        // For example, SliceCpus(5, "sp1", "s1", 4) yields configCpus 4, physCpus 4 and cpusKnown
        // true at time 5.
        this(time, spId, sliceName, configCpus, configCpus, true);
    }


    /**
     * Return the unique ID of the server pool that this fact provides
     * info on the number of CPUs associated with.
     */
    public String getSpId() {
        return m_spId;
    }

    /**
     * Return the name of the slice within the server pool.
     */
    public String getSliceName() {
        return m_sliceName;
    }


    /**
     * Returns the configured number of CPUs.
     */
    public int getConfigCpus() {
        return m_configCpus;
    }


    /**
     * Returns the number of physical CPUs.
     */
    public int getPhysCpus() {
        return m_physCpus;
    }


    /**
     * Returns the ID of the slice as a string in the format spId:sliceName.
     */
    public String getSliceId() {
        // For spId sp1 and slice s1 this returns sp1:s1, the same form TargetRes.getSliceId
        // builds, so the two can be matched by string equality.
        return m_spId + ":" + m_sliceName;
    }

    /**
     * Returns true if the number of CPUs is known.
     */
    public boolean getCpusKnown() {
        return m_cpusKnown;
    }


    @Override
    public String toString() {
        // Lists the fields in the order of the full constructor's arguments and quotes the two
        // strings, for example SliceCpus(5, "sp1", "s1", 4, 4, true). m_time is the field
        // inherited from JtsImpl.
        return "SliceCpus(" + m_time
            + ", \"" + m_spId + "\""
            + ", \"" + m_sliceName + "\""
            + ", " + m_configCpus
            + ", " + m_physCpus
            + ", " + m_cpusKnown
            + ")";
    }
}
