/*
 * Base for fragments whose layout id is given to the constructor: once the view exists, a
 * ViewBinding built by the subclass is stored in binding, and it is cleared again when the view is
 * destroyed. The static applyTransitions sets up to four Material visibility transitions on a
 * fragment, all with the same long duration. navigateTo and setupToolbar wrap Navigation and
 * toolbar setup. setupToolbar points the back arrow at a ClickDispatcher of kind 0, which performs
 * up navigation, and it uses requireActivity and requireParentFragment, so it must be called while
 * the fragment is attached inside a parent fragment.
 */
package app.di;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.transition.MaterialVisibility;

import com.none.tom.exiferaser.R;

import java.util.ArrayList;

public abstract class BaseBindingFragment <B extends androidx.viewbinding.ViewBinding> extends androidx.fragment.app.Fragment {

    /**
     * Set in onViewCreated and cleared in onDestroyView; null outside that span.
     */
    public B binding;

    /**
     * Called from onViewCreated with the root view Fragment has already inflated from the layout
     * id, so implementations should only bind that view, not inflate a new one.
     */
    public abstract B createBinding(View view);

    /**
     * Fragment's constructor takes this id and inflates that layout as the fragment's view.
     */
    public BaseBindingFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        binding = createBinding(view);
    }


    @Override
    public void onDestroyView() {
        mCalled = true;
        binding = null;
    }

    /**
     * Each set bit of i discards the matching argument: 1 enter, 2 exit, 4 reenter, 8 return. For
     * example, i = 5 nulls the enter and reenter transitions and keeps the exit and return
     * transitions as passed.
     */
    public static void applyTransitions(BaseBindingFragment baseBindingFragment, MaterialVisibility enterTransition, MaterialVisibility exitTransition, MaterialVisibility reenterTransition, MaterialVisibility returnTransition, int i, Object obj) {
        if ((i & 1) != 0) {
            enterTransition = null;
        }
        if ((i & 2) != 0) {
            exitTransition = null;
        }
        if ((i & 4) != 0) {
            reenterTransition = null;
        }
        if ((i & 8) != 0) {
            returnTransition = null;
        }

        {
            MaterialVisibility transition = enterTransition;
            if (transition != null) {
                // The duration comes from the material_motion_duration_long_1 integer resource and
                // is written onto the passed transition object itself; getResources needs the
                // fragment to be attached.
                transition.mDuration = baseBindingFragment.getResources().getInteger(R.integer.material_motion_duration_long_1);

            } else {
                transition = null;
            }
            // The slot is assigned even when the value is null, so a discarded or null transition
            // clears any transition set earlier.
            baseBindingFragment.ensureAnimationInfo().mEnterTransition = transition;
        }
        {
            MaterialVisibility transition = exitTransition;
            if (transition != null) {
                transition.mDuration = baseBindingFragment.getResources().getInteger(R.integer.material_motion_duration_long_1);

            } else {
                transition = null;
            }
            baseBindingFragment.ensureAnimationInfo().mExitTransition = transition;
        }
        {
            MaterialVisibility transition = reenterTransition;
            if (transition != null) {
                transition.mDuration = baseBindingFragment.getResources().getInteger(R.integer.material_motion_duration_long_1);

            } else {
                transition = null;
            }
            baseBindingFragment.ensureAnimationInfo().mReenterTransition = transition;
        }
        {
            MaterialVisibility transition = returnTransition;
            MaterialVisibility applied = null;
            if (transition != null) {
                applied = transition;
                transition.mDuration = baseBindingFragment.getResources().getInteger(R.integer.material_motion_duration_long_1);
            }
            baseBindingFragment.ensureAnimationInfo().mReturnTransition = applied;
        }
    }

    /**
     * The action id is first looked up on the current destination, so a call made after the
     * controller has already moved to a destination without this action is dropped instead of
     * reaching navigate.
     */
    public final void navigateTo(NavDirections directions) {
        NavController controller = NavHostFragment.findNavController(this);
        NavDestination currentDestination = controller.getCurrentDestination();
        NavAction currentAction = null;
        if (currentDestination != null) {
            currentAction = currentDestination.getAction(directions.getActionId());
        }
        // Navigates only when the current destination gives a non-null result with a non-zero destination id for
        // its action; otherwise, including with no current destination, nothing happens.
        if (currentAction != null && currentAction.destinationId != 0) {
            // The action id and arguments come from directions, and no NavOptions are passed.
            controller.navigate(directions.getActionId(), directions.getArguments(), null);
        }
    }


    public final void setupToolbar(Toolbar toolbar, int title) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        // A title of 0 leaves the toolbar's current title as it is.
        if (title != 0) {
            toolbar.setTitle(title);
        }

        androidx.fragment.app.FragmentActivity activity = requireActivity();
        androidx.appcompat.app.AppCompatActivity appCompatActivity = null;
        if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
            appCompatActivity = (androidx.appcompat.app.AppCompatActivity) activity;
        }
        // The toolbar is installed only when the activity is an AppCompatActivity.
        if (appCompatActivity != null) {
            appCompatActivity.getDelegate().setSupportActionBar(toolbar);
        }

        // Show the back arrow only when there is something on the back stack
        ArrayList<androidx.fragment.app.BackStackRecord> backStack = requireParentFragment().getChildFragmentManager().mBackStack;
        // A null back stack list counts as size 0, so no arrow is shown. The list belongs to the
        // parent fragment's child fragment manager, and requireParentFragment throws when the
        // fragment has no parent.
        Number backStackSize = backStack != null ? backStack.size() : 0;
        Number number = null;
        if (backStackSize.intValue() > 0) {
            number = backStackSize;
        }
        if (number != null) {
            number.intValue();
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            // Clicks go to ClickDispatcher kind 0, which either pops the back stack or relaunches
            // the task to go up.
            toolbar.setNavigationOnClickListener(new ClickDispatcher(this));
        }

    }
}
