/*
 * Single factory instance that creates and looks up VM resources in CRS and reaches the stored
 * OVMM settings. createVM needs the OVMM settings to load before it builds a CRS resource handle.
 * getVM builds a handle for an existing name and confirms the resource exists. getVMResNames
 * searches CRS for resources of the VM type and takes a short name from each, and getVMRes turns
 * those names into VM objects. validateVMs matches supplied strings against each resource's VM
 * entries, names and IDs, and maps each resource that has any match to its matches.
 */
package oracle.cluster.impl.vm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.crs.CRSEntity;
import oracle.cluster.impl.crs.CRSFactoryImpl;
import oracle.cluster.impl.crs.Filter;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.impl.crs.ResourceType;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.resources.PrCvMsgID;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.vm.OVMM;
import oracle.cluster.vm.OVMMArgs;
import oracle.cluster.vm.OVMMException;
import oracle.cluster.vm.VM;
import oracle.cluster.vm.VMArgs;
import oracle.cluster.vm.VMException;
import oracle.cluster.vm.VMWarningException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Main entry point for creating the VM object
 *
 */
public class VMFactoryImpl
{
    /**
     * Created on the first getInstance() call and reused afterwards; the private constructor
     * blocks any other instance.
     */
    private static VMFactoryImpl s_vmFactoryImpl = null;

    private VMFactoryImpl() { }

    /**
     * Because the method is synchronized, concurrent first calls still create only one instance.
     */
    public static synchronized VMFactoryImpl getInstance() throws SoftwareModuleException
    {
        if (s_vmFactoryImpl == null)
        {
            s_vmFactoryImpl = new VMFactoryImpl();
        }
        return s_vmFactoryImpl;
    }

    /**
     * Create a VM res in CRS
     *
     * @param args - reference to instance of <code>VMArgs</code>
     *               containing data required for creating VM
     * @return VM implementation of the created resource
     *
     * @throws VMException thrown when:
     *
     * 1. Resource exists with that name
     * 2. Invalid args or some other error occurred
     *
     * @throws VMWarningException
     * @throws AlreadyExistsException
     */
    public VM createVM(VMArgs args) throws VMException,
            AlreadyExistsException,
            VMWarningException
    {
        try
        {
            // The result is discarded, because only the load matters: without stored OVMM
            // settings, creation fails with VM_CREATE_FAIL_OVMM before CRS is touched.
            getOVMM();
            Trace.out("getOVMM() succeeded - OVMM exists");
        }
        catch (NotExistsException nee)
        {
            Trace.out("Throwing exception since OVMM was not configured");
            throw new VMException(PrCvMsgID.VM_CREATE_FAIL_OVMM,
                    args.getName());
        }
        catch(OVMMException oe)
        {
            throw new VMException(PrCvMsgID.VM_CREATE_FAIL_OVMM, oe, 
            new Object[]{args.getName()});
        }

        if(null == args)
        {
            throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "args");
        }

