/*
 * Brazilian Portuguese variant of the WlmvMsg bundle, chosen by the _pt_BR suffix; lookup for
 * pt_BR tries this class before any plain pt or base bundle.
 */
package oracle.wlm.util.resources;

import java.util.ListResourceBundle;

public class WlmvMsg_pt_BR
    extends ListResourceBundle
    implements WlmvMsgID
{
    public Object[][] getContents() {
        return contents;
    }


    /**
     * Each key maps to a message, cause and action string; Wlmv-8000 keeps the {0} slot for the
     * schema type value.
     */
    private static final Object[][] contents = new Object[][] {
      {"Wlmv-8000",new String[] {"WLMV-8000: esquema de QoS de tipo <{0}> encontrou erros.","*Causa: a valida\u00E7\u00E3o do esquema do Gerenciamento da Qualidade do Servi\u00E7o (QoS) detectou erros.","*A\u00E7\u00E3o: Entre em contato com os Servi\u00E7os de Suporte da Oracle."}},
      {"Wlmv-8001",new String[] {"WLMV-8000","*Causa:","*A\u00E7\u00E3o:"}},

      {"99999", new String[] {"Mensagem fict\u00EDcia", "Causa", "A\u00E7\u00E3o"}}
     };
}
