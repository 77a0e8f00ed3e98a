/*
 * Reads the structure of the source of a stored PL/SQL unit
 * (CREATE [OR REPLACE] [EDITIONABLE] PROCEDURE|FUNCTION|TRIGGER|PACKAGE [BODY]|TYPE [BODY] name ...):
 * the unit fragment, the parameter list after its name, and for a trigger the PL/SQL block
 * (from DECLARE or BEGIN). It can give the source with the unit renamed.
 */
package oracle.javatools.db.plsql;

/**
 * Structure of PL/SQL source.
 */
public class PlSqlInterrogator {
  private final String m_source;
  private final PlSqlFragment m_root;
  private PlSqlToken m_nameToken;

  public PlSqlInterrogator(String source) {
    m_source = source == null ? "" : source;
    m_root = parse();
  }

  /** The SOURCE fragment, or null when the source holds no PL/SQL unit. */
  public PlSqlFragment getRoot() {
    return m_root;
  }

  private PlSqlFragment parse() {
    PlSqlToken first = PlSqlTokenizer.tokenize(m_source);
    PlSqlToken last = first;
    while (last.getNextToken() != last && last.getNextToken().getType() != PlSqlToken.Type.END_MARKER) {
      last = last.getNextToken();
    }
    PlSqlToken t = first.isCode() ? first : first.getNextCodeToken();
    if (t.matches("create")) {
      t = t.getNextCodeToken();
      if (t.matches("or")) {
        t = t.getNextCodeToken().getNextCodeToken();
      }
      if (t.matches("editionable") || t.matches("noneditionable")) {
        t = t.getNextCodeToken();
      }
    }
    PlSqlFragment.Type type = unitType(t);
    if (type == null) {
      return null;
    }
    PlSqlFragment root = new PlSqlFragment(PlSqlFragment.Type.SOURCE, m_source, first, last);
    PlSqlFragment unit = new PlSqlFragment(type, m_source, t, last);
    root.addChild(unit);
    PlSqlToken name = t.getNextCodeToken();
    if (type == PlSqlFragment.Type.PACKAGE_BODY || type == PlSqlFragment.Type.TYPE_BODY) {
      name = name.getNextCodeToken();
    }
    // a dotted name: the last part is the unit's own name
    while (name.getNextCodeToken().matches(".")) {
      name = name.getNextCodeToken().getNextCodeToken();
    }
    m_nameToken = name;
    PlSqlToken after = name.getNextCodeToken();
    if ((type == PlSqlFragment.Type.PROCEDURE || type == PlSqlFragment.Type.FUNCTION) && after.matches("(")) {
      PlSqlToken close = matchingParen(after);
      unit.addChild(new PlSqlFragment(PlSqlFragment.Type.PARAMETER_LIST, m_source, after, close));
    }
    if (type == PlSqlFragment.Type.TRIGGER) {
      for (PlSqlToken b = after; b.getType() != PlSqlToken.Type.END_MARKER; b = b.getNextCodeToken()) {
        if (b.matches("declare") || b.matches("begin") || b.matches("compound")) {
          unit.addChild(new PlSqlFragment(PlSqlFragment.Type.PLSQL_BLOCK, m_source, b, last));
          break;
        }
      }
    }
    return root;
  }

  private static PlSqlFragment.Type unitType(PlSqlToken t) {
    if (t.matches("procedure")) return PlSqlFragment.Type.PROCEDURE;
    if (t.matches("function")) return PlSqlFragment.Type.FUNCTION;
    if (t.matches("trigger")) return PlSqlFragment.Type.TRIGGER;
    if (t.matches("package")) {
      return t.getNextCodeToken().matches("body") ? PlSqlFragment.Type.PACKAGE_BODY : PlSqlFragment.Type.PACKAGE;
    }
    if (t.matches("type")) {
      return t.getNextCodeToken().matches("body") ? PlSqlFragment.Type.TYPE_BODY : PlSqlFragment.Type.TYPE;
    }
    return null;
  }

  private static PlSqlToken matchingParen(PlSqlToken open) {
    int depth = 0;
    PlSqlToken t = open;
    while (t.getType() != PlSqlToken.Type.END_MARKER) {
      if (t.matches("(")) depth++;
      if (t.matches(")") && --depth == 0) return t;
      t = t.getNextToken();
    }
    return t;
  }

  /** The source with the unit's name replaced (a schema prefix is kept); unchanged without a unit. */
  public String getRenamedSource(String newName) {
    if (m_root == null || m_nameToken == null) {
      return m_source;
    }
    return m_source.substring(0, m_nameToken.getStart()) + newName + m_source.substring(m_nameToken.getEnd() + 1);
  }
}
