/*
 * Holds the band reference part of GeoRaster metadata. It reads child elements from a DOM node
 * into fields, checks the required ones, and writes them back as indented XML text.
 * populateMetadata first calls initialize, so every parse starts from nulls and fresh nested
 * objects. It then hands the minSpectralResolution, spectralExtent and bandReference children to
 * those nested objects. validate and getXMLString both require isReferenced and spectralUnit,
 * delegate to the nested objects, and emit elements in a fixed order. Default flags set during
 * parsing let an element that was read empty be written back empty.
 */
package oracle.spatial.georaster;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BandReferenceInfo {

  /**
   * Owning metadata, set once by the constructor; initialize does not reset it.
   */
  private JGeoRasterMeta m_geoRasterMeta = null;

  private Boolean m_isReferenced;              // <isReferenced> ? 
  /**
   * Set when <isReferenced> was read empty; getXMLString then writes an empty element for as long
   * as the value is still false.
   */
  private boolean m_isReferencedDefault = false;
  private String  m_description;               // [<description> ?]
  private String  m_radiometricResolutionDescription; // [<radiometricResolutionDescription> ?]
  private String  m_spectralUnit;              // <spectralUnit> ?
  /**
   * Set when <spectralUnit> was read empty and MICROMETER was put in its place, so that output can
   * write the element empty again.
   */
  private boolean m_spectralUnitDefault = false;
  private Double  m_spectralTolerance;         // [<spectralTolerance> ?]
  private String  m_spectralResolutionDescription; // [<spectralResolutionDescription> ?]
  private ResolutionType m_minSpectralResolution; // [<minSpectralResolution> ?]

  private ExtentType m_spectralExtent;         // <spectralExtent> ?
  private BandReferenceType m_bandReference;   // [<bandReference> ?]

  /**
   * Blocks construction without an owning metadata object.
   */
  private BandReferenceInfo() {}

  protected BandReferenceInfo(JGeoRasterMeta grMeta) 
  {
    m_geoRasterMeta = grMeta;
    // initialize creates the nested resolution, extent and band reference objects, which the
    // accessors below dereference without null checks.
    initialize();
  }

  public Boolean isReferenced() {
    return m_isReferenced;
  }
  
  protected void setReferenced(Boolean value) {
    m_isReferenced = value;
  }

  public String getDescription() {
    return m_description;
  }
  
  protected void setDescription(String value) {
    m_description = value;        
  }
  
  public String getRadiometricResolutionDescription() {
    return m_radiometricResolutionDescription;
  }
  
  protected void setRadiometricResolutionDescription(String value) {
    m_radiometricResolutionDescription = value;        
  }
  
  public String getSpectralUnit() {
    return m_spectralUnit;
  }
  
  /**
   * Leaves m_spectralUnitDefault unchanged, so setting MICROMETER in any case after an empty read
   * still writes an empty element.
   */
  public void setSpectralUnit(String value)  {
    m_spectralUnit = value;        
  }
  
  public Double getSpectralTolerance() {
    return m_spectralTolerance;
  }
  
  protected void setSpectralTolerance(Double value) {
    m_spectralTolerance = value;        
  }
  
  public String getSpectralResolutionDescription() {
    return m_spectralResolutionDescription;
  }
  
  protected void setSpectralResolutionDescription(String value) {
    m_spectralResolutionDescription = value;        
  }
  
  private Double getSpectralResolution() {
    return m_minSpectralResolution.m_sResolution;
  }
    
  /**
   * dimension must be one of X, Y, Z, T or S, matched case-sensitively; any other string returns
   * null, so "x" yields null, and a null dimension throws NullPointerException from equals.
   */
  protected Double getMinSpectralResolution(String dimension) {

    if ( dimension.equals( "X" ) ) 
      return m_minSpectralResolution.m_xResolution;
    else if ( dimension.equals( "Y" ) ) 
      return m_minSpectralResolution.m_yResolution;
    else if ( dimension.equals( "Z" ) ) 
      return m_minSpectralResolution.m_zResolution;
    else if ( dimension.equals( "T" ) ) 
      return m_minSpectralResolution.m_tResolution;
    else if ( dimension.equals( "S" ) ) 
      return m_minSpectralResolution.m_sResolution;
    return null;
  }
  
  public void setSpectralResolution(double value) {
    m_minSpectralResolution.m_sResolution = new Double(value);
  }
  
  /**
   * Uses the same case-sensitive dimension keys as getMinSpectralResolution; an unknown key
   * changes nothing.
   */
  protected void setMinSpectralResolution(String dimension, double value) 
  {
    if ( dimension.equals( "X" ) ) 
      m_minSpectralResolution.m_xResolution = new Double(value);
    else if ( dimension.equals( "Y" ) ) 
      m_minSpectralResolution.m_yResolution = new Double(value);
    else if ( dimension.equals( "Z" ) ) 
      m_minSpectralResolution.m_zResolution = new Double(value);
    else if ( dimension.equals( "T" ) ) 
      m_minSpectralResolution.m_tResolution = new Double(value);
    else if ( dimension.equals( "S" ) ) 
      m_minSpectralResolution.m_sResolution = new Double(value);
  }
  
  public Double getSpectralExtent_Min() {
    return m_spectralExtent.m_min;
  }

  protected void setSpectralExtent_Min(Double min) {
    m_spectralExtent.m_min = min;
  }
  
  public Double getSpectralExtent_Max() {
    return m_spectralExtent.m_max;
  }
  
  protected void setSpectralExtent_Max(Double max) {
    m_spectralExtent.m_max = max;
  }
    
  /**
   * Flattens each band into four consecutive entries: total segment number, first segment number,
   * extent min and extent max. Two bands give a Vector of eight, with the second band's values at
   * indexes 4 to 7.
   */
  public Vector getBandReference() {
    
    Vector ret = new Vector();
    for ( int i=0; i<m_bandReference.m_bands.size(); i++ ) {
      SegmentationDataType type = (SegmentationDataType)m_bandReference.m_bands.elementAt(i);
      ret.add(type.getTotalSegNumber());
      ret.add(type.getFirstSegNumber());
      ret.add(type.getExtent_Min());
      ret.add(type.getExtent_Max());
    }  
    return ret;
  }

  /**
   * Resets every field to its unparsed state and builds new nested objects, so the required
   * scalars stay null until parsing or a setter fills them.
   */
  protected void initialize() {

    m_isReferenced = null;              // <isReferenced> ? 
    m_isReferencedDefault = false;
    m_description = null;               // [<description> ?]
    m_radiometricResolutionDescription = null; // [<radiometricResolutionDescription> ?]
    m_spectralUnit = null;              // <spectralUnit> ?
    m_spectralUnitDefault = false;
    m_spectralTolerance = null;         // [<spectralTolerance> ?]
    m_spectralResolutionDescription = null; // [<spectralResolutionDescription> ?]
    m_minSpectralResolution = new ResolutionType("minSpectralResolution"); // [<minSpectralResolution> ?]
    m_spectralExtent = new ExtentType("spectralExtent"); // <spectralExtent> ?
    m_bandReference = new BandReferenceType(); // [<bandReference> ?]
  }

  /**
   * Missing required scalars throw, while the nested checks report failure through a false return;
   * ExtentType.validate throws rather than returning false.
   */
  boolean validate()
    throws GeoRasterException
  {
    if ( m_isReferenced == null )
      throw new GeoRasterException("Invalid metadata::bandReferenceInfo::isReferenced");

    if ( m_spectralUnit == null )
      throw new GeoRasterException("Invalid metadata::bandReferenceInfo::spectralUnit");

    if ( m_spectralExtent == null )
      throw new GeoRasterException("Invalid metadata::bandReferenceInfo::spectralExtent");
    if ( !m_spectralExtent.validate() )
      return false;
    if ( m_bandReference != null && !m_bandReference.validate() )
      return false;
    return true;
  }

  /**
   * Builds the element by string concatenation, using identity as its indent and two extra spaces
   * for each child, so identity "  " puts <isReferenced> at four spaces. A missing isReferenced,
   * spectralUnit or spectral extent throws before any text is returned.
   */
  String getXMLString(String identity)
    throws GeoRasterException 
  {
    String value="";

    value += identity + "<bandReferenceInfo>\n";
    String ident1 = identity + "  ";

    if ( m_isReferenced == null )
      throw new GeoRasterException("Invalid metadata::bandReferenceInfo::isReferenced");
    // An empty element is written only for a false value that came from an empty tag; a parsed
    // <isReferenced>false</isReferenced> is written back as false.
    if ( !m_isReferenced && m_isReferencedDefault )
      value += ident1 + "<isReferenced></isReferenced>\n";
    else
      value += ident1 + "<isReferenced>" + m_isReferenced.booleanValue() + "</isReferenced>\n";
    
    if ( m_description != null )
      value += ident1 + "<description>" + m_description + "</description>\n";

    if ( m_radiometricResolutionDescription != null )
      value += ident1 + "<radiometricResolutionDescription>" + 
        m_radiometricResolutionDescription + "</radiometricResolutionDescription>\n";

    if ( m_spectralUnit == null )
      throw new GeoRasterException("Invalid metadata::bandReferenceInfo::spectralUnit");
    // The unit match is case-insensitive, so a unit later set to micrometer still writes empty
    // while the default flag is set.
    if ( m_spectralUnit.equalsIgnoreCase("MICROMETER") && m_spectralUnitDefault )
      value += ident1 + "<spectralUnit></spectralUnit>\n";
    else
      value += ident1 + "<spectralUnit>" + m_spectralUnit + "</spectralUnit>\n";
    
    if ( m_spectralTolerance != null ) 
      value += ident1 + "<spectralTolerance>" + m_spectralTolerance.doubleValue() + "</spectralTolerance>\n";
    
    if ( m_spectralResolutionDescription != null ) 
      value += ident1 + "<spectralResolutionDescription>" + 
        m_spectralResolutionDescription + "</spectralResolutionDescription>\n";

    // After initialize this field is never null, so the resolution block is always appended.
    if ( m_minSpectralResolution != null ) 
      value += m_minSpectralResolution.getXMLString(ident1);
    
    if ( m_spectralExtent == null )
      throw new GeoRasterException("Invalid metadata::bandReferenceInfo::spectralExtent");
    value += m_spectralExtent.getXMLString(ident1);

    if ( m_bandReference != null ) 
      value += m_bandReference.getXMLString(ident1);
    
    value += identity + "</bandReferenceInfo>\n";
    return value;
  }

  protected void populateMetadata(Node rmd)
  {
    // Clearing first means elements absent from rmd stay null instead of keeping values from an
    // earlier parse; with a null rmd the object is left fully reset.
    initialize(); 

    if ( rmd == null ) {
      return;
    }
    NodeList nl = ((Element)rmd).getChildNodes();
    // Child element names match case-insensitively, and text, comments and unknown elements are
    // skipped. A repeated scalar element overwrites the earlier value.
    for (int i=0; i<nl.getLength(); i++) {
      if ( nl.item(i) instanceof Element ) {
        Element elem = (Element)nl.item(i);
        String en = elem.getNodeName();
        // Only the first child node's value is used, and an element with no children yields null.
        String value = elem.getFirstChild() == null ? null : 
          elem.getFirstChild().getNodeValue();
        // Each child is parsed in its own try, so one bad value is skipped and the rest still
        // load; the stack trace is printed only when JGeoRaster.m_debug is set.
        try {
          if ( en.equalsIgnoreCase("isReferenced") ) {
            if ( value == null ) {
              m_isReferenced = new Boolean(false);
              m_isReferencedDefault = true;
            }
            else {
              // Boolean(String) gives true only for "true" in any case, so "TRUE" is true while
              // "1" or "yes" is false.
              m_isReferenced = new Boolean(value);
            }
          }
          else if ( en.equalsIgnoreCase("description") ) {
            m_description = value;
          }
          else if ( en.equalsIgnoreCase("radiometricResolutionDescription") ) {
            m_radiometricResolutionDescription = value;
          }
          else if ( en.equalsIgnoreCase("spectralUnit") ) {
            if ( value == null ) {
              m_spectralUnit = "MICROMETER";
              m_spectralUnitDefault = true;
            }
            else {
              m_spectralUnit = value;
            }
          }
          else if ( en.equalsIgnoreCase("spectralTolerance") ) {
            // An empty or non-numeric tolerance throws inside the try and leaves the field null.
            m_spectralTolerance = new Double(value);
          }
          else if ( en.equalsIgnoreCase("spectralResolutionDescription") ) {
            m_spectralResolutionDescription = value;
          }
          else if ( en.equalsIgnoreCase("minSpectralResolution") ) {
            m_minSpectralResolution.populateMetadata(elem);
          }
          else if ( en.equalsIgnoreCase("spectralExtent") ) {
            m_spectralExtent.populateMetadata(elem);
          }
          else if ( en.equalsIgnoreCase("bandReference") ) {
            m_bandReference.populateMetadata(elem);
          }
        } catch (Exception e) {
          if ( JGeoRaster.m_debug )
            e.printStackTrace();
        }          
      }
    }
  }

  /**
   * Inner class holding the list of SegmentationDataType entries read from <bands> children, in
   * document order.
   */
  class BandReferenceType {

    Vector m_bands;  // [<bands> ?]
  
    BandReferenceType() {
      m_bands = new Vector();
    }
  
    void populateMetadata(Node rmd)
      throws GeoRasterException 
    {
      // Clears earlier entries, so reparsing replaces the list instead of appending to it.
      m_bands.removeAllElements();
      NodeList nl = ((Element)rmd).getChildNodes();
      for (int i=0; i<nl.getLength(); i++) {
        if ( nl.item(i) instanceof Element ) {
          Element elem = (Element)nl.item(i);
          String en = elem.getNodeName();
          String value = elem.getFirstChild() == null ? null : 
            elem.getFirstChild().getNodeValue();
          try {
            if ( en.equalsIgnoreCase("bands") ) {
              SegmentationDataType type = new SegmentationDataType("bands");
              // The entry is added before it is populated, so a band whose own parse throws stays
              // in the list with whatever values it got.
              m_bands.add(type);
              type.populateMetadata(elem);
            }
          } catch (Exception e) {
            if ( JGeoRaster.m_debug )
              e.printStackTrace();
          }          
        }
      }
    }
    
    String getXMLString(String identity)
      throws GeoRasterException 
    {
      String value="";

      value += identity + "<bandReference>\n";
      String ident1 = identity + "  ";

      for ( int i=0; i<m_bands.size(); i++ ) {
        SegmentationDataType type = (SegmentationDataType)m_bands.elementAt(i);
        value += type.getXMLString(ident1);
      }  
      value += identity + "</bandReference>\n";
      return value;
    }

    /**
     * Stops at the first band that fails, and an empty list passes.
     */
    boolean validate()
      throws GeoRasterException
    {
      for ( int i=0; i<m_bands.size(); i++ ) {
        SegmentationDataType type = (SegmentationDataType)m_bands.elementAt(i);
        if ( !type.validate() )
          return false;
      }  
      return true;
    }
  }

}
