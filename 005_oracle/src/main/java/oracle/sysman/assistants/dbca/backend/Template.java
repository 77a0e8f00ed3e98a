/*
 * The template a database is made from: its file, and whether it is a clone template (one that
 * carries its datafiles, whose database is restored rather than built by scripts).
 */
package oracle.sysman.assistants.dbca.backend;

/** A database template. */
public class Template {
    private final String path;
    private final boolean clone;

    /** A template file and whether it carries its datafiles. */
    public Template(String path, boolean clone) {
        this.path = path;
        this.clone = clone;
    }

    /** Whether the template carries its datafiles. */
    public boolean isClone() {
        return clone;
    }

    /** The template's file. */
    @Override
    public String toString() {
        return path;
    }
}
