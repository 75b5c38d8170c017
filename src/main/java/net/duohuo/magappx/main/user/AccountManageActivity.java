/*
 * Lists the accounts tied to the logged-in one and lets the user add or switch accounts. A
 * DataPageAdapter pages API.User.listAccount into BlackAlls rows, each drawn by
 * UserBlackListDataView. A row tap goes through switchTo, which posts childAccountLogin. On
 * success, switchTo hands the reply to UserApi.loginSuccess, then fires the two switch events and
 * reloads the list. The add action starts a result request with code ADD, and onActivityResult
 * reloads and announces only when that request comes back OK.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.BlackAlls;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserBlackListDataView;

/**
 * The router's "accountManage" page (the settings' avatar row): the logged-in account and the
 * accounts added to it (listAccount, rows of user_id, name, head). "添加账号" opens
 * AddAccountLoginActivity; when it adds one the list reloads and "addAccount" tells the settings
 * (the logged-in name and head). A tap on another account logs in as it (childAccountLogin, a login
 * reply) and fires "switchAcccount" (its head) and "switchAccountNumber".
 */
public class AccountManageActivity extends MagBaseActivity {
    /**
     * Request code for the add-account screen; onActivityResult matches on it to tell that result
     * apart from others.
     */
    private static final int ADD = 1;

    private DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        setTitle("账号管理");
        getNavigator().setActionText("添加账号", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.addAccountLogin(AccountManageActivity.this).goForResult(ADD);
            }
        });
        final MagListView listView = (MagListView) findViewById(R.id.listview);
        adapter = new DataPageAdapter(this, API.User.listAccount, BlackAlls.class, UserBlackListDataView.class);
        // Starts the first load before the adapter is attached to the list.
        adapter.next();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header views take list positions, so the tapped position is shifted by their
                // count. For example, with one header, position 3 maps to adapter item 2. The
                // bounds check drops taps on headers and on anything past the last item.
                int index = position - listView.getHeaderViewsCount();
                if (index >= 0 && index < adapter.getCount()) {
                    switchTo((BlackAlls) adapter.getItem(index));
                }
            }
        });
    }

    private void switchTo(BlackAlls account) {
        final UserPreference preference = Ioc.get(UserPreference.class);
        // Tapping the account that is already logged in returns before any request is made.
        if (account.getUserId() == preference.getUserId()) {
            return;
        }
        Net net = Net.url(API.User.childAccountLogin);
        net.param("user_id", account.getUserId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                // loginSuccess runs before the events, so the head read from the shared
                // UserPreference just below reflects whatever that call stored.
                new UserApi(getActivity()).loginSuccess(result);
                EventBus bus = Ioc.get(EventBus.class);
                bus.fireEvent(API.Event.switchAcccount, preference.getHead());
                bus.fireEvent(API.Event.switchAccountNumber);
                adapter.refresh();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the add request reloads the list and fires addAccount; a cancel
        // or any other request code changes nothing.
        if (requestCode == ADD && resultCode == RESULT_OK) {
            adapter.refresh();
            UserPreference preference = Ioc.get(UserPreference.class);
            Ioc.get(EventBus.class).fireEvent(API.Event.addAccount, preference.getName(), preference.getHead());
        }
    }
}
