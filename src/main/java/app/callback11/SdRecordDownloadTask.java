/*
 * Runnable that reports the outcome of one SD-card record download item to the owner's handler.
 * Type 0 builds a success message with the index, passes it with the owner's tag and the index to
 * OooO00o_2.OooOo0o, then calls handler.onCode(index). Any other type calls handler.onError2 with
 * the index as the number and a fixed failure text.
 */
package app.callback11;

import com.tencent.mm.opensdk.channel.OooO00o_2;

public final class SdRecordDownloadTask implements Runnable {
    public final int type;
    public final DownloadPlaybackCallback owner;
    public final int index;

    public SdRecordDownloadTask(DownloadPlaybackCallback owner, int index, int type) {
        this.type = type;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    DownloadPlaybackCallback downloadCallback = this.owner;
                    String tag = downloadCallback.owner.tag;
                    StringBuilder builder = new StringBuilder("--->startDownloadSdRecord onSuccess index = ");
                    int index = this.index;
                    OooO00o_2.OooOo0o(builder, tag, index);
                    downloadCallback.handler.onCode(index);
                    return;
                }
            default:
                this.owner.handler.onError2(this.index, "Cmd request failed!");
                return;
        }
    }
}
