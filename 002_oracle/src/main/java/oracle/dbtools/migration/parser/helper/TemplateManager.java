/* The migration framework's template manager, written from its callers in 002_oracle: the output
   template group of a generator and the template it produced. */
package oracle.dbtools.migration.parser.helper;

import org.antlr.stringtemplate.StringTemplate;
import org.antlr.stringtemplate.StringTemplateGroup;

/** Holds the template group a generator writes with and its output template. */
public class TemplateManager {
    private StringTemplateGroup templateGroup;
    private StringTemplate outputStringTemplate;

    public void setTemplateGroup(StringTemplateGroup templateGroup) {
        this.templateGroup = templateGroup;
    }

    /** A new instance of the named template of the group. */
    public StringTemplate getInstanceOf(String name) {
        return templateGroup.getInstanceOf(name);
    }

    public StringTemplate getOutputStringTemplate() {
        return outputStringTemplate;
    }

    public void setOutputStringTemplate(StringTemplate outputStringTemplate) {
        this.outputStringTemplate = outputStringTemplate;
    }
}
