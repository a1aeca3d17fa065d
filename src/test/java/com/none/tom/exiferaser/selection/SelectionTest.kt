/*
 * Runs the full processing path, from a stored selection through the selection screen to the
 * report, with native graphics so the test images are real JPEGs. image() writes a small JPEG,
 * optionally with a make tag, at the storage root and returns its document URI. process() stores
 * the URIs, launches, navigates to the selection screen and idles until the wanted destination;
 * report() reads the summaries handed to the report fragment. Save folder, name suffix and
 * share-by-default are written beforehand through the history repository's savers. The tests check
 * the files in Saved, EXIF removal, sharing, asking for the folder once, and a recreation.
 */
package com.none.tom.exiferaser.selection

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import app.support.LoaderUtils
import com.android.externalstorage.ExternalStorageProvider
import com.none.tom.exiferaser.AppStartTest
import com.none.tom.exiferaser.ExifEraserActivity
import com.none.tom.exiferaser.ExifEraserApplication
import com.none.tom.exiferaser.R
import image.data.ImageSummary
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import settings.data.DisplayNameSuffixSaver
import settings.data.PathSaver
import settings.data.ShareByDefaultSaver
import java.io.File

/** The selection processed from the launched app into the save folder. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelectionTest {
    /**
     * This is the app's own component, so the repositories here are the ones the processing code
     * reads.
     */
    private val component = (RuntimeEnvironment.getApplication() as ExifEraserApplication).generatedComponent() as AppComponent
    private val history = component.historyRepositoryProvider.get()
    private val storage = Environment.getExternalStorageDirectory()
    private val saved = File(storage, "Saved")
    /**
     * Tree URI for the Saved folder that registerStorage creates; most tests store it as the save
     * folder.
     */
    private val tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:Saved")

    @Before
    fun registerStorage() {
        Robolectric.buildContentProvider(ExternalStorageProvider::class.java).create(ExternalStorageProvider.info())
        saved.mkdirs()
    }

    private fun image(name: String, exif: Boolean = false): Uri {
        val file = File(storage, name)
        // A 40×30 bitmap compressed at quality 90 gives a valid JPEG that the app can read and
        // rewrite.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // saveAttributes rewrites the file with the make tag, so this image carries EXIF.
        if (exif) ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_MAKE, "Acme") }.saveAttributes()
        return DocumentsContract.buildDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:$name")
    }

    /** Stores the selection, launches the app, opens the selection screen and waits for [until]. */
    private fun process(vararg images: Uri, until: Int = R.id.report_fragment): ExifEraserActivity {
        // The URIs must be stored before the launch, because the selection screen reads them when
        // it starts.
        runBlocking { component.preferencesRepositoryProvider.get().storeUris(images.toList()) }
        val activity = AppStartTest.launch(Intent())
        LoaderUtils.findNavController(activity, R.id.nav_host).navigate(R.id.action_main_to_selection, null, null)
        return activity.also { settle(it, until) }
    }

    /**
     * Processing spans several asynchronous steps, so this idles up to 50 times and does no more
     * idling once the destination is reached.
     */
    private fun settle(activity: ExifEraserActivity, until: Int) = repeat(50) {
        if (LoaderUtils.findNavController(activity, R.id.nav_host).currentDestination!!.id != until) AppStartTest.idle()
    }

    private fun report(activity: ExifEraserActivity): List<ImageSummary> {
        // The activity's first fragment is the nav host.
        val host = activity.supportFragmentManager.fragments[0] as NavHostFragment
        assertEquals(R.id.report_fragment, host.navController.currentDestination!!.id)
        // The last child fragment is the report on screen; its summaries are read under the same
        // key the report uses.
        return host.getChildFragmentManager().fragments.last().arguments!!.getParcelableArrayList("image_summaries")!!
    }

    @Test
    fun savesCopiesWithoutExifAndReportsAnUnsupportedFile() {
        // The suffix goes before the extension, so a.jpg is saved as a_clean.jpg.
        runBlocking { PathSaver(history, history.defaultPathSaveKey, tree).save(); DisplayNameSuffixSaver(history, "_clean").save() }
        // The app cannot process this file, so it must appear in the report as not saved and never
        // in the folder.
        File(storage, "c.gif").writeText("GIF89a")
        val c = DocumentsContract.buildDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:c.gif")

        val summaries = report(process(image("a.jpg"), image("b.jpg", exif = true), c))

        assertEquals(listOf("a.jpg" to true, "b.jpg" to true, "c.gif" to false), summaries.map { it.name to it.saved })
        assertEquals(listOf(false, true, false), summaries.map { it.containsExif })
        assertEquals(setOf("a_clean.jpg", "b_clean.jpg"), saved.list()!!.toSet())
        // The copy of the EXIF image no longer holds the make tag.
        assertNull(ExifInterface(File(saved, "b_clean.jpg").path).getAttribute(ExifInterface.TAG_MAKE))
    }

    @Test
    fun sharesTheSavedCopiesWhenShareByDefaultIsOn() {
        runBlocking { PathSaver(history, history.defaultPathSaveKey, tree).save(); ShareByDefaultSaver(history, true).save() }
        val activity = process(image("a.jpg"))

        // With share-by-default on, processing ends by starting a chooser that wraps a multi-send
        // of the report's URIs, with read permission granted.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals(report(activity).map { it.uri }, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    @Test
    fun asksForTheSaveFolderOnceAndRemembersIt() {
        // No save folder is stored yet, so processing stops at the save-folder screen; the helper
        // waits there.
        val first = process(image("a.jpg"), until = R.id.save_path_fragment)
        val picker = shadowOf(first).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        // Answering with the tree stores the folder and lets processing go on to the report.
        shadowOf(first).receiveResult(picker, Activity.RESULT_OK, Intent().setData(tree))
        settle(first, R.id.report_fragment)
        assertEquals(1, report(first).size)

        val second = process(image("b.jpg"))
        // The remembered folder means the second run never opens the picker.
        assertNull(shadowOf(second).nextStartedActivityForResult)
        // No suffix was set, so both copies keep their original names.
        assertEquals(setOf("a.jpg", "b.jpg"), saved.list()!!.toSet())
    }

    @Test
    fun aRecreationKeepsTheScreensAndProcessesASharedImageOnce() {
        runBlocking { PathSaver(history, history.defaultPathSaveKey, tree).save() }
        // A single ACTION_SEND stream starts processing straight from the launch.
        settle(AppStartTest.launch(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, image("a.jpg"))), R.id.report_fragment)
        // The recreated activity must keep the report with its one summary rather than processing
        // again.
        AppStartTest.launched.recreate()
        val activity = AppStartTest.launched.get()
        assertEquals(1, report(activity).size)
        val controller = LoaderUtils.findNavController(activity, R.id.nav_host)
        // The back stack from before the recreation (report, selection, main) must still be there,
        // popped one screen at a time.
        for (screen in listOf(R.id.selection_fragment, R.id.main_fragment)) {
            controller.popBackStack()
            repeat(5) { AppStartTest.idle() }
            assertEquals(screen, controller.currentDestination!!.id)
        }
        // Only one copy exists, so the shared image was processed once.
        assertEquals(listOf("a.jpg"), saved.list()!!.toList())
    }
}
