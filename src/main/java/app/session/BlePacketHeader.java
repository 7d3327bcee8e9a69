/*
 * Packs and parses a small packet header made of four one-byte arrays: type, flag, length and
 * header. Bit 7 of the header byte marks an extra byte array in holder that extends the length.
 * demuxMode fixes the direction: parseHeader needs true and setLength needs false, and checkMode
 * throws on a mismatch. toBytes, size, readLength and maskBits all check the same bit to decide
 * whether to count holder. The same Object fields are also cast to LoginActivity and RegionInfo by
 * the login helpers, which report a login event, request a verify code and store a list of
 * accounts.
 */
package app.session;

import app.core.ArrayUtils;

import app.cache2.EventRecord;
import app.cache2.EventReporter;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.UserRequestManager;

import app.zaldavo.DeviceIdHolder;

import app.database.LoginInfoStore;

import app.devicesetup.adapter.CommonHelper;

import app.messaging.RequestTask;

import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.Arrays;
import java.util.List;

public final class BlePacketHeader {
    public Object typeBytes;
    public Object flagBytes;
    public Object lengthBytes;
    public Object headerBytes;
    /**
     * In the header role, holds the extension bytes only while bit 7 of headerBytes[0] is set;
     * requestVerifyCode reads it as a RegionInfo instead.
     */
    public Object holder;
    public boolean demuxMode;

    public BlePacketHeader(boolean z, int i) {
        this.typeBytes = new byte[1];
        this.flagBytes = new byte[1];
        this.lengthBytes = new byte[1];
        this.headerBytes = new byte[1];
        this.holder = null;
        this.demuxMode = z;
    }

    /**
     * Copies the EVENT_010102 template, fills logintype, code as str2 + "-" + str3, account,
     * resultCode and token, then submits it.
     */
    public static void reportLogin(BlePacketHeader blePacketHeader, String str, String str2, String str3, String str4, String str5, int i) {
        blePacketHeader.getClass();
        EventRecord newRecord = EventReporter.EVENT_010102.copy();
        newRecord.putExtra("logintype", str);
        newRecord.putExtra("code", str2 + "-" + str3);
        CommonHelper.setParams(newRecord, "account", str4, i, "resultCode");
        newRecord.putExtra("token", str5);
        EventReporter.submitEvent(newRecord);
    }

    public final byte[] toBytes() {
        byte[] bArr = (byte[]) this.headerBytes;
        // Holder is added only when bit 7 is set. Example: with the bit set and a one-byte holder,
        // the result is 5 bytes, the same as size() returns.
        byte[] concatByteArrays = ((bArr[0] >> 7) & 1) == 1 ? ArrayUtils.concatByteArrays(null, (byte[]) this.holder) : null;
        return ArrayUtils.concatByteArrays((byte[]) this.typeBytes, (byte[]) this.flagBytes, (byte[]) this.lengthBytes, bArr, concatByteArrays);
    }

    public final void checkMode(boolean z) {
        boolean z2 = this.demuxMode;
        if (z != z2) {
            throw new IllegalStateException("OP not allowed. for ".concat(z2 ? "demux" : "mux"));
        }
    }

    public final int size() {
        byte[] bArr = (byte[]) this.headerBytes;
        int i = 0;
        if (((bArr[0] >> 7) & 1) == 1) {
            i = ((byte[]) this.holder).length;
        }
        return ((byte[]) this.typeBytes).length + ((byte[]) this.flagBytes).length + ((byte[]) this.lengthBytes).length + bArr.length + i;
    }

    public final int readLength() {
        int i = 0;
        if (((((byte[]) this.headerBytes)[0] >> 7) & 1) == 1) {
            // Holder bytes are read from the last to the first, then the length byte is added as
            // the lowest byte. Example: holder {0x02} with length 0x10 gives 0x210 = 528. Without
            // the flag the result is 0..255.
            for (int length = ((byte[]) this.holder).length - 1; length >= 0; length--) {
                i = (i << 8) | (((byte[]) this.holder)[length] & 0xff);
            }
        }
        return (i << 8) | (((byte[]) this.lengthBytes)[0] & 0xff);
    }

