/*
 * Runs a chat with one community assistant, stored as the local conversation "assistant" + id. On
 * opening, it shows a page of stored messages, asks the server for unread assistant messages and
 * marks the conversation read. Pulling down first reads older stored messages and asks the server
 * only when there are none left. Messages from the server become text or share bodies and are
 * stored through the conversation service before they are shown. The user's text and album
 * pictures go out through the conversation, and the list updates again once each send succeeds or
 * fails.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.ChatMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappPicMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.AssistantMsg;
import net.duohuo.magappx.chat.view.ChatBubble;
import net.duohuo.magappx.chat.view.ChatPicUpLoad;
import net.duohuo.magappx.chat.view.CustomMenuView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.RichContent;

/**
 * The chat with a community assistant (extras id, name, type, menu: its menu as JSON). The
 * assistant's messages (assistant: the unread ones, oldassistant: older ones on pulling down) are
 * kept in the conversation "assistant" + id, with what the user sends there. The bottom shows the
 * assistant's menu bar or the input bar; a tap on the bar's free part switches between them.
 */
@SchemeName("assistant")
public class CommunityAssistantActivity extends MagBaseActivity {
    /**
     * How many messages one local read or one server request asks for; it is also sent as "step".
     */
    private static final int PAGE = 20;

    RecyclerView chatMainRecyclerView;
    SwipeRefreshLayout chatMainRefresh;
    View chatLLBottomV;
    FaceLayout facelayout;
    EditText mailChatEt;
    TextView chatBottomSend;
    ImageView chatMoreV;
    View bottomMenuLayoutV;
    View leftkeyboardV;
    View leftlistV;
    CustomMenuView customlayoutV;
    View gvLl;
    GridView menuGv;
    ImageView chatFaceV;
    /**
     * These colour and background values are read here but are never set in this class;
     * navigatorbgStr is parsed as a colour for both bottom bars.
     */
    int grey_bg;
    int grey_light_deep;
    String navigatorbgStr;

