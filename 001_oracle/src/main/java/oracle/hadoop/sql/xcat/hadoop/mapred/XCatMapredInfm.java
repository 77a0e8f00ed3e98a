/*
 * Wraps a partition whose input format uses the old mapred API. computeBaseSplits builds a
 * JobConf, adds the partition locations as input paths, checks they exist and applies the job
 * properties. It then instantiates the input format and stores its splits and their summed length.
 * addXCatSplits must run afterwards, wrapping each stored split with the partition id and its
 * Base64 form.
 */
package oracle.hadoop.sql.xcat.hadoop.mapred;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import oracle.hadoop.sql.xcat.common.XCatSplit;
import oracle.hadoop.sql.xcat.hadoop.XCatHadoopUtil;
import oracle.hadoop.sql.xcat.hadoop.XCatInfm;
import oracle.hadoop.sql.xcat.hadoop.XCatSplitInfo;
import oracle.hadoop.sql.xcat.schema.XCatPartInfo;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapred.FileInputFormat;
import org.apache.hadoop.mapred.InputFormat;
import org.apache.hadoop.mapred.InputSplit;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.util.ReflectionUtils;

public class XCatMapredInfm  extends XCatInfm
{
  private static final Log LOG = LogFactory.getLog(XCatMapredInfm.class);
  private XCatPartInfo partInfo;
  private InputFormat infmInstance = null;
  private JobConf jobConf = null;
  private InputSplit[] baseSplits=null;
   
  public XCatMapredInfm(Configuration conf, XCatPartInfo partInfo) 
  {
     super(conf);
     this.partInfo=partInfo;  
  }

  public boolean isMapred() 
  {
    return true;
  }
  
  
 public void computeBaseSplits(Job jobContext) throws IOException,InterruptedException,ClassNotFoundException
  {
     // Passed to getSplits as the requested split count; the input format decides how many splits
     // it returns.
     int       numBaseSplits = 0; 
     jobConf = new JobConf(getConf()); // Create Job Conf
     setInputPath(jobConf, partInfo.getLocation());
     // The listing relies on the input paths just added, so it must follow setInputPath. It runs
     // before the job properties are copied, so those properties play no part in this check.
     checkPaths(new XCatDummyFileInputFormat().getFileStatus(jobConf));
     copyJobPropertiesToJobConf(partInfo.getJobProperties(),jobConf);
    // Instantiate the input format to compute base splits
     infmInstance = (InputFormat) ReflectionUtils.newInstance(	 
		getConf().getClassByName(partInfo.getInputFormatClassName()),jobConf);
     baseSplits = infmInstance.getSplits( jobConf,numBaseSplits);
     // For example, base splits of 134217728 and 1000 bytes give numSplits 2 and totalLength
     // 134218728.
     totalLength=0;
     numSplits = baseSplits.length;
     if (LOG.isDebugEnabled()) LOG.debug("numBaseSplits= "+numSplits);
     for (InputSplit inpSplit: baseSplits)
     {
    	 totalLength += inpSplit.getLength();
    	 if (LOG.isDebugEnabled())
    	 {
    	    LOG.debug("split length="+inpSplit.getLength());
    	    LOG.debug("running split length="+totalLength);
    	 }
     }
  }
 
  public void addXCatSplits(List<XCatSplitInfo> splits) throws IOException,InterruptedException
  {
    // baseSplits is null until computeBaseSplits has run, so calling this first throws a
    // NullPointerException.
    for (InputSplit baseSplit : baseSplits)
    {
        long length = baseSplit.getLength();
        String[] hosts = baseSplit.getLocations();
        XCatSplit xcatSplit = new XCatMapredSplit(partInfo.getPartitionId(), baseSplit );
    	if (LOG.isDebugEnabled()) LOG.debug("addXCatSplits:XCaatSplit= "+xcatSplit.toString());
        String opaque = XCatHadoopUtil.getOpaqueSplit(xcatSplit);
	    splits.add(new XCatSplitInfo(xcatSplit,length,hosts,opaque));	
    }
  }

  
  /**
   * Appends each location to any input paths already in jobConf; an empty list adds nothing.
   */
  private  void setInputPath(JobConf jobConf, List<String> paths) throws IOException
  { // Add one or more input paths to the existing ones
    Iterator<String> iterPath = paths.iterator();
    String nextPath = null;

    while (iterPath.hasNext())
    {
        nextPath = iterPath.next();
         FileInputFormat.addInputPath(jobConf, new Path(nextPath));
     }
    }	  

}
