/*
 * Splits content pasted or dropped onto a view into items whose URI passes SnackbarKt.isValidUri
 * and the rest, then hands the image URIs collected from the first group to the callback. A single
 * item goes wholly to one side; several items are regrouped into two new ClipData objects that
 * keep the original description, each wrapped in a copy of the payload. When the callback runs,
 * only the other group is returned for default handling, which may be null; otherwise the whole
 * payload is returned unchanged.
 */
package ui;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import app.di.SnackbarKt;

import kotlin.jvm.functions.Function1;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ContentReceiver implements OnReceiveContentListener {

    public final Function1<List<? extends Uri>, Unit> callback;

    public ContentReceiver(Function1<? super List<? extends Uri>, Unit> callback) {
        // The unchecked cast only narrows the declared type; the same function object is kept.
        this.callback = (Function1<List<? extends Uri>, Unit>) (Function1) callback;
    }

    // Hands the received URIs to the callback and passes the remaining content on.
    @Override
    public ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        ClipData clipData = payload.mCompat.getClip();
        Pair<ContentInfoCompat, ContentInfoCompat> partition;
        if (clipData.getItemCount() == 1) {
            boolean hasUri = SnackbarKt.isValidUri(clipData.getItemAt(0).getUri());
            // The first element holds the content whose URI passes the check and the second the
            // rest; exactly one of them is the whole payload.
            partition = Pair.create(hasUri ? payload : null, !hasUri ? payload : null);
        } else {
            ArrayList<ClipData.Item> first = null;
            ArrayList<ClipData.Item> second = null;
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                if (SnackbarKt.isValidUri(item.getUri())) {
                    if (first == null) {
                        first = new ArrayList();
                    }
                    first.add(item);
                } else {
                    if (second == null) {
                        second = new ArrayList();
                    }
                    second.add(item);
                }
            }

            Pair<ClipData, ClipData> contentPartition;
            // When every item landed in one group, the original clip is reused instead of being
            // rebuilt.
            if (first == null) {
                contentPartition = Pair.create(null, clipData);
            } else if (second == null) {
                contentPartition = Pair.create(clipData, null);
            } else {
                contentPartition = Pair.create(
                        ContentInfoCompat.buildClipData(clipData.getDescription(), first),
                        ContentInfoCompat.buildClipData(clipData.getDescription(), second)
                );
            }

            if (contentPartition.first == null) {
                partition = Pair.create(null, payload);
            } else if (contentPartition.second == null) {
                partition = Pair.create(payload, null);
            } else {
                int i = Build.VERSION.SDK_INT;
                ContentInfoCompat.BuilderCompat images;
                // On API 31 and above the builder for that level is used; both kinds start as a
                // copy of the payload and only swap its clip.
                if (i >= 31) {
                    images = new ContentInfoCompat.BuilderCompat31Impl(payload);
                } else {
                    images = new ContentInfoCompat.BuilderCompatImpl(payload);
                }
                images.setClip(contentPartition.first);
                ContentInfoCompat imagePayload = images.build();

                ContentInfoCompat.BuilderCompat others;
                if (i >= 31) {
                    others = new ContentInfoCompat.BuilderCompat31Impl(payload);
                } else {
                    others = new ContentInfoCompat.BuilderCompatImpl(payload);
                }
                others.setClip(contentPartition.second);

                partition = Pair.create(imagePayload, others.build());
            }
        }

        ContentInfoCompat uriContent = partition.first;
        if (uriContent != null) {
            ClipData uriClip = uriContent.getClip();
            LinkedHashSet<Uri> uris = new LinkedHashSet<>();
            // The LinkedHashSet drops repeated URIs while keeping their first order.
            SnackbarKt.collectImageUris(uriClip, uris);

            if (!uris.isEmpty()) {
                callback.invoke(CollectionsKt.toList(uris));
                // This remainder, null when every item passed the check, is the content the view
                // still handles itself.
                return partition.second;
            }
        }

        return payload;
    }

}
