package com.none.tom.exiferaser.settings.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.di.InjectableFragment
import app.ui.binding.ContainerBinding
import com.none.tom.exiferaser.R
import settings.SettingsFragmentInjector

class SettingsFragment : InjectableFragment<ContainerBinding>(R.layout.container) {

    override fun inject(component: Any) = (component as SettingsFragmentInjector).injectSettingsFragment(this)

    override fun createBinding(view: View) = ContainerBinding.bind(view)

    override fun j0(view: View, bundle: Bundle?) {
        super.j0(view, bundle)
        setupToolbar(binding!!.nestedBinding.view as Toolbar, R.string.settings)
    }
}
