/*
 * Carries the settings of one map theme as public fields grouped by theme kind, on top of the
 * inherited ThemeDecorator state (minScale, maxScale, opacity, renderStyleName, enabled and the
 * tile settings printed below). The type field holds one of the THEME_* codes and tells which
 * group of fields applies. Nothing here checks that the filled fields match that code, so a caller
 * sets type and then fills the group that kind uses. The only behavior is toString: it prints the
 * shared fields, then a second block chosen by type.
 */
package oracle.lbs.mapclient;

import java.util.Hashtable;
import java.util.Properties;

import oracle.mapviewer.share.GeoRasterBitmapMask;
import oracle.mapviewer.share.RenderingRule;
import oracle.mapviewer.share.theme.ThemeDecorator;

/**
 * The ThemeDescriptor object describes and exchanges the theme properties 
 * between MapRequest object and MapViewServlet. It can represent both 
 * predefined themes and JDBC themes.
 */
public class ThemeDescriptor extends ThemeDecorator {
    /**
     * Java serialization, when it applies to this class, compares this number between the writing
     * and the reading side; changing it stops earlier serialized instances from being read back.
     */
    static final long serialVersionUID = -820820635528201761L;

    /**
     * Constant for themes that are based on predefined themes
     */
    public static final int  THEME_PREDEFINED = 1;
    /**
     * The codes are distinct integers, and toString compares type against them with ==, so a new
     * kind needs an unused number.
     */
    public static final int  THEME_JDBC = 2;
    public static final int  THEME_LOCAL = 3;
    public static final int  THEME_IMAGE = 4;
    public static final int  THEME_GEORASTER = 5;
    public static final int  THEME_NETWORK = 6;
    public static final int  THEME_TOPOLOGY = 7;
    public static final int  THEME_WMS = 8;
    public static final int  THEME_MAP_CACHE = 9;
    public static final int  THEME_WFS = 10;
    public static final int  THEME_GEOM_CUSTOM = 11;
    public static final int  THEME_ANNOTATION = 12;
    public static final int  THEME_SHADED_RELIEF = 13;
    public static final int  THEME_WMTS = 14;
    
    /**
     * Zero is the starting value of type; with it, or with any code toString has no branch for,
     * such as THEME_WMS or THEME_WFS, only the shared lines are printed.
     */
    public static final int THEME_UNKNOWN = 0;
    
    
    /**
     * type of this descriptor, one of the THEME_* constants
     */
    public int    type = THEME_UNKNOWN;
    
    /**
     * Name of this theme
     */
    public String name = null;
    
    /**
     * srid of this theme
     */
    public int    SRID = 0;
    
    // only for JDBC theme
    public String dataSource;
    public String host;
    public String sid;
    public String port;
    public String user;
    /**
     * toString never prints passwd, though it prints user beside it in every branch that shows
     * connection fields.
     */
    public String passwd;
    public String mode;
    /**
     * Printed by toString for the JDBC, image, GeoRaster and shaded relief kinds only.
     */
    public String query;
    
    public String spatialColumn;
    public String labelColumn;
    public String labelStyleName;
    public String renderStyleDef = null;
    public String labelStyleDef = null;
    /**
     * toString prints this flag under the label asis, not under its field name.
     */
    public boolean passThrough = false;

    public String imageColumn = null;
    public String imageMBRColumn = null;
    public String imageFormat = null;
    public String imageResUnit = null;
    public double imageResolution = -1;
    public float imageAlpha = 1.0f;
    
    public String geoRasterTable = null;
    public String geoRasterColumn = null;
    public String rasterTable = null;
    public String rasterID = null;
    public String pyramidLevel = null;
    public String bands = null;
    /**
     * The mask carries its own SRID in polygonMaskSRID, kept apart from the theme's SRID field.
     */
    public double[] polygonMask = null;
    public int polygonMaskSRID = 0;
    public GeoRasterBitmapMask[] bitmapMasks = null;

