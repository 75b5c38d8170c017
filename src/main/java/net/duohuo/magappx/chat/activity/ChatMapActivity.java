package net.duohuo.magappx.chat.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Shows a place to look at (callers open it with "isWatching" true): the "title" extra, its name,
 * at the "latitude" and "longitude" extras (doubles). A tap on the place opens it in a map app,
 * when one is installed.
 */
public class ChatMapActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_map_activity);
        setTitle("位置");
        final double latitude = getIntent().getDoubleExtra("latitude", 0);
        final double longitude = getIntent().getDoubleExtra("longitude", 0);
        final String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.location)).setText(latitude + ", " + longitude);
        findViewById(R.id.location_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                        + "(" + Uri.encode(title == null ? "" : title) + ")");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    showToast("没有可以打开位置的应用");
                }
            }
        });
    }
}
