/*
 * A binding whose input and output have bind tokens of their own, so a record's fields or a mapped
 * type can be bound piece by piece.
 */
package oracle.dbtools.raptor.datatypes;

/**
 * Binding with separate input and output tokens.
 */
public interface CallableBindingSplitMode<P extends DataBinding> extends CallableBinding<P> {
    void setByNameBindToken(String bindToken);

    String getByNameBindToken();

    void setByPositionBindToken(String bindToken);

    String getByPositionBindToken();

    BindingStyle getBindingStyle(BindingMode mode);

    /** @return the token used for mode */
    String getBindToken(BindingMode mode);
}
