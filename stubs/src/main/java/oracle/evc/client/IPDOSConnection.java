/*
 * Stand-in for a connection to the node monitor (oracle.evc.client): each sample is a memory view
 * with one row per node; here the one node is this machine and its figures (kB) come from the
 * memory file of the OS (/proc/meminfo, or the file named by -Doracle.evc.meminfo=...): PHYSICAL_MEMORY
 * (MemTotal), FREE_MEMORY (MemAvailable, else MemFree), PHYSICAL_MEMORY_FREE (MemFree), PAGE_CACHE
 * (Cached), BUFFER_CACHE (Buffers), SWAP_TOTAL, SWAP_IN_USE (SwapTotal - SwapFree).
 */
package oracle.evc.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/** A connection to the node monitor. */
public class IPDOSConnection
{
    private boolean m_open = true;

    /** A connection; the timeout and the logger are not used here. */
    IPDOSConnection(int timeoutMs, Logger logger)
    {
    }

    /** @return the latest memory sample of the nodes */
    public IPDOSView getSampleTimeout() throws IPDOSException
    {
        if (!m_open) {
            throw new IPDOSException("connection closed");
        }
        Map<String, Double> kb = new HashMap<>();
        try {
            for (String line : Files.readAllLines(Paths.get(System.getProperty("oracle.evc.meminfo", "/proc/meminfo")))) {
                String[] p = line.split(":\\s*|\\s+");
                if (p.length >= 2) {
                    kb.put(p[0], Double.valueOf(p[1]));
                }
            }
        } catch (IOException | NumberFormatException e) {
            throw new IPDOSException(e);
        }
        if (!kb.containsKey("MemTotal") || !kb.containsKey("MemFree")) {
            throw new IPDOSParseException("no memory figures");
        }
        Map<String, Object> row = new HashMap<>();
        row.put("NODE_NAME", localNode());
        row.put("PHYSICAL_MEMORY", kb.get("MemTotal"));
        row.put("FREE_MEMORY", kb.getOrDefault("MemAvailable", kb.get("MemFree")));
        row.put("PHYSICAL_MEMORY_FREE", kb.get("MemFree"));
        row.put("PAGE_CACHE", kb.getOrDefault("Cached", 0.0));
        row.put("BUFFER_CACHE", kb.getOrDefault("Buffers", 0.0));
        row.put("SWAP_TOTAL", kb.getOrDefault("SwapTotal", 0.0));
        row.put("SWAP_IN_USE", kb.getOrDefault("SwapTotal", 0.0) - kb.getOrDefault("SwapFree", 0.0));
        row.put("DATA_QUALITY_FLAG", 0);
        row.put("COLLECTION_TIMESTAMP", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        List<IPDOSRow> rows = new ArrayList<>();
        rows.add(new IPDOSRow(row));
        HashSet<IPDOSTable> tables = new HashSet<>();
        tables.add(new IPDOSTable("NODE_MEMORY", rows));
        return new IPDOSView(0, IPDOSView.ViewKind.MemoryMetrics, "Node Memory Metrics", tables, Collections.emptySet());
    }

    private static String localNode()
    {
        try {
            return oracle.ops.util.Utils.getLocalNodeName();
        } catch (java.net.UnknownHostException e) {
            return "localhost";
        }
    }

    /** Closes the connection. */
    public void disconnect()
    {
        m_open = false;
    }
}
