/*
 * Turns the three parser triple atoms of one SPARQL triple pattern into typed Element values, then
 * classifies the pattern by which positions are variables. The constructor hands each atom to
 * parseNode, which dispatches on the atom's node type. Variables have their leading '?' stripped.
 * URIs and literals are looked up in the SQLGenContext URImap and litMap to get a numeric
 * canonical ID, and anything not found becomes a non-existent element that keeps its name.
 * determineType then folds the three elements into a three-bit mask that picks one Type. Elements
 * and blocks never change after construction, and equals and hashCode compare the type plus the
 * three elements.
 */
package oracle.spatial.rdf.server;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.spatial.rdf.server.parser.ASTTripleAtom;
import oracle.spatial.rdf.server.parser.SimpleNode;

/**
 * A generic object used to store information retrieved from the AST nodes of a SPARQL query 
 * representing sets of triplets in a solution pattern, passed from the parser.
 */
public class TriplesBlock {

  /**
   * Matches a '?' followed by one or more non-whitespace characters, and group 1 is the bare
   * variable name, so '?x' yields 'x'. Because parseNode uses matches(), a name with whitespace
   * after the '?' or with no '?' at all is kept whole.
   */
  private static final Pattern VAR_PATTERN = Pattern.compile("\\?(\\S+)");

  /**
   * Used to store the overall triple block type found of a set triple patterns.  These
   * types tell, for each of the subject, predicate, and object positions, whether the
   * position holds a fixed value or a variable.
   */
  public static enum Type {
    /**
     * Each description marks a variable position with '?'. WILDCARD has all three positions
     * variable and EXACT has none; MISSING_X names the single variable position, and EXACT_X names
     * the single fixed one.
     */
    WILDCARD("?s ?p ?o"),
    EXACT    (" s  p  o"),
    MISSING_S("?s  p  o"),
    MISSING_P(" s ?p  o"),
    MISSING_O(" s  p ?o"),
    EXACT_S  (" s ?p ?o"),
    EXACT_P  ("?s  p ?o"),
    EXACT_O  ("?s ?p  o"); 
    private String desc;
    private Type(String desc) {
      this.desc = desc;
    }
    /**
     * Returns the pattern string rather than the constant name, so printing MISSING_S gives '?s  p
     * o'.
     */
    public String toString() {
      return this.desc;
    }
  }
  
  /**
   * This class is used internally in this object to hold information about the subject,
   * predicate, or object element in a set of triple patterns.  This information includes
   * the element's name, the element's node type, such as URI or literal,
   * and the name's corresponding canonical ID.
   *
   * Node types: 0 variable, 1 URI, 2-6 literals, 7 sys context function,
   * 8 property path element, 9 bind variable.
   */
  public static class Element {

    /**
     * Node type code as listed above; it decides which of name and id must be set, as checkRep
     * verifies.
     */
    private final int type;
    private final String name;
    /**
     * Boxed so it can be null for variables, sys context functions, property path elements, bind
     * variables and non-existent values.
     */
    private final Long id;
    /**
     * True only for elements made by createNonExistant; such elements carry a name but never a
     * canonical ID.
     */
    private final boolean nonExistant;
    private final String litLang;
    private final String litType;
    /**
     * The value text as written in the query, kept apart from name, which is null for existing
     * URIs and literals built by the factories.
     */
    private final String valueName;
    
    /**
     * Private, so most elements come from a factory that fixes the type code. checkRep is called
     * inside an assert, so it runs only when assertions are enabled.
     */
    private Element(int type, String name, String litLang, String litType, Long id, boolean nonExistant, String valueName) {
      
      this.type = type;
      this.name = name;
      this.id = id;
      this.nonExistant = nonExistant;
      this.litLang = litLang;
      this.litType = litType;
      this.valueName = valueName;
      
      assert checkRep() : "fail";
      
    }
    
    /**
     * Requires that at least one of name and ID is set, that variables (0), sys context functions
     * (7) and non-existent values carry a name, and that every other element carries a canonical
     * ID. It returns true so it can be called from an assert.
     */
    private boolean checkRep() {
      assert name != null || id != null : "Can not have name and canonical ID of a TriplesBlock Element be null";
      assert (type != 0 && !nonExistant && type != 7) || name != null : "Null name given to element that is a variable, sys context function, or is non-existant";
      assert (type == 0 || nonExistant || type == 7) || id != null : "Null canonical ID given to element that is not a variable, not a sys context function, and exists";
      return true;
    }
    
