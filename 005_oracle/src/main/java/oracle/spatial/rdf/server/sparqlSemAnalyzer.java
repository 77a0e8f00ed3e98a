/*
 * Semantic checks and rewrites of parsed curly-brace patterns for VPD (fine-grained access)
 * policies on semantic models. applyVPDPolicy adds, for every triple of the query that a policy
 * constraint of the models matches (same constant predicate), the constraint's apply pattern to
 * the query's group with the constraint's match subject bound to the triple's subject.
 * The constraints are read from MDSYS.RDFVPD_POLICY_CONSTRAINTS (MODEL_NAME, MATCH_PATTERN,
 * APPLY_PATTERN). processVPDConstraint lists the consequent triples of an apply pattern as value
 * IDs, and unparseSparql writes a pattern tree back as curly-brace text.
 */
package oracle.spatial.rdf.server;

import java.io.Reader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.spatial.rdf.server.parser.ASTAdditiveOperator;
import oracle.spatial.rdf.server.parser.ASTBooleanLiteral;
import oracle.spatial.rdf.server.parser.ASTBuiltInCall;
import oracle.spatial.rdf.server.parser.ASTComparisonOperator;
import oracle.spatial.rdf.server.parser.ASTFunctionArgs;
import oracle.spatial.rdf.server.parser.ASTInput;
import oracle.spatial.rdf.server.parser.ASTMultiplicativeOperator;
import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.ASTUnaryOperator;
import oracle.spatial.rdf.server.parser.Node;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParse;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

/** VPD rewrites and pattern unparsing. */
public class sparqlSemAnalyzer {
  /**
   * Model names whose constraints apply; each is upper-cased before the lookup, and null turns
   * applyVPDPolicy into a no-op.
   */
  private final String[] models;
  private final boolean enforce;
  private final Connection conn;
  /**
   * Collect the IRIs (uris) and literal atoms (literals) of the added apply patterns; both are
   * resolved through conn only after every pattern has been added.
   */
  private final URIset uris;
  private final LiteralSet literals;

  public sparqlSemAnalyzer(String[] models, boolean enforce, Connection conn, URIset uris,
                           LiteralSet literals) {
    this.models = models;
    this.enforce = enforce;
    this.conn = conn;
    this.uris = uris;
    this.literals = literals;
  }

