/*
 * Japanese variant of the WlmvMsg bundle, chosen by the _ja suffix during ResourceBundle lookup,
 * with the same keys as the other locale classes. Its text is stored as Unicode escapes, so the
 * source stays ASCII.
 */
package oracle.wlm.util.resources;

import java.util.ListResourceBundle;

public class WlmvMsg_ja
    extends ListResourceBundle
    implements WlmvMsgID
{
    public Object[][] getContents() {
        return contents;
    }


    /**
     * Each key maps to a three-string array in the same order as the other variants; the Wlmv-8000
     * message keeps the {0} slot that receives the schema type value.
     */
    private static final Object[][] contents = new Object[][] {
      {"Wlmv-8000",new String[] {"WLMV-8000: \u30BF\u30A4\u30D7<{0}>\u306EQoS\u30B9\u30AD\u30FC\u30DE\u3067\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002","*\u539F\u56E0: \u30B5\u30FC\u30D3\u30B9\u306E\u30AF\u30AA\u30EA\u30C6\u30A3\u7BA1\u7406(QoS)\u30B9\u30AD\u30FC\u30DE\u306E\u691C\u8A3C\u3067\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002","*\u51E6\u7F6E: Oracle\u30B5\u30DD\u30FC\u30C8\u30FB\u30B5\u30FC\u30D3\u30B9\u306B\u9023\u7D61\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}},
      {"Wlmv-8001",new String[] {"WLMV-8000","*\u539F\u56E0:","*\u51E6\u7F6E:"}},

      {"99999",new String[] {"\u30C0\u30DF\u30FC\u30FB\u30E1\u30C3\u30BB\u30FC\u30B8", "\u539F\u56E0", "\u51E6\u7F6E"}}
     };
}
