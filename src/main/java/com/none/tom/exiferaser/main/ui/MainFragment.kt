/*
 * Shows the main screen's image source cards. It forwards taps, drags, menu choices, picker and
 * camera results, and shared content to MainViewModel. The view model is fetched in onCreate,
 * before the views exist, so a launcher shortcut or a share can start its intent at once.
 * onViewCreated then wires the list, the drag helper, the content receiver and the menu, and
 * collects the state and side effects in the view's lifecycle scope. Side effects lead on to a
 * picker, the camera, the selection or settings screens, or back into the view model as a
 * selection.
 */
package com.none.tom.exiferaser.main.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.ItemTouchHelper
import app.business.coroutines.ShortcutAction
import app.business.coroutines.SideEffect
import app.di.InjectableFragment
import app.di.SnackbarKt
import app.ui.binding.RecyclerRowBinding
import com.none.tom.exiferaser.R
import com.none.tom.exiferaser.main.business.MainViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import main.MainFragmentInjector
import r3.ImageSourceAdapter
import ui.CameraCaptureContract
import ui.ContentReceiver
import ui.ImagePickerContract
import ui.SwipeCallback

/** The main screen: a card for each image source, in an order the user drags. */
@Suppress("UNCHECKED_CAST")
class MainFragment : InjectableFragment<RecyclerRowBinding>(R.layout.recycler_row), ImageSourceAdapter.Listener,
    SwipeCallback.MoveListener, MenuProvider {

    private lateinit var viewModel: MainViewModel
    private lateinit var adapter: ImageSourceAdapter

    /**
     * Picks a single document. Its result, null when cancelled, goes straight to selectImages.
     */
    private val pickFile = registerForActivityResult(ImagePickerContract(Intent.ACTION_OPEN_DOCUMENT, false)) {
        viewModel.selectImages(it as List<Uri>?)
    }
    private val pickFiles = registerForActivityResult(ImagePickerContract(Intent.ACTION_OPEN_DOCUMENT, true)) {
        viewModel.selectImages(it as List<Uri>?)
    }
    /**
     * Only the first chosen uri is passed on, as the directory. A null result does nothing.
     */
    private val pickDirectory = registerForActivityResult(ImagePickerContract(Intent.ACTION_OPEN_DOCUMENT_TREE, false)) {
        (it as List<Uri>?)?.let { uris -> viewModel.selectDirectory(uris[0]) }
    }
    /**
     * The camera's uri becomes a one-image selection, and a null result is dropped.
     */
    private val camera = registerForActivityResult(CameraCaptureContract()) {
        (it as Uri?)?.let { uri -> viewModel.selectImages(listOf(uri)) }
    }

    override fun inject(component: Any) = (component as MainFragmentInjector).injectMainFragment(this)

    override fun createBinding(view: View) = RecyclerRowBinding.bind(view)

    /** A launcher shortcut, or images shared to the app, start their job once: on the first creation, not on a recreation. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModel(MainViewModel::class.java)
        if (savedInstanceState != null) return
        val intent = requireActivity().intent
        // A shortcut extra and a share action can both be present, and each starts its own intent.
        intent.getStringExtra(SHORTCUT_TYPE)?.let(viewModel::shortcut)
        when (intent.action) {
            // A single share without a stream extra gives an empty list.
            Intent.ACTION_SEND -> viewModel.receive(listOfNotNull(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)))
            Intent.ACTION_SEND_MULTIPLE ->
                viewModel.receive(intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM).orEmpty())
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = binding!!
        SnackbarKt.applyWindowInsets(binding.root)
        setupToolbar(binding.nestedBinding.view as Toolbar, R.string.app_name)
        requireActivity().addMenuProvider(this, getViewLifecycleOwner())
        adapter = ImageSourceAdapter(this)
        binding.recyclerView.setAdapter(adapter)
        // Dragging is allowed only while no job runs. The lambda reads the current state on each
        // check.
        ItemTouchHelper(SwipeCallback(this) { !viewModel.container.stateFlow.value.isBusy }).attachToRecyclerView(binding.recyclerView)
        val receiver = ContentReceiver { viewModel.receive(it) }
        // Only content whose clip description names image types is taken; other content is passed on.
        ViewCompat.setOnReceiveContentListener(binding.recyclerView, arrayOf("image/*")) { view, payload ->
            if (SnackbarKt.hasImageMimeType(payload.mCompat.getClip().description)) receiver.onReceiveContent(view, payload) else payload
        }
        val scope = getViewLifecycleOwner().lifecycleScope
        // Submitting only when the sources differ skips the list the adapter already holds after a
        // drag, since reorder puts that same order in the state.
        viewModel.container.stateFlow.onEach { if (it.imageSources != adapter.sources) adapter.submit(it.imageSources) }
            .launchIn(scope)
        viewModel.container.sideEffectFlow.onEach(::onSideEffect).launchIn(scope)
    }

    /**
     * Effects arrive as Any, and types not matched here are ignored.
     */
    private fun onSideEffect(effect: Any) {
        when (effect) {
            SideEffect.ClearSelectionAction -> navigateTo(ActionOnlyNavDirections(R.id.action_main_to_selection))
            SideEffect.SettingsAction -> navigateTo(ActionOnlyNavDirections(R.id.action_main_to_settings))
            is SideEffect.ImageUriAction -> camera.launch(effect.uri)
            is SideEffect.SingleImageAction -> viewModel.selectImages(listOf(effect.uri))
            is SideEffect.ReceivedImagesAction -> viewModel.selectImages(effect.uris)
            is ShortcutAction -> when (effect.shortcutType) {
                "image_file" -> pickImageFile()
                "image_files" -> pickImageFiles()
                "image_directory" -> pickImageDirectory()
                "camera" -> launchCamera()
            }
        }
    }

    /**
     * The launch waits for the default open path so that the picker starts there. It runs in the
     * view's lifecycle scope.
     */
    private fun pick(launcher: androidx.activity.result.ActivityResultLauncher) {
        getViewLifecycleOwner().lifecycleScope.launch { launcher.launch(viewModel.defaultOpenPath()) }
    }

    override fun pickImageFile() = pick(pickFile)

    override fun pickImageFiles() = pick(pickFiles)

    override fun pickImageDirectory() = pick(pickDirectory)

    /**
     * This only asks the view model. camera.launch runs when an ImageUriAction side effect
     * arrives.
     */
    override fun launchCamera() {
        viewModel.launchCamera()
    }

    /**
     * The adapter moves the card and returns its new list, which reorder puts in the state and
     * stores.
     */
    override fun onItemMoved(source: Int, target: Int) {
        viewModel.reorder(adapter.move(source, target))
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) = inflater.inflate(R.menu.main, menu)

    /**
     * Any item other than settings opens help, and returning true marks every item as handled.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_settings) {
            viewModel.openSettings()
        } else {
            navigateTo(ActionOnlyNavDirections(R.id.action_main_to_help))
        }
        return true
    }

    companion object {
        /** The extra of a launcher shortcut's intent (res/xml/shortcuts.xml): the card it opens. */
        const val SHORTCUT_TYPE = "shortcut_type"
    }
}
