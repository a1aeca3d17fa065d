/*
 * Collects static helpers for an image-loading pipeline and for views: picking a decoder type,
 * finding a NavController from an activity's view, running mappers and picking decoders and
 * fetchers from a ComponentRegistry, updating ShadowDrawable offsets, locating a DataStore file
 * and syncing animator durations. Data flows through mapData first, then findFetcher and
 * findDecoder, each scanning the registry's lists in order. Failed lookups throw
 * IllegalStateException with the data in the message.
 */
package app.support;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import c3.AnimatedDecoder;
import c3.BitmapDecoder;
import c3.ShadowDrawable;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import androidx.core.view.ViewCompat;

import java.io.File;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import n5.FlatteningSequence;
import n5.SequenceOps;
import n5.TransformingSequence;

import okio.BufferedSource;

import q1.ComponentRegistry;

import s2.ShadowInfo;

import kotlin.jvm.internal.Intrinsics;

import u1.Fetcher;

import kotlin.Pair;

import w1.Mapper;

public class LoaderUtils {
    /**
     * Type 1 gives an AnimatedDecoder, and 0 or any other value falls through to a BitmapDecoder.
     */
    public static t1.Decoder createDecoder(int type) {
        switch (type) {
            default:
            case 0:
                return new BitmapDecoder();
            case 1:
                return new AnimatedDecoder();

        }
    }
    public static final NavController findNavController(Activity activity, int viewId) {
        View v = null;
        // On API 28 and above, requireViewById does its own missing-view check, while older
        // versions use findViewById and throw here when it returns null.
        if (Build.VERSION.SDK_INT >= 28) {
            v = activity.requireViewById(viewId);
        } else {
            v = activity.findViewById(viewId);
            if (v == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        Intrinsics.checkNotNullExpressionValue(v, "requireViewById<View>(activity, viewId)");
        // Walk up the view hierarchy and take the first NavController found
        Sequence<View> parents = SequencesKt.generateSequence(v, Navigation.ViewTransform.INSTANCE);
        Navigation.IdTransform transform = Navigation.IdTransform.INSTANCE;
        Intrinsics.checkNotNullParameter(transform, "transform");
        // Each view in the parent chain is mapped through IdTransform and the results are
        // flattened into one sequence, whose first element is taken as the controller.
        FlatteningSequence controllers = (FlatteningSequence) SequenceOps.flatten(new TransformingSequence<>(parents, transform));
        FlatteningSequence.Iterator iterator = new FlatteningSequence.Iterator(controllers);

        NavController navController = (NavController)(iterator.hasNext() ? iterator.next() : null);
        if (navController != null) {
            return navController;
        }
        throw new IllegalStateException("Activity " + activity + " does not have a NavController set on " + viewId);
    }

    /**
     * Each matching mapper sees the previous mapper's output, so mappers chain in registration
     * order; a mapper runs only if its registered class accepts the current value's class and it
     * handles that value.
     */
    public static final Object mapData(ComponentRegistry registry, Object data) {
        Intrinsics.checkNotNullParameter(registry, "<this>");
        Intrinsics.checkNotNullParameter(data, "data");
        List mappersSize = registry.mappers;
        int size = mappersSize.size() - 1;
        Object mapped = data;
        for (int i = 0; i <= size; i++) {
            int index = i;
            Pair pair = (Pair) mappersSize.get(index);
            Mapper mapper = (Mapper) pair.getFirst();
            if (((Class) pair.getSecond()).isAssignableFrom(mapped.getClass())) {
                if (mapper.handles(mapped)) {
                    mapped = mapper.map(mapped);
                }
            }
        }
        return mapped;
    }
    /**
     * Returns the first decoder in list order whose handles(source, mimeType) is true; data is
     * used only in the error message.
     */
    public static final <T> t1.Decoder findDecoder(ComponentRegistry registry, T data, BufferedSource source, String mimeType) {
        Intrinsics.checkNotNullParameter(registry, "<this>");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(source, "source");
        List decodersSize = (List<t1.Decoder>) registry.decoders;
        t1.Decoder decoder;
        int size = decodersSize.size() - 1;
        // An empty decoder list makes size -1, so the loop is skipped and the method throws at
        // once.
        if (size < 0) {
            String build = "Unable to decode data. No decoder supports: ";
            throw new IllegalStateException(build + data);
        }
        int index = 0;
        while (true) {
            decoder = (t1.Decoder) decodersSize.get(index);
            if (decoder.handles(source, mimeType)) {
                break;
            }
            // Reaching the last index without a match sets decoder to null, which leads to the
            // exception below.
            if (index == size) {
                decoder = null;
                break;
            }
            index += 1;
        }
        if (decoder == null) {
            String build = "Unable to decode data. No decoder supports: ";
            throw new IllegalStateException(build + data);
        }
        return decoder;
    }
    /**
     * Works like findDecoder, but a fetcher must pass both its registered class check against the
     * data's class and its own handles check.
     */
    public static final <T> Fetcher<T> findFetcher(ComponentRegistry registry, T data) {
        Intrinsics.checkNotNullParameter(registry, "<this>");
        List fetchersSize = registry.fetchers;
        int size = fetchersSize.size() - 1;
        Pair match;
        if (size < 0) {
            String build = "Unable to fetch data. No fetcher supports: ";
            throw new IllegalStateException(build + data);
        }
        int index = 0;
        while (true) {
            Pair pair = (Pair) fetchersSize.get(index);
            Fetcher local = (Fetcher) pair.getFirst();

            boolean shouldUse = ((Class) pair.getSecond()).isAssignableFrom(data.getClass());
            if (shouldUse && local.handles(data)) {
                match = pair;
                break;
            }
            if (index == size) {
                match = null;
                break;
            }
            index += 1;
        }
        if (match == null) {
            String build = "Unable to fetch data. No fetcher supports: ";
            throw new IllegalStateException(build + data);
        }
        // The fetcher is the first element of the matched pair, cast to the data's type.
        return (Fetcher<T>) match.getFirst();
    }
    /**
     * Backgrounds that are not ShadowDrawable are ignored, and invalidation happens only when the
     * offset actually changes.
     */
    public static void setShadowOffset(View view, float offset) {
        Drawable background = view.getBackground();
        if (background instanceof ShadowDrawable) {
            ShadowDrawable shadow = (ShadowDrawable) background;
            if (shadow.state.offset != offset) {
                shadow.state.offset = offset;
                ((ShadowDrawable) background).invalidateShadow();
            }
        }
    }
    /**
     * Sums the elevation of every View ancestor; for example parents at elevations 2 and 4 give a
     * parent offset of 6. Nothing happens when shadow info is missing or disabled.
     */
    public static void applyParentOffset(View view, ShadowDrawable background) {
        ShadowInfo info = background.state.info;
        if (info != null && info.enabled) {
            ViewParent parent = view.getParent();
            float offset = 0.0f;
            while (parent instanceof View) {
                offset += ViewCompat.ElevationCompat.getElevation((View) parent);
                parent = parent.getParent();
            }
            if (background.state.parentOffset != offset) {
                background.state.parentOffset = offset;
                background.invalidateShadow();
            }
        }
    }
    public static final File getDataStoreFile(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Resolves against the application context, so the path is files/datastore/<fileName>
        // whichever context is passed.
        return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
    }
    /**
     * Mutates the caller's list by inserting at index 0, so the list must support add.
     */
    public static void playAllTogether(AnimatorSet set, List<Animator> animators) {
        long maxEnd = 0;

        // Calculate total duration/delay
        int animatorCount = animators.size();
        for (int i = 0; i < animatorCount; i++) {
            Animator animator = animators.get(i);
            // The end time is start delay plus duration; for example a 100 ms delay with a 300 ms
            // duration ends at 400, and an empty list leaves maxEnd at 0.
            long endTime = animator.getStartDelay() + animator.getDuration();
            maxEnd = Math.max(maxEnd, endTime);
        }

        // Insert an empty animator lasting until the latest end
        Animator delay = ValueAnimator.ofInt(0, 0);
        // The filler animator runs from 0 to 0 for maxEnd milliseconds, so the set lasts at least
        // as long as the latest-ending animator.
        delay.setDuration(maxEnd);
        animators.add(0, delay);

        // Play all together
        set.playTogether(animators);
    }
}
