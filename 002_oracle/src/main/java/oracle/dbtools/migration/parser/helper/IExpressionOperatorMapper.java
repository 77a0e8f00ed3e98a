/* The migration framework's operator mapping hook, written from its callers in 002_oracle: the target
   form of a dialect's operators and built-in functions. */
package oracle.dbtools.migration.parser.helper;

/** Maps operators and built-in functions of a source dialect to the target. */
public interface IExpressionOperatorMapper {
    /**
     * The target operator for a binary operator whose operands have the given kinds ("string", "int", "real",
     * "date", or null when unknown). A result made of letters names a target function of the two operands.
     */
    String mapOperator(String operator, String leftKind, String rightKind);

    /** The target function name for a source built-in function, or null when it keeps its name. */
    String mapFunction(String name);

    /** Whether the target function takes the source's first two arguments in the other order. */
    boolean swapsArguments(String name);

    /** Whether the target function is written without parentheses. */
    boolean isNiladic(String targetName);
}
