/*
 * Holds one control point that pairs a cell position with a model coordinate, together with an
 * optional ID, description, z value, per-axis RMS values and status, all exposed through plain
 * getters and setters. Required parts are primitives or are filled by the public constructor,
 * while optional parts use wrapper types where null means absent.
 */
package oracle.spatial.georaster;

/**
 * Represents a GCP (Ground Control Point) object.
 */
public class GCPPoint {

  protected String m_ID = null;               // [<ID> ?]  GCP Point ID
  protected String m_description = null;      // [<description> ?] Description string of point
  /**
   * Together with m_cellDimension and m_modelDimension, this field is always filled by the public
   * constructor and afterwards is only assigned from int setters, so the int getters can unbox it.
   */
  protected Integer m_type = null;            // <type> ? Point type
  protected Integer m_cellDimension = null;   // <cellDimension> ?
  /**
   * Row, column, x and y are primitive doubles, so they always hold a value and stay 0.0 until
   * set.
   */
  protected double m_row = 0.0;               // <row> ? row value
  protected double m_column = 0.0;            // <column> ? column value
  /**
   * Unlike the other Integer fields, vertical is optional, and null means no value was given.
   */
  protected Integer m_vertical = null;        // [<vertical> ?] vertical value
  protected Integer m_modelDimension = null;  // <modelDimension> ?
  protected double m_x = 0.0;                 // <x> ? x value
  protected double m_y = 0.0;                 // <y> ? y value
  /**
   * z and the RMS values are optional, and null means not given.
   */
  protected Double m_z = null;                // [<z> ?]
  protected Double m_xRMS = null;             // [<xRMS> ?]
  protected Double m_yRMS = null;             // [<yRMS> ?]
  protected Double m_zRMS = null;             // [<zRMS> ?]
  protected Integer m_status = null;          // [<status> ?]

  /**
   * Not called here; a point is built only through the public constructor, which ensures the type
   * and both dimensions are set.
   */
  private GCPPoint() {}

  /**
   * The public constructor.  Set the required values; row, column, x and y start at 0.
   * @param type  the GCP point type
   * @param cellDimension the cell dimension
   * @param modelDimension the model dimension
   */
  public GCPPoint(int type, int cellDimension, int modelDimension) {
    // The int arguments are boxed into the Integer fields.
    m_type  = type;
    m_cellDimension = cellDimension;
    // Repeats the field initializers; callers set real positions afterwards through the setters.
    m_row   = 0.0;
    m_column =  0.0;
    m_modelDimension = modelDimension;
    m_x     = 0.0;
    m_y     = 0.0;
  }

  /**
   * Gets the ID of the GCP point
   * @return the ID of the GCP point
   */
  public String getID() {
    return m_ID;
  }
  
  /**
   * Sets the ID of the GCP point
   * @param ID the GCP point ID
   */
  public void setID(String ID) {
    m_ID = ID;
  }

  /**
   * Gets the description of the GCP point
   * @return the description of the GCP point
   */
  public String getDescription() {
    return m_description;
  }

  /**
   * Sets the description of the GCP point
   * @param description the description of the GCP point
   */
  public void setDescription(String description) {
    m_description = description;
  }

  /**
   * Gets the type of the GCP point
   * @return the type of the GCP point
   */
  public int getGCPPointType() {
    // Unboxes m_type, which the public constructor always sets.
    return m_type;
  }
  
  /**
   * Sets the type of the GCP point
   * @param type the GCP point type
   */
  public void setGCPPointType(int type) {
    m_type = type;
  }

  /**
   * Gets the cell dimension of the GCP point
   * @return the cell dimension of the GCP point
   */
  public int getcellDimension() {
    return m_cellDimension;
  }

  /**
   * Sets the cell dimension of the GCP point
   * @param cellDimension the cell dimension of the GCP point
   */
  public void setCellDimension(int cellDimension) {
    m_cellDimension = cellDimension;
  }

