/*
 * A named, typed value taking part in a call: a parameter of the called procedure or a variable of
 * the block, with its direction.
 */
package oracle.dbtools.raptor.datatypes;

/**
 * Something that is bound in a call block.
 */
public interface DataBinding {
    /** @return the name, or null for a function result */
    String getName();

    DataType getDataType();

    BindingMode getMode();
}
