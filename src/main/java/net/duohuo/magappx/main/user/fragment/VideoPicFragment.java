package net.duohuo.magappx.main.user.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;

/**
 * One page of an album pager: the picture of its "item" argument (a
 * {@link UserPhotoAlbumItem.ItemsBean}) fitted to the page; a video's cover carries a play mark
 * that plays the video in the device's player.
 */
public class VideoPicFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_pic_fragment, container, false);
        final UserPhotoAlbumItem.ItemsBean item = (UserPhotoAlbumItem.ItemsBean) getArguments().getSerializable("item");
        FrescoImageView picV = (FrescoImageView) view.findViewById(R.id.pic);
        View playV = view.findViewById(R.id.play);
        if (item == null) {
            playV.setVisibility(View.GONE);
            return view;
        }
        picV.loadView(TextUtils.isEmpty(item.getUrl()) ? item.getTburl() : item.getUrl(), R.color.image_def);
        playV.setVisibility(TextUtils.isEmpty(item.getVideoUrl()) ? View.GONE : View.VISIBLE);
        playV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(item.getVideoUrl()), "video/*");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no player on the device: the cover stays
                }
            }
        });
        return view;
    }
}
