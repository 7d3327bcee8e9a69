/*
 * Feeds a RecyclerView chat list of customer-service records, choosing a sent or received row
 * layout from each record's isSend flag and binding each row from the record's type and status.
 * Binding adds a time header when five minutes or more separate a record from the one before it,
 * sizes image and video thumbnails from the file's pixel bounds and screenWidth, and attaches
 * click listeners that carry the adapter, the record and its position. Received rows cover
 * recalled, text, promotion, auto-reply list, solved/unsolved feedback and media messages. Sent
 * rows show a delivery state, the user's avatar and an optional "accessed" tip. The public records
 * list is filled from outside and reordered by sortRecords. A tap on media leads to
 * openImagePreview, which builds a gallery from all media records, or first fetches the file
 * through OssUtils when no local copy exists.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.SpanClickHandler;
import com.elvifen.module_add_device.view.chime.ChimeClickHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.fenrofen.sdk.bean.FileInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.customer.CustomerRecordHolder;
import app.callback11.DeviceManager;
import app.customer.CustomerPageHolder;
import app.device.FileLogger;
import app.dispatch6.CallbackDispatcher;
import app.dispatch6.ChimeRingCallback;
import com.facebook.drawee.generic.RoundingParams;
import app.encoding.StringFormatter;
import app.EventBus;
import app.messaging.RequestTask;
import app.playback.ui.BaseLoadingActivity;
import app.util.CommonUtils3;
import app.util.OssUtils;

/**
 * View type 0 pairs with DelayedClickListener holders and every other type with ActivityHolder.
 * onBindViewHolder tells the two apart with instanceof, so getItemViewType, onCreateViewHolder and
 * the bind branches must stay in step.
 */
public final class CustomerServiceAdapter extends RecyclerView.Adapter {

    /**
     * Message id of the sent record that gets the "feedback accessed" tip under it. Each sent row
     * compares its own id against this with equals, so while it is null no row shows the tip.
     */
    public String accessedMsgId;
    /**
     * Supplies resources, strings, the inflater context and Glide's lifecycle, and is the context
     * passed to the preview screen and to nested list adapters.
     */
    public CustomerServiceActivity activity;

    /**
     * Where a downloaded image record goes (RequestTask kind 4): the chat's page holder, which keeps
     * the records of this work order.
     */
    public CustomerPageHolder imageHelper;

    public CallbackDispatcher itemListener;

    /**
     * Raw list; every cast in this class assumes only CustomerRecord objects are stored. A
     * record's index here is its adapter position. The time header compares each record with the
     * one at index minus one, so the order of this list decides where headers appear.
     */
    public ArrayList records;
    /**
     * Width in pixels that media thumbnails are sized against; see the sizing steps in
     * onBindViewHolder.
     */
    public int screenWidth;
    public boolean enabled;
    public ChimeRingCallback listener;
    public CustomerRecordHolder imageOptions;
    public CustomerPageHolder pageHolder;

    /** The chat screen and its page state; the message list starts empty. */
    public CustomerServiceAdapter(CustomerServiceActivity activity, CustomerPageHolder pageHolder) {
        this.activity = activity;
        this.pageHolder = pageHolder;
        this.records = new ArrayList();
    }

    /**
     * Must be called before media rows bind. At its default of 0 the half and third widths are
     * both 0, so every decoded image at least 0 pixels wide gets a layout width of 0.
     */
    public final void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * Opens the media gallery for a tapped record, or starts a download first when the record has
     * no usable local file. The holder's play icon and progress bar are changed only on the
     * download path.
     */
    public final void bindRichText(final CustomerRecord paramCustomerRecord, final MessageViewHolder holder, final int position) {

        // An empty path and the literal text "null" are treated the same as a missing path.
        if (paramCustomerRecord.getLocalPath() == null || paramCustomerRecord.getLocalPath().isEmpty() || paramCustomerRecord.getLocalPath().equals("null")) {
            holder.videoPlayIcon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
            // The object key is the record's content and the storage kind is the page holder's
            // ossType. The call returns at once, so the preview is not opened by this call on this
            // path.
            OssUtils.fetchOssObject(this.pageHolder.ossType, paramCustomerRecord.getContent(), new RequestTask(this, holder, paramCustomerRecord, position, 4));
            return;
        }
        // A local file exists, so the gallery opens immediately and the holder's views are left
        // unchanged.
        openImagePreview(paramCustomerRecord);

    }

