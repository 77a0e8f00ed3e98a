/*
 * Checks the options of a working copy or database provisioning request before work starts, and
 * offers static helpers that turn the OS name and architecture reported by the JVM into numeric
 * platform ids. An instance holds the user option map, keyed by GridHomeOption names, and the
 * internal parameter map, keyed by InternalParameter names. At construction it also records
 * whether the cluster runs in big-cluster CSS mode. validateWCArgs drives the checks: each private
 * validator returns null on success or a finished message, and the messages are gathered and
 * thrown as one GHValidationException. Branches depend on the container type (GHC or GHS), the
 * database type, the software version and the big-cluster flag.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.adminhelper.AdminResult;
import oracle.cluster.asm.ASMException;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.common.CSSMode;
import oracle.cluster.common.Cluster;
import oracle.cluster.common.ClusterException;
import oracle.cluster.common.CommonFactory;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.NodeRole;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseType;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.helper.HelperUtil;
import oracle.cluster.impl.database.DatabaseImpl;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.install.InstallException;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerCategory;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.StorageType;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterOperationException;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.NoSuchNodeException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

/**
 * Instance state is fixed by the constructor. The platform helpers are static and can be called
 * without an instance.
 */
public class GHValidation {
    // Container type member variable to decode the container type.
    private GHOperationCommonImpl.ContainerType m_ghConType = GHOperationCommonImpl.ContainerType.NONE;

    // Map for holding parameters to be used for various validation checks. The
    // keys are defined in InternalParameter as strings.
    private Map<String, String> m_params = null;

    // Map holding the user arguments.
    private Map<String, String> m_args = null;

    // Message bundle holding the internationalised error messages.
    private MessageBundle m_msgBndl;

    // Boolean indicating the operation on bigcluster or normal cluster
    private boolean m_isBigCluster = false;

    /**
     * Separator placed between gathered error messages, so that each failed check prints on its
     * own line.
     */
    private static final String LSEP =
        System.getProperty("line.separator");

    // Platform id to platform name mapping.
    public static final Map<Integer, String> platMap;

    /**
     * Name returned by getPlatName for any id absent from platMap, such as the HP_UX id 2 or the
     * AIX_PPC64 id 212 that getCurrentPlatID can produce.
     */
    public static final String UNKNOWN_PLAT = "UNKNOWN";

    static {
        // Builds the id-to-name table once, at class load, and wraps it unmodifiable so callers
        // cannot alter the shared static map. Its keys match the ids getCurrentPlatID returns,
        // apart from 0, 2 and 212.
        Map<Integer, String> auxMap = new HashMap<>();
        auxMap.put(46, "Linux");
        auxMap.put(226, "Linux_AMD64");
        auxMap.put(211, "Linux_S390");
        auxMap.put(227, "Linux_PPC");
        auxMap.put(249, "Linux_LOP");
        auxMap.put(214, "Linux_Itanium");
        auxMap.put(453, "Solaris");
        auxMap.put(23, "Solaris_SPARC64");
        auxMap.put(173, "Intel_Solaris");
        auxMap.put(267, "Intel_Solaris_AMD64");
        auxMap.put(319, "IBM_AIX_PPC");
        auxMap.put(197, "HP_IA64");
        auxMap.put(615, "W95");
        auxMap.put(50, "W98");
        auxMap.put(208, "NT_IA64");
        auxMap.put(233, "NT_AMD64");
        auxMap.put(912, "NT_X86");
        auxMap.put(601, "NT_Alpha");
        auxMap.put(421, "MACOSX");
        auxMap.put(913, "OpenVMS");
        auxMap.put(30, "IBM_MVS");
        platMap = Collections.unmodifiableMap(auxMap);
    }

    /**
     *
     * @param containerType Type of container
     * @param params user parameters map
     * @param args user argument map
     */
    public GHValidation(GHOperationCommonImpl.ContainerType containerType,
                        Map<String, String> params,
                        Map<String, String> args)
    throws GHValidationException {
        // The container type decides several later branches. Storage and template checks differ
        // between GHC and GHS, and the server pool and DB file checks add hub-node rules only on
        // GHS in a big cluster.
        m_ghConType = containerType;
        m_params = params;
        m_args = args;
        // Messages are looked up by numeric key from the PrGo bundle in the gridhome resources
        // package; every validator below uses these keys.
        m_msgBndl = MessageBundle.getMessageBundle("PrGo");
        m_msgBndl.setPackage("oracle.gridhome.resources");
        // Queries the cluster CSS mode now. Construction therefore fails with
        // GHValidationException when the cluster cannot be queried, and the flag stays fixed for
        // the life of the instance.
        m_isBigCluster = isBigCluster();
    }

    /**
     * Client constructor
     * @param params
     * @param args
     */
    public GHValidation(Map<String, String> params,
                        Map<String, String> args)
    throws GHValidationException {
        // Client variant: the same setup as the three-argument constructor, but with the container
        // type fixed to GHC, which turns on the client-only ASM check in storageValidation.
        m_ghConType = GHOperationCommonImpl.ContainerType.GHC;
        m_params = params;
        m_args = args;
        m_msgBndl = MessageBundle.getMessageBundle("PrGo");
        m_msgBndl.setPackage("oracle.gridhome.resources");
        m_isBigCluster = isBigCluster();
    }

    /**
     *
     * @param arr
     * @return
     */
    private String arrToString(String[] arr) {
        // Joins the names with commas and no spaces, e.g. {n1, n2} becomes "n1,n2". The result
        // fills node-list placeholders in messages.
        StringBuilder sb = null;

        for (String str : arr) {
            if (sb == null)
            sb = new StringBuilder(str);
            else
                sb.append("," + str);
        }
        return sb.toString();

    }

    /**
     * Checks if the cluster is being invoked on bigcluster
     * @throws GHValidationException
     */
    public static boolean isBigCluster()
    throws GHValidationException {
        // Static, so it can be called before any instance exists. Each call asks CommonFactory for
        // the current cluster and reads its CSS mode fresh.
        boolean isBigCluster = false;
        CSSMode cssmode = CSSMode.cssNULL;
        try {
            CommonFactory cf = CommonFactory.getInstance();
            Cluster clstr = cf.getCluster();
            cssmode = clstr.getCSSMode();

            // Only cssBCCLUSTERED counts as a big cluster; every other mode, including the cssNULL
            // starting value, yields false.
            if (cssmode != CSSMode.cssBCCLUSTERED)
                isBigCluster = false;
            else
                isBigCluster = true;
        } catch (ClusterException e) {
            // Both failure types are wrapped, so callers, the constructors included, only ever see
            // GHValidationException.
            throw new GHValidationException(e);
        }
        catch (ManageableEntityException e) {
            throw new GHValidationException(e);
        }

        return isBigCluster;
    }

    /**
     * Build the StringBuffer holding error message.
     * @param retVal
     * @param errStr
     * @return StringBuffer containing the error message.
     */
    private StringBuffer buildErrString(StringBuffer retVal,
                                        String errStr) {
        // A null buffer means no error has been recorded yet, so the first message starts a new
        // buffer. Callers must keep the returned reference, because the first call does not fill
        // the argument they passed.
        if (retVal == null) {
            retVal = new StringBuffer(errStr);
            return retVal;
        }

        // Later messages are appended after a line separator, e.g. "A" then "B" gives "A", LSEP,
        // "B".
        return retVal.append(LSEP + errStr);
    }

    /**
     * Function for validating the user arguments.
     * @throws GHValidationException
     */
    public void validateWCArgs()
    throws GHValidationException {
        // With no listener, a CVU run ending with status 2 is handled like any other non-zero
        // status instead of being reported as warnings.
        validateWCArgs( null );
    }

