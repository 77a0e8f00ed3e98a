/*
 * Spanish variant of the WlmvMsg bundle, chosen by the _es suffix during ResourceBundle lookup.
 * Each key maps to a three-string array of message, cause and action.
 */
package oracle.wlm.util.resources;

import java.util.ListResourceBundle;

public class WlmvMsg_es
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
      {"Wlmv-8000",new String[] {"WLMV-8000: el esquema de QoS de tipo <{0}> ha encontrado errores.","*Causa: la validaci\u00F3n del esquema de Gesti\u00F3n de Calidad de Servicio (QoS) ha encontrado errores.","*Acci\u00F3n: P\u00F3ngase en contacto con los Servicios de Soporte Oracle."}},
      {"Wlmv-8001",new String[] {"WLMV-8000","*Causa:","*Acci\u00F3n:"}},

      {"99999",new String[] {"Mensaje ficticio", "Causa", "Acci\u00F3n"}}
     };
}
