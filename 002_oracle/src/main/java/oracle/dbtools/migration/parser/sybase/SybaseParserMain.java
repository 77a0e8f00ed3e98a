/*
 * Fits the Sybase grammar into the generic parser pipeline. The base class calls back here for the
 * lexer, the recognizer, the comment and literal token types, one tree walker per analysis and
 * transformation stage, and the output generator with its template subgroup. setupTranslator
 * prepares the shared helper with a Sybase translation context, trigger context, operator mapper
 * and variable name translator. The emulation package methods run that setup lazily when no helper
 * exists yet.
 */
package oracle.dbtools.migration.parser.sybase;

import antlr.TokenStream;
import antlr.TreeParser;
import antlr.collections.impl.BitSet;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.dbtools.migration.parser.defaults.DefaultTranslationContext;
import oracle.dbtools.migration.parser.ext.RosettaLexer;
import oracle.dbtools.migration.parser.ext.RosettaRecognizer;
import oracle.dbtools.migration.parser.grammar.PLSQLFromSybaseTreeParser;
import oracle.dbtools.migration.parser.grammar.PLSQLTranslation;
import oracle.dbtools.migration.parser.grammar.SybaseDependencyAnalysis;
import oracle.dbtools.migration.parser.grammar.SybaseExpressionAnalysis;
import oracle.dbtools.migration.parser.grammar.SybaseGeneration;
import oracle.dbtools.migration.parser.grammar.SybaseLexer;
import oracle.dbtools.migration.parser.grammar.SybaseLimitationAnalysis;
import oracle.dbtools.migration.parser.grammar.SybaseMetaDataAnalysis;
import oracle.dbtools.migration.parser.grammar.SybaseRecognizer;
import oracle.dbtools.migration.parser.grammar.SybaseStructuralAnalysisPass1;
import oracle.dbtools.migration.parser.grammar.SybaseStructuralAnalysisPass2;
import oracle.dbtools.migration.parser.grammar.SybaseToPLSQL;
import oracle.dbtools.migration.parser.grammar.SybaseTokenTypes;
import oracle.dbtools.migration.parser.grammar.SybaseTransformation;
import oracle.dbtools.migration.parser.grammar.SybaseTreeParser;
import oracle.dbtools.migration.parser.helper.TranslationHelper;
import oracle.dbtools.migration.parser.plugin.AbstractParserMain;
import oracle.dbtools.migration.parser.plugin.IVariableNameTranslator;
import oracle.dbtools.migration.parser.tsql.EmulationManager;
import oracle.dbtools.migration.parser.tsql.TSQLExpressionOperatorMapper;
import oracle.dbtools.migration.translation.api.ITranslationContext;
import oracle.dbtools.migration.translation.api.TranslationResult;
import oracle.dbtools.migration.translation.api.exceptions.TranslationException;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObjectReference;
import oracle.dbtools.migration.translation.api.prefs.TranslationPreferences;

import org.antlr.stringtemplate.StringTemplate;
import org.antlr.stringtemplate.StringTemplateGroup;

public class SybaseParserMain extends AbstractParserMain
{
  /**
   * Created in the constructor and passed to the helper by setupTranslator; the setter replaces
   * the instance that getVariableNameTranslator returns.
   */
  private SybaseVariableNameTranslator m_variableNameTranslator;
  
  /**
   * The literal map is already non-null here because field initializers run before the constructor
   * body, including the one for m_literalTypes declared further down.
   */
  public SybaseParserMain()
  {
    // literal token types of the Sybase grammar
    m_literalTypes.put(SybaseTokenTypes.INT, "int");
    m_literalTypes.put(SybaseTokenTypes.REAL, "real");
    m_literalTypes.put(SybaseTokenTypes.STRING, "string");
    m_literalTypes.put(SybaseTokenTypes.DQ_STRING, "string");
    m_literalTypes.put(SybaseTokenTypes.HEX, "hex");
    m_literalTypes.put(SybaseTokenTypes.MONEY, "currency");
    
    m_variableNameTranslator = new SybaseVariableNameTranslator();
  }
  
