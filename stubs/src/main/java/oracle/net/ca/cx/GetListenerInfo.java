/*
 * Stand-in for the network configuration assistant (oracle.net.ca.cx): the listeners a home's
 * <home>/network/admin/listener.ora defines (each top-level NAME = (...) entry, with the PORT
 * of its first address).
 */
package oracle.net.ca.cx;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.net.ca.cx.backend.Listener;

/** Listener facts of a home. */
public final class GetListenerInfo {
    private static final Pattern ENTRY = Pattern.compile("(?m)^([A-Za-z][\\w.]*)\\s*=");
    private static final Pattern PORT = Pattern.compile("(?i)PORT\\s*=\\s*(\\d+)");

    private GetListenerInfo() {
    }

    /**
     * The listeners of a home a database registers with: those listener.ora defines (not its
     * SID_LIST_, ADR_ or other parameter entries). None when the file is missing.
     */
    public static ArrayList<Listener> getRegisteredListenersFromOracleHome(String oracleHome, String dbName) {
        ArrayList<Listener> out = new ArrayList<>();
        File f = new File(oracleHome, "network" + File.separator + "admin" + File.separator + "listener.ora");
        if (!f.isFile()) {
            return out;
        }
        String text;
        try {
            text = new String(Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            return out;
        }
        Matcher m = ENTRY.matcher(text);
        while (m.find()) {
            String name = m.group(1);
            if (name.contains("_") && (name.startsWith("SID_LIST_") || name.startsWith("ADR_")
                    || name.startsWith("INBOUND_") || name.startsWith("SSL_") || name.startsWith("SECURE_"))) {
                continue;
            }
            Matcher p = PORT.matcher(text.substring(m.end()));
            out.add(new Listener(name, p.find() ? p.group(1) : null));
        }
        return out;
    }
}
