package builders;

/** Stand-in for Hilt's component builder that the application component hands out for retained components. */
public interface ServiceComponentBuilder {
    Object build();
}
