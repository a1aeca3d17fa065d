package com.none.tom.exiferaser.selection.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.di.InjectableFragment
import app.ui.binding.ProgressScreenBinding
import com.none.tom.exiferaser.R
import selection.SelectionFragmentInjector

class SelectionFragment : InjectableFragment<ProgressScreenBinding>(R.layout.progress_screen) {

    override fun inject(component: Any) = (component as SelectionFragmentInjector).injectSelectionFragment(this)

    override fun createBinding(view: View) = ProgressScreenBinding.bind(view)

    override fun j0(view: View, bundle: Bundle?) {
        super.j0(view, bundle)
        setupToolbar(binding!!.toolbar as Toolbar, R.string.selection)
    }
}
