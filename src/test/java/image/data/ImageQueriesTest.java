/*
 * Runs the image repository's document queries, camera URI lookup and picture deletion against
 * real files. Each query is built with the repository, its argument and a null continuation, and
 * invokeSuspend is called to get its result directly. Documents come from the external storage
 * provider over a Saved tree. The tests check present and missing documents, the file-provider
 * authority check, and deletion stopping at a non-empty subfolder.
 */
package image.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import com.android.externalstorage.ExternalStorageProvider;
import com.none.tom.exiferaser.R;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageQueriesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * The Unconfined dispatcher starts the repository's work on the calling thread, so results are
   * there when invokeSuspend returns.
   */
  private final ImageRepository repository = new ImageRepository(context, Dispatchers.getUnconfined());

  /**
   * Registers the provider and creates Saved/a.jpg on every call, then returns the tree document
   * URI for any id, whether or not that file exists.
   */
  private Uri document(String id) throws Exception {
    Robolectric.buildContentProvider(ExternalStorageProvider.class).create(ExternalStorageProvider.info());
    new File(Environment.getExternalStorageDirectory(), "Saved").mkdirs();
    new File(Environment.getExternalStorageDirectory(), "Saved/a.jpg").createNewFile();
    Uri tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:Saved");
    return DocumentsContract.buildDocumentUriUsingTree(tree, id);
  }

  /**
   * Calls the repository's static form inside runBlocking and passes the authority and flags
   * through as given.
   */
  private Object cameraUri(String authority, int flags) throws Exception {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
        ImageRepository.getExternalPicturesFileProviderUriOrNull(repository, authority, "photo", null, continuation, flags));
  }

  @Test
  public void displayNameOfAMissingDocumentIsNull() throws Exception {
    assertEquals("a.jpg", new DisplayNameQuery(repository, document("primary:Saved/a.jpg"), null).invokeSuspend(Unit.INSTANCE));
    // b.jpg was never created, so the query must return null, not fail.
    assertNull(new DisplayNameQuery(repository, document("primary:Saved/b.jpg"), null).invokeSuspend(Unit.INSTANCE));
  }

  @Test
  public void documentPathOfAMissingDocumentIsNull() throws Exception {
    assertEquals("primary:Saved/a.jpg", new DocumentPathQuery(repository, document("primary:Saved/a.jpg"), null).invokeSuspend(Unit.INSTANCE));
    assertNull(new DocumentPathQuery(repository, document("primary:Saved/b.jpg"), null).invokeSuspend(Unit.INSTANCE));
  }

  @Test
  public void cameraUriNeedsTheDeclaredFileProvider() throws Exception {
    // An authority not declared by the app gives no URI.
    assertNull(cameraUri("undeclared", 4));
    String authority = context.getString(R.string.file_provider_package);
    // A null authority falls back to the app's declared one, and the name gets .jpg under
    // external_files/Pictures.
    assertEquals(Uri.parse("content://" + authority + "/external_files/Pictures/photo.jpg"), cameraUri(null, 5));
  }

  @Test
  public void deletingStopsAtANonEmptySubfolder() throws Exception {
    File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    new File(pictures, "a.jpg").createNewFile();
    // A folder holding only files is emptied and the call reports true.
    assertEquals(true, new DeleteExternalPicturesAction(repository, null).invokeSuspend(Unit.INSTANCE));
    assertFalse(new File(pictures, "a.jpg").exists());

    new File(pictures, "sub").mkdir();
    new File(pictures, "sub/b.jpg").createNewFile();
    // A subfolder with a file in it makes the delete report false.
    assertEquals(false, new DeleteExternalPicturesAction(repository, null).invokeSuspend(Unit.INSTANCE));
  }
}
