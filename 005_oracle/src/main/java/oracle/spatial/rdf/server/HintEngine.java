/*
 * Parses a hint text ("LEADING(?x ?y) USE_NL(?x ?y) BGP_JOIN(USE_HASH) ALL_LINK_HASH") into
 * tokens and hands each token to the providers that know it; query option names are taken
 * directly. Unknown tokens are skipped.
 */
package oracle.spatial.rdf.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.spatial.rdf.server.parser.ParseException;

/** Turns hint text into hints. */
public class HintEngine {
  private static HintEngine defaultInstance;
  private final List<HintProvider> providers;

  public HintEngine(List<HintProvider> providers) {
    this.providers = providers;
  }

  /** The engine with the general SQL hint and BGP join providers. */
  public static synchronized HintEngine getDefaultInstance() {
    if (defaultInstance == null)
      defaultInstance = new HintEngine(Arrays.<HintProvider>asList(
        GeneralSQLHintProvider.getInstance(), BGPJoinHintProvider.getInstance()));
    return defaultInstance;
  }

  /** Splits hint text into top level tokens with their argument tokens. */
  static List<HintToken> tokenize(String text) {
    List<HintToken> tokens = new ArrayList<HintToken>();
    int i = 0, n = text.length();
    while (i < n) {
      char c = text.charAt(i);
      if (Character.isWhitespace(c) || c == ',') { i++; continue; }
      int s = i;
      while (i < n && !Character.isWhitespace(text.charAt(i)) && text.charAt(i) != '(' && text.charAt(i) != ',')
        i++;
      String name = text.substring(s, i);
      int j = i;
      while (j < n && Character.isWhitespace(text.charAt(j))) j++;
      if (j < n && text.charAt(j) == '(') {
        int close = text.indexOf(')', j);
        if (close < 0) close = n;
        HintToken t = HintToken.createToken(name);
        for (String a : text.substring(j + 1, close).trim().split("[\\s,]+"))
          if (a.length() > 0) HintToken.createArgument(t, a);
        tokens.add(t);
        i = Math.min(close + 1, n);
      } else if (name.length() > 0) {
        tokens.add(HintToken.createNoArgToken(name));
      }
    }
    return tokens;
  }

  /** Parses the hint text into a new context. */
  public HintContext parse(String text) throws ParseException {
    HintContext ctx = new HintContext();
    if (text == null)
      return ctx;
    for (HintToken t : tokenize(text)) {
      boolean done = false;
      for (HintProvider p : providers) {
        if (p.parse(ctx, t)) { done = true; break; }
        // nested form BGP_JOIN(USE_NL): each argument is a token nested in the outer one
        if (!t.getChildren().isEmpty()) {
          boolean all = true;
          for (HintToken c : t.getChildren()) {
            HintToken nested = HintToken.createNoArgToken(HintToken.createToken(t.getValue()), c.getValue());
            all &= p.parse(ctx, nested);
          }
          if (all) { done = true; break; }
        }
      }
      if (!done) {
        try {
          ctx.getHintBuilder().addQueryOption(Hint.QueryOption.valueOf(t.getValue()));
        } catch (IllegalArgumentException e) {
          // not a hint this engine knows: skipped
        }
      }
    }
    return ctx;
  }
}
