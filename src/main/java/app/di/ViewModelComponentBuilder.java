package app.di;

import androidx.lifecycle.SavedStateHandle;

/** Builds a view model component around a view model's SavedStateHandle. */
public interface ViewModelComponentBuilder {
    ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

    Object build();
}
