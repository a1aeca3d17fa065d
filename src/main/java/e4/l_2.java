package e4;

/** Placeholder for a report list view holder, with the fields ClickDispatcher reads. */
public class l_2 {
    public interface Listener {
        void e();
    }

    public static int w;
    public Listener v;
}
