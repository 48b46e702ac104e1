package app.gpg;

/**
 * Marks the panel classes that MainActivity slides in and out as one group through showPanel. It
 * declares nothing: the panels draw, tint and animate through Sprite.
 */
public interface Panel {
}
