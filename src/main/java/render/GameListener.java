package render;

/**
 * The game side of the GL thread. Each frame the renderer calls gameTick, then buildRenderLists,
 * then draws the render layers, all while holding the listener's lock.
 */
public interface GameListener {
   void gameTick();

   void buildRenderLists();
}
