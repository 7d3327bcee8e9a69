/*
 * Stand-in for the media player library (libmrplayer can't be loaded under Robolectric): a
 * Robolectric shadow of com.fenrofen.ffplayer.ffplayer's natives, registered in
 * robolectric.properties. A player opens the address that it is given (a cloud recording's video,
 * any open kind), plays, pauses and closes it; no frames are decoded. The addresses opened stay
 * listed in the order they were opened, each with where it was asked to start. The natives
 * not written here return their type's default.
 */
package shadows;

import com.fenrofen.ffplayer.ffplayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

@Implements(ffplayer.class)
public class ShadowFfplayer {
    /** Every address that a player opened, in order. */
    public static final List<String> opened = new ArrayList<>();
    /** Where each of them was asked to start: a wanted time (yyyyMMddHHmmss) or a position, null for none. */
    public static final List<String> startTimes = new ArrayList<>();

    /** The address this player has open (null: none), and whether it plays. */
    public String url;
    public boolean playing;

    @Resetter
    public static void reset() {
        opened.clear();
        startTimes.clear();
    }

    private int open(String address, String startTime) {
        url = address;
        opened.add(address);
        startTimes.add(startTime);
        return 0;
    }

    @Implementation
    protected int Open(String url, Object surface, int decode) {
        return open(url, null);
    }

    @Implementation
    protected int Open1(String url, Object surface, int decode, long startTime) {
        return open(url, String.valueOf(startTime));
    }

    @Implementation
    protected int Open2(String url, Object surface, int decodeMode, String wantTime, String[] videoUUID) {
        return open(url, wantTime);
    }

    @Implementation
    protected int Open3(String url, Object surface, int decode, long startTime, String key) {
        return open(url, String.valueOf(startTime));
    }

    @Implementation
    protected int ppsPlayFileStartMulti(boolean p1Type, int players, int[] channelTag, Object[] surface,
                                        Object[] mediaCodecs, java.nio.ByteBuffer[] buffer, Object[] ppsPlayer,
                                        java.nio.ByteBuffer[] audioBuffer, String path, int decodeMode,
                                        String startTime, String[] cloudPath) {
        return open(path, startTime);
    }

    @Implementation
    protected void Play() {
        playing = url != null;
    }

    @Implementation
    protected void Resume() {
        playing = url != null;
    }

    @Implementation
    protected void Pause() {
        playing = false;
    }

    @Implementation
    protected void Close() {
        playing = false;
        url = null;
    }
}
