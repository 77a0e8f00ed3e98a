/* Stand-in for the database driver's oracle.jdbc.LargeObjectAccessMode, written from its callers: how a large
   object is opened. */
package oracle.jdbc;

/** Stand-in: large-object open modes. */
public enum LargeObjectAccessMode {
    /** Reading only. */
    MODE_READONLY,
    /** Reading and writing. */
    MODE_READWRITE
}
