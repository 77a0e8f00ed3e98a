/*
 * Wraps one statement kind from a fixed enum, so statements sort in declaration order, from DROP
 * first to MVIEW last, and each ends with a newline.
 */
package oracle.javatools.db.ora.owb;

import oracle.javatools.db.ddl.DDLType;

final class OMBMDLType extends DDLType<OMBMDLType>
{
  private StatementType m_type;

  private OMBMDLType(StatementType type)
  {
    m_type = type;
  }

  public int compareTo(OMBMDLType o)
  {
    return m_type.compareTo(o.m_type);
  }

  @Override
  public String getTerminator()
  {
    return "\n";
  }

  static OMBMDLType getDDLType(String type)
  {
    // An unknown name makes valueOf throw IllegalArgumentException.
    return new OMBMDLType(StatementType.valueOf(type));
  }

  private static enum StatementType
  {
    DROP,
    TYPE,
    TABLE,
    ADD_FKS,
    SEQUENCE,
    VIEW,
    FUNCTION,
    PROCEDURE,
    MVIEW
  }
}
