/*
 * The SPARQL parser of the translator: reads a query in one of three forms and builds the syntax
 * tree (node ids of sparqlParseTreeConstants) that TranslateEngine, GenerateQuery and the tree
 * optimizers walk:
 *  - a full SPARQL query (PREFIX/BASE, SELECT, ASK or CONSTRUCT, FROM, WHERE, GROUP BY, HAVING,
 *    ORDER BY, LIMIT, OFFSET): Input > TopLevelQueryNode > SelectQuery | AskQuery | ConstructQuery;
 *  - a curly brace graph pattern ({ ?s ?p ?o . OPTIONAL {...} FILTER(...) }): Input >
 *    CurlyBraceQuery > GroupGraphPattern;
 *  - the older list of triple patterns ((?x rdf:type ?c) (?c rdfs:label ?l)): Input >
 *    RegularQuery > TriplePattern*.
 * Graph patterns: TriplesBlock (subject, predicate or property path, object or ObjectList, or
 * subject and PropertyListNotEmptyPath, then the next TriplesBlock), GraphPatternNotTriples
 * holding one OPTIONAL, GRAPH, MINUS, UNION, FILTER, BIND or nested group, VALUES data (InlineData),
 * and subselects.
 * Expressions: ConditionalOr/And, RelationalExpression (with IN lists), additive and
 * multiplicative expressions with their operator nodes, unary expressions, built-in calls,
 * aggregates, IRI function calls and atoms. While parsing, every IRI is added to URIs, every
 * literal to literals and every variable to variables (per parse); prefixes come from PREFIX
 * declarations and from the map the caller passes.
 */
package oracle.spatial.rdf.server.parser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.spatial.rdf.server.LiteralSet;
import oracle.spatial.rdf.server.URIset;
import oracle.spatial.rdf.server.VariableSet;

/** Parses SPARQL text into a syntax tree. */
public class sparqlParse implements sparqlParseTreeConstants {
  /**
   * Namespace of the datatype IRIs that the parser attaches itself: literal() appends "integer",
   * "decimal" or "double" to it, term() appends "boolean" for true and false, and LIMIT/OFFSET
   * counts get "integer".
   */
  static final String XSD = "http://www.w3.org/2001/XMLSchema#";
  /**
   * The IRI that the keyword 'a' stands for when term() reads it in predicate position.
   */
  static final String RDF_TYPE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#type";

  /** The IRIs of the queries parsed since the last reset. */
  public URIset URIs = new URIset();
  /** The literals of the queries parsed since the last reset. */
  public LiteralSet literals = new LiteralSet();
  /** The variables of the last query parsed. */
  public VariableSet variables = new VariableSet();
  /** The BASE of the last query, when it had one. */
  public SPARQLBasePrefix baseURI;
  /**
   * Set to true together with baseURI when prologue() reads a BASE declaration. It is cleared
   * again by reset() and at the start of every parse().
   */
  public boolean baseURISet;

  /**
   * Set only when the query is a SELECT, ASK or CONSTRUCT. It stays null for the curly brace and
   * triple list forms, which is what hasTopLevelQueryNode() reports.
   */
  private ASTTopLevelQueryNode topLevel;
  /**
   * Prefix to namespace map, rebuilt on every parse. The caller's entries go in first and PREFIX
   * declarations are put later, so a declared prefix replaces a caller entry with the same name.
   */
  private Map<String, String> prefixes;
  /**
   * Counter behind the names of anonymous [] blank nodes. It restarts at 0 on every parse, so the
   * first [] of each query is named _BN1$.
   */
  private int blankCount;

  // lexer state
  private String src;
  /**
   * Index in src of the first character that next() has not yet read. tok is the token that ends
   * just before it, and pathRangeFollows() and peekWord() look ahead from here without moving it.
   */
  private int pos;
  /**
   * The single lookahead token. Every isKw, tok.is and tok.kind test reads it, and next() replaces
   * it.
   */
  private Tok tok;
  /**
   * Text of the '#' comments that next() skipped, joined by spaces. groupGraphPattern() clears it
   * before it steps past '{', so a group keeps only the comments written right after its brace.
   */
  private String lastComment;

  public sparqlParse(Reader r) {
  }

  /** Forgets the IRIs, literals, variables and base of earlier parses. */
  public void reset() {
    // Unlike parse(), reset() also replaces URIs and literals, so those two sets keep gathering
    // terms across parses until it is called.
    URIs = new URIset();
    literals = new LiteralSet();
    variables = new VariableSet();
    baseURI = null;
    baseURISet = false;
    topLevel = null;
  }

  /**
   * Same as the three-argument form with sourcesOnly false.
   */
  public ASTInput parse(String query, HashMap prefixMap) throws ParseException {
    return parse(query, prefixMap, false);
  }

  /**
   * Parses query; prefixMap (prefix to namespace, may be null) adds to the PREFIX declarations.
   * sourcesOnly is accepted for the callers that only read the FROM graphs (the whole query is
   * parsed either way).
   */
  public ASTInput parse(String query, HashMap prefixMap, boolean sourcesOnly) throws ParseException {
    if (query == null)
      throw new ParseException("No query text");
    // Per-parse state is cleared here. URIs and literals are left as they are, so they accumulate
    // across parses until reset().
    variables = new VariableSet();
    baseURI = null;
    baseURISet = false;
    topLevel = null;
    blankCount = 0;
    // Keys and values are turned into strings with String.valueOf, so a null value in the caller's
    // map becomes the text "null" as its namespace.
    prefixes = new HashMap<String, String>();
    if (prefixMap != null) {
      for (Object k : prefixMap.keySet())
        prefixes.put(String.valueOf(k), String.valueOf(prefixMap.get(k)));
    }
    src = query;
    pos = 0;
    lastComment = "";
    // Primes the one-token lookahead. Without it tok is null, and the isKw and tok.is tests below
    // would fail.
    next();
    ASTInput input = new ASTInput(this, JJTINPUT);
    // The prologue is read before the query form is chosen, so BASE and PREFIX apply to all three
    // forms.
    prologue();
    SimpleNode body;
    if (isKw("SELECT") || isKw("ASK") || isKw("CONSTRUCT")) {
      topLevel = new ASTTopLevelQueryNode(this, JJTTOP_LEVEL_QUERY_NODE);
      // The query node builds its own descriptors. Their references are copied onto topLevel so
      // that callers of getTopLevelQueryNode() reach the same selDesc, sourceDesc and solnMod
      // objects.
      ASTQueryBase q = isKw("SELECT") ? selectQuery(true) : isKw("ASK") ? askQuery() : constructQuery();
      add(topLevel, q);
      topLevel.selDesc = q.selDesc;
      topLevel.sourceDesc = q.sourceDesc;
      topLevel.solnMod = q.solnMod;
      body = topLevel;
    } else if (isKw("DESCRIBE")) {
      throw error("DESCRIBE queries are not supported");
    } else if (tok.is("{")) {
      body = new ASTCurlyBraceQuery(this, JJTCURLY_BRACE_QUERY);
      add(body, groupGraphPattern());
    } else if (tok.is("(")) {
      body = node(JJTREGULAR_QUERY);
      while (tok.is("(")) {
        next();
        SimpleNode t = node(JJTTRIPLE_PATTERN);
        add(t, term(0));
        add(t, term(1));
        add(t, term(2));
        expect(")");
        add(body, t);
      }
    } else {
      throw error("Expected a query");
    }
    add(input, body);
    // The query must end the text. For example, "SELECT ?x WHERE { ?x ?p ?o } }" fails at the
    // extra '}'.
    if (tok.kind != Tok.EOF)
      throw error("Unexpected text after the query");
    return input;
  }

