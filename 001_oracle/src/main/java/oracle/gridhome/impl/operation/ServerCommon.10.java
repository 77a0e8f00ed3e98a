package oracle.gridhome.impl.operation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.container.GHException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class ServerCommon {
    private MessageBundle m_msgBndl;
    private Repository m_repository = null;

    public String deleteWorkingCopy(String params, String args) {
        Map<String, String> argsMap = null;
        boolean force = true;
        boolean isExportfsExist = false;
        // Process the arguments.
        try {
            Trace.out("Going to process arguments");
            argsMap = processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException:  " + e.getMessage());
            // exception occurs here, return
            // genExceputionOutput.
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        }

        try {
            // Process the parameters.
            Map<String, String> paramsMap = processParameters(params);

            ProgressListener plsnr = getPListener(paramsMap);
            WorkingCopyFactory wcfact = WorkingCopyFactory
                    .getInstance(m_repository);
            String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
            // dbtemplate together with dbname selects the template path
            String dbtmplopt = argsMap.get(GridHomeOption.DBTEMPLATE.toString());
            String dbname = argsMap.get(GridHomeOption.DBNAME.toString());
            String expName = null;
            boolean remtmplPath = false;
            if ((dbtmplopt != null) && (dbname != null)) {
                Trace.out("dbtemplate option is " + dbtmplopt);
                Trace.out("dbname option is " + dbname);
                remtmplPath = true;
            }
            if (remtmplPath) {
                Trace.out("setting template path image  as export name");
                String[] tmpArray = dbtmplopt.split(":");
                expName = getInternalName(tmpArray[0], true);

            }
            else {
                expName = getInternalName(wcName, false);
            }
            wcfact.fetchWorkingCopy(wcName);
            try {
                HANFSFactory nfsfact = HANFSFactory.getInstance();
                ExportFS expfs = nfsfact.getExportFS(expName);
                isExportfsExist = true;

                // Stop the export file system.
                Trace.out("PLSNR: Stopping export file system...");
                writeMessage(plsnr, m_msgBndl.getMessage("1171", false));
                expfs.stop(force);
                Trace.out("PLSNR: Export file system stopped.");
            } catch (NotExistsException e) {
                Trace.out("NotExistsException:  " + e.getMessage());
            } catch (AlreadyStoppedException e) {
                Trace.out("AlreadyStoppedException:  " + e.getMessage());
            }

            if (isExportfsExist) {
                SuperUserCmd sCmd = new SuperUserCmd();
                // Using super user wrapper to remove export file system.
                Trace.out("PLSNR: Removing export file system...");
                writeMessage(plsnr, m_msgBndl.getMessage("1172", false));
                sCmd.submit("GH_RemoveExportFS", new String[] { "-name",
                        expName });
                Trace.out("PLSNR: Export file system removed.");
            }
            if (!remtmplPath) {
                Trace.out("PLSNR: Removing storage for working copy...");
                writeMessage(plsnr, m_msgBndl.getMessage("1173", false));
                removeStorageForWC(params, args);
                Trace.out("PLSNR: Storage removed.");
            }
            else {
                // A template option of the form "image:..." means a snapshot
                // of the template image was made; delete that snapshot.
                if (dbtmplopt.contains(":")) {
                    String client = argsMap.get(GridHomeOption.CLIENT
                            .toString());
                    if (client == null) {
                        client = paramsMap
                                .get(InternalParameter.CLUSTERNAME.toString());
                    }
                    String snapName = client + dbname;
                    String[] tmpArray = dbtmplopt.split(":");
                    String imgName = tmpArray[0];
                    ImageFactory ifact = ImageFactory
                            .getInstance(m_repository);
                    Image dbtmplImage = ifact.fetchImage(imgName);

                    AsmClusterFileSystem acfs = findACFS(dbtmplImage
                            .getHomePath());
                    Trace.out("Deleting snapshot for db template image "
                            + snapName);
                    writeMessage(plsnr, m_msgBndl.getMessage("1291", false,
                            new Object[] { snapName }));
                    deleteSnapShot(acfs, snapName);
                    Trace.out("Snapshot deleted.");
                }
            }
            return GridHomeActionResult.genSuccessOutput(new String[] {});

        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (OperationException e) {
            Trace.out("OperationException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (NotExistsException e) {
            Trace.out("NotExistsException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (UtilException e) {
            Trace.out("UtilException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    List<WorkingCopy> getWorkingCopyForImage(Image image)
            throws WorkingCopyException, RepositoryException, ImageException {
        WorkingCopyFactory wcFact = WorkingCopyFactory
                .getInstance(m_repository);
        List<WorkingCopy> wclist = wcFact.fetchAllWorkingCopies();
        List<WorkingCopy> newlist = new ArrayList<WorkingCopy>();
        for (WorkingCopy wc : wclist) {
            if (wc.getImageName().equals(image.getImageName())) {
                newlist.add(wc);
            }
        }
        return newlist;
    }

    public String configWorkingCopy(String params, String args)
            throws GHException {
        // Process the arguments.
        Map<String, String> argsMap = null;
        try {
            Trace.out("Going to process arguments");
            argsMap = processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException:  " + e.getMessage());
            // exception occurs here, return
            // genExceputionOutput.
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        }
        try {
            // Process the parameters.
            Map<String, String> paramsMap = processParameters(params);
            String userName = paramsMap
                    .get(InternalParameter.USERNAME.toString());
            String clusterName = paramsMap
                    .get(InternalParameter.CLUSTERNAME.toString());
            getPListener(paramsMap);

            String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());

            boolean isAllow = false;
            OperationAccess opAcc = new OperationAccess(m_repository);
            if (wcName != null) {
                WorkingCopyFactory wcfact = WorkingCopyFactory
                        .getInstance(m_repository);
                WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
                isAllow = opAcc.allowOperation(
                        OperationAccess.OperationType.CONFIG_WC, userName,
                        clusterName, argsMap, HolderType.WORKINGCOPY,
                        wc.getACEList());
            }
            else {
                isAllow = opAcc.allowOperation(
                        OperationAccess.OperationType.CONFIG_WC, userName,
                        clusterName, argsMap);
            }
            if (isAllow == false) {
                String status = GridHomeActionResult
                        .generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput(
                        "PrGo", "1048", true,
                        new String[] { userName });
                return status + output;
            }

            String imgName = argsMap.get(GridHomeOption.IMAGE.toString());

            String clientName = argsMap.get(GridHomeOption.CLIENT.toString());

            if (clientName != null) {
                SiteFactory sfact = SiteFactory.getInstance(m_repository);
                sfact.fetchSite(clientName);
            }

            if (wcName == null) {
                if (imgName == null && clientName == null) {
                    return listWorkingCopy(clusterName);
                }
                else if (clientName == null) {
                    return listWorkingCopyForImage(imgName);
                }
                else if (imgName == null) {
                    return listWorkingCopyForClient(clientName);
                }
                else {
                    return listWorkingCopyForImageAndClient(imgName, clientName);
                }
            }
            else {
                String dbNames = paramsMap
                        .get(InternalParameter.DB_NAMES.toString());
                String patches = paramsMap
                        .get(InternalParameter.ID_PATCHES.toString());
                return findWorkingCopy(clusterName, wcName, dbNames, patches);
            }

        } catch (OperationException e) {
            Trace.out("OperationException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (ACEException e) {
            Trace.out("ACEException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (SiteException e) {
            Trace.out("SiteException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    private String findWorkingCopy(String clusterName, String wcName,
            String dbNames, String patches) {
        try {
            WorkingCopyFactory wcfact = WorkingCopyFactory
                    .getInstance(m_repository);
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            StringBuilder retVal = new StringBuilder(
                    GridHomeActionResult.genSuccessOutput(new String[] {}));
            retVal.append(outputWorkingCopy(wc, dbNames, patches));
            return retVal.toString();
        } catch (ACEException e) {
            Trace.out("ACEException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    private StringBuilder outputWorkingCopy(WorkingCopy wc, String dbNames,
            String patches) throws ACEException, EntityNotExistsException,
            ImageException, RepositoryException, WorkingCopyException {
        StringBuilder retVal = new StringBuilder(GridHomeActionResult
                .generateOutput("PrGo", "1023", false,
                        new String[] { wc.getWorkingCopyName() }));

        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1012", false, new String[] { wc.getImageName() }));
        try {
            retVal.append(GridHomeActionResult
                    .generateOutput("PrGo", "1089", false,
                            new String[] { wc.getOwner() != null ? wc
                                    .getOwner().getUserName() : null }));
        } catch (OSUserException e) {
            Trace.out("OSUserException:  " + e.getMessage());
            StringBuilder result = new StringBuilder(GridHomeActionResult
                    .generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION));
            result.append(GridHomeActionResult.generateOutput("PrGo",
                    "1091", true, new String[] { wc.getWorkingCopyName() }));
            return result;
        }
        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1013", false, new String[] { wc.getSiteName() }));

        List<ACE> acelist = wc.getACEList();
        for (ACE ace : acelist) {
            String aceStr = ace.toString();
            String acePriv = aceStr
                    .substring(0, aceStr.lastIndexOf(":"));
            Trace.out("CONFI WC: ACE String without privs is..." + acePriv);
            retVal.append(GridHomeActionResult.generateOutput("PrGo",
                    "1086", false, new String[] { acePriv }));
        }

        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1016", false, new String[] { wc.getHomePath() }));
        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1063", false, new String[] { wc.getOBase() }));
        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1230", false,
                new String[] { wc.getStorageType().toString() }));
        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1155", false, new String[] { dbNames != null
                        && !dbNames.equals("") ? dbNames.substring(1,
                        dbNames.length() - 1) : "" }));
        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1295", false, new String[] { patches }));
        retVal.append(GridHomeActionResult.generateOutput("PrGo",
                "1154", false,
                new String[] { wc.isComplete() ? "TRUE" : "FALSE" }));
        return retVal;
    }

    private String listWorkingCopy(String clusterName) throws GHException {
        try {
            WorkingCopyFactory wcFact = WorkingCopyFactory
                    .getInstance(m_repository);
            List<WorkingCopy> wcList = wcFact.fetchAllWorkingCopies();
            if (wcList.size() == 0) {
                return GridHomeActionResult
                        .genSuccessOutput(new String[] { m_msgBndl.getMessage(
                                "1026", false) });
            }
            else {
                StringBuilder retVal = new StringBuilder(
                        GridHomeActionResult.genSuccessOutput(new String[] {}));
                Trace.out("number of working copies = " + wcList.size());
                for (WorkingCopy wc : wcList) {
                    Trace.out("Working copy name = "
                            + wc.getWorkingCopyName());
                    retVal.append(GridHomeActionResult.generateOutput(
                            "PrGo", "1023", false,
                            new String[] { wc.getWorkingCopyName() }));
                }
                return retVal.toString();
            }
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException: " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException: " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    private String listWorkingCopyForImage(String imageName)
            throws GHException {
        try {
            ImageFactory ifact = ImageFactory.getInstance(m_repository);
            Image image = ifact.fetchImage(imageName);

            List<WorkingCopy> wcList = getWorkingCopyForImage(image);
            if (wcList.size() == 0) {
                return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
                        .getMessage("1102", false, new Object[] { imageName }) });
            }
            else {
                StringBuilder retVal = new StringBuilder(
                        GridHomeActionResult.genSuccessOutput(new String[] {}));
                Trace.out("number of working copies = " + wcList.size());
                for (WorkingCopy wc : wcList) {
                    retVal.append(GridHomeActionResult.generateOutput(
                            "PrGo", "1023", false,
                            new String[] { wc.getWorkingCopyName() }));
                }
                return retVal.toString();
            }

        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    private String listWorkingCopyForClient(String clientName)
            throws GHException {
        try {
            WorkingCopyFactory wcFact = WorkingCopyFactory
                    .getInstance(m_repository);
            List<WorkingCopy> wcList = wcFact
                    .fetchWorkingCopiesByClient(clientName);
            if (wcList.size() == 0) {
                return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
                        .getMessage("1278", false, new Object[] { clientName }) });
            }
            else {
                StringBuilder retVal = new StringBuilder(
                        GridHomeActionResult.genSuccessOutput(new String[] {}));
                Trace.out("number of working copies = " + wcList.size());
                for (WorkingCopy wc : wcList) {
                    retVal.append(GridHomeActionResult.generateOutput(
                            "PrGo", "1023", false,
                            new String[] { wc.getWorkingCopyName() }));
                }
                return retVal.toString();
            }
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    private String listWorkingCopyForImageAndClient(String imageName,
            String clientName) throws GHException {
        try {
            ImageFactory imgFact = ImageFactory.getInstance(m_repository);
            imgFact.fetchImage(imageName);

            WorkingCopyFactory wcFact = WorkingCopyFactory
                    .getInstance(m_repository);
            List<WorkingCopy> wcList = wcFact
                    .fetchWorkingCopiesByImageAndClient(imageName, clientName);
            if (wcList.size() == 0) {
                return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
                        .getMessage("1279", false, new Object[] { imageName,
                                clientName }) });
            }
            else {
                StringBuilder retVal = new StringBuilder(
                        GridHomeActionResult.genSuccessOutput(new String[] {}));
                Trace.out("number of working copies = " + wcList.size());
                for (WorkingCopy wc : wcList) {
                    retVal.append(GridHomeActionResult.generateOutput(
                            "PrGo", "1023", false,
                            new String[] { wc.getWorkingCopyName() }));
                }
                return retVal.toString();
            }
        } catch (ImageException e) {
            Trace.out("ImageException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        } catch (RepositoryException e) {
            Trace.out("RepositoryException:  " + e.getMessage());
            return GridHomeActionResult
                    .genExceptionOutput(new String[] { e.getMessage() });
        }
    }

    public WorkingCopy getWorkingCopy(String wcName)
            throws WorkingCopyException, RepositoryException,
            EntityNotExistsException {
        WorkingCopyFactory wcfact = WorkingCopyFactory
                .getInstance(m_repository);
        WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
        return wc;
    }

    public Image getImage(String wcName) throws WorkingCopyException,
            RepositoryException, EntityNotExistsException, ImageException {
        WorkingCopyFactory wcfact = WorkingCopyFactory
                .getInstance(m_repository);
        WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
        String imgName = wc.getImageName();

        ImageFactory ifact = ImageFactory.getInstance(m_repository);
        Image image = ifact.fetchImage(imgName);
        return image;
    }
}
