/*
 * Stand-in for the raster translation library's band (package org.gdal.gdal): one band of a
 * dataset, with its data type code (1 byte, 2 unsigned 16-bit, 3 signed 16-bit, 5 signed 32-bit).
 */
package org.gdal.gdal;

/**
 * Band of a dataset.
 */
public class Band
{
  private final Dataset dataset;
  private final int index;

  Band(Dataset dataset, int index)
  {
    this.dataset = dataset;
    this.index = index;
  }

  public int GetRasterDataType()
  {
    switch (dataset.getRaster().getDataBuffer().getDataType())
    {
      case java.awt.image.DataBuffer.TYPE_USHORT: return 2;
      case java.awt.image.DataBuffer.TYPE_SHORT: return 3;
      case java.awt.image.DataBuffer.TYPE_INT: return 5;
      default: return 1;
    }
  }
}
