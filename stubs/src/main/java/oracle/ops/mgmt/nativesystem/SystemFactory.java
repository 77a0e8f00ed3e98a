/*
 * Stand-in for the cluster software's native-system factory (oracle.ops.mgmt.nativesystem): hands
 * out the NativeSystem of this machine.
 */
package oracle.ops.mgmt.nativesystem;

/** Factory of the native system. */
public class SystemFactory
{
    /** The native system of this machine. */
    public NativeSystem CreateSystem()
    {
        return new NativeSystem();
    }
}
