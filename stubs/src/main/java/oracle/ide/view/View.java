/*
 * Stand-in for the IDE host's view: a window or panel of the IDE that a layout can show.
 */
package oracle.ide.view;

/**
 * Something the IDE shows.
 */
public interface View {
  /** Makes the view visible. */
  void show();
}
