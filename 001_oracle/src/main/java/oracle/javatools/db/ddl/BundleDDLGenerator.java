/*
 * A DDL generator driven by a properties bundle of statement templates. A statement key's value
 * is "KIND:template": KIND names the statement kind (turned into a DDLType by the subclass, which
 * orders the statements of a script), the template holds ${...} placeholders. Keys:
 *   TABLE.CREATE, TABLE.DROP, TABLE.RENAME, VIEW.CREATE, VIEW.DROP, INDEX.CREATE, INDEX.DROP,
 *   COLUMN.ADD, COLUMN.DROP, COLUMN.MODIFY, CONSTRAINT.ADD, CONSTRAINT.DROP  (statements; PK.DROP,
 *   FK.DROP, UNIQUE.DROP, CHECK.DROP and PK.ADD, FK.ADD..., when given, serve that kind instead)
 *   COLUMN, COLUMN.DEFAULT, COLUMN.NOTNULL, PK, UNIQUE, FK, FK.CASCADE, FK.SETNULL, CHECK  (parts)
 *   QUALIFY (true to write schema.name); TYPE.UNDROP (bringing a dropped object back)
 * Placeholders: name, qname (qualified name), named ("CONSTRAINT name " for a named constraint),
 * table/qtable (the owning table), newname, columns,
 * constraints, column, constraint, datatype, default, notnull, value, reftable, refcolumns,
 * ondelete, condition, unique, query. Names are written as the provider writes them in SQL. An
 * action whose statement key is missing is not supported, and no statement is made for it.
 * Any other placeholder is the text of the token generator registered under its name, for the
 * object rendered; ${path:PART} renders the part PART for each value at the property path of the
 * object (each element of an array). SEPARATOR (default ",\n  ") goes before each column and
 * constraint of a table; FK.CREATE (PK.CREATE...), when given, writes a constraint of that kind as
 * a statement of its own after its table; INDEX.COLUMN (INDEX.COLUMN.BITMAP for a bitmap index),
 * when given, writes each index column expression (placeholder expression).
 */
package oracle.javatools.db.ddl;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.javatools.db.Column;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.BaseObjectID;
import oracle.javatools.db.CheckConstraint;
import oracle.javatools.db.ColumnConstraint;
import oracle.javatools.db.DBUtil;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Index;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.View;
import oracle.javatools.db.diff.Difference;
import oracle.javatools.db.property.AbstractPropertyManager;
import oracle.javatools.db.property.PropertyAction;
import oracle.javatools.db.property.PropertyHelper;
import oracle.javatools.db.sql.IndexObject;

/**
 * DDL from statement templates.
 */
