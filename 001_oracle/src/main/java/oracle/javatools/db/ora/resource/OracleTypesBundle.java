/*
 * The names and specifications of the object types built into the database's options (spatial
 * geometry, multimedia, URI and XML types, the ANY types), which the version levels register as
 * built-in types. The texts are in OracleTypesBundle.properties beside this class.
 */
package oracle.javatools.db.ora.resource;

import java.util.ResourceBundle;

/**
 * The built-in object types' texts.
 */
public final class OracleTypesBundle {
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(OracleTypesBundle.class.getName());

  private OracleTypesBundle() {
  }

  /** The text of a key (TYPE_<name>_NAME, TYPE_<name>_SPEC). */
  public static String get(String key) {
    return BUNDLE.getString(key);
  }
}
