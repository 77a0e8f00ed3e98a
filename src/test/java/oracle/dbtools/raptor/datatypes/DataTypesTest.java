/*
 * Data types of a call block: types are looked up by name for an Oracle connection, the bindings
 * of a function call build the PL/SQL block (BOOLEAN through its helper functions, a record field
 * by field) and bind their values on a statement that records the calls, and the output is read
 * back, also on the database stand-in. LONG RAW and LONG values given as a stream or reader are
 * bound as a stream with their length. Unknown types and non-Oracle statements are refused.
 */
package oracle.dbtools.raptor.datatypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import oracle.dbtools.raptor.datatypes.objects.PLSQLRecord;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.CHAR;
import oracle.sql.NUMBER;

import org.junit.jupiter.api.Test;

class DataTypesTest {
    /**
     * Each non-getter call on a statement from statement() is appended here as the method name
     * plus Arrays.toString of its arguments, so tests compare the exact call sequence. An example
     * entry is "registerOutParameter[1, " followed by the value of Types.NUMERIC and "]". JUnit
     * Jupiter creates a new instance for each test method by default, so the list starts empty in
     * every test.
     */
    private final List<String> calls = new ArrayList<String>();

    private OracleConnection connection() {
        // Dynamic proxy for OracleConnection: hashCode and equals get identity behaviour, and any
        // other call on it returns null.
        return (OracleConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { OracleConnection.class }, (p, m, a) -> {
                    switch (m.getName()) {
                    // Without these two cases the handler would return null, and a proxy cannot
                    // unbox null into the int and boolean these methods return, so each call would
                    // throw NullPointerException.
                    case "hashCode": return System.identityHashCode(p);
                    case "equals": return p == a[0];
                    default: return null;
                    }
                });
    }

    /** A statement that records each call and returns output from outputs by position. */
    private OracleCallableStatement statement(Map<Integer, Object> outputs) {
        return (OracleCallableStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { OracleCallableStatement.class }, (p, m, a) -> {
                    // Getters are answered from outputs, keyed by their first argument, the
                    // parameter position: getObject(1) returns the value stored under 1. They are
                    // not recorded, which keeps calls to the binding side. A position with no
                    // entry yields null.
                    if (m.getName().startsWith("get")) {
                        return outputs.get(a[0]);
                    }
                    calls.add(m.getName() + Arrays.toString(a));
                    // Null suits the void setters and registerOutParameter calls that the bindings
                    // make.
                    return null;
                });
    }

    /**
     * Builds metadata holding only the DATA_TYPE name, as the scalar types here use; the record
     * test fills further attributes itself.
     */
    private static TypeMetadata type(String name) {
        Map<TypeMetadata.Attribute, Object> m = new EnumMap<TypeMetadata.Attribute, Object>(TypeMetadata.Attribute.class);
        m.put(TypeMetadata.Attribute.DATA_TYPE, name);
        return new TypeMetadata(m);
    }

