/*
 * Where the script runner shows a one-line status (the IDE status bar in IdeStatusDisplay).
 */
package oracle.dbtools.raptor.newscriptrunner;

/**
 * A one-line status text display.
 */
public interface ScriptStatusDisplay {
  void setText(String text);

  String getText();
}
