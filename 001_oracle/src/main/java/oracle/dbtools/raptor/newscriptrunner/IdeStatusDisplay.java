/*
 * Routes script status text to and from the IDE's status bar, reading and writing it directly on
 * each call.
 */
package oracle.dbtools.raptor.newscriptrunner;

import oracle.ide.Ide;

public final class IdeStatusDisplay implements ScriptStatusDisplay {

    @Override
    public void setText(String text) {
        Ide.getStatusBar().setText(text);        
    }

    @Override
    public String getText() {
        return Ide.getStatusBar().getText();
    }

}
