/*
 * The base of this package's builders of relations (tables, materialized views): it reads a
 * relation's columns (name, type with its size, precision, scale and length unit, nullability,
 * default and comment) and its constraints (primary, unique, foreign keys with their referenced
 * keys and delete rule, and check conditions) from the dictionary views, through the column and
 * constraint queries of OracleDictionaryQueries chosen by the database version. Each is a
 * property built on its own ("columns", "constraints").
 */
package oracle.javatools.db.ora;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.db.AbstractDBObjectBuilder;
import oracle.javatools.db.AbstractDBObjectProvider;
import oracle.javatools.db.CheckConstraint;
import oracle.javatools.db.Column;
import oracle.javatools.db.ColumnConstraint;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.NameBasedID;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.ReferenceID;
import oracle.javatools.db.Relation;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeHelper;
import oracle.javatools.db.datatypes.DataTypeUsage;
import oracle.javatools.db.datatypes.ObjectTypeUsage;
import oracle.javatools.db.execute.QueryWrapper;
import oracle.javatools.db.sql.SQLFragment;
import oracle.javatools.util.ModelUtil;

/**
 * A builder of relations read from the dictionary.
 *
 * @param <T> the relation type built
 */
public abstract class OracleRelationBuilder<T extends Relation> extends OracleDBObjectBuilder<T> {
  /**
   * @param db the database read
   * @param type the object type built
   */
  protected OracleRelationBuilder(BaseOracleDatabase db, String type) {
    super(db, type);
  }

  /** The column query of the database's version. */
  private String getColumnQuery() {
    int version = getDatabase().getDatabaseVersion();
    if (version == OracleDatabaseDescriptor.VERSION_LITE) {
      return OracleDictionaryQueries.COLUMN_OLITE_QUERY;
    } else if (version < OracleDatabaseDescriptor.VERSION_8) {
      return OracleDictionaryQueries.COLUMN_ORACLE7_QUERY;
    } else if (version < 81) {
      return OracleDictionaryQueries.COLUMN_ORACLE8_QUERY;
    } else if (version < 91) {
      return OracleDictionaryQueries.COLUMN_ORACLE8i_QUERY;
    }
    return OracleDictionaryQueries.COLUMN_QUERY;
  }

  /** The constraint query of the database's version. */
  private String getConstraintQuery() {
    int version = getDatabase().getDatabaseVersion();
    if (version == OracleDatabaseDescriptor.VERSION_LITE) {
      return OracleDictionaryQueries.CONSTRAINT_OLITE_QUERY;
    } else if (version < OracleDatabaseDescriptor.VERSION_8) {
      return OracleDictionaryQueries.CONSTRAINT_ORACLE7_QUERY;
    }
    return OracleDictionaryQueries.CONSTRAINT_ENTERPRISE_QUERY;
  }

  /**
   * Reads the columns in their declared order: COLUMN_NAME, DATA_TYPE, DATA_TYPE_OWNER,
   * DATA_LENGTH, DATA_PRECISION, DATA_SCALE, NULLABLE, DEFAULT_LENGTH, CHAR_LENGTH, DATA_DEFAULT,
   * COMMENTS and the length unit (BYTE / CHAR) by position.
   */
  @AbstractDBObjectBuilder.PropertyBuilder("columns")
  public void fillInColumns(final T rel) throws DBException {
    final List<Column> columns = new ArrayList<Column>();
    final QueryWrapper wrap = newQueryWrapper(getColumnQuery(), rel.getSchema(), rel);
    wrap.executeQuery(new QueryWrapper.QueryRunnable() {
      public void processResultSet(ResultSet rs) throws DBException {
        try {
          while (rs.next()) {
            Column col = new Column(rs.getString(1));
            col.setID(new NameBasedID(col, rel.getID()));
            col.setRelation(rel);
            col.setDataTypeUsage(getDataTypeUsage(rel, rs));
            col.setNotNull("N".equals(rs.getString(7)));
            String def = rs.getString(10);
            if (ModelUtil.hasLength(def) && ModelUtil.hasLength(def.trim())) {
              col.setDefault(def.trim());
            }
            String comment = rs.getString(11);
            if (ModelUtil.hasLength(comment)) {
              col.setProperty("Comment", comment);
            }
            columns.add(col);
          }
        } catch (SQLException ex) {
          wrap.throwDBException(rel, ex);
        }
      }
    });
    rel.setColumns(columns.toArray(new Column[columns.size()]));
  }

