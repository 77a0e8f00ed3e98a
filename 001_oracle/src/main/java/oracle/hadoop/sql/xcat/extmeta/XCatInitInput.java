/*
 * Builds the table info and the per-partition XCatPartInfo list of an XCatInputJobInfo from either
 * the Hive metastore or an HDFS file description. On the Hive path, the table is fetched through
 * the metastore client. Each partition's schema, storage descriptor and parameters then pass
 * through extractXCatPartInfo; an unpartitioned table is handled as a single partition. The
 * resulting list, numbered from 0, is stored on the job info. On the HDFS path, the
 * XCatHDFSCompiler held by XCatHdfs supplies the field schema, formats, serde, locations and
 * schema properties for one partition with id 0. The job info passed in is filled in place and
 * returned, and debug logging dumps what was built.
 */
package oracle.hadoop.sql.xcat.extmeta;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.hadoop.sql.xcat.XCatHdfs;
import oracle.hadoop.sql.xcat.XCatHive;
import oracle.hadoop.sql.xcat.XCatInputJobInfo;
import oracle.hadoop.sql.xcat.common.ErrorType;
import oracle.hadoop.sql.xcat.common.XCatException;
import oracle.hadoop.sql.xcat.common.XCatHDFSCompiler;
import oracle.hadoop.sql.xcat.common.XCatStorageHandler;
import oracle.hadoop.sql.xcat.hive.XCatHiveUtil;
import oracle.hadoop.sql.xcat.schema.XCatFieldSchema;
import oracle.hadoop.sql.xcat.schema.XCatPartInfo;
import oracle.hadoop.sql.xcat.schema.XCatSchema;
import oracle.hadoop.sql.xcat.schema.XCatStorerInfo;
import oracle.hadoop.sql.xcat.schema.XCatTableInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.hadoop.hive.metastore.HiveMetaStoreClient;
import org.apache.hadoop.hive.metastore.api.MetaException;
import org.apache.hadoop.hive.metastore.api.NoSuchObjectException;
import org.apache.hadoop.hive.metastore.api.Partition;
import org.apache.hadoop.hive.metastore.api.StorageDescriptor;
import org.apache.hadoop.hive.ql.exec.Utilities;
import org.apache.hadoop.hive.ql.metadata.Table;
import org.apache.hadoop.hive.ql.plan.TableDesc;
import org.apache.thrift.TException;

public class XCatInitInput {
  private static final Log LOG = LogFactory.getLog(XCatInitInput.class);			

  static private void closeHiveClientQuietly(HiveMetaStoreClient client) {
    try {
      // Any exception from close is logged at debug level and dropped, so the caller sees no
      // failure from cleanup.
      if (client != null) {
        client.close();
      }
    } catch (Exception e) {
      LOG.debug("Error closing metastore client. Ignored the error.",e);
    }
  }

   /** init for HIVE table. The available metadata for the table. 
   */
  public  static XCatInputJobInfo getXCatInputJobInfo(
      Configuration conf, 
      XCatInputJobInfo partInfo,
      String filter) throws Exception {

      // The XCatHive is opened for the job info's database and table, and the finally block closes
      // it whether the lookup returns or throws.
      XCatHive hive = new XCatHive(conf);
      hive.open(partInfo.getDatabaseName(), partInfo.getTableName());

      try {
        return getXCatInputJobInfo(hive, partInfo, filter);
      } finally {
        hive.close();
      }
  }

  private static void logSchema(XCatSchema schema) {
        List<XCatFieldSchema> schemaList = schema.getFieldSchema(); 
        LOG.debug("-----field schema----------------------");
        for (XCatFieldSchema fs : schemaList) {
           LOG.debug("name      ="+fs.getName());
           LOG.debug("type string ="+fs.getTypeString());
           LOG.debug("comment   ="+fs.getComment());
        }
  }

