/*
 * An analysis plug-in (search algorithm, cost calculator, user data reader) configured from an
 * XML parameters element.
 */
package oracle.spatial.network.lod;

/**
 * Configured from XML after construction.
 */
public interface XMLConfigurable
{
    /** The XML schema of the parameters element, or null. */
    public String getXMLSchema();
    public void init(org.w3c.dom.Element element);
}
