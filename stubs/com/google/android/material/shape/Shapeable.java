package com.google.android.material.shape;

/** Stand-in for Material's Shapeable (an AAR only): something drawn in a shape appearance model. */
public interface Shapeable {
    void setShapeAppearanceModel(ShapeAppearanceModel model);
}