    public final void requestVerifyCode(String str, String str2, int i, String str3, String str4) {
        DeviceManager deviceManager = DeviceManager.getInstance();
        // The device UUID from DeviceIdHolder is sent only when AppConfig2.isSpecialDevice() is
        // true; otherwise null goes in its place, and the RequestTask receives the result.
        String valueOf = OooO00o_2.OooO0oo(i, "");
        String countryCode = ((RegionInfo) this.holder).getCountryCode();
        String phoneCode = ((RegionInfo) this.holder).getPhoneCode();
        RequestTask requestTask = new RequestTask(this, i, str, str2, 11);
        deviceManager.getClass();
        DeviceManager.getInstance();
        AppConfig2.getInstance().getClass();
        if (AppConfig2.isSpecialDevice()) {
            UserRequestManager.getInstance().loginWithThirdPartyRedirect(new DeviceIdHolder(AppConfig2.app).getDeviceUuid().toString(), str, str2, str3, str4, valueOf, countryCode, phoneCode, deviceManager, requestTask);
        } else {
            UserRequestManager.getInstance().loginWithThirdPartyRedirect(null, str, str2, str3, str4, valueOf, countryCode, phoneCode, deviceManager, requestTask);
        }
    }

    public final int maskBits() {
        int length = ((byte[]) this.lengthBytes).length;
        byte[] bArr = (byte[]) this.headerBytes;
        if (((bArr[0] >> 7) & 1) == 1) {
            length += ((byte[]) this.holder).length;
        }
        int i = 0;
        // Adds one 0xFF byte for each length byte, so one byte gives 255 and a one-byte holder
        // added gives 65535.
        for (int i2 = 0; i2 < length; i2++) {
            i = (i << 8) | 255;
        }
        return i;
    }

    public final void parseHeader(byte[] bArr) {
        // Needs at least 4 input bytes. When bit 7 is set, byte 4 is copied into holder, so a
        // 4-byte input throws IllegalArgumentException.
        checkMode(true);
        ((byte[]) this.typeBytes)[0] = bArr[0];
        ((byte[]) this.flagBytes)[0] = bArr[1];
        ((byte[]) this.lengthBytes)[0] = bArr[2];
        ((byte[]) this.headerBytes)[0] = bArr[3];
        this.holder = ((byte) ((((byte[]) this.headerBytes)[0] >> 7) & 1)) == 1 ? new byte[1] : null;
        byte[] bArr2 = (byte[]) this.holder;
        if (bArr2 != null) {
            if (bArr.length > bArr2.length + 3) {
                System.arraycopy(bArr, 4, bArr2, 0, bArr2.length);
            } else {
                throw new IllegalArgumentException("header. [reserve] or [data] error!");
            }
        }
    }

    public final void saveAccounts(List<UserInfo> list) {
        LoginInfoStore loginInfoStore;
        String str;
        // Needs typeBytes to be a LoginActivity. Entries are joined with ';' and have no leading
        // separator; a null list writes an empty value.
        LoginActivity loginActivity = (LoginActivity) this.typeBytes;
        if (list == null) {
            loginInfoStore = LoginInfoStore.getInstance(loginActivity);
            str = "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    sb.append(androidx.core.provider.OooO0o_2.OooOOO0(list.get(i).getUserAccount(), ":", list.get(i).getCountryCode(), ":", list.get(i).getPhoneCode()));
                } else {
                    sb.append(";");
                    sb.append(androidx.core.provider.OooO0o_2.OooOOO0(list.get(i).getUserAccount(), ":", list.get(i).getCountryCode(), ":", list.get(i).getPhoneCode()));
                }
            }
            loginInfoStore = LoginInfoStore.getInstance(loginActivity);
            str = sb.toString();
        }
        loginInfoStore.setArp(str);
    }

    public final void setLength(int i) {
        checkMode(false);
        ((byte[]) this.lengthBytes)[0] = (byte) i;
        byte[] bArr = (byte[]) this.holder;
        if (bArr != null) {
            Arrays.fill(bArr, (byte) 0);
            // The low byte always goes to lengthBytes, and holder is cleared first. Holder is
            // filled only for values outside 0..255. Example: with a one-byte holder, 300 stores
            // 44 in lengthBytes and 1 in holder, and readLength gives 300 back.
            if (i > 255 || i < 0) {
                for (int min = Math.min(3, ((byte[]) this.holder).length) - 1; min >= 0; min--) {
                    i >>= 8;
                    ((byte[]) this.holder)[min] = (byte) i;
                }
            }
        }
    }

    /**
     * Leaves every field null and demuxMode false until they are assigned.
     */
    public BlePacketHeader() {
    }
}
