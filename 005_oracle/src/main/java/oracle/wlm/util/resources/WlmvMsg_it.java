/*
 * Italian variant of the WlmvMsg bundle, chosen by the _it suffix during ResourceBundle lookup.
 * Each key maps to a three-string array of message, cause and action.
 */
package oracle.wlm.util.resources;

import java.util.ListResourceBundle;

public class WlmvMsg_it
    extends ListResourceBundle
    implements WlmvMsgID
{
    public Object[][] getContents() {
        return contents;
    }


    /**
     * Wlmv-8000 keeps the {0} slot for the schema type value from WLMValidator.
     */
    private static final Object[][] contents = new Object[][] {
      {"Wlmv-8000",new String[] {"WLMV-8000: rilevati errori nello schema QoS di tipo <{0}>.","*Causa: si sono verificati errori durante la convalida dello schema di Gestione Quality of Service (QoS).","*Azione: contattare il Supporto Oracle."}},
      {"Wlmv-8001",new String[] {"WLMV-8000","*Causa:","*Azione:"}},

      {"99999",new String[] {"Messaggio fittizio", "Causa", "Azione"}}
     };
}
