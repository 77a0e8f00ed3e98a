package oracle.spatial.georaster;

public class GeorFunctionalFittingModel {
  
  private double m_rowOff = 0;
  private double m_columnOff = 0;
  private double m_xOff = 0;
  private double m_yOff = 0;
  private double m_zOff = 0;
  private double m_rowScale = 1;
  private double m_columnScale = 1;
  private double m_xScale = 1;
  private double m_yScale = 1;
  private double m_zScale = 1;
  private Double m_rowRMS;     
  private Double m_columnRMS;  
  private Double m_totalRMS;   
  private java.util.Vector m_rowNumerator;
  private java.util.Vector m_rowDenominator;
  private java.util.Vector m_colDenominator;
  private java.util.Vector m_colNumerator;
  
  public GeorFunctionalFittingModel() {
  }

  
	/**
	 * Method getRowOff.
	 * @return double
	 */
	public double getRowOff() {
		return m_rowOff;
	}

	/**
	 * Method setRowOff.
	 * @param rowOff The rowOff to set
	 */
	public void setRowOff(double rowOff) {
		m_rowOff = rowOff;
	}

	/**
	 * Method getColumnOff.
	 * @return double
	 */
	public double getColumnOff() {
		return m_columnOff;
	}

	/**
	 * Method setColumnOff.
	 * @param columnOff The columnOff to set
	 */
	public void setColumnOff(double columnOff) {
		m_columnOff = columnOff;
	}

	/**
	 * Method getXOff.
	 * @return double
	 */
	public double getXOff() {
		return m_xOff;
	}

	/**
	 * Method setXOff.
	 * @param xOff The xOff to set
	 */
	public void setXOff(double xOff) {
		m_xOff = xOff;
	}

	/**
	 * Method getYOff.
	 * @return double
	 */
	public double getYOff() {
		return m_yOff;
	}

	/**
	 * Method setYOff.
	 * @param yOff The yOff to set
	 */
	public void setYOff(double yOff) {
		m_yOff = yOff;
	}

	/**
	 * Method getZOff.
	 * @return double
	 */
	public double getZOff() {
		return m_zOff;
	}

	/**
	 * Method setZOff.
	 * @param zOff The zOff to set
	 */
	public void setZOff(double zOff) {
		m_zOff = zOff;
	}

	/**
	 * Method getRowScale.
	 * @return double
	 */
	public double getRowScale() {
		return m_rowScale;
	}

	/**
	 * Method setRowScale.
	 * @param rowScale The rowScale to set
	 */
	public void setRowScale(double rowScale) {
		m_rowScale = rowScale;
	}

	/**
	 * Method getColumnScale.
	 * @return double
	 */
	public double getColumnScale() {
		return m_columnScale;
	}

	/**
	 * Method setColumnScale.
	 * @param columnScale The columnScale to set
	 */
	public void setColumnScale(double columnScale) {
		m_columnScale = columnScale;
	}

	/**
	 * Method getXScale.
	 * @return double
	 */
	public double getXScale() {
		return m_xScale;
	}

	/**
	 * Method setXScale.
	 * @param xScale The xScale to set
	 */
	public void setXScale(double xScale) {
		m_xScale = xScale;
	}

	/**
	 * Method getYScale.
	 * @return double
	 */
	public double getYScale() {
		return m_yScale;
	}

	/**
	 * Method setYScale.
	 * @param yScale The yScale to set
	 */
	public void setYScale(double yScale) {
		m_yScale = yScale;
	}

	/**
	 * Method getZScale.
	 * @return double
	 */
	public double getZScale() {
		return m_zScale;
	}

	/**
	 * Method setZScale.
	 * @param zScale The zScale to set
	 */
	public void setZScale(double zScale) {
		m_zScale = zScale;
	}

	/**
	 * Method getRowRMS.
	 * @return Double
	 */
	public Double getRowRMS() {
		return m_rowRMS;
	}

	/**
	 * Method setRowRMS.
	 * @param rowRMS The rowRMS to set
	 */
	public void setRowRMS(Double rowRMS) {
		m_rowRMS = rowRMS;
	}

	/**
	 * Method getColumnRMS.
	 * @return Double
	 */
	public Double getColumnRMS() {
		return m_columnRMS;
	}

	/**
	 * Method setColumnRMS.
	 * @param columnRMS The columnRMS to set
	 */
	public void setColumnRMS(Double columnRMS) {
		m_columnRMS = columnRMS;
	}

	/**
	 * Method getTotalRMS.
	 * @return Double
	 */
	public Double getTotalRMS() {
		return m_totalRMS;
	}

	/**
	 * Method setTotalRMS.
	 * @param totalRMS The totalRMS to set
	 */
	public void setTotalRMS(Double totalRMS) {
		m_totalRMS = totalRMS;
	}

	/**
	 * Method getRowNumerator.
	 * @return Vector
	 */
	public java.util.Vector getRowNumerator() {
		return m_rowNumerator;
	}

	/**
	 * Method setRowNumerator.
	 * @param rowNumerator The rowNumerator to set
	 */
	public void setRowNumerator(java.util.Vector rowNumerator) {
		m_rowNumerator = rowNumerator;
	}

	/**
	 * Method getRowDenominator.
	 * @return Vector
	 */
	public java.util.Vector getRowDenominator() {
		return m_rowDenominator;
	}

