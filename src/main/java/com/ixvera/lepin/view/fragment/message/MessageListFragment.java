/*
 * Builds the chat tab's list from the chat SDK's local conversations. refresh collects each
 * conversation that has a last message, caches one-to-one peers' nicknames and avatars in
 * App.mPreferenceProvider, sorts the list newest first and hands it to ConversationAdapter, whose
 * rows read those cached values back. It reruns in initView, on each resume once the adapter
 * exists, and whenever the registered message listener fires.
 */
package com.ixvera.lepin.view.fragment.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseFragment;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.chat.HXChatActivity;
import com.ixvera.lepin.view.activity.message.ActivityMessageActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 环信会话列表（消息页"聊天"）：第一行"活动消息"打开活动消息列表；每个会话显示对方头像昵称、
 * 最后一条消息、时间和未读数，最新的在前。点一行打开与对方（或群）的聊天。
 */
public class MessageListFragment extends BaseFragment {

    private RecyclerView rcvMessageList;
    private LinearLayout llytNoData;
    private ConversationAdapter conversationAdapter;

    /**
     * The refresh touches views, so it is posted to the UI thread. getActivity() is null once the
     * fragment is detached, and in that case the update is skipped.
     */
    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        }
    };

    public static MessageListFragment newInstance() {
        return new MessageListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void initView() {
        rcvMessageList = rootView.findViewById(R.id.rcv_message_list);
        llytNoData = rootView.findViewById(R.id.llyt_no_data);
        rootView.findViewById(R.id.tv_activity_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.openActivity(mContext, ActivityMessageActivity.class);
            }
        });
        rcvMessageList.setLayoutManager(new LinearLayoutManager(mContext));
        conversationAdapter = new ConversationAdapter();
        rcvMessageList.setAdapter(conversationAdapter);
        conversationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                toChat(conversationAdapter.getItem(position));
            }
        });
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips refresh until initView has created the adapter. After that, each
        // resume re-reads the conversations so unread counts and order stay current.
        if (conversationAdapter != null) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addMessageListener call in initView. The anonymous listener holds this
        // fragment, so without this call it would keep receiving messages after the fragment is
        // destroyed.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * 重新读取所有有消息的会话，按最后一条消息时间倒序
     */
    private void refresh() {
        List<EMConversation> conversations = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations without a last message are left out, because both the comparator and
            // the adapter's convert read getLastMessage() with no null check.
            if (conversation.getLastMessage() != null) {
                cacheSender(conversation);
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation o1, EMConversation o2) {
                // The arguments are swapped to sort in descending order. With o1 at time 100 and
                // o2 at 200, Long.compare(200, 100) returns 1, so o1 sorts after o2 and the newer
                // conversation comes first.
                return Long.compare(o2.getLastMessage().getMsgTime(), o1.getLastMessage().getMsgTime());
            }
        });
        conversationAdapter.setNewInstance(conversations);
        llytNoData.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        rcvMessageList.setVisibility(conversations.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 跳转环信聊天界面：单聊 chatType 1，群聊 chatType 2
     */
    private void toChat(EMConversation conversation) {
        Bundle bundle = new Bundle();
        // The conversation ID is put under "userId" for groups too, so with chatType 2 it carries
        // the group's ID.
        bundle.putString("userId", conversation.conversationId());
        bundle.putInt("chatType", conversation.isGroup() ? 2 : 1);
        App.openActivity(mContext, HXChatActivity.class, bundle);
    }

    /**
     * 单聊对方的昵称头像取对方消息里带的最新非空的（HXChatFragment 给每条消息加上发送人的 nickname、avatar），
     * 已缓存的名字（备注）不换；列表和打开的聊天页都用它
     */
    private static void cacheSender(EMConversation conversation) {
        String id = conversation.conversationId();
        if (conversation.isGroup()) {
            return;
        }
        // Whether a name is already stored is checked once, before the loop, so a stored name is
        // never overwritten here. For an unnamed peer, a name is written for each qualifying
        // message, and the last one in getAllMessages order wins.
        boolean named = !StringUtils.isNullOrEmpty(App.mPreferenceProvider.getOthersUserName(id));
        for (EMMessage message : conversation.getAllMessages()) {
            String nickname = message.direct() == EMMessage.Direct.RECEIVE ? message.getStringAttribute("nickname", null) : null;
            if (!StringUtils.isNullOrEmpty(nickname)) {
                if (!named) {
                    App.mPreferenceProvider.setOthersUserName(id, nickname);
                }
                // The avatar is read only from messages that carry a nickname. Unlike the name, it
                // is overwritten each time, so the last non-empty one in iteration order is kept
                // even when a name was already stored.
                String avatar = message.getStringAttribute("avatar", "");
                if (!StringUtils.isNullOrEmpty(avatar)) {
                    App.mPreferenceProvider.setOthersHeader(id, avatar);
                }
            }
        }
    }

    private static String conversationName(EMConversation conversation) {
        // Groups and single chats read their names from different stores. When the lookup is null
        // or empty, the raw conversation ID is shown instead.
        String name = conversation.isGroup()
                ? App.mPreferenceProvider.getOthersGroupUserName(conversation.conversationId())
                : App.mPreferenceProvider.getOthersUserName(conversation.conversationId());
        return StringUtils.isNullOrEmpty(name) ? conversation.conversationId() : name;
    }

    private static String lastMessageText(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                // Text messages show their full body text, the other listed types show a bracketed
                // placeholder, and any type not listed shows an empty string.
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VIDEO:
                return "[视频]";
            case VOICE:
                return "[语音]";
            case LOCATION:
                return "[位置]";
            default:
                return "";
        }
    }

    private static class ConversationAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {
        /**
         * The pattern has no year, so messages from different years with the same month, day and
         * time look alike. It uses the device's default locale and time zone.
         */
        private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");

        ConversationAdapter() {
            super(R.layout.item_message_list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, EMConversation conversation) {
            EMMessage lastMessage = conversation.getLastMessage();
            holder.setText(R.id.tv_name, conversationName(conversation));
            holder.setText(R.id.tv_msg, lastMessageText(lastMessage));
            holder.setText(R.id.tv_time, timeFormat.format(new Date(lastMessage.getMsgTime())));
            int unread = conversation.getUnreadMsgCount();
            TextView tvUnread = holder.getView(R.id.tv_unread_num);
            tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            // The count is capped in the label: 150 shows "99+" and 7 shows "7". At 0 the text is
            // still set to "0", but the badge is hidden.
            tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            ImageView ivHead = holder.getView(R.id.iv_head);
            // No avatar is looked up for groups, so they always fall back to the launcher icon, as
            // do peers with no stored header.
            String header = conversation.isGroup() ? null : App.mPreferenceProvider.getOthersHeader(conversation.conversationId());
            if (StringUtils.isNullOrEmpty(header)) {
                ivHead.setImageResource(R.mipmap.ic_launcher);
            } else {
                GlideUtils.loadCircleImage(getContext(), header, ivHead);
            }
        }
    }
}
