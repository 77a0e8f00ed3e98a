/*
 * Manages one cluster resource of the virtual-machine type, whose name must have the form
 * ora.<unique>.<VM literal>, through the inherited m_crsResource proxy. Each VM instance lives in
 * a 1-based cardinality slot described by per-X attributes (VM, OVMM_VM_NAME, OVMM_VM_ID,
 * ENABLED), and CARDINALITY holds the slot count. getCardinalityID turns any of those identifiers
 * into a slot, and enable, start, stop and relocate then act on that slot number. create, modify,
 * addVM and removeVM run all their checks first and then rewrite slots. Placement is always
 * written as one triple by setPlacement, and warnings collect in a per-object list.
 */
package oracle.cluster.impl.vm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.crs.RelocateException;
import oracle.cluster.impl.common.SoftwareModuleImpl;
import oracle.cluster.impl.crs.CRSEntity;
import oracle.cluster.impl.crs.CRSFactoryImpl;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.impl.crs.ResourcePermissionsImpl;
import oracle.cluster.impl.crs.ResourceType;
import oracle.cluster.impl.server.ServerFactoryImpl;
import oracle.cluster.resources.PrCaMsgID;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.resources.PrCsMsgID;
import oracle.cluster.resources.PrCvMsgID;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerCategory;
import oracle.cluster.server.ServerCategoryException;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerGroupException;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyNotPresentException;
import oracle.cluster.util.AlreadyPresentException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NoSuchIdentifierException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.NotRunningException;
import oracle.cluster.vm.VM;
import oracle.cluster.vm.VMArgs;
import oracle.cluster.vm.VMException;
import oracle.cluster.vm.VMFactory;
import oracle.cluster.vm.VMWarningException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

/**
 * <p/>
 * The VM implementation provides the means to create and manage virtual machine(s)
 * associated with a virtual machine resource.
 */

public class VMImpl extends SoftwareModuleImpl implements VM {

    /**
     * Validated NAME attribute whose value is the full resource name; getVMUniqueName takes its
     * middle piece for every error message, and instance IDs embed the full value. It is assigned
     * before the cluster lookup in the constructor, so it stays set even when that lookup finds no
     * resource yet, which create relies on to fill the NAME attribute.
     */
    private ResourceAttribute m_nameAttr;

    /**
     * Number of dot-separated pieces a valid name must split into: ora.web.<VM literal> gives
     * three. A unique part that itself contains a dot, such as ora.web.a.<VM literal>, gives four
     * and is rejected.
     */
    private static final int VM_RESOURCE_SPLIT_LENGTH = 3;

    /**
     * Warnings recorded by validateServerPoolSize and getInvalidVMs. getWarnings hands out this
     * same list object rather than a copy, so callers see later additions and removals. Duplicate
     * suppression uses List.contains, so it depends on how VMWarningException defines equals.
     */
    List<VMWarningException> m_vmWarningList;

    /**
     * Validates the name attribute, stores it, looks up the registered resource and then runs a
     * best-effort check that may record an insufficient-servers warning. Only a malformed name or
     * a CRSException from the lookup makes construction fail; a missing resource, an unreadable VM
     * list, an unreadable pool and the warning itself are all absorbed, so the object can serve
     * either an existing resource or a later call to create.
     */
    VMImpl(ResourceAttribute nameAttr) throws VMException {
        try {
            // Created before anything else because the pool-size check further down may add to it,
            // and getWarnings must never return null even when that check is skipped.
            m_vmWarningList = new ArrayList<VMWarningException>();

            // Validate the resource name for its type
            if (!nameAttr.getName().equalsIgnoreCase(ResourceType.VirtualMachine.NAME.name())) {
                // The attribute's own name must be the VirtualMachine NAME key, compared without
                // regard to case; any other attribute is refused before its value is examined.
                Trace.out(nameAttr.getName() + " resource Name for " + nameAttr.getValue() + "  was invalid");
                throw new VMException(PrCrMsgID.RES_ATTR_NAME_INVALID,
                        nameAttr.getName(), ResourceType.VirtualMachine.NAME.name());
                }

            // If malformed resource name, throw exception indicating the same
            String[] values = nameAttr.getValue().split(Pattern.quote(String.valueOf('.')));

            int numValues = values.length;

            // Three conditions together: exactly three pieces, a first piece equal to ora
            // (re-appending the dot lets it be compared with the literal ora. ignoring case), and
            // a last piece equal to the VM literal ignoring case. String.split drops trailing
            // empty pieces, so a name ending in one extra dot still splits into three and passes.
            if (!(numValues == VM_RESOURCE_SPLIT_LENGTH && "ora.".equalsIgnoreCase(values[0] + String.valueOf('.')) &&
                    ResourceLiterals.VM.toString().equalsIgnoreCase(values[VM_RESOURCE_SPLIT_LENGTH - 1]))) {
                Trace.out("Resource Name was invalid");
                throw new VMException(PrCrMsgID.RES_ATTR_VALUE_INVALID,
                        ResourceType.VirtualMachine.NAME.name(), nameAttr.getValue());
                }

            // If nameAttr is valid, copy the name and obtain a proxy for the
            // underlying CRSEntity
            m_nameAttr = nameAttr;

            // If resource name is valid, copy it into the m_name member variable
            // and use copied value for subsequent operations
            m_name = m_nameAttr.getValue();

            // Display name is the last component of the resource name
            m_displayName = values[numValues - 1];

            // At this point m_displayName holds values[2], the piece already matched against the
            // VM literal, while getName returns the middle piece.
            Trace.out("VM resource " + m_displayName + " has been created");

            // A NotExistsException from this lookup skips the rest of the try block, including the
            // warning check, and is absorbed below. The cast fixes m_crsResource to the
            // implementation type that the per-slot operations in this class are called on.
            m_crsResource = (CRSResourceImpl)CRSFactoryImpl.getInstance().getClusterResource(m_nameAttr);

            // Record a warning if the server pool has fewer servers than VM instances
            try {
                // Reading the VM count needs CARDINALITY and every VM per-X slot; if any read
                // fails, the VMException is caught below and no warning is recorded.
                int vmCount = this.getVM().length;

                ServerPool serverPool = null;

                try {
                    // getServerPool throws when the pool attribute cannot be read or the named
                    // pool cannot be fetched; the constructor then just returns, since every field
                    // it sets has already been assigned.
                    serverPool = this.getServerPool();
                    }
                catch (VMException e) {
                Trace.out("String sPool was not found. Return here. It is infeasible.");
                return;
                    }
                    
                // Determining value for Server Pool to check for size. If the Server Pool does
                // not exist, or if the server pool name is blank or "*" then we do not have to
                // throw a warning
                String sPool = "";
                // getServerPool returns null for a blank or * attribute, leaving sPool as the
                // empty string so the size check below is skipped: a resource placed by hosting
                // members or by category gets no pool warning.
                if (serverPool != null) {
                    sPool = serverPool.getName();
                    }
                if (!(sPool.isEmpty() || sPool.equals("*") || (sPool == null))) {
                    // validateServerPoolSize adds an INSUFFICIENT_SERVERS_WARNING and throws it
                    // when the pool's current size is below the VM count, e.g. 2 servers for 3
                    // VMs; the throw is caught just below, so construction succeeds and the caller
                    // sees it only through getWarnings. When the pool is large enough, any older
                    // warning of that kind is removed instead.
                    validateServerPoolSize(sPool, vmCount);
                    }
                }
            catch (VMException e) {
                // Covers failures from getVM and from validateServerPoolSize, such as a pool that
                // no longer exists; the warning check is advisory and never blocks construction.
                Trace.out("VM Exception caught in warning check. Ignored.");
                }
            catch (VMWarningException e) {
                // The warning has already been recorded in the warning list
                Trace.out("VMWarning caught which means that warning list has been updated");
                }
            }
        catch (CRSException e) {
            Trace.out("CRS Exception caught and will be displayed");
            // A CRS failure during lookup is the one lookup error that aborts construction, kept
            // as the cause of the VMException.
            throw new VMException(e);
            }
        catch (NotExistsException e) {
            // The object stays usable: m_nameAttr, m_name and the warning list are set, which is
            // all create needs before it builds the entity and assigns m_crsResource itself.
            Trace.out("Resource " + nameAttr.getValue() + " may not have been created yet");

            // Deferring determination of whether the resource exists
            // by relying on proxy that will be determine whether the
            // specified resource can be mapped to an existing resource
            }
        }

    /**
     * Override op returning underlying CRSResource interface.
     */
    @Override
   public CRSResource crsResource() throws NotExistsException, VMException {
        // Delegates to the inherited lookup and replaces any SoftwareModuleException with
        // RES_LOOKUP_FAILED carrying the full resource name and the user-assigned name;
        // NotExistsException passes through unchanged.
        try {
            return super.crsResource();
            }
        catch (SoftwareModuleException e) {
            Trace.out("Resource lookup failed");
            throw new VMException(PrCrMsgID.RES_LOOKUP_FAILED, e,
                                  m_nameAttr.getValue(), this.getUserAssignedName());
            }
        }

    /**
     * Returns the list of warnings recorded for this resource.
     */
    @Override
    public List<VMWarningException> getWarnings() {
        // Returns the live warning list, not a copy, so its contents reflect whichever pool-size
        // or invalid-VM check ran most recently on this object.
        return m_vmWarningList;
    }

    /**
     * Creates a VM resource with a specified name.
     *
     * @param args A set of arguments.
     *             <ul>
     *             <li>If multiple VMs are specified in vmArgs; then each
     *             would be replicated as the per X attributes of the
     *             VM resource created.</li>
     *             </ul>
     * @throws AlreadyExistsException Thrown if a VM with a specified name has already been created.
     * @throws VMException           Thrown if VM creation fails.
     * @throws VMWarningException Thrown if the server pool has fewer servers than VM instances.
     */
    public void create(VMArgs args) throws VMException, AlreadyExistsException, VMWarningException {

        // Every check happens before anything is written: VM list present, timeouts valid, VMs not
        // registered elsewhere, enough hosting members, no duplicates. Only then is the attribute
        // profile filled and the entity created in one call. The resource name comes from
        // m_nameAttr set by the constructor; args.getName() appears only in the missing-list
        // message.
        if (null == args) {
            throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "args");
        }

        // These locals are snapshots of args taken once so the checks and the profile loop work
        // from the same values.
        String vmName = args.getName();
        List<String> vmList = args.getVM();
        int stopTimeout = args.getStopTimeout();
        int checkInterval = args.getCheckInterval();
        String serverPool = args.getServerPool();
        String serverCategory = args.getServerCategory();
        List<String> nodes = args.getNodes();

        // Check if VM List is provided as part of the arguments passed to
        // this operation.
        if (vmList == null) {
            // Only null is refused at this point; an empty list is left to the checks that follow.
            throw new VMException(PrCvMsgID.VM_LIST_REQUIRED, vmName);
            }

        // Check if the provided check interval and stop timeout values
        // have been specified and are valid.
        if (stopTimeout <= 0 && stopTimeout != -1) {
            // -1 is the marker for not supplied and passes; the profile loop writes STOP_TIMEOUT
            // only for positive values, so -1 keeps the type's default. Zero and other negatives,
            // e.g. -5, are refused.
            throw new VMException(PrCvMsgID.INVALID_STOPTIMEOUT_FAILED, stopTimeout);
            }

        if (-1 != checkInterval && checkInterval <= 0) {
            // Same rule as the stop timeout with the operands in the other order: -1 keeps the
            // default, while 0 or -3 fails with INVALID_INTERVAL_FAILED.
            throw new VMException(PrCvMsgID.INVALID_INTERVAL_FAILED, checkInterval);
            }

        // Check if VMs given exist in another resource of type VM.
        // If it does, display list of resources that already exists.
        Map<String, List<String>> vmMap = VMFactory.validateVMs(this.convertStringListToStringArray(args.getVM()));

        // validateVMs reports requested VMs that already belong to a registered VM resource,
        // grouped by owner; modify removes this resource's own entry by its unique name, so the
        // keys are unique names. Here any entry at all fails create with the whole map in the
        // message, even one keyed by this resource's own name.
        if (!vmMap.isEmpty()) {
            Trace.out("Some virtual machines mentioned found in other VM resources");
            throw new VMException(PrCvMsgID.ADD_VM_FAILED_ALREADY_REGISTERED, vmMap);
            }

        // If node list is mentioned, check if the number of nodes added is sufficient.
        if (nodes != null && vmList != null && nodes.size() < vmList.size()) {
            // Each VM instance needs its own hosting member, so a node list shorter than the VM
            // list fails: 2 nodes for 3 VMs reports 2 and 3. Without a node list nothing is
            // counted here; a pool that is too small only produces a warning after creation.
            Trace.out("Number of hosting members specified is lesser than the number of VM instances");
            throw new VMException(PrCvMsgID.INSUFFICIENT_NODES_FAILED,
                                  String.valueOf(nodes.size()), String.valueOf(vmList.size()));
            }

        // Check for duplicates in the VM list
        List<String> duplicates = this.checkDuplicate(vmList);

        // checkDuplicate returns null when every entry is distinct, otherwise each repeated
        // occurrence: [a, b, a, a] yields [a, a], which the message joins with commas as a,a.
        if (duplicates != null) {
            // Convert ArrayList to Array
            String[] dups = new String[duplicates.size()];
            dups = duplicates.toArray(dups);

            Trace.out("Duplicates found in the VM list: " + this.convertStringArrayToString(dups));

            throw new VMException(PrCvMsgID.DUPLICATE_VM_FAILED, this.convertStringArrayToListString(dups));
        }

        VMFactory.getResourceType();

        Trace.out("Beginning of VMImpl create");
        
