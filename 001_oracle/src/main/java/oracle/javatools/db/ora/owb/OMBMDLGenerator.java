/*
 * Supplies a bundle-driven DDL generator whose statement templates come from a properties
 * resource, and whose "setprops" and "index.bitmapcol" tokens are expanded by the nested handlers
 * registered in the constructor. Each property handler takes the object in the current
 * TokenContext, passes it to a matching props builder, and appends the builder's properties
 * statement when it is non-null. Handlers that keep a static m_propsStatement rebuild it on every
 * generateToken and evaluateToken call, so evaluateToken can report as a Boolean whether a
 * statement exists. The other handlers return null from evaluateToken. getDDLType maps type names
 * to OMBMDLType values.
 */
package oracle.javatools.db.ora.owb;

import oracle.javatools.db.Column;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Index;
import oracle.javatools.db.Table;
import oracle.javatools.db.ddl.BundleDDLGenerator;
import oracle.javatools.db.ddl.TokenContext;
import oracle.javatools.db.ddl.TokenGenerator;
import oracle.javatools.db.sql.ColumnUsage;
import oracle.javatools.db.sql.SQLFragment;

/**
 * A DDLGenerator for OWB OMBPlus script generation. Provides specialized style and
 * syntax handling as necessary.
 */
public final class OMBMDLGenerator extends BundleDDLGenerator<OMBMDLType>
{
  /**
   * Registers one handler per token string, keyed by that handler's TOKEN constant, so changing a
   * TOKEN value changes the key the handler is found under.
   */
  public OMBMDLGenerator(DBObjectProvider provider)
  {
    // The base class receives the classpath resource holding the statement templates, and the
    // handlers below are registered only after super returns.
    super(provider, "/oracle/javatools/db/ora/owb/OMBMDL.properties");
    registerTokenGenerator(OMBSetTablePropertiesGenerator.TOKEN, new OMBSetTablePropertiesGenerator());
    registerTokenGenerator(OMBSetExtTablePropertiesGenerator.TOKEN, new OMBSetExtTablePropertiesGenerator());
    registerTokenGenerator(OMBSetColumnPropertiesGenerator.TOKEN, new OMBSetColumnPropertiesGenerator());
    registerTokenGenerator(OMBSetIndexPropertiesGenerator.TOKEN, new OMBSetIndexPropertiesGenerator());
    registerTokenGenerator(OMBSetIndexPartitioningPropertiesGenerator.TOKEN,
                           new OMBSetIndexPartitioningPropertiesGenerator());
    registerTokenGenerator(OMBSetIndexPartitionDefPropertiesGenerator.TOKEN,
                           new OMBSetIndexPartitionDefPropertiesGenerator());
    registerTokenGenerator(OMBSetConstraintPropertiesGenerator.TOKEN, new OMBSetConstraintPropertiesGenerator());
    registerTokenGenerator(OMBSetPartitioningPropertiesGenerator.TOKEN, new OMBSetPartitioningPropertiesGenerator());
    registerTokenGenerator(OMBSetPartitionDefPropertiesGenerator.TOKEN,
                           new OMBSetPartitionDefPropertiesGenerator());
    registerTokenGenerator(OMBSetSequencePropertiesGenerator.TOKEN, new OMBSetSequencePropertiesGenerator());
    registerTokenGenerator(OMBSetViewPropertiesGenerator.TOKEN, new OMBSetViewPropertiesGenerator());
    registerTokenGenerator(OMBSetPlsSubProgPropertiesGenerator.TOKEN, new OMBSetPlsSubProgPropertiesGenerator());
    registerTokenGenerator(OMBSetPlsParamPropertiesGenerator.TOKEN, new OMBSetPlsParamPropertiesGenerator());
    registerTokenGenerator(OMBSetMatViewPropertiesGenerator.TOKEN, new OMBSetMatViewPropertiesGenerator());
    registerTokenGenerator(OMBSetPlsAttributePropertiesGenerator.TOKEN, new OMBSetPlsAttributePropertiesGenerator());
    registerTokenGenerator(OMBSetBitmapColTokenGenerator.TOKEN,
                           new OMBSetBitmapColTokenGenerator());
  }


