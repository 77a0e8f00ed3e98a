/*
 * A key binding: one key stroke or a sequence of them (such as ctrl K followed by ctrl C).
 */
package oracle.ide.keyboard;

import java.util.Arrays;

import javax.swing.KeyStroke;

/**
 * An immutable sequence of key strokes.
 */
public final class KeyStrokes {
  private final KeyStroke[] _strokes;

  public KeyStrokes(KeyStroke stroke) {
    this(new KeyStroke[] { stroke });
  }

  public KeyStrokes(KeyStroke[] strokes) {
    _strokes = strokes.clone();
  }

  public int getLength() {
    return _strokes.length;
  }

  public KeyStroke getKeyStroke(int index) {
    return _strokes[index];
  }

  /** True when this sequence begins with all strokes of the other. */
  public boolean startsWith(KeyStrokes other) {
    if (other._strokes.length > _strokes.length) {
      return false;
    }
    for (int i = 0; i < other._strokes.length; i++) {
      if (!_strokes[i].equals(other._strokes[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof KeyStrokes && Arrays.equals(_strokes, ((KeyStrokes) o)._strokes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(_strokes);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    for (KeyStroke ks : _strokes) {
      if (sb.length() > 0) {
        sb.append(", ");
      }
      sb.append(KeyStroke2String.toString(ks));
    }
    return sb.toString();
  }
}
