/*
 * The element-path to property-path mappings of SXML documents, per object type (a DB object's
 * type, else the simple class name), and the fragment generators registered per type for the
 * parts no mapping covers. An element path names elements from the object's element down ("X//Y"
 * marks X as a list of Y items); a property path names bean properties from the object down
 * ("properties/K" is the property map's entry K). The defaults cover tables with their columns,
 * keys and indexes, and the data types of columns.
 */
package oracle.javatools.db.ora.sxml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.db.Index;
import oracle.javatools.db.sql.IndexObject;
import oracle.javatools.db.sql.SQLFragment;
import oracle.javatools.db.sql.SimpleSQLFragment;
import oracle.javatools.util.ModelUtil;

/**
 * SXML mappings and generators by object type.
 */
class SXMLMappings {
  private final Map<String, List<Mapping>> m_maps = new LinkedHashMap<String, List<Mapping>>();
  private final Map<String, List<Class<? extends SXMLFragmentGenerator>>> m_gens =
    new LinkedHashMap<String, List<Class<? extends SXMLFragmentGenerator>>>();

  /** The default mappings. */
  SXMLMappings() {
    cache("TABLE", "SCHEMA", "schema/name");
    cache("TABLE", "NAME", "name");
    cache("TABLE", "RELATIONAL_TABLE/COL_LIST//COL_LIST_ITEM", "columns");
    cache("TABLE", "RELATIONAL_TABLE/CHECK_CONSTRAINT_LIST//CHECK_CONSTRAINT_LIST_ITEM", "constraints");
    cache("TABLE", "RELATIONAL_TABLE/PRIMARY_KEY_CONSTRAINT_LIST//PRIMARY_KEY_CONSTRAINT_LIST_ITEM", "constraints");
    cache("TABLE", "RELATIONAL_TABLE/UNIQUE_KEY_CONSTRAINT_LIST//UNIQUE_KEY_CONSTRAINT_LIST_ITEM", "constraints");
    cache("TABLE", "RELATIONAL_TABLE/FOREIGN_KEY_CONSTRAINT_LIST//FOREIGN_KEY_CONSTRAINT_LIST_ITEM", "constraints");

    cache("COLUMN", "NAME", "name");
    cache("COLUMN", "NOT_NULL", "notNull");
    cache("COLUMN", "DEFAULT", "default");
    registerGen("COLUMN", DataTypeSXMLGenerator.class);

    cache("CONSTRAINT", "NAME", "name");
    cache("CONSTRAINT", "COL_LIST//COL_LIST_ITEM/NAME", "columnIDs");
    cache("CONSTRAINT", "CONDITION", "checkConditionFragment", new FragmentConverter());
    cache("CONSTRAINT", "REFERENCES/SCHEMA", "referenceID/relation/schema/name");
    cache("CONSTRAINT", "REFERENCES/NAME", "referenceID/relation/name");
    cache("CONSTRAINT", "REFERENCES/COL_LIST//COL_LIST_ITEM/NAME", "referenceID/columnIDs");

    cache("INDEX", "SCHEMA", "schema/name");
    cache("INDEX", "NAME", "name");
    cache("INDEX", "TABLE_INDEX/ON_TABLE/SCHEMA", "tableID/schemaName");
    cache("INDEX", "TABLE_INDEX/ON_TABLE/NAME", "tableID/name");
    cache("INDEX", "TABLE_INDEX/UNIQUE", "indexType", new ValueCheckingConverter(Index.IndexType.UNIQUE));
    cache("INDEX", "TABLE_INDEX/BITMAP", "indexType", new ValueCheckingConverter(Index.IndexType.BITMAP));
    cache("INDEX", "TABLE_INDEX/COL_LIST//COL_LIST_ITEM", "columnExpressions");
    cache(IndexObject.TYPE, "NAME", "expression", new FragmentConverter());
    cache(IndexObject.TYPE, "DESC", "order", new ValueCheckingConverter(IndexObject.DESC));
  }

  /** Adds a mapping without a converter. */
  void cache(String type, String elementPath, String propertyPath) {
    cache(type, elementPath, propertyPath, null);
  }

