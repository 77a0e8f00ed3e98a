/*
 * The BASE IRI of a SPARQL query and the resolution of relative IRIs against it.
 */
package oracle.spatial.rdf.server.parser;

/** A base IRI and relative IRI resolution. */
public class SPARQLBasePrefix {
  private String base;

  public void setBaseURI(String base) {
    this.base = base;
  }

  public String getBaseURI() {
    return base;
  }

  /** Returns uri resolved against the base IRI (uri itself when it is absolute or no base is set). */
  public String getExtendedURI(String uri) {
    if (base == null || base.length() == 0)
      return uri;
    try {
      java.net.URI u = new java.net.URI(uri);
      if (u.isAbsolute())
        return uri;
      return new java.net.URI(base).resolve(u).toString();
    } catch (java.net.URISyntaxException e) {
      return base + uri;
    }
  }
}
