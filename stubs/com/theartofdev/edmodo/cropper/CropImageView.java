// Stands in for com.theartofdev.edmodo.cropper.CropImageView; only its guidelines enum and crop result are used.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    // Guidelines: off, on touch, always on.
    public enum d_2 {
        OFF, ON_TOUCH, ON
    }

    // The crop result; t is the uri of the cropped picture.
    public static class b_2 {
        public final Uri t;

        public b_2(Uri t) {
            this.t = t;
        }
    }
}
