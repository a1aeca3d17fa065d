/*
 * Builds the application's dependency graph as a chain of nested components. The root holds four
 * lazily created repository providers. A retained component holds one lifecycle object. Activity
 * and fragment components are built on request, and view-model components create the view models.
 * Each builder carries references to its parent components into the child it builds, so a
 * view-model provider reaches the repositories through the root. Repositories are kept once built,
 * but view models are built anew on each request. The six view-model class names appear both in
 * the fragment's factory key set and in the view-model provider map, and the two lists must stay
 * in step.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s_2;

import com.none.tom.exiferaser.ExifEraserActivity;
import com.none.tom.exiferaser.ExifEraserApplication;
import com.none.tom.exiferaser.details.business.ImageModifiedDetailsViewModel;
import com.none.tom.exiferaser.main.business.MainViewModel;
import com.none.tom.exiferaser.main.ui.MainFragment;
import com.none.tom.exiferaser.report.business.ReportViewModel;
import com.none.tom.exiferaser.report.ui.ReportFragment;
import com.none.tom.exiferaser.savepath.business.SavePathViewModel;
import com.none.tom.exiferaser.savepath.ui.SavePathFragment;
import com.none.tom.exiferaser.selection.business.SelectionViewModel;
import com.none.tom.exiferaser.selection.ui.SelectionFragment;
import com.none.tom.exiferaser.settings.business.SettingsViewModel;
import com.none.tom.exiferaser.settings.ui.SettingsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import builders.ActivityComponentBuilder;
import builders.FragmentComponentBuilder;
import builders.ServiceComponentBuilder;
import app.di.ViewModelComponentBuilder;
import contexts.Contexts;
import data.PreferencesRepository;
import data.SettingsRepository;
import androidx.datastore.core.DataStore;
import datastoredelegate.DataStoreDelegate;
import details.DetailsDialogFragment;
import details.DetailsFragment;
import hiltmodules.ApplicationContextModule;
import image.data.ImageRepository;
import javax.inject.Provider;
import modules.ContextModule;
import modules.CoroutineScopeModule;
import modules.DataStoreDelegates;
import preferencesdatastore.PreferenceDataStoreDelegate;
import providers.DoubleCheck;
import retainedlifecycle.ActivityRetainedLifecycle;
import settings.data.HistoryRepository;
import viewmodels.ViewModelFactories;

/**
 * Root of the graph, created by HiltApplication's component supplier. It holds the application
 * context module and the memoized repository providers that every child component reads.
 */
public final class AppComponent extends BaseSingleton {

  public final ApplicationContextModule applicationContextModule;

  /**
   * The module is the only input; every repository later gets its context from it through
   * ContextModule.
   */
  public AppComponent(ApplicationContextModule applicationContextModule) {

    this.applicationContextModule = applicationContextModule;

    initialize();
  }

  /**
   * Creates one SwitchProvider per repository, with indices 0 to 3 matching the cases in
   * SwitchProvider.get(), and wraps each one in DoubleCheck. A freshly made SwitchProvider is
   * never a DoubleCheck, so the wrap always happens. As a result, MainViewModel and
   * ReportViewModel built from the same AppComponent receive the same ImageRepository instance.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {

    Provider<ImageRepository> fileRepositorySwitch =
        new SwitchProvider<ImageRepository>(this.selfComponent, 0);
    this.fileRepositoryProvider =
        !(fileRepositorySwitch instanceof DoubleCheck)
            ? new DoubleCheck<>(fileRepositorySwitch)
            : fileRepositorySwitch;

    Provider<SettingsRepository> settingsRepositorySwitch =
        new SwitchProvider<SettingsRepository>(this.selfComponent, 1);
    this.settingsRepositoryProvider =
        !(settingsRepositorySwitch instanceof DoubleCheck)
            ? new DoubleCheck<>(settingsRepositorySwitch)
            : settingsRepositorySwitch;

    Provider<PreferencesRepository> preferencesRepositorySwitch =
        new SwitchProvider<PreferencesRepository>(this.selfComponent, 2);
    this.preferencesRepositoryProvider =
        !(preferencesRepositorySwitch instanceof DoubleCheck)
            ? new DoubleCheck<>(preferencesRepositorySwitch)
            : preferencesRepositorySwitch;

    Provider<HistoryRepository> historyRepositorySwitch =
        new SwitchProvider<HistoryRepository>(this.selfComponent, 3);
    this.historyRepositoryProvider =
        !(historyRepositorySwitch instanceof DoubleCheck)
            ? new DoubleCheck<>(historyRepositorySwitch)
            : historyRepositorySwitch;
  }

  /**
   * Field initializers run before the constructor body. So selfComponent already equals this when
   * initialize() passes it to the switch providers, even though it is declared further down.
   */
  public final AppComponent selfComponent = this;