  private static void logPartInfo(XCatPartInfo partInfo) {
       LOG.debug("-----partInfo fields-----");
       LOG.debug("partInfo loc   ="+partInfo.getLocation());
       LOG.debug("partInfo infm  ="+partInfo.getInputFormatClassName());
       LOG.debug("partInfo serde ="+partInfo.getSerdeClassName());
       LOG.debug("partInfo outfm ="+partInfo.getOutputFormatClassName());
       LOG.debug("partInfo stghdl="+partInfo.getStorageHandlerClassName());
       // Serde properties may be null, so that case is logged separately instead of calling
       // toString on null.
       if (partInfo.getSerDeProperties() != null) {
         LOG.debug("partInfo serdeProp="+partInfo.getSerDeProperties().toString());
       } else {
         LOG.debug("serdeProp=NULL");
       }
  }

   public static Table getTable(HiveMetaStoreClient hiveClient, String dbName, String tableName) 
              throws NoSuchObjectException, TException, MetaException {
        // Wraps the metastore's thrift table in the ql Table class; the Hive path reads partition
        // keys, parameters, the storage descriptor and the TableDesc from it.
        return new Table(hiveClient.getTable(dbName, tableName));
    }

   public static XCatInputJobInfo getXCatInputJobInfo(
      XCatHive hive, XCatInputJobInfo inputJobInfo,
      String filter) throws Exception {
    
      HiveConf hiveConf = hive.getHiveConf();
      HiveMetaStoreClient hiveMetaStoreClient = hive.getHiveMetaStoreClient();
      // Without a metastore client, null is returned before anything is set on the passed job
      // info.
      if (hiveMetaStoreClient == null) {
         return null;
      }
      XCatInputJobInfo jobInfo = inputJobInfo;
      Table table = getTable(hiveMetaStoreClient,
              jobInfo.getDatabaseName(), jobInfo.getTableName());

      org.apache.hadoop.hive.metastore.api.Table tableObj = table.getTTable();
      // One TableDesc is built for the table and shared by every partition when job properties are
      // asked from the storage handler.
      TableDesc tableDesc = Utilities.getTableDesc(table);
      // Ids follow list order, so three partitions get 0, 1 and 2, and an unpartitioned table gets
      // 0.
      int partitionId = 0;
      List<XCatPartInfo> partInfoList = new ArrayList<XCatPartInfo>();;
      jobInfo.setTableInfo(XCatHiveUtil.valueOf(table.getTTable()));

    if (LOG.isDebugEnabled()) {
       LOG.debug("-----HIVE XCAT GETINPUTOBINFO -----------");
       XCatTableInfo tInfo = jobInfo.getTableInfo();
       LOG.debug("-----tableInfo-------------------------");
       LOG.debug("schema ="+tInfo.getSchema());
       LOG.debug("name   ="+tInfo.getName());
       LOG.debug("owner  ="+tInfo.getOwner());
       LOG.debug("type   ="+tInfo.getType());
       LOG.debug("-----tableInfo data schema--------");
       logSchema(tInfo.getDataColumns());
       LOG.debug("-----tableInfo partition schema--------");
       logSchema(tInfo.getPartitionColumns());
    }
    // A table with partition keys is read partition by partition. Otherwise the table's own
    // storage descriptor and parameters stand in as partition 0.
    if (table.getPartitionKeys().size() != 0) {

      // The filter string is read from jobInfo, and a max count of (short) -1 asks the metastore
      // for all matching partitions.
      List<Partition> partitionList =
          hiveMetaStoreClient.listPartitionsByFilter(
              jobInfo.getDatabaseName(),
              jobInfo.getTableName(),
              jobInfo.getFilter(), (short) -1);
     // xcat.maxpartitions defaults to 100000. For example, 100001 matching partitions raise
     // ERROR_EXCEED_MAXPART before any partition is processed.
     int maxPart = hiveConf.getInt("xcat.maxpartitions", 100000);
     if (partitionList != null) {
        if (partitionList.size() > maxPart) {
          throw new XCatException(ErrorType.ERROR_EXCEED_MAXPART,"total number of partitions is "+partitionList.size());
        }
     }

     if (LOG.isDebugEnabled()) {
       LOG.debug("-----XCAT GETINPUT JOB INFO PARTITION:-----------");
     }
      for (Partition part : partitionList) {
         if (LOG.isDebugEnabled()) {
           LOG.debug("-----partInfo parId ="+partitionId);
         }
          // Each partition supplies its own schema, storage descriptor and parameters. Its
          // key/value map and the extra serde properties from the table plus that partition are
          // set after construction.
          XCatPartInfo partInfo = extractXCatPartInfo(tableDesc,
              XCatHiveUtil.extractSchema(table, part),
              part.getSd(),
              part.getParameters(), hiveConf, jobInfo);
          partInfo.setPartitionValues(XCatHiveUtil.
               createPtnKeyValueMap(table, part));
          partInfo.setSerDeProperties(
               XCatHiveUtil.getExtraSerdeProperties(tableObj, part));
          partInfo.setPartitionId(partitionId++);
         if (LOG.isDebugEnabled()) {
            logPartInfo(partInfo);
         } 
          partInfoList.add(partInfo);

      }
    } else {
      if (LOG.isDebugEnabled()) {
        LOG.debug("-----unpartitioned table simulated as part 0");
      }
      // The single entry uses the table-level schema, descriptor and parameters, an empty
      // partition-value map, and extra serde properties computed with a null partition.
      XCatPartInfo partInfo = extractXCatPartInfo(tableDesc,
          XCatHiveUtil.extractSchema(table), table.getTTable().getSd(),
          table.getParameters(), hiveConf, jobInfo);

      partInfo.setPartitionValues(new HashMap<String, String>());
      partInfo.setSerDeProperties(
              XCatHiveUtil.getExtraSerdeProperties(tableObj, null) );
     if (LOG.isDebugEnabled()) {
        logPartInfo(partInfo);
     } 
      partInfo.setPartitionId(partitionId);
      partInfoList.add(partInfo);
    }

    // The list is stored even when it is empty, for example when a partitioned table's filter
    // matches nothing.
    jobInfo.setPartitions(partInfoList);

    return jobInfo;
  }

