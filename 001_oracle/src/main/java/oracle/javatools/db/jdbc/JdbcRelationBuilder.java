/*
 * Builds tables and other relations from JDBC DatabaseMetaData. A subclass supplies
 * createRelation, then fillInObject reads columns, followed by constraints, over the builder's
 * connection. Columns must be filled first, because primary and foreign key building looks columns
 * up by name on the relation. Constraints combine the primary key, foreign keys grouped from
 * imported-key rows, and unique keys that subclasses add when a connection is passed. Protected
 * hooks (getDataTypeUsage, addExtraAttributeValues, findUniqueKeys, validPKTable, makePKName) let
 * driver-specific subclasses extend the defaults.
 */
package oracle.javatools.db.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import oracle.javatools.db.AbstractDBObjectProvider;
import oracle.javatools.db.Column;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBLog;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Database;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.NameBasedID;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeHelper;
import oracle.javatools.db.datatypes.DataTypeUsage;
import oracle.javatools.util.ModelUtil;

/**
 * Abstract implementation of a RelationBuilder which builds Relation instances from information retrieved from a
 * JDBC DatabaseMetaData.
 */
public abstract class JdbcRelationBuilder<T extends Relation> extends DMDBuilder<T>
{
  protected JdbcRelationBuilder(JdbcDatabase db, String catalog, String type)
  {
    super(db,catalog,type);
  }

  /**
   * Subclass hook that produces an empty relation of the concrete type; createObject then assigns
   * its ID.
   */
  protected abstract T createRelation(Schema schema, String name);

  /**
   * @see DMDBuilder#createObject(java.lang.String, Schema, DBObjectID)
   */
  @Override
  public T createObject(String name, Schema schema, DBObjectID id)
  {
    Relation rel = createRelation(schema, name);
    rel.setID(id);
    // The unchecked cast relies on createRelation returning a T.
    return (T) rel;
  }

  /**
   * @see oracle.javatools.db.jdbc.DMDBuilder#fillInObject(java.lang.Object)
   */
  @Override
  protected void fillInObject(Relation rel) throws DBException
  {
    try {
      Connection conn = getConnection();
      DatabaseMetaData dmd = conn.getMetaData();
      // Columns are read first so constraint building can resolve key column names. Constraints
      // get a null connection here, so findUniqueKeys is not called on this path.
      fillInColumns(rel, dmd, conn);
      fillInConstraints(rel, dmd, null);
    } catch (SQLException ex) {
      // Any metadata failure from either step surfaces as a DBException wrapping the SQLException.
      throw new DBException(ex);
    }
  }

  /**
   * Fill in the columns for a Relation from the DatabaseMetaData.
   *
   * @param rel  the Relation - must not be null
   * @param dmd  the DatabaseMetaData - must not be null
   * @throws SQLException
   */
  protected void fillInColumns(Relation rel, DatabaseMetaData dmd) throws SQLException
  {
    // With no connection, getDataTypeUsage and addExtraAttributeValues receive null.
    fillInColumns(rel, dmd, null);
  }

