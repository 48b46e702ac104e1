/*
 * Copies an AdIcon's values into a NativeAd.Image once, in the constructor: the drawable, URI and
 * scale are read over remote calls, and the getters only return the stored fields. Each call has
 * its own RemoteException handler that logs the error, so one failure leaves just its own field at
 * the default.
 */
package ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import wrapping.WrappedObject;
import wrapping.Wrappers;

/** A {@link NativeAd.Image} whose values are read from an {@link AdIcon}. */
public final class NativeImage extends NativeAd.Image {

  public final AdIcon source;

  public final Drawable drawable;
  public final Uri uri;
  public final double scale;

  public NativeImage(AdIcon source) {
    this.source = source;

    // Defaults if a read fails are null for drawable and uri and 1.0 for scale; a null wrapper
    // also leaves drawable null.
    Drawable drawable = null;
    try {
      final WrappedObject objectWrapper = source.zzf();
      if (objectWrapper != null) {
        drawable = (Drawable) Wrappers.unwrap(objectWrapper);
      }
    } catch (RemoteException e) {
      AdLog.zzh("", e);
    }
    this.drawable = drawable;

    Uri resultUri = null;
    try {
      resultUri = this.source.zze();
    } catch (RemoteException e) {
      AdLog.zzh("", e);
    }
    this.uri = resultUri;

    double scale = 1.0;
    try {
      scale = this.source.zzb();
    } catch (RemoteException e) {
      AdLog.zzh("", e);
    }
    this.scale = scale;

    // The results of zzd and zzc are discarded; a failure is only logged.
    try {
      this.source.zzd();
    } catch (RemoteException e) {
      AdLog.zzh("", e);
    }
    try {
      this.source.zzc();
    } catch (RemoteException e) {
      AdLog.zzh("", e);
    }
  }

  @Override
  public final Drawable getDrawable() {
    return drawable;
  }

  @Override
  public final double getScale() {
    return scale;
  }

  @Override
  public final Uri getUri() {
    return uri;
  }
}
