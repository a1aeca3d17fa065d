package androidx.navigation;

/**
 * Stand-in for AndroidX Navigation's NavOptions (an AAR only): how a navigation changes the back
 * stack. The app's navigations pass none, so it holds nothing.
 */
public final class NavOptions {
}
