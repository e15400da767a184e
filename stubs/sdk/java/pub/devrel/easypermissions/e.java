// Stand-in for EasyPermissions' settings-dialog callback (outside SDK; not served by any registry).
package pub.devrel.easypermissions;

public interface e {
    /** Delay in milliseconds before {@link #b()} runs. */
    long a();

    /** Called when the user declines to open the settings screen. */
    void b();
}
