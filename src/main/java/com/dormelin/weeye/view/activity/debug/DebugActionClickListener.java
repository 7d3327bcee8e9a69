/*
 * Handles taps for several list screens, with actionType choosing the job: 0 picks a scanned BLE
 * device in TestBleActivity, 1 toggles rename mode for a recording, 2 plays or pauses a recording
 * through the owning LocalRecordingActivity's MediaPlayer, 3 marks a visitor message, 4 toggles a
 * feedback question, and any other value toggles a tag in a TagFlowLayout. owner and payload are
 * cast to the types each case expects, so a listener built with a mismatched actionType fails with
 * ClassCastException on click. position indexes the owner's backing list, which must still match
 * the row when the tap arrives.
 */
package com.dormelin.weeye.view.activity.debug;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.QuestionInfo;
import com.fenrofen.base.entity.app_bean.RecordVoice;
import com.fenrofen.sdk.bean.VisitorMessage;
import com.dormelin.weeye.view.activity.setting.ixnelix.LocalRecordingActivity;
import com.dormelin.weeye.view.adapter.RecordVoiceAdapter;
import com.dormelin.weeye.view.adapter.ExtendedSettingViewHolder;
import com.dormelin.weeye.view.adapter.PhotoItemHolder;
import com.dormelin.weeye.view.adapter.VisitorMessageAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import app.ui.adapter.CheckableQuestionViewHolder;
import app.ui.adapter.FeedbackQuestionAdapter;
import app.device.FileLogger;
import app.util.SettingsStore;

public final class DebugActionClickListener implements View.OnClickListener {
    public final Object owner;      // 依赖引用
    public final Object payload;    // 业务数据
    public final int position;      // 索引
    public final int actionType;    // 标识具体操作类型
    /**
     * Path of the recording last paused in case 2. It is static, so every listener instance shares
     * it and it outlives the activity. A later play tap resumes the paused player only when its
     * path equals this value.
     */
    private static String pausedPath;

