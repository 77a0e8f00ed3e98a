/*
 * Extends the loader mapper so that each record's key also carries a reducer id taken from a
 * sampler partition file. setup runs the shared static initialization once per JVM and then loads
 * the partition file into the static s_pf. setLoaderKey lets the superclass build the key, then
 * asks s_pf which reducer the record belongs to.
 */
package oracle.hadoop.loader;

import java.io.IOException;

import oracle.hadoop.loader.OraLoaderRecord.OraRecordWritable;
import oracle.hadoop.loader.sampler.PartitionFile;

import org.apache.avro.generic.IndexedRecord;

/**
 * OraLoaderSampledMapper is used when load balancing is invoked.
 * <b>s_pf</b> is the sampler partition file obtained from the
 * loader metadata; it assigns a reducer id to each record.
 */
public final class OraLoaderSampledMapper extends OraLoaderMapper
{
  private static PartitionFile<OraRecordWritable> s_pf = null;

  @Override
  public void setup(Context context)
    throws IOException, InterruptedException
  {
    // Locks on the class so that task attempts sharing this JVM run the static initialization one
    // at a time.
    synchronized (getClass())
    {
      resetIfNewJob(context);
      if(!s_initialized)
      {
        super.setup(context);

        try
        {
          // initialization is complete only once the partition file is loaded
          s_initialized = false;
          s_pf = s_metadata.getSamplerPartitionFile(context);

          if (s_pf == null)
            throw new IOException(new OraLoaderException(OraLoaderException.CODE.INTERNAL,
                                                         "setup: null partition file"));
          s_initialized = true;
        }
        catch (OraLoaderException ole)
        {
          throw new IOException(ole);
        }

        if(LOG.isDebugEnabled())
          LOG.debug("Initialization performed for map task attempt " +
                    context.getTaskAttemptID());
      }
      else
      {
        if(LOG.isDebugEnabled())
          LOG.debug("Initialization NOT performed for map task attempt " +
                    context.getTaskAttemptID());
      }
    }
  }

  @Override
  protected void setLoaderKey(IndexedRecord input, Context context)
    throws OraLoaderException
  {
    super.setLoaderKey(input, context);
    // Uses the key and record fields as they stand after the superclass call, so that call must
    // come first.
    int reducerId = s_pf.getReducerId(s_loaderKey,
                                      s_loaderRecord,
                                      s_loaderKey.getDBPartitionId());
    s_loaderKey.setReducerId(reducerId);
  }
}
