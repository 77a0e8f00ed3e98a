/*
 * Builds the indexes of this package's databases from the dictionary views: the indexes a user made
 * on a table (those backing a constraint are the constraint's), each with its kind (NORMAL,
 * UNIQUE, BITMAP, DOMAIN), its columns in order with their sort order, its parallel degree and
 * its storage. A table's indexes are read in one pass (fillInIndexes); a single index is read
 * through the table it is on.
 */
package oracle.javatools.db.ora;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Index;
import oracle.javatools.db.NameBasedID;
import oracle.javatools.db.ReferenceID;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.execute.QueryWrapper;
import oracle.javatools.db.sql.IndexObject;
import oracle.javatools.db.sql.SQLFragment;
import oracle.javatools.util.Holder;

/**
 * The builder of indexes.
 */
public class OracleIndexBuilder extends OracleDBObjectBuilder<Index> {
  /** @param db the database read */
  public OracleIndexBuilder(BaseOracleDatabase db) {
    super(db, Index.TYPE);
  }

  @Override
  public Index createObject(String name, Schema schema, DBObjectID id) {
    Index index = new Index(name, schema);
    index.setID(id);
    return index;
  }

  /** Finds the index's table, reads that table's indexes and takes this one's settings. */
  @Override
  protected void fillInObject(final Index index) throws DBException {
    String owner = index.getSchema() == null ? getDatabase().getUserName() : index.getSchema().getName();
    final Holder<DBObjectID> tableID = new Holder<DBObjectID>();
    final QueryWrapper wrap = newQueryWrapper(getDatabase().getDatabaseVersion() == OracleDatabaseDescriptor.VERSION_LITE
                                              ? OracleDictionaryQueries.INDEX_OLITE_TAB_QUERY
                                              : OracleDictionaryQueries.INDEX_TAB_QUERY, owner, index.getName());
    wrap.executeQuery(new QueryWrapper.QueryRunnable() {
      public void processResultSet(ResultSet rs) throws DBException {
        try {
          if (rs.next()) {
            tableID.set(new ReferenceID(rs.getString(3) == null ? Table.TYPE : rs.getString(3), rs.getString(2),
                                        rs.getString(1)));
          }
        } catch (SQLException ex) {
          wrap.throwDBException(index, ex);
        }
      }
    });
    if (tableID.get() != null) {
      index.setTableID(tableID.get());
      Table table = new Table(((ReferenceID) tableID.get()).getName(), getSchema(((ReferenceID) tableID.get()).getSchemaName()));
      table.setID(tableID.get());
      for (Index read : readIndexes(table).values()) {
        if (read.getName().equals(index.getName())) {
          index.setIndexType(read.getIndexType());
          index.setColumnExpressions(read.getColumnExpressions());
          index.setProperty("parallel", read.getProperty("parallel"));
          index.setProperty("OracleStorageProperties", read.getProperty("OracleStorageProperties"));
        }
      }
    }
    super.fillInObject(index);
  }

  /** Adds the indexes of the table to it. */
  public void fillInIndexes(Table table) throws DBException {
    for (Index index : readIndexes(table).values()) {
      table.addIndex(index);
    }
  }

  /** The indexes of a table by name, with their columns. */
  private Map<String, Index> readIndexes(final Table table) throws DBException {
    final Map<String, Index> indexes = new LinkedHashMap<String, Index>();
    final BaseOracleDatabase db = getDatabase();
    boolean lite = db.getDatabaseVersion() == OracleDatabaseDescriptor.VERSION_LITE;
    String query = lite ? OracleDictionaryQueries.INDEX_OLITE_PER_TAB_QUERY
                   : db.isCurrentUser(table.getSchema()) ? OracleDictionaryQueries.INDEX_PER_TAB_QUERY
                   : OracleDictionaryQueries.INDEX_PER_TAB_OTHER_USER_QUERY;
    final QueryWrapper wrap = newQueryWrapper(query, table.getSchema(), Table.TYPE, table);
    wrap.executeQuery(new QueryWrapper.QueryRunnable() {
      public void processResultSet(ResultSet rs) throws DBException {
        try {
          while (rs.next()) {
            Index index = new Index(rs.getString(1), getSchema(rs.getString(2)));
            index.setID(new NameBasedID(Index.TYPE, rs.getString(2), rs.getString(1), db));
            index.setIndexType(getIndexType(rs.getString(4), rs.getString(5)));
            String degree = rs.getString(10);
            degree = degree == null ? null : degree.trim();
            if ("DEFAULT".equals(degree)) {
              index.setProperty("parallel", Integer.valueOf(0));
            } else if (degree != null && !"1".equals(degree)) {
              index.setProperty("parallel", Integer.valueOf(degree));
            }
            index.setProperty("OracleStorageProperties", OracleTableBuilder.getSegmentAttributeProperties(rs, db));
            indexes.put(index.getName(), index);
          }
        } catch (SQLException ex) {
          wrap.throwDBException(table, ex);
        }
      }
    });
    if (!indexes.isEmpty()) {
      readColumns(table, indexes, lite);
    }
    return indexes;
  }

  /** The kind of index: UNIQUE for a unique one, else BITMAP, DOMAIN or NORMAL by its index type. */
  private static Index.IndexType getIndexType(String uniqueness, String indexType) {
    if ("UNIQUE".equals(uniqueness)) {
      return Index.IndexType.UNIQUE;
    }
    if (indexType != null && indexType.contains("BITMAP")) {
      return Index.IndexType.BITMAP;
    }
    return "DOMAIN".equals(indexType) ? Index.IndexType.DOMAIN : Index.IndexType.NORMAL;
  }

  /** Reads the columns of the indexes, in column order: INDEX_NAME, COLUMN_NAME, COLUMN_POSITION, DESCEND. */
  private void readColumns(final Table table, final Map<String, Index> indexes, boolean lite) throws DBException {
    final Map<String, List<IndexObject>> columns = new LinkedHashMap<String, List<IndexObject>>();
    final QueryWrapper wrap = newQueryWrapper(lite ? OracleDictionaryQueries.INDEX_OLITE_COLUMN_PER_TAB_QUERY
                                              : OracleDictionaryQueries.INDEX_COLUMN_PER_TAB_QUERY, table.getSchema(), table);
    wrap.executeQuery(new QueryWrapper.QueryRunnable() {
      public void processResultSet(ResultSet rs) throws DBException {
        try {
          while (rs.next()) {
            String name = rs.getString(1);
            if (indexes.containsKey(name)) {
              List<IndexObject> l = columns.get(name);
              if (l == null) {
                l = new ArrayList<IndexObject>();
                columns.put(name, l);
              }
              l.add(new IndexObject(new SQLFragment(rs.getString(2)),
                                    "DESC".equals(rs.getString(4)) ? IndexObject.DESC : IndexObject.ASC));
            }
          }
        } catch (SQLException ex) {
          wrap.throwDBException(table, ex);
        }
      }
    });
    for (Map.Entry<String, List<IndexObject>> e : columns.entrySet()) {
      indexes.get(e.getKey()).setColumnExpressions(e.getValue().toArray(new IndexObject[e.getValue().size()]));
    }
  }
}