  /**
   * Fill in the columns for a Relation from the DatabaseMetaData.
   *
   * @param rel  the Relation - must not be null
   * @param dmd  the DatabaseMetaData - must not be null
   * @param conn the Connection 
   * @throws SQLException
   */
  protected void fillInColumns(Relation rel, DatabaseMetaData dmd,Connection conn) throws SQLException
  {
    ResultSet rs = null;
    // Columns are collected in result-set order, which JDBC defines as ordinal position within
    // each table.
    List list = new ArrayList(20);
    try {
      JdbcDatabase db = getDatabase();

      String relationName = getNameForDriver(rel.getName());
      String[] catAndSchema = getCatalogAndSchema(rel.getSchema());
      String dbProductName = dmd.getDatabaseProductName();

      // For a product named EXCEL, both the schema argument and the column pattern are null, so
      // neither narrows the search.
      if ("EXCEL".equals(dbProductName)) {
        // Doesn't support schema
        rs = dmd.getColumns(catAndSchema[0], null, relationName, null);
      } else {
        // The % pattern matches every column name.
        rs = dmd.getColumns(catAndSchema[0], catAndSchema[1], relationName, "%");
      }
      int columnCount=0;
      while (rs.next()) {
        // With no driver name, the query is not narrowed by table. Rows for other tables are
        // skipped by comparing TABLE_NAME with the relation's model name.
        if (relationName == null) {
          // column 3 is TABLE_NAME
          if (!rs.getString(3).equals(rel.getName())) {
            continue;
          }
        }
        columnCount++;
        String colName = rs.getString(4);
        Column column = new Column(colName);
        // The ID is derived from the relation's ID, so the relation must already have its ID set,
        // as createObject does.
        column.setID(new NameBasedID(column, rel.getID()));

        list.add(column);

        column.setRelation(rel);
        String jdbcTypeName = rs.getString(6);
        // The driver's TYPE_NAME is normalised before lookup. If no data type results, the column
        // gets no usage and no default value.
        String dataTypeName = db.normaliseDataTypeName(jdbcTypeName);
        DataType dataType = db.getOrCreateDataType(dataTypeName);

        long l = rs.getLong(7);
        // getLong returns 0 for SQL NULL. wasNull therefore separates an absent COLUMN_SIZE (null)
        // from a real 0; the same applies to DECIMAL_DIGITS as scale.
        Long size = rs.wasNull() ? null : new Long(l);
        l = rs.getLong(9);
        Long scale = rs.wasNull() ? null : new Long(l);

        if (dataType != null) {
          DataTypeUsage dtu = getDataTypeUsage(conn, rel, column, dataType, size, scale, jdbcTypeName);
          column.setDataTypeUsage(dtu);
        }

        String remark = rs.getString(12);
        // REMARKS becomes the Comment property only when it is non-empty.
        if (ModelUtil.hasLength(remark)) column.setProperty("Comment", remark);

        if (dataType != null) {
          String defaultValue =
            rs.getString(13);
          if (ModelUtil.hasLength(defaultValue)) {
            // COLUMN_DEF is normalised against the resolved data type, which is why it is only
            // applied when a type exists.
            column.setDefault(db.normaliseDefaultValue(dataType, defaultValue));
          }
        }

        // not all drivers support this column so we need to catch issues here
        try {
          String canIncludeNull = rs.getString(18);
          // Only a trimmed value of NO marks the column not null. A null value leaves the column's
          // setting untouched.
          if (canIncludeNull != null) column.setNotNull(canIncludeNull.trim().equals("NO"));  // could be "" in which case we just use the default
        } catch (SQLException se) {
          // ignore
        }
      }
      DBLog.log(">>fillInColumns : " + columnCount + " columns returned for " + rel.getName());
      // Replaces the relation's column array as a whole.
      rel.setColumns((Column[]) list.toArray(new Column[list.size()]));
    } catch (SQLException x) {
      throw x;
    } finally {
      if (rs != null) try {
        // Closing is best effort; a failure is ignored.
        rs.close();
      } catch (Exception x) {
        // ignore
      }
    }
  }

  protected DataTypeUsage getDataTypeUsage(Connection conn, Relation rel, Column column, DataType dataType, Long size,
                                           Long scale, String jdbcTypeName)

  {
    // Builds an attribute map with keys name, size, precision and scale, then lets the data type
    // create the usage from it.
    DataTypeUsage dtu = null;

    String dataTypeName = dataType.getName();
    Map attributes = new HashMap();
    attributes.put("name", dataTypeName);
    // The same COLUMN_SIZE value is offered for both size and precision;
    // DataTypeHelper.getAttributeValue receives the attribute name with each.
    attributes.put("size", DataTypeHelper.getAttributeValue(size, dataType, "size"));
    attributes.put("precision", DataTypeHelper.getAttributeValue(size, dataType,
      "precision"));
    attributes.put("scale", DataTypeHelper.getAttributeValue(scale, dataType, "scale"));

    // The qualified name uses the Schema object's string form followed by a dot; with no schema it
    // is the bare relation name.
    String qualifiedRelName = rel.getSchema() == null ? rel.getName() : rel.getSchema() + "." + rel.getName();
    // Subclasses can add driver-specific attributes before the usage is created, since createUsage
    // reads the map afterwards.
    addExtraAttributeValues(attributes, conn, column.getName(), qualifiedRelName);

    dtu = dataType.createUsage(attributes);
    return dtu;
  }

  /**
   * No-op by default. conn may be null, for example when called through the two-argument
   * fillInColumns.
   */
  protected void addExtraAttributeValues(Map attrs, Connection conn, String colName,
                                         String tabName)
  {
  }


  /**
   * Fill in the constraints for a Relation from the DatabaseMetaData.
   *
   * @param rel the Relation - must not be null
   * @param dmd the DatabaseMetaData - must not be null
   * @throws SQLException
   */
  protected void fillInConstraints(Relation rel, DatabaseMetaData dmd) throws SQLException
  {
    fillInConstraints(rel, dmd, null);
  }

