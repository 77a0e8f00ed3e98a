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
    public void init(org.w3c.dom.Element element);
}
