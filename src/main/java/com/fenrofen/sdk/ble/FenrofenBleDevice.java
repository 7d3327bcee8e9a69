package com.fenrofen.sdk.ble;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenrofen.ble.MrNativeBleAd;

import java.io.Serializable;

import java.util.Objects;

/**
 * A device found by a BLE scan: its name, MAC, serial number, the Wi-Fi modes it can be set up
 * with, and its parsed advertisement (null when built from a known camera). Two are the same
 * device when their MACs are. Handed between screens as a Parcelable or a Serializable.
 */
public class FenrofenBleDevice implements Parcelable, Serializable {
    private final String name;
    private final String mac;
    private final String sn;
    private final int btWifiMode;
    private final MrNativeBleAd ad;

    public FenrofenBleDevice(String name, String mac, String sn, int btWifiMode, MrNativeBleAd ad) {
        this.name = name;
        this.mac = mac;
        this.sn = sn;
        this.btWifiMode = btWifiMode;
        this.ad = ad;
    }

    protected FenrofenBleDevice(Parcel in) {
        this.name = in.readString();
        this.mac = in.readString();
        this.sn = in.readString();
        this.btWifiMode = in.readInt();
        this.ad = (MrNativeBleAd) in.readSerializable();
    }

    public static final Creator<FenrofenBleDevice> CREATOR = new Creator<FenrofenBleDevice>() {
        @Override
        public FenrofenBleDevice createFromParcel(Parcel in) {
            return new FenrofenBleDevice(in);
        }

        @Override
        public FenrofenBleDevice[] newArray(int size) {
            return new FenrofenBleDevice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mac);
        dest.writeString(sn);
        dest.writeInt(btWifiMode);
        dest.writeSerializable(ad);
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public String getSn() {
        return sn;
    }

    public int getBtWifiMode() {
        return btWifiMode;
    }

    public MrNativeBleAd getAd() {
        return ad;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FenrofenBleDevice && Objects.equals(mac, ((FenrofenBleDevice) o).mac);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mac);
    }

    @Override
    public String toString() {
        return "FenrofenBleDevice{name=" + name + ", mac=" + mac + ", sn=" + sn + ", btWifiMode=" + btWifiMode + "}";
    }
}
