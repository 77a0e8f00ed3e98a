/*
 * The HINT0 hint generator: the user hint is a list of SQL hints written against the pattern's
 * triple aliases (t0, t1, ...) and query variables (?x), plus query option and join method names.
 * Variables are replaced by their table aliases; LEADING gives the order of the triple tables.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.List;

/** Hint generator for HINT0 text. */
public class HintZeroHintGenerator extends HintGenerator {
  private final boolean forBGP;
  private final List<HintToken> tokens = new ArrayList<HintToken>();

  public HintZeroHintGenerator(SQLGenContext ctx, boolean forBGP) {
    super(ctx);
    this.forBGP = forBGP;
  }

  protected void parseUserHint() {
    tokens.clear();
    queryOptions.clear();
    joinHints.clear();
    hintVars.clear();
    transOrderMap.clear();
    if (userHint == null)
      return;
    for (HintToken t : HintEngine.tokenize(userHint)) {
      String name = t.getValue();
      if (t.getChildren().isEmpty()) {
        try {
          queryOptions.add(Hint.QueryOption.valueOf(name));
          continue;
        } catch (IllegalArgumentException e) {
          // not an option
        }
        try {
          joinHints.add(Hint.JoinHint.valueOf(name));
          continue;
        } catch (IllegalArgumentException e) {
          // not a join method
        }
      }
      if (t.getValue().equals("BGP_JOIN")) {
        for (HintToken c : t.getChildren()) {
          try {
            Hint.JoinHint h = Hint.JoinHint.valueOf(c.getValue().toUpperCase());
            if (h == Hint.JoinHint.SWAP_JOIN_INPUTS) joinHints.add(Hint.JoinHint.USE_HASH);
            joinHints.add(h);
          } catch (IllegalArgumentException e) {
            if (c.getValue().equalsIgnoreCase(Hint.QueryOption.BGP_PUSH_DOWN.getName()))
              queryOptions.add(Hint.QueryOption.BGP_PUSH_DOWN);
          }
        }
        continue;
      }
      tokens.add(t);
      int pos = 1;
      for (HintToken c : t.getChildren()) {
        if (c.getValue().startsWith("?"))
          hintVars.add(c.getValue().substring(1).toUpperCase());
        else if (name.equals("LEADING"))
          transOrderMap.put(c.getValue().toUpperCase(), pos++);
      }
    }
  }

  public String generateHint() {
    if (!forBGP || tokens.isEmpty())
      return "";
    StringBuilder sb = new StringBuilder("/*+");
    for (HintToken t : tokens) {
      sb.append(" ").append(t.getValue());
      if (!t.getChildren().isEmpty()) {
        sb.append("(");
        String sep = "";
        for (HintToken c : t.getChildren()) {
          String a = c.getValue();
          if (a.startsWith("?")) {
            String alias = varAliases.get(a.substring(1));
            if (alias == null) alias = varAliases.get(a.substring(1).toUpperCase());
            a = alias == null ? a.substring(1) : alias;
          }
          sb.append(sep).append(a);
          sep = " ";
        }
        sb.append(")");
      }
    }
    return sb.append(" */ ").toString();
  }
}
