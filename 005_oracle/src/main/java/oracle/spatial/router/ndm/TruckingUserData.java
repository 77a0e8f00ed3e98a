/*
 * The trucking restrictions of one link, as read from the trucking BLOB: the legal weight limits
 * for delivery, public, resident, trailer and truck traffic and the height, length, per-axle
 * weight, weight and width limits. It is its own single user object (get(0)).
 */
package oracle.spatial.router.ndm;

import oracle.spatial.network.lod.UserData;

/**
 * Trucking limits of a link (user data category 1).
 */
public class TruckingUserData implements UserData
{
  private final float delivery, height, length, perAxleWeight, publicTruck, resident, trailer, truck, weight, width;

  public TruckingUserData(float delivery, float height, float length, float perAxleWeight, float publicTruck,
                          float resident, float trailer, float truck, float weight, float width)
  {
    this.delivery = delivery;
    this.height = height;
    this.length = length;
    this.perAxleWeight = perAxleWeight;
    this.publicTruck = publicTruck;
    this.resident = resident;
    this.trailer = trailer;
    this.truck = truck;
    this.weight = weight;
    this.width = width;
  }

  public float getDelivery() { return delivery; }
  public float getHeight() { return height; }
  public float getLength() { return length; }
  public float getPerAxleWeight() { return perAxleWeight; }
  public float getPublicTruck() { return publicTruck; }
  public float getResident() { return resident; }
  public float getTrailer() { return trailer; }
  public float getTruck() { return truck; }
  public float getWeight() { return weight; }
  public float getWidth() { return width; }

  /** Index 0 is this record; there are no others. */
  public Object get(int index) { return index == 0 ? this : null; }

  public String toString()
  {
    return "TruckingUserData[height=" + height + " length=" + length + " weight=" + weight + " width=" + width
      + " perAxleWeight=" + perAxleWeight + " truck=" + truck + " trailer=" + trailer + " delivery=" + delivery
      + " public=" + publicTruck + " resident=" + resident + "]";
  }
}
