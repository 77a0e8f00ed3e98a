/*
 * Reads CHAR output as a string with its trailing blanks removed, for example "AB  " becomes "AB".
 * Binding and everything else come from the VARCHAR binding.
 */
package oracle.dbtools.raptor.datatypes.strategies.callablestatement;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.dbtools.raptor.datatypes.BindContext;
import oracle.dbtools.raptor.datatypes.DataBinding;
import oracle.dbtools.raptor.datatypes.DataValue;
import oracle.jdbc.OracleCallableStatement;

public class CallableBindingCHAR<P extends DataBinding> extends CallableBindingVARCHAR<P> 
{
    public CallableBindingCHAR(BindContext context, P param)
    {
        super(context, param);
    }
    
    @Override
    protected DataValue customOutputByPosition(OracleCallableStatement stmt, int pos) throws SQLException
    {
        String result = stmt.getString(pos);
        // The endsWith check means the regex is only compiled when there is something to strip. A
        // null result is passed on to getDataValue unchanged.
        if ((result != null) && result.endsWith(" "))            
        {
            // strip trailing spaces
            Pattern p = Pattern.compile("[ ]+$");
            Matcher m = p.matcher(result);
            result = m.replaceAll("");
        }
        return dataType.getDataValue(result);
    }

}
