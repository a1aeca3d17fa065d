package i0;

import android.content.ClipData;
import android.content.ClipDescription;

import java.util.List;

/**
 * Stand-in for AndroidX core's ContentInfoCompat (an AAR only): dropped or pasted content, its clip
 * with the source (e.g. a paste or a drag and drop) and flags it came with.
 */
public final class c_2 {

    /** The content's fields; a() is its clip. */
    public static final class Content {
        final ClipData clip;
        final int source;
        final int flags;

        Content(ClipData clip, int source, int flags) {
            this.clip = clip;
            this.source = source;
            this.flags = flags;
        }

        public ClipData a() {
            return clip;
        }
    }

    /** A builder that copies another content and sets its clip (b); a() builds. */
    public interface b_2 {
        void b(ClipData clip);

        c_2 a();
    }

    /** The builder below API 31. */
    public static class c_3 implements b_2 {
        private final c_2 from;
        private ClipData clip;

        public c_3(c_2 from) {
            this.from = from;
            clip = from.a.clip;
        }

        @Override
        public void b(ClipData clip) {
            this.clip = clip;
        }

        @Override
        public c_2 a() {
            return new c_2(clip, from.a.source, from.a.flags);
        }
    }

    /** The builder from API 31 on; it builds the same content. */
    public static final class a_2 extends c_3 {
        public a_2(c_2 from) {
            super(from);
        }
    }

    public final Content a;

    public c_2(ClipData clip, int source, int flags) {
        a = new Content(clip, source, flags);
    }

    public ClipData b() {
        return a.clip;
    }

    /** A clip of the given items under the description. */
    public static ClipData a(ClipDescription description, List<ClipData.Item> items) {
        ClipData clip = new ClipData(new ClipDescription(description), items.get(0));
        for (int i = 1; i < items.size(); i++) {
            clip.addItem(items.get(i));
        }
        return clip;
    }
}
