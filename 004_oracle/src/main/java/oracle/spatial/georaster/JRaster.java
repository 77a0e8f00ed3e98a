package oracle.spatial.georaster;
public class JRaster { }
