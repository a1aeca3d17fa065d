package androidx.activity.result;

/** Stand-in for AndroidX Activity's ActivityResultCallback. */
public interface b_2 {
    /** onActivityResult. */
    void a(Object result);
}
