/* Stand-in for the assistants' management console set-up (oracle.sysman.assistants.util.em): the parameters and flags the next set-up run takes. */
package oracle.sysman.assistants.util.em;

import java.util.LinkedHashMap;
import java.util.Map;

/** Console set-up parameters. */
public final class ParamsManager {
    static final Map<String, String> PARAMS = new LinkedHashMap<>();

    private ParamsManager() {
    }

    /** Sets a parameter. */
    public static void setParam(String name, String value) {
        PARAMS.put(name, value);
    }

    /** Sets a flag. */
    public static void setFlag(String name, boolean on) {
        PARAMS.put(name, Boolean.toString(on));
    }
}
