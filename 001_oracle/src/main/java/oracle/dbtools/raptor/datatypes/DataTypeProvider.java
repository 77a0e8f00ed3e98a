/*
 * One link of the chain that makes data types: it knows some type names and codes, and hands the
 * rest to the next link.
 */
package oracle.dbtools.raptor.datatypes;

import java.util.Map;
import java.util.Set;

/**
 * Maker of data types.
 */
public interface DataTypeProvider {
    Set<String> getSupportedTypes();

    Set<Integer> getSupportedSQLTypes();

    Map<String, TypeMetadata> getSupportedTypeMetadata();

    /** @return the metadata of a type code, or null */
    TypeMetadata getTypeMetadata(Integer typeCode);

    /** @return the metadata of a type code with a driver descriptor, or null */
    TypeMetadata getTypeMetadata(DataTypeContext context, Integer typeCode, Object descriptor);

    /** @return the metadata of a type name, or null */
    TypeMetadata getTypeMetadata(String typeName);

    /** @return the data type for the metadata */
    DataType getDataType(DataTypeContext context, TypeMetadata typeMetadata);
}
