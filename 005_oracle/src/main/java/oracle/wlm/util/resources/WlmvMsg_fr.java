/*
 * French variant of the WlmvMsg bundle, chosen by the _fr suffix during ResourceBundle lookup.
 * Each key maps to a three-string array of message, cause and action.
 */
package oracle.wlm.util.resources;

import java.util.ListResourceBundle;

public class WlmvMsg_fr
    extends ListResourceBundle
    implements WlmvMsgID
{
    public Object[][] getContents() {
        return contents;
    }


    /**
     * Wlmv-8000 keeps the {0} slot that receives the schema type value passed by WLMValidator.
     */
    private static final Object[][] contents = new Object[][] {
      {"Wlmv-8000",new String[] {"WLMV-8000 : le sch\u00E9ma QoS de type <{0}> a d\u00E9tect\u00E9 des erreurs.","*Cause : la validation de sch\u00E9ma de la gestion de la qualit\u00E9 de service (QoS) a rencontr\u00E9 des erreurs.","*Action : contactez le support technique Oracle."}},
      {"Wlmv-8001",new String[] {"WLMV-8000","*Cause :","*Action :"}},

      {"99999",new String[] {"Message dummy", "Cause", "Action"}}
     };
}
