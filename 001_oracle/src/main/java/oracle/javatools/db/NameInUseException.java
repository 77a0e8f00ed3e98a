/*
 * Thrown when another object already has the name of the given object; it tells which object
 * (for a child, its owner) uses the name.
 */
package oracle.javatools.db;

/**
 * A name is already taken.
 */
public class NameInUseException extends InvalidNameException {
  private final String m_userName;
  private final String m_userType;

  public NameInUseException(DBObject object) {
    super(object, DBArb.format(76, object == null ? null : object.getName(),
                               object == null ? null : object.getType()));
    DBObject user = object == null ? null : object.getParent() != null ? object.getParent() : object;
    m_userName = user == null ? null : user.getName();
    m_userType = user == null ? null : user.getType();
  }

  /** The name of the object using the name: the owner of a child object, else the object. */
  public String getUserName() {
    return m_userName;
  }

  /** The type of the object using the name. */
  public String getUserType() {
    return m_userType;
  }
}
