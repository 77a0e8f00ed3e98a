/* Part of the stand-in for the database driver (no counterpart in it): the proxy handler that lets an H2
   connection, its statements and result sets stand as the driver's interfaces. Standard JDBC calls go to H2
   with datum arguments turned into plain values; the interfaces' default methods do the driver's own calls on
   top of those; the few calls needing state (session zone, proxy session, ":name" binds) are done here, and
   what H2 gives in its own form is given in the driver's: numbers in plain, trimmed digits, its TIMESTAMP(0) columns
   as DATE in the metadata, check conditions as written (kept for the dictionary as the constraints' comments). */
package oracle.jdbc.driver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.sql.Datum;

/** Proxy handler over an H2 connection, statement or result set. */
final class StubHandler implements InvocationHandler {
    private final Object target;
    private final StubHandler connection;
    private Object self;
    // connection state
    private String sessionTimeZone;
    private TimeZone defaultTimeZone;
    private String proxyUser;
    // prepared-statement state: the name of each "?" that stood as ":name" (null for a plain "?")
    private List<String> bindNames;
    // prepared-statement state: the statement as written, where it makes a table with check conditions
    private String checkDdl;

    StubHandler(Object target, StubHandler connection) {
        this.target = target;
        this.connection = connection == null ? this : connection;
    }

