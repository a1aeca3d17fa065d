/*
 * Gives view-model components the factories entry point.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.di.ViewModelFactory;

public abstract class BaseViewModel implements 
    ViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
}