        // Inside this block a CRSException becomes RES_ADD_FAILED with the full and user-assigned
        // names, and an AlreadyExistsException from entity creation is rethrown with
        // VM_ALREADY_EXISTS; VMException and VMWarningException pass straight out.
        try {
            // Obtain a CRSFactoryImpl instance
            CRSFactoryImpl crsFactory = CRSFactoryImpl.getInstance();
            
            // Obtain the attribute profile for a vmm resource
            ResourceAttribute vmTypeAttr = crsFactory.create(ResourceType.VirtualMachine.NAME.name(),      
                   ResourceType.VirtualMachine.NAME.toString());
            
            // The type entity supplies the attribute set of the VirtualMachine type and
            // ResourceType.getProfile turns it into the profile list; the loop below changes
            // values in place on these objects and later additions are appended to the same list.
            List<ResourceAttribute> attrList = crsFactory.getResourceTypeEntity(vmTypeAttr).getAttributes();
            attrList = ResourceType.getProfile(attrList);
            
            // Update the attribute profile with the argument list
            for (ResourceAttribute attr : attrList) {

                // Each branch ends with continue once it has handled its attribute, so every
                // attribute is matched by at most one branch; names are compared ignoring case.
                if (attr.getName().equalsIgnoreCase(ResourceType.VirtualMachine.NAME.name())) {
                    attr.setValue(m_nameAttr.getValue());
                    continue;
                    }

                if (attr.getName().equalsIgnoreCase(ResourceType.VirtualMachine.DESCRIPTION.name())) {
                    attr.setValue(ResourceLiterals.VM_RES_DESC.toString());
                    continue;
                    }

                // Written only for a positive timeout; with -1 the attribute keeps its profile
                // value.
                if (attr.getName().equalsIgnoreCase(ResourceType.VirtualMachine.STOP_TIMEOUT.name()) && stopTimeout > 0) {
                     attr.setValue(String.valueOf(stopTimeout));
                    continue;
                    }

                if (attr.getName().equalsIgnoreCase(ResourceType.VirtualMachine.CHECK_INTERVAL.name()) && checkInterval > 0) {
                    attr.setValue(String.valueOf(checkInterval));
                    continue;
                    }

                // validateServerCategory turns the short name into the full category name and
                // checks that it exists, e.g. gold becomes ora.gold.category. When nodes or a
                // server pool are also given, a blank SERVER_CATEGORY attribute is still appended
                // after the loop.
                if (attr.getName().equalsIgnoreCase(ResourceType.VirtualMachine.SERVER_CATEGORY.name()) && serverCategory != null && serverCategory.trim().length() > 0) {
                    // After validation, the set value will be appended with "ora." and ".category"

                    // Check for server category parameters here
                    String validatedServerCategory = this.validateServerCategory(serverCategory, vmList.size());
                    attr.setValue(validatedServerCategory);

                    // The server category is set. Carry on
                    continue;
                    }
        
                // A non-blank pool is checked by validateServerPool and the attribute takes the
                // name of the pool object it returns; a shortfall in servers is only traced at
                // this stage. A blank or missing pool leaves the profile value alone unless a node
                // list was given.
                if (attr.getName().equalsIgnoreCase(ResourceType.VirtualMachine.SERVER_POOLS.name())) {   
                    if (serverPool != null && serverPool.trim().length() > 0) {         
                        // Check for server pool parameters here
                        String validatedServerPool = this.validateServerPool(serverPool, vmList.size());
                        attr.setValue(validatedServerPool);

                        // The server pool is set. Carry on
                        continue;
                        }
                    else {
                        // The server pool is null and not valued
                        // If there is value for hosting members, set the server pool
                        // attribute to blank instead of the default value *
                        if (nodes != null) {
                            Trace.out("Correcting ServerPool to blank from *");
                            attr.setValue("");
                            }
                        continue;
                        }
                    }
 
                // Each node must be known to the server factory, else NODE_VALIDATION_ERROR names
                // the first unknown one; the list is stored as one space-separated string, e.g.
                // [n1, n2] becomes n1 n2, which getNodes splits back.
                if (attr.getName().equalsIgnoreCase(ResourceType.VirtualMachine.HOSTING_MEMBERS.name())                 
                        && nodes != null) {
                    // Converting ArrayList to String Array:
                    String[] nodeArr = new String[nodes.size()];
                    nodeArr = nodes.toArray(nodeArr);

                    this.validateNodes(nodeArr);

                    // Converting the array of Strings to a String
                    String hostingMembers = this.convertStringArrayToString(nodeArr);
                    attr.setValue(hostingMembers);
                    continue;           
                    }

                // Cardinality equals the number of VMs, e.g. 3 for [a, b, c]; it is the upper
                // bound every slot loop in this class reads back.
                if (attr.getName().equalsIgnoreCase(ResourceType.VirtualMachine.CARDINALITY.name())) {
                    attr.setValue(String.valueOf(vmList.size()));
                    }
                }
                    
            // Slot numbers start at 1: the VM at list index i is stored under the per-X name built
            // from VM and i + 1, so [a, b] gives slot 1 = a and slot 2 = b. getVM,
            // getCardinalityID and removeVMHelper all assume this numbering.
            for (int i = 0; i < vmList.size(); i++) {
                attrList.add(crsFactory.create(ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.VM.name(),
                        String.valueOf(i + 1)), vmList.get(i )));
                }
            
            // The ACL comes from createVMACLAttr; any failure there surfaces as a CRSException and
            // therefore as RES_ADD_FAILED.
            ResourceAttribute aclPerm = createVMACLAttr();
            attrList.add(aclPerm);
                
            // If either server pool or hosting members have been provided, set serverCategory to blank
            if (nodes != null || serverPool != null) {
                // The condition tests for non-null only, so an empty pool string also triggers it;
                // the appended attribute sits after the SERVER_CATEGORY entry edited in the loop.
                attrList.add(crsFactory.create(ResourceType.VirtualMachine.SERVER_CATEGORY.name(), ""));
                }
                
            // The single write to the cluster: until here nothing has been registered, so any
            // earlier exception leaves no trace. The new entity replaces whatever proxy the
            // constructor obtained.
            m_crsResource = (CRSResourceImpl)crsFactory.create(CRSEntity.Type.Resource,attrList);

