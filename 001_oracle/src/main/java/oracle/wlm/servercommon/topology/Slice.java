/*
 * Builds slice IDs of the form spId:sliceName and splits them at the first colon only, so a slice
 * name may itself contain colons.
 */
package oracle.wlm.servercommon.topology;

/**
 * Helper functions to construct a unique slice ID and get slice name or server pool ID from it
 */
public class Slice {
    // Must not ever be instantiated!
    private Slice() {}

    public static String getSpId(String sliceId) {
        return sliceId.split(":", 2)[0];
    }

    public static String getSliceName(String sliceId) {
        String rv = "";
        // For example, "sp1:a:b" gives "a:b", while an ID with no colon gives an empty name.
        if (sliceId.contains(":")) rv = sliceId.split(":", 2)[1];
        return rv;
    }

    public static String createSliceId(String spId, String sliceName) {
        return spId + ":" + sliceName;
    }
}
