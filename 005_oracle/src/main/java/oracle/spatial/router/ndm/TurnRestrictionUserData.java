/*
 * The turn restrictions that apply when entering one link, as read from the turn restriction
 * BLOB. Its single user object (get(0)) is the array of restrictions.
 */
package oracle.spatial.router.ndm;

import oracle.spatial.network.lod.UserData;

/**
 * Turn restrictions of a link (user data category 2).
 */
public class TurnRestrictionUserData implements UserData
{
  private final TurnRestrictionData[] restrictions;

  public TurnRestrictionUserData(TurnRestrictionData[] restrictions)
  {
    this.restrictions = restrictions;
  }

  /** Index 0 is the TurnRestrictionData array. */
  public Object get(int index) { return index == 0 ? restrictions : null; }

  /**
   * One restriction: the vehicle types it applies to (bit n set for vehicle type n), its type
   * (TurnRestrictionConstraint.HARD_RESTRICTION or a soft one) and the link ids of the restricted
   * sub path, the link the turn comes from first. The constructor's length argument is ignored.
   */
  public static class TurnRestrictionData
  {
    private final short applicability;
    private final short type;
    private final long[] subPath;

    public TurnRestrictionData(short applicability, int length, short type, long[] subPath)
    {
      this.applicability = applicability;
      this.type = type;
      this.subPath = subPath;
    }

    public boolean getAppliesTo(short vehicleType)
    {
      return ((applicability >> vehicleType) & 1) != 0;
    }

    public int getType() { return type; }
    public long[] getSubPath() { return subPath; }

    public boolean isSoftRestriction()
    {
      return type != TurnRestrictionConstraint.HARD_RESTRICTION;
    }
  }
}
