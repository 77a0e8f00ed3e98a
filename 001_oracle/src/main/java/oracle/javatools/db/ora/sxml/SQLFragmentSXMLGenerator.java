/*
 * Writes SQL-related model objects into an SXML DOM tree and reads some of them back. The objects
 * written are a view-like owner's query, an index's column expressions, a check constraint's
 * condition and every nested SQL fragment. populateNode is the single entry point. For a top-level
 * object it records the owning schema and the parsed-SQL flag, then writes text or tries a parsed
 * tree. For a fragment it first tries a generic element chosen from a map built from the XSD, and
 * otherwise dispatches to a type-specific handler that calls processMapping or recurses into
 * populateNode for each child. A handler returning false ends in UnsupportedTypeForSXMLException,
 * which the parsed-SQL callers catch to fall back to plain SQL text. readNode reverses the text
 * forms only, and the static maps are loaded once and shared by every instance.
 */
package oracle.javatools.db.ora.sxml;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.javatools.db.BaseObjectID;
import oracle.javatools.db.CheckConstraint;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Index;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Table;
import oracle.javatools.db.View;
import oracle.javatools.db.ora.OracleIndexBuilder;
import oracle.javatools.db.plsql.PlSqlToken;
import oracle.javatools.db.plsql.PlSqlTokenizer;
import oracle.javatools.db.sql.AbstractFromObjectUsage;
import oracle.javatools.db.sql.ArithmeticOperation;
import oracle.javatools.db.sql.CaseStatement;
import oracle.javatools.db.sql.ColumnKeywordUsage;
import oracle.javatools.db.sql.ColumnUsage;
import oracle.javatools.db.sql.Comparison;
import oracle.javatools.db.sql.DataMiningFunction;
import oracle.javatools.db.sql.ExpressionList;
import oracle.javatools.db.sql.FromObject;
import oracle.javatools.db.sql.Function;
import oracle.javatools.db.sql.FunctionUsage;
import oracle.javatools.db.sql.GroupByExpression;
import oracle.javatools.db.sql.IndexObject;
import oracle.javatools.db.sql.JoinObject;
import oracle.javatools.db.sql.NonDeclarativeSQLQuery;
import oracle.javatools.db.sql.OnJoinCondition;
import oracle.javatools.db.sql.Operation;
import oracle.javatools.db.sql.OrderByObject;
import oracle.javatools.db.sql.RelationUsage;
import oracle.javatools.db.sql.SQLFragment;
import oracle.javatools.db.sql.SQLQuery;
import oracle.javatools.db.sql.SQLQueryOwner;
import oracle.javatools.db.sql.SelectObject;
import oracle.javatools.db.sql.SelectObjectUsage;
import oracle.javatools.db.sql.SetOperation;
import oracle.javatools.db.sql.SimpleSQLFragment;
import oracle.javatools.db.sql.UsingJoinCondition;
import oracle.javatools.db.sql.WhereObject;
import oracle.javatools.db.sql.WindowFunction;
import oracle.javatools.util.ModelUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Generate and read SXML for SQL fragments.
 * The populateNode method dispatches to a more specific processing method based on the type of the SQL fragment object.
 * The readNode method handles the main types of object than can have SXML children nodes
 */
public class SQLFragmentSXMLGenerator extends SXMLFragmentGenerator {

  /**
   * Maps each XSD element name to the distinct type attributes declared for it, with "NONE" for an
   * untyped declaration; it stays null until buildMaps first runs, and that null check guards all
   * of the static setup.
   */
  private static Map<String, List<String>> s_elementTypeMap = null;
  /**
   * Keys are Comparison comparator constants; getElementName consults this before falling back to
   * the operator text.
   */
  private static Map<Integer, String> s_comparisonMap = null;
  /**
   * Keys are ArithmeticOperation operator constants, used by getElementName the same way as the
   * comparison map.
   */
  private static Map<Integer, String> s_arithOpsMap = null;
  /**
   * An element is written generically by processSQLFragment only when every type recorded for it
   * in s_elementTypeMap appears in this list.
   */
  private static List<String> s_genericXsdTypes = null;
  /**
   * Names of XSD elements whose grandparent node has the name attribute
   * PrsCompoundExpressionGroup; it may hold repeats, which is harmless because it is only searched
   * with contains.
   */
  private static List<String> s_compoundExpressionGroup = null;

  /**
   * Schema of the top-level object being written; SCHEMA elements are left out for references into
   * this schema, and it is null when no owning SchemaObject is found.
   */
  private String m_schemaName;
  /**
   * Copied from a parent SXMLGenerator; when true, query owners, indexes and check constraints
   * also get a parsed element tree next to their SQL text.
   */
  private boolean m_buildParsedSQL = false;

  public SQLFragmentSXMLGenerator() {
    // Every constructor call runs this, but only the first call in the class loader parses the
    // XSD, because buildMaps returns at once once the element map exists.
    buildMaps();
  }

  @Override
  protected void populateNode(Node parent, Document doc, Object obj) {
    // Non-fragment objects are top-level entry points, so the schema name and parsed flag are set
    // once here and reused by the whole recursive walk over that object's fragments.
    if (!(obj instanceof SQLFragment)) {
      m_schemaName = getSchemaName(obj);     // Used to prevent redundant schema references
      if (getParentGenerator() instanceof SXMLGenerator) {
        m_buildParsedSQL = ((SXMLGenerator)getParentGenerator()).isBuildParsedSQL();
      }

      if (obj instanceof SQLQueryOwner) {
        processSQLQueryOwner(parent, doc, (SQLQueryOwner)obj);
      } else if (obj instanceof Index) {
        processIndex(parent, doc, (Index)obj);
      } else if (obj instanceof CheckConstraint) {
        processCheckConstraint(parent, doc, (CheckConstraint)obj);
      } else if (obj instanceof Constraint) {
        // We only support CheckConstraint...
      } else {
        // Any other non-fragment type raises IllegalArgumentException, which the parsed-SQL
        // fallbacks do not catch, unlike an unsupported fragment.
        throw new IllegalArgumentException("SQLFragmentSXMLGenerator called with object of unexpected class: " + obj.getClass().getCanonicalName());
      }
    } else {
      // The generic path is tried first; for example an ArithmeticOperation with operator 10 gets
      // the name ADD and is written generically only if the XSD lists ADD with generic types
      // alone.
      boolean done = processSQLFragment(parent, doc, (SQLFragment)obj);

      if (!done) {
        // Subtypes must be tested before their supertypes: processWindowFunction passes a
        // WindowFunction to processFunction, so WindowFunction is a Function and has to be checked
        // earlier.
        if (obj instanceof SimpleSQLFragment) {
          done = processSimpleSQLFragment(parent, doc, (SimpleSQLFragment)obj);
        } else if (obj instanceof SQLQuery) {
          done = processSQLQuery(parent, doc, (SQLQuery)obj);
        } else if (obj instanceof SelectObject) {
          done = processSelectObject(parent, doc, (SelectObject)obj);
        } else if (obj instanceof FromObject) {
          done = processFromObject(parent, doc, (FromObject)obj);
        } else if (obj instanceof WhereObject) {
          done = processWhereObject(parent, doc, (WhereObject)obj);
        } else if (obj instanceof RelationUsage) {
          done = processRelationUsage(parent, doc, (RelationUsage)obj);
        } else if (obj instanceof JoinObject) {
          done = processJoinObject(parent, doc, (JoinObject)obj);
        } else if (obj instanceof AbstractFromObjectUsage) {
          done = processAbstractFromObjectUsage(parent, doc, (AbstractFromObjectUsage)obj);
        } else if (obj instanceof WindowFunction) {
          done = processWindowFunction(parent, doc, (WindowFunction)obj);
        } else if (obj instanceof WindowFunction.WindowFunctionBound) {
          done = processWindowFunctionBound(parent, doc, (WindowFunction.WindowFunctionBound)obj);
        } else if (obj instanceof Function) {
          done = processFunction(parent, doc, (Function)obj);
        } else if (obj instanceof FunctionUsage) {
          done = processFunctionUsage(parent, doc, (FunctionUsage)obj);
        } else if (obj instanceof OrderByObject) {
          done = processOrderByObject(parent, doc, (OrderByObject)obj);
        } else if (obj instanceof SetOperation) {
          done = processSetOperation(parent, doc, (SetOperation)obj);
        } else if (obj instanceof ExpressionList) {
          done = processExpressionList(parent, doc, (ExpressionList)obj);
        } else if (obj instanceof GroupByExpression) {
          done = processGroupByExpression(parent, doc, (GroupByExpression)obj);
        } else if (obj instanceof CaseStatement) {
          done = processCaseStatement(parent, doc, (CaseStatement)obj);
        } else if (obj instanceof CaseStatement.WhenThen) {
          done = processCaseStatementWhenThen(parent, doc, (CaseStatement.WhenThen)obj);
        } else if (obj instanceof DataMiningFunction) {
          throw new UnsupportedTypeForSXMLException("No support for DataMiningFunction yet...");
        }
      }
      if (!done) {
          // Reached when no handler matched or a handler returned false; the message carries the
          // fragment's SQL text and class, and the parsed-SQL callers catch this type to fall
          // back.
          throw new UnsupportedTypeForSXMLException(((SQLFragment)obj).getSQLText() + " not supported (" + obj.getClass().getCanonicalName() + ")");
      }
    }
  }

