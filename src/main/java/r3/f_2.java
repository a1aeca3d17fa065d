package r3;

/** Placeholder for the main screen's image-source adapter: its listener, as ClickDispatcher calls it. */
public class f_2 {
    public interface b_2 {
        void b();

        void s();

        void j();

        void l();
    }
}
