/*
 * An item of the IDE model that can be shown in a tree or list: a label, an icon and the data
 * object behind it.
 */
package oracle.ide.model;

import javax.swing.Icon;

/**
 * A displayable model item.
 */
public interface Element {
  String getShortLabel();

  Icon getIcon();

  Object getData();
}
