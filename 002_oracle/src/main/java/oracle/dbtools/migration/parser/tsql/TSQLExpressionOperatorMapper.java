/* The migration framework's T-SQL operator mapper, written from its callers in 002_oracle: the target
   form of T-SQL operators ('+' on strings, '!=', '!<', '!>', '%') and of the T-SQL built-in functions a
   procedure commonly calls. */
package oracle.dbtools.migration.parser.tsql;

import java.util.HashMap;
import java.util.Map;

import oracle.dbtools.migration.parser.helper.IExpressionOperatorMapper;

/** Operator and function mapping of the T-SQL dialects. */
public class TSQLExpressionOperatorMapper implements IExpressionOperatorMapper {
    private static final Map<String, String> FUNCTIONS = new HashMap<String, String>();
    static {
        FUNCTIONS.put("getdate", "SYSDATE");
        FUNCTIONS.put("isnull", "NVL");
        FUNCTIONS.put("len", "LENGTH");
        FUNCTIONS.put("char_length", "LENGTH");
        FUNCTIONS.put("datalength", "LENGTH");
        FUNCTIONS.put("substring", "SUBSTR");
        FUNCTIONS.put("charindex", "INSTR");
        FUNCTIONS.put("user_name", "USER");
        FUNCTIONS.put("suser_name", "USER");
        FUNCTIONS.put("ceiling", "CEIL");
        FUNCTIONS.put("square", "POWER");
        FUNCTIONS.put("newid", "SYS_GUID");
    }

    public String mapOperator(String operator, String leftKind, String rightKind) {
        if (operator.equals("+") && ("string".equals(leftKind) || "string".equals(rightKind))) {
            return "||";
        }
        if (operator.equals("!=")) {
            return "<>";
        }
        if (operator.equals("!<")) {
            return ">=";
        }
        if (operator.equals("!>")) {
            return "<=";
        }
        if (operator.equals("%")) {
            return "MOD";
        }
        return operator;
    }

    public String mapFunction(String name) {
        return FUNCTIONS.get(name.toLowerCase());
    }

    public boolean swapsArguments(String name) {
        return name.equalsIgnoreCase("charindex");
    }

    public boolean isNiladic(String targetName) {
        return targetName.equals("SYSDATE") || targetName.equals("USER");
    }
}
