package com.dormelin.weeye.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormelin.weeye.R;

/**
 * Dialog shown while the app's update package downloads: a title over a horizontal progress bar
 * (id updata_progress, 0 to 100) that the caller finds and advances. Build it through Builder.
 */
public class CustomdDownloadDialog extends Dialog {
    public CustomdDownloadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private String title;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns this so setters can be chained before create().
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Each call builds a new dialog and view tree; the title is read at this point.
         */
        public CustomdDownloadDialog create() {
            CustomdDownloadDialog dialog = new CustomdDownloadDialog(context, R.style.PPSDialog);
            int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(padding, padding, padding, padding);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            layout.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setId(R.id.updata_progress);
            progressBar.setMax(100);
            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            progressParams.topMargin = padding;
            layout.addView(progressBar, progressParams);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