  /**
   * Process various types of object that implement the SQLQueryOwner interface
   * @param parent
   * @param doc
   * @param vw
   */
  private void processSQLQueryOwner(Node parent, Document doc, SQLQueryOwner vw) {
    // An owner with no query writes nothing at all.
    SQLQuery query = vw.getSQLQuery();
    if (query != null) {
      Node queryTextNode = null;
      // Only declarative queries are parsed; a non-declarative query goes straight to the plain
      // SUBQUERY text element.
      if (m_buildParsedSQL && query.isDeclarative()) {
        // The parsed tree is placed before CUSTOMER_AREA, which the anchor name keeps ahead of the
        // customer area in element order.
        Node parsedQueryNode = findOrCreateNodeBefore(doc, parent, "PARSED_SUBQUERY", "CUSTOMER_AREA");
        try {
          // Try to generate the parsed query SXML in the PARSED_SUBQUERY customer area.
          // If we succeed, then also generate a SUBQUERY element in the
          // ODB_PROPERTY_LIST customer area. If we don't succeed, remove the PARSED_SUBQUERY node.
          populateNode(parsedQueryNode, doc, query);
          // In parsed mode the text copy goes into the property list instead of the standard
          // SUBQUERY slot, and readNode looks for it there first.
          Node customerPropList = findOrCreateNode(doc, parent, "CUSTOMER_AREA/ODB_PROPERTY_LIST");
          queryTextNode = createNode(doc, customerPropList, "SUBQUERY");
        } catch (UnsupportedTypeForSXMLException e) {
          // The failure comes from populateNode, so the property-list SUBQUERY was never created;
          // dropping the partial parsed node leaves queryTextNode null and the text goes to the
          // standard slot.
          parent.removeChild(parsedQueryNode);
        }
      }
      // Null when parsed mode is off, the query is not declarative, or parsing failed.
      if (queryTextNode == null) {
        queryTextNode = findOrCreateNodeBefore(doc, parent, "SUBQUERY", "CUSTOMER_AREA");
      }
      // The query text is written exactly once, in whichever slot was chosen above.
      queryTextNode.appendChild(doc.createTextNode(query.getSQLText()));
    }
  }

  /**
   * Handler for the TABLE_INDEX element
   * @param parent
   * @param doc
   * @param idx
   */
  private void processIndex(Node parent, Document doc, Index idx) {
    // The anchors fix element order: TABLE_INDEX goes after NAME, and COL_LIST goes after ON_TABLE
    // inside TABLE_INDEX.
    Node tableIndexNode = findOrCreateNodeAfter(doc, parent, "TABLE_INDEX", "NAME");
    Node colListNode = findOrCreateNodeAfter(doc, tableIndexNode, "COL_LIST", "ON_TABLE");
    Node sqlTextNode = null;
    // In parsed mode TABLE_INDEX/COL_LIST holds parsed expressions and the text form moves to
    // ODB_PROPERTY_LIST/COL_LIST, the location readNode checks first.
    if (m_buildParsedSQL) {
      try {
        for (IndexObject io : idx.getColumnExpressions()) {
          Node colListItemNode = createNode(doc, colListNode, "COL_LIST_ITEM");
          processMapping(colListItemNode, doc, io, "COLUMN_EXPRESSION", "expression");
          // The converter yields true only when the order property equals "DESC", so ascending
          // columns get no DESC marker.
          processMapping(colListItemNode, doc, io, "DESC", "order", new ValueCheckingConverter("DESC"));
        }
        Node customerPropList = findOrCreateNode(doc, parent, "CUSTOMER_AREA/ODB_PROPERTY_LIST");
        sqlTextNode = createNode(doc, customerPropList, "COL_LIST");
      } catch (UnsupportedTypeForSXMLException e) {
        tableIndexNode.removeChild(colListNode);
        sqlTextNode = findOrCreateNodeAfter(doc, tableIndexNode, "COL_LIST", "ON_TABLE");
      }
    } else {
      // Without parsed mode the text items go straight into TABLE_INDEX/COL_LIST.
      sqlTextNode = colListNode;
    }
    // This text pass runs in every mode, giving each column item a NAME with SQL text and an
    // optional DESC marker.
    for (IndexObject io : idx.getColumnExpressions()) {
      Node colListItemNode = createNode(doc, sqlTextNode, "COL_LIST_ITEM");
      Node nameNode = createNode(doc, colListItemNode, "NAME");
      SQLFragment frag = io.getExpression();
      // A bare column is written as is; for any other expression, the object returned by
      // copyTo(null) is marked instead of io's own expression, so column names inside it are
      // always quoted in the text.
      if (!(frag instanceof ColumnUsage)) {
        frag = (SQLFragment)frag.copyTo(null);
        markColumnUsages(frag);
      }
      nameNode.appendChild(doc.createTextNode(frag.getSQLText()));
      processMapping(colListItemNode, doc, io, "DESC", "order", new ValueCheckingConverter("DESC"));
    }
  }

