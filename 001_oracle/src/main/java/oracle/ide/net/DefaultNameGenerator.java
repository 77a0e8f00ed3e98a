/*
 * Generates the names base + extension, base1 + extension, base2 + extension, ... in turn.
 */
package oracle.ide.net;

/**
 * Numbered names from a base name and an extension.
 */
public class DefaultNameGenerator implements NameGenerator {
  private final String _base;
  private final String _ext;
  private int _count;

  public DefaultNameGenerator(String base, String ext) {
    _base = base;
    _ext = ext;
  }

  public String nextName() {
    return _base + (_count++ == 0 ? "" : String.valueOf(_count - 1)) + _ext;
  }
}
