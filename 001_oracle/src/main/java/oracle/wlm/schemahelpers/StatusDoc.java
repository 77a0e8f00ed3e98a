/*
 * Turns a complete server pool status into a schema-validated WLM status XML string, with all the
 * work done in the constructor. The constructor first fills in the common fields of a JAXB status
 * tree. It then adds one cluster entry, named after the cluster, which holds a known-pool entry
 * for each system pool and one entry for each unknown pool. The tree is serialized into m_status
 * before it is validated, so a failed validation can still log the text, and toString returns that
 * stored text.
 */
package oracle.wlm.schemahelpers;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBException;

import oracle.wlm.rulefacts.Risk;
import oracle.wlm.rulefacts.ServerPoolAssessment;
import oracle.wlm.rulefacts.ServerPoolFound;
import oracle.wlm.rulefacts.ServerPoolStatus;
import oracle.wlm.rulefacts.ServerPoolViolation;
import oracle.wlm.rulefacts.ServerRisk;
import oracle.wlm.rulefacts.UnknownServerPool;
import oracle.wlm.schemas.status.CRSResourceType;
import oracle.wlm.schemas.status.CurCRSClusterType;
import oracle.wlm.schemas.status.CurSvrPoolType;
import oracle.wlm.schemas.status.CurSysStructureType;
import oracle.wlm.schemas.status.SupportedType;
import oracle.wlm.schemas.status.SvrPoolType;
import oracle.wlm.schemas.status.WLMSystemStatus;
import oracle.wlm.schemas.status.WRCEnabledType;
import oracle.wlm.schemas.wlmcommon.ErrorMsgType;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.util.WLMSchemaHelper;
import oracle.wlm.util.WLMValidationException;
import oracle.wlm.util.WLMValidator;

/**
 * Immutable WLM status document built from a complete server pool status.
 */

public class StatusDoc {
    /**
     * Set exactly once in the constructor, which throws if serialization or validation fails, so
     * any constructed instance holds text that passed validation.
     */
    private final String m_status;

    public StatusDoc(String clusterName, boolean enabled, String deployment,
            int minApiVersion, int maxApiVersion,
            String currentPolicy, String[] enabledPCNames,
            Calendar curUpSince, ServerPoolStatus status) {
        // Same as the full constructor with a null logger, so on a validation failure the document
        // is never logged before the exception.
        this(clusterName, enabled, deployment, minApiVersion, maxApiVersion,
                currentPolicy, enabledPCNames, curUpSince, status, null);
    }

