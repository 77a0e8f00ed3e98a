package oracle.spatial.georaster.rasterio;
public class GeoRasterSRSAdapter { }
