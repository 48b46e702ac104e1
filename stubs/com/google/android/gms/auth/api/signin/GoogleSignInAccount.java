// Stands in for com.google.android.gms.auth.api.signin.GoogleSignInAccount; none is ever created, as no one signs in.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {

    // Expiry time in seconds.
    public long z;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the expiry is parcelled; the real account also writes its id, email and scopes.
        dest.writeLong(z);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            GoogleSignInAccount account = new GoogleSignInAccount();
            account.z = in.readLong();
            return account;
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
