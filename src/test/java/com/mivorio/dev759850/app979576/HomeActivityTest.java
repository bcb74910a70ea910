/*
 * Tests HomeActivity: its eleven-section grid and spacing, the privacy notice, the rate dialog
 * driven by "numberTimes" in the "Rate" preferences, where each tap leads, and the back
 * confirmation. Most tests preset the preferences and then start the activity. Dialogs are found
 * through ShadowDialog and pressed with press, which PoliceCallTest reuses.
 */
package com.mivorio.dev759850.app979576;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The store uri that both the rate dialog and the rate section are expected to open.
     */
    private final String market = "market://details?id=" + context.getPackageName();

    private HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Marks the notice as accepted so it does not cover the screen, and presets how many starts
     * came before. Both values are written before start, so the activity sees them when it is
     * created.
     */
    private HomeActivity startWithoutNotice(int runsBefore) {
        context.getSharedPreferences("Nombre", Context.MODE_PRIVATE).edit().putBoolean("dialogShown", true).apply();
        rate().edit().putInt("numberTimes", runsBefore).apply();
        return start();
    }

    private SharedPreferences rate() {
        return context.getSharedPreferences("Rate", Context.MODE_PRIVATE);
    }

    /**
     * Returns the most recent dialog created during the test. The cast assumes it is an androidx
     * AlertDialog.
     */
    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling the main looper after the click runs whatever the button posted, such as dismissal,
     * before the caller checks the result.
     */
    static void press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "es-h1200dp")
    public void gridShowsTheElevenSectionsInThreeColumnsWithTheBanner() {
        HomeActivity activity = startWithoutNotice(0);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(11, grid.getChildCount());
        for (int i = 0; i < 11; i++) {
            // Titles are looked up by the names object_home_0 to object_home_10. A missing name
            // gives id 0, and getString then throws.
            int title = context.getResources().getIdentifier("object_home_" + i, "string", context.getPackageName());
            TextView text = grid.getChildAt(i).findViewById(R.id.card_texview);
            assertEquals(context.getString(title), text.getText().toString());
        }
        // Cells 0 and 2 share the first row, and cell 3 starts the second.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(2).getTop());
        // 25 pixels between columns and between rows, none on the outer edges.
        RecyclerView.LayoutManager layout = grid.getLayoutManager();
        // These match SpacesItemDecoration with spacing 25, three spans and no edges, using
        // integer division. Column 0 gets left 0 and right 25-8=17. Column 1 gets left 8 and right
        // 25-16=9. Column 2 gets left 16 and right 25-25=0. So each gap sums to 25, and only
        // position 3 or later gets top 25.
        assertEquals(0, layout.getLeftDecorationWidth(grid.getChildAt(0)));
        assertEquals(25, layout.getRightDecorationWidth(grid.getChildAt(0)) + layout.getLeftDecorationWidth(grid.getChildAt(1)));
        assertEquals(25, layout.getRightDecorationWidth(grid.getChildAt(1)) + layout.getLeftDecorationWidth(grid.getChildAt(2)));
        assertEquals(0, layout.getRightDecorationWidth(grid.getChildAt(2)));
        assertEquals(0, layout.getTopDecorationHeight(grid.getChildAt(2)));
        assertEquals(25, layout.getTopDecorationHeight(grid.getChildAt(3)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void policyNoticeShowsUntilAccepted() {
        HomeActivity activity = start();
        DialogFragment notice = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("NoticeDialogFragment");
        assertNotNull(notice);
        press(notice.getDialog(), DialogInterface.BUTTON_POSITIVE);

        assertNull(start().getSupportFragmentManager().findFragmentByTag("NoticeDialogFragment"));
    }

    @Test
    public void rateDialogShowsOnTheFifthStartAndGoodRatingsOpenTheStore() {
        startWithoutNotice(3);
        assertNull(ShadowDialog.getLatestDialog());

        HomeActivity activity = start();
        AlertDialog dialog = latestDialog();
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        ratingBar.setRating(3);
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ratingBar.setRating(4);
        assertEquals(market, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateDialogTextsStopOrRestartTheCount() {
        // A preset of 4 makes this start the fifth, so the dialog shows. The first text sets the
        // count to 1000, and the second resets it to 0 and closes the dialog.
        startWithoutNotice(4);
        latestDialog().findViewById(R.id.tex1).performClick();
        assertEquals(1000, rate().getInt("numberTimes", -1));

        startWithoutNotice(4);
        latestDialog().findViewById(R.id.tex2).performClick();
        assertEquals(0, rate().getInt("numberTimes", -1));
        assertFalse(latestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "es-h1200dp")
    public void eachTapStartsItsScreen() {
        // getNextStartedActivity removes the intent it returns, so each tap's intent is read right
        // after that tap.
        HomeActivity activity = startWithoutNotice(0);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        Intent[] started = new Intent[11];
        for (int i = 0; i < 11; i++) {
            grid.getChildAt(i).performClick();
            started[i] = shadowOf(activity).getNextStartedActivity();
        }
        // Sections 0, 2, 3 and 4 share GeneralActivity and tell it apart by "value", which equals
        // the position.
        for (int i : new int[] {0, 2, 3, 4}) {
            assertEquals(GeneralActivity.class.getName(), started[i].getComponent().getClassName());
            assertEquals(i, started[i].getIntExtra("value", -1));
        }
        assertEquals(EdadesActivity.class.getName(), started[1].getComponent().getClassName());
        assertEquals(FrasesActivity.class.getName(), started[5].getComponent().getClassName());
        assertEquals(PoliciaActivity.class.getName(), started[6].getComponent().getClassName());
        assertEquals(NotificationActivity.class.getName(), started[7].getComponent().getClassName());
        assertEquals(market, started[8].getDataString());
        Intent share = started[9].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, started[9].getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is Spanish because of the "es" qualifier.
        assertEquals("Descarga esta app para padres e hijos: https://play.google.com/store/apps/details?id="
                + context.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("http://play.google.com/store/apps/developer?id=Example+Developer", started[10].getDataString());
    }

    @Test
    public void backAsksBeforeClosing() {
        // Back opens a confirmation. The negative button keeps the activity running, and the
        // positive one finishes it.
        HomeActivity activity = startWithoutNotice(0);
        activity.onBackPressed();
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
