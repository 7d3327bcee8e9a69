// Stand-in for uCrop's UCropActivity: crops one picture (extras InputUri, OutputUri and the crop
// options); "done" writes the crop and returns its OutputUri, back cancels.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class UCropActivity extends AppCompatActivity {
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    protected FrameLayout cropContainer;
    private UCropFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cropContainer = new FrameLayout(this);
        cropContainer.setId(android.R.id.primary); // fixed, so a recreated activity has the restored fragment's container
        root.addView(cropContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> onDone());
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        showFirst(); // after recreation too: replaces the restored fragment and refills the state
    }

    /** Shows the picture to crop. */
    protected void showFirst() {
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        fragment = UCropFragment.newInstance(extras);
        getSupportFragmentManager().beginTransaction().replace(cropContainer.getId(), fragment).commitNow();
    }

    /** Writes the crop and returns it. */
    protected void onDone() {
        Uri output = fragment == null ? null : fragment.cropAndSave();
        if (output == null) {
            setResult(RESULT_FIRST_USER, new Intent().putExtra(EXTRA_ERROR, new IllegalStateException("crop failed")));
        } else {
            setResult(Activity.RESULT_OK, new Intent().putExtra(UCropFragment.EXTRA_OUTPUT_URI, output));
        }
        finish();
    }
}