  /**
   * Handler for CheckConstraint
   * @param parent
   * @param doc
   * @param cc
   */
  private void processCheckConstraint(Node parent, Document doc, CheckConstraint cc) {
    SQLFragment frag = cc.getCheckConditionFragment();
    if (frag != null) {
      Node sqlTextNode = null;
      // A SimpleSQLFragment holds only raw text with no structure to map, so it skips the parsed
      // attempt.
      if (m_buildParsedSQL && !(frag instanceof SimpleSQLFragment)) {
        // Same parse-then-fall-back pattern as processSQLQueryOwner, but the parsed element goes
        // after NAME instead of before CUSTOMER_AREA.
        Node parsedQueryNode = findOrCreateNodeAfter(doc, parent, "PARSED_CONDITION", "NAME");
        try {
          // Try to generate the parsed query SXML in the PARSED_CONDITION customer area.
          // If we succeed, then also generate a CONDITION element in the
          // ODB_PROPERTY_LIST customer area. If we don't succeed, remove the PARSED_CONDITION node.
          populateNode(parsedQueryNode, doc, frag);
          Node customerPropList = findOrCreateNode(doc, parent, "CUSTOMER_AREA/ODB_PROPERTY_LIST");
          sqlTextNode = createNode(doc, customerPropList, "CONDITION");
        } catch (UnsupportedTypeForSXMLException e) {
          parent.removeChild(parsedQueryNode);
        }
      }
      // Null when parsing was skipped or failed; the plain CONDITION element then goes after NAME.
      if (sqlTextNode == null) {
        sqlTextNode = findOrCreateNodeAfter(doc, parent, "CONDITION", "NAME");
      }
      sqlTextNode.appendChild(doc.createTextNode(frag.getSQLText()));
    }
  }

  /**
   * Create an XML element in the hierarchy from the name derived in getElementName.
   * @param parent
   * @param doc
   * @param frag
   * @return true if this was processed, false if we're going to do something else.
   */
  private boolean processSQLFragment(Node parent, Document doc, SQLFragment frag) {
    boolean canDo = false;
    // Null for every type that getElementName does not name, and a null name is never a map key,
    // so such fragments always fall through to the type-specific handlers.
    String elementName = getElementName(frag);

    if (s_elementTypeMap.containsKey(elementName)) {
      canDo = true;
      // We can do it unless the type of the element is "complex",
      // i.e. not one of the generic data types, in which case
      // we need to handle it specially to follow SXML rules.
      // Some of these cases are handled later...
      for (String type : s_elementTypeMap.get(elementName)) {
        // One non-generic type disables the generic path; for example a type list of "NONE" plus a
        // type missing from s_genericXsdTypes gives false.
        if (!s_genericXsdTypes.contains(type)) {
          canDo = false;
          break;
        }
      }
    }

    if (canDo) {
      Node elementNode = createNode(doc, parent, elementName);
      // Iterate over children nodes of the SQLFragment to be populated
      for (DBObject child : frag.getOwnedObjects("SQLFragment")) {
        populateNode(elementNode, doc, child);
      }
    }
    return canDo;
  }

  /**
   * Handle simple fragments: the TRANSLATE character set, string and number literals, and DUAL.
   * @param parent
   * @param doc
   * @param frag
   * @return true if this was processed, false if we're going to do something else.
   */
  private boolean processSimpleSQLFragment(Node parent, Document doc, SimpleSQLFragment frag) {
    Node node = null;
    String sqlText = frag.getSQLText();
    // A TRANSLATE argument whose function separator is anything other than a comma is written as
    // USING_CS text rather than as a child expression.
    if (frag.getParent() instanceof Function &&
        "TRANSLATE".equals(((Function)frag.getParent()).getFunction()) &&
        !",".equals(((Function)frag.getParent()).getSeparator().trim())) {
      // If the TRANSLATE separator is not a comma, it should be output
      // as the USING_CS rather than as a child expression.
      processMapping(parent, doc, frag, "USING_CS", "SQLText");
    } else if (sqlText != null &&
               (frag.getParent() instanceof SelectObject || frag.getParent() instanceof Operation || frag.getParent() instanceof OrderByObject)) {
      // Numbers and literals without a FROM clause
      sqlText = sqlText.trim();
      // A single-quoted string token followed directly by the end marker means the whole text is
      // one string literal; for example 'it''s' is written as STRING with the text it's after the
      // quotes are stripped and doubled quotes collapsed.
      PlSqlToken tk = PlSqlTokenizer.tokenize(sqlText, new String[0]);
      if (tk.getNextCodeToken().getType() == PlSqlToken.Type.END_MARKER &&
          tk.getType() == PlSqlToken.Type.SINGLE_QUOTED_STRING) {
        node = createNode(doc, parent, "STRING");
        sqlText = sqlText.substring(1, sqlText.length()-1);
        sqlText = sqlText.replaceAll("''", "'");
      } else {
        try {
          // Anything Float accepts becomes LITERAL with the trimmed text unchanged, for example
          // "42" or "1.5e3"; Java's parser also accepts forms such as "2f" or "NaN".
          new Float(sqlText);
          node = createNode(doc, parent, "LITERAL");
        } catch (NumberFormatException e) {
          // do nothing
        }
      }
      // Returning false makes populateNode throw, which lets a parsed-SQL caller fall back to
      // text.
      if (node == null) {
        // This probably isn't a text literal, i.e. isn't a string or a number.
        return false;
      }
      node.appendChild(doc.createTextNode(sqlText));
    } else if (frag.getParent() instanceof FromObject && sqlText.toUpperCase().equals("DUAL")) {
      // DUAL doesn't show up as a relation usage and so needs to be processed here
      node = createNode(doc, parent, "TABLE");
      node.appendChild(doc.createTextNode("DUAL"));
    } else {
      // Assume that this isn't something that we can deal with at the SimpleSQLFragment level.
      return false;
    }
    return true;
  }

  /**
   * Handler for SQL queries: maps the select list, from list, where, group by, having and order by parts.
   */
  private boolean processSQLQuery(Node parent, Document doc, SQLQuery frag) {
    // Each call maps a property path of the query to an element path under QUERY; GROUP BY's list
    // and HAVING both read from groupByObject, and ORDER BY takes each order-by object's
    // expression.
    Node queryNode = createNode(doc, parent, "QUERY");
    processMapping(queryNode, doc, frag, "SELECT/SELECT_LIST//SELECT_LIST_ITEM", "selectObjects");
    processMapping(queryNode, doc, frag, "FROM//FROM_ITEM", "fromObjects");
    processMapping(queryNode, doc, frag, "WHERE", "whereObject");
    processMapping(queryNode, doc, frag, "GROUP_BY/EXPRESSION_LIST//EXPRESSION_LIST_ITEM", "groupByObject/expressions");
    processMapping(queryNode, doc, frag, "HAVING", "groupByObject/having");
    processMapping(queryNode, doc, frag, "ORDER_BY/ORDER_BY_LIST//ORDER_BY_LIST_ITEM", "orderByObjects/expression");
    return true;
  }

  private boolean processSelectObject(Node parent, Document doc, SelectObject frag) {
    // With an empty element path the expression is mapped into the parent item itself, followed by
    // the alias.
    processMapping(parent, doc, frag, "", "expression");
    processMapping(parent, doc, frag, "COLUMN_ALIAS", "alias", new InternaliseAliasConverter());
    return true;
  }

