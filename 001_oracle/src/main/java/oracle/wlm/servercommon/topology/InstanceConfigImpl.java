/*
 * Provides the shared, time-stamped base for instance configuration facts: identity (type, name,
 * id), placement (machine, slice, server pool) and connection details, tied to the PhysDomain that
 * owns them. The primary constructor validates its inputs and derives the slice id from the
 * domain. The (time, other) constructor copies every field from an existing instance under a new
 * time stamp, and a subclass's getTimeStampedCopy can build on it. hasChanged compares two
 * snapshots of the same instance and reports whether any placement or connection field differs.
 */
package oracle.wlm.servercommon.topology;

import oracle.wlm.rulefacts.JtsImpl;

public abstract class InstanceConfigImpl extends JtsImpl implements
        InstanceConfig
{
    /**
     * Set to the concrete subclass's simple name, so instances of two subclasses differ in type
     * even when their names match.
     */
    private final String m_type;
    private final String m_name;
    private final String m_machineId;
    private final String m_sliceName;
    private final String m_sliceId;
    private final String m_serverPoolId;
    private final String m_connectionInfo;

    /**
     * Kept so the slice id can be derived and so time-stamped copies point at the same domain.
     */
    protected final PhysDomain m_physDomain;

    /**
     * The primary constructor leaves this null, so it has a value only once subclass code sets it;
     * the copy constructor carries it over. getId and hasChanged depend on it being set.
     */
    protected String m_instanceId;
    static final long serialVersionUID = 0L;

    protected InstanceConfigImpl(final PhysDomain physd, final String name,
            final String machine, final String slice, final String spId,
            final String connectionInfo)
    {
        // Every argument must be non-null and, except connectionInfo, non-empty; connectionInfo
        // may be an empty string. The message lists all values so the bad one can be spotted.
        if ((physd == null)
                || (name == null)
                || (name.length() == 0)
                || (machine == null)
                || (machine.length() == 0)
                || (slice == null)
                || (slice.length() == 0)
                || (spId == null)
                || (spId.length() == 0)
                || (connectionInfo == null))
            throw new IllegalArgumentException("physd=" + physd + "\nname="
                    + name + "\nmachine=" + machine + "\nslice=" + slice
                    + "\nspid=" + spId + "\nconnectionInfo=" + connectionInfo);
        m_physDomain = physd;
        // use class name as type
        m_type = getClass().getSimpleName();
        m_name = name;
        m_machineId = machine;
        m_sliceName = slice;
        // Derived rather than passed in, so the id format is the domain's choice. With
        // PhysDomainImpl, spId /T/D/pool and slice s1 give /T/D/pool:s1.
        m_sliceId = m_physDomain.getSliceId(spId, slice);
        m_serverPoolId = spId;
        m_connectionInfo = connectionInfo;
    }

    /**
     * Copies every field through other's getters, including its id, so the copy keeps the same
     * identity and hasChanged between the two does not throw; only the time stamp passed to super
     * is new.
     */
    protected InstanceConfigImpl(int time, InstanceConfigImpl other)
    {
        super(time);
        m_physDomain = other.getPhysDomain();
        m_instanceId = other.getId();
        m_name = other.getName();
        m_type = other.getType();
        m_machineId = other.getMachineId();
        m_sliceName = other.getSliceName();
        m_sliceId = other.getSliceId();
        m_serverPoolId = other.getSpId();
        m_connectionInfo = other.getConnectionInfo();
    }

    @Override
    public PhysDomain getPhysDomain()
    {
        return m_physDomain;
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.wlm.servercommon.topology.InstanceConfig#getId()
     */
    @Override
    public String getId()
    {
        return m_instanceId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.wlm.servercommon.topology.InstanceConfig#getType()
     */
    @Override
    public String getType()
    {
        return m_type;
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.wlm.servercommon.topology.InstanceConfig#getName()
     */
    @Override
    public String getName()
    {
        return m_name;
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.wlm.servercommon.topology.InstanceConfig#getConnectionInfo()
     */
    @Override
    public String getConnectionInfo()
    {
        return m_connectionInfo;
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.wlm.servercommon.topology.InstanceConfig#getMachineId()
     */
    @Override
    public String getMachineId()
    {
        return m_machineId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.wlm.servercommon.topology.InstanceConfig#getSliceName()
     */
    @Override
    public String getSliceName()
    {
        return m_sliceName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.wlm.servercommon.topology.InstanceConfig#getSliceId()
     */
    @Override
    public String getSliceId()
    {
        return m_sliceId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.wlm.servercommon.topology.InstanceConfig#getSpId()
     */
    @Override
    public String getSpId()
    {
        return m_serverPoolId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.wlm.servercommon.topology.InstanceConfig#hasChanged(oracle.wlm
     * .servercommon.topology.InstanceConfig)
     */
    @Override
    public boolean hasChanged(InstanceConfig other)
    {
        // The same object means no change. Otherwise other must be non-null and share id, type and
        // name, or an IllegalArgumentException is thrown: it must be a newer view of this
        // instance, not a different one.
        if (this == other)
            return false;
        // if we receive a not-null other, then the ids have to match
        if (!getId().equals(other.getId())
                || !(getType().equals(other.getType()))
                || !(getName().equals(other.getName())))
            throw new IllegalArgumentException();
        // Only machine, slice name, server pool id and connection info count. The time stamp and
        // physDomain are not compared, and the slice id needs no check because it is derived from
        // the pool id and slice name.
        if (!m_machineId.equals(other.getMachineId()))
            return true;
        if (!m_sliceName.equals(other.getSliceName()))
            return true;
        if (!m_serverPoolId.equals(other.getSpId()))
            return true;
        if (!m_connectionInfo.equals(other.getConnectionInfo()))
            return true;
        return false;
    }

    @Override
    public String toString()
    {
        StringBuilder s = new StringBuilder();

        // m_time comes from JtsImpl, so the string shows which time step this snapshot belongs to.
        s.append("InstanceConfigImpl [m_type=").append(m_type)
                .append(", m_name=").append(m_name).append(", m_machineId=")
                .append(m_machineId).append(", m_sliceName=")
                .append(m_sliceName).append(", m_sliceId=").append(m_sliceId)
                .append(",").append("m_serverPoolId=").append(m_serverPoolId)
                .append(", m_connectionInfo=").append(m_connectionInfo)
                .append(", m_physDomain=").append(m_physDomain)
                .append(", m_instanceId=").append(m_instanceId)
                .append(", m_time=").append(m_time).append("]");
        return s.toString();
    }

    /* (non-Javadoc)
     * @see oracle.wlm.servercommon.topology.InstanceConfig#getTimeStampedCopy(int)
     */
    @Override
    abstract public InstanceConfig getTimeStampedCopy(int time);

}
