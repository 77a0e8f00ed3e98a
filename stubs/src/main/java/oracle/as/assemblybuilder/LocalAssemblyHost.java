/*
 * Stand-in example of the virtual-assembly host's part (oracle.as.assemblybuilder): a service
 * registry that starts a plug-in bundle's activator, and the host services the plug-ins call
 * (commands run on this machine, progress printed, base-image checks read from /proc/sys and
 * rpm). From the command line it starts an activator and then runs one action:
 *
 *   LocalAssemblyHost activatorClass services
 *   LocalAssemblyHost activatorClass dehydrate params.properties outDir
 *   LocalAssemblyHost activatorClass rehydrate appliance.properties contentDir
 *   LocalAssemblyHost activatorClass validate appliance.properties
 *
 * params.properties holds the job parameters by name; appliance.properties holds system
 * properties (sys.NAME=value), user properties (user.NAME=value, password.NAME=value) and input
 * ports (input.NAME.port=n) of the appliance to restore or check; contentDir holds its content
 * files (the deploy scripts).
 */
package oracle.as.assemblybuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.as.assemblybuilder.introspector.job.JobParameter;
import oracle.as.assemblybuilder.introspector.job.JobParameterBuilder;
import oracle.as.assemblybuilder.introspector.metadata.AssemblyNavigator;
import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.appliance.ApplianceInput;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Interface;
import oracle.as.assemblybuilder.introspector.metadata.content.ContentResource;
import oracle.as.assemblybuilder.introspector.plugin.IntrospectorPlugin;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.DehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.Dehydrator;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.Rehydrator;
import oracle.as.assemblybuilder.introspector.plugin.util.IntrospectorException;
import oracle.as.assemblybuilder.introspector.plugin.util.OcmUtil;
import oracle.as.assemblybuilder.introspector.plugin.util.OuiUtil;
import oracle.as.assemblybuilder.introspector.plugin.util.RehydrateUtil;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.packager.validation.PackagerValidationPlugin;
import oracle.as.assemblybuilder.progress.ProgressListener;
import oracle.as.assemblybuilder.progress.ProgressManager;
import oracle.as.assemblybuilder.progress.ProgressManagerFactory;
import oracle.as.assemblybuilder.progress.ProgressProxy;
import oracle.as.assemblybuilder.progress.ProgressResourceBundle;
import oracle.as.assemblybuilder.spif.ServiceActivator;
import oracle.as.assemblybuilder.spif.ServiceContext;
import oracle.as.assemblybuilder.spif.ServiceReference;
import oracle.as.assemblybuilder.spif.ServiceRegistration;
import oracle.as.assemblybuilder.templatecreator.validation.ValidationContext;
import oracle.as.assemblybuilder.templatecreator.validation.ValidationResult;
import oracle.as.assemblybuilder.templatecreator.validation.Validator;
import oracle.as.assemblybuilder.templatecreator.validation.ValidatorFactory;

/** A local host for introspector plug-ins. */
public class LocalAssemblyHost implements ServiceContext {
    private final Map<String, List<Object>> services = new LinkedHashMap<>();
    private final List<String> commands = new ArrayList<>();
    private final PrintStream out;

    /** A host printing to the stream; the UtilFactory service is registered up front. */
    public LocalAssemblyHost(PrintStream out) {
        this.out = out;
        registerService(UtilFactory.class.getName(), new LocalUtilFactory());
    }

    // ---- ServiceContext

    @Override
    public synchronized ServiceReference getServiceReference(String name) {
        List<Object> list = services.get(name);
        return list == null || list.isEmpty() ? null : () -> name;
    }

