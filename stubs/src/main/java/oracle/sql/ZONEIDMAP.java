/* Stand-in for the database driver's oracle.sql.ZONEIDMAP, written from its callers: numbers the time-zone
   regions the JDK knows (in the JDK's sorted order, from 1) so a region can be stored as an ID and read back. */
package oracle.sql;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/** Stand-in: region name to ID map for TIMESTAMP WITH TIME ZONE values. */
public class ZONEIDMAP {
    private static final List<String> REGIONS = new ArrayList<>();
    private static final Map<String, Integer> IDS = new HashMap<>();

    static {
        for (String r : new TreeSet<>(ZoneId.getAvailableZoneIds())) {
            if (r.indexOf('/') > 0 || r.equals("UTC") || r.equals("GMT")) {
                REGIONS.add(r);
                IDS.put(r, REGIONS.size());
            }
        }
    }

    private ZONEIDMAP() {
    }

    /** ID of a region, or -1 when it is not a known region. */
    public static int getID(String region) {
        Integer id = region == null ? null : IDS.get(region);
        return id == null ? -1 : id;
    }

    /** Region of an ID, or null. */
    public static String getRegion(int id) {
        return isValidID(id) ? REGIONS.get(id - 1) : null;
    }

    /** Whether the ID names a region. */
    public static boolean isValidID(int id) {
        return id >= 1 && id <= REGIONS.size();
    }

    /** Whether the name is a known region. */
    public static boolean isValidRegion(String region) {
        return getID(region) > 0;
    }
}
