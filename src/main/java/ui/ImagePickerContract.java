package ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import app.di.SnackbarKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The system document picker for images (ACTION_OPEN_DOCUMENT, several with allowMultiple) or for a
 * folder (ACTION_OPEN_DOCUMENT_TREE); it starts at the input URI when that is set.
 */
public final class ImagePickerContract extends androidx.activity.result.contract.ActivityResultContract {
    private final String action;
    private final boolean allowMultiple;

    public ImagePickerContract(String action, boolean allowMultiple) {
        this.action = action;
        this.allowMultiple = allowMultiple;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        Intent intent = new Intent(action);
        if (!Intent.ACTION_OPEN_DOCUMENT_TREE.equals(action)) {
            intent.addCategory(Intent.CATEGORY_OPENABLE).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        }
        if (SnackbarKt.isValidUri((Uri) input)) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, (Uri) input);
        }
        return intent;
    }

    /** The picked URIs (a folder's tree URI alone), or null when nothing was picked. */
    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = intent.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (clip == null && intent.getData() != null) {
            uris.add(intent.getData());
        }
        return uris.isEmpty() ? null : uris;
    }
}
