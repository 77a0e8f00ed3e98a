/*
 * Stand-in for the IDE framework's oracle.javatools.util.CanceledException: the exception of an
 * operation the user cancelled (callers here only test for it).
 */
package oracle.javatools.util;

/**
 * The operation was cancelled.
 */
public class CanceledException extends Exception {
}
