/*
 * Identifies a database object by the identifier its database gives it (such as an object number
 * from the data dictionary), with its type and names kept for display. Its string form is
 * "I:type|schema|name|identifier".
 */
package oracle.javatools.db;

import oracle.javatools.util.ModelUtil;

/**
 * An ID made of a database identifier.
 */
public class IdentifierBasedID extends BaseObjectID {
  private Object m_identifier;

  public IdentifierBasedID() {
    super();
  }

  public IdentifierBasedID(String type, String schemaName, String name, Object identifier,
                           AbstractDBObjectProvider provider) {
    super(type, provider);
    setSchemaName(schemaName);
    setName(name);
    m_identifier = identifier;
  }

  public Object getIdentifier() {
    return m_identifier;
  }

  public void setIdentifier(Object identifier) {
    m_identifier = identifier;
    clearToString();
  }

  @Override
  protected String toStringImpl() {
    return NameBasedID.enc(getType()) + "|" + NameBasedID.enc(getSchemaName()) + "|" +
           NameBasedID.enc(getName()) + "|" + NameBasedID.enc(m_identifier == null ? null : m_identifier.toString());
  }

  @Override
  public void construct(String payload) {
    String[] parts = payload.split("\\|", 4);
    if (parts.length < 4) {
      // a bare identifier
      m_identifier = NameBasedID.dec(payload);
      return;
    }
    setType(NameBasedID.dec(parts[0]));
    setSchemaName(NameBasedID.dec(parts[1]));
    setName(NameBasedID.dec(parts[2]));
    m_identifier = NameBasedID.dec(parts[3]);
    clearToString();
  }

  /** Equal when type and identifier match (identifiers compared as text). */
  @Override
  protected boolean equalsImpl(DBObjectID target, boolean strict) {
    if (target instanceof IdentifierBasedID) {
      IdentifierBasedID other = (IdentifierBasedID) target;
      return ModelUtil.areEqual(getType(), other.getType()) &&
             ModelUtil.areEqual(String.valueOf(m_identifier), String.valueOf(other.m_identifier));
    }
    return !strict && target instanceof BaseObjectID && equalsImpl((BaseObjectID) target);
  }

  public boolean equals(DBObjectID id) {
    return equals(id, true);
  }

  public DBObject resolveOriginalID() throws DBException {
    return resolveID();
  }

  public Object copyTo(Object target) {
    IdentifierBasedID copy = target == null ? new IdentifierBasedID() : (IdentifierBasedID) target;
    copyToImpl(copy);
    copy.m_identifier = m_identifier;
    copy.clearToString();
    return copy;
  }
}
