/*
 * Stand-in for the assistants' init parameter settings (oracle.sysman.assistants.util.attributes):
 * the database's init parameters (DBParameter), the parameter file they are written to, whether a
 * server parameter file is used, archive mode and the archive destinations
 * (log_archive_dest_1 .. log_archive_dest_N).
 */
package oracle.sysman.assistants.util.attributes;

import java.util.Vector;

import oracle.sysman.assistants.util.initParam.InitParameterFile;

/** Init parameter settings. */
public class InitParamAttributes {
    /** The names of the parameter categories, by message id (see InitParamCategoryMapping). */
    public static final CategoryNames NLS_CATEGORY_BUNDLE = new CategoryNames();

    /** Category names by message id. */
    public static final class CategoryNames {
        private static final String[][] NAMES = {
            {"4010", "Database Identification"}, {"4012", "File Configuration"}, {"4014", "Diagnostics and Statistics"},
            {"4016", "Network Registration"}, {"4018", "Memory"}, {"4020", "Cluster Database"},
            {"4022", "Processes and Sessions"}, {"4024", "Security and Auditing"}, {"4026", "Automatic Storage Management"},
            {"4028", "Archive"}, {"4042", "Miscellaneous"},
        };

        private CategoryNames() {
        }

        /** The name of a category's message id, or null when unknown. */
        public String getMessage(String id) {
            for (String[] n : NAMES) {
                if (n[0].equals(id)) {
                    return n[1];
                }
            }
            return null;
        }
    }
    /** How many archive destinations there are. */
    public int m_nTotalArchiveDests = 31;
    private final Vector<DBParameter> params = new Vector<>();
    private String initFile;
    private String spFile;
    private boolean useSPFile;
    private boolean archiveMode;
    private InitParameterFile parameterFile;

    /** The name of archive destination i (0-based): log_archive_dest_{i+1}. */
    public static String getArchiveDestName(int i) {
        return "log_archive_dest_" + (i + 1);
    }

    /** The folder of an archive destination's value ("LOCATION=/x ..." gives /x; null when none). */
    public static String getArchDestinationFromParam(String value) {
        if (value == null) {
            return null;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)LOCATION\\s*=\\s*\"?([^\"\\s]+)\"?").matcher(value);
        return m.find() ? m.group(1) : null;
    }

    /** The parameter of a name (case ignored), made (not included) when missing. */
    public DBParameter getDBParameter(String name) {
        for (DBParameter p : params) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        DBParameter p = new DBParameter(name.toLowerCase(), "", false, false);
        params.add(p);
        return p;
    }

    /** The db_unique_name parameter, or null when not set. */
    public String getDBUniqueName() {
        String v = getDBParameter("db_unique_name").getStringValue();
        return v == null || v.isEmpty() ? null : v;
    }

    /** Sets the db_unique_name parameter (included). */
    public void setDBUniqueName(String name) {
        getDBParameter("db_unique_name").setValue(name, true);
    }

    /** The parameter at an index. */
    public DBParameter getDBParameter(int index) {
        return params.get(index);
    }

    /** How many parameters there are. */
    public int getNumOfParams() {
        return params.size();
    }

    /** The basic parameters. */
    public Vector getBasicParameters() {
        Vector r = new Vector();
        for (DBParameter p : params) {
            if (p.isBasic()) {
                r.add(p);
            }
        }
        return r;
    }

    /** Includes or leaves out the local listener parameter. */
    public void setLocalListenerEntry(boolean include) {
        getDBParameter("local_listener").setInclude(include);
    }

    /** The buffer cache in MB from db_block_buffers and db_block_size (8K blocks by default). */
    public int getBufferCacheInMB() {
        long buffers = parse(getDBParameter("db_block_buffers").getStringValue());
        long block = parse(getDBParameter("db_block_size").getStringValue());
        return (int) (buffers * (block == 0 ? 8192 : block) / (1024 * 1024));
    }

    private static long parse(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Whether the dispatchers parameter sets up shared servers for the XML database. */
    public boolean isMTSForXDBConfigured() {
        DBParameter p = getDBParameter("dispatchers");
        return p.isInclude() && p.getStringValue().toUpperCase().contains("XDB");
    }

    /** Whether databases made use managed files (db_create_file_dest set). */
    public boolean isOMFMode() {
        DBParameter p = getDBParameter("db_create_file_dest");
        return p.isInclude() && !p.getStringValue().trim().isEmpty();
    }

    /** Sets archive mode. */
    public void setArchiveMode(boolean archiveMode) {
        this.archiveMode = archiveMode;
    }

    /** Whether archive mode is on in the parameters: set, or an archive destination is included. */
    public boolean hasArchiveMode() {
        if (archiveMode) {
            return true;
        }
        for (DBParameter p : params) {
            if (p.getName().matches("log_archive_dest_\\d+") && p.isInclude() && !p.getStringValue().trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Sets the server parameter file. */
    public void setSPFile(String spFile) {
        this.spFile = spFile;
    }

    /** The server parameter file. */
    public String getSPFile() {
        return spFile;
    }

    /** Sets whether a server parameter file is used. */
    public void setUseSPFile(boolean use) {
        useSPFile = use;
    }

    /** Whether a server parameter file is used. */
    public boolean isUseSPFile() {
        return useSPFile;
    }

    /** Sets the parameter file. */
    public void setInitFile(String initFile) {
        this.initFile = initFile;
        parameterFile = null;
    }

    /** The parameter file with the included parameters (made from them on first use). */
    public InitParameterFile getInitParameterFile() {
        if (parameterFile == null) {
            parameterFile = new InitParameterFile(initFile);
            for (DBParameter p : params) {
                if (p.isInclude()) {
                    parameterFile.setParameter(p.getName(), p.getStringValue());
                }
            }
        }
        return parameterFile;
    }
    /**
     * Sets whether the database is a container one (enable_pluggable_database, included when
     * asked); how many pluggable databases it gets is not kept (nothing reads it).
     */
    public void setPluggableDatabase(String value, boolean include, int count) {
        getDBParameter("enable_pluggable_database").setValue(value, include);
    }

    /** The database's compatibility (the compatible parameter), or null when not set. */
    public String getDatabaseCompatibility() {
        String v = getDBParameter("compatible").getStringValue();
        return v.isEmpty() ? null : v;
    }

    /** Whether the database starts from a server parameter file. */
    public boolean useSPFile() {
        return isUseSPFile();
    }

    /** Includes or leaves out the local listener parameter of the instances given. */
    public void setLocalListenerEntry(boolean include, String[] sids) {
        setLocalListenerEntry(include);
    }
}
