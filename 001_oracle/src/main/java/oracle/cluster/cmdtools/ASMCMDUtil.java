/*
 * Runs the asmcmd script from the CRS home's bin directory to read and change ASM volumes, and to
 * read disk groups, disks, discovery strings, the SPFILE location and the compatible.advm
 * attribute. The constructor does the setup every command relies on. It reads the release version
 * to decide whether each command line starts with --nocp. It reads the ASM mode and builds the
 * NAME=value environment in m_envs, taking ORACLE_SID from the ASM resource through crsctl when
 * ASM runs locally. Each public method builds an argument array for that release, runs it through
 * the shared CmdToolUtil with m_envs, and maps failure output or known message codes to
 * exceptions. Values are taken from whitespace-separated output tokens by parseOutput.
 */
package oracle.cluster.cmdtools;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.Volume;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.deployment.ASMDGInfo;
import oracle.cluster.deployment.ASMStatusInfo;
import oracle.cluster.helper.HelperException;
import oracle.cluster.helper.HelperUtil;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.resources.PrCtMsgID;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

/**
 * Instance state is fixed by the constructor and read by every command method, so one instance
 * serves any number of calls for a single CRS home.
 */
public class ASMCMDUtil {
    /**
     * Runner for the asmcmd script in <crshome>/bin; every command goes through it, and its
     * getSourceLocation() text is added to each error message.
     */
    private CmdToolUtil m_cmdtool;
    /**
     * Environment handed to every asmcmd run: PATH, ORACLE_HOME and LANG, plus ORACLE_SID in slot
     * 3 when ASM is local. When HAS_DEVELOPMENT_ENVIRONMENT is set, it is replaced by the whole
     * process environment with these entries overriding.
     */
    private String[] m_envs;
    /**
     * Must be assigned before getReleaseVersionObj runs, because that method builds CRSCTLUtil and
     * ClusterInfo from it.
     */
    private String m_crsHome;

    /**
     * Release version read once in the constructor; m_isPre121 is derived from it.
     */
    private Version m_version;
    /**
     * When true, command arrays omit the leading --nocp option; every command builder branches on
     * this flag.
     */
    private boolean m_isPre121;

    /**
     * Stays null in remote or client ASM mode, because the crsctl lookup that fills it is skipped
     * there.
     */
    private String m_oracleSIDName; /* based on node name */

    /**
     * Declared before ASMCMD because field initializers run in textual order, and the ASMCMD
     * initializer calls this object; it also chooses the volume-creation poll limit.
     */
    NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();

    /* asmcmd script name */
    private final String ASMCMD = nativeSystem.getScriptFileName("asmcmd");

    /* executable location */
    private static final String EXE_LOC = "bin";

    /* dependency list during creation */
    private final String[] ASMCMD_DEP = { ASMCMD };

    /**
     * asmcmd volume subcommands; from 12.1 on, each is placed after ASMCMD_NOCP_OPT in the
     * argument array.
     */
    private static final String ASMCMD_VOLINFO = "volinfo";
    private static final String ASMCMD_CREATE = "volcreate";
    private static final String ASMCMD_DELETE = "voldelete";
    private static final String ASMCMD_ENABLE = "volenable";
    private static final String ASMCMD_DISABLE = "voldisable";
    private static final String ASMCMD_RESIZE = "volresize";
    private static final String ASMCMD_LSATTR = "lsattr";
    private static final String ASMCMD_VOLINFO_DG_OPT = "--show_diskgroup";
    private static final String ASMCMD_VOLINFO_VOL_OPT = "--show_volume";
    private static final String ASMCMD_CRVOL_DGOPT = "-G"; /* diskgroup */
    private static final String ASMCMD_CRVOL_SZOPT = "-s"; /* size */
    private static final String ASMCMD_LSATTR_NAME_VAL = "-l"; /* Attr name and value */
    /**
     * dsget with --normal, and spget, which returns the first output line as is.
     */
    private static final String ASMCMD_DISCOVERY_STRING_CMD = "dsget";
    private static final String ASMCMD_SPFILE_GET_CMD = "spget";
    private static final String ASMCMD_DISCOVERY_STRING_LOCATION = "--normal";
    private static final String ASMCMD_LSDG_CMD = "lsdg";
    private static final String ASMCMD_LSDISK_CMD = "lsdsk";
    private static final String ASMCMD_LSDISK_LIBRARY_OPT = "-k";
    private static final String ASMCMD_LSDISK_NOHDR_OPT = "--suppressheader";
    /**
     * Prepended as the first argument for releases from 12.1 on, that is, when m_isPre121 is
     * false.
     */
    private static final String ASMCMD_NOCP_OPT = "--nocp";
    private static final String ASMCMD_COMPATIBLE_ADVM = "compatible.advm";
    /**
     * Prefix tested on the first volinfo output line; a match becomes NotExistsException instead
     * of a parse.
     */
    private static final String ASMCMD_MSG_NO_DEVICE = "no device name";
    public static final String ASMCMD_MSG_NO_SPACE = "ORA-15041";
    public static final String ASMCMD_MSG_NO_DSKGP = "ORA-15001";
    public static final String ASMCMD_MSG_VOL_INUSE = "ORA-15460";
    /**
     * Unlike the other codes, this one is searched anywhere in every error line with indexOf, in
     * doDeleteVolume.
     */
    public static final String ASMCMD_MSG_NO_VOLUME = "ORA-15466";

    /**
     * Regex for one or more whitespace characters used by parseOutput; a line with leading
     * whitespace splits into an empty first token, which shifts every column by one.
     */
    private static final String DELIMITER = "\\s+";
    /**
     * Joins output lines into the detail text of thrown exceptions.
     */
    private static final String NEWLINE = System.getProperty("line.separator");
    private static final String EQUAL = "=";

    /* environment variable names */
    private static final String ORACLE_HOME_ENV = "ORACLE_HOME";
    private static final String ORACLE_SID_ENV = "ORACLE_SID";
    private static final String PATH_ENV = "PATH";

