/* Stand-in for the Swing widget kit's oracle.bali.ewt.help.HelpUnavailableException, written from its callers: no
   help could be shown. */
package oracle.bali.ewt.help;

/** Stand-in: help not available. */
public class HelpUnavailableException extends Exception {
    /** With no message. */
    public HelpUnavailableException() {
    }
}
