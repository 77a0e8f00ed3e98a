/* Stand-in for the Swing widget kit's oracle.bali.ewt.header.GeneralHeaderSelectionManager, written from its
   callers: how header items may be selected (0: not at all). */
package oracle.bali.ewt.header;

/** Stand-in: header selection rule. */
public class GeneralHeaderSelectionManager {
    /** No item can be selected. */
    public static final int NO_SELECTION = 0;
    /** One item at a time. */
    public static final int SINGLE_SELECTION = 1;
    /** Several items. */
    public static final int MULTIPLE_SELECTION = 2;

    private final int mode;

    /** A rule of the given mode. */
    public GeneralHeaderSelectionManager(int mode) {
        this.mode = mode;
    }
}
