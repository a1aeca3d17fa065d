package i0;

/**
 * Stand-in for AndroidX core's ViewPropertyAnimatorCompat (an AAR only); the code names it only as
 * the value type of ViewCompat's animator map.
 */
public final class y_2 {
}
