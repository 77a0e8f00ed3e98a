package oracle.spatial.georaster;
public class GeorGtfParser { }
