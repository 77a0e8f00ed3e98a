/*
 * Stand-in for the maker's UI toolkit helper oracle.bali.share.nls.StringUtils: reads and strips
 * the mnemonic marker '&' of a label text ("&Save" has mnemonic S and shows as "Save"; "&&" is a
 * literal ampersand).
 */
package oracle.bali.share.nls;

/**
 * Mnemonic handling of label texts.
 */
public final class StringUtils {
    private StringUtils() {
    }

    private static int mnemonicIndex(String text) {
        if (text == null) {
            return -1;
        }
        for (int i = 0; i < text.length() - 1; i++) {
            if (text.charAt(i) == '&') {
                if (text.charAt(i + 1) == '&') {
                    i++;
                } else {
                    return i + 1;
                }
            }
        }
        return -1;
    }

    /** @return the key code of the character after the first single '&', or 0 when none */
    public static int getMnemonicKeyCode(String text) {
        int idx = mnemonicIndex(text);
        return idx < 0 ? 0 : java.awt.event.KeyEvent.getExtendedKeyCodeForChar(Character.toUpperCase(text.charAt(idx)));
    }

    /** @return the text without its mnemonic marker, with "&&" turned into "&" */
    public static String stripMnemonic(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '&' && i + 1 < text.length()) {
                sb.append(text.charAt(++i));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
