/*
 * Chooses the sorted or unsorted partition file implementation and runs the finishing step that
 * must follow loading quantiles. The expected order is create, then addQuantile calls, then one of
 * the finalize methods before records are routed. These static finalize methods take the file as a
 * parameter and do not override Object.finalize.
 */
package oracle.hadoop.loader.sampler;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderRecord;

/**
 * Factory class for PartitionFile<KEY>
 *
 */
public class PartitionFileFactory
{

  /**
   * Creates an empty PartitionFile
   *
   * @param isSorted if the partition file must be sorted.
   *
   *                 {@code true} for PartitionFileSorted,
   *                 {@code false} for PartitionFileUnsorted
   * @param numReducer number of reducers
   * @param dbKeyClass The key class
   * @return PartitionFile<KEY>
   * @param <DBKEY> key class
   */
  public static <DBKEY extends OraLoaderRecord.OraRecordWritable>
        PartitionFile<DBKEY> create(boolean isSorted, int numReducer, Class<DBKEY> dbKeyClass)
  {
    PartitionFile<DBKEY> result = null;

    if (isSorted)
    {
      result = new PartitionFileSorted<DBKEY>(numReducer, dbKeyClass);
    }
    else
    {
      result = new PartitionFileUnsorted<DBKEY>(numReducer, dbKeyClass);
    }

    return result;
  }

  /**
   * Finalizes the partition file
   *
   * @param partFile partition file to finalize
   * @param <DBKEY> the key class
   */
  public static <DBKEY extends OraLoaderRecord.OraRecordWritable>
              void finalize(PartitionFile<DBKEY> partFile)
  {
    // Builds the implementation's lookup structures; for sorted files this must happen after the
    // last quantile is added, because later additions are not indexed.
    partFile.finalizeRead();
  }

  /**
   * Finalizes the partition file.
   *
   * @param partFile partition file
   * @param validate if it true then partitionfile is validated
   *
   *        {@code true} validates the partition file returns an exception if
   *                     the partition file is not validated
   *        {@code false} skips the validation of the partition file
   * @param <DBKEY> key class
   * @throws OraLoaderException if {@code partFile} contains invalid content
   */
  public static <DBKEY extends OraLoaderRecord.OraRecordWritable>
          void finalize(PartitionFile<DBKEY> partFile, boolean validate)
              throws OraLoaderException
  {
    // Validation runs before finalizeRead, so an invalid file throws before any lookup structures
    // are built.
    if (validate)
    {
      partFile.validate();
    }
    PartitionFileFactory.finalize(partFile);
  }
}