  private boolean processFromObject(Node parent, Document doc, FromObject frag) {
    // Same shape as processSelectObject, but the alias becomes TABLE_ALIAS.
    processMapping(parent, doc, frag, "", "expression");
    processMapping(parent, doc, frag, "TABLE_ALIAS", "alias", new InternaliseAliasConverter());
    return true;
  }

  private boolean processWhereObject(Node parent, Document doc, WhereObject frag) {
    // where object, incl. joins
    Node node = parent;
    // Join ON conditions get an extra ON wrapper around the usual WHERE content.
    if (frag instanceof OnJoinCondition) {
      node = createNode(doc, node, "ON");
    }
    // With exactly one argument no operator element is made, so a lone comparison sits directly
    // under WHERE; with more, an element named by the operator text wraps all arguments.
    if (frag.getArgumentCount() != 1) {
      node = createNode(doc, node, frag.getOperatorText());
    }
    processMapping(node, doc, frag, "//", "arguments");
    return true;
  }

  private boolean processRelationUsage(Node parent, Document doc, RelationUsage frag) {
    // SCHEMA is written only when the relation's schema name differs from the schema of the object
    // being written.
    processMapping(parent, doc, frag, "SCHEMA", "objectID/schema/name", new OnlyIfDifferentConverter(m_schemaName));
    processMapping(parent, doc, frag, "TABLE", "objectID/name");
    return true;
  }

  private boolean processJoinObject(Node parent, Document doc, JoinObject frag) {
    // A natural inner join is written as the single NATURAL_INNER element; otherwise a natural
    // join gets NATURAL, and each join-type element is emitted through its own
    // ValueCheckingConverter, which is true only for the matching join type.
    Node joinNode = createNode(doc, parent, "JOIN");
    // A natural inner join is written as the single NATURAL_INNER element.
    if (frag.isNatural() && !frag.isOuterJoin()) {
      processMapping(joinNode, doc, frag, "NATURAL_INNER", "joinType", new ValueCheckingConverter("INNER"));
    } else {
      if (frag.isNatural()) {
        processMapping(joinNode, doc, frag, "NATURAL", "natural");
      }
      processMapping(joinNode, doc, frag, "INNER", "joinType", new ValueCheckingConverter("INNER"));
      processMapping(joinNode, doc, frag, "CROSS", "joinType", new ValueCheckingConverter("CROSS"));
      processMapping(joinNode, doc, frag, "LEFT_OUTER_JOIN", "joinType", new ValueCheckingConverter("LEFT"));
      processMapping(joinNode, doc, frag, "FULL_OUTER_JOIN", "joinType", new ValueCheckingConverter("FULL"));
      processMapping(joinNode, doc, frag, "RIGHT_OUTER_JOIN", "joinType", new ValueCheckingConverter("RIGHT"));
    }

    processMapping(joinNode, doc, frag, "JOIN_TABLE_1", "leftExpression");
    processMapping(joinNode, doc, frag, "JOIN_TABLE_2", "rightExpression");
    // Because && binds tighter than ||, a condition is written for non-natural inner joins and for
    // every outer join; cross joins and natural inner joins get none.
    if ("INNER".equals(frag.getJoinType()) && !frag.isNatural() || frag.isOuterJoin()) {
      if (frag.getCondition() instanceof OnJoinCondition) {
        processMapping(joinNode, doc, frag, "", "condition");
      } else if (frag.getCondition() instanceof UsingJoinCondition) {
        // A USING condition is written as one COLUMN per listed column name.
        processMapping(joinNode, doc, frag, "USING//COLUMN", "condition/columns/objectID/name");
      }
    }
    return true;
  }

  /**
   * Standard handling for column usages.
   */
  private boolean processAbstractFromObjectUsage(Node parent, Document doc, AbstractFromObjectUsage frag) {
    // Every column-like usage becomes one COLUMN_REF, with the owner's schema and name taken from
    // the parent of its object ID.
    Node colRefNode = createNode(doc, parent, "COLUMN_REF");
    processMapping(colRefNode, doc, frag, "SCHEMA", "objectID/parent/schemaName", new OnlyIfDifferentConverter(m_schemaName));
    processMapping(colRefNode, doc, frag, "TABLE", "objectID/parent/name");

    // A reference to a select-list alias resolves the select object and writes its alias through
    // InternaliseAliasConverter; if resolving gives null, the ID's stored name is written
    // verbatim, and a DBException leaves out the COLUMN element.
    if (frag instanceof SelectObjectUsage) {
      // Don't have an explicit objectID for a SelectObject alias reference, so hack.
      SelectObjectUsage sou = (SelectObjectUsage)frag;
      if (sou.getSelectObjectID() != null) {
        SelectObject so = null;
        try {
          so = (SelectObject)sou.getSelectObjectID().resolveID();
          if (so != null) {
            processMapping(colRefNode, doc, so, "COLUMN", "name", new InternaliseAliasConverter());
          } else if (sou.getSelectObjectID() instanceof BaseObjectID) {
            String name = ((BaseObjectID)sou.getSelectObjectID()).getName();
            Node n = createNode(doc, colRefNode, "COLUMN");
            n.appendChild(doc.createTextNode(name));
          }
        } catch (DBException e) {
          // Do nothing
        }
      }
    } else {
      processMapping(colRefNode, doc, frag, "COLUMN", "columnName");
    }
    // OUTER_JOIN_OP comes from the outerJoin flag on the object ID.
    processMapping(colRefNode, doc, frag, "OUTER_JOIN_OP", "objectID/outerJoin");

    return true;
  }

  /**
   * Handler for order by objects.
   */
  private boolean processOrderByObject(Node parent, Document doc, OrderByObject frag) {
    Node orderNode = parent;
    // Only ASC NULLS FIRST and DESC NULLS LAST get combined elements; DESC NULLS FIRST falls to
    // the plain DESC branch, and ASC NULLS LAST or no order write the expression directly into
    // parent.
    if ("ASC".equals(frag.getOrder()) && "NULLS FIRST".equals(frag.getNullOrdering())) {
      orderNode = createNode(doc, parent, "ASC_NULLS_FIRST");
    } else if ("DESC".equals(frag.getOrder()) && "NULLS LAST".equals(frag.getNullOrdering())) {
      orderNode = createNode(doc, parent, "DESC_NULLS_LAST");
    } else if ("DESC".equals(frag.getOrder())) {
      orderNode = createNode(doc, parent, "DESC");
    }
    populateNode(orderNode, doc, frag.getExpression());
    return true;
  }