  /**
   * Memoized provider for index 0. MainViewModel, ReportViewModel and SelectionViewModel all draw
   * from it.
   */
  public Provider<ImageRepository> fileRepositoryProvider;

  /**
   * Memoized provider for index 1; only MainViewModel reads it.
   */
  public Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Memoized provider for index 2; MainViewModel and SelectionViewModel read it.
   */
  public Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Memoized provider for index 3, read by MainViewModel, SavePathViewModel, SelectionViewModel
   * and SettingsViewModel.
   */
  public Provider<HistoryRepository> historyRepositoryProvider;

  /**
   * The application has no members to inject, so this does nothing, though
   * HiltApplication.onCreate() still calls it before super.onCreate().
   */
  @Override
  public void injectApplication(ExifEraserApplication application) {}

  /**
   * Returns an empty set, never null.
   */
  @Override
  public Set<Boolean> getDisabledFlags() {
    return Collections.<Boolean>emptySet();
  }

  /**
   * Each call returns a fresh builder. Each build() on that builder yields a new
   * ActivityRetainedComponentImpl that shares this root's repository providers.
   */
  @Override
  public ServiceComponentBuilder retainedComponentBuilder() {
    return new ServiceComponentBuilderImpl(selfComponent);
  }

  /**
   * Creates one repository per get() call, chosen by index. Without the DoubleCheck wrap from
   * initialize(), repeated calls would construct separate repositories.
   */
  public static final class SwitchProvider<T> implements Provider<T> {
    public final int index;

    public final AppComponent appComponent;

    public SwitchProvider(AppComponent appComponent, int index) {
      this.appComponent = appComponent;
      this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // An index outside 0 to 3 throws AssertionError carrying the index. Adding a repository
      // therefore needs both a new case here and a new provider in initialize().
      switch (index) {
        // ImageRepository needs only the application context and the dispatcher.
        case 0:
          return (T)
              new ImageRepository(ContextModule.provideContext(appComponent.applicationContextModule), CoroutineScopeModule.provideDispatcher());

        // The DataStore comes from the delegate's getValue() with property entry 0. Cases 2 and 3
        // pair their own delegate fields with entries 1 and 2.
        case 1: {
          Context context = ContextModule.provideContext(appComponent.applicationContextModule);
          return (T)
              new SettingsRepository(
                  (DataStore) ((DataStoreDelegate) DataStoreDelegates.settingsDataStore)
                      .getValue(context, DataStoreDelegates.$$delegatedProperties[0]),
                  CoroutineScopeModule.provideDispatcher());
        }

        case 2: {
          Context context = ContextModule.provideContext(appComponent.applicationContextModule);
          return (T)
              new PreferencesRepository(
                  (DataStore) ((DataStoreDelegate) DataStoreDelegates.preferencesDataStore)
                      .getValue(context, DataStoreDelegates.$$delegatedProperties[1]),
                  CoroutineScopeModule.provideDispatcher());
        }

        // HistoryRepository takes the context itself as well as a DataStore, which is resolved
        // through the preference data-store delegate type rather than DataStoreDelegate.
        case 3: {
          Context context = ContextModule.provideContext(appComponent.applicationContextModule);
          Context storeContext = ContextModule.provideContext(appComponent.applicationContextModule);
          return (T)
              new HistoryRepository(
                  context,
                  (DataStore) ((PreferenceDataStoreDelegate) DataStoreDelegates.historyDataStore)
                      .getValue(storeContext, DataStoreDelegates.$$delegatedProperties[2]),
                  CoroutineScopeModule.provideDispatcher());
        }

        default:
          throw new AssertionError(index);
      }
    }
  }

