/*
 * The spatialReferenceInfo part of a raster's metadata: whether the raster is georeferenced,
 * rectified or orthorectified, its SRID, spatial resolutions, where in a cell the model coordinate
 * lies, and the functional fitting model (polynomials p/q for the row, r/s for the column of the
 * normalized ground coordinates) that turns ground coordinates into cell coordinates and back.
 */
package oracle.spatial.georaster;

import java.util.HashMap;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Georeference of a raster.
 */
public class SpatialReferenceInfo {
  private Boolean m_isReferenced = null;
  private Boolean m_isRectified = null;
  private Boolean m_isOrthoRectified = null;
  private Integer m_srid = null;
  private final HashMap<String, Double> m_spatialResolution = new HashMap<String, Double>();
  private String m_modelCoordinateLocation = "CENTER";
  private GeorFunctionalFittingModel m_ffm = null;

  SpatialReferenceInfo() {
  }

  public Boolean isReferenced() { return m_isReferenced; }
  public boolean isRectified() { return Boolean.TRUE.equals(m_isRectified); }
  public boolean isOrthoRectified() { return Boolean.TRUE.equals(m_isOrthoRectified); }
  public Integer getSRID() { return m_srid; }

  /** The resolution along "X" or "Y" (any case); NaN when not given. */
  public double getSpatialResolution(String dimension) {
    Double d = m_spatialResolution.get(dimension.toUpperCase());
    return d == null ? Double.NaN : d;
  }

  /** CENTER or UPPERLEFT. */
  public String getModelCoordinateLocation() { return m_modelCoordinateLocation; }
  public GeorFunctionalFittingModel getFunctionalFittingModel() { return m_ffm; }

  private GeorFunctionalFittingModel model() {
    if (m_ffm == null)
      throw new IllegalStateException("the raster has no functional fitting model");
    return m_ffm;
  }

  /**
   * Cell (column, row) of a ground point (x, y) at height z: element 1 is the row, as the coverage code reads it.
   * Each is the centre of the cell holding the point, measured from the upper-left corner of cell 0, so its
   * integer part is that cell; a point on the line between two cells (or on the far edge) counts to the lower one.
   */
  public double[] getCellCoordinate(double x, double y, double z) {
    double[] rc = model().directTransform2D(x, y);
    double off = "CENTER".equalsIgnoreCase(m_modelCoordinateLocation) ? 0.5 : 0;
    return new double[] {Math.ceil(rc[1] + off) - 0.5, Math.ceil(rc[0] + off) - 0.5};
  }

  /** Ground (x, y) of a cell (row, column) in a band. */
  public double[] getModelCoordinate(double row, double column, long band) {
    return model().inverseTransform2D(row, column);
  }

  /** Ground (x, y) of a cell (row, column) at height z. */
  public double[] getModelCoordinate(double row, double column, long band, double z) {
    return model().inverseTransform3D(row, column, z);
  }

