/*
 * The ASM instance the storage assistant works on: its SID, home and the SQL session on it
 * (SYSASM, as SYS with the password given or by OS authentication). The managers take these
 * from its fields.
 */
package oracle.sysman.assistants.usmca.backend;

import oracle.sysman.assistants.usmca.log.UsmcaLogger;
import oracle.sysman.assistants.usmca.model.UsmcaModel;
import oracle.sysman.assistants.usmca.rsc.UsmcaResourceBundle;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/** An ASM instance. */
public class USMInstance {
    protected UsmcaModel m_usmcaModel;
    protected SQLEngine m_sqlEngine;
    protected String m_asmSID;
    protected String m_oracleHome;
    protected String m_sysPassword;
    protected boolean m_isOSAuthenticated;
    private final UsmcaLogger m_logger = new UsmcaLogger(USMInstance.class.getName());
    private USMVolumeManager m_volumeManager;
    private USMOFSManager m_ofsManager;

    private static final java.util.Map<UsmcaModel, USMInstance> s_instances = new java.util.WeakHashMap<>();

    /**
     * The connected instance of a model (made and connected on first use; of the cluster kind for
     * a cluster model). A failed connection leaves it unconnected; its queries then fail.
     */
    public static synchronized USMInstance getInstance(UsmcaModel model) {
        USMInstance instance = s_instances.get(model);
        if (instance == null) {
            instance = model instanceof oracle.sysman.assistants.usmca.model.UsmcaModelRac
                ? new USMInstanceRac(model) : new USMInstance(model);
            try {
                instance.initialize();
            } catch (SQLFatalErrorException e) {
                instance.m_logger.logException("getInstance", e.getMessage(), e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            s_instances.put(model, instance);
        }
        return instance;
    }

    /** The server parameter file the instance started with ("" when none). */
    public String getSPFileFromInstance() throws SQLFatalErrorException, InterruptedException {
        String[] rows = m_sqlEngine.executeQuery("select value from v$parameter where name='spfile'");
        return rows.length == 0 || "null".equals(rows[0]) ? "" : rows[0];
    }

    /** The instance of the model's home. */
    public USMInstance(UsmcaModel model) {
        m_usmcaModel = model;
        m_oracleHome = model.getOracleHome();
        m_asmSID = model.getStatusModel().getASMSID();
        m_sysPassword = model.getSysPassword();
        m_isOSAuthenticated = m_sysPassword == null || m_sysPassword.isEmpty();
    }

    /** Opens the SQL session. */
    public void initialize() throws SQLFatalErrorException, InterruptedException {
        m_sqlEngine = new SQLEngine(m_asmSID);
        m_sqlEngine.setApplicationName("ASMCA");
        m_sqlEngine.connect(m_isOSAuthenticated ? "SYS" : "SYS", m_isOSAuthenticated ? "" : m_sysPassword, "SYSASM");
    }

    /** Closes the SQL session. */
    public void close() {
        if (m_sqlEngine != null) {
            try {
                m_sqlEngine.done();
            } catch (SQLFatalErrorException e) {
                m_logger.logException("close", e.getMessage(), e);
            }
        }
    }

    /**
     * Checks that the instance answers before an operation; on failure the model gets the error
     * and false is returned.
     */
    public boolean doPreliminaryChecks() {
        try {
            m_sqlEngine.executeQuery("select status from v$instance");
            return true;
        } catch (SQLFatalErrorException e) {
            m_usmcaModel.setStatus(UsmcaResourceBundle.getString("ASM_RESOURCE_BUNDLE", "ASM_NOT_RUNNING",
                new String[] {m_asmSID}) + "\n" + e.getMessage());
            m_usmcaModel.setStatusType(UsmcaModel.STATUS_ERROR);
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            m_usmcaModel.setStatusType(UsmcaModel.STATUS_ERROR);
            return false;
        }
    }

    /** Sets an instance parameter, in memory and in the server parameter file unless spfileOnly. */
    public void updateASMParameter(String name, String value, boolean spfileOnly)
            throws SQLFatalErrorException, InterruptedException {
        m_sqlEngine.executeSql(SQLEngine.doSQLSubstitution("ALTER SYSTEM SET " + name + "='%s' SCOPE="
            + (spfileOnly ? "SPFILE" : "BOTH"), new String[] {value}));
    }

    /** The volume manager. */
    public USMVolumeManager getVolumeManager() {
        if (m_volumeManager == null) {
            m_volumeManager = new USMVolumeManager(this);
        }
        return m_volumeManager;
    }

    /** The file-system manager. */
    public USMOFSManager getOFSManager() {
        if (m_ofsManager == null) {
            m_ofsManager = new USMOFSManager(this);
        }
        return m_ofsManager;
    }
}
