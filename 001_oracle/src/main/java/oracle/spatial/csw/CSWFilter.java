/*
 * The constraints of catalog requests (csw:Constraint): an ogc:Filter, or a CQL text (csw:CqlText) read
 * into the same filter elements, tested on record documents. A property name is a path of steps
 * (dc:title, csw:Record/dc:title, /csw:Record/dc:title, a last step @name for an attribute) whose prefixes
 * resolve where the name stands; an unprefixed step matches its local name in any namespace. Filters take
 * And, Or, Not, the PropertyIs comparisons, PropertyIsLike, PropertyIsNull, PropertyIsBetween and BBOX
 * (on the lower and upper corners of a record's bounding box or envelope).
 */
package oracle.spatial.csw;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Filter evaluation on catalog records.
 */
class CSWFilter
{
  static final String OGC_URL = "http://www.opengis.net/ogc";
  static final String GML_URL = "http://www.opengis.net/gml";

  /**
   * The filter of a csw:Constraint: its ogc:Filter, or its csw:CqlText read into an ogc:Filter that is
   * added to the constraint (so that its property names resolve their prefixes there).
   */
  static Element filterOf(Element constraint) throws CSWException
  {
    for (Node n = constraint.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!(n instanceof Element))
        continue;
      if (OGC_URL.equals(n.getNamespaceURI()) && "Filter".equals(n.getLocalName()))
        return (Element) n;
      if (CSWConstants.CSW_URL.equals(n.getNamespaceURI()) && "CqlText".equals(n.getLocalName()))
      {
        Element filter = constraint.getOwnerDocument().createElementNS(OGC_URL, "ogc:Filter");
        filter.appendChild(new Cql(n.getTextContent(), constraint.getOwnerDocument()).parse());
        constraint.appendChild(filter);
        return filter;
      }
    }
    CSWProcessor.throwCSWException("Constraint", "MissingParameterValue", null);
    return null;
  }

  /** Whether a record (its root element) meets a filter or one of its operators. */
  static boolean matches(Element op, Element record) throws CSWException
  {
    String name = op.getLocalName();
    List<Element> args = children(op);
    if ("Filter".equals(name) || "Not".equals(name))
    {
      if (args.isEmpty())
        CSWProcessor.throwCSWException(name, "MissingParameterValue", null);
      return matches(args.get(0), record) != "Not".equals(name);
    }
    if ("And".equals(name) || "Or".equals(name))
    {
      boolean and = "And".equals(name);
      for (Element a : args)
        if (matches(a, record) != and)
          return !and;
      return and;
    }
    if (!OPERATORS.contains(name))
      CSWProcessor.throwCSWException(name, "OperationNotSupported", null);
    Element prop = child(op, "PropertyName");
    if ("BBOX".equals(name))
      return intersects(prop == null ? null : values(prop, record), op, record);
    if (prop == null)
      CSWProcessor.throwCSWException(name, "MissingParameterValue", new IllegalArgumentException("PropertyName"));
    List<String> values = texts(values(prop, record));
    if ("PropertyIsNull".equals(name))
      return values.isEmpty();
    if ("PropertyIsBetween".equals(name))
    {
      String lower = literal(child(op, "LowerBoundary")), upper = literal(child(op, "UpperBoundary"));
      for (String v : values)
        if (compare(v, lower, true) >= 0 && compare(v, upper, true) <= 0)
          return true;
      return false;
    }
    String lit = literal(op);
    boolean matchCase = !"false".equals(op.getAttribute("matchCase"));
    if ("PropertyIsLike".equals(name))
    {
      Pattern p = likePattern(lit, op.getAttribute("wildCard"), op.getAttribute("singleChar"),
                              op.hasAttribute("escapeChar") ? op.getAttribute("escapeChar") : op.getAttribute("escape"), matchCase);
      for (String v : values)
        if (p.matcher(v).matches())
          return true;
      return false;
    }
    for (String v : values)
    {
      int c = compare(v, lit, matchCase);
      if ("PropertyIsEqualTo".equals(name) ? c == 0 : "PropertyIsNotEqualTo".equals(name) ? c != 0
          : "PropertyIsLessThan".equals(name) ? c < 0 : "PropertyIsGreaterThan".equals(name) ? c > 0
          : "PropertyIsLessThanOrEqualTo".equals(name) ? c <= 0 : c >= 0)
        return true;
    }
    return false;
  }

  /** The comparison and spatial operators a filter may hold. */
  private static final List<String> OPERATORS = java.util.Arrays.asList(
    "BBOX", "PropertyIsNull", "PropertyIsBetween", "PropertyIsLike", "PropertyIsEqualTo", "PropertyIsNotEqualTo",
    "PropertyIsLessThan", "PropertyIsGreaterThan", "PropertyIsLessThanOrEqualTo", "PropertyIsGreaterThanOrEqualTo");

  /**
   * The nodes a property name (the text of an element, whose prefixes resolve at that element) selects
   * in a record; a first step naming the record's root element is the root itself.
   */
  static List<Node> values(Element propertyName, Element record)
  {
    String[] steps = propertyName.getTextContent().trim().replaceFirst("^/+", "").split("/");
    List<Node> nodes = new ArrayList<Node>();
    nodes.add(record);
    int first = steps.length > 1 && stepMatches(steps[0], record, propertyName) ? 1 : 0;
    for (int i = first; i < steps.length; i++)
    {
      List<Node> next = new ArrayList<Node>();
      for (Node n : nodes)
        if (steps[i].startsWith("@"))
        {
          for (int a = 0; a < n.getAttributes().getLength(); a++)
            if (stepMatches(steps[i].substring(1), n.getAttributes().item(a), propertyName))
              next.add(n.getAttributes().item(a));
        }
        else
          for (Element c : children((Element) n))
            if (stepMatches(steps[i], c, propertyName))
              next.add(c);
      nodes = next;
    }
    return nodes;
  }

  /** The trimmed text of nodes. */
  static List<String> texts(List<Node> nodes)
  {
    List<String> t = new ArrayList<String>();
    for (Node n : nodes)
      t.add(n.getTextContent().trim());
    return t;
  }

  private static boolean stepMatches(String step, Node n, Element scope)
  {
    int colon = step.indexOf(':');
    String local = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    if (!step.substring(colon + 1).equals(local))
      return false;
    if (colon < 0)
      return true;
    String ns = scope.lookupNamespaceURI(step.substring(0, colon));
    return ns != null && ns.equals(n.getNamespaceURI());
  }

  /** Whether a bounding box of the record (in the selected nodes, or anywhere) meets the BBOX operator's box. */
  private static boolean intersects(List<Node> nodes, Element bbox, Element record) throws CSWException
  {
    try
    {
      double[] box = corners(bbox);
      if (box == null)
        CSWProcessor.throwCSWException("BBOX", "MissingParameterValue", new IllegalArgumentException("Envelope"));
      if (nodes == null)
      {
        nodes = new ArrayList<Node>();
        nodes.add(record);
      }
      for (Node n : nodes)
      {
        double[] r = n instanceof Element ? corners((Element) n) : null;
        if (r != null && r[0] <= box[2] && box[0] <= r[2] && r[1] <= box[3] && box[1] <= r[3])
          return true;
      }
      return false;
    }
    catch (NumberFormatException e)
    {
      CSWProcessor.throwCSWException("BBOX", "InvalidParameterValue", e);
      return false;
    }
  }

  /** minx, miny, maxx, maxy from the first lower and upper corner elements under an element, or null. */
  private static double[] corners(Element e)
  {
    String[] lower = corner(e, "lowerCorner", "LowerCorner"), upper = corner(e, "upperCorner", "UpperCorner");
    if (lower == null || upper == null || lower.length < 2 || upper.length < 2)
      return null;
    return new double[] {Double.parseDouble(lower[0]), Double.parseDouble(lower[1]),
                         Double.parseDouble(upper[0]), Double.parseDouble(upper[1])};
  }

  private static String[] corner(Element e, String name, String owsName)
  {
    NodeList nl = e.getElementsByTagNameNS("*", name);
    if (nl.getLength() == 0)
      nl = e.getElementsByTagNameNS("*", owsName);
    return nl.getLength() == 0 ? null : nl.item(0).getTextContent().trim().split("\\s+");
  }

  /** Numbers compare as numbers, other values as text. */
  private static int compare(String value, String literal, boolean matchCase)
  {
    try
    {
      return new BigDecimal(value).compareTo(new BigDecimal(literal));
    }
    catch (NumberFormatException e)
    {
      return matchCase ? value.compareTo(literal) : value.compareToIgnoreCase(literal);
    }
  }

  /** The pattern of a PropertyIsLike literal with its wild card, single character and escape marks. */
  private static Pattern likePattern(String lit, String wild, String single, String escape, boolean matchCase)
  {
    StringBuilder re = new StringBuilder();
    for (int i = 0; i < lit.length(); i++)
    {
      String c = lit.substring(i, i + 1);
      if (c.equals(escape) && i + 1 < lit.length())
        re.append(Pattern.quote(lit.substring(++i, i + 1)));
      else if (c.equals(wild))
        re.append(".*");
      else if (c.equals(single))
        re.append('.');
      else
        re.append(Pattern.quote(c));
    }
    return Pattern.compile(re.toString(), matchCase ? Pattern.DOTALL : Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
  }

  /** The text of an operator's ogc:Literal (or of the element itself when it has none). */
  private static String literal(Element op) throws CSWException
  {
    if (op == null)
      CSWProcessor.throwCSWException("PropertyIsBetween", "MissingParameterValue", null);
    Element lit = child(op, "Literal");
    return (lit == null ? op : lit).getTextContent().trim();
  }

  private static Element child(Element e, String localName)
  {
    for (Element c : children(e))
      if (localName.equals(c.getLocalName()))
        return c;
    return null;
  }

  static List<Element> children(Element e)
  {
    List<Element> l = new ArrayList<Element>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element)
        l.add((Element) n);
    return l;
  }

  /**
   * A CQL text read into filter elements: OR, AND, NOT and parentheses over predicates
   * "name op literal" (=, <>, <, >, <=, >=), "name [NOT] LIKE 'pattern'" (% and _ as wild cards),
   * "name IS [NOT] NULL", "name [NOT] BETWEEN a AND b" and "BBOX(name, minx, miny, maxx, maxy)".
   */
  static class Cql
  {
    private final List<String> tokens = new ArrayList<String>();
    private final Document doc;
    private int pos;

    Cql(String text, Document doc)
    {
      this.doc = doc;
      java.util.regex.Matcher m = Pattern.compile("\\s*('(?:[^']|'')*'|<>|<=|>=|[=<>(),]|[^\\s=<>(),']+)").matcher(text);
      int end = 0;
      while (m.find() && m.start() == end)
      {
        tokens.add(m.group(1));
        end = m.end();
      }
      if (!text.substring(end).trim().isEmpty())
        tokens.add("'"); // an unclosed string: refused by the parser
    }

    Element parse() throws CSWException
    {
      Element e = or();
      if (pos < tokens.size())
        fail(tokens.get(pos));
      return e;
    }

    private Element or() throws CSWException
    {
      Element e = and();
      while (keyword("OR"))
        e = op("Or", e, and());
      return e;
    }

    private Element and() throws CSWException
    {
      Element e = not();
      while (keyword("AND"))
        e = op("And", e, not());
      return e;
    }

    private Element not() throws CSWException
    {
      if (keyword("NOT"))
        return op("Not", not());
      if (keyword("("))
      {
        Element e = or();
        expect(")");
        return e;
      }
      return predicate();
    }

    private Element predicate() throws CSWException
    {
      if (keyword("BBOX"))
      {
        expect("(");
        Element prop = text("PropertyName", next());
        String[] c = new String[4];
        for (int i = 0; i < 4; i++)
        {
          expect(",");
          c[i] = next();
        }
        expect(")");
        Element env = doc.createElementNS(GML_URL, "gml:Envelope");
        Element lower = doc.createElementNS(GML_URL, "gml:lowerCorner");
        lower.setTextContent(c[0] + " " + c[1]);
        Element upper = doc.createElementNS(GML_URL, "gml:upperCorner");
        upper.setTextContent(c[2] + " " + c[3]);
        env.appendChild(lower);
        env.appendChild(upper);
        return op("BBOX", prop, env);
      }
      Element prop = text("PropertyName", next());
      if (keyword("IS"))
      {
        boolean negated = keyword("NOT");
        expect("NULL");
        Element e = op("PropertyIsNull", prop);
        return negated ? op("Not", e) : e;
      }
      boolean negated = keyword("NOT");
      Element e;
      if (keyword("LIKE"))
      {
        e = op("PropertyIsLike", prop, literal());
        e.setAttribute("wildCard", "%");
        e.setAttribute("singleChar", "_");
        e.setAttribute("escapeChar", "\\");
      }
      else if (keyword("BETWEEN"))
      {
        Element lower = op("LowerBoundary", literal());
        expect("AND");
        e = op("PropertyIsBetween", prop, lower, op("UpperBoundary", literal()));
      }
      else if (negated)
        return fail(tokens.size() > pos ? tokens.get(pos) : "NOT");
      else
      {
        String o = next();
        String name = "=".equals(o) ? "PropertyIsEqualTo" : "<>".equals(o) ? "PropertyIsNotEqualTo"
          : "<".equals(o) ? "PropertyIsLessThan" : ">".equals(o) ? "PropertyIsGreaterThan"
          : "<=".equals(o) ? "PropertyIsLessThanOrEqualTo" : ">=".equals(o) ? "PropertyIsGreaterThanOrEqualTo" : null;
        if (name == null)
          return fail(o);
        e = op(name, prop, literal());
      }
      return negated ? op("Not", e) : e;
    }

    private Element literal() throws CSWException
    {
      String t = next();
      if (t.startsWith("'"))
      {
        if (t.length() < 2 || !t.endsWith("'"))
          fail(t);
        t = t.substring(1, t.length() - 1).replace("''", "'");
      }
      return text("Literal", t);
    }

    private Element text(String name, String value)
    {
      Element e = doc.createElementNS(OGC_URL, "ogc:" + name);
      e.setTextContent(value);
      return e;
    }

    private Element op(String name, Element... args)
    {
      Element e = doc.createElementNS(OGC_URL, "ogc:" + name);
      for (Element a : args)
        e.appendChild(a);
      return e;
    }

    private boolean keyword(String k)
    {
      if (pos < tokens.size() && tokens.get(pos).equalsIgnoreCase(k))
      {
        pos++;
        return true;
      }
      return false;
    }

    private void expect(String k) throws CSWException
    {
      if (!keyword(k))
        fail(pos < tokens.size() ? tokens.get(pos) : k);
    }

    private String next() throws CSWException
    {
      if (pos >= tokens.size())
        fail("end of text");
      return tokens.get(pos++);
    }

    private Element fail(String at) throws CSWException
    {
      CSWProcessor.throwCSWException("CqlText", "InvalidParameterValue", new IllegalArgumentException("at " + at));
      return null;
    }
  }
}
