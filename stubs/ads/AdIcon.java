// Stands in for the ads SDK's remote native-ad image.
package ads;

import android.net.Uri;
import android.os.RemoteException;

import wrapping.WrappedObject;

public interface AdIcon {
    WrappedObject zzf() throws RemoteException;

    Uri zze() throws RemoteException;

    double zzb() throws RemoteException;

    int zzd() throws RemoteException;

    int zzc() throws RemoteException;
}
