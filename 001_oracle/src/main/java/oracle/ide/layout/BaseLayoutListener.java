/*
 * A part of the IDE that keeps settings in layouts: when a layout becomes active it reads its
 * settings (init), before another one does it lets go (close), and it writes them on save.
 */
package oracle.ide.layout;

/**
 * Follows the layout cycle.
 */
public interface BaseLayoutListener {
  void init(Layout layout);

  void close(Layout layout);

  void save(Layout layout);
}