    /**
     * Compared case-sensitively with ASMStatusInfo.getASMModeStr(); any other mode string leaves
     * both flags false and selects the local-instance path.
     */
    private static final String ASM_REMOTE = "remote";
    private static final String ASM_CLIENT = "client";

    /**
     * Constructor with CRS home as argument.
     *
     * @param crshome
     *
     * @throws CmdToolUtilException
     */
    public ASMCMDUtil(String crshome) throws CmdToolUtilException

    {
        /* validate the CRS home directory */
        CmdToolUtil.assertDir(crshome, true);
        // Stored first, since getReleaseVersionObj below reads m_crsHome.
        m_crsHome = crshome;
        // For example, a home of /u01/grid gives /u01/grid/bin on Unix, where both asmcmd and
        // crsctl are looked up.
        String toolLoc = crshome + File.separator + EXE_LOC;
        // ASMCMD_DEP names the asmcmd script itself as the only dependency of the runner.
        m_cmdtool = new CmdToolUtil(ASMCMD, toolLoc, ASMCMD_DEP);
        // Separate crsctl runner used only inside this constructor for the ASM resource query.
        CmdToolUtil crsctlTool = new CmdToolUtil(CRSCTLUtil.CRSCTLUTL, toolLoc, CRSCTLUtil.CRSCTLUTL_DEP);

        // Get Release version to determine pre 12c
        m_version = getReleaseVersionObj();
        // Computed once; all later argument arrays depend on it, so a wrong release read changes
        // every command line.
        m_isPre121 = Version.isPre12c(m_version);

        // Both default to false, which means local ASM, and stay false for pre-12.1 releases.
        boolean isRemote = false;
        boolean isASMClient = false;

        /* Check if the ASM is in remote mode */
        if (!m_isPre121) {
            // The ASM mode is queried only for 12.1 and later; a HelperException leaves both flags
            // false, so the local SID lookup below still runs.
            try {
                HelperUtil helperUtil = new HelperUtil();
                ASMStatusInfo asmStatusInfo = helperUtil.getASMStatusInfo();
                String asmMode = asmStatusInfo.getASMModeStr();
                Trace.out("ASM mode=" + asmMode);
                if (asmMode.equals(ASM_REMOTE)) {
                    isRemote = true;
                } else if (asmMode.equals(ASM_CLIENT)) {
                    isASMClient = true;
                }
            } catch (HelperException e) {
                /**
                 * Assume the default value (false) when in error
                 */
                Trace.out("The default mode is LEGACY");
            }
        }

        Trace.out("isRemote=" + isRemote);

        // Remote and client modes get no ORACLE_SID slot; the local case reserves index 3, filled
        // from the crsctl output.
        if (isRemote || isASMClient ) {
            m_envs = new String[3];
        } else {
            m_envs = new String[4];

        }
        // Copies the caller's PATH; if PATH is unset, getenv returns null and string concatenation
        // yields "PATH=null".
        m_envs[0] = PATH_ENV + EQUAL + System.getenv(PATH_ENV);
        m_envs[1] = ORACLE_HOME_ENV + EQUAL + crshome;

        /* Add the LANG environment variable for UTF-8 characters */
        m_envs[2] = "LANG=en_US.UTF-8";

        try {
            // An UnknownHostException here is caught below and reported as ASMCMD_ORACLE_SID_FAIL
            // for this CRS home.
            String nodeName = Utils.getLocalNodeName();

            Trace.out("nodeName = " + nodeName);

            /* get instance name from the ASM resource using crsctl */
            if (!(isRemote || isASMClient )) {

                // Set when a USR_ORA_INST_NAME line is found; without it the constructor fails.
                boolean sidfound = false;
                // Asks crsctl for the ASM resource attributes on this node; the output is scanned
                // for the USR_ORA_INST_NAME line.
                String[] args = { "stat", "resource", ResourceLiterals.ASM_RES_NAME.toString(), "-n",
                        nodeName, "-p", "-e" };

                // Run with a null environment argument, unlike the asmcmd calls, which all pass
                // m_envs.
                CommandResult result = crsctlTool.execute(args, null);
                // A failed run with empty output is not thrown here; the scan then finds no SID
                // line and ASMCMD_ORACLE_SID_FAIL is thrown instead.
                if (!result.getBooleanResult()) {
                    String[] errorString = result.getResultString();
                    if (errorString != null && errorString.length > 0) {
                        Trace.out("m_cmdtool.execute failed. Error String = " + result.getErrorString());

                        // Output lines are concatenated without separators to form the CRSCTL_FAIL
                        // detail.
                        StringBuilder sb = new StringBuilder("");
                        for (int i = 0; i < errorString.length; i++) {
                            sb.append(errorString[i]);
                        }

                        throw new CmdToolUtilException(PrCtMsgID.CRSCTL_FAIL, sb.toString());
                    }
                }

                // Read again because the failure branch above exits only through a throw.
                String[] lines = result.getResultString();

                // The first matching line wins because of the break; later lines are ignored.
                for (String line : lines) {
                    /* look for USR_ORA_INST_NAME=instance name */
                    if (line.startsWith("USR_ORA_INST_NAME")) {
                        // For example, "USR_ORA_INST_NAME=+ASM1" splits into the name and "+ASM1",
                        // which is trimmed and becomes the SID.
                        String[] nv = line.split(EQUAL);
                        m_oracleSIDName = nv[1].trim();

                        Trace.out("instname=%s, nodename=%s", new Object[] { m_oracleSIDName, nodeName });

                        // Fills the fourth slot reserved at construction for the local-ASM case.
                        m_envs[3] = ORACLE_SID_ENV + EQUAL + m_oracleSIDName;

                        sidfound = true;
                        break;
                    }
                }

                // For local ASM the SID is mandatory, so asmcmd is never run without ORACLE_SID.
                if (!sidfound) {
                    throw new CmdToolUtilException(PrCtMsgID.ASMCMD_ORACLE_SID_FAIL, crshome);
                }
            }

            /* need to inherit all environment variables in a development environment */
            if (null != System.getenv("HAS_DEVELOPMENT_ENVIRONMENT")) {
                Trace.out("Development environment, inherit variables");
                // Runs after m_envs is complete, so the computed PATH, ORACLE_HOME, LANG and
                // ORACLE_SID entries override the inherited values of the same name.
                inheritEnvironment();
            }

        } catch (UnknownHostException e) {
            // Converts the node-name failure into the same message as a missing SID, with the CRS
            // home as argument.
            throw new CmdToolUtilException(PrCtMsgID.ASMCMD_ORACLE_SID_FAIL, e, new Object[] { crshome });
        }
    }