    private String id;
    private String type;
    /**
     * Every store call uses this key: the conversation, the contact and each received message.
     */
    private String conversationId;
    private MagappChatConversation conversation;
    private ChatPicUpLoad picUpLoad;
    /**
     * True when the last menu given to setMenus was non-empty; it decides which bottom bar is
     * shown.
     */
    private boolean hasMenu;
    /**
     * The rows on screen, oldest at index 0: sends and unread pulls append, older loads insert at
     * the front. loadOlder reads index 0 as the oldest row, and scrollToEnd uses the last index.
     */
    private final List<ChatMessage> messages = new ArrayList<>();
    /**
     * Each row is an item_chat_message view drawn by bind from the matching entry in messages.
     */
    private final RecyclerView.Adapter<Holder> adapter = new RecyclerView.Adapter<Holder>() {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            bind(holder.bubble, messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    };

    static class Holder extends RecyclerView.ViewHolder {
        final ChatBubble bubble;

        Holder(View row) {
            super(row);
            bubble = new ChatBubble(row);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_assistant_activity);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        String name = getIntent().getStringExtra("name");
        setTitle(name);
        conversationId = "assistant" + id;
        // Kind 3 is also passed to saveContact and receive below, so all three calls refer to the
        // same conversation.
        conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(conversationId, 3);
        MagappChatCore.getInstance().getContactManager().saveContact(conversationId, 3, name, null);
        chatMainRecyclerView.setBackgroundColor(grey_bg);
        gvLl.setBackgroundColor(grey_light_deep);
        chatLLBottomV.setBackgroundColor(SafeJsonUtil.parseColor(navigatorbgStr));
        bottomMenuLayoutV.setBackgroundColor(SafeJsonUtil.parseColor(navigatorbgStr));
        chatMainRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatMainRecyclerView.setAdapter(adapter);
        // Pulling down does not reload; it fetches older messages through loadOlder.
        chatMainRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOlder();
            }
        });
        facelayout.bindContentView(mailChatEt);
        mailChatEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button appears only while there is text; otherwise the more button
                // takes its place.
                chatBottomSend.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                chatMoreV.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The more panel has a single entry, so onItemClick ignores position.
        menuGv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"图片"}));
        picUpLoad = new ChatPicUpLoad(this);
        picUpLoad.setUploadCallBack(new ChatPicUpLoad.UploadCallback() {
            @Override
            public void onSucess(RichContent.Pic pic) {
                // An album picture is sent only after it has uploaded, as a pic message pointing
                // at the uploaded url.
                send(conversation.getMessageCreater().createPicMessage(pic.pic_url));
            }

            @Override
            public void onFail() {
                showToast("图片上传失败");
            }
        });
        // If the intent brings no non-empty menu, hasMenu stays false and the menu is fetched from
        // the server; a failed fetch keeps the input bar.
        setMenus(JSON.parseArray(getIntent().getStringExtra("menu")));
        if (!hasMenu) {
            Net.url(API.Chat.customMenu).param("id", id).showProgress(false).get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        setMenus(result.getList());
                    }
                }
            });
        }
        // The first page of stored messages, with 0 as the time bound. loadOlder later passes the
        // oldest shown time to get the page before it.
        messages.addAll(conversation.getMessages(0, PAGE));
        adapter.notifyDataSetChanged();
        scrollToEnd();
        // A before_id of 0 asks for the unread messages, which are appended.
        pull(API.Chat.assistant, 0);
        conversation.markRead();
    }

    /** A tap on the menu bar shows the input bar; one on the input bar shows the menu bar, when there is a menu. */
    public void bottomLayoutClick(View v) {
        // A tap on the menu bar, or any tap when there is no menu, shows the input bar. With no
        // menu the menu bar therefore never comes back.
        boolean input = v.getId() == R.id.bottom_menu_layout || !hasMenu;
        chatLLBottomV.setVisibility(input ? View.VISIBLE : View.GONE);
        bottomMenuLayoutV.setVisibility(input ? View.GONE : View.VISIBLE);
        // Switching bars closes the face panel and the more panel either way.
        facelayout.hide();
        gvLl.setVisibility(View.GONE);
        if (input) {
            IUtil.showSoftInput(mailChatEt);
        } else {
            IUtil.hideSoftInput(mailChatEt);
        }
    }

    public void onSendClick() {
        facelayout.hide();
        String text = mailChatEt.getText().toString();
        // Text that is only whitespace is not sent, but text that passes is sent untrimmed, spaces
        // included.
        if (!TextUtils.isEmpty(text.trim())) {
            send(conversation.getMessageCreater().createTextMessage(text));
            // Clearing the text fires the watcher, which hides send and shows more again.
            mailChatEt.setText("");
        }
    }

    public void onChatMoreClick() {
        // Toggles the more panel and closes the face panel and keyboard, so only one input surface
        // is open.
        gvLl.setVisibility(gvLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        facelayout.hide();
        IUtil.hideSoftInput(mailChatEt);
    }

    /** The more panel: a picture from the album. */
    public void onItemClick(int position) {
        gvLl.setVisibility(View.GONE);
        picUpLoad.getPicFromPhoto();
    }

    public void onFaceClick() {
        // The face panel and the keyboard take turns: closing one opens the other.
        if (facelayout.getVisibility() == View.VISIBLE) {
            facelayout.hide();
            IUtil.showSoftInput(mailChatEt);
        } else {
            facelayout.show();
            gvLl.setVisibility(View.GONE);
            IUtil.hideSoftInput(mailChatEt);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only completed picks are passed on; a cancelled pick is dropped here.
        if (resultCode == RESULT_OK) {
            picUpLoad.onActivityResult(requestCode, resultCode, data, null);
        }
    }

    private void setMenus(JSONArray menus) {
        // Both null and an empty array count as no menu.
        hasMenu = menus != null && !menus.isEmpty();
        customlayoutV.setMenus(menus);
        chatLLBottomV.setVisibility(hasMenu ? View.GONE : View.VISIBLE);
        bottomMenuLayoutV.setVisibility(hasMenu ? View.VISIBLE : View.GONE);
    }

    private void send(MagappMessage body) {
        // sendMessage returns the outgoing message at once and it is shown straight away. Both
        // callbacks redraw the whole list so that bind shows the new status text.
        messages.add(conversation.sendMessage(body, new MagappChatConversation.OnSendCallback() {
            @Override
            public void onSucess() {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail() {
                adapter.notifyDataSetChanged();
                showToast("发送失败");
            }
        }));
        // The new message is the last row, so only that position is reported as inserted.
        adapter.notifyItemInserted(messages.size() - 1);
        scrollToEnd();
    }

    /** Pulling down: older kept messages, or else older ones from the server. */
    private void loadOlder() {
        if (!messages.isEmpty()) {
            // Stored messages older than the oldest shown time; a non-empty page means no server
            // call is made.
            List<ChatMessage> older = conversation.getMessages(messages.get(0).time, PAGE);
            if (!older.isEmpty()) {
                messages.addAll(0, older);
                adapter.notifyDataSetChanged();
                // The local branch returns early, so it must stop the spinner itself.
                chatMainRefresh.setRefreshing(false);
                return;
            }
        }
        // The server is asked for messages before the first assistant message in the list,
        // skipping the user's own. With none shown, 0 is sent, the same value the unread pull
        // uses.
        long beforeId = 0;
        for (ChatMessage message : messages) {
            if (!message.isMine()) {
                beforeId = message.msgId;
                break;
            }
        }
        pull(API.Chat.oldassistant, beforeId);
    }

    /**
     * Fetches assistant messages from url (id, type, before_id, step) and keeps the new ones:
     * unread ones go to the end, older ones to the top.
     */
    private void pull(String url, final long beforeId) {
        // The url alone decides whether results go to the top, as older messages, or to the
        // bottom, as unread.
        final boolean older = url.equals(API.Chat.oldassistant);
        Net.url(url).param("id", id).param("type", type).param("before_id", beforeId).param("step", PAGE).showProgress(false)
                .get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // The spinner stops on every reply, whether it succeeds or fails.
                        chatMainRefresh.setRefreshing(false);
                        // A failed reply or a missing list becomes an empty list, so the steps
                        // below still run and change nothing.
                        List<AssistantMsg> list = result.success() && result.getList() != null ? result.getList().toJavaList(AssistantMsg.class) : new ArrayList<AssistantMsg>();
                        List<ChatMessage> kept = new ArrayList<>();
                        for (AssistantMsg msg : list) {
                            ChatMessage message = toMessage(msg);
                            // Only messages that receive accepts are stored and shown.
                            if (MagappChatCore.getInstance().getConversationService().receive(conversationId, 3, message)) {
                                kept.add(message);
                            }
                        }
                        // The conversation is marked read after each pull, including pulls of
                        // older messages.
                        conversation.markRead();
                        if (older) {
                            messages.addAll(0, kept);
                        } else {
                            messages.addAll(kept);
                        }
                        adapter.notifyDataSetChanged();
                        // Only unread pulls jump to the newest row; an older page keeps the
                        // current scroll.
                        if (!older) {
                            scrollToEnd();
                        }
                    }

                    @Override
                    public void onError() {
                        // On a request error nothing is added; only the spinner stops.
                        chatMainRefresh.setRefreshing(false);
                    }
                });
    }

    /** An assistant message as a chat message: a card when it has a title, a picture or a link, else text. */
    private ChatMessage toMessage(AssistantMsg msg) {
        ChatMessage message = new ChatMessage();
        message.msgId = msg.getId();
        // Received messages carry the conversation key as their sender.
        message.fromId = conversationId;
        message.time = msg.getTime();
        MagappMessage body;
        // A message is plain text only if title, picture and link are all empty. For example,
        // title "", picture null and link "x" gives a type "1" share card.
        if (TextUtils.isEmpty(msg.getTitle()) && TextUtils.isEmpty(msg.getPicUrl()) && TextUtils.isEmpty(msg.getLink())) {
            body = conversation.getMessageCreater().createTextMessage(msg.getContent());
        } else {
            // The assistant's content becomes the card's description; there is no cover or type
            // text.
            body = conversation.getMessageCreater().createShareMessage("1", msg.getTitle(), msg.getContent(), msg.getPicUrl(), null, null, msg.getLink());
        }
        // The type and JSON content come from the same body, the pair that MagappMessage.parse
        // turns back into a body of that class.
        message.msgType = body.msgType();
        message.content = body.toContent();
        return message;
    }

    private void bind(ChatBubble bubble, ChatMessage message) {
        boolean mine = message.isMine();
        // Only the user's own messages show a head. The time is formatted like "03-07 14:05".
        bubble.bind(mine, mine ? message.fromHead : null, null, DateFormat.format("MM-dd HH:mm", message.time).toString());
        if (mine) {
            // Status text is shown only on the user's own messages; a message that was sent shows
            // an empty string.
            bubble.setStatus(message.status == ChatMessage.SENDING ? "发送中" : message.status == ChatMessage.FAILED ? "发送失败" : "");
        }
        final MagappMessage body = message.getBody();
        // Bodies other than share, pic and text, such as voice or card, fill no content in the
        // bubble.
        if (body instanceof MagappShareMessage) {
            MagappShareMessage share = (MagappShareMessage) body;
            bubble.showCard(share.title, share.des, share.pic);
        } else if (body instanceof MagappPicMessage) {
            bubble.showPic(((MagappPicMessage) body).url);
        } else if (body instanceof MagappTextMessage) {
            bubble.showText(((MagappTextMessage) body).text);
        }
        // The listener is reset on every bind, so a recycled bubble acts on its current body. Only
        // share cards respond, and an empty url does nothing in toUrl.
        bubble.getBubble().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (body instanceof MagappShareMessage) {
                    UrlScheme.toUrl(CommunityAssistantActivity.this, ((MagappShareMessage) body).url);
                }
            }
        });
    }

    private void scrollToEnd() {
        // With an empty list the last index would be -1, so no scroll is attempted.
        if (!messages.isEmpty()) {
            chatMainRecyclerView.scrollToPosition(messages.size() - 1);
        }
    }
}