    /**
     * Function for validating the user arguments.
     * @param plsnr ProgressListener (CVU warning writer)
     * @throws GHValidationException
     */
    public void validateWCArgs(ProgressListener plsnr)
    throws GHValidationException {
        // The checks run in a fixed order. A bad user, a rejected storage type or a new working
        // copy without an image aborts at once with that single message. Every later check only
        // appends to retVal, so one run reports all remaining problems together.
        Trace.out("Going to validate args...");
        StringBuffer retVal = null;
        String tempStr = null;

        // User arguments
        String oracleBase = m_args.get(GridHomeOption.ORACLEBASE.toString());
        String path = m_args.get(GridHomeOption.PATH.toString());
        String dbName = m_args.get(GridHomeOption.DBNAME.toString());
        String dbfile = m_args.get(GridHomeOption.DBFILE.toString());
        String nodeList = m_args.get(GridHomeOption.NODE.toString());
        String srvPool = m_args.get(GridHomeOption.SERVERPOOL.toString());
        String pqPool = m_args.get(GridHomeOption.PQPOOL.toString());
        String newPQPool = m_args.get(GridHomeOption.NEWPQPOOL.toString());
        String user = m_args.get(GridHomeOption.USER.toString());
        String pwcName = m_args.get(GridHomeOption.NEWWORKINGCOPY.toString());
        String client = m_args.get(GridHomeOption.CLIENT.toString());
        String imgName = m_args.get(GridHomeOption.IMAGE.toString());
        String dbtmplName = m_args.get(GridHomeOption.DBTEMPLATE.toString());
        //Add parameter for dbtype
        String dbType = m_args.get(GridHomeOption.DBTYPE.toString());
        String stTypeStr = m_args.get(GridHomeOption.STORAGETYPE.toString());
        String wcName = m_args.get(GridHomeOption.WORKINGCOPY.toString());
        String ignoreFlag = m_args.get(GridHomeOption.IGNOREPREREQ.toString());
        String cdb = m_args.get(GridHomeOption.CONTAINERDB.toString());
        String pdbPrefix = m_args.get(GridHomeOption.PDB_PREFIX.toString());
        String pdbCount = m_args.get(GridHomeOption.PDB_COUNT.toString());

        // The image type and DBSW_VER come from internal parameters rather than user options.
        // verStr feeds the version-gated checks and must parse for them to pass.
        String imgTyp =
            m_params.get(InternalParameter.IMAGE_TYPE.toString());

        ImageType type = null;

        // Database software version
        String verStr =
            m_params.get(InternalParameter.DBSW_VER.toString());


        // Effective user is in the form:
        // user@host.example.
        String effectiveUserClient = null;
        String effectiveUser = null;

        // The effective user, when present, has the form user@host and only the part before the
        // first '@' is kept, e.g. "oracle@node1" gives "oracle". Without it the plain USERNAME
        // parameter is used. This user later runs the CVU helper.
        effectiveUserClient =
            m_params.get(InternalParameter.EFFECTIVE_USER.toString());

        if (effectiveUserClient != null)
            effectiveUser = effectiveUserClient.split("@")[0];
        else
            effectiveUser =
                m_params.get(InternalParameter.USERNAME.toString());

        // Validate the user
        if ( user != null && (tempStr = isValidUser(user)) != null) {
            // A failed user check ends validation here, so no cluster-wide checks run for an
            // unknown user.
            retVal = buildErrString(retVal, tempStr);
            throw new GHValidationException(retVal.toString());
        }

        // In case of Storagetype rhp_managed validate whether cluster
        // is running in client ASM mode.

        if (stTypeStr != null) {
            // Only RHP_MANAGED storage is inspected, and only on the client; a returned message
            // ends validation at once.
            StorageType stType = StorageType.getEnumMember(stTypeStr);
            tempStr = storageValidation(stType, path);

            if (tempStr != null) {
                retVal = buildErrString(retVal, tempStr);
                throw new GHValidationException(retVal.toString());
            }
        }

        // A new working copy name needs an image name; without one the request is rejected before
        // any image or database check.
        if (pwcName != null && imgName == null) {
            tempStr = m_msgBndl.getMessage("1196", true);
            retVal = buildErrString(retVal, tempStr);
            throw new GHValidationException(retVal.toString());
        }

        if (imgName != null) {
            /* check for valid platform here.*/
            try {
                // The image type parameter decides whether the platform check applies. An
                // ImageException from the lookup aborts validation with its message instead of
                // being gathered.
                type = ImageType.getEnumMember(imgTyp);

                // Only database software images carry a platform to compare; other image types
                // skip isValidPlatform.
                if (type == ImageType.ORACLEDBSOFTWARE &&
                    (tempStr = isValidPlatform(imgName)) != null) {
                    retVal = buildErrString(retVal, tempStr);
                }
            } catch (ImageException e) {
                throw new GHValidationException(e.getMessage());
            }
        }

        // Validate PDB and CDB Parameters.
        if (dbName != null &&
            (tempStr = isValidPDBandCDB(cdb,
                                        pdbPrefix,
                                        pdbCount,
                                        verStr,
                                        dbName)) != null) {
            // PDB and CDB options are checked only together with a database name, because the
            // resulting message names that database.
            retVal = buildErrString(retVal, tempStr);

        }

        // Validation for ASM on client.
        if ((tempStr = isValidOracleDBforASM(verStr, imgTyp)) != null) {
            // Runs for every request; the method itself returns null when no image type parameter
            // is set.
            retVal = buildErrString(retVal, tempStr);
        }

        // If workingcopy is provided
        // along with a non-software image or dbname
        // then check the provisioning options against the
        // database software version.
        //
        if (wcName != null &&
            ((imgName != null && (type != ImageType.SOFTWARE)) ||
             dbName != null)) {

            // The version-gated option checks apply only when a working copy is combined with a
            // database name, or with an image whose type is not SOFTWARE.
            if ((tempStr = isValidProv(verStr, stTypeStr)) != null) {
                retVal = buildErrString(retVal, tempStr);
            }
        }

        // isACFS feeds the PQ pool checks below. Next, user equivalence across the active nodes is
        // checked on every call, whatever options were given.
        String isACFS =
            m_params.get(InternalParameter.IS_ACFS.toString());

        // Validate user equivalence amongst the nodes
        if ((tempStr = validateUserEquivalence()) != null)
            retVal = buildErrString(retVal, tempStr);

        // Validate the mount path across the nodes.
        if ( path != null &&
             (tempStr = mountPathValidation(stTypeStr, path, wcName)) != null) {
            // Mount path checks run only when a path option is given; the storage type string
            // decides which non-empty-directory message is reported.
            retVal = buildErrString(retVal, tempStr);
        }

        // validate Database name only if
        // dbname is specified without a new working copy.
        if ( dbName != null &&
             pwcName == null) {
            // The name is checked only when no new working copy is requested alongside it.
            if ((tempStr = isValidDBName(dbName)) != null)
                retVal = buildErrString(retVal, tempStr);
        }

        // Validate the database file storage location
        if (dbfile != null)
            if ((tempStr = checkDBStoragePath(dbfile, dbType, verStr)) != null)
                retVal = buildErrString(retVal, tempStr);

        // validate node list
        if (nodeList != null &&
            (tempStr = checkNodeListValidity(nodeList, dbType)) != null)
            retVal = buildErrString(retVal, tempStr);

        // validate server pool
        if ( srvPool != null &&
             (tempStr = validServerPool(srvPool, dbType, dbName)) != null) {
            // Before this point, the DB file location and the node list were checked. Each of
            // these validators parses dbType again and returns the lookup's own message if the
            // type name is unknown.
            retVal = buildErrString(retVal, tempStr);
        }

        // validate pqPool
        if ( pqPool != null &&
             (tempStr = isValidPQPool(pqPool, isACFS)) != null) {
            // Both PQ pool checks expect isACFS to be present, since both compare it with "TRUE".
            retVal = buildErrString(retVal, tempStr);
        }

        // validate newPQPool
        if ( newPQPool != null &&
             (tempStr = isValidNewPQPool(isACFS)) != null) {
            retVal = buildErrString(retVal, tempStr);
        }

        // validate database template.
        if (dbtmplName != null &&
            (tempStr = isValiddbtmpl(dbtmplName)) != null)
            retVal = buildErrString(retVal, tempStr);

        // CVU prerequisite checks are the last step. They run only without the ignore-prereq
        // option, and only for a working copy built from an image whose type is not SOFTWARE, so
        // type is always set when this branch is taken.
        Trace.out("Entering cvu validation");

        // Validate via CVU - If user provide ignoreprereq as an option
        // then the CVU checks are skipped
        if ( ignoreFlag == null &&
             wcName != null &&
             imgName != null && (type != ImageType.SOFTWARE) &&
             (tempStr = cvuValidation(path,
                                      oracleBase,
                                      wcName,
                                      effectiveUser,
                                      plsnr)) != null)
            retVal = buildErrString(retVal, tempStr);

        // All gathered messages are thrown together. Reaching the end with retVal still null means
        // every check passed.
        if (retVal != null && retVal.length() != 0) {
            throw new GHValidationException(retVal.toString());
        }
    }

    /**
     *
     * @param stType Storagetype to be validated.
     * @return Error message in case of failure
     */
    private String storageValidation(StorageType stType, String path) {
        // Returns a message only for RHP_MANAGED storage, and only when this instance is a client
        // (GHC) and the cluster reports client ASM mode; every other combination yields null.
        // Exceptions raised while asking ASMFactory become their message, so they also fail
        // validation.
        String retVal = null;
        if (stType == StorageType.RHP_MANAGED) {
            // Only checked on the client.
            if (m_ghConType == GHOperationCommonImpl.ContainerType.GHC) {
                try {
                    ASMFactory af = ASMFactory.getInstance();
                    if (af.isClientASMMode()) {
                        retVal =
                            m_msgBndl.getMessage("1282", true);
                    }
                } catch ( GridHomeClientException e ) {
                    retVal = e.getMessage();
                } catch ( SoftwareModuleException e ) {
                    retVal = e.getMessage();
                }
            }
        }

        return retVal;
    }

    /**
     * Checks that a non-NFS local path can hold the image. It rejects ACFS paths, asks a
     * privileged helper on the local node whether the directory is writable on the target nodes,
     * then compares the image size with the free space on each node. Returns the first problem
     * found as a message, or null.
     */
    private String localStorageValidation(StorageType stType, String path) {

        // NFS storage and a missing path need no local checks, so both return success at once.
        if (stType == StorageType.NFS) {
            return null;
        }

        if (path == null)
            return null;

        oracle.ops.mgmt.cluster.ClusterCmd cmd = null;
        String errStr = null;
        String[] nodeList = null;

        try {
            ClusterwareInfo clustInfo = new ClusterwareInfo();

            // This validation is not applicable for ACFS.
            if (clustInfo.isPathOnACFS(path)) {
                // ACFS paths are refused outright, before any node work, with the path in the
                // message.
                String[] msgArgs = { path };
                errStr =
                    m_msgBndl.getMessage("1233", true, msgArgs);
                return errStr;
            }

            // Targets start as all active nodes. A path that is one shared location across them
            // only needs checking from the local client node.
            nodeList = new ClusterUtil().getActiveNodes();
            String localNode =
                m_params.get(InternalParameter.CLIENT_NODE.toString());
            boolean isShared =
                oracle.ops.mgmt.cluster.Cluster.isSharedPath(path, nodeList);
            // In case it is shared path
            // the directory only has to be checked on the local node.

            if (isShared) {
                // For a shared path the list shrinks to the single CLIENT_NODE entry, which also
                // limits the free-space loop below to that node.
                nodeList = new String[1];
                nodeList[0] = localNode;
            }


            // Validate that directory is writable or not.

            SuperUserCmd sCmd = new SuperUserCmd();
            // The helper runs as the requested user, falling back to the USERNAME parameter, so
            // writability is judged for that account.
            String user = m_args.get(GridHomeOption.USER.toString());

            if (user == null) {
                user = m_params.get(InternalParameter.USERNAME.toString());
            }

            List<String> runNodes = new ArrayList<String>();
            runNodes.add(localNode);
            // The helper always runs on the local node only. It receives the target node names
            // joined by commas, plus the path, and performs the per-node work itself.
            Map<String, AdminResult> result = sCmd.submit(user,
                                                          runNodes,
                                                          "GH_SRVMHELPER",
                                                          new String[]
                                                          { "isDirWritable",
                                                            Utils.getString(nodeList, ","),
                                                            path
                                                          });


            // We always run helper on local node.
            List<String> output = result.get(localNode).getOutput();

            // Any output from the helper, even an empty list, is taken as failure; only a null
            // output list means the directory is writable.
            if (output != null) {

                String[] msgArgs = { path, user };
                errStr =
                    m_msgBndl.getMessage("1235", true, msgArgs);

                return errStr;
            }

            Trace.out("Check directory writable completed ");



            // Check for free space on the list of nodes.
            String imgSizeStr = new String();
            // IMAGE_SIZE must be present and numeric here, because it is converted to a long for
            // the size comparison.
            imgSizeStr =
                m_params.get(InternalParameter.IMAGE_SIZE.toString());
            long imgSize = (new Long(imgSizeStr));

            cmd = new ClusterCmd();

            List<String> badNodes = new ArrayList<String>();

            for (String node : nodeList) {
                long freeSpace = cmd.getFreeSpace(node, path);

                // A node fails when the image is not strictly smaller than its free space, e.g. an
                // image of 500 with 500 free marks the node.
                if (imgSize >= freeSpace) {
                    badNodes.add(node);
                }
            }

            if (badNodes.size() > 0) {
                // List.toString gives "[n1, n2]"; the brackets are cut off so the message shows
                // "n1, n2".
                String badNodesStr = badNodes.toString();
                String[] msgArgs =
                { path, imgSizeStr,
                                  badNodesStr.substring(1,
                                                        badNodesStr.length() -
                                                        1) };
                errStr =
                    m_msgBndl.getMessage("1236", true, msgArgs);

                return errStr;
            }

        } catch (AdminHelperException e) {
            return e.getMessage();

        } catch (oracle.ops.mgmt.cluster.ClusterException e) {
            return e.getMessage();
        } catch (ClusterUtilException e) {
            return e.getMessage();
        } catch (InstallException e) {
            return e.getMessage();
        } catch (InvalidNodeListException e) {
            return e.getMessage();
        } catch (NotExistsException e) {
            return e.getMessage();
        } catch (SharedDeviceException e) {
            return e.getMessage();
        } catch (SoftwareModuleException e) {
            return e.getMessage();
        } catch (UtilException e) {
            return e.getMessage();
        }

        return null;
    }

