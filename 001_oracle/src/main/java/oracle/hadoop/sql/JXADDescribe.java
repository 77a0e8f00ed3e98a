/*
 * Entry point for describing an external table. The static open parses an xaddoc from a
 * ByteBuffer, picks the Hive or HDFS subclass by its driver, and runs _open on it. The caller then
 * asks getInfo for serialized documents by request type and finally calls close. Each of open,
 * getInfo and close tags the current thread's log MDC with the session id and a component name,
 * and clears it in a finally block. The base versions of the four document getters throw, so only
 * subclasses that override them answer those requests.
 */
package oracle.hadoop.sql;

import java.nio.ByteBuffer;

import oracle.hadoop.sql.nio.ByteBufferInputStream;
import oracle.hadoop.sql.xadxml.XadUtils;
import oracle.hadoop.sql.xadxml.XaddocType;
import oracle.hadoop.sql.xcat.common.XCatException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JXADDescribe extends JXADBase {
    
    private static final Log LOG = LogFactory.getLog(JXADDescribe.class);

    /**
     * Access parameter key read by the Hive subclass for the table name, ahead of the xadtable
     * name.
     */
    public static final String XAD_EXT_TABLENAME = "com.oracle.bigdata.tablename";
    
    /**
     * Request codes accepted by getInfo; any other value throws XCatException.
     */
    public static final int GET_JXAD_CONTEXT_REQTYPE = 1;
    public static final int GET_SPLITS_DOC_REQTYPE = 2;
    public static final int GET_STORAGE_OBJECT_DOC_REQTYPE = 3;
    public static final int GET_STREAM_METADATA_REQTYPE = 4;
    public static final int GET_SIZE_DOC_REQTYPE = 5;
    
    /**
     * Set by the Hive subclass during _open; the HDFS subclass leaves them null.
     */
    protected String schema = null;
    protected String tbName = null;    

    protected JXADDescribe(
            String bigdataConfigDir,
            String clusterName,
            JXADBase.ThreadLocalInfo threadInfo,
            final XaddocType xaddoc) {
        super(bigdataConfigDir, clusterName, threadInfo, xaddoc);
    }

    @Override
    protected void _open() throws JXADException
    {
        super._open();
    }
    
    public String getExtTableName()
    {
       return tbName;
                
    }

    public String getExtSchemaName()
    {
        return schema;
    }

    @Deprecated 
    public static JXADDescribe open(String bigdassConfigDirKey,
            String bigdataClusterKey, ByteBuffer xadDocBuf) throws Throwable { // NOPMD
        // Passes an empty session id, so the SID key in the MDC is set to an empty string.
        return open(bigdassConfigDirKey, bigdataClusterKey, "", xadDocBuf);
    }

    public static JXADDescribe open(String bigdassConfigDirKey,
            String bigdataClusterKey, String sid, ByteBuffer xadDocBuf)
            throws Throwable {
        ThreadLocalInfo threadInfo = null;
        try {
            // Created before anything else so that the finally block can clear the MDC even when
            // parsing fails.
            threadInfo = new ThreadLocalInfo(sid);
            threadInfo.setupCurrentThread("describe.open");

            LOG.trace("Entering JXADDescribe::open ");

            if (xadDocBuf == null) {
                throw new XCatException("JXADDescribe::open - null xadDoc");
            }

            final ByteBufferInputStream bbis = new ByteBufferInputStream(
                    xadDocBuf);

            final XaddocType xaddoc = XadUtils.getXaddoc(bbis);

            JXADDescribe describe;
            // For the fallback plain JXADDescribe, _open's validateDriverType throws unless the
            // driver type is HIVE or HDFS.
            if (XadUtils.isHiveDriver(xaddoc)) {
                describe = new JXADDescribeHive(bigdassConfigDirKey,
                        bigdataClusterKey, threadInfo, xaddoc);
            } else if (XadUtils.isHDFSDriver(xaddoc)) {
                describe = new JXADDescribeHDFS(bigdassConfigDirKey,
                        bigdataClusterKey, threadInfo, xaddoc);
            } else {
                describe = new JXADDescribe(bigdassConfigDirKey,
                        bigdataClusterKey, threadInfo, xaddoc);
            }

            // _open runs on the chosen subclass, so its override builds the catalog objects before
            // the object is returned.
            describe._open();

            LOG.trace("JXADDescribe::open - Exiting");

            return describe;
        } catch (Throwable ex) {
            // Failures are logged here and rethrown unchanged, so the caller sees the original
            // Throwable.
            LOG.error("JXADDescribe::open failed", ex);
            throw ex;
        } finally {
            if (threadInfo != null) {
                threadInfo.cleanCurrentThread();
            }
        }
    }

    public byte[] getInfo(int requestType) throws Throwable { // NOPMD
        try {
            // threadInfo comes from open; if this call runs on a different thread,
            // setupCurrentThread records and logs the switch.
            threadInfo.setupCurrentThread("describe.getInfo");

            LOG.debug("Entering JXADDescribe.getInfo");

            if (xaddoc == null) {
                throw new XCatException("JXADDescribe.getInfo - null xadDoc");
            }

            switch (requestType) {
            case GET_JXAD_CONTEXT_REQTYPE:
                return getJxadContext();
            case GET_SPLITS_DOC_REQTYPE:
                return getSplitsDoc();
            case GET_STORAGE_OBJECT_DOC_REQTYPE:
                return getStorageObjectDoc();
            case GET_STREAM_METADATA_REQTYPE:
                byte[] serializedMetadata;

                try {
                    // Stream metadata is produced by JXADReader from the config dir, cluster name
                    // and xaddoc rather than by the subclass, so this request is handled the same
                    // way for every driver.
                    serializedMetadata = JXADReader.getDPStreamMetadata(
                            this.bigdataConfigDir, this.clusterName, this.xaddoc);
    
                } catch (Throwable t) {
                    LOG.error("JXADDescrbe.getInfo:" + "JXADReader.getDPStreamMetadata", t);
                    throw t;          
                }
                return serializedMetadata;
    
            case GET_SIZE_DOC_REQTYPE:
                return getSizeDoc();
            default:
                throw new XCatException("JXADDescribe - bad request type");
            }
           
        } catch (Throwable ex) {
            // Each failure is printed to standard error and logged as well as rethrown.
            ex.printStackTrace(System.err);
            LOG.error("JXADDescribe.getInfo", ex);
            throw ex;
        } finally {
            threadInfo.cleanCurrentThread();
        }        
     }

    public void close() throws Throwable { // NOPMD

        try {
            threadInfo.setupCurrentThread("describe.close");

            LOG.debug("Entering");
            // _close only logs; subclasses override close to release their catalog first and then
            // call this method.
            _close();

        } catch (Throwable ex) {
            LOG.error("error on close", ex);
            throw ex;
        } finally {
            threadInfo.cleanCurrentThread();
        }
    }
    
    protected String getXadtableName()
    {
        // Throws NullPointerException when the xaddoc has no xadtable.
        return xaddoc.getXadtable().getName();
    }
    protected String getXadtableSchema()
    {
        return xaddoc.getXadtable().getSchema();
    }    

    /**
     * Default that always throws; JXADDescribeHive and JXADDescribeHDFS override this and the
     * three getters below.
     */
    public byte[] getJxadContext() throws JXADException, XCatException { 
        throw new XCatException("JXADDescribe:getJxadContext");
    }
    public byte[] getSplitsDoc() throws JXADException, XCatException { 
        throw new XCatException("JXADDescribe:getSplitsDoc");
    }
    public byte[] getStorageObjectDoc() throws JXADException, XCatException { 
        throw new XCatException("JXADDescribe:getStorageObjectDoc");
    }    
    public byte[] getSizeDoc() throws JXADException, XCatException { 
        throw new XCatException("JXADDescribe:getSizetDoc");
    }      
    
}
