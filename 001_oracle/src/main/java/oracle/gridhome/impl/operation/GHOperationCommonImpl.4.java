/*
 * Runs image and series management commands, always passing the two strings `params` and `args`
 * through unchanged. Every operation but the three stubs first calls gateOperation and parses its
 * reply as a GridHomeActionResult. A reply that cannot be parsed, or that reports failure, ends
 * the call there. After a passing gate, `m_containerType` picks the route: GHC sends the request
 * to a ServerProxy from connect() by a ServerMethod name, and every other type calls the
 * same-named method on `m_serverCommon`. deleteImage alone also stops and removes an NFS resource
 * named after the image, and it does this before the remote delete.
 */
package oracle.gridhome.impl.operation;

import java.util.Map;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.nfs.NFS;
import oracle.cluster.nfs.NFSException;
import oracle.cluster.nfs.NFSFactory;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.container.GHException;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.ops.mgmt.trace.Trace;

/**
 * Image and series operations. Each one routes a request either to a remote
 * server proxy or to the local server handler, depending on the container type.
 */
public class GHOperationCommonImpl implements GHOperationCommon
{
    /**
     * Container kinds that decide how an operation is routed. Each constant holds a string equal
     * to its own name, so toString() gives the same text as name().
     */
    public static enum ContainerType
    {
        NONE("NONE"),
        GHS("GHS"),
        GHC("GHC");
       ;

       /**
        * Scans values() in declaration order and returns the first constant whose stored string
        * matches `type`, ignoring case. For example, "ghc" or "Ghc" both give GHC. No constant
        * matches a null `type`, because equalsIgnoreCase returns false for a null argument.
        */
       public static ContainerType getEnumMember(String type)
           throws EnumConstNotFoundException {
           for (ContainerType ct : ContainerType.values()) {
               if (ct.m_type.equalsIgnoreCase(type))
                   return ct;
           }
           // Reached when nothing matches, including for null or an empty string. The rejected
           // input is passed as the single message parameter for INVALID_PARAM_VALUE.
           throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE,
               new Object[] {type});
       }

       /**
        * Text form of the constant, set once by the constructor and returned by toString().
        */
       private String m_type;

       private ContainerType(String type)
       {
           m_type = type;
       }