    /** This function checks if an oracle base path is writable or not
     *
     * @param oracleBasePath
     * @return retVal
     */
    private String isWritableOracleBasePath(String oracleBasePath) {
        // Checks that the oracle base can be created by testing write access on its nearest
        // existing ancestor, on every cluster node. Messages always name the path the user gave,
        // not the ancestor that was tested.
        StringBuilder failNodes = null;
        String retVal = null;
        String[] nodeList = null;

        String oracleBase = new String(oracleBasePath);
        Trace.out("GOing to validate oraclebase option.." + oracleBase);

        try {
            // Uses all node names from ClusterUtil, not only the active ones, so every configured
            // node must pass.
            nodeList = new ClusterUtil().getNodeNames();

            // Walk up the path until an existing parent directory is found.

            File f = new File(oracleBase);

            // Walks up one '/' component at a time until a directory exists on the local file
            // system. For example, "/u01/app/oracle" with only "/u01" present tests "/u01". If no
            // level exists, the walk stops at "/".
            while (!f.exists()) {
                // subtract names from path forming hierarchy till you find path to be existing
                int lastIndex = oracleBase.lastIndexOf("/");
                // Stop at the root directory
                if (lastIndex == 0) {
                    // A slash at index 0 means the parent is the root, so one character is kept,
                    // giving "/", and the loop ends.
                    oracleBase = oracleBase.substring(0, lastIndex + 1);
                    break;
                }
                oracleBase = oracleBase.substring(0, lastIndex);
                f = new File(oracleBase);
            }

            Trace.out("oracle Base path is..." + oracleBase);

            ClusterCmd cmd = new ClusterCmd();
            // A false result fails all nodes together, so the message lists the whole node list.
            if (!cmd.isDirWritable(nodeList, oracleBase))

            {
                String[] msgArgs = { oracleBasePath, arrToString(nodeList) };
                retVal =
                    m_msgBndl.getMessage("1105", true, msgArgs);
            }
            return retVal;
        } catch (oracle.ops.mgmt.cluster.ClusterException ce) {
            Trace.out("cluster exception while checking for writable " +
                      "oracle base path");
            Object[] msgArgs =
            { oracleBasePath, arrToString(nodeList) };
            retVal =
                m_msgBndl.getMessage("1105", true, msgArgs);
            return retVal;
        } catch (ClusterOperationException coe) {
            Trace.out("clusteroperation exception while checking" +
                      " for writable " +
                      "oraclebase");
            // On a partial failure, nodes with status 1 or 2 are collected so that the message
            // names only the failing nodes.
            for (int i = 0; i < nodeList.length; i++) {
                try {
                    int status = coe.getStatus(nodeList[i]);
                    Trace.out("path check on node " + nodeList[i]);
                    Trace.out("path check status is " + status);
                    if ((2 == status) ||
                        (1 == status)) {

                        Trace.out("Got clusteroperation " +
                                  "exception for node" +
                                  nodeList[i]);
                        if (failNodes == null)
                            failNodes = new StringBuilder(nodeList[i]);
                        else
                            failNodes.append("," + nodeList[i]);
                    }
                } catch (NoSuchNodeException ns) {
                    Trace.out("\n UNEXPECTED::: \n" + ns);
                }
            }
            Trace.out("writable oraclebase path check failed on nodes " +
                      failNodes);
            Object[] msgArgs =
            { oracleBasePath, failNodes != null ? failNodes.toString() : arrToString(nodeList) };
            retVal =
                m_msgBndl.getMessage("1105", true, msgArgs);
            return retVal;
        } catch (ClusterUtilException cue) {
            Trace.out("clusterutil exception while " +
                      "checking for writable oracle base path");
            return cue.getMessage();
        }

    }

    /**
     * Mount path validation: the path must not be the internal mount path
     * and must be empty on the active nodes where it exists.
     * @param stTypeStr storage type
     * @param mpath mount path
     * @param wcName workingcopy name
     * @return error string (or null)
     */
    private String mountPathValidation(String stTypeStr, String mpath,
                                       String wcName) {
        String retVal = null;
        String[] nodeList = null;
        String errStr = null;

        // Check to avoid scenario where Mount Path = Internal Mount Path.
        String internalMpath = "/mnt" + File.separator + "w" + wcName;
        // The internal mount path is "/mnt", the separator, then "w" plus the working copy name,
        // e.g. wcName "wc1" gives "/mnt/wwc1" where the separator is '/'. A user path equal to it
        // is rejected before any node is contacted.
        if (mpath.equals(internalMpath)) {
            Object[] msgArgs = { mpath };
            retVal =
                m_msgBndl.getMessage("1241", true, msgArgs);
            return retVal;
        }

        // pathExistsNodes collects the nodes that have the path when only some of them do;
        // isPathExistsOnAll marks the case where the existence call succeeded for every node.
        StringBuilder nonEmptyDirNodes = null;
        StringBuilder pathExistsNodes = null;
        boolean isPathExistsOnAll = false;

        try {
            // All checks in this method cover active nodes only.
            nodeList = new ClusterUtil().getActiveNodes();
            ClusterCmd clusterCmd = new ClusterCmd();

            // The existence call sets the scope of the later emptiness scan. Success means every
            // node has the path, a ClusterException is read as no node having it, and a
            // ClusterOperationException gives a status per node.
            try {
                // Find the nodes on which the mount point path already exists.
                // The emptiness check below is done only on those nodes.

                clusterCmd.pathExists(nodeList, mpath, 1);
                Trace.out("Mount point path exists on the " +
                          "specified nodelist");
                isPathExistsOnAll = true;
            } catch (oracle.ops.mgmt.cluster.ClusterException ce) {
                // With no node holding the path there is nothing to check for emptiness, and the
                // method later returns null.
                Trace.out("Path does not exist in any of the nodes.");
                pathExistsNodes = null;
            } catch (ClusterOperationException coe) {
                Trace.out("clusteroperation exception while checking for " +
                          "path existence");

                StringBuilder errorNodes = null;
                StringBuilder errMsg = null;
                StringBuilder finalErrMsg = null;

                // Status 1 is read as the path being absent and is skipped, status 2 as a command
                // error, and any other status as the path existing on that node.
                for (int i = 0; i < nodeList.length; i++) {
                    try {
                        int status = coe.getStatus(nodeList[i]);
                        Trace.out("mount path check on node " + nodeList[i]);
                        Trace.out("mount path check status is " + status);
                        // Not relevant if that node does not have this path.
                        if ((1 == status)) {
                            Trace.out("Path doesn't exist on node " +
                                      nodeList[i]);
                        } else if ((2 == status)) {
                            Trace.out("Error while executing the command " +
                                      "node " + nodeList[i]);
                            if (errorNodes == null)
                                errorNodes = new StringBuilder(nodeList[i]);
                            else
                                errorNodes.append("," + nodeList[i]);

                            String errorMsg =
                                coe.getException(nodeList[i]).getMessage();

                            if (errorMsg != null) {
                                if (errMsg == null)
                                    errMsg = new StringBuilder(errorMsg);
                                else
                                    errMsg.append(LSEP + errorMsg);
                            }
                        } else {
                            if (pathExistsNodes == null)
                                pathExistsNodes = new StringBuilder(nodeList[i]);
                            else
                                pathExistsNodes.append("," + nodeList[i]);
                        }
                    } catch (NoSuchNodeException ns) {
                        Trace.out("\n UNEXPECTED::: \n" + ns);
                    }
                }

                // Any execution error stops the check with message 1106 naming the failed nodes,
                // followed by each node's exception text on its own line.
                if (errorNodes != null) {
                    Trace.out("error exists while checking" +
                              " for mount path on nodes " +
                              errorNodes.toString());


                    Object[] msgArgs =
                    { mpath, errorNodes.toString() };
                    Trace.out("Exception while checking the path existence " +
                              "on nodes : " + errorNodes.toString());
                    errStr =
                            m_msgBndl.getMessage("1106", true, msgArgs);

                    finalErrMsg = new StringBuilder(errStr);

                    finalErrMsg.append((errMsg != null ?
                            LSEP + errMsg.toString() : ""));

                    return finalErrMsg.toString();
                }
            }

            // Check for non-emptyness  of given mountpoint path across nodes
            Trace.out("Checking for specified mountpoint path is empty or not...");

            // When only some nodes have the path, the emptiness scan is narrowed to them by
            // splitting the comma list built above, e.g. "n1,n3" scans n1 and n3.
            if (!isPathExistsOnAll) {
                if( pathExistsNodes == null ) {
                    return retVal; // mount path does not exists
                }
                Trace.out("Doing emptiness check only on nodes: " +
                        pathExistsNodes.toString());
                nodeList = pathExistsNodes.toString().split(",");
            }
            // A node counts as non-empty when its listing returns at least one entry.
            Map<String, String[]> dirList =
                clusterCmd.listDirContents(nodeList, mpath);

            for (String node : dirList.keySet()) {

                String[] dirs = dirList.get(node);

                if (dirs.length > 0) {

                    if (nonEmptyDirNodes == null)
                        nonEmptyDirNodes = new StringBuilder(node);
                    else
                        nonEmptyDirNodes.append("," + node);
                }
            }

            if (nonEmptyDirNodes != null) {

                // When ADD_WC_RERUN is set, a non-empty path is accepted and null is returned;
                // otherwise an error is built.
                String isWCRerun =
                    m_params.get(InternalParameter.ADD_WC_RERUN.toString());
                if (isWCRerun == null) {

                    Object[] msgArgs = { mpath, nonEmptyDirNodes.toString() };
                    retVal =
                            m_msgBndl.getMessage("1274", true, msgArgs);

                    // Storage type resolution: on the client a missing type means LOCAL, elsewhere
                    // a missing type means NFS, and a given type string is used as is. Only LOCAL
                    // swaps message 1274 for 1277.
                    StorageType stType = StorageType.NFS;

                    if (m_ghConType == GHOperationCommonImpl.ContainerType.GHC) {
                        stType = stTypeStr == null ? StorageType.LOCAL :
                        StorageType.getEnumMember(stTypeStr);
                    }
                    else if (stTypeStr != null) {
                        stType = StorageType.getEnumMember(stTypeStr);
                    }

                    if (stType == StorageType.LOCAL)
                        retVal =
                                m_msgBndl.getMessage("1277", true, msgArgs);
                }
            }

            return retVal;
        } catch (oracle.ops.mgmt.cluster.ClusterException ce) {
            Trace.out("cluster exception while checking " +
                      "if path is empty or not");

            // A general failure during the listing blames the whole current node list, which may
            // be the narrowed subset.
            Object[] msgArgs =
            { mpath, arrToString(nodeList) };
            retVal =
                    m_msgBndl.getMessage("1106", true, msgArgs);
            return retVal;
        } catch (ClusterOperationException coe) {
            Trace.out("clusteroperation exception while checking " +
                      "if path is empty or not");
            StringBuilder failNodes = null;
            StringBuilder failMsg = null;
            StringBuilder errorNodes = null;
            StringBuilder errMsg = null;
            StringBuilder finalErrMsg = null;

            // Per-node results from the listing: status 1 nodes are gathered with their error
            // messages and status 2 nodes with their exception text. Both groups use message 1275
            // and are joined with line separators.
            for (int i = 0; i < nodeList.length; i++) {
                try {
                    int status = coe.getStatus(nodeList[i]);
                    Trace.out("mount path check on node " + nodeList[i]);
                    Trace.out("mount path check status is " + status);
                    if ((1 == status)) {
                        Trace.out("mount Path check failed on node" +
                                  nodeList[i]);
                        if (failNodes == null)
                            failNodes = new StringBuilder(nodeList[i]);
                        else
                            failNodes.append("," + nodeList[i]);

                        String errorMsg = coe.getErrorMessage(nodeList[i]);
                        if (errorMsg != null) {
                            if (failMsg == null)
                                failMsg = new StringBuilder(errorMsg);
                            else
                                failMsg.append(LSEP + errorMsg);
                        }
                    }
                    if ((2 == status)) {
                        Trace.out("Error while executing the command on node" +
                                  nodeList[i]);

                        if (errorNodes == null)
                            errorNodes = new StringBuilder(nodeList[i]);
                        else
                            errorNodes.append("," + nodeList[i]);

                        String errorMsg =
                            coe.getException(nodeList[i]).getMessage();
                        if (errorMsg != null) {
                            if (errMsg == null)
                                errMsg = new StringBuilder(errorMsg);
                            else
                                errMsg.append(LSEP + errorMsg);
                        }
                    }
                } catch (NoSuchNodeException ns) {
                    Trace.out("\n UNEXPECTED::: \n" + ns);
                }
            }
            if (failNodes != null) {
                Trace.out("Validation of empty Path failed on nodes : " +
                          failNodes.toString());
                Object[] msgArgs =
                { mpath, failNodes.toString() };
                errStr =
                        m_msgBndl.getMessage("1275", true, msgArgs);

                finalErrMsg = new StringBuilder(errStr);
                finalErrMsg.append((failMsg != null ? LSEP +
                                                      failMsg.toString() : ""));
            }

            if (errorNodes != null) {
                Trace.out("Exception while checking the path is empty or not " +
                          "on nodes : " + errorNodes.toString());
                Object[] msgArgs =
                { mpath, errorNodes.toString() };
                errStr =
                        m_msgBndl.getMessage("1275", true, msgArgs);
                if (finalErrMsg == null)
                    finalErrMsg = new StringBuilder(errStr);
                else
                    finalErrMsg.append(LSEP + errStr);

                finalErrMsg.append((errMsg != null ?
                        LSEP + errMsg.toString() : ""));
            }

            // Null here means the exception carried no node with status 1 or 2, so the path is
            // treated as valid.
            return (finalErrMsg != null ? finalErrMsg.toString() : null);

        } catch (ClusterUtilException cue) {
            Trace.out("clusterutil exception while checking " +
                      "for mount path");
            return cue.getMessage();
        }
    }

