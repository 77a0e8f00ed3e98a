/*
 * Serves as the map output key that routes each record to a database partition and can also order
 * records within that partition. The serialized form is a 4-byte partition id, then the sorting
 * key when sorting is enabled, then the reducer id when sampling is enabled. Both flags are static
 * and are loaded by setConf from the job configuration, so the writer and the reader must see the
 * same settings for the bytes to line up. GroupingComparator groups keys by partition id alone.
 * SortingKeyComparator adds the sorting key as a secondary order and works either on objects or
 * directly on serialized bytes.
 */
package oracle.hadoop.loader;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import oracle.hadoop.loader.DBKey.DBKeyComparator;
import oracle.hadoop.loader.OraLoaderRecord.OraRecordWritable;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.utils.OraLoaderConf;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.io.DataInputBuffer;
import org.apache.hadoop.io.RawComparator;
import org.apache.hadoop.io.Writable;
import org.apache.hadoop.util.ReflectionUtils;

public class OraLoaderKey extends Configured implements Writable {
  /* Partition ID */
  private int                   dbPartId = 0;
  private SampledInfo           sampledInfo = new SampledInfo();
  private SortingKey            sortingKey = new SortingKey();
  private static boolean        enableSampling = false;
  private static boolean        enableSorting = false;
  private static final int HASH_CONSTANT = 17;
  private static final int HASH_TOTAL = 37;

  /**
   * Set the db partition id for the given key.
   * @param idValue - Db partition id value.
   */
  void setDBPartitionId(int idValue) throws OraLoaderException {
    // Negative ids are rejected, which keeps the leading serialized bytes comparable as unsigned
    // values in GroupingComparator.
    if (idValue < 0)
      throw new OraLoaderException(OraLoaderException.CODE.INTERNAL,
                                   OraLoaderMessage.MSG.INTERNAL_ERROR,
                                   "Bad db partitionId value "+idValue);
    dbPartId = idValue;
  }

  /**
   * Get the dbPartitionId for this key.
   * @return dbPartitionId
   */
  public int getDBPartitionId() {
    return dbPartId;
  }

  // Compares keys by db partition id only
  static class GroupingComparator implements RawComparator<OraLoaderKey>
  {
    @Override
    public int compare (OraLoaderKey v1, OraLoaderKey v2) {
      return compare (v1.getDBPartitionId(), v2.getDBPartitionId());
    }
    
    /**
     * Reads the first four bytes of each key, which are the big-endian int written by write, as
     * unsigned values. For non-negative ids this byte order matches numeric order: for example, 1
     * is 00 00 00 01 and 256 is 00 00 01 00, so 1 sorts first at the third byte.
     */
    public int compare (byte [] b1, int s1, int l1,
                        byte [] b2, int s2, int l2) {
      // Make sure there are enough bytes to compare
      if (l1 < 4 || l2 < 4) {
        throw new IllegalArgumentException("Not enough bytes for key");
      }
      for (int i=0; i < 4; i++) {
        int v1 = b1[s1 + i] & 0xFF;
        int v2 = b2[s2 + i] & 0xFF;
        
        if (v1 != v2) {
          return ((v1 < v2) ? -1 : 1);
        }
      }
      return 0;
    }
    
    private int compare (int v1, int v2) {
      if (v1 != v2) {
        return ((v1 < v2) ? -1 : 1);
      }
      return 0;
    }
  }

  @Override
  public void write (DataOutput d) throws IOException {
    d.writeInt (dbPartId);
    // The sorting key is written before the sampling info; readFields reads them back in the same
    // order and depends on the same static flags.
    if (enableSorting) {
      sortingKey.write(d);
    }
    if (enableSampling) {
      sampledInfo.write(d);
    }
  }
  
  @Override
  public void readFields (DataInput di) throws IOException {
    dbPartId = di.readInt();
    if (enableSorting) {
      sortingKey.readFields(di);
    }
    if (enableSampling) {
      sampledInfo.readFields(di);
    }
  }

  @Override
  public boolean equals (Object o)
  {
    if (this == o) {
      return true;
    }

    if (!(o instanceof OraLoaderKey)) {
      return false;
    }

    OraLoaderKey other = (OraLoaderKey) o;
    // The reducer id is not part of equality; only the partition id and, when sorting is on, the
    // sorting key are compared.
    boolean ret = dbPartId == other.dbPartId;
    if (ret && enableSorting) {
      ret = getSortingKey().equals(other.getSortingKey());
    }
    return ret;
  }

  @Override
  public int hashCode() {
    // Starts from 37*17 = 629 plus the partition id, so id 3 gives 632; with sorting on, that
    // result is multiplied by 17 and the sorting key's hash is added.
    int result = HASH_TOTAL * HASH_CONSTANT + dbPartId;
    if (enableSorting && sortingKey != null) {
      result = result * HASH_CONSTANT + sortingKey.hashCode();
    }
    return result;
  }

