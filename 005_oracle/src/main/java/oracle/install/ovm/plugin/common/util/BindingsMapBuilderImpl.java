/*
 * Flattens the deployment metadata of one target appliance into a single String-keyed map.
 * buildMap reads everything through the RehydrateContext: the hosts of the appliance's first
 * input, and the parent assembly's properties when that assembly is atomic. It also reads the
 * appliance's own properties, each input's port and properties, and, for each output, the
 * host/port pairs and merged properties of the input it is wired to. Keys join a prefix and a name
 * with '-', so "prop" and "timeout" give "prop-timeout". The public build overloads wrap buildMap,
 * and one of them adds deployer values last.
 */
package oracle.install.ovm.plugin.common.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.as.assemblybuilder.introspector.metadata.AssemblyNavigator;
import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.appliance.ApplianceInput;
import oracle.as.assemblybuilder.introspector.metadata.appliance.ApplianceOutput;
import oracle.as.assemblybuilder.introspector.metadata.assembly.Assembly;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.util.IntrospectorException;

public class BindingsMapBuilderImpl implements BindingsMapBuilder
{

  /**
   * Package-private factory returning a fresh builder; the builder keeps no fields, so separate
   * builds never share state.
   */
  static BindingsMapBuilder newInstance()
  {
    return new BindingsMapBuilderImpl();
  }

  @Override
  public Map<String, Object> build(RehydrateContext context)
    throws IntrospectorException
  {
    return buildMap(context);
  }

  /**
   * Builds the same map as build(context), then adds each deployer binding under "deployer-<key>";
   * a null deployer map adds nothing.
   */
  public Map<String, Object> build(RehydrateContext context, Map<String, TypedValue> deployerBindings)
    throws IntrospectorException
  {
    BindingsMap b = buildMap(context);
    if (deployerBindings != null) {
      for (Map.Entry<String, TypedValue> entry : deployerBindings.entrySet())
      {
        addEntry(b, "deployer", entry.getKey(), entry.getValue());
      }
    }

    return b;
  }

