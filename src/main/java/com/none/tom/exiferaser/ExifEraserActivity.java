package com.none.tom.exiferaser;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.di.InjectableActivity;

/** The one activity: hosts the screens of the navigation graph. */
public class ExifEraserActivity extends InjectableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A recreated activity gets its host and screens back from the saved state.
        if (savedInstanceState == null) {
            NavHostFragment host = new NavHostFragment();
            getSupportFragmentManager().add(R.id.nav_host, host);
            host.getNavController().setGraph(R.xml.nav_graph);
        }
    }
}
