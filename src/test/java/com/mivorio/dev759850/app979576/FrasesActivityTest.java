/*
 * Tests FrasesActivity's image grid, its large image and its share button, without a network.
 * Picasso is given a handler that answers each image url with a bitmap coloured from the url's
 * hash. Reading one pixel therefore tells which url was loaded. Native graphics mode makes bitmaps
 * hold real pixels, so the colour can be read back.
 */
package com.mivorio.dev759850.app979576;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrasesActivityTest {

    /**
     * Static so it lasts across test methods, because Picasso.setSingletonInstance throws if a
     * singleton is already set.
     */
    private static boolean picassoSet;
    private final Context context = RuntimeEnvironment.getApplication();

    /** Stands in for the network: answers each image url with a bitmap of the url's own colour. */
    private static class ColourPerUrl extends RequestHandler {
        @Override
        public boolean canHandleRequest(Request data) {
            // Only this host is taken over, and other requests fall through to Picasso's own
            // handlers.
            return "i.imgur.com".equals(data.uri.getHost());
        }

        @Override
        public Result load(Request request, int networkPolicy) {
            // eraseColor fills every pixel, so any pixel, such as (0, 0), carries the url's
            // colour.
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour(request.uri.toString()));
            return new Result(bitmap, Picasso.LoadedFrom.NETWORK);
        }
    }

    private static int colour(String url) {
        // The OR forces alpha to 255 so the pixel reads back exactly. A translucent colour could
        // have its RGB altered by premultiplication. For example, a hash of 0x12345678 becomes
        // 0xFF345678.
        return url.hashCode() | 0xFF000000;
    }

    @Before
    public void startPicasso() {
        // On a device the manifest's PicassoProvider is created at start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (!picassoSet) {
            Picasso.setSingletonInstance(new Picasso.Builder(context).addRequestHandler(new ColourPerUrl()).build());
            picassoSet = true;
        }
    }

    private FrasesActivity start() {
        return Robolectric.buildActivity(FrasesActivity.class).setup().get();
    }

    /**
     * Polls at most 500 times, sleeping 10 ms of real time and advancing the main looper by 50 ms
     * each round, so a missing load ends after about five seconds. If no bitmap has arrived by
     * then, the cast or getBitmap throws and the test fails instead of hanging.
     */
    private int shownColour(ImageView imageView) throws InterruptedException {
        // Picasso's dispatcher thread batches results for 200 ms of the clock, which the main looper moves on.
        for (int i = 0; i < 500 && !(imageView.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void gridHoldsTheSpanishImagesAndATapShowsOneLarge() throws Exception {
        FrasesActivity activity = start();
        GridView grid = activity.findViewById(R.id.grid_view);
        // The Spanish list holds 14 urls, and the first and last are checked to pin its order.
        assertEquals(14, grid.getAdapter().getCount());
        assertEquals("https://i.imgur.com/w90Y3NN.png", grid.getAdapter().getItem(0));
        assertEquals("https://i.imgur.com/icF0W5l.jpg", grid.getAdapter().getItem(13));

        ImageView large = activity.findViewById(R.id.image_view);
        // On start, the large view shows the first grid item.
        assertEquals(colour("https://i.imgur.com/w90Y3NN.png"), shownColour(large));
        // Clearing the drawable makes shownColour wait for the new load instead of returning the
        // old bitmap at once.
        large.setImageDrawable(null);
        // A null convertView makes the adapter build a fresh cell. Clicking it loads item 5 into
        // the large view.
        grid.getAdapter().getView(5, null, grid).performClick();
        assertEquals(colour("https://i.imgur.com/pCXbMTZ.jpg"), shownColour(large));
    }

    @Test
    @Config(qualifiers = "en")
    public void gridHoldsTheEnglishImagesUnderEnglish() {
        GridView grid = start().findViewById(R.id.grid_view);
        assertEquals(14, grid.getAdapter().getCount());
        assertEquals("https://i.imgur.com/R8Fghsl.png", grid.getAdapter().getItem(0));
        assertEquals("https://i.imgur.com/zV0T6Tc.png", grid.getAdapter().getItem(13));
    }

    @Test
    public void buttonSharesTheLargeImageThroughTheFileProvider() throws Exception {
        // Registering the provider lets the content resolver answer the query on the shared uri
        // further down.
        Robolectric.setupContentProvider(GenericFileProvider.class);
        FrasesActivity activity = start();
        ImageView large = activity.findViewById(R.id.image_view);
        // With no drawable in the large view, the button starts nothing.
        large.setImageDrawable(null);
        activity.findViewById(R.id.fab).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Any bitmap will do. What is checked is the file written and the intent built around it.
        large.setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        activity.findViewById(R.id.fab).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Exactly one PNG, named share_image_ followed by digits, is written to the app's external
        // Pictures directory.
        File[] written = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, written.length);
        assertTrue(written[0].getName().matches("share_image_\\d+\\.png"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The uri goes through the file provider whose authority is the package name plus
        // ".provider", not through a file uri.
        assertEquals(context.getPackageName() + ".provider", stream.getAuthority());
        // A null projection returns the OpenableColumns, and their name and size must match the
        // file written.
        try (Cursor file = context.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(written[0].getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(written[0].length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
