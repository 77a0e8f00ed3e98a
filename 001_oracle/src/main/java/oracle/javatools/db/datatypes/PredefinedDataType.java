/*
 * A built-in data type of a database, with or without a size attribute.
 */
package oracle.javatools.db.datatypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A predefined data type.
 */
public class PredefinedDataType extends DataType {
  public PredefinedDataType(int versions, String name) {
    super(versions, name, name, null);
  }

  public PredefinedDataType(int versions, String name, String template, DataTypeAttribute[] attributes) {
    super(versions, name, template, attributes);
  }

  /**
   * A type with one size attribute ranging from minSize to maxSize. fixedValue, when not null,
   * is the only value the type is written with (it is kept for describing the type only).
   */
  public PredefinedDataType(int versions, String name, String template, long minSize, long maxSize,
                            long defaultSize, boolean sizeRequired, String fixedValue) {
    super(versions, name, template, sized(minSize, maxSize, defaultSize, sizeRequired, null));
  }

  /** The size attribute followed by the extra attributes. */
  static DataTypeAttribute[] sized(long minSize, long maxSize, long defaultSize, boolean sizeRequired,
                                   DataTypeAttribute[] extra) {
    List<DataTypeAttribute> all = new ArrayList<DataTypeAttribute>();
    all.add(new DataTypeAttribute("size", 0, minSize, maxSize, defaultSize, sizeRequired));
    if (extra != null) {
      all.addAll(Arrays.asList(extra));
    }
    return all.toArray(new DataTypeAttribute[0]);
  }
}