  /**
   * Fill in the constraints for a Relation from the DatabaseMetaData. Unique keys are only
   * looked up when a Connection is given.
   *
   * @param rel the Relation - must not be null
   * @param dmd the DatabaseMetaData - must not be null
   * @param conn the Connection
   * @throws SQLException
   */
  protected void fillInConstraints(Relation rel, DatabaseMetaData dmd,Connection conn) throws SQLException
  {
    List list = new ArrayList();
    ResultSet rs = null;

    // schemaName is null when the builder does not use schemas or the relation has none.
    // catalogName takes the schema name only for databases whose catalogs act as schemas.
    String schemaName = isUseSchema() && rel.getSchema() != null ? rel.getSchema().getName() : null;
    String catalogName = getDatabase().catalogIsSchema() ? schemaName : getCatalog();
    String relationName = getNameForDriver(rel.getName());
    String[] catAndSchema = getCatalogAndSchema(rel.getSchema());

    try {
      try {
        rs = dmd.getPrimaryKeys(catAndSchema[0], catAndSchema[1], relationName);
        boolean pkFound = false;
        // Scans until the first row for this relation. That row starts the constraint, and the
        // inner loop drains the remaining rows, so at most one primary key is built.
        while (!pkFound && rs.next()) {
          String pkSchemaName = rs.getString(2);
          String pkTableName = rs.getString(3);
          
          if (relationName == null) {
            // column 3 is TABLE_NAME
            if (!pkTableName.equals(rel.getName())) {
              continue;
            }
          }
          pkFound = true;

          String colName = rs.getString(4);
          short seq = rs.getShort(5);
          // The TreeSet orders by KEY_SEQ, so key columns come out in key order even though JDBC
          // returns rows ordered by column name. Two rows with the same KEY_SEQ collapse into one
          // entry.
          Set cols = new TreeSet();

          String pkName = rs.getString(6);
          // An unnamed key gets a synthetic name from makePKName.
          pkName = ModelUtil.hasLength(pkName) ? pkName : makePKName(pkSchemaName, pkTableName);

          PKConstraint con = new PKConstraint(pkName, rel);
          con.setID(new NameBasedID("CONSTRAINT", pkName, rel.getID()));

          cols.add(new PKCol(seq, colName));
          while (rs.next()) {
            if (relationName == null) {
              // column 3 is TABLE_NAME
              if (!rs.getString(3).equals(rel.getName())) {
                continue;
              }
            }
            colName = rs.getString(4);
            seq = rs.getShort(5);
            cols.add(new PKCol(seq, colName));
          }

          PKCol col;
          Iterator iter = cols.iterator();
          while (iter.hasNext()) {
            col = (PKCol) iter.next();
            Column column = rel.getColumn(col._colName);
            // Key columns missing from the relation are skipped. Each column that is found is
            // forced to not null.
            if (column != null) {
              column.setNotNull(true);
              con.addColumn(column);
            }
          }

          // A key none of whose columns resolved is dropped rather than added empty.
          if (con.getColumns().length > 0) {
            rel.addConstraint(con);
            list.add(con);
          }
        }
        rs.close();

      } catch (SQLException ex) {
        // nothing supported - just skip it
        JdbcDDLDatabase.checkUnsupportedOperation(ex);
      }

      // Build the foreign key constraints for this table from its imported keys.
      Map importedKeysMap = getImportedKeys(conn, dmd, rel, catalogName, schemaName, relationName);

      // keys maps a lookup name (FK_NAME, or the referenced table name when unnamed) to its
      // FKConstraint, so all rows of one key extend the same constraint.
      Map keys = new HashMap();
      FKConstraint fk;
      String fkLookupName;
      Database db = getDatabase();
      // lastFk, fkColumns and refConColumns track the key currently being filled. Its column array
      // is written when the next key starts and once more after the loop.
      FKConstraint lastFk = null;
      Column[] fkColumns = null;
      Column[] refConColumns = null;
      
      // Each map entry holds the rows of one foreign key, so a key's rows are processed together
      // and the flush-on-new-key logic sees them consecutively.
      for (Iterator it = importedKeysMap.keySet().iterator(); it.hasNext();) {
        List currentPkData = (List)importedKeysMap.get(it.next());
        for (int i = 0; i < currentPkData.size(); i++) {
          ImportedKeyData keyData = (ImportedKeyData)currentPkData.get(i);

          String pkSchemaName = keyData.pkSchemaName;
          String pkTableName = keyData.pkTableName;
          String pkColName = keyData.pkColName;

          String fkSchemaName = keyData.fkSchemaName;
          String fkTableName = keyData.fkTableName;
          String fkColName = keyData.fkColName;

          short seq = keyData.seq;
          short del = keyData.del;

          String fkName = keyData.fkName;
          String pkName = keyData.pkName;
          // A null PK schema defaults to the relation's own schema name.
          if (pkSchemaName == null) pkSchemaName = schemaName;
          Schema pkSchema = null;
          try {
            pkSchema = db.getSchema(pkSchemaName);
          } catch (DBException ex) {
            pkSchema = null; // ignore
          }
            pkName = ModelUtil.hasLength(pkName) ? pkName : makePKName(pkSchemaName, pkTableName);
            fkLookupName = ModelUtil.hasLength(fkName) ? fkName : pkTableName;
              
            fk = (FKConstraint) keys.get(fkLookupName);
            if (fk == null) {
              // Starting a new key flushes the previous key's column array before the tracking
              // state is reset.
              if (lastFk != null && fkColumns != null) lastFk.setColumns(fkColumns);
              fkColumns = null;
              refConColumns = null;
              fk = new FKConstraint(fkName, rel);
              DBObjectID fkID = new NameBasedID(fk, rel.getID());
              fk.setID(fkID);
              // The reference ID points at the named constraint under the referenced table. For
              // example, a null PK_NAME for table DEPT in schema HR gives HR#DEPT#PK.
              DBObjectID pkParentID = new NameBasedID("TABLE", pkSchemaName, pkTableName, (AbstractDBObjectProvider) getDatabase());
              DBObjectID pkID = new NameBasedID("CONSTRAINT", pkName, pkParentID);
              fk.setReferenceID(pkID);
              keys.put(fkLookupName, fk);
              try {
                UniqueConstraint refCon = (UniqueConstraint) pkID.resolveID();
                // if the key can't be found by name, fall back to the primary key of the referenced table
                if (refCon == null && pkID.getParent() != null) {
                  // The table lookup may return null, in which case no constraints are scanned and
                  // refCon stays null.
                  Table refTable = (Table)pkID.getParent().resolveID();
                  Constraint[] constraints = refTable == null ? new Constraint[0] : refTable.getConstraints();
                  for (int j = 0; j < constraints.length; j++) {
                    if (constraints[j] instanceof PKConstraint) {
                      refCon = (PKConstraint)constraints[j];
                      fk.setReferenceID(refCon.getID());
                      break;
                    }
                  }
                }
                if (refCon == null) {
                  DBLog.log("Unable to recover unique key "+pkSchemaName+"."+pkTableName+"."+pkName+" referenced by foreign key "+fkSchemaName+"."+fkTableName+"."+fkName);
                } else {
                  // fkColumns is sized to the referenced key, so each FK column can be placed at
                  // the index of the column it references.
                  refConColumns = refCon.getColumns();
                  fkColumns = new Column[refConColumns.length];
                }
              } catch (DBException dbe) {
                // ignore lookup failure
              }
            }
            lastFk = fk;
            if (fkColumns != null) {
              // Example: for a referenced key (A, B), a row mapping FK column Y to B writes Y into
              // slot 1. The index is found by name, not by KEY_SEQ.
              fkColumns[getColumnPosition(pkColName, refConColumns)] = rel.getColumn(fkColName);
            }
            short keyDelete= del;
            int onDelete ;
            // DELETE_RULE maps cascade to 1, set null to 2 and every other rule to 0. Each row
            // sets it again, so the last row of a key wins.
            if (keyDelete==DatabaseMetaData.importedKeyCascade) {
              onDelete = 1;
            } else if (keyDelete==DatabaseMetaData.importedKeySetNull) {
              onDelete = 2;
            } else {
              onDelete = 0;
            }
            fk.setDeleteMode(onDelete);
        }
      }
      // Writes the columns of the final key, which no later key start would flush.
      if (lastFk != null && fkColumns != null) lastFk.setColumns(fkColumns);  // might be null if pk table invalid 
      
      Iterator iter = keys.values().iterator();
      while (iter.hasNext()) {
        list.add(iter.next());
      }
      // Unique keys are only looked up when a connection was supplied.
      if(conn!=null) {
        findUniqueKeys(conn,rel,list);
      }
      // Replaces all constraints with the primary key, then the foreign keys in HashMap order,
      // then any unique keys the hook appended.
      rel.setConstraints((Constraint[]) list.toArray(new Constraint[list.size()]));

    } finally {
      if (rs != null) try {
        rs.close();
      } catch (Exception x) {
      }
    }
  }

