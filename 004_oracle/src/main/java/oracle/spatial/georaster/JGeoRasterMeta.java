package oracle.spatial.georaster;
public class JGeoRasterMeta { }
