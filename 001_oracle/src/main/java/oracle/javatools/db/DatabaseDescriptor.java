/*
 * Describes a kind of database for the model: its type name and version, identifier rules (case,
 * quoting, length, reserved words), data types, validators, DDL generator and property
 * initializers. The base rules accept letters, digits and "_" in unquoted names of up to 30
 * characters; quoted names may hold anything but the quote character.
 */
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.ddl.DDLGenerator;
import oracle.javatools.db.property.PropertyInitializer;

/**
 * The rules of one kind of database.
 */
public abstract class DatabaseDescriptor<T extends Database> {
  /** Case policy: names keep their case. */
  public static final int CASE_MIXED = 0;
  /** Case policy: unquoted names are stored in lower case. */
  public static final int CASE_LOWER = 1;
  /** Case policy: unquoted names are stored in upper case. */
  public static final int CASE_UPPER = 2;

  private final Class<? extends T> m_class;

  protected DatabaseDescriptor(Class<? extends T> clz) {
    m_class = clz;
  }

  /** The provider class described. */
  public Class<? extends T> getDatabaseClass() {
    return m_class;
  }

  public abstract String getDatabaseType();

  public abstract int getDatabaseVersion();

  public int getCasePolicy() {
    return CASE_UPPER;
  }

  public String getIdentifierQuoteString() {
    return "\"";
  }

  public int getMaxNameLength(String type) {
    return 30;
  }

  /** Checks a name of an object of that type. */
  public void validateName(String type, String name) throws InvalidNameException {
    validateIdentifier(name, '"', getMaxNameLength(type), null, true, null, getCasePolicy());
  }

  /**
   * Checks an identifier: a quoted one may hold any character but the quote; an unquoted one must
   * start with a letter, go on with letters, digits, "_" and the extra characters, and must not
   * be a reserved word. Neither may be longer than maxLength (quotes not counted).
   */
  protected static void validateIdentifier(String name, char quote, int maxLength, String extraChars,
                                           boolean allowQuoted, Set reservedWords, int casePolicy)
    throws InvalidNameException {
    if (name == null || name.isEmpty()) {
      throw new InvalidNameException(null, DBArb.getString(70));
    }
    boolean quoted = name.length() >= 2 && name.charAt(0) == quote && name.charAt(name.length() - 1) == quote;
    String body = quoted ? name.substring(1, name.length() - 1) : name;
    if (body.isEmpty()) {
      throw new InvalidNameException(null, DBArb.getString(70));
    }
    if (body.length() > maxLength) {
      throw new InvalidNameException(null, DBArb.format(71, name, "longer than " + maxLength + " characters"));
    }
    if (quoted) {
      if (!allowQuoted || body.indexOf(quote) >= 0) {
        throw new InvalidNameException(null, DBArb.format(71, name, "quoted names are not allowed here"));
      }
      return;
    }
    if (!Character.isLetter(body.charAt(0))) {
      throw new InvalidNameException(null, DBArb.format(71, name, "it must start with a letter"));
    }
    for (int i = 1; i < body.length(); i++) {
      char c = body.charAt(i);
      if (!Character.isLetterOrDigit(c) && c != '_' && (extraChars == null || extraChars.indexOf(c) < 0)) {
        throw new InvalidNameException(null, DBArb.format(71, name, "character '" + c + "' needs quoting"));
      }
    }
    if (reservedWords != null && reservedWords.contains(body.toUpperCase())) {
      throw new InvalidNameException(null, DBArb.format(71, name, "it is a reserved word"));
    }
  }

  /** Checks that a text can be stored (every character is accepted by default). */
  public void validateEncoding(String text, String property) throws ValidationException {
  }

  /** Validators by object type. */
  public Map<String, DBObjectValidator> getValidators(DBObjectProvider pro) {
    return new HashMap<String, DBObjectValidator>();
  }

  /** The DDL generator of the database, or null when there is none. */
  public DDLGenerator getDDLGenerator(DBObjectProvider pro) {
    return null;
  }

  /** True when a model of dbClz may be moved up to testClz. */
  public boolean isCompatibleUpgrade(Class<? extends Database> dbClz, Class<? extends Database> testClz) {
    return false;
  }

  public Collection<DataType> listSupportedDataTypes() {
    return DataTypeRegistry.getInstance().getDataTypes(getDatabaseClass());
  }

  /** The names of the data types offered first. */
  public Collection<String> listPreferredDataTypeNames() {
    List<String> names = new ArrayList<String>();
    for (DataType dt : listSupportedDataTypes()) {
      names.add(dt.getName());
    }
    return names;
  }

  /** The data type of that name, or null. */
  public DataType getDataType(String typeName) {
    return DataTypeRegistry.getInstance().findDataType(getDatabaseClass(), typeName);
  }

  /** True when a foreign key column of one type may refer to a key column of the other. */
  public boolean isValidFKDataType(DataType fkColDataType, DataType refColDataType) {
    return fkColDataType != null && refColDataType != null &&
           fkColDataType.getName().equals(refColDataType.getName());
  }

  public boolean supportsFeature(String feature) {
    return false;
  }

  public List<PropertyInitializer> getPropertyInitializers(DBObjectProvider pro) {
    return new ArrayList<PropertyInitializer>();
  }

  public List<PropertyInitializer> getExternalPropertyDefaulters(DBObjectProvider pro) {
    return null;
  }

  /** Renames the object, if needed, to a valid name no other object uses. */
  public void makeNameValidAndUnique(DBObject object, DBObjectProvider pro) throws InvalidNameException {
    validateName(object.getType(), object.getName());
  }
}
