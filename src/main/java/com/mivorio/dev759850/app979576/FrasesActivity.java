/*
 * Shows a grid of remote quote images chosen by device language, plus a large preview and a
 * floating button. The preview starts on the first image and switches to whichever grid cell is
 * tapped, and the button shares the preview. Picasso loads each image from its URL into the grid
 * cells and the preview. Sharing goes through getLocalBitmapUri, which writes the preview's
 * current bitmap to a PNG in the app's external pictures folder and wraps it in a FileProvider
 * content URI for an ACTION_SEND chooser.
 */
package com.mivorio.dev759850.app979576;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class FrasesActivity extends AppCompatActivity implements View.OnClickListener {

    GridView gridView;
    ArrayList<String> list;
    ImageView imageView;
    FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frases);
        gridView = findViewById(R.id.grid_view);
        imageView = findViewById(R.id.image_view);
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(this);

        list = new ArrayList<>();
        // The list must be filled before the adapter and the preview read it, and list.get(0)
        // relies on it holding at least one URL.
        addItems(list);

        gridView.setAdapter(new ImageAdapter(getApplicationContext(), list));
        // The preview shows the first URL until a grid cell is tapped.
        Picasso.get().load(list.get(0)).fit().centerCrop().into(imageView);
    }

    public void addItems(ArrayList<String> list) {
        String idioma;
        idioma = Locale.getDefault().getLanguage();


        // Both "es" and any unlisted language take the first branch, so only "en" gets the English
        // set. Each branch adds 14 URLs.
        switch (idioma) {
            case "es":
            default:
                list.add("https://i.imgur.com/w90Y3NN.png");
                list.add("https://i.imgur.com/tC4waAR.png");
                list.add("https://i.imgur.com/JonGNjX.jpg");
                list.add("https://i.imgur.com/BZdjZQ5.png");
                list.add("https://i.imgur.com/IAM0h89.png");
                list.add("https://i.imgur.com/pCXbMTZ.jpg");
                list.add("https://i.imgur.com/3TXvFr1.jpg");
                list.add("https://i.imgur.com/CQLppDr.png");
                list.add("https://i.imgur.com/65KAg5Z.jpg");
                list.add("https://i.imgur.com/tHky9dB.jpg");
                list.add("https://i.imgur.com/fX0XZyX.jpg");
                list.add("https://i.imgur.com/OvCUTGD.jpg");
                list.add("https://i.imgur.com/NGaCCCJ.jpg");
                list.add("https://i.imgur.com/icF0W5l.jpg");
                break;
            case "en":
                list.add("https://i.imgur.com/R8Fghsl.png");
                list.add("https://i.imgur.com/ymwl6BU.png");
                list.add("https://i.imgur.com/sxfpH7j.png");
                list.add("https://i.imgur.com/1yMwzgA.png");
                list.add("https://i.imgur.com/Vfyzb50.png");
                list.add("https://i.imgur.com/otVRMM2.png");
                list.add("https://i.imgur.com/mBLzUQG.png");
                list.add("https://i.imgur.com/DQKgf22.png");
                list.add("https://i.imgur.com/QSBSL8w.png");
                list.add("https://i.imgur.com/7wSLAgr.png");
                list.add("https://i.imgur.com/YP3jfrc.png");
                list.add("https://i.imgur.com/iunbkF1.png");
                list.add("https://i.imgur.com/1t5qsIp.png");
                list.add("https://i.imgur.com/zV0T6Tc.png");
                break;
        }
    }

    /**
     * This is an inner, non-static class so that its click listener can write to the activity's
     * imageView preview.
     */
    public class ImageAdapter extends BaseAdapter {
        Context context;
        ArrayList<String> list;

        public ImageAdapter(Context context, ArrayList<String> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ImageView image;
            // New cells get a fixed 600x600 pixel size and center-crop scaling. Recycled cells
            // keep those settings and only get a new image and listener.
            if (convertView == null) {
                image = new ImageView(context);
                image.setLayoutParams(new AbsListView.LayoutParams(600, 600));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {

                image = (ImageView) convertView;
            }
            Picasso.get().load(list.get(position)).fit().into(image);

            // The listener is replaced on every bind, so a recycled cell opens its current
            // position, not the one it first showed.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Picasso.get().load(list.get(position)).fit().centerCrop().into(imageView);
                }
            });
            return image;
        }
    }

    @Override
    public void onClick(View view) {
        // findViewById returns the same preview ImageView that is held in imageView.
        Uri uri = getLocalBitmapUri(findViewById(R.id.image_view));
        // The URI is null when the preview holds no bitmap or the file write fails, and then
        // sharing is skipped without any message.
        if (uri != null) {
            // Construct a ShareIntent with link to image
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            // Lets the receiving app read the content URI without holding a storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Launch sharing dialog for image
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        }
    }
    // Returns the URI path to the Bitmap displayed in specified ImageView
    public Uri getLocalBitmapUri(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        Bitmap bmp = null;
        // Only BitmapDrawable content can be saved. Any other drawable, or none at all, returns
        // null.
        if (drawable instanceof BitmapDrawable){
            bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else {
            return null;
        }
        Uri bmpUri = null;
        try {
            // The timestamp makes every share write a new file, so images shared earlier stay in
            // the folder.
            File file =  new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Bitmap.compress ignores the quality value 90.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority is the package name plus ".provider", and it has to match a
            // FileProvider declaration for getUriForFile to resolve the file.
            bmpUri = FileProvider.getUriForFile(FrasesActivity.this, getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            // After an IOException, bmpUri stays null, so onClick shares nothing.
            e.printStackTrace();
        }
        return bmpUri;
    }
}
