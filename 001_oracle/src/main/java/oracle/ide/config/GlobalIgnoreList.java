/*
 * The IDE's global ignore list: file and directory name patterns the IDE always leaves out, each
 * with an on/off flag. Held as Pairs of pattern and Boolean; the settings page edits a copy.
 */
package oracle.ide.config;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.util.Pair;

/**
 * Ordered list of ignore patterns with their flags.
 */
public class GlobalIgnoreList {
  /** Patterns the list starts with: version-control and editor back-up entries. */
  private static final String[] DEFAULTS = { "CVS", ".svn", ".git", ".hg", "*~", "*.bak", ".DS_Store" };

  private List<Pair<String, Boolean>> _list = createDefaults();

  /** A new list of the default patterns, all switched on. */
  public static List<Pair<String, Boolean>> createDefaults() {
    List<Pair<String, Boolean>> list = new ArrayList<Pair<String, Boolean>>();
    for (String s : DEFAULTS) {
      list.add(new Pair<String, Boolean>(s, Boolean.TRUE));
    }
    return list;
  }

  /** A copy of the entries. */
  public List getList() {
    return new ArrayList<Pair<String, Boolean>>(_list);
  }

  /** Replaces the entries by a copy of the given ones. */
  public void setList(List list) {
    _list = new ArrayList<Pair<String, Boolean>>(list);
  }
}
