/*
 * German variant of the WlmvMsg bundle, chosen by the _de suffix during ResourceBundle lookup.
 * Each key maps to a three-string array of message, cause and action.
 */
package oracle.wlm.util.resources;

import java.util.ListResourceBundle;

public class WlmvMsg_de
    extends ListResourceBundle
    implements WlmvMsgID
{
    public Object[][] getContents() {
        return contents;
    }


    /**
     * Wlmv-8000 keeps the {0} slot that receives the schema type value from WLMValidator.
     */
    private static final Object[][] contents = new Object[][] {
      {"Wlmv-8000",new String[] {"WLMV-8000: Im QoS-Schema vom Typ <{0}> sind Fehler aufgetreten.","*Ursache: Bei der Schemavalidierung des Quality of Service-Managements (QoS) sind Fehler aufgetreten.","*Ma\u00DFnahme: Wenden Sie sich an Oracle Support."}},
      {"Wlmv-8001",new String[] {"WLMV-8000","*Ursache:","*Ma\u00DFnahme:"}},

      {"99999",new String[] {"Dummy-Meldung", "Ursache", "Ma\u00DFnahme"}}
     };
}
