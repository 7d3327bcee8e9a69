package com.dormelin.weeye.view.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.sticker.StickerAdapter;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.view.activity.user.BrowseActivity;
import com.dormelin.weeye.view.activity.debug.ItemLongClickListener;
import androidx.appcompat.app.OooO0OO_2;
import app.playback.ui.BaseLoadingActivity;
import app.text2.MiscUtils;
import app.util.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class FileBrowseAdapter extends BaseAdapter implements StickerAdapter {

    public final BrowseActivity activity;
    /**
     * Holds its own list: adding or removing entries in the caller's list later does not show
     * here, but the FileInfo objects are shared, so status changes are visible to both.
     */
    public final ArrayList items;
    public int selectedCount;
    public boolean selectMode;
    /**
     * Each row is a pair of an extension, including its leading dot, and the MIME type returned
     * for it.
     */
    public final String[][] mimeTypes;
    public final LayoutInflater inflater;

    public FileBrowseAdapter(BrowseActivity activity, ArrayList items) {
        String[][] mimeTypes2 = {new String[]{".3gp", "video/3gpp"}, new String[]{".apk", "application/vnd.android.package-archive"}, new String[]{".asf", "video/x-ms-asf"}, new String[]{".avi", "video/x-msvideo"}, new String[]{".bin", "application/octet-stream"}, new String[]{".bmp", "image/bmp"}, new String[]{".c", "text/plain"}, new String[]{".class", "application/octet-stream"}, new String[]{".conf", "text/plain"}, new String[]{".cpp", "text/plain"}, new String[]{".doc", "application/msword"}, new String[]{".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"}, new String[]{".xls", "application/vnd.ms-excel"}, new String[]{".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"}, new String[]{".exe", "application/octet-stream"}, new String[]{".gif", "image/gif"}, new String[]{".gtar", "application/x-gtar"}, new String[]{".gz", "application/x-gzip"}, new String[]{".h", "text/plain"}, new String[]{".htm", "text/html"}, new String[]{".html", "text/html"}, new String[]{".jar", "application/java-archive"}, new String[]{".java", "text/plain"}, new String[]{".jpeg", "image/jpeg"}, new String[]{".jpg", "image/jpeg"}, new String[]{".js", "application/x-javascript"}, new String[]{".log", "text/plain"}, new String[]{".m3u", "audio/x-mpegurl"}, new String[]{".m4a", "audio/mp4a-latm"}, new String[]{".m4b", "audio/mp4a-latm"}, new String[]{".m4p", "audio/mp4a-latm"}, new String[]{".m4u", "video/vnd.mpegurl"}, new String[]{".m4v", "video/x-m4v"}, new String[]{".mov", "video/quicktime"}, new String[]{".mp2", "audio/x-mpeg"}, new String[]{".mp3", "audio/x-mpeg"}, new String[]{".mp4", "video/mp4"}, new String[]{".mpc", "application/vnd.mpohun.certificate"}, new String[]{".mpe", "video/mpeg"}, new String[]{".mpeg", "video/mpeg"}, new String[]{".mpg", "video/mpeg"}, new String[]{".mpg4", "video/mp4"}, new String[]{".mpga", "audio/mpeg"}, new String[]{".msg", "application/vnd.ms-outlook"}, new String[]{".ogg", "audio/ogg"}, new String[]{".pdf", "application/pdf"}, new String[]{".png", "image/png"}, new String[]{".pps", "application/vnd.ms-powerpoint"}, new String[]{".ppt", "application/vnd.ms-powerpoint"}, new String[]{".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"}, new String[]{".prop", "text/plain"}, new String[]{".rc", "text/plain"}, new String[]{".rmvb", "audio/x-pn-realaudio"}, new String[]{".rtf", "application/rtf"}, new String[]{".sh", "text/plain"}, new String[]{".tar", "application/x-tar"}, new String[]{".tgz", "application/x-compressed"}, new String[]{".txt", "text/plain"}, new String[]{".wav", "audio/x-wav"}, new String[]{".wma", "audio/x-ms-wma"}, new String[]{".wmv", "audio/x-ms-wmv"}, new String[]{".wps", "application/vnd.ms-works"}, new String[]{".xml", "text/plain"}, new String[]{".z", "application/x-compress"}, new String[]{".zip", "application/x-zip-compressed"}, new String[]{"", "*/*"}};
        this.items = new ArrayList();
        this.mimeTypes = mimeTypes2;
        this.inflater = LayoutInflater.from(activity);
        this.selectMode = false;
        this.selectedCount = 0;
        this.activity = activity;
        this.items.addAll(items);
    }

    /**
     * Builds a new list on each call, in adapter order, holding only files whose status is exactly
     * 1.
     */
    public ArrayList getSelectedItems() {
        ArrayList selectedItems = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            FileInfo item = (FileInfo) it.next();
            if (item.getStatus() == 1) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    public String getMimeType(File file) {
        String name = file.getName();
        String type = "*/*";
        int dotIndex = name.lastIndexOf(".");
        if (dotIndex >= 0) {
            String end = name.substring(dotIndex).toLowerCase();
            if (end != "") {
                int i = 0;
                while (true) {
                    String[][] strArr = this.mimeTypes;
                    if (i >= strArr.length) {
                        break;
                    } else if (end.equals(strArr[i][0])) {
                        type = strArr[i][1];
                    }
                    i++;
                }
            }
        }
        return type;
    }

    @Override
    public FileInfo getItem(int i) {
        return (FileInfo) this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they change when the list changes.
        return i;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CoverViewHolder holder;
        // A new row is inflated once and its views are cached in a holder stored as the row's tag;
        // recycled rows reuse that holder and skip the sizing below.
        if (view == null) {
            holder = new CoverViewHolder();
            view = this.inflater.inflate(R.layout.item_brower, viewGroup, false);
            holder.coverImage = (SimpleDraweeView) view.findViewById(R.id.image_brower);
            holder.playIcon = (ImageView) view.findViewById(R.id.image_play);
            holder.editIcon = (ImageView) view.findViewById(R.id.selectAllImgId);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.coverImage.getLayoutParams();
            BaseLoadingActivity loadingActivity = this.activity;
            float screenWidth = DisplayUtils.getScreenWidth(loadingActivity);
            // The cover width comes from MiscUtils.solveLinear with the display density, 38, the
            // screen width and 3.
            params.width = (int) MiscUtils.solveLinear(loadingActivity.getResources().getDisplayMetrics().density, 38.0f, screenWidth, 3.0f);
            // Height is 9/16 of the width with integer division; a width of 360 gives 3240 / 16 =
            // 202.
            params.height = (params.width * 9) / 16;
            holder.coverImage.setLayoutParams(params);
            holder.coverImage.getHierarchy().setPlaceholderImage(R.mipmap.img_meassage_default);
            view.setTag(holder);
        } else {
            holder = (CoverViewHolder) view.getTag();
        }
        // endsWith is case-sensitive, so a path ending in ".MP4" gets no play icon.
        if (getItem(position).getPath().endsWith(".mp4")) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }
        Uri coverUri = Uri.parse("file://" + getItem(position).getPath());
        holder.coverImage.setImageURI(coverUri);
        if (selectMode) {
            holder.editIcon.setVisibility(View.VISIBLE);
            if (getItem(position).getStatus() == 0) {
                holder.editIcon.setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
            } else {
                holder.editIcon.setImageResource(R.mipmap.icon_select_p);
            }
        } else {
            holder.editIcon.setVisibility(View.GONE);
            // Leaving select mode clears selections as rows are bound, but only files whose rows
            // are actually drawn get reset here.
            getItem(position).setStatus(0);
        }
        // Tags are rewritten on every bind because views are recycled: the edit and cover views
        // carry the position and the play icon carries the file path.
        holder.editIcon.setTag(Integer.valueOf(position));
        holder.editIcon.setOnClickListener(new BrowseItemClickListener(this, 0));
        holder.coverImage.setTag(Integer.valueOf(position));
        holder.playIcon.setTag(getItem(position).getPath());
        if (selectMode) {
            holder.playIcon.setEnabled(false);
        } else {
            holder.playIcon.setEnabled(true);
        }
        holder.coverImage.setOnLongClickListener(new ItemLongClickListener(this, 1));
        // Cover-click and play listeners are attached only outside select mode; during it the play
        // icon is disabled instead.
        if (!selectMode) {
            holder.coverImage.setOnClickListener(new OooO0OO_2(this, 18));
            holder.playIcon.setOnClickListener(new BrowseItemClickListener(this, 1));
        }
        return view;
    }

    /**
     * Writes the status to every file, then sets selectedCount to 0 for status 0 or to the file
     * count otherwise. It does not notify the adapter, so the caller must refresh the view for the
     * icons to change.
     */
    public void setAllStatus(int status) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ((FileInfo) it.next()).setStatus(status);
        }
        int i = 0;
        if (status == 0) {
            this.selectedCount = 0;
            return;
        }
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            i = arrayList.size();
        }
        this.selectedCount = i;
    }
}
