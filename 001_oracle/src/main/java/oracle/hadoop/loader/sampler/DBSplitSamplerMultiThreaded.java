/*
 * Builds the reducer partition file for a load job by reading its input in several threads and
 * sampling records until the partition boundaries are judged reliable. writePartitionFile clones
 * the job, the constructor computes split statistics and sampling limits, collectSamples runs one
 * sampler thread per slot through an executor, and loadBalance and the partition file writer
 * finish the work. Threads take splits one at a time from a shared, shuffled list and gather
 * samples per database partition locally. They merge those samples into the shared sample set and
 * statistics under this object's monitor. Each thread stops when the shared convergence checks say
 * no more samples are needed or the splits run out, and the first thread reporting convergence
 * causes the rest to be cancelled.
 */
package oracle.hadoop.loader.sampler;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import oracle.hadoop.loader.DBKey;
import oracle.hadoop.loader.DBPartition;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderException.CODE;
import oracle.hadoop.loader.OraLoaderRecord;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.messages.OraLoaderMessage.MSG;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.DBMetadata;
import oracle.hadoop.loader.metadata.LoaderMetadata;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.hadoop.loader.metadata.Table;
import oracle.hadoop.loader.utils.OraLoaderConf;
import oracle.hadoop.utils.HadoopCompatibility;

import org.apache.avro.generic.IndexedRecord;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.InputFormat;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.TaskAttemptID;
import org.apache.hadoop.util.ReflectionUtils;

/**
 * The split list, split cursor, sampling limits and convergence flags held here are shared by all
 * sampler threads, so the methods that read or change them are synchronized on this object.
 */
