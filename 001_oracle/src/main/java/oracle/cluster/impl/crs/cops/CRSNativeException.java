/*
 * A failure reported by the cluster's native resource layer: the status code the layer returned
 * (0 when it gave none), a message, and the detail lines added as further error lines arrive.
 * CRSNativeResult builds one per failed component or node from the layer's callbacks (a later
 * status and message replace the first message, which stays as the first detail line), and
 * EntityOperations passes the status on in the exceptions it throws. getMessage is the message
 * followed by the detail lines, one per line.
 */
package oracle.cluster.impl.crs.cops;

import java.util.ArrayList;
import java.util.List;

/** A failure of the native resource layer. */
public class CRSNativeException extends RuntimeException
{
    private int m_status = 0;
    private String m_message = null;
    private final List<String> m_details = new ArrayList<String>();

    public CRSNativeException()
    {
        super();
    }

    /** A failure with its text. */
    public CRSNativeException(String message)
    {
        super(message);
    }

    /** A failure with its text and cause. */
    public CRSNativeException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public CRSNativeException(Throwable cause)
    {
        super(cause);
    }

    /**
     * A failure of a component (null for the whole request) with the status and message the
     * native layer returned.
     */
    public CRSNativeException(String component, int status, String message)
    {
        super(component == null ? message : (message == null ? component : component + ": " + message));
        m_status = status;
    }

    /** The status code the native layer returned, or 0 when none was set. */
    public int getStatus()
    {
        return m_status;
    }

    /** Adds a line of detail (a further error line of the same component or node). */
    public void addDetailedMessage(String line)
    {
        if (line != null)
            m_details.add(line);
    }

    /**
     * Sets the status and message the native layer returned for the component; a different
     * earlier message is kept as the first detail line (a null message keeps the earlier one).
     */
    public void setStatusAndMessage(int status, String message)
    {
        m_status = status;
        if (message == null)
            return;
        String old = baseMessage();
        if (old != null && !old.equals(message))
            m_details.add(0, old);
        m_message = message;
    }

    /** The message followed by the detail lines, one per line. */
    @Override
    public String getMessage()
    {
        String base = baseMessage();
        if (m_details.isEmpty())
            return base;
        StringBuilder sb = new StringBuilder(base == null ? "" : base);
        for (String line : m_details)
        {
            if (sb.length() > 0)
                sb.append(System.getProperty("line.separator"));
            sb.append(line);
        }
        return sb.toString();
    }

    private String baseMessage()
    {
        return m_message != null ? m_message : super.getMessage();
    }
}