  private boolean processSetOperation(Node parent, Document doc, SetOperation frag) {
    // With a subquery as the second argument, operator 705 becomes EQ(arg0, ANY(query)) and 707
    // becomes NE(arg0, ALL(query)).
    if (frag.getArgumentCount() == 2 && frag.getArguments()[1] instanceof SQLQuery) {
      if (frag.getOperator() == 705) {
        Node eqNode = createNode(doc, parent, "EQ");
        populateNode(eqNode, doc, frag.getArguments()[0]);
        Node anyNode = createNode(doc, eqNode, "ANY");
        populateNode(anyNode, doc, frag.getArguments()[1]);
      } else if (frag.getOperator() == 707) {
        Node neNode = createNode(doc, parent, "NE");
        populateNode(neNode, doc, frag.getArguments()[0]);
        Node allNode = createNode(doc, neNode, "ALL");
        populateNode(allNode, doc, frag.getArguments()[1]);
      }
    } else if (frag.getOperator() == 705) {
      Node orNode = createNode(doc, parent, "OR");
      for (int i = 1; i < frag.getArgumentCount(); i++) {
        Node eqNode = createNode(doc, orNode, "EQ");
        populateNode(eqNode, doc, frag.getArguments()[0]);
        populateNode(eqNode, doc, frag.getArguments()[i]);
      }
    } else if (frag.getOperator() == 707) {
      Node andNode = createNode(doc, parent, "AND");
      for (int i = 1; i < frag.getArgumentCount(); i++) {
        Node neNode = createNode(doc, andNode, "NE");
        populateNode(neNode, doc, frag.getArguments()[0]);
        populateNode(neNode, doc, frag.getArguments()[i]);
      }
    } else if (frag.getOperator() == 704) {
      Node andNode = createNode(doc, parent, "AND");
      Node geNode = createNode(doc, andNode, "GE");
      populateNode(geNode, doc, frag.getArguments()[0]);
      populateNode(geNode, doc, frag.getArguments()[1]);
      Node leNode = createNode(doc, andNode, "LE");
      populateNode(leNode, doc, frag.getArguments()[0]);
      populateNode(leNode, doc, frag.getArguments()[2]);
    } else if (frag.getOperator() == 706) {
      Node orNode = createNode(doc, parent, "OR");
      Node ltNode = createNode(doc, orNode, "LT");
      populateNode(ltNode, doc, frag.getArguments()[0]);
      populateNode(ltNode, doc, frag.getArguments()[1]);
      Node gtNode = createNode(doc, orNode, "GT");
      populateNode(gtNode, doc, frag.getArguments()[0]);
      populateNode(gtNode, doc, frag.getArguments()[2]);
    } else if (frag.getOperator() == 729) {
      Node orNode = createNode(doc, parent, "OR");
      for (int i = 1; i < frag.getArgumentCount(); i++) {
        Node eqNode = createNode(doc, orNode, "EQ");
        populateNode(eqNode, doc, frag.getArguments()[0]);
        populateNode(eqNode, doc, frag.getArguments()[i]);
      }
    }
    // Returns true for every operator, so set operations never fall through to the unsupported
    // exception.
    return true;
  }

  /**
   * Handler for case statement.
   */
  private boolean processCaseStatement(Node parent, Document doc, CaseStatement frag) {
    Node caseNode = createNode(doc, parent, "CASE");
    // Each when/then object gets its own WHEN element and is written through populateNode, which
    // reaches processCaseStatementWhenThen.
    processMapping(caseNode, doc, frag, "//WHEN", "whenThens");
    processMapping(caseNode, doc, frag, "ELSE", "elseExpression");
    return true;
  }

  /**
   * Handler for case statement when/then objects.
   */
  private boolean processCaseStatementWhenThen(Node parent, Document doc, CaseStatement.WhenThen frag) {
    // The when expression goes straight into the WHEN element and the then expression into a THEN
    // child.
    processMapping(parent, doc, frag, "", "whenExpression");
    processMapping(parent, doc, frag, "THEN", "thenExpression");
    return true;
  }

  /**
   * Handler for expression lists.
   */
  private boolean processExpressionList(Node parent, Document doc, ExpressionList frag) {
    Node exprListNode = createNode(doc, parent, "EXPRESSION_LIST");
    // Every argument becomes its own EXPRESSION_LIST_ITEM inside one EXPRESSION_LIST.
    processMapping(exprListNode, doc, frag, "//EXPRESSION_LIST_ITEM", "arguments");
    return true;
  }

  /**
   * Handler for functions.
   */
  private boolean processFunction(Node parent, Document doc, Function frag) {
    boolean done = false;
    // DISTINCT is nested inside COUNT, and arguments go under DISTINCT when it is present.
    if ("COUNT".equals(frag.getFunction())) {
      Node countNode = createNode(doc, parent, "COUNT");
      if (frag.isDistinct()) {
        countNode = createNode(doc, countNode, "DISTINCT");
      }
      boolean skip = false;
      // COUNT(*) is a single ColumnKeywordUsage named "*", so an empty COUNT or COUNT/DISTINCT
      // element stands for it.
      if (frag.getArgumentCount() == 1 && 
          frag.getArguments()[0] instanceof ColumnKeywordUsage &&
          "*".equals(((ColumnKeywordUsage)frag.getArguments()[0]).getColumnName())) {
        skip = true;
      }
      if (!skip) {
        processMapping(countNode, doc, frag, "//", "arguments");
      }
      done = true;
    } else if ("CAST".equals(frag.getFunction())) {
      // This branch reads arguments[0] and arguments[1]: the expression goes under CAST, and the
      // target type is written under AS_TYPE by a DataTypeSXMLGenerator that shares this
      // generator's parent.
      Node castNode = createNode(doc, parent, "CAST");
      populateNode(castNode, doc, frag.getArguments()[0]);
      Node asTypeNode = createNode(doc, castNode, "AS_TYPE");
      DataTypeSXMLGenerator dtgen = new DataTypeSXMLGenerator();
      dtgen.setParentGenerator(getParentGenerator());
      dtgen.populateNode(asTypeNode, doc, frag.getArguments()[1]);
      done = true;
    } else if ("TRIM".equals(frag.getFunction())) {
      // A leader starting with LEADING gives LTRIM and one starting with TRAILING gives RTRIM; any
      // other leader or none keeps TRIM.
      String fname = "TRIM";
      if (frag.getTrimLeader() != null) {
        if (frag.getTrimLeader().trim().startsWith("LEADING")) {
          fname = "LTRIM";
        } else if (frag.getTrimLeader().trim().startsWith("TRAILING")) {
          fname = "RTRIM";
        }
      }
      Node trimNode = createNode(doc, parent, fname);
      // Argument order is reversed in XML...
      for (int i = frag.getArgumentCount(); i > 0; i--) {
        populateNode(trimNode, doc, frag.getArguments()[i-1]);
      }
      done = true;
    }
    // Functions other than COUNT, CAST and TRIM return false here, so they are unsupported unless
    // processSQLFragment already wrote them generically.
    return done;
  }

  /**
   * Handler for function usage.
   */
  private boolean processFunctionUsage(Node parent, Document doc, FunctionUsage frag) {
    DBObjectID fuid = frag.getObjectID();
    if (fuid instanceof BaseObjectID) {
      BaseObjectID id = (BaseObjectID)fuid;
      String schemaName = id.getSchemaName();
      String parentType = null;
      String parentName = null;
      // When the function's ID has a parent ID, that parent's schema replaces the function's own,
      // and an element named by the parent's type is written with the parent's name.
      if (id.getParent() instanceof BaseObjectID) {
        BaseObjectID pid = (BaseObjectID)id.getParent();
        schemaName = pid.getSchemaName();
        parentType = pid.getType();
        parentName = pid.getName();
      }

      Node functionExprNode = createNode(doc, parent, "FUNCTION_EXPR");
      Node functionRefNode = createNode(doc, functionExprNode, "FUNCTION_REF");
      // SCHEMA is written only when a schema name is known and differs from m_schemaName.
      if (schemaName != null && !schemaName.equals(m_schemaName)) {
        Node schemaNode = createNode(doc, functionRefNode, "SCHEMA");
        schemaNode.appendChild(doc.createTextNode(schemaName));
      }
      if (parentType != null) {
        Node typeNode = createNode(doc, functionRefNode, parentType);
        typeNode.appendChild(doc.createTextNode(parentName));
      }
      processMapping(functionRefNode, doc, frag, "FUNCTION", "objectID/name");
      processMapping(functionExprNode, doc, frag, "ARG_LIST//ARG_LIST_ITEM", "arguments");
    }
    // Returns true even when the ID is not a BaseObjectID, in which case nothing is written.
    return true;
  }

