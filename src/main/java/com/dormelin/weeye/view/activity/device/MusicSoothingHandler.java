/*
 * Runs as the Handler callback of the soothing-music screen and turns posted messages into changes
 * to MusicSoothingActivity's state and to its two adapters: musicAdapter for music items and
 * babyVoiceAdapter for recorded voice entries. Each message is dispatched on its what code through
 * a nested if-else chain that ends in two switch statements, and any code that is not matched
 * changes nothing. Most branches share the same bookkeeping. selectedIndex marks the highlighted
 * voice entry and currentPlayingIndex the chosen music entry, with -1 meaning none. The url being
 * played is kept in pendingUploadPath, the music adapter's playingId and the voice adapter's
 * currentUrl.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.FenrofenMusicBaby;
import com.fenrofen.sdk.bean.VoiceBabyMailInfo;
import com.dormelin.weeye.view.adapter.BabyMusicAdapter;
import com.dormelin.weeye.view.adapter.MusicListAdapter;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter4;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import bitmappool.ReleaseCallback;
import app.callback11.DeviceManager;
import app.util.StorageManager;
import app.text2.MiscUtils;

public final class MusicSoothingHandler implements Handler.Callback{
    public final MusicSoothingActivity activity;

    public MusicSoothingHandler(MusicSoothingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        MusicSoothingActivity musicSoothingActivity = this.activity;
        ArrayList babyMusicList = musicSoothingActivity.musicBabyList;
        int what = message.what;
        // The chain tests 1005 first (record progress, handled at the bottom), then 3001 (status
        // list), 2003 (voice deleted) and 3005 (current url). All other codes are tested in the
        // innermost branches.
        if (what != 1005) {
            if (what != 3001) {
                if (what == 3009) {
                    // message.obj must be an Integer, because a null would throw on unboxing.
                    // Status -2 or 0 shows the no-SD toast, and any other value is only stored.
                    int sdStatus = ((Integer) message.obj).intValue();
                    musicSoothingActivity.sdCardStatus = sdStatus;
                    if (sdStatus == -2 || sdStatus == 0) {
                        musicSoothingActivity.showToast(R.string.toast_detect_no_sd);
                    }
                } else if (what == 1007) {
                    // 1007 shows a record result of 0 with the flag true. 1008 passes the Integer
                    // from obj with the flag false.
                    musicSoothingActivity.showRecordResult(0, true);
                } else if (what == 1008) {
                    musicSoothingActivity.showRecordResult(((Integer) message.obj).intValue(), false);
                } else if (what != 2003) {
                    if (what == 2004) {
                        musicSoothingActivity.dismissLoading();
                        musicSoothingActivity.showToast(R.string.toast_fail);
                    } else if (what != 3005) {
                        if (what == 3006) {
                            BabyMusicAdapter babyMusicAdapter = musicSoothingActivity.musicAdapter;
                            // 3006 clears both play indicators, the music cover and the voice
                            // adapter's playing flag, but does not redraw either adapter.
                            babyMusicAdapter.showCover = false;
                            musicSoothingActivity.babyVoiceAdapter.playing = false;
                        } else if (what == 4000) {
                            musicSoothingActivity.dismissLoading();
                            // 4000 and 4001 form a pair. Both hide loading; 4000 also refreshes
                            // the duration text and shows the success string, while 4001 shows the
                            // failure string.
                            musicSoothingActivity.updatePlayDurationText();
                            musicSoothingActivity.showToastMessage(musicSoothingActivity.getString(R.string.toast_set_success));
                        } else if (what != 4001) {
                            switch (what) {
                                case 1001:
                                    List<VoiceBabyMailInfo.VoiceMailsDTO> list = musicSoothingActivity.voiceList;
                                    // With a null or empty voiceList none of case 1001 runs, so
                                    // the recording controls keep whatever visibility they had.
                                    if (list != null && list.size() > 0) {
                                        musicSoothingActivity.babyVoiceAdapter.items = musicSoothingActivity.voiceList;
                                        musicSoothingActivity.babyVoiceAdapter.notifyDataSetChanged();
                                        // The highlight is restored only when nothing is selected.
                                        // With no current soothe url it stays at -1. Otherwise
                                        // each entry's url is compared after its query is
                                        // stripped: a stored url ending in file.mp3?sig=x matches
                                        // a current url ending in file.mp3. The loop does not
                                        // break, so if several entries match, the last one wins.
                                        if (musicSoothingActivity.selectedIndex == -1) {
                                            if (TextUtils.isEmpty(MusicSoothingActivity.getCurrentSootheMusicUrl())) {
                                                musicSoothingActivity.selectedIndex = -1;
                                                musicSoothingActivity.babyVoiceAdapter.highlightedPosition = musicSoothingActivity.selectedIndex;
                                                musicSoothingActivity.babyVoiceAdapter.notifyDataSetChanged();
                                            } else {
                                                for (int index = 0; index < musicSoothingActivity.voiceList.size(); index++) {
                                                    if (Objects.equals(MusicSoothingActivity.getCurrentSootheMusicUrl(), MusicSoothingActivity.stripQuery(((VoiceBabyMailInfo.VoiceMailsDTO) musicSoothingActivity.voiceList.get(index)).getUrl()))) {
                                                        musicSoothingActivity.selectedIndex = index;
                                                        musicSoothingActivity.babyVoiceAdapter.highlightedPosition = musicSoothingActivity.selectedIndex;
                                                        musicSoothingActivity.babyVoiceAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }
                                        // request a download for every voice file the check reports as missing
                                        for (int index = 0; index < musicSoothingActivity.voiceList.size(); index++) {
                                            String url = ((VoiceBabyMailInfo.VoiceMailsDTO) musicSoothingActivity.voiceList.get(index)).getUrl();
                                            String stripQuery = MusicSoothingActivity.stripQuery(url);
                                            // The local file name is the last path segment of the
                                            // stripped url, joined to the storage path with a
                                            // slash; the same name is passed to downloadFile.
                                            if (!com.tencent.mm.opensdk.channel.OooO00o_2.OooOo(MiscUtils.newBuilderPair(StorageManager.getStoragePath(musicSoothingActivity), "/").append(stripQuery.split("/")[stripQuery.split("/").length - 1]).toString())) {
                                                DeviceManager.getInstance().downloadFile(url, StorageManager.getStoragePath(musicSoothingActivity), stripQuery.split("/")[stripQuery.split("/").length - 1], new ReleaseCallback(6));
                                            }
                                        }
                                        // canRecord is recomputed after the list changes. When it
                                        // is false, the add button, record layout, countdown bar
                                        // and time text are hidden and the bar is reset to 0.
                                        musicSoothingActivity.canRecord = musicSoothingActivity.canRecordVoice();
                                        musicSoothingActivity.resetRecordUIAbout();
                                        if (!musicSoothingActivity.canRecord) {
                                            musicSoothingActivity.addButton.setVisibility(8);
                                            musicSoothingActivity.recordLayout.setVisibility(8);
                                            musicSoothingActivity.countdownProgress.setProgress(0);
                                            musicSoothingActivity.countdownProgress.setVisibility(8);
                                            musicSoothingActivity.recordTimeText.setVisibility(8);
                                            break;
                                        }
                                    }
                                    break;
                                case 1002:
                                    // 1002 carries the url just set as soothe music, and both
                                    // indexes start at -1. The voice list is searched first. Only
                                    // if no voice entry matches are music entries checked, and
                                    // only FenrofenMusicBaby items count. At most one of the two
                                    // indexes therefore ends non-negative.
                                    musicSoothingActivity.dismissLoading();
                                    musicSoothingActivity.showToast(R.string.com_success_soothe_music);
                                    String soothingUrl = (String) message.obj;
                                    musicSoothingActivity.selectedIndex = -1;
                                    musicSoothingActivity.currentPlayingIndex = -1;
                                    for (int index = 0; index < musicSoothingActivity.voiceList.size(); index++) {
                                        if (soothingUrl.equals(MusicSoothingActivity.stripQuery(((VoiceBabyMailInfo.VoiceMailsDTO) musicSoothingActivity.voiceList.get(index)).getUrl()))) {
                                            musicSoothingActivity.selectedIndex = index;
                                            musicSoothingActivity.currentPlayingIndex = -1;
                                            break;
                                        }
                                    }
                                    if (musicSoothingActivity.selectedIndex == -1) {
                                        for (int index = 0; index < musicSoothingActivity.musicAdapter.musicList.size(); index++) {
                                            FenrofenMusic fenrofenMusic = (FenrofenMusic) musicSoothingActivity.musicAdapter.musicList.get(index);
                                            if ((fenrofenMusic instanceof FenrofenMusicBaby) && soothingUrl.equals(fenrofenMusic.getMusicUrl())) {
                                                musicSoothingActivity.selectedIndex = -1;
                                                musicSoothingActivity.currentPlayingIndex = index;
                                                break;
                                            }
                                        }
                                    }
                                    musicSoothingActivity.babyVoiceAdapter.highlightedPosition = musicSoothingActivity.selectedIndex;
                                    musicSoothingActivity.babyVoiceAdapter.notifyDataSetChanged();
                                    // Every item in the baby music list gets its soothing tag set
                                    // to true or false by exact url match. The list is then
                                    // refiltered and redrawn.
                                    for (int index = 0; index < babyMusicList.size(); index++) {
                                        ((FenrofenMusic) babyMusicList.get(index)).setSoothingMusicTag(soothingUrl.equals(((FenrofenMusic) babyMusicList.get(index)).getMusicUrl()));
                                    }
                                    musicSoothingActivity.filterMusicByType();
                                    musicSoothingActivity.musicAdapter.notifyDataSetChanged();
                                    break;
                                case 1003:
                                    musicSoothingActivity.dismissLoading();
                                    break;
                                default:
                                    switch (what) {
                                        case 1011:
                                            // 1011 follows a successful save and 1012 reports a
                                            // failure. 1013 starts playback at selectedVoiceIndex
                                            // and then sets it back to -1.
                                            int defaultPlayMode = MusicSoothingActivity.DEFAULT_PLAY_MODE;
                                            musicSoothingActivity.canRecord = musicSoothingActivity.canRecordVoice();
                                            musicSoothingActivity.dismissLoading();
                                            musicSoothingActivity.showToast(R.string.save_success);
                                            musicSoothingActivity.resetRecordUIAbout();
                                            break;
                                        case 1012:
                                            musicSoothingActivity.dismissLoading();
                                            musicSoothingActivity.showToast(R.string.toast_fail);
                                            break;
                                        case 1013:
                                            ((Integer) message.obj).getClass();
                                            musicSoothingActivity.babyVoiceAdapter.startPlaying(musicSoothingActivity.selectedVoiceIndex);
                                            musicSoothingActivity.selectedVoiceIndex = -1;
                                            break;
                                    }
                            }
                        } else {
                            musicSoothingActivity.dismissLoading();
                            musicSoothingActivity.showToastMessage(musicSoothingActivity.getString(R.string.toast_setting_fail));
                        }
                    } else {
                        // 3005: a null obj changes nothing. A url that matches a music item marks
                        // that item as playing with its cover shown, and the voice list as not
                        // playing. Any other url is treated as a voice entry, so the cover is
                        // hidden and the voice adapter is marked as playing.
                        String musicUrl = (String) message.obj;
                        if (musicUrl != null) {
                            musicSoothingActivity.pendingUploadPath = musicUrl;
                            FenrofenMusic music = musicSoothingActivity.musicAdapter.findMusicById(musicUrl);
                            if (music != null) {
                                BabyMusicAdapter babyMusicAdapter = musicSoothingActivity.musicAdapter;
                                babyMusicAdapter.playingId = musicUrl;
                                babyMusicAdapter.showCover = true;
                                music.setPlaying(true);
                                musicSoothingActivity.musicAdapter.updateDownload(music);
                                VoiceMailAdapter4 voiceMailAdapter = musicSoothingActivity.babyVoiceAdapter;
                                voiceMailAdapter.currentUrl = musicUrl;
                                voiceMailAdapter.playing = false;
                            } else {
                                BabyMusicAdapter babyMusicAdapter = musicSoothingActivity.musicAdapter;
                                babyMusicAdapter.playingId = musicUrl;
                                babyMusicAdapter.showCover = false;
                                VoiceMailAdapter4 voiceMailAdapter = musicSoothingActivity.babyVoiceAdapter;
                                voiceMailAdapter.currentUrl = musicUrl;
                                voiceMailAdapter.playing = true;
                            }
                        }
                    }
                } else {
                    // 2003: obj is the deleted voiceId. Only the first entry with that id is
                    // removed, and the loop breaks right after the removal, so the iterator is
                    // never advanced over the changed list.
                    String voiceId = (String) message.obj;
                    musicSoothingActivity.selectedIndex = -1;
                    Iterator<VoiceBabyMailInfo.VoiceMailsDTO> iterator = musicSoothingActivity.voiceList.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            VoiceBabyMailInfo.VoiceMailsDTO voiceMail = iterator.next();
                            if (voiceId.equals(voiceMail.getVoiceId())) {
                                musicSoothingActivity.voiceList.remove(voiceMail);
                                musicSoothingActivity.babyVoiceAdapter.items = musicSoothingActivity.voiceList;
                                musicSoothingActivity.babyVoiceAdapter.notifyDataSetChanged();
                                // The highlight is recomputed by url over the shortened list,
                                // because the positions after the removed entry shift down by one.
                                for (int index = 0; index < musicSoothingActivity.voiceList.size(); index++) {
                                    if (Objects.equals(MusicSoothingActivity.getCurrentSootheMusicUrl(), MusicSoothingActivity.stripQuery(((VoiceBabyMailInfo.VoiceMailsDTO) musicSoothingActivity.voiceList.get(index)).getUrl()))) {
                                        musicSoothingActivity.selectedIndex = index;
                                        musicSoothingActivity.babyVoiceAdapter.highlightedPosition = musicSoothingActivity.selectedIndex;
                                        musicSoothingActivity.babyVoiceAdapter.notifyDataSetChanged();
                                    }
                                }
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // When neither a voice entry nor a music entry is left selected,
                    // currentMusicName is sent to the device as soothe music, and UploadCallback
                    // handles the reply.
                    if (musicSoothingActivity.currentPlayingIndex == -1 && musicSoothingActivity.selectedIndex == -1) {
                        String currentMusicName = musicSoothingActivity.currentMusicName;
                        musicSoothingActivity.setLoadingVisible(true);
                        DeviceManager.getInstance().setSootheMusic(currentMusicName, new UploadCallback(musicSoothingActivity, currentMusicName));
                    }
                    // These steps run whether or not a matching id was found, so the
                    // delete-success toast also appears when nothing was removed.
                    musicSoothingActivity.canRecord = musicSoothingActivity.canRecordVoice();
                    musicSoothingActivity.dismissLoading();
                    musicSoothingActivity.showToast(R.string.toast_delete_success);
                    musicSoothingActivity.resetRecordUIAbout();
                }
            } else {
                int defaultPlayMode = MusicSoothingActivity.DEFAULT_PLAY_MODE;
                // 3001: obj is the device's status list. The matched item is the first one whose
                // url equals pendingUploadPath; when pendingUploadPath is empty or nothing
                // matches, nothing more happens.
                ArrayList statusList = (ArrayList) message.obj;
                String pendingUrl = musicSoothingActivity.pendingUploadPath;
                FenrofenMusic matchedMusic = null;
                if (!TextUtils.isEmpty(pendingUrl)) {
                    Iterator statusIterator = statusList.iterator();
                    while (true) {
                        if (statusIterator.hasNext()) {
                            matchedMusic = (FenrofenMusic) statusIterator.next();
                            if (pendingUrl.equals(matchedMusic.getMusicUrl())) {
                                break;
                            }
                        } else {
                            matchedMusic = null;
                            break;
                        }
                    }
                }
                if (matchedMusic != null) {
                    // The download percent and playing flag are copied from the status item onto
                    // the local baby item with the same url, and the local name is copied back
                    // onto the status item. foundInBabyList records whether the url belongs to a
                    // music item.
                    Iterator babyIterator = babyMusicList.iterator();
                    boolean foundInBabyList = false;
                    while (true) {
                        if (babyIterator.hasNext()) {
                            FenrofenMusic babyMusic = (FenrofenMusic) babyIterator.next();
                            if (babyMusic.getMusicUrl().equals(matchedMusic.getMusicUrl())) {
                                babyMusic.setDownloadPercent(matchedMusic.getDownloadPercent());
                                babyMusic.setPlaying(matchedMusic.isPlaying());
                                matchedMusic.setMusicName(babyMusic.getMusicName());
                                foundInBabyList = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // skip the refresh when the finished download is already shown as playing
                    boolean needsRefresh = true;
                    // needsRefresh becomes false only when all of these hold: the download is at
                    // 100 or more, shouldStopOnDestroy is true, the adapter's item has the same
                    // percent, the cover is shown for this url, and the voice adapter is also
                    // playing this url once its query is stripped.
                    if (matchedMusic.getDownloadPercent() >= 100) {
                        String currentUrl = musicSoothingActivity.pendingUploadPath;
                        boolean stopOnDestroy = musicSoothingActivity.shouldStopOnDestroy;
                        FenrofenMusic adapterMusic = musicSoothingActivity.musicAdapter.findMusicById(currentUrl);
                        if (currentUrl != null && stopOnDestroy && adapterMusic != null && matchedMusic.getDownloadPercent() == adapterMusic.getDownloadPercent()) {
                            BabyMusicAdapter babyMusicAdapter = musicSoothingActivity.musicAdapter;
                            if (babyMusicAdapter.showCover == stopOnDestroy && currentUrl.equals(babyMusicAdapter.playingId)) {
                                VoiceMailAdapter4 voiceMailAdapter = musicSoothingActivity.babyVoiceAdapter;
                                if (voiceMailAdapter.playing == stopOnDestroy && currentUrl.equals(MusicSoothingActivity.stripQuery(voiceMailAdapter.currentUrl))) {
                                    needsRefresh = false;
                                }
                            }
                        }
                    }
                    musicSoothingActivity.filterMusicByType();
                    String path = musicSoothingActivity.pendingUploadPath;
                    // When pendingUploadPath is null or empty and the adapter list has items, the
                    // url of the first item is used instead.
                    if ((path == null || path.isEmpty()) && musicSoothingActivity.musicAdapter.musicList != null && musicSoothingActivity.musicAdapter.musicList.size() > 0) {
                        musicSoothingActivity.pendingUploadPath = ((FenrofenMusic) musicSoothingActivity.musicAdapter.musicList.get(0)).getMusicUrl();
                    }
                    MusicListAdapter listAdapter = musicSoothingActivity.musicAdapter;
                    listAdapter.playingId = musicSoothingActivity.pendingUploadPath;
                    VoiceMailAdapter4 voiceMailAdapter = musicSoothingActivity.babyVoiceAdapter;
                    voiceMailAdapter.currentUrl = listAdapter.playingId;
                    // A url found among the baby music shows the cover and clears voice playing.
                    // Otherwise the cover is hidden and the voice adapter takes
                    // shouldStopOnDestroy as its playing flag.
                    if (foundInBabyList) {
                        listAdapter.showCover = musicSoothingActivity.shouldStopOnDestroy;
                        voiceMailAdapter.playing = false;
                    } else {
                        listAdapter.showCover = false;
                        voiceMailAdapter.playing = musicSoothingActivity.shouldStopOnDestroy;
                    }
                    if (needsRefresh) {
                        listAdapter.notifyDataSetChanged();
                        musicSoothingActivity.babyVoiceAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // 1005: recordRetryCount is counted in tenths of a second, and the bar's maximum is
            // recordTimeLimit times 10 in the same unit. A count of 57 shows 00:05 and 230 shows
            // 00:23. Below 10 the text shows 00:00, and from 600 on it is left as it was.
            int progress = musicSoothingActivity.recordRetryCount;
            musicSoothingActivity.countdownProgress.setMax(musicSoothingActivity.recordTimeLimit * 10);
            musicSoothingActivity.countdownProgress.setProgress(progress);
            musicSoothingActivity.recordTimeText.setVisibility(0);
            if (progress < 10) {
                musicSoothingActivity.recordTimeText.setText("00:00");
            } else if (progress < 100) {
                musicSoothingActivity.recordTimeText.setText("00:0" + (progress / 10));
            } else if (progress < 600) {
                musicSoothingActivity.recordTimeText.setText("00:" + (progress / 10));
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
