/*
 * Stand-in for the IDE host's action context: what the user is working on when a command runs
 * (the selection, the node, project and workspace). newIdeContext gives the host's current one.
 */
package oracle.ide;

import oracle.ide.model.Element;
import oracle.ide.model.Node;

/**
 * The selection and documents a command works on.
 */
public class Context {
  private static Context _current = new Context();

  private Element[] _selection;
  private Node _node;
  private Node _project;
  private Node _workspace;
  private java.util.EventObject _event;
  private oracle.ide.view.View _view;
  private final java.util.Map<String, Object> _properties = new java.util.HashMap<String, Object>();

  /** The host's current context. */
  public static Context newIdeContext() {
    return _current;
  }

  public Element[] getSelection() {
    return _selection;
  }

  public void setSelection(Element[] selection) {
    _selection = selection;
  }

  public Node getNode() {
    return _node;
  }

  public Node getProject() {
    return _project;
  }

  public Node getWorkspace() {
    return _workspace;
  }

  /** The event the context was made for (e.g. the mouse event of a context menu), or null. */
  public java.util.EventObject getEvent() {
    return _event;
  }

  public void setEvent(java.util.EventObject event) {
    _event = event;
  }

  /** The view the context belongs to, or null. */
  public oracle.ide.view.View getView() {
    return _view;
  }

  public void setView(oracle.ide.view.View view) {
    _view = view;
  }

  /** A value the context's creator attached under name, or null. */
  public Object getProperty(String name) {
    return _properties.get(name);
  }

  public void setProperty(String name, Object value) {
    _properties.put(name, value);
  }
}
