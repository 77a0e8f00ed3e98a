/*
 * A heuristic cost read from node coordinates: the node user data (category 0) holds x and y at
 * the configured indexes, and a subclass turns two coordinate pairs into a cost.
 */
package oracle.spatial.network.lod;

import oracle.spatial.network.lod.util.XMLUtility;

/**
 * Heuristic cost from node coordinates.
 */
public abstract class Abstract2DGeomCostFunction implements HeuristicCostFunction, XMLConfigurable
{
    /** User data category holding the node coordinates. */
    public static final int USER_DATA_CATEGORY = 0;
    protected int fromX = 0, fromY = 1, toX = 0, toY = 1;

    public Abstract2DGeomCostFunction()
    {
    }

    public Abstract2DGeomCostFunction(int fromX, int fromY, int toX, int toY)
    {
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    protected abstract double getHeuristicCost(double fromX, double fromY, double toX, double toY);

    public double getHeuristicCost(LogicalNetNode from, LogicalNetNode to)
    {
        UserData a = userData(from), b = userData(to);
        if (a == null || b == null)
            return 0;
        return getHeuristicCost(((Number) a.get(fromX)).doubleValue(), ((Number) a.get(fromY)).doubleValue(),
                                ((Number) b.get(toX)).doubleValue(), ((Number) b.get(toY)).doubleValue());
    }

    private static UserData userData(LogicalNetNode n)
    {
        return n == null || n.getCategorizedUserData() == null ? null
            : n.getCategorizedUserData().getUserData(USER_DATA_CATEGORY);
    }

    public int[] getUserDataCategories()
    {
        return new int[] {USER_DATA_CATEGORY};
    }

    /** Reads the optional fromX, fromY, toX and toY index elements. */
    public void init(org.w3c.dom.Element element)
    {
        fromX = index(element, "fromX", fromX);
        fromY = index(element, "fromY", fromY);
        toX = index(element, "toX", toX);
        toY = index(element, "toY", toY);
    }

    private static int index(org.w3c.dom.Element e, String name, int dflt)
    {
        String v = XMLUtility.getFirstChildElementValue(e, null, name);
        return v == null ? dflt : Integer.parseInt(v.trim());
    }
}
