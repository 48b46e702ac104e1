package util;

/**
 * Types, modes and layout kinds are numbered from 1; modeIndex gives the 0-based case number the
 * switches use.
 */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static int modeIndex(int value) {
        return value - 1;
    }
}
