/*
 * Routes a view click to one of four kinds of target, chosen once by the constructor that built
 * the dispatcher and held in the kind and target fields. Kind 0, a BaseBindingFragment, navigates
 * up on the fragment's NavController. It pops when the back stack holds other than exactly one
 * destination; otherwise it relaunches a task stack built either from the graph's parent chain or
 * from the deep link ids in the activity intent. Kind 1 picks one of four listener calls of an
 * ImageSourceViewHolder from its title text. Kinds 2 and 3 forward the click to the listener of a
 * saved or unsaved image view holder.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textview.MaterialTextView;
import com.none.tom.exiferaser.R;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 for a fragment, 1, 2 and 3 for the three view holder types.
     * onClick casts target according to this value, so the two fields must stay paired.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(BaseBindingFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickDispatcher(r3.ImageSourceViewHolder target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickDispatcher(e4.SavedImageViewHolder target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickDispatcher(e4.UnsavedImageViewHolder target) {
        this.kind = 3;
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Navigate up; when started from a deep link, rebuild the task stack first.
                BaseBindingFragment fragment = (BaseBindingFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController controller = NavHostFragment.findNavController(fragment);
                // With exactly one destination there is nothing to pop inside this controller, so
                // going up means leaving the current task; any other count falls through to
                // popBackStack at the end.
                if (controller.getDestinationCountOnBackStack() == 1) {
                    Activity activity = controller.activity;
                    Bundle intentExtras = null;
                    if (activity != null) {
                        Intent intent = activity.getIntent();
                        if (intent != null) {
                            intentExtras = intent.getExtras();
                        }
                    }
                    // The id array is present only when the activity's intent carries it under
                    // this extras key; when it is absent, the parent-graph path below is taken.
                    int[] deepLinkIds = intentExtras == null
                                    ? null
                                    : intentExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                    int i;
                    if (deepLinkIds == null) {
                        NavDestination currentDestination = controller.getCurrentDestination();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(currentDestination);
                        int hostId;
                        NavGraph parent;
                        // Climb to the first parent whose start destination is not the previous one
                        do {
                            hostId = currentDestination.id;
                            parent = currentDestination.parent;
                            currentDestination = parent;
                            // Reaching a destination with no parent means every level climbed was
                            // its graph's start destination, so the click does nothing. For
                            // example, with X the start of graph G and G the start of root R, the
                            // climb returns at R; if X were not G's start, the loop would stop
                            // with currentDestination = G.
                            if (currentDestination == null) {
                                return;
                            }
                        } while (parent.startDestId == hostId);
                        // Extras for the relaunched task: the original intent and, when the graph
                        // matches that intent as a deep link, the matched arguments with the
                        // destination's default arguments added.
                        Bundle args = new Bundle();
                        Activity activity2 = controller.activity;
                        if (activity2 != null && activity2.getIntent() != null) {
                            Activity activity3 = controller.activity;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(activity3);
                            // The intent and the matched arguments are added only when the intent
                            // carries a data URI; otherwise args stays empty.
                            if (activity3.getIntent().getData() != null) {
                                Activity activity4 = controller.activity;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(activity4);
                                args.putParcelable("android-support-nav:controller:deepLinkIntent", activity4.getIntent());
                                NavGraph graph = controller._graph;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(graph);
                                Activity activity5 = controller.activity;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(activity5);
                                Intent intent2 = activity5.getIntent();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent2, "activity!!.intent");
                                NavDestination.DeepLinkMatch match = graph.matchDeepLink(new NavDeepLinkRequest(intent2));
                                if (match != null) {
                                    args.putAll(match.destination.addInDefaultArgs(match.matchingArgs));
                                }
                            }
                        }
                        // The builder targets the parent graph found by the climb and carries args
                        // under the deepLinkExtras key; startActivities launches the synthesized
                        // task.
                        NavDeepLinkBuilder b = new NavDeepLinkBuilder(controller);
                        NavDeepLinkBuilder.setDestination(b, currentDestination.id, null, 2);
                        b.intent.putExtra("android-support-nav:controller:deepLinkExtras", args);
                        b.createTaskStackBuilder().startActivities();
                        Activity activity6 = controller.activity;
                        if (activity6 == null) {
                            return;
                        }
                        // The activity is finished only after the task stack has started, and only
                        // when controller.activity is still set.
                        activity6.finish();
                    } else if (controller.deepLinkHandled) {
                        Activity activity7 = controller.activity;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(activity7);
                        Intent destinationIntent = activity7.getIntent();
                        Bundle extras = destinationIntent.getExtras();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(extras);
                        int[] idArray = extras.getIntArray("android-support-nav:controller:deepLinkIds");
                        kotlin.jvm.internal.Intrinsics.checkNotNull(idArray);
                        // The ids are copied into a list so that the last one can be removed.
                        ArrayList deepLinkIds2 = new ArrayList(idArray.length);
                        for (int num : idArray) {
                            deepLinkIds2.add(Integer.valueOf(num));
                        }
                        ArrayList parcelableArrayList = extras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");

                        // The last id is the deep-linked destination itself, and the remaining ids
                        // form the stack to rebuild. The argument list drops its last entry too,
                        // so its indices stay aligned with the ids. For example, ids [A, B, C]
                        // give destinationId C and a rebuilt stack [A, B] using argument entries 0
                        // and 1.
                        int destinationId = ((Number) CollectionsKt.removeLast(deepLinkIds2)).intValue();
                        Bundle arguments = parcelableArrayList != null ? (Bundle) CollectionsKt.removeLast(parcelableArrayList) : null;
                        // A single id leaves nothing to rebuild, so the click does nothing.
                        if (!deepLinkIds2.isEmpty()) {
                            NavDestination destination = controller.findDestination(controller.getGraph(), destinationId);
                            // A destination that is itself a graph is replaced by that graph's
                            // start destination before the comparison.
                            if (destination instanceof NavGraph) {
                                destinationId = NavGraph.findStartDestination((NavGraph) destination).id;
                            }
                            NavDestination currentDestination2 = controller.getCurrentDestination();
                            // The stack is rebuilt only when the deep-linked destination is the
                            // one shown now; otherwise the click is ignored.
                            if (currentDestination2 != null && destinationId == currentDestination2.id) {

                                NavDeepLinkBuilder b = new NavDeepLinkBuilder(controller);
                                // The original intent is stored first, then merged with any extras
                                // the intent already held under the deepLinkExtras key.
                                Bundle deepLinkExtras = BundleKt.bundleOf(new Pair<>("android-support-nav:controller:deepLinkIntent", destinationIntent));


                                Bundle b2 = extras.getBundle("android-support-nav:controller:deepLinkExtras");
                                if (b2 != null) {
                                    deepLinkExtras.putAll(b2);
                                }
                                b.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                                i = 0;
                                for (Object id : deepLinkIds2) {
                                    int index = i + 1;
                                    // Negative only after int overflow; that path calls CollectionsKt.throwIndexOverflow()
                                    // and then throws.
                                    if (i < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    int deepLink = ((Number) id).intValue();
                                    // When an argument list is present, it is read at the same
                                    // position as the id; without one, each destination gets null
                                    // arguments.
                                    Bundle arguments2 = parcelableArrayList != null ? (Bundle) parcelableArrayList.get(i) : null;
                                    b.destinations.add(new NavDeepLinkBuilder.DeepLinkDestination(deepLink, arguments2));
                                    // b.fillInIntent() follows each add only while b.graph is set.
                                    if (b.graph != null) {
                                        b.fillInIntent();
                                    }
                                    i = index;
                                }
                                // The rebuilt task is launched before the current activity is
                                // finished, and the finish happens only when controller.activity
                                // is still set.
                                b.createTaskStackBuilder().startActivities();
                                Activity activity8 = controller.activity;
                                if (activity8 != null) {
                                    activity8.finish();
                                }
                            }
                        }
                    }
                } else {
                    // The result of popBackStack is not checked.
                    controller.popBackStack();
                }
                break;
            }
            case 1: {
                r3.ImageSourceViewHolder viewHolder = (r3.ImageSourceViewHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                // The item view's context is used only to resolve the three label strings compared
                // below.
                Context context = viewHolder.itemView.getContext();
                CharSequence label = ((MaterialTextView) viewHolder.binding.titleText).getText();
                // Dispatch compares the shown label with three string resources in order; any
                // other text goes to listener.launchCamera(), so labels must be set from these same
                // resources.
                if (kotlin.jvm.internal.Intrinsics.areEqual(label, context.getString(R.string.image_file))) {
                    r3.ImageSourceAdapter.Listener listener = viewHolder.listener;
                    listener.pickImageFile();
                    break;
                } else {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(label, context.getString(R.string.image_files))) {
                        r3.ImageSourceAdapter.Listener listener = viewHolder.listener;
                        listener.pickImageFiles();
                        break;
                    } else {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(label, context.getString(R.string.image_directory))) {
                            r3.ImageSourceAdapter.Listener listener = viewHolder.listener;
                            listener.pickImageDirectory();
                            break;
                        } else {
                            r3.ImageSourceAdapter.Listener listener = viewHolder.listener;
                            listener.launchCamera();
                            break;
                        }
                    }
                }
            }
            case 2: {
                e4.SavedImageViewHolder viewHolder = (e4.SavedImageViewHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                // Kind 2 forwards the click to the listener with no arguments.
                viewHolder.listener.viewImage();
                break;
            }
            default: {
                // Only kind 3 reaches this branch, since the constructors set nothing but 0 to 3
                // and kind is final.
                e4.UnsavedImageViewHolder viewHolder = (e4.UnsavedImageViewHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                viewHolder.listener.showDetails();
            }
        }
    }
}
