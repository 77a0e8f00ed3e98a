/* The install session's details: the home it installs to and its variables. */
package oracle.install.driver.oui;

import java.util.Map;

/** Home location and session variables of a setup. */
public class SessionDetails {
    private final String ohLoc;
    private final Map variableMap;

    /** Details of a session installing to ohLoc. */
    public SessionDetails(String ohLoc, Map variableMap) {
        this.ohLoc = ohLoc;
        this.variableMap = variableMap;
    }

    /** The home location. */
    public String getOHLoc() {
        return ohLoc;
    }

    /** The session variables (TOPLEVEL_COMPONENT maps to a String array). */
    public Map getVariableMap() {
        return variableMap;
    }
}
