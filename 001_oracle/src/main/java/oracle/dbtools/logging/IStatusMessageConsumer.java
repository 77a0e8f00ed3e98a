/*
 * Receives the status messages a component publishes (for example a grid's fetch errors), to show
 * them in a status line.
 */
package oracle.dbtools.logging;

/**
 * Receiver of status messages.
 */
public interface IStatusMessageConsumer {
    /** A new status message, with the exception behind it or null. */
    void setStatusMessage(String message, Exception e);
}
