/*
 * Wraps one int, pay_state, as a Parcelable; an instance is only built from a Parcel, either
 * through CREATOR or through the public constructor.
 */
package com.garnevel.address.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ContactPayStateBean implements Parcelable {
    public int pay_state;

    /**
     * Reads the single int that writeToParcel writes; any added field must be written and read in
     * the same order.
     */
    public ContactPayStateBean(Parcel dest) {
        this.pay_state=dest.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.pay_state);
    }
    /**
     * The framework finds this public static field by the name CREATOR and uses it to rebuild
     * objects and arrays from a Parcel.
     */
    public static final Creator<ContactPayStateBean> CREATOR =new Creator<ContactPayStateBean>(){

        @Override
        public ContactPayStateBean createFromParcel(Parcel parcel) {
            return new ContactPayStateBean(parcel);
        }

        @Override
        public ContactPayStateBean[] newArray(int size){
            return new ContactPayStateBean[size];
        }
    };

}