  /**
   * Handler for group by expressions.
   */
  private boolean processGroupByExpression(Node parent, Document doc, GroupByExpression frag) {
    // The element name is the group-by type's toString value, and the arguments form its
    // expression list.
    Node groupByTypeNode = createNode(doc, parent, frag.getGroupByType().toString());
    processMapping(groupByTypeNode, doc, frag, "EXPRESSION_LIST//EXPRESSION_LIST_ITEM", "arguments");
    return true;
  }

  /**
   * Handler for window functions.
   */
  private boolean processWindowFunction(Node parent, Document doc, WindowFunction frag) {
    String elementName = frag.getFunction();
    // COUNT goes through processFunction so COUNT(*) and DISTINCT are handled the same way as
    // outside a window.
    if ("COUNT".equals(elementName)) {
      processFunction(parent, doc, frag);
    } else {
      // Other window functions get an element named after the function with each argument written
      // under it by recursion.
      Node elementNode = createNode(doc, parent, elementName);
      // Iterate over children nodes of the SQLFragment to be populated
      SQLFragment[] arguments = frag.getArguments();
      int len = arguments.length;
      for (int i=0;i<len;i++) {
          DBObject child = arguments[i];
          populateNode(elementNode, doc, child);
      }
    }
    // Paths are prefixed with the function element's name so PARTITION_BY and ORDER_BY land in
    // OVER under it; for example SUM gives SUM/OVER/PARTITION_BY.
    processMapping(parent, doc, frag, elementName + "/OVER/PARTITION_BY//PARTITION_BY_ITEM", "partitionBy");
    processMapping(parent, doc, frag, elementName + "/OVER/ORDER_BY/ORDER_BY_LIST//ORDER_BY_LIST_ITEM", "orderBy");
    // Any clause type other than ROWS is written as RANGE.
    String clauseType = "RANGE";
    if (frag.getClauseType() == WindowFunction.ClauseType.ROWS) {
      clauseType = "ROWS";
    }
    // According to the XSD, the RANGE clause must have two components
    // or it won't be recognized as being valid for schema mapping.
    // If there is only one clause, then generate an extra node here
    // for the CURRENT ROW component.
    //
    // If we add the extra node to the frag, we need to reset the original
    // contents of the frag afterward.
    SQLFragment[] origBounds = frag.getBounds();
    SQLFragment[] newBounds = null;
    // A single bound is padded with a CURRENT_ROW bound built here; for example a lone UNBOUNDED
    // PRECEDING bound is written as BETWEEN that bound and CURRENT ROW.
    if (origBounds != null && origBounds.length == 1) {
      newBounds = new SQLFragment[2];
      newBounds[0] = (SQLFragment)origBounds[0].copyTo(null);
      WindowFunction.WindowFunctionBound currRow = new WindowFunction.WindowFunctionBound();
      currRow.setBoundType(WindowFunction.BoundType.CURRENT_ROW);
      newBounds[1] = currRow;
      frag.setBounds(newBounds);
    }
    processMapping(parent, doc, frag, elementName + "/OVER/ORDER_BY/" + clauseType + "/BETWEEN//BETWEEN_ITEM", "bounds");
    // The bounds the function had before are put back so the model is not left changed by the
    // padding.
    if (newBounds != null) {
      frag.setBounds(origBounds);
    }

    return true;
  }

  private boolean processWindowFunctionBound(Node parent, Document doc, WindowFunction.WindowFunctionBound frag) {
    // A bound with an expression writes that expression and then the bound-type element; without
    // one, UNBOUNDED comes before the bound-type element except for CURRENT_ROW.
    if (frag.getBoundExpr() != null && frag.getBoundExpr().length != 0) {
      processMapping(parent, doc, frag, "//", "boundExpr");
    } else {
      if (!"CURRENT_ROW".equals(frag.getBoundType().toString())) {
        createNode(doc, parent, "UNBOUNDED");
      }
    }
    createNode(doc, parent, frag.getBoundType().toString());
    return true;
  }

  /**
   * Derive the name of the element to be created in the XML representation of the SQL fragment.
   * @param frag
   * @return the name of the element to create
   */
  private String getElementName(SQLFragment frag) {
    String elementName = null;

    // Only plain functions, comparisons and arithmetic operations get a name; WindowFunction is
    // excluded so it always goes to processWindowFunction.
    if (frag instanceof Function && !(frag instanceof WindowFunction)) {
      elementName = ((Function)frag).getFunction();
      // TABLE is renamed to TABLE_FUNCTION, TRIM returns null so processFunction picks LTRIM,
      // RTRIM or TRIM, and "||" becomes CONCAT.
      if ("TABLE".equals(elementName)) {
        elementName = "TABLE_FUNCTION";
      } else if ("TRIM".equals(elementName)) {
        // TRIM maps to TRIM, LTRIM or RTRIM and is handled specially in processFunction
        elementName = null;
      } else if ("||".equals(elementName)) {
        elementName = "CONCAT";
      }
    } else if (frag instanceof Comparison) {
      Comparison comp = (Comparison)frag;
      // A comparator missing from the map uses its operator text with spaces turned into
      // underscores, for example "NOT LIKE" becomes NOT_LIKE.
      if (s_comparisonMap.containsKey(comp.getComparator())) {
        elementName = s_comparisonMap.get(comp.getComparator());
      } else {
        elementName = comp.getOperatorText();
        if (elementName.contains(" ")) {
          elementName = elementName.replaceAll(" ", "_");
        }
      }
    } else if (frag instanceof ArithmeticOperation) {
      ArithmeticOperation arithOp = (ArithmeticOperation)frag;
      // The same fallback applies here, with arithmetic operator text used when the constant has
      // no entry in s_arithOpsMap.
      if (s_arithOpsMap.containsKey(arithOp.getOperator())) {
        elementName = s_arithOpsMap.get(arithOp.getOperator());
      } else {
        elementName = arithOp.getOperatorText();
        if (elementName.contains(" ")) {
          elementName = elementName.replaceAll(" ", "_");
        }
      }
    }
    // Null for any other fragment type, and also for TRIM.
    return elementName;
  }

