/*
 * Korean variant of the WlmvMsg bundle, chosen by the _ko suffix during ResourceBundle lookup,
 * with the same keys as the other locale classes. Its text is stored as Unicode escapes.
 */
package oracle.wlm.util.resources;

import java.util.ListResourceBundle;

public class WlmvMsg_ko
    extends ListResourceBundle
    implements WlmvMsgID
{
    public Object[][] getContents() {
        return contents;
    }


    /**
     * Each key maps to a three-string array in the shared order; the Wlmv-8000 message keeps the
     * {0} slot for the schema type value.
     */
    private static final Object[][] contents = new Object[][] {
      {"Wlmv-8000",new String[] {"WLMV-8000: <{0}> \uC720\uD615\uC758 QoS \uC2A4\uD0A4\uB9C8\uC5D0 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4.","*\uC6D0\uC778: QoS(\uC11C\uBE44\uC2A4 \uD488\uC9C8) \uAD00\uB9AC \uC2A4\uD0A4\uB9C8 \uAC80\uC99D \uC2DC \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4.","*\uC870\uCE58: \uC624\uB77C\uD074 \uACE0\uAC1D \uC9C0\uC6D0 \uC13C\uD130\uB85C \uBB38\uC758\uD558\uC2ED\uC2DC\uC624."}},
      {"Wlmv-8001",new String[] {"WLMV-8000","*\uC6D0\uC778:","*\uC870\uCE58:"}},

      {"99999", new String[] {"\uB354\uBBF8 \uBA54\uC2DC\uC9C0", "\uC6D0\uC778", "\uC870\uCE58"}}
     };
}
