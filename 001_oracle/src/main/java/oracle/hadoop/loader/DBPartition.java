/*
 * Computes the database partition of a parsed record from the partitioning described in the table
 * metadata XML (loader.metadata.Table): the partition key column and each partition's name and high
 * bound (range) or value list (list), as SQL literals. A table that is not partitioned has the one
 * partition id 0. Partition ids are the partitions' positions. Range and list partitioning on one
 * NUMBER, DATE, CHAR or VARCHAR2 key are computed; other kinds (hash, interval, composite, several
 * key columns) are refused with PART_UNSUPPORTED_PARTITION_TYPE, and a key that falls in no
 * partition with PART_KEY_NOT_FOUND. Storage estimates are the sampled sizes, as no segment sizes
 * are known.
 */
package oracle.hadoop.loader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.DBMetadata;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.loader.metadata.Table;
import oracle.sql.NUMBER;

/**
 * Maps records to database partitions.
 */
public class DBPartition
{
  /** Partition type codes of the metadata XML. */
  private static final int PARTTYPE_RANGE = 1;
  private static final int PARTTYPE_LIST = 4;

  private static final Pattern QUOTED = Pattern.compile("'((?:[^']|'')*)'");
  private static final Pattern DATE_TEXT =
    Pattern.compile("\\s*(-?)(\\d+)-(\\d+)-(\\d+)(?:\\s+(\\d+):(\\d+):(\\d+))?\\s*");
  /** Stands for the NULL keyword in a list partition's values; matches only a NULL key. */
  private static final Comparable<Object> NULL_VALUE = new Bytes(new byte[0]);

  private final Table table;
  private int partitionId = 0;

  /** Key column, its position among the loaded columns, and the partitions' bounds. */
  private Column keyColumn;
  private int keyPos = -1;
  private final List<Comparable<Object>[]> bounds = new ArrayList<Comparable<Object>[]>();
  private final List<String> names = new ArrayList<String>();
  private boolean list;

  /**
   * @param metadata the target table's metadata
   */
  public DBPartition(DBMetadata metadata) throws OraLoaderException
  {
    this.table = (metadata == null) ? null : metadata.getTable();
    if (table == null || !table.isPartitioned())
      return;
    Collection<Column> keys = table.getPartitionColumns();
    int type = table.getPartitionType();
    if (table.isCompositePartition() || table.isIntervalPartition() || keys.size() != 1
        || (type != PARTTYPE_RANGE && type != PARTTYPE_LIST)
        || table.getPartitionNames().size() != table.getPartitionBounds().size())
      throw unsupported();
    keyColumn = keys.iterator().next();
    list = (type == PARTTYPE_LIST);
    int pos = 0;
    for (Column c : table.getColumnsToLoad())
    {
      if (c == keyColumn)
        keyPos = pos;
      pos++;
    }
    names.addAll(table.getPartitionNames());
    for (String bound : table.getPartitionBounds())
      bounds.add(parseBound(bound));
  }

  private OraLoaderException unsupported()
  {
    return new OraLoaderException(OraLoaderException.CODE.PART_ERROR,
                                  OraLoaderMessage.MSG.PART_UNSUPPORTED_PARTITION_TYPE,
                                  table.getSchemaQualifiedName());
  }

  /**
   * Parses a high bound or value list: comma-separated literals, MAXVALUE / DEFAULT as null
   * (above every key / any key).
   */
  @SuppressWarnings("unchecked")
  private Comparable<Object>[] parseBound(String text) throws OraLoaderException
  {
    List<String> items = new ArrayList<String>();
    int depth = 0;
    boolean quoted = false;
    StringBuilder cur = new StringBuilder();
    for (char ch : text.toCharArray())
    {
      if (ch == '\'')
        quoted = !quoted;
      else if (!quoted && ch == '(')
        depth++;
      else if (!quoted && ch == ')')
        depth--;
      if (!quoted && depth == 0 && ch == ',')
      {
        items.add(cur.toString().trim());
        cur.setLength(0);
      }
      else
        cur.append(ch);
    }
    items.add(cur.toString().trim());
    Comparable<Object>[] values = new Comparable[items.size()];
    for (int i = 0; i < values.length; i++)
    {
      String item = items.get(i);
      values[i] = item.equalsIgnoreCase("NULL") ? NULL_VALUE
                  : (item.equalsIgnoreCase("MAXVALUE") || item.equalsIgnoreCase("DEFAULT"))
                  ? null : (Comparable<Object>) literal(item);
    }
    return values;
  }