  /**
   * Load and parse the XSD to determine what kinds of XML element name represents which SQL element.
   * Also build some other useful, one-to-one mappings.
   */
  private static void buildMaps() {
    // The element map being non-null marks the setup as done, and it is assigned before the other
    // maps are filled.
    if (s_elementTypeMap == null) {
      // Read in Kusparse.xsd
      DOMParser parser = new DOMParser();
      // The resource path is the package name with dots turned into slashes, followed by
      // /xsd/kusparse.xsd, loaded through this class's class loader.
      String res = SQLFragmentSXMLGenerator.class.getPackage().getName().replaceAll("\\.","/") + "/xsd/kusparse.xsd";
      URL url = SQLFragmentSXMLGenerator.class.getClassLoader().getResource(res);
      try {
        parser.parse(url);
      } catch (Exception e) {
      }
      XMLDocument doc = parser.getDocument();
      Node n = doc.getDocumentElement();
      // Generate the map from elements to types
      s_elementTypeMap = new HashMap<String, List<String>>();
      s_compoundExpressionGroup = new ArrayList<String>();
      // One depth-first walk of the whole schema document fills both the element-type map and the
      // compound-expression list.
      addElementsToTypeMap(n);
      // Generate map of Comparator constants to ELEMENTS
      s_comparisonMap = new HashMap<Integer, String>();
      // The keys are comparator constants mapped to the element names used in place of operator
      // text.
      s_comparisonMap.put(5, "EQ");
      s_comparisonMap.put(2, "LT");
      s_comparisonMap.put(1, "GT");
      s_comparisonMap.put(3, "GE");
      s_comparisonMap.put(4, "LE");
      s_comparisonMap.put(6, "NE");

      // Generate map of ArithmeticOps constants to ELEMENTS
      s_arithOpsMap = new HashMap<Integer, String>();
      s_arithOpsMap.put(14, "NEG");
      s_arithOpsMap.put(10, "ADD");
      s_arithOpsMap.put(11, "SUB");
      s_arithOpsMap.put(12, "MUL");
      s_arithOpsMap.put(13, "DIV");

      // Put the Base Types that are basic, and are not the ku-specific ones:
      s_genericXsdTypes = new ArrayList<String>();
      s_genericXsdTypes.add("NONE");
      s_genericXsdTypes.add("ku:EmptyType");
      s_genericXsdTypes.add("ku:intElementWithValue1");
      s_genericXsdTypes.add("ku:PrsUnaryExprOpType");
      s_genericXsdTypes.add("ku:PrsBinaryExprOpType");
      s_genericXsdTypes.add("ku:PrsNAryExprOpType");
      s_genericXsdTypes.add("ku:PrsUnaryLogicalOpType");
      s_genericXsdTypes.add("ku:PrsAnaryLogicalOpType");
      s_genericXsdTypes.add("ku:PrsBinaryOpType");
      s_genericXsdTypes.add("ku:PrsLikeOpType");
      s_genericXsdTypes.add("ku:PrsExpressionType");
      s_genericXsdTypes.add("ku:PrsColExpressionType");
      s_genericXsdTypes.add("ku:PrsROLLUPType");
      s_genericXsdTypes.add("ku:PrsTRANSLATEType");
      s_genericXsdTypes.add("ku:PrsAVGType");
    }
  }

  /**
   * Parse an XML representation of the XSD schema and add the SQL elements that we find
   * into a map from the element name to the derived type. The types may be one of the
   * primitive types such as string, integer or Element. If a parsed element doesn't have
   * an explicit type, put "NONE" in the map.
   *
   * We also keep track of the elements whose grandparent is named PrsCompoundExpressionGroup.
   * @param node
   */
  private static void addElementsToTypeMap(Node node) {
    NodeList nl = node.getChildNodes();
    for (int i = 0; i < nl.getLength(); i++) {
      Node child = nl.item(i);
      // Only nodes whose qualified name is exactly "xsd:element" are recorded, so the schema must
      // use the xsd prefix.
      if ("xsd:element".equals(child.getNodeName())) {
        String name = null;
        String type = null;
        Node nameAttrNode = child.getAttributes().getNamedItem("name");
        if (nameAttrNode != null) {
          name = nameAttrNode.getTextContent();
        }
        Node typeAttrNode = child.getAttributes().getNamedItem("type");
        if (typeAttrNode != null) {
          type = typeAttrNode.getTextContent();
        } else {
          // A declaration with no type attribute is recorded as "NONE", which is in
          // s_genericXsdTypes.
          type = "NONE";
        }
        if (name != null) {
          List<String> typeList = s_elementTypeMap.get(name);
          if (typeList == null) {
            typeList = new ArrayList<String>();
            s_elementTypeMap.put(name, typeList);
          }
          // A name declared in several places collects all its distinct types; for example one
          // declaration typed A and one untyped give [A, NONE].
          if (!typeList.contains(type)) {
            typeList.add(type);
          }

          // Record the element names that belong to the compound expression group
          if (isNodeInCompoundExpressionGroup(child)) {
            s_compoundExpressionGroup.add(name);
          }
        }
      }
      // Recurse
      addElementsToTypeMap(child);
    }
  }

