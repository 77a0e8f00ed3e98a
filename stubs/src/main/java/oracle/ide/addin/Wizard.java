/*
 * Stand-in for the IDE host's wizard interface (older oracle.ide.addin API): a wizard the host
 * lists in its gallery and invokes on a context.
 */
package oracle.ide.addin;

import javax.swing.Icon;

import oracle.ide.util.MenuSpec;

/** A wizard the host can invoke. */
public interface Wizard {
  String getName();
  String getMenuLabel();
  MenuSpec getMenuSpecification();
  boolean isAvailable(Context context);
  Icon getIcon();
  boolean invoke(Context context, String[] params);
}
