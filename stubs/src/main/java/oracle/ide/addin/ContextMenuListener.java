/*
 * Stand-in for the IDE host's context-menu listener (older oracle.ide.addin API): told before a
 * context menu shows, so it can add its items.
 * Nothing in the tree calls its members, so it declares none; its implementations keep theirs.
 */
package oracle.ide.addin;


/** Adds items to a context menu about to show. */
public interface ContextMenuListener {
}
