/*
 * Holds one saved video as three final strings, set once in the constructor and read directly by
 * the grid and its tests.
 */
package fabulous.infotech.photoinmotion.adapter;

/**
 * One saved video: its display name, its content uri in the media store and its file path.
 */
public class VideoItem {

    public final String name;
    public final String uri;
    public final String path;

    public VideoItem(String name, String uri, String path) {
        this.name = name;
        this.uri = uri;
        this.path = path;
    }
}