  void populateMetadata(Element e) {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof Element))
        continue;
      Element c = (Element) n;
      String name = JGeoRasterMeta.localName(c);
      try {
        if (name.equals("isReferenced")) m_isReferenced = Boolean.valueOf(JGeoRasterMeta.text(c));
        else if (name.equals("isRectified")) m_isRectified = Boolean.valueOf(JGeoRasterMeta.text(c));
        else if (name.equals("isOrthoRectified")) m_isOrthoRectified = Boolean.valueOf(JGeoRasterMeta.text(c));
        else if (name.equals("SRID")) m_srid = Integer.valueOf(JGeoRasterMeta.text(c));
        else if (name.equals("spatialResolution"))
          m_spatialResolution.put(c.getAttribute("dimensionType").toUpperCase(),
                                  Double.valueOf(JGeoRasterMeta.childText(c, "resolution")));
        else if (name.equals("modelCoordinateLocation")) m_modelCoordinateLocation = JGeoRasterMeta.text(c);
        else if (name.equals("polynomialModel")) m_ffm = readModel(c);
      } catch (RuntimeException ex) {
        if (JGeoRaster.m_debug)
          ex.printStackTrace();
      }
    }
  }

  private static double attr(Element e, String name, double dflt) {
    String v = e.getAttribute(name);
    return v == null || v.length() == 0 ? dflt : Double.parseDouble(v);
  }

  /** pPolynomial/qPolynomial give the row, rPolynomial/sPolynomial the column. */
  private static GeorFunctionalFittingModel readModel(Element e) {
    GeorFunctionalFittingModel m = new GeorFunctionalFittingModel();
    m.setRowOff(attr(e, "rowOff", 0));
    m.setColumnOff(attr(e, "columnOff", 0));
    m.setXOff(attr(e, "xOff", 0));
    m.setYOff(attr(e, "yOff", 0));
    m.setZOff(attr(e, "zOff", 0));
    m.setRowScale(attr(e, "rowScale", 1));
    m.setColumnScale(attr(e, "columnScale", 1));
    m.setXScale(attr(e, "xScale", 1));
    m.setYScale(attr(e, "yScale", 1));
    m.setZScale(attr(e, "zScale", 1));
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof Element))
        continue;
      Element c = (Element) n;
      Vector v = polynomial(c);
      String name = JGeoRasterMeta.localName(c);
      if (name.equals("pPolynomial")) m.setRowNumerator(v);
      else if (name.equals("qPolynomial")) m.setRowDenominator(v);
      else if (name.equals("rPolynomial")) m.setColNumerator(v);
      else if (name.equals("sPolynomial")) m.setColDenominator(v);
    }
    return m;
  }

  /** [pType, nVars, order, nCoefficients, coefficients...] */
  private static Vector polynomial(Element c) {
    Vector v = new Vector();
    v.add(Integer.valueOf(c.getAttribute("pType").length() == 0 ? "1" : c.getAttribute("pType")));
    v.add(Integer.valueOf(c.getAttribute("nVars")));
    v.add(Integer.valueOf(c.getAttribute("order")));
    String text = JGeoRasterMeta.childText(c, "polynomialCoefficients");
    String[] parts = text == null ? new String[0] : text.trim().split("\\s+");
    v.add(Integer.valueOf(parts.length));
    for (String p : parts)
      v.add(Double.valueOf(p));
    return v;
  }

  String getXMLString(String ident) {
    String i1 = ident + "  ";
    StringBuilder sb = new StringBuilder(ident + "<spatialReferenceInfo>\n");
    if (m_isReferenced != null) sb.append(i1).append("<isReferenced>").append(m_isReferenced).append("</isReferenced>\n");
    if (m_isRectified != null) sb.append(i1).append("<isRectified>").append(m_isRectified).append("</isRectified>\n");
    if (m_isOrthoRectified != null) sb.append(i1).append("<isOrthoRectified>").append(m_isOrthoRectified).append("</isOrthoRectified>\n");
    if (m_srid != null) sb.append(i1).append("<SRID>").append(m_srid).append("</SRID>\n");
    for (String d : m_spatialResolution.keySet())
      sb.append(i1).append("<spatialResolution dimensionType=\"").append(d).append("\"><resolution>")
        .append(m_spatialResolution.get(d)).append("</resolution></spatialResolution>\n");
    sb.append(i1).append("<modelCoordinateLocation>").append(m_modelCoordinateLocation).append("</modelCoordinateLocation>\n");
    if (m_ffm != null) {
      sb.append(i1).append("<polynomialModel rowOff=\"").append(m_ffm.getRowOff()).append("\" columnOff=\"").append(m_ffm.getColumnOff())
        .append("\" xOff=\"").append(m_ffm.getXOff()).append("\" yOff=\"").append(m_ffm.getYOff()).append("\" zOff=\"").append(m_ffm.getZOff())
        .append("\" rowScale=\"").append(m_ffm.getRowScale()).append("\" columnScale=\"").append(m_ffm.getColumnScale())
        .append("\" xScale=\"").append(m_ffm.getXScale()).append("\" yScale=\"").append(m_ffm.getYScale())
        .append("\" zScale=\"").append(m_ffm.getZScale()).append("\">\n");
      polynomialXML(sb, i1 + "  ", "pPolynomial", m_ffm.getRowNumerator());
      polynomialXML(sb, i1 + "  ", "qPolynomial", m_ffm.getRowDenominator());
      polynomialXML(sb, i1 + "  ", "rPolynomial", m_ffm.getColNumerator());
      polynomialXML(sb, i1 + "  ", "sPolynomial", m_ffm.getColDenominator());
      sb.append(i1).append("</polynomialModel>\n");
    }
    sb.append(ident).append("</spatialReferenceInfo>\n");
    return sb.toString();
  }

  /** Writes a polynomial read by polynomial(Element) back as its element. */
  private static void polynomialXML(StringBuilder sb, String ident, String name, Vector v) {
    if (v == null)
      return;
    sb.append(ident).append('<').append(name).append(" pType=\"").append(v.get(0)).append("\" nVars=\"").append(v.get(1))
      .append("\" order=\"").append(v.get(2)).append("\" nCoefficients=\"").append(v.get(3)).append("\"><polynomialCoefficients>");
    for (int k = 4; k < v.size(); k++)
      sb.append(k > 4 ? " " : "").append(v.get(k));
    sb.append("</polynomialCoefficients></").append(name).append(">\n");
  }
}
