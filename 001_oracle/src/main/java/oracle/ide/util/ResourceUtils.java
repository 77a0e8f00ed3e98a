/*
 * Applies resource texts that mark their mnemonic with an ampersand ("&Add") to buttons and
 * labels: the ampersand is dropped from the shown text and the next character becomes the
 * mnemonic; a label also gets the component it names.
 */
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;

/**
 * Static helpers setting texts with mnemonics.
 */
public final class ResourceUtils {
  private ResourceUtils() {
  }

  /** Sets the button's text and mnemonic from an ampersand-marked text. */
  public static void resButton(AbstractButton button, String text) {
    int idx = mnemonicIndex(text);
    String shown = StringUtils.stripMnemonic(text);
    button.setText(shown);
    if (idx >= 0) {
      button.setMnemonic(Character.toUpperCase(shown.charAt(idx)));
      button.setDisplayedMnemonicIndex(idx);
    }
  }

  /** Sets the label's text and mnemonic, and makes it the label of the given component. */
  public static void resLabel(JLabel label, Component labelFor, String text) {
    int idx = mnemonicIndex(text);
    String shown = StringUtils.stripMnemonic(text);
    label.setText(shown);
    if (idx >= 0) {
      label.setDisplayedMnemonic(shown.charAt(idx));
      label.setDisplayedMnemonicIndex(idx);
    }
    label.setLabelFor(labelFor);
  }

  /** Index in the stripped text of the mnemonic character, or -1. */
  private static int mnemonicIndex(String text) {
    if (text == null) {
      return -1;
    }
    int removed = 0;
    for (int i = 0; i < text.length() - 1; i++) {
      if (text.charAt(i) == '&') {
        if (text.charAt(i + 1) != '&') {
          return i - removed;
        }
        i++;
        removed++;
      }
    }
    return -1;
  }
}
