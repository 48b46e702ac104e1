package app.ads;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInCompleteListener implements m4.d_2<GoogleSignInAccount> {

    public final GameServicesManager owner;

    @Override
    public void c(m4.i_2<GoogleSignInAccount> task) {

        if (task.p())
            owner.onSignedIn(task.l());
        else {
            // On failure signInState and both clients are reset, so submissions and unlocks stop
            // until the next successful sign-in.
            GameServicesManager.signInState = 3;
            owner.achievementsClient = null;
            owner.leaderboardsClient = null;
        }
    }

    public SignInCompleteListener(GameServicesManager owner) {

        this.owner = owner;
    }
}
