/*
 * The checkpoints of one grid-home operation, as BaseCommonOperation keeps them: in this process,
 * under the operation's name; clearing them removes that entry.
 */
package oracle.gridhome.impl.common;

import oracle.gridhome.impl.operation.BaseCommonOperation;

/** Checkpoints kept in this process. */
public class GHCheckPointsImpl extends oracle.gridhome.common.GHCheckPoints
{
    private final String m_name;

    public GHCheckPointsImpl(String name)
    {
        m_name = name;
    }

    public String getGHCkptfname()
    {
        return null;
    }

    public void clearGHCkptCache()
    {
        BaseCommonOperation.clearCheckpoints(m_name);
    }
}