            Trace.out("Checking for server pool size to see if warning needs to be flagged");
            // This runs after creation, so a VMWarningException thrown from it reaches the caller
            // although the resource now exists; callers must treat it as a completed create with a
            // warning. The raw pool string from args is passed, not the name returned by
            // validateServerPool.
            if (serverPool != null && serverPool.trim().length() > 0) {
                this.validateServerPoolSize(serverPool, vmList.size());
                }
            }
        catch (CRSException e) {
            Trace.out("CRS Exception caught");
            throw new VMException(PrCrMsgID.RES_ADD_FAILED, e, m_nameAttr.getValue(), this.getUserAssignedName());
            }
        catch (AlreadyExistsException e) {
            // Keeps the original exception as the cause while switching to the VM-specific
            // message.
            throw new AlreadyExistsException(PrCvMsgID.VM_ALREADY_EXISTS, e);
            }   
        }

    /**
     * Returns the unique name of this resource.
     *
     * @return For a resource named ora.myResource.vm, returns myResource
     */
    @Override
    public String getName() {
        // Returns only the middle piece of the stored name, while the inherited m_name keeps the
        // full ora.<unique>.<VM literal> form.
        return getVMUniqueName(m_nameAttr.getValue());
    }

    /**
     * Returns a list of the VMs associated with this resource.
     *
     * @return A set of the names of the VMs of a resource.

     * @throws VMException <ul><li>Action: Check if configuration is consistent</ul>
     */
    @Override
    public String[] getVM() throws VMException {
       // Reads CARDINALITY, then the VM per-X attribute of each slot from 1 upward, so array index
       // i always corresponds to slot i + 1. Unlike getVMNames and getVMIDs, a single missing slot
       // aborts the whole call with GET_VMLIST_FAILED instead of leaving a null.
       List<String> vmList = new ArrayList<String>();
       
       try {
           int size = this.getCardinality();
           
           for (int i = 0; i < size; i++) {
               String vmName = m_crsResource.getAttribute(ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.VM.name(),
               String.valueOf(i + 1))).getValue();
               vmList.add(vmName);
               }

           // Debug statement
           Trace.out("VM attribute contains: " +
                     convertStringArrayToListString(this.convertStringListToStringArray(vmList)));

           return convertStringListToStringArray(vmList);
           }
       catch (CRSException e) {
           Trace.out("CRS Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
            throw new VMException(PrCvMsgID.GET_VMLIST_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
           }
        }

    /**
     * Gets the stop timeout value for this resource.
     *
     * @return The stop timeout value, in seconds.
     * @throws VMException <ul><li>Action: Check if configuration is consistent</ul>
     */
    @Override
    public int getStopTimeout() throws VMException {
       try {
           // The stored text is parsed directly; a non-numeric value would surface as an unchecked
           // NumberFormatException, not as a VMException.
           return Integer.parseInt(m_crsResource.getAttribute(
                   ResourceType.VirtualMachine.STOP_TIMEOUT.name()).getValue());
           }
       catch (CRSException e) {
           Trace.out("CRS Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
           throw new VMException(PrCvMsgID.GET_STOPTIMEOUT_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
           }
        }

    /**
     * Gets the check interval value for this resource.
     *
     * @return The check interval value, in seconds.
     * @throws VMException <ul><li>Action: Check if configuration is consistent</ul>
     */
    @Override
    public int getCheckInterval() throws VMException {
       try {
           return Integer.parseInt(m_crsResource.getAttribute(
                   ResourceType.VirtualMachine.CHECK_INTERVAL.name()).getValue());
           }
       catch (CRSException e) {
           Trace.out("CRS Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
           throw new VMException(PrCvMsgID.GET_INTERVAL_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
           }
        }

    /**
     * Sets the stop timeout value for this resource.
     *
     * @param stopTimeout the stop timeout value, in seconds.
     * @throws VMException <ul><li>Action: Check if configuration is consistent</ul>
     */
    @Override
    public void setStopTimeout(int stopTimeout) throws VMException {
       try {
               // No range check is made here; create and modify refuse 0 and negatives other than
               // -1 before a value reaches this call, and modify skips the call for -1.
               m_crsResource.update(CRSFactoryImpl.getInstance().create(
                   ResourceType.VirtualMachine.STOP_TIMEOUT.name(), String.valueOf(stopTimeout)));
                }
       catch (CRSException e) {
           Trace.out("CRS Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
           throw new VMException(PrCvMsgID.SET_STOPTIMEOUT_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
           }
        }

    /**
     * Sets the check interval value for this resource.
     *
     * @param checkInterval the check interval value, in seconds.
     * @throws VMException <ul><li>Action: Check if configuration is consistent</ul>
     */
    @Override
    public void setCheckInterval(int checkInterval) throws VMException {
       try {
               // Same single-attribute update as setStopTimeout, with no range check of its own.
               m_crsResource.update(CRSFactoryImpl.getInstance().create(
                   ResourceType.VirtualMachine.CHECK_INTERVAL.name(), String.valueOf(checkInterval)));
                }
       catch (CRSException e) {
           Trace.out("CRS Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
           throw new VMException(PrCvMsgID.SET_INTERVAL_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
           }
        }

    /**
     * Enables the underlying VM resource.
     * This operation does not refer to enabling a single VM.
     *
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     * @throws AlreadyEnabledException Thrown if a VM resource was already enabled.
     */
    @Override
    public void enable() throws VMException, AlreadyEnabledException {
        try {
            // Acts on the resource as a whole through the inherited implementation;
            // AlreadyEnabledException is declared and passes through, while other
            // SoftwareModuleException failures are wrapped.
            super.enable();
            }
        catch (SoftwareModuleException e) {
            throw new VMException(e);
            }
        }

    /**
     * Disables the underlying VM resource.
     * This operation does not refer to disabling a single VM.
     *
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     * @throws AlreadyDisabledException Thrown if a VM was already disabled.
     */
    @Override
    public void disable() throws VMException, AlreadyDisabledException {
        try {
            // Whole-resource disable through the inherited implementation, wrapping
            // SoftwareModuleException failures the same way as enable.
            super.disable();
            }
        catch (SoftwareModuleException e) {
            throw new VMException(e);
            }
        }

    /**
     * Enables a VM resource instance on the specified node.
     *
     * @param node The node on which the vm instance is to be enabled.
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     * @throws AlreadyEnabledException Thrown if a VM was already enabled.
     */
    @Override
    public void enable(Node node) throws VMException, AlreadyEnabledException {
        try {
            if (null == node) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "node");
                }

            // The single node is wrapped in a one-element list so the list-based inherited enable
            // does the work; per-node failures reported as a CompositeOperationException are
            // wrapped as a whole.
            List<Node> nodeList= new ArrayList<Node>(1);
            nodeList.add(node);

            super.enable(nodeList);
                }

        catch (CompositeOperationException e) {
            Trace.out("Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
            throw new VMException(e);
            }
        catch(SoftwareModuleException e) {
            Trace.out("Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
            throw new VMException(e);
            }
        }

    /**
     * Enables a specific VM instance of a VM resource.
     *
     * @param vm the specified vm to be enabled.
     * @throws AlreadyEnabledException Thrown if the specified VM was already enabled.
     * @throws VMException <ul><li>Action: Check if vm is valid.</ul>
     */
    @Override
    public void enable(String vm) throws VMException, AlreadyEnabledException
    {
        try {
            if (null == vm) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vm");
                }

            // Resolution follows getCardinalityID: OVMM ID first, then OVMM name, then VM
            // attribute, so the caller may pass any of the three. A null vm is refused above; an
            // empty one is refused inside getCardinalityID with the same message.
            int cardinalityID = this.getCardinalityID(vm);

            // 0 is never a real slot because slots start at 1, so it signals that no identifier
            // matched.
            if (cardinalityID == 0) {
                throw new VMException(PrCvMsgID.VM_NOT_FOUND, this.getVMUniqueName(m_nameAttr.getValue()));
                }

            // Enables only this instance's slot; the other slots and the resource-wide state are
            // left as they are.
            m_crsResource.enable(cardinalityID);
            }
        catch (AlreadyEnabledException e) {
            // Rebuilt so the message names the VM as the caller spelled it together with the
            // unique resource name.
            throw new AlreadyEnabledException(PrCvMsgID.RES_ALREADY_ENABLED_VM, vm, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        catch (CRSException e) {
            Trace.out("Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
            throw new VMException(e);
            }
        }

    /**
     * Enables a VM resource on the specified nodes.
     *
     * @param nodes List of nodes on which the VM resource has to be enabled.
     * @throws AlreadyEnabledException Thrown if VM resource was already
     * enabled on the specified nodes.
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     */
    @Override
    public void enable(List<Node> nodes) throws VMException, AlreadyEnabledException {
        try {
            if (null == nodes) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "nodes");
                }

            // Hands the whole list to the inherited enable in one call; only a null list is
            // refused here.
            super.enable(nodes);
            }
                
        catch (CompositeOperationException e) {
            Trace.out("Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
            throw new VMException(e);
            }
        catch(SoftwareModuleException e) {
            throw new VMException(e);
            }
        }

    /**
     * Enables the specified vm instances.
     *
     * @param vmList the list of vm instances to be enabled.
     * @throws AlreadyEnabledException Thrown if VM instance(s) have
     * already been enabled.
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     */
    @Override
    public void enableVMs(List<String> vmList) throws VMException, AlreadyEnabledException {
        // Every name is resolved before anything changes, so one unknown name aborts the whole
        // request with no instance enabled. The resolved slots then go to enableCardinality in a
        // single call, whose per-slot failures come back together in a
        // CompositeOperationException.
        try {
            if (null == vmList) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vmList");
                }

            List<Integer> cardinalityIDList = new ArrayList<Integer>();

            for (String vm: vmList) {
                int cardinalityID = this.getCardinalityID(vm);
                cardinalityIDList.add(cardinalityID);

                if (cardinalityID == 0) {
                    Trace.out("Virtual machine " + vm + " was not found in the VM resource " + this.getVMUniqueName(m_nameAttr.getValue()));
                    throw new VMException(PrCvMsgID.VM_NOT_FOUND, this.getVMUniqueName(m_nameAttr.getValue()));
                    }
                }
                
            // Slot IDs are passed in the order the names were given.
            m_crsResource.enableCardinality(cardinalityIDList);
            }
        catch (CompositeOperationException e) {
            try {
                Set<Object> cardErrList = null;
                // The operation identifiers are the slot numbers passed to enableCardinality,
                // which is why each is cast to Integer to look up the VM name for the message.
                cardErrList = e.getOperationIdentifier();
                
                // Rethrow each message with a spliced in list item.
                for (Object cardErrID: cardErrList) {
                    // isAssignableFrom is called on the stored exception's class, so it matches
                    // when that class is AlreadyEnabledException itself or a supertype of it; a
                    // match is replaced by a message naming the VM and the resource, while other
                    // entries stay as they were.
                    if (e.getException(cardErrID).getClass().isAssignableFrom(AlreadyEnabledException.class)) {
                        e.setException(cardErrID, new AlreadyEnabledException(PrCvMsgID.RES_ALREADY_ENABLED_VM, 
                            getVM((Integer)cardErrID), this.getVMUniqueName(m_nameAttr.getValue())));
                        }
                    }
                }
            catch (NoSuchIdentifierException nie) {
                // Ideally this will never happen...
                }
            // The whole composite, including any replaced entries, becomes the cause of a single
            // VMException.
            throw new VMException(e);
            }
        catch (CRSException e) {
            throw new VMException(e);
            }
        }

    /**
     * Disables a VM resource on a specific node.
     *
     * @param node The node on which the vm resource is to be disabled.
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     * @throws AlreadyDisabledException Thrown if a VM resource was already disabled on the specified node.
     */
    @Override
    public void disable(Node node) throws VMException, AlreadyDisabledException {
        try {
            if (null == node) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "node");
                }

            List<Node> nodeList = new ArrayList<Node>(1);

            nodeList.add(node);

            // Same one-element-list pattern as enable(Node), applied to the inherited disable.
            super.disable(nodeList);
            }
        catch (CompositeOperationException e) {
            Trace.out("Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
            throw new VMException(e);
            }
        catch(SoftwareModuleException e) {
            throw new VMException(e);
            }
        }

    /**
     * Disables a specific VM instance.
     *
     * @param vm the vm instance to be disabled.
     * @throws VMException <ul><li>Action: Check if vm is valid.</ul>
     * @throws AlreadyDisabledException Thrown if a VM instance was already disabled.
     */
    @Override
    public void disable(String vm) throws VMException, AlreadyDisabledException {
        try {
            // Unlike enable(String), the empty string is refused here directly; the outcome is the
            // same because getCardinalityID refuses it too.
            if (null == vm || vm.isEmpty()) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vm");
                }

            int cardinalityID = this.getCardinalityID(vm);

            if (cardinalityID == 0) {
                throw new VMException(PrCvMsgID.VM_NOT_FOUND, this.getVMUniqueName(m_nameAttr.getValue()));
                }

            // Disables just this slot, leaving the other slots and the resource-wide state
            // untouched.
            m_crsResource.disable(cardinalityID);
            }
        catch (AlreadyDisabledException e) {
            throw new AlreadyDisabledException(PrCvMsgID.RES_ALREADY_DISABLED_VM, vm, 
                                              this.getVMUniqueName(m_nameAttr.getValue()));
            }
        catch (CRSException e) {
            Trace.out("Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
            throw new VMException(e);
            }
        }

    /**
     * Disables a VM on a set of Nodes
     *
     * @param nodes List of Node names
     * @throws AlreadyDisabledException Thrown if VM is already disabled for specified nodes
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     */
    @Override
    public void disable(List<Node> nodes) throws VMException, AlreadyDisabledException {
        try {
            if (null == nodes) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "nodes");
                }

            // Hands the whole list to the inherited disable in one call; only a null list is
            // refused here.
            super.disable(nodes);
            }
        catch (CompositeOperationException e) {
            Trace.out("Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
            throw new VMException(e);
            }
        catch(SoftwareModuleException e) {
            throw new VMException(e);
            }

        }

    /**
     * Disables the specified VMs of a VM resource.
     *
     * @param vmList the list of vm instances of a VM resource to be
     * disabled.
     * @throws AlreadyDisabledException Thrown if VM instance(s) have
     * already been disabled.
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     */
    @Override
    public void disableVMs(List<String> vmList) throws VMException, AlreadyDisabledException {
        // Same shape as enableVMs: every name is resolved first, so an unknown name stops the
        // request before disableCardinality runs, and AlreadyDisabled entries of a composite
        // failure are re-labelled with the VM they refer to.
        try {
            if (null == vmList) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vmList");
                }

            Trace.out("Beginning of disable for Cardinality IDs");

            List<Integer> cardinalityIDList = new ArrayList<Integer>();
            for (String vm: vmList) {
                int cardinalityID = this.getCardinalityID(vm);
                cardinalityIDList.add(cardinalityID);

                if (cardinalityID == 0) {
                    Trace.out("At least one of the virtual machines was not found in VM resource for VM: " + vm);
                    throw new VMException(PrCvMsgID.VM_NOT_FOUND, this.getVMUniqueName(m_nameAttr.getValue()));
                    }
                }

            m_crsResource.disableCardinality(cardinalityIDList);
            Trace.out("End of disable");
            }

        catch (CompositeOperationException e) {
            try {
                Set<Object> cardErrList = null;
                cardErrList = e.getOperationIdentifier();
                
                // Rethrow each message with a spliced in list item.
                for (Object cardErrID: cardErrList) {
                    // Matches a stored exception whose class is AlreadyDisabledException or a
                    // supertype of it, replacing it with a message naming the VM found through
                    // getVM for that slot.
                    if (e.getException(cardErrID).getClass().isAssignableFrom(AlreadyDisabledException.class)) {
                        e.setException(cardErrID, new AlreadyDisabledException(PrCvMsgID.RES_ALREADY_DISABLED_VM, 
                           getVM((Integer)cardErrID), this.getVMUniqueName(m_nameAttr.getValue())));
                        }
                    }
                }
            catch (NoSuchIdentifierException nie) {
                // Ideally this will never happen...
                }

            throw new VMException(e);
            }
        catch (CRSException e) {
            Trace.out("Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
            throw new VMException(e);
            }
       }

    /**
     * Gets the VM names.
     *
     * @return A vector of VM actual names
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     */
    @Override
    public String[] getVMNames() throws VMException {
       // Walks slots 1 to CARDINALITY reading OVMM_VM_NAME; a slot without that attribute
       // contributes a null, so the array length always equals the cardinality and index i stays
       // aligned with slot i + 1, which removeVMHelper depends on when it compacts the lists. A
       // failure reading CARDINALITY itself is not caught and propagates.
       List<String> nameList = new ArrayList<String>();
       int cardinality = this.getCardinality();

       for (int i = 0; i < cardinality; i++) {
           try {
               String vmName = m_crsResource.getAttribute(ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.OVMM_VM_NAME.name(),
                   String.valueOf(i + 1))).getValue();
               nameList.add(vmName);
               }
           catch (CRSException e) {
                Trace.out("The perX Attribute does not exist. Skipping and continuing.");

                // Adding a placeholder null value
                nameList.add(null);
                }
           }
    
       // Debug statement
       Trace.out("VM Name attribute contains: " +
                 convertStringArrayToListString(this.convertStringListToStringArray(nameList)));

       return convertStringListToStringArray(nameList);
       }

    /**
     * Gets the VM IDs.
     *
     * @return A vector of VM IDs
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     */
    @Override
    public String[] getVMIDs() throws VMException {
       // Same walk over OVMM_VM_ID with a null placeholder for a missing attribute, keeping index
       // alignment with getVM and getVMNames.
       List<String> idList = new ArrayList<String>();
       int cardinality = this.getCardinality();

       for (int i = 0; i < cardinality; i++) {
           try {
               String vmName = m_crsResource.getAttribute(ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.OVMM_VM_ID.name(),
                   String.valueOf(i + 1))).getValue();
               idList.add(vmName);
               }
           catch (CRSException e) {
                Trace.out("The perX Attribute does not exist. Skipping and continuing");

                // Adding a placeholder null value
                idList.add(null);
               }
           }

       // Debug statement
       Trace.out("VM ID attribute contains: " +
                 convertStringArrayToListString(this.convertStringListToStringArray(idList)));

        return convertStringListToStringArray(idList);
       }


    /**
     * Gets the instance ID corresponding to a VM name.
     * <br>The returned value would be of the form: resourceName instanceNumber 1.
     *
     * @param vm the VM name.
     * @return the corresponding instance ID.
     * @throws VMException Thrown if the specified virtual machine was not found.
     * <ul><li>Action: Check if specified VM exists.</ul>
     */
    @Override
    public String getInstanceID(String vm) throws VMException
    {
        // The ID is the full resource name, the slot number and a trailing 1, separated by single
        // spaces: a VM in slot 2 of ora.web.<VM literal> gives ora.web.<VM literal> 2 1. relocate
        // rebuilds the same string to find the node running the instance, and getStatus reads the
        // slot back from the second token.
        if (null == vm || vm.isEmpty()) {
            throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vm");
            }

        Trace.out("Trying to find Instance ID for " + vm);

        int vmCard = this.getCardinalityID(vm);

        if (vmCard == 0) {
            throw new VMException(PrCvMsgID.VM_NOT_FOUND, this.getVMUniqueName(m_nameAttr.getValue()));
            }

        Trace.out("Instance ID: " + m_nameAttr.getValue() + " " + vmCard + " 1");

        return m_nameAttr.getValue() + " " + String.valueOf(vmCard) + " 1";
       }

    /**
     * Gets the cardinality ID of vm instance, searching by VM ID,
     * then VM name, then VM.
     *
     * @param vm Name of the VM Instance
     * @return The Cardinality ID of the specified instance, or 0 if not found
     * @throws VMException Thrown if vm is null or empty.
     */
    @Override
    public int getCardinalityID(String vm) throws VMException
    {
        // Three passes over slots 1 to CARDINALITY in a fixed order: OVMM_VM_ID, then
        // OVMM_VM_NAME, then VM. Each pass stops at its first match and later passes are skipped
        // once a slot is found, so an ID match outranks a name match. Example: VM attributes [a,
        // b] with OVMM names [x, a]; looking up a finds slot 2 in the name pass before the VM pass
        // could find slot 1, so 2 is returned.
        if (null == vm || vm.isEmpty()) {
            throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vm");
            }

       Trace.out("Trying to find carridnality ID for " + vm);
       int cardinality = this.getCardinality();
       int cardinalityID = 0;

       // Comparison trims both sides and is case-sensitive, so ' web1 ' matches web1 but Web1 does
       // not; a slot lacking the attribute is skipped.
       for (int i = 0; i < cardinality && cardinalityID == 0; i++) {
           try {
               String vmCompare = m_crsResource.getAttribute(
                   ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.OVMM_VM_ID.name(),
                   String.valueOf(i + 1))).getValue();
               if (vmCompare.trim().equals(vm.trim())) {
                   Trace.out(vm + " was found at cardinality ID " + String.valueOf(cardinalityID));
                   cardinalityID = i + 1;
                   }
               }
           catch (CRSException e) {
               // Ignore and continue if the value was not found at position (i + 1)
               Trace.out("The perX Attribute does not exist. Skipping and continuing search");
               }
           }

       for (int i = 0; i < cardinality && cardinalityID == 0; i++) {
           try {
               String vmCompare = m_crsResource.getAttribute(
                   ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.OVMM_VM_NAME.name(),
                   String.valueOf(i + 1))).getValue();
               if (vmCompare.trim().equals(vm.trim())) {
                   Trace.out(vm + " was found at cardinality ID " + String.valueOf(cardinalityID));
                   cardinalityID = i + 1;
                   }
               }
           catch (CRSException e) {
               // Ignore and continue if the value was not found at position (i + 1)
               Trace.out("The perX Attribute does not exist. Skipping and continuing search");
               }
           }

       for (int i = 0; i < cardinality && cardinalityID == 0; i++) {
           try {
               String vmCompare = m_crsResource.getAttribute(
                   ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.VM.name(),
                   String.valueOf(i + 1))).getValue();
               if (vmCompare.trim().equals(vm.trim())) {
                   Trace.out(vm + " was found at cardinality ID " + String.valueOf(cardinalityID));
                   cardinalityID = i + 1;
                   }
               }
           catch (CRSException e) {
               // Ignore and continue if the value was not found at position (i + 1)
               Trace.out("The perX Attribute does not exist. Skipping and continuing search");
               }
           }

       // Every caller tests for this 0 because real slots start at 1.
       if (cardinalityID == 0) {
           Trace.out("No such vm " + vm + " was found");
           return 0;
           }
  
       return cardinalityID;
        }
    
    /**
     * Gets the vm id of a vm instance.
     *
     * @param cardinalityID Cardinality ID of the VM.
     * @return The VM ID at the specified cardinality, or null if not found.
     */
    @Override
    public String getVMID(int cardinalityID) throws VMException
    {
       // Looks up a single slot without checking it against CARDINALITY; an absent attribute
       // returns null rather than failing, matching the placeholders of getVMIDs.
       try {
           String vmID = m_crsResource.getAttribute(
               ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.OVMM_VM_ID.name(),
               String.valueOf(cardinalityID))).getValue();
           Trace.out("VM ID for cardinality ID " + String.valueOf(cardinalityID) + " is " + vmID);
           return vmID;
           }
       catch (CRSException e) {
           Trace.out("VM ID not found at cardinalityID " + cardinalityID);
           return null;
           }
        }
        
    /**
     * Gets the vm of a vm instance.
     *
     * @param cardinalityID Cardinality ID of the VM.
     * @return The VM based on the specified cardinality of the VM instance.
     * @throws VMException Thrown if the VM is not found at the
     * specified cardinality
     *
     */
    @Override
    public String getVM(int cardinalityID) throws VMException
    {
       // Unlike getVMID and getVMName, a missing VM attribute is an error: PERX_CARDINALITY_FAILED
       // names the slot and the resource. enableVMs, disableVMs and getStatus rely on this to turn
       // slot numbers back into VM names.
       try {
           String vmName = m_crsResource.getAttribute(
               ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.VM.name(),
               String.valueOf(cardinalityID))).getValue();
           Trace.out("VM for cardinality ID " + String.valueOf(cardinalityID) + " is " + vmName);
           return vmName;
           }
       catch (CRSException e) {
           throw new VMException(PrCvMsgID.PERX_CARDINALITY_FAILED, String.valueOf(cardinalityID), this.getVMUniqueName(m_nameAttr.getValue()));
           }
        }

    /**
     * Gets the vm name of a vm instance
     *
     * @param cardinalityID Cardinality ID of the VM
     * @return The VM name at the specified cardinality, or null if not found
     */
    @Override
    public String getVMName(int cardinalityID) throws VMException
    {
       try {
           // Returns null for an absent OVMM_VM_NAME, which getInvalidVMs uses to tell a missing
           // name from an empty one.
           String vmName = m_crsResource.getAttribute(
               ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.OVMM_VM_NAME.name(),
               String.valueOf(cardinalityID))).getValue();
           Trace.out("VM name for cardinality ID " + String.valueOf(cardinalityID) + " is " + vmName);
           return vmName;
           }
       catch (CRSException e) {
           Trace.out("VM name not found at cardinalityID " + cardinalityID);
           return null;
           }
        }

    /**
     * Removes the calling VM resource.
     *
     * @param force Forces the removal.
     * @throws VMException <ul><li>Action: Check if VM resource exists.</ul>
     * @throws AlreadyRunningException Thrown if a VM resource was already running.
     */
    @Override
    public void remove(boolean force) throws VMException, AlreadyRunningException {
        try {
            // Whole-resource removal through the inherited implementation; force is passed on as
            // given and AlreadyRunningException is declared for the caller.
            super.remove(force);
            }

        catch (SoftwareModuleException e) {
            throw new VMException(e);
            }

        }

    /**
     * Modifies an existing VM resource.
     *
     * @param args Arguments that define attributes of the specific VM resource being modified
     * @throws VMException
     * <ul><li>Action: Ensure that the resources listed are valid.</ul>
     * @throws VMWarningException Thrown if the server pool has fewer servers than VM instances.
     * @throws AlreadyPresentException Thrown if any of the specified VM(s) were already present
     * @throws AlreadyNotPresentException Thrown if any of the specified VM(s) were already absent
     */
    @Override
    public void modify(VMArgs args) throws VMException, VMWarningException,
        AlreadyPresentException, AlreadyNotPresentException {
        // Works in three phases: compute the node limit, the VMs to add and remove and the
        // resulting count; run every check; then apply placement, timeouts, additions and
        // removals. The pool-size warning and the already-present or already-absent exceptions
        // come last, so when they are thrown the valid part of the request has already been
        // applied.
        Trace.out("In the beginning of VMImpl.modify");

        if (null == args) {
            throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "args");
            }

        // Integer.MAX_VALUE means no hosting-member limit applies, which is the case when the
        // resource is placed by pool or category.
        int nodeCount = Integer.MAX_VALUE;

        // Current hosting members limit the count only when the request does not switch to a pool
        // or category, since those placements clear the members. getNodes returns null for a blank
        // attribute, so the first element is read only when members exist. Example: members n1 n2
        // and 2 VMs; adding one VM gives 3 against a limit of 2 and fails.
        if (this.getNodes() != null && !(this.getNodes()[0].isEmpty()) && args.getServerPool() == null && args.getServerCategory() == null) {
            nodeCount = this.getNodes().length;
            }

        // A non-empty node list in the request replaces any limit taken from the current members;
        // an empty list is ignored for counting.
        if (args.getNodes() != null && args.getNodes().size() != 0) {
            nodeCount = args.getNodes().size();
            }

        List<String> vmToBeAdded = new ArrayList<String>();
        List<String> vmToBeRemoved = new ArrayList<String>();
        List<String> alreadyPresentVMs = new ArrayList<String>();
        List<String> alreadyAbsentVMs = new ArrayList<String>();

        // Starts from the current slot count; additions and removals below adjust it so the later
        // checks see the count after the change.
        int vmCount = this.getVM().length;

        if (args.getVM() != null || args.getRemoveVM() != null) {
            // Check if duplicate VM entries were entered
            List<String> duplicates = this.checkDuplicate(args.getVM(), args.getRemoveVM());

            if (duplicates != null) {
                Trace.out("Duplicates found in the VM list");

                // Convert ArrayList to Array
                String[] dups = new String[duplicates.size()];
                dups = duplicates.toArray(dups);

                throw new VMException(PrCvMsgID.DUPLICATE_VM_FAILED, this.convertStringArrayToListString(dups));
                }

            if (args.getVM() != null) {
                vmToBeAdded.addAll(args.getVM());

                // Validate VM list
                Map<String, List<String>> vmMap = VMFactory.validateVMs(this.convertStringListToStringArray(args.getVM()));

                if (!vmMap.isEmpty()) {
                    // Removing the list of VMs already present in the current resource
                    alreadyPresentVMs = vmMap.remove(this.getVMUniqueName(m_nameAttr.getValue()));
                    if (alreadyPresentVMs != null) {
                        vmToBeAdded.removeAll(alreadyPresentVMs);
                        }

                    // Checking for virtual machines that exist in other resources
                    if (!vmMap.isEmpty()) {
                        // Anything left belongs to other resources, and the whole modify fails
                        // before any change.
                        throw new VMException(PrCvMsgID.ADD_VM_FAILED_ALREADY_REGISTERED, vmMap);
                        }
                    }

                vmCount += vmToBeAdded.size();
                }

            if (args.getRemoveVM() != null) {
                // VM resource must not be running prior to removing a virtual machine instance
                try {
                    // Removing instances requires the resource to be stopped; isRunning is checked
                    // before any list is built.
                    if (m_crsResource.isRunning()) {
                        throw new VMException(PrCvMsgID.REMOVEVM_RUNNING_FAIL, this.getVMUniqueName(m_nameAttr.getValue()));
                        }
                    }
                catch (CRSException e) {
                    throw new VMException(e);
                    }

                List<String> vmList = convertStringArrayToStringList(this.getVM());
                List<String> vmNameList = convertStringArrayToStringList(this.getVMNames());
                List<String> vmIdList = convertStringArrayToStringList(this.getVMIDs());

                for (String vmRem: args.getRemoveVM()) {
                    // A removal name may match the VM attribute, the OVMM name or the OVMM ID of a
                    // slot; a name matching none is collected as already absent instead of failing
                    // the request. Null placeholders from getVMNames and getVMIDs never match a
                    // non-null name.
                    if (!vmList.contains(vmRem) && !vmNameList.contains(vmRem) && !vmIdList.contains(vmRem)) {
                        alreadyAbsentVMs.add(vmRem);
                        continue;
                        }

                    vmToBeRemoved.add(vmRem);
                    }

                // Only matched names lower the count: 3 VMs with remove [a, z] where only a exists
                // gives 2.
                vmCount -= vmToBeRemoved.size();
                }
            }

        // Example: a limit of 2 from the request's node list and a resulting count of 3 fails,
        // reporting 2 and 3.
        if (nodeCount < vmCount) {
            throw new VMException(PrCvMsgID.INSUFFICIENT_NODES_FAILED, nodeCount, vmCount);
            }

        // At least one VM must remain: 2 VMs with both removed gives 0 and fails with
        // VM_REMOVE_EMPTY_FAIL before anything is changed.
        if (vmCount <= 0) {
            throw new VMException(PrCvMsgID.VM_REMOVE_EMPTY_FAIL, this.getVMUniqueName(m_nameAttr.getValue()));
            }

        if (args.getServerPool() != null && !args.getServerPool().isEmpty()) {
            // Checks only that the pool exists; the returned name is discarded and a shortfall of
            // servers is just traced.
            this.validateServerPool(args.getServerPool(), vmCount);
            }

        if (args.getServerCategory() != null && !args.getServerCategory().isEmpty()) {
            // Checks that ora.<name>.category exists; the formatted name is discarded because
            // setServerCategory rebuilds it.
            this.validateServerCategory(args.getServerCategory(), vmCount);
            }

        if (args.getStopTimeout() <= 0 && args.getStopTimeout() != -1) {
            // Same rule as create: -1 means unchanged, 0 and other negatives are refused. These
            // checks run after the VM-list and placement checks, so a bad timeout is reported only
            // once those pass.
            throw new VMException(PrCvMsgID.INVALID_STOPTIMEOUT_FAILED, args.getStopTimeout());
            }

        if (args.getCheckInterval() <= 0 && args.getCheckInterval() != -1) {
            throw new VMException(PrCvMsgID.INVALID_INTERVAL_FAILED, args.getCheckInterval());
            }

        Trace.out("All validation succeeded. Modify will begin now.");

        // Placement options are exclusive and applied in this priority: pool, then category, then
        // nodes. A request naming both a pool and nodes applies only the pool, because each setter
        // writes all three placement attributes through setPlacement.
        if (args.getServerPool() != null) {
            this.setServerPool(args.getServerPool());
            }

        // Server category and nodes are set to "" when server pool is set
        else if (args.getServerCategory() != null) {
            this.setServerCategory(args.getServerCategory());
            }

        else if (args.getNodes() != null) {
            this.setNodes(args.getNodes());
            }

        // Set stop timeout
        if (args.getStopTimeout() >= 0) {
            // Reached only for positive values, since 0 and negatives other than -1 were refused
            // above.
            this.setStopTimeout(args.getStopTimeout());
            }

        // Set check interval
        if (args.getCheckInterval() >= 0) {
            this.setCheckInterval(args.getCheckInterval());
            }

        if (!vmToBeAdded.isEmpty()) {
            // Additions run first and are appended after the existing slots, so the slot numbers
            // of VMs being removed are still valid when removeVMHelper resolves them.
            this.addVMHelper(vmToBeAdded);
            }

        if (!vmToBeRemoved.isEmpty()) {
            // removeVMHelper rewrites the remaining slots and then lowers CARDINALITY; its own
            // empty-resource check repeats the one done above.
            this.removeVMHelper(vmToBeRemoved);
            }

        // Check to see discrepency in server pool and VM count here

        ServerPool serverPool = null;

        try {
            // A failure to read or fetch the pool ends modify quietly; returning here also skips
            // the already-present and already-absent exceptions below, even though the changes
            // have been applied.
            serverPool = this.getServerPool();
            }
        catch (VMException e) {
        // No need to throw exception here
        Trace.out("String sPool was not found. Return here. It is infeasible.");
        return;
            }

        // Determining value for Server Pool to check for size. If the Server Pool does
        // not exist, or if the server pool name is blank or "*" then we do not have to
        // throw a warning
        String sPool = "";
        if (serverPool != null) {
            sPool = serverPool.getName();
            }

        // Uses the name of the stored pool object and the count after additions and removals; a
        // VMWarningException thrown here leaves modify after the changes and before the exceptions
        // below.
        if (!(sPool.isEmpty() || sPool.equals("*") || (sPool == null))) {
        this.validateServerPoolSize(sPool, vmCount);
        }

        // Throwing exceptions at the very end
        if (alreadyPresentVMs != null && alreadyPresentVMs.size() > 0) {
            // Only one of these two exceptions can be raised: when some VMs were already present
            // and others already absent, the present-VMs exception is thrown and the absent list
            // is not reported.
            Trace.out("The following VMs were already present: " + convertStringArrayToListString(convertStringListToStringArray(alreadyPresentVMs)));

            throw new AlreadyPresentException(PrCvMsgID.ALREADY_PRESENT_VM,
                                              convertStringArrayToListString(convertStringListToStringArray(alreadyPresentVMs)));
            }

        if (alreadyAbsentVMs.size() > 0) {
            Trace.out("The following VMs were already absent: " + convertStringArrayToListString(convertStringListToStringArray(alreadyAbsentVMs)));

            throw new AlreadyNotPresentException(PrCvMsgID.ALREADY_ABSENT_VM,
                                                 convertStringArrayToListString(convertStringListToStringArray(alreadyAbsentVMs)));
            }

}

    /**
     * Adds virtual machines to an existing VM resource.
     * @param vm List of virtual machines to add
     * @throws VMException <ul><li>Action: Ensure that the resources listed are valid.</ul>
     * @throws AlreadyPresentException Thrown if any of the specified add VMs
     * were already present
     */
    @Override
    public void addVM(List<String> vm) throws VMException, AlreadyPresentException
    {
        // Adds VMs through the same registration and duplicate checks as modify, but takes the
        // node limit only from the current hosting members and never touches placement or
        // timeouts.
        if (vm == null) {
            throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vm");
            }

        List<String> vmToBeAdded = new ArrayList<String>();
        List<String> alreadyPresentVMs = new ArrayList<String>();

        int vmCount = this.getVM().length;
 
        vmToBeAdded.addAll(vm);
        
        // Validate VM list
        Map<String, List<String>> vmMap = VMFactory.validateVMs(this.convertStringListToStringArray(vm));
        
        if (!vmMap.isEmpty()) {
            // Removing the list of VMs already present in the current resource
            alreadyPresentVMs = vmMap.remove(this.getVMUniqueName(m_nameAttr.getValue()));
            if (alreadyPresentVMs != null) {
                vmToBeAdded.removeAll(alreadyPresentVMs);
                }
            
            // Checking for virtual machines that exist in other resources
            if (!vmMap.isEmpty()) {
                throw new VMException(PrCvMsgID.ADD_VM_FAILED_ALREADY_REGISTERED, vmMap);
                }
            }

        vmCount += vmToBeAdded.size();

        int nodeCount = Integer.MAX_VALUE;

        // getNodes returns null for a blank hosting-members attribute, so a resource placed by
        // pool or category keeps the unlimited MAX_VALUE limit.
        if (this.getNodes() != null && this.getNodes().length != 0) {
            nodeCount = this.getNodes().length;
            }       

        // The duplicate check runs after validateVMs, so a list that repeats itself and also names
        // a VM of another resource reports the registration conflict first.
        List<String> duplicates = this.checkDuplicate(vm);

        if (duplicates != null) {
            Trace.out("Duplicates found in the VM list");

            // Convert ArrayList to Array
            String[] dups = new String[duplicates.size()];
            dups = duplicates.toArray(dups);

            throw new VMException(PrCvMsgID.DUPLICATE_VM_FAILED, this.convertStringArrayToListString(dups));
            }

        // Example: members n1 n2, 2 current VMs and one new one gives 3 against 2 and fails before
        // any change.
        if (nodeCount < vmCount) {
            throw new VMException(PrCvMsgID.INSUFFICIENT_NODES_FAILED, nodeCount, vmCount);
            }

        if (!vmToBeAdded.isEmpty()) {
            // Only VMs not already in this resource are added; if all were present nothing is
            // written and only AlreadyPresentException results.
            this.addVMHelper(vmToBeAdded);
            }

        // Throwing exception at the end
        if (alreadyPresentVMs !=  null && alreadyPresentVMs.size() > 0) {
            Trace.out("The following VMs were already present: " + convertStringArrayToListString(convertStringListToStringArray(alreadyPresentVMs)));

            throw new AlreadyPresentException(PrCvMsgID.ALREADY_PRESENT_VM,
                                              convertStringArrayToListString(convertStringListToStringArray(alreadyPresentVMs)));
            }
        }

    /**
     * Removes virtual machines from an existing VM resource.
     * @param vm List of virtual machines to remove
     * @throws VMException <ul><li>Action: Ensure that the resources listed are valid.</ul>
     * @throws AlreadyNotPresentException Thrown if any of the specified remove VMs
     * were already absent
     */
    @Override
    public void removeVM(List<String> vm) throws VMException, AlreadyNotPresentException {
        // Removes VMs named by VM attribute, OVMM name or OVMM ID; the resource must not be
        // running, names must be distinct and at least one VM must remain.
        if (null == vm) {
            throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vm");
            }

        List<String> vmToBeRemoved = new ArrayList<String>();
        List<String> alreadyAbsentVMs = new ArrayList<String>();

        int vmCount = this.getVM().length;

        // VM resource must not be running prior to removing a virtual machine instance
        try {
            // The running check comes before the duplicate and matching steps, so a running
            // resource fails even for a list of unknown names.
            if (m_crsResource.isRunning()) {
                throw new VMException(PrCvMsgID.REMOVEVM_RUNNING_FAIL, this.getVMUniqueName(m_nameAttr.getValue()));
                }
            }
        catch (CRSException e) {
            throw new VMException(e);
            }

        // Duplicates are checked before matching, so naming a VM twice fails even though it
        // exists.
        List<String> duplicates = this.checkDuplicate(vm);

        if (duplicates != null) {
            Trace.out("Duplicates found in the VM list");

            // Convert ArrayList to Array
            String[] dups = new String[duplicates.size()];
            dups = duplicates.toArray(dups);

            throw new VMException(PrCvMsgID.DUPLICATE_VM_FAILED, this.convertStringArrayToListString(dups));
            }

        List<String> vmList = convertStringArrayToStringList(this.getVM());
        List<String> vmNameList = convertStringArrayToStringList(this.getVMNames());
        List<String> vmIdList = convertStringArrayToStringList(this.getVMIDs());

        for (String vmRem: vm) {
            // Names matching no slot by any of the three identifiers are collected for the final
            // AlreadyNotPresentException instead of failing the call.
            if (!vmList.contains(vmRem) && !vmNameList.contains(vmRem) && !vmIdList.contains(vmRem)) {
                alreadyAbsentVMs.add(vmRem);
                continue;
                }
            vmToBeRemoved.add(vmRem);
            }

        vmCount -= vmToBeRemoved.size();

        // Example: 3 VMs, removing two existing ones and one unknown gives 1 and passes; removing
        // all three gives 0 and fails with nothing changed.
        if (vmCount <= 0) {
            throw new VMException(PrCvMsgID.VM_REMOVE_EMPTY_FAIL, this.getVMUniqueName(m_nameAttr.getValue()));
            }

        if (!vmToBeRemoved.isEmpty()) {
            this.removeVMHelper(vmToBeRemoved);
            }

        // Throwing exceptions at the very end
        if (alreadyAbsentVMs.size() > 0) {
            // Raised after the matched VMs were removed, so the caller gets this exception even
            // though part of the request succeeded.
            Trace.out("The following VMs were already absent: " + convertStringArrayToListString(convertStringListToStringArray(alreadyAbsentVMs)));

            throw new AlreadyNotPresentException(PrCvMsgID.ALREADY_ABSENT_VM,
                                              convertStringArrayToListString(convertStringListToStringArray(alreadyAbsentVMs)));
            }
        }

    /**
     * Gets the server pool for this resource.
     *
     * @return <ul><li>The server pool to which this resource is assigned,
     *             or null if the server pool attribute is blank or "*".</ul>
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     */
    @Override
    public ServerPool getServerPool() throws VMException {
       try {
           // A blank attribute or the * value, which setServerCategory and setNodes write when no
           // pool applies, yields null rather than an error; otherwise the pool is fetched from
           // the server factory by the stored name. A failed attribute read, a factory error or a
           // pool that does not exist all become GET_SERVERPOOL_FAILED.
           String serverPoolName = m_crsResource.getAttribute(
                   ResourceType.VirtualMachine.SERVER_POOLS.name()).getValue();

            // If serverPoolName is empty
            if (serverPoolName.isEmpty() || serverPoolName == null || serverPoolName.equals("*"))
                return null;

            try {
                ServerFactoryImpl serverFactoryImpl = ServerFactoryImpl.getInstance();
                return serverFactoryImpl.getServerPool(serverPoolName);
                }
            catch (ServerException e) {
                Trace.out("CRS Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + ": " + e.getMessage());
                throw new VMException(PrCvMsgID.GET_SERVERPOOL_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
                }
            catch (NotExistsException e) {
                Trace.out("CRS Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + ": " + e.getMessage());
                throw new VMException(PrCvMsgID.GET_SERVERPOOL_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
                }
            }
       catch (CRSException e) {
           Trace.out("CRS Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
           throw new VMException(PrCvMsgID.GET_SERVERPOOL_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
           }
        }

    /**
     * Gets the server category for this resource.
     *
     * @return The server category of the resource, or null if the
     *         category attribute is blank.
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     */
    @Override
    public ServerCategory getServerCategory() throws VMException {
       try {
           // Same pattern for categories, except there is no * value here: only a blank attribute
           // yields null.
           String serverCategoryName = m_crsResource.getAttribute(
                   ResourceType.VirtualMachine.SERVER_CATEGORY.name()).getValue();

            // If serverCategoryName is empty
            if (serverCategoryName.isEmpty() || serverCategoryName == null)
                return null;

            try {
                ServerFactoryImpl serverFactoryImpl = ServerFactoryImpl.getInstance();
                return serverFactoryImpl.getServerCategory(serverCategoryName);
                }
            catch (ServerException e) {
                Trace.out("CRS Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + ": " + e.getMessage());
                throw new VMException(PrCvMsgID.GET_CATEGORY_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
                }
            catch (NotExistsException e) {
                Trace.out("CRS Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + ": " + e.getMessage());
                throw new VMException(PrCvMsgID.GET_CATEGORY_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
                }
            }
       catch (CRSException e) {
           Trace.out("CRS Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + ": " + e.getMessage());
           throw new VMException(PrCvMsgID.GET_CATEGORY_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
           }
        }

    /**
     * Gets node list for the VM resource.
     *
     * @return  A list of nodes for hosting members of the virtual machine, or null if blank.
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     */
    @Override
    public String[] getNodes() throws VMException {
       try {
           // HOSTING_MEMBERS is split on single whitespace characters, e.g. n1 n2 gives [n1, n2].
           // A blank attribute splits into one empty string, which is reported as null, so callers
           // test for null rather than an empty array. Two adjacent spaces would leave an empty
           // element inside the array.
           String hostingMembers = m_crsResource.getAttribute(
                   ResourceType.VirtualMachine.HOSTING_MEMBERS.name()).getValue();


           List<String> nodeList = convertStringToStringList(hostingMembers);

           if (nodeList.get(0).isEmpty()) {
               return null;
               }

           Trace.out("getNodes returns: " + convertStringArrayToListString(convertStringListToStringArray(nodeList)));

           return convertStringListToStringArray(nodeList);
           }
       catch (CRSException e) {
           Trace.out("CRS Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
           throw new VMException(PrCvMsgID.GET_NODES_FAILED, this.getVMUniqueName(m_nameAttr.getValue()));
           }
       }

    /**
     *  Checks whether a VM of the VM resource is enabled.
     *  @param vm  the virtual machine
     *  @return true whether the VM is enabled, and false if the VM is disabled
     *  @throws VMException Thrown if vm is null or empty.
     */
    @Override
    public boolean isEnabledVM(String vm) throws VMException
    {
        if (null == vm || vm.isEmpty()) {
            throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vm");
            }

       // The slot from getCardinalityID is passed on without a zero check; isEnabledCardinality
       // then reads the ENABLED per-X of that slot and treats an absent attribute as enabled.
       boolean isEnable = this.isEnabledCardinality(this.getCardinalityID(vm));

       Trace.out("Virtual machine " + vm + " is enabled? " + String.valueOf(isEnable));

       return isEnable;
    }


    /**
     * Sets the server pool for the VM resource.
     *
     * @param   serverPool The server pool to set the resource's placement to.
     * @throws VMException
     *  <ul><li>Action: Check if configuration is consistent.</ul>
     */
    @Override
    public void setServerPool(ServerPool serverPool) throws VMException {
        try {
            if (null == serverPool) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "serverPool");
                }
  
            // Uses the pool object's name as given, without the ora. prefix the String overload
            // adds; hosting members and category are cleared in the same update.
            this.setPlacement("", serverPool.getName(), "");
            }
        catch (CRSException e) {
           Trace.out("CRS Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) + 
                ": " + e.getMessage());
            throw new VMException(PrCvMsgID.SET_SERVERPOOL_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        }


    /**
     * Sets the server category for the VM resource.
     *
     * @param   serverCategory The category name set to this resource.
     * @throws VMException
     *  <ul><li>Action: Check if configuration is consistent.</ul>
     */
    @Override
    public void setServerCategory(ServerCategory serverCategory) throws VMException {
        try {
            if (null == serverCategory) {
               throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "serverCategory");
               }

            // Category placement sets the pool to * and clears hosting members, using the category
            // object's name without reformatting.
            this.setPlacement("", "*", serverCategory.getName());
            }
        catch (CRSException e) {
            throw new VMException(PrCvMsgID.SET_CATEGORY_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        }


    /**
     * Sets the server pool for the VM resource.
     *
     * @param   serverPool The server pool to set the resource's placement to.
     * @throws VMException
     *  <ul><li>Action: Check if configuration is consistent.</ul>
     */
    @Override
    public void setServerPool(String serverPool) throws VMException {
        try {
            if (serverPool == null) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "serverPool");
                }

            if (serverPool.isEmpty()) {
                // An empty string resets placement to the * pool with no members or category.
                this.setPlacement("", "*", "");
                }

            else {
                // The short pool name gets the ora. prefix, e.g. gold becomes ora.gold, while
                // hosting members and category are cleared.
                serverPool = "ora." + serverPool;
                this.setPlacement("", serverPool, "");
                }
            }

        catch (CRSException e) {
            throw new VMException(PrCvMsgID.SET_SERVERPOOL_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        }

    /**
     * Sets the category for the VM resource.
     *
     * @param   serverCategory The category to set the resource's placement to.
     * @throws VMException
     *  <ul><li>Action: Check if configuration is consistent.</ul>
     */
    @Override
    public void setServerCategory(String serverCategory) throws VMException {
        try {
            if (serverCategory == null) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "serverCategory");
                }

            if (serverCategory.isEmpty()) {
                this.setPlacement("", "*", "");
                }

            else {
                // A short name such as gold becomes ora.gold.category, the same form
                // validateServerCategory checks; the pool is set to * alongside it.
                serverCategory = "ora." + serverCategory +
                           '.' + "category";
                this.setPlacement("", "*", serverCategory);
                }
            }
        catch (CRSException e) {
             throw new VMException(PrCvMsgID.SET_CATEGORY_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        }

    /**
     * Sets the nodes supporting the running of
     * the VM resource.
     *
     * @param nodes The nodes on which the VM resource is to run.
     * @throws VMException
     * Thrown if specified nodes are not valid or the update fails
     */
    @Override
    public void setNodes(List<String> nodes) throws VMException {
        try {
            if (nodes == null) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "nodes");
                }

            // An empty list is treated as no node placement and resets to the * pool.
            if (nodes.isEmpty()) {
                this.setPlacement("", "*", "");
                }

            else {
                // Converting ArrayList to String Array:
                String[] nodeArr = new String[nodes.size()];
                nodeArr = nodes.toArray(nodeArr);

                // Every node is checked before anything is written; the list is then stored
                // space-separated with pool and category both blank, and a blank pool is what
                // getServerPool reports as null.
                this.validateNodes(nodeArr);

                // Converting the array of Strings to a String
                String hostingMembers = convertStringArrayToString(nodeArr);

                this.setPlacement(hostingMembers, "", "");
                }
            }
        catch (CRSException e) {
            throw new VMException(PrCvMsgID.SET_NODES_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        }

    
    /**
     * Relocates a virtual machine instance to a target node.
     *
     * @param vm virtual machine that is to be relocated
     * @param dest destination (target node).
     * @throws RelocateException Thrown if the relocate operation fails.
     * @throws NotRunningException Thrown if the virtual machine is not running.
     * @throws VMException
     * <br><ul><li>Action: Check if the virtual machine and node are valid</ul>
     */
    @Override
    public void relocate(String vm, Node dest) throws VMException, RelocateException, NotRunningException {
        // Finds the node currently running the named VM and then delegates to relocate(src, dest),
        // which runs outside the try so its RelocateException and NotRunningException reach the
        // caller unchanged.
        Node src = null;

        try {
            if (null == vm || vm.isEmpty()) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vm");
                }

            if (null == dest) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "dest");
                }

            // Running nodes are fetched before the name is resolved, so a CRS failure here is
            // reported even for an unknown VM.
            List<Node> nodeList = m_crsResource.fetchRunningNodes();

            if (this.getCardinalityID(vm) == 0) {
                throw new VMException(PrCvMsgID.VM_NOT_FOUND, this.getVMUniqueName(m_nameAttr.getValue()));
                }

            // Same format getInstanceID returns: full name, slot and 1, e.g. ora.web.<VM literal>
            // 2 1.
            String instId = m_nameAttr.getValue() + " " + this.getCardinalityID(vm) + " 1";

            for (Node node: nodeList) {
                // Only the first instance ID reported for each node is compared; the loop does not
                // stop at a match, so if several nodes matched the last one would be used.
                if (m_crsResource.resourceInstanceIds(node.getName())[0].trim().equals(instId.trim())) {
                    src = node;
                    }
                }

            if (src == null) {
                // The VM exists but no running node reports its instance, so there is nothing to
                // relocate.
                throw new NotRunningException(PrCvMsgID.VM_RELOCATE_RUNNING_FAIL, this.getVMUniqueName(m_nameAttr.getValue()));
                }
            }
        catch (NodeException e) {
            throw new VMException(e);
            }
        catch (CRSException e) {
            throw new VMException(e);
            }

        this.relocate(src, dest);
        }

    
    /**
     * Relocates the virtual machine from a source node to a target node.
     * @param src source (host node)
     * @param dest destination (target node)
     *
     * @throws RelocateException Thrown if the relocate operation fails.
     * @throws NotRunningException Thrown if the VM resource is not running on the source node.
     * @throws VMException Thrown if src or dest is null
     */
    @Override
    public void relocate(Node src, Node dest) throws RelocateException, NotRunningException, VMException {
        try {
            if (null == src) {
               throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "src");
               }

            if (null == dest) {
               throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "dest");
               }

            // Relocation goes through a relocatable handle looked up by the name attribute, not
            // through m_crsResource; NotExistsException and CRSException become RelocateException,
            // and NotRunningException is re-labelled with the VM message.
            CRSFactoryImpl.getInstance().getRelocatable(m_nameAttr).relocate(src, dest);
            }
        catch (NotExistsException e) {
            throw new RelocateException(e);
            }
        catch (CRSException e) {
            throw new RelocateException(e);
            }
        catch (NotRunningException e) {
            throw new NotRunningException(PrCvMsgID.VM_RELOCATE_RUNNING_FAIL, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        }

    /**
     * Relocates virtual machine instance from its current node to any 
     * other node in the cluster
     *
     * @param vm name of the virtual machine instance that is to be relocated
     *
     * @throws RelocateException Thrown if the relocate operation fails.
     * @throws NotRunningException Thrown if the virtual machine is not running.
     * @throws VMException Thrown if the virtual machine is not valid
     */
    @Override
    public void relocate(String vm) throws VMException, RelocateException, NotRunningException {
        // Same search as relocate(String, Node), then delegates to relocate(src), which names no
        // target node.
        Node src = null;

          try {
              if (null == vm || vm.isEmpty()) {
                  throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vm");
                  }

              List<Node> nodeList = m_crsResource.fetchRunningNodes();

              if (this.getCardinalityID(vm) == 0) {
                  throw new VMException(PrCvMsgID.VM_NOT_FOUND, this.getVMUniqueName(m_nameAttr.getValue()));
                  }

              String instId = m_nameAttr.getValue() + " " + this.getCardinalityID(vm) + " 1";

              for (Node node: nodeList) {
                  if (m_crsResource.resourceInstanceIds(node.getName())[0].trim().equals(instId.trim())) {
                      src = node;
                      Trace.out("Virtual machine " + vm + " running on node " + node.getName());
                      }
                  }

              if (src == null) {
                  throw new NotRunningException(PrCvMsgID.VM_RELOCATE_RUNNING_FAIL, this.getVMUniqueName(m_nameAttr.getValue()));
                  }
              }

          catch (NodeException e) {
              throw new VMException(e);
              }
          catch (CRSException e) {
              throw new VMException(e);
              }

          this.relocate(src);
          }


    /**
     * Relocates VM from a given node to any other
     * node
     *
     * @param src host of the virtual machine
     *
     * @throws RelocateException Thrown if the relocate operation fails.
     * @throws NotRunningException Thrown if the VM resource is not running on the source node.
     * @throws VMException Thrown if src is null
     */
    @Override
    public void relocate(Node src) throws RelocateException, NotRunningException, VMException {

        try {
            if (null == src) {
               throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "src");
               }

            // Relocates away from src with no target given; errors are mapped as in the two-node
            // form.
            CRSFactoryImpl.getInstance().getRelocatable(m_nameAttr).relocate(src);
            }
        catch (NotExistsException e) {
            throw new RelocateException(e);
            }
        catch (CRSException e) {
            throw new RelocateException(e);
            }
        catch (NotRunningException e) {
            throw new NotRunningException(PrCvMsgID.VM_RELOCATE_RUNNING_FAIL, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        }


    /**
     * Starts all the virtual machines associated with this resource.
     *
     * @throws VMException Thrown if VM start operation fails.
     * @throws AlreadyRunningException Thrown if the VM resource was already running.
     */
    @Override
    public void start() throws VMException, AlreadyRunningException {
        try {
            // Starts the whole resource through the inherited implementation;
            // AlreadyRunningException is declared and passes through, other failures become
            // VM_START_FAILED.
            super.start();
            }
        catch (SoftwareModuleException e) {
            throw new VMException(PrCvMsgID.VM_START_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        }

    /**
     * Stops the virtual machines on all nodes of the cluster.
     *
     * @throws VMException Thrown if VM stop operation fails.
     * @throws AlreadyStoppedException Thrown if the VM resource was already stopped.
     */
    @Override
    public void stop() throws VMException, AlreadyStoppedException {
        try {
            // Whole-resource stop through the inherited implementation with true as its argument;
            // other failures become VM_STOP_FAILED.
            super.stop(true);
            }
        catch (SoftwareModuleException e) {
            throw new VMException(PrCvMsgID.VM_STOP_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        }

    /**
     * Starts a specific virtual machine instance by name on a
     * particular node.
     *
     * @param vm VM Instance.
     * @param node the node for the VM instance to start running.
     * @throws AlreadyRunningException Thrown if a VM was already running
     * @throws VMException Thrown if start operation fails.
     */
    @Override
    public void start(String vm, Node node) throws VMException, AlreadyRunningException {
        try {

            if (null == vm || vm.isEmpty()) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vm");
                }

            if (null == node) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "node");
                }

            // The name resolves as in getCardinalityID, and only that slot's instance is started
            // on the given node; CRS and node failures both become VM_START_FAILED.
            int cardinalityID = this.getCardinalityID(vm);

            if (cardinalityID == 0) {
                throw new VMException(PrCvMsgID.VM_NOT_FOUND, this.getVMUniqueName(m_nameAttr.getValue()));
                }

            m_crsResource.startInstance(cardinalityID, node);
            }
        catch (CRSException e) {
            throw new VMException(PrCvMsgID.VM_START_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        catch (NodeException e) {
            throw new VMException(PrCvMsgID.VM_START_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
            }

        }


    /**
     * Starts a specific virtual machine instance by name on
     * any node
     *
     * @param vm VM Instance.
     * @throws VMException Thrown if the vm operation fails.
     * <ul><li>Action: Check if specified VM instance exists</ul>
     * @throws AlreadyRunningException Thrown if a VM was already running
     */
    @Override
    public void start(String vm) throws VMException, AlreadyRunningException {
        try {

            if (null == vm || vm.isEmpty()) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vm");
                }

            int cardinalityID = this.getCardinalityID(vm);

            if (cardinalityID == 0) {
                throw new VMException(PrCvMsgID.VM_NOT_FOUND, this.getVMUniqueName(m_nameAttr.getValue()));
                }

            // Starts one slot's instance without naming a node.
            m_crsResource.startInstance(cardinalityID);
            }

        catch (CRSException e) {
            throw new VMException(PrCvMsgID.VM_START_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        }


    /**
     * Starts the VM resource on a single specified node.
     *
     * @param node the node to start the VM resource on.
     * @throws VMException If start operation fails.
     * @throws AlreadyRunningException Thrown if a VM resource was already running on the specified node.
     */
    @Override
    public void start(Node node) throws VMException, AlreadyRunningException {
        try {
            if (null == node) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "node");
                }

            // Starts the whole resource on one node through the inherited implementation.
            super.start(node);
            }
        catch (SoftwareModuleException e) {
            throw new VMException(PrCvMsgID.VM_START_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        }

    /**
     * Stops a specific VM instance.
     *
     * @param vm VM Instance.
     * @throws VMException If the vm operation fails.
     * @throws AlreadyStoppedException Thrown if a VM instance is already stopped.
     */
    @Override
    public void stop(String vm) throws VMException, AlreadyStoppedException {
        try {

            if (null == vm || vm.isEmpty()) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vm");
                }

            int cardinalityID = this.getCardinalityID(vm);

            if (cardinalityID == 0) {
                throw new VMException(PrCvMsgID.VM_NOT_FOUND, this.getVMUniqueName(m_nameAttr.getValue()));
                }

            // Stops only the resolved slot's instance; other instances keep running.
            m_crsResource.stopInstance(cardinalityID);
            }

        catch (CRSException e) {
            throw new VMException(PrCvMsgID.VM_STOP_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        }


    /**
     * Stops the VM resource on a specified node.
     *
     * @param node the node from which the VM resource is to be stopped.
     * @throws VMException Thrown if the stop operation fails.
     * @throws AlreadyStoppedException Thrown if the VM resource was already stopped on the specified node.
     */
    @Override
    public void stop(Node node) throws VMException, AlreadyStoppedException {
        try {
            if (null == node) {
                throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "node");
                }

            // Stops the whole resource on one node through the inherited implementation, passing
            // true as its flag.
            super.stop(node, true);
            }
        catch (SoftwareModuleException e) {
            throw new VMException(PrCvMsgID.VM_STOP_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        }

    /**
     * Returns the running VMs of the resource and the nodes they run on.
     *
     * @return A map from running VM to its runtime location.
     * @throws VMException <ul><li>Action: Check if configuration is consistent</ul>
     */
    @Override
    public HashMap<String, String> getStatus() throws VMException {
       Trace.out("Assembling a map of VM instances and running node");

       // fetchRunningInstances maps instance IDs to where they run; each key's second
       // space-separated token is the slot, e.g. ora.web.<VM literal> 2 1 gives 2, and getVM(2)
       // supplies the VM attribute used as the result key. A slot whose VM attribute is missing
       // makes getVM throw a VMException that fails the whole call.
       try {
           // Get list of running instances first
           HashMap<String, String> instanceMap = m_crsResource.fetchRunningInstances();

           // Cycle through every running instance and then place mapping in HashMap
           HashMap<String, String> vmMap = new HashMap<String, String>();

           for (Map.Entry<String, String> entry: instanceMap.entrySet()) {
               String instanceID = entry.getKey();

               // Gets Virtual Machine corresponding to current running instance
               int cardinalityID = Integer.parseInt(instanceID.split(" ")[1]);
               String vmRun = this.getVM(cardinalityID);

               vmMap.put(vmRun, entry.getValue());
               }

           return vmMap;
           }
       catch (CRSException e) {
           Trace.out("CRS Exception caught for " + this.getVMUniqueName(m_nameAttr.getValue()) +
                ": " + e.getMessage());
           throw new VMException(e);
           }
       }

    /**
     * Returns a list of disabled VMs for a VM resource.
     *
     * @return List of disabled VMs
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     */
    @Override
    public String[] getDisabledVMs() throws VMException {
        // Each VM attribute value is looked up again through isEnabledVM and thus through
        // getCardinalityID's ID-then-name-then-VM order, so a VM attribute that equals another
        // slot's OVMM ID or name is judged by that other slot.
        List<String> vmList = convertStringArrayToStringList(this.getVM());

        List<String> disabledVMs = new ArrayList<String>();

        for (String vmInst: vmList) {
            if (!this.isEnabledVM(vmInst)) {
                disabledVMs.add(vmInst);
                }
            }

        return this.convertStringListToStringArray(disabledVMs);
        }

    /**
     * Returns a list of invalid VMs for a VM resource.
     *
     * @return List of invalid VMs
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     */
    @Override
    public String[] getInvalidVMs() throws VMException {
        // A slot counts as invalid when both OVMM_VM_NAME and OVMM_VM_ID exist but are empty
        // strings; a slot missing either attribute reads as null and is not counted. Example: slot
        // 1 with name and ID both empty and slot 2 with no ID attribute gives only slot 1's VM.
        List<String> invalidVMs = new ArrayList<String>();

        int size = this.getCardinality();

        for (int i = 1; i <= size; i++) {
            if ((getVMName(i) != null) && (getVMID(i) != null) && getVMName(i).isEmpty() && getVMID(i).isEmpty()) {
                invalidVMs.add(getVM(i));
                }
            }
            
        // Record a warning listing the invalid VMs
        if (invalidVMs.size() > 0) {
            // The warning lists the invalid VMs comma-separated and is added only if an equal one
            // is not already recorded; when no VM is invalid, every CONFIG_VM_INVALID warning is
            // removed instead, so the list tracks the latest check.
            VMWarningException e = new VMWarningException(PrCvMsgID.CONFIG_VM_INVALID,
               this.convertStringArrayToListString(convertStringListToStringArray(invalidVMs)));
        
            if (!m_vmWarningList.contains(e)) {
                m_vmWarningList.add(e);
                }
            }
        else {
            Iterator<VMWarningException> it = m_vmWarningList.iterator();
                
            // Removes the message stating that invalid VMs were found
            while (it.hasNext()) {
                VMWarningException e = it.next();
                    
                if (e.getMessageKey() != null && e.getMessageKey().getID().equals(PrCvMsgID.CONFIG_VM_INVALID)) {
                    it.remove();
                    }
                }
            }

        return convertStringListToStringArray(invalidVMs);
        }

    // ********************PRIVATE METHODS BELOW **********************************

    /**
     * Checks to see if a given server pool does not have enough servers
     * to start a list of VMs.
     *
     * @param serverPool the name of serverPool to test.
     * @param count number of VM instances in serverPool.
     * @throws VMWarningException Thrown if a serverpool does not have adequate servers for specified VM instances.
     * @throws VMException Thrown exception if unable to obtain a ServerFactoryImpl instance or unable to obtain server pool information.
     */
   private void validateServerPoolSize(String serverPool, int count) throws VMException, VMWarningException {
        // Compares the pool's current server count with the VM count: 2 servers for 3 VMs records
        // INSUFFICIENT_SERVERS_WARNING with 2 and 3 and throws it, while 3 servers for 3 VMs
        // clears any such warning. The constructor catches the throw; create and modify let it
        // reach their callers after their changes are done.
        ServerFactoryImpl serverFactoryImpl;
        try {
            serverFactoryImpl = ServerFactoryImpl.getInstance();
           } catch (ServerException se) {
               throw new VMException(PrCvMsgID.GET_SERVERPOOL_FAILED, se, this.getVMUniqueName(m_nameAttr.getValue()));
           }

        try {
            ServerPool currServerPool = serverFactoryImpl.getServerPool(serverPool);

            if (currServerPool.getCurrentSize() < count) {
                Trace.out("Warning thrown because server count < vm count");

                // Insufficient servers warning
                VMWarningException e = new VMWarningException(PrCvMsgID.INSUFFICIENT_SERVERS_WARNING, currServerPool.getCurrentSize(), count);

                if (!m_vmWarningList.contains(e)) {
                    m_vmWarningList.add(e);
                    }

                throw e;
                }

            else {
                // Removing the insufficient servers warning from the list of warning messages
               Iterator<VMWarningException> it = m_vmWarningList.iterator();
                
               while (it.hasNext()) {
                   VMWarningException e = it.next();
                    
                   if (e.getMessageKey() != null && e.getMessageKey().getID().equals(PrCvMsgID.INSUFFICIENT_SERVERS_WARNING)) {
                       it.remove();
                       }
                   }
                }
            }

        catch(NotExistsException nee) {
            // A pool that does not exist is an error, not a warning.
            throw new VMException(PrCaMsgID.SERVERPOOL_NOT_EXISTS, serverPool);
            }

        catch (ServerGroupException sge) {
            throw new VMException(PrCaMsgID.UNABLE_TO_OBTAIN_SERVERPPOOL_INFO, serverPool, sge);
            }
        }

    /**
     * Creates ACL default permission.
     *
     * @return A ResourceAttribute containing the permission information.
     * @throws CRSException Thrown if there was an error in getting owner
     * primary group.
     */
    private ResourceAttribute createVMACLAttr() throws CRSException {
        // The owner depends on the platform: a Unix system uses the CRS_USER creator, any other
        // the DB_USER creator. The owner's primary group receives the PGROUP permission and OTHER
        // is left empty, and the resulting ACL string becomes the ACL attribute added to the
        // create profile.
        NativeSystem nativeSystem = new SystemFactory().CreateSystem();
        ResourcePermissionsImpl per = null;

        try {
            if (nativeSystem.isUnixSystem()) {
                per = CRSFactoryImpl.getInstance().createPerm(ResourceType.ACL_CREATOR.CRS_USER);
                }
            else {
                Trace.out("Create windows resource using NT AUTHORITY\\SYSTEM as owner");
                per = CRSFactoryImpl.getInstance().createPerm(ResourceType.ACL_CREATOR.DB_USER);
                }

             String acl = ResourceLiterals.ACL_ATTR.toString();
             Util utl = new Util();
             String owner = per.getOwner();
             // getPrimaryGroup failures arrive as UtilException and are converted to CRSException
             // below, so create reports them as RES_ADD_FAILED.
             String pGroup = utl.getPrimaryGroup(owner);

             // Set permission
             per.setPerm(ResourceType.ACL.PGROUP, pGroup);
             per.setPerm(ResourceType.ACL.OTHER, "");
             Trace.out("VM ACL permissions:"  + per.getAclString());

             return new ResourceAttribute(acl, per.getAclString());
            }

        catch (UtilException e) {
            Trace.out(e);
            throw new CRSException(e);
            }
        }

    /**
     * Validates hosting nodes
     *
     * @param nodeNames List of nodes.
     * @throws VMException <ul><li>Action: Ensure that the resources listed are valid.</ul>
     */
    private void validateNodes(String[] nodeNames) throws VMException {
        // Looks each name up in the server factory and stops at the first unknown one, naming it
        // in NODE_VALIDATION_ERROR; a factory that cannot be obtained gives
        // FAILED_TO_VERIFY_MEMBERSHIP.
        ServerFactoryImpl serverFactoryImpl;

        try {
            serverFactoryImpl = ServerFactoryImpl.getInstance();
         } catch (ServerException se) {
             throw new VMException(PrCcMsgID.FAILED_TO_VERIFY_MEMBERSHIP, se);
         }

        // Catching NodeException to catch if a supplied node was invalid
        for (int i = 0; i < nodeNames.length; i++) {
            try {
                serverFactoryImpl.getNode(nodeNames[i]);
            } catch (NodeException ne) {
                throw new VMException(PrCcMsgID.NODE_VALIDATION_ERROR, nodeNames[i]);
            }
        }
    }


    /**
     * Converts a string array to a single space delimited string
     *
     * @param strArray Array of strings to be converted.
     * @return Concatenated string of strings from a string array
     * delimited by spaces.
     */
    private String convertStringArrayToString(String[] strArray) {
        // Joins with single spaces and no trailing space: [] gives the empty string, [a] gives a,
        // [a, b] gives a b. This is the format getNodes splits back.
        StringBuilder strBuilder = new StringBuilder("");

        // Converting the array of Strings to a String
        for (int i = 0; i < strArray.length - 1; i++) {
            strBuilder.append(strArray[i]);
            strBuilder.append(" ");
            }

        if (strArray.length >= 1) {
            strBuilder.append(strArray[strArray.length - 1]);
            }

        return strBuilder.toString();
        }


    /**
     * Converts a string array to single comma delimited string of list items.
     *
     * @param strArray Array of strings to be converted.
     * @return Concatenated string of strings from a string array
     * delimited by commas.
     */
    private String convertStringArrayToListString(String[] strArray) {
        // Joins with commas and no spaces, for messages and traces: [a, b, c] gives a,b,c, and a
        // null element appears as the text null.
        StringBuilder strBuilder = new StringBuilder("");

        // Converting the array of Strings to a String
        for (int i = 0; i < strArray.length - 1; i++) {
                strBuilder.append(strArray[i]);
                strBuilder.append(",");
           }

        if (strArray.length >= 1) {
            strBuilder.append(strArray[strArray.length - 1]);
            }

        return strBuilder.toString();
        }


    /**
     * Converts a string delimited by whitespace to a list of strings.
     *
     * @param str The delimited string.
     * @return Substrings of <code> str </code>.
     */
    private List<String> convertStringToStringList(String str) {
        // Splits on each single whitespace character, so the empty string gives one empty element
        // rather than none, which getNodes relies on. The result is a fixed-size view from
        // Arrays.asList and cannot be added to or removed from.
        return Arrays.asList(str.split("\\s"));

        }

    /**
     * Converts a list of strings to an array of strings.
     *
     * @param strList The list of of substrings.
     * @return An array of strings.
     */
    private String[] convertStringListToStringArray(List<String> strList) {
        // Keeps order and null elements, such as the placeholders from getVMNames and getVMIDs.
        String[] strArray = new String[strList.size()];
        strArray = strList.toArray(strArray);

        return strArray;
        }

    /**
     * Converts an array of strings to a list of strings.
     *
     * @param strArray The array of of substrings.
     * @return An list of strings.
     */
    private List<String> convertStringArrayToStringList(String[] strArray) {
        // Copies into an ArrayList so the result can shrink; removeVMHelper removes entries from
        // these lists.
        return new ArrayList<String>(Arrays.asList(strArray));
        }

    /**
     * Validates that a given server pool exists.
     *
     * @param serverPool The name of serverPool to test.
     * @param count Number of VM instances in serverPool.
     * @throws VMException Thrown if the server pool does not exist or
     * its information cannot be obtained.
     * @return The name of the server pool
     */
   private String validateServerPool(String serverPool, int count) throws VMException {
        // Confirms the pool exists and returns the pool object's name for the SERVER_POOLS
        // attribute; unlike validateServerPoolSize, too few servers is only traced and records no
        // warning.
        String sPool = null;
        ServerFactoryImpl serverFactoryImpl;

        try {
            serverFactoryImpl = ServerFactoryImpl.getInstance();
           } catch (ServerException se) {
               throw new VMException(PrCvMsgID.GET_SERVERPOOL_FAILED, se, this.getVMUniqueName(m_nameAttr.getValue()));
           }

        try {
            ServerPool currServerPool = serverFactoryImpl.getServerPool(serverPool);

            if (currServerPool.getCurrentSize() < count) {
                Trace.out("Warning: The ServerPool does not have enough members to start all VM instances");
                }

           sPool = currServerPool.getName();
           return sPool;
           }

        catch(NotExistsException nee) {
            throw new VMException(PrCaMsgID.SERVERPOOL_NOT_EXISTS, serverPool);
            }

        catch (ServerGroupException sge) {
            throw new VMException(PrCaMsgID.UNABLE_TO_OBTAIN_SERVERPPOOL_INFO, serverPool, sge);
            }
        }

    /**
     * Gets a vm resource name corresponding to a vm.
     *
     * @param vmName vm name.
     * @return The corresponding resource name.
     */
    public static String getResourceName(String vmName) {
        // Builds the full name from a unique name, e.g. web gives ora.web.<VM literal>, the form
        // the constructor accepts and the inverse of getVMUniqueName.
        return "ora." + vmName + '.' +
                           ResourceLiterals.VM.toString();
        }

    /**
     * Returns the unique part of a VM resource name.
     *
     * @param vmResName The name of vm resource name.
     * @return The second dot-separated component of the name.
     */
    private static String getVMUniqueName(String vmResName) {        
       // Returns the second dot-separated piece, e.g. ora.web.<VM literal> gives web; a name with
       // no dot would throw ArrayIndexOutOfBoundsException, which cannot happen for m_nameAttr
       // because the constructor requires three pieces.
       return vmResName.split("\\.")[1];
        }


    /**
     * Validates server category name.
     *
     * @param serverCategory Server category.
     * @param count Number of VM instances in serverCategory.
     * @throws VMException Thrown if a category name is not valid.
     * @return Correctly formatted server category name
     */
   private String validateServerCategory(String serverCategory, int count) throws VMException {
        ServerFactoryImpl serverFactoryImpl;

        try {
            serverFactoryImpl = ServerFactoryImpl.getInstance();
           } catch (ServerException se) {
               throw new VMException(PrCvMsgID.GET_CATEGORY_FAILED, se, this.getVMUniqueName(m_nameAttr.getValue()));
           }

        // The short name is wrapped into the full category name, e.g. gold becomes
        // ora.gold.category, before the existence check, and that full name is what create stores.
        serverCategory = "ora." + serverCategory +
                           '.' + "category";

        try {
            serverFactoryImpl.getServerCategory(serverCategory);

            return serverCategory;
           }

        catch(NotExistsException nee) {
            // A missing category fails with the full formatted name in the message.
            throw new VMException(PrCsMsgID.SC_NOT_EXISTS, serverCategory);
            }

        catch (ServerCategoryException sge) {
            throw new VMException(PrCaMsgID.UNABLE_TO_OBTAIN_SERVERCATEGORY_INFO, sge, serverCategory);
            }
        }

    /**
     * Obtains cardinality of the resource.
     *
     * @return Cardinality of the resource.
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     */
    private int getCardinality() throws VMException {
       int cardinality = 0;

       try {
           // Every slot loop in this class runs from 1 to this value, so it must agree with the VM
           // per-X slots; addVMHelper and removeVMHelper are the places that change both.
           cardinality = Integer.parseInt(m_crsResource.getAttribute(
                   ResourceType.VirtualMachine.CARDINALITY.name()).getValue());
           Trace.out("Cardinality of resource: " + String.valueOf(cardinality));
           return cardinality;
           }
       catch (CRSException e) {
           throw new VMException(e);
           }
        }


    /**
     * Determines if the VM list contains duplicates.
     *
     * @param vmList List of virtual machines
     * @return List of duplicate VMs, or null if none
     */
    private List<String> checkDuplicate(List<String> vmList) {
        // The list must not be null. Set.add returns false for an element already seen, so each
        // repeat after the first is recorded: [a, b, a, a] yields [a, a]. found lets the method
        // return null, not an empty list, when there are none.
        Trace.out("Checking for duplicate entries of virtual machines");

        List<String> duplicates = new ArrayList<String>();
        boolean found = false;

        Set<String> vmSet = new HashSet<String>();
        // Checking for duplicates and storing them into a list
        for (String vm: vmList) {
            if (!vmSet.add(vm)) {
                found = true;
                duplicates.add(vm);
                }
            }

        if (!found) {
            return null;
            }

        return duplicates;
        }


    /**
     * Determines if the VM lists contain duplicates.
     *
     * @param vmList List of virtual machines
     * @param removeVMList List of virtual machines to be removed
     * @return List of duplicate VMs, or null if none
     */
    private List<String> checkDuplicate(List<String> vmList, List<String> removeVMList) {
        // Either list may be null and is then skipped; both feed the same set, so add [a, b] with
        // remove [b] yields [b].
        Trace.out("Checking for duplicate entries of virtual machines");

        List<String> duplicates = new ArrayList<String>();
        boolean found = false;

        Set<String> vmSet = new HashSet<String>();
        // Checking for duplicates and storing them into a list
        if (vmList != null) {
            for (String vm: vmList) {
                if (!vmSet.add(vm)) {
                    found = true;
                    duplicates.add(vm);
                    }
                }
            }

        if (removeVMList != null) {
            for (String vm: removeVMList) {
                if (!vmSet.add(vm)) {
                    found = true;
                    duplicates.add(vm);
                    }
                }
            }

        if (!found) {
            return null;
            }

        return duplicates;
        }

    /**
     * Sets the hosting members, server pool, and server category
     * attributes of the VM resource.
     *
     * @param hostingMembers Hosting memebers of the virtual machine resource.
     * @param serverPool Server pool to which the virtual machine(s) belongs to.
     * @param serverCategory Server category to which the virtual machine(s)
     * will be running on.
     * @throws CRSException Thrown if update operation fails.
     */
    private void setPlacement(String hostingMembers, String serverPool, String serverCategory) throws CRSException {
        // All three placement attributes go in one update call with true as its first argument, so
        // every caller states all of them: a pool placement passes blank members and category, a
        // node placement passes blank pool and category.
        Trace.out("Setting placement attributes: hostingMembers=" + hostingMembers +
                   " serverPool=" + serverPool + " serverCategory=" + serverCategory);

        List<ResourceAttribute> attrList = new ArrayList<ResourceAttribute>();

        attrList.add(CRSFactoryImpl.getInstance().create(ResourceType.VirtualMachine.HOSTING_MEMBERS.name(), hostingMembers));
        attrList.add(CRSFactoryImpl.getInstance().create(ResourceType.VirtualMachine.SERVER_CATEGORY.name(), serverCategory));
        attrList.add(CRSFactoryImpl.getInstance().create(ResourceType.VirtualMachine.SERVER_POOLS.name(), serverPool));

        m_crsResource.update(true, attrList.toArray(new ResourceAttribute[attrList.size()]));
        }

    /**
     * Determines if a specific VM by cardinality ID is enabled.
     *
     * @param cardinalityID Cardinality ID.
     * @return True if the VM at the cardinality ID is enabled
     * (or has no ENABLED attribute), false if it is disabled.
     * @throws VMException <ul><li>Action: Check if configuration is consistent.</ul>
     */
    private boolean isEnabledCardinality(int cardinalityID) throws VMException {
        try {
            // Only the exact text 0 means disabled; any other value, or no ENABLED attribute at
            // all, means enabled. removeVMHelper relies on absence meaning enabled when it purges
            // the attribute for enabled slots.
            String enabledDisabled = m_crsResource.getAttribute(ResourceType.getPerXCardinalityName(
                    ResourceType.VirtualMachine.ENABLED.name(), String.valueOf(cardinalityID))).getValue();

            if (!enabledDisabled.equals("0")) {
                return true;
               }
            else {
                return false;
               }
            }
        catch (CRSException e) {
            Trace.out("Absense of ENABLED per-X implies cardinality:" + String.valueOf(cardinalityID) + " is enabled");
            return true;
            }
        }

    /**
     * Removes the specified virtual machines from the VM resource
     * and compacts the per-cardinality attributes.
     *
     * @param vm List of virtual machines.
     * @throws VMException <ul><li>Action: Ensure that the resources listed are valid.</ul>
     */
    private void removeVMHelper(List<String> vm) throws VMException {
        // Compacts the slots after removal: it snapshots VM, OVMM name, OVMM ID and enabled state
        // for every slot, deletes the removed entries, rewrites slots 1 to the new cardinality
        // from what remains, purges the slots past it and finally lowers CARDINALITY. The names in
        // vm must be distinct and each resolve to a slot, because the new cardinality is the old
        // one minus vm.size().
        try {
            Trace.out("Beggining of remove VM");

            int currCardinality = this.getCardinality();
            int newCardinality = currCardinality - vm.size();

            // Example: 3 slots minus 3 names gives 0 and fails before anything is read or written.
            if (newCardinality <= 0) {
                throw new VMException(PrCvMsgID.VM_REMOVE_EMPTY_FAIL, this.getVMUniqueName(m_nameAttr.getValue()));
                }

            Trace.out("Number of virtual machine instance validation complete");

            // Obtaining lists for VM objects ...
            List<String> vmList = convertStringArrayToStringList(this.getVM());
            List<String> vmNameList = convertStringArrayToStringList(this.getVMNames());
            List<String> vmIdList = convertStringArrayToStringList(this.getVMIDs());

            // Cardinality IDs of the virtual machines to remove
            List<Integer> remC = new ArrayList<Integer>();

            // Store enable/disable values (as 1's and 0's) in its corresponding index
            List<Integer> enableCard = new ArrayList<Integer>();

            // Obtaining enable/disable values ...

            for (int i = 0; i < currCardinality; i++) {
                // enableCard.get(i) holds the state of slot i + 1 before removal, as 1 or 0.
                enableCard.add((isEnabledCardinality(i + 1)) ? 1 : 0);
                }

            // Store cardinalities of virtual machines to remove
            for (int i = 0; i < vm.size(); i++) {
                // Names are resolved with getCardinalityID's ID-then-name-then-VM order; an
                // unresolved name is skipped.
                int remCardinality = this.getCardinalityID(vm.get(i));

                if (remCardinality != 0) {
                    remC.add(remCardinality);
                    }
                }

            // Sorting and then removing from the highest slot downward keeps earlier indices
            // valid: removing slots 2 and 4 from 5 removes index 3 first and then index 1, whereas
            // removing index 1 first would shift slot 4's entries to index 2.
            Collections.sort(remC);

            // Removing instances starting from the last index
            for (int i = remC.size() - 1; i >= 0; i--) {
                Trace.out("Will remove values for cardinality: " + (remC.get(i) - 1));

                // The argument is an int after unboxing and subtraction, so List.remove removes by
                // index, not by value.
                vmList.remove(remC.get(i) - 1);
                vmNameList.remove(remC.get(i) - 1);
                vmIdList.remove(remC.get(i) - 1);
                enableCard.remove(remC.get(i) - 1);
                }

            // i is used to keep track of the cardinalityID
            for (int i = 0; i < newCardinality; i++) {
                // Enabled slots have their ENABLED attribute purged, since absence reads as
                // enabled; disabled slots get 0 written, so the state moves with the VM to its new
                // slot.
                if (enableCard.get(i) == 1) {
                    try {
                        m_crsResource.purgePerXCardinality(String.valueOf(i + 1), ResourceType.VirtualMachine.ENABLED.name());
                        }

                    catch (NotExistsException e) {
                        Trace.out("Enabled did not exist for this and can be safely ignored");
                        }
                    }

                else {
                    m_crsResource.update(CRSFactoryImpl.getInstance().create(
                        ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.ENABLED.name(), String.valueOf(i + 1)),
                        String.valueOf(enableCard.get(i))));
                    }

                // The VM attribute of every remaining slot is rewritten, whether or not its entry
                // moved.
                m_crsResource.update(CRSFactoryImpl.getInstance().create(
                    ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.VM.name(), String.valueOf(i + 1)), vmList.get(i)));

                // A null is the placeholder for a VM that had no OVMM_VM_ID, so the attribute is
                // purged at the new position to avoid keeping a value left by the VM that used to
                // occupy this slot.
                if (vmIdList.get(i) != null) {
                    m_crsResource.update(CRSFactoryImpl.getInstance().create(
                        ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.OVMM_VM_ID.name(), String.valueOf(i + 1)),
                        vmIdList.get(i)));
                    }
                else {
                    try {
                        m_crsResource.purgePerXCardinality(String.valueOf(i + 1), ResourceType.VirtualMachine.OVMM_VM_ID.name());
                        }
                    catch (CRSException e) {
                        Trace.out("OVMM_VM_NAME or OVMM_VM_ID attribute may not have been created for cardinality ID: " + String.valueOf(i) +
                            ". No need to throw exception");
                        }
                    catch (NotExistsException e) {
                        Trace.out("NotExistsException caused because of the PerXCardinality for cardinality ID: " + String.valueOf(i) +
                            " doesn't exist: Ignored");
                        }
                    }
                // Same handling for OVMM_VM_NAME: write the moved value or purge the slot when the
                // placeholder is null.
                if (vmNameList.get(i) != null) {
                    m_crsResource.update(CRSFactoryImpl.getInstance().create(
                        ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.OVMM_VM_NAME.name(), String.valueOf(i + 1)),
                        vmNameList.get(i)));
                    }
                else {
                    try {
                        m_crsResource.purgePerXCardinality(String.valueOf(i + 1), ResourceType.VirtualMachine.OVMM_VM_NAME.name());
                        }
                    catch (CRSException e) {
                        Trace.out("OVMM_VM_NAME or OVMM_VM_ID attribute may not have been created for cardinality ID: " + String.valueOf(i) +
                            ". No need to throw exception");
                        }
                    catch (NotExistsException e) {
                        Trace.out("NotExistsException caused because of the PerXCardinality for cardinality ID: " + String.valueOf(i) +
                            " doesn't exist: Ignored");
                        }
                    }
                }

            Trace.out("Purge excess cardinality-based attributes:");

            // Purge attributes that have been made obsolete after deleting virtual machines and updating the cardinality
            for (int i = newCardinality + 1; i <= currCardinality; i++) {
                // Slots above the new cardinality, e.g. 4 and 5 when 5 shrinks to 3, lose all four
                // per-X attributes; only the VM purge is not wrapped in its own try.
                m_crsResource.purgePerXCardinality(String.valueOf(i), ResourceType.VirtualMachine.VM.name());

                try {
                    m_crsResource.purgePerXCardinality(String.valueOf(i), ResourceType.VirtualMachine.ENABLED.name());
                    }
                catch (CRSException e) {
                    Trace.out("OVMM_VM_NAME or OVMM_VM_ID attribute may not have been created for cardinality ID: " + String.valueOf(i) +
                        ". No need to throw exception");
                    }
                catch (NotExistsException e) {
                    Trace.out("NotExistsException caused because of the PerXCardinality for cardinality ID: " + String.valueOf(i) +
                        " doesn't exist: Ignored");
                    }

                try {
                    m_crsResource.purgePerXCardinality(String.valueOf(i), ResourceType.VirtualMachine.OVMM_VM_NAME.name());
                    }
                catch (CRSException e) {
                    Trace.out("OVMM_VM_NAME or OVMM_VM_ID attribute may not have been created for cardinality ID: " + String.valueOf(i) +
                        ". No need to throw exception");
                    }
                catch (NotExistsException e) {
                    Trace.out("NotExistsException caused because of the PerXCardinality for cardinality ID: " + String.valueOf(i) +
                        " doesn't exist: Ignored");
                    }

                try {
                    m_crsResource.purgePerXCardinality(String.valueOf(i), ResourceType.VirtualMachine.OVMM_VM_ID.name());
                    }
                catch (CRSException e) {
                    Trace.out("OVMM_VM_NAME or OVMM_VM_ID attribute may not have been created for cardinality ID: " + String.valueOf(i) +
                        ". No need to throw exception");
                    }
                catch (NotExistsException e) {
                    Trace.out("NotExistsException caused because of the PerXCardinality for cardinality ID: " + String.valueOf(i) +
                        " doesn't exist: Ignored");
                    }
                }

            Trace.out("Update new resource cardinality.");
            // CARDINALITY is lowered last, after the slot attributes below it have been rewritten.
            m_crsResource.update(CRSFactoryImpl.getInstance().create(
                ResourceType.VirtualMachine.CARDINALITY.name(), String.valueOf(newCardinality)));

            Trace.out("End of remove vm");

            }
        catch (CRSException e) {
            Trace.out("CRSException caught: " + e.getMessage());
            // A CRS failure part way through leaves the slots already rewritten as they are and is
            // reported as REMOVE_VM_FAILED.
            throw new VMException(PrCvMsgID.REMOVE_VM_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
            }

        catch (NotExistsException e) {
            // A NotExistsException that was not caught closer to its source is traced and not
            // rethrown; the steps after the one that raised it do not run.
            Trace.out("NotExistsException caused because of the PerXCardinality to be purged don't exist: Ignored");
            }
        }

    /**
     * Adds virtual machines to the VM resource without
     * checking for duplicates.
     *
     * @param vm List of virtual machines.
     * @throws VMException <ul><li>Action: Ensure that the resources listed are valid.</ul>
     */
    private void addVMHelper(List<String> vm) throws VMException
    {
        // Appends VMs without checking duplicates or registration, which callers do first. With 2
        // slots and [c, d], CARDINALITY becomes 4, slot 3 gets c and slot 4 gets d. No OVMM or
        // ENABLED attributes are written, so new slots read as enabled and getVMNames and getVMIDs
        // return null for them.
        try {
            if (vm == null) {
                 throw new VMException(PrCcMsgID.INVALID_PARAM_VALUE, "vm");
                 }

            Trace.out("Beginning of addVM");

            int currCardinality = this.getCardinality();
            int newCardinality = currCardinality + vm.size();
            
            // CARDINALITY is written before the new slots; if a later slot write fails, the
            // CRSException becomes ADD_VM_FAILED after the count has already changed.
            m_crsResource.update(CRSFactoryImpl.getInstance().create(
                    ResourceType.VirtualMachine.CARDINALITY.name(), String.valueOf(newCardinality)));

            for (int i = 0; i < vm.size(); i++) {
                m_crsResource.update(CRSFactoryImpl.getInstance().create(
                      ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.VM.name(),
                      String.valueOf(i + 1 + currCardinality)), vm.get(i )));
            }

            Trace.out("End of Add VM");

            return;
            }

        catch (CRSException e) {
            throw new VMException(PrCvMsgID.ADD_VM_FAILED, e, this.getVMUniqueName(m_nameAttr.getValue()));
            }
        }
        
    private void addWarning(VMWarningException e) {
       m_vmWarningList.add(e);
        }
        
    }
