/*
 * Holds an ordered list of Bucket objects that classify Field values for styling, together with a
 * scheme number and default render and label styles. Callers build the list through add, remove,
 * setBuckets or setupEqualRangedBuckets, then look values up with getBucket(Field) or
 * getBucketIndex, which return the first bucket whose contains accepts the value and otherwise
 * fall back to a default bucket. add and remove rerun setLastBucket, which only in the custom
 * scheme flags the ranged bucket with the highest range as last. toXMLString writes the series as
 * a Buckets element, and its shape depends on the scheme and on the class of the first bucket.
 */
package oracle.mapviewer.share.stylex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.mapviewer.share.Field;
import oracle.mapviewer.share.XMLUtil;

/**
 * This is a data storage class which represents a Collection of Buckets. 
 */
public class BucketSeries implements Cloneable, Serializable
{
   static final long serialVersionUID = -7483215977788946390L;
   /**
    * Indicates that a custom bucket classification was used.
    */
   public static final int SCHEME_CUSTOM = 1;

   /**
    * Indicates the classification used the Equal Interval scheme where each
    * class is allocated the same interval.
    */
   public static final int SCHEME_EQUAL_INTERVAL = 2;

   /**
    * Indicates the classification used the Natural Breaks scheme where data are grouped
    * around clusters.
    */
   public static final int SCHEME_NATURAL_BREAKS = 3;

   /**
    * Indicates that the classification used the Quantile scheme where quantile is a statistical
    * term that means a certain fraction (or %) of the data falls below a given
    * value.  For example, a median is a quantile where 50 percent of the data fall
    * below.  Percentiles are all quantiles where the data is ordered from
    * smallest to largest and then split into a set number of bins with the same
    * number of data in every bin.
    */
   public static final int SCHEME_QUANTILE = 4;

   /**
    * Indicates the Standard Deviation classification scheme.
    */
   public final int SCHEME_STANDARD_DEVIATION = 5;
  
   /**
    * Position in this list is a bucket's identity for getBucketIndex, getBucket(int) and the seq
    * attribute in the XML, so the order of insertion matters.
    */
   ArrayList buckets;
   /**
    * Drives both toXMLString, where only custom and equal interval give real XML, and
    * setLastBucket, which sets a last flag only under the custom scheme.
    */
   int scheme = SCHEME_CUSTOM;
   String defaultRenderStyleName;
   String defaultLabelStyleName;
   /**
    * Transient, so these style objects come back null after deserialization while the two style
    * names above are kept and can be used to look them up again.
    */
   transient Object defaultRenderStyle;
   transient Object defaultLabelStyle;

   /**
    * Creates an empty series using the custom scheme.
    */
   public BucketSeries()
   {
      buckets = new ArrayList();
      scheme = BucketSeries.SCHEME_CUSTOM;
   }

   public Object clone()
   {
      BucketSeries copy;
      int i;
      Bucket b;
      try
      {
         // super.clone copies every field shallowly, including the transient style objects, which
         // the copy shares with this series.
         copy = (BucketSeries)super.clone();
         // The list is replaced with a new list holding clones of each bucket; when it is null the
         // copy's list is null as well.
         if (this.buckets != null)
         {
            copy.buckets = new ArrayList();
            for (i = 0; i < this.buckets.size(); i++)
            {
               b = (Bucket)buckets.get(i);
               copy.buckets.add(b.clone());
            }
         }
         return copy;
      }
      catch (CloneNotSupportedException ex)
      {
         throw new InternalError(ex.toString());
      }
   }

   /**
    * This method sets the list of buckets of this series.
    * @param arr ArrayList of buckets
    */   
   public void setBuckets(ArrayList arr)
   {
      // The caller's list is used as is, not copied, and setLastBucket is not run, so the
      // last-bucket flags keep whatever values the buckets already have.
      buckets = arr;
   }

   /**
    * This method returns the list of buckets of this series.
    * @return ArrayList of buckets
    */
   public ArrayList getBuckets()
   {
      return buckets;
   }

   /**
    * This method sets the classification scheme of the series.
    * @param schemeNumber The number which corresponds to a scheme constant,
    * for example, SCHEME_EQUAL_INTERVAL.
    */
   public void setScheme(int schemeNumber)
   {
      scheme = schemeNumber;
   }

