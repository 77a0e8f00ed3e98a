/*
 * Stand-in for the cluster software's CRSEntity (oracle.cluster.impl.crs): generated-type, members from what the callers use.
 */
package oracle.cluster.impl.crs;

/** CRSEntity. */
public class CRSEntity
{
    private Type m_type;
    private String m_name;

    /** An entity with no kind or name yet. */
    public CRSEntity()
    {
    }

    /** An entity of a kind, by name (a resource instance's name is its instance id). */
    public CRSEntity(Type type, String name)
    {
        m_type = type;
        m_name = name;
    }

    /** The entity's name. */
    public String entityName()
    {
        return m_name;
    }

    /** The entity's kind. */
    public Type getType()
    {
        return m_type;
    }

    /** The entity's kind as text for messages, e.g. "resource instance". */
    public String typeAsString()
    {
        return m_type == null ? "entity" : m_type.name().replaceAll("([a-z])([A-Z])", "$1 $2").toLowerCase();
    }


    /** Kinds of cluster entities, with the number the native layer uses. */
    public enum Type
    {
        Resource(1), ResourceInstance(2);

        private final int m_value;

        Type(int value) { m_value = value; }

        /** The native number of the kind. */
        public int getValue() { return m_value; }
    }
}
