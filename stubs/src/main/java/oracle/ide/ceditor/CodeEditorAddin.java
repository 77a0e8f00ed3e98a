/*
 * Stand-in for the IDE's code editor add-in oracle.ide.ceditor.CodeEditorAddin: the add-in whose
 * settings hold the editor font (FontSizeOptions).
 */
package oracle.ide.ceditor;

import oracle.ide.Addin;

/**
 * The code editor add-in.
 */
public class CodeEditorAddin implements Addin {
    public void initialize() {
    }
}
