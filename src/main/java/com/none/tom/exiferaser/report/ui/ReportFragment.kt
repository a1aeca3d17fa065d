package com.none.tom.exiferaser.report.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.di.InjectableFragment
import app.ui.binding.ReportScreenBinding
import com.none.tom.exiferaser.R
import report.ReportFragmentInjector

class ReportFragment : InjectableFragment<ReportScreenBinding>(R.layout.report_screen) {

    override fun inject(component: Any) = (component as ReportFragmentInjector).injectReportFragment(this)

    override fun createBinding(view: View) = ReportScreenBinding.bind(view)

    override fun j0(view: View, bundle: Bundle?) {
        super.j0(view, bundle)
        setupToolbar(binding!!.toolbar as Toolbar, R.string.report)
    }
}