  public boolean hasTopLevelQueryNode() {
    return topLevel != null;
  }

  public ASTTopLevelQueryNode getTopLevelQueryNode() {
    return topLevel;
  }

  // ------------------------------------------------------------------ tree helpers

  private SimpleNode node(int id) {
    // Maps an id to the node subclass that carries extra fields (name, dir, modifier, minOcc and
    // so on). Any other id gets a plain SimpleNode, so callers cast the result only for the ids
    // listed here.
    switch (id) {
      case JJTSELECT_CLAUSE: return new ASTSelectClause(this, id);
      case JJTSELECT_EXPRESSION: return new ASTSelectExpression(this, id);
      case JJTSOLUTION_MODIFIER: return new ASTSolutionModifier(this, id);
      case JJTGROUP_CLAUSE: return new ASTGroupClause(this, id);
      case JJTGROUP_CONDITION: return new ASTGroupCondition(this, id);
      case JJTHAVING_CLAUSE: return new ASTHavingClause(this, id);
      case JJTORDER_CLAUSE: return new ASTOrderClause(this, id);
      case JJTORDER_CONDITION: return new ASTOrderCondition(this, id);
      case JJTLIMIT_OFFSET_CLAUSES: return new ASTLimitOffsetClauses(this, id);
      case JJTVALUES_CLAUSE: return new ASTValuesClause(this, id);
      case JJTTRIPLES_BLOCK: return new ASTTriplesBlock(this, id);
      case JJTGROUP_GRAPH_PATTERN: return new ASTGroupGraphPattern(this, id);
      case JJTGRAPH_PATTERN_NOT_TRIPLES: return new ASTGraphPatternNotTriples(this, id);
      case JJTBIND: return new ASTBind(this, id);
      case JJTUNION_GRAPH_PATTERN: return new ASTUnionGraphPattern(this, id);
      case JJTPROPERTY_LIST_NOT_EMPTY_PATH: return new ASTPropertyListNotEmptyPath(this, id);
      case JJTOBJECT_LIST: return new ASTObjectList(this, id);
      case JJTSIMPLE_PATH_MOD: return new ASTSimplePathMod(this, id);
      case JJTCOMPLEX_PATH_MOD: return new ASTComplexPathMod(this, id);
      case JJTCOMPARISON_OPERATOR: return new ASTComparisonOperator(this, id);
      case JJTADDITIVE_OPERATOR: return new ASTAdditiveOperator(this, id);
      case JJTMULTIPLICATIVE_OPERATOR: return new ASTMultiplicativeOperator(this, id);
      case JJTUNARY_OPERATOR: return new ASTUnaryOperator(this, id);
      case JJTBUILT_IN_CALL: return new ASTBuiltInCall(this, id);
      case JJTAGGREGATE: return new ASTAggregate(this, id);
      case JJTFUNCTION_ARGS: return new ASTFunctionArgs(this, id);
      case JJTBOOLEAN_LITERAL: return new ASTBooleanLiteral(this, id);
      default: return new SimpleNode(this, id);
    }
  }

  private static void add(Node parent, Node child) {
    // Appends at the index equal to the current child count, so children keep the order of the add
    // calls. It also sets the parent link, which keeps both directions of the tree consistent.
    parent.jjtAddChild(child, parent.jjtGetNumChildren());
    child.jjtSetParent(parent);
  }

  private SimpleNode wrap(int id, Node child) {
    SimpleNode n = node(id);
    add(n, child);
    return n;
  }

  /**
   * Records each term as it is built: IRIs (type 1) go into URIs and literals (types 2 to 6) go
   * into literals. Variables are recorded by var(), and LIMIT/OFFSET atoms are built without this
   * method, so they are not recorded.
   */
  private ASTTripleAtom atom(int type, String name, String litType, String litLang) {
    ASTTripleAtom a = new ASTTripleAtom(this, JJTTRIPLE_ATOM);
    a.type = type;
    a.name = name;
    a.litType = litType;
    a.litLang = litLang;
    if (type == 1)
      URIs.put(name);
    else if (type >= 2 && type <= 6)
      literals.put(a);
    return a;
  }

  private ASTTripleAtom var(String name, boolean objectPosition) {
    // Records the variable, with the flag saying whether it appeared as an object, before it makes
    // the type 0 atom.
    variables.add(name, objectPosition);
    return atom(0, name, null, null);
  }

  // ------------------------------------------------------------------ query forms

  private void prologue() throws ParseException {
    while (true) {
      // BASE and PREFIX may come in any order and may repeat, and a later BASE replaces an earlier
      // one. iriref() resolves against the base in force at that moment, so a relative PREFIX IRI
      // written after a BASE is resolved while one written before it is not.
      if (isKw("BASE")) {
        next();
        String b = iriref();
        baseURI = new SPARQLBasePrefix();
        baseURI.setBaseURI(b);
        baseURISet = true;
      } else if (isKw("PREFIX")) {
        next();
        // The token must be a bare "name:" PNAME (the lexer reads "ex:" with nothing after the
        // colon as a PNAME). A full name such as "ex:a" is rejected, and ":" alone declares the
        // empty prefix.
        if (tok.kind != Tok.PNAME || !tok.text.endsWith(":"))
          throw error("Expected a prefix name");
        String p = tok.text.substring(0, tok.text.length() - 1);
        next();
        prefixes.put(p, iriref());
      } else {
        return;
      }
    }
  }

  private String iriref() throws ParseException {
    if (tok.kind != Tok.IRI)
      throw error("Expected an IRI");
    // Resolved against the current base, so the IRI of a second BASE is itself resolved against
    // the first.
    String i = resolve(tok.text);
    next();
    return i;
  }

  private String resolve(String iri) {
    if (baseURI != null)
      return baseURI.getExtendedURI(iri);
    return iri;
  }

  private String expandPName(String pname) throws ParseException {
    // Splits at the first colon. For example, "ex:name" looks up "ex" and returns that namespace
    // followed by "name"; with ":name" it looks up the empty prefix.
    int c = pname.indexOf(':');
    String p = pname.substring(0, c);
    String ns = prefixes.get(p);
    if (ns == null)
      throw error("Undefined prefix: " + p);
    return ns + pname.substring(c + 1);
  }