    // polygon mask by theme info (associated with polygon mask)
    public String pmaskTable = null;
    public String pmaskGeomColumn = null;
    public String pmaskQCondition = null;
    public String pmaskJoinColumn = null;
    public String pmaskJoinGeorColumn = null;

    // Transparent pixels in image mask=GEOR themes
    public boolean transparentNodata = false;
    // alpha band for color-matching and transparency
    public int     alphaBand = -1;
    // reprojection mode
    public String  reprojMode = "bilinear";
    // apply filter to set 1-px border to transparent
    public boolean filterReprojResult = false;
    /**
     * A separate setting from reprojMode; the two start with different values, "nearest_neighbor"
     * here and "bilinear" there.
     */
    public String  renderInterpolationHint = "nearest_neighbor";

    /**
     * The four camera values start at 0 and appear in toString only for THEME_SHADED_RELIEF.
     */
    public double camLocX = 0;
    public double camLocY = 0;
    public double camLocZ = 0;
    public double camAngle = 0;

    // end of JDBC theme attributes

    // only for network themes
    public String networkName = null;
    public String linkStyle = null;
    public String directionStyle = null;
    public String bidirectionStyle = null;
    /**
     * Unlike most fields here, several network fields start with non-zero defaults: 0.75 here, 3
     * for both marker sizes and 1 for networkLevel.
     */
    public double directionPosition = 0.75;
    public double directionMarkerSize = 3;
    public String directionMarkerSizeUnit = null;
    public boolean multipleMarker = false;
    public String nodeStyle = null;
    public double nodeMarkerSize = 3;
    public String nodeMarkerSizeUnit = null;
    public String pathIds = null;
    public String pathStyles = null;
    public int networkLevel = 1;
    public String spAlgorithm = null;
    public String spStyle = null;
    public int spStartNode = 0;
    public int spEndNode = 0;
    public String spStartStyle = null;
    public String spEndStyle = null;
    public double spCost = 0;
    public String linksLabelStyle = null;
    public String linksLabelColumn = null;
    public String nodesLabelStyle = null;
    public String nodesLabelColumn = null;
    public String pathsLabelStyle = null;
    public String pathsLabelColumn = null;
    // end of network theme attributes

    // only for topology themes
    public String topologyName = null;
    public String featureTableName = null;
    public String edgeLabelStyle = null;
    public String nodeLabelStyle = null;
    public String faceLabelStyle = null;
    public String faceStyle = null;
    public boolean isDebugTheme = false;
    // end of topology theme attributes 
    

    public String  topoView = null; 
    public String  topoViewColumn = null;
    public String  keyColumn = null;
    
    public String  hiddenInfoDef = null;



    // only for WMS themes
    public String WMS_ServiceURLPrefix;
    public String WMS_Version;
    public String WMS_Request;
    public String WMS_Format;
    /**
     * Starts as true, while the other WMS and WMTS flags start as false.
     */
    public boolean WMS_Transparent = true;
    public boolean WMS_IsBackgroundImage = false;
    public boolean WMS_UseURLEncoding = false;
    public String  WMS_Exceptions;
    public String  WMS_BgColor;
    public String  WMS_SRS;
    /**
     * Both arrays start null; nothing in this class ties their lengths together.
     */
    public String[] WMS_Layers = null;
    public String[] WMS_Styles = null;
    public Object[] WMS_VendorSpecificParameters = null;

    public String authUser = null;
    /**
     * Like passwd, authPassword is never included in the toString output.
     */
    public String authPassword = null;

    // only for WMTS 
    public String WMTS_ServiceURLPrefix = null;
    public String WMTS_Version = null;
    public String WMTS_Request = null;
    public String WMTS_Format = null;
    public boolean WMTS_IsBackgroundImage = false;
    public boolean WMTS_UseURLEncoding = false;
    public String  WMTS_Layer = null;
    public String  WMTS_MatrixSetID = null;
    public String  WMTS_Style = null;
    /**
     * NaN compares unequal to everything, itself included, so code that checks whether a corner is
     * still at its starting value must use Double.isNaN rather than ==.
     */
    public double  WMTS_TopLeftCornerX = Double.NaN;
    public double  WMTS_TopLeftCornerY = Double.NaN;
    
