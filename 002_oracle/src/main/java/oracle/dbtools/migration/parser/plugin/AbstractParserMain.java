/* The migration framework's parser pipeline, written from its callers in 002_oracle: lexes a script
   (hiding the dialect's comment tokens), parses it into a tree, runs the dialect's tree walkers in pipeline order
   (source checks, analyses, source-to-target transformation, target checks and translation) and writes the target
   text with the dialect's output generator and template group. */
package oracle.dbtools.migration.parser.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;

import antlr.RecognitionException;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.TokenStreamHiddenTokenFilter;
import antlr.TreeParser;
import antlr.collections.AST;
import antlr.collections.impl.BitSet;

import oracle.dbtools.migration.parser.ext.RosettaLexer;
import oracle.dbtools.migration.parser.ext.RosettaRecognizer;
import oracle.dbtools.migration.parser.ext.RosettaTreeWalker;
import oracle.dbtools.migration.parser.helper.TranslationHelper;
import oracle.dbtools.migration.parser.internalapi.ITranslationAll;
import oracle.dbtools.migration.translation.api.ITranslationContext;
import oracle.dbtools.migration.translation.api.TranslationResult;
import oracle.dbtools.migration.translation.api.exceptions.TranslationException;

import org.antlr.stringtemplate.StringTemplate;
import org.antlr.stringtemplate.StringTemplateGroup;
import org.antlr.stringtemplate.language.AngleBracketTemplateLexer;

/** Base of the dialect parser mains. */
public abstract class AbstractParserMain implements ITranslationAll {
    /** The pipeline stages, in the order they run. */
    public enum TreeWalkerType {
        SOURCE_TREE_WALKER, STRUCTURAL_ANALYSIS_PASS1, STRUCTURAL_ANALYSIS_PASS2, METADATA_ANALYSIS,
        EXPRESSION_ANALYSIS, DEPENDENCY_ANALYSIS, LIMITATION_ANALYSIS, SOURCE_TO_TARGET_TRANSFORMER,
        TARGET_TREE_WALKER, TARGET_TREE_TRANSLATOR
    }

    /** One walker per stage, filled by getTreeWalkers. */
    protected EnumMap<TreeWalkerType, TreeParser> m_treeWalkerMap = new EnumMap<TreeWalkerType, TreeParser>(TreeWalkerType.class);
    /** The helper of the last setup; null before the first. */
    protected TranslationHelper m_helper;

    /** Makes the helper this translator's and hands it the dialect's literal kinds. */
    public void setupTranslator(String parserName, TranslationHelper helper, String generationName) {
        m_helper = helper;
        helper.setLiteralTypes(getLiteralTypes());
    }

    protected abstract void setOutputStringTemplateGroup(TreeParser treeParser, StringTemplateGroup statementGroup);

    protected abstract void setTreeParserContext(TreeParser tp, ITranslationContext translationContext);

    protected abstract BitSet getSingleLineCommentTypes();

    protected abstract BitSet getMultiLineCommentTypes();

    protected abstract RosettaLexer getLexer(StringReader stringReader);

    protected abstract RosettaRecognizer getRecognizer(TokenStream tokenStream);

    protected abstract void getTreeWalkers();

    protected abstract TreeParser getOutputGenerator();

    protected abstract String getTemplateSubgroupName();

    public abstract StringTemplate getOutputStringTemplate(TreeParser treeParser);

    protected abstract HashMap<Integer, String> getLiteralTypes();

    /** Runs the whole pipeline on the source text. */
    public TranslationResult translate(String source, TranslationHelper helper) throws TranslationException {
        if (m_helper != helper) {
            setupTranslator(getClass().getName(), helper, "TargetGeneration");
        }
        helper.reset();
        try {
            TokenStreamHiddenTokenFilter filter = new TokenStreamHiddenTokenFilter(getLexer(new StringReader(source)));
            BitSet comments = getSingleLineCommentTypes();
            comments.orInPlace(getMultiLineCommentTypes());
            filter.hide(comments);
            RosettaRecognizer recognizer = getRecognizer(filter);
            recognizer.parseScript();
            AST tree = recognizer.getAST();

            getTreeWalkers();
            for (TreeWalkerType type : TreeWalkerType.values()) {
                TreeParser walker = m_treeWalkerMap.get(type);
                if (walker != null) {
                    tree = run(walker, tree, helper);
                }
            }
            TreeParser generator = getOutputGenerator();
            ((RosettaTreeWalker) generator).setHelper(helper);
            setOutputStringTemplateGroup(generator, loadTemplateGroup());
            run(generator, tree, helper);

            TranslationResult result = new TranslationResult(getOutputStringTemplate(generator).toString());
            result.getWarnings().addAll(helper.getWarnings());
            result.getDependencies().addAll(helper.getDependencies());
            return result;
        } catch (RecognitionException e) {
            String at = e.getLine() > 0 ? "line " + e.getLine() + (e.getColumn() > 0 ? ":" + e.getColumn() : "") + ": " : "";
            throw new TranslationException(at + e.getMessage(), e);
        } catch (TokenStreamException e) {
            throw new TranslationException(e.getMessage(), e);
        }
    }

    private AST run(TreeParser walker, AST tree, TranslationHelper helper) throws RecognitionException {
        RosettaTreeWalker w = (RosettaTreeWalker) walker;
        if (w.getHelper() == null) {
            w.setHelper(helper);
        }
        setTreeParserContext(walker, helper.getTranslationContext());
        return w.walkTree(tree);
    }

    /** The template group templates/&lt;subgroup&gt;.stg beside the dialect's parser main. */
    protected StringTemplateGroup loadTemplateGroup() throws TranslationException {
        String name = "templates/" + getTemplateSubgroupName() + ".stg";
        InputStream in = getClass().getResourceAsStream(name);
        if (in == null) {
            throw new TranslationException("template group not found: " + name);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new StringTemplateGroup(reader, AngleBracketTemplateLexer.class);
        } catch (IOException e) {
            throw new TranslationException(e.getMessage(), e);
        }
    }

    /**
     * The triggers that keep the emulation package's IDENTITY value: one per table, drawing the table's next
     * identity value from its sequence &lt;table&gt;_SEQ before each insert.
     */
    protected String getTableTriggerSQLDef(ArrayList<String> tables) {
        String pkg = m_helper == null ? null : m_helper.getTranslationContext().getEmulationPackageName();
        StringBuilder sb = new StringBuilder();
        if (tables == null || pkg == null) {
            return "";
        }
        for (String t : tables) {
            sb.append("CREATE OR REPLACE TRIGGER ").append(t).append("_IDENTITY BEFORE INSERT ON ").append(t)
              .append(" FOR EACH ROW\nBEGIN\n  SELECT ").append(t).append("_SEQ.NEXTVAL INTO ").append(pkg)
              .append(".IDENTITY FROM DUAL;\nEND;\n/\n");
        }
        return sb.toString();
    }
}
