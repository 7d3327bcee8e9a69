/*
 * A frame built from layout_video_view that shows a cover image and, for .mp4 urls, plays the
 * video over it. playMedia loads both. onVisibilityAggregated restarts playback when the view
 * becomes visible again and shows the cover when it hides. listenerAttached tells whether any
 * video was ever started.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.velrizo.smarteye.R;

import app.util.CommonUtils3;

public class MyVideoView extends FrameLayout {

    public static final int DEFAULT_STATE = 0;

    public final VideoView videoView;
    public final ImageView coverView;
    /**
     * Set once the first .mp4 is played; it keeps the prepared listener from being added again and
     * gates restarts in onVisibilityAggregated.
     */
    public boolean listenerAttached = false;


    public MyVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_video_view, this);
        videoView = view.findViewById(R.id.video_view);
        coverView = view.findViewById(R.id.image_view);
    }

    public final void playMedia(String url) {
        // Only GONE is undone; an INVISIBLE view stays invisible.
        if (View.GONE == getVisibility()) {
            setVisibility(View.VISIBLE);
        }
        CommonUtils3.loadImageSimple(coverView, url);

        // Only .mp4 sources are played; other urls show just the cover image
        if (url.endsWith(".mp4")) {
            // The suffix test above is case-sensitive, so a .MP4 url shows only the cover.
            Uri uri = Uri.parse(url);
            videoView.setVideoURI(uri);
            if (!listenerAttached) {
                videoView.setOnPreparedListener(new VideoPreparedListener(this, 0));
                listenerAttached = true;
            }
            videoView.start();
        }
    }

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) {
            if (listenerAttached) {
                videoView.start();
            }
        } else {
            coverView.setVisibility(View.VISIBLE);
        }
    }

}
