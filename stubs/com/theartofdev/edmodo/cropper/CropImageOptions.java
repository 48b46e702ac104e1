// Stands in for com.theartofdev.edmodo.cropper.CropImageOptions (the image cropper's options).
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {

    // Guidelines shown on the crop window.
    public CropImageView.d_2 v = CropImageView.d_2.ON_TOUCH;
    // Keep the crop window at the aspect ratio of the requested output.
    public boolean D;
    // Requested output width and height in pixels, 0 for the picture's own size.
    public int E;
    public int F;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        v = CropImageView.d_2.values()[in.readInt()];
        D = in.readByte() != 0;
        E = in.readInt();
        F = in.readInt();
    }

    // Validates the options.
    public void a() {
        if (E < 0 || F < 0)
            throw new IllegalArgumentException("Cannot set request width/height value to a number < 0");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(v.ordinal());
        dest.writeByte((byte) (D ? 1 : 0));
        dest.writeInt(E);
        dest.writeInt(F);
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
