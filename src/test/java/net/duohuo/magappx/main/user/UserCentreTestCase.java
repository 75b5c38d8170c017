package net.duohuo.magappx.main.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import localserver.User;

import net.duohuo.magapp.R;
import net.duohuo.magappx.AppTestCase;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.openimui.chat.ChatView;

/** The ways into the user centre's screens that its tests share. */
public abstract class UserCentreTestCase extends AppTestCase {
    User me;

    /** Launches the app and logs name in through the login screen, as a screen needing a user does. */
    IndexTabActivity loggedIn(String name) {
        me = server.addUser(name, "pw");
        return startAs(name);
    }

    /** Opens the user centre with the main tabs' "我的" tab, as a user does. */
    UserInfoActivity centre(IndexTabActivity main) {
        UserCentreJobsTest.tap(UserCentreJobsTest.findText(main.getWindow().getDecorView(), "我的"));
        return follow(main, UserInfoActivity.class);
    }

    /** One's own home page, through one's post in the user centre's "我的帖子". */
    UserHomeActivity myHome(IndexTabActivity main) {
        server.userCentre.post(me, "第一帖", "摄影圈");
        UserInfoActivity centre = centre(main);
        click(centre, R.id.my_posts);
        UserReplyActivity mine = follow(centre, UserReplyActivity.class);
        waitUntil(() -> UserCentreJobsTest.adapter(mine.listview).getCount() == 1);
        UserCentreJobsTest.tap(UserCentreJobsTest.row(mine.listview, 0).findViewById(R.id.head_box));
        return follow(mine, UserHomeActivity.class);
    }

    /** The chat with a user (id) or in a group (id, type=2), opened by its link as the app's lists open it. */
    ChatView chat(IndexTabActivity main, String query) {
        UrlScheme.toUrl(main, "community://chat?" + query);
        return follow(main, ChatView.class);
    }

    /** The message at position of the chat, as its list shows it. */
    static View message(ChatView chat, int position) {
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.chat_main_recyclerView);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }
}
