package c3;

/** Stand-in for Material's Shapeable (an AAR only): something drawn in a shape appearance model. */
public interface m_2 {
    void setShapeAppearanceModel(i_2 model);
}