  private ASTSelectQuery selectQuery(boolean top) throws ParseException {
    ASTSelectQuery q = new ASTSelectQuery(this, JJTSELECT_QUERY);
    expectKw("SELECT");
    SimpleNode sc = node(JJTSELECT_CLAUSE);
    // DISTINCT and REDUCED are not tree nodes; they only set the select modifier on the
    // descriptor.
    if (isKw("DISTINCT")) {
      next();
      q.selDesc.setSelectModifier(SparqlSelectDescriptor.DISTINCT);
    } else if (isKw("REDUCED")) {
      next();
      q.selDesc.setSelectModifier(SparqlSelectDescriptor.REDUCED);
    }
    boolean all = false;
    if (tok.is("*")) {
      next();
      all = true;
    } else {
      // A bare variable becomes an atom directly under SelectClause. A "( expr AS ?v )" becomes a
      // SelectExpression holding the expression and then the variable atom, and also marks the
      // descriptor as having expressions.
      while (tok.kind == Tok.VAR || tok.is("(")) {
        if (tok.kind == Tok.VAR) {
          add(sc, var(tok.text, false));
          next();
        } else {
          next();
          SimpleNode se = node(JJTSELECT_EXPRESSION);
          add(se, expression());
          expectKw("AS");
          add(se, varAtom());
          expect(")");
          add(sc, se);
          q.selDesc.setHasExpression();
        }
      }
      // Without '*', at least one variable or expression is required.
      if (sc.jjtGetNumChildren() == 0)
        throw error("Expected the select list");
    }
    add(q, sc);
    datasetClauses(q);
    // The WHERE keyword is optional; the group pattern is required in any case.
    if (isKw("WHERE"))
      next();
    SimpleNode where = groupGraphPattern();
    add(q, where);
    solutionModifier(q);
    // The projection of SELECT * can only be computed after the WHERE pattern is parsed, because
    // inScopeVars walks it. The solution modifier is parsed first, so its variables are not added.
    if (all) {
      q.selDesc.setSelectAll(true);
      q.selDesc.addVarCollection(inScopeVars(where));
    }
    q.selDesc.setIsTopSelect(top);
    // These calls run last, after the select clause, pattern and solution modifier nodes are
    // attached to q.
    q.selDesc.populateSelDesc(q, false);
    q.solnMod.populateSolnMod(q);
    return q;
  }

  /**
   * ASK has no select clause; its descriptor only gets the top-select flag.
   */
  private ASTAskQuery askQuery() throws ParseException {
    ASTAskQuery q = new ASTAskQuery(this, JJTASK_QUERY);
    expectKw("ASK");
    datasetClauses(q);
    if (isKw("WHERE"))
      next();
    add(q, groupGraphPattern());
    solutionModifier(q);
    q.selDesc.setIsTopSelect(true);
    q.solnMod.populateSolnMod(q);
    return q;
  }

  private ASTConstructQuery constructQuery() throws ParseException {
    ASTConstructQuery q = new ASTConstructQuery(this, JJTCONSTRUCT_QUERY);
    expectKw("CONSTRUCT");
    expect("{");
    // The template is read with paths disabled, so its predicates are plain terms. An empty
    // template "{}" gives null and adds no child, which leaves the WHERE group as the first child.
    SimpleNode template = triplesBlock("}", false);
    expect("}");
    if (template != null)
      add(q, template);
    datasetClauses(q);
    if (isKw("WHERE"))
      next();
    SimpleNode where = groupGraphPattern();
    add(q, where);
    solutionModifier(q);
    q.selDesc.setFromConstruct(true);
    q.selDesc.setIsTopSelect(true);
    // The variables of a CONSTRUCT are those in scope in its WHERE pattern, computed in the same
    // way as for SELECT *.
    q.selDesc.addVarCollection(inScopeVars(where));
    q.solnMod.populateSolnMod(q);
    return q;
  }

  private void datasetClauses(ASTQueryBase q) throws ParseException {
    // Each FROM adds a default graph and each FROM NAMED adds a named graph. Both accept a full
    // IRI or a prefixed name, and there may be any number of them.
    while (isKw("FROM")) {
      next();
      if (isKw("NAMED")) {
        next();
        q.sourceDesc.addNamedGraph(iriOrPName());
      } else {
        q.sourceDesc.addDefaultGraph(iriOrPName());
      }
    }
  }

  private String iriOrPName() throws ParseException {
    if (tok.kind == Tok.IRI)
      return iriref();
    if (tok.kind == Tok.PNAME) {
      String s = expandPName(tok.text);
      next();
      return s;
    }
    throw error("Expected an IRI");
  }

  /** The variables of a pattern in order of appearance (a subselect adds its projection). */
  private Set<String> inScopeVars(Node n) {
    // A LinkedHashSet keeps the order of first appearance and drops repeats, so the pattern "?s ?p
    // ?s" yields S then P.
    Set<String> vars = new LinkedHashSet<String>();
    collectVars(n, vars);
    return vars;
  }

  private void collectVars(Node n, Set<String> vars) {
    SimpleNode s = (SimpleNode) n;
    // A subselect adds only its projected variables, not the variables inside it, and its subtree
    // is not walked further.
    if (s.id == JJTSELECT_QUERY) {
      vars.addAll(((ASTSelectQuery) s).selDesc.getSelectList());
      return;
    }
    // FILTER and MINUS subtrees are skipped, so a variable that appears only inside a filter or a
    // MINUS group is not part of SELECT * or the CONSTRUCT variables.
    if (s.id == JJTFILTER || s.id == JJTMINUS_GRAPH_PATTERN)
      return;
    if (s instanceof ASTTripleAtom) {
      ASTTripleAtom a = (ASTTripleAtom) s;
      // Only variables count; IRIs and literals are ignored. Blank nodes, which term() turned into
      // variables named _BN..., are left out as well.
      if (a.type == 0 && !a.name.startsWith("_BN"))
        vars.add(a.name);
      return;
    }
    for (int i = 0; i < s.jjtGetNumChildren(); i++)
      collectVars(s.jjtGetChild(i), vars);
  }

  private void solutionModifier(ASTQueryBase q) throws ParseException {
    // The node is always built but is attached to q only if it got a child. A query with no
    // modifiers therefore has no SolutionModifier child, and setSolnModExists is not called.
    SimpleNode sm = node(JJTSOLUTION_MODIFIER);
    if (isKw("GROUP")) {
      next();
      expectKw("BY");
      SimpleNode gc = node(JJTGROUP_CLAUSE);
      do {
        SimpleNode cond = node(JJTGROUP_CONDITION);
        // A condition is "(expr)" or "(expr AS ?v)", a variable, or a built-in or function call
        // read by primaryExpression. The loop goes on while the next token can start another
        // condition.
        if (tok.is("(")) {
          next();
          add(cond, expression());
          if (isKw("AS")) {
            next();
            add(cond, varAtom());
          }
          expect(")");
        } else if (tok.kind == Tok.VAR) {
          add(cond, varAtom());
        } else {
          add(cond, primaryExpression());
        }
        add(gc, cond);
      } while (tok.is("(") || tok.kind == Tok.VAR || isBuiltIn() || tok.kind == Tok.IRI || tok.kind == Tok.PNAME);
      add(sm, gc);
    }
    if (isKw("HAVING")) {
      next();
      SimpleNode hc = node(JJTHAVING_CLAUSE);
      SimpleNode cond = node(JJTHAVING_CONDITION);
      List<Node> cs = new ArrayList<Node>();
      do {
        // Several constraints written one after another are joined by one
        // ConditionalAndExpression. For example, "HAVING (COUNT(?x) > 1) (SUM(?y) < 9)" gives an
        // AND node with two children, while a single constraint is kept as it is.
        cs.add(constraint());
      } while (tok.is("(") || isBuiltIn() || tok.kind == Tok.IRI || tok.kind == Tok.PNAME);
      add(cond, cs.size() == 1 ? cs.get(0) : group(JJTCONDITIONAL_AND_EXPRESSION, cs));
      add(hc, cond);
      add(sm, hc);
    }
    if (isKw("ORDER")) {
      next();
      expectKw("BY");
      SimpleNode oc = node(JJTORDER_CLAUSE);
      do {
        ASTOrderCondition c = (ASTOrderCondition) node(JJTORDER_CONDITION);
        // With ASC or DESC, dir is set (1 for DESC, 0 for ASC) and the expression must be in
        // parentheses. A bare variable or constraint leaves dir unset here.
        if (isKw("ASC") || isKw("DESC")) {
          c.dir = isKw("DESC") ? 1 : 0;
          next();
          expect("(");
          add(c, expression());
          expect(")");
        } else if (tok.kind == Tok.VAR) {
          add(c, varAtom());
        } else {
          add(c, constraint());
        }
        add(oc, c);
      } while (isKw("ASC") || isKw("DESC") || tok.kind == Tok.VAR || tok.is("(") || isBuiltIn());
      add(sm, oc);
    }
    SimpleNode lo = node(JJTLIMIT_OFFSET_CLAUSES);
    // LIMIT and OFFSET may appear in either order. Each becomes a LimitClause or OffsetClause
    // wrapping one integer atom.
    while (isKw("LIMIT") || isKw("OFFSET")) {
      int id = isKw("LIMIT") ? JJTLIMIT_CLAUSE : JJTOFFSET_CLAUSE;
      next();
      // Only integer text is accepted: "10" passes, while "1.5" and "1e3" are rejected.
      if (tok.kind != Tok.NUMBER || tok.text.indexOf('.') >= 0 || tok.text.toLowerCase().indexOf('e') >= 0)
        throw error("Expected an integer");
      // The atom is built directly instead of through atom(), so the count is not added to
      // literals.
      ASTTripleAtom n = new ASTTripleAtom(this, JJTTRIPLE_ATOM);
      n.type = 2;
      n.name = tok.text;
      n.litType = XSD + "integer";
      next();
      add(lo, wrap(id, n));
    }
    if (lo.jjtGetNumChildren() > 0)
      add(sm, lo);
    if (sm.jjtGetNumChildren() > 0) {
      add(q, sm);
      q.solnMod.setSolnModExists(true);
    }
  }

