/* Stand-in for the assistants' configuration data (oracle.sysman.assistants.common.cfgdata): data a caller hands to the checks, such as a PDB's metadata XML. */
package oracle.sysman.assistants.common.cfgdata;

/** Caller data for the checks. */
public class CustomData {
    private String customXML;

    /** The XML text given, or null. */
    public String getCustomXML() {
        return customXML;
    }
}
