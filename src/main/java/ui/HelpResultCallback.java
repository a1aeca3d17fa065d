/*
 * Activity result callback that does nothing with any result; INSTANCE is a shared ready-made
 * instance.
 */
package ui;

public final class HelpResultCallback implements androidx.activity.result.ActivityResultCallback {

    public static final HelpResultCallback INSTANCE = new HelpResultCallback(1);

    public HelpResultCallback(int id) {
    }

    @Override
    public void onActivityResult(Object result) {
    }

}