  private SimpleNode group(int id, List<Node> children) {
    SimpleNode n = node(id);
    for (Node c : children)
      add(n, c);
    return n;
  }

  private ASTTripleAtom varAtom() throws ParseException {
    if (tok.kind != Tok.VAR)
      throw error("Expected a variable");
    ASTTripleAtom a = var(tok.text, false);
    next();
    return a;
  }

  // ------------------------------------------------------------------ graph patterns

  private SimpleNode groupGraphPattern() throws ParseException {
    if (!tok.is("{"))
      throw error("Expected '{'");
    // The cast is valid because node() maps this id to ASTGroupGraphPattern.
    ASTGroupGraphPattern g = (ASTGroupGraphPattern) node(JJTGROUP_GRAPH_PATTERN);
    // Cleared before next() steps past '{', so the group's comment holds only the '#' comments
    // between the brace and the first token inside.
    lastComment = "";
    next();
    g.comment = lastComment;
    // A group that starts with SELECT is a subselect. The group holds only that query and must
    // close right after it.
    if (isKw("SELECT")) {
      add(g, selectQuery(false));
      expect("}");
      return g;
    }
    while (!tok.is("}")) {
      if (tok.kind == Tok.EOF)
        throw error("Expected '}'");
      // Stray '.' separators between elements are skipped.
      if (tok.is(".")) {
        next();
        continue;
      }
      // Each element that is not triples gets its own GraphPatternNotTriples wrapper. VALUES data
      // and triples blocks are added to the group directly, and the continue skips the wrapper.
      SimpleNode gpnt = node(JJTGRAPH_PATTERN_NOT_TRIPLES);
      if (isKw("OPTIONAL")) {
        next();
        add(gpnt, wrap(JJTOPTIONAL_GRAPH_PATTERN, groupGraphPattern()));
      } else if (isKw("MINUS")) {
        next();
        add(gpnt, wrap(JJTMINUS_GRAPH_PATTERN, groupGraphPattern()));
      } else if (isKw("GRAPH")) {
        next();
        SimpleNode gg = node(JJTGRAPH_GRAPH_PATTERN);
        add(gg, term(-1));
        add(gg, groupGraphPattern());
        add(gpnt, gg);
      } else if (isKw("FILTER")) {
        next();
        add(gpnt, wrap(JJTFILTER, constraint()));
      } else if (isKw("BIND")) {
        next();
        expect("(");
        SimpleNode b = node(JJTBIND);
        add(b, expression());
        expectKw("AS");
        add(b, varAtom());
        expect(")");
        add(gpnt, b);
      } else if (isKw("VALUES")) {
        next();
        add(g, wrap(JJTINLINE_DATA, inlineData()));
        continue;
      } else if (tok.is("{")) {
        List<Node> branches = new ArrayList<Node>();
        branches.add(groupGraphPattern());
        while (isKw("UNION")) {
          next();
          branches.add(groupGraphPattern());
        }
        add(gpnt, branches.size() == 1 ? branches.get(0) : group(JJTUNION_GRAPH_PATTERN, branches));
      } else {
        // Anything else starts triples, which are read with property paths allowed.
        add(g, triplesBlock("}", true));
        continue;
      }
      add(g, gpnt);
    }
    next();
    return g;
  }

  private boolean startsPatternNotTriples() {
    // The tokens that end a triples block early, before the block's own end token.
    return tok.is("{") || isKw("OPTIONAL") || isKw("MINUS") || isKw("GRAPH") || isKw("FILTER") || isKw("BIND")
      || isKw("VALUES");
  }

  /**
   * VALUES ?x { v ... } or VALUES (?x ?y) { (v w) ... }: one InlineDataVars node holding the
   * variables and then the values row by row (UNDEF as an Undef node).
   */
  private SimpleNode inlineData() throws ParseException {
    SimpleNode d = node(JJTINLINE_DATA_VARS);
    int nVars = 0;
    // Two shapes are read: one variable with bare values, or "(?a ?b)" with parenthesized rows.
    // Variables come first, then values row by row, so with nVars variables the value at row r,
    // column c is child nVars + r*nVars + c.
    boolean rows = tok.is("(");
    if (rows) {
      next();
      while (tok.kind == Tok.VAR) {
        add(d, varAtom());
        nVars++;
      }
      expect(")");
    } else {
      add(d, varAtom());
      nVars = 1;
    }
    expect("{");
    while (!tok.is("}")) {
      if (rows) expect("(");
      for (int i = 0; i < nVars; i++) {
        if (isKw("UNDEF")) {
          next();
          add(d, node(JJTUNDEF));
        } else if (tok.kind == Tok.VAR) {
          throw error("Expected a value");
        } else {
          // Values are read as object terms, so IRIs, prefixed names, literals and booleans are
          // all allowed.
          add(d, term(2));
        }
      }
      if (rows) expect(")");
    }
    // Consumes the closing '}' of the data block.
    next();
    return d;
  }

