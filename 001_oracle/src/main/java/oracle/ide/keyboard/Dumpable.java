/*
 * One row of a key binding dump: context, action name, scope and key sequence; rows sort by
 * context, then action, then scope (global first).
 */
package oracle.ide.keyboard;

/**
 * A key binding of a context, for dumps and tables.
 */
final class Dumpable implements Comparable<Dumpable> {
  final String _sContext;
  final String _sActionName;
  final boolean _bGlobal;
  final KeyStrokes _kss;

  Dumpable(String sContext, String sActionName, boolean bGlobal, KeyStrokes kss) {
    _sContext = sContext;
    _sActionName = sActionName;
    _bGlobal = bGlobal;
    _kss = kss;
  }

  public int compareTo(Dumpable o) {
    int c = String.valueOf(_sContext).compareTo(String.valueOf(o._sContext));
    if (c == 0) {
      c = String.valueOf(_sActionName).compareTo(String.valueOf(o._sActionName));
    }
    if (c == 0) {
      c = Boolean.compare(!_bGlobal, !o._bGlobal);
    }
    return c;
  }
}
