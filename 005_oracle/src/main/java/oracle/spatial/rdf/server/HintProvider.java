/*
 * A family of hints the hint engine understands: it lists the tokens it takes and turns each
 * matched token into hints on the HintBuilder of the context.
 */
package oracle.spatial.rdf.server;

import java.util.Map;

import oracle.spatial.rdf.server.parser.ParseException;

/** Parses one family of hint tokens. */
public abstract class HintProvider {

  /** The tokens this provider handles, with the kind each is registered under. */
  protected abstract Map<HintToken, Enum> getParsableTokens();

  /** Adds the hints of a matched token to the context's builder. */
  protected abstract void parseToken(HintContext context, HintToken token, Enum tokenType)
    throws ParseException;

  /** Parses the token when it is one of this provider's; returns whether it was. */
  boolean parse(HintContext context, HintToken token) throws ParseException {
    Enum e = getParsableTokens().get(token);
    if (e == null)
      return false;
    parseToken(context, token, e);
    return true;
  }
}