    /**
     * Determines if this element is a variable that needs to be bound during query execution
     * , e.g. '?some_value'.
     * 
     * @return Returns <code>true</code> if this element represents a variable, <code>false</code> otherwise.
     */
    public boolean isVariable() {
      return type == 0;
    }
    
    /**
     * Bind variables have type 9, not 0, so isVariable returns false for them and determineType
     * treats a bind variable as a fixed position.
     */
    public boolean isBindVariable() {
      return type == 9;
    }
    
    /**
     * Checks if the element represented by this object was found in the existing RDF store.
     * 
     * @return Returns <code>true</code> if this element's value was found in the current database, <code>false</code> otherwise.
     */
    public boolean exists() {
      // Variables, URIs and literals found in the maps all count as existing, because only
      // createNonExistant sets the flag.
      return !this.nonExistant;
    }

    /**
     * Returns the node type of the value represented by this element.  If the element is a variable, then its type is
     * 0.
     * 
     * @return The node type of this element.
     */
    public int getType() {
      return type;
    }
    
    /**
     * Gets the string representation of this element's value as given in the SPARQL query.  If
     * the element is a variable, then the value will have no
     * RDF XML value syntactic sugar, e.g., 'some_value' (not '?some_value').  Otherwise,
     * the value can have RDF XML syntactic sugar such as &lt; &gt; &quot; .
     * 
     * @return The string value of this element, or <code>null</code> for an existing URI or literal.
     */
    public String getName() {
      return name;
    }
    
    /**
     * Gets the element's canonical ID retrieved from the RDF database.  The canonical ID will be the 
     * same as that returned in SPARQL query results, and it uniquely identifies a SPARQL value within an RDF model.
     * This ID will be <code>null</code> if either this element represents a variable, or is non-existent in the DB.
     * 
     * @return This element's canonical ID.  Will be <code>null</code> if {@link #exists()} returns <code>false</code>
     * or {@link #isVariable()} returns <code>true</code>.
     */
    public Long getCanonicalID() {
      return id;
    }
    
    /**
     * Gets the literal's datatype, if any.
     * 
     * @return The literal datatype of this element, possibly <code>null</code>.
     */
    public String getLitType() {
      return litType;
    }
    
    /**
     * Gets the literal's language tag, if any.
     * 
     * @return The literal language of this element, possibly <code>null</code>.
     */
    public String getLitLang() {
      return litLang;
    }
    
    /**
     * Null for variables, sys context functions, property path elements, bind variables, and
     * literals built from a VPD translated atom.
     */
    public String getValueName() {
    	return valueName;
    }
    
    /**
     * Creates a <code>TriplesBlock</code> element representing a variable.
     * 
     * @param name The real variable name value, not to be confused with the SPARQL variable depiction, e.g., 'some_value', not '?some_value'.
     * @return A variable <code>Element<code> object that can be used in a <code>TriplesBlock<code> object.
     */
    public static Element createVariable(String name) {
      // Elements of type 0 have no canonical ID and are never marked non-existent.
      return new Element(0, name, null, null, null, false, null);
    }
    
    /**
     * Creates a <code>TriplesBlock<code> URI element.
     * 
     * @param id The URI's canonical ID retrieved from the DB.
     * @param valueName The URI value as given in the query.
     * @return A URI <code>Element<code> object that can be used in a <code>TriplesBlock<code> object.
     */
    public static Element createURI(long id, String valueName) {
      // The name is left null, so the element is identified by its ID, and the query text goes
      // only into valueName.
      return new Element(1, null, null, null, id, false, valueName);
    }
    