    // custom function operations
    public String[] operationNames = null;
    /**
     * A raw Hashtable is synchronized and throws NullPointerException for a null key or value, so
     * entries put here must both be non-null.
     */
    public Hashtable operationParameters = null;
    public Object[] dynamicParameters = null;

    
    // CacheMap maps on this theme
    public String cacheMapSource = null;
    /**
     * Starts as true, unlike most boolean fields in this class.
     */
    public boolean snapToCacheScale = true;

    // only for external MapViewer
    public String externalMapViewerURL = null;
    
    // only for template theme
    public String templateTheme = null;
    
    // only for wfs theme
    public String WFS_version = "1.0.0";
    public String WFS_url = null;
    public String[] WFS_attributeList = null;
    public String WFS_queryCondition = null;
    public String[] WFS_featureIds = null;
    /**
     * WFS_version starts as "1.0.0" and this field as "GML2"; both keep those values unless a
     * caller assigns others.
     */
    public String WFS_outputFormat = "GML2";
    
    
    // Rule-based rendering styles attributes
    public String[]               renderStyleAttributes = null;
    /**
     * Each RenderingRule holds its own style, sub-style, scale range and label properties; this
     * class only stores the two-dimensional array and does not read it.
     */
    public RenderingRule[][]      renderRules = null;
    // end of rule-based rendering styles attributes
    
    // Extensible Data Provider attributes
    public String providerId = null;
    public Properties providerRuntimeProperties = null;