    public StatusDoc(String clusterName, boolean enabled, String deployment,
            int minApiVersion, int maxApiVersion,
            String currentPolicy, String[]enabledPCNames,
            Calendar curUpSince, ServerPoolStatus status, WLMLogger logger)
    {

      // Only complete statuses are accepted; an incomplete one is rejected before anything is
      // built.
      if (!status.getComplete()) throw new IllegalArgumentException();

      oracle.wlm.schemas.status.ObjectFactory statusFactory =
              new oracle.wlm.schemas.status.ObjectFactory();
      oracle.wlm.schemas.wlmcommon.ObjectFactory commonFactory =
              new oracle.wlm.schemas.wlmcommon.ObjectFactory();
    
      // Common Status fields
      WLMSystemStatus wlmStatus = statusFactory.createWLMSystemStatus();
      wlmStatus.setEnabled(enabled);

      wlmStatus.setDeployType(deployment);
      SupportedType supportType = statusFactory.createSupportedType();
      supportType.setMinVersion(BigInteger.valueOf(minApiVersion));
      supportType.setMaxVersion(BigInteger.valueOf(maxApiVersion));
      wlmStatus.setSupported(supportType);

      // A null current policy is written as the literal "n/a", so the element is always present.
      if (currentPolicy == null)
          wlmStatus.setCurPolicy("n/a");
      else
          wlmStatus.setCurPolicy(currentPolicy);

      // The WRC-enabled element is added only when at least one name is given; null and an empty
      // array both leave it out.
      if (enabledPCNames != null && enabledPCNames.length > 0) {
          WRCEnabledType wrcType = statusFactory.createWRCEnabledType();
          List<String> pcNameList = wrcType.getPCName();
          for (String pcName : enabledPCNames) {
              pcNameList.add(pcName);
          }
          wlmStatus.setWRCEnabled(wrcType);
      }

      if (curUpSince != null) wlmStatus.setUpSince(curUpSince);

      // CRS Specific Status stuff

      CurSysStructureType csst = statusFactory.createCurSysStructureType();
      csst.setName(clusterName);
      // The cluster name is used both for the system structure and for its single CRS cluster, and
      // that cluster is appended to the list only after all its pools are filled in.
      List<CurCRSClusterType> crsClusterList = csst.getCRSCluster();

      CurCRSClusterType cct = statusFactory.createCurCRSClusterType();
      cct.setName(clusterName);

      List<CurSvrPoolType> knownServerPoolList = cct.getKnownSvrPool();

      // Pools

      for (ServerPoolFound spf : status.getSystemPools()) {
        // The assessment is looked up by the pool's name, and its violations and server risks
        // drive the compliance flag and the message lists below.
        ServerPoolAssessment spa = status.getAssessment(spf.getSpName());

        List<ServerPoolViolation> violations = spa.getViolations();
        List<ServerRisk> serverRisks = spa.getServerRisks();

        CurSvrPoolType cspt = statusFactory.createCurSvrPoolType();
        cspt.setName(spf.getSpName());
        cspt.setMinSize(BigInteger.valueOf(spf.getMinSize()));
        cspt.setMaxSize(spf.getMaxSize());
        cspt.setCurSize(BigInteger.valueOf(spf.getCurrSize()));
        cspt.setImportance(BigInteger.valueOf(spf.getImportance()));
        cspt.setWLMManaged(spa.getManaged());
        // A pool counts as compliant exactly when it has no violations; for example, one violation
        // gives WLMCompliant false and one Violation entry.
        cspt.setWLMCompliant(violations.isEmpty());

        Map<String, Boolean> services = spf.getServices();
        // Only the service names (the map keys) become CRS resource entries; the Boolean values
        // are not written.
        if (!services.isEmpty()) {
          List<CRSResourceType> serviceList = cspt.getCRSResource();
          for (String name: services.keySet()) {
            CRSResourceType rsrc = statusFactory.createCRSResourceType();
            rsrc.setRescName(name);
            serviceList.add(rsrc);
          }
        }

        if (!violations.isEmpty()) {
            List<ErrorMsgType> errorMsgs = cspt.getViolation();
            for (ServerPoolViolation viol : violations) {
                ErrorMsgType err = commonFactory.createErrorMsgType();
                // Each violation becomes one error message with exactly one cause part and one
                // action part.
                err.getCause().add(viol.getCause().getMsgPartType());
                err.getAction().add(viol.getAction().getMsgPartType());
                errorMsgs.add(err);
            }
        }

        // Pool risk is written only when a risk is set and is not GREEN, and the risk cause and
        // action are read only in that case.
        if ((spa.getRisk() != null) && !spa.getRisk().equals(Risk.GREEN)) {
            ErrorMsgType err = commonFactory.createErrorMsgType();
            err.getCause().add(spa.getRiskCause().getMsgPartType());
            err.getAction().add(spa.getRiskAction().getMsgPartType());
            cspt.setPoolRisk(err);
        }

        // Server risks are listed whether or not a pool risk was written, one message per risk.
        if (!serverRisks.isEmpty()) {
            List<ErrorMsgType> riskMsgs = cspt.getServerRisk();
            for (ServerRisk risk : serverRisks) {
                ErrorMsgType err = commonFactory.createErrorMsgType();
                err.getCause().add(risk.getCause().getMsgPartType());
                err.getAction().add(risk.getAction().getMsgPartType());
                riskMsgs.add(err);
            }
        }

        knownServerPoolList.add(cspt);
      }

      Set<UnknownServerPool> unknownPools = status.getUnknownPools();
      if (!unknownPools.isEmpty()) {
        List<SvrPoolType> unknownServerPoolList = cct.getUnknownSvrPool();
        for (UnknownServerPool usp : unknownPools) {
          SvrPoolType pool = statusFactory.createSvrPoolType();
          pool.setName(usp.getSpName());
          unknownServerPoolList.add(pool);
        }
      }
  
      crsClusterList.add(cct);

      // Build it all up into a validated status document
      wlmStatus.setCurSysStructure(csst);
      try
      {
          // Serializing before validation means m_status is already set when a catch block logs
          // it; if serialization itself throws, the field is still null and the log shows null.
          m_status = WLMSchemaHelper.toString(WLMSchemaHelper.WLMSchemaType.STATUS, wlmStatus);
	  WLMValidator.validate(WLMSchemaHelper.getXMLNode(WLMSchemaHelper.WLMSchemaType.STATUS, wlmStatus),
	  	                WLMSchemaHelper.WLMSchemaLocation.STATUS.value(),
		                WLMSchemaHelper.WLMSchemaType.STATUS,
			        logger);
      } catch (WLMValidationException ve) {
          // Both failure kinds are rethrown as an unchecked internal error with code Wlmf-3016, so
          // the constructor declares no checked exceptions.
          logStatusDoc(logger);
	  throw new WLMUncheckedInternalErrorException("Wlmf-3016", ve);
      } catch (JAXBException je) {
          logStatusDoc(logger);
	  throw new WLMUncheckedInternalErrorException("Wlmf-3016", je);
      }
  }
  
  @Override public String toString() { return m_status; }

  private void logStatusDoc(WLMLogger logger) {
      // Logs only when a logger was supplied and FINEST is enabled.
      if (logger != null && logger.isLoggable(WLMLogger.WLMLogLevel.FINEST)) {
          logger.log(WLMLogger.WLMLogLevel.FINEST, "StatusDoc(): before validation, doc is \n" + m_status);
      }
  }
}
