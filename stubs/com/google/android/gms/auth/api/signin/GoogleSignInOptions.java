// Stands in for com.google.android.gms.auth.api.signin.GoogleSignInOptions, the options of a sign-in request.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real options, these cannot be parcelled and have no equals or hashCode, so two with
 * the same scopes and flags are still unequal.
 */
public final class GoogleSignInOptions {

    // The openid, games-lite and games scopes.
    public static final Scope E = new Scope("openid");
    public static final Scope F = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope G = new Scope("https://www.googleapis.com/auth/games");
    // The default games sign-in: the games-lite scope only.
    public static final GoogleSignInOptions D;

    static {
        ArrayList<Scope> scopes = new ArrayList<>();
        scopes.add(F);
        D = new GoogleSignInOptions(3, scopes, null, false, false, false, null, null, new HashMap<>(), null);
    }

    public final int version;
    public final ArrayList<Scope> t;
    public final Account u;
    // Id token, server auth code forced, server auth code requested.
    public final boolean v;
    public final boolean w;
    public final boolean x;
    // Server client id, hosted domain.
    public final String y;
    public final String z;
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> A;
    public final String B;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean forceCodeForRefreshToken, boolean serverAuthCodeRequested, String serverClientId,
            String hostedDomain, Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        this.version = version;
        t = scopes;
        u = account;
        v = idTokenRequested;
        w = forceCodeForRefreshToken;
        x = serverAuthCodeRequested;
        y = serverClientId;
        z = hostedDomain;
        A = new ArrayList<>(extensions.values());
        B = logSessionId;
    }

    // The extensions keyed by their type.
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> U(List<GoogleSignInOptionsExtensionParcelable> list) {
        HashMap<Integer, GoogleSignInOptionsExtensionParcelable> map = new HashMap<>();
        if (list != null)
            for (GoogleSignInOptionsExtensionParcelable extension : list)
                map.put(extension.b, extension);
        return map;
    }

    public Collection<Scope> S() {
        return new ArrayList<>(t);
    }
}
