/*
 * Two static helpers for converting between exception kinds. launderThrowable rethrows
 * RuntimeException and Error unchanged and wraps anything else as an exception inside an unchecked
 * internal error with code Wlmf-3016. makeChecked maps each unchecked WLM exception subtype to the
 * checked exception it carries. Anything unrecognised falls back to a new internal error that
 * wraps the input.
 */
package oracle.wlm.servercommon.util;

import oracle.wlm.servercommon.exceptions.WLMException;
import oracle.wlm.servercommon.exceptions.WLMInternalErrorException;
import oracle.wlm.servercommon.exceptions.WLMRuntimeException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedClientErrorException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedIncorrectStateException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInfrastructureProblemException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInstallProblemException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedStableStoreException;

/**
 * Utility class that launders throwables and converts WLMRuntimeException to WLMException
 */
public class ExceptionHelper { 
    public static RuntimeException launderThrowable(Throwable t)
    {
        // Every branch throws, so this method never returns normally and a caller can treat the
        // call as the end of its control path.
        if (t instanceof RuntimeException)
            throw (RuntimeException) t;
        else if (t instanceof Error)
                throw (Error) t;
        else
            throw new WLMUncheckedInternalErrorException("Wlmf-3016", (Exception)t);
    }

    public static WLMException makeChecked(WLMRuntimeException wlmre) {
        // The instanceof checks run in order and the first match wins. Any WLMRuntimeException
        // that matches none of them is wrapped in a new WLMInternalErrorException.
        if (wlmre instanceof WLMUncheckedClientErrorException) {
            return ((WLMUncheckedClientErrorException) wlmre).getWLMClientErrorException();
        } else if (wlmre instanceof WLMUncheckedIncorrectStateException) {
            return ((WLMUncheckedIncorrectStateException) wlmre).getWLMIncorrectStateException();
        } else if (wlmre instanceof WLMUncheckedInfrastructureProblemException) {
            return ((WLMUncheckedInfrastructureProblemException) wlmre).getWLMInfrastructureProblemException();
        } else if (wlmre instanceof WLMUncheckedInstallProblemException) {
            return ((WLMUncheckedInstallProblemException) wlmre).getWLMInstallProblemException();
        } else if (wlmre instanceof WLMUncheckedInternalErrorException) {
            return ((WLMUncheckedInternalErrorException) wlmre).getWLMInternalErrorException();
        } else if (wlmre instanceof WLMUncheckedStableStoreException) {
            return ((WLMUncheckedStableStoreException) wlmre).getWLMStableStoreException();
        } else {
            return new WLMInternalErrorException(wlmre);
        }
    }
}
