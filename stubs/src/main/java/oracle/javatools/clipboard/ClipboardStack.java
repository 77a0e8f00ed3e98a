/*
 * Stand-in for the IDE platform's clipboard history: before the clipboard is overwritten, its
 * current text is pushed on a short stack (nothing here reads the stack back).
 */
package oracle.javatools.clipboard;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

/**
 * History of clipboard texts, newest first.
 */
public final class ClipboardStack {
  private static final int MAX = 10;
  private static final List<String> STACK = new ArrayList<String>();

  private ClipboardStack() {
  }

  /** Pushes the system clipboard's current text, if it holds text. */
  public static synchronized void pushCurrentClipboard() {
    if (GraphicsEnvironment.isHeadless()) {
      return;
    }
    try {
      Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
      if (t != null && t.isDataFlavorSupported(DataFlavor.stringFlavor)) {
        STACK.add(0, (String) t.getTransferData(DataFlavor.stringFlavor));
        while (STACK.size() > MAX) {
          STACK.remove(STACK.size() - 1);
        }
      }
    } catch (Exception e) {
      // an unreadable clipboard is not remembered
    }
  }
}
