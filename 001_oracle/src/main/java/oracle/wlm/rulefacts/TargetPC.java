/*
 * A mutable bean recording a target PC: its name, since when, its rank and how it was derived,
 * each set independently through its own setter.
 */
package oracle.wlm.rulefacts;

import java.util.GregorianCalendar;

/**
 * This fact records a PC's target: its name, since when, its rank and
 * the derivation.
 */
public class TargetPC extends JtsImpl {

    /**
     * Every field starts null until its setter runs, and toString prints null for any unset field.
     */
    private String m_pcName;

    private GregorianCalendar m_since;

    private Rank m_poRank;

    private TargetDerivation m_derivation;

    public String getPcName() {
        return m_pcName;
    }


    public void setPcName(String pcName) {
        m_pcName = pcName;
    }


    public GregorianCalendar getSince() {
        return m_since;
    }


    public void setSince(GregorianCalendar since) {
        // Stores the caller's calendar object itself, so later changes to that object show up in
        // this fact.
        m_since = since;
    }


    public Rank getPoRank() {
        return m_poRank;
    }


    public void setPoRank(Rank poRank) {
        m_poRank = poRank;
    }


    public TargetDerivation getDerivation() {
        return m_derivation;
    }


    public void setDerivation(TargetDerivation derivation) {
        m_derivation = derivation;
    }


    @Override
    public String toString() {
        return "TargetPC [m_derivation=" + m_derivation + ", m_pcName="
                + m_pcName + ", m_poRank=" + m_poRank + ", m_since=" + m_since
                + "]";
    }

}