    @Test
    void functionCallWithBooleanBuildsBlockAndBinds() throws Exception {
        DataTypeFactory f = DataTypeFactory.getInstance();
        Connection conn = connection();
        DataType number = f.getDataType(conn, type("NUMBER"));
        DataType varchar = f.getDataType(conn, type("VARCHAR2"));
        DataType bool = f.getDataType(conn, type("BOOLEAN"));
        // containsAll is used, so other supported names may also be present.
        assertTrue(f.getSupportedTypes(conn).containsAll(Arrays.asList("NUMBER", "VARCHAR2", "BOOLEAN")));

        // Bind tokens are numbered in the order getBind is called on one context. The RETURN,
        // P_NAME and P_FLAG bindings below become :B1, :B2 and :B3, as the expected block shows.
        BindContext ctx = f.getBindContext(conn);
        List<CallableBinding<DataParameter>> bindings = new ArrayList<CallableBinding<DataParameter>>();
        // A RETURN parameter has a null name; it appears as the target of the assignment rather
        // than as a named argument.
        bindings.add(number.getBind(ctx, f.getDataParameter(null, number, BindingMode.RETURN)));
        bindings.add(varchar.getBind(ctx, f.getDataParameter("P_NAME", varchar, BindingMode.IN)));
        bindings.add(bool.getBind(ctx, f.getDataParameter("P_FLAG", bool, BindingMode.IN)));
        PLSQLBoundBlockBuilder block = new PLSQLBoundBlockBuilder();
        for (CallableBinding<DataParameter> b : bindings) {
            // Builders are added in binding order; the block prints the return assignment first,
            // then the named arguments in that order.
            block.addBuilder(b.getBuilder());
        }
        // The BOOLEAN value travels as a NUMBER: its binding declares int2bool in the DECLARE
        // section and wraps :B3 in it. NULL stays NULL and any nonzero number becomes TRUE.
        assertEquals("DECLARE\n"
                + "  FUNCTION int2bool(i NUMBER)RETURN BOOLEAN AS BEGIN IF (i IS NULL)THEN RETURN NULL;ELSE RETURN (i <> 0);END IF;END int2bool;\n"
                + "BEGIN\n"
                + "  :B1 := F(P_NAME=>:B2, P_FLAG=>int2bool(:B3));\n"
                + "END;", block.build("F"));

        Map<Integer, Object> outputs = new java.util.HashMap<Integer, Object>();
        outputs.put(1, new NUMBER(42));
        OracleCallableStatement stmt = statement(outputs);
        // The RETURN binding takes no value; binding it only registers position 1 as a NUMERIC out
        // parameter.
        bindings.get(0).bind(stmt);
        bindings.get(1).bind(stmt, varchar.getDataValue("abc"));
        // TRUE is sent as setObject with 1 and Types.NUMERIC, which int2bool turns back into TRUE
        // inside the block.
        bindings.get(2).bind(stmt, bool.getDataValue(Boolean.TRUE));
        assertEquals(Arrays.asList("registerOutParameter[1, " + Types.NUMERIC + "]", "setString[2, abc]",
                "setObject[3, 1, " + Types.NUMERIC + "]"), calls);
        // getOutput reads position 1 through the proxy's getter, where outputs holds NUMBER 42,
        // and renders it as the string 42.
        assertEquals("42", bindings.get(0).getOutput().getStringValue().toString());

        StringBuilder report = new StringBuilder();
        // The report line gives the token, mode, type and value; only the value argument's text
        // appears in it here.
        bindings.get(1).reportBinding(report, "NULL", varchar.getDataValue("abc"));
        assertEquals("Binding :B2 (IN) VARCHAR2 = abc\n", report.toString());
    }

    @Test
    void outRecordIsPassedFieldByField() throws Exception {
        DataTypeFactory f = DataTypeFactory.getInstance();
        Connection conn = connection();
        Map<TypeMetadata.Attribute, Object> m = new EnumMap<TypeMetadata.Attribute, Object>(TypeMetadata.Attribute.class);
        m.put(TypeMetadata.Attribute.DATA_TYPE, "PL/SQL RECORD");
        m.put(TypeMetadata.Attribute.TYPE_OWNER, "HR");
        m.put(TypeMetadata.Attribute.TYPE_NAME, "PKG");
        m.put(TypeMetadata.Attribute.TYPE_SUBNAME, "REC_T");
        // Components are name and type pairs in declaration order; that order fixes the bind
        // positions, with ID at :B1 and NAME at :B2.
        m.put(TypeMetadata.Attribute.COMPONENTS, Arrays.asList(new NamedValue<TypeMetadata>("ID", type("NUMBER")),
                new NamedValue<TypeMetadata>("NAME", type("VARCHAR2"))));
        DataType rec = f.getDataType(conn, new TypeMetadata(m));
        BindContext ctx = f.getBindContext(conn);
        CallableBinding<DataParameter> b = rec.getBind(ctx, f.getDataParameter("P_REC", rec, BindingMode.OUT));
        // An OUT record is declared as a local of the owner.name.subname type and passed by name.
        // After the call, each field is copied to its own bind variable.
        assertEquals("DECLARE\n"
                + "  P_REC HR.PKG.REC_T;\n"
                + "BEGIN\n"
                + "  GET_REC(P_REC=>P_REC);\n"
                + "  :B1 := P_REC.ID;\n"
                + "  :B2 := P_REC.NAME;\n"
                + "END;", b.getBuilder().build("GET_REC"));

        Map<Integer, Object> outputs = new java.util.HashMap<Integer, Object>();
        outputs.put(1, new NUMBER(7));
        outputs.put(2, new CHAR("Smith", null));
        // With no value, binding the OUT record registers one out parameter per field: NUMERIC for
        // the NUMBER field and VARCHAR for the VARCHAR2 field.
        b.bind(statement(outputs));
        assertEquals(Arrays.asList("registerOutParameter[1, " + Types.NUMERIC + "]",
                "registerOutParameter[2, " + Types.VARCHAR + "]"), calls);
        // The output is assembled from the getters at positions 1 and 2. NUMBER 7 comes back as
        // BigDecimal 7 and the CHAR as the String Smith, and the record compares equal to a plain
        // list of those values.
        PLSQLRecord out = (PLSQLRecord) b.getOutput().getTypedValue(ctx.getDataTypeConnectionProvider(), ValueType.DEFAULT);
        assertEquals(Arrays.asList(new BigDecimal(7), "Smith"), out);
    }

