// Stand-in for EasyPermissions' settings-dialog holder, callback registry only (outside SDK; not served by any registry).
package pub.devrel.easypermissions;

public class AppSettingsDialogHolderActivity {
    private static e callback;

    public static void a(e cb) {
        callback = cb;
    }

    static e callback() {
        return callback;
    }
}
