package com.none.tom.exiferaser.main.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.di.BaseBindingFragment
import app.ui.binding.RecyclerRowBinding
import com.none.tom.exiferaser.R

/** The help screen. */
class HelpFragment : BaseBindingFragment<RecyclerRowBinding>(R.layout.recycler_row) {

    override fun createBinding(view: View) = RecyclerRowBinding.bind(view)

    override fun j0(view: View, bundle: Bundle?) {
        super.j0(view, bundle)
        setupToolbar(binding!!.nestedBinding.view as Toolbar, R.string.help)
    }

    companion object {
        @JvmField
        var initMarker = 0
    }
}
