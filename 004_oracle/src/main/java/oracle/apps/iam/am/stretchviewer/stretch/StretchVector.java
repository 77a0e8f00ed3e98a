/*
 * Vector for level entry lists whose setData copies the backing array reference into data for
 * direct indexed reads.
 */
package oracle.apps.iam.am.stretchviewer.stretch;

import java.util.Vector;

class StretchVector extends Vector
{
  public static final String RCS_ID = "$Header: StretchVector.java 115.0 2001/05/24 21:32:47 jdoe noship $";
  Object[] data;

  StretchVector()
  {
  }

  StretchVector(int capacity)
  {
    super(capacity);
  }

  // Exposes the backing array for direct indexed access
  void setData()
  {
    this.data = this.elementData;
  }
}
