/*
 * Collects simple features under a name and keeps a running bounding box and spatial reference id
 * as features arrive. addFeature appends the feature, widens the box with the geometry's own box
 * and, while no srid is set, adopts the geometry's srid. The box and srid can also be set
 * directly, and later additions extend whatever box is stored then.
 */
package oracle.mapviewer.share;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeatureGroup implements Serializable{
    FeatureDescriptor type;
    List<SimpleFeatureI> features = null;
    String name;
    /**
     * -1 means unset; while it is negative, the next added feature's geometry supplies it.
     */
    int srid = -1;
    boolean geodeticSrid = false;
    double[] mbr;
    
    public int getSrid() {
        return srid;
    }

    public void setSrid(int srid) {
        this.srid = srid;
    }

    public boolean isGeodeticSrid() {
        return geodeticSrid;
    }

    public void setIsGeodeticSrid(boolean geodetic) {
        this.geodeticSrid = geodetic;
    }

    public double[] getMbr() {
        return mbr;
    }

    public void setMbr(double[] mbr) {
        this.mbr = mbr;
    }

    public FeatureGroup(String name)
    {
        this.name = name;
        features = new ArrayList();
    }

    public FeatureGroup(int featureNumber, String name)
    {
        this.name = name;
        // featureNumber is only the initial capacity, and the list still grows past it.
        features = new ArrayList(featureNumber);
    }

    public void setType(FeatureDescriptor descriptor)
    {
        type = descriptor;
    }

    public FeatureDescriptor getType()
    {
        return type;
    }

    public List<SimpleFeatureI> getFeatures()
    {
        return features;
    }

    public void addFeature(SimpleFeatureI feature)
    {
        features.add(feature);
        updateMBR(feature);
        if ( srid < 0 && feature.getGeometry() != null )
            srid = feature.getGeometry().srid;
    }

    public String getName()
    {
        return name;
    }

    private void updateMBR( SimpleFeatureI feature )
    {
        double mbrGeom[];
        // The first call seeds the box with inverted infinities, so the first real geometry box
        // replaces every side.
        if (this.mbr == null) {
            mbr = new double[4];
            mbr[0] =  java.lang.Double.POSITIVE_INFINITY;
            mbr[1] =  java.lang.Double.POSITIVE_INFINITY;
            mbr[2] =  java.lang.Double.NEGATIVE_INFINITY;
            mbr[3] =  java.lang.Double.NEGATIVE_INFINITY;
        }

        if ((feature == null) || (feature.getGeometry() == null))
            return;

        mbrGeom = feature.getGeometry().getMbr();
        if (mbrGeom == null )
            return;

        if (mbr[0] > mbrGeom[0]) mbr[0] = mbrGeom[0];
        if (mbr[1] > mbrGeom[1]) mbr[1] = mbrGeom[1];
        // A four-value box is min x, min y, max x, max y; for any other length, max x and max y
        // are read from indices 3 and 4. For example, stored box 0,0,10,10 and feature box
        // 5,-2,12,8 become 0,-2,12,10.
        if (mbrGeom.length == 4){
            if (mbr[2] < mbrGeom[2]) mbr[2] = mbrGeom[2];
            if (mbr[3] < mbrGeom[3]) mbr[3] = mbrGeom[3];
        }else{
            if (mbr[2] < mbrGeom[3]) mbr[2] = mbrGeom[3];
            if (mbr[3] < mbrGeom[4]) mbr[3] = mbrGeom[4];            
        }
    }

}
