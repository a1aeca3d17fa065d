package androidx.core.view;

import android.content.ClipData;
import android.content.ClipDescription;

import java.util.List;

/**
 * Stand-in for AndroidX core's ContentInfoCompat (an AAR only): dropped or pasted content, its clip
 * with the source (e.g. a paste or a drag and drop) and flags it came with.
 */
public final class ContentInfoCompat {

    /** The content's fields. */
    public static final class Compat {
        final ClipData clip;
        final int source;
        final int flags;

        Compat(ClipData clip, int source, int flags) {
            this.clip = clip;
            this.source = source;
            this.flags = flags;
        }

        public ClipData getClip() {
            return clip;
        }
    }

    /** A builder that copies another content and sets its clip. */
    public interface BuilderCompat {
        void setClip(ClipData clip);

        ContentInfoCompat build();
    }

    /** The builder below API 31. */
    public static class BuilderCompatImpl implements BuilderCompat {
        private final ContentInfoCompat from;
        private ClipData clip;

        public BuilderCompatImpl(ContentInfoCompat from) {
            this.from = from;
            clip = from.mCompat.clip;
        }

        @Override
        public void setClip(ClipData clip) {
            this.clip = clip;
        }

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat(clip, from.mCompat.source, from.mCompat.flags);
        }
    }

    /** The builder from API 31 on; it builds the same content. */
    public static final class BuilderCompat31Impl extends BuilderCompatImpl {
        public BuilderCompat31Impl(ContentInfoCompat from) {
            super(from);
        }
    }

    public final Compat mCompat;

    public ContentInfoCompat(ClipData clip, int source, int flags) {
        mCompat = new Compat(clip, source, flags);
    }

    public ClipData getClip() {
        return mCompat.clip;
    }

    /** A clip of the given items under the description. */
    public static ClipData buildClipData(ClipDescription description, List<ClipData.Item> items) {
        ClipData clip = new ClipData(new ClipDescription(description), items.get(0));
        for (int i = 1; i < items.size(); i++) {
            clip.addItem(items.get(i));
        }
        return clip;
    }
}
