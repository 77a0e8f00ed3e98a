/*
 * Bundles the input and output halves of one what-if run. It creates the WhatIfOutAnalysis first
 * and then a ModWhatIf attached to it, so getModWhatIf().getWhatIfOutAnalysis() returns the same
 * object as getOutWhatIf(). The timed constructors give both halves the same time, and a logger
 * goes only to the output half.
 */
package oracle.wlm.rulefacts;

import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.servercommon.topology.PhysDomain;

public class WhatIfObj {

  /** Input "part" of the WhatIf invocation. */
  private final ModWhatIf m_modWhatIf;
  
  /** Output "part" of the WhatIf invocation. */
  private final WhatIfOutAnalysis m_outWhatIf;
  
  /**
   * Creates a ModWhatIf attached to a new WhatIfOutAnalysis.
   */
  public WhatIfObj() {
    m_outWhatIf = new WhatIfOutAnalysis();
    m_modWhatIf = new ModWhatIf(m_outWhatIf);
  }

  /**
   * Creates a ModWhatIf attached to a new WhatIfOutAnalysis. Time-stamped version.
   */
  public WhatIfObj(int time) {
    m_outWhatIf = new WhatIfOutAnalysis(time);
    m_modWhatIf = new ModWhatIf(time, m_outWhatIf);
  }

  /**
   * Creates a ModWhatIf attached to a new WhatIfOutAnalysis. Time-stamped version. With WLMLogger object.
   */
  public WhatIfObj(int time, WLMLogger logger) {
    m_outWhatIf = new WhatIfOutAnalysis(time, logger);
    m_modWhatIf = new ModWhatIf(time, m_outWhatIf);
  }
  
  /**
   * Creates a ModWhatIf attached to a new WhatIfOutAnalysis. Time-stamped version, with a logger and the
   * physical domain the what-if is asked of.
   */
  public WhatIfObj(int time, WLMLogger logger, PhysDomain physDomain) {
    m_outWhatIf = new WhatIfOutAnalysis(time, logger, physDomain);
    m_modWhatIf = new ModWhatIf(time, m_outWhatIf);
  }

  public ModWhatIf getModWhatIf () {
    return m_modWhatIf;
  }
  
  public WhatIfOutAnalysis getOutWhatIf () {
    return m_outWhatIf;
  }
}
