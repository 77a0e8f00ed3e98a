/*
 * Writes a key stroke as the text accelerator files use, such as "ctrl shift A" or "F5", and reads
 * it back.
 */
package oracle.ide.keyboard;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Key stroke text conversion.
 */
public final class KeyStroke2String {
  private KeyStroke2String() {
  }

  /** The modifiers in lower case, then the key name ("ctrl shift A"). */
  public static String toString(KeyStroke ks) {
    if (ks == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    int m = ks.getModifiers();
    if ((m & InputEvent.CTRL_DOWN_MASK) != 0) sb.append("ctrl ");
    if ((m & InputEvent.META_DOWN_MASK) != 0) sb.append("meta ");
    if ((m & InputEvent.ALT_DOWN_MASK) != 0) sb.append("alt ");
    if ((m & InputEvent.SHIFT_DOWN_MASK) != 0) sb.append("shift ");
    if (ks.getKeyCode() == KeyEvent.VK_UNDEFINED) {
      sb.append("typed ").append(ks.getKeyChar());
    } else {
      sb.append(KeyEvent.getKeyText(ks.getKeyCode()).toUpperCase().replace(' ', '_'));
    }
    return sb.toString();
  }

  /** Reads the text form back, or null when it is not a key stroke. */
  public static KeyStroke fromString(String s) {
    if (s == null) {
      return null;
    }
    String[] parts = s.trim().split("\\s+");
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < parts.length - 1; i++) {
      sb.append(parts[i].toLowerCase()).append(' ');
    }
    String key = parts[parts.length - 1];
    boolean typed = parts.length > 1 && "typed".equalsIgnoreCase(parts[parts.length - 2]);
    sb.append(key.length() == 1 && typed ? key : key.toUpperCase());
    return KeyStroke.getKeyStroke(sb.toString());
  }
}
