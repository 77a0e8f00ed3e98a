/*
 * Stand-in for the IDE host's wizard interface (older oracle.ide.addin API): a wizard the host
 * lists in its gallery and invokes on a context.
 */
package oracle.ide.addin;

import javax.swing.Icon;

/** A wizard the host can invoke. */
public interface Wizard {
  String getName();
  Icon getIcon();
  boolean invoke(Context context, String[] params);
}