public abstract class BundleDDLGenerator<T extends DDLType<T>> extends AbstractPropertyManager
  implements DDLGenerator {
  private final Properties m_templates = new Properties();
  private final Map<String, TokenGenerator> m_tokens = new HashMap<String, TokenGenerator>();

  /** Loads the templates of the resources in order, a later one's keys replacing an earlier one's. */
  protected BundleDDLGenerator(DBObjectProvider pro, String... resources) {
    super(pro);
    for (String resource : resources) {
      try (InputStream in = BundleDDLGenerator.class.getResourceAsStream(resource)) {
        if (in == null) {
          throw new IllegalStateException("DDL templates not found: " + resource);
        }
        m_templates.load(in);
      } catch (IOException e) {
        throw new IllegalStateException("DDL templates not readable: " + resource, e);
      }
    }
  }

  /** The templates, by key. */
  protected Properties getTemplates() {
    return m_templates;
  }

  /**
   * The text of a placeholder the generator's own values do not fill, for the object whose
   * template is rendered; null (nothing) by default.
   */
  protected String getTokenText(String token, DBObject object) {
    return null;
  }

  /** Registers the generator of a template token. */
  protected void registerTokenGenerator(String token, TokenGenerator generator) {
    m_tokens.put(token, generator);
  }

  /** The text of a registered token, else of getTokenText, for an object. */
  private String tokenText(String token, Object object) {
    TokenGenerator gen = m_tokens.get(token);
    if (gen != null) {
      TokenContext context = new TokenContext(getProvider(), object, null);
      gen.generateToken(context);
      return context.getText();
    }
    return object instanceof DBObject ? getTokenText(token, (DBObject) object) : null;
  }

  /** The part for each value at the path of the object ("path:PART"). */
  private String eachPart(String key, Object object) {
    int colon = key.indexOf(':');
    Object value = new PropertyHelper().getPropertyValue(object, key.substring(0, colon));
    Object[] items = value == null ? new Object[0] : value instanceof Object[] ? (Object[]) value
                     : value instanceof java.util.Collection ? ((java.util.Collection<?>) value).toArray() : new Object[] { value };
    StringBuilder sb = new StringBuilder();
    for (Object item : items) {
      sb.append(part(key.substring(colon + 1), values(item)));
    }
    return sb.toString();
  }

  /** The statement kind of a name used in the templates. */
  protected abstract T getDDLType(String type);

  // ---------------------------------------------------------------- templates

  private boolean has(String key) {
    return m_templates.containsKey(key);
  }

  /** The placeholder values of one object. */
  private static final class Values extends HashMap<String, String> {
    private final Object m_object;

    Values(Object object) {
      m_object = object;
    }
  }

  private String render(String template, Map<String, String> values) {
    template = template.replace("\\n", "\n");
    StringBuilder sb = new StringBuilder();
    int i = 0;
    while (i < template.length()) {
      int open = template.indexOf("${", i);
      if (open < 0) {
        sb.append(template, i, template.length());
        break;
      }
      int close = template.indexOf('}', open);
      sb.append(template, i, open);
      String key = template.substring(open + 2, close);
      String v = values.get(key);
      if (v == null && !values.containsKey(key) && values instanceof Values) {
        Object object = ((Values) values).m_object;
        v = key.indexOf(':') > 0 ? eachPart(key, object) : tokenText(key, object);
      }
      sb.append(v == null ? "" : v);
      i = close + 1;
    }
    return sb.toString();
  }

  /** A part template filled in, or "" when the bundle has no such part. */
  private String part(String key, Map<String, String> values) {
    return has(key) ? render(m_templates.getProperty(key), values) : "";
  }

  /** Adds the statement of the key, filled in; nothing when the bundle lacks the key. */
  private void statement(DDL ddl, String key, Map<String, String> values) {
    String t = m_templates.getProperty(key);
    if (t == null) {
      return;
    }
    int colon = t.indexOf(':');
    ddl.addStatement(getDDLType(t.substring(0, colon).trim()), render(t.substring(colon + 1), values));
  }

  // ---------------------------------------------------------------- names

  private String ext(String name) {
    return getProvider() == null ? name : getProvider().getExternalName(name);
  }

  private String qualified(DBObject obj) {
    Schema s = DBUtil.getSchema(obj);
    boolean qualify = Boolean.parseBoolean(m_templates.getProperty("QUALIFY", "false"));
    return qualify && s != null ? ext(s.getName()) + "." + ext(obj.getName()) : ext(obj.getName());
  }

  private String columnList(Column[] columns) {
    List<String> names = new ArrayList<String>();
    for (Column c : columns) {
      names.add(ext(c.getName()));
    }
    return String.join(", ", names);
  }

  private Map<String, String> values(DBObject obj) {
    Map<String, String> v = new Values(obj);
    v.put("name", ext(obj.getName()));
    v.put("qname", qualified(obj));
    return v;
  }

  /** The values of an object that may be no DBObject (a partitioning, a parameter...). */
  private Map<String, String> values(Object obj) {
    if (obj instanceof DBObject) {
      return values((DBObject) obj);
    }
    Map<String, String> v = new Values(obj);
    Object name = new PropertyHelper().getPropertyValue(obj, "name");
    v.put("name", name == null ? null : ext(name.toString()));
    return v;
  }

  /** The kind of a constraint in the template keys. */
  private static String kind(Object con) {
    return con instanceof PKConstraint ? "PK" : con instanceof FKConstraint ? "FK"
           : con instanceof UniqueConstraint ? "UNIQUE" : "CHECK";
  }

  // ---------------------------------------------------------------- parts

  /** The definition of a column, as in CREATE TABLE or ADD. */
  protected String getColumnDefinition(Column col) {
    Map<String, String> v = values(col);
    v.put("datatype", col.getDataTypeUsage() == null ? "" : col.getDataTypeUsage().getTypeString());
    Map<String, String> d = new HashMap<String, String>();
    d.put("value", col.getDefault());
    v.put("default", col.getDefault() == null ? "" : part("COLUMN.DEFAULT", d));
    v.put("notnull", col.isNotNull() ? part("COLUMN.NOTNULL", v) : "");
    return part("COLUMN", v);
  }

  /** The definition of a constraint, as in CREATE TABLE or ADD; "" for an unsupported kind. */
  protected String getConstraintDefinition(Constraint con) {
    Map<String, String> v = values(con);
    v.put("named", con.getName() == null || con.getName().isEmpty() ? "" : "CONSTRAINT " + ext(con.getName()) + " ");
    if (con instanceof ColumnConstraint) {
      v.put("columns", columnList(((ColumnConstraint) con).getColumns()));
    }
    if (con instanceof PKConstraint) {
      return part("PK", v);
    }
    if (con instanceof UniqueConstraint) {
      return part("UNIQUE", v);
    }
    if (con instanceof FKConstraint) {
      FKConstraint fk = (FKConstraint) con;
      try {
        UniqueConstraint ref = fk.getReferencedConstraint();
        if (ref != null && ref.getRelation() != null) {
          v.put("reftable", qualified(ref.getRelation()));
          v.put("refcolumns", columnList(ref.getColumns()));
        }
      } catch (DBException e) {
        // an unresolved key: the referenced table is named from the ID
      }
      if (v.get("reftable") == null && fk.getReferenceID() != null) {
        DBObjectID parent = fk.getReferenceID().getParent();
        if (parent instanceof BaseObjectID) {
          v.put("reftable", ext(((BaseObjectID) parent).getName()));
        }
      }
      v.put("ondelete", fk.getDeleteMode() == FKConstraint.DELETE_CASCADE ? part("FK.CASCADE", v)
                        : fk.getDeleteMode() == FKConstraint.DELETE_SET_NULL ? part("FK.SETNULL", v) : "");
      return part("FK", v);
    }
    if (con instanceof CheckConstraint) {
      CheckConstraint ck = (CheckConstraint) con;
      v.put("condition", ck.getCheckConditionFragment() == null ? "" : ck.getCheckConditionFragment().getSQLText());
      return part("CHECK", v);
    }
    return "";
  }

  private Map<String, String> tableValues(DBObject child, Relation table) {
    Map<String, String> v = values(child);
    v.put("table", ext(table.getName()));
    v.put("qtable", qualified(table));
    return v;
  }

  // ---------------------------------------------------------------- statements

  private void create(DDL ddl, DBObject obj, DDLOptions options) {
    if (obj instanceof Table && (Table.TYPE.equals(obj.getType()) || !has(obj.getType() + ".CREATE"))) {
      // a kind of table with its own template (a materialized view) takes that template
      Table t = (Table) obj;
      Map<String, String> v = values(t);
      List<String> cols = new ArrayList<String>();
      for (Column c : t.getColumns()) {
        cols.add(getColumnDefinition(c));
      }
      String separator = m_templates.getProperty("SEPARATOR", ",\n  ");
      v.put("columns", String.join(separator, cols));
      StringBuilder cons = new StringBuilder();
      List<Constraint> own = new ArrayList<Constraint>();
      for (Constraint c : t.getConstraints()) {
        String def = getConstraintDefinition(c);
        if (has(kind(c) + ".CREATE")) {
          own.add(c);
        } else if (!def.isEmpty()) {
          cons.append(separator).append(def);
        }
      }
      v.put("constraints", cons.toString());
      statement(ddl, "TABLE.CREATE", v);
      for (Constraint c : own) {
        Map<String, String> cv = tableValues(c, t);
        cv.put("constraint", getConstraintDefinition(c));
        statement(ddl, kind(c) + ".CREATE", cv);
      }
      for (Index i : t.getIndexes()) {
        create(ddl, i, options);
      }
    } else if (obj instanceof Index) {
      Index i = (Index) obj;
      Table t = i.getTable();
      Map<String, String> v = t == null ? values(i) : tableValues(i, t);
      List<String> exprs = new ArrayList<String>();
      String colKey = i.getIndexType() == Index.IndexType.BITMAP && has("INDEX.COLUMN.BITMAP") ? "INDEX.COLUMN.BITMAP"
                      : "INDEX.COLUMN";
      for (IndexObject io : i.getColumnExpressions()) {
        Map<String, String> cv = new Values(io.getExpression());
        cv.put("expression", io.toString());
        exprs.add(has(colKey) ? part(colKey, cv) : io.toString());
      }
      v.put("columns", String.join(", ", exprs));
      v.put("unique", i.getIndexType() == Index.IndexType.UNIQUE ? "UNIQUE " : "");
      statement(ddl, "INDEX.CREATE", v);
    } else if (obj instanceof View) {
      Map<String, String> v = values(obj);
      View view = (View) obj;
      v.put("query", view.getSQLQuery() != null ? view.getSQLQuery().getSQLText() : view.getQueryText());
      statement(ddl, "VIEW.CREATE", v);
    } else if (obj != null) {
      statement(ddl, obj.getType() + ".CREATE", values(obj));
    }
  }

  private void drop(DDL ddl, DBObject obj, DDLOptions options) {
    String key = obj.getType() + ".DROP";
    if (options != null && options.isCascade() && has(key + "_CASCADE")) {
      key = key + "_CASCADE";
    }
    Map<String, String> v = values(obj);
    if (obj instanceof Index && ((Index) obj).getTable() != null) {
      v = tableValues(obj, ((Index) obj).getTable());
    }
    statement(ddl, key, v);
  }

  public DDL getCreateDDL(DDLOptions options, DBObject... objects) {
    DDL ddl = new DDL();
    for (DBObject obj : objects) {
      if (options != null && options.isReplace() && !(obj instanceof Index)) {
        drop(ddl, obj, options);
      }
      create(ddl, obj, options);
    }
    return ddl;
  }

  public DDL getDeleteDDL(DDLOptions options, DBObject... objects) {
    DDL ddl = new DDL();
    for (DBObject obj : objects) {
      drop(ddl, obj, options);
    }
    return ddl;
  }

  /**
   * For a table or view: its type's RENAME for a new name, then ADD/DROP/MODIFY of columns,
   * ADD/DROP of constraints and CREATE/DROP of indexes, each for the children of the difference. A
   * new or dropped object is created or dropped whole.
   */
  public DDL getUpdateDDL(DDLOptions options, Difference difference) {
    DDL ddl = new DDL();
    Object orig = difference.getOriginalObject();
    Object upd = difference.getUpdatedObject();
    if (orig == null && upd instanceof DBObject) {
      create(ddl, (DBObject) upd, options);
      return ddl;
    }
    if (upd == null && orig instanceof DBObject) {
      drop(ddl, (DBObject) orig, options);
      return ddl;
    }
    if (!(upd instanceof Relation)) {
      for (Difference child : difference.getChildren()) {
        ddl.append(getUpdateDDL(options, child));
      }
      return ddl;
    }
    Relation table = (Relation) upd;
    for (Difference child : difference.getChildren()) {
      String prop = child.getPropertyName();
      Object before = child.getOriginalObject();
      Object after = child.getUpdatedObject();
      if ("name".equals(prop)) {
        Map<String, String> v = values((DBObject) orig);
        v.put("newname", ext((String) after));
        statement(ddl, ((DBObject) orig).getType() + ".RENAME", v);
      } else if ("columns".equals(prop)) {
        if (before == null) {
          Map<String, String> v = tableValues((DBObject) after, table);
          v.put("column", getColumnDefinition((Column) after));
          statement(ddl, "COLUMN.ADD", v);
        } else if (after == null) {
          statement(ddl, "COLUMN.DROP", tableValues((DBObject) before, table));
        } else {
          Map<String, String> v = tableValues((DBObject) after, table);
          v.put("column", getColumnDefinition((Column) after));
          statement(ddl, "COLUMN.MODIFY", v);
        }
      } else if ("constraints".equals(prop)) {
        if (before != null) {
          // a database with its own words per kind (PK.DROP, FK.DROP, UNIQUE.DROP) uses them
          String kind = before instanceof PKConstraint ? "PK" : before instanceof FKConstraint ? "FK"
                        : before instanceof UniqueConstraint ? "UNIQUE" : "CHECK";
          statement(ddl, has(kind + ".DROP") ? kind + ".DROP" : "CONSTRAINT.DROP",
                    tableValues((DBObject) before, table));
        }
        if (after != null) {
          Map<String, String> v = tableValues((DBObject) after, table);
          v.put("constraint", getConstraintDefinition((Constraint) after));
          String kind = after instanceof PKConstraint ? "PK" : after instanceof FKConstraint ? "FK"
                        : after instanceof UniqueConstraint ? "UNIQUE" : "CHECK";
          statement(ddl, has(kind + ".ADD") ? kind + ".ADD" : "CONSTRAINT.ADD", v);
        }
      } else if ("indexes".equals(prop)) {
        if (before != null) {
          drop(ddl, (DBObject) before, options);
        }
        if (after != null) {
          create(ddl, (DBObject) after, options);
        }
      }
    }
    return ddl;
  }

  /** The statements bringing dropped objects back (key TYPE.UNDROP), or null when the bundle has none. */
  public DDL getUndeleteDDL(DDLOptions options, DBObject... objects) {
    DDL ddl = null;
    for (DBObject obj : objects) {
      if (has(obj.getType() + ".UNDROP")) {
        ddl = ddl == null ? new DDL() : ddl;
        statement(ddl, obj.getType() + ".UNDROP", values(obj));
      }
    }
    return ddl;
  }

  public boolean supportsAction(String type, PropertyAction.Type action) {
    switch (action) {
      case CREATE:
        return has(type + ".CREATE");
      case DELETE:
        return has(type + ".DROP");
      case REPLACE:
        return has(type + ".CREATE") && has(type + ".DROP");
      case ALTER:
        return has("COLUMN.ADD") || has("COLUMN.DROP") || has("CONSTRAINT.ADD") || has(type + ".RENAME");
      default:
        return true;
    }
  }
}
