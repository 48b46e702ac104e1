// Stands in for com.google.android.gms.games.Games, with its GamesOptions and their builder.
package p3;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class a_2 {

    public static final b3.a_2<a_3> a = new b3.a_2<>();

    // GamesOptions: the signed-in account and the option flags.
    public static final class a_3 {
        public final GoogleSignInAccount account;
        public final int flags;

        a_3(GoogleSignInAccount account, int flags) {
            this.account = account;
            this.flags = flags;
        }

        public static final class a_4 {
            public GoogleSignInAccount e;
            public int c;

            public a_4(Object unused1, Object unused2) {
            }

            public a_3 a() {
                return new a_3(e, c);
            }
        }
    }
}
