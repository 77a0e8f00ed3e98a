/* Preparation of a home's configuration outside a setup session: the home and aggregate come from the caller. */
package oracle.install.driver.oui;

import java.util.Map;

/** Preparation not tied to a setup session. */
public class PrepareConfigJobEx extends PrepareConfigJob {
    /** Preparation with the parameters given to every tool and to single tools. */
    public PrepareConfigJobEx(Map<String, String> defaults, Map<String, Map<String, String>> transientParams) {
        super(null, defaults, transientParams);
    }
}
