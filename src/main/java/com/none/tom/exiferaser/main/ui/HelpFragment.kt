package com.none.tom.exiferaser.main.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.Toolbar
import app.di.BaseBindingFragment
import app.ui.binding.RecyclerRowBinding
import com.none.tom.exiferaser.R
import ui.HelpResultCallback
import ui.TextRowAdapter

/** The help screen: an entry for each thing the user can do. */
class HelpFragment : BaseBindingFragment<RecyclerRowBinding>(R.layout.recycler_row) {

    /** Registered for a started page's result, whether it succeeded, which goes to HelpResultCallback; nothing launches it. */
    val helpLauncher = registerForActivityResult(object : ActivityResultContract() {
        override fun createIntent(context: Context, input: Any?) = input as Intent

        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
    }, HelpResultCallback.INSTANCE)

    override fun createBinding(view: View) = RecyclerRowBinding.bind(view)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupToolbar(binding!!.nestedBinding.view as Toolbar, R.string.help)
        binding!!.recyclerView.setAdapter(TextRowAdapter().apply { lines = getResources().getStringArray(R.array.help_entries).toList() })
    }
}
