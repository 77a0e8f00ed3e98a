/*
 * Identifies a database object by type, schema name and object name, or by type and name under a
 * parent ID (a column of a table, a constraint, ...). Its string form is
 * "N:type|schema|name[|parent id]" with each part URL-encoded.
 */
package oracle.javatools.db;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * An ID made of names.
 */
public class NameBasedID extends BaseObjectID {
  public NameBasedID() {
    super();
  }

  public NameBasedID(DBObject obj, DBObjectID parent) {
    super(obj, parent);
  }

  public NameBasedID(DBObject obj, AbstractDBObjectProvider provider) {
    super(obj, provider);
  }

  public NameBasedID(String type, String name, DBObjectID parent) {
    super(type, parent);
    setName(name);
  }

  public NameBasedID(String type, String schemaName, String name) {
    super(type, (DBObjectID) null);
    setSchemaName(schemaName);
    setName(name);
  }

  public NameBasedID(String type, String schemaName, String name, AbstractDBObjectProvider provider) {
    super(type, provider);
    setSchemaName(schemaName);
    setName(name);
  }

  @Override
  protected String toStringImpl() {
    StringBuilder sb = new StringBuilder();
    sb.append(enc(getType())).append('|').append(enc(getSchemaName())).append('|').append(enc(getName()));
    if (getParent() != null) {
      sb.append('|').append(getParent().toString());
    }
    return sb.toString();
  }

  @Override
  public void construct(String payload) {
    String[] parts = payload.split("\\|", 4);
    setType(dec(parts[0]));
    if (parts.length > 1) {
      setSchemaName(dec(parts[1]));
    }
    if (parts.length > 2) {
      setName(dec(parts[2]));
    }
    if (parts.length > 3) {
      setParent(BaseObjectID.createFromString(parts[3]));
    }
    clearToString();
  }

  /** Equal to another name-based ID of the same type and names; loosely, to any such base ID. */
  @Override
  protected boolean equalsImpl(DBObjectID target, boolean strict) {
    if (!(target instanceof BaseObjectID)) {
      return false;
    }
    if (strict && !(target instanceof NameBasedID)) {
      return false;
    }
    return equalsImpl((BaseObjectID) target);
  }

  public boolean equals(DBObjectID id) {
    return equals(id, true);
  }

  /** A name-based ID is not a copy of anything: it resolves to its object. */
  public DBObject resolveOriginalID() throws DBException {
    return resolveID();
  }

  public Object copyTo(Object target) {
    NameBasedID copy = target == null ? newInstance() : (NameBasedID) target;
    copyToImpl(copy);
    copy.clearToString();
    return copy;
  }

  /** A new empty ID of this class, the target of copyTo. */
  protected NameBasedID newInstance() {
    return new NameBasedID();
  }

  static String enc(String s) {
    return s == null ? "" : URLEncoder.encode(s, StandardCharsets.UTF_8);
  }

  static String dec(String s) {
    return s == null || s.isEmpty() ? null : URLDecoder.decode(s, StandardCharsets.UTF_8);
  }
}
