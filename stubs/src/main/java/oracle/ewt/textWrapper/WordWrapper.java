/*
 * Stand-in for the older widget kit's word wrapper (oracle.ewt.textWrapper): the same wrapping at
 * word boundaries as the newer kit's stand-in (oracle.bali.ewt.text.WordWrapper), under the old name.
 */
package oracle.ewt.textWrapper;

/** Wraps text at word boundaries. */
public class WordWrapper extends oracle.bali.ewt.text.WordWrapper {
    private static final WordWrapper INSTANCE = new WordWrapper();

    /** The shared wrapper. */
    public static WordWrapper getTextWrapper() {
        return INSTANCE;
    }
}
