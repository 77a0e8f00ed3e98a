/*
 * Syntax tree node ASTTripleAtom of the SPARQL parser sparqlParse.
 */
package oracle.spatial.rdf.server.parser;

/** The TripleAtom node of the SPARQL syntax tree. */
public class ASTTripleAtom extends SimpleNode {
  public ASTTripleAtom(int id) {
    super(id);
  }

  public ASTTripleAtom(sparqlParse p, int id) {
    super(p, id);
  }

  /**
   * The kind of term: 0 variable (the parser turns blank nodes into variables), 1 IRI, 2 numeric or
   * boolean literal, 3 plain literal, 4 language literal, 5 and 6 typed literal, 9 bind variable.
   */
  public int type;
  /** The variable name (without ?), the full IRI, or the lexical form of a literal. */
  public String name;
  /** The datatype IRI of a typed literal, or null. */
  public String litType;
  /** The language tag of a language literal, or null. */
  public String litLang;
  /** The bind variable id of a type 9 atom. */
  public int bindId;
  /** Marks set on the atom by the parser ('+' annotated context triple is 1). */
  public int flags;

  /** Returns the bind variable of a type 9 atom. */
  public BindVar getBindVar() {
    return new BindVar(bindId, name);
  }

  /** Atoms are equal when they denote the same term (kind, name, datatype and language). */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ASTTripleAtom)) return false;
    ASTTripleAtom a = (ASTTripleAtom) o;
    return type == a.type && java.util.Objects.equals(name, a.name)
        && java.util.Objects.equals(litType, a.litType) && java.util.Objects.equals(litLang, a.litLang);
  }

  public int hashCode() {
    return java.util.Objects.hash(type, name, litType, litLang);
  }

  public String toString() {
    return super.toString() + ": " + type + " " + name + (litType != null ? "^^" + litType : "")
        + (litLang != null ? "@" + litLang : "");
  }

  /**
   * A bind variable: a query variable whose value is given from outside under a bind id. Its
   * values are read from a row source of its own, aliased BV<id>, holding the value id and term
   * columns. getBVStr() encodes id and name in one string that BindVar(String) decodes.
   */
  public static class BindVar {
    /** The variable name. */
    public String bvName;
    /** Same as bvName. */
    public String name;
    public int bindId;

    public BindVar(int bindId, String name) {
      this.bindId = bindId;
      this.name = name;
      this.bvName = name;
    }

    /** Decodes a string made by getBVStr(). */
    public BindVar(String bvStr) {
      int i = bvStr.indexOf(':');
      this.bindId = Integer.parseInt(bvStr.substring(0, i));
      this.name = bvStr.substring(i + 1);
      this.bvName = name;
    }

    /** id:name */
    public String getBVStr() { return bindId + ":" + name; }

    /** The alias of the bind variable's row source. */
    public String getAlias() { return "BV" + bindId; }

    /** The value id column. */
    public String getIdCol() { return getAlias() + ".VALUE_ID"; }

    /** The alias holding the term columns. */
    public String getTermCol() { return getAlias(); }

    public boolean equals(Object o) {
      return o instanceof BindVar && ((BindVar) o).bindId == bindId && ((BindVar) o).bvName.equals(bvName);
    }

    public int hashCode() { return bvName.hashCode() + bindId; }
  }
}