  /**
   * Reads triples up to end (or the next pattern that is not triples) into a chain of
   * TriplesBlock nodes; null when there is none.
   */
  private SimpleNode triplesBlock(String end, boolean paths) throws ParseException {
    // Returns null when nothing that starts a triple is in hand; the caller then adds no child.
    if (tok.is(end) || tok.kind == Tok.EOF || startsPatternNotTriples())
      return null;
    SimpleNode tb = node(JJTTRIPLES_BLOCK);
    add(tb, term(0));
    List<Node[]> pairs = new ArrayList<Node[]>();
    do {
      // ';' separates predicate-object pairs. A trailing or doubled ';' (for example "?s ?p ?o
      // ;.") is allowed: the continue jumps to the loop test, which ends the loop at '.' or the
      // end token and loops again at ';'.
      if (tok.is(";")) {
        next();
        if (tok.is(".") || tok.is(end) || tok.is(";"))
          continue;
      }
      Node verb = verb(paths);
      List<Node> objs = new ArrayList<Node>();
      objs.add(term(2));
      while (tok.is(",")) {
        next();
        objs.add(term(2));
      }
      // Each pair holds its verb and either a single object or an ObjectList for a comma list.
      pairs.add(new Node[] {verb, objs.size() == 1 ? objs.get(0) : group(JJTOBJECT_LIST, objs)});
    } while (tok.is(";"));
    // With one pair, the TriplesBlock children are subject, verb and object. With several pairs, a
    // PropertyListNotEmptyPath holds verb and object alternately. For example, "?s :p 1 ; :q 2, 3"
    // gives ?S, then a list of :p, 1, :q and an ObjectList of 2 and 3.
    if (pairs.size() == 1) {
      add(tb, pairs.get(0)[0]);
      add(tb, pairs.get(0)[1]);
    } else {
      SimpleNode pl = node(JJTPROPERTY_LIST_NOT_EMPTY_PATH);
      for (Node[] p : pairs) {
        add(pl, p[0]);
        add(pl, p[1]);
      }
      add(tb, pl);
    }
    // After '.', the following triples become the last child, giving a right-nested chain. If a
    // non-triples element follows, the recursion returns null and the chain stops, with the '.'
    // already consumed.
    if (tok.is(".")) {
      next();
      SimpleNode rest = triplesBlock(end, paths);
      if (rest != null)
        add(tb, rest);
    }
    return tb;
  }

  private Node verb(boolean paths) throws ParseException {
    // A variable predicate, and any predicate when paths are disabled, is read as a plain term.
    if (tok.kind == Tok.VAR)
      return term(1);
    if (!paths)
      return term(1);
    return path();
  }

  /**
   * Alternatives with '|' bind loosest, then sequences with '/', then inverse '^', then an element
   * with its modifier. For example, "^:a/:b|:c" gives
   * PathAlternative(PathSequence(PathInverse(:a), :b), :c).
   */
  private Node path() throws ParseException {
    List<Node> alts = new ArrayList<Node>();
    alts.add(pathSequence());
    while (tok.is("|")) {
      next();
      alts.add(pathSequence());
    }
    return alts.size() == 1 ? alts.get(0) : group(JJTPATH_ALTERNATIVE, alts);
  }

  private Node pathSequence() throws ParseException {
    List<Node> seq = new ArrayList<Node>();
    seq.add(pathEltOrInverse());
    while (tok.is("/")) {
      next();
      seq.add(pathEltOrInverse());
    }
    return seq.size() == 1 ? seq.get(0) : group(JJTPATH_SEQUENCE, seq);
  }

  private Node pathEltOrInverse() throws ParseException {
    if (tok.is("^")) {
      next();
      return wrap(JJTPATH_INVERSE, pathElt());
    }
    return pathElt();
  }

  private Node pathElt() throws ParseException {
    Node primary;
    if (tok.is("(")) {
      next();
      primary = path();
      expect(")");
    } else if (tok.is("!")) {
      next();
      SimpleNode neg = node(JJTPATH_NEGATED_PROPERTY_SET);
      if (tok.is("(")) {
        next();
        add(neg, pathOneInPropertySet());
        while (tok.is("|")) {
          next();
          add(neg, pathOneInPropertySet());
        }
        expect(")");
      } else {
        add(neg, pathOneInPropertySet());
      }
      primary = neg;
    } else {
      primary = term(1);
    }
    // A trailing '?', '*' or '+' becomes a PathEltMod holding the primary and then a SimplePathMod
    // named by that symbol.
    if (tok.is("?") || tok.is("*") || tok.is("+")) {
      ASTSimplePathMod m = (ASTSimplePathMod) node(JJTSIMPLE_PATH_MOD);
      m.name = tok.text;
      next();
      SimpleNode e = node(JJTPATH_ELT_MOD);
      add(e, primary);
      add(e, m);
      return e;
    }
    // A range is read only when a digit or comma follows the '{'. For example, "{2}" sets minOcc
    // and maxOcc to 2 and marks it exact, "{1,3}" sets 1 and 3, and "{2,}" sets only minOcc.
    if (tok.is("{") && pathRangeFollows()) {
      next();
      ASTComplexPathMod m = (ASTComplexPathMod) node(JJTCOMPLEX_PATH_MOD);
      if (tok.kind == Tok.NUMBER) {
        m.minOcc = Integer.parseInt(tok.text);
        next();
      }
      if (tok.is(",")) {
        next();
        if (tok.kind == Tok.NUMBER) {
          m.maxOcc = Integer.parseInt(tok.text);
          next();
        }
      } else {
        m.exact = true;
        m.maxOcc = m.minOcc;
      }
      expect("}");
      SimpleNode e = node(JJTPATH_ELT_MOD);
      add(e, primary);
      add(e, m);
      return e;
    }
    return primary;
  }

  /** True when the '{' at hand starts a {n,m} path range rather than a group. */
  private boolean pathRangeFollows() {
    // Looks at the raw text from pos, which is just past the '{' token in hand, without consuming
    // anything.
    int p = pos;
    while (p < src.length() && Character.isWhitespace(src.charAt(p))) p++;
    return p < src.length() && (Character.isDigit(src.charAt(p)) || src.charAt(p) == ',');
  }

  private Node pathOneInPropertySet() throws ParseException {
    // A negated set member is an IRI or "^IRI", the second wrapped as an inverse.
    if (tok.is("^")) {
      next();
      return wrap(JJTPATH_ONE_IN_PROPERTY_SET_INVERSE, term(1));
    }
    return term(1);
  }

  /**
   * A term in a triple: position 0 subject, 1 predicate, 2 object, -1 graph name. Variables,
   * IRIs, prefixed names, 'a', literals and blank nodes (turned into variables of their own).
   */
  private ASTTripleAtom term(int position) throws ParseException {
    ASTTripleAtom a;
    switch (tok.kind) {
      case Tok.VAR:
        // Variables are flagged as object-position variables only in position 2.
        a = var(tok.text, position == 2);
        next();
        return a;
      case Tok.IRI:
        a = atom(1, resolve(tok.text), null, null);
        next();
        return a;
      case Tok.PNAME:
        a = atom(1, expandPName(tok.text), null, null);
        next();
        return a;
      case Tok.BNODE:
        // A labelled blank node "_:b1" becomes the variable "_BNb1", so repeats of one label in a
        // query are the same variable. Labels cannot contain '$', so these names never clash with
        // the "_BN<n>$" names of [].
        a = var("_BN" + tok.text, position == 2);
        next();
        return a;
      case Tok.STRING:
      case Tok.NUMBER:
        return literal();
      default:
        // 'a' means rdf:type only as a predicate; in any other position it falls through to the
        // error below.
        if (isKw("a") && position == 1) {
          next();
          return atom(1, RDF_TYPE, null, null);
        }
        if (isKw("true") || isKw("false")) {
          // In a triple, true and false become type 2 atoms typed boolean with lower-cased text,
          // unlike primaryExpression(), which makes BooleanLiteral nodes.
          a = atom(2, tok.text.toLowerCase(), XSD + "boolean", null);
          next();
          return a;
        }
        if (tok.is("[")) {
          next();
          // Only the empty "[]" is accepted; a property list inside the brackets fails at
          // expect("]").
          expect("]");
          return var("_BN" + (++blankCount) + "$", position == 2);
        }
        throw error("Expected an RDF term");
    }
  }