  /**
   * No-op hook; subclasses append unique constraints to list.
   */
  protected void findUniqueKeys(Connection conn,Relation rel,List list) {}
  
  /**
   * Example: schema HR and table EMP give HR#EMP#PK; with an empty or null schema the result is
   * EMP#PK.
   */
  protected String makePKName(String pkSchemaName, String pkTableName) {
    StringBuffer buf = new StringBuffer();
    if (ModelUtil.hasLength(pkSchemaName)) buf.append(pkSchemaName + '#');
    buf.append(pkTableName + "#PK");
    return buf.toString();
  }

  /**
   * Returns the index of the named column within the referenced key, or 0 when no name matches.
   */
  private int getColumnPosition(String colName, Column[] columns)
  {
    for (int i = 0; i < columns.length; i++) {
      if (colName.equals(columns[i].getName())) {
        return i;
      }
    }
    return 0;
  }

  private Map getImportedKeys(Connection conn, DatabaseMetaData dmd, Relation relation, String catalogName,
                              String schemaName, String relationName)
    throws SQLException
  {
    // relation.getName() is FK table.
    String[] catAndSchema = getCatalogAndSchema(relation.getSchema());
    
    Map importedKeys = new HashMap();
    List currentPkData;
    ResultSet rs = null;
    try {
      try {
        rs = dmd.getImportedKeys(catAndSchema[0], catAndSchema[1], relationName);
        while (rs.next()) {
          if (relationName == null) {
            // column 7 is FKTABLE_NAME
            if (!rs.getString(7).equals(relation.getName())) {
              continue;
            }
          }
      
          ImportedKeyData importedKeyData = new ImportedKeyData();
          // When catalogs act as schemas, schema names come from the catalog columns (PKTABLE_CAT,
          // FKTABLE_CAT) instead of the schema columns.
          importedKeyData.pkSchemaName = getDatabase().catalogIsSchema() ? rs.getString(1) : rs.getString(2);
          importedKeyData.pkTableName = rs.getString(3);
          importedKeyData.pkColName = rs.getString(4);

          importedKeyData.fkSchemaName = getDatabase().catalogIsSchema() ? rs.getString(5) : rs.getString(6);
          importedKeyData.fkTableName = rs.getString(7);
          importedKeyData.fkColName = rs.getString(8);

          // Reads KEY_SEQ and DELETE_RULE; UPDATE_RULE in column 10 is not read.
          importedKeyData.seq = rs.getShort(9);
          importedKeyData.del = rs.getShort(11);

          importedKeyData.fkName = rs.getString(12);
          importedKeyData.pkName = rs.getString(13);

          // index imported keys by pk table name, fk name
          String keyName = importedKeyData.pkTableName + '_' + importedKeyData.fkName;
          // Rows are grouped by PK table name plus FK name, e.g. DEPT_EMP_FK. An unnamed key
          // becomes DEPT_null through string concatenation, so all unnamed keys to one table share
          // a group.
          currentPkData = (List)importedKeys.get(keyName);
          if (currentPkData == null) {
            currentPkData = new ArrayList();
            // The group is created before validPKTable runs, so a rejected row can leave an empty
            // list; the caller's inner loop simply does nothing for it.
            importedKeys.put(keyName, currentPkData);
          }
          // skip foreign keys whose primary key table is not valid
          if (validPKTable(conn, importedKeyData.pkTableName, importedKeyData.pkSchemaName)) currentPkData.add(importedKeyData);
        }
      } catch (SQLException ex) {
        // nothing supported
        JdbcDDLDatabase.checkUnsupportedOperation(ex);
      }
    } finally {
      if (rs != null) try {
        rs.close();
      } catch (Exception x) {
      }
    }

    return importedKeys;
  }

  /**
   * The default accepts every table; subclasses can reject rows whose referenced table should not
   * be modelled.
   */
  protected boolean validPKTable(Connection conn, String pkTableName, String pkSchemaName) {
    return true;
  }
  
  /** Prim key column  */
  private static class PKCol implements Comparable
  {
    /**
     * KEY_SEQ of the column within the primary key, used as the sort key.
     */
    short _seq;
    String _colName;

    PKCol(short seq, String colName)
    {
      _seq = seq;
      _colName = colName;
    }

    public int compareTo(Object o)
    {
      // Orders by KEY_SEQ; subtracting two shorts cannot overflow an int.
      return _seq - ((PKCol) o)._seq;
    }
  }
  
  /** Imported key data  */
  private static class ImportedKeyData
  {
    /**
     * Holds one getImportedKeys row so rows can be grouped per key before any constraint is built.
     */
    String pkSchemaName;
    String pkTableName;
    String pkColName;

    String fkSchemaName;
    String fkTableName;
    String fkColName;

    /**
     * KEY_SEQ is stored but not used for placement, because FK columns are positioned by the name
     * of the referenced column.
     */
    short seq;
    short del;

    String fkName;
    String pkName;
  }
}