  /**
   * Returns true if the node's grandparent has the name attribute
   * 'PrsCompoundExpressionGroup'.
   *
   * We call this only during the setup for this class, which resolves the
   * schema and models it as a map from the element name to the resolved type.
   * @param node
   * @return
   */
  private static boolean isNodeInCompoundExpressionGroup(Node node) {
    // Go up 2 generations, and if that node's name is
    // 'PrsCompoundExpressionGroup'...
    Node par = node.getParentNode();
    // Looks two levels up from the element, at the node that carries the group's name attribute.
    if (par != null) {
      Node gpar = par.getParentNode();
      if (gpar != null) {
        String name = null;
        Node nameAttrNode = gpar.getAttributes().getNamedItem("name");
        if (nameAttrNode != null) {
          name = nameAttrNode.getTextContent();
          if ("PrsCompoundExpressionGroup".equals(name)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Convenience method to call processProperty for the way the mappings are set up. 
   * @param objNode XML node representation of the SQL fragment.
   * @param doc
   * @param frag   SQL fragment object to process
   * @param elemPath    Element path relative to objNode.
   * @param propPath    Propery path relative to SQL fragment being processed.  Should _not_ start with "/".
   */
  private void processMapping(Node objNode, Document doc, SQLFragment frag, String elemPath, String propPath) {
    // Passes a null converter, so the property value is mapped unchanged.
    processMapping(objNode, doc, frag, elemPath, propPath, null);
  }


  private void processMapping(Node objNode, Document doc, SQLFragment frag, String elemPath, String propPath,
                              SXMLValueConverter con) {
    // Wraps the element path, property path and optional converter in one Mapping and hands it to
    // the base generator's processPropertyMapping.
    SXMLMappings.Mapping m = new SXMLMappings.Mapping(elemPath, propPath, con);
    processPropertyMapping(objNode, doc, frag, m);
  }

  private String getSchemaName(Object obj) {
    if (obj instanceof DBObject) {
      DBObject o = (DBObject)obj;
      // Walk up the parents until we reach a SchemaObject...
      while (o != null && !(o instanceof SchemaObject)) {
        o = o.getParent();
      }
      if (o instanceof SchemaObject) {
        SchemaObject so = (SchemaObject)o;
        if (so.getSchema() != null) {
          return so.getSchema().getName();
        }  
      }
    }
    // Null for non-DBObjects, objects with no SchemaObject ancestor, or a schema object with no
    // schema.
    return null;
  }

  private void markColumnUsages(SQLFragment expr) {
    // Mark this as a column usage if so...
    if (expr instanceof ColumnUsage) {
      ((ColumnUsage)expr).setAlwaysQuote(true);
    }
    // Process the kids
    for (DBObject kid : expr.getOwnedObjects()) {
      // Recurses into every owned SQLFragment, so column usages nested at any depth are marked.
      if (kid instanceof SQLFragment) {
        markColumnUsages((SQLFragment)kid);
      }
    }
  }

  @Override
  protected void readNode(Node parent, Object obj) {
    // XML node will be an element...
    if (obj instanceof SQLQueryOwner) {
      SQLQueryOwner sqo = (SQLQueryOwner)obj;
      Node queryParent = parent;
      // The property-list SUBQUERY is preferred when present, since parsed mode writes the text
      // there.
      if (nodeExists(parent, "CUSTOMER_AREA/ODB_PROPERTY_LIST/SUBQUERY")) {
        queryParent = findNode(parent, "CUSTOMER_AREA/ODB_PROPERTY_LIST");
      }
      String queryText = nodeText(queryParent, "SUBQUERY");
      // Missing or empty text leaves the owner's current query untouched.
      if (queryText != null && queryText.length() > 0) {
        if (obj instanceof View) {
          // If the view is Read-only, then strip out "WITH READ ONLY" from the end of the query string...
          if (queryText.trim().endsWith("WITH READ ONLY")) {
            queryText = queryText.substring(0, queryText.lastIndexOf("WITH READ ONLY")).trim();
            ((View)obj).setQueryRestriction("WITH READ ONLY");
          } else if (queryText.trim().endsWith("WITH CHECK OPTION")) {
            queryText = queryText.substring(0, queryText.lastIndexOf("WITH CHECK OPTION")).trim();
            ((View)obj).setQueryRestriction("WITH CHECK OPTION");
          }
        }
        // Queries read back are always wrapped as NonDeclarativeSQLQuery, never parsed into a
        // structure.
        sqo.setSQLQuery(new NonDeclarativeSQLQuery(queryText));
      }
    } else if (obj instanceof CheckConstraint) {
      CheckConstraint cc = (CheckConstraint)obj;
      Node conditionParent = parent;
      // Parsed mode puts the CONDITION text in the property list, so that location is checked
      // first.
      if (nodeExists(parent, "CUSTOMER_AREA/ODB_PROPERTY_LIST/CONDITION")) {
        conditionParent = findNode(parent, "CUSTOMER_AREA/ODB_PROPERTY_LIST");
      }
      // The condition is read back as raw text in a SimpleSQLFragment.
      cc.setCheckConditionFragment(new SimpleSQLFragment(nodeText(conditionParent, "CONDITION")));
    } else if (obj instanceof Index) {
      SXMLReader reader = (SXMLReader)getParentGenerator();
      Index idx = (Index)obj;
      ArrayList<IndexObject> ios = new ArrayList<IndexObject>();
      // Find the correct COL_LIST in cases where both old style and parsed styles are populated
      Node colListNode = findNode(parent, "CUSTOMER_AREA/ODB_PROPERTY_LIST/COL_LIST");
      if (colListNode == null) {
        colListNode = findNode(parent, "TABLE_INDEX/COL_LIST");
      }
      Iterator<Node> it = new SXMLFragmentGenerator.childXMLElementIterator(colListNode);
      while (it.hasNext()) {
        Node colNode = it.next();
        IndexObject io = new IndexObject();
        String expression = nodeText(colNode, "NAME");
        SQLFragment frag;
        // When the reader's parent object is a Table and a provider is available, the expression
        // text is rebuilt against that table; otherwise it stays raw text.
        if (reader.getParentObject() instanceof Table && reader.getProvider() != null) {
          frag = OracleIndexBuilder.createExpression(expression, (Table)reader.getParentObject(), reader.getProvider());
        } else {
          frag = new SimpleSQLFragment(expression);
        }
        io.setExpression(frag);
        // Only a DESC child sets the order; without it the new IndexObject keeps its default
        // order.
        if (nodeExists(colNode, "DESC")) {
          io.setOrder("DESC");
        }
        ios.add(io);
      }
      // Replaces the index's whole column array with the items in document order.
      idx.setColumnExpressions(ios.toArray(new IndexObject[ios.size()]));
    }
  }

  /**
   * Can be called without an instance, so it runs buildMaps itself; the lookup is an exact,
   * case-sensitive name match.
   */
  public static final boolean isInCompoundExpressionGroup(String functionName) {
    buildMaps();
    return s_compoundExpressionGroup.contains(functionName);
  }

  /**
   * A value converter that writes true to the XML if the property value is equal to
   * one of the given values, false otherwise. Reading back gives the first given value,
   * or null if the XML value is a false Boolean.
   */
  class ValueCheckingConverter implements SXMLValueConverter {
    /**
     * Written comparisons use every value; reading back uses only the first.
     */
    private Object []m_values;

    ValueCheckingConverter(Object ... values) {
        m_values = values;
    }
    
    /**
     * Returns Boolean true when the property equals any given value according to
     * ModelUtil.areEqual, for example "DESC" against a converter built with "DESC".
     */
    public Object getXMLValue(Object owner, Object propValue) {
        for(Object o : m_values){
            if(ModelUtil.areEqual(propValue,o)){
                return true;
            }
        }
        return false;
    }

    public Object getBeanValue(Object owner, Object propValue) {
       if(propValue instanceof Boolean){
         // Reading back: true gives the first value and false gives null, while any non-Boolean
         // XML value also gives the first value.
         return ((Boolean)propValue).booleanValue()?m_values[0]:null;
       }
       return m_values[0];
    }
  }

  /**
   * A value converter that simply omits the value if it is equal to some given value.
   * This is used for omitting the schema names in references that are for objects in the
   * same schema.
   */
  class OnlyIfDifferentConverter implements SXMLValueConverter {
    private Object m_value;

    OnlyIfDifferentConverter(Object value) {
        m_value = value;
    }
    
    public Object getXMLValue(Object owner, Object propValue) {
        // Equal values, including two nulls when no schema name is known, give null, which leaves
        // the element out.
        if (ModelUtil.areEqual(propValue, m_value)) {
            return null;
        }
        return propValue;
    }

    /**
     * Reading back always gives null, so mapped schema names are not restored through this
     * converter.
     */
    public Object getBeanValue(Object owner, Object propValue) {
      // this is a 1-way converter
      return null;
    }
  }
  
  /**
   * A value converter that strips quotes from quoted aliases and upper-cases unquoted ones.
   */
  class InternaliseAliasConverter implements SXMLValueConverter {

    public Object getXMLValue(Object owner, Object propValue) {
      if (propValue instanceof String) {
        String str = ((String)propValue).trim();
        // Trims first, then strips surrounding double quotes; for example "\"My Alias\"" gives My
        // Alias, while emp_name gives EMP_NAME.
        if (str.startsWith("\"") && str.endsWith("\"")) {
          return str.substring(1, str.length()-1);
        }
        return str.toUpperCase();
      }
      // Non-string values, including null, give null.
      return null;
    }

    public Object getBeanValue(Object owner, Object propValue) {
        // Do nothing...
        return null;
    }
  }
}