  private static XCatPartInfo extractXCatPartInfo(
      TableDesc tableDesc,
      XCatSchema schema, StorageDescriptor sd,
      Map<String, String> parameters,
      Configuration conf,
      XCatInputJobInfo jobInfo
  ) throws IOException {
    // Storer info from the descriptor and parameters selects the storage handler. The handler,
    // together with the TableDesc and job info, then yields the job properties.
    XCatStorerInfo storerInfo =
        XCatHiveUtil.extractStorerInfo(sd, parameters);
        
        Properties properties = new Properties();
    XCatStorageHandler storageHandler = XCatHiveUtil.getStorageHandler(
        conf,
        storerInfo);
    Map<String, String> jobProperties = XCatHiveUtil.getInputJobProperties(
        tableDesc,
        storageHandler, jobInfo);
    if (LOG.isDebugEnabled() ) {
      if (storerInfo != null) {
          LOG.debug("-----extractXCatPartInfo:storerInfo.toString()-----");
          LOG.debug(storerInfo.toString());
       }
    }

    if (LOG.isDebugEnabled() ) {
      LOG.debug("-----extractXCatPartInfo:jobProperties from storage handler-----");
      if (jobProperties !=null) {
         LOG.debug(jobProperties.toString());
      }
    } 
    
   if (LOG.isDebugEnabled() ) {
     LOG.debug("-----extractXCatPartInfo:parameters-----");
   }
    Map<String, String> paramMap = parameters;
    // Every parameter pair is copied into a new Properties object. The parameters map must be
    // non-null, since its key set is iterated without a check.
    for (String param : paramMap.keySet()){
	  properties.put(param,parameters.get(param));
        if (LOG.isDebugEnabled()) {
          LOG.debug("key="+param+" value="+parameters.get(param));
       }
      }
    // With pCols set to 1, the location list always holds exactly one entry: the storage
    // descriptor's location.
    int pCols = 1;
    List<String> locations = new ArrayList<String>(pCols);
    for (int i=0; i<pCols; i++) {
      locations.add(sd.getLocation());
    }
    return new XCatPartInfo(
                      schema,
                      storageHandler,
                      locations,
                      properties,
                      jobProperties,
                     jobInfo.getTableInfo()
                     );
  }

