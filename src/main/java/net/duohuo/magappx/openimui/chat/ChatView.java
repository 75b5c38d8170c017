/*
 * Runs one chat screen, either with a user or in a group. onCreate resolves the conversation id,
 * shows a first page of messages kept on the device, or else the latest page from the server, and
 * marks the chat read; while the screen is resumed, poll calls pullNew and then showNew, which
 * appends whatever was kept after lastLocalId. Pulling down runs loadOlder, which prepends older
 * messages. Sending goes through send, which adds the message to the list at once and only redraws
 * when the send succeeds or fails. The messages list is ordered oldest first, and the shown set of
 * local ids keeps any message from being listed twice across these paths.
 */
package net.duohuo.magappx.openimui.chat;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.ChatMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappPicMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magapp.chat.message.model.MagappVoiceMessage;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.audio.AudioRecorderButton;
import net.duohuo.magappx.chat.view.ChatBubble;
import net.duohuo.magappx.chat.view.ChatPicUpLoad;
import net.duohuo.magappx.chat.view.MsgEditText;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;
import net.duohuo.magappx.main.user.tool.TicketOpenActivity;
import net.duohuo.magappx.openimui.group.GroupDetailActivity;

/**
 * The chat with a user or in a group. Extras: id (the user's id or chat id, or the chat group
 * id), group (true for a group; a scheme link gives type "2" instead), name, and optionally goods,
 * a JSON {title, des, pic, url} offered for sending as a card. Messages kept on the device show
 * first, older ones come on pulling down, new ones are fetched every few seconds while the screen
 * shows.
 */
@SchemeName("chat")
public class ChatView extends MagBaseActivity {
    /**
     * Request code for the group detail screen; its OK result carries an "announcement" extra.
     */
    private static final int code_detail = 0x2001;
    /**
     * Request code for choosing a card in the card wallet; its OK result carries a "cardinfor"
     * extra.
     */
    private static final int code_card = 0x2002;
    /**
     * Page size for both the messages kept on the device and the server history.
     */
    private static final int PAGE = 20;
    /**
     * Delay between the end of one pull and the start of the next; the next pull is queued only in
     * pullNew's callback, so pulls never overlap.
     */
    private static final long POLL_MS = 3000;

    ImageView chatBottomVoice;
    MsgEditText chatInputFrame;
    ImageView chatMore;
    TextView chatBottomSend;
    RecyclerView chatMainRecyclerView;
    ImageView chatFace;
    AudioRecorderButton chatBtnRecorder;
    ImageView chatBottomType;
    GridView menuGv;
    View gvLl;
    SwipeRefreshLayout chatMainRefresh;
    LinearLayout activityChat;
    LinearLayout chatLlBottom;
    LinearLayout rootLayout;
    FaceLayout facelayout;
    ImageView groupAnnouncementClose;
    TextView groupAnnouncementContent;
    LinearLayout groupAnnouncementLayout;
    TextView chatMessageTv;
    LinearLayout chatMessage;
    View titleMore;
    View atMsgView;
    TextView atUser;
    View sendGoodsLayut;
    View sendGoodsV;

    String id;
    boolean group;
    MagappChatConversation conversation;
    JSONObject goods;
    ChatPicUpLoad picUpLoad;
    MediaPlayer player;

    /**
     * Adapter positions are indexes into this list; index 0 is the oldest message shown.
     */
    final List<ChatMessage> messages = new ArrayList<>();
    /**
     * Local ids already in messages; add returns false for a repeat, which is how showNew and
     * addOlder skip a message that turns up twice, such as one sent here and later returned by
     * getMessagesAfter.
     */
    final Set<Integer> shown = new HashSet<>();
    MessageAdapter adapter;
    /** The newest local id fetched; new messages come after it. */
    int lastLocalId;
    /**
     * Messages from others that came in while the list was not at the bottom; shown on the note
     * and cleared by scrollToEnd or by scrolling to the bottom.
     */
    int unreadBelow;
    /**
     * Index in messages of the latest message that mentions the user, or -1 when there is none.
     */
    int atPosition = -1;

