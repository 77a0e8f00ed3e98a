/*
 * Stand-in for the cluster software's grid-home action result (oracle.cluster.gridhome.client):
 * the text a grid-home operation returns, built by the static gen* methods and read back by the
 * constructor. The text is a run of elements <STATUS>status</STATUS>, <OUTPUT>message</OUTPUT>,
 * <RETVAL>name=value</RETVAL> and <TRACE>stack trace</TRACE>, in any order (the callers also
 * append <OUTPUT> elements of their own).
 */
package oracle.cluster.gridhome.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ops.mgmt.nls.MessageBundle;

/** A grid-home operation's result: status, output messages and named return values. */
public class GridHomeActionResult
{
    /** Outcome of an operation. */
    public enum ActionStatus
    {
        SUCCESS, EXCEPTION, INTERRUPTED
    }

    private static final java.util.regex.Pattern ELEMENT =
        java.util.regex.Pattern.compile("<(STATUS|OUTPUT|RETVAL|TRACE)>(.*?)</\\1>", java.util.regex.Pattern.DOTALL);

    private ActionStatus m_status = ActionStatus.SUCCESS;
    private final List<String> m_output = new ArrayList<String>();
    private final Map<String, String> m_retValues = new LinkedHashMap<String, String>();

    /** Reads a result text; a text with no status line is a failure. */
    public GridHomeActionResult(String text) throws GridHomeActionException
    {
        if (text == null)
            throw new GridHomeActionException("no result text");
        boolean hasStatus = false;
        java.util.regex.Matcher m = ELEMENT.matcher(text);
        while (m.find())
        {
            String tag = m.group(1), value = m.group(2);
            if (tag.equals("STATUS"))
            {
                ActionStatus s = ActionStatus.valueOf(value.trim());
                // an exception or interruption anywhere in the text outweighs a success
                if (!hasStatus || s != ActionStatus.SUCCESS)
                    m_status = s;
                hasStatus = true;
            }
            else if (tag.equals("OUTPUT"))
                m_output.add(value);
            else if (tag.equals("RETVAL"))
            {
                int i = value.indexOf('=');
                m_retValues.put(i < 0 ? value : value.substring(0, i), i < 0 ? "" : value.substring(i + 1));
            }
        }
        if (!hasStatus)
            m_status = ActionStatus.EXCEPTION;
    }

    public boolean isSuccess()
    {
        return m_status == ActionStatus.SUCCESS;
    }

    public ActionStatus getStatus()
    {
        return m_status;
    }

    /** The output messages joined by line breaks. */
    public String getAllOutputs()
    {
        return String.join(System.getProperty("line.separator"), m_output);
    }

    public String[] getOutput()
    {
        return m_output.toArray(new String[0]);
    }

    public Map<String, String> getReturnValues()
    {
        return m_retValues;
    }

    /** The status line of a result. */
    public static String generateStatus(ActionStatus status)
    {
        return element("STATUS", status.name());
    }

    /** Output lines for a message of a facility; no status. */
    public static String generateOutput(String facility, String msgId, boolean withPrefix, String... args)
    {
        MessageBundle mb = MessageBundle.getMessageBundle(facility);
        mb.setPackage("oracle.gridhome.resources");
        return element("OUTPUT", mb.getMessage(msgId, withPrefix, (Object[]) args));
    }

    /** A failed result holding the given messages. */
    public static String genExceptionOutput(String... msgs)
    {
        return outputs(msgs) + generateStatus(ActionStatus.EXCEPTION);
    }

    /** A successful result holding the given messages. */
    public static String genSuccessOutput(String... msgs)
    {
        return outputs(msgs) + generateStatus(ActionStatus.SUCCESS);
    }

    /** A successful result holding "name=value" return values. */
    public static String genSuccessRetValue(String... nameValues)
    {
        StringBuilder sb = new StringBuilder();
        for (String nv : nameValues)
            sb.append(element("RETVAL", nv));
        return sb.append(generateStatus(ActionStatus.SUCCESS)).toString();
    }

    /** A stack-trace block to append to a result. */
    public static String genStackTrace(String trace)
    {
        return element("TRACE", trace);
    }

    private static String outputs(String[] msgs)
    {
        StringBuilder sb = new StringBuilder();
        if (msgs != null)
            for (String m : msgs)
                if (m != null)
                    sb.append(element("OUTPUT", m));
        return sb.toString();
    }

    private static String element(String tag, String value)
    {
        return "<" + tag + ">" + (value == null ? "" : value) + "</" + tag + ">";
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder(outputs(getOutput()));
        for (Map.Entry<String, String> e : m_retValues.entrySet())
            sb.append(element("RETVAL", e.getKey() + "=" + e.getValue()));
        return sb.append(generateStatus(m_status)).toString();
    }
}