    /**
     * Creates a <code>TriplesBlock<code> literal element. The type of this element must be a
     * literal node type, 2 through 6.
     * 
     * @param type The literal node type of this element.
     * @param litLang The language type of the element, or <code>null</code>.
     * @param litType The datatype of the element, or <code>null</code>.
     * @param id The canonical ID of this element's value retrieved from the DB.
     * @param valueName The value of this literal as given in the query.
     * @return A literal <code>Element<code> object that can be used in a <code>TriplesBlock<code> object.
     */
    public static Element createLiteral(int type, String litLang, String litType, long id, String valueName) {
      // The range check runs only with assertions enabled; with them off, any type code is
      // accepted here.
      assert 
           type == 2 
        || type == 3 
        || type == 4 
        || type == 5
        || type == 6 : "Can not create a literal TriplesBlock element with the non-literal type: " + type;
      return new Element(type, null, litLang, litType, id, false, valueName);
    }
    
    public static Element createSysContextFunction(String text) {
      // The name holds the given text wrapped in the function call string, so 'x' becomes
      // mdsys.rdf_apis.get_object_id(x); no canonical ID is stored.
      return new Element(7, String.format("mdsys.rdf_apis.get_object_id(%s)", text), null, null, null, false, null);
    }
    
    public static Element createPPElement() {
      // Every property path element gets the same fixed name and a null ID, so under equals all
      // such elements are equal to one another.
      return new Element(8, "http://xmlns.oracle.com/propertyPath", null, null, null, false, null);
    }
    
    public static Element createBindVar(ASTTripleAtom atom) {
      // Takes its name from the atom's bind variable string; toString later builds a BindVar from
      // this name to get the displayed name.
      return new Element(9, atom.getBindVar().getBVStr(), null, null, null, false, null);
    }
    
    /**
     * Creates an <code>Element</code> object that represents a <code>TriplesBlock</code> value
     * that is non-existant in the DB.  When  {@link #getCanonicalID()} is called on this element
     * <code>null</code> will be returned.
     * 
     * @param type The node type of the value.
     * @param name The non-<code>null</code> name of the URI or literal. The name can contain 
     * RDF XML syntactic sugar like &lt; &gt; &quot; & etc.
     * @param litLang The language type of a literal, or <code>null</code>.
     * @param litType The datatype of a literal, or <code>null</code>.
     * @param valueName The value as given in the query.
     * @return An <code>Element</code> object for use in <code>TriplesBlock</code>.
     */
    public static Element createNonExistant(int type, String name, String litLang, String litType, String valueName) {
      // The ID is always null here, so the name is the element's only identity, and toString
      // prints it in double quotes.
      return new Element(type, name, litLang, litType, null, true, valueName);
    }
    
    /**
     * Non-existent values print as their quoted name. Variables, sys context functions and
     * property path elements print their name, URIs and literals print their canonical ID, and
     * bind variables print the name of a BindVar rebuilt from the stored string. For example, an
     * existing URI with ID 42 prints as 42, and a missing one named <a> prints as "<a>".
     */
    public String toString() {
      
      if(nonExistant) {
        return String.format("\"%s\"", getName());
      }
      else {
        switch(type) {
          case 7:
          case 8:
          case 0:
            return this.getName();
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
            // Every existing element of types 1 to 6 is built with a non-null ID, so this unboxing
            // call does not meet null.
            return getCanonicalID().toString();
          case 9:
        	return (new ASTTripleAtom.BindVar(getName())).bvName; 
          default:
            assert false : "TriplesBlock element of unrecognized type found: " + type;
        }
        return getName();  // in case assertions are turned off
      }
    }
    
    /**
     * Two elements are equal when they have the same type, names that are equal ignoring case (or
     * both null), and equal canonical IDs (or both null). Language, datatype, valueName and the
     * non-existent flag are not compared, so variables 'X' and 'x' are equal.
     */
    public boolean equals(Object o) {
      if(this == o) {
        return true;
      }
      if(o instanceof Element) {
        Element that = (Element)o;
        // The == tests cover the case where both values are null. A null on only one side yields
        // false, because this side is null-checked first and equalsIgnoreCase and equals return
        // false for a null argument.
        return this.getType() == that.getType() &&
               (this.getName() == that.getName() || 
                (this.getName() != null && this.getName().equalsIgnoreCase(that.getName())))
                &&
               (this.getCanonicalID() == that.getCanonicalID() ||
                (this.getCanonicalID() != null && this.getCanonicalID().equals(that.getCanonicalID())));
      }
      else {
        return false;
      }
    }
    