    /**
     * Get Oracle sidname
     */
    public String getOracleSID()
    {
        // Null when ASM is remote or a client, because the lookup is skipped then.
        return m_oracleSIDName;
    }

    /**
     * "volinfo --show_diskgroup <volume device>" using asmcmd
     *
     * @param volDevice
     *
     * @return diskgroup name
     *
     * @throws NotExistsException when no device is found
     * @throws CmdToolUtilException
     */
    public String getDiskGroupName(String volDevice) throws NotExistsException, CmdToolUtilException
    {
        String[] args;
        // Pre-12.1 form omits --nocp; otherwise the arguments are identical.
        if (m_isPre121) {
            args = new String[] { ASMCMD_VOLINFO, ASMCMD_VOLINFO_DG_OPT, volDevice };
        }
        else {
            args = new String[] { ASMCMD_NOCP_OPT, ASMCMD_VOLINFO, ASMCMD_VOLINFO_DG_OPT, volDevice };
        }
        // A failure with no output lines does not throw; control falls through to parsing the
        // output.
        CommandResult result = m_cmdtool.execute(args, m_envs, true);
        // A failure with output becomes ASMCMD_GET_DG_FAIL, with the joined lines as detail.
        if (!result.getBooleanResult()) {
            String[] errorString = result.getResultString();
            if (errorString != null && errorString.length > 0) {
                Trace.out("m_cmdtool.execute failed with specified vol device, " + volDevice);
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_GET_DG_FAIL, volDevice,
                        m_cmdtool.getSourceLocation(), Utils.getString(errorString, NEWLINE));
            }
        }

        String[] resultArr = result.getResultString();
        print_outputTrace(resultArr);

        // The "no device name" text becomes NotExistsException instead of being parsed as a name.
        if (resultArr[0].startsWith(ASMCMD_MSG_NO_DEVICE)) {
            Trace.out("volume device does not exist. Error: " + resultArr[0]);
            throw new NotExistsException(PrCtMsgID.ASMCMD_VOL_DEVICE_NOT_EXIST, volDevice,
                    m_cmdtool.getSourceLocation(), Utils.getString(resultArr, NEWLINE));
        }

        String dgName = parseOutput(null, resultArr, 0, 0);
        Trace.out("Disk group name = " + dgName);

