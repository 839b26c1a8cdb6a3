/*
 * Carries a single int payment state across Android Parcels. The Parcel constructor must read
 * exactly what writeToParcel writes, in the same order.
 */
package com.garnevel.address.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class PayStateBean implements Parcelable {

    public int pay_state;

    public PayStateBean(Parcel in) {
        pay_state= in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild single instances and arrays when
     * unmarshalling.
     */
    public static final Creator<PayStateBean> CREATOR = new Creator<PayStateBean>() {
        @Override
        public PayStateBean createFromParcel(Parcel in) {
            return new PayStateBean(in);
        }

        @Override
        public PayStateBean[] newArray(int size) {
            return new PayStateBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(pay_state);
    }
}
