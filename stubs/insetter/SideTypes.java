package insetter;

/**
 * Stand-in for Insetter's per-side inset types (the Insetter library is not served): for each side,
 * a mask of window inset types (status bars 1, navigation bars 2, as WindowInsets.Type numbers them).
 */
public final class SideTypes {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
