/*
 * The analysis configuration of one network: the named parameters of an LODConfig element
 * (cache sizes, user data readers, ...) as name/value pairs, read from the child elements'
 * text, nested elements named by their path with '/'.
 */
package oracle.spatial.network.lod.config;

import java.util.LinkedHashMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Configuration values of a network.
 */
public class LODConfig implements Cloneable
{
    private String version = ConfigManager.VERSION_11;
    private LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();

    public LODConfig()
    {
    }

    public LODConfig(Element element, String version) throws LODConfigException
    {
        if (element == null)
            throw new LODConfigException("No LODConfig element");
        this.version = version;
        read(element, "");
    }

    private void read(Element e, String prefix)
    {
        boolean hasChild = false;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n.getNodeType() != Node.ELEMENT_NODE)
                continue;
            hasChild = true;
            String name = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
            read((Element) n, prefix.length() == 0 ? name : prefix + "/" + name);
        }
        if (!hasChild && prefix.length() > 0)
            values.put(prefix, e.getTextContent().trim());
    }

    public String getVersion() { return version; }

    /** The value at a path such as "readPartitionFromBlob", or null. */
    public String getValue(String path) { return values.get(path); }
    public void setValue(String path, String value) { values.put(path, value); }

    public Object clone() throws CloneNotSupportedException
    {
        LODConfig c = (LODConfig) super.clone();
        c.values = new LinkedHashMap<String, String>(values);
        return c;
    }
}
