package builders;

import androidx.fragment.app.Fragment;

/** Stand-in for Hilt's FragmentComponentBuilder (hilt-android, an AAR only). */
public interface FragmentComponentBuilder {
    FragmentComponentBuilder fragment(Fragment fragment);

    Object build();
}