    // Attributes for Annotation theme
    public String xColumn;
    public String yColumn;
    public String highlightTextColor = null;
    public String highlightLeaderLineColor = null;
    public String labelAnnoTextTable = null;
    public String labelAnnoTextLeaderlineStyle = null;

    
    /**
     * Builds a multi-line text dump: the shared lines always, then one extra block whose contents
     * depend on type.
     */
    @Override
    public String toString()
    {
      // 256 is only the starting capacity; the buffer grows as needed for long queries or style
      // definitions.
      StringBuffer sbuf = new StringBuffer(256); 

      sbuf.append("\n ThemeDescriptor=");
      // Each line starts with "\n", so the result begins with a line break; a null field is
      // printed as the text null by string concatenation.
      sbuf.append("\n  name=" + name);
      sbuf.append("\n  type=" + type);
      sbuf.append("\n  minScale=" + minScale);
      sbuf.append("\n  maxScale=" + maxScale);
      sbuf.append("\n  srid=" + SRID);
      // The inherited opacity value is printed under the label transparency.
      sbuf.append("\n  transparency=" + opacity);
      
      // Example: type 2, name "roads" and query "select ..." give the shared lines followed by
      // dataSource, host, sid, port, user, mode, query and the style fields, each indented by
      // three spaces.
      if (type == THEME_JDBC)
      {
        sbuf.append("\n   dataSource=" + dataSource);
        sbuf.append("\n   host=" + host);
        sbuf.append("\n   sid=" + sid);
        sbuf.append("\n   port=" + port);
        sbuf.append("\n   user=" + user);
        sbuf.append("\n   mode=" + mode);
        sbuf.append("\n   query=" + query);
        sbuf.append("\n    asis=" + passThrough);
        sbuf.append("\n   spatialColumn=" + spatialColumn);
        sbuf.append("\n   renderStyleName=" + renderStyleName);
        sbuf.append("\n   labelColumn=" + labelColumn);
        sbuf.append("\n   labelStyleName=" + labelStyleName);
        sbuf.append("\n   renderStyleDef=" + renderStyleDef);
        sbuf.append("\n   labelStyleDef=" + labelStyleDef);
        sbuf.append("\n   enabled=" + enabled);
      }
      else if (type == THEME_IMAGE)
      {
        // The image block repeats the JDBC connection fields except dataSource, then adds the
        // image column, format, resolution and alpha values.
        sbuf.append("\n   host=" + host);
        sbuf.append("\n   sid=" + sid);
        sbuf.append("\n   port=" + port);
        sbuf.append("\n   user=" + user);
        sbuf.append("\n   mode=" + mode);
        sbuf.append("\n   query=" + query);
        sbuf.append("\n   asis=" + passThrough);
        sbuf.append("\n   imageColumn=" + imageColumn);
        sbuf.append("\n   imageMBRColumn=" + imageMBRColumn);
        sbuf.append("\n   imageFormat=" + imageFormat);
        sbuf.append("\n   imageUnit=" + imageResUnit);
        sbuf.append("\n   imageResolution=" + imageResolution);
        sbuf.append("\n   imageAlpha=" + imageAlpha);
        sbuf.append("\n   enabled=" + enabled);
      }
      else if (type == THEME_GEORASTER)
      {
        // The GeoRaster block prints the same connection fields followed by the raster table,
        // column, id, pyramid level and bands.
        sbuf.append("\n   host=" + host);
        sbuf.append("\n   sid=" + sid);
        sbuf.append("\n   port=" + port);
        sbuf.append("\n   user=" + user);
        sbuf.append("\n   mode=" + mode);
        sbuf.append("\n   query=" + query);
        sbuf.append("\n   asis=" + passThrough);
        sbuf.append("\n   geoRasterTable=" + geoRasterTable);
        sbuf.append("\n   geoRasterColumn=" + geoRasterColumn);
        sbuf.append("\n   rasterTable=" + rasterTable);
        sbuf.append("\n   rasterID=" + rasterID);
        sbuf.append("\n   pyramidLevel=" + pyramidLevel);
        sbuf.append("\n   bands=" + bands);
        sbuf.append("\n   enabled=" + enabled);
      }
      else if (type == THEME_SHADED_RELIEF)
      {
        sbuf.append("\n   host=" + host);
        sbuf.append("\n   sid=" + sid);
        sbuf.append("\n   port=" + port);
        sbuf.append("\n   user=" + user);
        sbuf.append("\n   mode=" + mode);
        sbuf.append("\n   query=" + query);
        sbuf.append("\n   asis=" + passThrough);
        sbuf.append("\n   geoRasterTable=" + geoRasterTable);
        sbuf.append("\n   geoRasterColumn=" + geoRasterColumn);
        sbuf.append("\n   rasterTable=" + rasterTable);
        sbuf.append("\n   rasterID=" + rasterID);
        sbuf.append("\n   pyramidLevel=" + pyramidLevel);
        // Only this block differs from the GeoRaster one, by adding the camera position and angle
        // before bands.
        sbuf.append("\n   cameraX=" + camLocX);
        sbuf.append("\n   cameraY=" + camLocY);
        sbuf.append("\n   cameraZ=" + camLocZ);
        sbuf.append("\n   cameraAngle=" + camAngle);
        sbuf.append("\n   bands=" + bands);
        sbuf.append("\n   enabled=" + enabled);
      }
      else if (type == THEME_NETWORK)
      {
        // For network themes only the connection fields are printed; none of the network-specific
        // fields appear.
        sbuf.append("\n   host=" + host);
        sbuf.append("\n   sid=" + sid);
        sbuf.append("\n   port=" + port);
        sbuf.append("\n   user=" + user);
        sbuf.append("\n   mode=" + mode);
      }
      else if (type == THEME_WMTS)
      {
        // The WMTS block prints the connection fields and three inherited tile settings; the
        // WMTS_* fields of this class are not part of the output.
        sbuf.append("\n   host=" + host);
        sbuf.append("\n   sid=" + sid);
        sbuf.append("\n   port=" + port);
        sbuf.append("\n   user=" + user);
        sbuf.append("\n   mode=" + mode);
        sbuf.append("\n   snapToTileScale=" + snapToTileScale);
        sbuf.append("\n   tileResizingOption=" + tileResizingOption);
        sbuf.append("\n   currentThreads=" + currentThreads);
      }

      return sbuf.toString();
    } // end of toString()

}