  public void setupTranslator(String parserName, TranslationHelper helper, String generationName)
  {
    super.setupTranslator(parserName, helper, generationName);
    // Preferences are read from the incoming context before it may be replaced, then set on
    // whatever context the helper holds afterwards, so a swapped-in SybaseTranslationContext keeps
    // them.
    TranslationPreferences tp = helper.getTranslationContext().getTranslationPreferences(null);
    // Any DefaultTranslationContext is replaced with a new SybaseTranslationContext, including an
    // existing SybaseTranslationContext because it extends that class; contexts of unrelated
    // classes are kept.
    if (helper.getTranslationContext() instanceof DefaultTranslationContext)
    {
      helper.setTranslationContext(new SybaseTranslationContext());
    }
    helper.setVariableNameTranslator(m_variableNameTranslator);
    helper.getTranslationContext().setPreferences(tp);
    helper.getTriggerHelper().setTriggerContext(new SybaseTriggerContext());
    helper.getExpressionHelper().setExpressionOperatorMapper(new TSQLExpressionOperatorMapper());
    // Runs after the context swap, so the emulation package name is set on the context the helper
    // now holds.
    helper.getTranslationContext().setEmulationPackageName(EmulationManager.getEmulationManager().getEmulationPackageName());
  }
  
  /**
   * Assumes treeParser is the SybaseGeneration returned by getOutputGenerator; any other type
   * throws ClassCastException.
   */
  protected void setOutputStringTemplateGroup(TreeParser treeParser, StringTemplateGroup statementGroup)
  {
    ((SybaseGeneration)treeParser).getHelper().getTemplateManager().setTemplateGroup(statementGroup);
  }
  
  protected void setTreeParserContext(TreeParser tp, ITranslationContext translationContext)
  {
    // Walkers that are null or not PLSQLTranslation instances are skipped without error.
    if ((tp != null) && (tp instanceof PLSQLTranslation)) {
      ((PLSQLTranslation)tp).getHelper().setTranslationContext(translationContext);
    }
  }
  
  protected BitSet getSingleLineCommentTypes()
  {
    // Token type 1182 is the only one treated as a single-line comment, and 1184 below is the only
    // multi-line one.
    BitSet set = new BitSet();
    set.add(SybaseTokenTypes.SL_COMMENT);
    
    return set;
  }
  
  protected BitSet getMultiLineCommentTypes()
  {
    BitSet set = new BitSet();
    set.add(SybaseTokenTypes.ML_COMMENT);
    return set;
  }
  
  public int getKeywordTokenType()
  {
    return SybaseTokenTypes.KEYWORD;
  }
  
  protected RosettaLexer getLexer(StringReader stringReader)
  {
    return new SybaseLexer(stringReader);
  }
  
  protected RosettaRecognizer getRecognizer(TokenStream tokenStream)
  {
    return new SybaseRecognizer(tokenStream);
  }
  
  /**
   * Builds new walker instances on every call and stores one per pipeline stage in the inherited
   * map, replacing any walker stored earlier for the same stage.
   */
  protected void getTreeWalkers()
  {
    SybaseTreeParser st = new SybaseTreeParser();
    SybaseStructuralAnalysisPass1 sap1 = new SybaseStructuralAnalysisPass1();
    SybaseStructuralAnalysisPass2 sap2 = new SybaseStructuralAnalysisPass2();
    SybaseDependencyAnalysis sda = new SybaseDependencyAnalysis();
    SybaseLimitationAnalysis sla = new SybaseLimitationAnalysis();
    SybaseToPLSQL stop = new SybaseToPLSQL();
    PLSQLFromSybaseTreeParser tt = new PLSQLFromSybaseTreeParser();
    
    this.m_treeWalkerMap.put(AbstractParserMain.TreeWalkerType.SOURCE_TREE_WALKER, st);
    this.m_treeWalkerMap.put(AbstractParserMain.TreeWalkerType.STRUCTURAL_ANALYSIS_PASS1, sap1);
    this.m_treeWalkerMap.put(AbstractParserMain.TreeWalkerType.STRUCTURAL_ANALYSIS_PASS2, sap2);
    this.m_treeWalkerMap.put(AbstractParserMain.TreeWalkerType.DEPENDENCY_ANALYSIS, sda);
    this.m_treeWalkerMap.put(AbstractParserMain.TreeWalkerType.LIMITATION_ANALYSIS, sla);
    this.m_treeWalkerMap.put(AbstractParserMain.TreeWalkerType.SOURCE_TO_TARGET_TRANSFORMER, stop);
    this.m_treeWalkerMap.put(AbstractParserMain.TreeWalkerType.TARGET_TREE_WALKER, tt);
    
    this.m_treeWalkerMap.put(AbstractParserMain.TreeWalkerType.TARGET_TREE_TRANSLATOR, new SybaseTransformation());
    this.m_treeWalkerMap.put(AbstractParserMain.TreeWalkerType.METADATA_ANALYSIS, new SybaseMetaDataAnalysis());
    this.m_treeWalkerMap.put(AbstractParserMain.TreeWalkerType.EXPRESSION_ANALYSIS, new SybaseExpressionAnalysis());
  }
  
