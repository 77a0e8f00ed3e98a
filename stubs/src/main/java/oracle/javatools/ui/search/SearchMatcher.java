/*
 * Stand-in for the IDE framework's oracle.javatools.ui.search.SearchMatcher: tells whether a text
 * matches a search string, as a prefix (optionally of any word) or as a substring, with or without
 * case.
 */
package oracle.javatools.ui.search;

import java.util.Locale;

/**
 * Matches texts against a search string.
 */
public abstract class SearchMatcher {
    public abstract boolean matches(CharSequence text);

    private static String fold(String s, boolean ignoreCase) {
        return ignoreCase ? s.toLowerCase(Locale.ROOT) : s;
    }

    /** Texts starting with search (or, with wordStarts, having a word that starts with it). */
    public static SearchMatcher getPrefixMatcher(CharSequence search, final boolean ignoreCase, final boolean wordStarts) {
        final String s = fold(search == null ? "" : search.toString(), ignoreCase);
        return new SearchMatcher() {
            public boolean matches(CharSequence text) {
                String t = fold(text.toString(), ignoreCase);
                if (t.startsWith(s)) {
                    return true;
                }
                if (wordStarts) {
                    for (int i = t.indexOf(s); i > 0; i = t.indexOf(s, i + 1)) {
                        if (!Character.isLetterOrDigit(t.charAt(i - 1))) {
                            return true;
                        }
                    }
                }
                return false;
            }
        };
    }

    /** Texts containing search. */
    public static SearchMatcher getSubstringMatcher(CharSequence search, final boolean ignoreCase) {
        final String s = fold(search == null ? "" : search.toString(), ignoreCase);
        return new SearchMatcher() {
            public boolean matches(CharSequence text) {
                return fold(text.toString(), ignoreCase).contains(s);
            }
        };
    }
}
