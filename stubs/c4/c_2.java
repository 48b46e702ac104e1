// Stands in for the Play Games remote call that gets a leaderboard's intent.
package c4;

public class c_2 {

    public final String leaderboardId;

    public c_2(String leaderboardId) {
        this.leaderboardId = leaderboardId;
    }
}
