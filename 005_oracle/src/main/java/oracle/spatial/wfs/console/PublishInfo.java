/*
 * Holds the settings of one feature publish request, read from an XML feature element. The string
 * constructor parses the XML, takes the node that XMLUtil.selectFirstFeatureNode returns, and
 * passes it to the element constructor. That constructor reads action and srid from attributes and
 * every other value from child element text. Every value is kept as a string, with no parsing or
 * checking. Most values have setters so that callers can override them after parsing, but action,
 * mandatoryColumnInfo, version, descriptionXSDFile and customSrsNamePrefixes are fixed once the
 * object is constructed.
 */
package oracle.spatial.wfs.console;

import java.util.logging.Logger;

import oracle.spatial.wfs.xml.XMLUtil;
import oracle.xml.parser.v2.XMLElement;

/**
 * This class contains information needed for publishing WFS features.
 */
public class PublishInfo {
    private static Logger logger =
        Logger.getLogger(PublishInfo.class.getName());
    /**
     * Read from an attribute of the feature element, and the class has no setter for it.
     */
    private String action;
    /**
     * Kept as the attribute's text, not parsed into a number.
     */
    private String srid;
    private String owner;
    private String namespaceURL;
    private String namespaceAlias;
    private String featureName;
    private String spatialColumnName;
    private String tableName;
    /**
     * A string flag, not a boolean; whatever text the tag holds is stored as it is.
     */
    private String isFeatureConstructor;
    private String descriptionFile;
    private String objectType;
    private String cmStr;
    private String mandatoryColumnInfo;
    private String version;
    private String descriptionXSDFile;
    private String customSrsNamePrefixes;

    public PublishInfo(String xml) {
        // Only the node picked by selectFirstFeatureNode is read; any other feature nodes in the
        // same XML are ignored.
        this(XMLUtil.selectFirstFeatureNode(xml));
    }

    public PublishInfo(XMLElement node) {
        // action and srid come from attributes of the node, while every field after them comes
        // from the text of a child tag.
        this.action = XMLUtil.getAttributeValue(node, "action");
        this.srid = XMLUtil.getAttributeValue(node, "srid");
        this.owner = XMLUtil.getTagValue(node, "owner");
        this.namespaceURL = XMLUtil.getTagValue(node, "namespaceURL");
        this.namespaceAlias = XMLUtil.getTagValue(node, "namespaceAlias");
        this.featureName = XMLUtil.getTagValue(node, "featureName");
        this.spatialColumnName =
                XMLUtil.getTagValue(node, "spatialColumnName");
        this.tableName = XMLUtil.getTagValue(node, "tableName");
        this.isFeatureConstructor =
                XMLUtil.getTagValue(node, "isFeatureConstructor");
        this.descriptionFile = XMLUtil.getTagValue(node, "descriptionFile");
        this.objectType = XMLUtil.getTagValue(node, "objectType");
        this.cmStr = XMLUtil.getTagValue(node, "cmStr");
        // columns that must have a value (comma separated; none when the request names none)
        this.mandatoryColumnInfo = XMLUtil.getTagValue(node, "mandatoryColumnInfo");
        if (this.mandatoryColumnInfo == null) {
            // Turning null into an empty string means getMandatoryColumnInfo never returns null.
            // The other tag fields keep whatever getTagValue returns for a missing tag.
            this.mandatoryColumnInfo = "";
        }
        this.version = XMLUtil.getTagValue(node, "version");
        this.descriptionXSDFile = XMLUtil.getTagValue(node, "descriptionXSDFile");
        this.customSrsNamePrefixes = XMLUtil.getTagValue(node, "customSrsNamePrefixes");
    }

    /**
     * Never null: if the tag is missing, this returns an empty string.
     */
    public String getMandatoryColumnInfo() {
        return mandatoryColumnInfo;
    }

    /** The service version the feature type is published for (1.0.0 or 1.1.0). */
    public String getVersion() {
        return version;
    }

    /** The XML schema of the feature type, or null to have one made from the table. */
    public String getDescriptionXSDFile() {
        return descriptionXSDFile;
    }

    /** Prefixes written before the SRID in srsName values, or null. */
    public String getCustomSrsNamePrefixes() {
        return customSrsNamePrefixes;
    }

    /**
     * Each setter overwrites the parsed value without any check, so a later caller sees the new
     * value in place of the XML one.
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
    }

    public void setNamespaceURL(String namespaceURL) {
        this.namespaceURL = namespaceURL;
    }

    public String getNamespaceURL() {
        return namespaceURL;
    }

    public void setNamespaceAlias(String namespaceAlias) {
        this.namespaceAlias = namespaceAlias;
    }

    public String getNamespaceAlias() {
        return namespaceAlias;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setCmStr(String cmStr) {
        this.cmStr = cmStr;
    }

    public String getCmStr() {
        return cmStr;
    }

    public void setIsFeatureConstructor(String isFeatureConstructor) {
        this.isFeatureConstructor = isFeatureConstructor;
    }

    public String getIsFeatureConstructor() {
        return isFeatureConstructor;
    }

    public void setDescriptionFile(String descriptionFile) {
        this.descriptionFile = descriptionFile;
    }

    public String getDescriptionFile() {
        return descriptionFile;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Read-only: the action is fixed by the XML attribute at construction.
     */
    public String getAction() {
        return action;
    }

    public void setSpatialColumnName(String spatialColumnName) {
        this.spatialColumnName = spatialColumnName;
    }

    public String getSpatialColumnName() {
        return spatialColumnName;
    }

    public void setSrid(String srid) {
        this.srid = srid;
    }

    public String getSrid() {
        return srid;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getObjectType() {
        return objectType;
    }
}
