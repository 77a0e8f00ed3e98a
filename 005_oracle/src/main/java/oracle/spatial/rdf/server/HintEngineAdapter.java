/*
 * The hint generator over the hint engine: the user hint is parsed by the engine's providers
 * (general SQL hints, BGP join methods, query options) and written out with query variables
 * replaced by their table aliases; hints naming a variable the pattern lacks are left out.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.List;

import oracle.spatial.rdf.server.parser.ParseException;

/** Hint generator using a HintEngine. */
public class HintEngineAdapter extends HintGenerator {
  private final HintEngine engine;
  private List<Hint.SQLHint> sqlHints = new ArrayList<Hint.SQLHint>();

  public HintEngineAdapter(HintEngine engine, SQLGenContext ctx) {
    super(ctx);
    this.engine = engine;
  }

  protected void parseUserHint() {
    queryOptions.clear();
    joinHints.clear();
    hintVars.clear();
    transOrderMap.clear();
    sqlHints = new ArrayList<Hint.SQLHint>();
    if (userHint == null)
      return;
    HintContext hc;
    try {
      hc = engine.parse(userHint);
    } catch (ParseException e) {
      return;
    }
    HintBuilder b = hc.getHintBuilder();
    queryOptions.addAll(b.getQueryOptions());
    joinHints.addAll(b.getBGPJoinHints());
    sqlHints.addAll(b.getSQLHints());
    for (Hint.SQLHint h : sqlHints) {
      for (String v : h.getVariables())
        hintVars.add(v.toUpperCase());
      if (h.getName().equals("LEADING") && h.getArgs() != null) {
        int pos = 1;
        for (Hint.SQLHint.Arg a : h.getArgs())
          if (!a.isVariable()) transOrderMap.put(a.getValue().toUpperCase(), pos++);
      }
    }
  }

  public String generateHint() {
    StringBuilder sb = new StringBuilder();
    for (Hint.SQLHint h : sqlHints) {
      String s = h.toSQL(varAliases);
      if (s != null) sb.append(" ").append(s);
    }
    return sb.length() == 0 ? "" : "/*+" + sb + " */ ";
  }
}