    /**
     * Shows the list_text row in its solved state, which is solvedStatus "2". The tv_solved view
     * is filled with the main colour and tv_feedback turns gray, and below them the thanks text
     * appears.
     */
    public final void showFeedbackThanks(final DelayedClickListener itemView) {
        itemView.titleText.setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_main_color_radius14));
        // -1 is the ARGB int for opaque white.
        itemView.titleText.setTextColor(-1);
        // Both choices are made unclickable so the answer on this row can no longer be changed by
        // tapping.
        itemView.titleText.setClickable(false);
        CommonUtils3.loadDrawableToTextView(R.drawable.ic_customer_solve_already_select, itemView.titleText);
        itemView.senderText.setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_line_gray_radius14));
        itemView.senderText.setTextColor(activity.getResources().getColor(R.color.color_gray99));
        CommonUtils3.loadDrawableToTextView(R.drawable.ic_customer_unsolve_un_select, itemView.senderText);
        itemView.senderText.setClickable(false);
        // Only the solved state shows tv_tip. showUnsolvedState leaves it as the bind left it,
        // which is hidden.
        itemView.feedbackText.setVisibility(View.VISIBLE);
        itemView.feedbackText.setText(activity.getResources().getString(R.string.user_help_feedback_thanks));
    }

    /**
     * Reorders records by CustomerRecord's own compareTo, so that class must implement Comparable
     * or Arrays.sort throws ClassCastException. Arrays.sort on objects is stable, so equal records
     * keep their relative order.
     */
    public final void sortRecords() {
        ArrayList localArrayList = this.records;
        CustomerRecord[] sortedRecords = (CustomerRecord[]) localArrayList.toArray(new CustomerRecord[localArrayList.size()]);
        Arrays.sort(sortedRecords);
        // The field now points to a new list, so any reference to the old list no longer matches
        // the adapter. This method sends no change notification, so the RecyclerView redraws only
        // when the caller notifies it.
        this.records = new ArrayList(Arrays.asList(sortedRecords));
    }

    /**
     * Builds one gallery from every media record in list order, then opens it at the tapped
     * record's file.
     */
    public final void openImagePreview(CustomerRecord record) {
        ArrayList list = new ArrayList();
        Iterator iterator = this.records.iterator();
        int i;
        while (true) {
            boolean bool = iterator.hasNext();
            // Resetting i on every pass leaves it at 0 when the loop ends, so it starts the path
            // search below from the first gallery entry.
            i = 0;
            if (!bool) {
                break;
            }
            CustomerRecord customerRecord = (CustomerRecord) iterator.next();
            // Image and promote_image records join the gallery even when their local path is null.
            // Video records join only when they have a local path.
            if (customerRecord.getType() == CustomerMsgType.image || customerRecord.getType() == CustomerMsgType.promote_image || (customerRecord.getType() == CustomerMsgType.video && customerRecord.getLocalPath() != null)) {
                FileInfo fileInfo = new FileInfo();
                fileInfo.setPath(customerRecord.getLocalPath());
                list.add(fileInfo);
            }
        }
        // Finds the start index by comparing paths. The first equal path wins, so duplicate paths
        // always open at the earlier entry. If nothing matches, the index falls back to 0. A
        // gallery entry with a null path simply does not match.
        while (true) {
            if (i >= list.size()) {
                i = 0;
                break;
            } else if (TextUtils.equals(((FileInfo) list.get(i)).getPath(), record.getLocalPath())) {
                break;
            } else {
                i++;
            }
        }
        // Gallery entries carry only the local path, so the preview gets nothing else from the
        // records.
        ScreenPreviewActivity.startPreview(activity, list, i, false);
    }

    /**
     * Shows the list_text row in its unsolved state, which is solvedStatus "1". tv_solved turns
     * gray and tv_feedback turns red, and both become unclickable.
     */
    public final void showUnsolvedState(DelayedClickListener delayedClickListener) {
        delayedClickListener.titleText.setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_line_gray_radius14));
        delayedClickListener.titleText.setTextColor(activity.getResources().getColor(R.color.color_gray99));
        delayedClickListener.titleText.setClickable(false);
        CommonUtils3.loadDrawableToTextView(R.drawable.ic_customer_solve_un_select, delayedClickListener.titleText);
        delayedClickListener.senderText.setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_red_radius14));
        delayedClickListener.senderText.setTextColor(-1);
        CommonUtils3.loadDrawableToTextView(R.drawable.ic_customer_unsolve_already_select, delayedClickListener.senderText);
        delayedClickListener.senderText.setClickable(false);
    }

    @Override
    public final int getItemCount() {
        return this.records.size();
    }

    /**
     * Sent records use type 1 and received ones type 0.
     */
    @Override
    public final int getItemViewType(int i) {
        return ((CustomerRecord) records.get(i)).isSend() ? 1 : 0;
    }


    /**
     * Shared first step for all rows: decide on and format the time header. After that, received
     * rows branch on status and then type, and sent rows branch on status and then text or media.
     * Each branch sets every view it owns, because holders are recycled and keep whatever the
     * previous row left.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int position) {
        // Snapshot of screenWidth used by all thumbnail sizing in this call.
        int i = this.screenWidth;
        MessageViewHolder viewHolder = (MessageViewHolder) paramViewHolder;
        CustomerServiceActivity activity = this.activity;
        // The first row compares against time 0, so for any real timestamp its gap is far above
        // five minutes and it always gets a header.
        long j = 0L;
        if (position != 0) {
            j = ((CustomerRecord) records.get(position - 1)).getTime();
        }
        CustomerRecord localCustomerRecord = (CustomerRecord) records.get(position);
        StringBuilder stringBuilder1 = new StringBuilder();
        stringBuilder1.append(localCustomerRecord.getContent());
        stringBuilder1.append("--");
        stringBuilder1.append(localCustomerRecord.getType());
        stringBuilder1.append("---");
        stringBuilder1.append(localCustomerRecord.getStatus());
        // Logs the content, type and status of every bound record, in the form
        // content--type---status.
        FileLogger.logInfo("getCustomerAdvert---", stringBuilder1.toString());
        long l = localCustomerRecord.getTime();
        SimpleDateFormat simpleDateFormat;
        int intervalDays;
        // The time header is shown only when five minutes or more passed since the previous message
        if (l - j < 300000L) {
            viewHolder.timeText.setVisibility(View.GONE);
        } else {
            viewHolder.timeText.setVisibility(View.VISIBLE);
            TextView textView = viewHolder.timeText;
            StringBuilder stringBuilder;
            Calendar instance = Calendar.getInstance();
            Calendar recordCalendar = Calendar.getInstance();
            recordCalendar.setTime(new Date(l));
            // Day-of-year difference between now and the message, before the year correction
            // below. For two dates in the same year, 0 means today.
            intervalDays = instance.get(Calendar.DAY_OF_YEAR) - recordCalendar.get(Calendar.DAY_OF_YEAR);
            int currentYear = instance.get(Calendar.YEAR);
            // For each year between the message and now, add the length of the message's year.
            // Example: message on 30 Dec 2023 (day 364 of 365), now 2 Jan 2024 (day 2). The
            // difference starts at 2 - 364 = -362, then adds 365, giving 3. A message in a later
            // year than now counts as in the future.
            if (recordCalendar.get(Calendar.YEAR) > currentYear) {
                intervalDays = -1;
            } else if (recordCalendar.get(Calendar.YEAR) != currentYear) {
                do {
                    intervalDays = intervalDays + recordCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
                    recordCalendar.add(Calendar.YEAR, 1);
                } while (recordCalendar.get(Calendar.YEAR) != currentYear);
            }
            // Locale.CHINA is fixed for every pattern here, so weekday names from "EEE" do not
            // follow the device locale.
            simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            // Today, and anything counted as in the future, shows only the time, such as "14:05".
            if (intervalDays < 1) {
                stringBuilder = new StringBuilder(StringFormatter.formatDate(l, simpleDateFormat));
            } else if (intervalDays == 1) {
                stringBuilder = new StringBuilder();
                stringBuilder.append(activity.getString(R.string.com_customer_yesterday));
                stringBuilder.append(" ");
                stringBuilder.append(simpleDateFormat.format(new Date(l)));
            } else if (intervalDays == 2) {
                stringBuilder = new StringBuilder();
                stringBuilder.append(activity.getString(R.string.com_customer_the_day_before_yesterday));
                stringBuilder.append(" ");
                stringBuilder.append(simpleDateFormat.format(new Date(l)));
            } else if (intervalDays < 7) {
                SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.CHINA);
                stringBuilder = new StringBuilder();
                stringBuilder.append(dayFormat.format(new Date(l)));
                stringBuilder.append(" ");
                stringBuilder.append(simpleDateFormat.format(new Date(l)));
            } else {
                SimpleDateFormat dayFormat = new SimpleDateFormat(activity.getString(R.string.com_format_time), Locale.CHINA);
                stringBuilder = new StringBuilder();
                stringBuilder.append(dayFormat.format(new Date(l)));
                stringBuilder.append(" ");
                stringBuilder.append(simpleDateFormat.format(new Date(l)));
            }
            textView.setText(stringBuilder.toString());
        }
        // Received rows. DelayedClickListener is the holder created for view type 0.
        if (viewHolder instanceof DelayedClickListener) {

            // Local aliases for holder views. Several names differ from the fields: triangle is
            // thumbnailImage (iv_header), triangle1 is arrowIcon (triangle), dateText is
            // tv_recall, tip is tv_tip, selectText is ll_select and leftText is
            // tv_advert_no_interest.
            ImageView videoPlayIcon = viewHolder.videoPlayIcon;
            View mediaLayout = viewHolder.mediaLayout;
            RecyclerView autoReplyList = viewHolder.autoReplyList;
            ImageView contentImage = viewHolder.contentImage;
            TextView contentText = viewHolder.contentText;
            ImageView triangle = ((DelayedClickListener) viewHolder).thumbnailImage;
            View dateText = ((DelayedClickListener) viewHolder).dateText;
            TextView senderText = ((DelayedClickListener) viewHolder).senderText;
            TextView titleText = ((DelayedClickListener) viewHolder).titleText;
            View tip = ((DelayedClickListener) viewHolder).feedbackText;
            View selectText = ((DelayedClickListener) viewHolder).replyLayout;
            View leftText = ((DelayedClickListener) viewHolder).countText;
            TextView timeText = ((DelayedClickListener) viewHolder).timeText;
            ImageView triangle1 = ((DelayedClickListener) viewHolder).arrowIcon;

            // Status 4 shows the recall view and hides the bubble content and the "not interested"
            // control. For promote and promote_image it also hides the recall view and the time
            // header, so the row renders empty.
            if (localCustomerRecord.getStatus() == 4) {
                // tv_recall is visible only for status 4. Every other status hides it below.
                dateText.setVisibility(View.VISIBLE);
                triangle.setVisibility(View.GONE);
                contentText.setVisibility(View.GONE);
                triangle1.setVisibility(View.GONE);
                contentText.setVisibility(View.GONE);
                contentImage.setVisibility(View.GONE);
                mediaLayout.setVisibility(View.GONE);
                autoReplyList.setVisibility(View.GONE);
                selectText.setVisibility(View.GONE);
                tip.setVisibility(View.GONE);
                videoPlayIcon.setVisibility(View.GONE);
                leftText.setVisibility(View.GONE);
                if (localCustomerRecord.getType() == CustomerMsgType.promote || localCustomerRecord.getType() == CustomerMsgType.promote_image) {
                    dateText.setVisibility(View.GONE);
                    leftText.setVisibility(View.GONE);
                    timeText.setVisibility(View.GONE);
                    return;
                }

            } else {
                // Every other status shows the iv_header image, then branches on the message type.
                dateText.setVisibility(View.GONE);
                triangle.setVisibility(View.VISIBLE);
                if (localCustomerRecord.getType() == CustomerMsgType.text) {
                    triangle1.setVisibility(View.VISIBLE);
                    // Only text that exactly equals the offline-tips string gets the gray bubble
                    // with a tappable feedback label. Any other text takes the plain white-bubble
                    // path.
                    if (localCustomerRecord.getContent().equals(activity.getResources().getString(R.string.user_help_feedback_offline_tips))) {
                        contentText.setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_gray_radius5));
                        triangle1.setImageResource(R.drawable.triangle_left_gray);
                        // The offline-tips string is used as a format pattern, with the feedback
                        // label as its argument.
                        String format = String.format(localCustomerRecord.getContent(), new Object[]{activity.getResources().getString(R.string.user_help_feedback)});
                        SpanClickHandler spanClickHandler = new SpanClickHandler(this, position);
                        // The label is found with indexOf. If the tips string had no placeholder,
                        // the label would be missing, indexOf would return -1 and substring would
                        // throw.
                        String substring = format.substring(0, format.indexOf(activity.getResources().getString(R.string.user_help_feedback)));
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(substring);
                        spannableStringBuilder.append(format.substring(format.indexOf(activity.getResources().getString(R.string.user_help_feedback))));
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span starts where the
                        // label starts and runs for the label's length, so only the label itself
                        // is covered.
                        spannableStringBuilder.setSpan(spanClickHandler, substring.length(), substring.length() + activity.getResources().getString(R.string.user_help_feedback).length(), 33);
                        contentText.setText(spannableStringBuilder);
                        // The label is also coloured red, over the same range as the click span.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#EB443F")), substring.length(), substring.length() + activity.getResources().getString(R.string.user_help_feedback).length(), 33);
                        // LinkMovementMethod is what routes taps on the text to its spans.
                        contentText.setMovementMethod(LinkMovementMethod.getInstance());
                        contentText.setText(spannableStringBuilder);
                    } else {
                        contentText.setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_white_radius5));
                        triangle1.setImageResource(R.drawable.triangle_left);
                        contentText.setText(localCustomerRecord.getContent());
                        // Mask 1 is Linkify.WEB_URLS, so only web addresses in the text become
                        // links.
                        Linkify.addLinks(contentText, 1);
                        contentText.setMovementMethod(LinkMovementMethod.getInstance());
                        contentText.setOnClickListener(new UrlSpanClickListener(this, viewHolder, 1));
                    }
                    // Common tail for both text variants. It hides media, list, choice and tip
                    // views that a recycled holder may still show.
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setTextColor(activity.getResources().getColor(R.color.text_title));
                    contentImage.setVisibility(View.GONE);
                    mediaLayout.setVisibility(View.GONE);
                    autoReplyList.setVisibility(View.GONE);
                    selectText.setVisibility(View.GONE);
                    tip.setVisibility(View.GONE);
                    leftText.setVisibility(View.GONE);
                    return;
                } else if (((CustomerRecord) localCustomerRecord).getType() == CustomerMsgType.promote) {
                    // Promotion text uses the white bubble, and it is the only text type that
                    // shows the no-interest control.
                    triangle1.setVisibility(View.VISIBLE);
                    contentText.setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_white_radius5));
                    triangle1.setImageResource(R.drawable.triangle_left);
                    contentText.setText(((CustomerRecord) localCustomerRecord).getContent());
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setTextColor(activity.getResources().getColor(R.color.text_title));
                    contentImage.setVisibility(View.GONE);
                    mediaLayout.setVisibility(View.GONE);
                    autoReplyList.setVisibility(View.GONE);
                    selectText.setVisibility(View.GONE);
                    tip.setVisibility(View.GONE);
                    leftText.setVisibility(View.VISIBLE);
                    // Kind 1 is used for promote rows. promote_image rows pass kind 0 to the same
                    // listener class.
                    leftText.setOnClickListener(new CustomerRecordClickListener(this, localCustomerRecord, position, 1));
                    return;
                } else if (((CustomerRecord) localCustomerRecord).getType() == CustomerMsgType.list_text) {
                    triangle1.setVisibility(View.VISIBLE);
                    contentText.setText(((CustomerRecord) localCustomerRecord).getContent());
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setTextColor(activity.getResources().getColor(R.color.text_title));
                    contentImage.setVisibility(View.GONE);
                    mediaLayout.setVisibility(View.GONE);
                    autoReplyList.setVisibility(View.GONE);
                    selectText.setVisibility(View.VISIBLE);
                    tip.setVisibility(View.GONE);
                    leftText.setVisibility(View.GONE);
                    // No answer yet: both buttons are gray, clickable and wired to the record and
                    // position.
                    if (TextUtils.isEmpty(((CustomerRecord) localCustomerRecord).getSolvedStatus())) {
                        titleText.setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_line_gray_radius14));
                        titleText.setTextColor(activity.getResources().getColor(R.color.color_gray99));
                        titleText.setClickable(true);
                        CommonUtils3.loadDrawableToTextView(R.drawable.ic_customer_solve_un_select, titleText);
                        senderText.setBackground(activity.getResources().getDrawable(R.drawable.bg_btn_line_gray_radius14));
                        senderText.setTextColor(activity.getResources().getColor(R.color.color_gray99));
                        CommonUtils3.loadDrawableToTextView(R.drawable.ic_customer_unsolve_un_select, senderText);
                        senderText.setClickable(true);
                        titleText.setOnClickListener(new SolvedStatusClickListener(this, (DelayedClickListener) viewHolder, localCustomerRecord, position));
                        // Both buttons get a SolvedStatusClickListener built from the same holder,
                        // record and position, but through different constructor argument orders.
                        senderText.setOnClickListener(new SolvedStatusClickListener(this, localCustomerRecord, position, (DelayedClickListener) viewHolder));
                        return;
                    } else if (((CustomerRecord) localCustomerRecord).getSolvedStatus().equals("1")) {
                        showUnsolvedState((DelayedClickListener) viewHolder);
                        return;
                    } else if (localCustomerRecord.getSolvedStatus().equals("2")) {
                        showFeedbackThanks((DelayedClickListener) viewHolder);
                        return;
                    } else {
                        return;
                    }
                } else if (((CustomerRecord) localCustomerRecord).getType() == CustomerMsgType.list_web) {
                    triangle1.setVisibility(View.VISIBLE);
                    contentText.setText(((CustomerRecord) localCustomerRecord).getContent());
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setTextColor(activity.getResources().getColor(R.color.color_main));
                    contentImage.setVisibility(View.GONE);
                    mediaLayout.setVisibility(View.GONE);
                    autoReplyList.setVisibility(View.GONE);
                    selectText.setVisibility(View.GONE);
                    tip.setVisibility(View.GONE);
                    leftText.setVisibility(View.GONE);
                    contentText.setOnClickListener(new RecordClickListener3(this, localCustomerRecord, 0));
                    return;
                } else if (((CustomerRecord) localCustomerRecord).getType() == CustomerMsgType.list_video) {
                    triangle1.setVisibility(View.VISIBLE);
                    contentText.setText(((CustomerRecord) localCustomerRecord).getContent());
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setTextColor(activity.getResources().getColor(R.color.color_main));
                    contentImage.setVisibility(View.GONE);
                    mediaLayout.setVisibility(View.GONE);
                    autoReplyList.setVisibility(View.GONE);
                    selectText.setVisibility(View.GONE);
                    tip.setVisibility(View.GONE);
                    leftText.setVisibility(View.GONE);
                    contentText.setOnClickListener(new RecordClickListener3(this, localCustomerRecord, 1));
                    return;
                } else if (((CustomerRecord) localCustomerRecord).getType() == CustomerMsgType.list) {
                    triangle1.setVisibility(View.VISIBLE);
                    contentText.setVisibility(View.GONE);
                    contentImage.setVisibility(View.GONE);
                    mediaLayout.setVisibility(View.GONE);
                    autoReplyList.setVisibility(View.VISIBLE);
                    tip.setVisibility(View.GONE);
                    selectText.setVisibility(View.GONE);
                    leftText.setVisibility(View.GONE);
                    // With empty content, the nested list is shown but no adapter is set, so it
                    // keeps whatever adapter it already had.
                    if (!TextUtils.isEmpty(((CustomerRecord) localCustomerRecord).getContent())) {
                        // Gson throws JsonSyntaxException on content that is not valid JSON for
                        // the token's type.
                        List arrayList = (List) new Gson().fromJson(((CustomerRecord) localCustomerRecord).getContent(), new ObjectListToken().getType());
                        // Each bind builds a new nested adapter and layout manager for this row.
                        CustomerServiceAdapter2 customerHelpListAdapter = new CustomerServiceAdapter2();
                        customerHelpListAdapter.activity = activity;
                        customerHelpListAdapter.devices = arrayList;
                        autoReplyList.setLayoutManager(new LinearLayoutManager(activity));
                        autoReplyList.setAdapter(customerHelpListAdapter);
                        // The listener is attached to the nested adapter after setAdapter and
                        // receives the same parsed list.
                        customerHelpListAdapter.listener = new EventBus(17, this, arrayList, false);
                        return;
                    }
                } else {
                    // promote_image is an image bubble plus the no-interest control. Its thumbnail
                    // comes from the record's local path.
                    if (((CustomerRecord) localCustomerRecord).getType() == CustomerMsgType.promote_image) {
                        triangle1.setVisibility(View.GONE);
                        contentText.setVisibility(View.GONE);
                        contentImage.setVisibility(View.VISIBLE);
                        mediaLayout.setVisibility(View.VISIBLE);
                        autoReplyList.setVisibility(View.GONE);
                        selectText.setVisibility(View.GONE);
                        tip.setVisibility(View.GONE);
                        leftText.setVisibility(View.VISIBLE);
                        leftText.setOnClickListener(new CustomerRecordClickListener(this, (CustomerRecord) localCustomerRecord, position, 0));
                        String firstFrame;
                        if (localCustomerRecord.getType() == CustomerMsgType.video) {
                            videoPlayIcon.setVisibility(View.VISIBLE);
                            videoPlayIcon.setOnClickListener(new RecordClickListener2(this, (CustomerRecord) localCustomerRecord, viewHolder, position, 0));
                            firstFrame = ((CustomerRecord) localCustomerRecord).getFirstFrame();
                        } else {
                            firstFrame = ((CustomerRecord) localCustomerRecord).getLocalPath();
                            videoPlayIcon.setVisibility(View.GONE);
                        }
                        // Read only the image bounds to size the thumbnail
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(firstFrame, options);
                        int outWidth = options.outWidth;
                        int outHeight = options.outHeight;
                        ViewGroup.LayoutParams layoutParams = contentImage.getLayoutParams();
                        // Example with screenWidth 1080, so halfWidth is 540: a 400x300 image
                        // keeps width 400, a 1920x1080 one gets 540, and a 1080x1920 one gets 1080
                        // / 3 = 360.
                        int halfWidth = i / 2;
                        if (outWidth < halfWidth) {
                            layoutParams.width = outWidth;
                        } else if (outWidth >= outHeight) {
                            layoutParams.width = halfWidth;
                        } else {
                            layoutParams.width = i / 3;
                        }
                        // -2 is WRAP_CONTENT, so the height follows the loaded image.
                        layoutParams.height = -2;
                        contentImage.setLayoutParams(layoutParams);
                        Glide.with(activity).load(firstFrame).into(contentImage);
                        contentImage.setOnClickListener(new RecordClickListener2(this, (CustomerRecord) localCustomerRecord, viewHolder, position, 1));
                        return;
                    }
                    // All remaining received types, including image and video, share this plain
                    // media bubble with no arrow and no no-interest control.
                    triangle1.setVisibility(View.GONE);
                    contentText.setVisibility(View.GONE);
                    contentImage.setVisibility(View.VISIBLE);
                    mediaLayout.setVisibility(View.VISIBLE);
                    autoReplyList.setVisibility(View.GONE);
                    selectText.setVisibility(View.GONE);
                    tip.setVisibility(View.GONE);
                    leftText.setVisibility(View.GONE);
                    String firstFrame;
                    // Videos show the play icon and use the record's first frame as the thumbnail.
                    // Everything else uses the local path.
                    if (((CustomerRecord) localCustomerRecord).getType() == CustomerMsgType.video) {
                        videoPlayIcon.setVisibility(View.VISIBLE);
                        videoPlayIcon.setOnClickListener(new RecordClickListener2(this, (CustomerRecord) localCustomerRecord, viewHolder, position, 2));
                        firstFrame = ((CustomerRecord) localCustomerRecord).getFirstFrame();
                    } else {
                        firstFrame = ((CustomerRecord) localCustomerRecord).getLocalPath();
                        videoPlayIcon.setVisibility(View.GONE);
                    }
                    // Read only the image bounds to size the thumbnail
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(firstFrame, options);
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    ViewGroup.LayoutParams layoutParams = contentImage.getLayoutParams();
                    int halfWidth = i / 2;
                    if (outWidth < halfWidth) {
                        layoutParams.width = outWidth;
                    } else if (outWidth >= outHeight) {
                        layoutParams.width = halfWidth;
                    } else {
                        layoutParams.width = i / 3;
                    }
                    layoutParams.height = -2;
                    contentImage.setLayoutParams(layoutParams);
                    Glide.with(activity).load(firstFrame).into(contentImage);
                    // Taps on the thumbnail pass kind 3. Taps on the video play icon above pass
                    // kind 2.
                    contentImage.setOnClickListener(new RecordClickListener2(this, (CustomerRecord) localCustomerRecord, viewHolder, position, 3));
                    return;
                }
            }


        } else {

            // Sent rows. The ActivityHolder comes from the send layout.
            BaseLoadingActivity baseLoadingActivity = this.activity;
            ActivityHolder ActivityHolder = (ActivityHolder) viewHolder;

            // Status table for the send-state views: -1 and 4 hide all three, 0 shows
            // img_send_err, 1 shows the animated img_loading, 2 shows "unread" in the main colour
            // and 3 shows "read" in a light colour. Any other value leaves them as they were.
            int intValue = localCustomerRecord.getStatus();

            if (intValue != -1) {
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue != 2) {
                            if (intValue != 3) {
                                if (intValue == 4) {
                                    // 8 is View.GONE and 0 is View.VISIBLE.
                                    ActivityHolder.avatarImage.setVisibility(8);
                                    ActivityHolder.loadingAnimation.stop();
                                    ActivityHolder.playIcon.setVisibility(8);
                                    ActivityHolder.statusText.setVisibility(8);
                                }
                            } else {
                                ImageView img = ActivityHolder.avatarImage;
                                TextView textView = ActivityHolder.statusText;
                                img.setVisibility(8);
                                ActivityHolder.loadingAnimation.stop();
                                ActivityHolder.playIcon.setVisibility(8);
                                textView.setVisibility(0);
                                textView.setText(R.string.com_customer_read);
                                textView.setTextColor(baseLoadingActivity.getResources().getColor(R.color.font_light));
                            }
                        } else {
                            ImageView img = ActivityHolder.avatarImage;
                            TextView textView = ActivityHolder.statusText;
                            img.setVisibility(8);
                            ActivityHolder.loadingAnimation.stop();
                            ActivityHolder.playIcon.setVisibility(8);
                            textView.setVisibility(0);
                            textView.setText(R.string.com_customer_unread);
                            textView.setTextColor(baseLoadingActivity.getResources().getColor(R.color.color_main));
                        }
                    } else {
                        ActivityHolder.avatarImage.setVisibility(8);
                        // The animation is started only for status 1, and every other listed
                        // status stops it.
                        ActivityHolder.playIcon.setVisibility(0);
                        ActivityHolder.loadingAnimation.start();
                        ActivityHolder.statusText.setVisibility(8);
                    }
                } else {
                    ActivityHolder.avatarImage.setVisibility(0);
                    ActivityHolder.loadingAnimation.stop();
                    ActivityHolder.playIcon.setVisibility(8);
                    ActivityHolder.statusText.setVisibility(8);
                }
            } else {
                ActivityHolder.avatarImage.setVisibility(8);
                ActivityHolder.loadingAnimation.stop();
                ActivityHolder.playIcon.setVisibility(8);
                ActivityHolder.statusText.setVisibility(8);
            }

            View imgSendErr = ActivityHolder.avatarImage;
            View llContentText = ActivityHolder.contentLayout;
            TextView tvTip = ActivityHolder.durationText;
            SimpleDraweeView drawView = ActivityHolder.coverImage;

            // The img_send_err view gets a click handler on every sent row, whether it is visible
            // or not.
            imgSendErr.setOnClickListener(new ChimeClickHandler(14, this, localCustomerRecord));
            DeviceManager.getInstance();
            // The avatar is set only when user info and an image URL exist. Otherwise the recycled
            // view keeps its earlier image.
            UserInfo userInfo = DeviceManager.getUserInfo();
            if (userInfo != null && userInfo.getImageUrl() != null) {
                // Draws the avatar as a circle with a 2-pixel border and uses the personalhead
                // placeholder until the URL loads.
                RoundingParams option = RoundingParams.asCircle().setBorderWidth(2.0f);
                drawView.getHierarchy().setRoundingParams(option);
                drawView.getHierarchy().setPlaceholderImage(R.mipmap.personalhead);
                drawView.setImageURI(Uri.parse(userInfo.getImageUrl()));
            }

            // Sent text is shown in white, and media views are hidden.
            if (localCustomerRecord.getType() == CustomerMsgType.text) {
                llContentText.setVisibility(View.VISIBLE);
                viewHolder.contentText.setTextColor(-1);
                viewHolder.contentImage.setVisibility(View.GONE);
                viewHolder.mediaLayout.setVisibility(View.GONE);
                viewHolder.autoReplyList.setVisibility(View.GONE);

                SpannableString style = new SpannableString(localCustomerRecord.getContent());
                // Mask 1 is Linkify.WEB_URLS. Spans are built on a SpannableString, so they can be
                // recoloured before the text is set.
                Linkify.addLinks(style, 1);

                URLSpan[] urls = (URLSpan[]) style.getSpans(0, localCustomerRecord.getContent().length(), URLSpan.class);
                // Each URL span gets a white colour span over its exact range, so links match the
                // white bubble text.
                for (URLSpan url : urls) {
                    style.setSpan(new ForegroundColorSpan(-1), style.getSpanStart(url), style.getSpanEnd(url), 33);
                }

                viewHolder.contentText.setText(style);
                viewHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
                viewHolder.contentText.setOnClickListener(new UrlSpanClickListener(this, viewHolder, 0));
            } else {
                // Sent media uses the same thumbnail sizing as received media. Taps pass kind 4
                // for the play icon and kind 5 for the image.
                llContentText.setVisibility(View.GONE);
                ImageView ivContent = viewHolder.contentImage;
                ImageView ivPlay = viewHolder.videoPlayIcon;
                ivContent.setVisibility(View.VISIBLE);
                viewHolder.mediaLayout.setVisibility(View.VISIBLE);
                viewHolder.autoReplyList.setVisibility(View.GONE);

                String ivSrc = null;
                if (localCustomerRecord.getType() == CustomerMsgType.video) {
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPlay.setOnClickListener(new RecordClickListener2(this, localCustomerRecord, viewHolder, (int) position, 4));
                    ivSrc = localCustomerRecord.getFirstFrame();
                } else {
                    ivSrc = localCustomerRecord.getLocalPath();
                    ivPlay.setVisibility(View.GONE);
                }

                // Read only the image bounds to size the thumbnail
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(ivSrc, options);
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                ViewGroup.LayoutParams layoutParams = ivContent.getLayoutParams();
                int halfWidth = i / 2;
                if (outWidth < halfWidth) {
                    layoutParams.width = outWidth;
                } else if (outWidth >= outHeight) {
                    layoutParams.width = halfWidth;
                } else {
                    layoutParams.width = i / 3;
                }
                layoutParams.height = -2;
                ivContent.setLayoutParams(layoutParams);
                Glide.with(baseLoadingActivity).load(ivSrc).into(ivContent);
                ivContent.setOnClickListener(new RecordClickListener2(this, localCustomerRecord, viewHolder, (int) position, 5));
            }
            // Shows the "accessed" tip only under the record whose id matches accessedMsgId.
            if (localCustomerRecord.getMsgId().equals(this.accessedMsgId)) {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(baseLoadingActivity.getResources().getString(R.string.user_help_feedback_accessed));
                return;
            }
            // Hiding the tip on every other row clears it from recycled holders.
            tvTip.setVisibility(View.GONE);
        }
    }

    /**
     * Any non-zero view type inflates the send layout. Only type 0 gets the receive layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int paramInt) {

        CustomerServiceActivity baseLoadingActivity2 = this.activity;
        if (paramInt != 0) {
            View itemView1 = LayoutInflater.from(baseLoadingActivity2).inflate(R.layout.item_customer_service_send, viewGroup, false);
            ActivityHolder ActivityHolder = new ActivityHolder(itemView1);
            ActivityHolder.statusText = (TextView) itemView1.findViewById(R.id.msg_status);
            ActivityHolder.avatarImage = (ImageView) itemView1.findViewById(R.id.img_send_err);
            ActivityHolder.playIcon = (ImageView) itemView1.findViewById(R.id.img_loading);
            // The img_loading image must hold an AnimationDrawable, or this cast throws when the
            // holder is created.
            ActivityHolder.loadingAnimation = (AnimationDrawable) ActivityHolder.playIcon.getDrawable();
            ActivityHolder.durationText = (TextView) itemView1.findViewById(R.id.tv_tip);
            ActivityHolder.coverImage = (SimpleDraweeView) itemView1.findViewById(R.id.simple_drawee_view_head);
            ImageView triangle = (ImageView) itemView1.findViewById(R.id.triangle);
            ActivityHolder.contentLayout = (LinearLayout) itemView1.findViewById(R.id.ll_content_text);
            return ActivityHolder;
        } else {
            View itemView1 = LayoutInflater.from(baseLoadingActivity2).inflate(R.layout.item_customer_service_receive, viewGroup, false);
            // Receive-layout holder. These lookups fill the extra fields that only received rows
            // use.
            DelayedClickListener ActivityHolder = new DelayedClickListener(itemView1);
            ActivityHolder.replyLayout = (LinearLayout) itemView1.findViewById(R.id.ll_select);
            ActivityHolder.titleText = (TextView) itemView1.findViewById(R.id.tv_solved);
            ActivityHolder.senderText = (TextView) itemView1.findViewById(R.id.tv_feedback);
            ActivityHolder.feedbackText = (TextView) itemView1.findViewById(R.id.tv_tip);
            ActivityHolder.dateText = (TextView) itemView1.findViewById(R.id.tv_recall);
            ActivityHolder.arrowIcon = (ImageView) itemView1.findViewById(R.id.triangle);
            ActivityHolder.thumbnailImage = (ImageView) itemView1.findViewById(R.id.iv_header);
            ActivityHolder.countText = (TextView) itemView1.findViewById(R.id.tv_advert_no_interest);
            return ActivityHolder;
        }
    }
}
