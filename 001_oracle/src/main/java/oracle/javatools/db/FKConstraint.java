/*
 * A foreign key: its columns refer to a unique key (by ID) of another or the same table; the
 * delete mode says what deleting a referenced row does (0 restrict, 1 cascade, 2 set null).
 */
package oracle.javatools.db;

/**
 * A foreign key constraint.
 */
public class FKConstraint extends ColumnConstraint {
  public static final int DELETE_RESTRICT = 0;
  public static final int DELETE_CASCADE = 1;
  public static final int DELETE_SET_NULL = 2;

  public FKConstraint() {
    super();
  }

  public FKConstraint(String name, Relation relation) {
    super(name, relation);
  }

  /** The ID of the referenced unique key. */
  public DBObjectID getReferenceID() {
    return (DBObjectID) getProperty("referenceID");
  }

  public void setReferenceID(DBObjectID id) {
    setProperty("referenceID", id);
  }

  /** The referenced key, resolved through its ID, or null. */
  public UniqueConstraint getReferencedConstraint() throws DBException {
    DBObjectID id = getReferenceID();
    return id == null ? null : (UniqueConstraint) id.resolveID();
  }

  public int getDeleteMode() {
    Integer mode = (Integer) getProperty("deleteMode");
    return mode == null ? DELETE_RESTRICT : mode;
  }

  public void setDeleteMode(int mode) {
    setProperty("deleteMode", mode == DELETE_RESTRICT ? null : Integer.valueOf(mode));
  }
}
