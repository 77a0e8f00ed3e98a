/*
 * Reads one Hive table's definition from the metastore. open drops any earlier client, builds a
 * HiveConf from the current configuration and installs it, then checks that the table exists and
 * is a managed or external table. It keeps the Table and records the driver, schema and name in
 * the configuration. close shuts the client down, while getTable, getHiveConf and
 * getHiveMetaStoreClient expose what open produced.
 */
package oracle.hadoop.sql.xcat;

import java.util.EnumSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.hadoop.hive.metastore.HiveMetaStoreClient;
import org.apache.hadoop.hive.metastore.TableType;
import org.apache.hadoop.hive.metastore.api.MetaException;
import org.apache.hadoop.hive.metastore.api.Table;
import org.apache.hadoop.hive.ql.session.SessionState;
import org.apache.thrift.TException;

/**
 * XCatHive is a class to get table information from the hive metastore.
 * It opens a Hive metastore client, checks that the table exists and
 * has a supported type, and keeps the table object.
 * 
 */
public class XCatHive extends XCat {
  /** XCatHive class logger */
  static final private Log LOG = LogFactory.getLog(XCatHive.class);

  // hive table types that can be read
  static final EnumSet<TableType> SUPPORTED_HIVE_TABLE_TYPES = EnumSet
      .of(TableType.MANAGED_TABLE, TableType.EXTERNAL_TABLE);

  /**
   * Null until open and again after close.
   */
  private HiveConf hiveConf; // HiveConf instance, needed to create the
  // metastore
  private HiveMetaStoreClient hmc;
  /**
   * close does not clear this, so getTable still returns the last table fetched.
   */
  private Table table;

  /**
   * Creates the instance; the HiveConf is built from this
   * configuration when the table is opened.
   * @param conf configuration associated with the metastore instance
   */
  public XCatHive(Configuration conf) {
    super(conf);
  }

  public HiveConf getHiveConf() {
    return hiveConf;
  }

  public HiveMetaStoreClient getHiveMetaStoreClient() {
    return hmc;
  }

  /**
   * public method, opening a connection to the hive metastore to get information
   * about a given table.
   */
  @Override
  public void open(String schema, String tblname) throws MetaException,
                                                         TException {
    // ensure nothing is open
    if (hmc != null)
      close();

    // create the HiveConf
    hiveConf = new HiveConf(getConf(), SessionState.class);
    hmc = new HiveMetaStoreClient(hiveConf);
    setConf(hiveConf); // may be a derived class...

    // with a client metastore connection, let's open and get the table object
    if (!hmc.tableExists(schema, tblname))
      throw new MetaException("hive table " + schema + "." + tblname
          + " does not exist");

    // table object now saved internally...
    table = hmc.getTable(schema, tblname);

    // A type outside the supported set, e.g. VIRTUAL_VIEW, or a type string with no TableType
    // constant, fails here with a MetaException naming the type string.
    if (!isTableTypeSupported())
      throw new MetaException("hive table type " + getTableTypeString()
          + " not suppored");

    // we're good to here, save away our names and carry on..
    getConf().set("xcat.driver", "hive");
    // These keys are written only after both checks pass, so a failed open leaves them unchanged,
    // though hmc, hiveConf and possibly table already hold the failed attempt's values.
    getConf().set("xcat.table.schema", schema);
    getConf().set("xcat.table.name", tblname);
  }

  /**
   * public method, close the hive metastore client
   */
  @Override
  public void close() {
    // Errors from the client close are only logged at debug; when a client was open, hmc and
    // hiveConf are always reset, so a second close does nothing.
    if (hmc != null) {
      try {
        hmc.close();
      } catch (Exception e) {
        // ignore this...already shutting down
        LOG.debug("XCatHive.close - metastore close. Ignored the error.", e);
      }
      hmc = null;
      hiveConf = null;
    }
  }

  public Table getTable() {
    return table;
  }

  private boolean isTableTypeSupported() {
    if (this.table == null) { return false; }
    String tableTypeString = getTableTypeString();
    TableType tableType = getTableType(tableTypeString);
    if (tableType == null) { return false; }
    if (!(SUPPORTED_HIVE_TABLE_TYPES.contains(tableType))) {
      LOG
          .debug("JXADDescribeHive:hive table type " + tableTypeString
              + " not suppored");
      return false;
    }
    return true;
  }

  private String getTableTypeString() {
    // The single space returned when no table is held matches no enum constant, so getTableType
    // gives null.
    return (this.table == null) ? " " : this.table.getTableType();
  }

  private TableType getTableType(String typ) {
    try {
      // valueOf is exact and case-sensitive; an unknown or null name throws, and that becomes null
      // here.
      return TableType.valueOf(typ);
    } catch (Exception e) {
      return null;
    }
  }

}