    @Test
    void longValuesReadFromStreamsAreBoundWithTheirLength() throws Exception {
        DataTypeFactory f = DataTypeFactory.getInstance();
        Connection conn = connection();
        DataType longRaw = f.getDataType(conn, type("LONG RAW"));
        DataType longText = f.getDataType(conn, type("LONG"));
        BindContext ctx = f.getBindContext(conn);
        OracleCallableStatement stmt = statement(new java.util.HashMap<Integer, Object>());
        // Both bindings share ctx, so P_RAW binds at position 1 and P_TEXT at 2. The stream holds
        // 3 bytes and the reader 5 characters.
        longRaw.getBind(ctx, f.getDataParameter("P_RAW", longRaw, BindingMode.IN))
                .bind(stmt, longRaw.getDataValue(new java.io.ByteArrayInputStream(new byte[] { 1, 2, 3 })));
        longText.getBind(ctx, f.getDataParameter("P_TEXT", longText, BindingMode.IN))
                .bind(stmt, longText.getDataValue(new java.io.StringReader("hello")));
        assertEquals(2, calls.size());
        // The middle argument is the stream or reader object itself, whose text form varies, so
        // only the position and the trailing length are checked: 3 bytes for the LONG RAW and 5
        // characters for hello.
        assertTrue(calls.get(0).startsWith("setBinaryStream[1, ") && calls.get(0).endsWith(", 3]"), calls.get(0));
        assertTrue(calls.get(1).startsWith("setCharacterStream[2, ") && calls.get(1).endsWith(", 5]"), calls.get(1));
    }

    @Test
    void aNullLongRawGoesToItsNamedBind() throws Exception {
        DataTypeFactory f = DataTypeFactory.getInstance();
        Connection conn = connection();
        DataType longRaw = f.getDataType(conn, type("LONG RAW"));
        CallableBinding<DataParameter> b = longRaw.getBind(f.getBindContext(conn), f.getDataParameter("P_RAW", longRaw, BindingMode.IN));
        ((oracle.dbtools.raptor.datatypes.impl.CallableBindingImpl<DataParameter>) b).setByNameBindToken(":RAW");
        b.bind(statement(new java.util.HashMap<Integer, Object>()), longRaw.getDataValue(null));
        // A null LONG RAW is bound with setNullAtName, the token and LONGVARBINARY, not as an
        // empty stream.
        assertEquals(Arrays.asList("setNullAtName[:RAW, " + Types.LONGVARBINARY + "]"), calls);
    }