   /**
    * This method returns the classification scheme number.
    * @return scheme
    */
   public int getScheme()
   {
      return scheme;
   }

   /**
    * This method associates a Bucket that will be a group within the
    * series.
    * @param bb Bucket
    */
   public void add(Bucket bb)
   {
      // A null bucket is ignored, so the list never holds nulls added here.
      if (bb == null)
         return;
      buckets.add(bb);
      // Adding can change which ranged bucket has the highest range, so every flag is recomputed
      // after each insert.
      setLastBucket();
   }

   /**
    * This method deletes a Bucket by reference.
    * @param bb Bucket
    */
   public void remove( Bucket bb)
   {
      if (bb == null)
         return;
      // ArrayList.remove takes out only the first element equal to bb; the flags are then
      // recomputed over the buckets that remain.
      buckets.remove(bb);
      setLastBucket();
   }

   /**
    * This method removes all Bucket objects.
    */
   public void removeAll()
   {
      // Clearing does not call setLastBucket, which would return straight away on an empty list
      // anyway.
      buckets.clear();
   }

   /**
    * This method returns the bucket array list size.
    * @return int
    */
   public int size()
   {
      return buckets.size();
   }

   /**
    * This method returns a Bucket by its id, compared ignoring case.
    * @param brclassid String representing a class ID, as opposed to
    * a value of a classification field.
    * @return Bucket
    */
   public Bucket getBucketById(String brclassid)
   {
      Bucket b, found;
      int i;

      if (buckets == null || buckets.size() == 0)
         return null;
      found = null;
      for (i = 0; i < buckets.size(); i++)
      {
         b = (Bucket)buckets.get(i);
         // Only the first match in list order is returned; a null brclassid never matches under
         // String.equalsIgnoreCase, so the result is null.
         if ((b.getBucketId()).equalsIgnoreCase( brclassid))
         {
            found = b;
            break;
         }
      }
      return found;
   }

   /** This method locates the Bucket that contains the Field object,
    * falling back to the last default bucket seen before a match. */
   public Bucket getBucket( Field f)
   {
      Bucket b, fallBackBucket, found;
      int i;

      if ( buckets == null || buckets.size() == 0)
         return null;
      fallBackBucket = null;
      found = null;
      for (i = 0; i < buckets.size(); i++)
      {
         b = (Bucket)buckets.get(i);
         // The default check runs before the contains test, so a default bucket that comes before
         // the match is recorded but is not used once a match is found.
         if ( b.isDefaultBucket())
            fallBackBucket = b;
         // With a null field nothing can match, so the loop runs to the end and the result is the
         // last default bucket in the list, or null if there is none.
         if (f == null)
           continue;
         if ( b.contains( f))
         {
            found = b;
            break;
         }
      }
      // Example: buckets [A, D (default), B]; a value in B returns B, a value in no bucket returns
      // D, and with no default bucket it returns null.
      if (found == null)
         found = fallBackBucket;
      return found;
   }

   /** This method locates the bucket index containing the Field object.
    * @param f a Field object
    * @return integer index, the index of the default bucket, or minus one if not found
    */
   public int getBucketIndex( Field f)
   {
      Bucket b;
      int i, fallBackIndex;

      if ( buckets == null || buckets.size() == 0)
         return -1;
      fallBackIndex = -1;
      // Same scan as getBucket(Field), but it returns the position: the first matching index, else
      // the index of the last default bucket seen, else -1.
      for (i = 0; i < buckets.size(); i++)
      {
         b = (Bucket)buckets.get(i);
         if ( b.isDefaultBucket())
            fallBackIndex = i;
         if (f == null)
            continue;
         if ( b.contains( f))
         {
            return i;
         }
      }
      return fallBackIndex;
   }

   /**
    * This method returns a Bucket by its position.
    * @param pos Position integer that should be less than arraylist
    * size.
    * @return Bucket
    */
   public Bucket getBucket(int pos)
   {
      // No range check is done here, so a position outside 0..size()-1 makes ArrayList throw
      // IndexOutOfBoundsException.
      return (Bucket)buckets.get(pos);
   }

   /**
    * This method sets the default RenderStyle name.
    */
   public void setDefaultRenderStyleName( String stylename )
   {
       this.defaultRenderStyleName = stylename;
   }