  private ASTTripleAtom literal() throws ParseException {
    ASTTripleAtom a;
    if (tok.kind == Tok.NUMBER) {
      String t = tok.text;
      // The datatype follows the form of the text, with the exponent checked first. For example,
      // "1.5e2" gives double, "2.5" gives decimal and "42" gives integer. A leading sign stays in
      // the lexical form.
      String dt = (t.indexOf('e') >= 0 || t.indexOf('E') >= 0) ? "double" : t.indexOf('.') >= 0 ? "decimal" : "integer";
      a = atom(2, t, XSD + dt, null);
      next();
      return a;
    }
    String lex = tok.text;
    next();
    if (tok.kind == Tok.LANGTAG) {
      // The language tag is lower-cased, so "chat"@FR is stored with "fr".
      a = atom(4, lex, null, tok.text.toLowerCase());
      next();
    } else if (tok.is("^^")) {
      next();
      String dt = iriOrPName();
      // The datatype may be a full IRI or a prefixed name and is expanded before it is stored.
      a = atom(5, lex, dt, null);
    } else {
      a = atom(3, lex, null, null);
    }
    return a;
  }

  // ------------------------------------------------------------------ expressions

  private static final String[] BUILT_INS = {"STR", "LANG", "LANGMATCHES", "DATATYPE", "BOUND", "IRI",
    "URI", "BNODE", "RAND", "ABS", "CEIL", "FLOOR", "ROUND", "CONCAT", "SUBSTR", "STRLEN", "REPLACE",
    "UCASE", "LCASE", "ENCODE_FOR_URI", "CONTAINS", "STRSTARTS", "STRENDS", "STRBEFORE", "STRAFTER",
    "YEAR", "MONTH", "DAY", "HOURS", "MINUTES", "SECONDS", "TIMEZONE", "TZ", "NOW", "UUID", "STRUUID",
    "MD5", "SHA1", "SHA256", "SHA384", "SHA512", "COALESCE", "IF", "STRLANG", "STRDT", "SAMETERM",
    "ISIRI", "ISURI", "ISBLANK", "ISLITERAL", "ISNUMERIC", "REGEX", "EXISTS", "NOT"};
  private static final String[] AGGREGATES = {"COUNT", "SUM", "MIN", "MAX", "AVG", "SAMPLE", "GROUP_CONCAT"};

  /**
   * Matches only WORD tokens, ignoring case, against both the built-in and the aggregate names.
   */
  private boolean isBuiltIn() {
    if (tok.kind != Tok.WORD)
      return false;
    for (String b : BUILT_INS)
      if (tok.text.equalsIgnoreCase(b)) return true;
    for (String b : AGGREGATES)
      if (tok.text.equalsIgnoreCase(b)) return true;
    return false;
  }

  /** A FILTER/HAVING constraint: a bracketed expression, a built-in call or a function call. */
  private Node constraint() throws ParseException {
    // A bracketed constraint may be any expression; an unbracketed one must be a call or another
    // primary expression.
    if (tok.is("(")) {
      next();
      Node e = expression();
      expect(")");
      return e;
    }
    return primaryExpression();
  }

  private Node expression() throws ParseException {
    List<Node> ors = new ArrayList<Node>();
    ors.add(andExpression());
    // '||' binds looser than '&&'. Chains are flattened, so "a || b || c" gives one
    // ConditionalOrExpression with three children.
    while (tok.is("||")) {
      next();
      ors.add(andExpression());
    }
    return ors.size() == 1 ? ors.get(0) : group(JJTCONDITIONAL_OR_EXPRESSION, ors);
  }

  private Node andExpression() throws ParseException {
    List<Node> ands = new ArrayList<Node>();
    ands.add(relationalExpression());
    while (tok.is("&&")) {
      next();
      ands.add(relationalExpression());
    }
    return ands.size() == 1 ? ands.get(0) : group(JJTCONDITIONAL_AND_EXPRESSION, ands);
  }

  /**
   * At most one comparison is read. Its result node holds the left side, a ComparisonOperator, and
   * then the right side or the IN list items.
   */
  private Node relationalExpression() throws ParseException {
    Node left = additiveExpression();
    String op = null;
    if (tok.is("=") || tok.is("!=") || tok.is("<") || tok.is(">") || tok.is("<=") || tok.is(">=")) {
      op = tok.text;
      next();
    } else if (isKw("IN")) {
      op = "IN";
      next();
    } else if (isKw("NOT") && peekWord("IN")) {
      next();
      next();
      op = "NOT IN";
    }
    if (op == null)
      return left;
    SimpleNode rel = node(JJTRELATIONAL_EXPRESSION);
    add(rel, left);
    ASTComparisonOperator co = (ASTComparisonOperator) node(JJTCOMPARISON_OPERATOR);
    co.name = op;
    add(rel, co);
    // Each IN list item follows the operator node as its own child; "IN ()" leaves only the left
    // side and the operator.
    if (op.endsWith("IN")) {
      expect("(");
      while (!tok.is(")")) {
        add(rel, expression());
        if (tok.is(",")) next();
        else if (!tok.is(")")) throw error("Expected ',' or ')'");
      }
      next();
    } else {
      add(rel, additiveExpression());
    }
    return rel;
  }

  private Node additiveExpression() throws ParseException {
    List<Node> items = new ArrayList<Node>();
    items.add(multiplicativeExpression());
    // For example, in "true -1" the lexer reads "-1" as one number because a boolean word still
    // allows a sign. This loop then takes its sign as the minus operator.
    while (tok.is("+") || tok.is("-") || (tok.kind == Tok.NUMBER && (tok.text.startsWith("+") || tok.text.startsWith("-")))) {
      ASTAdditiveOperator op = (ASTAdditiveOperator) node(JJTADDITIVE_OPERATOR);
      if (tok.kind == Tok.NUMBER) {
        // a signed number right after an operand: its sign is the operator
        op.name = tok.text.substring(0, 1);
        // Only tok is replaced; pos does not move, so the next multiplicativeExpression() reads
        // the unsigned number "1".
        tok = new Tok(Tok.NUMBER, tok.text.substring(1));
      } else {
        op.name = tok.text;
        next();
      }
      items.add(op);
      items.add(multiplicativeExpression());
    }
    return items.size() == 1 ? items.get(0) : group(JJTADDITIVE_EXPRESSION, items);
  }

  private Node multiplicativeExpression() throws ParseException {
    List<Node> items = new ArrayList<Node>();
    items.add(unaryExpression());
    // '*' and '/' are kept as one flat list read left to right. For example, "?a * 2 / ?b" gives
    // five items: ?A, *, 2, /, ?B.
    while (tok.is("*") || tok.is("/")) {
      ASTMultiplicativeOperator op = (ASTMultiplicativeOperator) node(JJTMULTIPLICATIVE_OPERATOR);
      op.name = tok.text;
      next();
      items.add(op);
      items.add(unaryExpression());
    }
    return items.size() == 1 ? items.get(0) : group(JJTMULTIPLICATIVE_EXPRESSION, items);
  }

