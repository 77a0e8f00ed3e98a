/*
 * Starts and stops the grid-home service inside a servlet container, which calls
 * contextInitialized when the web application starts and contextDestroyed when it stops. Startup
 * initialises the shared SRVM context and works out whether a server or a client is configured. It
 * then points the trace logger at a rotating file under the cluster base directory and builds and
 * initialises a GHController on a fresh MBeanServer. The controller is kept in a static field so
 * that shutdown and isGHOK reach the same instance, and any exception in either callback is
 * rethrown as a RuntimeException.
 */
package oracle.gridhome.container;

import java.io.File;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.logger.FileOutput;
import oracle.cluster.logger.SRVLevel;
import oracle.cluster.logger.TraceLogger;
import oracle.cluster.logger.TraceLoggerFactory;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.SRVMContext;
import oracle.gridhome.impl.container.GHController;
import oracle.gridhome.impl.operation.GHOperationCommonImpl;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

public class GHWebLifeCycleCallBack implements ServletContextListener  {

  private Version m_GHVersion   = null;
  private static GHController s_GHController = null;
  private TraceLogger m_tlogger;
  private static boolean s_bAppend = true;
  private static boolean s_bSavePreviousLog = false;
  /**
   * 10 * 1024 * 1024 is 10485760. This value and s_maxLogOutputFiles are passed to FileOutput as
   * its size and file-count limits.
   */
  private static int s_maxLogOutputSize = 10 * 1024 * 1024 /*  10MB */;
  private static int s_maxLogOutputFiles = 10;

  public GHWebLifeCycleCallBack ()  {
  }

  public void contextInitialized(ServletContextEvent sce) {
	System.out.println("[GH Class Path]"+ System.getProperty("java.class.path"));
    try {
       SRVMContext ctx = SRVMContext.getInstance();
       // The context is initialised before any cluster lookup below, and contextDestroyed ends it
       // with term() on the same singleton.
       ctx.init();

       Util utility = new Util();
       String crsHome = utility.getCRSHome();

       ClusterwareInfo cwi = new ClusterwareInfo();
       GHOperationCommonImpl.ContainerType containerType =  GHOperationCommonImpl.ContainerType.GHS;
       String fileName = null;

       String oracleBase = cwi.getOracleBaseLoc(crsHome, new Version());

       GridHomeFactory ghFact = GridHomeFactory.getInstance();
       String hostName = null;

       //
       // Construct the tracefile name
       //
       // To find the container type, we have to query gridhome factory.

       try
       {
          // hostName is set before the server probe, so it is filled in even when
          // getGridHomeServer throws NotExistsException; the client probe runs only in that case.
          hostName = Utils.getLocalHost(); 
          ghFact.getGridHomeServer();
          containerType =  GHOperationCommonImpl.ContainerType.GHS;
       }
       catch(NotExistsException e)
       {
          try
          {
             ghFact.getGridHomeClient();
             // If neither probe succeeds, containerType keeps its GHS default and the server log
             // name is chosen.
             containerType =  GHOperationCommonImpl.ContainerType.GHC;
          } catch(NotExistsException ne)
          {
             Trace.out("GHS and GHC not Found ..!!");
          }
       }

       if(containerType == GHOperationCommonImpl.ContainerType.GHS)
       {
             fileName = "rhpserver.log";
       } else
       {
             fileName = "rhpclient.log";
       }

       Trace.out("FileName: "+fileName);

       // For example, an oracleBase of /u01/base on host node1 with a server configured gives
       // /u01/base/crsdata/node1/rhp/rhpserver.log.
       String traceFileName = oracleBase + File.separator + "crsdata" +
                               File.separator + hostName+File.separator+"rhp"+File.separator +fileName;

       System.out.println("Trace file name: " +traceFileName);

       TraceLoggerFactory.getInstance();
       m_tlogger = TraceLoggerFactory.getTraceLogger();

       // Tracing is enabled at the ENTRY_EXIT level, which is converted to the logger's numeric
       // scale before setLevel.
       int defaultValue = m_tlogger.convertToTraceLevel(SRVLevel.ENTRY_EXIT);

       m_tlogger.traceEnabled(true);
       m_tlogger.setLevel(defaultValue);

       FileOutput fout = new FileOutput(traceFileName, s_maxLogOutputSize, s_maxLogOutputFiles,
                                        s_bAppend, s_bSavePreviousLog);

       m_tlogger.addOutput(fout);

       Trace.out("Logging has been enabled at " + traceFileName);

       Trace.out("Initialised SRVM Context for Gridhomes");

       Trace.out("Tracing is enabled in environment");

       // newMBeanServer, unlike createMBeanServer, keeps no reference in MBeanServerFactory, so
       // this server is reachable only through the controller.
       MBeanServer mbsr = MBeanServerFactory.newMBeanServer();

       s_GHController = new GHController(mbsr);
       s_GHController.initialize();
     }
    catch(Exception e)
     {
       // Wrapping is needed because the ServletContextListener methods declare no checked
       // exceptions, and it lets the failure reach the container.
       throw new RuntimeException(e);
     }
     return;
}

  public void contextDestroyed(ServletContextEvent sce) {

   try
     {

       // The controller is null if startup failed before it was created; shutdown is then skipped
       // and only a trace line is written.
       if(s_GHController != null)
          s_GHController.shutdown();
       else
          Trace.out("GH factory does not exist.");

       if(m_tlogger != null)
          m_tlogger.close();

       Trace.out("Terminating SRVM Context for GridHomes");

       SRVMContext ctx = SRVMContext.getInstance();
       ctx.term();
     }
    catch(Exception e)
     {
       throw new RuntimeException(e);
     }
     return;
   }

  static void isGHOK()
  {
     // Delegates to the controller built in contextInitialized, so it relies on startup having
     // completed.
     s_GHController.isGHOK();
  }
}
