/*
 * Renders a gift message row. The layout and the text prefix depend on the message direction, and
 * the gift type and image URL come from the em_gift_type and em_gift_img string attributes.
 * Avatars come from the stored own photo for sent rows. For received rows they come from the
 * stored header for the conversation, the message's avatar attribute, or the group nickname and
 * avatar attributes. onViewUpdate maps send status onto the progress bar and status view. Success
 * also registers an ack listener that refreshes the read-count label.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.PreferenceProvider;
import com.ixvera.commoncore.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class EaseChatRowGift extends EaseChatRow{

    private TextView contentView;
    private RoundedImageView iv_userhead;
    private PreferenceProvider mEasePreferencesUtils;
    private ImageView ivGift;

    public EaseChatRowGift(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        mEasePreferencesUtils=new PreferenceProvider(context);
    }

    @Override
    protected void onInflateView() {
        // Both layouts must contain the ids looked up in onFindViewById, since the direction
        // decides which one is inflated.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_gift : R.layout.ease_row_sent_gift, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        iv_userhead=findViewById(R.id.iv_userhead);
        ivGift=findViewById(R.id.iv_gift);
    }


    @Override
    public void onSetUpView() {

        // The body must be a text body; any other body type makes this cast throw.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        String giftType=message.getStringAttribute("em_gift_type","");
        String giftImg=message.getStringAttribute("em_gift_img","");
        // 设置内容
        if(message.direct()== EMMessage.Direct.SEND){
            contentView.setText("您发送了一"+giftType);
            ImageUtils.getPic(giftImg,ivGift,context);
        }else{
            contentView.setText("您收到一"+giftType);
            ImageUtils.getPic(giftImg,ivGift,context);
        }

        Log.e("玫瑰聊天ext参数",message.ext()+"");
        if (message.direct()== EMMessage.Direct.SEND){
            // Sent rows use the locally stored photo, with the default avatar shown while loading
            // or when the load fails.
            Glide.with(activity).load(mEasePreferencesUtils.getPhoto()).apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar)).into(iv_userhead);

        }else{
            if (message.getChatType() == EMMessage.ChatType.Chat) {
                // The header stored for this conversation id is tried first. If it is empty, a
                // second Glide load of the message's avatar attribute targets the same view and
                // replaces the first request.
                String othersHeadPhoto=mEasePreferencesUtils.getOthersHeader(message.conversationId());
                Glide.with(activity).load(othersHeadPhoto).apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar)).into(iv_userhead);
                if (StringUtils.isEmpty(othersHeadPhoto)){
                    String headUrl=message.getStringAttribute("avatar","");
                    Glide.with(activity).load(headUrl).apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar)).into(iv_userhead);
                }
            }else if (message.getChatType() == EMMessage.ChatType.GroupChat){
                // Group rows take both nickname and avatar from the message attributes instead of
                // stored preferences.
                String huanxinName=message.getStringAttribute("nickname","");
                String headUrl=message.getStringAttribute("avatar","");
                usernickView.setText(huanxinName);
                Glide.with(activity).load(headUrl).apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar)).into(iv_userhead);
            }
        }
    }

    protected void onViewUpdate(EMMessage msg) {
        // Statuses other than these four leave the views unchanged.
        switch(msg.status()) {
            case CREATE:
                this.onMessageCreate();
                break;
            case SUCCESS:
                this.onMessageSuccess();
                break;
            case FAIL:
                this.onMessageError();
                break;
            case INPROGRESS:
                this.onMessageInProgress();
        }

    }

    /**
     * Forwards only the number of acknowledging users to onAckUserUpdate.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        public void onUpdate(List<String> userList) {
            EaseChatRowGift.this.onAckUserUpdate(userList.size());
        }
    };

    public void onAckUserUpdate(final int count) {
        if(this.ackedView != null) {
            // View.post queues the change onto the view's UI thread, so the listener can fire from
            // any thread.
            this.ackedView.post(new Runnable() {
                public void run() {
                    EaseChatRowGift.this.ackedView.setVisibility(VISIBLE);
                    EaseChatRowGift.this.ackedView.setText(String.format(EaseChatRowGift.this.getContext().getString(R.string.group_ack_read_count), new Object[]{Integer.valueOf(count)}));
                }
            });
        }

    }

    /**
     * Pending send shows the spinner and hides the failure indicator.
     */
    private void onMessageCreate() {
        this.progressBar.setVisibility(VISIBLE);
        if(this.statusView != null) {
            this.statusView.setVisibility(GONE);
        }

    }

    private void onMessageSuccess() {
        this.progressBar.setVisibility(GONE);
        if(this.statusView != null) {
            this.statusView.setVisibility(GONE);
        }

        // The read count appears only for ding messages and only when the layout provides
        // ackedView. For example, a groupAckCount of 3 is formatted into group_ack_read_count.
        if(EaseDingMessageHelper.get().isDingMessage(this.message) && this.ackedView != null) {
            this.ackedView.setVisibility(VISIBLE);
            int ackCount = this.message.groupAckCount();
            this.ackedView.setText(String.format(this.getContext().getString(R.string.group_ack_read_count), new Object[]{Integer.valueOf(ackCount)}));
        }

        // Registered on every success, whether or not the message is a ding message.
        EaseDingMessageHelper.get().setUserUpdateListener(this.message, this.userUpdateListener);
    }

    /**
     * Failure hides the spinner and shows the status view, when present, as the error marker.
     */
    private void onMessageError() {
        this.progressBar.setVisibility(GONE);
        if(this.statusView != null) {
            this.statusView.setVisibility(VISIBLE);
        }

    }

    private void onMessageInProgress() {
        this.progressBar.setVisibility(VISIBLE);
        if(this.statusView != null) {
            this.statusView.setVisibility(GONE);
        }

    }
}
