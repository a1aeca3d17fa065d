package ui;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import app.di.SnackbarKt;

import kotlin.jvm.functions.Function1;

import i0.c_2;
import i0.o_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ContentReceiver implements o_2 {

    public final Function1<List<? extends Uri>, Unit> callback;

    public ContentReceiver(Function1<? super List<? extends Uri>, Unit> callback) {
        this.callback = (Function1<List<? extends Uri>, Unit>) (Function1) callback;
    }

    // Hands the received URIs to the callback and passes the remaining content on.
    @Override
    public c_2 a(View view, c_2 payload) {
        ClipData clipData = payload.a.a();
        Pair<c_2, c_2> partition;
        // A single item goes to one side as a whole, without building new clip data.
        if (clipData.getItemCount() == 1) {
            boolean hasUri = SnackbarKt.isValidUri(clipData.getItemAt(0).getUri());
            partition = Pair.create(hasUri ? payload : null, !hasUri ? payload : null);
        } else {
            // Lists are created only when needed, so null means no item of that kind.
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
            // If all items fall on one side, the original clip is reused rather than copied.
            if (first == null) {
                contentPartition = Pair.create(null, clipData);
            } else if (second == null) {
                contentPartition = Pair.create(clipData, null);
            } else {
                contentPartition = Pair.create(
                        c_2.a(clipData.getDescription(), first),
                        c_2.a(clipData.getDescription(), second)
                );
            }

            if (contentPartition.first == null) {
                partition = Pair.create(null, payload);
            } else if (contentPartition.second == null) {
                partition = Pair.create(payload, null);
            } else {
                int i = Build.VERSION.SDK_INT;
                c_2.b_2 images;
                // The builder type depends on API level 31; both sides are built the same way.
                if (i >= 31) {
                    images = new c_2.a_2(payload);
                } else {
                    images = new c_2.c_3(payload);
                }
                images.b(contentPartition.first);
                c_2 imagePayload = images.a();

                c_2.b_2 others;
                if (i >= 31) {
                    others = new c_2.a_2(payload);
                } else {
                    others = new c_2.c_3(payload);
                }
                others.b(contentPartition.second);

                partition = Pair.create(imagePayload, others.a());
            }
        }

        // The first side holds the URI content and the second holds the rest.
        c_2 uriContent = partition.first;
        if (uriContent != null) {
            ClipData uriClip = uriContent.b();
            // A linked set drops duplicate URIs and keeps their first-seen order.
            LinkedHashSet<Uri> uris = new LinkedHashSet<>();
            SnackbarKt.collectImageUris(uriClip, uris);

            // If no URI was collected, the whole payload is returned so nothing is lost.
            if (!uris.isEmpty()) {
                callback.invoke(CollectionsKt.toList(uris));
                // Only the non-URI remainder is passed on, and null when everything was consumed.
                return partition.second;
            }
        }

        return payload;
    }

}
