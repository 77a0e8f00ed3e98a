/*
 * SAX sub-handler for the TABLE_T element of the table metadata XML, and the table metadata it
 * yields. Recognised paths below TABLE_T:
 *   SCHEMA_OBJ/OWNER_NAME, SCHEMA_OBJ/NAME           owner and table name
 *   COL_LIST/COL_LIST_ITEM                           one Column each (its own sub-handler)
 *   CON1_LIST/CON1_LIST_ITEM/CONTYPE                 constraint type, 2 = primary key
 *   CON1_LIST/CON1_LIST_ITEM/COL_LIST/COL_LIST_ITEM/COL/NAME   constraint columns
 *   PART_OBJ                                         present for a partitioned table
 *   PART_OBJ/PARTOBJ/PARTTYPE, .../SUBPARTTYPE, .../INTERVAL_STR
 *   PART_OBJ/PARTCOLS/PARTCOLS_ITEM/COL/NAME         partition key columns
 *   PART_OBJ/SUBPARTCOLS/SUBPARTCOLS_ITEM/COL/NAME   subpartition key columns
 *   PART_OBJ/PART_LIST/PART_LIST_ITEM/SCHEMA_OBJ/SUBNAME, .../HIBOUNDVAL
 *                                                    partitions in order: name and high bound (range) or
 *                                                    value list (list), as SQL literals
 * Any other element is skipped. When TABLE_T closes, parsing returns to the parent handler.
 */
package oracle.hadoop.loader.metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.hadoop.utils.MiscUtils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Metadata of a database table.
 */
public class Table extends MetadataHandler
{
  private static final int CONTYPE_PRIMARY = 2;
  private static final int PARTTYPE_NONE = 0;

  private String owner = null;
  private String name = null;
  private final Map<String, Column> columns = new LinkedHashMap<String, Column>();

  private boolean partitioned = false;
  private int partType = PARTTYPE_NONE;
  private int subpartType = PARTTYPE_NONE;
  private String intervalStr = null;
  private final List<String> partColNames = new ArrayList<String>();
  private final List<String> subpartColNames = new ArrayList<String>();

  private final List<String> pkColNames = new ArrayList<String>();
  private final List<String> partNames = new ArrayList<String>();
  private final List<String> partBounds = new ArrayList<String>();
  private int conType = 0;
  private final List<String> conColNames = new ArrayList<String>();

  Table(MetadataHandler parent, String name, HandlerDelegator delegator)
  {
    m_parent = parent;
    m_parents.push(name);
    m_delegator = delegator;
  }

