/*
 * What is known about the content of a BLOB once its leading bytes have been matched against the
 * known file types: whether the type is known, its usual file extension and a description.
 */
package oracle.dbtools.raptor.datatypes.blob;

/**
 * File type of BLOB content.
 */
public interface IBlobMimeXmlParser {
    /** @return true when the content matched a known type */
    boolean isMimeTypeSupported();


    /** @return the file extension without the dot, or null when unknown */
    String getExtension();

    /** @return a description of the type, or null when unknown */
    String getDescription();
}
