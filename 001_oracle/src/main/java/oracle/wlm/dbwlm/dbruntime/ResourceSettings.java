/*
 * Consumer-group mappings of performance classes: class name to the number of the consumer group
 * (as a string; "NULL" removes a class's mapping). The classes are listed in name order, and the
 * groups in the same order.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

/** Performance class to consumer group mappings. */
public class ResourceSettings extends Properties
{
    private static final long serialVersionUID = 1L;

    public ResourceSettings()
    {
    }

    /** A copy of other's mappings. */
    public ResourceSettings(ResourceSettings other)
    {
        putAll(other);
    }

    /** Maps the class to the consumer group. */
    public void addMapping(String pcName, String cgName)
    {
        setProperty(pcName, cgName);
    }

    /** @return the consumer group of the class, or null */
    public String getMappingConsumerGroup(String pcName)
    {
        return getProperty(pcName);
    }

    /** @return the classes, in name order (a new list) */
    public List<String> getPerformanceClasses()
    {
        return new ArrayList<String>(new TreeSet<String>(stringPropertyNames()));
    }

    /** @return the consumer groups of the classes, in the classes' order (a new list) */
    public List<String> getConsumerGroups()
    {
        List<String> cgs = new ArrayList<String>();
        for (String pc : getPerformanceClasses()) {
            cgs.add(getProperty(pc));
        }
        return cgs;
    }
}
