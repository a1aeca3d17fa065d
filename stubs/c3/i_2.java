package c3;

/** Stand-in for Material's ShapeAppearanceModel (an AAR only): one corner size for all four corners. */
public final class i_2 {
    public final float cornerSize;

    public i_2(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
