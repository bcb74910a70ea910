/*
 * Robolectric tests, run in Spanish on a screen tall enough to lay out every row, that check the
 * section lists mix ad rows among their sections, open the matching asset page from each section,
 * and behave on leaving a page. Each activity is started through start(), which idles the main
 * looper so that the stub AdLoader's posted ad loads arrive before any assertion.
 * assertTapOpensPage ties one list row to its page: it checks the row's text, clicks it, starts
 * the intent the click produced, and checks the WebView's URL and the page's h1. The stub's static
 * fail flag is shared across tests and is reset after each one.
 */
package com.mivorio.dev759850.app979576;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-h4000dp")
public class SectionListsTest {

    /**
     * Used to resolve strings, to read assets and as the package for every started intent.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void loadAdsAgain() {
        // The flag is static in the stub AdLoader, so without this reset one failing test would
        // leave later tests without ads.
        AdLoader.setLoadsFail(false);
    }

    private <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setClass changes the intent passed in, and setup() takes the activity through create,
        // start, resume and visible.
        T activity = Robolectric.buildActivity(activityClass, intent.setClass(context, activityClass)).setup().get();
        // Runs the stub's posted ad loads now, so ad rows are already in the adapter when start()
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RecyclerView list(GeneralActivity activity) {
        return activity.findViewById(R.id.recycler_view3);
    }

    /** The rows of the list that hold ads, and the number of sections. */
    private String rows(RecyclerView list) {
        StringBuilder ads = new StringBuilder();
        int sections = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // View type 1 is counted as an ad, and every other type as a section.
            if (list.getAdapter().getItemViewType(i) == 1) {
                ads.append(i).append(' ');
            } else {
                sections++;
            }
        }
        // For example, ads at rows 2, 5 and 8 among 11 rows give "2 5 8 " + "/ 8" = "2 5 8 / 8".
        // With no ads this is just "/ 8".
        return ads + "/ " + sections;
    }

    private String string(String name) {
        // Looks the id up by name, so the text follows the configured locale. An unknown name
        // gives id 0, and getString then throws.
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /** Opens the page that a tap on the section's row leads to, and checks that it bears the title. */
    private void assertTapOpensPage(RecyclerView list, int row, String section, String page, String title) throws Exception {
        Activity owner = (Activity) list.getContext();
        assertEquals(string(section), ((TextView) list.getChildAt(row).findViewById(R.id.card_texview2)).getText().toString());
        list.getChildAt(row).performClick();
        // Pops the intent the click started. If the click started nothing, this is null and the
        // next line fails.
        Intent intent = shadowOf(owner).getNextStartedActivity();
        // The page class comes from the intent, so one helper serves any activity a list opens.
        Class<? extends Activity> pageClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        WebView webView = start(pageClass, intent).findViewById(R.id.webView);
        assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
        try (InputStream in = context.getAssets().open(page)) {
            // The "\A" delimiter makes the whole file one token.
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(page + " is titled " + title, html.contains("<h1>" + title + "</h1>"));
        }
    }

    @Test
    public void generalListsMixAdsIntoTheirSectionsAndOpenTheirPages() throws Exception {
        RecyclerView list = list(start(GeneralActivity.class, new Intent().putExtra("value", 0)));
        assertEquals("2 5 8 / 8", rows(list));
        // Row 3 comes after one ad (row 2), so it is the third section, object0_3.
        assertTapOpensPage(list, 3, "object0_3", "gtres.html", string("object0_3"));
        // Row 10 comes after three ads (2, 5, 8): 10 - 3 = 7 zero-based, which is object0_8.
        assertTapOpensPage(list, 10, "object0_8", "gocho.html", string("object0_8"));

        assertEquals("2 6 10 / 9", rows(list(start(GeneralActivity.class, new Intent().putExtra("value", 2)))));
        assertEquals("2 5 8 / 7", rows(list(start(GeneralActivity.class, new Intent().putExtra("value", 3)))));
        list = list(start(GeneralActivity.class, new Intent().putExtra("value", 4)));
        assertEquals("2 8 14 / 16", rows(list));
        // Row 18 comes after ads 2, 8 and 14: 18 - 3 = 15 zero-based, which is object4_16.
        assertTapOpensPage(list, 18, "object4_16", "xdieciseis.html", string("object4_16"));
    }

    @Test
    @Config(qualifiers = "en-h4000dp")
    public void generalPagesAreEnglishUnderEnglish() throws Exception {
        RecyclerView list = list(start(GeneralActivity.class, new Intent().putExtra("value", 2)));
        // With ads at 2, 6 and 10, row 11 is 11 - 3 = 8 zero-based, which is object2_9.
        assertTapOpensPage(list, 11, "object2_9", "ivnueve.html", "The father's role");
    }

    @Test
    public void agesListMixesFourAdsAndOpensItsPages() throws Exception {
        RecyclerView list = start(EdadesActivity.class, new Intent()).findViewById(R.id.recycler_view2);
        // 18 rows are 14 sections plus the 4 ads.
        assertEquals(18, list.getAdapter().getItemCount());
        for (int ad : new int[] {3, 7, 11, 15}) {
            assertEquals(1, list.getAdapter().getItemViewType(ad));
        }
        assertTapOpensPage(list, 0, "object1_1", "uno.html", string("object1_1"));
        // Row 17 comes after all four ads: 17 - 4 = 13 zero-based, which is object1_14.
        assertTapOpensPage(list, 17, "object1_14", "catorce.html", string("object1_14"));
    }

    @Test
    @Config(qualifiers = "en-h4000dp")
    public void agesPagesAreEnglishUnderEnglish() throws Exception {
        RecyclerView list = start(EdadesActivity.class, new Intent()).findViewById(R.id.recycler_view2);
        // Row 4 follows one ad (row 3), so it is object1_4. The English page is icuatro.html,
        // where the Spanish one is cuatro.html.
        assertTapOpensPage(list, 4, "object1_4", "icuatro.html", "7 to 9 months");
    }

    @Test
    public void adRowsShowTheAdTextsAndHideMissingAssets() {
        RecyclerView list = list(start(GeneralActivity.class, new Intent().putExtra("value", 0)));
        View ad = list.getChildAt(2);
        // Row 2 is the first ad loaded, so it carries the stub's number 1.
        assertEquals("Anuncio de prueba 1", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Anuncio de muestra", ((TextView) ad.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Instalar", ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
        for (int asset : new int[] {R.id.ad_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store, R.id.ad_advertiser, R.id.ad_media}) {
            // Assets the stub ad returns as null must be hidden but keep their space: INVISIBLE,
            // not GONE.
            assertEquals(View.INVISIBLE, ad.findViewById(asset).getVisibility());
        }
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void withoutAdsTheListsShowTheirSectionsAloneAndOpenTheirPages() throws Exception {
        // Every stub load now reports no fill, so each list holds only its sections.
        AdLoader.setLoadsFail(true);
        GeneralActivity general = start(GeneralActivity.class, new Intent().putExtra("value", 0));
        assertEquals("/ 8", rows(list(general)));
        // The list must show even though no ad ever arrived.
        assertEquals(View.VISIBLE, list(general).getVisibility());
        assertTapOpensPage(list(general), 2, "object0_3", "gtres.html", string("object0_3"));
        RecyclerView ages = start(EdadesActivity.class, new Intent()).findViewById(R.id.recycler_view2);
        assertEquals(14, ages.getAdapter().getItemCount());
        assertTapOpensPage(ages, 3, "object1_4", "cuatro.html", string("object1_4"));
    }

    private boolean leaveShowsInterstitial(Class<? extends Activity> page, Intent intent) {
        // Cleared first so that only this page's exit can count as an interstitial shown.
        ShadowLog.clear();
        Activity activity = start(page, intent);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        return PoliceCallTest.interstitialShown();
    }

    @Test
    public void somePagesShowTheInterstitialWhenLeft() {
        for (int option = 0; option < 12; option++) {
            Intent intent = new Intent().putExtra("value2", 0).putExtra("position", option);
            // Of the 12 options, only 3 and 7 show it.
            assertEquals("option " + option, option == 3 || option == 7, leaveShowsInterstitial(GeneralDetailActivity.class, intent));
            intent = new Intent().putExtra("position", option);
            // For the other activity, only positions 4 and 10 show it.
            assertEquals("position " + option, option == 4 || option == 10, leaveShowsInterstitial(DetailActivity.class, intent));
        }
    }

    @Test
    public void backWalksThePageHistoryFirst() {
        for (Class<? extends Activity> page : new Class[] {GeneralDetailActivity.class, DetailActivity.class}) {
            Activity activity = start(page, new Intent().putExtra("position", 1));
            WebView webView = activity.findViewById(R.id.webView);
            String first = webView.getUrl();
            // The page's first url, then a link followed inside it.
            shadowOf(webView).pushEntryToHistory(first);
            shadowOf(webView).pushEntryToHistory("file:///android_asset/xxx.html");
            // Back is handled (true) by stepping the WebView back one entry rather than finishing.
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertEquals(first, webView.getUrl());
            assertFalse(activity.isFinishing());
        }
    }
}