  /**
   * A null context is rejected with IllegalArgumentException, and an output wired to no input
   * throws IntrospectorException, so a map is returned only when every output resolves.
   */
  private BindingsMap buildMap(RehydrateContext rehydrateContext)
    throws IntrospectorException
  {
    if(rehydrateContext == null)
      throw new IllegalArgumentException("Rehydrate context is required");

    AssemblyNavigator assemblyNavigator = rehydrateContext.getAssemblyNavigator();
    Appliance targetAppliance = rehydrateContext.getTargetAppliance();
    // The parent may be null; parent properties are then left out of the map.
    Assembly parentAssembly = targetAppliance.getParent();
    // Used only at the end, to pick this instance's own entry out of the host list.
    int targetApplianceIndex = rehydrateContext.getTargetApplianceIndex();

    // let us get the hosts for this appliance
    List<String> targetApplianceHostNames = resolveTargetApplianceHostNames(rehydrateContext);
    // The same host list is stored under "appliance-hosts" and later indexed to fill "host-name",
    // so its order must match the indexes the context hands out.
    List<ApplianceHost> applianceHosts = createApplianceHosts(targetApplianceHostNames);

    BindingsMap b = new BindingsMap();
    // A null prefix stores the key verbatim, giving "appliance-hosts" itself.
    addEntry(b, null, "appliance-hosts", applianceHosts);

    // extract assembly properties
    if (parentAssembly != null && parentAssembly.isAtomic())
    {
      // Only an atomic parent contributes; its values land under "assy-prop-<name>" and
      // "assy-sysprop-<name>".
      Map <String,TypedValue> parentProps = parentAssembly.getUserProperties();
      addEntries(b, "assy-prop", parentProps);

      Map <String,TypedValue> parentSysProps = parentAssembly.getSystemProperties();
      addEntries(b, "assy-sysprop", parentSysProps);
    }

    // extract properties
    Map <String,TypedValue> applianceProps = targetAppliance.getUserProperties();
    for (Map.Entry<String,TypedValue> entry : applianceProps.entrySet())
    {
      String propName = entry.getKey();

      // properties starting with '@' are skipped
      if (propName.startsWith("@"))
        continue;

      TypedValue tv = entry.getValue();
      addEntry(b, "prop", propName, tv);
    }

    // extract system properties
    Map <String,TypedValue> applianceSysProps = targetAppliance.getSystemProperties();
    addEntries(b, "sysprop", applianceSysProps);

    // time for inputs
    Map <String,ApplianceInput> applianceInputs = targetAppliance.getInputs();
    for (Map.Entry<String, ApplianceInput> entry : applianceInputs.entrySet())
    {
      String inputName = entry.getKey();
      ApplianceInput applianceInput = entry.getValue();
      // getPort returns an Integer and String.valueOf turns it into text, so a port of 8080 is
      // stored as "8080" under "input-<name>", and a null port becomes the text "null".
      Integer port = applianceInput.getPort();
      addEntryForObject(b, "input", inputName, String.valueOf(port));

      // user props
      String inputPrefix = "input-" + inputName + "-prop";
      // Names nest, so input "web" with user property "ssl" yields the key "input-web-prop-ssl".
      Map <String,TypedValue> inputProps = applianceInput.getUserProperties();
      addEntries(b, inputPrefix, inputProps);

      // system props
      String inputSysPrefix = "input-" + inputName + "-sysprop";
      Map <String,TypedValue> inputSysProps = applianceInput.getSystemProperties();
      addEntries(b, inputSysPrefix, inputSysProps);
    }

    // appliance outputs we have to resolve by checking who are they connected to
    Map <String,ApplianceOutput> applianceOutputs = targetAppliance.getOutputs();
    for (Map.Entry<String, ApplianceOutput> entry : applianceOutputs.entrySet())
    {
      String outputName = entry.getKey();
      ApplianceOutput applianceOutput = entry.getValue();
      // we need both ends to calculate properly host,port and var;
      ApplianceInput remoteInput = assemblyNavigator.getInputForOutput( applianceOutput );

      // This happens if the assembly is disconnected. It cannot occur if the assembly is connected
      if (remoteInput == null )
      {
        throw new IntrospectorException("Appliance output ("+ applianceOutput.getName() +") is not connected to any input.");
      }
      // The hosts come from the wired remote input, not from this appliance, and each one is
      // paired with that input's single port; two remote hosts on port 7001 give two HostPort
      // entries with the same port.
      List<String> remoteHostNames = rehydrateContext.getHostsForInput(remoteInput);
      List<HostPort> hostPorts = new ArrayList<HostPort>();
      String port = Integer.toString(remoteInput.getPort());
      for (String remoteHostName : remoteHostNames)
      {
        HostPort hostPort = new HostPort(remoteHostName, port);
        hostPorts.add(hostPort);
      }
      // The HostPort list itself is stored, not a string, under "output-<name>".
      addEntry(b, "output", outputName, hostPorts);

      // merged user props
      String outputPrefix = "output-" +outputName + "-prop";
      Map <String,TypedValue> inputProps = remoteInput.getUserProperties();
      Map <String,TypedValue> outputProps = applianceOutput.getUserProperties();
      addEntriesForApplianceOutput(b, outputPrefix, inputProps, outputProps);

      // merged system props
      String outputSysPrefix = "output-" + outputName + "-sysprop";
      Map <String,TypedValue> inputSysProps = remoteInput.getSystemProperties();
      Map <String,TypedValue> outputSysProps = applianceOutput.getSystemProperties();
      addEntriesForApplianceOutput(b, outputSysPrefix, inputSysProps, outputSysProps);
    }

    // Must run after the host list exists; it writes the bare keys "index" and "host-name".
    addEntriesForSelfHost(b, applianceHosts, targetApplianceIndex);

    return b;
  }

  /**
   * Takes the hosts of whichever input the getInputs map iterates first; an appliance with no
   * inputs gets an empty list, which leaves "appliance-hosts" empty and "host-name" null.
   */
  private List<String> resolveTargetApplianceHostNames(RehydrateContext rehydrateContext)
  {
    List<String> hostNames;
    ApplianceInput targetApplianceInput = null;
    Appliance targetAppliance = rehydrateContext.getTargetAppliance();

    // hosts of the first input of the target appliance
    Iterator<Map.Entry<String, ApplianceInput>> iter = targetAppliance.getInputs().entrySet().iterator();
    if(iter.hasNext())
    {
      targetApplianceInput = iter.next().getValue();
      hostNames = rehydrateContext.getHostsForInput(targetApplianceInput);
    }
    else
    {
      hostNames = Collections.emptyList();
    }

    return hostNames;
  }