    /**
     *
     * @param dbName
     * @return
     */
    private String isValidDBName(String dbName) {
        Trace.out("DBNAME IS...." + dbName);

        String retVal = null;

        try {
            // Syntax and uniqueness are checked first. A failure returns the exception's toString,
            // which includes the class name, unlike the getMessage text used elsewhere.
            DatabaseImpl.validateName(dbName, false);
            /* Check that the name is unique. */
            DatabaseFactory.validateUniqueness(dbName);
        } catch (DatabaseException e) {
            retVal = e.toString();
            Trace.out("Invalid dbname...." + retVal);
            return retVal;
        }

        // now check whether database already exists
        try {
            boolean isDBExist = false;
            DatabaseFactory dbf = DatabaseFactory.getInstance();
            // Then every registered database is compared by exact, case-sensitive name; a match
            // gives message 1107.
            List<Database> dbList = dbf.getDatabases();
            for (Database dblocal : dbList) {
                String dbname = dblocal.getDBName();
                Trace.out("Database Name is ..." + dbname);
                if (dbname.equals(dbName))
                    isDBExist = true;
            }
            if (isDBExist == true)
                retVal =
                        m_msgBndl.getMessage("1107", true, new Object[]
                        { dbName });
        } catch (NotExistsException e) {
            // NotExistsException is treated as no databases being registered, so the name is
            // accepted.
            Trace.out("NotExistsException: " + e.getMessage());
        } catch (DatabaseException e) {
            Trace.out("DatabaseException: " + e.getMessage());
            return e.getMessage();
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: " + e.getMessage());
            return e.getMessage();
        }
        return retVal;
    }

    /**
     *
     * @param dbfilePath
     * @param dbType
     * @param verStr
     * @return
     */
    private String checkDBStoragePath(String dbfilePath, String dbType, String verStr) {
        String retVal = null;
        String[] nodeList = null;
        Version ver = null;
        File f = new File(dbfilePath);
        // Without a dbType option the database is assumed to be RAC, which requires the shared
        // file check below.
        DatabaseType dbTypeEnum = DatabaseType.RAC;

        // Get Version.
        try {
          // The version is parsed before anything else, so an unparsable DBSW_VER fails this check
          // even for an absolute path that does not use it.
          ver = Version.getVersion(verStr);
        } catch (ConfigurationException ce) {
          Trace.out("Got Configuration Exception "+ce.getMessage());
          retVal = ce.getMessage();
          return retVal;
        }

        // Get DBtype Enum
        if (dbType != null) {
          try{
            dbTypeEnum = DatabaseType.getEnumMember(dbType);
          } catch (EnumConstNotFoundException e) {
            Trace.out("EnumConstNotFoundException: " + e.getMessage());
            return e.getMessage();
          }
        }

        // In case the path provided is an absolute path
        // make sure the path is shared directory
        if (f.isAbsolute()) {
            // Validate that directory is writable and shared
            try {

                // An absolute path is a file system location. Single-instance databases skip the
                // check entirely. For other types the helper must accept the path for every target
                // node: hub nodes on a big-cluster server, active nodes otherwise.
                if (dbTypeEnum != DatabaseType.SIDB) {
                    // Local file dbfile should not be allowed for database type other than S.I
                    if (m_isBigCluster && m_ghConType == GHOperationCommonImpl.ContainerType.GHS)
                        nodeList = new ClusterUtil().getHUBNodes();
                    else
                        nodeList = new ClusterUtil().getActiveNodes();

                    SuperUserCmd sCmd = new SuperUserCmd();
                    // The helper runs as the working copy owner, falling back to USERNAME.
                    String user = m_params.get(InternalParameter.WC_OWNER.toString());

                    if (user == null)
                        user = m_params.get(InternalParameter.USERNAME.toString());

                    String localNode = new Util().getLocalHostName();
                    List<String> runNodes = new ArrayList<String>();
                    runNodes.add(localNode);
                    // The checkdbfile helper runs on the local node only and receives the
                    // comma-joined target nodes and the path.
                    Map<String, AdminResult> result = sCmd.submit(user,
                                runNodes, "GH_SRVMHELPER", new String[] {
                                "checkdbfile", Utils.getString(nodeList, ","),
                                dbfilePath });

                    int status = result.get(localNode).getStatus();

                    Trace.out("Status of checkdbfile is " + status);

                    // The first output line is read before the status test and becomes the detail
                    // in message 1208; a null line is replaced by an empty string.
                    String outputStr = (String) result.get(localNode).getOutput().get(0);

                    if (status != 0) {
                        if (outputStr == null)
                            outputStr = "";

                        return m_msgBndl.getMessage("1208", true, new String[] { dbfilePath, outputStr });
                    }

                    Trace.out("Verified that the directory is writable and shared");
                }
            } catch (AdminHelperException e) {
                Trace.out("SRVM Helper throwed exception in checking the DBStoragePath.");
                String[] msgArgs = {dbfilePath, e.getMessage()};
                retVal =
                    m_msgBndl.getMessage("1208", true, msgArgs);
                return retVal;
            } catch (UtilException e) {
                Trace.out("util exception while getting local node name");
                String[] msgArgs = {dbfilePath, e.getMessage()};
                retVal =
                    m_msgBndl.getMessage("1208", true, msgArgs);
                return retVal;
            } catch (ClusterUtilException cue) {
                Trace.out("clusterutil exception while getting active nodes");
                String[] msgArgs = {dbfilePath, cue.getMessage()};
                retVal =
                    m_msgBndl.getMessage("1208", true, msgArgs);
                return retVal;
            } catch (SoftwareModuleException sme) {
                Trace.out("clusterutil exception while checking" +
                          " for sharedness of DBHome path");
                String[] msgArgs = {dbfilePath, sme.getMessage()};
                retVal =
                    m_msgBndl.getMessage("1208", true, msgArgs);
                return retVal;
            } catch (NotExistsException e) {
                Trace.out("VerificationException while calling SRVM Helper " +
                          e.getMessage());
                String[] msgArgs = {dbfilePath, e.getMessage()};
                retVal =
                    m_msgBndl.getMessage("1208", true, msgArgs);
                return retVal;
            }

            // The absolute path is accepted here, whatever the database type.
            return null;
        }

        // If path provided is a disk group name check whether disk group exists
        // or not.

        if(Version.isPre112(ver)){
            // A non-absolute value is taken as a disk group name, which is refused for software
            // older than 11.2.
            retVal =
                m_msgBndl.getMessage("1286", true);

            return retVal;
        }

        String dgName = dbfilePath;
        try {
            ASMFactory af = ASMFactory.getInstance();

            // In client ASM mode the disk group lookup is skipped and the name is accepted;
            // otherwise a missing disk group gives message 1108.
            if (!af.isClientASMMode())
                af.getDiskGroup(dgName);
        } catch (NotExistsException e) {
            Trace.out("NotExistsException: " + e.getMessage());
            retVal =
                    m_msgBndl.getMessage("1108", true, new Object[]
                    { dgName });
            return retVal;
        } catch (ASMException e) {
            Trace.out("ASMException: " + e.getMessage());
            retVal = e.getMessage();
            return retVal;
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: " + e.getMessage());
            retVal = e.getMessage();
            return retVal;
        }
        return retVal;
    }