  /** Adds the apply patterns of the matching policy constraints to the query. */
  public void applyVPDPolicy(SimpleNode root) throws SQLException, ParseException, RDFException {
    if (!enforce || models == null)
      return;
    // Each entry holds the match pattern text at index 0 and the apply pattern text at index 1,
    // gathered over all models before the tree is touched.
    List<String[]> constraints = new ArrayList<String[]>();
    PreparedStatement ps = conn.prepareStatement(
      "SELECT MATCH_PATTERN, APPLY_PATTERN FROM MDSYS.RDFVPD_POLICY_CONSTRAINTS WHERE MODEL_NAME = ?");
    try {
      // One prepared statement is reused for every model by rebinding the name, and the finally
      // block closes it even when a query fails.
      for (String m : models) {
        ps.setString(1, m.toUpperCase());
        ResultSet rs = ps.executeQuery();
        while (rs.next())
          constraints.add(new String[] {rs.getString(1), rs.getString(2)});
        rs.close();
      }
    } finally {
      ps.close();
    }
    if (constraints.isEmpty())
      return;
    List<SimpleNode> blocks = new ArrayList<SimpleNode>();
    // The block list is captured before any pattern is added, so blocks appended below are never
    // matched again in this call.
    collect(root, sparqlParseTreeConstants.JJTTRIPLES_BLOCK, blocks);
    int vpdCount = 0;
    for (SimpleNode tb : blocks) {
      if (tb.jjtGetNumChildren() < 3 || !(tb.jjtGetChild(1) instanceof ASTTripleAtom))
        continue;
      ASTTripleAtom subj = (ASTTripleAtom) tb.jjtGetChild(0);
      ASTTripleAtom pred = (ASTTripleAtom) tb.jjtGetChild(1);
      for (String[] c : constraints) {
        // Both patterns of a constraint are parsed again for each candidate block; the match
        // pattern's first triples block supplies the subject and predicate to compare.
        sparqlParse p = new sparqlParse((Reader) null);
        ASTInput match = p.parse(c[0], null);
        List<SimpleNode> mt = new ArrayList<SimpleNode>();
        collect(match, sparqlParseTreeConstants.JJTTRIPLES_BLOCK, mt);
        if (mt.isEmpty())
          continue;
        ASTTripleAtom mSubj = (ASTTripleAtom) mt.get(0).jjtGetChild(0);
        ASTTripleAtom mPred = (ASTTripleAtom) mt.get(0).jjtGetChild(1);
        // A constraint matches only when its predicate is an IRI atom (type 1) with the same name
        // as the query's predicate. For example, match ?s <p> ?o applies to a query triple ?x <p>
        // ?y but not to ?x <q> ?y.
        if (mPred.type != 1 || !mPred.name.equals(pred.name))
          continue;
        ASTInput apply = p.parse(c[1], null);
        List<SimpleNode> at = new ArrayList<SimpleNode>();
        collect(apply, sparqlParseTreeConstants.JJTTRIPLES_BLOCK, at);
        Node group = tb.jjtGetParent();
        // Counted once per applied constraint, so each application renames its variables with its
        // own prefix; the second one gives VPD$2$name.
        vpdCount++;
        for (SimpleNode a : at) {
          // Blocks nested in another triples block are skipped here because they are copied along
          // with their parent's subtree.
          if (a.jjtGetParent() instanceof SimpleNode
              && ((SimpleNode) a.jjtGetParent()).id == sparqlParseTreeConstants.JJTTRIPLES_BLOCK)
            continue;
          // Working on a clone leaves the parsed apply tree unchanged; every triples block of the
          // clone, the top one included, is then rewritten.
          SimpleNode top = (SimpleNode) a.cloneSubTree();
          List<SimpleNode> cb = new ArrayList<SimpleNode>();
          collect(top, sparqlParseTreeConstants.JJTTRIPLES_BLOCK, cb);
          for (SimpleNode copy : cb)
          for (int i = 0; i < copy.jjtGetNumChildren(); i++) {
            if (!(copy.jjtGetChild(i) instanceof ASTTripleAtom)) continue;
            ASTTripleAtom t = (ASTTripleAtom) copy.jjtGetChild(i);
            // The variable that stands for the match subject is replaced by a clone of the query
            // triple's subject, and jjtAddChild at index i overwrites that slot. For example,
            // match ?s <p> ?o with apply ?s <q> "v", run on query triple ?x <p> ?y, adds ?x <q>
            // "v".
            if (t.type == 0 && mSubj.type == 0 && t.name.equals(mSubj.name)) {
              ASTTripleAtom s = (ASTTripleAtom) subj.cloneNode();
              s.jjtSetParent(copy);
              copy.jjtAddChild(s, i);
            } else if (t.type == 0) {
              t.name = "VPD$" + vpdCount + "$" + t.name;
            } else if (t.type == 1) {
              uris.put(t.name);
            } else if (t.type >= 3 && t.type <= 6) {
              literals.put(t);
            }
          }
          top.jjtSetParent(group);
          group.jjtAddChild(top, group.jjtGetNumChildren());
        }
      }
    }
    uris.resolve(conn);
    literals.resolve(conn);
  }

  /**
   * Depth-first, pre-order search that appends every node with the given id, parents before their
   * descendants; a null node adds nothing.
   */
  private static void collect(Node n, int id, List<SimpleNode> out) {
    if (n == null) return;
    if (((SimpleNode) n).id == id) out.add((SimpleNode) n);
    for (int i = 0; i < n.jjtGetNumChildren(); i++)
      collect(n.jjtGetChild(i), id, out);
  }

