package app.di;

/** Marks the component that lives as long as an activity, across configuration changes. */
public interface ActivityRetainedComponent {
}
