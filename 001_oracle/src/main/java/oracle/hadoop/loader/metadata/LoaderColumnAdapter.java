/*
 * Collects the LoaderColumn entries that JAXB reads into one map keyed by database column name,
 * and rejects a name seen twice.
 */
package oracle.hadoop.loader.metadata;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.messages.OraLoaderMessage;

public class LoaderColumnAdapter extends XmlAdapter<LoaderColumn, Map<String, LoaderColumn>> {

    /**
     * The LinkedHashMap keeps columns in the order they were read. Each unmarshal call on this
     * adapter adds to this same map and returns it.
     */
    private Map<String, LoaderColumn> map = new LinkedHashMap<String, LoaderColumn>();

    @Override
    public LoaderColumn marshal (Map< String, LoaderColumn > value)
    {
        return null;
    }


    @Override
    public Map<String, LoaderColumn> unmarshal(LoaderColumn value) throws Exception
    {

        addColumn(map, value);
        return map;
    }

    public static void addColumn(  Map<String, LoaderColumn> map
                                 , LoaderColumn value) throws OraLoaderException
    {
        String column = value.getDBColumnName();

        // The key is the trimmed name, not normalised as in equals. A duplicate throws before put
        // runs, so the map keeps the first entry.
        if(map.containsKey(column))
        {
            throw new OraLoaderException(
                    OraLoaderException.CODE.PARSE_ERROR,
                    OraLoaderMessage.MSG.OLH_CONFIG_DUPLICATE_LOAD_COL,
                    column);
        }

        map.put(column, value);
    }
}
