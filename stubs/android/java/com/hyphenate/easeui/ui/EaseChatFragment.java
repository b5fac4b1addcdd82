// Stand-in for the old (app-customised) EaseUI kit: the chat screen fragment, built in code: title bar (with a
// remark field for single chats), activity header for group chats, the conversation's messages and the input menu.
// Arguments: "userId" (peer or group id), "chatType" (1 single, 2 group, 3 room, 4 customer service),
// "publish_type" and "activity_id" (group chats of an activity).
package com.hyphenate.easeui.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    protected static final int REQUEST_CODE_CAMERA = 1;
    protected static final int REQUEST_CODE_LOCAL = 2;

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected int publish_type;
    protected String activity_id;

    protected EaseTitleBar titleBar;
    protected EditText etRemark;
    protected LinearLayout rlRootview;
    protected TextView tvTitleName;
    protected TextView tv_active_state;
    protected TextView tvStatus;
    protected RecyclerView rlv_headers;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;

    protected EMConversation conversation;
    protected ClipboardManager clipboard;
    protected EaseChatExtendMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener;
    protected EaseChatFragmentHelper chatFragmentHelper;

    private OnClickeShowDialog onClickeShowDialog;
    private OnClickeHideKeyboard onClickeHideKeyboard;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFEEEEEE);

        titleBar = new EaseTitleBar(context);
        etRemark = new EditText(context);
        etRemark.setHint("备注");
        etRemark.setSingleLine(true);
        etRemark.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etRemark.setMinWidth((int) (80 * density));
        titleBar.getRightLayout().addView(etRemark);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rlRootview = new LinearLayout(context);
        rlRootview.setOrientation(LinearLayout.VERTICAL);
        rlRootview.setBackgroundColor(Color.WHITE);
        rlRootview.setPadding(pad, pad, pad, pad);
        rlRootview.setVisibility(View.GONE);
        LinearLayout headerLine = new LinearLayout(context);
        headerLine.setOrientation(LinearLayout.HORIZONTAL);
        tvTitleName = new TextView(context);
        tvTitleName.setTextSize(15);
        tvTitleName.setTextColor(Color.BLACK);
        headerLine.addView(tvTitleName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tv_active_state = new TextView(context);
        tv_active_state.setText("已参加");
        tv_active_state.setPadding(pad, 0, pad, 0);
        headerLine.addView(tv_active_state);
        tvStatus = new TextView(context);
        tvStatus.setTextColor(0xFFFF5A5F);
        headerLine.addView(tvStatus);
        rlRootview.addView(headerLine);
        rlv_headers = new RecyclerView(context);
        rlRootview.addView(rlv_headers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(rlRootview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageList = new EaseChatMessageList(context);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        inputMenu = new EaseChatInputMenu(context);
        root.addView(inputMenu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt("chatType", CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString("userId");
        publish_type = fragmentArgs.getInt("publish_type", 0);
        activity_id = fragmentArgs.getString("activity_id");
        initView();
        setUpView();
    }

    /** Wires the input menu and lets the subclass register its "more" items. */
    protected void initView() {
        clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        extendMenuItemClickListener = new EaseChatExtendMenu.EaseChatExtendMenuItemClickListener() {
            @Override
            public void onClick(int itemId, View view) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onExtendMenuItemClick(itemId, view);
                }
            }
        };
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }
        });
        etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && onClickeShowDialog != null) {
                    onClickeShowDialog.OnClicke();
                }
            }
        });
        etRemark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                if (onClickeHideKeyboard != null) {
                    onClickeHideKeyboard.OnClicke(etRemark);
                }
                etRemark.clearFocus();
                return true;
            }
        });
    }

    /** The kit itself registers no "more" items; subclasses add theirs. */
    protected void registerExtendMenuItem() {
    }

    protected void setUpView() {
        titleBar.setTitle(toChatUsername);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
        EMConversation.EMConversationType type = chatType == CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                : chatType == CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom
                : EMConversation.EMConversationType.Chat;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        EaseCustomChatRowProvider provider = chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null;
        messageList.init(toChatUsername, chatType, provider);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(View row, EMMessage message, int position, View receivedBubble, View sentBubble, int x) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(row, message, position, receivedBubble, sentBubble, x);
                }
            }

            @Override
            public void onUserAvatarClick(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(message);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        messageList.refresh();
    }

    @Override
    public void onPause() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onPause();
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (toChatUsername != null && toChatUsername.equals(message.conversationId()) && getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (conversation != null) {
                            conversation.markAllMessagesAsRead();
                        }
                        messageList.refreshSelectLast();
                    }
                });
                return;
            }
        }
    }

    public void setName(String name) {
        titleBar.setTitle(name);
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    public void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    public void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    /** Asks the camera for a photo; the activity gets the result under request code 1. */
    protected void selectPicFromCamera() {
        // No EXTRA_OUTPUT is given, so the camera app returns only a small bitmap in the result's
        // "data" extra; the kit gives it a file to save the photo to.
        requireActivity().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }

    /** Asks for a local image or video; the activity gets the result under request code 2. */
    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        requireActivity().startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    public void setOnClickeShowDialog(OnClickeShowDialog onClickeShowDialog) {
        this.onClickeShowDialog = onClickeShowDialog;
    }

    public void setOnClickeHideKeyboard(OnClickeHideKeyboard onClickeHideKeyboard) {
        this.onClickeHideKeyboard = onClickeHideKeyboard;
    }

    /** Called when the remark field is entered. */
    public interface OnClickeShowDialog {
        void OnClicke();
    }

    /** Called when the remark has been typed (keyboard done); the host hides the keyboard and saves it. */
    public interface OnClickeHideKeyboard {
        void OnClicke(EditText editText);
    }

    public interface EaseChatFragmentHelper {
        /** Sets the ext attributes of an outgoing message. */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(EMMessage message);

        void onAvatarLongClick(String username);

        /** Returns true when the click was handled. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(View row, EMMessage message, int position, View receivedBubble, View sentBubble, int x);

        /** Returns true when the item was handled. */
        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