    final Handler handler = new Handler();
    /**
     * Cleared on pause so that a pull still running then does not queue another.
     */
    boolean polling;
    final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // showNew runs only once pullNew reports back, so the list reads what the pull has
            // just kept.
            conversation.pullNew(new Runnable() {
                @Override
                public void run() {
                    showNew();
                    if (polling) {
                        handler.postDelayed(poll, POLL_MS);
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_view);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Either the boolean extra or a scheme link's type "2" makes this a group chat.
        group = intent.getBooleanExtra("group", false) || "2".equals(intent.getStringExtra("type"));
        String name = intent.getStringExtra("name");
        // User chats are keyed by MagappChatCore.user_prefix plus the id, added only when missing;
        // for example, id "15" becomes that prefix followed by "15". Group ids are used as given.
        String conversationId = group || id.startsWith(MagappChatCore.user_prefix) ? id : MagappChatCore.user_prefix + id;
        // 2 for a group and 1 for a user; the same type goes to both the conversation service and
        // the contact manager.
        int type = group ? 2 : 1;
        conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(conversationId, type);
        // Without a name extra, the saved contact's showName is used, or failing that the raw id;
        // a given name is saved as the contact's name instead.
        if (TextUtils.isEmpty(name)) {
            Contact contact = MagappChatCore.getInstance().getContactManager().getContact(conversationId, type);
            name = contact != null ? contact.showName : id;
        } else {
            MagappChatCore.getInstance().getContactManager().saveContact(conversationId, type, name, null);
        }
        setTitle(name);
        // fastjson yields null for a missing extra, and a null goods hides the send-goods bar in
        // initView.
        goods = JSON.parseObject(intent.getStringExtra("goods"));
        // Must run before any addOlder call, because it creates the adapter that addOlder
        // notifies.
        initView();
        // If nothing is kept on the device, the server is asked for the latest page instead, with
        // 0 as the message id to start before.
        List<ChatMessage> kept = conversation.getMessages(0, PAGE);
        if (kept.isEmpty()) {
            conversation.loadHistory(0, PAGE, new MagappChatConversation.OnLoadCallback() {
                @Override
                public void onLoad(List<ChatMessage> list) {
                    addOlder(list);
                    scrollToEnd();
                }
            });
        } else {
            addOlder(kept);
            scrollToEnd();
        }
        conversation.markRead();
        if (group) {
            loadAnnouncement();
            // Registered under this class's name and removed under the same name in onDestroy; the
            // event closes the screen.
            Ioc.get(EventBus.class).registerListener("dissolveGroup", getClass().getName(), new OnEventListener() {
                @Override
                public boolean doInUI(Event event) {
                    finish();
                    return false;
                }
            });
        }
    }

    private void initView() {
        chatMainRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        chatMainRecyclerView.setAdapter(adapter);
        // Reaching the bottom by hand clears the new-messages count and its note.
        chatMainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (atBottom()) {
                    unreadBelow = 0;
                    chatMessage.setVisibility(View.GONE);
                }
            }
        });
        chatMainRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOlder();
            }
        });
        facelayout.bindContentView(chatInputFrame);
        chatInputFrame.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button shows only while the box has text; otherwise the more button
                // takes its place.
                boolean text = s.length() > 0;
                chatBottomSend.setVisibility(text ? View.VISIBLE : View.GONE);
                chatMore.setVisibility(text ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The labels are in the same order as the positions handled by onItemClick.
        menuGv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"图片", "拍照", "卡券", "红包"}));
        chatBtnRecorder.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(int seconds, String filePath) {
                sendVoice(seconds, filePath);
            }
        });
        picUpLoad = new ChatPicUpLoad(this);
        picUpLoad.setUploadCallBack(new ChatPicUpLoad.UploadCallback() {
            @Override
            public void onSucess(RichContent.Pic pic) {
                send(conversation.getMessageCreater().createPicMessage(pic.pic_url));
            }

            @Override
            public void onFail() {
                showToast("图片上传失败");
            }
        });
        titleMore.setVisibility(View.VISIBLE);
        titleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (group) {
                    Intent intent = new Intent(ChatView.this, GroupDetailActivity.class);
                    intent.putExtra("chatterid", id);
                    startActivityForResult(intent, code_detail);
                } else {
                    // The user's home page gets the id with the chat prefix stripped.
                    UrlSchemeProxy.userHome(ChatView.this).userId(userIdOf(conversation.getConversation().conversationId)).go();
                }
            }
        });
        // From here on, everything starts hidden except the send-goods bar, which shows only when
        // goods were given.
        sendGoodsLayut.setVisibility(goods == null ? View.GONE : View.VISIBLE);
        gvLl.setVisibility(View.GONE);
        chatBtnRecorder.setVisibility(View.GONE);
        chatBottomType.setVisibility(View.GONE);
        chatBottomSend.setVisibility(View.GONE);
        groupAnnouncementLayout.setVisibility(View.GONE);
        chatMessage.setVisibility(View.GONE);
        atMsgView.setVisibility(View.GONE);
    }

    /** Voice, keyboard, more, face and send. */
    public void onClick(View v) {
        int viewId = v.getId();
        // The voice and keyboard buttons swap the recorder for the text box, and each shows the
        // other's button; both close the face panel and the more panel.
        if (viewId == R.id.chat_bottom_voice || viewId == R.id.chat_bottom_type) {
            boolean voice = viewId == R.id.chat_bottom_voice;
            chatBtnRecorder.setVisibility(voice ? View.VISIBLE : View.GONE);
            chatInputFrame.setVisibility(voice ? View.GONE : View.VISIBLE);
            chatBottomVoice.setVisibility(voice ? View.GONE : View.VISIBLE);
            chatBottomType.setVisibility(voice ? View.VISIBLE : View.GONE);
            facelayout.hide();
            gvLl.setVisibility(View.GONE);
            if (voice) {
                IUtil.hideSoftInput(chatInputFrame);
            } else {
                IUtil.showSoftInput(chatInputFrame);
            }
        } else if (viewId == R.id.chat_more) {
            // Toggles the more panel, and closes the face panel and the keyboard so only one panel
            // is open at a time.
            gvLl.setVisibility(gvLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            facelayout.hide();
            IUtil.hideSoftInput(chatInputFrame);
        } else if (viewId == R.id.chat_face) {
            if (facelayout.getVisibility() == View.VISIBLE) {
                facelayout.hide();
                IUtil.showSoftInput(chatInputFrame);
            } else {
                facelayout.show();
                gvLl.setVisibility(View.GONE);
                IUtil.hideSoftInput(chatInputFrame);
            }
        } else if (viewId == R.id.chat_bottom_send) {
            String text = chatInputFrame.getText().toString();
            // Whitespace-only text is not sent, but text that is sent keeps its spaces.
            if (!TextUtils.isEmpty(text.trim())) {
                send(conversation.getMessageCreater().createTextMessage(text));
                chatInputFrame.setText("");
            }
        }
    }

    /** The more panel: 0 a picture from the album, 1 from the camera, 2 a card or coupon, 3 a red packet. */
    public void onItemClick(int position) {
        gvLl.setVisibility(View.GONE);
        if (position == 0) {
            picUpLoad.getPicFromPhoto();
        } else if (position == 1) {
            picUpLoad.getPicFromCamera();
        } else if (position == 2) {
            // The chosen card comes back through onActivityResult under code_card.
            UrlSchemeProxy.cardwallet(this).type("select").from(group ? "group" : "single").goForResult(code_card);
        } else {
            startActivity(new Intent(this, RedPackSendActivity.class));
        }
    }

    public void onCloseClick() {
        groupAnnouncementLayout.setVisibility(View.GONE);
    }

    public void onLayoutClick() {
        UrlSchemeProxy.groupAnnouncement(this).group_id(id).go();
    }

    /** The new-messages note: goes down to them. */
    public void unReadMsgClick(View v) {
        scrollToEnd();
    }

    /** The note of a message mentioning the user: goes to it. */
    public void atMsgClick() {
        atMsgView.setVisibility(View.GONE);
        // The stored position is checked against the current list before scrolling, then
        // forgotten.
        if (atPosition >= 0 && atPosition < messages.size()) {
            chatMainRecyclerView.scrollToPosition(atPosition);
        }
        atPosition = -1;
    }

    /** Sends the offered goods as a card. */
    public void sendGoods(View v) {
        // The title, des, pic and url keys of the goods JSON map onto the share message; "1" and
        // "商品" are passed as given.
        send(conversation.getMessageCreater().createShareMessage("1", goods.getString("title"), goods.getString("des"),
                goods.getString("pic"), null, "商品", goods.getString("url")));
        sendGoodsLayut.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        polling = true;
        // The first pull comes POLL_MS after resuming, not at once.
        handler.postDelayed(poll, POLL_MS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        polling = false;
        // Removes only a queued pull; a pull already running still calls showNew, but does not
        // queue another since polling is false.
        handler.removeCallbacks(poll);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are dropped for every request code, picture picks included.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == code_detail) {
            // The detail screen may have changed the announcement; an empty one hides the bar.
            showAnnouncement(data.getStringExtra("announcement"));
        } else if (requestCode == code_card) {
            send(conversation.getMessageCreater().createCardMessage(data.getStringExtra("cardinfor")));
        } else {
            // All other request codes belong to the album and camera picks started by picUpLoad.
            picUpLoad.onActivityResult(requestCode, resultCode, data, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marked read again so messages that arrived during this visit are not left unread.
        conversation.markRead();
        if (group) {
            Ioc.get(EventBus.class).unregisterListener("dissolveGroup", getClass().getName());
        }
        if (player != null) {
            player.release();
        }
    }

    private void send(MagappMessage body) {
        // The message is returned at once while sending goes on; the callbacks only redraw so the
        // bubble's status text updates.
        ChatMessage message = conversation.sendMessage(body, new MagappChatConversation.OnSendCallback() {
            @Override
            public void onSucess() {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail() {
                adapter.notifyDataSetChanged();
                showToast("发送失败");
            }
        });
        // Recorded in shown and in lastLocalId, so that showNew skips this message when a later
        // pull returns it again.
        shown.add(message.id);
        lastLocalId = Math.max(lastLocalId, message.id);
        messages.add(message);
        adapter.notifyItemInserted(messages.size() - 1);
        scrollToEnd();
    }

    /** Uploads the recording, then sends it. */
    private void sendVoice(final int seconds, String path) {
        // Only the recording's path is set here; the message is sent with the uploaded URL once
        // the upload succeeds, and a failed upload sends nothing.
        RichContent.Pic file = new RichContent.Pic();
        file.url = path;
        file.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                send(conversation.getMessageCreater().createVoiceMessage(pic.pic_url, seconds));
            }

            @Override
            public void failed(RichContent.Pic pic) {
                showToast("语音发送失败");
            }
        });
        FileUploaderUtil.getFileUploader("3", file).uploadPic(file);
    }

    /** Adds the messages kept since the last look; notes those below the view and those mentioning the user. */
    private void showNew() {
        // Checked before anything is added, since new rows can take the list away from the bottom.
        boolean bottom = atBottom();
        int had = messages.size();
        int added = 0;
        for (ChatMessage message : conversation.getMessagesAfter(lastLocalId)) {
            lastLocalId = Math.max(lastLocalId, message.id);
            // Repeats still push lastLocalId forward so the next look starts after them.
            if (!shown.add(message.id)) {
                continue;
            }
            messages.add(message);
            // Only messages from others count as new; mentions are looked for only in groups.
            if (!message.isMine()) {
                added++;
                if (group && message.isAtMe()) {
                    atPosition = messages.size() - 1;
                    atUser.setText(message.fromName + "@了你");
                    atMsgView.setVisibility(View.VISIBLE);
                }
            }
        }
        // When only the user's own messages turned up, the list is redrawn if it grew, but nothing
        // is marked read and no note shows.
        if (added == 0) {
            if (messages.size() > had) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        adapter.notifyDataSetChanged();
        conversation.markRead();
        // A reader already at the bottom follows the new messages; otherwise the note adds up the
        // count, for example 3 earlier plus 2 new shows 5.
        if (bottom) {
            scrollToEnd();
        } else {
            unreadBelow += added;
            chatMessageTv.setText(unreadBelow + "条新消息");
            chatMessage.setVisibility(View.VISIBLE);
        }
    }

    /** Pulling down: older kept messages, or else older ones from the server. */
    private void loadOlder() {
        // The time of the oldest message shown; an empty list gives 0 and goes straight to the
        // server.
        long before = messages.isEmpty() ? 0 : messages.get(0).time;
        List<ChatMessage> older = before == 0 ? new ArrayList<ChatMessage>() : conversation.getMessages(before, PAGE);
        if (!older.isEmpty()) {
            addOlder(older);
            chatMainRefresh.setRefreshing(false);
            return;
        }
        long beforeMsgId = 0;
        // The earliest message in the list whose msgId is above 0; the server is asked for
        // messages before it, or for the latest page when there is none.
        for (ChatMessage message : messages) {
            if (message.msgId > 0) {
                beforeMsgId = message.msgId;
                break;
            }
        }
        // The spinner stops only when the server answers; the local branch stops it at once.
        conversation.loadHistory(beforeMsgId, PAGE, new MagappChatConversation.OnLoadCallback() {
            @Override
            public void onLoad(List<ChatMessage> list) {
                addOlder(list);
                chatMainRefresh.setRefreshing(false);
            }
        });
    }

    private void addOlder(List<ChatMessage> list) {
        List<ChatMessage> add = new ArrayList<>();
        for (ChatMessage message : list) {
            // Repeats are dropped, and the remaining messages keep the order of the given list.
            if (shown.add(message.id)) {
                add.add(message);
                lastLocalId = Math.max(lastLocalId, message.id);
            }
        }
        // Inserted at the front, so the list stays oldest first.
        messages.addAll(0, add);
        adapter.notifyDataSetChanged();
    }

    private void loadAnnouncement() {
        Net.url(API.Chat.groupContent).param("groupid", id).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Only a successful reply that has data shows the announcement; failures leave the
                // bar hidden.
                if (result.success() && result.getData() != null) {
                    showAnnouncement(result.getData().getString("announcement"));
                }
            }
        });
    }

    private void showAnnouncement(String announcement) {
        groupAnnouncementContent.setText(announcement);
        // An empty or null announcement hides the bar.
        groupAnnouncementLayout.setVisibility(TextUtils.isEmpty(announcement) ? View.GONE : View.VISIBLE);
    }

    private boolean atBottom() {
        // True when the list cannot scroll further down, which also holds when every message fits
        // on screen.
        return !chatMainRecyclerView.canScrollVertically(1);
    }

    private void scrollToEnd() {
        unreadBelow = 0;
        chatMessage.setVisibility(View.GONE);
        if (!messages.isEmpty()) {
            chatMainRecyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    private static String userIdOf(String chatId) {
        // Strips the user prefix when present; for example, the prefix plus "15" gives "15", while
        // group ids and null come back unchanged.
        return chatId != null && chatId.startsWith(MagappChatCore.user_prefix) ? chatId.substring(MagappChatCore.user_prefix.length()) : chatId;
    }

    /** Opens what a message holds: its picture, its card's link, a given card to claim, or plays its recording. */
    private void open(ChatMessage message) {
        MagappMessage body = message.getBody();
        if (body instanceof MagappCardMessage) {
            JSONObject infos = JSON.parseObject(((MagappCardMessage) body).infos);
            // The card's JSON gets this message's local id and the group id, which is "" in a user
            // chat, before the claim screen opens.
            infos.put("msgId", String.valueOf(message.id));
            infos.put("group_id", group ? id : "");
            startActivity(new Intent(this, TicketOpenActivity.class).putExtra("infos", infos.toJSONString()));
        } else if (body instanceof MagappPicMessage) {
            Intent intent = new Intent(this, PhotoPagerActivity.class);
            intent.putExtra("pics", new String[]{((MagappPicMessage) body).url});
            startActivity(intent);
        } else if (body instanceof MagappShareMessage) {
            UrlScheme.toUrl(this, ((MagappShareMessage) body).url);
        } else if (body instanceof MagappVoiceMessage) {
            // Any previous player is released first, so only one recording plays at a time.
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            try {
                player.setDataSource(((MagappVoiceMessage) body).url);
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                // Preparing in the background keeps the screen responsive; playback starts from
                // onPrepared.
                player.prepareAsync();
            } catch (IOException | RuntimeException e) {
                showToast("无法播放");
            }
        }
    }

    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final ChatBubble bubble;

            Holder(View row) {
                super(row);
                bubble = new ChatBubble(row);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Every bind sets all the parts of the bubble afresh, since holders are reused for
            // other messages.
            final ChatMessage message = messages.get(position);
            boolean mine = message.isMine();
            // The time shows above a message more than five minutes after the one before it.
            boolean showTime = position == 0 || message.time - messages.get(position - 1).time > 5 * 60 * 1000;
            // A sender name is shown only for others' messages in a group; for example, messages
            // at 10:00 and 10:06 are 6 minutes apart, so the second gets its time, while a gap of
            // exactly 5 minutes does not.
            holder.bubble.bind(mine, message.fromHead, mine || !group ? null : message.fromName,
                    showTime ? DateFormat.format("MM-dd HH:mm", message.time).toString() : null);
            if (mine) {
                // Status text shows only on the user's own messages, for sending and failed; a
                // sent message shows none.
                holder.bubble.setStatus(message.status == ChatMessage.SENDING ? "发送中" : message.status == ChatMessage.FAILED ? "发送失败" : "");
            }
            final MagappMessage body = message.getBody();
            if (body instanceof MagappPicMessage) {
                holder.bubble.showPic(((MagappPicMessage) body).url);
            } else if (body instanceof MagappShareMessage) {
                MagappShareMessage share = (MagappShareMessage) body;
                holder.bubble.showCard(share.title, share.des, share.pic);
            } else if (body instanceof MagappVoiceMessage) {
                holder.bubble.showText("语音 " + ((MagappVoiceMessage) body).seconds + "″");
            } else if (body instanceof MagappCardMessage) {
                JSONObject card = JSON.parseObject(((MagappCardMessage) body).infos);
                holder.bubble.showCard(card.getString("name"), card.getString("des"), card.getString("user_head"));
            } else {
                // Any body not matched above is taken to be a text message.
                holder.bubble.showText(((MagappTextMessage) body).text);
            }
            // Set on every bind, replacing the handler left from the holder's previous message.
            holder.bubble.getBubble().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(message);
                }
            });
            holder.bubble.getHead().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlSchemeProxy.userHome(ChatView.this).userId(userIdOf(message.fromId)).go();
                }
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
