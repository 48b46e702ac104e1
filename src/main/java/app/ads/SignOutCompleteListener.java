/*
 * Once a sign-out task completes, whether or not it succeeded, resets signInState to 3 and clears
 * both clients, so isSignedIn returns false.
 */
package app.ads;

public final class SignOutCompleteListener implements m4.d_2<Void> {

    public final GameServicesManager owner;

    @Override
    public void c(m4.i_2<Void> task) {
        GameServicesManager.signInState = 3;
        owner.achievementsClient = null;
        owner.leaderboardsClient = null;
    }

    public SignOutCompleteListener(GameServicesManager owner) {
        this.owner = owner;
    }
}