  /**
   * Special token handler for setting properties on a table
   */
  public final static class OMBSetTablePropertiesGenerator extends TokenGenerator
  {
    /**
     * Key under which the constructor registers this handler.
     */
    public static final String TOKEN = "table.setprops";

    /**
     * Static, so one value is shared by every instance of this handler class. Each setPropBuilder
     * call overwrites it with the statement for the current object, and the value may be null when
     * the builder produces nothing.
     */
    static String m_propsStatement = null;

    /**
     * Casts the context object to Table, so a context holding any other type fails with
     * ClassCastException before the builder is made.
     */
    public void setPropBuilder(TokenContext context)
    {
      OMBTablePropsBuilder gen = new OMBTablePropsBuilder((Table)context.getObject());
      m_propsStatement = gen.getPropertiesStatement();
    }

    @Override
    public void generateToken(TokenContext context)
    {
      // Rebuilding first keeps the append from using a statement left over from a different object
      // processed earlier.
      setPropBuilder(context);

      if (m_propsStatement != null)
        context.append(m_propsStatement);
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      // Builds the same statement as generateToken and reports its presence as a Boolean: true
      // when the builder returned text, false when it returned null.
      setPropBuilder(context);

      return (m_propsStatement != null);
    }
  }


  /**
   * Special token handler for setting properties on external tables
   */
  public final static class OMBSetExtTablePropertiesGenerator extends TokenGenerator
  {
    public static final String TOKEN = "exttable.setprops";

    static String m_propsStatement = null;

    public void setPropBuilder(TokenContext context)
    {
      // Unlike the table handler, this passes the context object without a cast, so the builder
      // receives whatever object the context holds.
      OMBExtTablePropsBuilder gen = new OMBExtTablePropsBuilder(context.getObject());
      m_propsStatement = gen.getPropertiesStatement();
    }

    @Override
    public void generateToken(TokenContext context)
    {
      setPropBuilder(context);

      if (m_propsStatement != null)
        context.append(m_propsStatement);
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      setPropBuilder(context);

      return (m_propsStatement != null);
    }
  }


  /**
   * Special token handler for setting properties on a column
   */
  public final static class OMBSetColumnPropertiesGenerator extends TokenGenerator
  {
    public static final String TOKEN = "col.setprops";

    @Override
    public void generateToken(TokenContext context)
    {
      // The builder is made fresh per call and kept only in a local, so no state carries between
      // objects; a context object that is not a Column throws ClassCastException here.
      OMBColumnPropsBuilder gen = new OMBColumnPropsBuilder((Column)context.getObject());
      String expandedToken = gen.getPropertiesStatement();

      // A null statement appends nothing and leaves the output unchanged.
      if (expandedToken != null)
        context.append(expandedToken);
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      // Returns null rather than a Boolean, unlike the handlers that keep m_propsStatement.
      return null;
    }
  }


  /**
   * Special token handler for setting properties on a index
   */
  public final static class OMBSetIndexPropertiesGenerator extends TokenGenerator
  {
    public static final String TOKEN = "index.setprops";

    @Override
    public void generateToken(TokenContext context)
    {
      // The Index cast mirrors the column handler: a context object that is not an Index throws
      // ClassCastException.
      OMBIndexPropsBuilder gen = new OMBIndexPropsBuilder((Index)context.getObject());
      String expandedToken = gen.getPropertiesStatement();

      if (expandedToken != null)
        context.append(expandedToken);
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      return null;
    }
  }


  /**
   * Special token handler for setting properties on a index's partitioning
   */
  public final static class OMBSetIndexPartitioningPropertiesGenerator extends TokenGenerator
  {
    public static final String TOKEN = "indexpartitioning.setprops";

    @Override
    public void generateToken(TokenContext context)
    {
      // Receives the raw context object, so any type checking is left to the builder.
      OMBIndexPartitioningPropsBuilder gen =
        new OMBIndexPartitioningPropsBuilder(context.getObject());
      String expandedToken = gen.getPropertiesStatement();

      if (expandedToken != null)
        context.append(expandedToken);
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      return null;
    }
  }


  /**
   * Special token handler for setting properties on a index's partition
   */
  public final static class OMBSetIndexPartitionDefPropertiesGenerator extends TokenGenerator
  {
    public static final String TOKEN = "indexpartitiondef.setprops";

