/*
 * Stand-in for the application server's admin console client (com.evermind.client.orion): sends an
 * admin command to a running container. The container here is the workload-management host of
 * stubs.wlm.WlmContainer; the URL ormi://host:port names its admin endpoint, reached over HTTP at
 * http://host:port/admin with the user and password.
 */
package com.evermind.client.orion;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Admin console client. */
public final class Oc4jAdminConsole
{
    private Oc4jAdminConsole()
    {
    }

    /** Runs a command: {url, user, password, -command}. */
    public static void executeCommand(String[] args) throws AdminCommandException
    {
        try {
            String url = args[0].replaceFirst("^ormis?://", "http://") + "/admin";
            String body = "user=" + URLEncoder.encode(args[1], "UTF-8") + "&password="
                + URLEncoder.encode(args[2] == null ? "" : args[2], "UTF-8") + "&command=" + URLEncoder.encode(args[3].substring(1), "UTF-8");
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new AdminCommandException("The container refused " + args[3] + " (HTTP " + code + ")", null);
            }
        } catch (java.io.IOException e) {
            throw new AdminCommandException("Cannot reach the container at " + args[0], e);
        }
    }
}
