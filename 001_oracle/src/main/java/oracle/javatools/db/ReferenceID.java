/*
 * A reference by name to a database object that may live elsewhere (another schema, or not
 * loaded yet). Any ID naming the same type, schema and object counts as equal to it.
 */
package oracle.javatools.db;

/**
 * An ID referring to an object by its names.
 */
public class ReferenceID extends NameBasedID {
  private String[] m_childNames = new String[0];

  public ReferenceID() {
    super();
  }

  public ReferenceID(SystemObject object) {
    super(object.getType(), DBUtil.getSchema(object) == null ? null : DBUtil.getSchema(object).getName(),
          object.getName());
  }

  public ReferenceID(String type, String schemaName, String name) {
    super(type, schemaName, name);
  }

  /**
   * A reference of the given kind (such as "REF", a reference to an object type) to the object
   * parent identifies, optionally naming child objects.
   */
  public ReferenceID(String type, DBObjectID parent, String name, String[] childObjectNames,
                     AbstractDBObjectProvider provider) {
    super(type, name, parent);
    setChildObjectNames(childObjectNames);
  }

  /** Names of child objects the reference also names (such as the columns of a key). */
  public String[] getChildObjectNames() {
    return m_childNames.clone();
  }

  public void setChildObjectNames(String[] names) {
    m_childNames = names == null ? new String[0] : names.clone();
  }

  @Override
  protected boolean equalsImpl(DBObjectID target, boolean strict) {
    return target instanceof BaseObjectID && equalsImpl((BaseObjectID) target);
  }

  @Override
  protected NameBasedID newInstance() {
    return new ReferenceID();
  }

  @Override
  public Object copyTo(Object target) {
    ReferenceID copy = (ReferenceID) super.copyTo(target);
    copy.m_childNames = m_childNames.clone();
    return copy;
  }
}
