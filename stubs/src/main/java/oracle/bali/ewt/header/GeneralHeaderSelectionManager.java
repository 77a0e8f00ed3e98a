/* Stand-in for the Swing widget kit's oracle.bali.ewt.header.GeneralHeaderSelectionManager, written from its
   callers: how header items may be selected (0: not at all). */
package oracle.bali.ewt.header;

/** Stand-in: header selection rule. */
public class GeneralHeaderSelectionManager {
    /** A rule of the given mode (the mode is not applied here). */
    public GeneralHeaderSelectionManager(int mode) {
    }
}
