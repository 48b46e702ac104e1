package state;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * An unfinished game as saved in onStop and restored in onCreate, stored as JSON under
 * CURRENT_GAME_JSON_STRING. Cards and piles are kept as ids.
 */
public final class GameSnapshot {
    public static final Gson GSON = new Gson();
    /** The snapshot last saved or restored. */
    public static GameSnapshot current;

    /** The card ids of piles 0 to 16, bottom card first. */
    public ArrayList<List<Integer>> piles = new ArrayList<>();
    /** The 52 card ids in deck order. */
    public ArrayList<Integer> deck = new ArrayList<>();
    public LinkedList<Move> history = new LinkedList<>();
    public String seed = "";
    public int seconds;
    public int score;
}
