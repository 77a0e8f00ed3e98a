/*
 * Holds one spatial table or view, either as found in the database's geometry metadata or as a
 * published WFS feature type, and carries the console's publish and unpublish exchange for it.
 * Instances come from one of four constructors: database row values, a published feature-type row,
 * a bare public name, or a DOM element whose child tags supply each field. FeatureHandler folds a
 * published instance into an available one through merge, matching them with equals, which
 * compares only owner and table name. getAction picks the request the client should send next, and
 * setServerResponse followed by getPublishStatus turns the returned status code into a readable
 * message.
 */
package oracle.spatial.wfs.beans;

import oracle.spatial.wfs.applet.util.Constants;
import oracle.spatial.wfs.xml.XMLUtil;

import org.w3c.dom.Element;

/**
 * Java representation of an Oracle Spatial Feature (a table with geometry-type
 * columns).
 */
public class Feature {

    /**
     * Drives getAction: true means the next request offered for this feature is an unpublish.
     */
    private boolean published;
    private String tableOwner;
    private String tableName;
    private String srid;
    private String spatialColumnName;
    private String objectType;
    private String featureTypeId;
    private String featureTypeName;
    private String namespaceURL;
    private String namespaceAlias;
    private String wfsVersion;
    private boolean useDefaultDescriptionFile;
    private String columnInfo;
    private String descriptionFile;
    /**
     * Display name returned by toString, taken from the table name or the feature type name
     * depending on the constructor used.
     */
    private String publicName;
    /**
     * Raw status code stored by setServerResponse; it is interpreted only in getPublishStatus.
     */
    private String publishStatus;
    private String[] columnNames;
    private String[][] metaData;
    /**
     * Child tag names read by the Element constructor, except PUBLISHED_TXT, which names an
     * attribute of that element.
     */
    private static final String TABLE_TXT = "table";
    private static final String OWNER_TXT = "owner";
    private static final String SRID_TXT = "srid";
    private static final String COLUMN_TXT = "column";
    private static final String OBJECT_TYPE_TXT = "objectType";
    private static final String PUBLISHED_TXT = "published";
    private static final String ID_TXT = "id";
    private static final String NAME_TXT = "name";
    private static final String VERSION_TXT = "version";
    private static final String URL_TXT = "url";
    private static final String ALIAS_TXT = "alias";
    private static final String COLUMN_NAMES_TXT = "columnNames";
    /**
     * Action names returned by getAction; FeatureHandler.handleFeature compares against the same
     * literals, so both places must change together.
     */
    private static final String PUBLISH_FEATURE_TXT = "PublishFeature";
    private static final String UNPUBLISH_FEATURE_TXT = "UnpublishFeature";

    //Statuses returned by server/DB
    private static final String PUBLISH_SUCCESS_STATUS = "PUBLISH_SUCCESS";
    private static final String PUBLISH_FAIL_STATUS = "PUBLISH_FAIL";
    private static final String UNPUBLISH_SUCCESS_STATUS = "UNPUBLISH_SUCCESS";
    private static final String UNPUBLISH_FAIL_STATUS = "UNPUBLISH_FAIL";
    private static final String USER_CANCEL_STATUS = "USER_CANCEL";
    
    /**
     * Suffixes appended to featureTypeName in getPublishStatus; the unavailable message is instead
     * a prefix to the raw status.
     */
    private static final String FEATURE_PUBLISHED_SUCCESSFULLY_MSG = ": Feature published successfully!";
    private static final String FEATURE_PUBLISHING_FAILED_MSG = ": Feature publishing failed!";
    private static final String FEATURE_UNPUBLISHED_SUCCESSFULLY_MSG = ": Feature unpublished successfully!";
    private static final String FEATURE_UNPUBLISHING_FAILED_MSG = ": Feature unpublishing failed!";
    private static final String USER_CANCELLED_OPERATION_MSG = ": User cancelled operation.";
    private static final String SERVER_UNAVAILABLE_MSG = "Server unavailable: ";
    
    public Feature() {
    }

    /**
     * Parameters follow the five columns of the available-tables query in order: owner, table or
     * view name, srid, geometry column, object type. The namespace and feature-type fields stay
     * null until merge fills them.
     */
    public Feature(String tableOwner, String tableName, String srid,
                   String spatialColumnName, String objectType) {
        this.tableOwner = tableOwner;
        this.tableName = tableName;
        this.srid = srid;
        this.spatialColumnName = spatialColumnName;
        this.objectType = objectType;
    }

