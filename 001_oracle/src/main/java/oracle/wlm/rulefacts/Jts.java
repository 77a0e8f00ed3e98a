/*
 * A fact stamped with the rules-engine time (the cycle number) it belongs to.
 */
package oracle.wlm.rulefacts;

/** A time-stamped fact. */
public interface Jts extends java.io.Serializable
{
    int getTime();

    void setTime(int time);
}
