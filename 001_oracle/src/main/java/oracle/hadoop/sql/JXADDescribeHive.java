/*
 * Describes an external table stored in Hive. On _open it validates the session and builds a
 * Hadoop Configuration from the merged access parameters. It then splits the table name into
 * schema and table and creates an XCatHive on that configuration. The first document request opens
 * the Hive table, reads its input job info and creates a MapReduce Job from the Hive
 * configuration; later requests reuse them. Each getter serializes that state through XCatUtil.
 */
package oracle.hadoop.sql;

import java.io.IOException;

import oracle.hadoop.sql.messages.HSqlMessage;
import oracle.hadoop.sql.xadxml.XaddocType;
import oracle.hadoop.sql.xcat.XCatHive;
import oracle.hadoop.sql.xcat.XCatInputJobInfo;
import oracle.hadoop.sql.xcat.common.XCatException;
import oracle.hadoop.sql.xcat.common.XCatUtil;
import oracle.hadoop.sql.xcat.hive.XCatHiveCompiler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.Job;

public class JXADDescribeHive extends JXADDescribe {
    
    private static final Log LOG = LogFactory
            .getLog(JXADDescribeHive.class);

    private XCatHive xcatHive;
    private XCatInputJobInfo inputJobInfo = null;
    private Job job = null;     
    
    private void setExtSchema() throws JXADException {
        // The com.oracle.bigdata.tablename access parameter takes precedence; the xadtable name is
        // used only when it is absent.
        String tableName = accessParams.getProperty(XAD_EXT_TABLENAME);
        if(tableName == null)
            tableName = getXadtableName();
        if(tableName == null)
            throw new JXADException(JXADException.CODE.XADDOC,HSqlMessage.MSG.XADDOC_INVALID_VALUE,"/xaddoc/xadsession/xadtable/tablename","null");
        
        String[] parts = null;
        try {
            // A parse failure becomes a XADDOC JXADException holding the parser's message; a null
            // part in the result is rejected just below.
            parts = XCatHiveCompiler.parseOutTableName(tableName);
        } catch (XCatException e) {
            throw new JXADException(JXADException.CODE.XADDOC,HSqlMessage.MSG.XADDOC_INVALID_VALUE,"/xaddoc/xadsession/xadtable/tablename",e.getMessage());
        }
        // schema and tbName are inherited fields, returned by getExtSchemaName and getExtTableName
        // and used by init to open the table.
        this.schema = parts[0];
        this.tbName = parts[1];
        if (this.schema == null || this.tbName == null)
            throw new JXADException(JXADException.CODE.XADDOC,HSqlMessage.MSG.XADDOC_INVALID_VALUE,"/xaddoc/xadsession/xadtable/tablename","null");
    }    
    
    

    protected JXADDescribeHive(String bigdataConfigDir,
            String clusterName,
            JXADBase.ThreadLocalInfo flumeFactoryInfo,
            final XaddocType xaddoc) {
        super(bigdataConfigDir, clusterName, flumeFactoryInfo, xaddoc);

    }

    @Override
    protected void _open() throws JXADException { 

        super._open();
        
        Configuration hiveConf = null;
        try {
            hiveConf = this.getConf();
        } catch (IOException e) {
            final JXADException jExc = new JXADException(JXADException.CODE.CONFIG,
                    HSqlMessage.MSG.IO_ERROR, "error getting seed config", e.getMessage());
            throw jExc;
        }
        
        // Runs before XCatHive is built, so a bad table name fails open.
        setExtSchema();
        
        this.xcatHive = new XCatHive(hiveConf);
                
    }
  
    
    @Override
    public void close() throws Throwable {      
       // Closes the catalog before super.close, which handles MDC setup and cleanup.
       xcatHive.close();
       super.close();
    }    
    
    private void init() throws JXADException, XCatException {
        // These checks repeat the ones in setExtSchema and fail if open did not set both names.
        if(getExtTableName() == null)
            throw new JXADException(JXADException.CODE.XADDOC,HSqlMessage.MSG.XADDOC_INVALID_VALUE,"/xaddoc/xadsession/accessParameters/tablename","null");
        if(getExtSchemaName() == null)
            throw new JXADException(JXADException.CODE.XADDOC,HSqlMessage.MSG.XADDOC_INVALID_VALUE,"/xaddoc/xadsession/accessParameters/schema.tablename","null");
        
        if (inputJobInfo == null) {
            try{
                // Any exception from the open is rethrown as an XCatException built from its
                // message alone.
                xcatHive.open(getExtSchemaName(), getExtTableName());
            } catch (Exception e){
                throw new XCatException("JXADDescribeHive.init: " + e.getMessage());
            }
            inputJobInfo = XCatUtil.getInputJobInfo(xcatHive);
            try{
               job = new Job(xcatHive.getHiveConf());
            }
            catch (IOException e) {
               throw new XCatException("JXADDescribeHive.init - new job failed");            
            }
            
        }
        // If no input job info is produced this throws, and a later call retries the open, since
        // inputJobInfo is still null.
        if(inputJobInfo == null)
            throw new XCatException("JXADDescribeHive.getInfo - hive metadata is null");        
    }
    
    public byte[] getJxadContext() throws JXADException, XCatException {
        init();
        return XCatUtil.getSerializedInputJobInfo(inputJobInfo);
    }
    public byte[] getSplitsDoc() throws JXADException, XCatException { 
        init(); 
        return XCatUtil.getSplitsDoc(inputJobInfo,job);
    }
    public byte[] getStorageObjectDoc() throws JXADException, XCatException { 
        init();
        return XCatUtil.getStorageObjectDoc(inputJobInfo,job);
    }
    public byte[] getSizeDoc() throws JXADException, XCatException{
        init();
        return XCatUtil.getSizeDoc(inputJobInfo,job);
    }
}
