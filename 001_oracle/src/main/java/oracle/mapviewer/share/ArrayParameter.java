/*
 * Wraps an array value with a type name and an optional data source, and flattens them into one
 * text line of the form typeName;dataSource;values. The three-argument constructor uppercases both
 * names, while the two-argument constructor and setDataSource store them as given. One static
 * descriptor table is shared by every instance.
 */
package oracle.mapviewer.share;

import java.util.Hashtable;

/**
 * Defines an object that contains an array and associated type name.
 */
public class ArrayParameter
{
  private String typeName = null;
  private Object value = null;
  private String dataSource = null;

  /**
   * Created once per class, and getDescriptorTable returns this same table, so entries put through
   * it are seen by every caller.
   */
  private static Hashtable descriptorTable = new Hashtable (10);

  public ArrayParameter (String type_name, Object value)
  {
    this.typeName = type_name;
    this.value = value;
  }

  public ArrayParameter (String type_name, Object value, String ds)
  {
    if (type_name != null)
      this.typeName = type_name.toUpperCase ();
    this.value = value;
    if (ds != null)
      this.dataSource = ds.toUpperCase ();
  }

  public String getTypeName ()
  {
    return typeName;
  }

  public Object getValue ()
  {
    return value;
  }

  public String toString ()
  {
    // Values are joined by colons; for example, type "T" with the int array {1, 2} and no data
    // source gives "T;null;1:2". Array types other than double, int and String leave the value
    // part empty.
    String valuesText = "";
    if (value instanceof double[])
    {
      double[] doubleValue = (double[]) value;
      for (int ii = 0; ii < doubleValue.length; ii++)
      {
        if (ii > 0)
          valuesText += ":";
        valuesText += doubleValue[ii];
      }
    }
    else if (value instanceof int[])
    {
      int[] intValue = (int[]) value;
      for (int ii = 0; ii < intValue.length; ii++)
      {
        if (ii > 0)
          valuesText += ":";
        valuesText += intValue[ii];
      }

    }

    if (value instanceof java.lang.String[])
    {
      // Each string is wrapped in double quotes, with backslashes doubled before quotes are
      // escaped, so the backslash added for a quote is not doubled again; a"b becomes "a\"b".
      String[] stringValue = (String[]) value;
      for (int ii = 0; ii < stringValue.length; ii++)
      {
        if (ii > 0)
          valuesText += ":";
        // escape character is backslash \
        valuesText += '\"'
                      + stringValue[ii].replace ("\\", "\\\\").replace ("\"", "\\\"") + '\"';
      }
    }

    return typeName + ';' + dataSource + ';' + valuesText;
  }

  public static Hashtable getDescriptorTable ()
  {
    return descriptorTable;
  }

  public void setDataSource (String ds)
  {
    this.dataSource = ds;
  }

  public String getDataSource ()
  {
    return dataSource;
  }
}