  /** Returns the element path below TABLE_T, e.g. "COL_LIST/COL_LIST_ITEM". */
  private String path()
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 1; i < m_parents.size(); i++)
    {
      if (sb.length() > 0)
        sb.append('/');
      sb.append(m_parents.get(i));
    }
    return sb.toString();
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs)
    throws SAXException
  {
    super.startElement(uri, localName, qName, attrs);
    String p = path();
    if ("COL_LIST".equals(p) && "COL_LIST_ITEM".equals(qName))
    {
      Column col = new Column(this, qName, m_delegator);
      pendingColumns.add(col);
      setHandler(col);
      return;
    }
    if ("".equals(p) && "PART_OBJ".equals(qName))
      partitioned = true;
    if ("CON1_LIST".equals(p) && "CON1_LIST_ITEM".equals(qName))
    {
      conType = 0;
      conColNames.clear();
    }
    m_parents.push(qName);
  }

  /** Columns parsed so far, in document order; moved into columns when TABLE_T closes. */
  private final List<Column> pendingColumns = new ArrayList<Column>();

  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    super.endElement(uri, localName, qName);
    String p = path();
    String text = contents.toString().trim();
    if (m_parents.size() == 1)
    {
      // TABLE_T closes
      m_parents.pop();
      for (Column c : pendingColumns)
        columns.put(c.getName(), c);
      pendingColumns.clear();
      setHandler(m_parent);
      return;
    }
    if ("SCHEMA_OBJ/OWNER_NAME".equals(p))
      owner = text;
    else if ("SCHEMA_OBJ/NAME".equals(p))
      name = text;
    else if ("PART_OBJ/PARTOBJ/PARTTYPE".equals(p))
      partType = Integer.parseInt(text);
    else if ("PART_OBJ/PARTOBJ/SUBPARTTYPE".equals(p))
      subpartType = Integer.parseInt(text);
    else if ("PART_OBJ/PARTOBJ/INTERVAL_STR".equals(p))
      intervalStr = text;
    else if ("PART_OBJ/PARTCOLS/PARTCOLS_ITEM/COL/NAME".equals(p))
      partColNames.add(text);
    else if ("PART_OBJ/SUBPARTCOLS/SUBPARTCOLS_ITEM/COL/NAME".equals(p))
      subpartColNames.add(text);
    else if ("PART_OBJ/PART_LIST/PART_LIST_ITEM/SCHEMA_OBJ/SUBNAME".equals(p))
      partNames.add(text);
    else if ("PART_OBJ/PART_LIST/PART_LIST_ITEM/HIBOUNDVAL".equals(p))
      partBounds.add(text);
    else if ("CON1_LIST/CON1_LIST_ITEM/CONTYPE".equals(p))
      conType = Integer.parseInt(text);
    else if ("CON1_LIST/CON1_LIST_ITEM/COL_LIST/COL_LIST_ITEM/COL/NAME".equals(p))
      conColNames.add(text);
    else if ("CON1_LIST/CON1_LIST_ITEM".equals(p) && conType == CONTYPE_PRIMARY)
      pkColNames.addAll(conColNames);
    m_parents.pop();
  }

  public String getName() { return name; }
  public String getOwner() { return owner; }

  /** Returns "OWNER"."NAME" with both parts double-quoted. */
  public String getSchemaQualifiedName()
  {
    return MiscUtils.enquoteDouble(owner) + "." + MiscUtils.enquoteDouble(name);
  }

  /** Returns all columns in column order of the document. */
  public Collection<Column> getColumns() { return columns.values(); }

  public int getColumnCnt() { return columns.size(); }

  /** Returns the column with the given (database case) name, or null. */
  public Column getColumn(String colName) { return columns.get(colName); }

  /** Returns the columns marked as load targets. */
  public Collection<Column> getColumnsToLoad()
  {
    List<Column> l = new ArrayList<Column>();
    for (Column c : columns.values())
      if (c.isLoadTarget())
        l.add(c);
    return l;
  }

  /** Makes no column a load target (a loader map then marks the mapped ones). */
  void unsetAllColsAsLoadTargets()
  {
    for (Column c : columns.values())
      c.setLoadTarget(false);
  }

  /**
   * Gives every date-time column without an input format the default one: dateFormat for DATE,
   * timestampFormat for the timestamp types.
   */
  void setDefaultDateTimeFormats(String dateFormat, String timestampFormat)
  {
    for (Column c : columns.values())
      if (c.isDateTimeType() && (c.getInputFormat() == null || c.getInputFormat().isEmpty()))
        c.setInputFormat(c.getColumnType() == Enums.COL_TYPE.DATE ? dateFormat : timestampFormat);
  }

  public boolean isPartitioned() { return partitioned; }
  public boolean isCompositePartition() { return partitioned && subpartType != PARTTYPE_NONE; }
  public boolean isIntervalPartition() { return partitioned && intervalStr != null && intervalStr.length() > 0; }
  public int getPartitionType() { return partType; }

  /** Returns the partition key columns, or null when the table is not partitioned. */
  public Collection<Column> getPartitionColumns()
  {
    return partitioned ? toColumns(partColNames) : null;
  }

  /** Returns the subpartition key columns, or null when there are none. */
  public Collection<Column> getSubpartitionColumns()
  {
    return isCompositePartition() ? toColumns(subpartColNames) : null;
  }

  /** Names of the partitions, in partition order. */
  public List<String> getPartitionNames() { return partNames; }

  /** High bound (range) or value list (list) of each partition, as SQL literal text. */
  public List<String> getPartitionBounds() { return partBounds; }

  public boolean hasPrimaryConstraint() { return !pkColNames.isEmpty(); }

  /** Returns the primary key columns (empty when there is no primary key). */
  public List<Column> getPrimaryConstraintColumns() { return toColumns(pkColNames); }

  private List<Column> toColumns(List<String> names)
  {
    List<Column> l = new ArrayList<Column>();
    for (String n : names)
    {
      Column c = columns.get(n);
      if (c != null)
        l.add(c);
    }
    return l;
  }

  /**
   * Returns a CREATE TABLE statement, without a closing semicolon, for a table shaped like the
   * columns to load.
   *
   * @param schema schema of the new table; null for this table's owner
   * @param tableName name of the new table; null for this table's name
   */
  public String createLoadDDL(String schema, String tableName)
  {
    StringBuilder sb = new StringBuilder("CREATE TABLE ");
    sb.append(MiscUtils.enquoteDouble(schema == null ? owner : schema)).append('.')
      .append(MiscUtils.enquoteDouble(tableName == null ? name : tableName)).append("\n(\n");
    boolean first = true;
    for (Column c : getColumnsToLoad())
    {
      String ddl = c.createDDL();
      if (ddl.length() == 0)
        continue;
      if (!first)
        sb.append(",\n");
      sb.append("   ").append(ddl);
      first = false;
    }
    sb.append("\n)");
    return sb.toString();
  }

  //Used for debugging.
  void print()
  {
    System.out.println("Table: " + owner + "." + name);
    for (Column c : columns.values())
      c.print();
  }
}
