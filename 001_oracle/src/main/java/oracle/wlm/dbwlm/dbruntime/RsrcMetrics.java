/*
 * Holds the usage and wait of one named resource. The name is fixed, while usage and wait can be
 * changed through package-private setters. The copy constructor reads all three values through the
 * getters.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.io.Serializable;

/**
 * This class represents the resource metrics.
 */
public class RsrcMetrics implements Serializable {
  private static final long serialVersionUID = 1L;
  private final String  m_RsrcName;
  private double  m_Usage;
  private double  m_Wait;

  /**
   * Starts both values at zero so they can be filled in later through setUsage and setWait.
   */
  RsrcMetrics(String rsrcName) {
    m_RsrcName = rsrcName;
    m_Usage = 0;
    m_Wait = 0;
  }

  public RsrcMetrics(String rsrcName, double usage, double wait) {
    m_RsrcName = rsrcName;
    m_Usage = usage;
    m_Wait = wait;
  }

  public RsrcMetrics(RsrcMetrics rsrc) {
    m_RsrcName = rsrc.getRsrcName();
    m_Usage = rsrc.getUsage();
    m_Wait = rsrc.getWait();
  }

  void setUsage(double usage) {
    m_Usage = usage;
  }

  void setWait(double wait) {
    m_Wait = wait;
  }

  public String getRsrcName() {
    return m_RsrcName;
  }

  public double getUsage() {
    return m_Usage;
  }

  public double getWait() {
    return m_Wait;
  }

  @Override
  public String toString() {
    return "RsrcMetrics name: " + m_RsrcName + ", " +
        "Usage: " + m_Usage + ", " + "Wait: " + m_Wait;
  }
}
