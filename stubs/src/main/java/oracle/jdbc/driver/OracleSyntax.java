/* Part of the stand-in for the database driver (no counterpart in it): rewrites the database's own SQL syntax that
   H2 lacks before a statement reaches H2. The outer join marker "(+)" in a WHERE clause becomes an ANSI LEFT OUTER
   JOIN of the marked FROM item; a member of a semantic term object (an attribute or method of MDSYS.SDO_RDF_TERM,
   e.g. R.X$SRT.VALUE_NAME or SDO_RDF_TERM(...).toCanonTerm()) becomes a call of the function
   MDSYS."SDO_RDF_TERM.MEMBER"(object, 'NAME') that stubs.rdf.SemNetwork does (SPARQL translator, 005
   oracle.spatial.rdf.server). A join USING (columns), whose columns H2 finds ambiguous when named bare, becomes a
   join ON the left item's and the right item's columns, the bare names the left item's (the database model's
   constraint query, 001 oracle.javatools.db.ora). An anonymous PL/SQL block that reads values into variables and
   hands one function's value to a bind, or calls one procedure on them (the raster package calls of 004
   oracle.spatial.georaster.sql.SdoGeorPKG), becomes that one H2 call. Quoted text and comments are left as they are. */
package oracle.jdbc.driver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** SQL rewrites of the database's outer join and object member syntax. */
final class OracleSyntax {
    private static final Pattern OUTER_MARK = Pattern.compile("\\(\\s*\\+\\s*\\)");
    private static final Pattern MARKED_COLUMN = Pattern.compile(
        "([A-Za-z_][A-Za-z0-9_$#]*|\"[^\"]+\")\\s*\\.\\s*(?:[A-Za-z_][A-Za-z0-9_$#]*|\"[^\"]+\")\\s*\\(\\s*\\+\\s*\\)");
    private static final String MEMBERS = "VALUE_TYPE|VALUE_NAME|VNAME_PREFIX|VNAME_SUFFIX|LITERAL_TYPE|LANGUAGE_TYPE"
        + "|LONG_VALUE|toCanonTerm\\s*\\(\\s*\\)|nonCanonTermStr\\s*\\(\\s*\\)|COMPARE\\s*\\(\\s*\\)";
    /** [alias.]NAME$SRT.MEMBER: a member of a term object column. */
    private static final Pattern COLUMN_MEMBER = Pattern.compile(
        "((?:[A-Za-z_][A-Za-z0-9_$#]*\\s*\\.\\s*)?[A-Za-z_][A-Za-z0-9_$#]*\\$SRT)\\s*\\.\\s*(" + MEMBERS + ")(?![A-Za-z0-9_$#])",
        Pattern.CASE_INSENSITIVE);
    /** .MEMBER after a closing parenthesis: a member of a term object expression. */
    private static final Pattern EXPRESSION_MEMBER = Pattern.compile(
        "\\.\\s*(" + MEMBERS + ")(?![A-Za-z0-9_$#])", Pattern.CASE_INSENSITIVE);
    private static final String MEMBER_FUNCTION = "MDSYS.\"SDO_RDF_TERM.MEMBER\"(";

    private OracleSyntax() {
    }

    /** "left a [LEFT [OUTER]] JOIN right b USING (c, ...)". */
    private static final Pattern USING_JOIN = Pattern.compile(
        "([A-Za-z_][\\w$#]*(?:\\.[A-Za-z_][\\w$#]*)?)\\s+([A-Za-z_][\\w$#]*)\\s+((?:LEFT\\s+(?:OUTER\\s+)?)?JOIN)\\s+"
        + "([A-Za-z_][\\w$#]*(?:\\.[A-Za-z_][\\w$#]*)?)\\s+([A-Za-z_][\\w$#]*)\\s+USING\\s*\\(([^)]*)\\)",
        Pattern.CASE_INSENSITIVE);

    /** A join USING columns as a join ON them, the bare column names qualified by the left item. */
    static String usingJoins(String sql) {
        Matcher m = USING_JOIN.matcher(sql);
        if (!m.find()) {
            return sql;
        }
        String left = m.group(2);
        String right = m.group(5);
        StringBuilder on = new StringBuilder();
        List<String> cols = new ArrayList<>();
        for (String c : m.group(6).split(",")) {
            String col = c.trim();
            cols.add(col);
            on.append(on.length() == 0 ? "" : " AND ").append(left).append('.').append(col).append(" = ")
              .append(right).append('.').append(col);
        }
        String joined = sql.substring(0, m.start()) + m.group(1) + " " + left + " " + m.group(3) + " " + m.group(4) + " "
            + right + " ON " + on + sql.substring(m.end());
        for (String col : cols) {
            // a bare name (not after a qualifier, not quoted) is the left item's column
            joined = joined.replaceAll("(?i)(?<![\\w$#.\"'])" + Pattern.quote(col) + "(?![\\w$#\"'])", left + "." + col);
        }
        return joined;
    }