    private Object proxy(Class<?> iface) {
        self = Proxy.newProxyInstance(StubHandler.class.getClassLoader(), new Class<?>[] {iface}, this);
        return self;
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        if (self == null) {
            self = proxy;
        }
        String name = m.getName();
        if (m.getDeclaringClass() == Object.class) {
            switch (name) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "stub:" + target;
            }
        }
        if (m.isDefault()) {
            return InvocationHandler.invokeDefault(proxy, m, args);
        }
        switch (name) {
            case "unwrap":
                return ((Class<?>) args[0]).isInstance(proxy) ? proxy : call(m, args);
            case "isWrapperFor":
                return ((Class<?>) args[0]).isInstance(proxy) || (Boolean) call(m, args);
            case "getConnection":
                if (target instanceof Statement || target instanceof java.sql.DatabaseMetaData) {
                    return connection.self;
                }
                break;
            case "getStatement":
                if (target instanceof ResultSet) {
                    return statementOf((ResultSet) target);
                }
                break;
            case "setSessionTimeZone":
                setSessionTimeZone((String) args[0]);
                return null;
            case "getSessionTimeZone":
                return sessionTimeZone;
            case "setDefaultTimeZone":
                defaultTimeZone = (TimeZone) args[0];
                return null;
            case "getDefaultTimeZone":
                return defaultTimeZone != null ? defaultTimeZone : TimeZone.getDefault();
            case "openProxySession":
                openProxySession((Properties) args[1]);
                return null;
            case "isProxySession":
                return proxyUser != null;
            case "close":
                if (args != null && args.length == 1 && target instanceof Connection) {
                    if ((((Integer) args[0]) & oracle.jdbc.OracleConnection.PROXY_SESSION) != 0 && proxyUser != null) {
                        closeProxySession();
                    } else {
                        ((Connection) target).close();
                    }
                    return null;
                }
                break;
            case "setObjectAtName":
                setAtName((String) args[0], args[1]);
                return null;
            case "getObject":
                if ((target instanceof ResultSet || target instanceof CallableStatement) && args != null
                        && args.length == 1) {
                    Object r = call(m, args);
                    if (r instanceof ResultSet) {
                        // an object (ROW) value: its attributes as the driver's object value
                        return rowStruct((ResultSet) r, (Connection) connection.self);
                    }
                    return wrapResult(r);
                }
                break;
            case "getString":
                if ((target instanceof ResultSet || target instanceof CallableStatement) && args.length == 1) {
                    // a number: the driver's value (see wrapResult) in plain digits
                    Object n = call(m.getDeclaringClass().getMethod("getObject", m.getParameterTypes()), args);
                    return n instanceof java.math.BigDecimal
                        ? ((java.math.BigDecimal) wrapResult(n)).toPlainString() : call(m, args);
                }
                break;
            case "getMetaData":
                // result and database metadata, which name DATE columns as the driver does
                Object md = call(m, args);
                return md == null ? null : new StubHandler(md, connection).proxy(m.getReturnType());
            case "getColumnType":
            case "getColumnTypeName":
                // H2 keeps a DATE column as TIMESTAMP(0): the driver names it DATE
                if (target instanceof java.sql.ResultSetMetaData && isDate((java.sql.ResultSetMetaData) target, (Integer) args[0])) {
                    return name.equals("getColumnType") ? (Object) java.sql.Types.DATE : "DATE";
                }
                break;
            case "getColumns":
                if (target instanceof java.sql.DatabaseMetaData) {
                    return wrapResult(dateColumns((ResultSet) call(m, args)));
                }
                break;
            case "registerOutParameter":
                // an out value of a named collection or object type of the user's own schema (an
                // unqualified name) that the database does not hold: the driver's "invalid name pattern"
                if (args.length == 3 && args[2] instanceof String && ((String) args[2]).indexOf('.') < 0
                        && ((Integer) args[1] == java.sql.Types.ARRAY || (Integer) args[1] == java.sql.Types.STRUCT)
                        && !domainExists((String) args[2])) {
                    throw new SQLException("Invalid name pattern: " + args[2], "99999", 17074);
                }
                break;
            case "prepareStatement":
            case "prepareCall":
                return prepare(m, args);
            case "execute":
            case "executeQuery":
            case "executeUpdate":
            case "executeLargeUpdate":
            case "addBatch":
                if (args != null && args.length >= 1 && args[0] instanceof String) {
                    Object[] a = args.clone();
                    a[0] = rewriteBinds((String) args[0], new ArrayList<>());
                    Object r = wrapResult(call(m, a));
                    if (!name.equals("addBatch")) {
                        keepCheckConditions((String) args[0]);
                    }
                    return r;
                }
                if (args == null && checkDdl != null) {
                    Object r = call(m, args);
                    keepCheckConditions(checkDdl);
                    return r;
                }
                break;
            default:
                break;
        }
        return wrapResult(call(m, args));
    }

    /** Whether a result column is one H2 keeps as TIMESTAMP(0), its form of a DATE column. */
    private static boolean isDate(java.sql.ResultSetMetaData md, int column) throws SQLException {
        return md.getColumnType(column) == java.sql.Types.TIMESTAMP && md.getScale(column) == 0;
    }

    /** The columns H2 lists, those it keeps as TIMESTAMP(0) named DATE (type DATE) as the driver names them. */
    private static ResultSet dateColumns(ResultSet columns) throws SQLException {
        java.sql.ResultSetMetaData md = columns.getMetaData();
        org.h2.tools.SimpleResultSet out = new org.h2.tools.SimpleResultSet();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            out.addColumn(md.getColumnLabel(i), md.getColumnType(i), md.getPrecision(i), md.getScale(i));
        }
        while (columns.next()) {
            Object[] row = new Object[md.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                row[i] = columns.getObject(i + 1);
            }
            if ("TIMESTAMP".equals(columns.getString("TYPE_NAME")) && columns.getInt("DECIMAL_DIGITS") == 0) {
                row[columns.findColumn("TYPE_NAME") - 1] = "DATE";
                row[columns.findColumn("DATA_TYPE") - 1] = java.sql.Types.DATE;
            }
            out.addRow(row);
        }
        columns.close();
        return out;
    }

    /** CREATE TABLE or ALTER TABLE and the table's [schema.]name. */
    private static final java.util.regex.Pattern TABLE_DDL = java.util.regex.Pattern.compile(
        "(?is)\\s*(?:CREATE\\s+(?:GLOBAL\\s+TEMPORARY\\s+)?TABLE|ALTER\\s+TABLE)\\s+(?:IF\\s+(?:NOT\\s+)?EXISTS\\s+)?"
        + "(?:(\"[^\"]+\"|[\\w$#]+)\\s*\\.\\s*)?(\"[^\"]+\"|[\\w$#]+)(?=.*\\bCHECK\\s*\\()");

    /** After a CREATE or ALTER TABLE statement: each check condition as written (H2 keeps its own rewritten text)
     *  becomes the comment of the check constraint H2 made for it, the dictionary's SEARCH_CONDITION. The table's
     *  last check constraints are this statement's, in its order. */
    private void keepCheckConditions(String sql) throws SQLException {
        java.util.regex.Matcher t = TABLE_DDL.matcher(sql);
        Connection c = target instanceof Statement ? ((Statement) target).getConnection() : null;
        if (!t.lookingAt() || !(c instanceof org.h2.jdbc.JdbcConnection)
                || !(((org.h2.jdbc.JdbcConnection) c).getSession() instanceof org.h2.engine.SessionLocal)) {
            return;
        }
        List<String> written = new ArrayList<>();
        java.util.regex.Matcher k = java.util.regex.Pattern.compile("(?i)\\bCHECK\\s*\\(").matcher(sql);
        for (int from = t.end(2); k.find(from); ) {
            int depth = 1;
            int i = k.end();
            for (; i < sql.length() && depth > 0; i++) {
                char ch = sql.charAt(i);
                i = ch == '\'' ? sql.indexOf('\'', i + 1) : i;
                depth += ch == '(' ? 1 : ch == ')' ? -1 : 0;
                if (i < 0) {
                    return;
                }
            }
            written.add(sql.substring(k.end(), i - 1).trim());
            from = i;
        }
        org.h2.engine.SessionLocal session = (org.h2.engine.SessionLocal) ((org.h2.jdbc.JdbcConnection) c).getSession();
        org.h2.schema.Schema schema = session.getDatabase().findSchema(t.group(1) == null ? c.getSchema() : name(t.group(1)));
        org.h2.table.Table table = schema == null ? null : schema.findTableOrView(session, name(t.group(2)));
        List<String> checks = new ArrayList<>();
        for (org.h2.constraint.Constraint con : table == null || table.getConstraints() == null
                ? new ArrayList<org.h2.constraint.Constraint>() : table.getConstraints()) {
            if (con.getConstraintType() == org.h2.constraint.Constraint.Type.CHECK) {
                checks.add(con.getName());
            }
        }
        for (int i = 0; i < written.size() && written.size() <= checks.size(); i++) {
            try (PreparedStatement p = c.prepareStatement("COMMENT ON CONSTRAINT " + H2Backend.quote(schema.getName()) + "."
                    + H2Backend.quote(checks.get(checks.size() - written.size() + i)) + " IS ?")) {
                p.setString(1, written.get(i));
                p.execute();
            }
        }
    }

    /** A name as the database keeps it: a quoted one as written, any other in upper case. */
    private static String name(String n) {
        return n.startsWith("\"") ? n.substring(1, n.length() - 1) : n.toUpperCase(java.util.Locale.ROOT);
    }

    /** Whether the statement's database holds a type (domain) of the name in the current schema. */
    private boolean domainExists(String name) throws SQLException {
        Connection c = ((Statement) target).getConnection();
        try (PreparedStatement p = c.prepareStatement("SELECT 1 FROM INFORMATION_SCHEMA.DOMAINS"
                + " WHERE DOMAIN_NAME = ? AND DOMAIN_SCHEMA = CURRENT_SCHEMA")) {
            p.setString(1, name.toUpperCase(java.util.Locale.ROOT));
            try (ResultSet r = p.executeQuery()) {
                return r.next();
            }
        }
    }

    private Object call(Method m, Object[] args) throws Throwable {
        Object[] a = args == null ? null : args.clone();
        if (a != null) {
            Class<?>[] types = m.getParameterTypes();
            for (int i = 0; i < a.length; i++) {
                if (a[i] instanceof Datum && !types[i].isInstance(a[i])) {
                    a[i] = ((Datum) a[i]).toJdbc();
                } else if (a[i] instanceof Datum && types[i] == Object.class) {
                    a[i] = ((Datum) a[i]).toJdbc();
                }
                if (a[i] instanceof oracle.sql.ARRAY) {
                    a[i] = ((oracle.sql.ARRAY) a[i]).getArray();
                } else if (a[i] instanceof oracle.sql.STRUCT
                        && "MDSYS.SDO_GEOMETRY".equals(((oracle.sql.STRUCT) a[i]).getDescriptor().getName())) {
                    // a geometry value (feature service, 001 oracle.spatial.wfs): H2's ROW value of the column type
                    a[i] = h2Value(a[i]);
                } else if (a[i] instanceof oracle.sql.STRUCT) {
                    a[i] = ((oracle.sql.STRUCT) a[i]).getAttributes();
                }
                if (a[i] != null && Proxy.isProxyClass(a[i].getClass())
                        && Proxy.getInvocationHandler(a[i]) instanceof StubHandler) {
                    a[i] = ((StubHandler) Proxy.getInvocationHandler(a[i])).target;
                }
            }
            if (m.getName().startsWith("set") && a.length >= 2 && a[1] != null && !types[1].isPrimitive()
                    && !types[1].isInstance(a[1])) {
                // a converted datum no longer fits the typed setter: bind it as an object
                m = PreparedStatement.class.getMethod("setObject", int.class, Object.class);
                a = new Object[] {a[0], a[1]};
            }
        }
        try {
            return m.invoke(target, a);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** A ROW value (read as a one-row result set) as the driver's object value; nested rows become nested ones. */
    private static oracle.sql.STRUCT rowStruct(ResultSet row, Connection c) throws SQLException {
        Object[] attributes = new Object[row.getMetaData().getColumnCount()];
        if (row.next()) {
            for (int i = 0; i < attributes.length; i++) {
                attributes[i] = row.getObject(i + 1);
                if (attributes[i] instanceof ResultSet) {
                    attributes[i] = rowStruct((ResultSet) attributes[i], c);
                }
            }
        }
        return new oracle.sql.STRUCT(new oracle.sql.StructDescriptor("ROW", c), c, attributes);
    }

    /** An object value as an H2 ROW value, its collections as H2 ARRAY values. */
    private static org.h2.value.Value h2Value(Object o) throws SQLException {
        if (o instanceof oracle.sql.STRUCT) {
            Object[] attrs = ((oracle.sql.STRUCT) o).getAttributes();
            org.h2.value.Value[] v = new org.h2.value.Value[attrs.length];
            for (int i = 0; i < attrs.length; i++) {
                v[i] = h2Value(attrs[i]);
            }
            return org.h2.value.ValueRow.get(v);
        }
        if (o instanceof oracle.sql.ARRAY) {
            Object[] e = (Object[]) ((oracle.sql.ARRAY) o).getArray();
            org.h2.value.Value[] v = new org.h2.value.Value[e.length];
            for (int i = 0; i < e.length; i++) {
                v[i] = h2Value(e[i]);
            }
            return org.h2.value.ValueArray.get(v, null);
        }
        return org.h2.value.ValueToObjectConverter.objectToValue(null, o instanceof Datum ? ((Datum) o).toJdbc() : o,
                org.h2.value.Value.UNKNOWN);
    }

    private Object wrapResult(Object r) {
        if (r instanceof java.math.BigDecimal) {
            // a number H2 keeps with a negative scale or with its column's scale (10 of a NUMBER column as 1E+1,
            // 10.5 of a NUMBER(7,2) column as 10.50): the driver's value is 10, 10.5, without trailing zeros
            java.math.BigDecimal d = ((java.math.BigDecimal) r).stripTrailingZeros();
            return d.scale() < 0 ? d.setScale(0) : d;
        }
        if (r instanceof CallableStatement) {
            return new StubHandler(r, connection).proxy(OracleCallableStatement.class);
        }
        if (r instanceof PreparedStatement) {
            return new StubHandler(r, connection).proxy(OraclePreparedStatement.class);
        }
        if (r instanceof Statement) {
            return new StubHandler(r, connection).proxy(OracleStatement.class);
        }
        if (r instanceof ResultSet) {
            return new StubHandler(r, connection).proxy(OracleResultSet.class);
        }
        return r;
    }

    private Object statementOf(ResultSet rs) throws SQLException {
        Statement s = rs.getStatement();
        return s == null ? null : wrapResult(s);
    }

    private Object prepare(Method m, Object[] args) throws Throwable {
        List<String> names = new ArrayList<>();
        Object[] a = args.clone();
        a[0] = rewriteBinds((String) args[0], names);
        // an anonymous block H2 cannot run (spatial publishers, 001 oracle.spatial.wfs/csw): run statement by statement
        Object block = PlsqlBlock.statement((String) a[0], (Connection) connection.self,
            m.getName().equals("prepareCall") ? OracleCallableStatement.class : OraclePreparedStatement.class);
        if (block != null) {
            return block;
        }
        Object r = wrapResult(call(m, a));
        ((StubHandler) Proxy.getInvocationHandler(r)).bindNames = names;
        ((StubHandler) Proxy.getInvocationHandler(r)).checkDdl = TABLE_DDL.matcher((String) args[0]).lookingAt()
            ? (String) args[0] : null;
        return r;
    }

    /** Turns each ":name" or ":1" bind outside quotes and comments into "?", noting its name, the ROWID
     *  pseudo column into H2's _ROWID_, a raster object attribute alias.COLUMN.RASTERID into (alias.COLUMN).RASTERID
     *  and a bound number collection TABLE(?) into UNNEST(CAST(? AS NUMERIC ARRAY)); (+) joins and term object
     *  members first as OracleSyntax writes them. */
    private static final java.util.regex.Pattern BOUND_COLLECTION = java.util.regex.Pattern.compile("\\s*\\(\\s*\\?\\s*\\)");

    private static final java.util.regex.Pattern RASTER_ATTRIBUTE = java.util.regex.Pattern.compile(
        "\\s*\\.\\s*([A-Za-z_][A-Za-z0-9_$#]*)\\s*\\.\\s*(RASTERID|RASTERDATATABLE|RASTERTYPE|SPATIALEXTENT|METADATA)\\b",
        java.util.regex.Pattern.CASE_INSENSITIVE);

    /** A call of a package function OWNER.PACKAGE.FUNCTION( (semantic network, 005 oracle.spatial.rdf): H2 names
     *  no packages, so the function is the alias "PACKAGE.FUNCTION" in the owner's schema. */
    private static final java.util.regex.Pattern PACKAGE_CALL = java.util.regex.Pattern.compile(
        "\\s*\\.\\s*([A-Za-z_][A-Za-z0-9_$#]*)\\s*\\.\\s*([A-Za-z_][A-Za-z0-9_$#]*)(?=\\s*\\()");

    /** "=>" after an argument name (cloud data loading's instance setting call). */
    private static final java.util.regex.Pattern NAMED_ARGUMENT = java.util.regex.Pattern.compile("\\s*=>\\s*");

    /** Account and container statements H2 does not know (management repository, 001 oracle.cluster.mgmtca):
     *  ALTER USER u ACCOUNT UNLOCK ... opens the account in DBA_USERS; ALTER SESSION SET CONTAINER = c keeps the
     *  container's name in the session variable @CONTAINER. */
    private static final java.util.regex.Pattern ACCOUNT_UNLOCK = java.util.regex.Pattern.compile(
        "(?is)\\s*ALTER\\s+USER\\s+([A-Za-z0-9_$#]+)\\s+ACCOUNT\\s+UNLOCK\\b.*");

    private static final java.util.regex.Pattern SET_CONTAINER = java.util.regex.Pattern.compile(
        "(?is)\\s*ALTER\\s+SESSION\\s+SET\\s+CONTAINER\\s*=\\s*([A-Za-z0-9_$#]+)\\s*");

    /** A PL/SQL block that only assigns a function's value to a bind, "begin ? := f(...); end;", and the
     *  call form "{call ? := f(...)}" (workload management, 001 oracle.wlm.dbwlm.dbruntime): H2 calls a
     *  function as "{? = call f(...)}". */
    private static final java.util.regex.Pattern FUNCTION_CALL = java.util.regex.Pattern.compile(
        "(?is)\\s*(?:begin\\s+\\?\\s*:=\\s*(.+?)\\s*;\\s*end\\s*;?|\\{\\s*call\\s+\\?\\s*:=\\s*(.+?)\\s*\\})\\s*");

    /** A PL/SQL block that only calls one procedure, "begin p(...); end;": H2 calls it as "call p(...)". */
    private static final java.util.regex.Pattern PROCEDURE_CALL = java.util.regex.Pattern.compile(
        "(?is)\\s*begin\\s+([A-Za-z_][A-Za-z0-9_$#.]*\\s*\\([^;]*\\))\\s*;\\s*end\\s*;?\\s*");

    static String functionCall(String sql) {
        java.util.regex.Matcher f = FUNCTION_CALL.matcher(sql);
        if (f.matches()) {
            return "{? = call " + (f.group(1) != null ? f.group(1) : f.group(2)) + "}";
        }
        java.util.regex.Matcher p = PROCEDURE_CALL.matcher(sql);
        return p.matches() ? "call " + p.group(1) : sql;
    }

    static String accountStatement(String sql) {
        java.util.regex.Matcher u = ACCOUNT_UNLOCK.matcher(sql);
        if (u.matches()) {
            return "UPDATE PUBLIC.DBA_USERS SET ACCOUNT_STATUS = 'OPEN' WHERE USERNAME = '"
                + u.group(1).toUpperCase(java.util.Locale.ROOT) + "'";
        }
        java.util.regex.Matcher c = SET_CONTAINER.matcher(sql);
        return c.matches() ? "SET @CONTAINER = '" + c.group(1) + "'" : sql;
    }

    static String rewriteBinds(String sql, List<String> names) {
        sql = OracleSyntax.rewrite(accountStatement(functionCall(sql)));
        StringBuilder out = new StringBuilder(sql.length());
        int n = sql.length();
        for (int i = 0; i < n; i++) {
            char c = sql.charAt(i);
            if (c == '\'' || c == '"') {
                int j = sql.indexOf(c, i + 1);
                j = j < 0 ? n - 1 : j;
                out.append(sql, i, j + 1);
                i = j;
            } else if (c == '-' && i + 1 < n && sql.charAt(i + 1) == '-') {
                int j = sql.indexOf('\n', i);
                j = j < 0 ? n - 1 : j;
                out.append(sql, i, j + 1);
                i = j;
            } else if (c == '/' && i + 1 < n && sql.charAt(i + 1) == '*') {
                int j = sql.indexOf("*/", i + 2);
                j = j < 0 ? n - 1 : j + 1;
                out.append(sql, i, j + 1);
                i = j;
            } else if (c == '?') {
                names.add(null);
                out.append(c);
            } else if (Character.isJavaIdentifierStart(c) && (i == 0 || !Character.isJavaIdentifierPart(sql.charAt(i - 1)))) {
                // a word: the row address pseudo column has another name in H2
                int j = i + 1;
                while (j < n && (Character.isJavaIdentifierPart(sql.charAt(j)) || sql.charAt(j) == '#')) {
                    j++;
                }
                String word = sql.substring(i, j);
                // an attribute of a raster object column (alias.COLUMN.RASTERID): H2 reads (alias.COLUMN).RASTERID
                java.util.regex.Matcher attr = RASTER_ATTRIBUTE.matcher(sql).region(j, n);
                if (attr.lookingAt()) {
                    out.append('(').append(word).append('.').append(attr.group(1)).append(").").append(attr.group(2));
                    i = attr.end() - 1;
                    continue;
                }
                // PL/SQL named notation in a call, name => value: H2 takes the values by position
                java.util.regex.Matcher named = NAMED_ARGUMENT.matcher(sql).region(j, n);
                if (named.lookingAt()) {
                    i = named.end() - 1;
                    continue;
                }
                java.util.regex.Matcher call = PACKAGE_CALL.matcher(sql).region(j, n);
                if (call.lookingAt()) {
                    out.append(word).append(".\"").append(call.group(1).toUpperCase()).append('.')
                        .append(call.group(2).toUpperCase()).append('"');
                    i = call.end() - 1;
                    continue;
                }
                // a bound number collection read as a table, TABLE(?): H2 unnests a typed array
                java.util.regex.Matcher coll = BOUND_COLLECTION.matcher(sql).region(j, n);
                if (word.equalsIgnoreCase("TABLE") && coll.lookingAt()) {
                    names.add(null);
                    out.append("UNNEST(CAST(? AS NUMERIC ARRAY))");
                    i = coll.end() - 1;
                    continue;
                }
                out.append(word.equalsIgnoreCase("ROWID") ? "_ROWID_" : word);
                i = j - 1;
            } else if (c == ':' && i + 1 < n && (Character.isLetterOrDigit(sql.charAt(i + 1)) || sql.charAt(i + 1) == '_')
                    && (i == 0 || sql.charAt(i - 1) != ':')) {
                int j = i + 1;
                while (j < n && (Character.isLetterOrDigit(sql.charAt(j)) || sql.charAt(j) == '_'
                        || sql.charAt(j) == '$' || sql.charAt(j) == '#')) {
                    j++;
                }
                names.add(sql.substring(i + 1, j).toUpperCase());
                out.append('?');
                i = j - 1;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private void setAtName(String name, Object value) throws SQLException {
        String key = name.startsWith(":") ? name.substring(1).toUpperCase() : name.toUpperCase();
        Object v = value instanceof Datum ? ((Datum) value).toJdbc() : value;
        boolean found = false;
        for (int i = 0; bindNames != null && i < bindNames.size(); i++) {
            if (key.equals(bindNames.get(i))) {
                ((PreparedStatement) target).setObject(i + 1, v);
                found = true;
            }
        }
        if (!found) {
            throw new SQLException("No bind named " + name);
        }
    }

    private void setSessionTimeZone(String zone) throws SQLException {
        try (PreparedStatement s = ((Connection) target).prepareStatement("SET TIME ZONE ?")) {
            s.setString(1, zone);
            s.execute();
        }
        sessionTimeZone = zone;
    }

    private void openProxySession(Properties props) throws SQLException {
        String user = props.getProperty(oracle.jdbc.OracleConnection.PROXY_USER_NAME);
        if (user == null) {
            throw new SQLException("No proxy user named");
        }
        try (Statement s = ((Connection) target).createStatement()) {
            s.execute("CREATE SCHEMA IF NOT EXISTS " + H2Backend.quote(user.toUpperCase()));
            s.execute("SET SCHEMA " + H2Backend.quote(user.toUpperCase()));
            s.execute("SET SCHEMA_SEARCH_PATH " + H2Backend.quote(user.toUpperCase()) + ", PUBLIC");
        }
        proxyUser = user.toUpperCase();
    }

    private void closeProxySession() throws SQLException {
        try (Statement s = ((Connection) target).createStatement()) {
            String own = H2Backend.quote(((Connection) target).getMetaData().getUserName());
            s.execute("SET SCHEMA " + own);
            s.execute("SET SCHEMA_SEARCH_PATH " + own + ", PUBLIC");
        }
        proxyUser = null;
    }
}
