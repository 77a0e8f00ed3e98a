/*
 * Lists Hive table partitions, either all of them through a metastore client or only those a
 * filter selects. Filtering wraps the predicate in a select query, compiles it with a Hive Driver
 * in a fresh session, and reads the partitions from the query plan's inputs; the query is never
 * run. The Driver-based overloads read their configuration from the thread's current SessionState,
 * so a session must be started first, as the HiveConf overload does.
 */
package oracle.hadoop.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.hadoop.hive.metastore.HiveMetaStoreClient;
import org.apache.hadoop.hive.metastore.api.MetaException;
import org.apache.hadoop.hive.metastore.api.Partition;
import org.apache.hadoop.hive.metastore.api.Table;
import org.apache.hadoop.hive.ql.Driver;
import org.apache.hadoop.hive.ql.QueryPlan;
import org.apache.hadoop.hive.ql.hooks.ReadEntity;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.session.SessionState;
import org.apache.thrift.TException;

public class HiveUtils {
    public static HiveConf newHiveConf(Configuration conf) {
        // Builds a new HiveConf from the given Hadoop configuration.
        return new HiveConf(conf, SessionState.class);
    }

    public static HiveMetaStoreClient newHiveMetaStoreClient(HiveConf hiveConf)
        throws MetaException {
        return new HiveMetaStoreClient(hiveConf);
    }

    public static Collection<Partition> getPartitions(
        HiveMetaStoreClient hiveMsc, HiveConf conf, Table hiveTable,
        String hiveTableFilter) throws MetaException, TException,
        HiveException {
        // Obtain the list of partitions for this table
        Collection<Partition> partitions;

        // A null filter lists every partition through the metastore. A non-null filter goes
        // through query compilation instead and never uses hiveMsc.
        if (hiveTableFilter == null) {
            // Get all table partitions via RPC
            boolean ownMsc = false;
            if (hiveMsc == null) {
                hiveMsc = HiveUtils.newHiveMetaStoreClient(conf);
                ownMsc = true;
            }

            // A client is created on demand when none is passed; -1 is given as the maximum number
            // of partitions.
            try {
                partitions = hiveMsc.listPartitions(hiveTable.getDbName(),
                    hiveTable.getTableName(), (short) -1);
            } finally {
                if (ownMsc)
                    hiveMsc.close();
            }
        } else  {
            // Keep only the partitions that meet the filter condition
            partitions = HiveUtils.filterPartitionsWithPredicate(conf,
                hiveTable, hiveTableFilter, true);
        }

        // Callers always get a collection, empty rather than null.
        if (partitions == null)
            partitions = Collections.emptyList();

        return partitions;
    }

    public static Collection<Partition> filterPartitionsWithPredicate(
        HiveConf conf, Table hiveTable, String filterExp, boolean silent)
        throws HiveException {
        // We use Hive's SQL query mechanism to package our predicate inside a
        // valid SQL query for Hive.

        final String sDbName = hiveTable.getDbName();
        final String sTName = hiveTable.getTableName();
        // The filter is spliced into the query text as written, so it must be valid HiveQL for a
        // where clause: part_col = 'a' gives select * from db.tbl where part_col = 'a'.
        final String hiveQuery = "select * from " + sDbName + "." + sTName
            + " where " + filterExp;

        Collection<Partition> hivePtnSet =
            getQueryInputPartitions(conf, hiveQuery, silent);

        // Filter out all partitions that do not belong to the table we
        // desire partitions of, but only if the input partition set has a
        // partition outside of that table.

        boolean filterExists = false;
        // A filter with a subquery can make the plan read partitions of other tables; this pass
        // only looks for one such partition.
        for (Partition hivePtn : hivePtnSet)
            if (!sDbName.equals(hivePtn.getDbName())
                || !sTName.equals(hivePtn.getTableName())) {
                filterExists = true;
                break;
            }

        if (filterExists) {
            // At least one partition is foreign here, so size() - 1 is never negative.
            Collection<Partition> qualHivePtnSet =
                new ArrayList<Partition>(hivePtnSet.size() - 1);

            for (Partition hivePtn : hivePtnSet)
                if (sDbName.equals(hivePtn.getDbName())
                    && sTName.equals(hivePtn.getTableName())) {
                    qualHivePtnSet.add(hivePtn);
                }

            hivePtnSet = qualHivePtnSet;
        }

        return hivePtnSet;
    }

    public static Collection<Partition> getQueryInputPartitions(HiveConf conf,
        final String query, final boolean silent) throws HiveException {

        // create a new session for Hive to resolve the partitions required
        // for this query.
        final SessionState sessionState = new SessionState(conf);
        // The session is always silent and non-verbose; the silent argument controls variable
        // substitution instead.
        sessionState.setIsSilent(true);
        sessionState.setIsVerbose(false);

        // start binds the session to the current thread, which the Driver and SessionState.get()
        // below rely on.
        SessionState.start(sessionState);

        final Driver d = new Driver();

        final Collection<Partition> partitions;
        try {
            partitions = getQueryInputPartitions(d, query, silent);
        } finally {
            // The Driver is closed and destroyed once compiling is done; the session stays attached to
            // the thread.
            d.close();
            d.destroy();
        }

        return partitions;
    }

    public static Collection<Partition> getQueryInputPartitions(Driver d,
        final String query, final boolean silent) throws HiveException {
        boolean varSubSetting = true;
        // The configuration comes from the thread's current session, not from a parameter.
        final HiveConf conf = SessionState.get().getConf();

        if (silent) {
            // When silent, variable substitution is off during compile so ${...} text in the query
            // is not expanded, and it is switched back on afterwards only if it had been on.
            varSubSetting =
                conf.getBoolVar(HiveConf.ConfVars.HIVEVARIABLESUBSTITUTE);

            if (varSubSetting)
                conf.setBoolVar(HiveConf.ConfVars.HIVEVARIABLESUBSTITUTE, false);
        }

        Collection<Partition> partitions;
        try {
            partitions = getQueryInputPartitions(d, query);
        } finally {
            if (silent && varSubSetting)
                conf.setBoolVar(HiveConf.ConfVars.HIVEVARIABLESUBSTITUTE, true);
        }

        return partitions;
    }

    private static Collection<Partition> getQueryInputPartitions(Driver d,
        final String query) throws HiveException {
        // obtain list of input patitions for this query.
        d.init();
        // compile builds the plan without running the query; a non-zero code means it failed.
        int rc = d.compile(query);
        if (rc != 0)
            throw new HiveException("Query did not compile successfully");

        final QueryPlan qp = d.getPlan();
        if (qp == null)
            throw new HiveException("No Query plan was generated");

        // Obtain list of input partitions for this query
        final HashSet<ReadEntity> inputs = qp.getInputs();
        if (inputs == null)
            return Collections.emptyList();

        final Collection<Partition> partitions =
            new ArrayList<Partition>(inputs.size());

        for (ReadEntity ent : inputs) {
            // Inputs that are whole tables rather than partitions carry no partition and are
            // skipped.
            if (ent.getPartition() == null)
                continue;

            // getTPartition gives the metastore Partition object behind Hive's wrapper.
            partitions.add(ent.getPartition().getTPartition());
        }

        return partitions;
    }

}
