/*
 * Dispatches Handler messages for six fragment kinds chosen by type: 0 ControlLiveFragment, 1
 * HomeFragment, 2 LiveFragment, 3 LockLiveFragment, 4 PairLiveControlFragment, any other value
 * SdShotsFragment. Each branch casts the owner and works directly on that fragment's fields, so a
 * type that does not match the owner throws ClassCastException. The live branches run
 * press-and-repeat control commands and reset list selections, the home branch refreshes promotion
 * countdown text, and the default branch turns an SD file reply into sectioned adapter items.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.sdk.bean.FileInfo;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import app.callback11.DeviceManager;
import app.zaldavo.PlayVideoControlMode;
import app.core.GsonUtil;
import app.device.CloudTracker;
import app.device.Logger2;
import app.devicesetup.adapter.CommonHelper;
import params.CommandParams;
import params.AlarmPage;
import params.ParamsArray;

public final class FragmentMessageHandler implements Handler.Callback {
    public final int type;
    public final BaseFragment owner;

    public FragmentMessageHandler(BaseFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(final Message det) {
        // Every branch returns false except the default one, which returns true for a non-200
        // result or a zero file count; with false the Handler also runs its own handleMessage.
        switch (this.type) {
            case 0: {
                Message msg = det;
                ControlLiveFragment f = (ControlLiveFragment) owner;
                // 1002 ends a press: ptzPressed is always cleared, then a set ptzUpFlag is
                // consumed to stop the stream, otherwise the command string in msg.obj goes to
                // continueStartPtz.
                if (msg.what == 1002) {
                    CommonHelper.appendBoolAndSend(new StringBuilder("1002->"), f.ptzUpFlag, "initPtzControlView");
                    f.ptzPressed = false;
                    if (f.ptzUpFlag) {
                        f.ptzUpFlag = false;
                        f.playController.stopStream();
                    } else {
                        f.continueStartPtz((String) msg.obj);
                    }
                } else if (msg.what == 1003) {
                    String command = (String) msg.obj;
                    int value = msg.arg1;
                    // A new Message is needed because the incoming one is still in use during
                    // dispatch and cannot be sent again; copying what, obj and arg1 makes the next
                    // delivery land in this same branch.
                    Message message = Message.obtain();
                    message.obj = command;
                    message.what = 1003;
                    message.arg1 = value;
                    // repeat the command every 300 ms while the key is held
                    f.handler.sendMessageDelayed(message, 300L);
                    f.playController.getClass();
                    PlayVideoControlMode.sendIntSetting(value, command);
                } else if (msg.what == 1004) {
                    // Nothing happens unless the controller's aiFilterList has entries; then the
                    // playing flag is cleared and, if the dialog and adapter exist, the selection
                    // is set to -1.
                    if (!f.playController.aiFilterList.isEmpty()) {
                        f.voiceMailPlaying = false;
                        if (f.quickReplyDialog != null) {
                            VoiceMailAdapter3 adapter = f.quickReplyAdapter;
                            if (adapter != null) {
                                adapter.setSelection(-1, false);
                            }
                        }
                    }
                }
                return false;
            }
            case 1: {

                HomeFragment f = (HomeFragment) owner;
                Message msg = det;
                if (msg.what == 10001) {
                    // The whole refresh, including the next post, is skipped when there is no user
                    // info.
                    if (CommonHelper.getUserInfo() != null) {
                        try {
                            if (f.cloudHintView != null) {
                                DeviceManager.getInstance().getClass();
                                String key = CloudTracker.CLOUD_SERVER_HINT_KEY + DeviceManager.getUserInfo().getUserID();
                                String value = CloudTracker.PasswordKeyHasher.getString(key);
                                // The stored value is a millisecond deadline compared with the
                                // current time: stored 900000 at time 300000 gives 600000, which
                                // is formatted into the hint. An unparsable value throws
                                // NumberFormatException, caught below, which also skips the AI
                                // hint block.
                                Long timeDiff = Long.parseLong(value) - System.currentTimeMillis();
                                if (timeDiff > 0) {
                                    String promotionDesc = f.getString(R.string.cloud_promotion_discount_desc);
                                    String residueTime = f.formatRemainingTime(timeDiff);
                                    String text2 = String.format(Locale.CHINA, promotionDesc, residueTime);
                                    f.cloudHintView.setText(text2);
                                } else {
                                    DeviceManager.getInstance().getClass();
                                    // After expiry the key is reset to "0" and the view reference
                                    // dropped, so this block is skipped on later 10001 messages.
                                    CloudTracker.putString(CloudTracker.CLOUD_SERVER_HINT_KEY + DeviceManager.getUserInfo().getUserID(), "0");
                                    f.cloudHintView = null;
                                    Timer timer = f.promotionTimer;
                                    if (timer != null) {
                                        // Runs a DeferredActionTask of type 17 at once on the
                                        // timer thread, only when the timer exists.
                                        timer.schedule(new DeferredActionTask(f, 17), 0L);
                                    }
                                }
                            }
                            if (f.aiHintView != null) {
                                DeviceManager.getInstance().getClass();
                                String key = CloudTracker.CLOUD_AI_HINT_KEY + DeviceManager.getUserInfo().getUserID();
                                String value = CloudTracker.PasswordKeyHasher.getString(key);
                                Long timeDiff = Long.parseLong(value) - System.currentTimeMillis();
                                if (timeDiff > 0L) {
                                    String promotionDesc = f.getString(R.string.ai_promotion_discount_desc);
                                    String residueTime = f.formatRemainingTime(timeDiff);
                                    String text = String.format(Locale.CHINA, promotionDesc, residueTime);
                                    f.aiHintView.setText(text);
                                } else {
                                    DeviceManager.getInstance().getClass();
                                    CloudTracker.putString(CloudTracker.CLOUD_AI_HINT_KEY + DeviceManager.getUserInfo().getUserID(), "0");
                                    f.aiHintView = null;
                                    Timer timer = f.promotionTimer;
                                    if (timer != null) {
                                        timer.schedule(new DeferredActionTask(f, 17), 0L);
                                    }
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // This post sits after the try block, so it happens one second later even
                        // when a stored value failed to parse.
                        Handler homeHandler = f.handler;
                        Runnable r = new HomeRefreshRunnable(f, 2);
                        homeHandler.postDelayed(r, 1000L);
                    }
                }
                return false;

            }
            case 2: {
                Message msg = det;
                LiveFragment f = (LiveFragment) this.owner;
                // Same press-and-repeat handling as type 0, using ptzStopPending, ptzActive and
                // the presenter.
                if (msg.what == 1002) {
                    CommonHelper.appendBoolAndSend(new StringBuilder("1002->"), f.ptzStopPending, "initPtzControlView");
                    f.ptzActive = false;
                    if (f.ptzStopPending) {
                        f.ptzStopPending = false;
                        f.presenter.stopStream();
                    } else {
                        f.continuePtz((String) msg.obj);
                    }
                } else if (msg.what == 1003) {
                    String command = (String) msg.obj;
                    int value = msg.arg1;
                    Message message = Message.obtain();
                    message.obj = command;
                    message.what = 1003;
                    message.arg1 = value;
                    // repeat the command every 300 ms while the key is held
                    f.handler.sendMessageDelayed(message, 300L);
                    f.presenter.getClass();
                    PlayVideoControlMode.sendIntSetting(value, command);
                } else if (msg.what == 1004) {
                    if (!f.presenter.aiFilterList.isEmpty()) {
                        f.quickReplyPlaying = false;
                        if (f.quickReplyDialog != null) {
                            VoiceMailAdapter3 adapter = f.quickReplyAdapter;
                            if (adapter != null) {
                                adapter.setSelection(-1, false);
                            }
                        }
                    }
                }
                return false;
            }
            case 3: {
                Message msg = det;
                LockLiveFragment f = (LockLiveFragment) this.owner;
                int what = msg.what;
                // 1001 loads the sound list and 1002 clears the playing state, each only while
                // both adapter and dialog exist; any other code is ignored.
                if (what != 1001) {
                    if (what == 1002) {
                        VoiceMailAdapter3 adapter = f.petSoundAdapter;
                        if (adapter != null && f.petSoundDialog != null) {
                            f.soundListLoaded = false;
                            adapter.playing = false;
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ArrayList sounds = f.petSounds;
                    if (sounds != null && sounds.size() > 0) {
                        VoiceMailAdapter3 adapter = f.petSoundAdapter;
                        if (adapter != null && f.petSoundDialog != null) {
                            ArrayList petSounds = f.petSounds;
                            // The adapter gets the fragment's own list object, and selection -1
                            // clears any highlighted row before the redraw.
                            adapter.items = petSounds;
                            adapter.selectedPosition = -1;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                return false;
            }
            case 4: {
                Message msg = det;
                PairLiveControlFragment f = (PairLiveControlFragment) this.owner;
                // Only 1004 is handled, and only while the session's pendingList has entries.
                if (msg.what == 1004 && !f.deviceSession.pendingList.isEmpty()) {
                    f.quickReplySent = false;
                    if (f.quickReplyDialog != null) {
                        VoiceMailAdapter3 adapter = f.quickReplyAdapter;
                        if (adapter != null) {
                            adapter.setSelection(-1, false);
                        }
                    }
                }
                return false;
            }
            default: {
                // Reached for any type outside 0 to 4; only what 100 is handled, with msg.obj
                // holding the reply string that AlarmPage.parse turns into params.
                SdShotsFragment f = (SdShotsFragment) this.owner;
                HashMap sectionMap = f.selectedItems;
                ArrayList recordNames = f.files;
                if (det.what != 100) {
                    return false;
                } else {
                    String param = (String) det.obj;
                    CommandParams day = AlarmPage.parse(param);
                    int response = day.getInt("result");
                    Logger2.logWarn("SdShotsFragment", "get hunt sd card files=" + param + " " + response);
                    boolean handled;
                    // A non-200 result shows the empty label and returns true; 203 and 204 set
                    // their own text, while other codes keep the label's current text.
                    if (response != 200) {
                        f.tvPicNone.setVisibility(0);

                        if (response == 203) {
                            f.tvPicNone.setText(R.string.camera_setting_sdcard_error);
                        } else if (response == 204) {
                            f.tvPicNone.setText(R.string.camera_setting_no_sdcard);
                        }

                        handled = true;
                    } else {
                        // seq starts the per-file suffix counter; the year value read below is
                        // discarded.
                        int timestamp = day.getInt("seq");
                        int count = day.getInt("nfiles");
                        day.getInt("year");
                        // With loading set, old adapter items are not carried over: zero files
                        // shows the no-photo text, empties the adapter and returns true, otherwise
                        // the label is hidden and seen names are cleared. Without loading, a zero
                        // count marks the list ended.
                        if (f.loading) {
                            if (count <= 0) {
                                f.tvPicNone.setVisibility(0);
                                f.tvPicNone.setText(R.string.user_null_photo_video);

                                f.adapter.setItems(new ArrayList<>());
                                handled = true;
                                return handled;
                            }

                            f.tvPicNone.setVisibility(View.GONE);

                            if (recordNames != null) {
                                recordNames.clear();
                            }
                        } else if (count <= 0) {
                            f.ended = true;
                            handled = true;
                            return handled;
                        }


                        ParamsArray data = day.getDataArray();
                        Object dataList = null;
                        // handled stays false from here on, also when data is null or holds no
                        // items, which leaves the adapter untouched.
                        handled = false;
                        if (data != null) {
                            List filelist = data.items;
                            if (filelist.size() != 0) {
                                dataList = new ArrayList<>();
                                List currentItems;
                                // On a follow-up page the adapter's current items go first and new
                                // files are appended after them.
                                if (!f.loading && (currentItems = f.adapter.items) != null && currentItems.size() > 0) {
                                    ((List) dataList).addAll(f.adapter.items);
                                }

                                for (int i = 0; i < filelist.size(); ++i) {
                                    CommandParams params = data.getParams(i);
                                    String recordName = params.getString("record_name");
                                    String recordDate = params.getString("day");
                                    // Names already in files are skipped, dropping duplicates
                                    // within a page and across pages.
                                    if (!recordNames.contains(recordName)) {
                                        recordNames.add(recordName);
                                        // For seq 40 and a three-file page the paths end in -40,
                                        // -41 and -42.
                                        String path = "https://prtp/" + recordName + "-" + timestamp;
                                        FileInfo info = new FileInfo();
                                        info.setPath(path);
                                        info.setRecordName(recordName);
                                        // The day string is split at positions 0-4, 4-6 and 6-8,
                                        // each part followed by a localized unit; a string shorter
                                        // than eight characters throws
                                        // StringIndexOutOfBoundsException.
                                        String yearText = recordDate.substring(0, 4) + f.getString(R.string.cloud_service_year_unit);
                                        String monthText = recordDate.substring(4, 6) + f.getString(R.string.cloud_service_month_unit);
                                        String dayText = recordDate.substring(6, 8) + f.getString(R.string.device_week_sunday_title);
                                        info.setTime(yearText + monthText + dayText);
                                        ((List) dataList).add(info);
                                    }

                                    // The counter advances outside the duplicate check, so a
                                    // skipped record still uses up a suffix number.
                                    ++timestamp;
                                }
                            }

                            if (dataList != null && ((List) dataList).size() > 0) {
                                // Section numbers follow the first appearance of each time text,
                                // with selectedCount as the next free number: starting at 3, times
                                // A, A, B get sections 3, 3, 4 and the count ends at 5.
                                // Carried-over items find their time already mapped and keep their
                                // number.
                                Iterator iterator = ((Iterable) dataList).iterator();

                                // files of the same day share one section index
                                while (iterator.hasNext()) {
                                    FileInfo item = (FileInfo) iterator.next();
                                    String time = item.getTime();
                                    if (!sectionMap.containsKey(time)) {
                                        item.setSection(f.selectedCount);
                                        sectionMap.put(time, f.selectedCount);
                                        ++f.selectedCount;
                                    } else {
                                        item.setSection((Integer) sectionMap.get(time));
                                    }
                                }

                                Logger2.logWarn("huntingx", "" + ((List) dataList).size());
                                Logger2.logWarn("huntingx", GsonUtil.toJson(dataList));
                                f.adapter.setItems((List) dataList);
                            }
                        }
                    }
                    return handled;
                }
            }
        }
    }
}
