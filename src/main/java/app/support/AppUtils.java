/*
 * Collects static helpers for permission and app-op checks, view-tree lookups, numeric clamping
 * and interpolation, argument checks, bitmap config and size handling, navigation options,
 * DataStore preference keys, input hints and fragment result listeners. The methods are
 * independent of each other and keep no shared state, so none of them must be called in any set
 * order. Several use Kotlin's Intrinsics null checks, which throw before any work is done when a
 * required argument is null.
 */
package app.support;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListenerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavOptions;

import com.none.tom.exiferaser.R;

import e2.Logger;

import f1.OptionsBuilder;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import x.AppOpsCompat;

public class AppUtils {
    /**
     * Returns 0 when the permission is granted and its app op allows it, -1 when the permission is
     * denied or no package can be found for this uid, and -2 when the app-op mode is anything
     * other than 0.
     */
    public static int checkPermissionAndOp(Context context, String permission) {
        int pid = Process.myPid();
        int uid = Process.myUid();
        String packageName = context.getPackageName();

        int permissionCheck = context.checkPermission(permission, pid, uid);
        int result;

        if (permissionCheck == PackageManager.PERMISSION_DENIED) {
            result = -1;
        } else {
            String op = AppOpsManager.permissionToOp(permission);
            // A permission with no matching app op counts as granted once the permission check has
            // passed.
            result = 0;

            if (op != null) {
                // Without a package name, the first package the PackageManager lists for this uid
                // is used, and an empty or null list ends the check as denied.
                if (packageName == null) {
                    String[] packages = context.getPackageManager().getPackagesForUid(uid);
                    if (packages == null || packages.length <= 0) {
                        return -1;
                    }
                    packageName = packages[0];
                }

                int mode;
                // For this app's own package on API 29 and above, the op is checked for the
                // calling uid first and then for this uid under the context's op package name.
                if (Process.myUid() == uid && Objects.equals(context.getPackageName(), packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager appOpsManager = AppOpsCompat.getAppOpsManager(context);
                        mode = AppOpsCompat.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), packageName);
                        // The second check runs only when the first one returned 0, so a failing
                        // first mode is kept as the result.
                        if (mode == 0) {
                            mode = AppOpsCompat.checkOpNoThrow(appOpsManager, op, uid, AppOpsCompat.getOpPackageName(context));
                        }
                    } else {
                        mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                }

                // Any mode other than 0 turns the result into -2, whichever of the three paths
                // produced it.
                if (mode != 0) {
                    result = -2;
                }
            }
        }