   public static XCatInputJobInfo getXCatInputJobInfo(XCatHdfs hdfs,  
                     XCatInputJobInfo partInfo ) throws Exception {
     XCatHDFSCompiler compiler = hdfs.getCompiler();

     // Data columns come from the compiler's field schema, and partition columns from
     // getPartitionColumns with null. The table info uses the fixed names hdfs and hdfsfile and
     // the type EXTERNAL.
     XCatSchema schema = new XCatSchema(
               XCatHiveUtil.getXCatFieldSchemaList(compiler.getFieldSchema()));
     XCatSchema partSchema = XCatHiveUtil.getPartitionColumns(null);
     XCatTableInfo tInfo = new XCatTableInfo(
          "hdfs", "hdfsfile", 
          "hdfs", "EXTERNAL", schema, partSchema, null);
     partInfo.setTableInfo(tInfo);
     if (LOG.isDebugEnabled()) {
       LOG.debug("-----HDFS XCAT GETINPUTJOBINFO -----------");
       LOG.debug("-----tableInfo-------------------------");
       LOG.debug("schema ="+tInfo.getSchema());
       LOG.debug("name   ="+tInfo.getName());
       LOG.debug("owner  ="+tInfo.getOwner());
       LOG.debug("type   ="+tInfo.getType());
       LOG.debug("-----tableInfo data schema--------");
       logSchema(tInfo.getDataColumns());
       LOG.debug("-----tableInfo partition schema--------");
       logSchema(tInfo.getPartitionColumns());
     }

      List<XCatPartInfo> partInfoList = new ArrayList<XCatPartInfo>(1);

      // The compiler's schema properties become the serde properties of the only partition, and
      // its partition values stay empty.
      Properties schemaProperties = compiler.getSchemaProperties();
      XCatPartInfo xpartInfo = extractXCatPartInfo(compiler,
        schema, hdfs.getConf(), partInfo);

      xpartInfo.setPartitionValues(new HashMap<String, String>());
      xpartInfo.setSerDeProperties(schemaProperties);

      if (LOG.isDebugEnabled()) {
          logPartInfo(xpartInfo);
      }

      xpartInfo.setPartitionId(0);
      partInfoList.add(xpartInfo);
      partInfo.setPartitions(partInfoList);
      return partInfo;
    }

  /**
   * Unlike the Hive variant, storer info is built directly from the compiler's input format,
   * output format and serde names, job properties start empty, and locations come from the
   * compiler rather than a storage descriptor.
   */
  private static XCatPartInfo extractXCatPartInfo(
      XCatHDFSCompiler compiler, XCatSchema schema,
      Configuration conf, XCatInputJobInfo jobInfo
  ) throws IOException {
      XCatStorerInfo storerInfo =
        new XCatStorerInfo(compiler.getInputFormatName(),
                compiler.getOutputFormatName(),
                compiler.getSerdeName(), null, null);
      if (LOG.isDebugEnabled()) {
        LOG.debug("DEBUG STORERINFO"+storerInfo.toString());
      }
      Properties properties = new Properties();
    XCatStorageHandler storageHandler = XCatHiveUtil.getStorageHandler(
        conf, storerInfo);
    HashMap<String, String> jobProperties =
                    new HashMap<String, String>();

    return new XCatPartInfo(
            schema,
            storageHandler,
            compiler.getXLocations(),
            properties,
            jobProperties, 
            jobInfo.getTableInfo());
  }
}
