/*
 * A key made of some columns of a table row: the sort key columns of a sorted load or the
 * partitioning key of an interval-partitioned table. It is an OraLoaderRecord over the key columns
 * only; parse(OraLoaderRecord) takes those columns out of a full row without copying them. The
 * nested DBKeyComparator orders key writables column by column on their value bytes, both as
 * objects and in the serialized form OraRecordWritable.write produces.
 */
package oracle.hadoop.loader;

import java.util.Comparator;

import oracle.hadoop.loader.OraLoaderRecord.OraRecordWritable;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.loader.metadata.NLSContext;

import org.apache.hadoop.io.RawComparator;
import org.apache.hadoop.io.WritableComparator;

/**
 * Key columns of a record.
 */
public class DBKey extends OraLoaderRecord
{
  /**
   * @param keyColumns metadata of the key columns, in key order
   * @param nlsContext NLS context of the table
   */
  public DBKey(Column[] keyColumns, NLSContext nlsContext)
  {
    super(keyColumns, nlsContext);
  }

  /**
   * Takes the key columns out of a parsed table row.
   */
  public void parse(OraLoaderRecord record) throws OraLoaderException
  {
    m_writable = record.getSubRecord(m_columns);
  }

  /**
   * Returns true when a column of this type can be part of a key (LOBs cannot).
   */
  public static boolean isValidKeyColumn(Enums.COL_TYPE type)
  {
    switch (type)
    {
    case CLOB:
    case BLOB:
    case UNSUPPORTED:
      return false;
    default:
      return true;
    }
  }

  /**
   * Orders key writables column by column on the unsigned value bytes (the byte forms of the
   * database types sort in value order); a NULL column sorts after every value, as in the
   * database.
   */
  public static class DBKeyComparator
    implements RawComparator<OraRecordWritable>, Comparator<OraRecordWritable>
  {
    @Override
    public int compare(OraRecordWritable k1, OraRecordWritable k2)
    {
      int n = Math.min(k1.getColumnCnt(), k2.getColumnCnt());
      for (int i = 0; i < n; i++)
      {
        boolean null1 = k1.isNull(i);
        boolean null2 = k2.isNull(i);
        if (null1 || null2)
        {
          if (null1 != null2)
            return null1 ? 1 : -1;
          continue;
        }
        byte[] b1 = k1.getBytes(i);
        byte[] b2 = k2.getBytes(i);
        int r = WritableComparator.compareBytes(b1, 0, b1.length, b2, 0, b2.length);
        if (r != 0)
          return r;
      }
      return Integer.compare(k1.getColumnCnt(), k2.getColumnCnt());
    }

    /**
     * Compares two serialized key writables: a short column count, then per column a short type
     * code and an int length (-1 for NULL) followed by the value bytes.
     */
    @Override
    public int compare(byte[] b1, int s1, int l1, byte[] b2, int s2, int l2)
    {
      int n1 = WritableComparator.readUnsignedShort(b1, s1);
      int n2 = WritableComparator.readUnsignedShort(b2, s2);
      int p1 = s1 + 2;
      int p2 = s2 + 2;
      for (int i = 0; i < Math.min(n1, n2); i++)
      {
        int len1 = WritableComparator.readInt(b1, p1 + 2);
        int len2 = WritableComparator.readInt(b2, p2 + 2);
        p1 += 6;
        p2 += 6;
        if (len1 < 0 || len2 < 0)
        {
          if ((len1 < 0) != (len2 < 0))
            return len1 < 0 ? 1 : -1;
        }
        else
        {
          int r = WritableComparator.compareBytes(b1, p1, len1, b2, p2, len2);
          if (r != 0)
            return r;
        }
        p1 += Math.max(len1, 0);
        p2 += Math.max(len2, 0);
      }
      return Integer.compare(n1, n2);
    }
  }
}
