/*
 * Stand-in for the database packages the workload-management server calls (001
 * oracle.wlm.dbwlm.dbruntime), for the database stand-in (H2), registered by the dictionary script:
 * DBMS_UTILITY.DB_VERSION and the DBMS_WLM procedures that upload the classifier plan, push the
 * performance-class info, set and check the resource manager plan and read and set the instance's
 * CPU count, and DBMS_RMIN's update of the consumer-group mappings. They act on the plain tables of
 * the script (WLM_CLASSIFIER_PLAN and its pending copy, WLM_PCS, WLM_PCINFO, V$RSRC_PLAN, V$PARAMETER,
 * DBA_RSRC_GROUP_MAPPINGS); procedures with out parameters return one row
 * whose columns are the out values in order. Procedures that change the plans or mappings commit, as
 * the packages do.
 */
package stubs.wlm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/** The workload-management database packages on H2. */
public final class WlmPackages
{
    /** Checksum of the workload-management resource plan the package installs (APPQOSPLAN). */
    private static final long APPQOSPLAN_CHECKSUM = 2279419690L;

    private WlmPackages()
    {
    }

    /** H2 asks a table function for its columns with this URL before it runs it. */
    private static boolean columnsOnly(Connection c) throws SQLException
    {
        return c.getMetaData().getURL().startsWith("jdbc:columnlist:");
    }

    private static String one(Connection c, String sql, String arg) throws SQLException
    {
        try (PreparedStatement p = c.prepareStatement(sql)) {
            if (arg != null) {
                p.setString(1, arg);
            }
            try (ResultSet r = p.executeQuery()) {
                return r.next() ? r.getString(1) : null;
            }
        }
    }