  @Override
  public String toString() {
      return dbPartId + "";
  }

  /** Reads the sampling and sorting flags from the configuration. */
  @Override
  public void setConf (Configuration conf) {
    super.setConf(conf);

    if (conf == null) {
      return;
    }
    // These flags are static, so configuring any one key changes serialization, equality and
    // hashing for every OraLoaderKey in the JVM.
    enableSampling = OraLoaderConf.getEnableSampling(conf);
    enableSorting = OraLoaderConf.getEnableSortedOutput(conf);
  }

  /**
   * Holds the reducer id carried in the key; OraLoaderKey serializes it as a single int after the
   * sorting key, and only when sampling is enabled.
   */
  static class SampledInfo implements Writable {
    static int DEFAULT_REDUCER_ID = 0;
    protected int reducerId = DEFAULT_REDUCER_ID;

    int getReducerId() {
      return reducerId;
    }

    void setReducerId(int reducerId) {
      this.reducerId = reducerId;
    }

    @Override
    public void write(DataOutput d) throws IOException {
      d.writeInt(this.reducerId);
    }

    @Override
    public void readFields(DataInput di) throws IOException {
      reducerId = di.readInt();
    }

    @Override
    public int hashCode() {
      return this.reducerId;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof SampledInfo))
        return false;
      
      SampledInfo s = (SampledInfo)o;
      
      return reducerId == s.reducerId;
    }
  }

  void setReducerId(int reducerId) {
    this.sampledInfo.setReducerId(reducerId);
  }

  int getReducerId() {
    return this.sampledInfo.getReducerId();
  }

  static class SortingKey implements Writable {
    /**
     * setSortingKey replaces this with the caller's object instead of copying it, so later changes
     * to that object show through this key.
     */
    protected OraRecordWritable dbKeyWC = new OraRecordWritable();

    void setSortingKey(OraRecordWritable newKey) {
      dbKeyWC = newKey;
    }

    OraRecordWritable getSortingKey() {
      return dbKeyWC;
    }

    @Override
    public void write(DataOutput d) throws IOException {
      dbKeyWC.write(d);
    }

    @Override
    public void readFields(DataInput di) throws IOException {
      dbKeyWC.readFields(di);
    }

    @Override
    public int hashCode() {
      return dbKeyWC.hashCode();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }

      if (!(o instanceof SortingKey)) {
        return false;
      }

      SortingKey other = (SortingKey)o;
      
      return dbKeyWC.equals(other.dbKeyWC);
    }
  }

  public OraRecordWritable getSortingKey() {
    return sortingKey.getSortingKey();
  }
  
  void setSortingKey(OraRecordWritable newKey) {
    sortingKey.setSortingKey(newKey);
  }
    
  static class SortingKeyComparator extends Configured implements RawComparator<OraLoaderKey> {
    // Comparators we need
    private final DBKeyComparator dbKeyComparator = new DBKeyComparator();
    private final GroupingComparator groupingComparator = new GroupingComparator();
    protected final DataInputBuffer buffer = new DataInputBuffer();
    protected OraLoaderKey k1;
    protected OraLoaderKey k2;
    
    public SortingKeyComparator() { }

    @Override
    public void setConf (Configuration conf) {
      super.setConf(conf);
      // Creating the keys through ReflectionUtils with conf runs OraLoaderKey.setConf, which loads
      // the static sorting and sampling flags that the compare methods check.
      k1 = ReflectionUtils.newInstance(OraLoaderKey.class, conf);
      k2 = ReflectionUtils.newInstance(OraLoaderKey.class, conf);
    }

    @Override
    public int compare (OraLoaderKey v1, OraLoaderKey v2) {
      // The partition id is the primary order. Ties are broken by the sorting key only when
      // sorting is enabled; otherwise all keys in one partition compare equal.
      int ret = groupingComparator.compare(v1, v2);
      if (ret != 0) {
        return ret;
      }
      if (!enableSorting) {
        return 0;
      }
      return dbKeyComparator.compare(v1.getSortingKey(), v2.getSortingKey());
    }

    @Override
    public int compare (byte [] b1, int s1, int l1, byte [] b2, int s2, int l2) {
      int ret = groupingComparator.compare(b1, s1, l1, b2, s2, l2);
      if (ret != 0) {
        return ret;
      }
      // Without sorting, the bytes after the partition id are never examined.
      if (!enableSorting) {
        return 0;
      }
      // Skip the 4-byte partition id before comparing the sorting key
      return dbKeyComparator.compare(b1, s1+4, l1-4, b2, s2+4, l2-4);
    }
  }
}
