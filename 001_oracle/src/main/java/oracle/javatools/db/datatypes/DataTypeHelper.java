/*
 * Helpers for data types: the type of a usage, attribute values a type takes, and usages parsed
 * from type strings such as "VARCHAR2(20)" or "NUMBER(10,2)".
 */
package oracle.javatools.db.datatypes;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.javatools.db.ReferenceID;

/**
 * Static data type helpers.
 */
public final class DataTypeHelper {
  private DataTypeHelper() {
  }

  /** The data type a usage uses. */
  public static DataType getDataType(DataTypeUsage usage) throws DBException {
    if (usage == null || usage.getDataTypeID() == null) {
      throw new DBException(null, "No data type");
    }
    return (DataType) usage.getDataTypeID().resolveID();
  }

  /** The name of the data type an ID identifies (the ID's text when it cannot be resolved). */
  public static String getTypeStringFromID(DBObjectID typeID, Schema schema) {
    if (typeID == null) {
      return null;
    }
    try {
      DBObject type = typeID.resolveID();
      return type == null ? typeID.toString() : type.getName();
    } catch (DBException e) {
      return typeID instanceof DataTypeID ? ((DataTypeID) typeID).getName() : typeID.toString();
    }
  }

  /** The value when the type takes that attribute, else null. */
  public static Long getAttributeValue(Long value, DataType type, String attribute) {
    return type != null && type.getAttribute(attribute) != null ? value : null;
  }

  /**
   * The ID of the type a type string names: the provider's data type, or else a reference to a
   * user-defined type of that (internal) name, in the schema unless the string names one.
   */
  public static DBObjectID findOrCreateIDForTypeString(DBObjectProvider pro, Schema schema, String typeString) {
    DataTypeUsage usage = getDataTypeUsageForString(pro, schema, typeString);
    if (usage != null) {
      return usage.getDataTypeID();
    }
    if (typeString == null) {
      return null;
    }
    String s = typeString.trim();
    int paren = s.indexOf('(');
    String name = (paren < 0 ? s : s.substring(0, paren)).trim();
    String schemaName = schema == null ? null : schema.getName();
    int dot = name.lastIndexOf('.');
    if (dot > 0) {
      schemaName = pro.getInternalName(name.substring(0, dot).trim());
      name = name.substring(dot + 1).trim();
    }
    return new ReferenceID(ComplexType.TYPE, schemaName, pro.getInternalName(name));
  }

  /**
   * The usage a type string describes for the provider: the name finds the type, the numbers in
   * parentheses fill its attributes in order. Null when the type is not known.
   */
  public static DataTypeUsage getDataTypeUsageForString(DBObjectProvider pro, Schema schema, String typeString) {
    if (typeString == null) {
      return null;
    }
    String s = typeString.trim();
    int paren = s.indexOf('(');
    String name = (paren < 0 ? s : s.substring(0, paren)).trim();
    DataType type = pro.getDescriptor().getDataType(name);
    if (type == null) {
      return null;
    }
    Map<String, Object> values = new HashMap<String, Object>();
    if (paren >= 0 && s.indexOf(')', paren) > paren) {
      String[] nums = s.substring(paren + 1, s.indexOf(')', paren)).split(",");
      DataTypeAttribute[] attrs = type.getAttributes();
      for (int i = 0; i < nums.length && i < attrs.length; i++) {
        try {
          values.put(attrs[i].getName(), Long.valueOf(nums[i].trim()));
        } catch (NumberFormatException e) {
          // a non-numeric attribute value is left unset
        }
      }
    }
    return type.createUsage(values);
  }

  /** The SQL text of a usage, e.g. "NUMBER(10,2)", or the name of the type it refers to. */
  public static String getDDL(DataTypeUsage usage) {
    String s = usage == null ? null : usage.getTypeString();
    return s == null && usage != null ? getTypeStringFromID(usage.getTypeID(), null) : s;
  }

  /** True for the XML document type (SYS.XMLTYPE, also named XMLTYPE). */
  public static boolean isXMLType(DataType type) {
    return type != null && type.getName() != null && "XMLTYPE".equalsIgnoreCase(type.getName());
  }
}