        return dgName;
    } // getDiskGroupName

    /**
     * "volinfo --show_volume <volume device>" using asmcmd
     *
     * @param volDevice
     *
     * @return volume name
     *
     * @throws NotExistsException when no device is found
     * @throws CmdToolUtilException
     */
    public String getVolumeName(String volDevice) throws NotExistsException, CmdToolUtilException
    {
        // Same layout as getDiskGroupName, with the volume option in place of the disk group
        // option.
        String[] args;
        if (m_isPre121) {
            args = new String[] { ASMCMD_VOLINFO, ASMCMD_VOLINFO_VOL_OPT, volDevice };
        }
        else {
            args = new String[] { ASMCMD_NOCP_OPT, ASMCMD_VOLINFO, ASMCMD_VOLINFO_VOL_OPT, volDevice };
        }
        CommandResult result = m_cmdtool.execute(args, m_envs, true);
        if (!result.getBooleanResult()) {
            String[] errorString = result.getResultString();
            if (errorString != null && errorString.length > 0) {
                Trace.out("m_cmdtool.execute failed with specified vol device, " + volDevice);
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_GET_VOL_NAME_FAIL, volDevice,
                        m_cmdtool.getSourceLocation(), Utils.getString(errorString, NEWLINE));
            }
        }

        String[] resultArr = result.getResultString();
        print_outputTrace(resultArr);

        // An unknown device is reported as NotExistsException, the same as in getDiskGroupName.
        if (resultArr[0].startsWith(ASMCMD_MSG_NO_DEVICE)) {
            Trace.out("volume device does not exist. Error: " + resultArr[0]);
            throw new NotExistsException(PrCtMsgID.ASMCMD_VOL_DEVICE_NOT_EXIST, volDevice,
                    m_cmdtool.getSourceLocation(), Utils.getString(resultArr, NEWLINE));
        }

        // The first whitespace token of the first line is taken as the volume name.
        String volName = parseOutput(null, result.getResultString(), 0, 0);
        Trace.out("Volume name = " + volName);

        return volName;
    } // getVolumeName

    /**
     * "volcreate -G <diskgroup> -s <size> <volume name>" using asmcmd
     * <dgName> and <volName> must not be empty
     *
     * @param <dgName>
     * @param <volName>
     * @param <size>
     *
     * @throws AlreadyExistsException
     * @throws CmdToolUtilException
     *
     */
    public void createVolume(String dgName, String volName, int size)
            throws NotExistsException, CmdToolUtilException, AlreadyExistsException
    {
        // Passes a null user to doCreateVolume.
        doCreateVolume(dgName, volName, size, null);
    }

    /**
     * "volcreate -G <diskgroup> -s <size> <volume name>" using asmcmd
     * <dgName> and <volName> must not be empty
     *
     * @param <dgName>
     * @param <volName>
     * @param <user>
     *
     * @throws AlreadyExistsException
     * @throws CmdToolUtilException
     */
    public void createVolume(String dgName, String volName, int size, String user)
            throws NotExistsException, CmdToolUtilException, AlreadyExistsException
    {
        // Same as the three-argument form, but the user is passed through to the command runner.
        doCreateVolume(dgName, volName, size, user);
    }

    /**
     * "volcreate -G <diskgroup> -s <size> <volume name>" using asmcmd
     * <dgName> and <volName> must not be empty
     *
     * @param <dgName>
     * @param <volName>
     * @param <size>
     * @param <user>
     *
     * @throws AlreadyExistsException
     * @throws CmdToolUtilException
     */
    public void doCreateVolume(String dgName, String volName, int size, String user)
            throws NotExistsException, CmdToolUtilException, AlreadyExistsException
    {
        // Size is in gigabytes: 10 becomes "-s 10G"; the value is not range-checked here.
        String sz = Integer.toString(size);

        String[] args;
        if (m_isPre121) {
            args = new String[] { ASMCMD_CREATE, ASMCMD_CRVOL_DGOPT, dgName, ASMCMD_CRVOL_SZOPT, (sz+"G"),
                    volName };
        }
        else {
            args = new String[] { ASMCMD_NOCP_OPT, ASMCMD_CREATE, ASMCMD_CRVOL_DGOPT, dgName, ASMCMD_CRVOL_SZOPT, (sz+"G"),
                    volName };
        }
        // The run uses the given user; the user is null for the three-argument overload.
        CommandResult result = m_cmdtool.execute(args, m_envs, user, true, true);

        print_outputTrace(result.getResultString());
        String[] resultArr = result.getResultString();

        if (!result.getBooleanResult()) {
            if ((resultArr != null) && ((resultArr.length > 1))) {
                // Checked in order: in-use gives AlreadyExistsException, no space gives
                // ASMCMD_DG_NO_SPACE, a missing disk group gives NotExistsException, and anything
                // else gives ASMCMD_CR_VOL_FAIL.
                if (resultArr[1].startsWith(ASMCMD_MSG_VOL_INUSE)) {
                    Trace.out("Volume already exits ");
                    throw new AlreadyExistsException(PrCtMsgID.ASMCMD_VOL_IN_USE, volName,
                            m_cmdtool.getSourceLocation(), Utils.getString(resultArr, NEWLINE));
                }
                else if (resultArr[1].startsWith(ASMCMD_MSG_NO_SPACE)) {
                    Trace.out("Insufficient space to create volume . Error: " + resultArr[0]);
                    throw new CmdToolUtilException(PrCtMsgID.ASMCMD_DG_NO_SPACE, dgName,
                            m_cmdtool.getSourceLocation(), Utils.getString(resultArr, NEWLINE));
                }
                else if (resultArr[1].startsWith(ASMCMD_MSG_NO_DSKGP)) {
                    Trace.out("Disk group does not exist. Error: " + resultArr[0]);
                    throw new NotExistsException(PrCtMsgID.ASMCMD_DG_NOT_EXIST, dgName,
                            m_cmdtool.getSourceLocation(), Utils.getString(resultArr, NEWLINE));
                } else {
                    Trace.out("m_cmdtool.execute failed with volume creation error for " + volName);
                    throw new CmdToolUtilException(PrCtMsgID.ASMCMD_CR_VOL_FAIL, volName,
                            m_cmdtool.getSourceLocation(), Utils.getString(resultArr, NEWLINE));
                }
            }else {
                Trace.out("m_cmdtool.execute failed with volume creation error for " + volName);
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_CR_VOL_FAIL, volName,
                        m_cmdtool.getSourceLocation(), Utils.getString(resultArr, NEWLINE));
            }
        } // if

        // Confirm that resource has been created before continuing.
        boolean isVolCreated = false;
        List<Volume> vol = null;
        // Number of the lookup being made; it is raised after each miss, and the wait ends with an
        // exception once it exceeds the timeout.
        int checkIndex = 1;

        // Set the maximum sleep to 60 seconds in Windows, leave it to 30s for Unix
        int timeout = nativeSystem.isUnixSystem() ? 30 : 60;

        // On Unix the timeout is 30: misses on checks 1 to 29 each sleep 1 s, and a miss on check
        // 30 raises checkIndex to 31 and throws, giving 30 lookups and about 29 s of waiting;
        // elsewhere the limit is 60.
        do {

            try {
                Trace.out("Check if volume resource for volume " + volName + " has been created");
                Trace.out("Check #" + checkIndex );
                // Success means only that getVolumes did not throw NotExistsException; the
                // returned list is not inspected.
                vol = ASMFactory.getInstance().getVolumes(null, volName, null);
                isVolCreated = true;
            } catch (NotExistsException nee) {
                Trace.out("Volume resource for volume " + volName + " has not been created yet");

                // The final NotExistsException is wrapped, so callers see a CmdToolUtilException,
                // not NotExistsException, for a volume that never appears.
                if(++checkIndex>timeout)
                    throw new CmdToolUtilException(nee);

                // Sleep for 1000ms
                try {
                    // An interrupt during the pause ends the wait at once with a wrapped
                    // exception.
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    throw new CmdToolUtilException(ie);
                }

            } catch (SoftwareModuleException sme) {
                // Something bad has happened
                throw new CmdToolUtilException(sme);
            }

        } while (isVolCreated != true);

    } // createVolume

    /**
     * "voldelete <volume name>" using asmcmd
     * <volName> must not be empty
     *
     * @param <volName>
     * @param <dgName>
     * @throws CmdToolUtilException
     */
    public void deleteVolume(String volName, String dgName) throws NotExistsException, CmdToolUtilException
    {
        // Passes a null user to doDeleteVolume.
        doDeleteVolume(volName, dgName, null);
    }

    /**
     * "voldelete <volume name>" using asmcmd
     * <volName> must not be empty
     *
     * @param <volName>
     * @param <dgName>
     * @param <user>
     * @throws CmdToolUtilException
     */
    public void deleteVolume(String volName, String dgName, String user)
            throws NotExistsException, CmdToolUtilException
    {
        doDeleteVolume(volName, dgName, user);
    }

    /**
     * "voldelete <volume name>" using asmcmd
     * <volName> must not be empty
     *
     * @param <volName>
     * @param <dgName>
     * @param <user>
     * @throws CmdToolUtilException
     */
    public void doDeleteVolume(String volName, String dgName, String user)
            throws NotExistsException, CmdToolUtilException
    {
        // Deletion names both the disk group and the volume, using the same -G option as creation.
        String[] args;
        if (m_isPre121) {
            args = new String[] { ASMCMD_DELETE, ASMCMD_CRVOL_DGOPT, dgName, volName };
        }
        else {
            args = new String[] { ASMCMD_NOCP_OPT, ASMCMD_DELETE, ASMCMD_CRVOL_DGOPT, dgName, volName };
        }
        // Runs as the given user, or with a null user from the two-argument overload.
        CommandResult result = m_cmdtool.execute(args, m_envs, user, true, true);

        if (!result.getBooleanResult()) {
            String[] errorString = result.getResultString();
            // A failure with no output lines falls through to the success-path checks below, which
            // then see no lines.
            if (errorString != null && errorString.length > 0) {
                Trace.out("m_cmdtool.execute failed to delete volume , " + volName);

                for (String errStr : errorString) {
                    Trace.out("errStr: " + errStr);
                    // Check whether the error says the volume does not exist
                    if (errStr.indexOf(ASMCMD_MSG_NO_VOLUME) != -1) {
                        Trace.out("Volume does not exist. Error: " + errStr);
                        throw new NotExistsException(PrCtMsgID.ASMCMD_VOLUME_NOT_EXIST, volName, dgName,
                                                     Utils.getString(errorString, NEWLINE));
                    }
                }
                // Every other failure with output is ASMCMD_DEL_VOL_FAIL.
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_DEL_VOL_FAIL, volName,
                        m_cmdtool.getSourceLocation(), Utils.getString(errorString, NEWLINE));
            }
        }

        // Even when the run reports success, the first output line is still checked for the
        // no-disk-group and volume-in-use codes.
        String[] resultArr = result.getResultString();

        if (resultArr != null && resultArr.length > 0) {
            print_outputTrace(resultArr);

            // A missing disk group gives NotExistsException; a volume in use gives
            // CmdToolUtilException, unlike creation, which uses AlreadyExistsException for the
            // same code.
            if (resultArr[0].startsWith(ASMCMD_MSG_NO_DSKGP)) {
                Trace.out("Disk group does not exist. Error: " + resultArr[0]);
                throw new NotExistsException(PrCtMsgID.ASMCMD_DG_NOT_EXIST, dgName,
                        m_cmdtool.getSourceLocation(), Utils.getString(resultArr, NEWLINE));
            }
            else if (resultArr[0].startsWith(ASMCMD_MSG_VOL_INUSE)) {
                Trace.out("Disk group does not exist. Error: " + resultArr[0]);
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_VOL_IN_USE, volName,
                        m_cmdtool.getSourceLocation(), Utils.getString(resultArr, NEWLINE));
            }
        }

    } // deleteVolume

    /**
     * "volresize <volume name>" using asmcmd
     * <volName> must not be empty
     *
     * @param <volName>
     * @param <dgName>
     * @param <size>
     * @throws CmdToolUtilException
     */
    public void resizeVolume(String dgName, String volName, int size)
            throws NotExistsException, CmdToolUtilException
    {
        // The new size is in gigabytes, formatted as in creation, for example 20 becomes "20G".
        String sz = Integer.toString(size);

        String[] args;
        if (m_isPre121) {
            args = new String[] { ASMCMD_RESIZE, ASMCMD_CRVOL_DGOPT, dgName, ASMCMD_CRVOL_SZOPT, (sz+"G"), volName };
        }
        else {
            args = new String[] { ASMCMD_NOCP_OPT, ASMCMD_RESIZE, ASMCMD_CRVOL_DGOPT, dgName, ASMCMD_CRVOL_SZOPT, (sz+"G"), volName };
        }

        // Runs without a user argument; the fourth argument differs from the creation call.
        CommandResult result = m_cmdtool.execute(args, m_envs, true, false);

        // A failure with output becomes ASMCMD_RESIZE_VOL_FAIL; the source location is passed
        // before the volume name in this message.
        if (!result.getBooleanResult()) {
            String[] errorString = result.getResultString();
            if (errorString != null && errorString.length > 0) {
                Trace.out("m_cmdtool.execute failed with volume resize error for " + volName);
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_RESIZE_VOL_FAIL, m_cmdtool
                        .getSourceLocation(), volName, Utils.getString(errorString, NEWLINE));
            }
        }

        String[] resultArr = result.getResultString();

        // As in deletion, the first line of a reported success is still checked for the no-space
        // and no-disk-group codes.
        if (resultArr != null && resultArr.length > 0) {
            print_outputTrace(resultArr);

            if (resultArr[0].startsWith(ASMCMD_MSG_NO_SPACE)) {
                Trace.out("Insufficient space to resize volume. Error: " + resultArr[0]);
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_DG_NO_SPACE, dgName,
                        m_cmdtool.getSourceLocation(), Utils.getString(resultArr, NEWLINE));
            }
            else if (resultArr[0].startsWith(ASMCMD_MSG_NO_DSKGP)) {
                Trace.out("Disk group does not exist. Error: " + resultArr[0]);
                throw new NotExistsException(PrCtMsgID.ASMCMD_DG_NOT_EXIST, dgName,
                        m_cmdtool.getSourceLocation(), Utils.getString(resultArr, NEWLINE));
            }
        }
    } // end of resizeVolume

    /**
     * "volinfo -G <diskgroup> volname" using asmcmd
     *
     * @param volName
     * @param dgName
     *
     * @return volume device
     *
     * @throws NotExistsException
     * @throws CmdToolUtilException
     */
    public String getVolumeDevice(String dgName, String volName)
            throws NotExistsException, CmdToolUtilException
    {
        // Passes a null user to doGetVolumeDevice.
        return doGetVolumeDevice(dgName, volName, null);
    }

    /**
     * "volinfo -G <diskgroup> volname" using asmcmd
     *
     * @param volName
     * @param dgName
     * @param String user, user to run as
     *
     * @return volume device
     *
     * @throws NotExistsException
     * @throws CmdToolUtilException
     */
    public String getVolumeDevice(String dgName, String volName, String user)
            throws NotExistsException, CmdToolUtilException
    {
        return doGetVolumeDevice(dgName, volName, user);
    }

    /**
     * "volinfo -G <diskgroup> volname" using asmcmd
     *
     * @param volName
     * @param dgName
     * @param user, user to run command as
     *
     * @return volume device
     *
     * @throws NotExistsException
     * @throws CmdToolUtilException
     */
    private String doGetVolumeDevice(String dgName, String volName, String user)
            throws NotExistsException, CmdToolUtilException
    {
        // volinfo for one named volume in one disk group prints the multi-line block shown below.
        String[] args;
        if (m_isPre121) {
            args = new String[] { ASMCMD_VOLINFO, ASMCMD_CRVOL_DGOPT, dgName, volName };
        }
        else {
            args = new String[] { ASMCMD_NOCP_OPT, ASMCMD_VOLINFO, ASMCMD_CRVOL_DGOPT, dgName, volName };
        }
        // The fifth argument is false here, where the creation and deletion calls pass true.
        CommandResult result = m_cmdtool.execute(args, m_envs, user, true, false);
        if (!result.getBooleanResult()) {
            String[] errorString = result.getResultString();
            if (errorString != null && errorString.length > 0) {
                Trace.out("m_cmdtool.execute failed with specified vol name, " + volName);
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_GET_VOL_DEV_FAIL, volName,
                        m_cmdtool.getSourceLocation(), Utils.getString(errorString, NEWLINE));
            }
        }

        String[] resultArr = result.getResultString();
        print_outputTrace(resultArr);

        // As in the other volinfo calls, at least one output line is expected here.
        if (resultArr[0].startsWith(ASMCMD_MSG_NO_DEVICE)) {
            Trace.out("volume device does not exist. Error: " + resultArr[0]);
            throw new NotExistsException(PrCtMsgID.ASMCMD_VOL_DEVICE_NOT_EXIST, volName,
                    m_cmdtool.getSourceLocation(), Utils.getString(resultArr, NEWLINE));
        }

        // Get the 4th column value of the "Volume Device" line
        // *******************************************************
        // Diskgroup Name: ACFS1
        // Volume Name: VOL1
        // Volume Device: /dev/asm/vol1-14
        // State: ENABLED
        // Size (MB): 600
        // Resize Unit (MB): 4
        // Redundancy: UNPROT
        // Stripe Columns: 4
        // Stripe Width (K): 256
        // Usage: ACFS
        // Mountpath: /mnt/acfs
        // *******************************************************
        int row;
        // Stops at the first line containing "Volume Device"; if none matches, row equals the line
        // count and parseOutput throws ASMCMD_PARSE_OUTPUT_FAIL.
        for (row = 0; row < resultArr.length; row++) {
            if (resultArr[row].contains("Volume Device")) {
                break;
            }
        }
        // Column 3 is the device only if the line begins with whitespace: "\t Volume Device:
        // /dev/asm/vol1-14" splits into "", "Volume", "Device:" and the path.
        String volDevice = parseOutput(null, result.getResultString(), row, 3);
        Trace.out("Volume Device = " + volDevice);

        return volDevice;
    } // getVolumeDevice

    /**
     * get the token with the specified column/index.
     *
     * @param nodename
     * @param strArr
     * @param row
     * @param col
     *
     * @return
     *
     * @throws CmdToolUtilException
     */
    private String parseOutput(String nodename, String[] strArr, int row, int col)
            throws CmdToolUtilException
    {
        // Callers have usually traced the same lines already, so each line may appear twice in the
        // trace.
        print_outputTrace(strArr);

        // A null array or a row past the end fails; a non-null nodename selects the node-specific
        // message, but every caller here passes null.
        if (strArr == null || strArr.length <= row) {
            if (nodename == null) {
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_PARSE_OUTPUT_FAIL, m_cmdtool.getSourceLocation());
            }
            else {
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_PARSE_OUTPUT_NODE_FAIL, nodename, m_cmdtool.getSourceLocation());
            }
        }
        // An empty line splits into one empty token, so column 0 of an empty line returns "".
        String[] values = strArr[row].split(DELIMITER);

        // Too few tokens in the chosen line fails, and the message includes that line.
        if (values.length <= col) {
            if (nodename == null) {
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_PARSE_VALUE_FAIL, strArr[row],
                        m_cmdtool.getSourceLocation());
            }
            else {
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_PARSE_VALUE_NODE_FAIL, strArr[row], nodename,
                                               m_cmdtool.getSourceLocation());
            }
        }

        Trace.out("Returned value from parseOutput = >" + values[col] + "<");
        // The token is returned untrimmed, but the split has already removed whitespace inside it.
        return values[col];
    } // parseOutput

    /**
     * print out the output.
     *
     * @param result
     */
    private void print_outputTrace(String[] result)
    {
        // Null or empty output is skipped silently.
        if (result != null && result.length > 0) {
            for (int i = 0; i < result.length; i++) {
                Trace.out("result[" + i + "] = " + result[i]);
            }
        }
    }

    /**
     * Inherit the environment of the current process for a development environment.
     */
    private void inheritEnvironment()
    {
        // System.getenv returns an unmodifiable map, so it is copied before entries are replaced.
        Map<String, String> currentEnv = new HashMap<String, String>(System.getenv());
        ArrayList execEnv = new ArrayList();

        // m_envs already holds the computed entries, because this runs at the end of the
        // constructor.
        if (m_envs != null) {
            // element is a NAME=value entry of m_envs
            for (String element : m_envs) {

                // Each entry is split on '=' into name and value; the value is what lies between
                // the first and second '='.
                String[] splitVar = element.split(EQUAL);

                if (currentEnv.containsKey(splitVar[0])) {
                    currentEnv.remove(splitVar[0]);
                }

                // The computed value replaces any inherited value of the same name.
                currentEnv.put(splitVar[0], splitVar[1]);
            }
        }

        // HashMap iteration order is unspecified, so the order of the rebuilt array can vary
        // between runs.
        Set <Map.Entry<String, String>> hash = currentEnv.entrySet();

        for (Map.Entry<String, String> entry: hash) {
            // Rebuilds NAME=value strings; the resulting array replaces m_envs for all later
            // asmcmd runs.
            String newVar = entry.getKey() + EQUAL + entry.getValue();
            execEnv.add(newVar);
        }

        // Convert the ArrayList to String[]
        m_envs = (String[]) execEnv.toArray(new String[execEnv.size()]);
    }

    /**
     * "spget" using asmcmd
     *
     * @return String
     *
     * @throws CmdToolUtilException
     */
    public String getSPFileLocation() throws CmdToolUtilException
    {
        // spget is sent without --nocp for every release.
        String[] args = { ASMCMD_SPFILE_GET_CMD };

        CommandResult result = m_cmdtool.execute(args, m_envs, true);
        if (!result.getBooleanResult()) {
            String[] errorString = result.getResultString();
            if (errorString != null && errorString.length > 0) {
                Trace.out("m_cmdtool.execute failed while trying to retrieve SPFILE location");
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_GET_SPFILE_LOCATION_FAIL,
                        m_cmdtool.getSourceLocation(), Utils.getString(errorString, NEWLINE));
            }
        }

        String[] resultArr = result.getResultString();
        // Only the first line is used; if it is blank or there is no output,
        // ASMCMD_GET_SPFILE_LOCATION_EMPTY is thrown.
        if (resultArr != null && resultArr.length != 0 && !resultArr[0].trim().isEmpty()) {
            print_outputTrace(resultArr);
            return resultArr[0];
        }

        // Also reached after a failed run with no output, since that failure does not throw above.
        throw new CmdToolUtilException(PrCtMsgID.ASMCMD_GET_SPFILE_LOCATION_EMPTY,
                m_cmdtool.getSourceLocation());
    }


    /**
     * "dsget" using asmcmd
     *
     * @return List<String>
     *
     * @throws CmdToolUtilException
     */
    public List<String> getAllDiscoveryStrings() throws CmdToolUtilException
    {
    	// dsget --normal, with --nocp prepended from 12.1 on.
    	String[] args;
    	if (m_isPre121) {
		    args = new String[] { ASMCMD_DISCOVERY_STRING_CMD, ASMCMD_DISCOVERY_STRING_LOCATION };
	    }
    	else {
    		args = new String[] { ASMCMD_NOCP_OPT, ASMCMD_DISCOVERY_STRING_CMD, ASMCMD_DISCOVERY_STRING_LOCATION };
	    }

        // Each output line is returned as one discovery string entry, without parsing.
        CommandResult result = m_cmdtool.execute(args, m_envs, true);
        if (!result.getBooleanResult()) {
            String[] errorString = result.getResultString();
            if (errorString != null && errorString.length > 0) {
                Trace.out("m_cmdtool.execute failed while trying to retrieve discovery string ");
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_GET_DISCOVERY_STRING_FAIL,
                        m_cmdtool.getSourceLocation(), Utils.getString(errorString, NEWLINE));
            }
        }

        String[] resultArr = result.getResultString();
        print_outputTrace(resultArr);
        // Arrays.asList gives a fixed-size list backed by the output array, so add or remove
        // throws UnsupportedOperationException.
        return Arrays.asList(resultArr);
    }

    /**
     * "lsdg" using asmcmd
     *
     * @return List<ASMDGInfo>
     *
     * @throws CmdToolUtilException
     */
    public List<ASMDGInfo>  getDGInfo() throws CmdToolUtilException
    {
    	// --suppressheader makes every output line a data row, so no header line has to be
    	// skipped.
    	String[] args;
    	if(m_isPre121) {
		    args = new String[] { ASMCMD_LSDG_CMD, ASMCMD_LSDISK_NOHDR_OPT };
	    }
    	else {
    		args = new String[] { ASMCMD_NOCP_OPT, ASMCMD_LSDG_CMD, ASMCMD_LSDISK_NOHDR_OPT };
	    }

        CommandResult result = m_cmdtool.execute(args, m_envs, true);
        if (!result.getBooleanResult()) {
            String[] errorString = result.getResultString();
            if (errorString != null && errorString.length > 0) {
                Trace.out("m_cmdtool.execute  failed to get disk group information from lsdg");
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_LSDG_FAIL,
                        m_cmdtool.getSourceLocation(), Utils.getString(errorString, NEWLINE));
            }
        }

        String[] resultArr = result.getResultString();
        print_outputTrace(resultArr);
    	List<ASMDGInfo> resultList = new ArrayList<ASMDGInfo>();
    	// Each line is handed whole to the ASMDGInfo constructor, which parses its columns.
    	for (String inline : resultArr) {
    		ASMDGInfo resultElement = new ASMDGInfo(inline);
    		resultList.add(resultElement);
    	}
        return  resultList;
    }

    /**
     * "lsdsk" using asmcmd
     *
     * @return List<String>
     *
     * @throws CmdToolUtilException
     */
    public List<String> getASMDisks() throws CmdToolUtilException
    {
    	// lsdsk with -k and no header; lines are returned as printed.
    	String[] args;
    	if(m_isPre121) {
		    args = new String[] { ASMCMD_LSDISK_CMD, ASMCMD_LSDISK_LIBRARY_OPT, ASMCMD_LSDISK_NOHDR_OPT };
	    }
    	else {
    		args = new String[] { ASMCMD_NOCP_OPT, ASMCMD_LSDISK_CMD, ASMCMD_LSDISK_LIBRARY_OPT, ASMCMD_LSDISK_NOHDR_OPT };
	    }

        CommandResult result = m_cmdtool.execute(args, m_envs, true);
        if (!result.getBooleanResult()) {
            String[] errorString = result.getResultString();
            if (errorString != null && errorString.length > 0) {
                Trace.out("m_cmdtool.execute  failed to get list of disks running");
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_LSDSK_FAIL,
                        m_cmdtool.getSourceLocation(), Utils.getString(errorString, NEWLINE));
            }
        }

        String[] resultArr = result.getResultString();
        print_outputTrace(resultArr);
        // The same fixed-size, array-backed list as in getAllDiscoveryStrings.
        return Arrays.asList(resultArr);
    }

    /**
     * "lsattr -G <diskgroup> -l compatible.advm" using asmcmd
     * <dgName> must not be empty
     *
     * @param <dgName>
     *
     * @throws CmdToolUtilException
     */
    public Version getADVMCompatibility(String dgName) throws CmdToolUtilException
    {
        // Passes a null user to doGetADVMCompatibility.
        return doGetADVMCompatibility(dgName, null);
    }

    /**
     * Same query run as the given user.
     */
    public Version getADVMCompatibility(String dgName, String username) throws CmdToolUtilException
    {
        return doGetADVMCompatibility(dgName, username);
    }

    /**
     * "lsattr -G <diskgroup> -l compatible.advm" using asmcmd
     * <dgName> must not be empty
     *
     * @param <dgName>
     * @param <user>
     *
     * @throws CmdToolUtilException
     */
    private Version doGetADVMCompatibility(String dgName, String user) throws CmdToolUtilException
    {
        String      versionStr  = null;
        Version     version         = null;

        String[] args;
        // Lists only the compatible.advm attribute of one disk group, as name and value with no
        // header.
        if (m_isPre121) {
            args = new String[] { ASMCMD_LSATTR, ASMCMD_CRVOL_DGOPT, dgName, ASMCMD_LSATTR_NAME_VAL,
                                  ASMCMD_LSDISK_NOHDR_OPT, ASMCMD_COMPATIBLE_ADVM };
        }
        else {
            args = new String[] { ASMCMD_NOCP_OPT, ASMCMD_LSATTR, ASMCMD_CRVOL_DGOPT, dgName, ASMCMD_LSATTR_NAME_VAL,
                                  ASMCMD_LSDISK_NOHDR_OPT, ASMCMD_COMPATIBLE_ADVM };
        }
        // Run with the given user, like the volume create and delete calls.
        CommandResult result = m_cmdtool.execute(args, m_envs, user, true, true);
        if (!result.getBooleanResult()) {
            String[] errorString = result.getResultString();
            if (errorString != null && errorString.length > 0) {
                Trace.out("m_cmdtool.execute failed with specified diskgroup, "+dgName);
                throw new CmdToolUtilException(PrCtMsgID.ASMCMD_ADVM_COMP_FAIL, dgName,
                        m_cmdtool.getSourceLocation(), Utils.getString(errorString, NEWLINE));
            }
        }

        String[] resultArr = result.getResultString();
        print_outputTrace(resultArr);

        // Empty output is read as the attribute being unset and gives ASMCMD_ADVM_COMP_NOT_SET.
        if (resultArr != null && resultArr.length > 0) {
            try{
                int row;
                // Takes the first line containing "compatible"; if none matches, row equals the
                // line count and parseOutput fails.
                for (row = 0; row < resultArr.length; row++) {
                    if (resultArr[row].contains("compatible")) {
                        break;
                    }
                }
                // Token 1 is the value: "compatible.advm 11.2.0.0.0" gives "11.2.0.0.0".
                versionStr = parseOutput(null, resultArr, row, 1);
                Trace.out("Version string = "+versionStr);
                // An unparsable version string throws ConfigurationException, which is wrapped
                // below.
                version = Version.getVersion(versionStr);
            }
            catch (ConfigurationException ce){
                Trace.out("Failed to get version with exception: "+ce.getMessage());
                throw new CmdToolUtilException(ce);
            }
        } else {
            // Also reached after a failed run with no output.
            Trace.out("compatible.advm attribute is not set");
            throw new CmdToolUtilException(PrCtMsgID.ASMCMD_ADVM_COMP_NOT_SET, dgName);
        }

        return version;
    } // getADVMCompatibility

    /**
     * Get Version string. Needed to determint Pre 12c or After to determine which to invoke with --nocp option
     * @return
     * @throws CmdToolUtilException
     */
    private Version getReleaseVersionObj() throws CmdToolUtilException
    {
        String      versionStr  = null;
        Version     version         = null;

        try {
            // Both objects are built from m_crsHome, which the constructor sets before calling
            // this method.
            CRSCTLUtil crsctlUtil = new CRSCTLUtil(m_crsHome);
            ClusterInfo clusterInfo = new ClusterInfo(m_crsHome);

            // Single-instance HA installs report their release through the SIHA call; clusters use
            // the CRS release string.
            if (crsctlUtil.isSIHA()) {
                versionStr = clusterInfo.getSIHAReleaseVersionString();
                Trace.out("Release SIHA version: "+versionStr);
            } else {
                versionStr = clusterInfo.getCRSReleaseVersionString();
                Trace.out("Release CRS version: "+versionStr);
            }
            // The parsed Version decides m_isPre121, and through it whether every command carries
            // --nocp.
            version = Version.getVersion(versionStr);
        }
        catch (ClusterInfoException cie){
            // Both lookup failures are wrapped, so the constructor fails and no instance is
            // created.
            Trace.out("Failed to get Release version with exception: "+cie.getMessage());
            throw new CmdToolUtilException(cie);
        }
        catch (ConfigurationException ce){
            Trace.out("Failed to get Release version with excepction: "+ce.getMessage());
            throw new CmdToolUtilException(ce);
        }

        return version;
    } // getReleaseVersionObj
}
