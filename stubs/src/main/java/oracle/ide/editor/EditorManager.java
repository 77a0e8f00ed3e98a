/*
 * Stand-in for the IDE host's editor manager: it knows the current editor (none until one is set).
 */
package oracle.ide.editor;

/**
 * The host's editors.
 */
public class EditorManager {
  private static final EditorManager INSTANCE = new EditorManager();
  private Editor _current;

  public static EditorManager getEditorManager() {
    return INSTANCE;
  }

  public Editor getCurrentEditor() {
    return _current;
  }

  private final java.util.List<java.net.URL> _opened = new java.util.ArrayList<java.net.URL>();

  /** Opens a document in its default editor: here, remembers and prints its URL. */
  public void openDefaultEditorInFrame(java.net.URL url) {
    _opened.add(url);
    System.out.println("open in editor: " + url);
  }
}
