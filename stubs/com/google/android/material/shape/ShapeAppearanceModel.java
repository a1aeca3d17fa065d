package com.google.android.material.shape;

/** Stand-in for Material's ShapeAppearanceModel (an AAR only): one corner size for all four corners. */
public final class ShapeAppearanceModel {
    public final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
