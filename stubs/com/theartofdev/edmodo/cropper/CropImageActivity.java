// Stands in for com.theartofdev.edmodo.cropper.CropImageActivity: crops the picture at once, with no crop window.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        Intent result = new Intent();
        try {
            Uri cropped = crop(source, options);
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(cropped));
            // 203 comes back as the request code, -1 (RESULT_OK) as the result code.
            setResult(cropped != null ? RESULT_OK : 204, result);
        } catch (IOException | RuntimeException e) {
            // The library puts the exception inside the result it returns with code 204; here the
            // result holds only a null uri.
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(null));
            setResult(204, result);
        }
        finish();
    }

    // Cuts the centre of the picture to the requested aspect ratio and scales it to the requested size.
    private Uri crop(Uri source, CropImageOptions options) throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null)
            return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int outWidth = options.E > 0 ? options.E : width;
        int outHeight = options.F > 0 ? options.F : height;
        int cropWidth = width;
        int cropHeight = height;
        if (options.D) {
            if ((long) width * outHeight > (long) height * outWidth)
                cropWidth = (int) ((long) height * outWidth / outHeight);
            else
                cropHeight = (int) ((long) width * outHeight / outWidth);
        }
        // The crop box is always centred and chosen without user input, whereas the library shows
        // a window the user moves and resizes before cropping.
        Bitmap cut = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        Bitmap scaled = Bitmap.createScaledBitmap(cut, outWidth, outHeight, true);
        File file = new File(getCacheDir(), "cropped.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