    /**
     * A shared static like the table handler's field; setPropBuilder sets it and the same call
     * then reads it.
     */
    static String m_propsStatement = null;

    public void setPropBuilder(TokenContext context)
    {
      OMBIndexPartitionDefPropsBuilder gen =
        new OMBIndexPartitionDefPropsBuilder(context.getObject());
      m_propsStatement = gen.getPropertiesStatement();
    }

    @Override
    public void generateToken(TokenContext context)
    {
      setPropBuilder(context);

      if (m_propsStatement != null)
        context.append(m_propsStatement);
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      // True when the index partition builder yields a statement, false when it yields null.
      setPropBuilder(context);

      return (m_propsStatement != null);
    }
  }


  /**
   * Special token handler for setting properties on constraints
   */
  public final static class OMBSetConstraintPropertiesGenerator extends TokenGenerator
  {
    public static final String TOKEN = "constraint.setprops";

    @Override
    public void generateToken(TokenContext context)
    {
      // Follows the same local-only pattern as the column handler, but without a cast on the
      // context object.
      OMBConstraintPropsBuilder gen = new OMBConstraintPropsBuilder(context.getObject());
      String expandedToken = gen.getPropertiesStatement();

      if (expandedToken != null)
        context.append(expandedToken);
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      return null;
    }
  }


  /**
   * Special token handler for setting properties on a sequence
   */
  public final static class OMBSetSequencePropertiesGenerator extends TokenGenerator
  {
    public static final String TOKEN = "sequence.setprops";

    @Override
    public void generateToken(TokenContext context)
    {
      // The sequence statement is appended only when non-null, and evaluateToken below gives no
      // Boolean for this token.
      OMBSequencePropsBuilder gen = new OMBSequencePropsBuilder(context.getObject());
      String expandedToken = gen.getPropertiesStatement();

      if (expandedToken != null)
        context.append(expandedToken);
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      return null;
    }
  }


  /**
   * Special token handler for setting properties on a partitioning
   */
  public final static class OMBSetPartitioningPropertiesGenerator extends TokenGenerator
  {
    public static final String TOKEN = "partitioning.setprops";

    static String m_propsStatement = null;

    public void setPropBuilder(TokenContext context)
    {
      // Overwrites the shared static field with the current object's statement, which may be null.
      OMBPartitioningPropsBuilder gen = new OMBPartitioningPropsBuilder(context.getObject());
      m_propsStatement = gen.getPropertiesStatement();
    }

    @Override
    public void generateToken(TokenContext context)
    {
      setPropBuilder(context);

      if (m_propsStatement != null)
        context.append(m_propsStatement);
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      // Recomputes before testing so the result reflects the current object rather than the last
      // one generated.
      setPropBuilder(context);

      return (m_propsStatement != null);
    }
  }


  /**
   * Special token handler for setting properties on a table's partition
   */
  public final static class OMBSetPartitionDefPropertiesGenerator extends TokenGenerator
  {
    public static final String TOKEN = "partitiondef.setprops";

    static String m_propsStatement = null;

    public void setPropBuilder(TokenContext context)
    {
      // Uses the table partition builder, which keeps it separate from the index partition handler
      // registered under "indexpartitiondef.setprops".
      OMBTablePartitionDefPropsBuilder gen =
        new OMBTablePartitionDefPropsBuilder(context.getObject());
      m_propsStatement = gen.getPropertiesStatement();
    }

    @Override
    public void generateToken(TokenContext context)
    {
      setPropBuilder(context);

      if (m_propsStatement != null)
        context.append(m_propsStatement);
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      setPropBuilder(context);

      return (m_propsStatement != null);
    }
  }


  /**
   * Special token handler for setting properties on a view
   */
  public final static class OMBSetViewPropertiesGenerator extends TokenGenerator
  {
    public static final String TOKEN = "view.setprops";

    @Override
    public void generateToken(TokenContext context)
    {
      // The view handler builds a statement per call, appends only non-null text, and keeps no
      // field.
      OMBViewPropsBuilder gen = new OMBViewPropsBuilder(context.getObject());
      String expandedToken = gen.getPropertiesStatement();

      if (expandedToken != null)
        context.append(expandedToken);
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      return null;
    }
  }


