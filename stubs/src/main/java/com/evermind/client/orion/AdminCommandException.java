/*
 * Stand-in for the application server's admin client exception (com.evermind.client.orion): an admin
 * command that could not be carried out.
 */
package com.evermind.client.orion;

/** An admin command failed. */
public class AdminCommandException extends Exception
{
    private static final long serialVersionUID = 1L;

    public AdminCommandException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