   /**
    * This method gets the default RenderStyle name.
    */
   public String getDefaultRenderStyleName()
   {
       return this.defaultRenderStyleName;
   }

   /**
    * This method sets the default LabelStyle name.
    */
   public void setDefaultLabelStyleName( String stylename )
   {
       this.defaultLabelStyleName = stylename;
   }

   /**
    * This method gets the default LabelStyle name.
    */
   public String getDefaultLabelStyleName()
   {
       return this.defaultLabelStyleName;
   }

   /**
    * This method sets the default RenderStyle.
    */
   public void setDefaultRenderStyle( Object defaultstyle)
   {
       this.defaultRenderStyle = defaultstyle;
   }

   /**
    * This method gets the default RenderStyle.
    */
   public Object getDefaultRenderStyle()
   {
       return this.defaultRenderStyle;
   }

   /**
    * This method sets the default LabelStyle.
    */
   public void setDefaultLabelStyle( Object defaultstyle )
   {
       this.defaultLabelStyle = defaultstyle;
   }

   /**
    * This method gets the default LabelStyle.
    */
   public Object getDefaultLabelStyle()
   {
       return this.defaultLabelStyle;
   }


   /**
    * This method returns a XML String.
    * @return String
    */

   public String toXMLString()
   {
      StringBuffer sb = new StringBuffer(1024);
      Bucket b1;

      // Each scheme gives a different XML shape; schemes other than custom and equal interval get
      // a message string instead of XML.
      switch (scheme)
      {
         case SCHEME_CUSTOM:
            // Get one bucket - if it is a RangeBucket, return ranged buckets
            // If it is a CollectionBucket, return collection buckets
            if (buckets.size() == 0)
              return "";

            // Only the first bucket decides the format, so all buckets in a custom series must be
            // of that same class for the helper's casts to succeed.
            b1 = (Bucket)buckets.get(0);
            if (b1 instanceof RangedBucket)
            {
              return getRangedBucketsXml(sb);
            }
            else if (b1 instanceof CollectionBucket)
            {
              return getCollectionBucketsXml(sb);
            }
            // A custom series whose first bucket is neither ranged nor a collection gets this
            // message instead of XML.
            return "Unknown bucket type.";

         case SCHEME_EQUAL_INTERVAL:
         {
            if (buckets.size() == 0)
              return "";
            sb.append("    <Buckets ");
            int nbuckets = buckets.size();
            // The equal interval form writes only the outer bounds and the count, so the bounds
            // come from the first bucket's lower value and the last bucket's upper value.
            RangedBucket rb1 = (RangedBucket)buckets.get(0);
            RangedBucket rblast = (RangedBucket)buckets.get(nbuckets-1);

            //prepare the xml
            Field low = rb1.getLowerBoundValue();
            Field high = rblast.getUpperBoundValue();
            sb.append("low=\"");
            sb.append(low.toString());
            sb.append("\"");
            sb.append(" high=\"");
            sb.append(high.toString());
            sb.append("\"");

            // Insert nbuckets tag
            sb.append( " nbuckets=\"" + nbuckets + "\"");

            // Insert styles attribute
            int anystyles = 0;
            int rbindex = 0;
            // Finds the first bucket with a render style name; the styles attribute is written
            // only when there is one.
            for (int i = 0; i < nbuckets; i++)
            {
               Bucket b = (Bucket)buckets.get(i);
               if (b.getRenderStyleName() != null)
               {
                  anystyles = 1;
                  rbindex = i;
                  break;
               }
            }
            if (anystyles == 1)
            {
               // At least one bucket has a non-null style, so output the styles
               String stylename = ((Bucket)buckets.get(rbindex)).getRenderStyleName();
               // Null names are skipped rather than written as empty entries, so the list can be
               // shorter than nbuckets. Example: styles "A", null, "B" give styles="A,B" with
               // nbuckets="3".
               sb.append( " styles=\"" + XMLUtil.replaceXMLEntities(stylename));
               for (int i = rbindex + 1; i < buckets.size(); i++)
               {
                  if (((Bucket)buckets.get(i)).getRenderStyleName() == null)
                     continue;
                  stylename = ((Bucket)buckets.get(i)).getRenderStyleName();
                  sb.append(",").append(XMLUtil.replaceXMLEntities(stylename));
               }
               sb.append("\"");
            }

            // Insert label_styles attribute
            anystyles = 0;
            rbindex = 0;
            for (int i = 0; i < buckets.size(); i++)
            {
               Bucket b = (Bucket)buckets.get(i);
               if (b.getLabelStyleName() != null)
               {
                  anystyles = 1;
                  rbindex = i;
                  break;
               }
            }
            if (anystyles == 1)
            {
               // At least one bucket has a non-null style, so output the styles
               String stylename = ((Bucket)buckets.get(rbindex)).getLabelStyleName();
               sb.append(" label_styles=\"").append(XMLUtil.replaceXMLEntities(stylename));
               for (int i = rbindex + 1; i < buckets.size(); i++)
               {
                  if (((Bucket)buckets.get(i)).getLabelStyleName() == null)
                     continue;
                  stylename = ((Bucket)buckets.get(i)).getLabelStyleName();
                  sb.append(",").append(XMLUtil.replaceXMLEntities(stylename));
               }
               sb.append("\"");
            }

            // The default style names, when set, follow the per-bucket lists as their own
            // attributes, and the tag closes itself with no child elements.
            String dstylename = this.getDefaultRenderStyleName();
            if (dstylename != null)
               sb.append( " default_style=\"").append(XMLUtil.replaceXMLEntities(dstylename)).append("\"");

            dstylename = this.getDefaultLabelStyleName();
            if (dstylename != null)
               sb.append( " default_label_style=\"").append(XMLUtil.replaceXMLEntities(dstylename)).append("\"");

            // Terminate the Buckets tag
            sb.append("/>");
            break;
         }

         default:
            // Natural breaks, quantile and any other number reach this branch and get a message
            // string instead of XML.
            return "Unsupported bucket classification scheme.";
      }

      return sb.toString();
   }

