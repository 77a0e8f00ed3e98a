/*
 * Expands the #for# variable by wrapping selected query text in a record loop skeleton. The text
 * comes from the editor pane's selection. If it is missing, or the pane is not a BasicEditorPane,
 * the variable name is returned unchanged.
 */
package oracle.dbtools.raptor.templates;

import oracle.dbtools.raptor.dialogs.DialogResources;
import oracle.javatools.editor.BasicEditorPane;

public class LoopVarHandler extends TemplateVariableHandler {
    
    public final static String FOR_VAR = TemplateVariableHandler.VARIABLE_MARKER+"for"+TemplateVariableHandler.VARIABLE_MARKER;

    public LoopVarHandler() {
        super();
    }

    @Override
    protected String computeVariable(Object data) {
        if (data instanceof BasicEditorPane) {
            BasicEditorPane editorPane = (BasicEditorPane)data;
            String selectedText = editorPane.getSelectedText();
            // Requires "select " with a trailing space, in any case; e.g. "SELECT * FROM t"
            // becomes "for rec in (SELECT * FROM t) loop", then a line break, then "end loop;".
            if (selectedText != null && selectedText.toLowerCase().startsWith("select ")) {
                StringBuffer buff = new StringBuffer("for rec in (");
                buff.append(selectedText);
                buff.append(")");
                buff.append(" loop");
                buff.append(System.getProperty("line.separator"));
                buff.append("end loop;");
                return buff.toString();
            }
        }
        // Returning "#for#" unchanged makes insertTemplate leave the document alone.
        return getContextVariable();
    }

    @Override
    public String getDescription() {
        return DialogResources.getString("CODE_TEMPLATE_FOR_DESCR");
    }
}
