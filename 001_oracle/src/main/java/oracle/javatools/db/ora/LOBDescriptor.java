/*
 * The storage of a LOB or VARRAY column (or of its part in one partition): segment name, chunk,
 * version and retention, in-row storage, caching, free pools and the segment's storage attributes.
 * isLOBColumn / isVARRAYColumn tell which columns have such storage.
 */
package oracle.javatools.db.ora;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.javatools.db.AbstractChildDBObject;
import oracle.javatools.db.Column;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.datatypes.DataTypeUsage;

/**
 * LOB or VARRAY storage of columns.
 */
public class LOBDescriptor extends AbstractChildDBObject {
  public static final String TYPE = "LOB DESCRIPTOR";

  public LOBDescriptor() {
  }

  public String getType() {
    return TYPE;
  }

  private static final List<String> LOB_TYPES = Arrays.asList("BLOB", "CLOB", "NCLOB");

  /** True when the column's type is a stored large object type. */
  public static boolean isLOBColumn(Column col) {
    String name = typeName(col);
    return name != null && LOB_TYPES.contains(name.toUpperCase());
  }

  /** True when the column's type is a VARRAY collection type. */
  public static boolean isVARRAYColumn(Column col) {
    DataTypeUsage dtu = col == null ? null : col.getDataTypeUsage();
    if (dtu == null || dtu.getDataTypeID() == null || isLOBColumn(col)) {
      return false;
    }
    try {
      DBObject type = dtu.getDataTypeID().resolveID();
      return type instanceof ComplexType && "VARRAY".equalsIgnoreCase(((ComplexType) type).getCollectionType());
    } catch (DBException e) {
      return false;
    }
  }

  private static String typeName(Column col) {
    DataTypeUsage dtu = col == null ? null : col.getDataTypeUsage();
    if (dtu == null || dtu.getDataTypeID() == null) {
      return null;
    }
    try {
      DBObject type = dtu.getDataTypeID().resolveID();
      return type == null ? null : type.getName();
    } catch (DBException e) {
      return null;
    }
  }

  /** The columns stored in this segment. */
  public DBObjectID[] getColumns() {
    DBObjectID[] ids = (DBObjectID[]) getProperty("columns");
    return ids == null ? new DBObjectID[0] : ids;
  }

  public void setColumns(DBObjectID[] columns) {
    setProperty("columns", columns);
  }

  /** Adds a column stored in this segment. */
  public void addColumn(DBObjectID column) {
    List<DBObjectID> l = new ArrayList<DBObjectID>(Arrays.asList(getColumns()));
    l.add(column);
    setColumns(l.toArray(new DBObjectID[l.size()]));
  }

  public void setChunk(Integer chunk) {
    setProperty("chunk", chunk);
  }

  /** Name of the LOB segment. */
  public String getLOBSegName() {
    return (String) getProperty("LOBSegName");
  }

  public void setLOBSegName(String LOBSegName) {
    setProperty("LOBSegName", LOBSegName);
  }

  /** Percent of the segment kept for old versions. */
  public Integer getPctVersion() {
    return (Integer) getProperty("pctVersion");
  }

  public void setPctVersion(Integer pctVersion) {
    setProperty("pctVersion", pctVersion);
  }

  public void setStorageEnabledInRow(boolean storageEnabledInRow) {
    setProperty("storageEnabledInRow", storageEnabledInRow ? Boolean.TRUE : null);
  }

  public void setFreepools(Integer freepools) {
    setProperty("freepools", freepools);
  }

  public void setRetention(boolean retention) {
    setProperty("retention", retention ? Boolean.TRUE : null);
  }

  /** CACHE, NOCACHE or CACHE READS. */
  public String getCache() {
    return (String) getProperty("cache");
  }

  public void setCache(String cache) {
    setProperty("cache", cache);
  }

  /** Storage attributes of the segment. */
  public OracleStorageProperties getStorage() {
    return (OracleStorageProperties) getProperty("storage");
  }

  public void setStorage(OracleStorageProperties storage) {
    setProperty("storage", storage);
  }

  /** True when the column an ID identifies has a VARRAY collection type. */
  public static boolean isVARRAYColumn(DBObjectID columnID) {
    try {
      DBObject col = columnID == null ? null : columnID.resolveID();
      return col instanceof Column && isVARRAYColumn((Column) col);
    } catch (DBException e) {
      return false;
    }
  }

  /** True when the column an ID identifies has a stored large object type. */
  public static boolean isLOBColumn(DBObjectID columnID) {
    try {
      DBObject col = columnID == null ? null : columnID.resolveID();
      return col instanceof Column && isLOBColumn((Column) col);
    } catch (DBException e) {
      return false;
    }
  }
}
