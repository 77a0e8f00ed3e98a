/*
 * Base for wrappers around one partition's Hadoop input format. A subclass is driven in two steps:
 * computeBaseSplits builds the job configuration, asks the real input format for splits and fills
 * totalLength and numSplits. Then addXCatSplits turns those splits into XCatSplitInfo entries. The
 * shared helpers copy partition job properties into a configuration, look up a storage handler and
 * check that input files exist.
 */
package oracle.hadoop.sql.xcat.hadoop;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import oracle.hadoop.sql.xcat.common.XCatStorageHandler;
import oracle.hadoop.sql.xcat.hive.XCatHiveUtil;
import oracle.hadoop.sql.xcat.schema.XCatPartInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Job;

// Represents Hive or XCat partition
public abstract class XCatInfm extends Configured 
{

  	  private static final Log LOG = LogFactory.getLog(XCatInfm.class);
  	  /**
  	   * Both stay 0 until a subclass computes its base splits.
  	   */
  	  protected long totalLength; // all the split's lengths added together
	  protected int numSplits;
	  
	  public XCatInfm(Configuration conf) { super(conf); }

	  // Compute base splits of the partition
	  public abstract void computeBaseSplits(Job jobContext) throws IOException, InterruptedException, ClassNotFoundException;
	  
	  // Add XCatSplits to splits ArrayList
	  public abstract void addXCatSplits(List<XCatSplitInfo> splits) throws IOException, InterruptedException;
	  
	  /**
	   * Subclasses override one of these to report which Hadoop API they wrap; the base reports
	   * neither.
	   */
	  public boolean isMapred() 
	  {
	    return false;
	  }
	  
	  public boolean isMapreduce() 
	  {
	    return false;
	  }

	  public long getLength() 
	  {
	    return totalLength;
	  }
      
	  public int getNumSplits() 
	  {
	      return numSplits;
      }
      
      
	  /**
	   * A later entry overwrites any value jobConf already holds for the same key.
	   */
	  protected void  copyJobPropertiesToJobConf(Map<String,String>  jobProperties, Configuration jobConf) 
	  {
	       for (Map.Entry <String,String> entry : jobProperties.entrySet()) 
	    	  jobConf.set(entry.getKey(), entry.getValue());
	  }
	  
	  protected XCatStorageHandler getStorageHandler(Configuration conf, XCatPartInfo part) throws IOException 
	  {
      return XCatHiveUtil.getStorageHandler(conf, part);
	  }

      /**
       * Requires "xcat.driver" to be set in the configuration and throws if it is absent. Each
       * path must then exist on the default file system of getConf, and the first missing one
       * aborts with an IOException naming it. An empty list passes.
       */
      protected void checkPaths( List<FileStatus> fstatlist) throws IOException
      {
         String strDriver = getConf().get("xcat.driver");
         if (strDriver == null)
        	 throw new IOException("checkPathsExist null driver type");
         else
        	 if (LOG.isDebugEnabled()) LOG.debug("checkPathsExist drivr type="+strDriver);
    	  FileSystem fs = FileSystem.get(getConf());
    	  for (FileStatus fstat:fstatlist)
    	  {
    		  Path path=fstat.getPath();
    		  if (LOG.isDebugEnabled()) LOG.debug("checkPaths fstat.path= "+fstat.getPath().toString());
    		  if (!fs.exists(path)) // See if path exists on the default file system
    			  throw new IOException("checkPaths "+path); // throw exception if it does not
    	  }
      }

 }