        return result;
    }
    public static final LifecycleOwner findViewTreeLifecycleOwner(View view) {
        // Walks up the view hierarchy until a view carries a lifecycle owner tag
        LifecycleOwner owner = (LifecycleOwner) view.getTag(R.id.view_tree_lifecycle_owner);
        if (owner == null) {
            while (true) {
                ViewParent parent = view.getParent();
                // The loop ends at the first tagged ancestor or when the parent is no longer a
                // View, so the method returns null if no view up to the root has the tag.
                if (owner != null || !(parent instanceof View)) {
                    break;
                }
                view = (View) parent;
                owner = (LifecycleOwner) view.getTag(R.id.view_tree_lifecycle_owner);
            }
        }
        return owner;
    }
    /**
     * No check is made that min is at most max; for example clamp(15, 0, 10) gives 10 and
     * clamp(-3, 0, 10) gives 0.
     */
    public static int clamp(int n, int min, int max) {
        if (n < min) {
            return min;
        } else if (n > max) {
            return max;
        } else {
            return n;
        }
    }
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.hypot((double) dx, (double) dy);
    }
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
    public static int checkNonNegative(int n) {
        if (n < 0) {
            throw new IllegalArgumentException();
        }
        return n;
    }
    public static int checkNonNegative(int n, String message) {
        if (n < 0) {
            throw new IllegalArgumentException(message);
        }
        return n;
    }
    public static <T> T requireNonNull(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        } else {
            return obj;
        }
    }
    /**
     * The fraction is not clamped, so values outside 0 to 1 extrapolate; for example lerp(0, 8,
     * 0.25f) gives 2 and lerp(0, 8, 1.5f) gives 12.
     */
    public static float lerp(float start, float stop, float fraction) {
        return (1.0f - fraction) * start + fraction * stop;
    }
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
    /**
     * A null or HARDWARE config is replaced with ARGB_8888, and every other config is returned
     * unchanged.
     */
    public static final Bitmap.Config sanitizeConfig(Bitmap.Config config) {
        if (config == null || isHardware(config)) {
            return Bitmap.Config.ARGB_8888;
        }
        return config;
    }
    public static final boolean isHardware(Bitmap.Config config) {
        Intrinsics.checkNotNullParameter(config, "<this>");
        return config == Bitmap.Config.HARDWARE;
    }
    public static final int getBitmapSizeInBytes(Bitmap bitmap) {
        if (!bitmap.isRecycled()) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (Exception e) {
                Bitmap.Config config = bitmap.getConfig();
                // The fallback estimates bytes per pixel from the config; for example a 100 x 50
                // RGB_565 bitmap gives 100 * 50 * 2 = 10000 bytes, and configs not listed count as
                // 4.
                return bitmap.getWidth() * bitmap.getHeight() * (
                        config == Bitmap.Config.ALPHA_8 ? 1 :
                                config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 ? 2 :
                                        config == Bitmap.Config.RGBA_F16 ? 8 : 4
                );
            }
        } else {
            // A recycled bitmap cannot be measured, so the method throws instead of returning a
            // size.
            throw new IllegalStateException("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig());
        }
    }
    public static final Bitmap.Config getConfigOrDefault(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        Bitmap.Config config = bitmap.getConfig();
        return config == null ? Bitmap.Config.ARGB_8888 : config;
    }
    public static final void logError(Logger logger, String tag, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Logs only when the logger's level is 6 or lower, passing 6 as the priority with a null
        // message and the throwable.
        if (logger.getLevel() <= 6) {
            logger.log(tag, 6, null, throwable);
        }
    }
    public static final NavOptions buildOptions(Function1<? super OptionsBuilder, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "optionsBuilder");

        OptionsBuilder optionsBuilder = new OptionsBuilder();
        block.invoke(optionsBuilder);

        // The block has already run, so these assignments override anything it set on builder.
        // restoreState always ends up false.
        NavOptions.Builder builder = optionsBuilder.builder;
        builder.launchSingleTop = optionsBuilder.launchSingleTop;
        builder.restoreState = false;

        String popUpToRoute = optionsBuilder.popUpToRoute;
        // A non-null route takes precedence: popUpToId becomes -1, popUpToInclusive becomes false,
        // and optionsBuilder.popUpToId is ignored.
        if (popUpToRoute != null) {
            boolean saveState = optionsBuilder.saveState;
            builder.popUpToRoute = popUpToRoute;
            builder.popUpToId = -1;
            builder.popUpToInclusive = false;
            builder.popUpToSaveState = saveState;
        } else {
            // With no route, popUpToId is used with inclusive fixed to false, and the builder's
            // saveState is passed along.
            builder.setPopUpTo(optionsBuilder.popUpToId, false, optionsBuilder.saveState);
        }

        return builder.build();
    }
    /**
     * These three factories differ only in the key's type parameter, and each key is identified by
     * its name alone.
     */
    public static final Preferences.Key<Integer> intPreferenceKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key<>(name);
    }
    public static final Preferences.Key<Boolean> booleanPreferenceKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key<>(name);
    }
    public static final Preferences.Key<String> stringPreferenceKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key<>(name);
    }
    public static InputConnection attachHintText(InputConnection conn, EditorInfo outAttrs, View editText) {
        // The hint is filled in only when a connection exists and the editor has no hint yet;
        // otherwise conn is returned with outAttrs untouched.
        if (conn != null && outAttrs.hintText == null) {
            ViewParent next = editText.getParent();
            while (next instanceof View) {
                if (next instanceof WithHint) {
                    // The nearest ancestor implementing WithHint supplies the hint, and the search
                    // stops there.
                    outAttrs.hintText = ((WithHint) next).getHint();
                    return conn;
                }

                next = next.getParent();
            }
        }
        return conn;
    }
    public static final void setFragmentResultListener(final Fragment fragment, final String requestKey, final Function2<? super String, ? super Bundle, Unit> block) {
        // The listener is registered on the parent fragment manager under requestKey, with the
        // fragment as lifecycle owner, and the adapter forwards results to block.
        fragment.getParentFragmentManager().setFragmentResultListener(requestKey, fragment, new FragmentResultListenerAdapter(block));
    }
}
