// Stand-in for multipleimageselect's ImageSelectActivity: shows the images of one album; taps
// select up to the limit, and "done" returns the selected ones under INTENT_EXTRA_IMAGES.
package com.darsh.multipleimageselect.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.darsh.multipleimageselect.models.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class ImageSelectActivity extends AppCompatActivity {
    /** The grid's adapter. */
    public BaseAdapter OoooOoo;
    /** The album's images. */
    public ArrayList<Image> o000oOoO = new ArrayList<>();
    /** The album's name. */
    public String OoooOOO;
    /** The media store columns read: id, name, path. */
    public final String[] Oooooo = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA};
    private int limit;
    private int countSelected;
    private Handler handler;
    private Thread loader;
    private Button done;

    /** Tells the handler how the image load goes, with the count already selected. */
    public void o00OoOoo(int what, int selectedCount) {
        if (handler != null) {
            handler.obtainMessage(what, selectedCount, 0).sendToTarget();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OoooOOO = getIntent().getStringExtra(AlbumSelectActivity.INTENT_EXTRA_ALBUM);
        limit = Math.max(1, getIntent().getIntExtra(AlbumSelectActivity.INTENT_EXTRA_LIMIT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        // This count/limit button stands in for the library's action mode, which shows the number
        // of selected images in its title and has a done action.
        done = new Button(this);
        done.setEnabled(false);
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(position));
        done.setOnClickListener(v -> sendSelected());
        // Only FETCH_COMPLETED is handled, so an ERROR from loadImages leaves the grid empty with
        // no notice. The library's activity shows a progress bar while loading and an error view
        // on failure.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == AlbumSelectActivity.FETCH_COMPLETED) {
                    countSelected = msg.arg1;
                    updateDone();
                    if (OoooOoo == null) {
                        OoooOoo = new ImageAdapter();
                        grid.setAdapter(OoooOoo);
                    } else {
                        OoooOoo.notifyDataSetChanged();
                    }
                }
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        loader = new Thread(this::loadImages);
        loader.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loader != null && loader.isAlive()) {
            loader.interrupt();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void toggle(int position) {
        Image image = o000oOoO.get(position);
        if (!image.OoooOo0 && countSelected >= limit) {
            // At the limit, a tap on an unselected image is dropped silently. The library's
            // activity shows a toast that names the limit.
            return;
        }
        image.OoooOo0 = !image.OoooOo0;
        countSelected += image.OoooOo0 ? 1 : -1;
        updateDone();
        OoooOoo.notifyDataSetChanged();
    }

    private void updateDone() {
        done.setText(countSelected + "/" + limit);
        done.setEnabled(countSelected > 0);
    }

    private void sendSelected() {
        ArrayList<Image> selected = new ArrayList<>();
        for (Image image : o000oOoO) {
            if (image.OoooOo0) {
                selected.add(image);
            }
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(AlbumSelectActivity.INTENT_EXTRA_IMAGES, selected);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /** Reads the album's images, newest first, keeping the selection of those still there. */
    private void loadImages() {
        HashSet<Long> selectedIds = new HashSet<>();
        for (Image image : new ArrayList<>(o000oOoO)) {
            if (image.OoooOo0 && new File(image.OoooOOo).exists()) {
                selectedIds.add(image.o000oOoO);
            }
        }
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Oooooo,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?", new String[]{OoooOOO},
                MediaStore.Images.Media.DATE_ADDED);
        if (cursor == null) {
            o00OoOoo(AlbumSelectActivity.ERROR, 0);
            return;
        }
        ArrayList<Image> images = new ArrayList<>();
        int selectedCount = 0;
        try {
            if (cursor.moveToLast()) {
                do {
                    if (Thread.interrupted()) {
                        return;
                    }
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(Oooooo[0]));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(Oooooo[1]));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(Oooooo[2]));
                    boolean selected = selectedIds.contains(id);
                    if (path != null && new File(path).exists()) {
                        if (selected) {
                            selectedCount++;
                        }
                        images.add(new Image(id, name, path, selected));
                    }
                } while (cursor.moveToPrevious());
            }
        } finally {
            cursor.close();
        }
        int count = selectedCount;
        runOnUiThread(() -> {
            o000oOoO.clear();
            o000oOoO.addAll(images);
            o00OoOoo(AlbumSelectActivity.FETCH_COMPLETED, count);
        });
    }

    private final class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return o000oOoO.size();
        }

        @Override
        public Object getItem(int position) {
            return o000oOoO.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = (ImageView) convertView;
            if (view == null) {
                view = new ImageView(ImageSelectActivity.this);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        parent.getWidth() / 3));
            }
            Image image = o000oOoO.get(position);
            Glide.with(view).load(new File(image.OoooOOo)).centerCrop().into(view);
            view.setAlpha(image.OoooOo0 ? 0.5f : 1.0f);
            return view;
        }
    }
}
