package com.none.tom.exiferaser.savepath.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.di.InjectableFragment
import app.ui.binding.ListRowBinding
import com.none.tom.exiferaser.R
import savepath.SavePathFragmentInjector

class SavePathFragment : InjectableFragment<ListRowBinding>(R.layout.list_row) {

    override fun inject(component: Any) = (component as SavePathFragmentInjector).injectSavePathFragment(this)

    override fun createBinding(view: View) = ListRowBinding.bind(view)

    override fun j0(view: View, bundle: Bundle?) {
        super.j0(view, bundle)
        setupToolbar(binding!!.nestedBinding.view as Toolbar, R.string.save_path)
    }
}
