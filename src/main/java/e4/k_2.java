package e4;

/** Placeholder for a report list view holder, with the fields ClickDispatcher reads. */
public class k_2 {
    public interface Listener {
        void v();
    }

    public static int w;
    public Listener v;
}