    /**
     * Lowercases the name so that names differing only in case, such as 'X' and 'x', hash alike,
     * in step with equals; fields that equals ignores are left out here too.
     */
    public int hashCode() {
      int result = 17;
      result = 31 * result + getType();
      result = 31 * result + (getName() == null ? 0 : getName().toLowerCase().hashCode());
      result = 31 * result + (getCanonicalID() == null ? 0 : getCanonicalID().hashCode());
      return result;
    }
    
  }

  /**
   * Derived from which of the three elements are variables; never null after construction, because
   * every three-bit mask maps to a Type.
   */
  private final Type type;
  private final Element subject;
  private final Element predicate;
  private final Element object;
  /**
   * Optional property path tree; null when the block was built without one, a case that
   * hasPropertyPath and toString check.
   */
  private final PPNode ppTree;
  
  /**
   * This constructor takes an array of triple atom nodes and initializes
   * this object with the given nodes.  These nodes are a set of triple patterns that constitute a set
   * in an RDF solution pattern.
   * 
   * @param nodes The array of subject, predicate, and object nodes
   * @param context The SQL generation context holding the value ID maps
   */
  public TriplesBlock(SimpleNode[] nodes, SQLGenContext context) {
    // Delegates with no property path tree.
    this(nodes, context, null);
  }
  
  /**
   * Needs exactly three nodes in subject, predicate, object order, and any other count is rejected
   * before parsing. Parsing then throws if a node is not a triple atom, has an unknown type code,
   * or maps to a non-numeric ID outside an RdfVW model.
   */
  public TriplesBlock(SimpleNode[] nodes, SQLGenContext context, PPNode optionalPPTree) {
    
    if(nodes.length != 3) {
      throw new RuntimeException("ERROR - More than 3 nodes found for Triples Block");
    }

    Element[] elements = parseNodes(nodes, context);
    
    this.subject   = elements[0];
    this.predicate = elements[1];
    this.object    = elements[2];
    this.ppTree    = optionalPPTree;
    
    // Computed only after the three elements are set, because it reads their variable flags.
    type           = determineType(this.subject, this.predicate, this.object);
    
    assert checkRep() : "checkrep failed";
    
  }
  
