/* Part of the stand-in for the database driver (no counterpart in it): runs an anonymous PL/SQL block that
   OracleSyntax cannot turn into one H2 call, statement by statement on the same connection, as the database would.
   Written from the blocks of the spatial publishers (001 oracle.spatial.wfs.PublishFeatureType and
   oracle.spatial.csw.CSWAdmin): declarations of numbers, texts and string lists (MDSYS.StringList /
   StringListList, kept as Java lists and handed to H2 as arrays), nested begin ... [exception when others then
   ...] end blocks, IF ... THEN ... END IF, FOR i IN a..b LOOP ... END LOOP (list.FIRST/LAST bounds),
   list.EXTEND and list(i) := v, v := expression (text concatenations with ||), SELECT ... INTO v[, ...],
   EXECUTE IMMEDIATE text [USING binds], "? := v" out binds, procedure calls and plain SQL with the variables
   bound. The stand-in's users hold every right, so GRANT and REVOKE change nothing; it has no domain indexes, so
   CREATE INDEX ... INDEXTYPE IS ... makes none (queries scan), but for an XML index the content table its
   parameters name (stubs.wfs.XmlIndex). A block holding any other form is left to H2. */
package oracle.jdbc.driver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** An anonymous block parsed into statements and run on a connection. */
final class PlsqlBlock {
    private static final Pattern BLOCK_START = Pattern.compile("(?is)\\s*(declare|begin)\\b(.*)");
    private static final Pattern HANDLER = Pattern.compile("(?is)\\s*exception\\s+when\\s+others\\s+then\\b(.*)");
    private static final Pattern END = Pattern.compile("(?is)\\s*end\\s*");
    private static final Pattern END_IF = Pattern.compile("(?is)\\s*end\\s+if\\s*");
    private static final Pattern END_LOOP = Pattern.compile("(?is)\\s*end\\s+loop\\s*");
    private static final Pattern IF = Pattern.compile("(?is)\\s*if\\b\\s*(.+?)\\s*then\\b(.*)");
    private static final Pattern FOR = Pattern.compile(
        "(?is)\\s*for\\s+([A-Za-z_][\\w$#]*)\\s+in\\s+(.+?)\\s*\\.\\.\\s*(.+?)\\s+loop\\b(.*)");
    private static final Pattern IS_NULL = Pattern.compile("(?is)\\(?\\s*([A-Za-z_][\\w$#]*)\\s+is\\s+(not\\s+)?null\\s*\\)?");
    private static final Pattern BOUND = Pattern.compile("(?is)\\s*([A-Za-z_][\\w$#]*)\\s*\\.\\s*(first|last)\\s*");
    private static final Pattern DECLARATION = Pattern.compile(
        "(?is)\\s*([A-Za-z_][\\w$#]*)\\s+([A-Za-z_][\\w$#.]*)(?:\\s*\\(\\s*\\d+\\s*\\))?\\s*(?::=\\s*(.+?))?\\s*");
    private static final Pattern EXTEND = Pattern.compile("(?is)\\s*([A-Za-z_][\\w$#]*)\\s*\\.\\s*EXTEND\\s*");
    private static final Pattern ELEMENT_ASSIGNMENT = Pattern.compile(
        "(?is)\\s*([A-Za-z_][\\w$#]*)\\s*\\(\\s*([^()]+?)\\s*\\)\\s*:=\\s*(.+?)\\s*");
    private static final Pattern ASSIGNMENT = Pattern.compile("(?is)\\s*(\\?|[A-Za-z_][\\w$#]*)\\s*:=\\s*(.+?)\\s*");
    private static final Pattern SELECT_INTO = Pattern.compile(
        "(?is)\\s*SELECT\\s+(.+?)\\s+INTO\\s+([A-Za-z_][\\w$#]*(?:\\s*,\\s*[A-Za-z_][\\w$#]*)*)\\s+(FROM\\s+.+?)\\s*");
    private static final Pattern EXECUTE = Pattern.compile(
        "(?is)\\s*EXECUTE\\s+IMMEDIATE\\s+(.+?)(?:\\s+USING\\s+(.+?))?\\s*");
    private static final Pattern SQL_START = Pattern.compile(
        "(?is)\\s*(insert|update|delete|merge|create|drop|alter|grant|revoke|select|lock|commit|rollback)\\b.*");
    private static final Pattern PROCEDURE = Pattern.compile("(?is)\\s*[A-Za-z_][\\w$#.]*\\s*\\(.*\\)\\s*");
    private static final Pattern NO_EFFECT = Pattern.compile(
        "(?is)\\s*(grant|revoke)\\s.*|\\s*create\\s+(unique\\s+)?index\\s.*\\sindextype\\s+is\\s.*");
    private static final Pattern XML_INDEX = Pattern.compile("(?is)\\s*create\\s+index\\s+\\S+\\s+on\\s+([A-Za-z_][\\w$#]*)\\."
        + ".*\\sindextype\\s+is\\s+xdb\\.xmlindex\\s+parameters\\s*\\(\\s*'(.*)'\\s*\\)\\s*");
    private static final Pattern NEW_LIST = Pattern.compile("(?is)\\s*(mdsys\\.)?stringlist(list)?\\s*\\(\\s*\\)\\s*");
    private static final Pattern NAME = Pattern.compile("[A-Za-z_][\\w$#]*");
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    /** A statement of a block: its text and the positions of the block's binds its "?" marks take. */
    private static final class Statement {
        final String text;
        final int firstBind;