  // we create custom type to make sure that this is not confused with
  // properties that client creator may define
  private class BindingsMap extends HashMap<String, Object> {
    private static final long serialVersionUID = -7111019554771393893L;
  }

  private List<ApplianceHost> createApplianceHosts(List<String> hostNames)
  {
    List<ApplianceHost> applianceHosts = new ArrayList<ApplianceHost>(hostNames.size());

    for (String hostName : hostNames)
    {
      applianceHosts.add(new ApplianceHost(hostName));
    }
    return applianceHosts;
  }

  /**
   * Serves user and system property maps alike, despite the parameter name; each value is stored
   * as its string form.
   */
  private void addEntries(
    BindingsMap b,
    String prefix,
    Map <String,TypedValue> applianceSysProps)
  {
    for (Map.Entry<String,TypedValue> entry : applianceSysProps.entrySet())
    {
      String propName = entry.getKey();
      TypedValue tv = entry.getValue();
      addEntry(b, prefix, propName, tv);
    }
  }

  private void addEntriesForApplianceOutput(
      BindingsMap b,
      String outputPrefix,
      Map <String,TypedValue> inputProperties,
      Map <String,TypedValue> outputProperties)
  {
    // merge with input, input takes precedence
    for (Map.Entry<String, TypedValue> inEntry : inputProperties.entrySet())
    {
      TypedValue tv = inEntry.getValue();
      addEntry(b, outputPrefix, inEntry.getKey(), tv);
    }
    // Output properties fill only the names the input lacks, e.g. input {a=1} and output {a=2,
    // b=3} give prefix-a=1 and prefix-b=3.
    for (Map.Entry<String, TypedValue> outEntry : outputProperties.entrySet())
    {
      String propName = outEntry.getKey();
      // test of we have seen this entry already
      if (inputProperties.containsKey(propName))
      {
        continue;
      }
      TypedValue tv = outEntry.getValue();
      addEntry(b, outputPrefix, propName, tv);
    }
  }

  /**
   * Lists are stored as the list object itself, so readers of the map see ApplianceHost or
   * HostPort elements rather than text.
   */
  private void addEntry(
      BindingsMap b,
      String prefix,
      String propertyName,
      List <?extends Object> objects)
  {
    addEntryForObject(b, prefix, propertyName, objects);
  }

  /**
   * TypedValue entries are always reduced to getValueAsString before storage.
   */
  private void addEntry(
    BindingsMap b,
    String prefix,
    String propName,
    TypedValue tv)
  {
    addEntryForObject(b, prefix, propName, tv.getValueAsString());
  }

  /**
   * Example: hosts [h0, h1] with index 1 store index=1 and host-name=h1; with no hosts, host-name
   * is stored as null while index is still stored.
   */
  private void addEntriesForSelfHost(BindingsMap b, List<ApplianceHost> applianceHosts, int index)
  {
    addEntryForObject (b, null, "index", Integer.valueOf(index));
    String hostName = null;
    if (applianceHosts.size() > 0)
    {
      hostName = applianceHosts.get(index).getHostName();
    }
    addEntryForObject (b, null, "host-name", hostName);
  }

  /**
   * Every entry in the map passes through here, so the "<prefix>-<key>" layout is decided in one
   * place.
   */
  private void addEntryForObject(
      BindingsMap b,
      String prefix,
      String key,
      Object value)
  {

    StringBuilder sb = null;
    String fullKey;

    if (prefix != null)
    {
      sb = new StringBuilder();
      sb.append(prefix).append('-').append(key);
      fullKey = sb.toString();
    }
    else
    {
      // no prefix, the key is used as is
      fullKey = key;
    }

    // HashMap.put replaces any earlier value under the same key, so the call order in buildMap
    // decides which value wins when two keys collide.
    b.put( fullKey, value);

  }

}