    /** The statement with the rewrites done. */
    static String rewrite(String sql) {
        if (BLOCK.matcher(sql).lookingAt()) {
            sql = block(sql);
        }
        if (sql.toUpperCase(Locale.ROOT).contains("USING")) {
            sql = usingJoins(sql);
        }
        if (sql.indexOf('.') >= 0 && sql.toUpperCase(Locale.ROOT).contains("SRT") || sql.contains("toCanonTerm")) {
            sql = objectMembers(sql);
        }
        return OUTER_MARK.matcher(sql).find() ? outerJoins(sql) : sql;
    }

    /** The end (exclusive) of the quoted text or comment starting at i, or -1. */
    private static int opaqueEnd(String s, int i) {
        char c = s.charAt(i);
        int n = s.length();
        if (c == '\'' || c == '"') {
            int j = s.indexOf(c, i + 1);
            return j < 0 ? n : j + 1;
        }
        if (c == '-' && i + 1 < n && s.charAt(i + 1) == '-') {
            int j = s.indexOf('\n', i);
            return j < 0 ? n : j + 1;
        }
        if (c == '/' && i + 1 < n && s.charAt(i + 1) == '*') {
            int j = s.indexOf("*/", i + 2);
            return j < 0 ? n : j + 2;
        }
        return -1;
    }

    /** For each character: true when it stands outside quotes, comments and parentheses. */
    private static boolean[] topLevel(String s) {
        boolean[] top = new boolean[s.length()];
        int depth = 0;
        for (int i = 0; i < s.length(); i++) {
            int end = opaqueEnd(s, i);
            if (end > 0) {
                i = end - 1;
                continue;
            }
            char c = s.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else {
                top[i] = depth == 0;
            }
        }
        return top;
    }

    /** The first top-level match of the pattern from the index, or null. */
    private static Matcher find(Pattern p, String s, boolean[] top, int from) {
        Matcher m = p.matcher(s);
        while (from <= s.length() && m.find(from)) {
            if (top[m.start()]) {
                return m;
            }
            from = m.start() + 1;
        }
        return null;
    }

    /** The parts of s between top-level matches of the pattern. */
    private static List<String> split(String s, Pattern p) {
        boolean[] top = topLevel(s);
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (Matcher m = find(p, s, top, 0); m != null; m = find(p, s, top, m.end())) {
            parts.add(s.substring(start, m.start()));
            start = m.end();
        }
        parts.add(s.substring(start));
        return parts;
    }

    private static final Pattern SET_OPERATOR = Pattern.compile("(?i)\\b(UNION(\\s+ALL)?|INTERSECT|MINUS|EXCEPT)\\b");
    private static final Pattern FROM = Pattern.compile("(?i)\\bFROM\\b");
    private static final Pattern WHERE = Pattern.compile("(?i)\\bWHERE\\b");
    private static final Pattern WHERE_END = Pattern.compile(
        "(?i)\\b(GROUP\\s+BY|ORDER\\s+BY|HAVING|CONNECT\\s+BY|START\\s+WITH|FETCH|OFFSET|FOR\\s+UPDATE)\\b");
    private static final Pattern COMMA = Pattern.compile(",");
    private static final Pattern AND = Pattern.compile("(?i)\\bAND\\b");
    private static final Pattern BETWEEN = Pattern.compile("(?i)\\bBETWEEN\\b");
    private static final Pattern JOIN = Pattern.compile("(?i)\\bJOIN\\b");
    private static final Pattern BIND = Pattern.compile("\\?|:[A-Za-z0-9_]");
    private static final Pattern ITEM_ALIAS = Pattern.compile("([A-Za-z_][A-Za-z0-9_$#]*|\"[^\"]+\")\\s*$");

