/*
 * Opens the report screen directly with two image summaries as navigation arguments, skipping
 * processing, and checks what each card shows and what clicking it starts. Setup registers the
 * external storage provider and creates Saved/b_1.jpg, so the saved summary's URI names a real
 * document. The first summary has an empty URI and is marked not saved; the second points at that
 * document and is marked saved. The tests click cards and chips and read text from the window; the
 * last one calls the view model directly with an unknown id and with the unsaved image.
 */
package com.none.tom.exiferaser.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.externalstorage.ExternalStorageProvider;
import com.none.tom.exiferaser.AppStartTest;
import com.none.tom.exiferaser.ExifEraserActivity;
import com.none.tom.exiferaser.R;
import com.none.tom.exiferaser.report.business.ReportViewModel;
import com.none.tom.exiferaser.report.ui.ReportFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.support.LoaderUtils;
import image.data.ImageSummary;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The report of two images, one not saved and one saved, and what its cards open. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * The saved copy's document under the Saved tree; openReport creates the file, so provider
     * queries on this URI find it.
     */
    private final Uri saved = DocumentsContract.buildDocumentUriUsingTree(
            DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:Saved"), "primary:Saved/b_1.jpg");
    private ExifEraserActivity activity;

    @Before
    public void openReport() throws Exception {
        Robolectric.buildContentProvider(ExternalStorageProvider.class).create(ExternalStorageProvider.info());
        new File(Environment.getExternalStorageDirectory(), "Saved").mkdirs();
        new File(Environment.getExternalStorageDirectory(), "Saved/b_1.jpg").createNewFile();
        Bundle args = new Bundle();
        // The summaries travel under the key the report screen reads, image_summaries; ids 1 and 2
        // are the ones the view model calls below refer to.
        args.putParcelableArrayList("image_summaries", new ArrayList<>(List.of(
                new ImageSummary(1, "a.gif", Uri.EMPTY, "/DCIM/a.gif", "Canon", "EOS", "2024:05:01", 640, 480,
                        false, true, false, false, false, false, false),
                new ImageSummary(2, "b.jpg", saved, "/DCIM/b.jpg", null, null, null, 8, 8,
                        true, true, true, true, false, false, false))));
        activity = AppStartTest.launch(new Intent(Intent.ACTION_MAIN));
        // Navigating straight to the report destination with arguments needs no selection and no
        // processing.
        LoaderUtils.findNavController(activity, R.id.nav_host).navigate(R.id.report_fragment, args, null);
        AppStartTest.idle();
    }

    private View card(int position) {
        // Card positions follow the argument order: 0 is a.gif and 1 is b.jpg.
        return ((RecyclerView) activity.findViewById(R.id.recycler_view_report_screen)).getChildAt(position);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void savedCardViewsTheSavedCopy() throws Exception {
        // The saved card's chip lists the metadata kinds flagged for that image.
        assertEquals("Saved; held EXIF, XMP, ICC profile", text(card(1), R.id.second_chip_card));
        card(1).performClick();
        AppStartTest.idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Viewing opens the saved copy's URI, not the original path.
        assertEquals(saved, intent.getData());
    }

    @Test
    public void unsavedCardShowsItsDetails() throws Exception {
        assertEquals("Not saved", text(card(0), R.id.second_chip_card));
        card(0).performClick();
        AppStartTest.idle();
        // Details are built from the summary fields, one per line, with the size shown as width ×
        // height.
        assertEquals("a.gif\n/DCIM/a.gif\nMake: Canon\nModel: EOS\nDate taken: 2024:05:01\nSize: 640 × 480",
                text(activity.getWindow().getDecorView(), R.id.subtitle_text_detail_screen));
    }

    @Test
    public void savedChipShowsWhereTheCopyWas() throws Exception {
        card(1).findViewById(R.id.second_chip_card).performClick();
        AppStartTest.idle();
        // The chip title shows the copy's document id, read through the provider from the saved
        // URI.
        assertEquals("Saved to primary:Saved/b_1.jpg", text(activity.getWindow().getDecorView(), R.id.title_text_report_screen));
    }

    @Test
    public void unknownIdOrUnsavedImageDoesNothing() throws Exception {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // Takes the report fragment currently shown in the nav host, to reach the same view model
        // its cards use.
        ReportViewModel viewModel = ((ReportFragment) host.getChildFragmentManager().findFragmentById(host.getView().getId())).viewModel(ReportViewModel.class);
        // Id 3 matches no summary, and id 1 is the unsaved image, which has no copy to view or
        // saved path to show.
        viewModel.viewImage(3);
        viewModel.viewImage(1);
        viewModel.showDetails(3);
        viewModel.showSavedPath(1);
        AppStartTest.idle();
        // None of the four calls may start an activity, leave the report or set a title.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(R.id.report_fragment, LoaderUtils.findNavController(activity, R.id.nav_host).getCurrentDestination().id);
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.title_text_report_screen));
    }
}
