/*
 * Holds one snapshot of database runtime data as a read-only rule fact: WLM internal metrics, a
 * shared pool slice map version and per-database info. It can render that snapshot as DSL text
 * made of DbRuntimeDataBuilder calls. toDSL walks the databases and regroups their instances by
 * shared pool id and then by database. For each group it writes pool, slice, instance, CPU and
 * per-PC metric calls, building every line through the private quote, names and add helpers.
 * logFact wraps that text in log delimiter tags, and toString gives a plain debug dump.
 */
package oracle.wlm.rulefacts;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.wlm.dbwlm.dbruntime.DBConnectionPool;
import oracle.wlm.dbwlm.dbruntime.PCMetrics;
import oracle.wlm.dbwlm.dbruntime.RsrcMetrics;
import oracle.wlm.dbwlm.dbruntime.SPSliceMetrics;
import oracle.wlm.dbwlm.dbruntime.WLMInternalMetrics;
import oracle.wlm.servercommon.log.LogTags;
import oracle.wlm.servercommon.log.LoggableFact;

/**
 * DB runtime data stored in a data fact.
 */
public class DbRuntimeData extends JtsImpl implements LoggableFact
{
    private static final long serialVersionUID = 1958502732617625445L;

    /**
     * The WLM internal metrics.
     */
    private final      WLMInternalMetrics    m_metrics;

    /**
     * The shared pool slice map version.
     */
    private final      long                  m_spMapVersion;

    /**
     * All the information for each known database.
     */
    private final Set<DbrDBInfo>           m_dbData;

    /**
     * Constructor to hold the collected DB data.
     * @param metrics     Metrics.
     * @param spVer       Shared pool map version.
     * @param dbData      Per-database data.
     */
    public DbRuntimeData(WLMInternalMetrics metrics,
            long                  spVer,
            Set<DbrDBInfo>        dbData)
    {
        // Both metrics and dbData are required because toDSL and toString dereference them without
        // further checks; the shared pool version may be any long.
        if (metrics == null)
            throw new NullPointerException();
        if (dbData == null)
            throw new NullPointerException();
        // The set is stored as given, not copied, so getDbData hands back the caller's own set.
        // This constructor does not call super(int), so the time stays at JtsImpl's default of 0.
        m_metrics  = metrics;
        m_spMapVersion = spVer;
        m_dbData       = dbData;
    }

    /**
     * Constructor for internal expansion.
     * @param time      Time.
     * @param other     Other copy.
     */
    public DbRuntimeData(int time, DbRuntimeData other)
    {
        // Makes a retimed copy that shares other's metrics object and database set; nothing is
        // deep copied.
        super(time);
        if (other == null)
            throw new NullPointerException();
        m_metrics  = other.m_metrics;
        m_spMapVersion = other.m_spMapVersion;
        m_dbData       = other.m_dbData;
    }

    /**
     * Get shared pool slice map version.
     * @return The shared pool slice map version.
     */
    public long getSpMapVersion()
    {
        return m_spMapVersion;
    }

    /**
     * Get DB runtime data
     * @return DB runtime data.
     */
    public Set<DbrDBInfo> getDbData()
    {
        return m_dbData;
    }

    /**
     * Get the WLM internal metrics
     * @return WLM internal metrics.
     */
    public WLMInternalMetrics getWLMMetrics()
    {
        return m_metrics;
    }

    /**
     * Wraps a string in double quotes for the DSL.
     * @param s     Any string.
     * @return The quoted string.
     */
    private String quote(String s)
    {
        // Names are written as string literals in the DSL; a null s becomes the text null inside
        // quotes.
        return "\"" + s + "\"";
    }

    /**
     * Creates the DSL representation of a double.
     * @param d     Any double precision value.
     * @return The value as a string.
     */
    private String quote(double d)
    {
        // Doubles are turned into text here with Double.toString rather than passed to
        // MessageFormat. MessageFormat would apply its locale number format and round to three
        // fraction digits, so 0.12345 stays 0.12345 instead of becoming 0.123.
        return "" + d;
    }

    /**
     * Creates a series of names, quoted and separated by commas.
     * @param strings   Names to list.
     * @return The quoted, comma separated names.
     */
    private String names(Set<String> strings)
    {
        // The separator starts empty and becomes a comma after the first name, so {a, b} gives
        // "a", "b" and an empty set gives an empty string. The order follows the set's iteration
        // order.
        StringBuilder rv  = new StringBuilder();
        String        sep = "";
        for (String s : strings)
        {
            rv.append(sep).append(quote(s));
            sep = ", ";
        }
        return rv.toString();
    }

    /**
     * Add a new line, with format parameters and indenting.
     * @param sb            String builder to accumulate into.
     * @param indent        Indentation.
     * @param s             String with {0} style format parameters.
     * @param params        Parameters for the format.
     */
    private void add(StringBuilder sb, String indent, String s, Object... params)
    {
        // The indent is prepended to the pattern, and every indent begins with a newline, so each
        // call starts a new line. Because the whole text is a MessageFormat pattern, literal
        // braces must be escaped as '{' and '}', as the pcs line does. Int and long arguments are
        // formatted with the default locale's number format.
        sb.append(MessageFormat.format(indent + s, params));
    }

