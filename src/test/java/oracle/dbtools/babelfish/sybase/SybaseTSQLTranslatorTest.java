/* Tests of the 002_oracle Sybase T-SQL translator through its static entry translateSQL(CLOB, CLOB[]). */
package oracle.dbtools.babelfish.sybase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.dbtools.migration.parser.sybase.SybaseTranslationContext;
import oracle.dbtools.migration.parser.tsql.EmulationManager;
import oracle.dbtools.migration.translation.api.components.TranslationDataType;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObjectReference;
import oracle.sql.CLOB;

import org.junit.jupiter.api.Test;

/**
 * Feeds T-SQL text through SybaseTSQLTranslator.translateSQL and compares the PL/SQL text exactly,
 * and checks SybaseTranslationContext type mapping and the emulation package header directly.
 */
class SybaseTSQLTranslatorTest {

    /**
     * Wraps the source in a CLOB with a null connection and passes a one-slot output array; a
     * false return becomes null, which the rule tests look for, and otherwise the whole result is
     * read with getSubString from position 1, since CLOB positions start at 1.
     */
    private static String translate(String tsql) throws Exception {
        CLOB[] out = new CLOB[1];
        if (!SybaseTSQLTranslator.translateSQL(new CLOB(null, tsql), out)) {
            return null;
        }
        return out[0].getSubString(1, (int) out[0].length());
    }

    @Test
    void translatesProcedureToPlsql() throws Exception {
        String plsql = translate("-- head count\nCREATE PROCEDURE dbo.dept_info @dept int, @name varchar(30) OUTPUT AS\n"
            + "BEGIN\n  SET NOCOUNT ON\n  DECLARE @cnt int, @total money\n"
            + "  SELECT @cnt = count(*), @total = sum(sal) FROM dbo.emp WHERE deptno = @dept\n"
            + "  IF @cnt > 0 SELECT @name = 'Dept ' + convert(varchar(10), @dept)\n"
            + "  ELSE BEGIN SET @name = isnull(@name, 'none') PRINT 'empty' END\n"
            + "  SELECT ename FROM emp WHERE charindex('X', ename) > 0\n  RETURN 0\nEND\nGO\n");
        // The expected text shows the main mappings: @names become v_names, OUTPUT becomes IN OUT,
        // money becomes NUMBER(19,2), the dbo owner and the leading comment, SET NOCOUNT ON and GO
        // disappear, PRINT becomes DBMS_OUTPUT.PUT_LINE, a bare SELECT returns its rows through
        // the cv_1 cursor and DBMS_SQL.RETURN_RESULT, and RETURN 0 becomes RETURN with a warning.
        assertEquals("CREATE OR REPLACE PROCEDURE dept_info (\n"
            + "  v_dept IN NUMBER,\n  v_name IN OUT VARCHAR2\n)\nAS\n"
            + "  v_cnt NUMBER;\n  v_total NUMBER(19,2);\n  cv_1 SYS_REFCURSOR;\nBEGIN\n"
            + "  SELECT count(*), sum(sal) INTO v_cnt, v_total FROM emp WHERE deptno = v_dept;\n"
            + "  IF v_cnt > 0 THEN\n    v_name := 'Dept ' || CAST(v_dept AS VARCHAR2(10));\n"
            + "  ELSE\n    v_name := NVL(v_name, 'none');\n    DBMS_OUTPUT.PUT_LINE('empty');\n  END IF;\n"
            + "  OPEN cv_1 FOR SELECT ename FROM emp WHERE INSTR(ename, 'X') > 0;\n  DBMS_SQL.RETURN_RESULT(cv_1);\n"
            + "  /* WARNING: RETURN 0: a PL/SQL procedure returns no status value */\n  RETURN;\nEND;\n/", plsql);
    }