       /**
        * Returns the stored string rather than relying on Enum's default, although for these three
        * constants the two give the same text.
        */
       public String toString()
       {
           return m_type;
       }
    }

    /**
     * Starts as GHS, which takes the local branch. Only GHC selects the proxy path, so NONE and
     * GHS behave the same in every method here.
     */
    private ContainerType m_containerType = ContainerType.GHS;

    /**
     * Starts null. The local branches and deleteImage's argument parsing all dereference it, so it
     * must be assigned before any operation runs.
     */
    private ServerCommon  m_serverCommon  = null;

    /**
     * Returns a result string in every case: the gate's reply when the gate fails, or an
     * exception-output string when parsing, NFS cleanup or the proxy call fails. A GHException can
     * still escape from gateOperation or from the local m_serverCommon.deleteImage.
     */
    public String deleteImage(String params, String args)
        throws GHException {

        // The gate's reply is the first thing checked and decides whether anything else happens.
        String ret = gateOperation (params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        // Parsing the reply both checks that it is well formed and gives access to isSuccess(). A
        // reply the constructor rejects is turned into an exception-output string that carries the
        // parser's message.
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        // A gate failure is returned as the original string, not a re-wrapped one, so the caller
        // sees exactly what gateOperation produced.
        if (!result.isSuccess()) {
            return ret;
        }

        // Arguments are parsed for every container type, even though only the GHC branch reads the
        // map. Malformed `args` therefore stop a local delete here as well, and the reply is an
        // exception-output string.
        Map<String,String> argsMap = null;
        try {
            argsMap = m_serverCommon.processArgs(args);
        } catch (InvalidActionArgumentException e1) {
            Trace.out("InvalidActionArgumentException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }

        // Only on GHC is the NFS resource cleaned up before asking the server to delete the image.
        if (m_containerType == ContainerType.GHC) {

           String retVal ;

           try {

                // Stop and remove the image's NFS resource, if any, before deleting the image on the server
                String imgName= m_serverCommon.getInternalName(argsMap.get(GridHomeOption.IMAGE.toString()), true );
                // `imgName` comes from the IMAGE option in `argsMap` passed through
                // getInternalName. That same name is the key used to look up the NFS resource.
                Trace.out("Image Name is....." + imgName);
                NFSFactory nfsFact= NFSFactory.getInstance();
                try{
                    // The lookup throws NotExistsException when no resource has that name. Control
                    // then jumps to the handler below, skipping stop and remove, and the server
                    // delete still goes ahead.
                    NFS nfs=nfsFact.getNFSbyName(imgName);
                    Trace.out("NFS resource exist...so stop and deleting it..");
                    try {
                      // Stop comes before remove. A resource that is already stopped is only
                      // logged, so the removal step still runs.
                      nfs.stop(true);
                    } catch(AlreadyStoppedException ase) {
                      Trace.out("AlreadyStoppedException: " + ase.getMessage());
                    }
                    try {
                      // If remove reports AlreadyRunningException, the exception is logged and the
                      // delete continues, so a resource left behind does not block the server-side
                      // image delete.
                      nfs.remove(true);
                    } catch(AlreadyRunningException ase) {
                      Trace.out("AlreadyStoppedException: " + ase.getMessage());
                    } 
                    Trace.out("NFS resource deleted..");
                } catch (NotExistsException e) {
                    Trace.out("NFS resource doesnot exists..." + e.getMessage());
                }

                // The proxy is opened only after the NFS steps. Any NFSException or
                // SoftwareModuleException thrown before this point skips the server call
                // completely.
                ServerProxy proxy = connect();
                // The call names the remote method by its ServerMethod string. The argument array
                // and the type-name array must line up one to one: two String arguments and two
                // "java.lang.String" names.
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.DELETE_IMAGE.toString(),
                                                    new Object[] {params, args},
                                                    new String[] {"java.lang.String", "java.lang.String"});

           } catch (GridHomeClientException e) {
               // Each checked failure on this path is turned into an exception-output string
               // holding one element, the exception message, so callers see every failure in the
               // same string format.
               Trace.out("GridHomeClient Exception: " + e.getMessage());
               retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
           } catch (OperationException e) {
               Trace.out("OperationException: " + e.getMessage());
               retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
           } catch (NFSException e) { 
               Trace.out("OperationException: " + e.getMessage());
               retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
           } catch (SoftwareModuleException e) {
               Trace.out("OperationException: " + e.getMessage());
               retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
           }

           return retVal;
       } else {
            // Every container type other than GHC deletes locally. No NFS cleanup happens here,
            // and the parsed `argsMap` is thrown away.
            return m_serverCommon.deleteImage(params, args);
        }
    }

    /**
     * Follows the same gate, parse, and route sequence as deleteImage, but without argument
     * parsing or NFS handling. The remote method is CONFIG_IMAGE.
     */
    public String configImage(String params, String args) throws GHException
    {

        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        if (!result.isSuccess()) {
            return ret;
        }

        // Only GHC goes through the proxy. NONE and GHS fall through to `m_serverCommon`.
        if (m_containerType == ContainerType.GHC) {

            String retVal ;
            try {

                // A fresh proxy comes from connect() on each call. Nothing here keeps it between
                // operations.
                ServerProxy proxy = connect();
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.CONFIG_IMAGE.toString(),
                                                    new Object[] {params, args},
                                                    new String[] {"java.lang.String", "java.lang.String"});
            } catch (GridHomeClientException e) {
                // Connection or invocation failures become an exception-output string instead of
                // propagating, so the only checked exception a caller can see is GHException.
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

            return retVal;
        } else {
            // The local handler receives the same `params` and `args` that the gate approved.
            return m_serverCommon.configImage(params, args);
        }
    }

    /**
     * Export works the same way as configImage, with remote method EXPORT_IMAGE.
     */
    public String exportFromImage(String params, String args)
        throws GHException {

        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        // Only a gate reply that parses and reports success moves on to the export itself.
        if (!result.isSuccess()) {
            return ret;
        }

        if (m_containerType == ContainerType.GHC) {

            String retVal ;
            try {

                ServerProxy proxy = connect();
                // EXPORT_IMAGE is the server-side name for this export request. The method name
                // exportFromImage and the constant name differ.
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.EXPORT_IMAGE.toString(),
                                                    new Object[] {params, args},
                                                    new String[] {"java.lang.String", "java.lang.String"});

            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

            return retVal;
        } else {
            return m_serverCommon.exportFromImage(params, args);
        }
    }

    /**
     * Promotion follows the common sequence: gate, parse, then either the PROMOTE_IMAGE proxy call
     * or the local promoteImage.
     */
    public String promoteImage(String params, String args)
        throws GHException {

        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        // A parsed but unsuccessful gate reply is returned unchanged, the same as in every other
        // gated method.
        if (!result.isSuccess()) {
            return ret;
        }

        if (m_containerType == ContainerType.GHC) {

            String retVal ;
            try {

                ServerProxy proxy = connect();
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.PROMOTE_IMAGE.toString(),
                                                    new Object[] {params, args},
                                                    new String[] {"java.lang.String", "java.lang.String"});

            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

            return retVal;
        } else {
            return m_serverCommon.promoteImage(params, args);
        }
    }

    /**
     * Adds visibility of an image. On GHC the remote method used is ALLOW_IMAGE, not a name
     * matching this method.
     */
    public String addImageVisibility(String params, String args)
        throws GHException {

        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        if (!result.isSuccess()) {
            return ret;
        }

        if (m_containerType == ContainerType.GHC) {

            String retVal ;
            try {

                ServerProxy proxy = connect();
                // ALLOW_IMAGE carries the add-visibility request. The local branch calls
                // addImageVisibility directly.
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.ALLOW_IMAGE.toString(),
                                                    new Object[] {params, args},
                                                    new String[] {"java.lang.String", "java.lang.String"});
            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

            return retVal;
        } else {

            return m_serverCommon.addImageVisibility(params, args);
        }
    }

    /**
     * Removes image visibility. It mirrors addImageVisibility, with DISALLOW_IMAGE as the remote
     * method name.
     */
    public String delImageVisibility(String params, String args)
        throws GHException {

        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        if (!result.isSuccess()) {
            return ret;
        }

        if (m_containerType == ContainerType.GHC) {

            String retVal ;
            try {

               ServerProxy proxy = connect();
               // DISALLOW_IMAGE receives the same two strings unchanged. Neither argument is
               // inspected on this side.
               retVal = proxy.invokeAction(ServerProxy.ServerMethod.DISALLOW_IMAGE.toString(),
                                                   new Object[] {params, args},
                                                   new String[] {"java.lang.String", "java.lang.String"});
            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

            return retVal;
        } else {
            return m_serverCommon.delImageVisibility(params, args);
        }
    }

    public String modifyImage(String params, String args)
        throws GHException {
       	String retVal = GridHomeActionResult.genExceptionOutput(new String[] {"NOT IMPLEMENTED"});
	return retVal;
    }

    /**
     * Creates a series through the common gate and route sequence. The remote method is
     * ADD_SERIES, and the local call is addSeries.
     */
    public String addSeries(String params, String args)
        throws GHException {
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        if (!result.isSuccess()) {
            return ret;
        }

	     // The routing test is the same as for the image operations, so series requests follow the
	     // same container rule.
	     if (m_containerType == ContainerType.GHC) {

	         String retVal ;
	         try {
 
		        ServerProxy proxy = connect();

		        // The two-element type array must stay in step with the argument array if either
		        // one changes.
		        retVal = proxy.invokeAction(ServerProxy.ServerMethod.ADD_SERIES.toString(),
                                              new Object[] {params, args},
                                              new String[] {"java.lang.String", "java.lang.String"});

	        } catch (GridHomeClientException e) {
		        Trace.out("GridHomeClient Exception: " + e.getMessage());
		        retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
	        } catch (OperationException e) {
		        Trace.out("OperationException: " + e.getMessage());
		        retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
	        }

 		     return retVal;
     	} else {
 	         return m_serverCommon.addSeries(params, args);
 	      }
    }

    /**
     * Inserts an image into a series. The remote method name is INSERTIMAGE_SERIES, with no
     * separator between its words.
     */
    public String insertImageIntoSeries(String params, String args)
        throws GHException {
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        if (!result.isSuccess()) {
            return ret;
        }

        if (m_containerType == ContainerType.GHC) {

            String retVal ;
            try {

                ServerProxy proxy = connect();
                // Failures from connect() and from invokeAction are both caught below and end up
                // in the same output format.
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.INSERTIMAGE_SERIES.toString(),
                                                    new Object[] {params, args},
                                                    new String[] {"java.lang.String", "java.lang.String"});
            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

            return retVal;
        } else {
            return m_serverCommon.insertImageIntoSeries(params, args);
        }
    }

    /**
     * Deletes a series through the common sequence with DELETE_SERIES. Unlike deleteImage, it does
     * no NFS cleanup and does not parse the arguments itself.
     */
    public String deleteSeries(String params, String args)
        throws GHException {
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        if (!result.isSuccess()) {
            return ret;
        }

         if (m_containerType == ContainerType.GHC) {

             String retVal ;
             try {
 
                ServerProxy proxy = connect();

                // DELETE_SERIES on the server receives exactly the strings the gate checked.
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.DELETE_SERIES.toString(),
                                              new Object[] {params, args},
                                              new String[] {"java.lang.String", "java.lang.String"});

            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

             return retVal;
        } else {
             return m_serverCommon.deleteSeries(params, args);
          }
    }

    /**
     * Removes an image from a series, using the remote method DELETEIMAGE_SERIES. The image itself
     * and any NFS resource are left alone.
     */
    public String deleteImageFromSeries(String params, String args)
        throws GHException {
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result = null;
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e1) {
            Trace.out("GridHomeActionException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                new String[] {e1.getMessage()});
        }
        if (!result.isSuccess()) {
            return ret;
        }

        if (m_containerType == ContainerType.GHC) {

            String retVal ;
            try {

                ServerProxy proxy = connect();
                // The separator-free DELETEIMAGE_SERIES name is kept distinct from DELETE_IMAGE
                // and DELETE_SERIES.
                retVal = proxy.invokeAction(ServerProxy.ServerMethod.DELETEIMAGE_SERIES.toString(),
                                                    new Object[] {params, args},
                                                    new String[] {"java.lang.String", "java.lang.String"});
            } catch (GridHomeClientException e) {
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
            }

            return retVal;
        } else {
            return m_serverCommon.deleteImageFromSeries(params, args);
	     }
    }

    /**
     * Reconfigures a series through the same gate, parse, and route sequence. The remote method is
     * CONFIG_SERIES, and the local call is configSeries.
     */
    public String configSeries(String params, String args) throws GHException {

       String ret = gateOperation(params, args);
       Trace.out("Return value from gateOperation: " + ret);

       GridHomeActionResult result = null;
       try {
           result = new GridHomeActionResult(ret);
       } catch (GridHomeActionException e1) {
           Trace.out("GridHomeActionException: " + e1.getMessage());
           return GridHomeActionResult.genExceptionOutput(
               new String[] {e1.getMessage()});
       }
       // If the gate fails, the proxy is never contacted and the local handler is never called.
       if (!result.isSuccess()) {
           return ret;
       }

       if (m_containerType == ContainerType.GHC) {

           String retVal ;
           try {

              ServerProxy proxy = connect();
              // One proxy call per request. Its reply string is returned to the caller as
              // received.
              retVal = proxy.invokeAction(ServerProxy.ServerMethod.CONFIG_SERIES.toString(),
                                                  new Object[] {params, args},
                                                  new String[] {"java.lang.String", "java.lang.String"});
	       } catch (GridHomeClientException e) {
		       Trace.out("GridHomeClient Exception: " + e.getMessage());
               retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
         } catch (OperationException e) {
               Trace.out("OperationException: " + e.getMessage());
               retVal = GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
               }

           return retVal;
       } else {
           // Non-GHC containers handle the series configuration locally, and any GHException from
           // that call propagates to the caller.
           return m_serverCommon.configSeries(params, args);
       }
    }

    public String subscribeSeries(String params, String args)
        throws GHException {
       	String retVal = GridHomeActionResult.genExceptionOutput(new String[] {"NOT IMPLEMENTED"});
 	     return retVal;
    }

    public String unsubscribeSeries(String params, String args)
        throws GHException {
       	String retVal = GridHomeActionResult.genExceptionOutput(new String[] {"NOT IMPLEMENTED"});
 	     return retVal;
    }
}
