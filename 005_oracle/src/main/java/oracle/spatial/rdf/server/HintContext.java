/*
 * The state of one hint parse: the builder that collects the hints found.
 */
package oracle.spatial.rdf.server;

/** The context of a hint parse. */
public class HintContext {
  private final HintBuilder hintBuilder = new HintBuilder();

  public HintBuilder getHintBuilder() {
    return hintBuilder;
  }
}
