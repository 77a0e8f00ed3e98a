/*
 * The cluster control tool (crsctl) of a home: its name for CmdToolUtil, and whether the home runs
 * the single-instance high-availability stack rather than a cluster ("crsctl check cluster" fails
 * there).
 */
package oracle.cluster.cmdtools;

import java.io.File;

/** The cluster control tool. */
public class CRSCTLUtil
{
    /** The tool's file name. */
    public static final String CRSCTLUTL = File.separatorChar == '/' ? "crsctl" : "crsctl.exe";
    /** The files the tool needs. */
    public static final String[] CRSCTLUTL_DEP = { CRSCTLUTL };

    private final String m_home;

    /** The tool of a home. */
    public CRSCTLUtil(String crsHome)
    {
        m_home = crsHome;
    }

    /** True when the home runs no cluster (single-instance high availability). */
    public boolean isSIHA() throws CmdToolUtilException
    {
        CmdToolUtil tool = new CmdToolUtil(CRSCTLUTL, m_home + File.separator + "bin", CRSCTLUTL_DEP);
        return !tool.execute(new String[] {"check", "cluster"}, null).getBooleanResult();
    }
}