    /**
     * tableReference must contain a dot: "OWNER1.ROADS" splits into ["OWNER1", "ROADS"], giving
     * owner OWNER1 and table ROADS. Without a dot tokens[1] does not exist and an
     * ArrayIndexOutOfBoundsException is thrown. Anything after a second dot is ignored.
     */
    public Feature(String featureTypeId, String featureTypeName,
                   String tableReference, String namespaceAlias,
                   String spatialColumn, String wfsVersion,
                   String namespaceURL) {
        String[] tokens = tableReference.split("\\.");
        this.featureTypeId = featureTypeId;
        this.featureTypeName = featureTypeName;
        this.tableName = tokens[1];
        this.tableOwner = tokens[0];
        this.namespaceAlias = namespaceAlias;
        this.spatialColumnName = spatialColumn;
        this.wfsVersion = wfsVersion;
        this.namespaceURL = namespaceURL;
    }

    /**
     * Table owner and table name stay null here, so toString returns the given name.
     */
    public Feature(String publicName) {
        this.publicName = publicName;
        this.featureTypeName = publicName;
    }

    /**
     * published comes from an attribute rather than a child tag; parseBoolean gives false for
     * anything but a case-insensitive "true", including an absent attribute.
     */
    public Feature(Element feature) {
        this.objectType = XMLUtil.getTagValue(feature, OBJECT_TYPE_TXT);
        this.published = Boolean.parseBoolean(feature.getAttribute(PUBLISHED_TXT));
        this.tableName = XMLUtil.getTagValue(feature, TABLE_TXT);
        this.tableOwner = XMLUtil.getTagValue(feature, OWNER_TXT);
        this.srid = XMLUtil.getTagValue(feature, SRID_TXT);
        this.spatialColumnName = XMLUtil.getTagValue(feature, COLUMN_TXT);
        this.featureTypeId = XMLUtil.getTagValue(feature, ID_TXT);
        this.featureTypeName = XMLUtil.getTagValue(feature, NAME_TXT);
        this.namespaceAlias = XMLUtil.getTagValue(feature, ALIAS_TXT);
        this.wfsVersion = XMLUtil.getTagValue(feature, VERSION_TXT);
        this.namespaceURL = XMLUtil.getTagValue(feature, URL_TXT);
        // Example: "[ID, NAME,GEOM]" loses its brackets to become "ID, NAME,GEOM", and splitting
        // on a comma plus at most one whitespace yields ["ID", "NAME", "GEOM"].
        this.columnNames = XMLUtil.getTagValue(feature, COLUMN_NAMES_TXT).replace("[", "").replace("]", "").split(",\\s?");
        // A feature type with neither table name nor owner is displayed by its feature type name;
        // otherwise the table name is used.
        if (Constants.isEmptyString(tableName) && Constants.isEmptyString(tableOwner))
            this.publicName = featureTypeName;
        else this.publicName = tableName;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getFeatureTypeId() {
        return featureTypeId;
    }

    public void setFeatureTypeId(String featureTypeId) {
        this.featureTypeId = featureTypeId;
    }

    public String getFeatureTypeName() {
        return featureTypeName;
    }

    public void setFeatureTypeName(String featureTypeName) {
        this.featureTypeName = featureTypeName;
    }

    public String getNamespaceURL() {
        return namespaceURL;
    }

    public void setNamespaceURL(String namespaceURL) {
        this.namespaceURL = namespaceURL;
    }

    /**
     * Example: an unpublished feature offers "PublishFeature", and after setPublished(true) it
     * offers "UnpublishFeature".
     */
    public String getAction() {
        if (published) return UNPUBLISH_FEATURE_TXT;
        return PUBLISH_FEATURE_TXT;
    }

    public String getNamespaceAlias() {
        return namespaceAlias;
    }

    public void setNamespaceAlias(String namespaceAlias) {
        this.namespaceAlias = namespaceAlias;
    }

    public String getSpatialColumnName() {
        return spatialColumnName;
    }

    public void setSpatialColumnName(String spatialColumnName) {
        this.spatialColumnName = spatialColumnName;
    }

    public String getSrid() {
        return srid;
    }

    public void setSrid(String srid) {
        this.srid = srid;
    }

    public String getTableOwner() {
        return tableOwner;
    }

    public void setTableOwner(String tableOwner) {
        this.tableOwner = tableOwner;
    }

    public String getWfsVersion() {
        return wfsVersion;
    }

    public void setWfsVersion(String wfsVersion) {
        this.wfsVersion = wfsVersion;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getColumnInfo() {
        return columnInfo;
    }

    public void setColumnInfo(String columnInfo) {
        this.columnInfo = columnInfo;
    }

    public String getDescriptionFile() {
        return descriptionFile;
    }

    public void setDescriptionFile(String descriptionFile) {
        this.descriptionFile = descriptionFile;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public boolean isPublished() {
        return published;
    }

    public boolean useDefaultDescriptionFile() {
        return useDefaultDescriptionFile;
    }

    public void setUseDefaultDescriptionFile(boolean useDefaultDescriptionFile) {
        this.useDefaultDescriptionFile = useDefaultDescriptionFile;
    }

    public String toString() {
        // Falls back to tableName and stores it, so later calls keep returning that value even if
        // setTableName changes the table afterwards.
        if (publicName == null) publicName = tableName;
        return publicName;
    }
    
    public void setServerResponse(String msg) {
        this.publishStatus = msg;
    }

    /**
     * Example: status "PUBLISH_FAIL" with featureTypeName "ROADS" gives "ROADS: Feature publishing
     * failed!". Any other code, null included, is shown as "Server unavailable: " followed by that
     * code.
     */
    public String getPublishStatus() {
        if (PUBLISH_SUCCESS_STATUS.equals(publishStatus)) return featureTypeName + FEATURE_PUBLISHED_SUCCESSFULLY_MSG;
        else if (PUBLISH_FAIL_STATUS.equals(publishStatus)) return featureTypeName + FEATURE_PUBLISHING_FAILED_MSG;
        else if (UNPUBLISH_SUCCESS_STATUS.equals(publishStatus)) return featureTypeName + FEATURE_UNPUBLISHED_SUCCESSFULLY_MSG;
        else if (UNPUBLISH_FAIL_STATUS.equals(publishStatus)) return featureTypeName + FEATURE_UNPUBLISHING_FAILED_MSG;
        else if (USER_CANCEL_STATUS.equals(publishStatus)) return featureTypeName + USER_CANCELLED_OPERATION_MSG;
        else return SERVER_UNAVAILABLE_MSG + publishStatus;
    }
    
    public void setDemoRequestCode(int i) {
    }

    public void setColumnNames(String[] columnNames) {
        this.columnNames = columnNames;
    }

    public String[] getColumnNames() {
        return columnNames;
    }

    public void setMetaData(String[][] metaData) {
        this.metaData = metaData;
    }

    public String[][] getMetaData() {
        return metaData;
    }

    /**
     * Fills only fields that are still null, so values already read from the geometry metadata
     * win. Example: an available srid "8307" is kept, while a null featureTypeId takes the
     * published one. Owner, table, object type and the published flag are never changed here.
     */
    public void merge(Feature published) {
        if (this.srid == null) this.srid = published.getSrid();
        if (this.spatialColumnName == null) this.spatialColumnName = published.getSpatialColumnName();
        if (this.featureTypeId == null) this.featureTypeId = published.getFeatureTypeId();
        if (this.featureTypeName == null) this.featureTypeName = published.getFeatureTypeName();
        if (this.namespaceAlias == null) this.namespaceAlias = published.getNamespaceAlias();
        if (this.wfsVersion == null) this.wfsVersion = published.getWfsVersion();
        if (this.namespaceURL == null) this.namespaceURL = published.getNamespaceURL();
    }

    /**
     * Identity is owner plus table name, compared case-sensitively; srid, column and published
     * state are ignored. This is what lets ArrayList.contains and indexOf in FeatureHandler pair
     * an available table with its published row and drop duplicate metadata rows.
     */
    public boolean equals(Object o) {
        if (o instanceof Feature) {
            Feature f = (Feature) o;
            return (this.tableOwner.equals(f.getTableOwner()) && this.tableName.equals(f.getTableName()));
        }
        return false;
    }

    public int hashCode() {
        // Sums the two hashes, so equal owner and table pairs always hash alike, which keeps this
        // consistent with equals.
        return this.tableOwner.hashCode() + this.tableName.hashCode();
    }
}
