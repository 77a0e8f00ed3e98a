/*
 * A message of an analysis (the system message): its parts, message ids such as
 * "CollectingData", in the order added.
 */
package oracle.wlm.rulefacts;

import java.util.ArrayList;
import java.util.List;

/** A message made of parts. */
public class Msg
{
    private final List<String> m_parts = new ArrayList<String>();

    /** Appends a part. */
    public void addMsgPart(String part)
    {
        m_parts.add(part);
    }

    @Override
    public String toString()
    {
        return "Msg" + m_parts;
    }
}
