/*
 * Builds the log lines of the factory MBean's JMX operations: one for the call with its
 * parameter names and values, one for its return (with the value unless the operation is void).
 */
package oracle.wlm.servercommon.log;

import java.util.Arrays;

/** Text of the JMX call and return log entries. */
public class JMXCallLoggingHelper
{
    private JMXCallLoggingHelper()
    {
    }

    /** "JMX call: op(name=value, ...)"; names and values are parallel arrays. */
    public static String logJMXCall(String operation, String[] names, Object[] values)
    {
        StringBuilder sb = new StringBuilder("JMX call: ").append(operation).append('(');
        for (int i = 0; i < names.length; i++)
        {
            if (i > 0)
                sb.append(", ");
            sb.append(names[i]).append('=').append(i < values.length ? text(values[i]) : "");
        }
        return sb.append(')').toString();
    }

    /** "JMX return: op" for a void operation, else "JMX return: op = value". */
    public static String logJMXReturn(String operation, boolean isVoid, Object value)
    {
        return isVoid ? "JMX return: " + operation
                      : "JMX return: " + operation + " = " + text(value);
    }

    private static String text(Object value)
    {
        return value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value);
    }
}