  /**
   * Cross-checks the computed type against the elements. Variable positions must have a name, and
   * fixed positions must be non-variables whose name is null unless the value is non-existent.
   * Returns true so it can run inside an assert.
   */
  private boolean checkRep() {
    assert type != null : "null triple type"; 
    switch(type) {
      case WILDCARD:
        assert  subject.isVariable() : "subject element has incorrect type for wildcard type";
        assert predicate.isVariable() : "predicate element has incorrect type for wildcard type";
        assert   object.isVariable() : "object element has incorrect type for wildcard type";
        assert   subject.getName() != null : "subject name is null for wildcard type";
        assert predicate.getName() != null : "predicate name is null for wildcard type";
        assert   object.getName() != null : "object name is null for wildcard type";
        break;
      case EXACT:
        assert !subject.isVariable() : "subject element has incorrect type for exact type";
        assert !predicate.isVariable() : "predicate element has incorrect type for exact type";
        assert !object.isVariable() : "object element has incorrect type for exact type";
        assert !subject.exists() || subject.getName() == null : "subject name is not null for exact type";
        assert !predicate.exists() || predicate.getName() == null : "predicate name is not null for exact type";
        assert !object.exists() || object.getName() == null : "object name is not null for exact type";
        break;
      case MISSING_S:
        assert subject.isVariable() : "subject element has incorrect type for missing subject type";
        assert !predicate.isVariable() : "predicate element has incorrect type for missing subject type";
        assert !object.isVariable() : "object element has incorrect type for missing subject type";
        assert subject.getName() != null : "subject name is null for missing subject type";
        assert !predicate.exists() || predicate.getName() == null : "predicate name is not null for missing subject type";
        assert !object.exists() || object.getName() == null : "object name is not null for missing subject type";
        break;
      case MISSING_P:
        assert !subject.isVariable() : "subject element has incorrect type for missing predicate type";
        assert predicate.isVariable() : "predicate element has incorrect type for missing predicate type";
        assert !object.isVariable() : "object element has incorrect type for missing predicate type";
        assert !subject.exists() || subject.getName() == null : "subject name is not null for missing predicate type";
        assert predicate.getName() != null : "predicate name is null for missing predicate type";
        assert !object.exists() || object.getName() == null : "object name is not null for missing predicate type";
        break;
      case MISSING_O:
        assert !subject.isVariable() : "subject element has incorrect type for missing object type";
        assert !predicate.isVariable() : "predicate element has incorrect type for missing object type";
        assert object.isVariable() : "object element has incorrect type for missing object type";
        assert !subject.exists() || subject.getName() == null : "subject name is not null for missing object type";
        assert !predicate.exists() || predicate.getName() == null : "predicate name is not null for missing object type";
        assert object.getName() != null : "object name is null for missing object type";
        break;
      case EXACT_S:
        assert !subject.isVariable() : "subject element has incorrect type for exact subject type";
        assert  predicate.isVariable() : "predicate element has incorrect type for exact subject type";
        assert  object.isVariable() : "object element has incorrect type for exact subject type";
        assert  !subject.exists() || subject.getName() == null : "subject name is not null for exact subject type";
        assert  predicate.getName() != null : "predicate name is null for exact subject type";
        assert  object.getName() != null : "object name is null for exact subject type";
        break;
      case EXACT_P:
        assert  subject.isVariable() : "subject element has incorrect type for exact predicate type";
        assert !predicate.isVariable() : "predicate element has incorrect type for exact predicate type";
        assert  object.isVariable() : "object element has incorrect type for exact predicate type";
        assert  subject.getName() != null : "subject name is null for exact predicate type";
        assert  !predicate.exists() || predicate.getName() == null : "predicate name is not null for exact predicate type";
        assert  object.getName() != null : "object name is null for exact predicate type";
        break;
      case EXACT_O:
        assert  subject.isVariable() : "subject element has incorrect type for exact object type";
        assert  predicate.isVariable() : "predicate element has incorrect type for exact object type";
        assert !object.isVariable() : "object element has incorrect type for exact object type";
        assert  subject.getName() != null : "subject name is null for exact object type";
        assert  predicate.getName() != null : "predicate name is null for exact object type";
        assert  !object.exists() || object.getName() == null : "object name is not null for exact object type";
        break;
      default:
        assert false : "unknown triple type found: " + type;
    }
    
    return true;
  } 
  
  // bit 0 of the flags marks an atom whose name already holds a canonical ID
  private static boolean isVPDTranslated(ASTTripleAtom atom) {
    // Only the lowest bit is tested; any other flag bits are ignored here.
    return (atom.flags & 1) != 0;
  }
  
  /**
   * Resolves a URI atom in three steps. A VPD translated atom whose trimmed name parses as a
   * number becomes a URI with that ID. Otherwise a numeric entry for the name in context.URImap
   * becomes a URI, and a name with no entry or a null entry becomes a non-existent element. For
   * example, '<a>' mapped to "15" gives a URI with ID 15 and valueName '<a>'.
   */
  private static Element createURIElement(ASTTripleAtom atom, SQLGenContext context) {
    Long id;
    String name = atom.name.trim();
    
    if(isVPDTranslated(atom)) {
      try {
        id = Long.valueOf(name);
        return Element.createURI(id, name);
      }
      catch(NumberFormatException nfe) {
        String message = String.format("Illegal canonical ID, '%s', found for VPD translated URI triple.  Should be a number.",
                                       name);
        System.out.printf("[%5s] %7s: %s\n", "core", "warning", message);
      }
    }
  
    // Both tests are needed: a key that is present but mapped to null is handled like a missing
    // key.
    if (context.URImap.set.containsKey(name) && context.URImap.get(name) != null){
      try {
        id = Long.valueOf(context.URImap.get(name));
      }
      catch(NumberFormatException nfe) {
        if (context.isRdfVWModel) {
          String valueName = context.URImap.r2rSet.get(name);
          return Element.createNonExistant(atom.type, valueName, null, null, name);
        }
        String message = String.format("Illegal canonical ID, '%s', found in URImap for triple value '%s'. Should be a number.",
                                       context.URImap.get(name), name);
        throw new RuntimeException(message);
      }
      // In an RdfVW model the element keeps the URI text as its name alongside its ID, unlike
      // createURI, which leaves the name null.
      if (context.isRdfVWModel) {  
        return new Element(1, name, null, null, id, false,name);
      }
      else
        return Element.createURI(id, name);
    }
    else {
      // Keeps the atom's own type code, which is 1 when called from parseNode.
      return Element.createNonExistant(atom.type, name, null, null, name);
    }
    
  }
  