  /**
   * Special token handler for setting properties on a plssubprog
   */
  public final static class OMBSetPlsSubProgPropertiesGenerator extends TokenGenerator
  {
    public static final String TOKEN = "plssubprog.setprops";

    @Override
    public void generateToken(TokenContext context)
    {
      // Applies the same pattern to the subprogram object, appending nothing when the builder
      // returns null.
      OMBPlsSubProgPropsBuilder gen = new OMBPlsSubProgPropsBuilder(context.getObject());
      String expandedToken = gen.getPropertiesStatement();

      if (expandedToken != null)
        context.append(expandedToken);
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      return null;
    }
  }


  /**
   * Special token handler for setting properties on a plssubprogattribute
   */
  public final static class OMBSetPlsAttributePropertiesGenerator extends TokenGenerator
  {
    public static final String TOKEN = "attribute.setprops";

    @Override
    public void generateToken(TokenContext context)
    {
      // Registered under "attribute.setprops"; it builds a statement per call and appends only
      // non-null text.
      OMBPlsAttributePropsBuilder gen = new OMBPlsAttributePropsBuilder(context.getObject());
      String expandedToken = gen.getPropertiesStatement();

      if (expandedToken != null)
        context.append(expandedToken);
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      return null;
    }
  }


  /**
   * Special token handler for setting properties on a plsparam
   */
  public final static class OMBSetPlsParamPropertiesGenerator extends TokenGenerator
  {
    public static final String TOKEN = "param.setprops";

    @Override
    public void generateToken(TokenContext context)
    {
      // Registered under "param.setprops"; it builds a statement per call and appends only
      // non-null text.
      OMBPlsParamPropsBuilder gen = new OMBPlsParamPropsBuilder(context.getObject());
      String expandedToken = gen.getPropertiesStatement();

      if (expandedToken != null)
        context.append(expandedToken);
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      return null;
    }
  }


  /**
   * Special token handler for setting properties on a materialized view
   */
  public final static class OMBSetMatViewPropertiesGenerator extends TokenGenerator
  {
    public static final String TOKEN = "matview.setprops";

    @Override
    public void generateToken(TokenContext context)
    {
      // The materialized view statement is appended only when non-null.
      OMBMatViewPropsBuilder gen = new OMBMatViewPropsBuilder(context.getObject());
      String expandedToken = gen.getPropertiesStatement();

      if (expandedToken != null)
        context.append(expandedToken);
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      return null;
    }
  }


  /**
   * Special token handler for writing a bitmap index column, without any
   * trailing sort order
   */
  public final static class OMBSetBitmapColTokenGenerator extends TokenGenerator
  {
    /**
     * Key under which the constructor registers this handler.
     */
    public static final String TOKEN = "index.bitmapcol";

    @Override
    public void generateToken(TokenContext context)
    {
      // A context object that is not a SQLFragment appends nothing at all.
      Object colExpr = context.getObject();

      if (colExpr instanceof SQLFragment)
      {
        // A plain column usage is written by its name alone, so no sort keyword can follow it.
        if (colExpr instanceof ColumnUsage)
          context.append(((ColumnUsage)colExpr).getColumnName());
        else
        {
          // Other expressions ending in the keyword ASC are cut at that "ASC" and trimmed. For
          // example, "UPPER(NAME) ASC" has "ASC" at index 12, which gives "UPPER(NAME) " and then
          // "UPPER(NAME)".
          int endIndx = colExpr.toString().matches("(?s).*\\sASC\\s*") ? colExpr.toString().lastIndexOf("ASC") : -1;
          // When no ASC keyword ends it, as in "UPPER(NAME)", "UPPER(CASCADE_NAME)" or an
          // expression ending in DESC, the whole expression text is appended unchanged.
          if (endIndx != -1)
            context.append(colExpr.toString().substring(0, endIndx).trim());
          else
            context.append(colExpr.toString());
        }
      }
    }

    @Override
    public Object evaluateToken(TokenContext context)
    {
      // Returns null, so this token gives no Boolean.
      return null;
    }
  }


  @Override
  protected OMBMDLType getDDLType(String type)
  {
    // Delegates to OMBMDLType, which resolves the name against its StatementType enum.
    return OMBMDLType.getDDLType(type);
  }
}
