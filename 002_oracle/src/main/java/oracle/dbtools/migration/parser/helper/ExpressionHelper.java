/* The migration framework's expression helper, written from its callers: holds the dialect's operator
   mapper. */
package oracle.dbtools.migration.parser.helper;

/** Holds the operator mapper of a translation. */
public class ExpressionHelper {
    private IExpressionOperatorMapper mapper;

    public IExpressionOperatorMapper getExpressionOperatorMapper() {
        return mapper;
    }

    public void setExpressionOperatorMapper(IExpressionOperatorMapper mapper) {
        this.mapper = mapper;
    }
}
