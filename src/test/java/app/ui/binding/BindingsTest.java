/*
 * Checks each view binding against its layout. bind must return the inflated view as its root, and
 * once a required view is removed, bind must throw NullPointerException with a message naming that
 * view's id. check inflates the layout, binds once, then removes the chosen view from whatever
 * parent holds it and binds again. The second test removes two views to see which one the message
 * names.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.none.tom.exiferaser.R;

import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A lastId of 0 limits the check to the root, for layouts where no missing view is tested.
     */
    private void check(int layout, Function<View, ViewBinding> bind, int lastId) {
        // The layout is inflated with no parent, so the returned view is the layout's top view,
        // which the binding must report as its root.
        View root = LayoutInflater.from(context).inflate(layout, null);
        assertSame(root, bind.apply(root).getRoot());
        if (lastId == 0) return;
        // The view is removed from its own parent, which may be nested below the root.
        View view = root.findViewById(lastId);
        ((ViewGroup) view.getParent()).removeView(view);
        try {
            bind.apply(root);
            fail();
        } catch (NullPointerException e) {
            // The expected text is the package name followed by ":id/" and the resource entry name
            // of the removed id.
            assertEquals("Missing required view with ID: com.none.tom.exiferaser:id/"
                    + context.getResources().getResourceEntryName(lastId), e.getMessage());
        }
    }

    @Test
    public void eachBindingBindsItsLayoutAndNamesTheLastViewWhenItIsMissing() {
        // Each call pairs a layout with its bind method and one required view's id.
        check(R.layout.button_bar, ButtonBarBinding::bind, R.id.second_button_bar);
        check(R.layout.button_row, ButtonRowBinding::bind, R.id.second_button_row);
        check(R.layout.card, CardBinding::bindCard, R.id.title_card);
        check(R.layout.card_group, CardBinding::bindCardGroup, R.id.title_card_group);
        check(R.layout.preference_check_box, CheckBoxPreferenceBinding::bindCheckBoxPreference,
                R.id.title_preference_check_box);
        check(R.layout.preference_fs, CheckBoxPreferenceBinding::bindFullScreenPreference, R.id.title_preference_fs);
        check(R.layout.chip_card, ChipCardBinding::bind, R.id.second_chip_card);
        check(R.layout.chip_row, ChipRowBinding::bind, R.id.sixth_chip_row);
        check(R.layout.container, ContainerBinding::bind, R.id.toolbar_container);
        check(R.layout.detail_screen, DetailScreenBinding::bind, R.id.toolbar_detail_screen);
        check(R.layout.list_row, ListRowBinding::bind, R.id.toolbar_list_row);
        check(R.layout.preference, PreferenceBinding::bindPreference, R.id.title_preference);
        check(R.layout.preferences, PreferenceBinding::bindPreferences, R.id.title_text_preferences);
        check(R.layout.progress_screen, ProgressScreenBinding::bind, R.id.toolbar_progress_screen);
        check(R.layout.recycler_row, RecyclerRowBinding::bind, R.id.toolbar_recycler_row);
        check(R.layout.report_screen, ReportScreenBinding::bind, R.id.toolbar_report_screen);
        check(R.layout.text_input_row, ToolbarRowBinding::bindTextInput, R.id.text_input_row);
        // text_row and toolbar_row pass 0, so only their root is checked.
        check(R.layout.text_row, ToolbarRowBinding::bindText, 0);
        check(R.layout.toolbar_row, ToolbarRowBinding::bindToolbar, 0);
    }

    @Test
    public void theFirstMissingViewIsNamed() {
        // Both on_off and the title are removed, and the message names on_off, so on_off is looked
        // up before the title.
        View root = LayoutInflater.from(context).inflate(R.layout.preference_check_box, null);
        ((ViewGroup) root).removeView(root.findViewById(R.id.on_off));
        ((ViewGroup) root).removeView(root.findViewById(R.id.title_preference_check_box));
        try {
            CheckBoxPreferenceBinding.bindCheckBoxPreference(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.none.tom.exiferaser:id/on_off", e.getMessage());
        }
    }
}