  /**
   * Adds to result one line per consequent triple: its subject, predicate and object as value IDs
   * for terms, or as ?name for variables not bound by the antecedent (unbound).
   */
  public static void processVPDConstraint(Set unbound, ASTInput antecedent, ASTInput consequent,
                                          URIset uris, LiteralSet literals, ArrayList<String> result)
    throws RDFException {
    Vector triples = consequent.getTriples();
    for (Object o : triples) {
      ASTTripleAtom[] t = (ASTTripleAtom[]) o;
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < 3; i++) {
        if (i > 0) sb.append(' ');
        ASTTripleAtom a = t[i];
        // Variables are written as ?name; IRIs (type 1) are looked up in uris and every other term
        // in literals.
        if (a.type == 0) {
          sb.append('?').append(a.name);
        } else {
          String id = a.type == 1 ? uris.get(a.name) : literals.get(a);
          // A term with no ID stops the whole conversion with an RDFException naming it, leaving
          // any lines already added in result.
          if (id == null)
            throw new RDFException("Unresolved term in apply pattern: " + a.name);
          sb.append(id);
        }
      }
      // Each line is the three parts separated by single spaces, such as ?s followed by the
      // predicate's and the object's IDs.
      result.add(sb.toString());
    }
  }

  /** Writes the pattern as curly-brace text (triples, OPTIONAL, MINUS, GRAPH, UNION, FILTER and BIND groups). */
  public static String unparseSparql(ASTInput root) {
    StringBuilder sb = new StringBuilder();
    unparse(root, sb);
    // trim drops the space left after the last token, so "{ ?s ?p ?o . } " becomes "{ ?s ?p ?o .
    // }".
    return sb.toString().trim();
  }

  private static String term(ASTTripleAtom a) {
    // By type: 0 with name x gives ?x, 1 gives <name>, 2 gives the name unchanged and 4 gives
    // "name"@lang. Types 5 and 6 give the bare name, such as 42, when litType is null. Type 3 and
    // all other types give a plain quoted string.
    switch (a.type) {
      case 0: return "?" + a.name;
      case 1: return "<" + a.name + ">";
      case 2: return a.name;
      case 4: return "\"" + a.name + "\"@" + a.litLang;
      case 5:
      case 6: return a.litType == null ? a.name : "\"" + a.name + "\"^^<" + a.litType + ">";
      default: return "\"" + a.name + "\"";
    }
  }

  private static void unparse(Node n, StringBuilder sb) {
    SimpleNode s = (SimpleNode) n;
    switch (s.id) {
      // A triples block writes its triple followed by " . ", then the patterns nested from child 3
      // on.
      case sparqlParseTreeConstants.JJTTRIPLES_BLOCK:
        for (int i = 0; i < 3 && i < s.jjtGetNumChildren(); i++)
          sb.append(term((ASTTripleAtom) s.jjtGetChild(i))).append(' ');
        sb.append(". ");
        for (int i = 3; i < s.jjtGetNumChildren(); i++)
          unparse(s.jjtGetChild(i), sb);
        return;
      case sparqlParseTreeConstants.JJTGROUP_GRAPH_PATTERN:
        sb.append("{ ");
        for (int i = 0; i < s.jjtGetNumChildren(); i++)
          unparse(s.jjtGetChild(i), sb);
        sb.append("} ");
        return;
      // OPTIONAL and MINUS write only their keyword and break to the loop below, where the group
      // child adds the braces.
      case sparqlParseTreeConstants.JJTOPTIONAL_GRAPH_PATTERN:
        sb.append("OPTIONAL ");
        break;
      case sparqlParseTreeConstants.JJTMINUS_GRAPH_PATTERN:
        sb.append("MINUS ");
        break;
      case sparqlParseTreeConstants.JJTGRAPH_GRAPH_PATTERN:
        sb.append("GRAPH ").append(term((ASTTripleAtom) s.jjtGetChild(0))).append(' ');
        unparse(s.jjtGetChild(1), sb);
        return;
      case sparqlParseTreeConstants.JJTBIND:
        sb.append("BIND(");
        expression(s.jjtGetChild(0), sb);
        sb.append(" AS ").append(term((ASTTripleAtom) s.jjtGetChild(1))).append(") ");
        return;
      case sparqlParseTreeConstants.JJTUNION_GRAPH_PATTERN:
        for (int i = 0; i < s.jjtGetNumChildren(); i++) {
          if (i > 0) sb.append("UNION ");
          unparse(s.jjtGetChild(i), sb);
        }
        return;
      case sparqlParseTreeConstants.JJTFILTER:
        sb.append("FILTER(");
        expression(s.jjtGetChild(0), sb);
        sb.append(") ");
        return;
      // Other ids, such as the Input root or GraphPatternNotTriples wrappers, write nothing
      // themselves and only unparse their children.
      default:
        break;
    }
    for (int i = 0; i < s.jjtGetNumChildren(); i++)
      unparse(s.jjtGetChild(i), sb);
  }

  /** Writes a FILTER or BIND expression as the parser reads it, each operation in brackets. */
  private static void expression(Node n, StringBuilder sb) {
    SimpleNode s = (SimpleNode) n;
    // sep is the text put between children in the shared bracketed loop at the end; cases that
    // write a whole node return before reaching it.
    String sep = " ";
    switch (s.id) {
      case sparqlParseTreeConstants.JJTTRIPLE_ATOM:
        sb.append(term((ASTTripleAtom) s));
        return;
      case sparqlParseTreeConstants.JJTBOOLEAN_LITERAL:
        sb.append(((ASTBooleanLiteral) s).name);
        return;
      case sparqlParseTreeConstants.JJTCOMPARISON_OPERATOR:
        sb.append(((ASTComparisonOperator) s).name);
        return;
      case sparqlParseTreeConstants.JJTADDITIVE_OPERATOR:
        sb.append(((ASTAdditiveOperator) s).name);
        return;
      case sparqlParseTreeConstants.JJTMULTIPLICATIVE_OPERATOR:
        sb.append(((ASTMultiplicativeOperator) s).name);
        return;
      case sparqlParseTreeConstants.JJTUNARY_OPERATOR:
        sb.append(((ASTUnaryOperator) s).name);
        return;
      case sparqlParseTreeConstants.JJTBUILT_IN_CALL:
        sb.append(((ASTBuiltInCall) s).name);
        // endsWith also catches NOT EXISTS. The one child is a graph pattern, so it goes through
        // unparse rather than expression.
        if (((ASTBuiltInCall) s).name.endsWith("EXISTS")) {
          sb.append(' ');
          unparse(s.jjtGetChild(0), sb);
          return;
        }
        // Other built-ins break with commas as the separator, so STR with the one argument ?x
        // comes out as STR(?x).
        sep = ", ";
        break;
      case sparqlParseTreeConstants.JJTFUNCTION_ARGS:
        sb.append(term((ASTTripleAtom) s.jjtGetChild(0))).append(((ASTFunctionArgs) s).getDistinct() ? "(DISTINCT " : "(");
        for (int i = 1; i < s.jjtGetNumChildren(); i++) {
          if (i > 1) sb.append(", ");
          expression(s.jjtGetChild(i), sb);
        }
        sb.append(')');
        return;
      case sparqlParseTreeConstants.JJTCONDITIONAL_OR_EXPRESSION:
        sep = " || ";
        break;
      case sparqlParseTreeConstants.JJTCONDITIONAL_AND_EXPRESSION:
        sep = " && ";
        break;
      case sparqlParseTreeConstants.JJTUNARY_EXPRESSION:
        // With an empty separator, an operator child and its operand are joined directly, giving
        // (!?x).
        sep = "";
        break;
      case sparqlParseTreeConstants.JJTRELATIONAL_EXPRESSION:
        // The IN and NOT IN forms have a list after the operator and get their own layout. Other
        // comparisons use the generic loop, so ?x < 5 becomes (?x < 5).
        if (((ASTComparisonOperator) s.jjtGetChild(1)).name.endsWith("IN")) {
          sb.append('(');
          expression(s.jjtGetChild(0), sb);
          sb.append(' ').append(((ASTComparisonOperator) s.jjtGetChild(1)).name).append(" (");
          for (int i = 2; i < s.jjtGetNumChildren(); i++) {
            if (i > 2) sb.append(", ");
            expression(s.jjtGetChild(i), sb);
          }
          sb.append("))");
          return;
        }
        break;
      default:
        break;
    }
    // Every remaining node, including additive and multiplicative expressions with their operator
    // children, is written as its children in one pair of brackets, so ?a + ?b becomes (?a + ?b).
    sb.append('(');
    for (int i = 0; i < s.jjtGetNumChildren(); i++) {
      if (i > 0) sb.append(sep);
      expression(s.jjtGetChild(i), sb);
    }
    sb.append(')');
  }
}
