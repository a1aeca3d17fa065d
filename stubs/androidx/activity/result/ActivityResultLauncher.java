package androidx.activity.result;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AndroidX Activity's ActivityResultLauncher and registry: starts a contract's intent
 * for a result and hands the parsed output to its callback.
 */
public final class ActivityResultLauncher {
    private static final Map<Integer, ActivityResultLauncher> PENDING = new HashMap<>();
    private static int nextRequestCode = 0x100;

    private final androidx.activity.result.contract.ActivityResultContract contract;
    private final ActivityResultCallback callback;
    private final Fragment host;
    private final int requestCode = nextRequestCode++;

    /** host: the fragment whose activity starts the intent. */
    public ActivityResultLauncher(Fragment host, androidx.activity.result.contract.ActivityResultContract contract, ActivityResultCallback callback) {
        this.host = host;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(Object input) {
        Activity activity = host.requireActivity();
        PENDING.put(requestCode, this);
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    /** Called by the activity with a result; false when no launcher waits for it. */
    public static boolean dispatchResult(int requestCode, int resultCode, android.content.Intent data) {
        ActivityResultLauncher launcher = PENDING.remove(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.callback.onActivityResult(launcher.contract.parseResult(resultCode, data));
        return true;
    }
}
