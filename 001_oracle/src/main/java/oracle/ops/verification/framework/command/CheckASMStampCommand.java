/*
 * Runs the exectask helper with its ASM stamp check option on one node and turns its text output
 * into a Result. The constructor fixes the argument list once. execute relies on the superclass
 * run, reads the joined output and grades it in two stages. If exectask itself reports an error,
 * the method stops with status 2 and returns false. A failed verification sets status 3 but lets
 * processing continue, so that on non-Unix systems the resolved device path is still added to the
 * result.
 */
package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

public class CheckASMStampCommand extends VerificationCommand {
   private static String m_arg1 = "-checkasmstamp";
   private static String m_arg2 = "-discoverDevices";
   private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
   private String m_asmStamp = null;

   public CheckASMStampCommand(String nodeName, String stamp) {
      this(nodeName, stamp, false);
   }

   /**
    * With discover set, -discoverDevices goes between the option and the stamp, giving
    * {-checkasmstamp, -discoverDevices, stamp}; otherwise only the option and the stamp are
    * passed.
    */
   public CheckASMStampCommand(String nodeName, String stamp, boolean discover) {
      super(nodeName, null, null);
      this.m_asmStamp = stamp;
      String[] args = null;
      if(discover) {
         args = new String[]{m_arg1, m_arg2, this.m_asmStamp};
      } else {
         args = new String[]{m_arg1, this.m_asmStamp};
      }
      
      super.setArgs(args);
   }

   @Override
   public boolean execute() {
      Trace.out("CheckASMStampCommand::Inside execute() "
               + Thread.currentThread().getName());
      // Must run first, because getResult and getCommandResult read what the superclass run
      // stored.
      super.execute();
      Result result = this.getResult();
      String[] resultString = this.getCommandResult().getResultString();
      String reoutput = VerificationUtil.strArr2String(resultString);
      Trace.out("super.execute() was succcessful for CheckASMStampCommand...");

      if (!VerificationUtil.fetchExecResult(reoutput)) {
         String trcTxt = "Exectask result shows error for " + m_arg1 + "...";
         Trace.out(trcTxt);
         result.addTraceInfo(trcTxt);
         Trace.out("checking of asm stamp is failed");
         result.addErrorInfo("checking of asm stamp is failed");

         result.setStatus(2);
         return false;
      }

      // Only reached when exectask itself ran. The message 10523 naming the stamp is attached only
      // on Linux.
      boolean verified = VerificationUtil.fetchVerificationStatus(reoutput);
      if (!verified) {
         String trcTxt = "Exectask result shows verification failure for "
                  + m_arg1 + "...";
         Trace.out(trcTxt);
         result.addTraceInfo(trcTxt);
         Trace.out("checking of asm stamp is unsuccessful");
         result.addErrorInfo("checking of asm stamp is unsuccessful");
         if (VerificationUtil.isPlatformLinux()) {
            result.addErrorDescription(new ErrorDescription(s_gMsgBundle
                     .getMessage("10523", true,
                              new String[]{m_asmStamp})));
         }
         result.setStatus(3);
      }

      /*
       * On Windows, report the device path the ASM stamp resolves to,
       * taken from the exectask output, regardless of the verification status.
       */
      if (!(new SystemFactory().CreateSystem().isUnixSystem())) {
         String asmDevicePath = VerificationUtil
                  .fetchVerificationValue(reoutput);

         Trace.out("after calling fetchVerificationValue() ");
         Trace.out("The ASM stamp '" + this.m_asmStamp
                  + "' is resolved to device path '" + asmDevicePath
                  + "' on node " + this.getNodeName());
         result.addTraceInfo("The ASM stamp '" + this.m_asmStamp
                  + "' is resolved to device path '" + asmDevicePath
                  + "' on node " + this.getNodeName());
         result.addResultInfo(asmDevicePath);
         // A status 3 set above is kept; only a verified stamp ends with status 1 here.
         if (verified) {
            result.setStatus(1);
         }
      }
      // True means exectask ran, not that the stamp verified; callers must read the result status
      // for that.
      return true;
   }
}