    @Override
    public synchronized Object getService(ServiceReference reference) {
        List<Object> list = reference == null ? null : services.get(reference.getName());
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    @Override
    public synchronized ServiceRegistration registerService(String name, Object service) {
        services.computeIfAbsent(name, k -> new ArrayList<>()).add(service);
        return () -> {
            synchronized (LocalAssemblyHost.this) {
                List<Object> list = services.get(name);
                if (list != null) {
                    list.remove(service);
                }
            }
        };
    }

    /** The services registered under a name. */
    public synchronized List<Object> getServices(String name) {
        List<Object> list = services.get(name);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    /** The commands run so far through the host's command service. */
    public synchronized List<String> getCommands() {
        return new ArrayList<>(commands);
    }

    /** Starts a bundle's activator. */
    public ServiceActivator start(String activatorClass) throws Exception {
        ServiceActivator a = (ServiceActivator) Class.forName(activatorClass)
            .getDeclaredConstructor().newInstance();
        a.start(this);
        return a;
    }

    /** The introspector plug-in registered (the first one). */
    public IntrospectorPlugin plugin() {
        return (IntrospectorPlugin) getServices(IntrospectorPlugin.class.getName()).get(0);
    }

    // ---- progress

    /** A progress factory whose managers print to this host's stream. */
    public ProgressManagerFactory progressFactory() {
        return listener -> new ProgressManager() {
            private final List<ResourceBundle> bundles = new ArrayList<>();

            @Override
            public void registerBundle(ProgressResourceBundle bundle) {
                bundles.add(bundle);
            }

            @Override
            public ProgressProxy generateProxy() {
                return new ProgressProxy() {
                    @Override
                    public void onProgress(String id) {
                        onProgress(id, new Object[0]);
                    }

                    @Override
                    public void onProgress(String id, Object[] args) {
                        String text = id;
                        for (ResourceBundle b : bundles) {
                            try {
                                text = b.getString(id);
                                break;
                            } catch (MissingResourceException e) {
                                text = id;
                            }
                        }
                        listener.onProgress(args == null || args.length == 0 ? text
                            : MessageFormat.format(text, args));
                    }
                };
            }
        };
    }

    // ---- dehydrate

    /** Captures a product: the plug-in's job parameters are filled from the values given. */
    public Appliance dehydrate(Properties values, File outDir) throws Exception {
        IntrospectorPlugin plugin = plugin();
        plugin.initialize(new JobParameterBuilder());
        Map<String, JobParameter> params = new LinkedHashMap<>();
        for (JobParameter p : plugin.getJobParameters()) {
            if (values.containsKey(p.getName())) {
                p.setValue(values.getProperty(p.getName()));
            }
            params.put(p.getName(), p);
        }
        Appliance appliance = new Appliance(plugin.getName(), outDir);
        ProgressListener listener = msg -> out.println("progress: " + msg);
        Dehydrator d = plugin.createDehydrator();
        d.initialize(progressFactory());
        d.dehydrate(new DehydrateContext() {
            @Override
            public Map<String, JobParameter> getJobParameterMap() {
                return params;
            }

            @Override
            public ProgressListener getProgressListener() {
                return listener;
            }

            @Override
            public Appliance getOrCreateRootAppliance() {
                return appliance;
            }
        });
        return appliance;
    }

    // ---- rehydrate

    /** An appliance from sys.NAME / user.NAME properties, with the files of a folder as content. */
    public static Appliance applianceFrom(String name, Properties props, File contentDir) throws IOException {
        Appliance a = new Appliance(name, contentDir);
        for (String k : props.stringPropertyNames()) {
            if (k.startsWith("sys.")) {
                a.setSystemProperty(k.substring(4), false, props.getProperty(k));
            } else if (k.startsWith("user.")) {
                a.setUserProperty(k.substring(5), false, props.getProperty(k));
            } else if (k.startsWith("password.")) {
                a.setUserPasswordProperty(k.substring(9), false, props.getProperty(k));
            } else if (k.startsWith("input.") && k.endsWith(".port")) {
                a.createInput(k.substring(6, k.length() - 5))
                    .setPort(Integer.parseInt(props.getProperty(k).trim()));
            }
        }
        File[] files = contentDir == null ? null : contentDir.listFiles();
        if (files != null) {
            for (File f : files) {
                a.getAllContent().put(f.getName(), new ContentResource(f.getName(), f));
            }
        }
        return a;
    }

    /** A rehydrate context for the appliance deployed on this one host. */
    public RehydrateContext rehydrateContext(Appliance appliance, String host) {
        return new RehydrateContext() {
            @Override
            public Appliance getTargetAppliance() {
                return appliance;
            }

            @Override
            public int getTargetApplianceIndex() {
                return 0;
            }

            @Override
            public List<String> getHostsForInterface(Interface networkInterface) {
                return Collections.singletonList(host);
            }

            @Override
            public List<String> getHostsForInput(ApplianceInput input) {
                return Collections.singletonList(host);
            }

            @Override
            public byte[] getRootPassword() {
                return new byte[0];
            }

            @Override
            public AssemblyNavigator getAssemblyNavigator() {
                return output -> null;
            }
        };
    }

    /** Restores the appliance on this host with the registered plug-in's rehydrator. */
    public void rehydrate(Appliance appliance) throws Exception {
        Rehydrator r = plugin().createRehydrator();
        r.initialize(progressFactory());
        r.rehydrate(rehydrateContext(appliance, "localhost"));
    }

    // ---- validation

    /** Runs the registered base-image checks and the packager check on the appliance. */
    public List<String> validate(Appliance appliance) {
        List<String> results = new ArrayList<>();
        ValidationContext vc = new ValidationContext() {
            @Override
            public Appliance getAppliance() {
                return appliance;
            }

            @Override
            public ValidatorFactory getValidatorFactory() {
                return new LocalValidatorFactory();
            }
        };
        for (Object o : getServices(
                oracle.as.assemblybuilder.templatecreator.validation.BaseImageValidationPlugin.class.getName())) {
            for (Validator v : ((oracle.as.assemblybuilder.templatecreator.validation.BaseImageValidationPlugin) o)
                    .getValidators(vc)) {
                results.add(v.getDescription() + ": " + v.validate());
            }
        }
        for (Object o : getServices(PackagerValidationPlugin.class.getName())) {
            results.add("package: " + ((PackagerValidationPlugin) o).isPackageable(appliance));
        }
        return results;
    }

    /** Base-image checks on this machine: kernel parameters from /proc/sys, packages from rpm. */
    public static class LocalValidatorFactory implements ValidatorFactory {
        @Override
        public Validator createKernelParameterValidator(String name, String value,
                ValidationResult.ResultType failureType, String messageOnFailure) {
            return new Validator() {
                @Override
                public String getDescription() {
                    return "kernel " + name + " " + value;
                }

                @Override
                public ValidationResult validate() {
                    File f = new File("/proc/sys/" + name.replace('.', '/'));
                    try {
                        String[] have = new String(Files.readAllBytes(f.toPath())).trim().split("\\s+");
                        String[] want = value.trim().split("\\s+");
                        for (int i = 0; i < want.length && i < have.length; i++) {
                            if (Long.parseLong(have[i]) < Long.parseLong(want[i])) {
                                return new ValidationResult(failureType, messageOnFailure);
                            }
                        }
                        return new ValidationResult(ValidationResult.ResultType.SUCCESS, "");
                    } catch (IOException | NumberFormatException e) {
                        return new ValidationResult(failureType, messageOnFailure);
                    }
                }
            };
        }

        @Override
        public Validator createPackageInstalledValidator(String name, String version,
                ValidationResult.ResultType failureType, String messageOnFailure) {
            return new Validator() {
                @Override
                public String getDescription() {
                    return "package " + name + " " + version;
                }

                @Override
                public ValidationResult validate() {
                    try {
                        Process p = new ProcessBuilder("rpm", "-q", name).redirectErrorStream(true).start();
                        p.getInputStream().readAllBytes();
                        return p.waitFor() == 0
                            ? new ValidationResult(ValidationResult.ResultType.SUCCESS, "")
                            : new ValidationResult(failureType, messageOnFailure);
                    } catch (IOException | InterruptedException e) {
                        return new ValidationResult(failureType, messageOnFailure);
                    }
                }
            };
        }
    }

    /** The host's helper services on this machine. */
    public class LocalUtilFactory implements UtilFactory {
        @Override
        public RehydrateUtil getRehydrateUtil() {
            return new RehydrateUtil() {
                @Override
                public int runCommand(byte[] input, Map<String, String> env, String... command)
                        throws IntrospectorException {
                    return run(null, input, env, command);
                }

                @Override
                public int runCommand(boolean logOutput, Map<String, String> env, String... command)
                        throws IntrospectorException {
                    return run(null, null, env, command);
                }

                @Override
                public int runCommandAs(String user, byte[] input, Map<String, String> env,
                        String... command) throws IntrospectorException {
                    return run(user, input, env, command);
                }

                @Override
                public int runCommandAs(String user, boolean logOutput, Map<String, String> env,
                        String... command) throws IntrospectorException {
                    return run(user, null, env, command);
                }
            };
        }

        @Override
        public OcmUtil getOcmUtil() {
            return new OcmUtil() {
                @Override
                public void dehydrateOcmConfig(Appliance appliance, String[] ccrDirs) {
                    appliance.setSystemProperty("OCM_CCR_DIRS", false, String.join(",", ccrDirs));
                }

                @Override
                public void rehydrateOcmConfig(Appliance appliance) {
                    out.println("ocm: " + appliance.getSystemProperties().get("OCM_CCR_DIRS"));
                }
            };
        }

        @Override
        public OuiUtil getOuiUtil() {
            return new OuiUtil() {
                @Override
                public void dehydrateOuiCentralInventory(Appliance appliance) {
                    appliance.setSystemProperty("OUI_INVENTORY", false,
                        System.getProperty("oracle.install.inventory", ""));
                }

                @Override
                public void rehydrateOuiCentralInventory(Appliance appliance) {
                    out.println("inventory: " + appliance.getSystemProperties().get("OUI_INVENTORY"));
                }
            };
        }
    }

    /**
     * Runs a command on this machine and prints its output. The user a plug-in asks for is
     * noted, not switched to: the stand-in runs everything as the current user.
     */
    private int run(String user, byte[] input, Map<String, String> env, String[] command)
            throws IntrospectorException {
        String line = (user == null ? "" : "[" + user + "] ") + String.join(" ", command);
        synchronized (this) {
            commands.add(line);
        }
        out.println("run: " + line);
        try {
            ProcessBuilder pb = new ProcessBuilder(command).redirectErrorStream(true);
            if (env != null) {
                pb.environment().putAll(env);
            }
            Process p = pb.start();
            try {
                if (input != null) {
                    p.getOutputStream().write(input);
                }
                p.getOutputStream().close();
            } catch (IOException e) {
                // the command ended without reading its input
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            p.getInputStream().transferTo(buf);
            int rc = p.waitFor();
            if (buf.size() > 0) {
                out.print(buf.toString());
            }
            return rc;
        } catch (IOException | InterruptedException e) {
            throw new IntrospectorException("cannot run " + line, e);
        }
    }

    private static Properties load(String file) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        return p;
    }

    private static void print(Appliance a, PrintStream out) {
        out.println("appliance " + a.getName() + " type=" + a.getType());
        for (Map.Entry<String, TypedValue> e : a.getSystemProperties().entrySet()) {
            out.println("  sys." + e.getKey() + "=" + e.getValue());
        }
        for (Map.Entry<String, TypedValue> e : a.getUserProperties().entrySet()) {
            out.println("  user." + e.getKey() + "=" + e.getValue());
        }
        for (String in : a.getInputs().keySet()) {
            out.println("  input " + in + " port=" + a.getInputs().get(in).getPort());
        }
        out.println("  content " + a.getAllContent().keySet());
        if (a.getPackageDefinition() != null) {
            out.println("  system files " + a.getPackageDefinition().getSystemDefinitions());
            out.println("  user files " + a.getPackageDefinition().getUserDefinitions());
        }
    }

    /** Starts an activator and runs one action (see the file comment). */
    public static void main(String[] args) throws Exception {
        LocalAssemblyHost host = new LocalAssemblyHost(System.out);
        host.start(args[0]);
        String action = args.length > 1 ? args[1] : "services";
        switch (action) {
            case "services":
                for (Map.Entry<String, List<Object>> e : host.services.entrySet()) {
                    for (Object s : e.getValue()) {
                        System.out.println(e.getKey() + " -> " + s.getClass().getName());
                    }
                }
                break;
            case "dehydrate":
                print(host.dehydrate(load(args[2]), new File(args[3])), System.out);
                break;
            case "rehydrate":
                host.rehydrate(applianceFrom(host.plugin().getName(), load(args[2]), new File(args[3])));
                System.out.println("rehydrated");
                break;
            case "validate":
                for (String r : host.validate(applianceFrom(host.plugin().getName(), load(args[2]),
                        args.length > 3 ? new File(args[3]) : null))) {
                    System.out.println(r);
                }
                break;
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
    }
}
