/*
 * Drives the launched app's main screen under Robolectric and checks that each way of choosing
 * images ends with the right URIs in the stored selection and, once the selection is not empty, on
 * the save-folder screen. The pick helper clicks a source card, answers the picker intent the card
 * started with a chosen result, and idles. selection() then reads the stored URIs from the same
 * preferences repository the app uses. Other tests feed images through a share intent, a drop on
 * the list or a shortcut intent, and check the dragged card order and the toolbar entries.
 */
package com.none.tom.exiferaser.main

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.view.ContentInfo
import android.view.MotionEvent
import android.webkit.MimeTypeMap
import android.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import com.android.externalstorage.ExternalStorageProvider
import com.none.tom.exiferaser.AppStartTest
import com.none.tom.exiferaser.AppStartTest.idle
import com.none.tom.exiferaser.ExifEraserActivity
import com.none.tom.exiferaser.ExifEraserApplication
import com.none.tom.exiferaser.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's jobs, from the launched app through MainViewModel. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    private val a = Uri.parse("content://images/a")
    private val b = Uri.parse("content://images/b")

    /**
     * Defaults to a plain main launch; the share and shortcut tests pass their own intents through
     * the same start path.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)) = AppStartTest.launch(intent)

    /**
     * Reaches the repository through the application's generated DI component, so it sees what the
     * app stored; runBlocking is needed because getSelection suspends.
     */
    private fun selection() = runBlocking {
        ((RuntimeEnvironment.getApplication() as ExifEraserApplication).generatedComponent() as AppComponent)
            .preferencesRepositoryProvider.get().getSelection()
    }

    /** The current screen; the selection screen, with no save folder yet, goes on to ask for one. */
    private fun ExifEraserActivity.screen() =
        (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.currentDestination!!.id

    /**
     * In the default order, child 0 is the image-file card, 1 the image-files card, 2 the
     * image-directory card and 3 the camera card; the pick calls below rely on these positions.
     */
    private fun ExifEraserActivity.list() = findViewById<RecyclerView>(R.id.recycler_view_recycler_row)!!

    /** Clicks a card; the started intent is answered with the result. */
    private fun ExifEraserActivity.pick(card: Int, code: Int, data: Intent?): Intent {
        list().getChildAt(card).performClick()
        // Idles so the click's work runs and actually starts the picker before it is looked up.
        idle()
        val started = shadowOf(this).nextStartedActivityForResult.intent
        // Delivers the result to the activity's callback for that exact intent, as the system
        // picker would; the second idle lets the app store the answer and navigate.
        shadowOf(this).receiveResult(started, code, data)
        idle()
        return started
    }

    @Test
    fun imageFile() {
        val activity = launch()
        val started = activity.pick(0, Activity.RESULT_OK, Intent().setData(a))
        // A single pick asks the document picker for any image type.
        assertEquals(listOf(Intent.ACTION_OPEN_DOCUMENT, "image/*"), listOf(started.action, started.type))
        assertEquals(listOf(a), selection())
        assertEquals(R.id.save_path_fragment, activity.screen())
    }

    @Test
    fun imageFiles() {
        val activity = launch()
        // A multi-pick answer arrives as ClipData rather than as data, and two items must give
        // both URIs in their order.
        val clip = ClipData("images", arrayOf("image/*"), ClipData.Item(a)).apply { addItem(ClipData.Item(b)) }
        val started = activity.pick(1, Activity.RESULT_OK, Intent().apply { clipData = clip })
        assertEquals(true, started.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        assertEquals(listOf(a, b), selection())
    }

    @Test
    fun emptyPickOrCancelledCaptureLeavesTheSelection() {
        val activity = launch()
        activity.pick(0, Activity.RESULT_CANCELED, null)
        // The camera card is cancelled too: its intent already carries an output URI, and that URI
        // must still not enter the selection.
        activity.pick(3, Activity.RESULT_CANCELED, null)
        assertEquals(emptyList<Uri>(), selection())
        assertEquals(R.id.main_fragment, activity.screen())
    }

    @Test
    fun imageDirectory() {
        // Registers the external storage documents provider, so tree URIs resolve to files under
        // Robolectric's external storage directory.
        Robolectric.buildContentProvider(ExternalStorageProvider::class.java).create(ExternalStorageProvider.info())
        val folder = File(Environment.getExternalStorageDirectory(), "Pics").apply { mkdirs() }
        File(folder, "a.jpg").writeText("jpeg")
        File(folder, "a.txt").writeText("text")
        // Gives jpg an image type so that only a.jpg counts as an image; a.txt has no image type,
        // so exactly one URI is expected.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        val tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:Pics")
        val activity = launch()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, activity.pick(2, Activity.RESULT_OK, Intent().setData(tree)).action)
        assertEquals(listOf(DocumentsContract.buildDocumentUriUsingTree(tree, "primary:Pics/a.jpg")), selection())
    }

    @Test
    fun camera() {
        val activity = launch()
        // The camera answers OK with no data; the photo is identified by the output extra of the
        // started intent, and that URI must become the selection.
        val started = activity.pick(3, Activity.RESULT_OK, null)
        val uri = started.getParcelableExtra<Uri>("output")!!
        // The output URI must come from the app's own file provider authority.
        assertEquals("com.none.tom.exiferaser.fileprovider", uri.authority)
        assertEquals(listOf(uri), selection())
        assertEquals(R.id.save_path_fragment, activity.screen())
    }

    @Test
    fun draggedOrderPersists() {
        val activity = launch()
        val first = activity.list().getChildAt(0)
        // Uses the vertical centre of the first card. The move goes two card heights plus 30 px
        // below it, past the second and third cards, so the first card lands third.
        val y = (first.top + first.bottom) / 2f
        for ((action, to) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y + 2 * first.height + 30, MotionEvent.ACTION_UP to y)) {
            activity.list().dispatchTouchEvent(MotionEvent.obtain(0, 1000, action, 10f, to, 0))
        }
        idle()
        val order = listOf("Image files", "Image directory", "Image file", "Camera")
        assertEquals(order, AppStartTest.cardTitles(activity))
        // A fresh launch reads the order back, so the drop must have been saved, not just shown.
        assertEquals(order, AppStartTest.cardTitles(launch()))
    }

    @Test
    fun sharedImages() {
        // A launch with ACTION_SEND_MULTIPLE stores both streamed URIs in order and moves on
        // without any card click.
        val activity = launch(Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(a, b)))
        assertEquals(listOf(a, b), selection())
        assertEquals(R.id.save_path_fragment, activity.screen())
    }

    @Test
    fun droppedImage() {
        val activity = launch()
        val text = ContentInfo.Builder(ClipData("drop", arrayOf("text/plain"), ClipData.Item(b)), ContentInfo.SOURCE_DRAG_AND_DROP).build()
        // A clip with only text is not taken: the list returns the whole content unconsumed.
        assertEquals(text.clip, activity.list().performReceiveContent(text)!!.clip)
        val clip = ClipData("drop", arrayOf("image/*"), ClipData.Item(a)).apply { addItem(ClipData.Item("text")) }
        // A mixed clip is split: the image item is consumed and the text item comes back as the
        // remainder.
        val rest = activity.list().performReceiveContent(ContentInfo.Builder(clip, ContentInfo.SOURCE_DRAG_AND_DROP).build())
        idle()
        assertEquals("text", rest!!.clip.getItemAt(0).text)
        assertEquals(listOf(a), selection())
        assertEquals(R.id.save_path_fragment, activity.screen())
    }

    @Test
    fun shortcutOpensItsSource() {
        // A shortcut intent with type image_directory opens the folder picker straight away at
        // launch.
        val activity = launch(Intent(Intent.ACTION_VIEW).putExtra("shortcut_type", "image_directory"))
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null)
        // After the cancel, a recreation must not start the picker again, so the shortcut acts
        // only once.
        AppStartTest.launched.recreate()
        assertEquals(null, shadowOf(AppStartTest.launched.get()).nextStartedActivityForResult)
    }

    @Test
    fun settingsAndHelpEntries() {
        // Each menu entry gets its own fresh launch, so the second entry also starts from the main
        // screen.
        for ((item, screen) in listOf(R.id.menu_settings to R.id.settings_fragment, R.id.menu_help to R.id.help_fragment)) {
            val activity = launch()
            activity.findViewById<Toolbar>(R.id.toolbar_recycler_row)!!.menu.performIdentifierAction(item, 0)
            idle()
            assertEquals(screen, activity.screen())
        }
        // The last launch ended on the help screen, and the list found under the same id there
        // holds 13 rows.
        assertEquals(13, AppStartTest.launched.get().list().childCount)
    }
}