  /**
   * Follows the same steps as createURIElement, but looks up the atom itself, not its name, in
   * context.litMap, and carries the atom's language and datatype into every element it returns.
   * When useExactValue is set, the ID is read from setExact, while presence is still checked
   * against set.
   */
  private static Element createLiteralElement(ASTTripleAtom atom, SQLGenContext context) {
    Long id;
    String name = atom.name.trim();

    if(isVPDTranslated(atom)) {
      try {
        id = Long.valueOf(name);
        // valueName is null for VPD translated literals, whereas the URI path keeps the name.
        return Element.createLiteral(atom.type, atom.litLang, atom.litType, id, null);
      }
      catch(NumberFormatException nfe) {
        String message = String.format("Illegal canonical ID, '%s', found for VPD translated literal triple.  Should be a number.",
                                       name);
        System.out.printf("[%5s] %7s: %s\n", "core", "warning", message);
      }
    }
    
    
    if (context.litMap.set.containsKey(atom) && context.litMap.set.get(atom) != null){
    	
    	
    	// In an RdfVW model every found literal becomes non-existent, named from litMap.r2rSet,
    	// before any ID is parsed, so no numeric ID is needed.
    	if (context.isRdfVWModel) {
    		String valueName = context.litMap.r2rSet.get(atom);
    		return Element.createNonExistant(atom.type, valueName, atom.litLang, atom.litType, name);
    	}
    	                               
        try {
          // A setExact entry that is missing is null; Long.valueOf then throws
          // NumberFormatException, which is reported below.
          if (context.useExactValue)
        	  id = Long.valueOf(context.litMap.setExact.get(atom));
          else 
        	  id = Long.valueOf(context.litMap.set.get(atom));
        }
        catch(NumberFormatException nfe) {
          String message = String.format("Illegal canonical ID, '%s', found in listMap for triple value '%s'. Should be a number.",
                                         context.useExactValue ? context.litMap.setExact.get(atom) : context.litMap.set.get(atom), name);
          throw new RuntimeException(message);
        }
      
      return Element.createLiteral(atom.type, atom.litLang, atom.litType, id, name);
    }
    else {
      // A literal absent from litMap becomes non-existent but keeps its text, language and
      // datatype.
      return Element.createNonExistant(atom.type, name, atom.litLang, atom.litType, name);
    }
    
  }
  
  /**
   * Turns a single atom into an Element without building a block, applying the same rules and
   * exceptions as the constructor.
   */
  public static Element getElementForNode(SimpleNode node, SQLGenContext context) {
    return parseNode(node, context);
  }
  
  /**
   * Relies on the constructor's length check. It fills slots 0 to 2 in input order, so the node
   * order decides which element is the subject, the predicate and the object.
   */
  private static Element[] parseNodes(SimpleNode[] nodes, SQLGenContext context) {
    Element[] elements = new Element[3];
    int index = 0;
    for(SimpleNode node : nodes) {
      elements[index] = parseNode(node, context);
      index++;
    }
    
    return elements;
  }
  