   /**
    * Writes one RangedBucket child per bucket, with its list position as seq and only the
    * attributes whose values are non-null; every bucket is cast to RangedBucket.
    */
   private String getRangedBucketsXml(StringBuffer sb)
   {
      // First to output is <Buckets
      sb.append("    <Buckets");
      String dstylename = this.getDefaultRenderStyleName();
      if (dstylename != null)
      {
        sb.append( " default_style=\"").append(XMLUtil.replaceXMLEntities(dstylename)).append("\"");
      }
      dstylename = this.getDefaultLabelStyleName();
      if (dstylename != null)
      {
        sb.append( " default_label_style=\"").append(XMLUtil.replaceXMLEntities(dstylename)).append("\"");
      }
      sb.append(">\n");

      for (int i = 0; i < buckets.size(); i++)
      {
         sb.append("      <RangedBucket seq=\"").append(i).append("\"");
         RangedBucket b = (RangedBucket)buckets.get(i);
         String bucketLabel = b.getBucketLabel();
         if (bucketLabel != null)
         {
            sb.append(" label=\"").append(XMLUtil.replaceXMLEntities(bucketLabel)).append("\"");
         }
         Field low = b.getLowerBoundValue();
         if (low != null)
         {
            sb.append(" low=\"");
            sb.append(low.toString());
            sb.append("\"");
            
         }
         Field high = b.getUpperBoundValue();
         if (high != null)
         {
            sb.append(" high=\"");
            sb.append(high.toString());
            sb.append("\"");
         }
         if (b.getRenderStyleName() != null)
            sb.append(" style=\"").append(XMLUtil.replaceXMLEntities(b.getRenderStyleName())).append("\"");
         if (b.getLabelStyleName() != null)
            sb.append(" label_style=\"").append(XMLUtil.replaceXMLEntities(b.getLabelStyleName())).append("\"");
         sb.append(" />\n");
      }
      sb.append("    </Buckets>");
      return sb.toString();
   }

