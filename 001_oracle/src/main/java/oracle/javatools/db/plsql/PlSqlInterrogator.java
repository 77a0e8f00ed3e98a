/*
 * Reads the structure of the source of a stored PL/SQL unit
 * (CREATE [OR REPLACE] [EDITIONABLE] PROCEDURE|FUNCTION|TRIGGER|PACKAGE [BODY]|TYPE [BODY] name ...):
 * the unit fragment, the parameter list after its name, and for a trigger the PL/SQL block
 * (from DECLARE or BEGIN). It can give the source with the unit renamed. For a type
 * specification the root is the TYPE statement (from TYPE to its ";") with its spec list; when
 * ALTER TYPE statements follow (an evolved type), the root is the SOURCE fragment holding the
 * TYPE statement and then one ALTER fragment per statement.
 */
package oracle.javatools.db.plsql;

import java.util.ArrayList;
import java.util.List;

/**
 * Structure of PL/SQL source.
 */
public class PlSqlInterrogator {
  private final String m_source;
  private final PlSqlFragment m_root;
  private PlSqlToken m_nameToken;
  private boolean m_evolved;
  private boolean m_wrapped;
  private String m_typeCode;
  private String m_collectionType;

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
    m_wrapped = after.matches("wrapped");
    if ((type == PlSqlFragment.Type.PROCEDURE || type == PlSqlFragment.Type.FUNCTION) && after.matches("(")) {
      PlSqlToken close = matchingParen(after);
      unit.addChild(new PlSqlFragment(PlSqlFragment.Type.PARAMETER_LIST, m_source, after, close));
    }
    if (type == PlSqlFragment.Type.TYPE) {
      return parseType(first, last, t, after);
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

  // ---------------------------------------------------------------- type specifications

  private PlSqlFragment parseType(PlSqlToken first, PlSqlToken last, PlSqlToken typeToken, PlSqlToken after) {
    PlSqlToken end = statementEnd(typeToken);
    PlSqlFragment unit = new PlSqlFragment(PlSqlFragment.Type.TYPE, m_source, typeToken, end);
    PlSqlToken t = after;
    // FORCE, OID 'oid', AUTHID user
    while (t.matches("force") || t.matches("oid") || t.matches("authid")) {
      t = t.matches("force") ? t.getNextCodeToken() : t.getNextCodeToken().getNextCodeToken();
    }
    PlSqlToken open = null;
    if (t.matches("under")) {
      m_typeCode = "OBJECT";
      open = t.getNextCodeToken();
      while (!open.matches("(") && open != end && open.getType() != PlSqlToken.Type.END_MARKER) {
        open = open.getNextCodeToken();
      }
    } else if (t.matches("is") || t.matches("as")) {
      PlSqlToken kind = t.getNextCodeToken();
      if (kind.matches("varray") || kind.matches("varying")) {
        m_typeCode = "COLLECTION";
        m_collectionType = "VARRAY";
      } else if (kind.matches("table")) {
        m_typeCode = "COLLECTION";
        m_collectionType = "TABLE";
      } else {
        m_typeCode = "OBJECT";
        if (kind.matches("object")) {
          open = kind.getNextCodeToken();
        }
      }
    }
    if (open != null && open.matches("(")) {
      PlSqlToken close = matchingParen(open);
      PlSqlFragment spec = new PlSqlFragment(PlSqlFragment.Type.TYPE_SPEC, m_source, open, close);
      unit.addChild(spec);
      for (PlSqlToken[] item : items(open, close)) {
        spec.addChild(specItem(item[0], item[1]));
      }
    }
    List<PlSqlFragment> alters = new ArrayList<PlSqlFragment>();
    PlSqlToken next = end.getNextCodeToken();
    while (next.matches("/")) {
      next = next.getNextCodeToken();
    }
    while (next.matches("alter")) {
      PlSqlToken stEnd = statementEnd(next);
      alters.add(alterStatement(next, stEnd));
      next = stEnd.getNextCodeToken();
      while (next.matches("/")) {
        next = next.getNextCodeToken();
      }
    }
    if (alters.isEmpty()) {
      return unit;
    }
    m_evolved = true;
    PlSqlFragment root = new PlSqlFragment(PlSqlFragment.Type.SOURCE, m_source, first, last);
    root.addChild(unit);
    for (PlSqlFragment a : alters) {
      root.addChild(a);
    }
    return root;
  }

  /** The statement's last token: its ";" at paren depth 0, the token before a "/", or the last token. */
  private static PlSqlToken statementEnd(PlSqlToken from) {
    int depth = 0;
    PlSqlToken prev = from;
    for (PlSqlToken t = from; t.getType() != PlSqlToken.Type.END_MARKER; t = t.getNextCodeToken()) {
      if (t.matches("(")) depth++;
      if (t.matches(")")) depth--;
      if (depth <= 0 && t.matches(";")) return t;
      if (depth <= 0 && t.matches("/") && t != from) return prev;
      prev = t;
    }
    return prev;
  }

  /** The comma-separated items between open and close: first and last token of each. */
  private static List<PlSqlToken[]> items(PlSqlToken open, PlSqlToken close) {
    List<PlSqlToken[]> items = new ArrayList<PlSqlToken[]>();
    int depth = 0;
    PlSqlToken start = null;
    PlSqlToken prev = open;
    for (PlSqlToken t = open.getNextCodeToken(); t != close && t.getType() != PlSqlToken.Type.END_MARKER;
         t = t.getNextCodeToken()) {
      if (depth == 0 && t.matches(",")) {
        if (start != null) items.add(new PlSqlToken[] { start, prev });
        start = null;
      } else {
        if (start == null) start = t;
        if (t.matches("(")) depth++;
        if (t.matches(")")) depth--;
      }
      prev = t;
    }
    if (start != null) items.add(new PlSqlToken[] { start, prev });
    return items;
  }

  private static final java.util.Set<String> METHOD_KINDS =
    new java.util.HashSet<String>(java.util.Arrays.asList("MEMBER", "STATIC", "CONSTRUCTOR", "MAP", "ORDER"));
  private static final java.util.Set<String> METHOD_MODIFIERS =
    new java.util.HashSet<String>(java.util.Arrays.asList("NOT", "FINAL", "INSTANTIABLE", "OVERRIDING"));

  /** An attribute (or pragma) DECLARATION, or a method with its parameter list. */
  private PlSqlFragment specItem(PlSqlToken first, PlSqlToken last) {
    PlSqlToken t = first;
    while (METHOD_MODIFIERS.contains(t.getText().toUpperCase()) && t != last) {
      t = t.getNextCodeToken();
    }
    if (!METHOD_KINDS.contains(t.getText().toUpperCase())) {
      return new PlSqlFragment(PlSqlFragment.Type.DECLARATION, m_source, first, last);
    }
    while (!t.matches("function") && !t.matches("procedure") && t != last) {
      t = t.getNextCodeToken();
    }
    PlSqlFragment method = new PlSqlFragment(t.matches("function") ? PlSqlFragment.Type.FUNCTION_FD
                                                                   : PlSqlFragment.Type.PROCEDURE_FD, m_source, first, last);
    PlSqlToken open = t == last ? last : t.getNextCodeToken().getNextCodeToken();
    if (open.matches("(")) {
      PlSqlToken close = matchingParen(open);
      PlSqlFragment params = new PlSqlFragment(PlSqlFragment.Type.PARAMETER_LIST, m_source, open, close);
      method.addChild(params);
      for (PlSqlToken[] p : items(open, close)) {
        params.addChild(new PlSqlFragment(PlSqlFragment.Type.PARAMETER, m_source, p[0], p[1]));
      }
    }
    return method;
  }

  /**
   * An ALTER TYPE statement; its ADD/MODIFY/DROP ATTRIBUTE and ADD/DROP method clauses become
   * children starting after the clause's words (ending where the next clause starts).
   */
  private PlSqlFragment alterStatement(PlSqlToken alter, PlSqlToken end) {
    PlSqlToken last = end.matches(";") ? end.getPrevCodeToken() : end;
    PlSqlFragment stmt = new PlSqlFragment(PlSqlFragment.Type.TYPE_ALTER_STATEMENT, m_source, alter, last);
    List<PlSqlToken> starts = new ArrayList<PlSqlToken>();
    List<PlSqlFragment.AlterSubType> kinds = new ArrayList<PlSqlFragment.AlterSubType>();
    // the first clause follows ALTER TYPE and the (dotted) name
    PlSqlToken clauseStart = alter.getNextCodeToken().getNextCodeToken();
    while (clauseStart.getNextCodeToken().matches(".")) {
      clauseStart = clauseStart.getNextCodeToken().getNextCodeToken();
    }
    clauseStart = clauseStart.getNextCodeToken();
    int depth = 0;
    PlSqlToken prev = alter;
    for (PlSqlToken t = alter; ; t = t.getNextCodeToken()) {
      if (t.matches("(")) depth++;
      if (t.matches(")")) depth--;
      if (depth == 0 && (t == clauseStart || prev.matches(","))
          && (t.matches("add") || t.matches("modify") || t.matches("drop"))) {
        PlSqlToken what = t.getNextCodeToken();
        PlSqlFragment.AlterSubType kind = null;
        PlSqlToken start = what.getNextCodeToken();
        if (what.matches("attribute")) {
          kind = t.matches("add") ? PlSqlFragment.AlterSubType.ADD_ATTRIBUTE
                 : t.matches("drop") ? PlSqlFragment.AlterSubType.DROP_ATTRIBUTE : PlSqlFragment.AlterSubType.MODIFY_ATTRIBUTE;
        } else if (!t.matches("modify") && (METHOD_KINDS.contains(what.getText().toUpperCase())
                                             || METHOD_MODIFIERS.contains(what.getText().toUpperCase()))) {
          kind = t.matches("add") ? PlSqlFragment.AlterSubType.ADD_METHOD : PlSqlFragment.AlterSubType.DROP_METHOD;
          start = what;
        }
        if (kind != null) {
          starts.add(start);
          kinds.add(kind);
        }
      }
      if (t == last || t.getType() == PlSqlToken.Type.END_MARKER) {
        break;
      }
      prev = t;
    }
    for (int i = 0; i < starts.size(); i++) {
      PlSqlToken from = starts.get(i);
      PlSqlToken to = last;
      if (i + 1 < starts.size()) {
        // up to the comma before the next clause's ADD/MODIFY/DROP
        to = starts.get(i + 1);
        while (!to.matches(",")) to = to.getPrevCodeToken();
        to = to.getPrevCodeToken();
      }
      PlSqlFragment clause;
      if (kinds.get(i) == PlSqlFragment.AlterSubType.ADD_METHOD || kinds.get(i) == PlSqlFragment.AlterSubType.DROP_METHOD) {
        clause = specItem(from, to);
      } else {
        clause = new PlSqlFragment(PlSqlFragment.Type.DECLARATION, m_source, from, to);
      }
      clause.setAlterSubType(kinds.get(i));
      stmt.addChild(clause);
    }
    return stmt;
  }

  /** The type's name as written (the last part of a dotted name). */
  public String getName() {
    return m_nameToken == null ? null : m_nameToken.getText();
  }

  /** For a type: "OBJECT" (object, subtype or opaque type) or "COLLECTION"; else null. */
  public String getTypeCode() {
    return m_typeCode;
  }

  /** For a collection type: "VARRAY" or "TABLE"; else null. */
  public String getCollectionType() {
    return m_collectionType;
  }

  /** True when the source is wrapped (not readable). */
  public boolean isWrapped() {
    return m_wrapped;
  }

  /** True when ALTER TYPE statements follow the type's CREATE statement. */
  public boolean isEvolvedType() {
    return m_evolved;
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
