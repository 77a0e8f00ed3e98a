/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata.content): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata.content;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A file carried with an appliance (a script, a template). */
public class ContentResource {
    private final String name;
    private final File file;

    /** A content file. */
    public ContentResource(String name, File file) {
        this.name = name;
        this.file = file;
    }

    /** The name. */
    public String getName() {
        return name;
    }

    /** The file on disk. */
    public File getAsFile() {
        return file;
    }

    /** Opens the file. */
    public InputStream getInputStream() throws IOException {
        return new FileInputStream(file);
    }
}