	/**
	 * Method setRowDenominator.
	 * @param rowDenominator The rowDenominator to set
	 */
	public void setRowDenominator(java.util.Vector rowDenominator) {
		m_rowDenominator = rowDenominator;
	}

	/**
	 * Method getColNumerator.
	 * @return Vector
	 */
	public java.util.Vector getColNumerator() {
		return m_colNumerator;
	}

	/**
	 * Method setColNumerator.
	 * @param colNumerator The colNumerator to set
	 */
	public void setColNumerator(java.util.Vector colNumerator) {
		m_colNumerator = colNumerator;
	}

	/**
	 * Method getColDenominator.
	 * @return Vector
	 */
	public java.util.Vector getColDenominator() {
		return m_colDenominator;
	}

	/**
	 * Method setColDenominator.
	 * @param colDenominator The colDenominator to set
	 */
	public void setColDenominator(java.util.Vector colDenominator) {
		m_colDenominator = colDenominator;
	}
  
  public double[] directTransform2D(double x, double y) {
    
    Polynomial rowNumerator = new Polynomial(getRowNumerator());
    Polynomial rowDenominator = new Polynomial(getRowDenominator());
    Polynomial colNumerator = new Polynomial(getColNumerator());
    Polynomial colDenominator = new Polynomial(getColDenominator());
    RationalFunction rf = new RationalFunction(rowNumerator, rowDenominator, colNumerator, colDenominator);
    // normalize input coordinates
    double normX = (x - getXOff()) / getXScale();
    double normY = (y - getYOff()) / getYScale();
    // compute normalized result
    double[] input = new double[2];
    input[0] = normX;
    input[1] = normY;
    double[] output = new double[2];
    rf.directTransform2D(input, output);
    // compute result
    double row = output[0] * getRowScale() + getRowOff();
    double column = output[1] * getColumnScale() + getColumnOff();
    double[] result = new double[2];
    result[0] = row;
    result[1] = column;
    return result;
  }
  
  public double[] directTransform3D(double x, double y, double z) {
    
    Polynomial rowNumerator = new Polynomial(getRowNumerator());
    Polynomial rowDenominator = new Polynomial(getRowDenominator());
    Polynomial colNumerator = new Polynomial(getColNumerator());
    Polynomial colDenominator = new Polynomial(getColDenominator());
    RationalFunction rf = new RationalFunction(rowNumerator, rowDenominator, colNumerator, colDenominator);
    // normalize input coordinates
    double normX = (x - getXOff()) / getXScale();
    double normY = (y - getYOff()) / getYScale();
    double normZ = (z - getZOff()) / getZScale();
    // compute normalized result
    double[] input = new double[3];
    input[0] = normX;
    input[1] = normY;
    input[2] = normZ;
    double[] output = new double[2];
    rf.directTransform2D(input, output);
    // compute result
    double row = output[0] * getRowScale() + getRowOff();
    double column = output[1] * getColumnScale() + getColumnOff();
    double[] result = new double[2];
    result[0] = row;
    result[1] = column;
    return result;
  }
  
  public double[] inverseTransform2D(double row, double column) {
    
    Polynomial rowNumerator = new Polynomial(getRowNumerator());
    Polynomial rowDenominator = new Polynomial(getRowDenominator());
    Polynomial colNumerator = new Polynomial(getColNumerator());
    Polynomial colDenominator = new Polynomial(getColDenominator());
    RationalFunction rf = new RationalFunction(rowNumerator, rowDenominator, colNumerator, colDenominator);
    // normalize input coordinates
    double normRow = (row - getRowOff()) / getRowScale();
    double normCol = (column - getColumnOff()) / getColumnScale();
    // compute normalized result
    double[] input = new double[2];
    input[0] = normRow;
    input[1] = normCol;
    double z = 0.5;
    double[] output = new double[2];
    rf.inverseTransform2D(input, output, z);
    // compute result
    double x = output[0] * getXScale() + getXOff();
    double y = output[1] * getYScale() + getYOff();
    double[] result = new double[2];
    result[0] = x;
    result[1] = y;
    return result;
  }
  
  public double[] inverseTransform3D(double row, double column, double z) {
    
    Polynomial rowNumerator = new Polynomial(getRowNumerator());
    Polynomial rowDenominator = new Polynomial(getRowDenominator());
    Polynomial colNumerator = new Polynomial(getColNumerator());
    Polynomial colDenominator = new Polynomial(getColDenominator());
    RationalFunction rf = new RationalFunction(rowNumerator, rowDenominator, colNumerator, colDenominator);
    // normalize input coordinates
    double normRow = (row - getRowOff()) / getRowScale();
    double normCol = (column - getColumnOff()) / getColumnScale();
    double normZ = (z - getZOff()) / getZScale();
    // compute normalized result
    double[] input = new double[2];
    input[0] = normRow;
    input[1] = normCol;
    double h = 0.5;
    double[] output = new double[2];
    rf.inverseTransform3D(input, output, normZ, h);
    // compute result
    double x = output[0] * getXScale() + getXOff();
    double y = output[1] * getYScale() + getYOff();
    double[] result = new double[2];
    result[0] = x;
    result[1] = y;
    return result;
  }
  
}