        try
        {
            // The CRS handle uses the VM resource type and a resource name that
            // VMImpl.getResourceName derives from the VM name; create(args) then runs on the
            // wrapping VMImpl.
            VMImpl vmImpl = new VMImpl(CRSFactoryImpl.getInstance().create(ResourceType.VirtualMachine.NAME.name(), VMImpl.getResourceName(args.getName())));
            vmImpl.create(args);
            return vmImpl;
        }
        catch(CRSException e)
        {
            // CRS failures from building the handle or from create(args) are reported as
            // VM_CREATE_FAILED, keeping the cause.
            throw new VMException(PrCvMsgID.VM_CREATE_FAILED, e, new Object[0]);
        }
    }

    /**
     * Get Instance of VM based on its configurable name.
     *
     * @param vmName name of VM to get
     *
     * @return reference to VM instance with that name
     * @throws VMException
     * @throws NotExistsException
     */
    public VM getVM(String vmName) throws VMException,
                                       NotExistsException
    {
        try
        {
            // A null name is rejected with INVALID_PARAM_VALUE naming the parameter.
            if(null == vmName)
            {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE,
                                      "vmName");
            }

            VMImpl vmImpl = new VMImpl(CRSFactoryImpl.getInstance()
                    .create(ResourceType.VirtualMachine.NAME.name(),
                            VMImpl.getResourceName(vmName)));
            vmImpl.crsResource(); // ensures resource exists
            return vmImpl;
        }
        catch (NotExistsException e)
        {
            // A missing resource is rethrown with VM_RES_NOT_FOUND and the requested name as its
            // argument.
            throw new NotExistsException(PrCvMsgID.VM_RES_NOT_FOUND, e,
                                         new Object[]{vmName});
        }
        catch (CRSException e)
        {
            // Other CRS and module failures are wrapped in VMException without a new message ID.
            throw new VMException(e);
        }
        catch (SoftwareModuleException e)
        {
            throw new VMException(e);
        }
    }

    /**
     * Returns all VM resources registered in CRS.
     *
     * @return list of VM resources
     * @throws VMException
     */
    public static List<VM> getVMRes() throws VMException
    {
      try
      {
        VMFactoryImpl factoryImpl = VMFactoryImpl.getInstance();

        // The names come from a CRS search. Each one is resolved again through getVM, so a
        // resource removed between the search and the lookup surfaces here as a VMException
        // wrapping NotExistsException.
        List<String> vmNameList = convertStringArrayToStringList(factoryImpl.getVMResNames());

        List<VM> vmList = new ArrayList<VM>(vmNameList.size());

        for(String vmName : vmNameList)
        {
          vmList.add(factoryImpl.getVM(vmName));
        }

        return vmList;
      }
      catch(SoftwareModuleException e)
      {
        throw new VMException(e);
      }
      catch(NotExistsException e)
      {
        throw new VMException(e);
      }
    }

    public static String[] getVMResNames() throws VMException
    {

      try
      {
        CRSFactoryImpl crsFactory = CRSFactoryImpl.getInstance();

        // The filter selects resources whose TYPE equals the VM type name. The search asks for the
        // NAME attribute and returns a map from resource ID to an attribute map.
        Filter vmTypeFilter = crsFactory.getFilter(Filter.Comparator.EQ,
              ResourceLiterals.TYPE.name(),ResourceType.VirtualMachine.NAME.toString());
        Map<String, Map<String, String> > resultData = crsFactory.searchEntities(
        CRSEntity.Type.Resource, false, vmTypeFilter, ResourceType.VirtualMachine.NAME.name());

        List<String> vmList = new ArrayList<String>();

        for(String riID : resultData.keySet())
        {
            Map<String, String> valueMap = resultData.get(riID);

            for(String attrName : valueMap.keySet())
            {
                String attrValue = valueMap.get(attrName);

                // The attribute is matched case-insensitively; splitting "p.vm1.q" on dots gives
                // ["p","vm1","q"], and element 1, "vm1", is kept.
                if(attrName.equalsIgnoreCase(ResourceType.VirtualMachine.NAME.name()))
                {
                    // keep the segment after the first dot of the resource name
                    vmList.add(attrValue.split("\\.")[1]);
                }
            }
        }

        // An empty search result gives an empty array.
        return convertStringListToStringArray(vmList);

      }
      catch (CRSException e)
      {
        // Search failures are reported as ERROR_VM_SEARCH with a single null message argument.
        throw new VMException(PrCvMsgID.ERROR_VM_SEARCH, e, new
              Object[] { null });
      }
    }

    /**
     *
     * Validates supplied list of VMs against existing VM resources in CRS.
     * VMs are validated by name/id.
     *
     * @param vmInstArr - args list
     * @return - map of VM resource name to the supplied VMs found in that resource
     * @throws VMException
     */
    public static Map<String, List<String>> validateVMs(String[] vmInstArr)
            throws VMException
    {

        // A null array is rejected. An empty array gives an empty map, because retainAll against
        // an empty list clears every candidate list.
        if (null == vmInstArr)
            throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vmInstArr");

        Map<String, List<String>> vmMap = new HashMap<String, List<String>>();

        List<String> vmInstList = convertStringArrayToStringList(vmInstArr);

        // Every VM resource registered in CRS is loaded and checked against the supplied values.
        List<VM> vmList = VMFactoryImpl.getVMRes();

        for(VM vm : vmList)
        {
          // Each list is a fresh modifiable copy that retainAll narrows to values also supplied:
          // names ["a","b"] with supplied ["b","z"] leave ["b"].
          List<String> vmContents = convertStringArrayToStringList(vm.getVM());
          vmContents.retainAll(vmInstList);

          List<String> vmNameContents = convertStringArrayToStringList(vm.getVMNames());
          vmNameContents.retainAll(vmInstList);

          List<String> vmIdContents = convertStringArrayToStringList(vm.getVMIDs());
          vmIdContents.retainAll(vmInstList);

          // A resource with no match among its VM entries, names or IDs is left out of the map
          // entirely.
          if(vmContents.isEmpty() && vmNameContents.isEmpty() && vmIdContents.isEmpty())
          {
            continue;
          }

          else
          {
              // The set union removes duplicates, so a string that matches both a name and an ID
              // appears once; HashSet defines no order for the combined list.
              Set<String> combinedSet = new HashSet<String>(vmContents);
              combinedSet.addAll(vmNameContents);
              combinedSet.addAll(vmIdContents);

              List<String> combined = new ArrayList<String>(combinedSet);

              String traceOutput = "Following VMs are present in Resource " + vm.getName() + ": ";
              for(String common: combined)
              {
                traceOutput += common + " ";
              }
              Trace.out(traceOutput);
              // The key is the VM resource's name, and the value lists the supplied strings found
              // in it.
              vmMap.put(vm.getName(), combined);
          }
      }
        return vmMap;
    }

    /**
     * Creates instance of OVMM
     *
     * @param ovmmArgs
     * @return the created OVMM
     * @throws AlreadyExistsException
     * @throws OVMMException
     */
    public OVMM createOVMM(OVMMArgs ovmmArgs) throws AlreadyExistsException, OVMMException
    {
        // The settings are stored by create(); the returned object's fields stay unloaded until a
        // getter loads them.
        OVMMImpl ovmmImpl = new OVMMImpl();
        ovmmImpl.create(ovmmArgs);

        return ovmmImpl;
    }

    /**
     * Get instance of the configured OVMM.
     *
     * @return the configured OVMM
     * @throws OVMMException
     * @throws NotExistsException
     */
    public OVMM getOVMM() throws NotExistsException, OVMMException
    {
        // Loading here, not lazily, makes a missing configuration surface as NotExistsException,
        // which createVM relies on.
        OVMMImpl ovmmImpl = new OVMMImpl();
        ovmmImpl.loadAttributes();

        return ovmmImpl;
    }

    /** Converts String[] to List<String> and return the same.
     *
     * @param strArray
     * @return modifiable list with the array's elements
     */
    private static List<String> convertStringArrayToStringList (String[] strArray)
    {
      // The fixed-size list from Arrays.asList is copied into an ArrayList, so the retainAll calls
      // in validateVMs can remove elements.
      return new ArrayList<String>(Arrays.asList(strArray));
    }

    /** Converts string list to array. Underlying implementation converts it to a <code>String[]</code>
     *
     * @param strList
     * @return array with the list's elements
     */
    private static String[] convertStringListToStringArray(List<String> strList)
    {
        // The array is presized to the list's size, so toArray fills it and returns that same
        // array.
        String[] strArray = new String[strList.size()];
        strArray = strList.toArray(strArray);
        return strArray;
    }
}
