/*
 * Stand-in for the IDE host's animation helper: runs a fixed number of frames over a time span,
 * telling the listener each frame's progress (a Double from 0 to 1), and interpolates rectangles.
 */
package oracle.ide.controls;

import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Frame-by-frame animation on the calling thread.
 */
public final class Animator {
  private Animator() {
  }

  /** Sends frames progress events 1/frames .. 1, spread over millis. */
  public static void animate(int frames, long millis, PropertyChangeListener listener) {
    long pause = frames > 0 ? millis / frames : 0;
    for (int i = 1; i <= frames; i++) {
      listener.propertyChange(new PropertyChangeEvent(Animator.class, "progress",
                                                      (double) (i - 1) / frames, (double) i / frames));
      if (pause > 0 && i < frames) {
        try {
          Thread.sleep(pause);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          return;
        }
      }
    }
  }

  /** The rectangle at progress v (0..1) on the way from one rectangle to another. */
  public static Rectangle getRectangle(double v, Rectangle from, Rectangle to) {
    return new Rectangle((int) Math.round(from.x + (to.x - from.x) * v),
                         (int) Math.round(from.y + (to.y - from.y) * v),
                         (int) Math.round(from.width + (to.width - from.width) * v),
                         (int) Math.round(from.height + (to.height - from.height) * v));
  }
}
