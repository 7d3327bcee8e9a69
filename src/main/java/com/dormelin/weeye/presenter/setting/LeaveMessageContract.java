/*
 * Describes a voice-message flow. The presenter records, completes, plays, uploads and deletes a
 * local recording, converts it with changeG711u2WAV, and lists, plays or deletes stored voice
 * mail. The view receives each outcome as a status or success flag.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BaseView;

public interface LeaveMessageContract {
    interface View extends BaseView {
        void requestPermission();
        /**
         * Reports the completion status together with the recorded length.
         */
        void showCompleteRecord(boolean status,int recordTime);
        void showPlayRecord(int recordTime);
        void showUploadRecord(boolean isSuccess);
        void showDeleteRecord(boolean isSuccess);
        void showRecordProgress(int time);
        void showGetVoiceMailList(boolean status);
        void showDeleteVoiceMail(boolean status);
    }

    interface Presenter {
        void startRecord();
        void stopRecord();
        void completeRecord();
        void deleteLocalRecord();
        void uploadRecord();
        void playRecord(int recordTime);
        /**
         * The only query here; every other presenter method returns void.
         */
        boolean isPlaying();
        void stopPlayRecord();
        void deleteRecord();
        void changeG711u2WAV();
        void getVoiceMailList();
        /**
         * Voice mail is deleted by a string name, but playVoiceMail selects by integer index.
         */
        void deleteVoiceMail(String estoreName);
        void checkLocalVoiceMail();
        void playVoiceMail(int fileIndex);
    }
}