    /**
     * Adapter-based form: the adapter becomes owner and the view holder becomes payload, which is
     * what cases 1, 3 and 4 expect.
     */
    public DebugActionClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int actionType) {
        this.actionType = actionType;
        this.owner = adapter;
        this.position = position;
        this.payload = holder;
    }

    public DebugActionClickListener(Object owner, Object payload, int position, int actionType) {
        this.owner = owner;
        this.payload = payload;
        this.position = position;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                // Copies the row's uid into the edit field and selects devices.get(position), so
                // the adapter rows and the activity's devices list must stay in the same order.
                StringListAdapter adapter = (StringListAdapter) owner;
                TestBleActivity activity = adapter.activity;
                final String uid = (String) payload;
                final EditText editText = activity.findViewById(R.id.edit);
                editText.setText(uid);
                activity.selectedDevice = activity.devices.get(position);
                Toast.makeText(activity, "已选中设备。清接着点连接", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                RecordVoiceAdapter adapter = (RecordVoiceAdapter) owner;
                ExtendedSettingViewHolder holder = (ExtendedSettingViewHolder) payload;
                String newName = holder.inputEdit.getText().toString();

                ArrayList<RecordVoice> voices = adapter.voices;
                // The flag is read before it is flipped. A first tap (edit false) only enters edit
                // mode. The second tap (edit true) saves the typed name to the item and passes
                // path and name to OooO00o_2.OooOOo with the stored preferences, then leaves edit
                // mode.
                boolean edit = voices.get(position).isEdit();
                if (edit) {
                    voices.get(position).setRename(newName);
                    SettingsStore.getInstance();
                    String simplePath = voices.get(position).getSimplePath();
                    com.tencent.mm.opensdk.channel.OooO00o_2.OooOOo(SettingsStore.preferences, simplePath, newName);
                }
                voices.get(position).setEdit(!edit);
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                RecordVoiceAdapter adapter = (RecordVoiceAdapter) owner;
                LocalRecordingActivity activity = adapter.activity;
                ArrayList<RecordVoice> voices = adapter.voices;
                RecordVoice voice = (RecordVoice) payload;

                // Tapping the row that is playing pauses it rather than stopping it. Every row's
                // playing flag is cleared, and if a player exists it is paused, isReady is set and
                // the path is remembered so the same row can resume.
                if (voice.isPlaying()) {
                    for (int i = 0; i < voices.size(); i++) {
                        voices.get(i).setPlaying(false);
                    }
                    adapter.notifyDataSetChanged();

                    activity.isPlaying = false;
                    if (activity.mediaPlayer != null) {
                        activity.mediaPlayer.pause();
                        activity.isReady = true;
                        pausedPath = voice.getPath();
                    }
                } else {
                    // Only the tapped row is marked playing; every other row has its progress
                    // reset to 0.
                    for (int i = 0; i < voices.size(); i++) {
                        if (i == position) {
                            voices.get(i).setPlaying(true);
                        } else {
                            voices.get(i).setPlaying(false);
                            voices.get(i).setProgress(0);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    // A player still running for another row is stopped, released and dropped, so
                    // a new one is built below.
                    if (activity.isPlaying) {
                        activity.isPlaying = false;
                        activity.mediaPlayer.stop();
                        activity.mediaPlayer.release();
                        activity.mediaPlayer = null;
                    }
                    // A paused player is kept only for the recording it paused. For example, pause
                    // A then tap B: the paths differ, so the player is released and B is prepared
                    // from scratch. Tapping A again skips this and resumes below.
                    if (activity.isReady && activity.mediaPlayer != null && !voice.getPath().equals(pausedPath)) {
                        activity.isReady = false;
                        activity.mediaPlayer.release();
                        activity.mediaPlayer = null;
                    }
                    if (activity.isReady) {
                        activity.isReady = false;
                        if (activity.mediaPlayer != null) {
                            activity.isPlaying = true;
                            activity.mediaPlayer.start();
                        }
                    } else {
                        // A new player registers the activity for prepared, completion,
                        // seek-complete and error callbacks. prepareAsync returns at once and the
                        // prepared callback arrives on the activity, with playPosition already set
                        // from the recording.
                        if (activity.mediaPlayer == null) {
                            activity.mediaPlayer = new MediaPlayer();
                            activity.mediaPlayer.setOnPreparedListener(activity);
                            activity.mediaPlayer.setOnCompletionListener(activity);
                            activity.mediaPlayer.setOnSeekCompleteListener(activity);
                            activity.mediaPlayer.setOnErrorListener(activity);
                        }
                        try {
                            activity.playPosition = voice.getPosition();
                            activity.mediaPlayer.setDataSource(voice.getPath());
                            activity.mediaPlayer.prepareAsync();
                        } catch (IOException e) {
                            FileLogger.logError(activity.getClass().getName(), e.getMessage());
                        }
                    }
                }
                break;
            }
            case 3: {
                VisitorMessageAdapter adapter = (VisitorMessageAdapter) owner;
                PhotoItemHolder holder = (PhotoItemHolder) payload;

                ArrayList<VisitorMessage> messages = adapter.messages;
                // Only type "3" changes: it becomes "4" and the check background is shown. A tap
                // on any other type, including one already "4", does nothing.
                if (messages.get(position).getMsgType().equals("3")) {
                    messages.get(position).setMsgType("4");
                    holder.checkImage.setBackgroundResource(R.drawable.bg_visitor_voice_msg_check);
                }
                break;
            }
            case 4: {
                FeedbackQuestionAdapter adapter = (FeedbackQuestionAdapter) owner;
                CheckableQuestionViewHolder holder = (CheckableQuestionViewHolder) payload;

                ArrayList<QuestionInfo> items = adapter.items;
                // isCheck 1 flips to 0; any other value, not only 0, flips to 1, and the icon
                // follows.
                if (items.get(position).getIsCheck() == 1) {
                    items.get(position).setIsCheck(0);
                    holder.checkIcon.setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
                } else {
                    items.get(position).setIsCheck(1);
                    holder.checkIcon.setImageResource(R.mipmap.ic_checkbox_circle_mid_p);
                }
                break;
            }
            default: {
                TagFlowLayout flowLayout = (TagFlowLayout) owner;
                TagView tagView = (TagView) payload;

                HashSet<Integer> selectedSet = flowLayout.Ooooo0o;
                boolean isSelected = tagView.o000oOoO;

                // An unselected tag is added. When Ooooo00 is 1 and one tag is already selected,
                // the old one goes through OooO0OO and the new one through OooO0O0, swapping the
                // single choice. Otherwise a positive Ooooo00 caps the set size and a click at the
                // cap is ignored; for example, with Ooooo00 = 3 and three selected, a fourth tap
                // returns early. An Ooooo00 of 0 or less sets no cap.
                if (!isSelected) {
                    if (flowLayout.Ooooo00 == 1 &&
                            selectedSet.size() == 1) {
                        Integer preIndex = selectedSet.iterator().next();
                        TagView preTv = (TagView) flowLayout.getChildAt(preIndex);

                        flowLayout.OooO0OO(preIndex, preTv);
                        flowLayout.OooO0O0(position, tagView);

                        selectedSet.remove(preIndex);
                        selectedSet.add(position);
                    } else {
                        if (flowLayout.Ooooo00 > 0 && selectedSet.size() >= flowLayout.Ooooo00)
                            return;

                        flowLayout.OooO0O0(position, tagView);
                        selectedSet.add(position);
                    }
                } else {
                    // A selected tag is deselected through OooO0OO and removed from the set, with
                    // no check on a minimum count.
                    flowLayout.OooO0OO(position, tagView);
                    selectedSet.remove(position);
                }
                break;
            }
        }
    }
}
