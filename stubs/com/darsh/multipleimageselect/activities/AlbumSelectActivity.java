// Stand-in for multipleimageselect's AlbumSelectActivity: lists the device's image albums (a cover
// and a name each); a tap opens ImageSelectActivity on that album, whose picked images this
// activity returns under INTENT_EXTRA_IMAGES.
package com.darsh.multipleimageselect.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import app.select.model.AlbumInfo;

public class AlbumSelectActivity extends AppCompatActivity {
    public static final String INTENT_EXTRA_LIMIT = "limit";
    public static final String INTENT_EXTRA_ALBUM = "album";
    public static final String INTENT_EXTRA_IMAGES = "images";
    public static final int REQUEST_CODE = 2000;
    public static final int FETCH_STARTED = 2001;
    public static final int FETCH_COMPLETED = 2002;
    public static final int ERROR = 2005;

    public BaseAdapter adapter;
    public final String[] projection = {MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
    public ArrayList<AlbumInfo> albums = new ArrayList<>();
    private Handler handler;
    private Thread loader;
    private TextView emptyView;

    /** Tells the activity's handler how the album load goes (FETCH_STARTED, FETCH_COMPLETED, ERROR). */
    public static void _access$800(AlbumSelectActivity activity, int what) {
        activity.sendMessage(what);
    }

    private void sendMessage(int what) {
        if (handler != null) {
            handler.obtainMessage(what).sendToTarget();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        GridView grid = new GridView(this);
        grid.setNumColumns(2);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        setContentView(root);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ImageSelectActivity.class);
            intent.putExtra(INTENT_EXTRA_ALBUM, albums.get(position).name);
            intent.putExtra(INTENT_EXTRA_LIMIT, getIntent().getIntExtra(INTENT_EXTRA_LIMIT, 1));
            startActivityForResult(intent, REQUEST_CODE);
        });
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == FETCH_STARTED) {
                    emptyView.setText("…");
                } else if (msg.what == FETCH_COMPLETED) {
                    emptyView.setText(null);
                    if (adapter == null) {
                        adapter = new AlbumAdapter();
                        grid.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else if (msg.what == ERROR) {
                    emptyView.setText("-");
                }
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Albums load at once on each start. The library's activity first checks the storage
        // permission, and it also reloads through a ContentObserver whenever the media store
        // changes.
        loader = new Thread(this::loadAlbums);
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
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /** Reads the albums (one per bucket, newest image as cover) from the media store. */
    private void loadAlbums() {
        if (adapter == null) {
            sendMessage(FETCH_STARTED);
        }
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED);
        if (cursor == null) {
            sendMessage(ERROR);
            return;
        }
        ArrayList<AlbumInfo> found = new ArrayList<>();
        HashSet<Long> seen = new HashSet<>();
        try {
            if (cursor.moveToLast()) {
                do {
                    if (Thread.interrupted()) {
                        return;
                    }
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(projection[0]));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]));
                    if (!seen.contains(id) && path != null && new File(path).exists()) {
                        AlbumInfo album = new AlbumInfo();
                        album.name = name;
                        album.coverPath = path;
                        found.add(album);
                        seen.add(id);
                    }
                } while (cursor.moveToPrevious());
            }
        } finally {
            cursor.close();
        }
        runOnUiThread(() -> {
            albums.clear();
            albums.addAll(found);
            sendMessage(FETCH_COMPLETED);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    private final class AlbumAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout cell = (LinearLayout) convertView;
            if (cell == null) {
                cell = new LinearLayout(AlbumSelectActivity.this);
                cell.setOrientation(LinearLayout.VERTICAL);
                ImageView cover = new ImageView(AlbumSelectActivity.this);
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        parent.getWidth() / 2));
                cell.addView(new TextView(AlbumSelectActivity.this));
            }
            AlbumInfo album = albums.get(position);
            Glide.with(cell).load(new File(album.coverPath)).centerCrop()
                    .into((ImageView) cell.getChildAt(0));
            ((TextView) cell.getChildAt(1)).setText(album.name);
            return cell;
        }
    }
}
