package app.selection2;

/**
 * Told by HandleRenderer, on each draw, whether the start and end handles are drawn mirrored to
 * stay inside the view.
 */
public interface HandleEdgeListener {
    void onStartFlipped(boolean flipped);

    void onEndFlipped(boolean flipped);
}