    /**
     *
     * @param nodeListStr
     * @param dbType
     * @return
     */
    private String checkNodeListValidity(String nodeListStr, String dbType)
    throws GHValidationException {

        String[] nodeList = null;
        boolean isFound = false;
        String retVal = null;
        StringBuilder notFoundNodes = null;
        // The option is a comma-separated node list taken verbatim, so spaces around names make
        // them fail the exact matches below.
        nodeList = nodeListStr.split(",");
        DatabaseType dbTypeEnum = DatabaseType.RAC;
        if (dbType != null) {
          try{
            dbTypeEnum = DatabaseType.getEnumMember(dbType);
          } catch (EnumConstNotFoundException e) {
            Trace.out("EnumConstNotFoundException: " + e.getMessage());
            return e.getMessage();
          }
        }

        // A single-instance database may name one node only; more than one gives message 1224
        // before any cluster lookup.
        if (dbTypeEnum == DatabaseType.SIDB) {
          if (nodeList.length > 1) {
            retVal =
                m_msgBndl.getMessage("1224", true, new Object[]
                { nodeListStr });
            return retVal;
          }
        }

        try {

            // On a normal cluster, each requested node must equal an active node name exactly.
            // Names not found are joined with commas into message 1110.
            if (!m_isBigCluster) {
                String[] clusterNodes = new ClusterUtil().getActiveNodes();
                StringBuilder notExistNodes = null;

                for (String nodeStr : nodeList) {

                    // Check if each element in nodeList is a cluster node.
                    for (String cluStr : clusterNodes) {
                        if (cluStr.equals(nodeStr)) {
                            isFound = true;
                        }
                    }

                    if (isFound == false) {
                        if (notFoundNodes == null)
                            notFoundNodes = new StringBuilder(nodeStr);
                        else
                            notFoundNodes.append("," + nodeStr);
                    }

                    // Reset for the next requested node; without it, one match would mark every
                    // later node as found.
                    isFound = false;
                }
                if (notFoundNodes != null)
                    retVal =
                            m_msgBndl.getMessage("1110", true, new Object[]
                            { notFoundNodes.toString() });
            } else {
                // On a big cluster the nodes must be hub nodes. Names found only among the rim
                // nodes are gathered apart from names that are unknown.
                String[] hubNodes = new ClusterUtil().getHUBNodes();
                String[] rimNodes = new ClusterUtil().getRIMNodes();

                boolean isRNodeFound = false;
                List<String> hubList = Arrays.asList(hubNodes);
                List<String> rimList = Arrays.asList(rimNodes);
                StringBuffer notFHub = null;
                StringBuffer foundInRim = null;

                for (String node : nodeList) {
                    if (!hubList.contains(node)) {
                        if (rimList.contains(node)) {
                            if (foundInRim == null)
                                foundInRim = new StringBuffer(node);
                            else
                                foundInRim.append("," + node);
                        } else {
                            if (notFHub == null)
                                notFHub = new StringBuffer(node);
                            else
                                notFHub.append("," + node);
                        }
                    }
                }
                // Rim nodes take priority. With "h1,r1,x1", hub {h1} and rim {r1}, message 1111
                // names r1; message 1110 for unknown names is used only when no rim node was
                // named.
                if (foundInRim != null && foundInRim.length() > 0)
                    retVal =
                            m_msgBndl.getMessage("1111", true, new Object[]
                            { foundInRim });
                else if (notFHub != null && notFHub.length() > 0)
                    retVal =
                            m_msgBndl.getMessage("1110", true, new Object[]
                            { notFHub });
                   return retVal;
            }
        } catch (ClusterUtilException e) {
            return e.getMessage();
        }

        return retVal;
    }

    /**
     *
     * @param srvPoolName
     * @param dbType
     * @return
     */
    private String validServerPool(String srvPoolName, String dbType, String dbName)
      throws GHValidationException {

        ServerPool sp = null;
        ServerCategory sg = null;
        StringBuilder retVal = null;
        // RAC is assumed without a dbType option, which skips the single-instance size rules.
        DatabaseType dbTypeEnum = DatabaseType.RAC;

        if (dbType != null) {
          try{
            dbTypeEnum = DatabaseType.getEnumMember(dbType);
          } catch (EnumConstNotFoundException e) {
            Trace.out("EnumConstNotFoundException: " + e.getMessage());
            return e.getMessage();
          }
        }

        try {
            ServerFactory sf = ServerFactory.getInstance();
            // The pool must exist. NotExistsException gives message 1112 and discards anything
            // gathered so far.
            sp = sf.getServerPool(srvPoolName);

            // On a big-cluster server, the pool's server category must have the HUB active CSS
            // role; otherwise message 1113 is recorded.
            if (m_isBigCluster && m_ghConType == GHOperationCommonImpl.ContainerType.GHS) {
                sg = sp.serverCategory();
                NodeRole role = sg.activeCSSRole();
                if (role != NodeRole.HUB)
                    retVal =
                            new StringBuilder(m_msgBndl.getMessage("1113",
                                                                   true,
                                                                   new Object[]
                    { srvPoolName }));
            }

            // If Database Type is Single Node, validate server pool
            // whether it has exactly one node
            List<Server> nodeList = sp.candidateServers();   
            // A single-instance pool needs exactly one candidate server and a maximum size of 1.
            // Each broken rule adds its message on a new line, e.g. two candidates and a maximum
            // of 3 yield 1240 then 1239.
            if (dbTypeEnum == DatabaseType.SIDB) {
              int nodeListSize = nodeList.size();

              if (nodeListSize == 0) {
                String msg = m_msgBndl.getMessage("1238", true, 
                             new Object[] {srvPoolName, dbName});
                if (retVal == null) 
                  retVal = new StringBuilder(msg);
                else  
                  retVal = retVal.append(LSEP+msg);
              } else if (nodeListSize > 1) {
                String msg = m_msgBndl.getMessage("1240", true, 
                             new Object[] {srvPoolName});
                if (retVal == null) 
                  retVal = new StringBuilder(msg);
                else  
                  retVal = retVal.append(LSEP+msg);  
              }

              int maxSize = sp.getMaxSize();
              if (maxSize != 1) {
                String msg = m_msgBndl.getMessage("1239", true, 
                             new Object[] {srvPoolName, maxSize, dbName});
                if (retVal == null) 
                  retVal = new StringBuilder(msg);
                else  
                  retVal = retVal.append(LSEP+msg);  
              }
            }   
        } catch (NotExistsException e) {
            Trace.out("NotExistsException: " + e.getMessage());
            retVal =
                    new StringBuilder(m_msgBndl.getMessage("1112", true,
                                                           new Object[]
                { srvPoolName }));
            return retVal.toString();
        } catch (ServerGroupException e) {
            Trace.out("ServerGroupException: " + e.getMessage());
            return e.getMessage();
        } catch (ServerException e) {
            Trace.out("ServerException: " + e.getMessage());
            return e.getMessage();
        }
        
        return (retVal != null ? retVal.toString() : null);
    }

    /**
     *
     * @param pqPoolName
     * @param isACFS
     * @return
     */
    private String isValidPQPool(String pqPoolName, String isACFS)
    throws GHValidationException {
        String retVal = null;
        ServerPool sp = null;
        boolean isPQSupported = true;

        ServerCategory sg = null;

        try {
            // Outside the development environment, the option is honoured only if DatabaseFactory
            // reports PQ pool support. When support is missing, the option is ignored and null is
            // returned.
            if (!Utils.isDevelopmentEnv())
                isPQSupported = DatabaseFactory.isPQPoolSupported();

            if (!isPQSupported)
                return retVal;

            // A PQ pool is allowed only on a big cluster; the message names the client taken from
            // the CLIENT option.
            if (!m_isBigCluster) {
                retVal =
                        m_msgBndl.getMessage("1305", true, new Object[]
                        { m_args.get(GridHomeOption.CLIENT.toString()) });
                return retVal;
            }

            // PQ pools are refused when isACFS is "TRUE" (message 1307). Otherwise the named pool
            // must exist, or message 1112 follows.
            if (!isACFS.equals("TRUE")) {
                ServerFactory sf = ServerFactory.getInstance();
                sp = sf.getServerPool(pqPoolName);
            } else {
                retVal =
                        m_msgBndl.getMessage("1307", true);
                return retVal;
            }
        } catch (oracle.ops.mgmt.cluster.ClusterException ce) {
                // A ClusterException from the support query maps to message 1303; partial failures
                // return the exception text.
                String finalMsg = null;
                Trace.out("Exadata Environment not found on the target cluster.");
                finalMsg = m_msgBndl.getMessage("1303", true);
                return finalMsg;
        } catch (ClusterOperationException coe) {
                Trace.out("Partial Failure while checking for existance of " +
                          "Exadata environment on the target cluster.");
                return coe.getMessage();
        } catch (NotExistsException e) {
            Trace.out("PQ pool not exist");
            retVal =
                    m_msgBndl.getMessage("1112", true, new Object[]
                    { pqPoolName });
            return retVal;
        } catch (ServerGroupException e) {
            Trace.out("ServerGroupException: " + e.getMessage());
            return e.getMessage();
        } catch (ServerException e) {
            Trace.out("ServerException: " + e.getMessage());
            return e.getMessage();
        } catch (DatabaseException dbe) {
            Trace.out("DatabaseException: " + dbe.getMessage());
            return dbe.getMessage();
        }
        return retVal;
    }

    /**
     *
     * @param isACFS
     * @return
     */
    private String isValidNewPQPool(String isACFS)
    throws GHValidationException {
        String retVal = null;
        boolean isPQSupported = true;

        try {
          if (!Utils.isDevelopmentEnv())
            isPQSupported = DatabaseFactory.isPQPoolSupported();

          if (isPQSupported) {
            // Both conditions are tested in turn, so when the cluster is not big and the home is
            // on ACFS, 1307 replaces 1306.
            if (!m_isBigCluster)
                retVal =
                        m_msgBndl.getMessage("1306", true);

            if (isACFS.equals("TRUE"))
                retVal =
                        m_msgBndl.getMessage("1307", true);
          }
        } catch (oracle.ops.mgmt.cluster.ClusterException ce) {
              String finalMsg = null;
              Trace.out("Exadata Environment is not found on the target cluster.");
              // Here a ClusterException maps to message 1304, where the existing-pool check uses
              // 1303.
              finalMsg = m_msgBndl.getMessage("1304", true);
              return finalMsg;
        } catch (ClusterOperationException coe) {
                Trace.out("Partial Failure has occurred while checking for existance" +
                          " of Exadata environment on the target cluster.");
                return coe.getMessage();
        } catch (DatabaseException dbe) {
            Trace.out("DatabaseException: " + dbe.getMessage());
            return dbe.getMessage();
        }

        return retVal;
    }

    /** This function validates user equivalence
     *
     * @return
     */
    private String validateUserEquivalence() {
        String retVal = null;

        StringBuilder failNodes = null;
        String[] nodeList = null;

        try {
            // Checks equivalence across all active nodes in one call; reaching the return means
            // every node passed.
            nodeList = new ClusterUtil().getActiveNodes();
            oracle.ops.mgmt.cluster.ClusterCmd cmd = new ClusterCmd();

            cmd.validateUserEquivalence(nodeList);
            return retVal;
        } catch (oracle.ops.mgmt.cluster.ClusterException e) {
            Trace.out("cluster exception while checking for user equivalence");
            // A general failure names every active node in message 1116.
            retVal =
                    m_msgBndl.getMessage("1116", true, new Object[]
                    { arrToString(nodeList) });
            return retVal;
        } catch (RemoteFileOperationException coe) {
            Trace.out("clusteroperation exception " +
                      "while checking for user Equivalance");
            // Nodes with status 1 or 2 are gathered for the trace, but the returned message still
            // lists all active nodes.
            for (int i = 0; i < nodeList.length; i++) {
                try {
                    int status = coe.getStatus(nodeList[i]);
                    Trace.out("path check on node " + nodeList[i]);
                    Trace.out("path check status is " + status);
                    if ((2 == status) ||
                        (1 == status)) {
                        Trace.out("Got clusteroperation exception " +
                                  "for node" + nodeList[i]);
                        if (failNodes == null)
                            failNodes = new StringBuilder(nodeList[i]);
                        else
                            failNodes.append("," + nodeList[i]);
                    }
                } catch (NoSuchNodeException ns) {
                    Trace.out("\n UNEXPECTED::: \n" + ns);
                }
            }
            Trace.out("path check failed on nodes " + failNodes);
            retVal =
                    m_msgBndl.getMessage("1116", true, new Object[]
                    { arrToString(nodeList) });
            return retVal;
        } catch (ClusterUtilException e) {
            Trace.out("ClusterUtilException: " + e.getMessage());
            retVal = e.getMessage();
            return retVal;
        }
    }