    @Test
    void scriptBecomesAnonymousBlock() throws Exception {
        String plsql = translate("declare @i int = 1\nwhile @i <= 3 begin\n"
            + "  insert into [log_t] (id) values (@i)\n  if @i % 2 = 0 continue\n  select @i = @i + 1\nend\n"
            + "select top 5 id from log_t\nexec dbo.audit @n = @@rowcount\ncommit\n");
        // Text without CREATE becomes an anonymous DECLARE block; % becomes MOD, brackets around
        // names go, top 5 becomes FETCH FIRST 5 ROWS ONLY, @@rowcount becomes SQL%ROWCOUNT and the
        // named argument @n becomes v_n =>.
        assertEquals("DECLARE\n  v_i NUMBER := 1;\n  cv_1 SYS_REFCURSOR;\nBEGIN\n  WHILE v_i <= 3 LOOP\n"
            + "    INSERT INTO log_t (id) VALUES (v_i);\n    IF MOD(v_i, 2) = 0 THEN\n      CONTINUE;\n    END IF;\n"
            + "    v_i := v_i + 1;\n  END LOOP;\n  OPEN cv_1 FOR SELECT id FROM log_t FETCH FIRST 5 ROWS ONLY;\n"
            + "  DBMS_SQL.RETURN_RESULT(cv_1);\n  audit(v_n => SQL%ROWCOUNT);\n  COMMIT;\nEND;\n/", plsql);
    }

    @Test
    void translatesCursorsAndErrors() throws Exception {
        String plsql = translate("create proc raise_all @pct int as\ndeclare @id int\n"
            + "declare c_emp cursor for select empno from emp for update of sal\nopen c_emp\nfetch c_emp into @id\n"
            + "while @@sqlstatus = 0 begin\n  update emp set sal = sal + @pct where current of c_emp\n  fetch c_emp into @id\nend\n"
            + "close c_emp\ndeallocate cursor c_emp\nif @pct < 0 raiserror 20001 \"negative 'raise'\"\n");
        // @@sqlstatus turns into a v_sqlstatus variable set after each FETCH from %FOUND, 0 when a
        // row came and 2 when none did; deallocate cursor leaves no statement, and raiserror 20001
        // with a double-quoted text becomes -20001 with single quotes and the inner quotes
        // doubled.
        assertEquals("CREATE OR REPLACE PROCEDURE raise_all (\n  v_pct IN NUMBER\n)\nAS\n  v_id NUMBER;\n"
            + "  CURSOR c_emp IS SELECT empno FROM emp FOR UPDATE OF sal;\n  v_sqlstatus NUMBER;\nBEGIN\n  OPEN c_emp;\n"
            + "  FETCH c_emp INTO v_id;\n  v_sqlstatus := CASE WHEN c_emp%FOUND THEN 0 ELSE 2 END;\n"
            + "  WHILE v_sqlstatus = 0 LOOP\n    UPDATE emp SET sal = sal + v_pct WHERE CURRENT OF c_emp;\n"
            + "    FETCH c_emp INTO v_id;\n    v_sqlstatus := CASE WHEN c_emp%FOUND THEN 0 ELSE 2 END;\n  END LOOP;\n"
            + "  CLOSE c_emp;\n  IF v_pct < 0 THEN\n    RAISE_APPLICATION_ERROR(-20001, 'negative ''raise''');\n  END IF;\n"
            + "END;\n/", plsql);
    }

    @Test
    void translatesTriggerToRowTrigger() throws Exception {
        String plsql = translate("create trigger emp_audit on dbo.emp for insert, update as\n"
            + "if update(sal) insert into emp_log (empno, old_sal, new_sal) values (inserted.empno, deleted.sal, inserted.sal)\n"
            + "select count(*) from inserted\n");
        // "for insert, update" becomes an AFTER INSERT OR UPDATE row trigger, update(sal) becomes
        // UPDATING('sal'), inserted and deleted columns become :NEW and :OLD, while a query
        // reading inserted as a table is kept with a warning.
        assertEquals("CREATE OR REPLACE TRIGGER emp_audit\nAFTER INSERT OR UPDATE ON emp\nFOR EACH ROW\nDECLARE\n"
            + "  cv_1 SYS_REFCURSOR;\nBEGIN\n  IF UPDATING('sal') THEN\n"
            + "    INSERT INTO emp_log (empno, old_sal, new_sal) VALUES (:NEW.empno, :OLD.sal, :NEW.sal);\n  END IF;\n"
            + "  /* WARNING: the row trigger reads inserted as its :NEW row, not as a table: rewrite the query */\n"
            + "  OPEN cv_1 FOR SELECT count(*) FROM inserted;\n  DBMS_SQL.RETURN_RESULT(cv_1);\nEND;\n/", plsql);
    }

