// Stand-in for Navigation's NavOptionsBuilder (navigation-runtime-ktx, an AAR only): what a navOptions
// block sets (the route to pop up to, else the destination id), and the NavOptions builder it fills.
package f1;

import androidx.navigation.NavOptions;

public final class OptionsBuilder {
    public final NavOptions.Builder builder = new NavOptions.Builder();
    public boolean launchSingleTop;
    public String popUpToRoute;
    public int popUpToId = -1;
    public boolean saveState;
}