  /**
   * Gets the row value of the GCP point
   * @return the row value of the GCP point
   */
  public double getRow() {
    return m_row;
  }

  /**
   * Sets the row value of the GCP point
   * @param row the row value of the GCP point
   */
  public void setRow(double row) {
    // No range check is made, so any double, including a negative value or NaN, is stored.
    m_row = row;
  }

  /**
   * Gets the column value of the GCP point
   * @return the column value of the GCP point
   */
  public double getColumn() {
    return m_column;
  }

  /**
   * Sets the column value of the GCP point
   * @param column the column value of the GCP point
   */
  public void setColumn(double column) {
    m_column = column;
  }

  /**
   * Gets the vertical property of the GCP point
   * @return the vertical property of the GCP point
   */
  public Integer getVertical() {
    // Returns null when no vertical value was given.
    return m_vertical;
  }

  /**
   * Sets the vertical property of the GCP point
   * @param vertical the vertical property of the GCP point
   */
  public void setVertical(Integer vertical) {
    // Passing null clears the vertical value.
    m_vertical = vertical;
  }

  /**
   * Gets the model dimension of the GCP point
   * @return the model dimension of the GCP point
   */
  public int getModelDimension() {
    return m_modelDimension;
  }

  /**
   * Sets the model dimension of the GCP point
   * @param modelDimension the model dimension of the GCP point
   */
  public void setModelDimension(int modelDimension) {
    m_modelDimension = modelDimension;
  }
  
  /**
   * Gets the x value of the GCP point
   * @return the x value of the GCP point
   */
  public double getX() {
    return m_x;
  }

  /**
   * Sets the x value of the GCP point
   * @param x the x value of the GCP point
   */
  public void setX(double x) {
    // Stored as given, with no range or unit check.
    m_x = x;
  }

  /**
   * Gets the y value of the GCP point
   * @return the y value of the GCP point
   */
  public double getY() {
    return m_y;
  }

  /**
   * Sets the y value of the GCP point
   * @param y the y value of the GCP point
   */
  public void setY(double y) {
    m_y = y;
  }

  /**
   * Gets the z value of the GCP point
   * @return the z value of the GCP point
   */
  public Double getZ() {
    // Returns null for a point without a z value.
    return m_z;
  }

  /**
   * Sets the z value of the GCP point
   * @param z the z value of the GCP point
   */
  public void setZ(Double z) {
    // Passing null removes the z value.
    m_z = z;
  }

  /**
   * Gets the xRMS value of the GCP point
   * @return the xRMS value of the GCP point
   */
  public Double getXRMS() {
    return m_xRMS;
  }

  /**
   * Sets the xRMS value of the GCP point
   * @param xRMS the xRMS value of the GCP point
   */
  public void setXRMS(Double xRMS) {
    m_xRMS = xRMS;
  }

  /**
   * Gets the yRMS value of the GCP point
   * @return the yRMS value of the GCP point
   */
  public Double getYRMS() {
    return m_yRMS;
  }
  
  /**
   * Sets the yRMS value of the GCP point
   * @param yRMS the yRMS value of the GCP point
   */
  public void setYRMS(Double yRMS) {
    m_yRMS = yRMS;
  }
  
  /**
   * Gets the zRMS value of the GCP point
   * @return the zRMS value of the GCP point
   */
  public Double getZRMS() {
    return m_zRMS;
  }

  /**
   * Sets the zRMS value of the GCP point
   * @param zRMS the zRMS value of the GCP point
   */
  public void setZRMS(Double zRMS) {
    m_zRMS = zRMS;
  }

  /**
   * Gets the status of the GCP point
   * @return the status of the GCP point
   */
  public Integer getStatus() {
    // Returns null when no status was set.
    return m_status;
  }

  /**
   * Sets the status of the GCP point
   * @param status the status of the GCP point
   */
  public void setStatus(Integer status) {
    m_status = status;
  }
}
