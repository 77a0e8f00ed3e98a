/*
 * Describes an external table whose data is read as files in HDFS, using the URI list from the
 * session. On _open it validates the session and builds a Hadoop Configuration from the merged
 * access parameters. It then checks that at least one URI exists, derives a column list when none
 * is given, and creates an XCatHdfs from those parameters. The catalog open, the input job info
 * and a MapReduce Job are created lazily by init on the first document request and reused by later
 * ones. Each getter serializes that shared state through XCatUtil.
 */
package oracle.hadoop.sql;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import oracle.hadoop.sql.messages.HSqlMessage;
import oracle.hadoop.sql.xadxml.ColListType;
import oracle.hadoop.sql.xadxml.ColType;
import oracle.hadoop.sql.xadxml.UriListType;
import oracle.hadoop.sql.xadxml.XaddocType;
import oracle.hadoop.sql.xadxml.XadtableType;
import oracle.hadoop.sql.xcat.XCatHdfs;
import oracle.hadoop.sql.xcat.XCatInputJobInfo;
import oracle.hadoop.sql.xcat.common.XCatException;
import oracle.hadoop.sql.xcat.common.XCatUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.Job;

public class JXADDescribeHDFS extends JXADDescribe {
    
    private static final Log LOG = LogFactory
            .getLog(JXADDescribeHDFS.class);
    
    /**
     * Type given to every column in a column list derived by initFields.
     */
    private static final String defaultDataType = "string";    
    /**
     * Schema name passed to XCatHdfs.open together with the xadtable name.
     */
    private static final String defaultSchema = "hdfs"; 

    private XCatHdfs xcatHdfs;

    private List<String> uriList;

    /**
     * Both stay null until the first successful init, which then reuses them for every later
     * request.
     */
    private XCatInputJobInfo inputJobInfo = null;
    private Job job = null;     
    
    private void initFields() throws JXADException{
        // An explicit com.oracle.bigdata.fields parameter wins; only a null or blank value
        // triggers derivation from the xadtable columns.
        String fields = accessParams.getProperty("com.oracle.bigdata.fields");
        if(fields == null || fields.isEmpty() || fields.trim().isEmpty()){
           List<ColType> cols = null;
           if(xaddoc != null){
              XadtableType xadtable = xaddoc.getXadtable();
              if (xadtable != null)
              {
                 ColListType colList = xadtable.getColList();
                 if(colList != null)
                    cols = colList.getCol();
              }
           }
           // No xadtable, no column list or an empty one fails with a XADDOC error, since no
           // column list could be built.
           if(cols == null || cols.isEmpty())
               throw new JXADException(JXADException.CODE.XADDOC,HSqlMessage.MSG.XADDOC_INVALID_VALUE,"/xaddoc/xadtable/ColList","null");
           // Capacity assumes about 40 characters per column; the builder grows if more are
           // needed.
           StringBuilder sbFields = new StringBuilder(cols.size() * 40);
           boolean first=true;
           sbFields.append("(");
           for(ColType col:cols){
               if(!first)
                   sbFields.append(",");
               // For columns id and name the result is (id string,name string): a comma before
               // every column but the first, and no space after it.
               sbFields.append(col.getName()).append(" ").append(defaultDataType);
               first = false;
           }
           sbFields.append(")");
           fields = sbFields.toString();
           // Written back into accessParams so that _open passes the derived list to XCatHdfs.
           accessParams.setProperty("com.oracle.bigdata.fields", fields);
           if(LOG.isDebugEnabled()){
             LOG.debug("JXADDescribeHDFS:initFields:fields="+fields);
           }
        }
        
    }
    
    private void setExtSchema() throws JXADException {        
        // A missing or empty URI list fails open before any catalog object is built.
        UriListType uris = xadsession.getUriList();
        if(uris == null)
            throw new JXADException(JXADException.CODE.XADDOC,HSqlMessage.MSG.XADDOC_INVALID_VALUE,"/xaddoc/xadsession/urlisttype","null");
        this.uriList=uris.getUri();
        if(this.uriList == null || this.uriList.isEmpty())
            throw new JXADException(JXADException.CODE.XADDOC,HSqlMessage.MSG.XADDOC_INVALID_VALUE,"/xaddoc/xadsession/urlisttype/uri","null");
        initFields();
    }    

    protected JXADDescribeHDFS(String bigdataConfigDir,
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
            // An IOException from reading the cluster properties file becomes a CONFIG
            // JXADException carrying its message.
            hiveConf = this.getConf();
        } catch (IOException e) {
            final JXADException jExc = new JXADException(JXADException.CODE.CONFIG,
                    HSqlMessage.MSG.IO_ERROR, "error getting seed config", e.getMessage());
            throw jExc;
        }
        
        // Must run before XCatHdfs is built, because it checks the URIs and may fill
        // com.oracle.bigdata.fields, which the constructor reads next.
        setExtSchema();
        
        // Receives the URI list checked by setExtSchema and the access parameters, any of which
        // may be null when not set.
        this.xcatHdfs = new XCatHdfs(hiveConf,
                accessParams.getProperty("com.oracle.bigdata.fields"),
                accessParams.getProperty("com.oracle.bigdata.rowformat"),
                accessParams.getProperty("com.oracle.bigdata.fileformat"),
                accessParams.getProperty("com.oracle.bigdata.tblproperties"),
                accessParams.getProperty("com.oracle.bigdata.fieldcount"),
                uriList);
                
    }
  
    
    @Override
    public void close() throws Throwable {      
       // The catalog is closed before super.close, which sets and clears the thread MDC.
       xcatHdfs.close();
       super.close();
    }    
    
    private void init() throws JXADException, XCatException {
        if (inputJobInfo == null) {
            // pass the rcfile serde setting from the cluster properties to the conf
            if (bigdataConfigDir != null && clusterName != null) {
                try {
                    File commonPropFile = new File(bigdataConfigDir,
                            clusterName + ".properties");
                    if (commonPropFile.exists()) {
                        InputStream is = null;
                        Properties commonProps = new Properties();
                        is = new FileInputStream(commonPropFile);
                        try {
                            commonProps.load(is);
                        } finally {
                            is.close();
                        }
                        String rcfileSerde = commonProps
                                .getProperty("com.oracle.bigdata.conf.default.hdfs.rcfile.serde");
                        if (rcfileSerde != null)
                            xcatHdfs.getConf()
                                    .set("com.oracle.bigdata.conf.default.hdfs.rcfile.serde",
                                            rcfileSerde);
                    }
                } catch (IOException ioException) {
                    LOG.debug("JXADDescribeHDFS:cluster prop io error" + bigdataConfigDir + clusterName);
                }
            }
            // Opens under the fixed schema hdfs with the xadtable name, so the xaddoc must contain
            // an xadtable or getXadtableName throws.
            xcatHdfs.open(defaultSchema, getXadtableName());          
            inputJobInfo = XCatUtil.getInputJobInfo(xcatHdfs);
            try{
               job = new Job(xcatHdfs.getConf());
            }
            catch (IOException e) {
               throw new XCatException("JXADDescribeHDFS.init - new job failed");            
            }
        }
        // If getInputJobInfo returns null this throws, and since inputJobInfo stays null the next
        // request repeats the whole setup, including the open.
        if(inputJobInfo == null)
            throw new XCatException("JXADDescribeHDFS.getInfo - HDFS metadata is null");        
    }
    
    public byte[] getJxadContext() throws JXADException, XCatException {
        // Every getter calls init first, so requests can arrive in any order and only the first
        // one performs the open.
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