   /**
    * Writes one CollectionBucket child per bucket, with its members as the element's text joined
    * by that bucket's delimiter; every bucket is cast to CollectionBucket.
    */
   private String getCollectionBucketsXml(StringBuffer sb)
   {
      // First to output is <Buckets
      sb.append("    <Buckets");
      String dstylename = this.getDefaultRenderStyleName();
      if (dstylename != null)
      {
        sb.append( " default_style=\"").append(XMLUtil.replaceXMLEntities(dstylename)).append("\"");
      }
      dstylename = this.getDefaultLabelStyleName();
      if (dstylename != null)
      {
        sb.append( " default_label_style=\"").append(XMLUtil.replaceXMLEntities(dstylename)).append("\"");
      }
      sb.append(">\n");

      for (int i = 0; i < buckets.size(); i++)
      {
         sb.append("      <CollectionBucket seq=\"").append(i).append("\"");
         CollectionBucket b = (CollectionBucket)buckets.get(i);
         String bucketLabel = b.getBucketLabel();
         if (bucketLabel != null)
         {
            sb.append(" label=\"").append(XMLUtil.replaceXMLEntities(bucketLabel)).append("\"");
         }
         //Here add the keep_white_space, type, delimiter
         // keep_white_space is only written out if it is true
         // type is written out whenever it is set
         // delimiter is only written out if it is not ","

         if (b.getKeepWhiteSpace())
         {
           sb.append(" keep_white_space=\"true\"");
         }
         if (b.getType() != null)
         {
           sb.append(" type=\"" + XMLUtil.replaceXMLEntities(b.getType().toLowerCase()) + "\"");
         }

         String delimiter = b.getDelimiter();
         // The delimiter is never null, because setDelimiter maps null to ","; the attribute is
         // left out when it is the comma.
         if (!delimiter.equals(","))
         {
           sb.append(" delimiter=\"").append(XMLUtil.replaceXMLEntities(delimiter)).append("\"");
         }



         String stylename = b.getRenderStyleName();
         if (stylename != null)
            sb.append(" style=\"").append(XMLUtil.replaceXMLEntities(stylename)).append("\"");
         stylename = b.getLabelStyleName();
         if (stylename != null)
            sb.append(" label_style=\"").append(XMLUtil.replaceXMLEntities(stylename)).append("\"");
         
         sb.append(">"); 
         
         
         //Here add the actual values, separated by the delimiter
         Collection members = b.getMembers();
         if (members != null)
         {
           int count = 0;
           for (Iterator iter = members.iterator(); iter.hasNext(); )
           {
             Field f = (Field)iter.next();
             // The delimiter is written before every member except the first and is escaped
             // together with the member. Example: members 1, 2 and delimiter ";" give the text
             // "1;2".
             if (count == 0)
                sb.append( XMLUtil.replaceXMLEntities(f.toString()));
             else
                sb.append( XMLUtil.replaceXMLEntities(delimiter + f.toString()));
             count++;
           }
         }
         sb.append("</CollectionBucket>\n");
      }
      sb.append("    </Buckets>");
      return sb.toString();
   }

   /**
    * Replaces every bucket with nbuckets ranges of the same width, named "0", "1" and so on.
    * Example: min 0, max 10, nbuckets 4 give width 2.5 and ranges 0-2.5, 2.5-5, 5-7.5 and 7.5-10.
    */
   public void setupEqualRangedBuckets(double min, double max, int nbuckets)
   {
      buckets.clear();
      double interval = (max - min) / (double)nbuckets;
      double upper = min;
      for (int i = 0; i < nbuckets; i++)
      {
         RangedBucket r = new RangedBucket("" + i, new Field(upper), new Field(upper + interval));
         buckets.add(r);
         upper += interval;
         // The buckets are added straight to the list, not through add, so the last flag is set
         // here on the final bucket.
         if (i == nbuckets - 1)
            r.setAsLastBucket( true);
      }
      // The scheme is set after the loop, which makes toXMLString write this series in the compact
      // equal interval form.
      scheme = SCHEME_EQUAL_INTERVAL;
   }

   public void setupEqualRangedBuckets(long min, long max, int nbuckets)
   {
      buckets.clear();
      // Integer division. Example: min 0, max 10, nbuckets 4 give width 2 and ranges 0-2, 2-4, 4-6
      // and 6-10, so the last bucket extends to max.
      long interval = (max - min) / (long)nbuckets;
      long upper = min;
      for (int i = 0; i < nbuckets; i++)
      {
         RangedBucket r = new RangedBucket("" + i, new Field(upper), new Field(i == nbuckets - 1 ? max : upper + interval));
         buckets.add(r);
         upper += interval;
         if (i == nbuckets - 1)
            r.setAsLastBucket( true);
      }
      scheme = SCHEME_EQUAL_INTERVAL;
   }