    /**
     * Checks whether the given platform id is compatible with the current
     * platform.
     */
    public static boolean equalsPlatform(int platformID) {
        // An image platform id is accepted when it equals the current id, when it is the 32-bit
        // partner of the current 64-bit id, or when the current platform is unknown (0) and allow
        // accepts it. For example, image 46 on current 226 passes through is86on64, while image
        // 226 on current 46 fails.
        boolean result = true;
        int currPlID = GHValidation.getCurrentPlatID();

        Trace.out("platformID: " + platformID + ". Curr plat: " +
                  currPlID + ".");
        if (platformID != currPlID && !is86on64(platformID, currPlID) &&
            !(currPlID == 0 && allow(platformID))) {
            result = false;
        }
        return result;
    }

    /**
     *
     * @param imgName
     * @return
     */
    private String isValidPlatform(String imgName) {
        // The image platform id is passed in as an internal parameter.

        int imgPlID =
            Integer.parseInt(m_params.get(InternalParameter.PLATFORM.toString()));
        // PLATFORM must hold a decimal id. It is compared with this host's id, and the names in
        // the message come from platMap, so an id missing there shows as UNKNOWN.
        int currPlID = getCurrentPlatID();

        Trace.out("Img plat: " + imgPlID + ". Curr plat: " + currPlID +
                  ".");

        if (!equalsPlatform(imgPlID)) {
            String imgPl = getPlatName(imgPlID);
            String currPl = getPlatName(currPlID);

            return m_msgBndl.getMessage("1243", true, new Object[]
                                        { imgName, imgPl, currPl });
        }
        return null;
    }

    // Image platform ids accepted on Linux and Solaris when the current
    // platform could not be determined.
    private static boolean allow(int imgPlID) {
        // Fallback used only when the current platform id is 0: each OS name admits a fixed set of
        // image ids. os.name defaults to an empty string, which matches neither branch.
        String osname = System.getProperty("os.name", "");

        Trace.out("osname: " + osname);
        Trace.out("imgPlID: " + imgPlID);

        return ((osname.equals("Linux") &&
                 (imgPlID == 209 ||
                  imgPlID == 523 ||
                  imgPlID == 525)) ||
                ((osname.equals("Solaris") || osname.equals("SunOS")) &&
                 (imgPlID == 313 ||
                  imgPlID == 506 ||
                  imgPlID == 508)));

    }

    // Get the current installer platform ID from the OS name.
    public static int getCurrentPlatID() {

        // Check to see if a platform ID has been forced upon us
        String forcedPlatIDString = System.getProperty("oracle.installer.platformID");

        // A non-empty oracle.installer.platformID system property overrides detection and is
        // returned as given, even if platMap has no name for it. The Integer constructor never
        // yields null, so the inner test always passes.
        if (forcedPlatIDString != null && !forcedPlatIDString.isEmpty()) {
            Integer forcedPlatID = new Integer(forcedPlatIDString);

            if (forcedPlatID != null) {
                int platID = forcedPlatID;

                Trace.out("Forced platform: " + platID);
                return platID;
            }
        }


        // These ids equal the platMap keys wherever both exist; HP_UX 2 and AIX_PPC64 212 have no
        // platMap entry.
        final int UNKNOWN = 0;
        final String X86_ARCH = "x86";
        final String AMD64_ARCH = "amd64";
        final String IA64_ARCH = "ia64";
        final String PPC_ARCH = "ppc";
        final String PPC64_ARCH = "ppc64";
        final String S390_ARCH = "s390";
        final String SPARC_ARCH = "sparc";
        final String SPARC64_ARCH = "sparcv9";

        final String LINUX_OS_NAME = "Linux";
        final int LINUX = 46;
        final int LINUX_AMD64 = 226;
        final int LINUX_S390 = 211;
        final int LINUX_PPC = 227;
        final int LINUX_LOP = 249;
        final int LINUX_ITANIUM = 214;

        final String SOLARIS_OS_NAME = "Solaris";
        final String SUNOS_OS_NAME = "SunOS";
        final int SOLARIS = 453;
        final int SOLARIS_SPARC64 = 23;
        final int SOLARIS_INTEL = 173;
        final int SOLARIS_INTEL_AMD64 = 267;

        final String AIX_OS_NAME = "AIX";
        final int AIX = 319;
        final int AIX_PPC64 = 212;

        final int HP_UX = 2;
        final String HP_UX_OS_NAME = "HP-UX";
        final String HP_UX_ARCH = "PA_RISC2.0";
        final String HP_UX_ARCH_OLD = "PA_RISC";
        final String HP_UX_ARCH_64 = "PA_RISC2.0W";

        final int HP_IA64 = 197;
        final String HP_IA64_ARCH = "IA64W";
        final String HP_IA64_ARCH_OLD = "IA64";
        final String HP_IA64_ARCH64 = "IA64N";

        final int WINDOWS_95 = 615;
        final String WINDOWS_95_OS_NAME = "Windows 95";
        final String WINDOWS_ME_OS_NAME = "Windows Me";
        final int WINDOWS_98 = 50;
        final String WINDOWS_98_OS_NAME = "Windows 98";
        final int WINDOWS_64 = 208;
        final int WINDOWS_AMD64 = 233;
        final int WINDOWS_NT = 912;
        final int DEC_ALPHA_NT = 601;
        final String DEC_ALPHA_NT_ARCH = "Alpha";
        final String WINDOWS_GENERIC_OS_NAME = "Windows";
        final String WINDOWS_NT_OS_NAME = "Windows NT";
        final String WINDOWS_2000_OS_NAME = "Windows 2000";
        final String WINDOWS_2003_OS_NAME = "Windows 2003";
        final String WINDOWS_2003_SERVER_OS_NAME = "Windows Server 2003";
        final String WINDOWS_VISTA_OS_NAME = "Windows Vista";
        final String WINDOWS_XP_64_OS_NAME = "Windows XP"; // same OS name as general Windows XP


        final String WINDOWS_XP_64_DATA_MODEL = "64";
        final int MACOSX = 421;
        final String MAC_OS_NAME = "Mac OS X";
        final int DEC_ALPHA_VMS = 913;
        final String DEC_ALPHA_VMS_OS_NAME = "OpenVMS";
        final int Z_OS = 30;
        final String Z_OS_OS_NAME = "z/OS";
        final String OS_390_OS_NAME = "OS/390";

        // Detection uses os.name to choose the OS family and os.arch within it; missing properties
        // become empty strings, which end as UNKNOWN.
        String osname = System.getProperty("os.name", "");
        String osarch = System.getProperty("os.arch", "");

        // Stays 0 whenever the OS, or the architecture within a known OS, is not recognised, which
        // lets equalsPlatform fall back to allow.
        int platID = UNKNOWN;
        Trace.out("osname: " + osname);
        Trace.out("osarch: " + osarch);

        if (osname.equals(LINUX_OS_NAME)) {
            // Any arch ending in "86" counts as 32-bit Linux, e.g. "i686" gives 46, while "amd64"
            // gives 226. s390 variants match by prefix.
            if (osarch.equals(X86_ARCH) || osarch.endsWith("86")) {
                platID = LINUX;
            } else if (osarch.equals(AMD64_ARCH)) {
                platID = LINUX_AMD64;
            } else if (osarch.startsWith(S390_ARCH)) {
                platID = LINUX_S390;
            } else if (osarch.equals(PPC_ARCH)) {
                platID = LINUX_PPC;
            } else if (osarch.equals(PPC64_ARCH)) {
                platID = LINUX_LOP;
            } else if (osarch.equals(IA64_ARCH)) {
                platID = LINUX_ITANIUM;
            }
        } else if (osname.equals(SOLARIS_OS_NAME) ||
                   osname.equals(SUNOS_OS_NAME)) {

            /*
               * Get the OS architecture and model to determine platform ID
               */
            if (osarch.equals(SPARC_ARCH)) {
                platID = SOLARIS;
            } else if (osarch.equals(SPARC64_ARCH)) {
                platID = SOLARIS_SPARC64;
            } else if (osarch.equals(X86_ARCH)) {
                platID = SOLARIS_INTEL;
            } else if (osarch.equals(AMD64_ARCH)) {
                platID = SOLARIS_INTEL_AMD64;
            }
        } else if (osname.equals(AIX_OS_NAME)) {
            // "os.arch" decides between 319 for aix32 and 212 for aix64
            if (osarch.equals(PPC_ARCH)) {
                platID = AIX;
            } else if (osarch.equals(PPC64_ARCH)) {
                platID = AIX_PPC64;
            }
        } else if (osname.equals(HP_UX_OS_NAME))
        {
            // Three PA-RISC arch strings map to HP_UX and three Itanium strings map to HP_IA64.
            if (osarch.equals(HP_UX_ARCH) ||
                osarch.equals(HP_UX_ARCH_OLD) ||
                osarch.equals(HP_UX_ARCH_64)) {
                platID = HP_UX;
            } else if (osarch.equals(HP_IA64_ARCH) ||
                       osarch.equals(HP_IA64_ARCH_OLD) ||
                       osarch.equals(HP_IA64_ARCH64)) {
                /* All reported Itanium architectures are accepted. */
                platID = HP_IA64;
            }
        } else if (osname.equals(WINDOWS_95_OS_NAME) ||
                   osname.equals(WINDOWS_ME_OS_NAME)) {
            // Exact Windows names are tested before the generic "Windows" prefix branch below;
            // reordering would send Windows 95, 98, Me and XP to that branch.
            platID = WINDOWS_95;
        } else if (osname.equals(WINDOWS_98_OS_NAME)) {
            platID = WINDOWS_98;
        } else if (osname.equals(WINDOWS_XP_64_OS_NAME)) {
            // Windows XP (IA64 and AMD64) have the same OS name, which is the same as
            // normal Windows XP name.  To figure out if it's running was one of these
            // 64bit XP, we read the sun.arch.data.model system variable.  It should
            // be 64 on 64bit Windows XP, 32 on 32bit Windows XP.
            String osdatamodel =
                System.getProperty("sun.arch.data.model");

            // Windows XP uses sun.arch.data.model to tell 64-bit from 32-bit. "64" picks IA64 or
            // AMD64 by arch; anything else picks NT_X86 for x86 and 208 otherwise.
            if (osdatamodel.equals(WINDOWS_XP_64_DATA_MODEL)) {
                if (osarch.equals(IA64_ARCH)) {
                    platID = WINDOWS_64;
                } else if (osarch.equals(AMD64_ARCH)) {
                    platID = WINDOWS_AMD64;
                }
            } else {
                if (osarch.equals(X86_ARCH)) {
                    platID = WINDOWS_NT; // 32 bit XP
                } else {
                    platID = WINDOWS_64; // don't see this happening
                }
            }
        } else if (osname.equals(WINDOWS_2000_OS_NAME) ||
                   osname.equals(WINDOWS_2003_OS_NAME) ||
                   osname.equals(WINDOWS_2003_SERVER_OS_NAME) ||
                   osname.startsWith(WINDOWS_VISTA_OS_NAME) ||
                   osname.startsWith(WINDOWS_NT_OS_NAME) ||
                   osname.startsWith(WINDOWS_GENERIC_OS_NAME)) {
            // Every other Windows name, matched by prefix, is classified by arch alone.
            if (osarch.equals(X86_ARCH)) {
                platID = WINDOWS_NT; // 32 bit windows
            } else if (osarch.equals(DEC_ALPHA_NT_ARCH)) {
                platID = DEC_ALPHA_NT;
            } else if (osarch.equals(IA64_ARCH)) {
                platID = WINDOWS_64;
            } else if (osarch.equals(AMD64_ARCH)) {
                platID =
                        WINDOWS_AMD64;
            }
        } else if (osname.equals(MAC_OS_NAME)) {
            platID = MACOSX;
        } else if (osname.equals(DEC_ALPHA_VMS_OS_NAME)) {
            platID = DEC_ALPHA_VMS;
        } else if (osname.equals(Z_OS_OS_NAME) ||
                   osname.equals(OS_390_OS_NAME)) {
            platID = Z_OS;
        }

        Trace.out("platID: " + platID);

        return platID;
    }

