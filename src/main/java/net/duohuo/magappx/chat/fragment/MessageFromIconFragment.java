package net.duohuo.magappx.chat.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.Conversation;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.dataview.ConversationDataView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

/**
 * The router's "message" page, a main tab: the logged-in user's conversations as the chat core
 * keeps them (those set on top first, then the latest), each opening its chat, and the way to the
 * contacts page ("contactIndex"). Each time it comes into view, and on a login, a log-out or new
 * messages, it shows them again and fetches those that came in; a logged-out user is asked to log
 * in, as the meet tab does.
 */
public class MessageFromIconFragment extends TabFragment {
    private static final String[] EVENTS = {API.Event.loginSuccess, API.Event.signOut, API.Event.chat_msg_come};
    ListView listV;
    View loginBoxV;
    DbBeanAdapter<Conversation> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_from_icon_fragment, container, false);
        listV = (ListView) view.findViewById(R.id.listview);
        listV.setEmptyView(view.findViewById(R.id.list_empty_text));
        loginBoxV = view.findViewById(R.id.login_box);
        NavibarView navibarView = (NavibarView) view.findViewById(R.id.navibar);
        int position = getArguments() == null ? -1 : getArguments().getInt("homePosition", -1);
        if (position >= 0) {
            navibarView.setData(position);
        }
        navibarView.setScollerToTopCallback(this::refresh);
        view.findViewById(R.id.contacts).setOnClickListener(v -> UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlSchemeProxy.contactIndex(getActivity()).go();
            }
        }));
        view.findViewById(R.id.login).setOnClickListener(v -> UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                load();
            }
        }));
        for (final String name : EVENTS) {
            Ioc.get(EventBus.class).registerListener(name, getClass().getSimpleName(), new OnEventListener() {
                @Override
                public boolean doInUI(Event event) {
                    // new messages were kept already: the rows are read again
                    if (API.Event.chat_msg_come.equals(name) && adapter != null) {
                        adapter.refresh();
                    } else {
                        load();
                    }
                    return super.doInUI(event);
                }
            });
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (String event : EVENTS) {
            Ioc.get(EventBus.class).unregisterListener(event, getClass().getSimpleName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            load();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            load();
        }
    }

    @Override
    public void refresh() {
        listV.setSelection(0);
        load();
    }

    /** Shows the login box to a logged-out user, else the kept conversations, then those new ones bring. */
    void load() {
        boolean login = UserApi.checkLogin();
        loginBoxV.setVisibility(login ? View.GONE : View.VISIBLE);
        if (!login) {
            listV.setAdapter(adapter = null);
            return;
        }
        final DbBeanAdapter<Conversation> rows = new DbBeanAdapter<>(getActivity(), Conversation.class, ConversationDataView.class,
                "owner = ? AND lastTime > 0 ORDER BY top DESC, lastTime DESC", MagappChatCore.myChatId());
        listV.setAdapter(adapter = rows);
        rows.refresh();
        MagappChatCore.getInstance().pullUnread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    rows.refresh();
                }
            }
        });
    }
}
