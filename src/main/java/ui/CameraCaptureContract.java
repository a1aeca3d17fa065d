package ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class CameraCaptureContract extends androidx.activity.result.contract.ActivityResultContract {

    public Uri pendingUri;

    @Override
    public Intent createIntent(Context context, Object input) {

        Uri uri = (Uri) input;

        Intent putExtra = new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", uri);
        // Kept because the capture result may carry no data, and the image is written to this URI.
        pendingUri = uri;
        return putExtra;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {

        Bundle extras;
        if (intent == null) {
            extras = null;
        } else {
            extras = intent.getExtras();
        }

        // The saved URI is returned only for an OK result that has no extras; otherwise the result
        // is null.
        return resultCode == Activity.RESULT_OK && (extras == null || extras.isEmpty()) ? pendingUri : null;
    }
}