  /** The key value a SQL literal stands for, in the key column's kind. */
  private Comparable<?> literal(String item) throws OraLoaderException
  {
    Matcher q = QUOTED.matcher(item);
    String inner = q.find() ? q.group(1).replace("''", "'") : item;
    try
    {
      switch (keyColumn.getColumnType())
      {
      case NUMBER:
        return new BigDecimal(inner.trim());
      case DATE:
        Matcher m = DATE_TEXT.matcher(inner);
        if (!m.matches())
          throw unsupported();
        GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        cal.clear();
        int year = Integer.parseInt(m.group(2));
        if (m.group(1).length() > 0)
        {
          cal.set(GregorianCalendar.ERA, GregorianCalendar.BC);
        }
        cal.set(year, Integer.parseInt(m.group(3)) - 1, Integer.parseInt(m.group(4)),
                m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                m.group(6) == null ? 0 : Integer.parseInt(m.group(6)),
                m.group(7) == null ? 0 : Integer.parseInt(m.group(7)));
        return new Bytes(DateColumn.toBytes(cal, null));
      case CHAR:
      case VARCHAR2:
        return inner;
      default:
        throw unsupported();
      }
    }
    catch (NumberFormatException e)
    {
      throw new OraLoaderException(OraLoaderException.CODE.PART_ERROR, e,
                                   OraLoaderMessage.MSG.PART_INVALID_KEY_COL, keyColumn.getName());
    }
  }

  /** Value bytes ordered as unsigned bytes (the order of the database's DATE bytes). */
  private static final class Bytes implements Comparable<Object>
  {
    final byte[] b;

    Bytes(byte[] b)
    {
      this.b = b;
    }

    @Override
    public int compareTo(Object o)
    {
      byte[] c = ((Bytes) o).b;
      return org.apache.hadoop.io.WritableComparator.compareBytes(b, 0, b.length, c, 0, c.length);
    }
  }

  /** The key value of a parsed record, or null when the key is NULL. */
  private Comparable<?> keyOf(OraLoaderRecord record) throws OraLoaderException
  {
    if (keyPos < 0)
      throw new OraLoaderException(OraLoaderException.CODE.PART_ERROR,
                                   OraLoaderMessage.MSG.PART_ERROR_COMPUTING_KEY, keyColumn.getName());
    if (record.isNull(keyPos))
      return null;
    switch (keyColumn.getColumnType())
    {
    case NUMBER:
      return NUMBER.toBigDecimal(record.getDatum(keyPos).shareBytes());
    case DATE:
      return new Bytes(record.getDatum(keyPos).shareBytes());
    default:
      return record.getStringValue(keyPos);
    }
  }

  /**
   * Computes the partition of a parsed record; getDBPartitionId returns it afterwards.
   */
  public void computePartition(OraLoaderRecord record) throws OraLoaderException
  {
    if (table == null || !table.isPartitioned())
    {
      partitionId = 0;
      return;
    }
    Comparable<?> key = keyOf(record);
    for (int i = 0; i < bounds.size(); i++)
    {
      Comparable<Object>[] b = bounds.get(i);
      if (list)
      {
        for (Comparable<Object> v : b)
          if (v == null || (v == NULL_VALUE ? key == null : key != null && v.compareTo(key) == 0))
          {
            partitionId = i;
            return;
          }
      }
      else if (b[0] == null || (key != null && b[0].compareTo(key) > 0))
      {
        // range: the first partition whose high bound is above the key (NULL sorts high)
        partitionId = i;
        return;
      }
    }
    throw new OraLoaderException(OraLoaderException.CODE.PART_KEY_NOT_FOUND,
                                 OraLoaderMessage.MSG.PART_KEY_NOT_FOUND);
  }

  /** Returns the partition id of the last record computed. */
  public int getDBPartitionId()
  {
    return partitionId;
  }

  /**
   * Returns the name of a partition, or null when the id names no partition (as for a table that
   * is not partitioned).
   */
  public String getPartitionName(int id) throws OraLoaderException
  {
    return (id >= 0 && id < names.size()) ? names.get(id) : null;
  }

  /**
   * Returns the storage estimate of a partition for the given data size: the size itself.
   *
   * @param id partition id
   * @param size data bytes
   * @param minimum true when the minimum segment size is asked for
   */
  public long getStorageEstimate(int id, long size, boolean minimum)
  {
    return size;
  }
}
