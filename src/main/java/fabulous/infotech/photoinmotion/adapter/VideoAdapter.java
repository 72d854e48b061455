/*
 * Binds a list of VideoItem, shared by reference with the FabMyVideoActivity that built the
 * adapter, to the saved-video grid. getView fills or reuses one cell per position. Each cell's two
 * click handlers pass the video's path and that position back to the activity, which does the
 * playing and deleting. removeItem lets the caller drop an entry by the same position.
 */
package fabulous.infotech.photoinmotion.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import fabulous.infotech.photoinmotion.R;
import fabulous.infotech.photoinmotion.activityFab.FabMyVideoActivity;

import java.util.List;

/**
 * The cells of the saved-video grid. Tapping a thumbnail plays the video and Delete asks to delete
 * it, both through the activity.
 */
public class VideoAdapter extends BaseAdapter {

    private final FabMyVideoActivity activity;
    /**
     * Kept as passed, not copied, so a removal through removeItem is seen by anyone else holding
     * the list.
     */
    private final List<VideoItem> videos;

    public VideoAdapter(FabMyVideoActivity activity, List<VideoItem> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    /**
     * Does not call notifyDataSetChanged, so the grid keeps showing the old cells until the caller
     * does.
     */
    public void removeItem(int position) {
        videos.remove(position);
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so every item after a removed one gets an id one lower.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; its image, name and both listeners are all set again
        // below, so nothing from its previous video remains.
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.easy_video_item, parent, false);
        final VideoItem video = videos.get(position);
        ImageView thumbnail = view.findViewById(R.id.thumbnail);
        // The loader that FabMyVideoActivity.initImageLoader set up makes the thumbnail from the file.
        ImageLoader.getInstance().displayImage("file://" + video.path, thumbnail);
        ((TextView) view.findViewById(R.id.name)).setText(video.name);
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the cell is bound, so after a removal it is stale
                // until the grid binds the cell again.
                activity.playVideo(video.path, position);
            }
        });
        view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.confirmDelete(video.path, position);
            }
        });
        return view;
    }
}
