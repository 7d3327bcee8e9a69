/*
 * Lists customer-service questions under a fixed header row. Row 0 shows the smart-service
 * description in the title color, and each later row shows a numbered issue from devices in the
 * main color. Every row sends its clicks to the same listener along with its position. activity
 * and devices must be assigned before the list is shown, because creating and counting rows
 * dereference them.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.EventBus;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;

import java.util.List;
import java.util.Map;

public final class CustomerServiceAdapter2 extends RecyclerView.Adapter {
    public CustomerServiceActivity activity;
    public EventBus listener;
    public List devices;

    @Override
    public int getItemCount() {
        // Adds one row for the header, so three issues give a count of 4 and an empty list still
        // shows the header.
        return this.devices.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so the header and the issue rows share item_auto_receive
        // and differ only in the text and color set at bind time.
        SimpleTextViewHolder viewHolder = new SimpleTextViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_auto_receive, parent, false));
        // The whole row, not just its text, becomes the click target.
        viewHolder.container = viewHolder.itemView;
        viewHolder.titleText = (TextView) viewHolder.itemView.findViewById(R.id.tv_question);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomerServiceActivity customerServiceActivity = this.activity;
        if (holder instanceof SimpleTextViewHolder) {
            SimpleTextViewHolder textHolder = (SimpleTextViewHolder) holder;
            TextView titleText = textHolder.titleText;
            if (position != 0) {
                // Row n shows reply n - 1, an issue parsed by Gson into a map, numbered by its row.
                titleText.setText(position + "." + ((Map) this.devices.get(position - 1)).get("issueDesc"));
                titleText.setTextColor(customerServiceActivity.getResources().getColor(R.color.color_main));
            } else {
                titleText.setText(customerServiceActivity.getResources().getString(R.string.com_customer_smart_desc));
                titleText.setTextColor(customerServiceActivity.getResources().getColor(R.color.text_title));
            }
            // The click passes the row's position with action 1 to the shared listener, which
            // ignores the header (position 0).
            textHolder.container.setOnClickListener(new com.dormelin.weeye.view.activity.setting.setup.CountFunc(this, position, 1));
            return;
        }
    }
}
