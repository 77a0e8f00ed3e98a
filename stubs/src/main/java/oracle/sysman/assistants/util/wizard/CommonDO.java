/*
 * Stand-in for the assistants' wizard data (oracle.sysman.assistants.util.wizard): a flow bean the
 * pages share; initNeeded tells, by page class ("class <name>"), which pages must set themselves
 * up again.
 */
package oracle.sysman.assistants.util.wizard;

import java.util.HashMap;
import java.util.Map;

/** Shared page data. */
public class CommonDO {
    /** Pages to set up again, by "class <name>". */
    public Map<String, Boolean> initNeeded = new HashMap<>();
}