    /**
     * This method returns the platform name for the platform id.
     *
     * @param platID a platformid
     * @return the name of the platform
     */
    public static String getPlatName(int platID) {

        // Unknown ids, including 0, map to UNKNOWN_PLAT instead of null.
        String platName = GHValidation.platMap.get(platID);

        return (platName == null) ? UNKNOWN_PLAT : platName;
    }

    /**
     * This method returns the plarform id for a name of the platform.
     *
     * @param platName a platform name
     * @return the id or -1 if it isn't found.
     */
    public static int getPlatID(String platName) {

        // Linear scan over the table. Names are unique there, so the first match is the only one.
        // A null or unmatched name gives -1, and the comparison is case-sensitive.
        for (int platID : GHValidation.platMap.keySet()) {
            if (GHValidation.platMap.get(platID).equals(platName)) {
                return platID;
            }
        }
        return -1;
    }

    /**
     * return all the platform names
     *
     * @return a comma separated string of all the platform names
     */
    public static String getPlatNames() {

        // The values' toString is "[a, b, ...]". Stripping the brackets leaves names separated by
        // a comma and a space, in the map's iteration order rather than the order they were added.
        String platNames = GHValidation.platMap.values().toString();

        return platNames.substring(1, platNames.length() - 1);
    }

    /**
     * Returns true if and only if platID64 is a 64 bit platform of the same
     * Hardware architecture as the 32bit platform platID86, and false
     * otherwise, e.g. if both params represent 32 bit platforms, or if they
     * are completely unrelated.
     *
     * @param platID86 32 bit platform id
     * @param platID64 64 bit platform id
     * @return boolean, indicating whether the 64 bit platform is related to
     * the 32bit platform
     */
    public static boolean is86on64(int platID86, int platID64) {
        // && binds tighter than ||, so each line pair is one rule. The test is directional: (46,
        // 226) is true but (226, 46) is false. The pairs are Linux/Linux_AMD64,
        // Linux_PPC/Linux_LOP, Solaris/Solaris_SPARC64, Intel_Solaris/Intel_Solaris_AMD64,
        // IBM_AIX_PPC/212 and NT_X86/NT_AMD64.
        return (platID86 == 46 &&
                platID64 == 226 ||
                platID86 == 227 &&
                platID64 == 249 ||
                platID86 == 453 &&
                platID64 == 23 ||
                platID86 == 173 &&
                platID64 == 267 ||
                platID86 == 319 &&
                platID64 == 212 ||
                platID86 == 912 &&
                platID64 == 233);
    }

    /**
     * This function validates the user name.
     *
     * @param userName
     * @return retVal
     */
    private String isValidUser(String userName) {
        String retVal = null;

        try {
            // The user is looked up with an id command on the local host only. A ClusterException
            // is treated as an invalid user and gives message 1117.
            String localNode = new Util().getLocalHostName();
            ClusterCmd cCmd = new ClusterCmd();
            cCmd.runIDCmd(userName, new String[]
                          { localNode });
            return retVal;
        } catch (oracle.ops.mgmt.cluster.ClusterException e) {
            Trace.out("ClusterException: " + e.getMessage());

            retVal =
                    m_msgBndl.getMessage("1117", true, new Object[]
                    { userName });
            return retVal;
        } catch (UtilException e) {
            Trace.out("UtilException: " + e.getMessage());
            retVal = e.getMessage();
            return retVal;
        }
    }


    /**
     * Accepts either image:relative-path, naming a template inside an image, or a plain path that
     * must exist on the target nodes. Returns null on success or a message.
     */
    private String isValiddbtmpl(String dbtmplPath) {
        Trace.out("Validating db template path...." + m_params.toString());

        // Check for Valid Format
        if (dbtmplPath.contains(":")) {
            String[] tmpArray = dbtmplPath.split(":");

            // Exactly one colon is required. "img:t.dbt" splits into two parts, while "a:b:c"
            // gives three and "img:" gives one, because split drops trailing empty parts; both
            // wrong counts give 1217.
            if (tmpArray.length != 2) {
                return m_msgBndl.getMessage("1217", true, new Object[]
                                            { dbtmplPath });
            }

            String isImgComplete =
                m_params.get(InternalParameter.TMPL_IMG_COMP.toString());

            // TMPL_IMG_COMP must be set whenever the colon form is used; "FALSE" rejects the
            // request with message 1220 naming the image part.
            if (isImgComplete.equals("FALSE")) {

                return m_msgBndl.getMessage("1220", true, new Object[]
                                            { tmpArray[0] });
            }

            String tmplImgPath =
                m_params.get(InternalParameter.TMPL_IMG_PATH.toString());
            Trace.out("Image Home path: " + tmplImgPath);
            // The template path is the image home path plus the part after the colon.
            String tmplpath = tmplImgPath + File.separator + tmpArray[1];

            // On the server the file is tested directly. On the client the answer comes from the
            // IS_VALID_TMPL_PATH parameter instead of the local file system.
            if (m_ghConType == GHOperationCommonImpl.ContainerType.GHS) {
                Trace.out("Container type is GHS...");
                File tmplFile = new File(tmplpath);
                if (!tmplFile.exists()) {
                    Trace.out("Template file path " + tmplpath +
                              " does not exist");
                    return m_msgBndl.getMessage("1222", true, new Object[]
                                                { tmplpath });
                }

                return null;
            } else {
                Trace.out("Container type is GHC...");

                String isValiddbtmplPath =
                    m_params.get(InternalParameter.IS_VALID_TMPL_PATH.toString());

                Trace.out("Is valid template path at GHC....." +
                          isValiddbtmplPath);

                if (isValiddbtmplPath.equals("FALSE")) {
                    Trace.out("Template file path " + tmplpath +
                              " does not exist");
                    return m_msgBndl.getMessage("1222", true, new Object[]
                                                { tmplpath });
                }

                return null;
            }

        } else {

            // The template is a plain path; check it exists on the nodes.
            oracle.ops.mgmt.cluster.ClusterCmd cmd = null;
            String errStr = null;
            String[] nodeList = null;
            try {
                // Use the user supplied node list, otherwise the hub or
                // active nodes of the cluster.
                String nodeListStr =
                    m_args.get(GridHomeOption.NODE.toString());

                // Targets are the NODE option split on commas; without it, hub nodes on a big
                // cluster whatever the container type, else active nodes.
                if (nodeListStr == null) {
                    if (m_isBigCluster)
                        nodeList =
                                new ClusterUtil().getHUBNodes();
                    else
                        nodeList =
                                new ClusterUtil().getActiveNodes();
                } else
                nodeList = nodeListStr.split(",");

                cmd = new ClusterCmd();

                cmd.pathExists(nodeList, dbtmplPath, 2);
                return null;
            } catch (oracle.ops.mgmt.cluster.ClusterException ce) {
                Trace.out("cluster exception while checking for template file " +
                          "existence for node " + nodeList[0]);
                // A general failure blames all target nodes with message 1223, followed by the
                // exception text.
                Object[] msgArgs =
                { dbtmplPath, arrToString(nodeList) };
                errStr =
                        m_msgBndl.getMessage("1223", true, msgArgs);
                errStr += LSEP + ce.getMessage();
                return errStr;
            } catch (ClusterOperationException coe) {
                StringBuilder failNodes = null;
                StringBuilder failMsg = null;
                StringBuilder errorNodes = null;
                StringBuilder errMsg = null;
                StringBuilder finalErrMsg = null;

                Trace.out("clusteroperation exception while checking " +
                          "template file existence for node " +
                          arrToString(nodeList));

                // Status 1 nodes lack the file and are gathered under 1223 with their messages.
                // Status 2 nodes hit a command error and are gathered under 1262 with their
                // exception text. Both parts can appear, separated by line separators.
                for (int i = 0; i < nodeList.length; i++) {
                    try {
                        int status = coe.getStatus(nodeList[i]);
                        Trace.out("path check on node " + nodeList[i]);
                        Trace.out("path check status is " + status);

                        if ((1 == status)) {
                            Trace.out("Path doesn't exist on node" +
                                      nodeList[i]);
                            if (failNodes == null)
                                failNodes = new StringBuilder(nodeList[i]);
                            else
                                failNodes.append("," + nodeList[i]);

                            String errorMsg =
                                coe.getErrorMessage(nodeList[i]);

                            if (errorMsg != null) {
                                if (failMsg == null)
                                    failMsg = new StringBuilder(errorMsg);
                                else
                                    failMsg.append(LSEP + errorMsg);
                            }
                        }

                        if ((2 == status)) {
                            Trace.out("Error while executing the command node" +
                                      nodeList[i]);
                            if (errorNodes == null)
                                errorNodes = new StringBuilder(nodeList[i]);
                            else
                                errorNodes.append("," + nodeList[i]);

                            String errorMsg =
                                coe.getException(nodeList[i]).getMessage();

                            if (errorMsg != null) {
                                if (errMsg == null)
                                    errMsg = new StringBuilder(errorMsg);
                                else
                                    errMsg.append(LSEP + errorMsg);
                            }
                        }
                    } catch (NoSuchNodeException ns) {
                        Trace.out("\n UNEXPECTED::: \n" + ns);
                    }
                }

                if (failNodes != null) {
                    Trace.out("path check failed on nodes " +
                              failNodes.toString());

                    Object[] msgArgs =
                    { dbtmplPath, failNodes.toString() };
                    finalErrMsg =
                            new StringBuilder(m_msgBndl.getMessage("1223",
                                                                   true,
                                                                   msgArgs));
                    finalErrMsg.append((failMsg != null ?
                            LSEP + failMsg.toString() : ""));
                }

                if (errorNodes != null) {
                    Trace.out("erorr exists while checking for path on nodes " +
                              errorNodes.toString());

                    Object[] msgArgs =
                    { dbtmplPath, errorNodes.toString() };
                    if (finalErrMsg == null)
                        finalErrMsg =
                                new StringBuilder(m_msgBndl.getMessage("1262",
                                                                       true,
                                                                       msgArgs));
                    else
                        finalErrMsg.append(LSEP +
                                           m_msgBndl.getMessage("1262",
                                                                true,
                                                                msgArgs));

                    finalErrMsg.append((errMsg != null ?
                            LSEP + errMsg.toString() : ""));
                }

                return (finalErrMsg != null ? finalErrMsg.toString() : null);
            } catch (ClusterUtilException cue) {
                Trace.out("clusterutil exception while checking " +
                          "for mount path");
                return cue.getMessage();
            }
        }
    }