  private Node unaryExpression() throws ParseException {
    // The operator applies to one primary expression, so a second sign right after it is not read
    // as a unary operator.
    if (tok.is("!") || tok.is("-") || tok.is("+")) {
      ASTUnaryOperator op = (ASTUnaryOperator) node(JJTUNARY_OPERATOR);
      op.name = tok.text;
      next();
      SimpleNode u = node(JJTUNARY_EXPRESSION);
      add(u, op);
      add(u, primaryExpression());
      return u;
    }
    return primaryExpression();
  }

  private Node primaryExpression() throws ParseException {
    if (tok.is("(")) {
      next();
      Node e = expression();
      expect(")");
      return e;
    }
    if (tok.kind == Tok.VAR)
      return varAtom();
    if (tok.kind == Tok.STRING || tok.kind == Tok.NUMBER)
      return literal();
    if (isKw("true") || isKw("false")) {
      // Inside expressions a boolean becomes a BooleanLiteral node, not a typed atom, so it is not
      // added to literals.
      ASTBooleanLiteral b = (ASTBooleanLiteral) node(JJTBOOLEAN_LITERAL);
      b.name = tok.text.toLowerCase();
      next();
      return b;
    }
    // An IRI followed by '(' is a function call: the FunctionArgs node holds the IRI atom first
    // and then the arguments. Without '(' it is a constant.
    if (tok.kind == Tok.IRI || tok.kind == Tok.PNAME) {
      ASTTripleAtom iri = atom(1, tok.kind == Tok.IRI ? resolve(tok.text) : expandPName(tok.text), null, null);
      next();
      if (!tok.is("("))
        return iri;
      next();
      ASTFunctionArgs f = (ASTFunctionArgs) node(JJTFUNCTION_ARGS);
      add(f, iri);
      if (isKw("DISTINCT")) {
        next();
        f.setDistinct(true);
      }
      argList(f);
      return f;
    }
    if (tok.kind == Tok.WORD) {
      // Aggregate names are checked before the built-in names.
      String name = tok.text.toUpperCase();
      for (String a : AGGREGATES)
        if (name.equals(a)) return aggregate(name);
      if (isBuiltIn())
        return builtInCall(name);
    }
    throw error("Expected an expression");
  }

  /** Reads arguments up to and including ')'. */
  private void argList(SimpleNode f) throws ParseException {
    // Arguments are expressions separated by commas; an empty "()" adds no argument children.
    while (!tok.is(")")) {
      add(f, expression());
      if (tok.is(",")) next();
      else if (!tok.is(")")) throw error("Expected ',' or ')'");
    }
    next();
  }

  private Node builtInCall(String name) throws ParseException {
    ASTBuiltInCall b = (ASTBuiltInCall) node(JJTBUILT_IN_CALL);
    next();
    // NOT must be followed by EXISTS, and the two are stored as the one name "NOT EXISTS".
    if (name.equals("NOT")) {
      expectKw("EXISTS");
      name = "NOT EXISTS";
    }
    b.name = name;
    // EXISTS and NOT EXISTS take a group graph pattern without parentheses, and it is their only
    // child.
    if (name.endsWith("EXISTS")) {
      add(b, groupGraphPattern());
      return b;
    }
    // NOW, RAND, UUID and STRUUID may be written without parentheses; every other built-in
    // requires them.
    if (tok.is("(")) {
      next();
      argList(b);
    } else if (!name.equals("NOW") && !name.equals("RAND") && !name.equals("UUID") && !name.equals("STRUUID")) {
      throw error("Expected '(' after " + name);
    }
    return b;
  }

  private Node aggregate(String name) throws ParseException {
    ASTAggregate a = (ASTAggregate) node(JJTAGGREGATE);
    a.name = name;
    // modifier stays "" by default, becomes "*" for COUNT(*), or holds the GROUP_CONCAT separator
    // text. A separator read later overwrites "*". distinct is set only when DISTINCT is written.
    a.modifier = "";
    next();
    expect("(");
    if (isKw("DISTINCT")) {
      next();
      a.distinct = "DISTINCT";
    }
    if (tok.is("*")) {
      next();
      a.modifier = "*";
    } else {
      add(a, expression());
    }
    if (tok.is(";")) {
      next();
      expectKw("SEPARATOR");
      expect("=");
      if (tok.kind != Tok.STRING)
        throw error("Expected the separator string");
      a.modifier = tok.text;
      next();
    }
    expect(")");
    return a;
  }

  // ------------------------------------------------------------------ lexer

  /** A token. */
  static final class Tok {
    /**
     * PUNCT covers the one- and two-character symbols. WORD covers keywords and names not followed
     * by ':'.
     */
    static final int EOF = 0, WORD = 1, VAR = 2, IRI = 3, PNAME = 4, STRING = 5, NUMBER = 6,
      LANGTAG = 7, BNODE = 8, PUNCT = 9;
    final int kind;
    final String text;

    Tok(int kind, String text) {
      this.kind = kind;
      this.text = text;
    }

    /**
     * Matches punctuation only, so a string literal whose text is "{" never passes tok.is("{").
     */
    boolean is(String p) {
      return (kind == PUNCT) && text.equals(p);
    }
  }

  /**
   * Keywords ignore case: "select", "Select" and "SELECT" all match.
   */
  private boolean isKw(String w) {
    return tok.kind == Tok.WORD && tok.text.equalsIgnoreCase(w);
  }

  private void expectKw(String w) throws ParseException {
    if (!isKw(w))
      throw error("Expected " + w);
    next();
  }

  private void expect(String p) throws ParseException {
    if (!tok.is(p))
      throw error("Expected '" + p + "'");
    next();
  }

  /**
   * Requires a word boundary after the match, so "IN (" matches but "INT" does not.
   */
  private boolean peekWord(String w) {
    int p = pos;
    while (p < src.length() && Character.isWhitespace(src.charAt(p))) p++;
    return src.regionMatches(true, p, w, 0, w.length())
      && (p + w.length() >= src.length() || !Character.isLetterOrDigit(src.charAt(p + w.length())));
  }

  /**
   * The position is counted up to pos, which lies just past the token in hand, so the reported
   * column points at the end of the token that the message quotes.
   */
  private ParseException error(String msg) {
    int line = 1, col = 1;
    for (int i = 0; i < Math.min(pos, src.length()); i++) {
      if (src.charAt(i) == '\n') { line++; col = 1; } else col++;
    }
    return new ParseException(msg + " at line " + line + ", column " + col
      + (tok == null || tok.kind == Tok.EOF ? " (end of query)" : " near \"" + tok.text + "\""));
  }

  private static boolean nameChar(char c) {
    // '.' counts as a name character here; the callers trim trailing dots so that a name can end a
    // triple.
    return Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == '%' || c > 0x7f;
  }

