package state;

import android.content.SharedPreferences;

import com.lantafen.freecell.solitaire.App;

import java.util.HashSet;
import java.util.Set;

/**
 * Settings and statistics, all static. MainActivity and the listeners write each value to
 * App.statsPrefs, settingsPrefs or preferences under its key as it changes; load reads every key
 * back when the app starts. Values without a writer in the activity are stored here: DIFFICULTY,
 * BACKGROUND, SAVED_OFFSET, TOTAL_SCORE and ALREADY_RATED (settingsPrefs).
 */
public final class Difficulty {
    /** 0 easy, 1 medium, 2 hard. */
    public static int difficulty = 1;
    /** Backgrounds 0 to 11 and 13; 12 is the photo saved in the imagePath folder. */
    public static int backgroundIndex = 0;
    public static String imagePath;
    public static boolean jumboCards = false;
    public static boolean shadowCards = true;
    public static boolean musicOn = true;
    public static boolean soundOn = true;
    /** The timer is shown while this is set (SHOW_TIMER). */
    public static boolean showTimer = true;
    public static boolean blizzardOn = false;
    /** 0 for the deck with face pictures, 1 without. */
    public static int deck = 0;
    public static boolean gpgSignedIn = false;
    public static boolean newGameLaunchPending = false;
    public static long lastPlayedMillis = 0L;
    public static boolean alreadyRated = false;
    public static boolean locationInEea = false;
    public static boolean adsPersonalized = false;
    /** The game view's y on the screen; -1000 means none saved yet. */
    public static int savedOffset = -1000;
    /** The inactivity notification period and first delay, in hours. */
    public static long notificationInterval = 24L;
    public static long notificationDelay = 24L;

    public static int gamesPlayed;
    public static int gamesWon;
    public static Set<String> uniqueWins = new HashSet<>();
    public static Set<String> uniquePlayed = new HashSet<>();
    /** The deals won since the streak last ended. */
    public static Set<String> streakSeeds = new HashSet<>();
    public static int bestStreak;
    public static int bestTime;
    public static int leastMoves;
    public static int bestScore;
    public static int averageScore;
    public static int averageMoves;
    public static int averageTime;
    /** The total shown while a win is tallied; totalScore() is the committed total. */
    public static int totalScore;
    private static int committedScore;

    private Difficulty() {
    }

    public static void load() {
        SharedPreferences stats = App.instance.statsPrefs;
        gamesPlayed = stats.getInt("TOTAL_GAMES_PLAYED", 0);
        gamesWon = stats.getInt("TOTAL_GAMES_WON", 0);
        uniqueWins = new HashSet<>(stats.getStringSet("UNIQUE_GAMES_WON", new HashSet<>()));
        uniquePlayed = new HashSet<>(stats.getStringSet("UNIQUE_GAMES_PLAYED", new HashSet<>()));
        streakSeeds = new HashSet<>(stats.getStringSet("UNIQUE_GAMES_CURRENT_STREAK", new HashSet<>()));
        bestStreak = stats.getInt("BEST_STREAK", 0);
        bestTime = stats.getInt("BEST_TIME_SECONDS", 0);
        leastMoves = stats.getInt("LEAST_MOVES", 0);
        bestScore = stats.getInt("BEST_SCORE", 0);
        averageScore = stats.getInt("AVERAGE_SCORE", 0);
        averageMoves = stats.getInt("AVERAGE_MOVES", 0);
        averageTime = stats.getInt("AVERAGE_TIME_SECONDS", 0);
        SharedPreferences settings = App.instance.settingsPrefs;
        difficulty = settings.getInt("DIFFICULTY", 1);
        backgroundIndex = settings.getInt("BACKGROUND", 0);
        imagePath = settings.getString("IMAGE_PATH", null);
        jumboCards = settings.getBoolean("JUMBO_CARDS", false);
        shadowCards = settings.getBoolean("SHADOW_CARDS", true);
        musicOn = settings.getBoolean("MUSIC_ON", true);
        soundOn = settings.getBoolean("SOUND_ON", true);
        showTimer = settings.getBoolean("SHOW_TIMER", true);
        blizzardOn = settings.getBoolean("BLIZZARD_ON", false);
        deck = settings.getInt("DECK", 0);
        gpgSignedIn = settings.getBoolean("GPG_INTENTIONALLY_SIGNED_IN", false);
        newGameLaunchPending = settings.getBoolean("NEW_GAME_LAUNCH_PENDING", false);
        lastPlayedMillis = settings.getLong("LAST_TIME_PLAYED_MILLIS_01", 0L);
        alreadyRated = settings.getBoolean("ALREADY_RATED", false);
        savedOffset = settings.getInt("SAVED_OFFSET", -1000);
        totalScore = committedScore = settings.getInt("TOTAL_SCORE", 0);
        SharedPreferences preferences = App.instance.preferences;
        adsPersonalized = preferences.getBoolean("ADS_PERSONALIZED", false);
        locationInEea = preferences.getBoolean("LOCATION_IN_EEA", false);
    }

    public static void setDifficulty(int level) {
        difficulty = level;
        App.instance.settingsPrefs.edit().putInt("DIFFICULTY", level).apply();
    }

    public static void setBackground(int index) {
        backgroundIndex = index;
        App.instance.settingsPrefs.edit().putInt("BACKGROUND", index).apply();
    }

    public static void saveOffset(int y) {
        savedOffset = y;
        App.instance.settingsPrefs.edit().putInt("SAVED_OFFSET", y).apply();
    }

    /**
     * An abandoned game: it counts as played, and the win streak ends.
     */
    public static void recordAbandonedGame(String seed) {
        gamesPlayed++;
        uniquePlayed.add(seed);
        streakSeeds.clear();
        App.instance.statsPrefs.edit().putInt("TOTAL_GAMES_PLAYED", gamesPlayed)
            .putStringSet("UNIQUE_GAMES_PLAYED", uniquePlayed)
            .putStringSet("UNIQUE_GAMES_CURRENT_STREAK", streakSeeds).apply();
    }

    /**
     * Shows total; with commit set it also becomes the committed total and is stored.
     */
    public static void setTotalScore(int total, boolean commit) {
        totalScore = total;
        if (commit) {
            committedScore = total;
            App.instance.settingsPrefs.edit().putInt("TOTAL_SCORE", total).apply();
        }
    }

    public static int totalScore() {
        return committedScore;
    }

    /** The streak multiplier is currentStreak() / 10 + 1. */
    public static int currentStreak() {
        return streakSeeds.size();
    }

    /** The deals already won: such a deal scores a flat 10 per card. */
    public static Set<String> seedsWon() {
        return uniqueWins;
    }
}
