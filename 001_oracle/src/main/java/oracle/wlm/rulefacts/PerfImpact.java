/*
 * The predicted effect of a proposed configuration on a slice or performance class: it improves,
 * degrades, does not change, or (when two effects disagree) is mixed.
 */
package oracle.wlm.rulefacts;

/** Performance impacts. */
public enum PerfImpact
{
    Improve, NoChange, Degrade, Mixed;

    /** Improve when the new amount of a resource is larger than the current one. */
    public static PerfImpact larger(int newValue, int currValue)
    {
        return newValue > currValue ? Improve : newValue < currValue ? Degrade : NoChange;
    }

    /** Improve when the new value is smaller than the current one (a smaller figure is better). */
    public static PerfImpact smaller(int newValue, int currValue)
    {
        return newValue < currValue ? Improve : newValue > currValue ? Degrade : NoChange;
    }

    /** Improve when the new value is smaller than the current one (a smaller figure is better). */
    public static PerfImpact smaller(double newValue, double currValue)
    {
        return newValue < currValue ? Improve : newValue > currValue ? Degrade : NoChange;
    }

    /** The combined effect: NoChange yields to the other, equal effects stay, others are Mixed. */
    public PerfImpact and(PerfImpact other)
    {
        if (this == NoChange) return other;
        if (other == NoChange || other == this) return this;
        return Mixed;
    }
}