   /** This method returns the lowest lower bound of an equal interval
    * bucket series, or negative infinity if the series is not one.
    */
   public double getEqualRangedMinValue()
   {
      if (scheme != SCHEME_EQUAL_INTERVAL || this.size() == 0)
         return Double.NEGATIVE_INFINITY;
      Field f;
      Object o;
      double minvalueusingfields = Double.NEGATIVE_INFINITY;
      for (int i = 0; i < this.size(); i++)
      {
         RangedBucket rb = (RangedBucket)this.getBucket(i);
         f = rb.getLowerBoundValue();
         if (f == null || f.getValue() == null)
            continue;
         o = f.getValue();
         // The bound is read through its toString form, so it must hold text that
         // Double.parseDouble accepts or a NumberFormatException is thrown.
         double d = Double.parseDouble(o.toString());
         // The first bucket's bound starts the minimum and later bounds can only lower it. Buckets
         // with no bound are skipped, so when none have one the result stays negative infinity.
         if (i == 0)
            minvalueusingfields = d;
         else
         {
            if (d < minvalueusingfields)
               minvalueusingfields = d;
         }
      }
      return minvalueusingfields;
   }

   /** This method returns the highest upper bound of an equal interval
    * bucket series, or positive infinity if the series is not one.
    */
   public double getEqualRangedMaxValue()
   {
      if (scheme != SCHEME_EQUAL_INTERVAL || this.size() == 0)
         return Double.POSITIVE_INFINITY;
      Field f;
      Object o;
      double maxvalueusingfields = Double.POSITIVE_INFINITY;
      for (int i = 0; i < this.size(); i++)
      {
         RangedBucket rb = (RangedBucket)this.getBucket(i);
         f = rb.getUpperBoundValue();
         if (f == null || f.getValue() == null)
            continue;
         o = f.getValue();
         double d = Double.parseDouble(o.toString());
         // The first bucket's bound starts the maximum and later bounds can only raise it. Buckets
         // with no bound are skipped, so when none have one the result stays positive infinity.
         if (i == 0)
            maxvalueusingfields = d;
         else
         {
            if (d > maxvalueusingfields)
               maxvalueusingfields = d;
         }
      }
      return maxvalueusingfields;
   }

   /** This method clears the last bucket flag on all buckets and, for the
    * custom scheme, marks the ranged bucket with the highest range as the
    * last bucket.
    */
   private void setLastBucket()
   {
     if (this.size() < 1) return;

     for (int i = 0; i < this.size(); i++)
     {
       Bucket b = getBucket(i);
       b.setAsLastBucket( false);
     }

     // Outside the custom scheme every flag stays cleared; setupEqualRangedBuckets sets its own
     // flag, but a later add or remove clears it again.
     if (scheme != SCHEME_CUSTOM)
        return;

     int thebestindex = -1;
     Field flower = null;
     Field fupper = null;
     Bucket tmpb;
     for (int j = 0; j < this.size(); j++)
     {
       tmpb = getBucket(j);
        if (!(tmpb instanceof RangedBucket))
           continue;
        Field lower = ( (RangedBucket)tmpb).getLowerBoundValue();
        Field upper = ( (RangedBucket)tmpb).getUpperBoundValue();
        // The first ranged bucket is taken as the best so far; a best with both bounds null is
        // replaced by the next ranged bucket.
        if (flower == null && fupper == null)
        {
           thebestindex = j;
           flower = lower;
           fupper = upper;
        }
        else
        {
           // a best one with an unbounded upper end is not replaced
           if ( fupper == null)
              continue;
           // an unbounded upper end, or a range starting at or above the best one, wins
           if ( upper == null || lower != null
                && (flower == null || flower.compareTo( lower) <= 0)
                && fupper.compareTo( lower) <= 0)
           {
              // The best is replaced by a bucket with no upper bound, or by one whose lower bound
              // is at or above both bounds of the best. Example: [0,10] then [10,20] moves the
              // best to [10,20], and a later [5,15] is passed over because 5 is below 10.
              thebestindex = j;
              flower = lower;
              fupper = upper;
           }
        }
     }
     if (thebestindex > -1)
        this.getBucket(thebestindex).setAsLastBucket( true);
   }
}
