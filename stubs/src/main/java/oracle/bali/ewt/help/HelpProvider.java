/* Stand-in for the Swing widget kit's oracle.bali.ewt.help.HelpProvider, written from its callers: shows help for
   a component. */
package oracle.bali.ewt.help;

/** Stand-in: help provider. */
public interface HelpProvider {
    /** Shows the help for the component. */
    void showHelp(java.awt.Component component) throws HelpUnavailableException;
}
