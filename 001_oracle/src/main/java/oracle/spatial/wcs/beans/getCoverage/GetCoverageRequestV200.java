/*
 * Holds a WCS 2.0 GetCoverage request as a JAXB bean: a required coverage id, optional arrays of
 * dimension slices and trims, and optional format and media type. Each subset names a dimension
 * and gives either one slice point or a low and high trim bound, all kept as unparsed strings.
 * getRequestProcessor hands every request to the shared GetCoverageProcessorV200 instance.
 */
package oracle.spatial.wcs.beans.getCoverage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.spatial.wcs.beans.RequestBaseType;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.process.Processor;
import oracle.spatial.wcs.process.getCoverage.GetCoverageProcessorV200;

/**
 * Get Coverage Request
 */
@XmlRootElement(name="GetCoverage", namespace="http://www.opengis.net/wcs/2.0")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace="http://www.opengis.net/wcs/2.0")
public class GetCoverageRequestV200 extends RequestBaseType implements WCSRequest
{
  
  /**
   * With field access, JAXB maps the protected Dimension field itself, so the element name follows
   * the field name as written, capital letter included.
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(namespace="http://www.opengis.net/wcs/2.0")
  public static abstract class DimensionSubsetType
  {
    protected String Dimension;
    public String getDimension()
    {
      return Dimension;
    }
    @Override
    public String toString() {
      return Dimension;
    }
  }
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(namespace="http://www.opengis.net/wcs/2.0")
  public static class DimensionTrim extends DimensionSubsetType
  {
    /**
     * Both bounds stay strings with no numeric or order check, so a low bound above the high
     * bound, or a null bound, passes through unchanged.
     */
    private String TrimLow;
    private String TrimHigh;
    public DimensionTrim() {}
    public DimensionTrim(String dimension, String trimLow, String trimHigh) {
      Dimension=dimension;
      TrimLow =trimLow;
      TrimHigh=trimHigh;
    }
    public String getTrimLow()
    {
      return TrimLow;
    }
    public String getTrimHigh()
    {
      return TrimHigh;
    }
    @Override
    public String toString() {
      // For dimension x with low 0 and high 10 this yields x[0,10]; a null bound prints as null.
      return super.toString()+"["+TrimLow+","+TrimHigh+"]";
    }
  }
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(namespace="http://www.opengis.net/wcs/2.0")
  public static class DimensionSlice extends DimensionSubsetType
  {
    private String SlicePoint;
    public DimensionSlice() {}
    public DimensionSlice(String dimension, String slicePoint) {
      Dimension=dimension;
      SlicePoint=slicePoint;
    }
    public String getSlicePoint()
    {
      return SlicePoint;
    }
    @Override
    public String toString() {
      // For dimension t and slice point 5 this yields t(5).
      return super.toString()+"("+SlicePoint+")";
    }
  }

  @XmlElement(required=true) private String CoverageId;
  private DimensionSlice[] DimensionSlice;
  private DimensionTrim[] DimensionTrim;
  private String format;
  private String mediaType;
  
  public GetCoverageRequestV200() {}
  /**
   * The arrays are stored as given and any argument may be null; only CoverageId is marked
   * required in the XML mapping.
   */
  public GetCoverageRequestV200(String coverageId, DimensionSlice[] slices, DimensionTrim[] trims, String format, String mediaType) {
    this.CoverageId=coverageId;
    this.DimensionTrim=trims;
    this.DimensionSlice=slices;
    this.format=format;
    this.mediaType=mediaType;
  }
  @Override
  public Processor getRequestProcessor()
  {
    return GetCoverageProcessorV200.getInstace();
  }

  public String getFormat()
  {
    return format;
  }
  public String getMediaType()
  {
    return mediaType;
  }
  public String getCoverageId()
  {
    return CoverageId;
  }
  public DimensionTrim[] getDimensionTrim()
  {
    return DimensionTrim;
  }
  public DimensionSlice[] getDimensionSlice()
  {
    return DimensionSlice;
  }
}
