/*
 * Forward-chaining inference over semantic models: the rules of the given rulebases (read from the
 * rulebase views MDSYS.SEMR_<RULEBASE>, columns NAME, ANTECEDENTS, FILTER, CONSEQUENTS) are parsed,
 * their consequent terms created, and each rule is turned into an INSERT ... SELECT over the
 * model triples plus the triples inferred so far (Rule.generateSQL). The rules run in rounds until
 * a round adds no triple. update() first runs a data change and then infers again. The inferred
 * triples go to the entailment table MDSYS.SEMI_<TARGET> (START_NODE_ID, P_VALUE_ID,
 * CANON_END_NODE_ID); the model triples are read from the model views MDSYS.SEMM_<MODEL>.
 * Options are a space separated list of NAME or NAME=VALUE items (LOG=n, DOP=n, LEGACY_MODE).
 */
package oracle.spatial.rdf.server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.sparqlParse;

/** Runs rulebases over models into an entailment. */
public class InferenceEngine {
  private final String[] models;
  private final String[] rulebases;
  private final String target;
  private final String options;
  private Connection conn;

  /** Infers with several rulebases into the entailment target. */
  public InferenceEngine(String[] models, String[] rulebases, String target, String options)
    throws SQLException {
    this.models = models;
    this.rulebases = rulebases == null ? new String[0] : rulebases;
    this.target = target;
    this.options = options;
  }

  /** Infers with one rulebase into the entailment target. */
  public InferenceEngine(String target, String[] models, String rulebase, String options)
    throws SQLException {
    this(models, rulebase == null ? null : new String[] {rulebase}, target, options);
  }

  private Connection conn() throws SQLException {
    if (conn == null)
      conn = DriverManager.getConnection("jdbc:oracle:kprb:");
    return conn;
  }

  /** True when the options list holds name (alone or as name=value). */
  public static boolean hasOption(String options, String name) {
    if (options == null)
      return false;
    for (String o : options.toUpperCase().split("[\\s,]+")) {
      if (o.equals(name.toUpperCase()) || o.startsWith(name.toUpperCase() + "="))
        return true;
    }
    return false;
  }

  /** The integer value of name=value in the options, or dflt. */
  public static int extractOption(String options, String name, int dflt) {
    if (options == null)
      return dflt;
    for (String o : options.toUpperCase().split("[\\s,]+")) {
      if (o.startsWith(name.toUpperCase() + "=")) {
        try {
          return Integer.parseInt(o.substring(name.length() + 1));
        } catch (NumberFormatException e) {
          return dflt;
        }
      }
    }
    return dflt;
  }

  /** PARALLEL(n) when the options ask for a degree of parallelism DOP=n above 1, else "". */
  public static String buildParallelHint(String options) {
    int dop = extractOption(options, "DOP", 1);
    return dop > 1 ? "PARALLEL(" + dop + ")" : "";
  }

  private static String name(String s) throws RDFException {
    if (!GenerateQuery.isSafeTabName(s))
      throw new RDFException("Invalid name: " + s);
    return s.toUpperCase();
  }

  /** The SQL of the triples rules read: the models and what has been inferred. */
  private String sourceSQL() throws RDFException {
    StringBuilder sb = new StringBuilder();
    for (String m : models) {
      if (sb.length() > 0) sb.append(" UNION ALL ");
      sb.append("SELECT START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID, END_NODE_ID FROM MDSYS.SEMM_")
        .append(name(m));
    }
    if (sb.length() > 0) sb.append(" UNION ALL ");
    sb.append("SELECT START_NODE_ID, P_VALUE_ID, CANON_END_NODE_ID, CANON_END_NODE_ID END_NODE_ID FROM ")
      .append(resultTable());
    return sb.toString();
  }

  private String resultTable() throws RDFException {
    return "MDSYS.SEMI_" + name(target);
  }

  /** Reads, parses and prepares the rules of the rulebases. */
  private List<Rule> loadRules(SQLGenContext ctx) throws SQLException, RDFException, ParseException {
    List<Rule> rules = new ArrayList<Rule>();
    sparqlParse parser = new sparqlParse((Reader) null);
    for (String rb : rulebases) {
      PreparedStatement ps = conn().prepareStatement(
        "SELECT NAME, ANTECEDENTS, FILTER, CONSEQUENTS FROM MDSYS.SEMR_" + name(rb));
      ResultSet rs = null;
      try {
        rs = ps.executeQuery();
        while (rs.next()) {
          Rule r = new Rule(rs, options);
          parser.reset();
          r.parse(parser);
          parser.URIs.resolve(conn());
          parser.literals.resolve(conn());
          r.resolve(conn(), parser.URIs, parser.literals);
          ctx.URImap = parser.URIs;
          ctx.litMap = parser.literals;
          if (r.type != Rule.TYPE_AXIOM)
            r.generateSQL(ctx, conn(), sourceSQL(), resultTable());
          rules.add(r);
        }
      } finally {
        if (rs != null)
          rs.close();
        ps.close();
      }
    }
    return rules;
  }

  /** Runs the rules in rounds until no new triple is inferred; returns the number inferred. */
  public int run() throws SQLException, RDFException, ParseException {
    SQLGenContext ctx = new SQLGenContext();
    List<Rule> rules = loadRules(ctx);
    int total = 0;
    try {
      int added;
      do {
        added = 0;
        for (Rule r : rules) {
          if (r.type != Rule.TYPE_AXIOM && !r.ignore)
            added += r.run();
        }
        total += added;
      } while (added > 0);
    } finally {
      for (Rule r : rules)
        r.close();
    }
    return total;
  }

  /** Runs the data change statement, then infers again. */
  public int update(String update) throws SQLException, RDFException, ParseException {
    if (update != null && update.trim().length() > 0) {
      Statement st = conn().createStatement();
      try {
        st.execute(update);
      } finally {
        st.close();
      }
    }
    return run();
  }
}