  /**
   * Rejects any node that is not an ASTTripleAtom, then dispatches on the atom's node type code;
   * codes outside 0 to 9 throw.
   */
  private static Element parseNode(SimpleNode simpleNode, SQLGenContext context) {
    
    if(!ASTTripleAtom.class.isInstance(simpleNode)) {
      throw new IllegalArgumentException("Illegal triple element found: '" + simpleNode + "'");
    }
    else {
      
      Element element;
      ASTTripleAtom atom = (ASTTripleAtom)simpleNode;
      String name = atom.name.trim();
      
      switch(atom.type) {
        
        case 0:
          // strip the leading '?' from the variable name
          Matcher matcher = VAR_PATTERN.matcher(name);
          // A name that does not match, such as one without a '?', is kept whole.
          if(matcher.matches()) {
            name = matcher.group(1);
          }
          element = Element.createVariable(name);
          break;
        case 1:
          element = createURIElement(atom, context);
          break;
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
          element = createLiteralElement(atom, context);
          break;
        case 7:
          // Passes the trimmed atom text, which is then embedded in the function call string.
          element = Element.createSysContextFunction(name);
          break;
        case 8:
          element = Element.createPPElement();
          break;
        case 9:
          element = Element.createBindVar(atom);
          break;
        default:
          throw new RuntimeException("Unrecognized type found for simple node: " + atom.type);
      }
      
      return element;
      
    }
  }
  
  /**
   * Sets bit 0 for a fixed subject, bit 1 for a fixed predicate and bit 2 for a fixed object. For
   * example, a variable subject with a fixed predicate and object gives 2|4 = 6, which is
   * MISSING_S; all three fixed gives 7, which is EXACT.
   */
  private static Type determineType(Element subject, Element predicate, Element object) {
    
    byte bitmap = 0;
    bitmap = (byte)(bitmap   |  (subject.isVariable() ? 0 : 1));
    bitmap = (byte)(bitmap   |  (predicate.isVariable() ? 0 : 2));
    bitmap = (byte)(bitmap   |  (object.isVariable() ? 0 : 4));
    
    switch(bitmap) {
      case 0: return Type.WILDCARD;
      case 1: return Type.EXACT_S;
      case 2: return Type.EXACT_P;
      case 3: return Type.MISSING_O;
      case 4: return Type.EXACT_O;
      case 5: return Type.MISSING_P;
      case 6: return Type.MISSING_S;
      case 7: return Type.EXACT;
      // Three bits can only give 0 to 7, so this branch is not reached; with assertions off it
      // would return null.
      default: assert false : "invalid type computed: " + bitmap + "\n"  
                                       + "\t subject   is variable? " + subject.isVariable() + "\n"
                                       + "\t predicate is variable? " + predicate.isVariable() + "\n"
                                       + "\t object    is variable? " + object.isVariable();
               return null;
    }
  }

  /**
   * Prints the three elements through Element.toString, their node type codes, and the property
   * path tree rendered with an empty indent, or 'none' when there is no tree.
   */
  public String toString() {
    
    StringBuilder builder = new StringBuilder()
                                        .append("Triples ")
                                        .append(subject)
                                        .append(" ")
                                        .append(predicate)
                                        .append(" ")
                                        .append(object)
                                        .append("; types=[")
                                        .append(subject.getType())
                                        .append(",")
                                        .append(predicate.getType())
                                        .append(",")
                                        .append(object.getType())
                                        .append("]")
                                        .append("; property_path=[\n")
                                        .append((getPath() != null ? getPath().toString("") : "none"))
                                        .append("]");
    return builder.toString();
  }
  
  public Element getSubject() {
    return subject;
  }

  public Element getPredicate() {
    return predicate;
  }

  public Element getObject() {
    return object;
  }
  
  public PPNode getPath() {
    return ppTree;
  }
  
  public Type getType() {
    return type;
  }
  
  public boolean hasPropertyPath() {
    return ppTree != null;
  }
  
  /**
   * Compares the type and the three elements but not the property path tree, so blocks that differ
   * only in their path are equal.
   */
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(o instanceof TriplesBlock) {
      TriplesBlock that = (TriplesBlock)o;
      return this.getType() == that.getType() &&
             this.getSubject().equals(that.getSubject()) &&
             this.getPredicate().equals(that.getPredicate()) &&
             this.getObject().equals(that.getObject());
    }
    else {
      return false;
    }
  }
  
  /**
   * Combines the same four values that equals compares and leaves out the path tree, so equal
   * blocks hash alike.
   */
  public int hashCode() {
    final int prime = 31;
    int result = 17;
    result = (prime * result) + getType().hashCode();
    result = (prime * result) + getSubject().hashCode();
    result = (prime * result) + getPredicate().hashCode();
    result = (prime * result) + getObject().hashCode();
    return result;
  }
  
}
