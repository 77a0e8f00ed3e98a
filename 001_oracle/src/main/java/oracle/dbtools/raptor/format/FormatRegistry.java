/*
 * Holds one shared formatter instance per export type, filled with the built-in formatters when
 * the class loads. Keys are the lower-cased type names, so lookup ignores case and getTypes
 * returns the names in the tree map's sorted order. All access is synchronized on the class.
 */
package oracle.dbtools.raptor.format;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Registry of result formatters, keyed by lower-cased type.
 */
public class FormatRegistry {

  private static Map<String, IResultFormatter> s_registry = new TreeMap<String, IResultFormatter>();

  static {
    registerFormater(new TxtFormatter());
    registerFormater(new CSVFormatter());
    registerFormater(new DelimitedFormatter());
    registerFormater(new InsertFormatter());
    registerFormater(new LoaderFormatter());
    registerFormater(new XMLFormatter());
    registerFormater(new HTMLFormatter());
    registerFormater(new ExcelFormatter());
    registerFormater(new ExcelXFormatter());
    registerFormater(new FixedFormatter());
    registerFormater(new PDFFormatter());
  }

  // registers a formatter to the registry
  public static synchronized void registerFormater(IResultFormatter clazz) {
    // Registering a type that is already present replaces the earlier formatter of that type.
    s_registry.put(clazz.getType().toLowerCase(), clazz);
  }

  // removes a formatter from the registry
  public static synchronized void unregisterFormater(IResultFormatter clazz) {
    s_registry.remove(clazz.getType().toLowerCase());
  }

  // returns a formatter from the registry
  public static synchronized IResultFormatter getFormatter(String type) {
    // An unknown type gives null, and a null type argument throws on toLowerCase.
    return s_registry.get(type.toLowerCase());
  }

  // returns the registered types
  public static synchronized List<String> getTypes() {
    // A copy of the keys is returned, so changing the list does not change the registry.
    List<String> types = new ArrayList<String>();
    types.addAll(s_registry.keySet());
    return types;
  }


}
