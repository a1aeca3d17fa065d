/*
 * Concatenates a prefix, the fragment's string form and a suffix.
 */
package app.support;

import androidx.fragment.app.Fragment;

public final class TagBuilder {
    public static String concatWithFragment(String prefix, Fragment tag, String plus) {
        return prefix + tag + plus;
    }
}
