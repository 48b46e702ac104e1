/*
 * Holds a sign-in client and, after sign-in, the clients used to unlock achievements and submit
 * leaderboard scores taken from Difficulty and Progress. The static signInState starts at 3.
 * onSignedIn sets it to 1, and SignInCompleteListener (on failure) and SignOutCompleteListener set
 * it back to 3 and clear both clients. isSignedIn and the two null checks guard every submission
 * and unlock, so nothing is sent before onSignedIn has built the clients. onSignedIn ends by
 * pushing the current stats, so progress made while signed out is sent on the next sign-in.
 */
package app.ads;

import android.app.Activity;

import c3.n_2;

import com.lantafen.freecell.solitaire.MainActivity;
import com.lantafen.freecell.solitaire.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import m4.a0_2;
import m4.y_2;

import progress.Progress;
import sound.SoundEntry;
import sound.SoundPlayer;
import state.Difficulty;

import y2.p_2;

public final class GameServicesManager {

    public x2.a_2 googleSignInClient;
    /**
     * Static, so all instances share it. The value 1 is set only in onSignedIn, and 3 is the state
     * at class load and after sign-out or a failed sign-in.
     */
    public static int signInState;
    public c4.l achievementsClient;
    public c4.e_2 leaderboardsClient;

    public Activity activity;


    static {
        signInState = 3;
    }

    public boolean isSignedIn() {

        // Both conditions must hold: signInState is 1, and the account read under the storage
        // object's lock is not null.
        if (signInState == 1) {
            p_2 storage = p_2.a(activity);
            GoogleSignInAccount account;

            synchronized (storage) {
                account = storage.b;
            }

            return account != null;
        }

        return false;
    }

    public void onSignedIn(GoogleSignInAccount googleSignInAccount) {

        // The state is set first because submitLeaderboards and unlockAchievements, called at the
        // end, return early unless isSignedIn passes.
        signInState = 1;

        // A sound plays only when the activity is a MainActivity and its sound player has not
        // failed.
        if (activity != null && activity instanceof MainActivity) {
            SoundPlayer soundPlayer = ((MainActivity)activity).soundPlayer;

            if (!soundPlayer.failed)
                soundPlayer.play((SoundEntry) soundPlayer.sounds.get(7));
        }

        e3.j_2.i(googleSignInAccount, "GoogleSignInAccount must not be null");

        // Both clients are built the same way, each from its own options object that carries the
        // signed-in account.
        p3.a_2.a_3.a_4 achievementsOptions = new p3.a_2.a_3.a_4(null, null);
        achievementsOptions.e = googleSignInAccount;
        achievementsOptions.c = 1052947;
        achievementsClient = new c4.l(activity, achievementsOptions.a());

        p3.a_2.a_3.a_4 leaderboardsOptions = new p3.a_2.a_3.a_4(null, null);
        leaderboardsOptions.e = googleSignInAccount;
        leaderboardsOptions.c = 1052947;
        leaderboardsClient = new c4.e_2(activity, leaderboardsOptions.a());

        // This runs only after both clients exist, because each method skips its work when its
        // client is null.
        submitLeaderboards();
        unlockAchievements();
    }

    public void showLeaderboard(int resId) {

        b3.d_2 client = leaderboardsClient;

        // Before a sign-in has created leaderboardsClient, the call does nothing.
        if (client == null)
            return;

        String leaderboardId = activity.getString(resId);
        n_2.a_2 call = new n_2.a_2<>();
        call.a = new c4.c_2(leaderboardId);
        call.d = 6631;
        a0_2 task = (a0_2) client.d(0, call.a());
        y_2 mainThread = m4.k_2.a;
        // On success, SignInIntentListener starts the returned Intent for result. Failures go to
        // SignInFailureListener. Both listeners run on the executor held in mainThread.
        task.f(mainThread, new SignInIntentListener(this));
        task.e(mainThread, new SignInFailureListener());
    }

    public void unlockAchievements() {

        if (!isSignedIn() || this.achievementsClient == null)
            return;

        final c4.l achievementsClient = this.achievementsClient;

        // Every unlock whose threshold holds is sent on each call. For example, gamesWon 3, level
        // 0 and bestStreak 5 send first_step and winning_streak only.
        if (Difficulty.gamesWon >= 100)
            achievementsClient.e(activity.getString(R.string.achievement_very_important_person));
        if (Difficulty.gamesWon >= 1)
            achievementsClient.e(activity.getString(R.string.achievement_first_step));
        if (Progress.getLevel() >= 1)
            achievementsClient.e(activity.getString(R.string.achievement_level_up));
        if (Difficulty.bestStreak >= 5)
            achievementsClient.e(activity.getString(R.string.achievement_winning_streak));
        if (Progress.getLevel() >= 25)
            achievementsClient.e(activity.getString(R.string.achievement_top_level));
    }

    public void submitLeaderboards() {

        // Each stat is submitted only when it reaches its minimum. For example, a bestScore of 80
        // is skipped because it is below 100.
        if (isSignedIn() && leaderboardsClient != null) {
            final c4.e_2 client = leaderboardsClient;
            long n;

            n = Difficulty.bestScore;

            if (n >= 100)
                client.e(activity.getString(R.string.leaderboard_highest_score), n);

            n = Progress.getLevel();

            if (n >= 1)
                client.e(activity.getString(R.string.leaderboard_highest_level), n);

            n = Difficulty.gamesWon;

            if (n >= 1)
                client.e(activity.getString(R.string.leaderboard_most_games_finished), n);

            n = Difficulty.bestStreak;

            if (n >= 1)
                client.e(activity.getString(R.string.leaderboard_longest_winning_streak), n);

            n = Difficulty.bestTime;

            // bestTime is multiplied by 1000 before it is submitted, so a bestTime of 45 is sent
            // as 45000. Values under 20 are not sent.
            if (n >= 20)
                client.e(activity.getString(R.string.leaderboard_best_time), n * 1000);
        }
    }

    public GameServicesManager(Activity activity) {

        this.activity = activity;

        // Rebuilds a copy of the default sign-in options
        GoogleSignInOptions defaults = GoogleSignInOptions.D;
        Objects.requireNonNull(defaults, "null reference");
        Set<Scope> scopes = new HashSet<>(defaults.t);
        Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.U(defaults.A);

        // The scope set is adjusted by two membership checks. The new options object is then built
        // with the other default fields copied across.
        if (scopes.contains(GoogleSignInOptions.G)) {
            Scope scope = GoogleSignInOptions.F;

            if (scopes.contains(scope))
                scopes.remove(scope);
        }

        if (defaults.v && (defaults.u == null || !scopes.isEmpty()))
            scopes.add(GoogleSignInOptions.E);

        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), defaults.u,
                defaults.v, defaults.w, defaults.x, defaults.y, defaults.z, extensions, defaults.B);
        this.googleSignInClient = new x2.a_2(activity, options);
    }
}
