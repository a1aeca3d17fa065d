package com.none.tom.exiferaser.main.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.di.InjectableFragment
import app.ui.binding.RecyclerRowBinding
import com.none.tom.exiferaser.R
import com.none.tom.exiferaser.main.business.MainViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import main.MainFragmentInjector
import r3.f_2

/** The main screen: a card for each image source. */
class MainFragment : InjectableFragment<RecyclerRowBinding>(R.layout.recycler_row), f_2.b_2 {

    private lateinit var viewModel: MainViewModel

    override fun inject(component: Any) = (component as MainFragmentInjector).injectMainFragment(this)

    override fun createBinding(view: View) = RecyclerRowBinding.bind(view)

    override fun j0(view: View, bundle: Bundle?) {
        super.j0(view, bundle)
        viewModel = viewModel(MainViewModel::class.java)
        val binding = binding!!
        setupToolbar(binding.nestedBinding.view as Toolbar, R.string.app_name)
        val adapter = f_2(this)
        binding.recyclerView.adapter = adapter
        viewModel.container.stateFlow.onEach { adapter.submit(it.imageSources) }
            .launchIn(getViewLifecycleOwner().lifecycleScope)
    }

    override fun b() {}

    override fun s() {}

    override fun j() {}

    override fun l() {}
}
