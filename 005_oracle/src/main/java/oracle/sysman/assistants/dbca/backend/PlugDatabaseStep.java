/*
 * Plugs a pluggable database into a container database by generating and running CREATE PLUGGABLE
 * DATABASE statements through the host's SQL engine. executeImpl chooses one creation path: a
 * custom CDB template, a default creation, an archive unpacked to disk, an RMAN backup restored
 * into datafile copies, or a ready metadata XML file. Every path first connects as SYSDBA and
 * starts the instance if it is down, which sets m_engine for all later helpers. It then builds
 * file name conversion clauses from the metadata file, the copy list or queries on the seed's
 * files, opens the new PDB and, if needed, runs the non-CDB conversion script. When
 * getCurrentMode() is 2, host commands and RMAN script files are emitted in place of direct file
 * system and RMAN work.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.TarUtil;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.rmanEngine.RMANFatalErrorException;
import oracle.sysman.assistants.util.rmanUtil.RMANAttributes;
import oracle.sysman.assistants.util.rmanUtil.RMANConnectionInfo;
import oracle.sysman.assistants.util.rmanUtil.RMANUtil;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;

public class PlugDatabaseStep extends Step
{
    /**
     * Total progress units given to the base Step; executeImpl and the helpers report their share
     * of it through progressByPercentage.
     */
    protected final static int PROGRESS_UNIT = 300;

    private static final String LOG_FILE_NAME = "plugDatabase.log";

    private Host m_host = null;

    private static final String DB_RUNNING = "database_running";
    public static final String UTF8 = "UTF-8";

    /**
     * Set by intializeSQLEngineAndStartCDB; every helper that runs SQL relies on this having been
     * called earlier on the same path.
     */
    private StepSQLInterface m_engine = null;

    private ResourceBundle m_rbundle;

    /**
     * Flat list of every datafile bean across all tablespaces in the metadata file, filled by
     * getDFPath and read by getASMDBfromArchiveFLNConvert, so getDFPath must run first.
     */
    private ArrayList<StorageDatafileBean> m_dfFromXML;

    /**
     * Maps an absolute file number, held as a string, to the path of its RMAN datafile copy; in
     * mode 2 the value is a SQL*Plus substitution variable. Filled by getDatafileCopyList and read
     * by cleanupDatafileCopies and the non-tar branch of getSFNConvertClause.
     */
    private HashMap<String, String> m_datafileCopiesMap;

    private static final String RMAN_PDB_RESTORE_DATA_SQL = "rmanPDBRestoreDatafiles.sql";

    private static final String RMAN_PDB_CLEANUP_DATA_SQL = "rmanPDBCleanUpDatafiles.sql";

    /**
     * Error codes handed to the base Step in the constructor so that SQL output containing any of
     * them is treated as fatal for this step.
     */
    private final String[] FATAL_ERRORS = { "ORA-65107", "ORA-15173", "ORA-19505", "ORA-65104", "ORA-01119", "ORA-65011", "ORA-65012", "ORA-65027", "ORA-00604", "ORA-65026", "ORA-65005",
                                           "ORA-01034", "ORA-03114", "ORA-12560" };

    //~ Constructors -----------------------------------------------------------

    public PlugDatabaseStep()
    {
        super(DBCAStepID.PLUG_DATABASE, DBCAStepID.getString("PLUG_DATABASE_NAME"), PROGRESS_UNIT);
        m_host = null;
        m_rbundle = BackendResource.getBackendResource().getMessageResource();

        // setFatalErrors takes a Vector, so the array is copied one element at a time in array
        // order.
        Vector errors = new Vector();

        for (int i = 0; i < FATAL_ERRORS.length; i++)
        {
            errors.addElement(FATAL_ERRORS[i]);
        }

        super.setFatalErrors(errors);
    }

    //~ Methods ----------------------------------------------------------------

    protected void executeImpl(StepContext stepContext) throws StepExecutionException, InterruptedException
    {
        // The context must be a Host; any other StepContext fails here with ClassCastException
        // before any work starts.
        m_host = (Host)stepContext;

        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();

        PluggableDatabaseBean pdbAttr = storageAttr.getPluggableDatabaseBean();

        // Stores the PDB name in the common attribute variables before any branch runs, so later
        // variable replacement on paths can see it.
        m_host.getCommonAttributes().setVariable("PDB_NAME", pdbAttr.m_pdbDBName);

        progressByPercentage(5);

        // A CDB template combined with mode flag 1 takes priority over the creation type in the
        // bean and ends the step after that single path.
        if (m_host.isModeSet(1) && m_host.getTemplateManager().isTemplateCDB())
        {
            createPDBFromCustomTemplate();

            return;
        }

        // Values 1 to 4 pick the creation routine; any other value falls through to default and
        // the step finishes having reported only the initial 5 percent.
        int createPDBOption = pdbAttr.getCreatePDBType();

        switch (createPDBOption)
        {
            case 1 :
                createDefaultPDB();
                break;

            case 2 :

                if (pdbAttr.useMetaDataFile())
                {
                    createPDBUsingArchiveMetadata();
                }
                else
                {
                    createDPBFromArchive();
                }

                break;

            case 3 :

                // Unlike the other cases, this path starts the engine here, because restoreBackUp
                // and createPDBFromRestoredFiles do not connect on their own and both need
                // m_engine.
                try
                {
                    intializeSQLEngineAndStartCDB();
                }
                catch (IOException e)
                {
                    Trace.out("ERROR :" + e);
                    throw new StepExecutionException(e.getMessage());
                }
                catch (SQLFatalErrorException e)
                {
                    Trace.out("ERROR :" + e);
                    throw new StepExecutionException(e.getMessage());
                }

                // Order matters: the restore creates the datafile copies that
                // createPDBFromRestoredFiles later looks up in v$datafile_copy.
                restoreBackUp();
                progressByPercentage(20);
                createPDBFromRestoredFiles();
                break;

            case 4 :
                createPDBUsinfXML();
                break;

            // Unknown creation types are ignored with no error raised.
            default :
                break;
        }
    }

    /**
     * Creates the PDB when a custom CDB template is used.
     */
    private void createPDBFromCustomTemplate() throws StepExecutionException
    {
        try
        {
            // Starts the engine first because getDefaultFileNameConvertForTemplate queries the
            // running CDB for the seed's files. Any IO, SQL or interrupt failure is rethrown as
            // StepExecutionException after tracing.
            intializeSQLEngineAndStartCDB();
            DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
            PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();

            StringBuffer commandBuf = new StringBuffer();

            commandBuf.append("CREATE PLUGGABLE DATABASE ");
            commandBuf.append(pdbAttr.m_pdbDBName);
            commandBuf.append(" ADMIN USER ");
            pdbAttr.getAdminUserName();
            // The admin user in the statement is always the literal PDBADMIN on this path, and its
            // password is read under that same key from the common attributes.
            commandBuf.append("PDBADMIN");
            commandBuf.append(" IDENTIFIED BY ");

            // The password is wrapped in double quotes only on the sides that lack one, so abc
            // becomes "abc" while a value that already starts and ends with a quote is left
            // unchanged.
            String pwd = m_host.getCommonAttributes().getPassword("PDBADMIN");

            if (!pwd.startsWith("\""))
            {
                pwd = "\"" + pwd;
            }

            if (!pwd.endsWith("\""))
            {
                pwd = pwd + "\"";
            }

            commandBuf.append(pwd);
            commandBuf.append(" ROLES=(CONNECT) ");

            Trace.out("is OMF " + pdbAttr.useOMFLocation());

            // Adds either file_name_convert=NONE for OMF or a list that maps the seed's files to
            // the template's tablespace file names.
            commandBuf.append(getDefaultFileNameConvertForTemplate());
            Trace.out("Creating PDB" + pdbAttr.m_pdbDBName);
            m_engine.executeSql(commandBuf.toString());

            progressByPercentage(20);
            openPDB(pdbAttr);

            // On this path the user tablespace flag only produces a trace line; no tablespace is
            // created.
            if (pdbAttr.isUserTableSpaceNeeded())
            {
                Trace.out("Creating user table space");
            }
        }
        catch (IOException e)
	    	 { Trace.out(e);
	    		throw new StepExecutionException(e.getMessage()); 
	    	 }
        catch (SQLFatalErrorException e)
	    	 { Trace.out(e);
	    		throw new StepExecutionException(e.getMessage()); 
	    	 }
        catch (InterruptedException e)
	    	 { Trace.out(e);
	    		throw new StepExecutionException(e.getMessage()); 
	    	 }    }

    /**
     * @pre the oracle home is choosen
     * @pre PDB name is provided
     */
    private void createDefaultPDB() throws StepExecutionException
    {
        try
        {
            // Builds CREATE PLUGGABLE DATABASE from the seed with an admin user, then opens the
            // PDB and optionally adds a USERS tablespace. The engine is started first because
            // getDefaultFileNameConvert queries the CDB's datafiles.
            intializeSQLEngineAndStartCDB();
            DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
            PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();

            StringBuffer commandBuf = new StringBuffer();

            commandBuf.append("CREATE PLUGGABLE DATABASE ");
            commandBuf.append(pdbAttr.m_pdbDBName);
            commandBuf.append(" ADMIN USER ");

            // A null or blank admin name falls back to PDBADMIN, so the statement never carries an
            // empty user name.
            String pdbAdmin = pdbAttr.getAdminUserName();

            if ((pdbAttr.getAdminUserName() == null) || (pdbAttr.getAdminUserName().trim().length() == 0))
            {
                pdbAdmin = "PDBADMIN";
            }

            commandBuf.append(pdbAdmin);
            commandBuf.append(" IDENTIFIED BY ");

            // The same one-sided quoting applies here: "abc becomes "abc" and abc" becomes "abc".
            String pwd = pdbAttr.getAdminUserPassword();

            if (!pwd.startsWith("\""))
            {
                pwd = "\"" + pwd;
            }

            if (!pwd.endsWith("\""))
            {
                pwd = pwd + "\"";
            }

            commandBuf.append(pwd);
            commandBuf.append(" ROLES=(CONNECT) ");

            Trace.out("is OMF " + pdbAttr.useOMFLocation());

            String destFolder = m_host.getCommonAttributes().getPDBDatafileFolder();

            // The conversion clause may also create the destination folder as a side effect,
            // before the CREATE statement runs.
            commandBuf.append(getDefaultFileNameConvert(destFolder));
            Trace.out("Creating PDB" + pdbAttr.m_pdbDBName);
            m_engine.executeSql(commandBuf.toString());

            progressByPercentage(20);
            openPDB(pdbAttr);

            // and create user tablespace
            if (pdbAttr.isUserTableSpaceNeeded())
            {
                Trace.out("Creating user table space");
                createUserTableSpace();
            }
        }
        catch (IOException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
        catch (SQLFatalErrorException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
        catch (InterruptedException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
    }

    /**
     * Makes sure a destination directory exists. In mode 2 it sends a host mkdir command through
     * the SQL engine and only traces a failure; otherwise it uses File.mkdirs and throws when
     * creation fails.
     */
    private void createDestFolder(String destFolder) throws StepExecutionException
    {
        File destFolder_f;

        if (m_host.getCurrentMode() == 2)
        {
            try
            {
                // On Unix -p makes mkdir create missing parent folders and not fail if the folder
                // already exists; on other platforms no option is added.
                String mkdirOption = OsUtilsBase.isUnix() ? "-p " : "";
                String mkdirCmd = "host mkdir " + mkdirOption + destFolder;

                m_engine.executeSql(mkdirCmd);
            }
            catch (InterruptedException e)
            {
                Trace.out(e.getMessage());
            }
            catch (SQLFatalErrorException e)
            {
                Trace.out(e.getMessage());
            }
        }
        else
        {
            // A null or blank folder is skipped silently, and an existing directory is left
            // untouched.
            if ((destFolder != null) && (destFolder.trim().length() > 0))
            {
                destFolder_f = new File(destFolder);

                if (!destFolder_f.isDirectory())
                {
                    Trace.out("Creating Destination file directory...");

                    boolean bStatus = destFolder_f.mkdirs();

                    if (!bStatus)
                    {
                        throw new StepExecutionException(m_rbundle.getString("PDB_FILEDEST_CREATE_FAILED"));
                    }
                }
            }
        }
    }

    /**
     * Unpacks the PDB archive and plugs it in using the metadata XML it contains. For OMF or ASM
     * the files are unpacked into a work area and copied into place with COPY; otherwise they are
     * unpacked straight into the destination folder and used in place with NOCOPY.
     */
    private void createDPBFromArchive() throws StepExecutionException, InterruptedException
    {
        try
        {
            intializeSQLEngineAndStartCDB();

            DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
            PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();

            CommonAttributes comnAtr = m_host.getCommonAttributes();
            String           workArea = null;
            String           untarLoc = null;

            // untar to work area
            if (pdbAttr.useOMFLocation() || pdbAttr.isASM())
            {
                // The work area is only used when the files must later be copied, OMF or ASM,
                // since those destinations cannot be unpacked into directly.
                workArea = pdbAttr.m_workArea;

                // A null or blank work area falls back to the logging folder before variables are
                // replaced.
                if ((workArea == null) || (workArea.trim().length() == 0))
                {
                    workArea = m_host.getLoggingFolder();
                }

                workArea = comnAtr.replaceVariables(workArea);
                untarLoc = workArea;

                String pdbNameDir = pdbAttr.m_pdbDBName;

                // PDB$SEED gets the folder name pdbseed, so with a work area of /tmp/log the
                // archive goes to /tmp/log/pdbseed, while PDB1 would go to /tmp/log/PDB1.
                if (pdbAttr.m_pdbDBName.equals("PDB$SEED"))
                {
                    pdbNameDir = "pdbseed";
                }

                untarLoc = untarLoc + CommonAttributes.FILE_SEPARATOR + pdbNameDir;
                createDestFolder(untarLoc);
            }

            String destFolder = m_host.getCommonAttributes().getPDBDatafileFolder();

            destFolder = comnAtr.replaceVariables(destFolder);

            // Without a work area the archive is unpacked directly where the datafiles will live,
            // which is why this branch later uses NOCOPY.
            if (workArea == null)
            {
                untarLoc = destFolder;
            }

            // ASM destinations are not file system folders, so no folder is created for them.
            if (!pdbAttr.isASM())
            {
                createDestFolder(destFolder);
            }

            untarArchive(untarLoc);

            String pdb_xml = pdbAttr.m_metaDataFileName;
            pdb_xml = untarLoc + CommonAttributes.FILE_SEPARATOR + pdb_xml;

            String pdbName   = pdbAttr.m_pdbDBName;
            // Called for the m_dfFromXML list it fills, which getASMDBfromArchiveFLNConvert needs
            // further down.
            getDFPath();
            Trace.out("using " + pdbAttr.m_metaDataFileName + " from Pluggable database archive");
            Trace.out("Plugging in " + pdbName + " " + pdb_xml + " dest folder:" + destFolder);

            // Sets the session flag before the seed is plugged; the same is done for the seed in
            // the other creation routines.
            if (pdbAttr.m_pdbDBName.equalsIgnoreCase("PDB$SEED"))
            {
                m_engine.executeSql("alter session set \"_oracle_script\"=TRUE;");
            }

            progressByPercentage(20);

            StringBuilder createPDB = new StringBuilder();
            createPDB.append("create pluggable database ");
            createPDB.append(pdbName);

            // AS CLONE is added only when the bean asks for it.
            if (pdbAttr.isCreateAsCloneSet())
            {
                createPDB.append(" as clone ");
            }

            createPDB.append(" using '" + pdb_xml + "' ");

            // for tar use the untar location
            createPDB.append(getSFNConvertClause(untarLoc, true));

            // OMF destinations let the database name the files, so no conversion is given; ASM
            // needs explicit target names per datafile.
            if (pdbAttr.useOMFLocation())
            {
                createPDB.append(" file_name_convert=NONE ");
            }
            else if (pdbAttr.isASM())
            {
                createPDB.append(getASMDBfromArchiveFLNConvert(untarLoc, destFolder));
            }

            // COPY is used when the files sit in the temporary work area and must be moved to
            // their final location; NOCOPY when they were unpacked in place.
            if (pdbAttr.useOMFLocation() || pdbAttr.isASM())
            {
                createPDB.append(" COPY ");
            }
            else
            {
                createPDB.append(" NOCOPY ");
            }

            Trace.out("createPDB sql: " + createPDB);

            m_engine.executeSql(createPDB.toString());
            progressByPercentage(20);
            openPDB(pdbAttr);
            // Runs after the open because the script check reads the PDB's RESTRICTED state, which
            // openPDB sets.
            if (!checkAndRunNonCDBtoPDBScript())
            {
                throw new StepExecutionException("Non-CDB to PDB conversion failed for " + pdbName);
            }

            // cleanup
            if (pdbAttr.useOMFLocation() || pdbAttr.isASM())
            {
                // Only the work area copy is cleaned up; in the NOCOPY case the unpacked files are
                // the PDB's live datafiles.
                markWorkDirContentsToBeDeleted(untarLoc);
            }
        }
        catch (VariableNotFoundException e)
  	    	 { Trace.out(e);
  	    		throw new StepExecutionException(e.getMessage()); 
  	    	 }
        catch (VariableFormatException e)
  	    	 { Trace.out(e);
  	    		throw new StepExecutionException(e.getMessage()); 
  	    	 }
        catch (IOException e)
        	{ Trace.out(e);
  	    	throw new StepExecutionException(e.getMessage()); 
  	    	 }
        catch (SQLFatalErrorException e)
  	    	 { Trace.out(e);
  	    		throw new StepExecutionException(e.getMessage()); 
  	    	 }
    }

    /**
     * Prepares the shared SQL engine for this step: logging, error handler, SYSDBA connection,
     * echo and spool. It then makes sure the instance is up and reports 20 percent in two halves.
     */
    private void intializeSQLEngineAndStartCDB() throws SQLFatalErrorException, IOException, InterruptedException
    {
        m_engine = m_host.getStepSQLInterface();

        StepErrorHandler errHandler = m_host.getStepErrorHandler();

        // The SQL log file name depends on the PDB name, see getSqlScriptFileName.
        m_engine.setSqlStepLogging(getSqlScriptFileName());
        errHandler.setErrorListener(this);
        m_engine.setSQLErrorHandler(errHandler);

        CommonAttributes comnAtr = m_host.getCommonAttributes();
        // Connects as the SYSDBA user with the password kept in the common attributes.
        m_engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
        m_engine.setEchoOn();
        m_engine.setSpool(getStepLogFile());

        boolean bDBRunning = false;

        try
        {
            // Probes the instance by selecting a known literal from dual. If the query fails or
            // returns anything else, the instance is treated as down, and the SQL error is only
            // traced.
            String[] value = m_engine.executeQuery("select  '" + DB_RUNNING + "' from dual;");

            if ((value.length > 0) && value[0].equals(DB_RUNNING))
            {
                bDBRunning = true;
            }
        }
        catch (SQLFatalErrorException e)
        {
            Trace.out(e.getMessage());
        }


        // The handler and spool are set again after the probe so that later statements run with
        // the same error handling and logging as before it.
        m_engine.setSQLErrorHandler(errHandler);

        m_engine.setSpool(getStepLogFile());

        progressByPercentage(10);

        // Starts the instance only when the probe did not return the literal, so an already
        // running CDB is not started twice.
        if (!bDBRunning)
        {
            m_engine.startup();
        }

        // update alert log file
        if (m_host.getEmbeddedOperation() != 6)
        {
            Trace.out("update db alert log File");
            m_host.updateDBAlertLogFile(this);
        }

        progressByPercentage(10);
    }

    /**
     * Unpacks the whole archive at m_tarFileLocation/m_tarFileName into the given folder.
     */
    private void untarArchive(String untarLoc) throws IOException
    {
        TarUtil tarUtil = new TarUtil();

        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();
        String                    archiveFile = pdbAttr.m_tarFileLocation + CommonAttributes.FILE_SEPARATOR + pdbAttr.m_tarFileName;
        tarUtil.unTar(archiveFile, untarLoc);
    }

    /**
     * Unpacks the archive using the per-file destinations read from the metadata file, rather than
     * a single folder.
     */
    private void untarArchiveIntoMDFileLoc() throws IOException
    {
        TarUtil tarUtil = new TarUtil();

        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();
        String                    archiveFile = pdbAttr.m_tarFileLocation + CommonAttributes.FILE_SEPARATOR + pdbAttr.m_tarFileName;
        tarUtil.unTar(archiveFile, pdbAttr.getDatafileNamePathMapFromMDFile());
    }

    /**
     * Extracts only the metadata XML named in the bean from the archive into the given folder.
     */
    private void untarMetaDataFile(String unTarLoc) throws IOException
    {
        TarUtil tarUtil = new TarUtil();

        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();
        String                    archiveFile = pdbAttr.m_tarFileLocation + CommonAttributes.FILE_SEPARATOR + pdbAttr.m_tarFileName;
        tarUtil.extractPDBMetaDataFile(archiveFile, pdbAttr.m_metaDataFileName, unTarLoc);
    }

    @Override
    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }

    /**
     * Rebuilds m_dfFromXML from every tablespace in the metadata file, then returns the parent
     * folder of the first datafile of the first tablespace that has one. It returns null when no
     * tablespace lists a datafile.
     */
    private String getDFPath()
    {
        m_dfFromXML = new ArrayList<>();

        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();

        for (int i = 0; i < pdbAttr.getDataFileListFromMDFile().size(); i++)
        {
            StorageTablespaceBean stb = (StorageTablespaceBean) pdbAttr.getDataFileListFromMDFile().get(i);
            List<StorageDatafileBean> dfList = stb.getDatafilesList();

            for (StorageDatafileBean dfBean : dfList)
            {
                m_dfFromXML.add(dfBean);
            }
        }

        // Example: if the first non-empty tablespace lists /u01/pdb1/system01.dbf, the result is
        // /u01/pdb1.
        for (int i = 0; i < pdbAttr.getDataFileListFromMDFile().size(); i++)
        {
            StorageTablespaceBean stb = (StorageTablespaceBean) pdbAttr.getDataFileListFromMDFile().get(i);
            List<StorageDatafileBean> dfList = stb.getDatafilesList();

            if ((dfList != null) && (dfList.size() > 0))
            {
                String dfPath = dfList.get(0).getName();
                File   file = new File(dfPath);
                String parentDir = file.getParent();

                return parentDir;
            }
        }

        return null;
    }

    /**
     * Builds a file_name_convert list that pairs each unpacked datafile with an ASM target named
     * after the CDB unique name and the PDB. An empty m_dfFromXML yields an empty list "( )".
     */
    private String getASMDBfromArchiveFLNConvert(String untarLoc, String destloc)
    {
        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();

        StringBuffer sb = new StringBuffer(" file_name_convert= (");

        if ((m_dfFromXML != null) && (m_dfFromXML.size() > 0))
        {
            Trace.out(" datafile list size " + m_dfFromXML.size());

            String sourceFileName = "";
            int    count = 1;

            for (StorageDatafileBean datafileBean : m_dfFromXML)
            {
                String              datafile = datafileBean.getName();
                Trace.out("datafile name : " + datafile);

                String tpmdatafile = OsUtilsBase.convertPathWithOSSeparator(datafile);

                File file = new File(tpmdatafile);
                sourceFileName = file.getName();
                sb.append("'" + untarLoc + OsUtils.FILE_SEPARATOR + sourceFileName + "'");
                sb.append(",");

                String pdbName = pdbAttr.getName();

                if (pdbName.equalsIgnoreCase("PDB$SEED"))
                {
                    pdbName = "pdbseed";
                }

                // Example: untarLoc /w/PDB1, destloc +DATA, unique name CDB1 and file system01.dbf
                // give the pair '/w/PDB1/system01.dbf','+DATA/CDB1/PDB1_system01.dbf'; PDB$SEED
                // uses pdbseed in place of the PDB name.
                String destFile = destloc + "/" + m_host.getCommonAttributes().getDBUniqueName() + "/" + pdbName + "_" + sourceFileName;

                sb.append("'" + destFile + "'");

                // The count makes a separator follow every pair except the last, so three files
                // produce two separators.
                if (count < m_dfFromXML.size())
                {
                    sb.append(",\n");
                    count++;
                }
            }
        }

        sb.append(") ");
        Trace.out(sb.toString());

        return sb.toString();
    }

    /**
     * Builds the file_name_convert clause for creating from the seed. OMF returns NONE and mode 2
     * delegates to getFNConvertForScript; otherwise each seed datafile and tempfile found in
     * container 2 is mapped to a renamed file under destFolder.
     */
    private String getDefaultFileNameConvert(String destFolder) throws StepExecutionException
    {
        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();

        // Returns before any variable replacement or folder creation, so OMF creation makes no
        // folders.
        if (pdbAttr.useOMFLocation())
        {
            return " file_name_convert=NONE ";
        }

        // In mode 2 the seed files are not queried; a single folder-to-folder mapping is returned.
        if (m_host.getCurrentMode() == 2)
        {
            return getFNConvertForScript();
        }

        CommonAttributes comnAtr = m_host.getCommonAttributes();

        try
        {
            destFolder = comnAtr.replaceVariables(destFolder);

            // create the folder
            if (!pdbAttr.isASM())
            {
                createDestFolder(destFolder);
            }
        }
        catch (VariableNotFoundException e)
  	    	 { Trace.out(e);
  	    		throw new StepExecutionException(e.getMessage()); 
  	    	 }
        catch (VariableFormatException e)
  	    	 { Trace.out(e);
  	    		throw new StepExecutionException(e.getMessage()); 
  	    	 }

        StringBuffer sb = new StringBuffer(" file_name_convert=(");
        try
        {
            // Both lists come from the running CDB, which is why the engine must be connected
            // before this is called.
            String[] dataFiles = m_engine.executeQuery("select name from v$datafile " + " where con_id=2;");
            String[] tempFiles = m_engine.executeQuery("select name from v$tempfile " + "where con_id =2;");

            // datafiles
            if ((dataFiles != null) && (dataFiles.length > 0))
            {
                String path = "";
                String fileName = "";
                int    count = 1;

                for (String datafile : dataFiles)
                {
                    sb.append("'" + datafile + "'");
                    sb.append(",");

                    File file = new File(datafile);
                    fileName = file.getName();

                    // A pdbseed_ prefix is dropped, so pdbseed_system01.dbf becomes system01.dbf
                    // before the PDB name is added.
                    if (fileName.startsWith("pdbseed_"))
                    {
                        fileName = fileName.substring(fileName.indexOf("_") + 1);
                    }

                    path = file.getParent();

                    if (pdbAttr.isASM())
                    {
                        Trace.out("fileName =>" + fileName);

                        // For ASM everything after the first dot is replaced by .dbf, so
                        // system.1.2 becomes system.dbf; a name starting with a dot is left as it
                        // is.
                        if (fileName.indexOf(".") > 0)
                        {
                            fileName = fileName.substring(0, fileName.indexOf(".")) + ".dbf";
                        }

                        String tempFilName = pdbAttr.getName() + "_" + fileName;

                        // The combined name is kept to 48 characters by cutting the front of the
                        // file name. Example: PDB name SALES (5) with a 45-character file name
                        // gives 51, so 3 leading characters are dropped and the final name is 5 +
                        // 1 + 42 = 48.
                        if (tempFilName.length() > 48)
                        {
                            int fileLen = tempFilName.length();
                            int extraChar = fileLen - 48;
                            fileName = fileName.substring(extraChar);
                        }

                        fileName = pdbAttr.getName() + "_" + fileName;
                        Trace.out("fileName =>" + fileName);
                        sb.append("'" + destFolder + CommonAttributes.FILE_SEPARATOR + fileName + "'");
                    }
                    else
                    {
                        // Outside ASM only names starting with o1_mf, in any case, get the PDB
                        // name prefixed; other names keep the seed file's name.
                        if (fileName.toLowerCase().startsWith("o1_mf"))
                        {
                            fileName = pdbAttr.getName() + "_" + fileName;
                            Trace.out("fileName =>" + fileName);
                        }

                        sb.append("'" + destFolder + CommonAttributes.FILE_SEPARATOR + fileName + "'");
                    }

                    // Adds a separator between datafile pairs but not after the last one.
                    if (count < dataFiles.length)
                    {
                        sb.append(",\n");
                        count++;
                    }
                }
            }

            if ((tempFiles != null) && (tempFiles.length > 0))
            {
                String path = "";
                String fileName = "";
                int    count = 1;
                // This comma joins the tempfile pairs to the datafile pairs written above.
                sb.append(",");

                for (String tempfile : tempFiles)
                {
                    sb.append("'" + tempfile + "'");
                    sb.append(",");

                    File file = new File(tempfile);
                    fileName = file.getName();

                    if (fileName.startsWith("pdbseed_"))
                    {
                        fileName = fileName.substring(fileName.indexOf("_") + 1);
                    }

                    path = file.getParent();

                    if (pdbAttr.isASM())
                    {
                        Trace.out("fileName =>" + fileName);

                        if (fileName.indexOf(".") > 0)
                        {
                            fileName = fileName.substring(0, fileName.indexOf(".")) + ".dbf";
                        }

                        String tempFilName = pdbAttr.getName() + "_" + fileName;

                        if (tempFilName.length() > 48)
                        {
                            int fileLen = tempFilName.length();
                            int extraChar = fileLen - 48;
                            fileName = fileName.substring(extraChar);
                        }

                        fileName = pdbAttr.getName() + "_" + fileName;
                        Trace.out("fileName =>" + fileName);
                        sb.append("'" + destFolder + CommonAttributes.FILE_SEPARATOR + fileName + "'");
                    }
                    else
                    {
                        if (fileName.toLowerCase().startsWith("o1_mf"))
                        {
                            fileName = pdbAttr.getName() + "_" + fileName;
                            Trace.out("fileName =>" + fileName);
                        }

                        sb.append("'" + destFolder + CommonAttributes.FILE_SEPARATOR + fileName + "'");
                    }

                    if (count < tempFiles.length)
                    {
                        sb.append(",\n");
                        count++;
                    }
                }
            }

            sb.append(") ");
        }
        catch (InterruptedException e)
        	{ Trace.out(e);
  	    	throw new StepExecutionException(e.getMessage()); 
  	    	 }
        catch (SQLFatalErrorException e)
  	    	 { Trace.out(e);
  	    		throw new StepExecutionException(e.getMessage()); 
  	    	 }
        return sb.toString();
    }

    /**
     * Maps the seed datafile folder to a sibling folder named after the PDB. Example:
     * /u01/oradata/CDB1/pdbseed maps to /u01/oradata/CDB1/PDB1.
     */
    private String getFNConvertForScript()
    {
        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();

        String pdbSeedPath = m_host.getCommonAttributes().getPDBDatafileFolder();
        File   file = new File(pdbSeedPath);

        String defPDBPath = file.getParent() + CommonAttributes.FILE_SEPARATOR + pdbAttr.m_pdbDBName;
        StringBuffer sb = new StringBuffer(" file_name_convert=(");
        sb.append("'" + pdbSeedPath + "'");
        sb.append(",\n");
        sb.append("'" + defPDBPath + "'");
        sb.append(") ");

        try
        {
            // A failure to create the folder is only traced here, so the clause is returned
            // whatever happens.
            createDestFolder(defPDBPath);
        }
        catch (StepExecutionException e)
        {
            Trace.out(e.getMessage());
        }

        return sb.toString();
    }

    /**
     * @pre the oracle home is choosen
     * @pre PDB name is provided
     */
    private void createPDBUsingArchiveMetadata() throws StepExecutionException, InterruptedException
    {
        // Plugs in a PDB whose archive is unpacked straight to the file locations named in the
        // metadata file. The XML itself is extracted into the logging folder and used with
        // file_name_convert=NONE and NOCOPY, since the files are already where the XML expects
        // them.
        try
        {
            intializeSQLEngineAndStartCDB();

            DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
            PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();

            String workArea = m_host.getLoggingFolder();
            createDestFolder(workArea);
            // Datafiles go to the locations mapped from the metadata file, and only the XML goes
            // to the work area, so the XML path below is built from the work area.
            untarArchiveIntoMDFileLoc();
            untarMetaDataFile(workArea);

            String pdb_xml = pdbAttr.m_metaDataFileName;
            pdb_xml = workArea + CommonAttributes.FILE_SEPARATOR + pdb_xml;

            String pdbName   = pdbAttr.m_pdbDBName;
            Trace.out("using " + pdbAttr.m_metaDataFileName + " from Pluggable database archive");
            Trace.out("Plugging in " + pdbName + " " + pdb_xml + " using info from meta data file");

            if (pdbAttr.m_pdbDBName.equalsIgnoreCase("PDB$SEED"))
            {
                m_engine.executeSql("alter session set \"_oracle_script\"=TRUE;");
            }

            progressByPercentage(20);

            StringBuilder createPDB = new StringBuilder();
            createPDB.append("create pluggable database ");
            createPDB.append(pdbName);

            if (pdbAttr.isCreateAsCloneSet())
            {
                createPDB.append(" as clone ");
            }

            createPDB.append(" using '" + pdb_xml + "' ");
            // No conversion and no copy: the files the XML names were already unpacked to those
            // exact paths.
            createPDB.append(" file_name_convert=NONE ");
            createPDB.append(" NOCOPY ");
            Trace.out("createPDB sql: " + createPDB);

            m_engine.executeSql(createPDB.toString());
            progressByPercentage(20);
            openPDB(pdbAttr);

            // The seed skips the non-CDB conversion check; checkAndRunNonCDBtoPDBScript would also
            // return early for it.
            if (!pdbAttr.m_pdbDBName.equalsIgnoreCase("PDB$SEED"))
            {
                if (!checkAndRunNonCDBtoPDBScript())
                {
                    throw new StepExecutionException("Non-CDB to PDB conversion failed for " + pdbName);
                }
            }
        }
        catch (IOException e)
        	{ Trace.out(e);
  	    	throw new StepExecutionException(e.getMessage()); 
  	    	}
        catch (SQLFatalErrorException e)
  	    	 { Trace.out(e);
  	    		throw new StepExecutionException(e.getMessage()); 
  	    	 }
    }

    /**
     * @pre PDB open is succesfull
     * @pre user has chosen to create user table space
     */
    private void createUserTableSpace() throws SQLFatalErrorException, InterruptedException, IOException, StepExecutionException
    {
        // Creates a 5M autoextending USERS tablespace inside the new PDB and makes it the PDB's
        // default. It needs an open PDB and a connected engine.
        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();
        StringBuffer              sb = new StringBuffer();

        sb.append("CREATE SMALLFILE TABLESPACE \"USERS\" LOGGING " + " DATAFILE");
        Trace.out("is OMF " + pdbAttr.useOMFLocation());

        // With OMF no file name is given after DATAFILE, so the database picks the file.
        if (!pdbAttr.useOMFLocation())
        {
            String dfPath = m_host.getCommonAttributes().getPDBDatafileFolder();

            try
            {
                dfPath = m_host.getCommonAttributes().replaceVariables(dfPath);

                // In mode 2 the file goes to the sibling folder named after the PDB, the same
                // folder that getFNConvertForScript maps to.
                if (m_host.getCurrentMode() == 2)
                {
                    File file = new File(dfPath);
                    dfPath = file.getParent() + CommonAttributes.FILE_SEPARATOR + pdbAttr.m_pdbDBName;
                }
            }
            catch (VariableNotFoundException e)
            	{ Trace.out(e);
    	    	throw new StepExecutionException(e.getMessage()); 
    	    	 }
            catch (VariableFormatException e)
    	    	 { Trace.out(e);
    	    		throw new StepExecutionException(e.getMessage()); 
    	    	 }

            Trace.out("is ASM " + pdbAttr.isASM());

            // ASM example: +DATA with unique name CDB1 and PDB SALES gives
            // '+DATA/CDB1/SALES_users01.dbf'; otherwise the OS separator is used, giving for
            // instance /u01/data/SALES_users01.dbf.
            if (pdbAttr.isASM())
            {
                dfPath = " '" + dfPath + "/" + m_host.getCommonAttributes().getDBUniqueName() + "/" + pdbAttr.getName() + "_" + "users01.dbf'";
                sb.append(dfPath);
            }
            else
            {
                sb.append(" '" + dfPath + CommonAttributes.FILE_SEPARATOR + pdbAttr.getName() + "_" + "users01.dbf'");
            }

            Trace.out("dfPath  : " + dfPath);
        }

        sb.append(" SIZE 5M");

        // REUSE is only added when an explicit file name was given, which lets an existing file at
        // that path be reused.
        if (!pdbAttr.useOMFLocation())
        {
            sb.append(" REUSE");
        }

        sb.append(" AUTOEXTEND ON NEXT " + " 1280K MAXSIZE UNLIMITED " + " EXTENT MANAGEMENT LOCAL SEGMENT SPACE MANAGEMENT " + " AUTO;");

        // The container switch must come first so that both the tablespace and the default
        // tablespace change apply to the PDB, not to the root.
        m_engine.executeSql("alter session set container =" + pdbAttr.m_pdbDBName);
        Trace.out("Creating tableSpace : " + sb.toString());
        m_engine.executeSql(sb.toString());
        m_engine.executeSql("ALTER DATABASE DEFAULT TABLESPACE \"USERS\";");

        // Outside mode 2 the engine session is ended here, so later statements on this path would
        // need a new connection.
        if (m_host.getCurrentMode() != 2)
        {
            m_engine.done();
        }
    }

    /**
     * Opens the new PDB. The seed and the sample-schema backup taken from the default template
     * location open restricted; everything else opens normally, on all instances when isOPS is
     * true, and is then registered with the listener.
     */
    private void openPDB(PluggableDatabaseBean pdbAttr) throws InterruptedException, SQLFatalErrorException
    {
        if (pdbAttr.m_pdbDBName.equalsIgnoreCase("PDB$SEED"))
        {
            Trace.out("Opening PDB$SEED");
            m_engine.executeSql("alter session set \"_oracle_script\"=true");
            m_engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " open restricted");
        }
        else if ((pdbAttr.getCreatePDBType() == 3) && OsUtilsBase.getOsUtils().isSamePath(pdbAttr.m_tarFileLocation,
                                                                                          m_host.getTemplateManager()
                                                                                                    .getDefaultTemplateLocation()) && pdbAttr.m_tarFileName.equals("sampleschema.dfb"))
        {
            // Restricted mode is used only for creation type 3 restoring the file sampleschema.dfb
            // from the default template location; any other backup opens normally.
            Trace.out("Opening " + pdbAttr.m_pdbDBName + " in restricted mode");
            m_engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " open restricted");
        }
        else
        {
            if (m_host.isOPS())
            {
                m_engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " open instances=all");
            }
            else
            {
                m_engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " open");
            }

            // Registration follows only a normal open; the restricted branches skip it.
            m_engine.executeSql("alter system register;");
        }
    }

    /**
     * Restores the PDB from the RMAN backup file into the PDB datafile folder. In mode 2 the RMAN
     * commands are written to a script run through a host command; otherwise RMANUtil restores
     * directly. All failures are rethrown as StepExecutionException without tracing.
     */
    private void restoreBackUp() throws StepExecutionException
    {
        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();
        String                    compressedFileName = pdbAttr.m_tarFileLocation + CommonAttributes.FILE_SEPARATOR + pdbAttr.m_tarFileName;
        RMANConnectionInfo        info = m_host.getRMANConnectionInfo();

        // RMAN restore script used in script mode
        String restoreScript = m_host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + RMAN_PDB_RESTORE_DATA_SQL;
        StringBuffer scriptCommands = new StringBuffer();

        try
        {
            RMANAttributes attribs = new RMANAttributes();
            String         destFolder = m_host.getCommonAttributes().getPDBDatafileFolder();
            Trace.out("destFolder " + destFolder);
            destFolder = m_host.getCommonAttributes().replaceVariables(destFolder);
            Trace.out("destFolder " + destFolder);

            if (!pdbAttr.isASM())
            {
                createDestFolder(destFolder);
            }

            Trace.out("compressedFileName " + compressedFileName);
            // Variables in the backup path are replaced before the path is passed to RMAN as the
            // format.
            compressedFileName = m_host.getCommonAttributes().replaceVariables(compressedFileName);

            attribs.setFormat(compressedFileName);
            attribs.setPDBName(pdbAttr.m_pdbDBName);

            RMANUtil util = RMANUtil.getRMANUtil(info, attribs);

            // In mode 2 RMAN is launched from the Oracle home against the restore script, with the
            // SYS password passed as a substitution variable.
            if (m_host.getCurrentMode() == 2)
            {
                OracleHome home = new OracleHome(m_host.getOracleHome());

                m_engine.executeSql("host " + home.getRman() + " @" + restoreScript + " " + "&&sysPassword");

                // The script reads the password from its first argument, &1, which the host
                // command fills with &&sysPassword.
                scriptCommands.append("connect target sys/&1;");
                scriptCommands.append("\n \n");
                scriptCommands.append(util.restorePDBBackUpCommand(pdbAttr, destFolder));
                scriptCommands.append("exit;");
                generateRestoreRmanCommand(scriptCommands, restoreScript);
            }
            else
            {
                // Outside mode 2 the restore runs at once through RMANUtil, into destFolder.
                util.restorePDBBackUp(pdbAttr, destFolder);
            }
        }
        catch (VariableNotFoundException e)
    	    { throw new StepExecutionException(e.getMessage());}
        catch (VariableFormatException e)
	    	 { throw new StepExecutionException(e.getMessage());}
        catch (RMANFatalErrorException e)
   	     { throw new StepExecutionException(e.getMessage());} 
        catch (SQLFatalErrorException e)
	    	 { throw new StepExecutionException(e.getMessage());} 
        catch (InterruptedException e)
	    	 { throw new StepExecutionException(e.getMessage());} 
    }

    /**
     * Plugs in the PDB from the datafile copies the RMAN restore produced, always with NOCOPY
     * since the copies are already in their final place. It needs m_engine connected and
     * restoreBackUp finished.
     */
    private void createPDBFromRestoredFiles() throws StepExecutionException
    {
        try
        {
            DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
            PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();

            // get the path for metadata file
            String pdb_xml = pdbAttr.m_metaDataFileLocation + CommonAttributes.FILE_SEPARATOR + pdbAttr.m_metaDataFileName;

            // Variables are replaced here although in mode 2 the tempfile folder below reads the
            // raw value again.
            String destFolder = m_host.getCommonAttributes().getPDBDatafileFolder();

            try
            {
                destFolder = m_host.getCommonAttributes().replaceVariables(destFolder);
            }
            catch (VariableNotFoundException e)
            	{ Trace.out(e);
    	    	throw new StepExecutionException(e.getMessage()); 
    	    	 }
            catch (VariableFormatException e)
    	    	 { Trace.out(e);
    	    		throw new StepExecutionException(e.getMessage()); 
    	    	 }

            // The copy list must be read before cleanup, because cleanup works from
            // m_datafileCopiesMap and the conversion below needs the same paths.
            m_datafileCopiesMap = getDatafileCopyList();
            Trace.out("Nuber of files in datafile copies : " + m_datafileCopiesMap.size());
            cleanupDatafileCopies();
            Trace.out("Datafile copy cleaned ... ");

            StringBuffer sfnConvert = new StringBuffer(" source_file_name_convert = ");
            sfnConvert.append("(");

            // tempfiles
            HashMap metaTempFileMap  = pdbAttr.getTempfileIDNameMapFromMDFile();
            Iterator itTemp          = metaTempFileMap.entrySet().iterator();
            Collection destFiles     = m_datafileCopiesMap.values();
            String[]   datafilesArr = new String[destFiles.size()];
            destFiles.toArray(datafilesArr);

            // ASM paths always use /, and file system paths use the platform separator.
            String pathSeparator = pdbAttr.isASM() ? "/" : CommonAttributes.FILE_SEPARATOR;

            int tempIdx = 1;

            while (itTemp.hasNext())
            {
                Map.Entry entry    = (Map.Entry) itTemp.next();
                String    sourceDF = (String) entry.getValue();
                String    destDF = null;
                // Tempfile targets go to the folder of the first copy in the map, so at least one
                // copy must exist whenever the metadata lists a tempfile; in mode 2 the datafile
                // folder setting is used in its place.
                String    filedest = datafilesArr[0];
                File      destFile = new File(filedest);
                String    filedestPath = destFile.getParent();

                if (m_host.getCurrentMode() == 2)
                {
                    filedestPath = m_host.getCommonAttributes().getPDBDatafileFolder();
                }

                // <pdbname>_temp0<n>.dbf
                String pdbNameDir = pdbAttr.m_pdbDBName.equals("PDB$SEED") ? "pdbseed" : pdbAttr.m_pdbDBName;

                // Example: folder /u01/data, PDB SALES, second tempfile gives
                // /u01/data/SALES_temp02.dbf; a tenth tempfile would give SALES_temp010.dbf.
                destDF = filedestPath + pathSeparator + pdbNameDir + "_" + "temp0" + tempIdx + ".dbf";

                if (pdbAttr.isASM())
                {
                    destDF = ASMUtils.convertToASMPath(destDF);
                }

                // Paths starting with + are left as ASM paths; all others get the platform
                // separator.
                if (!destDF.startsWith("+"))
                {
                    destDF = OsUtilsBase.convertPathWithOSSeparator(destDF);
                }

                sfnConvert.append("'" + sourceDF + "',");
                sfnConvert.append("'" + destDF + "'");

                if (itTemp.hasNext())
                {
                    sfnConvert.append(",\n");
                }

                tempIdx++;
            }

            // The comma joins the tempfile pairs to the datafile pairs; it is omitted when there
            // are no tempfiles.
            if (metaTempFileMap.size() > 0)
            {
                sfnConvert.append(",\n");
            }

            // datafiles
            HashMap   metaDataFileMap = pdbAttr.getDatafileIDNameMapFromMDFile();
            Iterator  it = metaDataFileMap.entrySet().iterator();

            while (it.hasNext())
            {
                Map.Entry entry    = (Map.Entry) it.next();
                String    afn      = (String) entry.getKey();
                String    sourceDF = (String) entry.getValue();

                // fetch the copy
                String destDF = m_datafileCopiesMap.get(afn);

                // Each source name from the metadata is paired with the copy having the same file
                // number; if no copy has that number the target is written as null.
                sfnConvert.append("'" + sourceDF + "',");
                sfnConvert.append("'" + destDF + "'");

                if (it.hasNext())
                {
                    sfnConvert.append(",\n");
                }
            }

            sfnConvert.append(")");
            Trace.out("sourcefileNameConvert : " + sfnConvert.toString());

            Trace.out("Plugging in " + pdbAttr.getName() + " " + pdb_xml);

            if (pdbAttr.m_pdbDBName.equalsIgnoreCase("PDB$SEED"))
            {
                m_engine.executeSql("alter session set \"_oracle_script\"=TRUE;");
            }

            // build create clause
            StringBuilder createPDB = new StringBuilder();
            createPDB.append("create pluggable database ");
            createPDB.append(pdbAttr.getName());

            if (pdbAttr.isCreateAsCloneSet())
            {
                createPDB.append(" as clone ");
            }

            createPDB.append(" using '" + pdb_xml + "' ");
            createPDB.append(sfnConvert.toString());

            if (pdbAttr.useOMFLocation())
            {
                createPDB.append(" file_name_convert=NONE ");
            }

            // No data is moved: the statement adopts the restored copies in place.
            createPDB.append(" NOCOPY ");
            Trace.out("createPDB sql: " + createPDB.toString());

            m_engine.executeSql(createPDB.toString());
            progressByPercentage(20);
            openPDB(pdbAttr);
            if (!checkAndRunNonCDBtoPDBScript())
            {
                throw new StepExecutionException("Non-CDB to PDB conversion failed for " + pdbAttr.m_pdbDBName);
            }
        }
        catch (InterruptedException e)
    	 { Trace.out(e);
		throw new StepExecutionException(e.getMessage()); 
		 }
        catch (SQLFatalErrorException e)
	    	 { Trace.out(e);
	    		throw new StepExecutionException(e.getMessage()); 
	    	 }
    }

    /**
     * Collects the RMAN datafile copies made for this PDB, matched by the PDB name used as the
     * RMAN command id, into m_datafileCopiesMap keyed by file number. In mode 2 the map holds
     * SQL*Plus substitution variables, and real paths are only known when the script runs.
     */
    private HashMap<String, String> getDatafileCopyList() throws InterruptedException, SQLFatalErrorException
    {
        // select the datafile copies file name from database
        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();
        m_datafileCopiesMap = new HashMap<String, String>();
        int i = 0;
        if(m_host.getCurrentMode() == 2)
        {
        	HashMap   metaDataFileMap = pdbAttr.getDatafileIDNameMapFromMDFile();
        	Iterator  it = metaDataFileMap.entrySet().iterator();
               
        	while (it.hasNext())
        	{
        		 Map.Entry entry    = (Map.Entry) it.next();
                 String    afn      = (String) entry.getKey();
                 // NEW_VALUE stores the query column pdbfileN in a substitution variable of the
                 // same name, so the map can hold &&pdbfile0, &&pdbfile1 and so on, one per
                 // datafile in the metadata.
                 String query = "column pdbfile"+i+" NEW_VALUE pdbfile"+i;
                   
                 m_engine.executeSql(query);
                 m_datafileCopiesMap.put(afn, "&&pdbfile"+i);

        		StringBuffer dfQuery = new StringBuffer();
        		dfQuery.append("select dc.name pdbfile" + i + " from v$datafile_copy dc, v$rman_status rs");
        		dfQuery.append(" where dc.name is not null and dc.status = 'A'");
        		dfQuery.append(" and file# = " + afn);
        		dfQuery.append(" and rs.recid = dc.rman_status_recid");
        		dfQuery.append(" and rs.stamp =dc.rman_status_stamp");
        		dfQuery.append(" and rs.command_id = '" + pdbAttr.getName() + "';");

        		// The result is not read here; in mode 2 the value reaches the script through the
        		// NEW_VALUE variable.
        		m_engine.executeQuery(dfQuery.toString());
        	
        	i++;
        	}
        }
        else
        {
        	StringBuffer dfQuery = new StringBuffer();
        	// Each row comes back as number|path, for example 7|/u01/copy/f7.dbf, and is split
        	// below into key 7 and that path.
        	dfQuery.append("select file#||'|'||dc.name from v$datafile_copy dc, v$rman_status rs");
        	dfQuery.append(" where  dc.name is not null and dc.status = 'A'");
        	dfQuery.append(" and  rs.recid = dc.rman_status_recid");
        	dfQuery.append(" and rs.stamp =dc.rman_status_stamp");
        	dfQuery.append(" and rs.command_id = '" + pdbAttr.getName() + "';");

        	String[] result = m_engine.executeQuery(dfQuery.toString());

        	// An empty result leaves the map empty; callers then build conversion pairs with no
        	// copies.
        	if ((result == null) || (result.length == 0))
        	{
        		Trace.out("ERROR getting files from datafile copy");
            
        		return m_datafileCopiesMap;
        	}

        	for (i = 0; i < result.length; i++)
        	{
        		// Each row must hold a number and a path separated by |; a later row with the same
        		// file number overwrites the earlier one.
        		StringTokenizer tok = new StringTokenizer(result[i], "|");

        		while (tok.hasMoreTokens())
        		{
        			String fileNumber = tok.nextToken().trim();
        			String file = tok.nextToken().trim();
        			Trace.out("adding " + fileNumber + " : " + file);
        			m_datafileCopiesMap.put(fileNumber, file);
        		}
       		}
        }
        return m_datafileCopiesMap;
    }

    /**
     * Deregisters the datafile copies in m_datafileCopiesMap through RMAN, as a direct call or, in
     * mode 2, through a script. Failures are only traced, so the PDB creation goes on either way,
     * and an empty map does nothing.
     */
    private void cleanupDatafileCopies()
    {
        // build a list of datafile copies
        StringBuffer datafileListBuf = new StringBuffer();

        if (m_datafileCopiesMap.size() > 0)
        {
            Collection<String> datafiles = m_datafileCopiesMap.values();

            for (String df : datafiles)
            {
                // The copies are joined as a quoted, comma-separated list, for example
                // 'a.dbf','b.dbf'.
                if (datafileListBuf.length() != 0)
                {
                    datafileListBuf.append(",");
                }

                datafileListBuf.append("'" + df + "'");
            }

            // make a rman command to deregister the files
            RMANConnectionInfo info = m_host.getRMANConnectionInfo();
            RMANAttributes     attribs = new RMANAttributes();

            Trace.out(" filename to cleanup: " + datafileListBuf.toString());

            RMANUtil util = RMANUtil.getRMANUtil(info, attribs);

            // Outside mode 2 RMAN runs at once, and a fatal RMAN error is traced and ignored.
            if (m_host.getCurrentMode() != 2)
            {
                try
                {
                    util.cleanUpDataFieCopy(datafileListBuf.toString());
                }
                catch (RMANFatalErrorException e)
                {
                    Trace.out(e.getMessage());
                    Trace.out(e);
                }
            }
            else
            {
                // In mode 2 the RMAN commands go to a cleanup script in the logging folder, which
                // is launched with the SYS password as &1, as in restoreBackUp.
                OracleHome home = new OracleHome(m_host.getOracleHome());

                String restoreScript = m_host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + RMAN_PDB_CLEANUP_DATA_SQL;
                StringBuffer scriptCommands = new StringBuffer();

                try
                {
                    m_engine.executeSql("host " + home.getRman() + " @" + restoreScript + " " + "&&sysPassword");

                    scriptCommands.append("connect target sys/&1;");
                    scriptCommands.append("\n \n");
                    scriptCommands.append(util.cleanUpDataFieCopyCommand(datafileListBuf.toString()));
                    scriptCommands.append("\nexit;");
                    generateRestoreRmanCommand(scriptCommands, restoreScript);
                }
                catch (InterruptedException e)
                {
                    Trace.out(e.getMessage());
                }
                catch (SQLFatalErrorException e)
                {
                    Trace.out(e.getMessage());
                }
            }
        }
    }

    /**
     * Applies the same seed-to-PDB renaming that getDefaultFileNameConvert applies inline to each
     * datafile and tempfile name: drop a pdbseed_ prefix, then for ASM force a .dbf suffix, limit
     * the name to 48 characters and prefix the PDB name, or outside ASM prefix the PDB name only
     * for o1_mf names.
     */
    private String getAppropriateFileName(String fileName)
    {
        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();

        if (fileName.startsWith("pdbseed_"))
        {
            fileName = fileName.substring(fileName.indexOf("_") + 1);
        }

        if (pdbAttr.isASM())
        {
            Trace.out("fileName =>" + fileName);

            if (fileName.indexOf(".") > 0)
            {
                fileName = fileName.substring(0, fileName.indexOf(".")) + ".dbf";
            }

            String tempFilName = pdbAttr.getName() + "_" + fileName;

            // Example: PDB name SALES with a 45-character file name gives 51 characters, so 3
            // leading characters of the file name are dropped and the result is exactly 48.
            if (tempFilName.length() > 48)
            {
                int fileLen = tempFilName.length();
                int extraChar = fileLen - 48;
                fileName = fileName.substring(extraChar);
            }

            fileName = pdbAttr.getName() + "_" + fileName;
            Trace.out("fileName =>" + fileName);
        }
        else
        {
            if (fileName.toLowerCase().startsWith("o1_mf"))
            {
                fileName = pdbAttr.getName() + "_" + fileName;
                Trace.out("fileName =>" + fileName);
            }
        }

        return fileName;
    }

    /**
     * Builds file_name_convert for the custom template path: each seed datafile is mapped to the
     * first datafile defined in the template for the same tablespace, and the first seed tempfile
     * to the template's temp tablespace file. OMF returns NONE.
     */
    private String getDefaultFileNameConvertForTemplate() throws StepExecutionException
    {
        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();

        if (pdbAttr.useOMFLocation())
        {
            return " file_name_convert=NONE ";
        }

        StringBuffer sb = new StringBuffer(" file_name_convert=(");

        try
        {
            // Each row is returned as file|tablespace so the tablespace can be looked up in the
            // template bean.
            String[] dataFiles = m_engine.executeQuery("select FILE_NAME||'|'||TABLESPACE_NAME from  cdb_data_files where con_id = 2;");
            String[] tempFiles = m_engine.executeQuery("select name from v$tempfile " + "where con_id =2;");

            // datafiles
            if ((dataFiles != null) && (dataFiles.length > 0))
            {
                int count = 1;

                for (String dfandTS : dataFiles)
                {
                    // extract the file name and TABLESPACE name from the previous query
                    String              datafile = null;
                    String              tblSpName = null;
                    StringTokenizer tok = new StringTokenizer(dfandTS, "|");

                    // Each row should hold exactly one separator, giving the datafile path and
                    // then the tablespace name.
                    while (tok.hasMoreTokens())
                    {
                        datafile = tok.nextToken().trim();
                        tblSpName = tok.nextToken().trim();
                    }

                    // The tablespace must exist in the template bean and have at least one
                    // datafile, because the first one is read without a check.
                    StorageTablespaceBean stbBean = pdbAttr.getTableSpace(tblSpName);

                    Trace.out("source file : " + datafile);
                    Trace.out("Tablespace Name : " + tblSpName);
                    Trace.out("datafile size : " + stbBean.getDatafilesList().size());
                    Trace.out("dest datafile name used : " + (stbBean.getDatafilesList().get(0)).getName());

                    // Only the first datafile of the tablespace is used as target, after variable
                    // replacement, so each seed file maps to one template file.
                    String destFile = (stbBean .getDatafilesList().get(0)).getName();
                    Trace.out("Destination file : " + destFile);

                    try
                    {
                        destFile = m_host.getCommonAttributes().replaceVariables(destFile);
                    }
                    catch (VariableNotFoundException e)
                    	{ Trace.out(e);
            	    	throw new StepExecutionException(e.getMessage()); 
            	    	 }
                    catch (VariableFormatException e)
            	    	 { Trace.out(e);
            	    		throw new StepExecutionException(e.getMessage()); 
            	    	 }

                    sb.append("'" + datafile + "'");
                    sb.append(",");
                    sb.append("'" + destFile + "'");

                    // Pairs are separated by a plain comma here, with no line break, unlike the
                    // other clause builders.
                    if (count < dataFiles.length)
                    {
                        sb.append(",");
                        count++;
                    }
                }
            }

            // tempfiles: only the first tempfile is mapped
            if ((tempFiles != null) && (tempFiles.length > 0))
            {
                sb.append(",");

                // Any tempfiles after the first in container 2 are not mapped.
                String tempfile = tempFiles[0];
                StorageTablespaceBean stbBean = pdbAttr.getATempTableSpace();
                String destFile = (stbBean .getDatafilesList().get(0)).getName();

                try
                {
                    destFile = m_host.getCommonAttributes().replaceVariables(destFile);
                }
                catch (VariableNotFoundException e)
                {
                    Trace.out(e);
                    throw new StepExecutionException(e.getMessage());
                }
                catch (VariableFormatException e)
                {
                    Trace.out(e);
                    throw new StepExecutionException(e.getMessage());
                }
                sb.append("'" + tempfile + "'");
                sb.append(",");
                sb.append("'" + destFile + "'");
            }

            sb.append(") ");
        }
        catch (InterruptedException e)
        	{ Trace.out(e);
            	    	throw new StepExecutionException(e.getMessage()); 
            	    	 }
        catch (SQLFatalErrorException e)
	    	 { Trace.out(e);
	    		throw new StepExecutionException(e.getMessage()); 
	    	 }

        return sb.toString();
    }

    /**
     * @pre the oracle home is choosen
     * @pre PDB name is provided
     * @pre pdb xml is provided / selected
     * @pre user can also select file_name_Convert
     */
    private void createPDBUsinfXML() throws StepExecutionException
    {
        // Plugs in a PDB from a user supplied metadata XML, taking source_file_name_convert,
        // file_name_convert and the copy choice from the command line arguments.
        try
        {
            intializeSQLEngineAndStartCDB();

            DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
            PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();

            String pdb_xml = pdbAttr.m_metaDataFileName;
            String pdb_xmlPath = pdbAttr.m_metaDataFileLocation;

            // Without a location the file name is used as given, which lets a full path be passed
            // in the name alone.
            if (pdb_xmlPath != null)
            {
                pdb_xml = pdbAttr.m_metaDataFileLocation + CommonAttributes.FILE_SEPARATOR + pdb_xml;
            }

            Trace.out("using xml " + pdb_xml);

            String pdbName = pdbAttr.m_pdbDBName;

            // build create clause using pdb name
            StringBuilder createPDB = new StringBuilder();
            createPDB.append("create pluggable database ");
            createPDB.append(pdbName);

            if (pdbAttr.isCreateAsCloneSet())
            {
                createPDB.append(" as clone ");
            }

            createPDB.append(" using '" + pdb_xml + "' ");

            // add source_file Name Convert
            String sfcClause = m_host.getCommandLineArguments().m_sourceFileNameConvert;

            // A missing value becomes NONE; a given value is wrapped in parentheses where missing,
            // so 'a','b' becomes ('a','b') while ('a','b') is kept.
            if (sfcClause == null)
            {
                sfcClause = "NONE";
            }
            else
            {
                if (!sfcClause.startsWith("("))
                {
                    sfcClause = "(" + sfcClause;
                }

                if (!sfcClause.endsWith(")"))
                {
                    sfcClause = sfcClause + ")";
                }
            }

            createPDB.append(" source_file_name_convert=" + sfcClause);

            // add file_name Convert
            String fncClause = m_host.getCommandLineArguments().m_pdbFileNameConvert;

            // Wrapped the same way; NONE when no file name conversion was passed.
            if (fncClause == null)
            {
                fncClause = "NONE";
            }
            else
            {
                if (!fncClause.startsWith("("))
                {
                    fncClause = "(" + fncClause;
                }

                if (!fncClause.endsWith(")"))
                {
                    fncClause = fncClause + ")";
                }
            }

            createPDB.append(" file_name_convert=" + fncClause);

            // copy the files only if requested and the CDB is OMF or a file name convert is given,
            // otherwise add NOCOPY TEMPFILE REUSE
            boolean copypdbfiles = m_host.getCommandLineArguments().m_copyPDBFiles;
            boolean isCDBOMF     = m_host.getInitParamAttributes().isOMFMode();

            // COPY needs the copy flag plus either an OMF CDB or an explicit file_name_convert;
            // for example the copy flag with a non-OMF CDB and no conversion still gives NOCOPY
            // TEMPFILE REUSE.
            if (((isCDBOMF && copypdbfiles) || ((m_host.getCommandLineArguments().m_pdbFileNameConvert != null) && copypdbfiles)))
            {
                createPDB.append(" COPY ");
            }
            else
            {
                createPDB.append(" NOCOPY TEMPFILE REUSE ");
            }

            Trace.out("createPDB sql: " + createPDB);
            m_engine.executeSql(createPDB.toString());
            progressByPercentage(20);
            openPDB(pdbAttr);
            if (!checkAndRunNonCDBtoPDBScript())
            {
                throw new StepExecutionException("Non-CDB to PDB conversion failed for " + pdbName);
            }
        }
        catch (InterruptedException e)
        	{ Trace.out(e);
        	throw new StepExecutionException(e.getMessage());
        	}
        catch (IOException e)
    	    	 { Trace.out(e);
    	    		throw new StepExecutionException(e.getMessage()); 
    	    	 }
        catch (SQLFatalErrorException e)
  	    	 { Trace.out(e);
  	    		throw new StepExecutionException(e.getMessage()); 
  	    	 }
    }

    /**
     * Builds source_file_name_convert from the metadata file's tempfile and datafile maps. With
     * forTar true every target lies under commonDatafileDest; with forTar false, datafile targets
     * come from m_datafileCopiesMap and tempfile targets from the folder of the first copy.
     */
    private String getSFNConvertClause(String commonDatafileDest, boolean forTar)
    {
        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();

        StringBuffer sfnConvert = new StringBuffer(" source_file_name_convert = ");
        sfnConvert.append("(");

        // tempfiles
        HashMap metaTempFileMap  = pdbAttr.getTempfileIDNameMapFromMDFile();
        Iterator itTemp          = metaTempFileMap.entrySet().iterator();
        String[]   datafilesArr = null;

        // The copy map is only read in the non-tar case, so it may be unset when forTar is true.
        if (!forTar)
        {
            Collection destFiles = m_datafileCopiesMap.values();
            datafilesArr = new String[destFiles.size()];
            destFiles.toArray(datafilesArr);
        }

        String pathSeparator = pdbAttr.isASM() ? "/" : CommonAttributes.FILE_SEPARATOR;

        int tempIdx = 1;

        while (itTemp.hasNext())
        {
            Map.Entry entry    = (Map.Entry) itTemp.next();
            String    sourceDF = (String) entry.getValue();
            String    destDF = null;
            // For tar the temp target folder is commonDatafileDest; otherwise the first copy's
            // folder, which needs at least one copy when tempfiles exist.
            String    filedestPath = commonDatafileDest;

            if (!forTar)
            {
                // otherwise use the folder of the first datafile copy
                String filedest = datafilesArr[0];
                File   destFile = new File(filedest);
                filedestPath     = destFile.getParent();
            }

            // temp0<n>.dbf
            destDF = filedestPath + pathSeparator + "temp0" + tempIdx + ".dbf";

            if (pdbAttr.isASM())
            {
                // For ASM from a tar, the tempfile keeps its source file name instead of
                // temp0<n>.dbf, and the result is then turned into an ASM path.
                if (forTar)
                {
                    String tpmSrcDF = OsUtilsBase.convertPathWithOSSeparator(sourceDF);
                    String filename = (new File(tpmSrcDF)).getName();
                    destDF = filedestPath + pathSeparator + filename;
                }

                destDF = ASMUtils.convertToASMPath(destDF);
            }

            // Non-ASM targets get the platform separator so mixed separators from the metadata are
            // normalised.
            if (!destDF.startsWith("+"))
            {
                destDF = OsUtilsBase.convertPathWithOSSeparator(destDF);
            }

            sfnConvert.append("'" + sourceDF + "',");
            sfnConvert.append("'" + destDF + "'");

            if (itTemp.hasNext())
            {
                sfnConvert.append(",\n");
            }

            tempIdx++;
        }

        if (metaTempFileMap.size() > 0)
        {
            sfnConvert.append(",\n");
        }

        // datafiles
        HashMap   metaDataFileMap = pdbAttr.getDatafileIDNameMapFromMDFile();
        Iterator  it = metaDataFileMap.entrySet().iterator();

        while (it.hasNext())
        {
            Map.Entry entry    = (Map.Entry) it.next();
            String    afn      = (String) entry.getKey();
            String    sourceDF = (String) entry.getValue();

            // fetch the copy
            String destDF = forTar ? commonDatafileDest : m_datafileCopiesMap.get(afn);

            // for tar append datafile name
            if (forTar)
            {
                // Example for tar: source /old/SALES/system01.dbf with commonDatafileDest /w/SALES
                // gives target /w/SALES/system01.dbf.
                String tpmSrcDF = OsUtilsBase.convertPathWithOSSeparator(sourceDF);
                File   srcDF = new File(tpmSrcDF);
                String fileName = srcDF.getName();
                destDF = destDF + pathSeparator + fileName;
            }

            if (!destDF.startsWith("+"))
            {
                destDF = OsUtilsBase.convertPathWithOSSeparator(destDF);
            }

            sfnConvert.append("'" + sourceDF + "',");
            sfnConvert.append("'" + destDF + "'");

            if (it.hasNext())
            {
                sfnConvert.append(",\n");
            }
        }

        sfnConvert.append(")");
        Trace.out("Source_File_Name_Convert clause " + sfnConvert.toString());

        return sfnConvert.toString();
    }

    /**
     * Schedules the unpacked work files and then their folder for deletion when the JVM exits,
     * rather than deleting them at once. A missing path, or one that is not a directory, does
     * nothing.
     */
    private void markWorkDirContentsToBeDeleted(String workdirPath)
    {
        // we just need to delete the individual file
        File dirPathObj = new File(workdirPath);

        if (dirPathObj.exists() && dirPathObj.isDirectory())
        {
            File[] filesToDel = dirPathObj.listFiles();

            if (filesToDel == null)
            {
                return;
            }

            for (File file : filesToDel)
            {
                // Subfolders are not registered, so the folder itself can only be removed at exit
                // if it holds no subfolders.
                if (!file.isDirectory())
                {
                    Trace.out(file.getPath() + CommonAttributes.FILE_SEPARATOR + file.getName() + " is marked for deletion");
                    file.deleteOnExit();
                }
            }

            // The folder is registered last; deleteOnExit deletes in reverse order of
            // registration, so the files go before their folder.
            dirPathObj.deleteOnExit();
        }
    }

    /**
     * Writes the script text to the file, replacing any earlier content. If the file cannot be
     * opened the error is only traced and the method returns, so the later RMAN run finds no
     * script.
     */
    private void generateRestoreRmanCommand(StringBuffer buff, String file)
    {
        File           fileObj = new File(file);
        FileOutputStream fout = null;
        PrintWriter      pwrite = null;

        try
        {
            fout = new FileOutputStream(fileObj);
            pwrite = new PrintWriter(fout, true);
            pwrite.println(buff.toString());
        }
        catch (FileNotFoundException fe)
        {
            Trace.out(fe.getMessage());

            return;
        }
        finally
        {
            // Closing the PrintWriter also closes the FileOutputStream under it.
            if (pwrite != null)
            {
                pwrite.flush();
                pwrite.close();
            }
        }
    }

    /**
     * Runs noncdb_to_pdb.sql when the plugged PDB is open restricted and has
     * pending Non-CDB to PDB violations, then reopens the PDB.
     */
    private boolean checkAndRunNonCDBtoPDBScript()
    {
        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();

        // The seed never needs the conversion, so true is returned at once.
        if (pdbAttr.m_pdbDBName.equalsIgnoreCase("PDB$SEED"))
        {
            return true;
        }

        // Both queries compare names in upper case, so the stored PDB name's case does not matter.
        String pdbStatusQuery = "select RESTRICTED from v$pdbs " + "where UPPER(NAME)=UPPER('" + pdbAttr.m_pdbDBName + "')";
        String chekViolQuery = "select COUNT(*) from PDB_PLUG_IN_VIOLATIONS " + "where UPPER(NAME)=UPPER('" + pdbAttr.m_pdbDBName + "')" + " and cause = 'Non-CDB to PDB' " + "and status = 'PENDING'";

        try
        {
            CommonAttributes comnAtr = m_host.getCommonAttributes();
            String           home = comnAtr.getOracleHome();

            Trace.out("execute : " + pdbStatusQuery);

            String[] pdbStatus = m_engine.executeQuery(pdbStatusQuery);
            Trace.out("pdbStatus.length : " + pdbStatus.length);

            // The violation count is only checked when the PDB opened restricted.
            if ((pdbStatus.length > 0) && pdbStatus[0].equalsIgnoreCase("YES"))
            {
                Trace.out("pdbStatus[0] : " + pdbStatus[0]);
                Trace.out("execute : " + chekViolQuery);

                String[] violationCount = m_engine.executeQuery(chekViolQuery);

                if (violationCount.length > 0)
                {
                    // The count query returns one numeric string, for example "2", which is parsed
                    // as an int.
                    int totalViolation = Integer.valueOf(violationCount[0]).intValue();
                    Trace.out("total violation : " + totalViolation);

                    if (totalViolation > 0)
                    {
                        // The script must run inside the PDB, after which the session goes back to
                        // the root so the close and reopen act on the PDB from outside.
                        m_engine.executeSql("alter session set container=" + pdbAttr.m_pdbDBName);
                        Trace.out("execute Script : noncdb_to_pdb.sql ");
                        m_engine.executeScript(home + CommonAttributes.FILE_SEPARATOR + "rdbms" + CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR + "noncdb_to_pdb.sql ");
                        m_engine.executeSql("alter session set container=cdb$root");
                        Trace.out("bounce pdb " + pdbAttr.m_pdbDBName);

                        // The PDB is closed immediately, on all instances when isOPS is true, so
                        // that openPDB can reopen it after the script.
                        if (m_host.isOPS())
                        {
                            m_engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " close immediate instances=all");
                        }
                        else
                        {
                            m_engine.executeSql("alter pluggable database " + pdbAttr.m_pdbDBName + " close immediate");
                        }

                        // Reopens through openPDB, so the PDB gets the same open mode and listener
                        // registration as after its first open.
                        openPDB(pdbAttr);
                    }
                }
            }
        }
        catch (InterruptedException e)
        {
            // SQL or interrupt failures are traced and reported only by returning false; the
            // callers then fail the step.
            Trace.out(e.getMessage());
            Trace.out(e);

            return false;
        }
        catch (SQLFatalErrorException e)
        {
            Trace.out(e.getMessage());
            Trace.out(e);

            return false;
        }

        return true;
    }

    /**
     * The SQL log is named after the PDB, for example plug_SALES.log, with plug_PDBSeed.log used
     * for the seed.
     */
    private String getSqlScriptFileName()
    {
        DatabaseStorageAttributes storageAttr = m_host.getDBStorageAtributes();
        PluggableDatabaseBean     pdbAttr = storageAttr.getPluggableDatabaseBean();

        if (pdbAttr.m_pdbDBName.equalsIgnoreCase("PDB$SEED"))
        {
            return "plug_PDBSeed.log";
        }
        else
        {
            return "plug_" + pdbAttr.m_pdbDBName + ".log";
        }
    }
}
