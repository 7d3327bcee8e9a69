package app.cloud.select;

import android.view.View;

import androidx.recyclerview.widget.o0O0o_2;

//创建ViewHolder类
public final class CloudViewHolder extends o0O0o_2 {

    /**
     * Holds one item view; adds no state.
     */
    public CloudViewHolder(View itemView) {
        super(itemView);
    }
}