  /** Adds a mapping. */
  void cache(String type, String elementPath, String propertyPath, SXMLValueConverter con) {
    List<Mapping> list = m_maps.get(type);
    if (list == null) {
      list = new ArrayList<Mapping>();
      m_maps.put(type, list);
    }
    list.add(new Mapping(elementPath, propertyPath, con));
  }

  /** Removes the mappings of the element path to the property path. */
  void uncache(String type, String elementPath, String propertyPath) {
    List<Mapping> list = m_maps.get(type);
    if (list != null) {
      for (Iterator<Mapping> it = list.iterator(); it.hasNext(); ) {
        Mapping m = it.next();
        if (ModelUtil.areEqual(elementPath, m.getElementPath()) && ModelUtil.areEqual(propertyPath, m.getPropertyPath())) {
          it.remove();
        }
      }
    }
  }

  /** True when the type has mappings or generators. */
  boolean hasType(String type) {
    return type != null && (m_maps.containsKey(type) || m_gens.containsKey(type));
  }

  /**
   * The mappings of a type.
   * @throws UnsupportedTypeForSXMLException when the type has no SXML form
   */
  Iterator<Mapping> getMappings(String type) {
    if (!hasType(type)) {
      throw new UnsupportedTypeForSXMLException(type);
    }
    List<Mapping> list = m_maps.get(type);
    return list == null ? new ArrayList<Mapping>().iterator() : new ArrayList<Mapping>(list).iterator();
  }

  /** Registers a generator for a type, replacing one of the same class. */
  void registerGen(String type, Class<? extends SXMLFragmentGenerator> gen) {
    List<Class<? extends SXMLFragmentGenerator>> list = m_gens.get(type);
    if (list == null) {
      list = new ArrayList<Class<? extends SXMLFragmentGenerator>>();
      m_gens.put(type, list);
    }
    list.remove(gen);
    list.add(gen);
  }

  /** The generators of a type, or null. */
  Iterator<Class<? extends SXMLFragmentGenerator>> getGenerators(String type) {
    List<Class<? extends SXMLFragmentGenerator>> list = m_gens.get(type);
    return list == null ? null : new ArrayList<Class<? extends SXMLFragmentGenerator>>(list).iterator();
  }

  /**
   * One element path to property path mapping, with the converter of its values.
   */
  static class Mapping {
    private final String m_elementPath;
    private final String m_propertyPath;
    private final SXMLValueConverter m_converter;

    Mapping(String elementPath, String propertyPath, SXMLValueConverter converter) {
      m_elementPath = elementPath;
      m_propertyPath = propertyPath;
      m_converter = converter;
    }

    String getElementPath() {
      return m_elementPath;
    }

    String getPropertyPath() {
      return m_propertyPath;
    }

    SXMLValueConverter getConverter() {
      return m_converter;
    }
  }

  /**
   * An element present when the property has the given value: reading gives that value.
   */
  static class ValueCheckingConverter implements SXMLValueConverter {
    private final Object m_value;

    ValueCheckingConverter(Object value) {
      m_value = value;
    }

    public Object getXMLValue(Object owner, Object propValue) {
      return ModelUtil.areEqual(propValue, m_value);
    }

    public Object getBeanValue(Object owner, Object propValue) {
      return m_value;
    }
  }

  /**
   * Key compression: the COMPRESS element holds the number of compressed key columns, which the
   * model keeps as the key compression count (no element: none).
   */
  static class KeyCompressionConverter implements SXMLValueConverter {
    public Object getXMLValue(Object owner, Object propValue) {
      return propValue instanceof Number && ((Number) propValue).intValue() > 0 ? propValue : null;
    }

    public Object getBeanValue(Object owner, Object propValue) {
      return propValue == null || propValue.toString().trim().length() == 0 ? null
             : Integer.valueOf(propValue.toString().trim());
    }
  }

  /**
   * SQL text elements (conditions, expressions) to and from SQL fragments.
   */
  static class FragmentConverter implements SXMLValueConverter {
    public Object getXMLValue(Object owner, Object propValue) {
      return propValue instanceof SQLFragment ? ((SQLFragment) propValue).getSQLText() : null;
    }

    public Object getBeanValue(Object owner, Object propValue) {
      return propValue == null ? null : new SimpleSQLFragment(propValue.toString());
    }
  }
}
