/*
 * Turns one partition's storage locations into splits for the Hadoop mapreduce API.
 * computeBaseSplits registers the locations as job input paths, instantiates the partition's
 * configured InputFormat, asks it for splits, and records their count and summed length.
 * addXCatSplits then wraps each stored split for the caller. The two calls share baseSplits, so
 * computeBaseSplits must run first on the same instance.
 */
package oracle.hadoop.sql.xcat.hadoop.mapreduce;

import java.io.IOException;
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
import org.apache.hadoop.mapreduce.InputFormat;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.util.ReflectionUtils;

/**
 * XCatInfm implementation for Hadoop mapreduce API 
 *
 */
public class XCatMapreduceInfm extends XCatInfm {
  private static final Log LOG = LogFactory.getLog(XCatMapreduceInfm.class);
  
  /**
   * Partition whose locations, job properties, InputFormat class name and id drive both split
   * steps.
   */
  private XCatPartInfo partInfo;
  private InputFormat  infmInstance = null;
  /**
   * Filled by computeBaseSplits and read by addXCatSplits; it stays null until the first has run.
   */
  private List<InputSplit> baseSplits = null;
  
  public XCatMapreduceInfm(Configuration conf, XCatPartInfo partInfo) {
    super(conf);
    this.partInfo = partInfo;
  }

  @Override
  public boolean isMapreduce() {
    return true;
  }

  @Override
  public void computeBaseSplits(Job hadoopJob) 
                                throws IOException, 
                                       InterruptedException, 
                                       ClassNotFoundException {
    
         setInputPath(hadoopJob,partInfo.getLocation());
         //get base input paths FileStatus
         checkPaths(new XCatDummyFileInputFormat().getFileStatus(hadoopJob));
         
         //copy jobproperties to underneath Jobconf
         copyJobPropertiesToJobConf(partInfo.getJobProperties(),getConf());

         //instantiate allocated  InputFormat
         String infmName = partInfo.getInputFormatClassName();
         // Job properties were copied into the configuration just above, so the InputFormat
         // created here sees them; ReflectionUtils also hands it the configuration when it is
         // Configurable.
         infmInstance = (InputFormat)ReflectionUtils.
                                     newInstance(getConf().
                                                 getClassByName(infmName),
                                     getConf());
        //generate List<InputSplit> using user configured InputFormat
         baseSplits = infmInstance.getSplits(hadoopJob);
        
         // Totals restart from zero on each call, so recomputing does not accumulate; for base
         // splits of 100 and 50 bytes, numSplits becomes 2 and totalLength 150.
         totalLength = 0;
         numSplits = baseSplits.size();
         if(LOG.isDebugEnabled())
           LOG.debug("numBaseSplits= " + numSplits);
         for(InputSplit inputSplit : baseSplits) {
            totalLength += inputSplit.getLength();
            if(LOG.isDebugEnabled()) {
              LOG.debug("split length=" + inputSplit.getLength());
              LOG.debug("running split length=" + totalLength);
            }
         }
  }

  @Override
  public void addXCatSplits(List<XCatSplitInfo> xcatSplits)  
                            throws IOException, InterruptedException {
  
    // One XCatSplitInfo is appended per base split, in the InputFormat's order, to the caller's
    // list, which is never cleared here.
    for(InputSplit inputSplit: baseSplits) {
      long length = inputSplit.getLength();
      String[] locations = inputSplit.getLocations();
    
      XCatSplit xcatSplit = new XCatMapreduceSplit(partInfo.getPartitionId(),
                                                   inputSplit);
      if(LOG.isDebugEnabled())
        LOG.debug("addXCatSplits:XCaatSplit= " + xcatSplit.toString());
      // Serialized form of the wrapped split, carried alongside its length and host locations.
      String opaqueSplit = XCatHadoopUtil.getOpaqueSplit(xcatSplit);
      
      XCatSplitInfo xcatSplitInfo = new XCatSplitInfo(xcatSplit,
                                                      length,
                                                      locations,
                                                      opaqueSplit);
      xcatSplits.add(xcatSplitInfo);
    }
    
  }

  private void setInputPath(Job hadoopJob, List<String> inputList) 
                                                    throws IOException {

    // Each location string becomes a separate input path, added to any paths the job already has.
    for (String pathString : inputList) {
         FileInputFormat.addInputPath(hadoopJob, new Path(pathString));
    }

  }

}
