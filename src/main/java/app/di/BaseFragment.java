/*
 * Combines the injector interfaces for the seven fragment types with the view-model factory entry
 * point. This lets one fragment component class serve every fragment and also supply the factory.
 */
package app.di;

import details.DetailsDialogFragmentInjector;
import details.DetailsFragmentInjector;
import dagger.hilt.internal.GeneratedComponent;
import main.MainFragmentInjector;
import report.ReportFragmentInjector;
import savepath.SavePathFragmentInjector;
import selection.SelectionFragmentInjector;
import settings.SettingsFragmentInjector;
import viewmodels.ViewModelFactories;

public abstract class BaseFragment implements 
    DetailsFragmentInjector, 
    DetailsDialogFragmentInjector, 
    MainFragmentInjector, 
    ReportFragmentInjector, 
    SavePathFragmentInjector, 
    SelectionFragmentInjector, 
    SettingsFragmentInjector, 
    ViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {
}
