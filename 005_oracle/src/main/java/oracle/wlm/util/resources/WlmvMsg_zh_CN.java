/*
 * Simplified Chinese variant of the WlmvMsg bundle, chosen by the _zh_CN suffix during
 * ResourceBundle lookup, with the same keys as the other locale classes. Its text is stored as
 * Unicode escapes.
 */
package oracle.wlm.util.resources;

import java.util.ListResourceBundle;

public class WlmvMsg_zh_CN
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
      {"Wlmv-8000",new String[] {"WLMV-8000: <{0}> \u7C7B\u578B\u7684 QoS \u65B9\u6848\u9047\u5230\u9519\u8BEF\u3002","*\u539F\u56E0: \u670D\u52A1\u8D28\u91CF\u7BA1\u7406 (QoS) \u65B9\u6848\u9A8C\u8BC1\u9047\u5230\u9519\u8BEF\u3002","*\u64CD\u4F5C: \u8BF7\u4E0E Oracle \u6280\u672F\u652F\u6301\u670D\u52A1\u8054\u7CFB\u3002"}},
      {"Wlmv-8001",new String[] {"WLMV-8000","*\u539F\u56E0:","*\u64CD\u4F5C:"}},

      {"99999", new String[] {"\u4F2A\u6D88\u606F", "\u539F\u56E0", "\u64CD\u4F5C"}}
     };
}
