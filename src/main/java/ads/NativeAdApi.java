/*
 * IInterface contract for a native ad. It covers click handling, tracking of three wrapped views
 * and untracking of one. It also has getters for numbers, a Bundle, a zzdq, attribution, an icon,
 * wrapped objects, strings and a list, plus one no-argument call.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzdq;

import java.util.List;

import wrapping.WrappedObject;

public interface NativeAdApi extends IInterface {
    void handleClick(WrappedObject view);

    void trackViews(WrappedObject first, WrappedObject second, WrappedObject third);

    void untrackView(WrappedObject view);

    boolean zzA();

    boolean zzB();

    double zze();

    float zzf();

    float zzg();

    float zzh();

    Bundle zzi();

    zzdq zzj();

    AdAttribution zzk();

    AdIcon zzl();

    WrappedObject zzm();

    WrappedObject zzn();

    WrappedObject zzo();

    String zzp();

    String zzq();

    String zzr();

    String zzs();

    String zzt();

    String zzu();

    List zzv();

    void zzx();
}
