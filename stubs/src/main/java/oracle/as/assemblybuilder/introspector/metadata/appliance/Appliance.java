/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.metadata.appliance): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.metadata.appliance;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.as.assemblybuilder.introspector.metadata.PropertyHolder;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.metadata.attributes.ResourceRequirement;
import oracle.as.assemblybuilder.introspector.metadata.content.ContentResource;
import oracle.as.assemblybuilder.introspector.metadata.packages.PackageDefinition;
import oracle.as.assemblybuilder.introspector.metadata.packages.PackageDefinitionBuilder;

/**
 * A captured machine image's metadata: properties, inputs, outputs, network interfaces, content
 * files (kept under a content folder) and package definition. The default interface, resource needs
 * and scaling limits the plug-ins give are not kept: nothing here reads them.
 */
public class Appliance extends PropertyHolder {
    private final String name;
    private final File contentDir;
    private Assembly parent;
    private String type;
    private String version = "";
    private final Map<String, ApplianceInput> inputs = new LinkedHashMap<>();
    private final Map<String, ApplianceOutput> outputs = new LinkedHashMap<>();
    private final Map<String, PhysicalInterface> physicalInterfaces = new LinkedHashMap<>();
    private final Map<String, ContentResource> content = new LinkedHashMap<>();
    private PackageDefinition packageDefinition;

    /** An appliance whose content files go under the folder; it starts with a "default" interface. */
    public Appliance(String name, File contentDir) {
        this.name = name;
        this.contentDir = contentDir;
        physicalInterfaces.put("default", new PhysicalInterface("default", "default", true));
    }

    /** The name. */
    public String getName() {
        return name;
    }

    /** The appliance type (which deploy flavour the plug-in chose). */
    public String getType() {
        return type;
    }

    /** Sets the appliance type. */
    public void setType(String type) {
        this.type = type;
    }

    /** The assembly holding it, or null. */
    public Assembly getParent() {
        return parent;
    }

    /** Sets the metadata version. */
    public void setVersion(int major, int minor, int revision) {
        version = major + "." + minor + "." + revision;
    }

    /** The metadata version. */
    public String getVersion() {
        return version;
    }

    /** Adds an input. */
    public ApplianceInput createInput(String inputName) {
        ApplianceInput in = new ApplianceInput(inputName);
        inputs.put(inputName, in);
        return in;
    }

    /** The inputs by name. */
    public Map<String, ApplianceInput> getInputs() {
        return inputs;
    }

    /** Adds an output. */
    public ApplianceOutput createOutput(String outputName) {
        ApplianceOutput out = new ApplianceOutput(outputName);
        outputs.put(outputName, out);
        return out;
    }

    /** The outputs by name. */
    public Map<String, ApplianceOutput> getOutputs() {
        return outputs;
    }

    /** Adds a network card. */
    public PhysicalInterface createPhysicalInterface(String ifName, String description, boolean required) {
        PhysicalInterface p = new PhysicalInterface(ifName, description, required);
        physicalInterfaces.put(ifName, p);
        return p;
    }

    /** Removes a network card; an unknown name is refused. */
    public void deletePhysicalInterface(String ifName) {
        if (physicalInterfaces.remove(ifName) == null) {
            throw new IllegalArgumentException("no interface " + ifName);
        }
    }

    /** The network cards by name. */
    public Map<String, PhysicalInterface> getPhysicalInterfaces() {
        return physicalInterfaces;
    }

    /** Sets the default network card (not kept: nothing reads it). */
    public void setDefaultInterface(PhysicalInterface defaultInterface) {
    }

    /** Copies a stream into the content folder under the name. */
    public ContentResource createContentResource(String resourceName, InputStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("no content for " + resourceName);
        }
        File f = new File(contentDir, resourceName);
        f.getParentFile().mkdirs();
        try (InputStream in = stream) {
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        ContentResource r = new ContentResource(resourceName, f);
        content.put(resourceName, r);
        return r;
    }

    /** Copies a file into the content folder under the name; delete removes the original. */
    public ContentResource createContentResource(String resourceName, File file, boolean delete) {
        File f = new File(contentDir, resourceName);
        f.getParentFile().mkdirs();
        try {
            Files.copy(file.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        if (delete) {
            file.delete();
        }
        ContentResource r = new ContentResource(resourceName, f);
        content.put(resourceName, r);
        return r;
    }

    /** The content files by name. */
    public Map<String, ContentResource> getAllContent() {
        return content;
    }

    /** Adds a resource need (not kept: nothing reads it). */
    public void addResourceRequirement(ResourceRequirement.ResourceEnum resource, int amount) {
    }

    /** Clears the resource needs (none are kept). */
    public void clearResourceRequirements() {
    }

    /** Sets the scaling limits: minimum, default, maximum and maximum-at-once instances (not kept: nothing reads them). */
    public void setScalabilityInfo(int min, int initial, int max, int maxAtOnce) {
    }

    /** A builder for the package definition. */
    public PackageDefinitionBuilder getPackageDefinitionBuilder() {
        return new PackageDefinitionBuilder();
    }

    /** Sets the package definition. */
    public void setPackageDefinition(PackageDefinition packageDefinition) {
        this.packageDefinition = packageDefinition;
    }

    /** The package definition. */
    public PackageDefinition getPackageDefinition() {
        return packageDefinition;
    }
}
