/*
 * Stand-in for the assistants' mnemonic helper (oracle.sysman.assistants.util.wizard): whether the
 * default locale is an Asian one (Chinese, Japanese, Korean), where labels carry their mnemonic
 * as a trailing "(&X)" that plain labels drop.
 */
package oracle.sysman.assistants.util.wizard;

import java.util.Locale;

/** Mnemonic helper. */
public final class MnemonicGenerator {
    /** Whether the default locale is Chinese, Japanese or Korean. */
    public static final boolean isAsianLocale = isAsian(Locale.getDefault());

    private MnemonicGenerator() {
    }

    private static boolean isAsian(Locale l) {
        String lang = l.getLanguage();
        return "zh".equals(lang) || "ja".equals(lang) || "ko".equals(lang);
    }

    /** The label without a trailing mnemonic in parentheses, e.g. "Upgrade(U)" gives "Upgrade". */
    public static String stripAsianMnemonic(String text) {
        return text == null ? null : text.replaceAll("\\s*\\(&?\\w\\)\\s*$", "");
    }
}
