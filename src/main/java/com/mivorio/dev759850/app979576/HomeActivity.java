/*
 * Home screen: a three-column grid of eleven sections whose taps open other screens, the store
 * page or a share sheet, plus a banner ad. onCreate first shows the policy dialog when a stored
 * flag is unset, then runs the rating counter, loads the banner, fills lista and only then builds
 * the adapter with this activity as its click listener. showRate counts home-screen creations in
 * shared preferences and opens showRateDialog at fixed counts, whose buttons rewrite that counter.
 * Back asks for confirmation before finishing.
 */
package com.mivorio.dev759850.app979576;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements MyAdapter.ListenerRecycler {

    private RecyclerView recyclerView;
    private MyAdapter myAdapter;
    private GridLayoutManager gridLayoutManager;

    private List<Section> lista;
    /**
     * Column count used by both the layout manager and the spacing decoration so the two agree; 25
     * is the spacing value passed to the decoration.
     */
    private int NUMERO_COLUMNAS= 3;
    private int SPACING_COLUMNS_RECYCLER = 25;
    boolean includeEdge = false;

    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Revisar si el diálogo de política ya se mostró
        SharedPreferences prefs = getSharedPreferences("Nombre", MODE_PRIVATE);
        // A missing flag reads as false, so a fresh install shows the policy dialog; onCreate only
        // reads the flag and never sets it.
        boolean dialogShown = prefs.getBoolean("dialogShown", false);
        if(!dialogShown) {showNoticeDialog();}

        // Runs on every onCreate, so a configuration change that recreates the activity also
        // advances the rating counter.
        showRate();

        // Inicializar AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // ADMOD
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        recyclerView = findViewById(R.id.recycler_view);
        // Declares that the grid's own size does not depend on its contents, letting RecyclerView
        // skip relaying out itself when items change.
        recyclerView.setHasFixedSize(true);
        lista = new ArrayList<>();

        // lista is filled before the adapter is created, so the first layout already has all
        // eleven items.
        addObjects();

        gridLayoutManager = new GridLayoutManager(this, NUMERO_COLUMNAS);
        recyclerView.setLayoutManager(gridLayoutManager);
        // This activity is passed as the listener, so taps arrive in onClickElement.
        myAdapter = new MyAdapter(this, lista, this);
        recyclerView.setAdapter(myAdapter);

        // includeEdge is false, and the column count matches the layout manager's.
        recyclerView.addItemDecoration(new SpacesItemDecoration(NUMERO_COLUMNAS, SPACING_COLUMNS_RECYCLER, includeEdge));
    }

    /**
     * The count is read, compared, then incremented, so the dialog appears on the 5th, 13th and
     * 21st creation. Trace: a fresh install reads 0 and stores 1; the creation that reads 4 shows
     * the dialog and stores 5. After 20 the counter keeps growing and the dialog does not return
     * unless tex2 resets it.
     */
    private void showRate() {
        SharedPreferences prefs = getSharedPreferences("Rate", MODE_PRIVATE);
        int tempTimesRate = prefs.getInt("numberTimes", 0);
        if (tempTimesRate == 4 || tempTimesRate == 12 || tempTimesRate == 20) {
            showRateDialog();
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("numberTimes", tempTimesRate+1);
        editor.apply();
    }

    /**
     * Builds the rating dialog from rate_layout. Touches outside do not close it, so it stays
     * until a 4 or 5 rating, either text button, or back.
     */
    public void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.rate_layout, null);
        final RatingBar rb = dialogView.findViewById(R.id.ratingBar);
        final TextView tex1 = dialogView.findViewById(R.id.tex1);
        final TextView tex2 = dialogView.findViewById(R.id.tex2);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        rb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Only exact ratings of 4 or 5 open the store page; lower values leave the dialog
                // open. The counter is not changed here, so a later creation reading 12 or 20 can
                // show the dialog again.
                if (rating == 4 || rating == 5) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                    startActivity(intent);
                    alertDialog.dismiss();
                }
           }
        });

        tex1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("Rate", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // 1000 is above every trigger value and the counter only grows from there, so the
                // dialog is not shown again.
                editor.putInt("numberTimes", 1000);
                editor.apply();
                alertDialog.dismiss();

            }
        });

        tex2.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("Rate", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Resetting to 0 restarts the cycle: the fifth creation after this reads 4 and
                // shows the dialog again.
                editor.putInt("numberTimes", 0);
                editor.apply();
               alertDialog.dismiss();
           }
        });

        alertDialog.show();

    }

    /**
     * Position is the item's index in lista. Positions 0, 2, 3 and 4 all open GeneralActivity and
     * pass the position itself as the "value" extra, the same group numbers
     * GeneralDetailActivity's tables accept as value2; position 1 opens a separate screen instead.
     * Any position not listed is ignored.
     */
    @Override
    public void onClickElement(int position) {
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent(this, GeneralActivity.class);
                intent.putExtra("value", 0);
                startActivity(intent);
                Toast.makeText(this, R.string.loading_sections, Toast.LENGTH_LONG).show();
                break;
            case 1:
                intent = new Intent(this, EdadesActivity.class);
                startActivity(intent);
                Toast.makeText(this, R.string.loading_sections, Toast.LENGTH_LONG).show();
                break;
            case 2:
                intent = new Intent(this, GeneralActivity.class);
                intent.putExtra("value", 2);
                startActivity(intent);
                Toast.makeText(this, R.string.loading_sections, Toast.LENGTH_LONG).show();
                break;
            case 3:
                intent = new Intent(this, GeneralActivity.class);
                intent.putExtra("value", 3);
                startActivity(intent);
                Toast.makeText(this, R.string.loading_sections, Toast.LENGTH_LONG).show();
                break;
            case 4:
                intent = new Intent(this, GeneralActivity.class);
                intent.putExtra("value", 4);
                startActivity(intent);
                Toast.makeText(this, R.string.loading_sections, Toast.LENGTH_LONG).show();
                break;
            case 5:
                intent = new Intent(this, FrasesActivity.class);
                startActivity(intent);
                Toast.makeText(this, R.string.loading_images, Toast.LENGTH_LONG).show();
                break;
            case 6:
                intent = new Intent(this, PoliciaActivity.class);
                startActivity(intent);
                break;
            case 7:
                intent = new Intent(this, NotificationActivity.class);
                startActivity(intent);
                break;
            case 8:
                // Opens this app's own store page through the market scheme, built from the
                // runtime package name.
                Intent intentt = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                startActivity(intentt);
                break;
            case 9:
                Intent intent5 = new Intent(Intent.ACTION_SEND);
                intent5.setType("text/plain");
                // The shared text is share_text followed directly by the web store link for this
                // package, so share_text must supply any separating space.
                String shareBody = getResources().getString(R.string.share_text) + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                intent5.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent5,"Share via"));

                break;
            case 10:
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                // Opens the developer page over http in whatever app handles that link.
                intent2.setData(Uri.parse("http://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(intent2);

                break;
            default:
                break;
        }

    }

    /**
     * The order of the add calls fixes each item's grid position. obj_home_10 is position 10, the
     * last case in onClickElement.
     */
    private void addObjects() {

        Section obj_home_0 = new Section(getString(R.string.object_home_0), "https://cdn.pixabay.com/photo/2016/04/30/21/33/mom-1363914_960_720.jpg");
        Section obj_home_1 = new Section(getString(R.string.object_home_1), "https://cdn.pixabay.com/photo/2014/07/11/22/05/baby-390555_960_720.jpg");
        Section obj_home_2 = new Section(getString(R.string.object_home_2), "https://cdn.pixabay.com/photo/2016/04/01/10/59/boy-1300136_1280.png");
        Section obj_home_3 = new Section(getString(R.string.object_home_3), "https://cdn.pixabay.com/photo/2015/09/05/07/28/writing-923882_1280.jpg");
        Section obj_home_4 = new Section(getString(R.string.object_home_4), "https://cdn.pixabay.com/photo/2016/06/16/08/39/cat-1460882_1280.png");
        Section obj_home_5 = new Section(getString(R.string.object_home_5), "https://cdn.pixabay.com/photo/2014/08/27/13/28/mother-429157_1280.jpg");
        Section obj_home_6 = new Section(getString(R.string.object_home_6), "https://cdn.pixabay.com/photo/2013/07/12/17/47/police-dog-152436_1280.png");
        Section obj_home_7 = new Section(getString(R.string.object_home_7), "https://cdn.pixabay.com/photo/2016/03/31/20/06/flowers-1295512_1280.png");
        Section obj_home_8 = new Section(getString(R.string.object_home_8), "https://cdn.pixabay.com/photo/2013/07/12/18/15/favorite-153144_1280.png");
        Section obj_home_9 = new Section(getString(R.string.object_home_9), "https://cdn.pixabay.com/photo/2017/07/08/19/32/symbol-2485374_960_720.png");
        Section obj_home_10 = new Section(getString(R.string.object_home_10), "https://cdn.pixabay.com/photo/2016/09/01/04/34/android-1635206_1280.png");

        lista.add(obj_home_0);
        lista.add(obj_home_1);
        lista.add(obj_home_2);
        lista.add(obj_home_3);
        lista.add(obj_home_4);
        lista.add(obj_home_5);
        lista.add(obj_home_6);
        lista.add(obj_home_7);
        lista.add(obj_home_8);
        lista.add(obj_home_9);
        lista.add(obj_home_10);
    }

    private void showNoticeDialog() {
        PolicyDialog dialog = new PolicyDialog();
        dialog.show(getSupportFragmentManager(), "NoticeDialogFragment");
    }

    /**
     * Replaces the default back behavior: the activity finishes only on Yes. The No listener is
     * empty because the dialog closes itself when a button is pressed.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.question_close_app);
        builder.setPositiveButton(getResources().getString(R.string.answer_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.answer_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
}