    private static void update(Connection c, String sql, Object... args) throws SQLException
    {
        try (PreparedStatement p = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                p.setObject(i + 1, args[i]);
            }
            p.executeUpdate();
        }
    }

    /** The processors of this machine (v$osstat NUM_CPUS). */
    public static int numCpus()
    {
        return Runtime.getRuntime().availableProcessors();
    }

    /** DBMS_UTILITY.DB_VERSION(version OUT, compatibility OUT). */
    public static ResultSet dbVersion(Connection c, String version, String compatibility) throws SQLException
    {
        SimpleResultSet rs = new SimpleResultSet();
        rs.addColumn("VERSION", Types.VARCHAR, 17, 0);
        rs.addColumn("COMPATIBILITY", Types.VARCHAR, 17, 0);
        if (!columnsOnly(c)) {
            rs.addRow(one(c, "SELECT VERSION FROM PUBLIC.PRODUCT_COMPONENT_VERSION WHERE PRODUCT LIKE 'Oracle%'", null),
                one(c, "SELECT \"VALUE\" FROM PUBLIC.V$PARAMETER WHERE NAME = 'compatible'", null));
        }
        return rs;
    }

    /**
     * DBMS_WLM.GET_CAPABILITIES(version OUT): the capability rows (NAME, VALUE) of the database, as
     * a database holding the capability collection type returns them with the data version 1.
     */
    public static ResultSet getCapabilities(Connection c, Integer version) throws SQLException
    {
        SimpleResultSet rs = new SimpleResultSet();
        rs.addColumn("CAPABILITIES", Types.VARCHAR, 4000, 0);
        rs.addColumn("VERSION", Types.INTEGER, 10, 0);
        if (!columnsOnly(c)) {
            StringBuilder caps = new StringBuilder();
            try (Statement s = c.createStatement();
                 ResultSet r = s.executeQuery("SELECT NAME, \"VALUE\" FROM PUBLIC.WLM_CAPABILITIES ORDER BY NAME")) {
                while (r.next()) {
                    caps.append(caps.length() == 0 ? "" : ";").append(r.getString(1)).append('=').append(r.getString(2));
                }
            }
            rs.addRow(caps.toString(), 1);
        }
        return rs;
    }

    /** DBMS_WLM.CREATE_WLMPLAN(number of classifiers): starts a new pending classifier plan. */
    public static void createWlmplan(Connection c, int numClassifiers) throws SQLException
    {
        update(c, "DELETE FROM PUBLIC.WLM_CLASSIFIER_PLAN_PENDING");
        update(c, "DELETE FROM PUBLIC.WLM_PCS WHERE PENDING = 1");
    }

    /** DBMS_WLM.ADD_WLMCLASSIFIERS(count, classifier, class number): adds to the pending plan. */
    public static void addWlmclassifiers(Connection c, int count, String classifier, int pcNum) throws SQLException
    {
        update(c, "INSERT INTO PUBLIC.WLM_CLASSIFIER_PLAN_PENDING (CLASSIFIER, PC_NUM) VALUES (?, ?)", classifier, pcNum);
    }

    /** DBMS_WLM.SUBMIT_WLMPCS(number of classes, work request classes of a class): adds to the pending plan. */
    public static void submitWlmpcs(Connection c, int numPcs, String wrcs) throws SQLException
    {
        update(c, "INSERT INTO PUBLIC.WLM_PCS (NUM_PCS, WRC, PENDING) VALUES (?, ?, 1)", numPcs, wrcs);
    }

    /** DBMS_WLM.SUBMIT_WLMPLAN: the pending plan becomes the active one. */
    public static void submitWlmplan(Connection c) throws SQLException
    {
        update(c, "DELETE FROM PUBLIC.WLM_CLASSIFIER_PLAN");
        update(c, "INSERT INTO PUBLIC.WLM_CLASSIFIER_PLAN (CLASSIFIER, PC_NUM) SELECT CLASSIFIER, PC_NUM FROM PUBLIC.WLM_CLASSIFIER_PLAN_PENDING");
        update(c, "DELETE FROM PUBLIC.WLM_CLASSIFIER_PLAN_PENDING");
        update(c, "DELETE FROM PUBLIC.WLM_PCS WHERE PENDING = 0");
        update(c, "UPDATE PUBLIC.WLM_PCS SET PENDING = 0");
        // the package commits its change itself
        c.commit();
    }

    /** DBMS_WLM.DELETE_WLMPLAN: drops the active plan. */
    public static void deleteWlmplan(Connection c) throws SQLException
    {
        update(c, "DELETE FROM PUBLIC.WLM_CLASSIFIER_PLAN");
        update(c, "DELETE FROM PUBLIC.WLM_PCS WHERE PENDING = 0");
        // the package commits its change itself
        c.commit();
    }

    /** DBMS_WLM.ABORT_WLMPLAN: drops the pending plan. */
    public static void abortWlmplan(Connection c) throws SQLException
    {
        createWlmplan(c, 0);
    }

    /** DBMS_WLM.SUBMIT_WLMPCINFO(number of classes, class info): keeps the class info. */
    public static void submitWlmpcinfo(Connection c, int numPcs, String pcInfo) throws SQLException
    {
        update(c, "DELETE FROM PUBLIC.WLM_PCINFO");
        update(c, "INSERT INTO PUBLIC.WLM_PCINFO (NUM_PCS, PCINFO) VALUES (?, ?)", numPcs, pcInfo);
        // the package commits its change itself
        c.commit();
    }

    /** DBMS_WLM.SET_RM_PLAN: makes the workload-management plan the active (top) resource plan. */
    public static void setRmPlan(Connection c) throws SQLException
    {
        update(c, "UPDATE PUBLIC.V$RSRC_PLAN SET IS_TOP_PLAN = 'FALSE'");
        update(c, "DELETE FROM PUBLIC.V$RSRC_PLAN WHERE NAME = 'APPQOSPLAN'");
        update(c, "INSERT INTO PUBLIC.V$RSRC_PLAN (NAME, IS_TOP_PLAN, CPU_MANAGED, CHECKSUM) VALUES ('APPQOSPLAN', 'TRUE', 'ON', ?)",
            APPQOSPLAN_CHECKSUM);
        // the package commits its change itself
        c.commit();
    }

    /** DBMS_WLM.CHECK_RM_ENABLE: the CPU management of the top plan (OFF when there is none). */
    public static String checkRmEnable(Connection c) throws SQLException
    {
        String v = one(c, "SELECT CPU_MANAGED FROM PUBLIC.V$RSRC_PLAN WHERE IS_TOP_PLAN = 'TRUE'", null);
        return v == null ? "OFF" : v;
    }

    /** DBMS_WLM.CHECK_RM_PLAN(instance): the checksum of the top plan (0 when there is none). */
    public static long checkRmPlan(Connection c, String instance) throws SQLException
    {
        String v = one(c, "SELECT CHECKSUM FROM PUBLIC.V$RSRC_PLAN WHERE IS_TOP_PLAN = 'TRUE'", null);
        return v == null ? 0L : new java.math.BigDecimal(v).longValue();
    }

    /** DBMS_RMIN.UPCGM_TABLE_TYPE(...): the collection of its arguments. */
    public static String[] upcgmTableType(String... values)
    {
        return values;
    }

    /**
     * DBMS_RMIN.RM$_UP_CONSUMER_GROUP_MAPPINGS(attributes, values, groups): maps each value of the
     * (first) attribute to its consumer group in DBA_RSRC_GROUP_MAPPINGS; a null group removes the
     * value's mapping, a null value removes every mapping of the attribute.
     */
    public static void rmUpConsumerGroupMappings(Connection c, String[] attributes, String[] values, String[] groups)
        throws SQLException
    {
        String attr = attributes[0];
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                update(c, "DELETE FROM PUBLIC.DBA_RSRC_GROUP_MAPPINGS WHERE ATTRIBUTE = ?", attr);
                continue;
            }
            update(c, "DELETE FROM PUBLIC.DBA_RSRC_GROUP_MAPPINGS WHERE ATTRIBUTE = ? AND \"VALUE\" = ?", attr, values[i]);
            String group = groups != null && i < groups.length ? groups[i] : null;
            if (group != null) {
                update(c, "INSERT INTO PUBLIC.DBA_RSRC_GROUP_MAPPINGS (ATTRIBUTE, \"VALUE\", CONSUMER_GROUP) VALUES (?, ?, ?)",
                    attr, values[i], group);
            }
        }
        // the package commits its change itself
        c.commit();
    }

    private static ResultSet cpuRow(Connection c) throws SQLException
    {
        SimpleResultSet rs = new SimpleResultSet();
        rs.addColumn("PHYSICAL_CPUS", Types.NUMERIC, 10, 0);
        rs.addColumn("CPU_COUNT", Types.NUMERIC, 10, 0);
        if (!columnsOnly(c)) {
            rs.addRow(numCpus(), Integer.parseInt(one(c, "SELECT \"VALUE\" FROM PUBLIC.V$PARAMETER WHERE NAME = 'cpu_count'", null)));
        }
        return rs;
    }

    /** DBMS_WLM.GET_CPU_COUNT(physical CPUs OUT, cpu_count OUT). */
    public static ResultSet getCpuCount(Connection c, Integer physical, Integer count) throws SQLException
    {
        return cpuRow(c);
    }

    /** DBMS_WLM.SET_CPU_COUNT(physical CPUs OUT, cpu_count OUT, new cpu_count): cages the instance. */
    public static ResultSet setCpuCount(Connection c, Integer physical, Integer count, int newCount) throws SQLException
    {
        if (!columnsOnly(c)) {
            update(c, "UPDATE PUBLIC.V$PARAMETER SET \"VALUE\" = ? WHERE NAME = 'cpu_count'", String.valueOf(newCount));
        }
        return cpuRow(c);
    }
}
