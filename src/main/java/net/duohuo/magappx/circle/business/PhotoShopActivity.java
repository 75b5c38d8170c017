package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A merchant's photo album (link key "photoActivity"), titled by the "title" extra when given; for
 * now the page only opens with its title.
 */
public class PhotoShopActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_blank_activity);
        String title = getIntent().getStringExtra("title");
        setTitle(title != null ? title : "相册");
    }
}
