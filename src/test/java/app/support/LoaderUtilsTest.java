/*
 * Tests LoaderUtils' lookups over a ComponentRegistry whose three lists hold, in order, mappers
 * paired with their input class, fetchers paired with their data class, and decoders. Each test
 * builds a registry with only the components its cases need, so list order and the no-match
 * failures show directly in the results and exception messages. The last two tests cover finding a
 * NavController by container id and the data-store file path.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import c3.AnimatedDecoder;
import c3.BitmapDecoder;

import java.io.File;
import java.util.List;

import kotlin.Pair;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import q1.ComponentRegistry;
import u1.Fetcher;
import w1.Mapper;

@RunWith(RobolectricTestRunner.class)
public class LoaderUtilsTest {

    @Test
    public void createDecoderMakesTheAnimatedDecoderForType1AndTheBitmapDecoderElse() {
        // Only type 1 gives the animated decoder; 0 and a negative value such as -3 both give the
        // bitmap decoder.
        assertTrue(LoaderUtils.createDecoder(1) instanceof AnimatedDecoder);
        assertTrue(LoaderUtils.createDecoder(0) instanceof BitmapDecoder);
        assertTrue(LoaderUtils.createDecoder(-3) instanceof BitmapDecoder);
    }

    @Test
    public void findDecoderTakesTheFirstThatHandlesTheSourceElseFails() {
        ComponentRegistry registry = new ComponentRegistry(List.of(), List.of(),
                List.of(LoaderUtils.createDecoder(1), LoaderUtils.createDecoder(0)));
        // The animated decoder, listed first, takes the GIF. The PNG is passed over by it and
        // reaches the bitmap decoder.
        assertTrue(LoaderUtils.findDecoder(registry, "a.gif", new Buffer().writeUtf8("GIF89a"), "image/gif") instanceof AnimatedDecoder);
        assertTrue(LoaderUtils.findDecoder(registry, "a.png", new Buffer().writeUtf8("PNG"), null) instanceof BitmapDecoder);

        ComponentRegistry gifOnly = new ComponentRegistry(List.of(), List.of(), List.of(LoaderUtils.createDecoder(1)));
        // With only the animated decoder registered, the PNG fails, and the message names the
        // source. An empty decoder list also fails.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> LoaderUtils.findDecoder(gifOnly, "a.png", new Buffer().writeUtf8("PNG"), null));
        assertEquals("Unable to decode data. No decoder supports: a.png", e.getMessage());
        assertThrows(IllegalStateException.class, () -> LoaderUtils.findDecoder(
                new ComponentRegistry(List.of(), List.of(), List.of()), "a.gif", new Buffer().writeUtf8("GIF89a"), null));
    }

    @Test
    public void findFetcherAsksOnlyTheFetchersOfTheDataClassElseFails() {
        Fetcher<String> content = uri -> uri.startsWith("content:");
        Fetcher<Integer> resource = id -> true;
        ComponentRegistry registry = new ComponentRegistry(List.of(),
                List.of(new Pair<>(content, String.class), new Pair<>(resource, Integer.class)), List.of());
        assertSame(content, LoaderUtils.findFetcher(registry, "content://a"));
        assertSame(resource, LoaderUtils.findFetcher(registry, 5));
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> LoaderUtils.findFetcher(registry, "file:///a"));
        assertEquals("Unable to fetch data. No fetcher supports: file:///a", e.getMessage());
    }

    @Test
    public void mapDataRunsTheMappersOfEachValuesClassInOrder() {
        Mapper<Integer, String> name = id -> "n" + id;
        Mapper<String, String> upper = String::toUpperCase;
        ComponentRegistry registry = new ComponentRegistry(
                List.of(new Pair<>(name, Integer.class), new Pair<>(upper, String.class)), List.of(), List.of());
        // 5 goes through the Integer mapper to "n5", and that result is then matched by the String
        // mapper, giving "N5". A Long matches neither class and comes back unchanged.
        assertEquals("N5", LoaderUtils.mapData(registry, 5));
        assertEquals(5L, LoaderUtils.mapData(registry, 5L));
    }

    @Test
    public void findNavControllerTakesTheHostsControllerFromItsContainerElseFails() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().add(container.getId(), host);

        // The host's controller is found through the container it was added to.
        // android.R.id.content holds that container but no NavHostFragment, so the lookup throws
        // IllegalStateException.
        assertSame(host.getNavController(), LoaderUtils.findNavController(activity, container.getId()));
        assertThrows(IllegalStateException.class, () -> LoaderUtils.findNavController(activity, android.R.id.content));
    }

    @Test
    public void getDataStoreFileIsInTheAppsDatastoreFolder() {
        Application app = RuntimeEnvironment.getApplication();
        // The path is the app's files directory, then "datastore", then the given name.
        assertEquals(new File(app.getFilesDir(), "datastore/settings"), LoaderUtils.getDataStoreFile(app, "settings"));
    }
}
