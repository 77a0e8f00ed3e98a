/*
 * Stand-in for the assistants' parameter file (oracle.sysman.assistants.util.initParam): a text
 * parameter file of name=value lines, kept in order; a name "sid.param" is an instance's own.
 */
package oracle.sysman.assistants.util.initParam;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A parameter file. */
public class InitParameterFile implements Cloneable {
    private String name;
    private LinkedHashMap<String, String> values = new LinkedHashMap<>();

    /** The file of a path (not read). */
    public InitParameterFile(String name) {
        this.name = name;
    }

    /** The path. */
    public String getName() {
        return name;
    }

    /** Sets the path. */
    public void setName(String name) {
        this.name = name;
    }

    /** A parameter's value, or null. */
    public String getValue(String param) {
        return values.get(param.toLowerCase());
    }

    /** A parameter's value as a number (K, M, G suffixes; -1 when none). */
    public long getLongValue(String param) {
        String v = getValue(param);
        if (v == null || v.trim().isEmpty()) {
            return -1;
        }
        v = v.trim().replace("\"", "").toUpperCase();
        long f = 1;
        char last = v.charAt(v.length() - 1);
        if ("KMG".indexOf(last) >= 0) {
            f = last == 'K' ? 1024L : last == 'M' ? 1024L * 1024 : 1024L * 1024 * 1024;
            v = v.substring(0, v.length() - 1);
        }
        try {
            return Long.parseLong(v) * f;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Sets a parameter. */
    public void setParameter(String param, String value) {
        values.put(param.toLowerCase(), value);
    }

    /** Drops the instances' own parameters (sid.param). */
    public void removeInstanceSpecificParams() {
        values.keySet().removeIf(k -> k.contains(".") && !k.startsWith("*."));
    }

    /** Writes the file. */
    public void save() throws IOException {
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, String> e : values.entrySet()) {
            lines.add(e.getKey() + "=" + e.getValue());
        }
        File f = new File(name);
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        Files.write(f.toPath(), lines);
    }

    @Override
    public Object clone() {
        try {
            InitParameterFile c = (InitParameterFile) super.clone();
            c.values = new LinkedHashMap<>(values);
            return c;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