  /** Reads the next token into tok; comments seen before it go to lastComment. */
  private void next() throws ParseException {
    int n = src.length();
    // Skips whitespace and '#' comments. A comment runs to the line end, and its text is appended
    // to lastComment.
    while (pos < n) {
      char c = src.charAt(pos);
      if (Character.isWhitespace(c)) {
        pos++;
      } else if (c == '#') {
        int e = src.indexOf('\n', pos);
        if (e < 0) e = n;
        lastComment = (lastComment.length() > 0 ? lastComment + " " : "") + src.substring(pos + 1, e).trim();
        pos = e;
      } else {
        break;
      }
    }
    if (pos >= n) {
      tok = new Tok(Tok.EOF, "");
      return;
    }
    char c = src.charAt(pos);
    int s = pos;
    // A '?' or '$' followed by letters, digits or '_' is a variable, so ?x and $x are the same
    // variable. A lone '?' falls through to punctuation for path modifiers.
    if (c == '?' || c == '$') {
      int p = pos + 1;
      while (p < n && (Character.isLetterOrDigit(src.charAt(p)) || src.charAt(p) == '_')) p++;
      if (p > pos + 1) {
        pos = p;
        // variable names are not case sensitive here: they are kept upper case, as the SQL column names made of them
        tok = new Tok(Tok.VAR, src.substring(s + 1, p).toUpperCase());
        return;
      }
    }
    // An IRI needs a closing '>' before any space or excluded character; otherwise '<' falls
    // through to the operators. That is why "?a < ?b" lexes as less-than.
    if (c == '<') {
      int p = pos + 1;
      while (p < n && "<>\"{}|^`\\ \t\r\n".indexOf(src.charAt(p)) < 0) p++;
      if (p < n && src.charAt(p) == '>') {
        pos = p + 1;
        tok = new Tok(Tok.IRI, src.substring(s + 1, p));
        return;
      }
    }
    if (c == '"' || c == '\'') {
      tok = new Tok(Tok.STRING, string(c));
      return;
    }
    // '@' followed by a letter starts a language tag, read as letters, digits and '-'.
    if (c == '@' && pos + 1 < n && Character.isLetter(src.charAt(pos + 1))) {
      int p = pos + 1;
      while (p < n && (Character.isLetterOrDigit(src.charAt(p)) || src.charAt(p) == '-')) p++;
      pos = p;
      tok = new Tok(Tok.LANGTAG, src.substring(s + 1, p));
      return;
    }
    // Trailing dots are trimmed so that in "_:b." the '.' still ends the triple.
    if (c == '_' && pos + 1 < n && src.charAt(pos + 1) == ':') {
      int p = pos + 2;
      while (p < n && nameChar(src.charAt(p))) p++;
      while (p > pos + 2 && src.charAt(p - 1) == '.') p--;
      pos = p;
      tok = new Tok(Tok.BNODE, src.substring(s + 2, p));
      return;
    }
    // A number starts with a digit, with '.' and a digit, or with a sign and a digit where a sign
    // is allowed.
    if (Character.isDigit(c) || ((c == '.' || c == '+' || c == '-') && pos + 1 < n && Character.isDigit(src.charAt(pos + 1))
        && (c == '.' || signedNumberAllowed()))) {
      int p = pos;
      if (c == '+' || c == '-') p++;
      while (p < n && Character.isDigit(src.charAt(p))) p++;
      // A fraction needs a digit after the '.', so "?s :p 3." lexes as "3" followed by ".".
      if (p + 1 < n && src.charAt(p) == '.' && Character.isDigit(src.charAt(p + 1))) {
        p++;
        while (p < n && Character.isDigit(src.charAt(p))) p++;
      }
      // The exponent is taken only if digits follow the 'e' and its optional sign; otherwise 'e'
      // is left to start the next token.
      if (p < n && (src.charAt(p) == 'e' || src.charAt(p) == 'E')) {
        int q = p + 1;
        if (q < n && (src.charAt(q) == '+' || src.charAt(q) == '-')) q++;
        if (q < n && Character.isDigit(src.charAt(q))) {
          p = q;
          while (p < n && Character.isDigit(src.charAt(p))) p++;
        }
      }
      pos = p;
      tok = new Tok(Tok.NUMBER, src.substring(s, p));
      return;
    }
    // A name followed by ':' becomes a PNAME; this includes ":x" with the empty prefix. Without
    // the colon it is a WORD, such as a keyword or 'a'.
    if (Character.isLetter(c) || c == ':' || c == '_') {
      int p = pos;
      while (p < n && (Character.isLetterOrDigit(src.charAt(p)) || src.charAt(p) == '_' || src.charAt(p) == '-')) p++;
      if (p < n && src.charAt(p) == ':') {
        p++;
        while (p < n && nameChar(src.charAt(p))) p++;
        while (src.charAt(p - 1) == '.') p--;
        pos = p;
        tok = new Tok(Tok.PNAME, src.substring(s, p));
        return;
      }
      pos = p;
      tok = new Tok(Tok.WORD, src.substring(s, p));
      return;
    }
    // Two-character operators are tried before single characters, so "<=" is not read as '<' then
    // '='. The IRI scan above has already failed for "<= ?b" because it stops at the space.
    String[] two = {"^^", "&&", "||", "!=", "<=", ">="};
    for (String t : two) {
      if (src.startsWith(t, pos)) {
        pos += 2;
        tok = new Tok(Tok.PUNCT, t);
        return;
      }
    }
    if ("{}()[].;,=<>!+-*/^|?".indexOf(c) >= 0) {
      pos++;
      tok = new Tok(Tok.PUNCT, String.valueOf(c));
      return;
    }
    // Any other character, such as '~', ends the parse; this message gives the character offset
    // rather than a line and column.
    throw new ParseException("Unexpected character '" + c + "' at position " + pos);
  }

  /** A signed number only where an operand may start (not right after an operand). */
  private boolean signedNumberAllowed() {
    // After an operand, a sign is an operator, not part of a number. For example, "?x-1" lexes as
    // ?X, '-', 1 and so becomes a subtraction.
    return tok == null || !(tok.kind == Tok.VAR || tok.kind == Tok.NUMBER || tok.kind == Tok.STRING
      || tok.is(")") || tok.kind == Tok.IRI || tok.kind == Tok.PNAME);
  }

  private String string(char q) throws ParseException {
    int n = src.length();
    // A triple-quoted string may span lines; a single-quoted string may not contain a line end.
    boolean longStr = src.startsWith("" + q + q + q, pos);
    pos += longStr ? 3 : 1;
    StringBuilder sb = new StringBuilder();
    while (true) {
      if (pos >= n)
        throw new ParseException("Unterminated string");
      char c = src.charAt(pos);
      if (longStr ? src.startsWith("" + q + q + q, pos) : c == q) {
        pos += longStr ? 3 : 1;
        return sb.toString();
      }
      if (!longStr && (c == '\n' || c == '\r'))
        throw new ParseException("Line end in string");
      if (c == '\\' && pos + 1 < n) {
        char e = src.charAt(pos + 1);
        pos += 2;
        switch (e) {
          case 't': sb.append('\t'); break;
          case 'n': sb.append('\n'); break;
          case 'r': sb.append('\r'); break;
          case 'b': sb.append('\b'); break;
          case 'f': sb.append('\f'); break;
          case 'u':
          case 'U': {
            int len = e == 'u' ? 4 : 8;
            if (pos + len > n) throw new ParseException("Bad escape in string");
            try {
              // appendCodePoint also handles code points above the 16-bit range given with \U,
              // appending them as surrogate pairs.
              sb.appendCodePoint(Integer.parseInt(src.substring(pos, pos + len), 16));
            } catch (NumberFormatException ex) {
              throw new ParseException("Bad escape in string at position " + pos);
            }
            pos += len;
            break;
          }
          default: sb.append(e);
        }
        continue;
      }
      sb.append(c);
      pos++;
    }
  }
}