    @Test
    void aFractionalBooleanIsTrue() throws Exception {
        DataTypeFactory f = DataTypeFactory.getInstance();
        Connection conn = connection();
        DataType bool = f.getDataType(conn, type("BOOLEAN"));
        CallableBinding<DataParameter> b = bool.getBind(f.getBindContext(conn), f.getDataParameter("P_FLAG", bool, BindingMode.IN));
        // 0.5 is nonzero, so it counts as TRUE and is bound as 1; an integer conversion would have
        // truncated it to 0.
        b.bind(statement(new java.util.HashMap<Integer, Object>()), bool.getDataValue(0.5));
        assertEquals(Arrays.asList("setObject[1, 1, " + Types.NUMERIC + "]"), calls);
    }

    @Test
    void unknownTypeAndPlainStatementAreRefused() throws Exception {
        DataTypeFactory f = DataTypeFactory.getInstance();
        Connection conn = connection();
        DataType xml = f.getDataType(conn, type("XMLTYPE"));
        // XMLTYPE still yields a DataType object, but one marked unsupported; the factory's own
        // check agrees.
        assertFalse(xml.isSupported());
        assertFalse(f.isSupportedType(conn, type("XMLTYPE")));
        BindContext ctx = f.getBindContext(conn);
        CallableBinding<DataParameter> b = xml.getBind(ctx, f.getDataParameter("P_DOC", xml, BindingMode.IN));
        // Creating the binding succeeds; the refusal comes only when bind is called, with a
        // message naming the type and the mode.
        DataTypeException e = assertThrows(DataTypeException.class, () -> b.bind(statement(new java.util.HashMap<Integer, Object>()), xml.getDataValue("<a/>")));
        assertEquals("A XMLTYPE value cannot be bound as IN", e.getMessage());

        DataType varchar = f.getDataType(conn, type("VARCHAR2"));
        CallableBinding<DataParameter> v = varchar.getBind(ctx, f.getDataParameter("P_NAME", varchar, BindingMode.IN));
        // This proxy of plain CallableStatement returns null for every call and is not an
        // OracleCallableStatement, so bind refuses it.
        CallableStatement plain = (CallableStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { CallableStatement.class }, (p, mth, a) -> null);
        DataTypePlatformException pe = assertThrows(DataTypePlatformException.class, () -> v.bind(plain, varchar.getDataValue("x")));
        assertEquals("The driver must provide oracle.jdbc.OracleCallableStatement", pe.getMessage());
    }

    @Test
    void functionCallOnDatabaseStandIn() throws Exception {
        // the database stand-in runs no PL/SQL block, so the bindings' tokens go into a JDBC call escape
        try (Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@//localhost:1521/dttest", "scott", "tiger")) {
            DataTypeFactory f = DataTypeFactory.getInstance();
            DataType number = f.getDataType(conn, type("NUMBER"));
            DataType varchar = f.getDataType(conn, type("VARCHAR2"));
            BindContext ctx = f.getBindContext(conn);
            CallableBinding<DataParameter> ret = number.getBind(ctx, f.getDataParameter(null, number, BindingMode.RETURN));
            CallableBinding<DataParameter> in = varchar.getBind(ctx, f.getDataParameter("S", varchar, BindingMode.IN));
            // getSplitModeBinding exposes the token for each mode; with two bindings on one
            // context they are :B1 and :B2.
            String retToken = ret.getSplitModeBinding().getBindToken(BindingMode.RETURN);
            String inToken = in.getSplitModeBinding().getBindToken(BindingMode.IN);
            assertEquals(Arrays.asList(":B1", ":B2"), Arrays.asList(retToken, inToken));
            // A JDBC call escape with the named tokens in place of question marks, so the return
            // binding receives LENGTH of the IN value.
            try (CallableStatement stmt = conn.prepareCall("{" + retToken + " = call LENGTH(" + inToken + ")}")) {
                ret.bind(stmt);
                in.bind(stmt, varchar.getDataValue("hello"));
                stmt.execute();
                // LENGTH of hello is 5, read back through the RETURN binding as the string 5.
                assertEquals("5", ret.getOutput().getStringValue().toString());
                // The IN binding reports the value it bound, hello.
                assertEquals("hello", in.getOutput().getStringValue().toString());
            }
        }
    }
}
