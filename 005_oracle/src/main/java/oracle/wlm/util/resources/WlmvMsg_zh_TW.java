/*
 * Traditional Chinese variant of the WlmvMsg bundle, chosen by the _zh_TW suffix during
 * ResourceBundle lookup, with the same keys as the other locale classes. Its text is stored as
 * Unicode escapes.
 */
package oracle.wlm.util.resources;

import java.util.ListResourceBundle;

public class WlmvMsg_zh_TW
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
      {"Wlmv-8000",new String[] {"WLMV-8000: \u985E\u578B\u70BA <{0}> \u7684 QoS \u7DB1\u8981\u767C\u751F\u932F\u8AA4.","*\u539F\u56E0:\u300C\u670D\u52D9\u54C1\u8CEA (QoS) \u7BA1\u7406\u300D\u7DB1\u8981\u9A57\u8B49\u767C\u751F\u932F\u8AA4.","*\u52D5\u4F5C: \u8ACB\u6D3D\u8A62\u300COracle \u5BA2\u6236\u670D\u52D9\u90E8\u300D."}},
      {"Wlmv-8001",new String[] {"WLMV-8000","*\u539F\u56E0:","*\u52D5\u4F5C:"}},

      {"99999", new String[] {"\u865B\u64EC\u8A0A\u606F", "\u539F\u56E0", "\u52D5\u4F5C"}}
     };
}
