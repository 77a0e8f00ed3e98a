/*
 * What to list from a provider: object types, a schema name (null for the default schema), a
 * name pattern with SQL wildcards (% and _), and whether only the user's own objects count.
 */
package oracle.javatools.db;

/**
 * Criteria of a listing.
 */
public class DBObjectCriteria<T extends SystemObject> {
  private final String[] m_types;
  private final String m_schemaName;
  private final String m_nameLike;
  private final boolean m_userOnly;

  public DBObjectCriteria(String[] types, String schemaName, String nameLike) {
    this(types, schemaName, nameLike, false);
  }

  public DBObjectCriteria(String[] types, String schemaName, String nameLike, boolean userOnly) {
    m_types = types == null ? new String[0] : types.clone();
    m_schemaName = schemaName;
    m_nameLike = nameLike;
    m_userOnly = userOnly;
  }

  public String[] getTypes() {
    return m_types.clone();
  }

  public String getSchemaName() {
    return m_schemaName;
  }

  public String getNameLike() {
    return m_nameLike;
  }

  public boolean isUserOnly() {
    return m_userOnly;
  }
}
