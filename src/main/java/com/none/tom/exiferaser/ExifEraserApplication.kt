package com.none.tom.exiferaser

import androidx.appcompat.app.AppCompatDelegate
import app.di.AppComponent
import app.di.HiltApplication
import kotlinx.coroutines.runBlocking

class ExifEraserApplication : HiltApplication() {

    override fun onCreate() {
        super.onCreate()
        // The night mode from the settings applies from the first screen on.
        val history = (generatedComponent() as AppComponent).historyRepositoryProvider.get()
        AppCompatDelegate.setDefaultNightMode(runBlocking(history.dispatcher) { history.getNightMode() })
    }
}