  /**
   * The usage of the column's type: a built-in type with the attribute values it takes, or a
   * reference to the object type an owner names.
   */
  private DataTypeUsage getDataTypeUsage(Relation rel, ResultSet rs) throws SQLException {
    String typeName = rs.getString(2);
    String typeOwner = rs.getString(3);
    if (ModelUtil.hasLength(typeOwner)) {
      ObjectTypeUsage usage = new ObjectTypeUsage();
      usage.setDataTypeID(new ReferenceID(ComplexType.TYPE, typeOwner, typeName));
      return usage;
    }
    // a type with a size or precision inside its name (TIMESTAMP(6), INTERVAL DAY(2) TO SECOND(6)) is
    // registered under the name without it
    String baseName = typeName == null ? null : typeName.replaceAll("\\(\\d+\\)", "");
    DataType dt = getDatabase().getOrCreateDataType(getDatabase().normaliseDataTypeName(baseName));
    Map<String, Object> attrs = new HashMap<String, Object>();
    long charLength = rs.getLong(9);
    Long size = rs.wasNull() || charLength == 0 ? null : Long.valueOf(charLength);
    if (size == null) {
      long length = rs.getLong(4);
      size = rs.wasNull() ? null : Long.valueOf(length);
    }
    long p = rs.getLong(5);
    Long precision = rs.wasNull() ? null : Long.valueOf(p);
    long s = rs.getLong(6);
    Long scale = rs.wasNull() ? null : Long.valueOf(s);
    attrs.put("size", DataTypeHelper.getAttributeValue(size, dt, "size"));
    attrs.put("precision", DataTypeHelper.getAttributeValue(precision, dt, "precision"));
    attrs.put("scale", DataTypeHelper.getAttributeValue(scale, dt, "scale"));
    String unit = rs.getString(12);
    if (unit != null && dt.getAttribute("unit") != null) {
      attrs.put("unit", unit);
    }
    return dt.createUsage(attrs);
  }

  /**
   * Reads the constraints, one row per constraint column in column order: CONSTRAINT_NAME,
   * CONSTRAINT_TYPE (P, U, R, C), SEARCH_CONDITION, R_OWNER, R_CONSTRAINT_NAME, DELETE_RULE, STATUS,
   * GENERATED, COLUMN_NAME, then the referenced key's type and table (by label).
   */
  @AbstractDBObjectBuilder.PropertyBuilder(value = "constraints", depends = { "columns" })
  public void fillInConstraints(final T rel) throws DBException {
    final Map<String, Constraint> constraints = new LinkedHashMap<String, Constraint>();
    final QueryWrapper wrap = newQueryWrapper(getConstraintQuery(), rel.getSchema(), rel);
    wrap.executeQuery(new QueryWrapper.QueryRunnable() {
      public void processResultSet(ResultSet rs) throws DBException {
        try {
          boolean hasRefColumns = rs.getMetaData().getColumnCount() > 9;
          while (rs.next()) {
            String name = rs.getString(1);
            String type = rs.getString(2);
            Constraint con = constraints.get(name);
            if (con == null) {
              if ("C".equals(type) && isNotNullCheck(rs.getString(3), rs.getString(8))) {
                continue;
              }
              con = createConstraint(rel, name, type, rs, hasRefColumns);
              if (con == null) {
                continue;
              }
              con.setEnabled(!"DISABLED".equals(rs.getString(7)));
              constraints.put(name, con);
            }
            String colName = rs.getString(9);
            if (con instanceof ColumnConstraint && colName != null) {
              Column col = rel.getColumn(colName);
              if (col != null) {
                ((ColumnConstraint) con).addColumn(col);
              }
            }
          }
        } catch (SQLException ex) {
          wrap.throwDBException(rel, ex);
        }
      }
    });
    rel.setConstraints(constraints.values().toArray(new Constraint[constraints.size()]));
  }

  /** A system-named check that only says a column is not null: the column's nullability holds it. */
  private static boolean isNotNullCheck(String condition, String generated) {
    return condition != null && "GENERATED NAME".equals(generated) &&
           condition.trim().toUpperCase().matches("\"?[A-Z0-9_$#]+\"? IS NOT NULL");
  }

  /** The constraint a row's type makes, or null for a type the model does not hold. */
  private Constraint createConstraint(Relation rel, String name, String type, ResultSet rs, boolean hasRefColumns)
    throws SQLException {
    Constraint con;
    if ("P".equals(type)) {
      con = new PKConstraint(name, rel);
    } else if ("U".equals(type)) {
      con = new UniqueConstraint(name, rel);
    } else if ("C".equals(type)) {
      CheckConstraint check = new CheckConstraint(name, rel);
      check.setCheckConditionFragment(new SQLFragment(rs.getString(3)));
      con = check;
    } else if ("R".equals(type)) {
      FKConstraint fk = new FKConstraint(name, rel);
      String refOwner = rs.getString(4);
      String refName = rs.getString(5);
      String refTable = hasRefColumns ? rs.getString("REF_RELATION_NAME") : null;
      String refType = hasRefColumns ? rs.getString("REF_RELATION_TYPE") : null;
      if (refTable != null) {
        DBObjectID tableID = new NameBasedID(refType == null ? "TABLE" : refType, refOwner, refTable,
                                             (AbstractDBObjectProvider) getDatabase());
        fk.setReferenceID(new NameBasedID(Constraint.TYPE, refName, tableID));
      }
      String rule = rs.getString(6);
      fk.setDeleteMode("CASCADE".equals(rule) ? FKConstraint.DELETE_CASCADE
                       : "SET NULL".equals(rule) ? FKConstraint.DELETE_SET_NULL : FKConstraint.DELETE_RESTRICT);
      con = fk;
    } else {
      return null;
    }
    con.setID(new NameBasedID(con, rel.getID()));
    return con;
  }
}
