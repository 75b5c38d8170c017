package net.duohuo.magappx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * A {@link PagedRecycleAdapter} over a paged list of videos from url, for a two-column grid. A
 * row is a JSON object {"pic" (cover), "width", "height" (the cover's, for its aspect ratio; square
 * when absent), "content", "user_head", "user_name", "id" (of its post)}; its cell (layout
 * mag_video_item) shows the cover with a play mark, the text and the author, and a tap opens the post.
 */
public class MagRecycleAdapter extends PagedRecycleAdapter<MagRecycleAdapter.VideoHolder> {
    private final int cellWidth;

    public MagRecycleAdapter(Context context, String url) {
        super(context, url, JSONObject.class);
        cellWidth = IUtil.getDisplayWidth() / 2;
        pages.hideProgress();
    }

    /** The rows loaded so far. */
    public List<Object> getValues() {
        return pages.getValues();
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.mag_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        JSONObject video = (JSONObject) pages.getItem(position);
        int width = video.getIntValue("width"), height = video.getIntValue("height");
        int coverHeight = width > 0 && height > 0 ? cellWidth * height / width : cellWidth;
        ViewGroup.LayoutParams params = holder.coverV.getLayoutParams();
        params.height = coverHeight;
        holder.coverV.setLayoutParams(params);
        holder.coverV.setWidthAndHeight(cellWidth, coverHeight);
        holder.coverV.loadView(video.getString("pic"), R.color.image_def);
        holder.contentV.setText(video.getString("content"));
        holder.headV.loadView(video.getString("user_head"), R.drawable.default_avatar, true);
        holder.nameV.setText(video.getString("user_name"));
        final String id = video.getString("id");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.showView(context).id(id).go();
            }
        });
    }

    /** The views of one video cell. */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        final FrescoImageView coverV;
        final TextView contentV;
        final FrescoImageView headV;
        final TextView nameV;

        VideoHolder(View itemView) {
            super(itemView);
            coverV = (FrescoImageView) itemView.findViewById(R.id.cover);
            contentV = (TextView) itemView.findViewById(R.id.content);
            headV = (FrescoImageView) itemView.findViewById(R.id.head);
            nameV = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