    /** Rewrites the (+) joins of every query block, innermost first. */
    static String outerJoins(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            int end = opaqueEnd(s, i);
            if (end > 0) {
                b.append(s, i, end);
                i = end - 1;
            } else if (s.charAt(i) == '(') {
                int depth = 0;
                int j = i;
                for (; j < s.length(); j++) {
                    int e = opaqueEnd(s, j);
                    if (e > 0) {
                        j = e - 1;
                    } else if (s.charAt(j) == '(') {
                        depth++;
                    } else if (s.charAt(j) == ')' && --depth == 0) {
                        break;
                    }
                }
                String inner = s.substring(i + 1, Math.min(j, s.length()));
                b.append('(').append(inner.trim().equals("+") ? inner : outerJoins(inner));
                if (j < s.length()) {
                    b.append(')');
                }
                i = j;
            } else {
                b.append(s.charAt(i));
            }
        }
        s = b.toString();
        if (!OUTER_MARK.matcher(s).find()) {
            return s;
        }
        boolean[] top = topLevel(s);
        StringBuilder out = new StringBuilder(s.length());
        int start = 0;
        for (Matcher m = find(SET_OPERATOR, s, top, 0); m != null; m = find(SET_OPERATOR, s, top, m.end())) {
            out.append(outerJoinBlock(s.substring(start, m.start()))).append(m.group());
            start = m.end();
        }
        return out.append(outerJoinBlock(s.substring(start))).toString();
    }

    /** One SELECT: the FROM items its WHERE marks with (+) become LEFT OUTER JOINs on the marked conditions. */
    private static String outerJoinBlock(String s) {
        boolean[] top = topLevel(s);
        Matcher from = find(FROM, s, top, 0);
        Matcher where = from == null ? null : find(WHERE, s, top, from.end());
        if (where == null) {
            return s;
        }
        Matcher whereEnd = find(WHERE_END, s, top, where.end());
        int end = whereEnd == null ? s.length() : whereEnd.start();
        String fromList = s.substring(from.end(), where.start());
        if (find(JOIN, fromList, topLevel(fromList), 0) != null) {
            return s;
        }
        List<String> conjuncts = new ArrayList<>();
        boolean between = false;
        for (String part : split(s.substring(where.end(), end), AND)) {
            if (between) {
                // the AND of "x BETWEEN a AND b"
                conjuncts.set(conjuncts.size() - 1, conjuncts.get(conjuncts.size() - 1) + " AND " + part);
                between = false;
            } else {
                conjuncts.add(part);
                between = find(BETWEEN, part, topLevel(part), 0) != null;
            }
        }
        Map<String, List<String>> on = new LinkedHashMap<>();
        List<String> rest = new ArrayList<>();
        for (String c : conjuncts) {
            Matcher m = MARKED_COLUMN.matcher(c);
            if (m.find()) {
                on.computeIfAbsent(m.group(1).toUpperCase(Locale.ROOT), k -> new ArrayList<>())
                    .add(OUTER_MARK.matcher(c).replaceAll("").trim());
            } else if (!c.trim().isEmpty()) {
                rest.add(c.trim());
            }
        }
        if (on.isEmpty()) {
            return s;
        }
        List<String> inner = new ArrayList<>();
        StringBuilder outer = new StringBuilder();
        // binds keep their order: the items and conditions holding them, before and after
        List<String> bindsBefore = new ArrayList<>();
        List<String> bindsInner = new ArrayList<>();
        List<String> bindsOuter = new ArrayList<>();
        int joined = 0;
        for (String item : split(fromList, COMMA)) {
            Matcher a = ITEM_ALIAS.matcher(item.trim());
            String alias = a.find() ? a.group(1).toUpperCase(Locale.ROOT) : "";
            List<String> conditions = on.get(alias);
            if (BIND.matcher(item).find()) {
                bindsBefore.add(item);
                (conditions == null ? bindsInner : bindsOuter).add(item);
            }
            if (conditions == null) {
                inner.add(item.trim());
            } else {
                outer.append("\nLEFT OUTER JOIN ").append(item.trim()).append(" ON (")
                    .append(String.join(" AND ", conditions)).append(')');
                for (String c : conditions) {
                    if (BIND.matcher(c).find()) {
                        bindsOuter.add(c);
                    }
                }
                joined++;
            }
        }
        for (String c : conjuncts) {
            if (BIND.matcher(c).find()) {
                bindsBefore.add(OUTER_MARK.matcher(c).replaceAll("").trim());
            }
        }
        for (String c : rest) {
            if (BIND.matcher(c).find()) {
                bindsOuter.add(c);
            }
        }
        bindsInner.addAll(bindsOuter);
        if (joined != on.size() || inner.isEmpty() || !bindsInner.equals(bindsBefore)) {
            return s;
        }
        return s.substring(0, from.end()) + " " + String.join(" CROSS JOIN ", inner) + outer + "\nWHERE "
            + (rest.isEmpty() ? "1=1" : String.join(" AND ", rest)) + " " + s.substring(end);
    }

    /** Rewrites each member of a term object into a call of the member function. */
    static String objectMembers(String s) {
        StringBuilder out = new StringBuilder(s.length());
        int n = s.length();
        for (int i = 0; i < n; i++) {
            int end = opaqueEnd(s, i);
            if (end > 0) {
                out.append(s, i, end);
                i = end - 1;
                continue;
            }
            char c = s.charAt(i);
            if (Character.isJavaIdentifierStart(c) && (i == 0 || !isNamePart(s.charAt(i - 1)))) {
                Matcher m = COLUMN_MEMBER.matcher(s).region(i, n);
                if (m.lookingAt()) {
                    out.append(MEMBER_FUNCTION).append(m.group(1)).append(", '").append(memberName(m.group(2)))
                        .append("')");
                    i = m.end() - 1;
                    continue;
                }
            } else if (c == '.' && lastNonBlank(out) == ')') {
                Matcher m = EXPRESSION_MEMBER.matcher(s).region(i, n);
                int open = m.lookingAt() ? callStart(out) : -1;
                if (open >= 0) {
                    out.insert(open, MEMBER_FUNCTION).append(", '").append(memberName(m.group(1))).append("')");
                    i = m.end() - 1;
                    continue;
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    private static boolean isNamePart(char c) {
        return Character.isJavaIdentifierPart(c) || c == '#' || c == '.';
    }

    private static String memberName(String member) {
        int paren = member.indexOf('(');
        return (paren < 0 ? member : member.substring(0, paren)).trim().toUpperCase(Locale.ROOT);
    }

    private static char lastNonBlank(StringBuilder b) {
        for (int i = b.length() - 1; i >= 0; i--) {
            if (!Character.isWhitespace(b.charAt(i))) {
                return b.charAt(i);
            }
        }
        return 0;
    }

    /** Where the call (from its function name) or parenthesized expression ending in the last ')' of b starts, or -1. */
    private static int callStart(StringBuilder b) {
        int depth = 0;
        int i = b.length() - 1;
        for (; i >= 0; i--) {
            char c = b.charAt(i);
            if (c == '\'' || c == '"') {
                i = b.lastIndexOf(String.valueOf(c), i - 1);
                if (i < 0) {
                    return -1;
                }
            } else if (c == ')') {
                depth++;
            } else if (c == '(' && --depth == 0) {
                break;
            }
        }
        if (i < 0) {
            return -1;
        }
        int j = i;
        while (j > 0 && (isNamePart(b.charAt(j - 1)) || b.charAt(j - 1) == '"')) {
            if (b.charAt(j - 1) == '"') {
                int q = b.lastIndexOf("\"", j - 2);
                if (q < 0) {
                    return -1;
                }
                j = q;
            } else {
                j--;
            }
        }
        return j;
    }

    private static final Pattern BLOCK = Pattern.compile("(?is)\\s*(declare|begin)\\b");
    private static final Pattern DECLARATION = Pattern.compile(
        "(?is)\\s*([A-Za-z_][A-Za-z0-9_$#]*)\\s+([A-Za-z_][A-Za-z0-9_$#.]*)(?:\\s*\\(\\s*\\d+\\s*\\))?\\s*");
    private static final Pattern SELECT_INTO = Pattern.compile(
        "(?is)\\s*SELECT\\s+(.+?)\\s+INTO\\s+(\\?|[A-Za-z_][A-Za-z0-9_$#]*)\\s+(FROM\\s+.+?)(\\s+FOR\\s+UPDATE)?\\s*");
    private static final Pattern ASSIGNMENT = Pattern.compile("(?is)\\s*(\\?|[A-Za-z_][A-Za-z0-9_$#]*)\\s*:=\\s*(.+?)\\s*");
    private static final Pattern WRITE_BACK = Pattern.compile("(?is)\\s*UPDATE\\s+.+?\\s+SET\\s+\\S+\\s*=\\s*([A-Za-z_][A-Za-z0-9_$#]*)\\s+WHERE\\s+.+");
    private static final Pattern PROCEDURE = Pattern.compile("(?is)\\s*([A-Za-z_][A-Za-z0-9_$#.]*\\s*\\(.*\\))\\s*");
    private static final Pattern WORD = Pattern.compile("[A-Za-z_][A-Za-z0-9_$#]*");
    /** Object types a variable is converted to when assigned (the database stand-in's types). */
    private static final Map<String, String> OBJECT_TYPES = Map.of("SDO_GEOMETRY", "MDSYS.SDO_GEOMETRY");

    /**
     * A block "[declare v type; ...] begin s; ... end;" whose statements are SELECT ... INTO v|? FROM ..., v|? := expr,
     * a procedure call, and the write back of a variable read from a row (UPDATE t SET c = v WHERE ...; the stand-in's
     * procedures change the stored object itself): "{? = call expr}" with the variables put in as the subqueries and
     * expressions they hold, or "CALL proc(...)" (also for a function whose value is kept in a variable and not handed
     * on). Any other block is left as it is.
     */
    static String block(String sql) {
        boolean[] top = topLevel(sql);
        Matcher begin = find(Pattern.compile("(?i)\\bbegin\\b"), sql, top, 0);
        Matcher end = begin == null ? null : find(Pattern.compile("(?i)\\bend\\s*;?\\s*$"), sql, top, begin.end());
        if (end == null) {
            return sql;
        }
        Map<String, String> types = new LinkedHashMap<>();
        Matcher declare = Pattern.compile("(?is)\\s*declare\\b").matcher(sql);
        if (declare.lookingAt()) {
            for (String d : split(sql.substring(declare.end(), begin.start()), Pattern.compile(";"))) {
                Matcher m = DECLARATION.matcher(d);
                if (m.matches()) {
                    types.put(m.group(1).toUpperCase(Locale.ROOT), m.group(2).toUpperCase(Locale.ROOT));
                } else if (!d.trim().isEmpty()) {
                    return sql;
                }
            }
        }
        Map<String, String> values = new LinkedHashMap<>();
        String result = null;
        String call = null;
        String kept = null;
        for (String st : split(sql.substring(begin.end(), end.start()), Pattern.compile(";"))) {
            if (st.trim().isEmpty()) {
                continue;
            }
            Matcher m;
            String target;
            String value;
            if ((m = SELECT_INTO.matcher(st)).matches()) {
                target = m.group(2);
                value = "(SELECT " + m.group(1) + " " + m.group(3) + ")";
            } else if ((m = ASSIGNMENT.matcher(st)).matches()) {
                target = m.group(1);
                value = m.group(2);
                kept = target.toUpperCase(Locale.ROOT);
            } else if ((m = WRITE_BACK.matcher(st)).matches() && values.containsKey(m.group(1).toUpperCase(Locale.ROOT))) {
                continue;
            } else if ((m = PROCEDURE.matcher(st)).matches() && call == null) {
                call = "CALL " + substitute(m.group(1), values);
                continue;
            } else {
                return sql;
            }
            value = substitute(value, values);
            String type = OBJECT_TYPES.get(types.getOrDefault(target.toUpperCase(Locale.ROOT), ""));
            if (type != null) {
                value = "CAST(" + value + " AS " + type + ")";
            }
            if (target.equals("?")) {
                result = value;
            } else if (types.containsKey(target.toUpperCase(Locale.ROOT))) {
                values.put(target.toUpperCase(Locale.ROOT), value);
            } else {
                return sql;
            }
        }
        if (result != null && call == null) {
            return "{? = call " + result + "}";
        }
        if (result == null && call == null && kept != null && values.containsKey(kept)) {
            // a function value kept in a variable that the block hands on to nothing: the call alone
            return "CALL " + values.get(kept);
        }
        return result == null && call != null ? call : sql;
    }

    /** The expression with each variable (a word outside quotes, not after a dot) put in as what it holds. */
    private static String substitute(String expr, Map<String, String> values) {
        StringBuilder out = new StringBuilder(expr.length());
        for (int i = 0; i < expr.length(); i++) {
            int end = opaqueEnd(expr, i);
            if (end > 0) {
                out.append(expr, i, end);
                i = end - 1;
                continue;
            }
            Matcher w = WORD.matcher(expr).region(i, expr.length());
            if ((i == 0 || !isNamePart(expr.charAt(i - 1))) && w.lookingAt()) {
                String v = values.get(w.group().toUpperCase(Locale.ROOT));
                out.append(v != null ? v : w.group());
                i = w.end() - 1;
            } else {
                out.append(expr.charAt(i));
            }
        }
        return out.toString();
    }
}
