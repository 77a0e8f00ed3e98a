package oracle.spatial.georaster;
public class JGeoRaster { }