    /** This function runs the CVU prerequisite checks for the database
     * installation.
     *
     * @return
     */
    private String cvuValidation(String ohomepath,
                                 String oracleBase, String wcName,
                                 String user, ProgressListener plsnr) {
        String verStr =
            m_params.get(InternalParameter.DBSW_VER.toString());
        String retVal = null;
        String errStr = null;
        String[] nodeList = null;
        Trace.out("wcName is " + wcName);
        Trace.out("cvu version is" + verStr);


        // Eg: 12.1.0.1.0. Only 1st two should be passed to cvu
        String[] ver = verStr.split("\\.");
        Trace.out("ver length is " + ver.length);
        String cvuver = ver[0] + '.' + ver[1];
        Trace.out("cvu version after split is" + cvuver);

        try {
            nodeList = new ClusterUtil().getActiveNodes();

            List<String> runNodes = new ArrayList<String>();
            String localNode = new Util().getLocalHostName();
            runNodes.add(localNode);

            // Helper arguments, in order: the command checkdbinst, the CVU version, the
            // comma-joined active nodes, the home path and the oracle base. An absent path or base
            // is passed as the literal text "null".
            String[] args = new String[5];
            args[0] = "checkdbinst";
            args[1] = cvuver;
            args[2] = Utils.getString(nodeList, ",");

            if (ohomepath != null) {
                Trace.out("ohomepath is " + ohomepath);

                args[3] = ohomepath;
            } else {
                args[3] = "null";
            }

            if (oracleBase != null) {
                Trace.out("oracleBase is " + oracleBase);

                args[4] = oracleBase;
            } else {
                args[4] = "null";
            }

            Trace.out("local node is " + localNode);

            // The helper runs on the local node as the effective user derived in validateWCArgs,
            // with no listener passed to it.
            SuperUserCmd sCmd = new SuperUserCmd();

            // We always run helper on local node.

            Map<String, AdminResult> result = sCmd.submit(user,
                            runNodes, "GH_SRVMHELPER", args, (ProgressListener)null, true);
            int status =
                result.get(localNode).getStatus();


            Trace.out("Status of cvu check is " + status);

            // Status 2 with a listener is downgraded: warnings are pulled from the helper's
            // message text and written to the listener, and the check passes.
            if (status == 2 && null != plsnr) {
              // Just write the warnings from CVU, don't fail.
              String[] output =
                Utils.getStringArray( result.get( localNode ).getMsg(), LSEP );
              plsnr.write( Utils.getString( HelperUtil.fetchWarning( output ), LSEP ));
            } else {

              List<String> output =
                result.get(localNode).getOutput();

              // Otherwise any non-zero status with a non-null output fails with message 1260
              // naming the working copy; a non-zero status with null output passes.
              if (status != 0 && output != null) {
                String[] msgArgs = { wcName };
                errStr = m_msgBndl.getMessage("1260",
                                              true, msgArgs);
                return errStr;
              }
            }

            Trace.out("CVU checks for provisioning completed ");

            return retVal;
        } catch (UtilException e) {
            Trace.out("UtilException: " + e.getMessage());
            return e.getMessage();
        } catch (ClusterUtilException e) {
            Trace.out("ClusterUtilException: " + e.getMessage());
            return e.getMessage();
        } catch (AdminHelperException e) {
            Trace.out("AdminHelperException: " + e.getMessage());
            return e.getMessage();
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: " + e.getMessage());
            return e.getMessage();
        } catch (NotExistsException e) {
            Trace.out("SoftwareModuleException: " + e.getMessage());
            return e.getMessage();
        }
    }

    /**
     * For software older than 11.2, rejects every pool option and the RACOneNode database type;
     * returns null when none of them is used.
     */
    private String checkIncompatibleOptionsForPre112() {
      String retVal = null;

      String srvPool = m_args.get(GridHomeOption.SERVERPOOL.toString());
      String pqPool = m_args.get(GridHomeOption.PQPOOL.toString());
      String newPQPool = m_args.get(GridHomeOption.NEWPQPOOL.toString());
      String newPool = m_args.get(GridHomeOption.NEWPOOL.toString());
  
      //Add parameter for dbtype
      String dbType = m_args.get(GridHomeOption.DBTYPE.toString());
      
      // With no pool options only the database type matters: RACOneNode gives 1315, and an unknown
      // type name returns the lookup's message.
      if (srvPool == null &&
          pqPool == null &&
          newPQPool == null &&
          newPool == null) { 
        if (dbType != null) {
          DatabaseType dbTypeEnum = DatabaseType.RAC;
          try {
            dbTypeEnum = DatabaseType.getEnumMember(dbType);
            if (dbTypeEnum == DatabaseType.RACOneNode) 
              retVal = m_msgBndl.getMessage("1315", true);
          } catch (EnumConstNotFoundException e) {
            Trace.out("EnumConstNotFoundException: " + e.getMessage());
            retVal = e.getMessage();
          }
        }  
        return retVal;
      }  

      // Builds a quoted list of each pool option given, in a fixed order. For example, a server
      // pool and a new pool give '-X', '-Y', where X and Y are the SERVERPOOL and NEWPOOL option
      // names. The list fills message 1316.
      StringBuilder optionMsg = null;
 
      if (srvPool != null) 
        optionMsg = new StringBuilder("'-"+GridHomeOption.SERVERPOOL.toString()+"'");

      if (pqPool != null) {
        if (optionMsg == null)
          optionMsg = new StringBuilder("'-"+GridHomeOption.PQPOOL.toString()+"'");
        else 
          optionMsg.append(", '-"+GridHomeOption.PQPOOL.toString()+"'");
      }

      if (newPQPool != null) {
        if (optionMsg == null)
          optionMsg = new StringBuilder("'-"+GridHomeOption.NEWPQPOOL.toString()+"'");
        else 
          optionMsg.append(", '-"+GridHomeOption.NEWPQPOOL.toString()+"'");
      }

      if (newPool != null) {
        if (optionMsg == null)
          optionMsg = new StringBuilder("'-"+GridHomeOption.NEWPOOL.toString()+"'");
        else 
          optionMsg.append(", '-"+GridHomeOption.NEWPOOL.toString()+"'");
      }

      String[] msgArgs = { optionMsg.toString() };
      retVal = m_msgBndl.getMessage("1316", true, msgArgs);
      return retVal;
    }

    /**
     * This function checks add/move workingcopy and the version.
     *
     * @param verStr
     *            version string
     * @param stTypeStr
     *            storagetype string
     * @return retVal
     */
    private String isValidProv(String verStr, String stTypeStr) {
        String retVal = null;
        String srvPool = m_args.get(GridHomeOption.SERVERPOOL.toString());
        String pqPool = m_args.get(GridHomeOption.PQPOOL.toString());
        String newPQPool = m_args.get(GridHomeOption.NEWPQPOOL.toString());
        String newPool = m_args.get(GridHomeOption.NEWPOOL.toString());
        String pwcName = m_args.get(GridHomeOption.NEWWORKINGCOPY.toString());

        // The rhpctl noun and verb parameters identify the command being validated.
        String noun =
            m_params.get(InternalParameter.RHPCTL_CMDLINE_NOUN.toString());
        String verb =
            m_params.get(InternalParameter.RHPCTL_CMDLINE_VERB.toString());

        Trace.out("Entering ValidProv check");

        try {
            // An unparsable version returns the ConfigurationException message as the validation
            // failure.
            Version ver = Version.getVersion(verStr);
            Trace.out("Verb " + verb);
            Trace.out("Noun: " + noun);

            // Validate for options
            if (Version.isPre112(ver))
              retVal = checkIncompatibleOptionsForPre112();

            // Any option conflict for pre-11.2 software is returned before the storage type check.
            if (retVal != null) 
              return retVal;

            //  Check storagetype option.
            if (verb != null &&
                noun != null &&
                ((verb.equals("add") && noun.equals("workingcopy")) ||
                 (verb.equals("move") && noun.equals("database"))) &&
                pwcName == null && stTypeStr != null) {

                // Applies only to add workingcopy or move database, without a new working copy and
                // with a storage type given: pre-11.2 software must use LOCAL storage, otherwise
                // message 1263.
                StorageType stType =
                    StorageType.getEnumMember(stTypeStr);

                if (Version.isPre112(ver) && (stType != StorageType.LOCAL)) {
                    return m_msgBndl.getMessage("1263", true);
                }
            }
        } catch (ConfigurationException ce) {
            Trace.out("Got Coonfiguration Exception " + ce.getMessage());
            retVal = ce.getMessage();
            return retVal;
        }

        return retVal;
    }

    /**
     * This function checks If the database version is earlier than 12.1.0.2,
     * and image type is  ORACLEDBSOFTWARE but the GHStack is
     * running in Client ASM Mode then it throws an error.
     *
     * @param strVersion
     *            version string
     * @param imgTypeStr
     *            imagetype string
     * @return retVal
     */
    private String isValidOracleDBforASM(String strVersion, String imgTypeStr) {
        String retVal = null;
        try {
            // Applies only when an image type parameter is present and names ORACLEDBSOFTWARE. The
            // version is parsed only in that case, so other requests never need a valid version
            // here.
            if ( imgTypeStr != null ) {
                ImageType type = ImageType.getEnumMember(imgTypeStr);
                if(type == ImageType.ORACLEDBSOFTWARE){
                    Version version = Version.getVersion(strVersion);
                    if(Version.isPre12102(version)){
                        ASMFactory asmFact = ASMFactory.getInstance();
                        if(asmFact.isClientASMMode()){
                            retVal = m_msgBndl.getMessage("1281", true);
                        }
                    }
                }
            }
        } catch (ASMException ae){
            Trace.out("ASMException: " + ae.getMessage());
            retVal = ae.getMessage();
        } catch (SoftwareModuleException sme) {
            Trace.out("SoftwareModuleException: " + sme.getMessage());
            retVal = sme.getMessage();
        } catch (ConfigurationException ce) {
            Trace.out("Configuration Exception "+ce.getMessage());
            retVal = ce.getMessage();
        } catch (ImageException ie) {
            Trace.out("Image Exception "+ie.getMessage());
            retVal = ie.getMessage();
        }

        return retVal;
    }

    /**
     *
     * @param verStr
     *
     * @return
     */
    private String isValidPDBandCDB(String cdb, String pdbPrefix, String pdbCount, String verStr, String dbName) {
        String retVal = null;
        Version ver = null;
        if ( cdb != null || pdbPrefix != null || pdbCount != null) {
          try{
            ver = Version.getVersion(verStr);
          } catch (ConfigurationException ce) {
              Trace.out("Got Configuration Exception " + ce.getMessage());
              retVal = ce.getMessage();
              return retVal;
          }

          if(Version.isPre12101(ver)) {
            retVal = m_msgBndl.getMessage("1285", true, new Object[]{dbName, ver.toString()});
          }
        }
        return retVal;
    }
}
