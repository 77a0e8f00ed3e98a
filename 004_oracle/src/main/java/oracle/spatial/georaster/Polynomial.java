/*
 * A polynomial of the functional fitting model in two or three variables, built from its metadata
 * vector: pType, nVars, order and nCoefficients (Integers), then the coefficients (Numbers). The
 * terms x^i y^j z^k with i+j+k <= order are ordered z power outermost, then y power, then x power,
 * each rising from 0; missing coefficients count as 0.
 */
package oracle.spatial.georaster;

import java.util.Vector;

/**
 * Evaluates p(x, y[, z]).
 */
public class Polynomial {
  private final int nVars;
  private final int order;
  private final double[] coefficients;

  public Polynomial(Vector v) {
    nVars = ((Number) v.elementAt(1)).intValue();
    order = ((Number) v.elementAt(2)).intValue();
    int n = ((Number) v.elementAt(3)).intValue();
    coefficients = new double[n];
    for (int i = 0; i < n && 4 + i < v.size(); i++)
      coefficients[i] = ((Number) v.elementAt(4 + i)).doubleValue();
  }

  /** The value at (x, y) or (x, y, z); z is ignored for two variables. */
  public double evaluate(double x, double y, double z) {
    double sum = 0;
    int idx = 0;
    int kMax = nVars >= 3 ? order : 0;
    for (int k = 0; k <= kMax; k++)
      for (int j = 0; j <= order - k; j++)
        for (int i = 0; i <= order - k - j; i++) {
          if (idx >= coefficients.length)
            return sum;
          sum += coefficients[idx++] * Math.pow(x, i) * Math.pow(y, j) * Math.pow(z, k);
        }
    return sum;
  }
}
