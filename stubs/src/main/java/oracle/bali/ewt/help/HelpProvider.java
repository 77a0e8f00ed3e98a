/* Stand-in for the Swing widget kit's oracle.bali.ewt.help.HelpProvider: the type of a component's help
   provider. Nothing in the tree asks it for help, so it declares no members; its implementations keep theirs. */
package oracle.bali.ewt.help;

/** Stand-in: help provider. */
public interface HelpProvider {
}
