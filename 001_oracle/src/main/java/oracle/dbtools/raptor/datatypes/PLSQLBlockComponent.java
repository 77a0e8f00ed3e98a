/*
 * The parts of the anonymous PL/SQL block built around a call, in the order they appear:
 * declarations of helper functions and variables, initialisation, statements before the call,
 * the call (with an optional result assignment around it and its parameter bindings), statements
 * after it, and clean-up.
 */
package oracle.dbtools.raptor.datatypes;

/**
 * Part of a PL/SQL call block.
 */
public enum PLSQLBlockComponent {
    StdProcDecls, DataDecls, DataInitBlocks, PreCallBlocks, PreCallWrapper, ParamBinding, PostCallWrapper, PostCallBlocks,
    OthersBlocks
}