        Statement(String text, int firstBind) {
            this.text = text;
            this.firstBind = firstBind;
        }
    }

    /** A block: its variables (name to initial value expression), statements and "when others" handler. */
    private static final class Block {
        final Map<String, String> declarations = new HashMap<>();
        final List<Object> body = new ArrayList<>();
        List<Object> handler;
        // "if condition then ... end if" (condition set) or "for variable in from..to loop ... end loop"
        String condition;
        String variable;
        String from;
        String to;
    }

    /** The parse failed: the block holds a form this runner does not take. */
    private static final class Unsupported extends Exception {
        private static final long serialVersionUID = 1L;
    }

    private final Block block;
    private final Connection connection;
    private final Map<Integer, Object> binds = new HashMap<>();
    private final Map<Integer, Object> outs = new HashMap<>();
    private boolean wasNull;
    private int bindCount;

    private PlsqlBlock(Block block, Connection connection) {
        this.block = block;
        this.connection = connection;
    }

    /**
     * A statement running the block on the connection (the driver's connection, so each statement of the block gets
     * the stand-in's rewrites), or null when the text is no block this runner takes.
     */
    static Object statement(String sql, Connection connection, Class<?> iface) {
        if (!BLOCK_START.matcher(sql).lookingAt()) {
            return null;
        }
        PlsqlBlock b;
        try {
            List<String> pieces = split(sql);
            int[] pos = {0};
            int[] bind = {0};
            Block parsed = parseBlock(pieces, pos, bind);
            while (pos[0] < pieces.size() && pieces.get(pos[0]).trim().isEmpty()) {
                pos[0]++;
            }
            if (pos[0] != pieces.size()) {
                return null;
            }
            b = new PlsqlBlock(parsed, connection);
            b.bindCount = bind[0];
        } catch (Unsupported e) {
            return null;
        }
        PlsqlBlock runner = b;
        InvocationHandler h = (proxy, m, args) -> runner.invoke(proxy, m, args);
        return Proxy.newProxyInstance(PlsqlBlock.class.getClassLoader(), new Class<?>[] {iface}, h);
    }

