// Stand-in for Navigation's NavOptionsBuilder (navigation-runtime-ktx, an AAR only): what a navOptions
// block sets (first: launch single top; key: the route to pop up to, else defaultValue: the
// destination id; second: save the popped state), and the NavOptions builder it fills.
package f1;

import androidx.navigation.NavOptions;

public final class OptionsBuilder {
    public final NavOptions.Builder builder = new NavOptions.Builder();
    public boolean first;
    public String key;
    public int defaultValue = -1;
    public boolean second;
}