  /**
   * Returns a new generator on each call; setOutputStringTemplateGroup and getOutputStringTemplate
   * cast their argument back to SybaseGeneration, so they expect this object.
   */
  protected TreeParser getOutputGenerator()
  {
    return new SybaseGeneration();
  }
  
  protected String getTemplateSubgroupName()
  {
    return "sybase";
  }
  
  /**
   * Reads from the same template manager whose group setOutputStringTemplateGroup sets.
   */
  public StringTemplate getOutputStringTemplate(TreeParser treeParser)
  {
    SybaseGeneration generator = (SybaseGeneration)treeParser;
    return generator.getHelper().getTemplateManager().getOutputStringTemplate();
  }
  
  public IVariableNameTranslator getVariableNameTranslator()
  {
    return m_variableNameTranslator;
  }
  
  public void setVariableNameTranslator(SybaseVariableNameTranslator variableNameTranslator)
  {
    m_variableNameTranslator = variableNameTranslator;
  }
  
  public TranslationResult getEmulationPackageForConnection(Object sqlConn, TranslationDBObjectReference source, ITranslationContext context, ArrayList<String> tables, TranslationHelper helper) throws TranslationException {
    // When no helper exists yet, runs setup with an empty parser name and the TargetGeneration
    // generation name, so an emulation package can be built without a prior translation.
    if (m_helper == null)
    {
      setupTranslator("", helper, "TargetGeneration");
    }
    // The false flag here, against true in the schema variant, is the only difference between the
    // two methods; both pass the same SYBASE declaration text and the trigger definitions built
    // from tables.
    return EmulationManager.getEmulationManager().getEmulationPackage(source, sqlConn, context, false, "DATABASE_TYPE       VARCHAR2(10)  := SYBASE;", getTableTriggerSQLDef(tables));
  }
  
  public TranslationResult getEmulationPackageForSchema(Object sqlConn, TranslationDBObjectReference source, ITranslationContext context, ArrayList<String> tables, TranslationHelper helper) throws TranslationException {
    if (m_helper == null)
    {
      setupTranslator("", helper, "TargetGeneration");
    }
    return EmulationManager.getEmulationManager().getEmulationPackage(source, sqlConn, context, true, "DATABASE_TYPE       VARCHAR2(10)  := SYBASE;", getTableTriggerSQLDef(tables));
  }
  

  /**
   * Unlike the connection and schema variants, this never calls setupTranslator first.
   */
  public String getEmulationPackage()
  {
    return EmulationManager.getEmulationManager().getEmulationPackage("DATABASE_TYPE       VARCHAR2(10)  := SYBASE;");
  }
  
  /**
   * Filled in the constructor and returned as is by getLiteralTypes, so callers get this same map
   * rather than a copy.
   */
  HashMap<Integer, String> m_literalTypes = new HashMap();
  
  protected HashMap<Integer, String> getLiteralTypes()
  {
    return m_literalTypes;
  }
}