    /** The text cut at each ";" outside quotes and comments. */
    private static List<String> split(String s) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\'' || c == '"') {
                int j = s.indexOf(c, i + 1);
                i = j < 0 ? s.length() : j;
            } else if (c == '-' && i + 1 < s.length() && s.charAt(i + 1) == '-') {
                int j = s.indexOf('\n', i);
                i = j < 0 ? s.length() : j;
            } else if (c == '/' && i + 1 < s.length() && s.charAt(i + 1) == '*') {
                int j = s.indexOf("*/", i + 2);
                i = j < 0 ? s.length() : j + 1;
            } else if (c == ';') {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts;
    }

    /** The number of "?" outside quotes in a statement. */
    private static int countBinds(String s) {
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\'' || c == '"') {
                int j = s.indexOf(c, i + 1);
                i = j < 0 ? s.length() : j;
            } else if (c == '?') {
                n++;
            }
        }
        return n;
    }

    /** Parses "[declare ...] begin ... [exception when others then ...] end" from pieces[pos]. */
    private static Block parseBlock(List<String> pieces, int[] pos, int[] bind) throws Unsupported {
        Matcher start = BLOCK_START.matcher(pieces.get(pos[0]));
        if (!start.matches()) {
            throw new Unsupported();
        }
        Block b = new Block();
        String rest = start.group(2);
        if (start.group(1).equalsIgnoreCase("declare")) {
            while (true) {
                Matcher begin = BLOCK_START.matcher(rest);
                if (begin.matches() && begin.group(1).equalsIgnoreCase("begin")) {
                    rest = begin.group(2);
                    break;
                }
                if (!rest.trim().isEmpty()) {
                    Matcher d = DECLARATION.matcher(rest);
                    if (!d.matches()) {
                        throw new Unsupported();
                    }
                    b.declarations.put(d.group(1).toUpperCase(Locale.ROOT), d.group(3) == null ? "null" : d.group(3));
                }
                if (++pos[0] >= pieces.size()) {
                    throw new Unsupported();
                }
                rest = pieces.get(pos[0]);
            }
        }
        return parseBody(b, END, rest, pieces, pos, bind);
    }

    /** Parses the statements of a block, "if" or "for" from the text rest on, through its end. */
    private static Block parseBody(Block b, Pattern end, String rest, List<String> pieces, int[] pos, int[] bind)
            throws Unsupported {
        List<Object> list = b.body;
        while (true) {
            Matcher h;
            if (end.matcher(rest).matches()) {
                pos[0]++;
                return b;
            } else if ((h = IF.matcher(rest)).matches()) {
                Block i = new Block();
                i.condition = h.group(1);
                bind[0] += countBinds(h.group(1));
                list.add(parseBody(i, END_IF, h.group(2), pieces, pos, bind));
            } else if ((h = FOR.matcher(rest)).matches()) {
                Block f = new Block();
                f.variable = h.group(1).toUpperCase(Locale.ROOT);
                f.from = h.group(2);
                f.to = h.group(3);
                list.add(parseBody(f, END_LOOP, h.group(4), pieces, pos, bind));
            } else if (end == END && (h = HANDLER.matcher(rest)).matches() && b.handler == null) {
                b.handler = new ArrayList<>();
                list = b.handler;
                rest = h.group(1);
                continue;
            } else if (BLOCK_START.matcher(rest).lookingAt()) {
                pieces.set(pos[0], rest);
                list.add(parseBlock(pieces, pos, bind));
            } else {
                if (!rest.trim().isEmpty()) {
                    list.add(new Statement(rest.trim(), bind[0]));
                    bind[0] += countBinds(rest);
                }
                pos[0]++;
            }
            if (pos[0] >= pieces.size()) {
                throw new Unsupported();
            }
            rest = pieces.get(pos[0]);
        }
    }

    // ---- the statement interface

    private Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        String name = m.getName();
        if (m.getDeclaringClass() == Object.class) {
            return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy)
                : "stub block";
        }
        if (m.isDefault()) {
            return InvocationHandler.invokeDefault(proxy, m, args);
        }
        switch (name) {
            case "execute":
                run();
                return false;
            case "executeUpdate":
                run();
                return 0;
            case "executeLargeUpdate":
                run();
                return 0L;
            // close, registerOutParameter and setQueryTimeout do nothing here. The block can still
            // be run after close, and no timeout ever cancels a run. JDBC instead makes a closed
            // statement throw on further use and lets the driver cancel a statement once its
            // timeout passes.
            case "close":
            case "registerOutParameter":
            case "setQueryTimeout":
            case "setEscapeProcessing":
                return null;
            case "clearParameters":
                binds.clear();
                return null;
            // This stays false even after close, unlike JDBC, where isClosed is true once the
            // statement has been closed.
            case "isClosed":
                return false;
            case "getUpdateCount":
                return -1;
            case "getConnection":
                return connection;
            case "wasNull":
                return wasNull;
            default:
                break;
        }
        if (name.startsWith("set") && args != null && args.length >= 2 && args[0] instanceof Integer) {
            binds.put((Integer) args[0], name.equals("setNull") ? null : plain(args[1]));
            return null;
        }
        if (name.startsWith("get") && args != null && args.length == 1 && args[0] instanceof Integer) {
            Object v = outs.get(args[0]);
            wasNull = v == null;
            return convert(v, m.getReturnType());
        }
        // Setters and getters by parameter name, and any other method not listed above, fail here.
        // The driver's callable statement supports calls by parameter name.
        throw new java.sql.SQLFeatureNotSupportedException("PL/SQL block statement: " + name);
    }

    private static Object plain(Object v) {
        if (v instanceof oracle.xdb.XMLType) {
            return ((oracle.xdb.XMLType) v).getStringVal();
        }
        if (v instanceof oracle.sql.Datum) {
            try {
                return ((oracle.sql.Datum) v).toJdbc();
            } catch (SQLException e) {
                return v;
            }
        }
        return v;
    }

    private static Object convert(Object v, Class<?> type) {
        if (type == String.class) {
            return v == null ? null : v.toString();
        }
        Number n = v == null ? 0 : v instanceof Number ? (Number) v : new java.math.BigDecimal(v.toString());
        if (type == int.class || type == Integer.class) {
            return n.intValue();
        }
        if (type == long.class || type == Long.class) {
            return n.longValue();
        }
        if (type == double.class || type == Double.class) {
            return n.doubleValue();
        }
        if (type == java.math.BigDecimal.class) {
            return v == null ? null : new java.math.BigDecimal(n.toString());
        }
        return v;
    }

    // ---- running

    /** Variables of a block and the blocks around it. */
    private static final class Scope {
        final Map<String, Object> values = new HashMap<>();
        final Scope outer;

        Scope(Scope outer) {
            this.outer = outer;
        }

        Scope holder(String name) {
            for (Scope s = this; s != null; s = s.outer) {
                if (s.values.containsKey(name)) {
                    return s;
                }
            }
            return null;
        }
    }

    private void run() throws SQLException {
        // A bind position the caller never set runs as null here. The driver instead refuses to
        // execute, raising a missing IN or OUT parameter error.
        for (int i = 1; i <= bindCount; i++) {
            if (!binds.containsKey(i)) {
                binds.put(i, null);
            }
        }
        runBlock(block, null);
    }

    private void runBlock(Block b, Scope outer) throws SQLException {
        if (b.condition != null) {
            if (condition(b.condition, outer)) {
                runAll(b.body, outer);
            }
            return;
        }
        if (b.variable != null) {
            Scope loop = new Scope(outer);
            long to = bound(b.to, outer);
            for (long i = bound(b.from, outer); i <= to; i++) {
                loop.values.put(b.variable, java.math.BigDecimal.valueOf(i));
                runAll(b.body, loop);
            }
            return;
        }
        Scope scope = new Scope(outer);
        for (Map.Entry<String, String> d : b.declarations.entrySet()) {
            scope.values.put(d.getKey(), null);
        }
        for (Map.Entry<String, String> d : b.declarations.entrySet()) {
            scope.values.put(d.getKey(), value(d.getValue(), scope, new int[] {-1}));
        }
        try {
            runAll(b.body, scope);
        } catch (SQLException e) {
            if (b.handler == null) {
                throw e;
            }
            runAll(b.handler, scope);
        }
    }

    private void runAll(List<Object> statements, Scope scope) throws SQLException {
        for (Object s : statements) {
            if (s instanceof Block) {
                runBlock((Block) s, scope);
            } else {
                runStatement((Statement) s, scope);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void runStatement(Statement st, Scope scope) throws SQLException {
        String t = st.text;
        int[] bind = {st.firstBind};
        Matcher m;
        if (t.equalsIgnoreCase("null")) {
            return;
        }
        if ((m = EXTEND.matcher(t)).matches() && list(m.group(1), scope) != null) {
            list(m.group(1), scope).add(null);
        } else if ((m = ELEMENT_ASSIGNMENT.matcher(t)).matches() && list(m.group(1), scope) != null) {
            List<Object> l = list(m.group(1), scope);
            Object index = value(m.group(2), scope, bind);
            Object v = value(m.group(3), scope, bind);
            int i = ((Number) (index instanceof Number ? index : new java.math.BigDecimal(index.toString()))).intValue();
            if (i < 1 || i > l.size()) {
                throw new SQLException("ORA-06533: Subscript beyond count", "65000", 6533);
            }
            l.set(i - 1, v);
        } else if ((m = ASSIGNMENT.matcher(t)).matches()) {
            if (m.group(1).equals("?")) {
                int out = ++bind[0];
                outs.put(out, value(m.group(2), scope, bind));
            } else {
                assign(m.group(1), value(m.group(2), scope, bind), scope);
            }
        } else if ((m = SELECT_INTO.matcher(t)).matches()) {
            List<Object> params = new ArrayList<>();
            String sql = "SELECT " + m.group(1) + " " + m.group(3);
            String[] targets = m.group(2).split("\\s*,\\s*");
            Object[] row = row(substitute(sql, scope, bind, params), params, targets.length);
            for (int i = 0; i < targets.length; i++) {
                assign(targets[i].trim(), row[i], scope);
            }
        } else if ((m = EXECUTE.matcher(t)).matches()) {
            Object text = value(m.group(1), scope, bind);
            List<Object> params = new ArrayList<>();
            if (m.group(2) != null) {
                for (String u : m.group(2).split(",")) {
                    params.add(value(u, scope, bind));
                }
            }
            execute(String.valueOf(text), params);
        } else if (SQL_START.matcher(t).matches() || PROCEDURE.matcher(t).matches()) {
            List<Object> params = new ArrayList<>();
            String sql = substitute(t, scope, bind, params);
            execute(SQL_START.matcher(t).matches() ? sql : "CALL " + sql, params);
        } else {
            // The database would either run this statement or reject the whole block before any of
            // it ran. Here the statements before it have already run, and the "when others"
            // handler of an enclosing block, if there is one, catches this error.
            throw new SQLException("PLS-00103: statement the stand-in does not run: " + t, "65000", 103);
        }
    }

    /** "v is [not] null", else what the database makes of the condition. */
    private boolean condition(String c, Scope scope) throws SQLException {
        Matcher m = IS_NULL.matcher(c);
        if (m.matches() && scope.holder(m.group(1).toUpperCase(Locale.ROOT)) != null) {
            boolean isNull = scope.holder(m.group(1).toUpperCase(Locale.ROOT)).values.get(m.group(1).toUpperCase(Locale.ROOT)) == null;
            return m.group(2) == null ? isNull : !isNull;
        }
        Object v = value("CASE WHEN " + c + " THEN 1 ELSE 0 END", scope, new int[] {-1});
        return v != null && ((Number) v).intValue() == 1;
    }

    /** A loop bound: list.FIRST / list.LAST, else a number. */
    private long bound(String b, Scope scope) throws SQLException {
        Matcher m = BOUND.matcher(b);
        if (m.matches() && list(m.group(1), scope) != null) {
            List<Object> l = list(m.group(1), scope);
            return m.group(2).equalsIgnoreCase("first") ? (l.isEmpty() ? 0 : 1) : l.size();
        }
        Object v = value(b, scope, new int[] {-1});
        return ((Number) (v instanceof Number ? v : new java.math.BigDecimal(String.valueOf(v)))).longValue();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(String name, Scope scope) {
        Scope s = scope.holder(name.toUpperCase(Locale.ROOT));
        Object v = s == null ? null : s.values.get(name.toUpperCase(Locale.ROOT));
        return v instanceof List ? (List<Object>) v : null;
    }

    private static void assign(String name, Object v, Scope scope) throws SQLException {
        Scope s = scope.holder(name.toUpperCase(Locale.ROOT));
        if (s == null) {
            throw new SQLException("PLS-00201: identifier '" + name + "' must be declared", "65000", 201);
        }
        s.values.put(name.toUpperCase(Locale.ROOT), v);
    }

    /** The value of an expression: null, a new list, a bind, a variable (lists copied), a number, a text literal,
     *  a concatenation of those, else what the database makes of it. */
    private Object value(String expr, Scope scope, int[] bind) throws SQLException {
        String e = expr.trim();
        if (e.equalsIgnoreCase("null")) {
            return null;
        }
        if (NEW_LIST.matcher(e).matches()) {
            return new ArrayList<Object>();
        }
        if (e.equals("?")) {
            return binds.get(++bind[0]);
        }
        if (NUMBER.matcher(e).matches()) {
            return new java.math.BigDecimal(e);
        }
        if (NAME.matcher(e).matches() && scope.holder(e.toUpperCase(Locale.ROOT)) != null) {
            Object v = scope.holder(e.toUpperCase(Locale.ROOT)).values.get(e.toUpperCase(Locale.ROOT));
            return v instanceof List ? new ArrayList<Object>((List<?>) v) : v;
        }
        List<String> parts = concatenation(e);
        if (parts != null) {
            StringBuilder sb = new StringBuilder();
            boolean any = false;
            for (String p : parts) {
                String q = p.trim();
                Object v;
                if (q.length() >= 2 && q.startsWith("'") && q.endsWith("'")) {
                    v = q.substring(1, q.length() - 1).replace("''", "'");
                } else if (q.equals("?") || NUMBER.matcher(q).matches()
                        || NAME.matcher(q).matches() && scope.holder(q.toUpperCase(Locale.ROOT)) != null) {
                    v = value(q, scope, bind);
                } else {
                    parts = null;
                    break;
                }
                if (v != null) {
                    sb.append(v instanceof java.math.BigDecimal ? ((java.math.BigDecimal) v).toPlainString() : v);
                    any = true;
                }
            }
            if (parts != null) {
                return any ? sb.toString() : null;
            }
        }
        List<Object> params = new ArrayList<>();
        return query(substitute("SELECT " + e + " FROM DUAL", scope, bind, params), params);
    }

    /** The operands of a "||" concatenation (or the one operand), or null when the text holds parentheses. */
    private static List<String> concatenation(String e) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < e.length(); i++) {
            char c = e.charAt(i);
            if (c == '\'') {
                int j = i;
                do {
                    j = e.indexOf('\'', j + 1);
                    if (j < 0) {
                        return null;
                    }
                    if (j + 1 < e.length() && e.charAt(j + 1) == '\'') {
                        j++;
                        continue;
                    }
                    break;
                } while (true);
                i = j;
            } else if (c == '(' || c == ')') {
                return null;
            } else if (c == '|' && i + 1 < e.length() && e.charAt(i + 1) == '|') {
                parts.add(e.substring(start, i));
                start = i + 2;
                i++;
            }
        }
        parts.add(e.substring(start));
        return parts;
    }

    /** The SQL with each variable (a declared name outside quotes, not after a dot) and each "?" made a bind. */
    private String substitute(String sql, Scope scope, int[] bind, List<Object> params) {
        StringBuilder out = new StringBuilder(sql.length());
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '\'' || c == '"') {
                int j = sql.indexOf(c, i + 1);
                j = j < 0 ? sql.length() - 1 : j;
                out.append(sql, i, j + 1);
                i = j;
            } else if (c == '?') {
                params.add(binds.get(++bind[0]));
                out.append('?');
            } else if (Character.isJavaIdentifierStart(c) && (i == 0 || !Character.isJavaIdentifierPart(sql.charAt(i - 1))
                    && sql.charAt(i - 1) != '.' && sql.charAt(i - 1) != '#')) {
                Matcher w = NAME.matcher(sql).region(i, sql.length());
                w.lookingAt();
                String word = w.group().toUpperCase(Locale.ROOT);
                Scope s = scope.holder(word);
                boolean qualifier = w.end() < sql.length() && sql.charAt(w.end()) == '.';
                if (s != null && !qualifier) {
                    params.add(array(s.values.get(word)));
                    out.append('?');
                } else {
                    out.append(w.group());
                }
                i = w.end() - 1;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** A list as an array (nested lists as nested arrays), for H2. */
    private static Object array(Object v) {
        if (!(v instanceof List)) {
            return v;
        }
        List<?> l = (List<?>) v;
        Object[] a = new Object[l.size()];
        for (int i = 0; i < a.length; i++) {
            a[i] = array(l.get(i));
        }
        return a;
    }

    private Object query(String sql, List<Object> params) throws SQLException {
        return row(sql, params, 1)[0];
    }

    /** The first n values of the query's one row (arrays as lists). */
    private Object[] row(String sql, List<Object> params, int n) throws SQLException {
        try (PreparedStatement p = connection.prepareStatement(sql)) {
            bind(p, params);
            try (ResultSet r = p.executeQuery()) {
                if (!r.next()) {
                    throw new SQLException("ORA-01403: no data found", "02000", 1403);
                }
                // Only the first row is read; any further rows are ignored. The database raises
                // ORA-01422 when a SELECT ... INTO finds more than one row.
                Object[] row = new Object[n];
                for (int i = 0; i < n; i++) {
                    row[i] = list(r.getObject(i + 1));
                }
                return row;
            }
        }
    }

    /** An array value (a java.sql.Array or Object[], nested) as a list. */
    private static Object list(Object v) throws SQLException {
        if (v instanceof java.sql.Array) {
            v = ((java.sql.Array) v).getArray();
        }
        if (!(v instanceof Object[])) {
            return v;
        }
        List<Object> l = new ArrayList<>();
        for (Object e : (Object[]) v) {
            l.add(list(e));
        }
        return l;
    }

    private void execute(String sql, List<Object> params) throws SQLException {
        Matcher x = XML_INDEX.matcher(sql);
        if (x.matches()) {
            // an XML index: its content table (stubs.wfs.XmlIndex)
            sql = "CALL DBMS_XMLINDEX.CREATE_XMLINDEX(?, ?)";
            params = List.of(x.group(1), x.group(2).replace("''", "'"));
        } else if (NO_EFFECT.matcher(sql).matches()) {
            return;
        }
        try (PreparedStatement p = connection.prepareStatement(sql)) {
            bind(p, params);
            p.execute();
        }
    }

    private static void bind(PreparedStatement p, List<Object> params) throws SQLException {
        for (int i = 0; i < params.size(); i++) {
            p.setObject(i + 1, params.get(i));
        }
    }
}
