/*
 * The ID of a view: its view type (the key of its layout listener) and its name within that
 * type, written "type.name".
 */
package oracle.ide.layout;

/**
 * Identifies a view.
 */
public class ViewId {
  private final String _type;
  private final String _name;

  public ViewId(String type, String name) {
    _type = type;
    _name = name;
  }

  /** Parses "type.name". */
  public ViewId(String id) {
    int dot = id == null ? -1 : id.indexOf('.');
    _type = dot < 0 ? id : id.substring(0, dot);
    _name = dot < 0 ? null : id.substring(dot + 1);
  }

  public String getType() {
    return _type;
  }

  public String getName() {
    return _name;
  }

  /** True when both type and name are given. */
  public boolean isValid() {
    return _type != null && !_type.isEmpty() && _name != null && !_name.isEmpty();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ViewId && toString().equals(o.toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  @Override
  public String toString() {
    return _type + "." + _name;
  }
}
