/* The migration framework's translation helper, written from its callers in 002_oracle: what the
   passes of one translation share (context, naming, trigger and expression helpers, templates, literal kinds)
   and what they collect (warnings, dependencies, the source object). */
package oracle.dbtools.migration.parser.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.dbtools.migration.parser.defaults.DefaultTranslationContext;
import oracle.dbtools.migration.parser.plugin.IVariableNameTranslator;
import oracle.dbtools.migration.translation.api.ITranslationContext;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObjectReference;

/** State shared by the passes of a translation. */
public class TranslationHelper {
    private ITranslationContext translationContext = new DefaultTranslationContext();
    private IVariableNameTranslator variableNameTranslator;
    private final TriggerHelper triggerHelper = new TriggerHelper();
    private final ExpressionHelper expressionHelper = new ExpressionHelper();
    private final TemplateManager templateManager = new TemplateManager();
    private Map<Integer, String> literalTypes = new HashMap<Integer, String>();
    private final List<String> warnings = new ArrayList<String>();
    private final Set<String> dependencies = new LinkedHashSet<String>();

    public ITranslationContext getTranslationContext() {
        return translationContext;
    }

    public void setTranslationContext(ITranslationContext translationContext) {
        this.translationContext = translationContext;
    }

    public IVariableNameTranslator getVariableNameTranslator() {
        return variableNameTranslator;
    }

    public void setVariableNameTranslator(IVariableNameTranslator variableNameTranslator) {
        this.variableNameTranslator = variableNameTranslator;
    }

    public TriggerHelper getTriggerHelper() {
        return triggerHelper;
    }

    public ExpressionHelper getExpressionHelper() {
        return expressionHelper;
    }

    public TemplateManager getTemplateManager() {
        return templateManager;
    }

    public void setLiteralTypes(Map<Integer, String> literalTypes) {
        this.literalTypes = literalTypes;
    }

    /** The kind ("int", "string", …) of a literal token type, or null when the type is no literal. */
    public String getLiteralType(int tokenType) {
        return literalTypes.get(tokenType);
    }

    /** Clears what an earlier translation collected. */
    public void reset() {
        warnings.clear();
        dependencies.clear();
    }

    public void addWarning(String warning) {
        warnings.add(warning);
    }

    public List<String> getWarnings() {
        return warnings;
    }

    public void addDependency(String dependency) {
        dependencies.add(dependency);
    }

    public Set<String> getDependencies() {
        return dependencies;
    }

    /** Not kept: nothing reads it. */
    public void setSourceObject(TranslationDBObjectReference sourceObject) {
    }
}
