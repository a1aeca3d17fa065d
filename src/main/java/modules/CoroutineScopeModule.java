package modules;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher that the repositories run their storage work on. */
public final class CoroutineScopeModule {
    public static CoroutineDispatcher provideDispatcher() {
        return Dispatchers.getIO();
    }
}