public class DBSplitSamplerMultiThreaded<DBKEY extends OraLoaderRecord.OraRecordWritable> extends
  DBSplitSampler<DBKEY> {

  /**
   * Samples the input of the job and writes the partition file.
   *
   * @param keyClass
   * @param metadata
   * @param job
   * @param partitionFilePathname
   * @throws OraLoaderException
   */
  public static <DBKEY extends OraLoaderRecord.OraRecordWritable> void
    writePartitionFile(Class<DBKEY> keyClass, LoaderMetadata metadata, Job job, 
        String partitionFilePathname) throws OraLoaderException {
    
    Object samplerJobLogger = null;
    
    Job localSamplerJob;
    try {
      // Works on a clone so that the split hints and the bad-record setting changed below affect
      // only the sampling run; the partition file is still written against the original job at the
      // end.
      localSamplerJob = SamplerUtils.cloneJob(job);
    } catch (IOException e) {
      throw new OraLoaderException(CODE.SAMPLER_ERROR, e, 
                    MSG.SAMPLER_RUN_ERROR, e.getMessage());
    }
    Configuration localSamplerJobConf = localSamplerJob.getConfiguration();
    // Do not log bad records when sampling
    OraLoaderConf.setLogBadRecords(localSamplerJobConf, false);
    
    // A job with fewer than two reduce tasks is rejected, unless the _simReduceTasks property is
    // present; its value is never examined, only whether it is set.
    if (localSamplerJob.getNumReduceTasks() < 2) {
        String debugSimReducers = localSamplerJobConf.get("oracle.hadoop.loader.sampler._simReduceTasks");
        if (debugSimReducers == null) {
            throw new OraLoaderException(CODE.SAMPLER_ERROR, MSG.SAMPLER_CONFIG_REDUCERS,
                    localSamplerJob.getNumReduceTasks());
        }
    }

    // The three steps must run in this order: collectSamples fills the shared samples and
    // statistics, loadBalance works from them, and writeToFile saves the result together with the
    // sampler statistics.
    DBSplitSamplerMultiThreaded<DBKEY> sampler = new DBSplitSamplerMultiThreaded<DBKEY>(keyClass,
                    metadata.getDBMetadata(), localSamplerJob);
    sampler.collectSamples();
    sampler.loadBalance();
    sampler.pf.writeToFile(job, partitionFilePathname, sampler.samplerStats);
   
  }

  /**
   * 
   * @param DBKeyClass
   * @param dbMetadata
   * @param samplerJob
   * @throws OraLoaderException
   */
    DBSplitSamplerMultiThreaded(Class<DBKEY> DBKeyClass, DBMetadata dbMetadata, Job samplerJob)
    throws OraLoaderException {
    super(DBKeyClass, dbMetadata, samplerJob);

    // Every hint setting below changes this configuration, which belongs to the cloned sampler
    // job.
    Configuration conf = samplerJob.getConfiguration();
    splitIndex = 0;

    // Splits
    long maxSplitSizeHint = Long.MIN_VALUE;
    // When unset, the split size hint is 1048576 bytes and the map task hint is 100; a zero or
    // negative value disables that hint.
    long hintMaxSplitSize = conf.getLong("oracle.hadoop.loader.sampler.hintMaxSplitSize",
            1048576L);
    int hintNumMapTasks = conf.getInt("oracle.hadoop.loader.sampler.hintNumMapTasks",
            100);
    
    if (LOG.isDebugEnabled()) {
      LOG.debug("Sampler split hints: " +
          "[confHintMaxSplitSize=" + conf.get("oracle.hadoop.loader.sampler.hintMaxSplitSize") +
          ", hintMaxSplitSize=" + hintMaxSplitSize + "]" +
          ", [confHintNumMapTasks=" + conf.get("oracle.hadoop.loader.sampler.hintNumMapTasks") +
          ", hintNumMapTasks=" + hintNumMapTasks + "]");
    }
    
    // This fraction is later scaled by getT() in estimateMaxSamples to cap the sample count.
    confMaxSamplesPct = SamplerUtils.getDouble(conf, "oracle.hadoop.loader.sampler.maxSamplesPct",
            0.009999999776482582);

    // Left at -1 by default; a heap-based limit is applied only when this is positive.
    confMaxSamplerHeapBytes = conf.getLong("oracle.hadoop.loader.sampler.maxHeapBytes",
            -1L);
    
    // Asks the input format for splits no larger than the hint, before getSplits is called below;
    // enableSplitHints records that at least one hint was set.
    if (hintMaxSplitSize > 0) {
      conf.setLong("mapred.max.split.size", hintMaxSplitSize);
      enableSplitHints = true;
      if (LOG.isDebugEnabled()) {
        LOG.debug("Sampler job: setting mapred.max.split.size=" + 
            conf.get("mapred.max.split.size"));
      }
    }
    
    // Requests a split count through mapred.map.tasks; whether the input format obeyed either hint
    // is checked after the splits are computed.
    if (hintNumMapTasks > 0) {
      conf.setLong("mapred.map.tasks", hintNumMapTasks);
      enableSplitHints = true;
      if (LOG.isDebugEnabled()) {
          LOG.debug("Sampler job: setting mapred.map.tasks="
        		          + conf.get("mapred.map.tasks"));
      }
    }

    // Sum of squared split lengths, used with the mean to compute the variance of split sizes.
    double fileSizeSquaredSum = 0.0D;
    try {
      // The input format is built from the cloned configuration, so it sees the hints set above.
      InputFormat<?, ?> inputFormat = (InputFormat<?, ?>) ReflectionUtils
              .newInstance(samplerJob.getInputFormatClass(), conf);
      splitList = inputFormat.getSplits(samplerJob);
      
      if (LOG.isDebugEnabled()) {
          LOG.debug("Number of splits in sampler: " +  splitList.size());
      }

      // An empty input is raised as an IOException, which the catch below rewraps as an IO_ERROR
      // OraLoaderException; it also ensures the later divisions by splitList.size() are never by
      // zero.
      if (splitList.size() ==0) {
        throw new IOException(OraLoaderMessage.getString(MSG.SAMPLER_CONFIG_EMPTY_INPUT));
       }

      // Adds each split length to the inherited fileSize total and tracks the largest split; for
      // lengths 100 and 300 the square sum is 100000 and the maximum is 300.
      for (InputSplit is : splitList) {
        long fileSize = is.getLength();
        this.fileSize += fileSize;
        fileSizeSquaredSum += (fileSize * fileSize);
        maxSplitSizeHint = (fileSize > maxSplitSizeHint) ? fileSize : maxSplitSizeHint;
      }
    } catch (ClassNotFoundException e) {
      throw new OraLoaderException(CODE.OLH_CONFIG, e, MSG.OLH_CONFIG_INVALID_PROPERTY,
              OraLoaderConf.PROPERTY.INPUT_FORMAT_CLASS.toString());
    } catch (IOException e) {
      throw new OraLoaderException(CODE.IO_ERROR, e, MSG.SAMPLER_ERROR_INPUTFORMAT,
              e.getMessage());
    } catch (InterruptedException e) {
      throw new OraLoaderException(CODE.IO_ERROR, e, MSG.SAMPLER_ERROR_INPUTFORMAT,
              e.getMessage());
    }

    // Mean split length as a double; with lengths 100 and 300 it is 200.0.
    avgSplitSize = this.fileSize / splitList.size();
    if (LOG.isDebugEnabled()) {
      LOG.debug("Got splits: numSplits=" + splitList.size() + ", maxSplitSize=" + maxSplitSizeHint
              + ", avgSplitSize=" + avgSplitSize);
    }

    // In order to read a good sample set we randomize the input split order.
    // We will randomly draw splits from this array.
    shuffleSplits();

    /*
     * Calculate maximum size of sample set
     */
    maxSamples = Long.MAX_VALUE;

    /*
     * Calculate number of samples to collect based on confidence level
     */
    needMoreSamplesForVarianceBound = true;

    // minNumPlaces is the smallest number of distinct splits whose samples must be merged before
    // sampling may stop: with minSplits 5 and 3 splits it is 3, and a zero or negative minSplits
    // makes it 1.
    int minSplits = conf.getInt("oracle.hadoop.loader.sampler.minSplits", 5);
    minNumPlaces = (minSplits > 0) ? Math.min(minSplits, splitList.size()) : 1;

    // No more threads than splits are started; with the default of 5 threads and 2 splits, only 2
    // run.
    numThreads = Math.min(
            conf.getInt("oracle.hadoop.loader.sampler.numThreads", 5), 
            splitList.size());

    // Bits are set by 1-based split index in mergeSamples; the constructor argument is only an
    // initial size, and the set grows as needed.
    splitsMergedAtLeastOnce = new BitSet(minNumPlaces);

    // By default every split may be read in full; the limit is lowered below when the split hints
    // were not obeyed.
    maxNumSplitsToReadFully = splitList.size();

    // In read-all mode every split index is at most maxNumSplitsToReadFully, so every split is
    // read to its end, and the variance and hint checks are skipped.
    if (READ_ALL) {
      samplerThreadClass = SamplerThreadReadAll.class;
      return;
    }

    // Population variance, computed as the mean of squares minus the square of the mean; for
    // lengths 100 and 300 it is 50000 - 40000 = 10000, so the anticipated maximum split size is
    // 200 + 100 = 300.
    double variance = (fileSizeSquaredSum / splitList.size()) - (avgSplitSize * avgSplitSize);
    double maxAnticipatedInputSplitSize = avgSplitSize + Math.sqrt(variance);

    // We have enabled optional hadoop configuration settings for controlling
    // the job split size (e.g., mapred.max.split.size, mapred.map.tasks).
    boolean numSplitsObeyed = // Number of splits obeys the job configuration
    (splitList.size() < hintNumMapTasks) ? false : true;

    // The split count counts as obeyed when at least hintNumMapTasks splits came back, and the
    // split size when the largest split is no bigger than one standard deviation above the mean;
    // in the example above 300 <= 300 counts as obeyed.
    boolean splitSizeObeyed = // Maximum size of splits match the job configuration
    (maxSplitSizeHint <= maxAnticipatedInputSplitSize) ? true : false;

    // With no hint enabled this is always false, so the read-fully limit below is applied.
    boolean inputSplitsOblieyConfHint = (enableSplitHints && // There is a hint
            (numSplitsObeyed || splitSizeObeyed));

    if (!inputSplitsOblieyConfHint) {
      LOG.warn("Sampler: getSplits() did not obey num-splits hints.");
      // Splits whose index is up to maxNumSplitsToReadFully are read whole, and later ones only
      // until a checkpoint says to stop. With minNumPlaces 5 and 5 threads the limit is 0, so no
      // split is read whole because indexes start at 1; with minNumPlaces 5 and 3 threads it is
      // floor(5/3)*3 = 3.
      if (minNumPlaces % numThreads == 0) { // Balanced input splits across
                                            // threads
        maxNumSplitsToReadFully = minNumPlaces - numThreads;
      } else { // input splits are not balanced
        maxNumSplitsToReadFully = (int) Math.floor((float) minNumPlaces / numThreads) * numThreads;
      }
    }

    samplerThreadClass = SamplerThread.class;

    if (LOG.isDebugEnabled()) {
      LOG.debug(printParams());
    }
  }

  /**
   * Runs the sampler threads and collects the samples.
   * 
   * @throws OraLoaderException
   */
  protected void collectSamples() throws OraLoaderException {
    // The futures are kept so that every task can be cancelled, both when a thread reports
    // convergence and in the finally block.
    List<Future<Boolean>> futures = new ArrayList<Future<Boolean>>();
    // A cached pool creates a thread for each submitted task, so all numThreads samplers run at
    // the same time.
    ExecutorService execServ = Executors.newCachedThreadPool();

    try {
      CompletionService<Boolean> execComp = new ExecutorCompletionService<Boolean>(execServ);
      // Splits are handed out from the start of the shuffled list.
      splitIndex = 0;    	  
      if(LOG.isDebugEnabled()) {
          LOG.debug("Sampler: Starting "+numThreads+" threads.");
      }
      for (int ii = 0; ii < numThreads; ++ii) {
        // The sampler thread classes are non-static inner classes, so their reflected constructor
        // takes the enclosing sampler as its first parameter; that is why this is passed before
        // the thread id and the metadata.
        SamplerThread samplerThread = (SamplerThread) samplerThreadClass.getConstructor(
                new Class[] { DBSplitSamplerMultiThreaded.class, int.class,
                        DBMetadata.class }).newInstance(
                new Object[] { this, ii, dbMetadata });

        Future<Boolean> fut = execComp.submit(samplerThread);
        futures.add(fut);
      }

      boolean allThreadsAgreeStop = false;
      // Waits for at most numThreads completions, in the order they finish; an interrupted or
      // cancelled wait still uses up one iteration.
      for(int ii = 0; (ii < numThreads) && !allThreadsAgreeStop; ++ii) {
        try {
          Future<Boolean> completedFuture = execComp.take();
          // get rethrows any failure from the thread's call as an ExecutionException, handled
          // below; a true result means that thread stopped because sampling converged.
          allThreadsAgreeStop = completedFuture.get().booleanValue();
          if(allThreadsAgreeStop) {
            // One thread said it's time to stop, so notify any remaining threads that they should
            // give up.
            cancelTasks(futures);
          }
        } catch(InterruptedException ex) {
          if(LOG.isDebugEnabled()) {
            LOG.debug("Thread interrupted");
          }
        } catch(CancellationException ex) {
          if(LOG.isDebugEnabled()) {
            LOG.debug("Thread cancelled");
          }
        }
      }

      if(LOG.isDebugEnabled()) {
        LOG.debug("All threads done: numThreads=" + numThreads + ", minPlaces=" + minNumPlaces
                + ", numRecords=" + allRecordLenStats.getNumSamples() + ", numSplitsRead=" + splitIndex);
      }
      // Final estimate after all threads are done; through the override below it also recomputes
      // maxSamples.
      estimateNumQuantilesAndNumSamples();

      if(LOG.isDebugEnabled())
        LOG.debug(print());

      // Outside read-all mode, running out of splits before the bins are full is reported as an
      // error rather than returned as a partial result.
      if(!areBinsFull() && !READ_ALL) {
        throw new OraLoaderException(CODE.SAMPLER_ERROR, 
                MSG.SAMPLER_ERROR_NEED_MORE_SAMPLES);
      }

    } catch (ExecutionException e) {
      // Loader errors from a thread are rethrown unchanged; any other cause is wrapped as a
      // sampler error.
      Throwable cause = e.getCause();
      if (cause instanceof OraLoaderException) {
        throw (OraLoaderException) cause;
      } else {
        throw new OraLoaderException(CODE.SAMPLER_ERROR, cause, 
                MSG.SAMPLER_RUN_ERROR, cause.getMessage());
      }
    } catch (InstantiationException e) {
      throw new OraLoaderException(CODE.SAMPLER_ERROR, e, 
              MSG.SAMPLER_RUN_ERROR, e.getMessage());
    } catch (IllegalAccessException e) {
      throw new OraLoaderException(CODE.SAMPLER_ERROR, e, 
              MSG.SAMPLER_RUN_ERROR, e.getMessage());
    } catch (InvocationTargetException e) {
      throw new OraLoaderException(CODE.SAMPLER_ERROR, e, 
              MSG.SAMPLER_RUN_ERROR, e.getMessage());
    } catch (NoSuchMethodException e) {
      throw new OraLoaderException(CODE.SAMPLER_ERROR, e, 
              MSG.SAMPLER_RUN_ERROR, e.getMessage());
    } finally {
      // Cancels any task still running on every exit path, including errors; shutdown stops new
      // submissions but does not wait for the tasks to end.
      cancelTasks(futures);
      execServ.shutdown();
    }
  }
  
  /**
   * cancel(true) interrupts tasks that are still running; for a task that has already finished it
   * returns false, which is only logged, so calling this a second time changes nothing.
   */
  private synchronized <T> void cancelTasks(List<Future<T>> futures) {
    for(Future<T> fut : futures) {
      boolean cancelled = fut.cancel(true);
      
      if(LOG.isDebugEnabled()) {
        if(cancelled) {
          LOG.debug("Cancelling task: OK");
        } else {
          LOG.debug("Cancelling task: task already completed.");
        }
      }
    }
  }

  /**
   * get the next split in the list of splits that must be read. This method
   * also increments the split index.
   * 
   * @return an instance of CurrentSplit containing the next split to read and
   *         its index in the list of splits, or null if all splits have been
   *         handed out.
   */
  protected synchronized CurrentSplit getNextSplit() {
    // Returns null once every split has been handed out, which ends the calling thread's read
    // loop; being synchronized, it never gives the same split to two threads.
    if (splitIndex >= splitList.size())
      return null;

    // Arguments are evaluated left to right, so the stored index is the post-increment value and
    // is 1-based: with splitIndex 0, split 0 is returned with index 1 and splitIndex becomes 1.
    return new CurrentSplit(splitList.get(splitIndex++), splitIndex);
  }

  /********************************************************
   * Merge a local sample set with the global sample set.
   * 
   * @param splitStats
   * @param currentSplitIndex
   * @param splitStatsRecordSize
   * @param threadSamples
   *******************************************************/
  protected synchronized void mergeSamples(MinimalStats splitStats, 
                                            int currentSplitIndex,
                                            MinimalStats splitStatsRecordSize,
                                            HashMap<Integer, MinimalSample<DBKEY>> threadSamples) {

    // Someone may have beat us to it, why bother doing more work?
    if (hasSamplingConverged())
      return;
    
    // Reached only while sampling has not converged; otherwise this thread's local samples are
    // dropped unmerged. The statistics are also locked on their own objects because
    // confidentAboutRecordStats reads allRecordLenStats while locking only that object.
    synchronized(allRecordLenStats) {
      allRecordLenStats.update(splitStats);
    }
    
    synchronized(allRecordSizeStats) {
      allRecordSizeStats.update(splitStatsRecordSize);
    }

    // Each partition's local samples are added to the shared partition with the same id, which is
    // created on first use, and that partition is stored in the partition file's sample map under
    // the id.
    for (int id : threadSamples.keySet()) {
      SamplerPartition dbp = getPartition(id);
      if (dbp == null)
        dbp = getNewPartition(id);

      dbp.addSamplesAndUpdateStats(threadSamples.get(id));
      pf.dbpSamples.put(id, dbp);
    }
    
    // A split merged at several checkpoints sets the same bit, so it counts only once toward
    // minNumPlaces.
    synchronized(splitsMergedAtLeastOnce) {
      /*
       * Remember that we merged a split.
       */
      splitsMergedAtLeastOnce.set(currentSplitIndex);
    }
  }

  /**
   * Wraps the superclass update in this object's monitor so that concurrent updates from threads
   * are serialized.
   */
  @Override
  protected synchronized void updateAllRunningRecordStats(long recordSize) {
    super.updateAllRunningRecordStats(recordSize);
  }

  /**
   * maxSamples is recomputed right after the quantile estimate while the same lock is held, so no
   * other synchronized method runs between the two steps.
   */
  @Override
  protected synchronized void estimateNumQuantilesAndNumSamples() {
    super.estimateNumQuantilesAndNumSamples();
    estimateMaxSamples();
  }

  protected synchronized void estimateMaxSamples() {
    // The limit from the percentage setting, scaled by getT().
    maxSamplesPct = confMaxSamplesPct * getT();
    // The limit from the heap setting is the heap bytes divided by the average record length, e.g.
    // 1000000 / 200 = 5000 samples; it is negative when the heap setting is left at -1, and is
    // then not used.
    maxSamplesHeap = (long) Math.floor(confMaxSamplerHeapBytes / getAllAvgRecordLen());

    // Both user limits are set, pick smallest
    if(confMaxSamplesPct > 0.0 && confMaxSamplerHeapBytes > 0.0) {
      // With both limits set the smaller one wins, e.g. 5000 over a percentage limit of 8000; if
      // neither is set, maxSamples keeps its previous value, which starts as Long.MAX_VALUE.
      maxSamples = Math.min(maxSamplesPct, maxSamplesHeap);
    }
    // One of the user limits is set, pick that one
    else if(confMaxSamplesPct > 0.0) {
      // The default percentage is positive, so this branch is the one taken when only the heap
      // setting is left unset.
      maxSamples = maxSamplesPct;
    }
    else if(confMaxSamplerHeapBytes > 0.0) {
      maxSamples = maxSamplesHeap;
    }
  }

  @Override
  protected boolean confidentAboutRecordStats() {
    // Locks the statistics object itself, which is the same lock mergeSamples holds while updating
    // it.
    synchronized(allRecordLenStats) {
      return allRecordLenStats.confidentAboutStats();
    }
  }

  /****************************************************************************
   * Determine whether more samples are needed to estimate record length with
   * reasonable confidence, and store the result in
   * needMoreSamplesForVarianceBound.
   ****************************************************************************/
  protected synchronized void setNeedMoreSamplesForVarianceBound() {
    // Once the flag is false it stays false: within this class only this method clears it, and it
    // returns here from then on, so later merges never undo convergence.
    if (!needMoreSamplesForVarianceBound)
      return;
    
    int minVarianceBoundSamples = 1;
    boolean flagToReturn = true;
    // With no length samples yet, nothing can be judged, so more are needed.
    if (allRecordLenStats.getNumSamples() <= 0) {
      flagToReturn = true;
      needMoreSamplesForVarianceBound = flagToReturn;
      return;
    }

    /*
     * We lack information about record size, so we definitely need more samples.
     */
    if (!confidentAboutRecordStats()) {
      flagToReturn = true;
      needMoreSamplesForVarianceBound = flagToReturn;
      return;
    }
    
    /*
     * Determine if we have don't have enough samples
     */
    if (!estimateNumSamples) 
      flagToReturn = allRecordLenStats.getNumSamples() < numSamplesToCollect ? true : false;
    else {
      // In this branch the sample count is estimated, so the quantile estimate and maxSamples are
      // refreshed first; the other branch just compares the length sample count with the fixed
      // numSamplesToCollect.
      estimateNumQuantilesAndNumSamples();
      
      // More samples are needed only while the count is below maxSamples and the bins are not yet
      // full; reaching either limit ends sampling.
      flagToReturn = (getNumSamples() < maxSamples) && !areBinsFull() ? true : false;

      if (!flagToReturn && LOG.isDebugEnabled()) {
        /*
         * Something triggered sampling termination, figure out what
         */
        long allNumSamples = getNumSamples();

        if (allNumSamples >= maxSamples)
          LOG.debug("Stop sampling: exceeded maxSamples (samples=" + allNumSamples + 
                  ",max=" + maxSamples + ")");
        if (areBinsFull())
          LOG.debug("Stop sampling: confidence level reached (samples=" + allNumSamples + ")"); 
      }
    }

    needMoreSamplesForVarianceBound = flagToReturn;
  }

  /**
   * @return true if we have not read a minimum number of splits, false
   *  otherwise.
   */
  private boolean needMoreSamplesCheckMinSplits() {
    boolean flagToReturn = true;
    
    synchronized(splitsMergedAtLeastOnce) {
      // With minNumPlaces 5 and splits 1, 2 and 3 merged, the cardinality 3 is below 5, so more
      // splits are required.
      flagToReturn = splitsMergedAtLeastOnce.cardinality() < minNumPlaces;
    }
    
    return flagToReturn;
  }

  /**
   * True when none of the following conditions hold:
   * 1. the set of records in the sample set do not provide enough information about record length
   * 2. there are not enough samples for per-quantile bounds on relative error at the desired confidence level
   * 3. have not read a minimum number of splits
   */
  protected synchronized boolean hasSamplingConverged() {
    // Both the variance flag and the minimum split count must be satisfied; the flag is read here
    // as it stands, without being recomputed.
    return !needMoreSamplesForVarianceBound && !needMoreSamplesCheckMinSplits();
  }

  /*****************************************************************************
   * Reads splits and collects samples.
   ****************************************************************************/
  protected class SamplerThread implements Callable<Boolean> {

    /**
     * SplitReadMode used to read a split.
     */
    abstract class SplitReadMode {
      /**
       * @return true if sampling should continue, false sampling should stop.
       */
      protected abstract boolean needMoreSamplesCheckTwo();
      
      /**
       * 
       * @param partitionId
       * @param inputKey
       * @param recordSize
       * @param bytesInSplit - estimated number of bytes read for this record.
       * @return true if sampling should continue, false sampling should stop.
       * @throws OraLoaderException 
       */
      protected abstract boolean threadAddSample(int partitionId, IndexedRecord inputKey, long recordSize,  
          float bytesInSplit) throws OraLoaderException;
    }

    /**
     * Mode used to read an entire split. Samples are merged at the end of the
     * split.
     */
    class ReadSplit_MergeAtEndOfSplit extends SplitReadMode {

      /**
       * Full-split mode never asks to stop in the middle of a split; its samples are merged only
       * by threadMerge after the reader is exhausted.
       */
      @Override
      protected boolean needMoreSamplesCheckTwo() {
        return true;
      }

      /**
       * Saves the sample and always continues reading.
       */
      @Override
      protected boolean threadAddSample(int partitionId, IndexedRecord inputKey, long recordSize, 
          float bytesInSplit) throws OraLoaderException {
        if (acceptSample())
          saveSample(partitionId, inputKey, recordSize);
        return needMoreSamplesCheckTwo();
      }
    }

    /**
     * Mode used to read a single split. Mode merges samples whenever a
     * configurable fraction of the current split has been read.
     */
    class ReadSplit_MergeAtCheckPoints extends SplitReadMode {
      /**
       * The number of bytes to read between merges: threadSyncPct (about 0.01 by default) times
       * the split length, so a 100,000,000-byte split merges roughly every 1,000,000 bytes.
       */
      private final long myMinBytesSinceLastEstimate;
      private long myBytesSinceLastEstimate;
      
      /**
       * Reads currSplit, so it may only be built after the thread has taken a split, as initSplit
       * does.
       */
      ReadSplit_MergeAtCheckPoints() throws IOException, InterruptedException {
        myMinBytesSinceLastEstimate = (long) (SamplerUtils.getDouble(samplerJob.getConfiguration(), 
            "oracle.hadoop.loader.sampler.threadSyncPct", 
            0.009999999776482582) *  currSplit.getLength());  
        resetCheckPointStats();
      }
      
      @Override
      protected boolean needMoreSamplesCheckTwo() {
        // Updates the shared convergence flag and returns it, so a partially read split stops as
        // soon as the merged samples are enough.
        setNeedMoreSamplesForVarianceBound();
        return needMoreSamplesForVarianceBound;
      }

      @Override
      protected boolean threadAddSample(int partitionId, IndexedRecord inputKey, 
              long recordSize,
                float bytesInSplit) throws OraLoaderException {
        // Rejected records and records between checkpoints never stop the read.
        boolean needMoreSamples = true;

        if (acceptSample()) {
          saveSample(partitionId, inputKey, recordSize);
          updateCheckPointStats(bytesInSplit);
          
          // At a checkpoint the counter is reset and the local samples are merged before
          // convergence is rechecked, so the check sees this thread's latest samples.
          if (isCheckPoint()) {
            resetCheckPointStats();
            threadMerge();
            needMoreSamples = needMoreSamplesCheckTwo();
          } 
        }
        
        return needMoreSamples;
      }

      /**
       * Update counters used to decide when to merge stored samples.
       * 
       * @param bytesInSplit The number of bytes read for the current message.
       */
      private void updateCheckPointStats(float bytesInSplit) {
        // Accumulates the estimated byte count of each saved record, not an exact size.
        myBytesSinceLastEstimate += bytesInSplit;
      }

      /**
       * Reset counters used to decide when to merge samples.
       */
      private void resetCheckPointStats() {
        myBytesSinceLastEstimate = 0;
      }
      
      /**
       * Return true if items stored by this thread should be merged into the 
       * global samples.
       */
      private boolean isCheckPoint() {
        // The comparison is strict, so with a threshold of 0 every saved record is a checkpoint.
        return myBytesSinceLastEstimate > myMinBytesSinceLastEstimate;
      }
    }
    
    /**
     * The split being read; call sets it before initSplit, and its index and length are used here.
     */
    protected DBSplitSamplerMultiThreaded<DBKEY>.CurrentSplit currSplit;
    /**
     * Length statistics of the samples saved since the last merge.
     */
    protected MinimalStats splitStats;
    /**
     * Statistics of the estimated bytes per record since the last merge.
     */
    protected MinimalStats splitStatsRecordSize; 
    /**
     * Samples gathered since the last merge, keyed by database partition id;
     * resetSplitStoredSamples clears them after each merge.
     */
    protected HashMap<Integer, MinimalSample<DBKEY>> dbpSplitSamples;
    protected int threadId;
    protected IndexedRecord inputKey;
    /**
     * Chosen for each split by initSplit.
     */
    protected SplitReadMode splitReadMode;

    private OraLoaderRecord loaderRecord;
    private DBPartition dbPartition;
    private DBKey dbKey;
    private InputFormat<?, ?> threadLocalInputFormat; 
    
    public SamplerThread(int threadId, DBMetadata dbMetadata) throws OraLoaderException {
      Table table = dbMetadata.getTable();
      NLSContext nlsCtx = dbMetadata.getNLSContext();

      /**
       * OraRecordWratables need deep copies because OraLoaderRecords
       * parse INputKeys into OraRecordWritables and this is where we
       * hold them. We must get a new OraRecordWriatble for each parsing.
       */
      dbKey = null;
      // Keys are parsed only for sorted output; otherwise dbKey stays null and the samples carry
      // only record sizes.
      if (sortedOutput) {
        dbKey = new DBKey(keyColumns, dbMetadata.getNLSContext());
      }
      dbpSplitSamples = new HashMap<Integer, MinimalSample<DBKEY>>();
      splitStats = new MinimalStats();
      splitStatsRecordSize = new MinimalStats();
      this.threadId = threadId;
      
      /*
       * Every thread needs NLSContext, Table, OraLoaderRecord, and
       *  DBPartition because none of these is thread-safe. 
       */
      Column[] loaderColumns = table.getColumnsToLoad().toArray(new Column[0]);
      loaderRecord = new OraLoaderRecord(loaderColumns, nlsCtx);
      dbPartition = new DBPartition(dbMetadata);
      
      /*
       * InputFormats are not thread-safe either.
       */
      try {
        // Failure to load the input format class is reported as an invalid input format property.
        threadLocalInputFormat = (InputFormat<?, ?>) ReflectionUtils
                .newInstance(samplerJob.getInputFormatClass(),
                        samplerJob.getConfiguration());
      } catch (ClassNotFoundException e) {
        throw new OraLoaderException(CODE.OLH_CONFIG, e, MSG.OLH_CONFIG_INVALID_PROPERTY,
                OraLoaderConf.PROPERTY.INPUT_FORMAT_CLASS.toString());
      }
    }

    /**
     * Parses the key columns of the record into the key writable.
     * 
     * @return the key writable parsed from the given record.
     */
    protected DBKEY getKeyWritable(IndexedRecord inputKey) throws OraLoaderException {
      // Reuses this thread's single DBKey; it is called only when sortedOutput is true, because
      // dbKey is null otherwise.
      dbKey.parse(inputKey);
      return (DBKEY) dbKey.getWritable();
    }
    
    protected void saveSample(int partitionId, IndexedRecord inputKey, 
            long recordSize) throws OraLoaderException {
      MinimalSample<DBKEY> samples;
      // The partition's sample holder is created on first use, and the put below stores it whether
      // it is new or already existed.
      samples = dbpSplitSamples.get(partitionId);
      
      if (samples == null) {
        samples = new MinimalSample<DBKEY>();
      }

      if (sortedOutput)
        samples.add(getKeyWritable(inputKey), recordSize);
      else
        samples.add(null, recordSize);

      dbpSplitSamples.put(partitionId, samples);
      // Only record length is counted here; the estimated bytes go into splitStatsRecordSize in
      // call.
      splitStats.update(recordSize);
    }

    /**
     * Delegates to the synchronized shared cursor.
     */
    protected final CurrentSplit threadGetNextSplit() {
      return getNextSplit();
    }
    
    /**
     * Remember that some of the sampler data has been merged into the 
     * global sampler data. 
     */
    protected void resetSplitStoredSamples() {
      // Starts fresh counts so that nothing already merged is merged a second time.
      dbpSplitSamples.clear();
      splitStats = new MinimalStats();
      splitStatsRecordSize = new MinimalStats();
    }

    /**
     * Configure the sampler thread to read an entire split, or just a portion
     * of a split, depending on the index of the current split.
     * @throws InterruptedException 
     * @throws IOException 
     */
    protected void initSplit() throws IOException, InterruptedException {
      // Compares the 1-based split index with maxNumSplitsToReadFully: with a limit of 3, splits 1
      // to 3 are read whole and split 4 onward is read in checkpoint mode.
      if(currSplit.getIndex() <= maxNumSplitsToReadFully) {
          splitReadMode = new ReadSplit_MergeAtEndOfSplit();
        if(LOG.isDebugEnabled())
          LOG.debug("Reading entire split:" + currSplit.getIndex());
      }
      else {
          splitReadMode = new ReadSplit_MergeAtCheckPoints();
        if(LOG.isDebugEnabled())
          LOG.debug("Reading partial split:" + currSplit.getIndex());
      }
    }

    /**
     * Merge stored samples with those that have been sampled in all sampler
     * threads. 
     */
    protected void threadMerge() {
      // There is nothing to merge after a checkpoint has emptied the map, or for a split with no
      // saved records.
      if(dbpSplitSamples.isEmpty()) { // The stored samples may already have
      		 // been merged at a checkpoint.
        return; 
      }
      // Merges under the sampler's monitor, then clears the local data so the same samples are not
      // merged again.
      mergeSamples(splitStats, currSplit.getIndex(), splitStatsRecordSize, dbpSplitSamples);
      resetSplitStoredSamples();
    }

    /**
     * Loops: check whether more samples are needed, take the next split, read records until the
     * read mode says stop or the split ends, then merge what is left. Returns true only when this
     * thread stopped in the middle of a split and the next check also found no more samples
     * needed.
     */
    @Override
    public final Boolean call() throws Exception {
      boolean readEnoughSamples = true;
      boolean sufficientSamples = false;

      // needMoreSamplesCheckOne runs first, and when it returns false the && short-circuits so no
      // split is taken; sufficientSamples keeps the last result, so it is still true when the loop
      // ends because the splits ran out.
      while ((sufficientSamples = needMoreSamplesCheckOne()) == true
              && ((currSplit = threadGetNextSplit()) != null) ) {

        initSplit(); // Is it a complete split or must I only read a portion of it?

        // Each split gets its own task attempt context, built from the sampler job's configuration
        // with a new TaskAttemptID.
        TaskAttemptContext readContext = HadoopCompatibility.
                makeTaskAttemptContext(samplerJob.getConfiguration(), 
                        new TaskAttemptID());

        // Uses this thread's own input format instance.
        RecordReader<?, ?> reader = threadLocalInputFormat
                .createRecordReader(currSplit.getSplit(), readContext);
        try {

        reader.initialize(currSplit.getSplit(), readContext);

        float deltaBytes;
        float prevProgress = 0f;
        float curProgress; 
        readEnoughSamples = true;
        // readEnoughSamples turns false once the read mode asks to stop, which ends the split
        // early; it is reset to true for each split.
        while (reader.nextKeyValue() && readEnoughSamples) {
          inputKey = (IndexedRecord) reader.getCurrentValue(); // TODO: why not read row into WRITABLE?
          int partitionId;
          long recordSize;
          try {
            // Parsing and partition computation use this thread's own record and partition
            // objects.
            loaderRecord.parse(inputKey);
            dbPartition.computePartition(loaderRecord);
            partitionId = dbPartition.getDBPartitionId();
            recordSize = loaderRecord.getLength();
          } catch(OraLoaderException ex) {
            if(LOG.isWarnEnabled())
              LOG.warn("Skipping record: " + ex.getMessage());
            // A record that fails to parse is skipped without updating prevProgress, so its bytes
            // are counted in the next saved record's estimate.
            continue;
          }
          curProgress = reader.getProgress();
          
          // Estimates this record's bytes from the reader progress: moving from 0.10 to 0.12 in a
          // 1,000,000-byte split gives 20,000 bytes.
          deltaBytes = (curProgress - prevProgress) * currSplit.getLength();
          prevProgress = curProgress; 
          splitStatsRecordSize.update(deltaBytes);
          readEnoughSamples = splitReadMode.threadAddSample(partitionId, 
                  inputKey, recordSize, deltaBytes);
        }
        if(LOG.isDebugEnabled()) {
          if(!readEnoughSamples)
            LOG.debug("Read partial split (thread #" + threadId + ")");
          else 
            LOG.debug("Read entire split (thread #" + threadId + ")");
        }
        } finally {
          reader.close();
        }
        // Merges the samples left since the last checkpoint, or the whole split in full-split
        // mode.
        threadMerge();
      }
      
      if (LOG.isDebugEnabled()) 
        LOG.debug("Thread #" + threadId + " done.");
        
      /*
       * Return true to tell all threads to stop sampling
       * when this thread stopped reading because no more samples are needed
       */
      boolean allThreadsAgreeStop = !sufficientSamples && !readEnoughSamples ;
      // For example, a checkpoint returns false and ends the split, and then
      // needMoreSamplesCheckOne also returns false, so both flags are false and true is returned;
      // a thread that ran out of splits returns false.
      return allThreadsAgreeStop;
    }

    /**
     * Do we need another sample to be added to the shared sample set?
     * 
     * @return true if the sample should be stored.
     */
    protected boolean acceptSample() {
      /**
       * Something more fancy can go here, but we accept every input record.
       */
      return true;
    }

    /**
     * @return true if the sampler needs to read more samples. This condition is
     *         always checked prior to reading a new split. Samples are derived
     *         from record fields. If sampling is terminated, we want some
     *         assurance that the responsability partitions have got items.
     *         However, one needs to worry about dead locks when inspecting the
     *         sample structure.
     */
    protected boolean needMoreSamplesCheckOne() {
      // The minimum split count is checked first; while it is unmet, sampling continues and the
      // variance flag is not recomputed.
      if (needMoreSamplesCheckMinSplits())
        return true;
      setNeedMoreSamplesForVarianceBound();
      return needMoreSamplesForVarianceBound;
    }
  } // class SamplerThread
  
  /*****************************************************************************
   * Sampler thread that reads all splits.
   ****************************************************************************/
  protected class SamplerThreadReadAll extends SamplerThread {
    /**
     * Used only in read-all mode.
     */
    public SamplerThreadReadAll(int threadId, DBMetadata dbMetadata)
            throws OraLoaderException {
      super(threadId, dbMetadata);
    }

    @Override
    protected boolean needMoreSamplesCheckOne() {
      // Never reports enough samples, so each thread reads splits until getNextSplit returns null;
      // every split is read whole, since maxNumSplitsToReadFully equals the split count.
      return true;
    }
  }

  /****************************************************************************
   * A split to read and the split number.
   ****************************************************************************/
  class CurrentSplit {
    /**
     * index is the 1-based position in the shuffled split list, as assigned by getNextSplit.
     */
    private final InputSplit split;
    private final int index;

    CurrentSplit(InputSplit split, int index) {
      this.split = split;
      this.index = index;
    }

    InputSplit getSplit() {
      return split;
    }

    int getIndex() {
      return index;
    }
    
    /**
     * Delegates to the split, and may throw its I/O or interrupt exceptions.
     */
    long getLength() throws IOException, InterruptedException { 
      return this.split.getLength();
    }
  }

  /**
   * Builds a single debug line of the sampler settings; every entry, the last one included, is
   * followed by a comma.
   */
  protected String printParams() {
    StringBuffer sb = new StringBuffer("SamplerParams:");
    // The Formatter writes into sb, so the formatted numbers appear in order with the appended
    // text.
    Formatter f = new Formatter(sb);
    final char delim = ',';
    sb.append("reducers=");
    sb.append(numReducers);
    sb.append(delim);

    sb.append("sorted=");
    sb.append(sortedOutput);
    sb.append(delim);

    sb.append("enableSplitHints=");
    sb.append(enableSplitHints);
    sb.append(delim);

    sb.append("maxSamplesPct=");
    f.format("%.2f", confMaxSamplesPct);
    sb.append(delim);

    sb.append("maxSamplerHeapBytes=");
    // Formatted with two decimals, so the default heap setting prints as -1.00.
    f.format("%.2f", confMaxSamplerHeapBytes);
    sb.append(delim);

    sb.append("minSplits=");
    sb.append(minNumPlaces);
    sb.append(delim);

    sb.append("numThreads=");
    sb.append(numThreads);
    sb.append(delim);

    sb.append("readAll=");
    sb.append(READ_ALL);
    sb.append(delim);
    
    sb.append("metaSeed=");
    sb.append(SamplerUtils.getMetaSeed());
    sb.append(delim);

    sb.append("shuffleSpits=");
    sb.append(shuffleSplits);
    sb.append(delim);

    sb.append("maxFullSplits=");
    sb.append(maxNumSplitsToReadFully);
    sb.append(delim);

    return sb.toString();
  }
  

  // Thread controls to limit sample size
  protected final int minNumPlaces; // Minimum number of splits to merge samples from
  /**
   * At most the number of splits.
   */
  protected final int numThreads; // Num threads to read splits
  /**
   * Either SamplerThread or SamplerThreadReadAll, instantiated by reflection in collectSamples.
   */
  protected final Class<?> samplerThreadClass; // Thread class

  /**
   * True when at least one positive split hint was put into the sampler configuration.
   */
  protected boolean enableSplitHints;
  /**
   * The percentage setting as configured, before scaling by getT().
   */
  protected double confMaxSamplesPct;
  /**
   * The heap setting in bytes; it takes part only when positive.
   */
  protected double confMaxSamplerHeapBytes;

  protected double maxSamplesPct;
  protected double maxSamplesHeap;
  /**
   * The upper bound on the sample count; it starts at Long.MAX_VALUE and is replaced by
   * estimateMaxSamples when a user limit is set.
   */
  protected double maxSamples;

  /**
   * Guarded by this object's monitor through getNextSplit; it is also read for the debug log after
   * the threads end.
   */
  protected int splitIndex; // Index of the next split to hand out
  protected double avgSplitSize; // Anticipated input split size
  /**
   * The largest 1-based split index that is read in full; later splits use checkpoint mode.
   */
  protected int maxNumSplitsToReadFully;

  /**
   * Starts true and is cleared once by setNeedMoreSamplesForVarianceBound when enough samples have
   * been merged.
   */
  protected boolean needMoreSamplesForVarianceBound;

  // Indexes of the splits whose samples have been merged
  protected BitSet splitsMergedAtLeastOnce;

}