    @Test
    void appliesSybaseAndPlsqlRules() throws Exception {
        // Empty input is refused outright.
        assertFalse(SybaseTSQLTranslator.translateSQL(new CLOB(null, ""), new CLOB[1]));
        // Each of these is refused and yields null: an assignment to a variable never declared, a
        // second declaration of @x, break outside any loop, and a SELECT with no select list.
        assertEquals(null, translate("select @x = 1"));
        assertEquals(null, translate("declare @x int declare @x int"));
        assertEquals(null, translate("declare @x int break"));
        assertEquals(null, translate("select from"));
        // An empty BEGIN END body becomes NULL; because a PL/SQL IF branch may not be empty.
        assertTrue(translate("declare @x int if @x = 1 begin end").contains("IF v_x = 1 THEN\n    NULL;\n  END IF;"));
        assertTrue(translate("declare @t varchar(8000), @u varchar(max)").contains("v_t CLOB;\n  v_u VARCHAR2(4000);"));
        // NOT EXISTS is first evaluated into a NUMBER(1,0) flag with SELECT CASE ... FROM DUAL,
        // and the IF then tests that flag.
        assertTrue(translate("if not exists (select 1 from t) print 'none'").contains("  v_exists_1 NUMBER(1,0);\nBEGIN\n"
            + "  SELECT CASE WHEN EXISTS (SELECT 1 FROM t) THEN 1 ELSE 0 END INTO v_exists_1 FROM DUAL;\n"
            + "  IF NOT v_exists_1 = 1 THEN\n"));
    }

    @Test
    void mapsSybaseTypes() {
        SybaseTranslationContext ctx = new SybaseTranslationContext();
        // Sizes past the PL/SQL limits change type or are capped: varchar(8000) goes to CLOB and
        // char(3000) to CHAR(2000); money ignores the given precision 5, decimal keeps 10 and 2,
        // float(10) maps to FLOAT(24), and the unknown "[GEO]" comes back as lower-case "geo".
        assertEquals("CLOB", ctx.getTargetDataType(type("varchar", "8000", null), null).getDataType());
        assertEquals("VARCHAR2(4000)", ctx.getTargetDataType(type("varchar", "max", null), null).toString());
        assertEquals("CHAR(2000)", ctx.getTargetDataType(type("char", "3000", null), null).toString());
        assertEquals("NUMBER(19,2)", ctx.getTargetDataType(type("money", "5", null), null).toString());
        assertEquals("NUMBER(10,2)", ctx.getTargetDataType(type("decimal", "10", "2"), null).toString());
        assertEquals("FLOAT(24)", ctx.getTargetDataType(type("float", "10", null), null).toString());
        assertEquals("geo", ctx.getTargetDataType(type("[GEO]", null, null), null).toString());
    }

    @Test
    void doubleBecomesFloat() {
        // double with no precision maps to the 53-bit FLOAT.
        assertEquals("FLOAT(53)", new SybaseTranslationContext().getTargetDataType(type("double", null, null), null).toString());
    }

    @Test
    void bracketedNameWithLeadingUnderscoreIsQuoted() throws Exception {
        // A bracketed name that starts with an underscore comes out in double quotes.
        assertTrue(translate("create procedure [_load] as print 'x'").startsWith("CREATE OR REPLACE PROCEDURE \"_load\"\n"));
    }

    @Test
    void emulationPackageGoesToASchemaWithADollarSign() {
        // The schema "hr$app" keeps its dollar sign unquoted as the owner of the TSQL_EMULATION
        // package.
        String pkg = EmulationManager.getEmulationManager().getEmulationPackage(
            new TranslationDBObjectReference("hr$app", "p", "PROCEDURE"), null, null, true, "X NUMBER;", null).getTarget();
        assertTrue(pkg.startsWith("CREATE OR REPLACE PACKAGE hr$app.TSQL_EMULATION AS\n"), pkg);
    }

    /**
     * Precision and scale are given as strings; the tests pass null where the source type has
     * none.
     */
    private static TranslationDataType type(String name, String precision, String scale) {
        TranslationDataType t = new TranslationDataType(name);
        t.setPrecision(precision);
        t.setScale(scale);
        return t;
    }
}
