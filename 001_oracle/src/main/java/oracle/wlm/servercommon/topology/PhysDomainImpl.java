/*
 * Gives PhysDomain a default string encoding for every id. The domain id is /Type/name, a slice id
 * is the server pool id and slice name joined by a colon, and a resource id is the slice id and
 * resource name joined by a dot. Each getter for a name or parent id splits the string back apart,
 * and subclasses supply only getTimeStampedCopy.
 */
package oracle.wlm.servercommon.topology;

import oracle.wlm.rulefacts.JtsImpl;
import oracle.wlm.rulefacts.ServerPoolFound;

public abstract class PhysDomainImpl extends JtsImpl implements PhysDomain
{
    static final long serialVersionUID = 0L;
    private final String m_Id;
    private final String m_type;
    private final String m_name;
    private final String m_connectionInfo;

    /**
     * construct a domain from the given params. physDomainId will be
     * constructed.
     * 
     * @param name
     * @param connectionInfo
     */
    protected PhysDomainImpl(String name, String connectionInfo)
    {
        // connectionInfo may be empty but not null. The type is the concrete subclass's simple
        // name, so the id /Type/name differs between subclasses even for the same name.
        if (name == null || name.length() == 0 || connectionInfo == null)
            throw new IllegalArgumentException();
        // use unqualified class name as the type
        this.m_type = this.getClass().getSimpleName();
        this.m_Id = LEVEL_SEP + m_type + LEVEL_SEP + name;
        this.m_name = name;
        this.m_connectionInfo = connectionInfo;
    }

    /**
     * Copies identity and connection info from other; only the time stamp passed to super is new.
     */
    protected PhysDomainImpl(int time, PhysDomainImpl other)
    {
        super(time);
        this.m_Id = other.getId();
        this.m_name = other.getName();
        this.m_connectionInfo = other.getConnectionInfo();
        this.m_type = other.getType();
        return;
    }

    @Override
    public final String getId()
    {
        return m_Id;
    }

    @Override
    public final String getType()
    {
        return m_type;
    }

    @Override
    public final String getName()
    {
        return m_name;
    }

    @Override
    public String getConnectionInfo()
    {
        return m_connectionInfo;
    }

    /**
     * Ids must match or an IllegalArgumentException is thrown. Because the id embeds type and
     * name, only the connection info is left to compare, and the time stamp is ignored.
     */
    @Override
    public boolean hasChanged(PhysDomain other)
    {
        if (!(this.getId().equals(other.getId())))
            throw new IllegalArgumentException();
        return !(this.getConnectionInfo().equals(other.getConnectionInfo()));
    }

    @Override
    public String toString()
    {
        return this.getClass().getSimpleName() + " [physDomainId=" + getId()
                + ", physDomainType=" + getType() + ", physDomainName="
                + getName() + ", physDomainConnectionInfo="
                + getConnectionInfo() + ", Jts time=" + getTime() + "]";
    }

    @Override
    public abstract PhysDomain getTimeStampedCopy(int time);

    @Override
    public String getSpPolicyId(ServerPoolFound sp)
    {
        // The server pool's own id serves as its policy id, with no mapping.
        return sp.getId();
    }

    @Override
    public String getSpName(String spId)
    {
        // Returns an empty string when spId has no separator. The split keeps at most four fields,
        // so /T/D/a/b yields a/b, and later separators stay in the name.
        String spName = "";
        if (spId.contains(LEVEL_SEP))
            spName = spId.split(LEVEL_SEP, 4)[3];
        return spName;
    }

    @Override
    public String getSpDisplayName(String spId)
    {
        return getSpName(spId);
    }

    @Override
    public String getSliceId(String spId, String sliceName)
    {
        return spId + ":" + sliceName;
    }

    @Override
    public String getSliceName(String sliceId)
    {
        // Returns everything after the first colon, or an empty string when there is none:
        // /T/D/pool:s1 gives s1.
        String rv= "";
        if(sliceId.contains(":"))
            rv = sliceId.split(":",2)[1];
        
        return rv;
    }

    @Override
    public String getSliceDisplayName(String sliceId)
    {
        return getSliceName(sliceId);
    }

    @Override
    public String getSpIdForSlice(String sliceId)
    {
        // Returns everything before the first colon; a string with no colon comes back whole.
        return sliceId.split(":", 2)[0];
    }

    @Override
    public String getResId(String sliceId, String resourceName)
    {
        return sliceId + "." + resourceName;
    }

    @Override
    public String getResName(String resId)
    {
        // Returns the text after the last dot, so /T/D/pool:s1.r gives r. A resId with no dot
        // comes back whole.
        return resId.substring(resId.lastIndexOf(".") + 1);
    }

    @Override
    public String getResDisplayName(String resId)
    {
        return getResName(resId);
    }

    @Override
    public String getResSliceId(String resId)
    {
        // Cuts at the last dot, so /T/D/pool:s1.r gives /T/D/pool:s1. resId must contain a dot,
        // since a missing one makes substring throw.
        return resId.substring(0,resId.lastIndexOf("."));
    }
    
}
