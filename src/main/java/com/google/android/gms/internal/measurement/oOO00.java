package com.google.android.gms.internal.measurement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.encoding.ParcelReader;

public final class oOO00 implements Parcelable.Creator {
    public final int OooO00o;

    public oOO00(int i) {
        this.OooO00o = i;
    }

    // The low 16 bits of each field header carry the field id; the whole header is passed on to the readers.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object createFromParcel;
        switch (this.OooO00o) {
            case 0:
                int readObjectHeader = ParcelReader.readObjectHeader(parcel);
                Bundle bundle = null;
                boolean z = false;
                long j = 0;
                long j2 = 0;
                String str = null;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001':
                            j2 = ParcelReader.readLong(parcel, readInt);
                            break;
                        case '\u0002':
                            j = ParcelReader.readLong(parcel, readInt);
                            break;
                        case '\u0003':
                            z = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        case '\u0007':
                            bundle = ParcelReader.readBundle(parcel, readInt);
                            break;
                        case '\b':
                            str = ParcelReader.readString(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, readObjectHeader);
                createFromParcel = new zzdb(j2, j, z, bundle, str);
                break;
            case 1:
                int readObjectHeader2 = ParcelReader.readObjectHeader(parcel);
                String str2 = null;
                Intent intent = null;
                int i = 0;
                while (parcel.dataPosition() < readObjectHeader2) {
                    int readInt2 = parcel.readInt();
                    switch ((char) readInt2) {
                        case '\u0001':
                            i = ParcelReader.readInt(parcel, readInt2);
                            break;
                        case '\u0002':
                            str2 = ParcelReader.readString(parcel, readInt2);
                            break;
                        case '\u0003':
                            intent = (Intent) ParcelReader.readParcelable(parcel, readInt2, Intent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt2);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, readObjectHeader2);
                createFromParcel = new zzdd(i, str2, intent);
                break;
            case 2:
                int readObjectHeader3 = ParcelReader.readObjectHeader(parcel);
                zzjo[] valueItemVarArr = null;
                String[] strArr = null;
                int i2 = 0;
                while (parcel.dataPosition() < readObjectHeader3) {
                    int readInt3 = parcel.readInt();
                    switch ((char) readInt3) {
                        case '\u0002':
                            i2 = ParcelReader.readInt(parcel, readInt3);
                            break;
                        case '\u0003':
                            valueItemVarArr = (zzjo[]) ParcelReader.readTypedArray(parcel, readInt3, zzjo.CREATOR);
                            break;
                        case '\u0004':
                            strArr = ParcelReader.readStringArray(parcel, readInt3);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt3);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, readObjectHeader3);
                createFromParcel = new zzjf(i2, valueItemVarArr, strArr);
                break;
            case 3:
                int readObjectHeader4 = ParcelReader.readObjectHeader(parcel);
                String str3 = null;
                String str4 = null;
                zzjf[] navLinkArr = null;
                byte[] bArr = null;
                long j3 = 0;
                boolean z2 = false;
                while (parcel.dataPosition() < readObjectHeader4) {
                    int readInt4 = parcel.readInt();
                    switch ((char) readInt4) {
                        case '\u0002':
                            str3 = ParcelReader.readString(parcel, readInt4);
                            break;
                        case '\u0003':
                            str4 = ParcelReader.readString(parcel, readInt4);
                            break;
                        case '\u0004':
                            navLinkArr = (zzjf[]) ParcelReader.readTypedArray(parcel, readInt4, zzjf.CREATOR);
                            break;
                        case '\u0005':
                            z2 = ParcelReader.readBoolean(parcel, readInt4);
                            break;
                        case '\u0006':
                            bArr = ParcelReader.readByteArray(parcel, readInt4);
                            break;
                        case '\u0007':
                            j3 = ParcelReader.readLong(parcel, readInt4);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt4);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, readObjectHeader4);
                createFromParcel = new zzjh(str3, str4, navLinkArr, z2, bArr, j3);
                break;
            case 4:
                int readObjectHeader5 = ParcelReader.readObjectHeader(parcel);
                byte[] bArr2 = null;
                while (parcel.dataPosition() < readObjectHeader5) {
                    int readInt5 = parcel.readInt();
                    switch ((char) readInt5) {
                        case '\u0002':
                            bArr2 = ParcelReader.readByteArray(parcel, readInt5);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt5);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, readObjectHeader5);
                createFromParcel = new zzjj(bArr2);
                break;
            case 5:
                int readObjectHeader6 = ParcelReader.readObjectHeader(parcel);
                String str5 = null;
                byte[] bArr3 = null;
                byte[][] bArr4 = null;
                byte[][] bArr5 = null;
                byte[][] bArr6 = null;
                byte[][] bArr7 = null;
                int[] iArr = null;
                byte[][] bArr8 = null;
                int[] iArr2 = null;
                byte[][] bArr9 = null;
                while (parcel.dataPosition() < readObjectHeader6) {
                    int readInt6 = parcel.readInt();
                    switch ((char) readInt6) {
                        case '\u0002':
                            str5 = ParcelReader.readString(parcel, readInt6);
                            break;
                        case '\u0003':
                            bArr3 = ParcelReader.readByteArray(parcel, readInt6);
                            break;
                        case '\u0004':
                            bArr4 = ParcelReader.readByteArrayArray(parcel, readInt6);
                            break;
                        case '\u0005':
                            bArr5 = ParcelReader.readByteArrayArray(parcel, readInt6);
                            break;
                        case '\u0006':
                            bArr6 = ParcelReader.readByteArrayArray(parcel, readInt6);
                            break;
                        case '\u0007':
                            bArr7 = ParcelReader.readByteArrayArray(parcel, readInt6);
                            break;
                        case '\b':
                            iArr = ParcelReader.readIntArray(parcel, readInt6);
                            break;
                        case '\t':
                            bArr8 = ParcelReader.readByteArrayArray(parcel, readInt6);
                            break;
                        case '\n':
                            iArr2 = ParcelReader.readIntArray(parcel, readInt6);
                            break;
                        case '\u000b':
                            bArr9 = ParcelReader.readByteArrayArray(parcel, readInt6);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt6);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, readObjectHeader6);
                createFromParcel = new zzjl(str5, bArr3, bArr4, bArr5, bArr6, bArr7, iArr, bArr8, iArr2, bArr9);
                break;
            case 6:
                int readObjectHeader7 = ParcelReader.readObjectHeader(parcel);
                boolean z3 = false;
                int i3 = 0;
                int i4 = 0;
                int i5 = 0;
                byte[] bArr10 = null;
                String str6 = null;
                String str7 = null;
                double d = 0.0d;
                long j4 = 0;
                while (parcel.dataPosition() < readObjectHeader7) {
                    int readInt7 = parcel.readInt();
                    switch ((char) readInt7) {
                        case '\u0002':
                            str7 = ParcelReader.readString(parcel, readInt7);
                            break;
                        case '\u0003':
                            j4 = ParcelReader.readLong(parcel, readInt7);
                            break;
                        case '\u0004':
                            z3 = ParcelReader.readBoolean(parcel, readInt7);
                            break;
                        case '\u0005':
                            d = ParcelReader.readDouble(parcel, readInt7);
                            break;
                        case '\u0006':
                            str6 = ParcelReader.readString(parcel, readInt7);
                            break;
                        case '\u0007':
                            bArr10 = ParcelReader.readByteArray(parcel, readInt7);
                            break;
                        case '\b':
                            i3 = ParcelReader.readInt(parcel, readInt7);
                            break;
                        case '\t':
                            i4 = ParcelReader.readInt(parcel, readInt7);
                            break;
                        case '\n':
                            i5 = ParcelReader.readInt(parcel, readInt7);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt7);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, readObjectHeader7);
                createFromParcel = new zzjo(str7, j4, z3, d, str6, bArr10, i3, i4, i5);
                break;
            case 7:
                int readObjectHeader8 = ParcelReader.readObjectHeader(parcel);
                String str8 = null;
                String str9 = null;
                zzjo valueItem = null;
                boolean z4 = false;
                while (parcel.dataPosition() < readObjectHeader8) {
                    int readInt8 = parcel.readInt();
                    switch ((char) readInt8) {
                        case '\u0002':
                            str8 = ParcelReader.readString(parcel, readInt8);
                            break;
                        case '\u0003':
                            str9 = ParcelReader.readString(parcel, readInt8);
                            break;
                        case '\u0004':
                            valueItem = (zzjo) ParcelReader.readParcelable(parcel, readInt8, zzjo.CREATOR);
                            break;
                        case '\u0005':
                            z4 = ParcelReader.readBoolean(parcel, readInt8);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt8);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, readObjectHeader8);
                createFromParcel = new zzjq(str8, str9, valueItem, z4);
                break;
            case 8:
                int readObjectHeader9 = ParcelReader.readObjectHeader(parcel);
                ArrayList arrayList = null;
                while (parcel.dataPosition() < readObjectHeader9) {
                    int readInt9 = parcel.readInt();
                    switch ((char) readInt9) {
                        case '\u0002':
                            arrayList = ParcelReader.readTypedArrayList(parcel, readInt9, zzjq.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt9);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, readObjectHeader9);
                createFromParcel = new zzjs(arrayList);
                break;
            default:
                int readObjectHeader10 = ParcelReader.readObjectHeader(parcel);
                int i6 = 0;
                int i7 = 0;
                while (parcel.dataPosition() < readObjectHeader10) {
                    int readInt10 = parcel.readInt();
                    switch ((char) readInt10) {
                        case '\u0001':
                            i7 = ParcelReader.readInt(parcel, readInt10);
                            break;
                        case '\u0002':
                            i6 = ParcelReader.readInt(parcel, readInt10);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt10);
                            break;
                    }
                }
                ParcelReader.validateFullyRead(parcel, readObjectHeader10);
                createFromParcel = new zzju(i7, i6);
                break;
        }
        return createFromParcel;
    }

    @Override
    public final Object[] newArray(int i) {
        Object[] objArr;
        switch (this.OooO00o) {
            case 0:
                objArr = new zzdb[i];
                break;
            case 1:
                objArr = new zzdd[i];
                break;
            case 2:
                objArr = new zzjf[i];
                break;
            case 3:
                objArr = new zzjh[i];
                break;
            case 4:
                objArr = new zzjj[i];
                break;
            case 5:
                objArr = new zzjl[i];
                break;
            case 6:
                objArr = new zzjo[i];
                break;
            case 7:
                objArr = new zzjq[i];
                break;
            case 8:
                objArr = new zzjs[i];
                break;
            default:
                objArr = new zzju[i];
                break;
        }
        return objArr;
    }
}