  /**
   * Sits between the root and the activity components. It owns one lifecycle object and hands
   * itself and the root to every activity component builder.
   */
  public static final class ActivityRetainedComponentImpl extends BaseActivityRetained {
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl =
        this;

    public final AppComponent appComponent;

    public Provider lifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponent appComponent) {

      this.appComponent = appComponent;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      Provider lifecycleSwitch = new SwitchProvider<Object>(appComponent, activityRetainedComponentImpl, 0);
      // The inner SwitchProvider creates a new object on each get(), so this wrap lets
      // getActivityRetainedLifecycle() return the same lifecycle object on every call.
      this.lifecycleProvider =
          !(lifecycleSwitch instanceof DoubleCheck) ? new DoubleCheck<>(lifecycleSwitch) : lifecycleSwitch;
    }

    /**
     * Returns a new builder on every call; the activity must be supplied through activity() before
     * build().
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(appComponent, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return ((ActivityRetainedLifecycle) (lifecycleProvider.get()));
    }

    /**
     * Ignores its constructor arguments, including the index; get() always creates a new lifecycle
     * object.
     */
    public static final class SwitchProvider<T> implements Provider<T> {

      public SwitchProvider(
          AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          int index) {}

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) new dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.Lifecycle();
      }
    }
  }

  /**
   * Carries the three parent components into each fragment component. The fragment field is public
   * and is set through fragment().
   */
  public static final class FragmentComponentBuilderImpl
      implements FragmentComponentBuilder {
    public androidx.fragment.app.Fragment fragment;

    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public FragmentComponentBuilderImpl(
        AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * Call this before build(). The built component gets whatever fragment is set at that moment,
     * which is null if fragment() was never called.
     */
    @Override
    public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    /**
     * Each call creates a new FragmentComponentImpl, so one builder can produce several.
     */
    @Override
    public Object build() {
      return new FragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Carries the root and retained components into each activity component. The activity field is
   * public and is set through activity().
   */
  public static final class ActivityComponentBuilderImpl
      implements ActivityComponentBuilder {
    public Activity activity;

    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ActivityComponentBuilderImpl(
        AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Call this before build(); the activity set at that moment is passed to the new component.
     */
    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public Object build() {
      return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Per-activity component that passes the root and retained components on to fragment builders.
   * The activity constructor argument is not stored.
   */
  public static final class ActivityComponentImpl extends ActivityInjectorBase {
    public final ActivityComponentImpl activityComponentImpl =
        this;

    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ActivityComponentImpl(
        AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        Activity activity) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Returns a new builder on each call, bound to this activity component and its parents.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl);
    }

    /**
     * There are no members to inject, so the call made from ActivityContextListener has no effect.
     */
    @Override
    public void injectActivity(ExifEraserActivity activity) {}
  }

  /**
   * Keeps only the activity component. The root and retained components are reached through it
   * when the factory is built.
   */
  public static final class FragmentComponentImpl extends BaseFragment {
    public final ActivityComponentImpl activityComponentImpl;

    public FragmentComponentImpl(
        AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl,
        androidx.fragment.app.Fragment fragment) {
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * Builds a new factory on each call. It combines the application, the set of view-model class
     * names and a new view-model component builder bound to the activity's root and retained
     * components.
     */
    @Override
    public ViewModelFactories.FactoryFactory getFactoryFactory() {
      ActivityComponentImpl activityComponent = activityComponentImpl;
      // The Application is resolved from the stored application context. A null result stops at
      // the next line with a NullPointerException carrying that message.
      Application application =
          Contexts.getApplication(activityComponent.appComponent.applicationContextModule.applicationContext);
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // The capacity of 6 matches the six names added. Each name must equal a key put into
      // ViewModelComponentImpl.getViewModelProviders().
      ArrayList<String> viewModelKeys = new ArrayList<>(6);
      viewModelKeys.add("com.none.tom.exiferaser.details.business.ImageModifiedDetailsViewModel");
      viewModelKeys.add("com.none.tom.exiferaser.main.business.MainViewModel");
      viewModelKeys.add("com.none.tom.exiferaser.report.business.ReportViewModel");
      viewModelKeys.add("com.none.tom.exiferaser.savepath.business.SavePathViewModel");
      viewModelKeys.add("com.none.tom.exiferaser.selection.business.SelectionViewModel");
      viewModelKeys.add("com.none.tom.exiferaser.settings.business.SettingsViewModel");
      // With six names the third branch runs: the list is copied into a HashSet, which collapses
      // duplicates, and then wrapped read-only. An empty list would give the shared empty set, and
      // a single name would give a singleton.
      Set<String> keySet = viewModelKeys.isEmpty() ? Collections.<String>emptySet()
          : viewModelKeys.size() == 1 ? Collections.singleton(viewModelKeys.get(0))
          : Collections.unmodifiableSet(new HashSet<>(viewModelKeys));
      ViewModelComponentBuilderImpl viewModelComponentBuilder =
          new ViewModelComponentBuilderImpl(activityComponent.appComponent, activityComponent.activityRetainedComponentImpl);
      return new ViewModelFactories.FactoryFactory(application, keySet, viewModelComponentBuilder);
    }

    /**
     * All seven fragment injectors have nothing to inject and do nothing.
     */
    @Override
    public void injectMainFragment(MainFragment fragment) {}

    @Override
    public void injectSelectionFragment(SelectionFragment fragment) {}

    @Override
    public void injectDetailsFragment(DetailsFragment fragment) {}

    @Override
    public void injectSavePathFragment(SavePathFragment fragment) {}

    @Override
    public void injectSettingsFragment(SettingsFragment fragment) {}

    @Override
    public void injectReportFragment(ReportFragment fragment) {}

    @Override
    public void injectDetailsDialogFragment(DetailsDialogFragment fragment) {}
  }

  /**
   * Collects the SavedStateHandle before build(). The handle is passed unchanged into every view
   * model the built component creates.
   */
  public static final class ViewModelComponentBuilderImpl
      implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ViewModelComponentBuilderImpl(
        AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
    }

    /**
     * Each build() gives a new ViewModelComponentImpl with its own providers. If
     * savedStateHandle() was never called, null is passed through.
     */
    @Override
    public Object build() {
      return new ViewModelComponentImpl(appComponent, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  /**
   * Holds providers for the six view models. Every view model receives this component's
   * SavedStateHandle, and the repositories come from the root.
   */
  public static final class ViewModelComponentImpl extends BaseViewModel {
    public final ViewModelComponentImpl viewModelComponentImpl =
        this;

    public final AppComponent appComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final SavedStateHandle savedStateHandle;

    public Provider<ImageModifiedDetailsViewModel>
        imageModifiedDetailsViewModelProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<ReportViewModel> reportViewModelProvider;

    public Provider<SavePathViewModel> savePathViewModelProvider;

    public Provider<SelectionViewModel> selectionViewModelProvider;

    public Provider<SettingsViewModel> settingsViewModelProvider;

    public ViewModelComponentImpl(
        AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandle) {

      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandle;

      initialize();
    }

    /**
     * Unlike the root's repository providers, these are not wrapped in DoubleCheck, so each get()
     * builds a new view model. Indices 0 to 5 match the cases in SwitchProvider.get().
     */
    private void initialize() {
      this.imageModifiedDetailsViewModelProvider = new SwitchProvider<ImageModifiedDetailsViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.mainViewModelProvider = new SwitchProvider<MainViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.reportViewModelProvider = new SwitchProvider<ReportViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.savePathViewModelProvider = new SwitchProvider<SavePathViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.selectionViewModelProvider = new SwitchProvider<SelectionViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.settingsViewModelProvider = new SwitchProvider<SettingsViewModel>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 5);
    }

    /**
     * Maps each fully qualified view-model class name to its provider. Six puts are made, so the
     * empty-map branch is not taken, and callers get a read-only view of the filled map.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getViewModelProviders() {
      s_2 providers = new s_2(6);
      ((Map) providers.a).put("com.none.tom.exiferaser.details.business.ImageModifiedDetailsViewModel", imageModifiedDetailsViewModelProvider);
      ((Map) providers.a).put("com.none.tom.exiferaser.main.business.MainViewModel", mainViewModelProvider);
      ((Map) providers.a).put("com.none.tom.exiferaser.report.business.ReportViewModel", reportViewModelProvider);
      ((Map) providers.a).put("com.none.tom.exiferaser.savepath.business.SavePathViewModel", savePathViewModelProvider);
      ((Map) providers.a).put("com.none.tom.exiferaser.selection.business.SelectionViewModel", selectionViewModelProvider);
      ((Map) providers.a).put("com.none.tom.exiferaser.settings.business.SettingsViewModel", settingsViewModelProvider);
      return providers.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(providers.a);
    }

    /**
     * Builds one view model per get(), chosen by index. Repository arguments come from the root's
     * memoized providers, so every view model shares the same repository instances.
     */
    public static final class SwitchProvider<T> implements Provider<T> {
      public final AppComponent appComponent;

      public final ViewModelComponentImpl viewModelComponentImpl;

      public final int index;

      public SwitchProvider(
          AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl,
          int index) {

        this.appComponent = appComponent;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.index = index;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An index outside 0 to 5 throws AssertionError with the index.
        switch (index) {
          case 0:
            return (T) new ImageModifiedDetailsViewModel(viewModelComponentImpl.savedStateHandle);

          // MainViewModel pulls all four repositories, so each one is created here on first use if
          // it has not been built yet.
          case 1:
            return (T)
                new MainViewModel(
                    viewModelComponentImpl.savedStateHandle,
                    appComponent.fileRepositoryProvider.get(),
                    appComponent.settingsRepositoryProvider.get(),
                    appComponent.preferencesRepositoryProvider.get(),
                    appComponent.historyRepositoryProvider.get());

          case 2:
            return (T) new ReportViewModel(viewModelComponentImpl.savedStateHandle, appComponent.fileRepositoryProvider.get());

          case 3:
            return (T) new SavePathViewModel(viewModelComponentImpl.savedStateHandle, appComponent.historyRepositoryProvider.get());

          case 4:
            return (T)
                new SelectionViewModel(
                    viewModelComponentImpl.savedStateHandle,
                    appComponent.fileRepositoryProvider.get(),
                    appComponent.preferencesRepositoryProvider.get(),
                    appComponent.historyRepositoryProvider.get());

          case 5:
            return (T) new SettingsViewModel(viewModelComponentImpl.savedStateHandle, appComponent.historyRepositoryProvider.get());

          default:
            throw new AssertionError(index);
        }
      }
    }

  }

  /**
   * Each build() creates a new ActivityRetainedComponentImpl with its own lifecycle object, all
   * sharing this root.
   */
  public static final class ServiceComponentBuilderImpl
      implements ServiceComponentBuilder {
    public final AppComponent appComponent;

    public ServiceComponentBuilderImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }
}