    /**
     * Encodes the runtime data as DbRuntimeDataBuilder calls.
     * @return The DSL text.
     */
    public String toDSL()
    {
        StringBuilder dsb    = new StringBuilder();
        String        indent = "    ";
        // Each level adds four more spaces after a leading newline; LS lines up the continuation
        // arguments of a sliceMetrics call under the call's opening.
        String L0 = "\n" + indent;
        String L1 = L0   + indent;
        String L2 = L1   + indent;
        String L3 = L2   + indent;
        String L4 = L3   + indent;
        String LS = L4   + "         ";

        // The header names the system and the shared pool map version, then lists every PC name in
        // the order the metrics return them.
        add(dsb, L0, "DbRuntimeDataBuilder d = new DbRuntimeDataBuilder({0}, DbRuntimeDataBuilder.topoSnapVer({1}));",
                quote(m_metrics.getSystemName()), String.valueOf(m_spMapVersion));
        add(dsb, L0, "d.pcs(new String[]'{'{0}'}');", names(m_metrics.getPCNames()));

        // Instances are regrouped by their shared pool id and then by database. For example, db1
        // with instances on pools p1 and p2 ends up as p1 -> db1 -> {i1} and p2 -> db1 -> {i2}.
        Map<String, Map<String, Set<DbInstData>>> instMap = new HashMap<String, Map<String, Set<DbInstData>>>(); // SpId -> DbName -> {DB Inst}
        for (DbrDBInfo dbInfo : m_dbData)
        {
            String dbName  = dbInfo.getDbName();
            DBConnectionPool.DBPoolPhase dbPhase = dbInfo.getDbPhase();
            int cgMapVer = dbInfo.getPcToCgVersion();
            
            // The short database form is used only for the COLLECT_METRICS phase with a PC-to-CG
            // mapping version of 1; any other combination writes the phase name and version
            // explicitly.
            if (dbPhase.equals(DBConnectionPool.DBPoolPhase.COLLECT_METRICS) && (cgMapVer == 1)) {
                add(dsb, L0, "d.database({0});", quote(dbName));
            } else {
                add(dsb, L0, "d.database({0}, DBConnectionPool$DBPoolPhase.{1}, d.cgMappingVer({2}));", quote(dbName), dbPhase.toString(), cgMapVer);
            }

            for (DbInstData dbid : dbInfo.getDbInstances())
            {
                String         spId = dbid.getSpId();

                // The inner map and set are created on first sight of a pool or database.
                // Instances of several databases on one pool therefore gather under that pool,
                // with each database becoming its own slice.
                if (!instMap.containsKey(spId))
                    instMap.put(spId, new HashMap<String, Set<DbInstData>>());
                Map<String, Set<DbInstData>> poolMap = instMap.get(spId);
                if (!poolMap.containsKey(dbName))
                    poolMap.put(dbName, new HashSet<DbInstData>());
                poolMap.get(dbName).add(dbid);
            }
        }
        // Pools and slices come from HashMaps, so two dumps of the same data can list them in
        // different orders.
        for (String spId : instMap.keySet())                   // In some random order.
        {
            // The pool is named by the last path element of its id.
            add(dsb, L1, "d.pool({0});", quote(spId.substring(spId.lastIndexOf('/') + 1)));
            Map<String, Set<DbInstData>> poolMap = instMap.get(spId);
            for ( String sliceName : poolMap.keySet())
            {
                // The slice name written is the database name, since the inner map is keyed by
                // database.
                add(dsb, L2, "d.slice({0});", quote(sliceName));

                Set<DbInstData> instSet       = poolMap.get(sliceName);
                boolean             allCpusKnown  = true;         // CPU counts known for every instance of the slice.
                SortedSet<Integer>  physCpus      = new TreeSet<Integer>();;
                SortedSet<Integer>  configCpus    = new TreeSet<Integer>();;

                // Collects the distinct physical and configured CPU counts of the slice, skipping
                // instances whose counts are unknown.
                for (DbInstData dbid : instSet)  // Examine all instances of same slice.
                {
                    allCpusKnown = allCpusKnown && dbid.getCpusKnown();
                    if (dbid.getCpusKnown())
                    {
                        physCpus.add(  dbid.getPhysCpus());    // Gather them all.
                        configCpus.add(dbid.getConfigCpus());
                    }
                }
                // The shared form needs every instance to report known CPUs and each sorted set's
                // first and last entries to match. Two instances with 8 physical and 4 configured
                // give d.sliceCpus(8, 4), while 8 and 16 physical fall back to per-instance lines.
                boolean sliceCpusOk = allCpusKnown && ! physCpus.isEmpty() &&
                        physCpus.first() == physCpus.last() && configCpus.first() == configCpus.last();
                if (sliceCpusOk)     // All CPU counts in a slice are the same.
                {
                    add(dsb, L3, "d.sliceCpus({0}, {1});", physCpus.first(), configCpus.first());
                }

                for (DbInstData dbid : instSet) {
                    String instName = dbid.getInstName();
                    String serverName = dbid.getServerName();
                    add(dsb, L3, "d.instance({0}, {1});", quote(instName), quote(serverName));
                    // When the shared slice form was not written, an instance with unknown CPU
                    // counts gets no cpus line at all.
                    if (!sliceCpusOk && dbid.getCpusKnown()) {
                        add(dsb, L4, "d.cpus({0}, {1});", dbid.getPhysCpus(), dbid.getConfigCpus());
                    }
                }

                // For every PC, the metrics for this slice are looked up by the full pool id and
                // the database name.
                for (PCMetrics metrics : m_metrics.getPCMetrics()) {
                    String pcName = metrics.getPCName();
                    SPSliceMetrics slice = metrics.getSliceMetrics(spId, sliceName);
                    double ar = slice.getReqRateSuccess();
                    int numMissing = slice.getNumMissing();
                    // A NaN success rate marks the metrics as missing, and only the missing count
                    // is written. A rate of exactly zero writes nothing for that PC.
                    if (Double.isNaN(ar)) {
                        add(dsb, L3, "d.sliceMissingMetrics({0}, {1});", quote(pcName), numMissing);
                    } else if (ar != 0.0) {
                        double reqOther      = slice.getReqRateOther();
                        double rt            = slice.getRespTime();
                        double lat           = slice.getActiveTime();
                        add(dsb, L3, "d.sliceMetrics({0}, {1},", quote(pcName), numMissing);
                        // The compact succRate form is chosen when the other-request rate is zero,
                        // and respTime when response time equals active time; otherwise both
                        // values are written.
                        if (reqOther == 0.0) { add(dsb, LS, "d.succRate({0}),",   quote(ar)); }
                        else                 { add(dsb, LS, "d.reqRates({0}, {1}),", quote(ar), quote(reqOther)); }
                        if (rt == lat)       { add(dsb, LS, "d.respTime({0}),",   quote(rt)); }
                        else                 { add(dsb, LS, "d.reqTimes({0}, {1}),", quote(rt), quote(lat)); }

                        // Resources absent from the list stay at zero, so the cpu, io and gc lines
                        // are always written; a repeated resource name keeps its last value.
                        double cpuUse     = 0.0;
                        double cpuWait    = 0.0;
                        double ioUse      = 0.0;
                        double ioWait     = 0.0;
                        double gcUse      = 0.0;
                        double gcWait     = 0.0;
                        List<RsrcMetrics> rmList = slice.getRsrcMetrics();
                        for (RsrcMetrics rm : rmList)
                        {
                            String resName   = rm.getRsrcName();
                            double ut   = rm.getUsage();
                            double wt = rm.getWait();
                            if (resName.equals("cpu")) {
                                cpuUse = ut;
                                cpuWait = wt;
                            }
                            else if (resName.equals("io")) {
                                ioUse  = ut;
                                ioWait = wt;
                            }
                            else if (resName.equals("gc")) {
                                gcUse  = ut;
                                gcWait = wt;
                            }
                            else
                                throw new IllegalStateException("Unexpected rsrcName: " + resName);
                        }
                        add(dsb, LS, "d.cpu({0}, {1}),",             quote(cpuUse),  quote(cpuWait));
                        add(dsb, LS, "d.io({0}, {1}),",              quote(ioUse),  quote(ioWait));
                        add(dsb, LS, "d.gc({0}, {1}));",             quote(gcUse),  quote(gcWait));
                    }
                }
            }
        }
        // The closing line is written as a DSL comment holding this fact's time from JtsImpl and
        // the builder's emit call.
        add(dsb, L0, "//new DbRuntimeData(" + m_time + ", d.emit())");
        return dsb.toString();
    }

    /**
     * String representation of database runtime data.
     * For debugging only.
     * For useful logging, use logFact().
     * @return The string representation of database runtime data.
     */
    @Override
    public String toString()
    {
        // Prints the metrics and then each database on its own line, using their own toString, in
        // set order.
        StringBuilder str = new StringBuilder("All data include [\n" +
                "metrics= " + m_metrics   +
                "\nspMapVersion= " + m_spMapVersion);


        str.append("\ndbData= ");
        for (DbrDBInfo dbInfo : m_dbData) {
            str.append("\n" + dbInfo);
        }
        str.append("]");

        return str.toString();
    }

    /**
     * Encodes database runtime information as a loggable DSL.
     * @return      The database runtime information as a loggable DSL.
     */
    @Override
    public String logFact()
    {
        StringBuilder logMsg = new StringBuilder();
        // The DSL text is placed between the DslDelim and EndFact tags fetched from LogTags and
        // ends with a newline.
        String dd = LogTags.getTag("LogTags.DslDelim");
        String ef = LogTags.getTag("LogTags.EndFact");
        logMsg.append(dd).append(this.toDSL()).append(ef).append("\n");
        return logMsg.toString();
    }
}
