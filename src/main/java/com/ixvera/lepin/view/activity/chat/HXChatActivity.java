/*
 * Hosts a one-to-one chat screen. It reads the chatType and userId extras and adds an
 * HXChatFragment built from the same extras. Around the fragment it saves remarks through the
 * server, with a nickname fetch as fallback. It also sends the media chosen in a picker and runs a
 * gift popup opened by an event-bus message. userId is expected to start with a three-character
 * prefix such as "lp_", which substring(3) removes before each server call. REFRESHE_UNREAD is
 * posted on back press and on destroy.
 */
package com.ixvera.lepin.view.activity.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.activity.mine.FuWenBenWebViewActivity;
import com.ixvera.lepin.view.activity.pay.CheckstanPaydActivity;
import com.ixvera.lepin.view.bean.chat.GiftBean;
import com.ixvera.lepin.view.bean.mine.TopUpRulesBean;
import com.ixvera.lepin.view.bean.single.SingleUserBean;
import com.ixvera.lepin.view.fragment.chat.HXChatFragment;
import com.ixvera.lepin.view.popu.GiftPopu;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.hyphenate.easeui.utils.MediaFile;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class HXChatActivity extends EaseBaseActivity {


    /**
     * Created in onCreate; every image, video and gift message goes out through it.
     */
    private HXChatFragment easeChatFragment;


    /**
     * 聊天类型
     */
    private int chatType;
    /**
     * 对方id
     */
    private String toChatUsername;
    private EasePreferencesUtils preferencesUtils;
    private AlertDialog dialog;
    private FrameLayout container;

    private void setStatusBar() {
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_h_x_chat);
        container = findViewById(R.id.container);
        preferencesUtils = new EasePreferencesUtils(this);
        // Defaults to 1 when absent, the same value ToChatWithActivity passes.
        chatType = getIntent().getIntExtra("chatType", 1);
        toChatUsername = getIntent().getStringExtra("userId");
        easeChatFragment = new HXChatFragment();
        // The whole extras bundle is forwarded, so the fragment sees the same userId and chatType
        // as this activity.
        easeChatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, easeChatFragment).commit();
        easeChatFragment.setOnClickeShowDialog(new EaseChatFragment.OnClickeShowDialog() {
            @Override
            public void OnClicke() {
            }
        });
        // When the fragment signals that editing is done, this hides the keyboard and saves the
        // field's text as the remark.
        easeChatFragment.setOnClickeHideKeyboard(new EaseChatFragment.OnClickeHideKeyboard() {
            @Override
            public void OnClicke(EditText editText) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (editText == null) {
                    return;
                }
                setRemark(editText.getText().toString());
            }

        });
    }

    /**
     * Sends the peer id without its prefix ("lp_25" gives "25") together with the note text.
     */
    private void setRemark(String remark) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_REMARKE)
                .addParam("u_id", toChatUsername.substring(3, toChatUsername.length()))
                .addParam("note", remark)
                .post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // A non-empty note from the response is cached as the display name under "lp_"
                // plus the returned u_id. An empty note instead triggers a server fetch of the
                // nickname to fill the cache.
                String stringNote = JSONUtils.getNoteJson(result, "note");
                String stringUserId = JSONUtils.getNoteJson(result, "u_id");
                if (!StringUtils.isEmpty(stringNote)) {
                    App.mPreferenceProvider.setOthersUserName("lp_" + stringUserId, stringNote);
                } else {
                    remoteSingleDetales();
                }
                // The fragment title is set from the returned note even when it is empty, and
                // EDIT_NOTES is then posted on the event bus.
                easeChatFragment.setName(stringNote);
                EventBusUtils.post(new MessageEvent<>(HandlerCode.EDIT_NOTES));
                ToastUtils.showToast(HXChatActivity.this, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(HXChatActivity.this, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(getPackageName() + "TAG", "~连接服务器失败~");
                ToastUtils.showToast(HXChatActivity.this, "~连接服务器失败~");
            }
        });
    }

    /**
     * 本地或库中无备注和昵称，则向服务器请求数据赋值进行存储
     */
    private void remoteSingleDetales() {
        // Fetches the peer's details by stripped id and caches the nickname under "lp_" plus the
        // returned user_id; connection failures are ignored.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SINGLE_DETAILS)
                .addParam("user_id", toChatUsername.substring(3, toChatUsername.length()))
                .post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("测试数据", result);
                SingleUserBean bean = JSONUtils.jsonString2Bean(result, SingleUserBean.class);
                // An unparseable response leaves the cached name untouched.
                if (bean == null) {
                    return;
                }
                App.mPreferenceProvider.setOthersUserName("lp_" + bean.getUser_id(), bean.getUser_nickname());

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(HXChatActivity.this, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return the newest intent.
        setIntent(intent);

        String newChatId = intent.getStringExtra("userId");
        // The same peer keeps this screen. A different peer finishes it and starts a fresh one
        // from the new intent, so onCreate builds a fragment for that user.
        if (toChatUsername.equals(newChatId))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 may return a photo or a video, while code 1 returns images only; in both
        // cases only the first picked item is used.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (MediaFile.isVideoFileType(photos.get(0).path)) {
                    String videoPath = photos.get(0).path;
                    // The thumbnail file is named with the current time in milliseconds, inside
                    // the image directory.
                    File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3); //压缩到指定宽高,存到本地
                        ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        // The duration is divided by 1000 and truncated, so 12500 becomes 12.
                        easeChatFragment.sendVideoMessage(videoPath, file.getAbsolutePath(), (int) (photos.get(0).duration / 1000));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(HXChatActivity.this, "视频处理失败");
                    }
                } else {
                    easeChatFragment.sendImageMessage(photos.get(0).path);
                }
            } else if (requestCode == 1) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                easeChatFragment.sendImageMessage(photos.get(0).path);
            }
        }
    }


    //******************************************* 礼物对话框 ******************************************
    @Override
    public void onReceiveEvent(MessageEvent event) {
        // Only SHOWGIFTDIALOG is handled here; its payload is the input field, whose keyboard is
        // hidden before the popup is centred on the container.
        int type = event.getType();
        if (type == HandlerCode.SHOWGIFTDIALOG) {
            EditText editText = (EditText) event.getData();
            softKayBoard(editText);

            GiftPopu giftPopu = new GiftPopu(this);

            giftPopu.showAtLocation(container, Gravity.CENTER, 0, 0);
            giftPopu.setOnClicke(new GiftPopu.OnClicke() {
                @Override
                public void onClicke(View view, TopUpRulesBean topUpRulesBean) {
                    switch (view.getId()) {
                        // Each event is posted sticky before its page opens, so it is still
                        // available when that page registers. The recharge event carries the
                        // selected rule.
                        case R.id.tv_xieyi:
                            EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.TOP_UP_AGREEMENT));
                            App.openActivity(HXChatActivity.this, FuWenBenWebViewActivity.class);
                            break;
                        case R.id.ll_recharge:
                            EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.JIAOBI_PAY, topUpRulesBean));
                            App.openActivity(HXChatActivity.this, CheckstanPaydActivity.class);
                            break;
                    }
                }
            });
            giftPopu.setOnItemGiftOncliklter(new GiftPopu.onItemGiftOncliklter() {
                @Override
                public void onGiftClik(GiftBean giftBean) {
                    // Same prefix stripping as the other server calls, so "lp_25" gives "25".
                    String userId = toChatUsername.substring(3, toChatUsername.length());

                    BaseOkHttpClient.newBuilder()
                            .url(NetUrlUtils.SEND_GIFT)
                            .addParam("user_id", userId)
                            .addParam("gift_id", giftBean.getId() + "")
                            .post().build().enqueue(HXChatActivity.this, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String result, String msg) {
                            // The popup closes and the gift message is sent only after the server
                            // accepts the gift; on error or failure the popup stays open with a
                            // toast.
                            giftPopu.dismiss();
                            easeChatFragment.sendGiftMessage(giftBean);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            ToastUtils.showToast(HXChatActivity.this, msg);
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            ToastUtils.showToast(HXChatActivity.this, "~连接服务器失败~");
                        }
                    });

                }
            });
        }
    }

    /**
     * 隐藏键盘
     *
     * @param editText
     */
    public void softKayBoard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        // The unread refresh is posted here and again in onDestroy; setIsOur(false) runs before
        // the default back handling.
        EventBusUtils.post(new MessageEvent<>(HandlerCode.REFRESHE_UNREAD));
        easeChatFragment.setIsOur(false);
        super.onBackPressed();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.post(new MessageEvent<>(HandlerCode.REFRESHE_UNREAD));
        super.onDestroy();

    }
}
