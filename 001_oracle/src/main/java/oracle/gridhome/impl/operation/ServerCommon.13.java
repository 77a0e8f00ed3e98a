package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.hanfs.HAVIP;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.impl.gridhome.credentials.UserAuthElem;
import oracle.cluster.impl.gridhome.credentials.UserAuthImpl;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.container.GHException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.storage.MaxSnapReachedException;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class ServerCommon {

    private MessageBundle m_msgBndl;
    private Repository m_repository = null;
    private static final String LSEP = System.getProperty("line.separator");

    /**
     * Starts authentication for the user named in the parameters and returns
     * the auth key of that user.
     * 
     * @param params
     *            Represents parameters on the client that is used by the action
     *            to initialize variables. The user name is taken from them.
     * @param args
     *            Represents args for the action.
     */
    public String authStart(String params, String args) {
        Map<String, String> paramsMap = processParameters(params);
        String userName = paramsMap.get(InternalParameter.USERNAME.toString());
        UserAuthImpl userAuth = new UserAuthImpl();
        UserAuthElem userAuthElem = userAuth.startAuthResponse(userName);
        return userAuthElem.getAuthKey();
    }

    /**
     * Exports db template path to a client and returns the havip address and
     * the template path. This method first finds the list of havips and
     * randomly picks one of them. Then it prepares the parameters such as the
     * export path, the db template image name and the client subnet, creates a
     * snapshot of the template image and exports it.
     * 
     * @param params
     *            parameters required for the export db template path. For ex.
     *            cluster name ...
     * @param args
     *            other actions parameters
     */
    public String exporttmplPath(String params, String args) {
        try {
            Map<String, String> paramsMap = processParameters(params);
            Map<String, String> argsMap = processArgs(args);
            String dbtmplpath = argsMap.get(GridHomeOption.DBTEMPLATE.toString());
            String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
            SiteFactory sfact = SiteFactory.getInstance(m_repository);
            Trace.out("exporttmplPath args: " + args);
            String client = argsMap.get(GridHomeOption.CLIENT.toString());
            String subnet = "";
            if (null != client) {
                Site clientSite = sfact.fetchSite(client);
                subnet = clientSite.getSubnet();
            } else {
                Site site = sfact.fetchSite(clusterName);
                subnet = site.getSubnet();
                client = clusterName;
            }
            ProgressListener plsnr = getPListener(paramsMap);
            //pick random HAVIP
            HANFSFactory nfsFact = HANFSFactory.getInstance();
            List<HAVIP> haVips = nfsFact.getHAVIPs();
            int randnum = new Random().nextInt(haVips.size());
            Trace.out("random number for vip = " + randnum);
            HAVIP havip = haVips.get(randnum);
            SuperUserCmd sCmd = new SuperUserCmd();
            String expopt = getExportOption(subnet);
            //export this template image
            String[] tmpArray = dbtmplpath.split(":");
            String imgName = tmpArray[0];
            ImageFactory ifact = ImageFactory.getInstance(m_repository);
            Image dbtmplImage = ifact.fetchImage(imgName);
            String homePath = dbtmplImage.getHomePath();
            AsmClusterFileSystem acfs = findACFS(homePath);
            Trace.out("ACFS file system for the dbtemplate is found.");
            String dbname = argsMap.get(GridHomeOption.DBNAME.toString());
            String snapName = client + dbname;
            //creating a snapshot
            try {
                Trace.out("Creating snapshot for db template " + snapName);
                writeMessage(plsnr, m_msgBndl.getMessage("1292", false, new Object[] { snapName }));
                homePath = createSnapShot(acfs, snapName, null);
                Trace.out("Snapshot created.");
                homePath = homePath + File.separator + "swhome";
                Trace.out("Snapshot create, homepath is: " + homePath);
            } catch (MaxSnapReachedException e) {
                Trace.out("MaxSnapReachedException: " + e.getMessage());
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo", "1290", true,
                        new String[] { imgName });
                return status + output;
            } catch (AlreadyExistsException e) {
                Trace.out("snapshot for db template image already created");
                homePath = acfs.getMountPoint() + File.separator + GHConstants.SNAPSHOT_PATH + File.separator +
                        snapName + File.separator + "swhome";
            }
            String expName = getInternalName(imgName,true);
            //create ExportFS
            String cmd = "addexportfs";
            String[] exportArgs = { cmd, havip.getUserAssignedName(), expName, homePath, subnet, expopt, "GH_EXPORT" };
            Trace.out("Add ExportFS Command is ..." + cmd);
            try {
                ExportFS expfs = nfsFact.getExportFS(expName);
                if (!expfs.isRunning())
                    sCmd.submit("GH_StartExportFS", new String[] { "-name", expName }, plsnr);
            } catch (NotExistsException e) {
                sCmd.submit("GH_SRVMHELPER", exportArgs);
                //let's start it
                sCmd.submit("GH_StartExportFS", new String[] { "-name", expName }, plsnr);
            }
            Trace.out("PLSNR: ExportFS started.");
            String haName = havip.address().getHostAddress();
            return (GridHomeActionResult.genSuccessRetValue(new String[] { "havipname=" + haName,
                    "tmplPath=" + homePath }));
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        } catch (NotExistsException e) {
            Trace.out("NotExistsException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        } catch (UtilException e) {
            Trace.out("UtilException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        } catch (SiteException e) {
            Trace.out("SiteException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        } catch (OperationException e) {
            Trace.out("OperationException:  " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    /**
     * Feed templates and templateFileNames to StringBuilder 
     * 
     * @param homePath home whose dbca templates are listed
     *            
     */
    private StringBuilder outputTemplates(String homePath) throws SecurityException {
        String defaultTemplatePath = File.separator +
                "assistants" +
                File.separator +
                "dbca" +
                File.separator + "templates";
        StringBuilder retVal = new StringBuilder();
        StringBuilder seedTemplateFileNames = new StringBuilder();
        StringBuilder noSeedTemplateFileNames = new StringBuilder();

        final String indent = "    ";
        File dir = new File(homePath + defaultTemplatePath);
        Trace.out("template path" + homePath + defaultTemplatePath);
        if (dir.isDirectory()) {
            String[] templateList = dir.list();

            if (templateList.length > 0) {
                for (String templateFileName : templateList) {
                    Trace.out(templateFileName.toString());
                    if (templateFileName.endsWith(".dbc")) {
                        seedTemplateFileNames.append(LSEP + indent + templateFileName.toString());
                    } else if (templateFileName.endsWith(".dbt")) {
                        noSeedTemplateFileNames.append(LSEP + indent + templateFileName.toString());
                    }
                }
            }

            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1168",
                    false, new String[] { seedTemplateFileNames.toString() }));
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1169",
                    false, new String[] { noSeedTemplateFileNames.toString() }));
        } else {
            String abPath = dir.getAbsolutePath();
            retVal.append(GridHomeActionResult.generateOutput("PrGo", "1170",
                    true, new String[] { abPath }));
        }
        return retVal;
    }

    /**
     * checks if user can perform the requested operation on image/workingcopy
     * 
     * @param params
     *            Represents parameters on the client that is used by the action
     *            to initialize variables.
     * @param args
     *            Represents args for the action.
     * 
     * @param opType
     *            operation type
     * 
     * @param holderType
     *            holdertype - workingcopy/image
     */

    public String validateUserPrivs(String params, String args, String opType, String holderType) throws GHException {
        Map<String, String> paramsMap = processParameters(params);
        String userName = paramsMap.get(InternalParameter.USERNAME.toString());
        String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
        Map<String, String> argsMap = null;
        Trace.out("opType:" + opType + "holderType:" + holderType);
        try { 
            argsMap = processArgs(args);
            boolean isAllow = false;
            OperationAccess opAcc = new OperationAccess(m_repository);
            if (holderType != null && opType != null) {
                List<ACE> objACEList = null;
                if (holderType.equals(HolderType.IMAGE.toString())) {
                    String imgName = argsMap.get(GridHomeOption.IMAGE.toString());
                    ImageFactory ifact = ImageFactory.getInstance(getRepository());
                    Image img = ifact.fetchImage(imgName);
                    objACEList = img.getACEList();
                } else if (holderType.equals(HolderType.WORKINGCOPY.toString())) {
                    WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
                    String wcName;
                    if (opType.equals(OperationAccess.OperationType.MOVE_DB.toString())) {
                        wcName = argsMap.get(GridHomeOption.OLDWORKINGCOPY.toString());
                        boolean srcChecked = false;
                        if (wcName != null) {
                            srcChecked = true;
                            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
                            objACEList = wc.getACEList();
                            isAllow = opAcc.allowOperation(OperationAccess.OperationType.MOVE_DB_SRC, userName,
                                clusterName, argsMap, HolderType.getEnumMember(holderType), objACEList);
                        } else {
                            // no source working copy to check
                            isAllow = true;
                        }
                        if (isAllow == true) { // MOVE_DB_SRC passed
                            wcName = argsMap.get(GridHomeOption.NEWWORKINGCOPY.toString());
                            try {
                                WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
                                objACEList = wc.getACEList();
                                isAllow =
                                        opAcc.allowOperation(OperationAccess.OperationType.MOVE_DB_DEST, userName,
                                            clusterName, argsMap, HolderType.getEnumMember(holderType), objACEList);
                            } catch (EntityNotExistsException e) {
                                // destination working copy is not registered yet, so the source check decides,
                                // or the operation check when there is no source working copy
                                Trace.out("Patched workingcopy does not exist");
                                if (!srcChecked) {
                                    isAllow =
                                            opAcc.allowOperation(OperationAccess.OperationType.MOVE_DB, userName,
                                                clusterName, argsMap);
                                }
                            }
                        }
                    } else {
                        wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
                        WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
                        objACEList = wc.getACEList();
                    }
                }
                if (!opType.equals(OperationAccess.OperationType.MOVE_DB.toString()))
                    isAllow =
                            opAcc.allowOperation(OperationAccess.OperationType.getEnumMember(opType), userName,
                                clusterName, argsMap, HolderType.getEnumMember(holderType), objACEList);
            } else {
                isAllow =
                        opAcc.allowOperation(OperationAccess.OperationType.getEnumMember(opType), userName, clusterName,
                            argsMap);
            }
            Trace.out("Operation type " + opType + " is allowed?: " + isAllow);
            if (!isAllow) {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo", "1211", true, new String[] { userName });
                Trace.out("No privileges for user " + output);
                return status + output;
            }
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (EnumConstNotFoundException e) {
            Trace.out("EnumConstNotFoundException:  " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (ACEException e) {
            Trace.out("ACEException: " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (HolderException e) {
            Trace.out("HolderException:  " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return (GridHomeActionResult.genExceptionOutput(new String[] { e.getMessage() }));
        }
        return (GridHomeActionResult.genSuccessOutput(new String[] {}));
    }

    /**
     * This method sets ACE list when working copy is created
     * 
     * @param wcName
     *            workingcopy name
     * @param user
     *            username who is creating the working copy
     * @param creator
     *            creator of the working copy, added when different from user
     */

    public void setACEListOfWC(String wcName, String user, String creator) throws OperationException {
        try {
            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            ACEFactory acefact = ACEFactory.getInstance(m_repository);
            List<ACE> acelist = new ArrayList<ACE>();
            ACE ace = acefact.buildACE(user);
            ace.setACEType(ACEType.USER);
            List<Privilege> privs = new ArrayList<Privilege>();
            for (Privilege p : Privilege.values())
                privs.add(p);
            ace.setPrivileges(privs);
            acelist.add(ace);
            if (!creator.equals(user)) {
                Trace.out("Adding creator " + creator + " to the access list");
                ace = acefact.buildACE(creator);
                ace.setACEType(ACEType.USER);
                ace.setPrivileges(privs);
                acelist.add(ace);
            }
            // add workingcopy admin to ACE list
            ace = acefact.buildACE(BuiltInRoles.GH_WC_ADMIN.toString());
            ace.setACEType(ACEType.ROLE);
            ace.setPrivileges(privs);
            acelist.add(ace);
            Trace.out("Updating ACEList of workingcopy " + wcName);
            wc.setACEList(acelist);
            wcfact.updateWorkingCopy(wc);
        } catch (ACEException e2) {
            throw new OperationException(e2);
        } catch (WorkingCopyException e2) {
            throw new OperationException(e2);
        } catch (RepositoryException e) {
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            throw new OperationException(e);
        }
    }

    /**
     * This method sets the owner of a working copy
     * 
     * @param wcName
     *            working copy name
     * @param user
     *            username who is set as owner of the working copy
     */

    public void setOwnerOfWC(String wcName, String user) throws OperationException {
        try {
            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
            OSUser owner = null;
            try {
                owner = ofact.fetchUser(user);
                Trace.out("User already exists in the repository");
            } catch (EntityNotExistsException ene) {
                owner = ofact.buildUser(user);
                owner.setCreator(user);
                try {
                    ofact.storeUser(owner);
                } catch (EntityAlreadyExistsException aee) {
                    // should not come here as we do a fetch of user before adding to the
                    // repository.
                    Trace.out("User already stored in the repository. Not an error");
                }
            }
            Trace.out("Set the owner to " + user);
            wc.setOwner(owner);
            wcfact.updateWorkingCopy(wc);
        } catch (ACEException e2) {
            throw new OperationException(e2);
        } catch (OSUserException e2) {
            throw new OperationException(e2);
        } catch (WorkingCopyException e2) {
            throw new OperationException(e2);
        } catch (RepositoryException e) {
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            throw new OperationException(e);
        }
    }

    /**
     * gets acfs home path given the local directory and image and working copy
     * names
     * 
     * @param storagePath
     *            local mount point directory
     * 
     * @param imgName
     *            image name
     * 
     * @param wcName
     *            working copy name
     */

    static String getACFSHomePath(String storagePath, String imgName, String wcName) {
        String imagePath = storagePath + File.separator + "images";
        String acfsMtPath = imagePath + File.separator + getInternalName(imgName,true);
        String homePath =
                acfsMtPath + File.separator + GHConstants.SNAPSHOT_PATH + File.separator +
                        getInternalName(wcName,false) + File.separator + "swhome";
        Trace.out("local acfs homePath = " + homePath);
        return homePath;
    }

    /**
     * parse output string
     * 
     * @param output
     *            output string to parse
     */
    private String parseOutput(String output) {
        int startIndexOutput = output.indexOf("<HLP_OUT>") + "<HLP_OUT>".length();
        int endIndexOutput = output.indexOf("</HLP_OUT>");
        return output.substring(startIndexOutput, endIndexOutput).trim();
    }

    /*
     * return list of patches for a homepath for an image
     */
    public List<String> getIdPatchesImage(String homePath, Version dbVersion, String homeOwner)
            throws SoftwareHomeException {
        OracleDBHomeImpl dbImpl = new OracleDBHomeImpl();
        String patches = dbImpl.getIdPatches(homePath, dbVersion, homeOwner, true);
        return Arrays.asList(patches.split(","));
    }

    /*
     * return list of bugnumbers for a homepath for an image
     */
    public List<String> getBugNumbersImage(String homePath, Version dbVersion, String homeOwner)
            throws SoftwareHomeException {
        OracleDBHomeImpl dbImpl = new OracleDBHomeImpl();
        String bugNumbers = dbImpl.getBugNumbers(homePath, dbVersion, homeOwner, true);
        return Arrays.asList(bugNumbers.split(","));
    }
}
