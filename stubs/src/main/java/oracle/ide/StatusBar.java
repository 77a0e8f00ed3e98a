/*
 * Stand-in for the IDE's status bar: a text, a tool bar and the progress tracker that runs tasks
 * shown there.
 */
package oracle.ide;

import oracle.ide.controls.ProgressTracker;
import oracle.ide.controls.Toolbar;

/**
 * The host's status bar.
 */
public class StatusBar {
    private final ProgressTracker _tracker = new ProgressTracker();
    private Toolbar _toolbar;
    private volatile String _text = "";

    public ProgressTracker getProgressTracker() {
        return _tracker;
    }

    public String getText() {
        return _text;
    }

    public void setText(String text) {
        _text = text;
    }

    public synchronized Toolbar getToolbar() {
        if (_toolbar == null) {
            _toolbar = new Toolbar();
        }
        return _toolbar;
    }
}
