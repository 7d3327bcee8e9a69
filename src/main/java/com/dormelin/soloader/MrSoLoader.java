/*
 * Loads groups of native libraries by key; load maps each of four keys to a private loader that
 * calls System.loadLibrary for its libraries in a fixed order.
 */
package com.dormelin.soloader;

public class MrSoLoader {

    public static void load(String soKey) {

        // A null key throws NullPointerException from the string switch, and a key other than the
        // four cases loads nothing and reports nothing.
        switch (soKey) {

            case "ppsaudio":{
                loadAudio();
                break;
            }
            case "mrplayer":{
                loadPlayer();
                break;
            }
            case "yuv":{
                loadYuv();
                break;
            }
            case "mrble":{
                loadBle();
                break;
            }
        }

    }

    private static void loadAudio() {
        System.loadLibrary("webrtc_apms");
        System.loadLibrary("ppsaudio");
    }


    private static void loadBle() {
        System.loadLibrary("mrble");
    }

    private static void loadPlayer() {
        System.loadLibrary("mrav");
        System.loadLibrary("webrtc_apms");
        System.loadLibrary("ppsaudio");
        System.loadLibrary("gpac");
        System.loadLibrary("faac");
        System.loadLibrary("mrplayer");
    }

    private static void loadYuv() {
        System.loadLibrary("yuv");
    }
}
