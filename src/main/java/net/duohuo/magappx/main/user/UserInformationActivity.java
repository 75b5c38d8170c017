package net.duohuo.magappx.main.user;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The name the router gave its "useredit" page, a plain page; the router opens
 * {@link UserDetailActivity}, the same screen, in its place.
 */
public class UserInformationActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_page);
        setTitle("useredit");
    }
}
