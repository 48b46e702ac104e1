package app.ads;

/**
 * Attached in showLeaderboard, where a failed request leaves the screen unchanged.
 */
public final class SignInFailureListener implements m4.e_2 {

    @Override
    public void f(Exception e) {
        // Failures are ignored
    }
}
