package androidx.navigation;

import android.content.Intent;
import android.net.Uri;

/** Stand-in for AndroidX Navigation's NavDeepLinkRequest (an AAR only): the URI an intent asks for. */
public final class NavDeepLinkRequest {
    public final Uri uri;

    public NavDeepLinkRequest(Intent intent) {
        uri = intent.getData();
    }
}
