/*
 * Shows the user's photos in a three-column grid and keeps it in step with the server.
 * remotePhotos fills userPhotosBeans, which the adapter displays. Picked images come back through
 * onActivityResult and are uploaded in one multipart request; the returned ids are joined with the
 * current ids and posted by saveImage, whose success reloads the grid. A delete tap goes through a
 * confirmation dialog to removePhoto, which also ends in a reload. Tapping a photo opens a
 * zoomable preview built from the same list, and leaving the screen posts a sticky UPLOAD_MINE
 * event.
 */
package com.ixvera.lepin.view.activity.mine;

import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.ActivityManager;
import com.ixvera.lepin.utils.PhotoSelectSingleUtile;
import com.ixvera.lepin.view.adapter.mine.MyGridImageAdapter;
import com.ixvera.lepin.view.bean.find.UserViewInfo;
import com.ixvera.lepin.view.bean.mine.MineBasiBean;
import com.ixvera.lepin.view.bean.mine.UserPhotosBean;
import com.ixvera.lepin.wedget.CustomRecyclerView;
import com.ixvera.lepin.wedget.FullyGridLayoutManager;
import com.ixvera.lepin.widget.ImageLoader;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PhotoActivity extends BaseActivity implements MyGridImageAdapter.OnIvDelClick {

    @BindView(R.id.rlv_photo)
    CustomRecyclerView rlvPhoto;
    /**
     * Latest picker result: replaced in onActivityResult and cleared when the upload or the save
     * request ends, so a later pick does not resend old images.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private MyGridImageAdapter mPhotoAdapter;
    /**
     * Given to the adapter only at start-up, before remotePhotos swaps the adapter onto
     * userPhotosBeans. onIvDelClick opens the delete dialog only while this list is empty.
     */
    private List<UserPhotosBean> data = new ArrayList<>();

    /**
     * The server's photo list. The preview, the delete dialog and saveImage all read it by grid
     * position. It is cleared and refilled in place, never reassigned, so the adapter keeps
     * showing this same object.
     */
    private List<UserPhotosBean> userPhotosBeans = new ArrayList<>();
    private List<MineBasiBean> basiBeans;
    private String img;

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    private FullyGridLayoutManager manager;
    private MyGridImageAdapter.onAddPicClickListener onAddPicClickListener = new MyGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //选择图片
            PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, 9);
        }

        @Override
        public void onPicClick(int position, List<ImageView> imgList) {
            // Builds one preview entry per photo in grid order, so index i matches grid position
            // i. Each entry first gets the on-screen rectangle of the tapped thumbnail, which is
            // only a fallback for rows that computeBoundsBackward does not overwrite.
            if (userPhotosBeans == null) return;
            userViewInfos = new ArrayList<>();
            for (UserPhotosBean item : userPhotosBeans) {
                Rect bounds = new Rect();
                imgList.get(position).getGlobalVisibleRect(bounds);
                UserViewInfo info = new UserViewInfo(item.getPath());
                info.setBounds(bounds);
                userViewInfos.add(info);
            }
            //预览图片
            computeBoundsBackward(manager.findFirstVisibleItemPosition());
            // The preview opens at the tapped index with a numeric indicator. Bounds are filled in
            // first so that the zoom can start from the matching thumbnail.
            GPreviewBuilder.from(mContext)
                    .setData(userViewInfos)
                    .setCurrentIndex(position)
                    .setSingleFling(true)
                    .setDrag(true)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start();//启动
        }
    };
    /**
     * Rebuilt on every photo tap. computeBoundsBackward indexes into it, so it must be filled
     * before that call.
     */
    private ArrayList<UserViewInfo> userViewInfos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initView() {
        super.initView();
        // The preview library needs an image loader registered before GPreviewBuilder.start runs
        // in onPicClick.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // Three columns, laid out vertically. The override returns true for vertical scrolling
        // whatever the parent class would answer.
        manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rlvPhoto.setNestedScrollingEnabled(true);
        rlvPhoto.setLayoutManager(manager);
        mPhotoAdapter = new MyGridImageAdapter(mContext, onAddPicClickListener);
        mPhotoAdapter.setOnIvDelClick(this);
        //最大照片数量
        mPhotoAdapter.setSelectMax(9999999);
        // The grid shows the empty data list until the first remotePhotos reply points the adapter
        // at userPhotosBeans.
        mPhotoAdapter.setList(data);
        rlvPhoto.setAdapter(mPhotoAdapter);
        //数据回显
        remotePhotos();
    }

    /**
     * From the given position to the end, measures the R.id.fiv thumbnail of each row the manager
     * still holds a view for. Rows without a view get an empty Rect. Example: 12 photos with rows
     * 3 to 8 laid out gives real bounds for 3–8 and empty ones for 9–11, while 0–2 keep the tapped
     * thumbnail's rectangle.
     */
    private void computeBoundsBackward(int firstCompletelyVisiblePos) {
        for (int i = firstCompletelyVisiblePos; i < userViewInfos.size(); i++) {
            View itemView = manager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView.findViewById(R.id.fiv);
                thumbView.getGlobalVisibleRect(bounds);
            }
            userViewInfos.get(i).setBounds(bounds);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for CHOOSE_REQUEST is handled. A cancelled pick or any other request
        // returns without uploading.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //选择结果回调
                mSelectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : mSelectList) {
                    Log.e("TAG", "图片集合---->" + JSONUtils.toJsonString(mSelectList));
                }
                IosLoadDialog iosLoadDialog = new IosLoadDialog(this);
                iosLoadDialog.show();
                // An empty selection closes the loading dialog that was just shown and sends no
                // request.
                if (mSelectList.size() == 0) {
                    iosLoadDialog.cancel();
                    return;
                }
                // Each picked image becomes a part named file[], named after the file at the path
                // App.selectPhotoShow returns for it. All parts go in a single POST.
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOUDIMAGE);
                for (int i = 0; i < mSelectList.size(); i++) {
                    builder.addFile("file" + "[]", "" + new File(App.selectPhotoShow(mContext, mSelectList.get(i))).getName(), new File(App.selectPhotoShow(mContext, mSelectList.get(i))));
                }
                builder.post().
                        build().enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        // The reply lists the newly stored images, and their ids go to saveImage.
                        // The loading dialog closes here, before saveImage's own request has
                        // finished.
                        basiBeans = JSONUtils.jsonString2Beans(data, MineBasiBean.class);
                        saveImage(basiBeans);
                        iosLoadDialog.dismiss();
                    }

                    @Override
                    public void onError(int code, String error) {
                        if (userPhotosBeans == null) return;
                        mSelectList.clear();
                        ToastUtils.showToast(mContext, error);
                        iosLoadDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (userPhotosBeans == null) return;
                        mSelectList.clear();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                        iosLoadDialog.dismiss();

                    }
                });

            }
        }
    }

    /**
     * Posts the whole id list as one comma-separated image_id: every current photo id followed by
     * a comma, then the new ids joined by commas with none after the last. Example: current 3 and
     * 5 with new 8 and 9 gives "3,5,8,9", while no new ids gives "3,5,". Success clears the
     * selection and reloads the grid.
     */
    private void saveImage(List<MineBasiBean> photos) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < userPhotosBeans.size(); i++) {
            stringBuffer.append(userPhotosBeans.get(i).getId() + ",");
        }
        for (int j = 0; j < photos.size(); j++) {
            if (j < photos.size() - 1) {
                stringBuffer.append(photos.get(j).getId() + ",");
            } else if (j == photos.size() - 1) {
                stringBuffer.append(photos.get(j).getId());
            }

        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SAVEIMAGE)
                .addParam("image_id", stringBuffer.toString())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("测试数据", data);
                ToastUtils.showToast(mContext, msg);
                mSelectList.clear();
                remotePhotos();
            }

            @Override
            public void onError(int code, String error) {
                mSelectList.clear();
                ToastUtils.showToast(mContext, error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mSelectList.clear();
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });
    }

    /**
     * Fetches the photo list and copies it into userPhotosBeans in place. A null parse result
     * empties the grid rather than keeping old items. On error or failure only a toast is shown
     * and the current list stays as it was.
     */
    public void remotePhotos() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.RAMOTE_PHOTOS)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                LogUtils.e("测试数据", data);
                List<UserPhotosBean> photos = com.ixvera.lepin.utils.JSONUtils.jsonString2Beans(data, UserPhotosBean.class);
                if (photos == null) {
                    photos = new ArrayList<>();
                }
                userPhotosBeans.clear();
                userPhotosBeans.addAll(photos);
                mPhotoAdapter.setList(userPhotosBeans);
                mPhotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String error) {
                ToastUtils.showToast(mContext, error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });

    }

    /**
     * Confirms before deleting the photo at position. Position 0 gets a wording saying the photo
     * is the avatar. position must index userPhotosBeans at the moment the dialog is built.
     */
    public void creatDialog(int position) {
        //创建dialog
        final AlertDialog.Builder mBuidler = new AlertDialog.Builder(mContext);
        //实例消息提示框内容
        View view = LayoutInflater.from(mContext).inflate(R.layout.exit_dialog_layout, null);
        //设置消息提示框内容
        mBuidler.setView(view);
        TextView tvOk = view.findViewById(R.id.tv_docus_ok);
        TextView tvCanle = view.findViewById(R.id.tv_docus_cancl);
        TextView tv_title = view.findViewById(R.id.tv_title);
        if (position == 0) {
            tv_title.setText("这张是头像，确认要删除这张照片么？");
        } else {
            tv_title.setText("确认要删除这张照片么？");
        }
        final String photoId = userPhotosBeans.get(position).getId();
        //创建对话框
        final AlertDialog dialog = mBuidler.show();
        //确定按钮
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userPhotosBeans == null) return;
                // The id is looked up when the dialog opens, not when OK is tapped.
                removePhoto(photoId, position);
                dialog.dismiss();
            }
        });
        //取消按钮
        tvCanle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Asks the server to delete one image by id. On success the grid is reloaded from the server
     * and the server's message is shown; on error only a toast appears.
     */
    public void removePhoto(String id, int position) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.REMOVE_PHOTO)
                .addParam("image_id", id)
                .post().build().enqueue(mContext, new BaseCallBack() {
            @Override
            public void onSuccess(Object data, String msg) {
                // The local list is emptied before the reload, and the grid is notified of it.
                if (userPhotosBeans != null) {
                    userPhotosBeans.clear();
                    mPhotoAdapter.notifyDataSetChanged();
                }
                remotePhotos();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onError(int code, String error) {
                ToastUtils.showToast(mContext, error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });

    }

    /**
     * Delete taps reach the confirmation dialog only while the initial data list is empty.
     */
    @Override
    public void onIvDelClick(View v, int position) {
        if (data.size() <= 0) {
            creatDialog(position);
        }
    }

    /**
     * The on-screen back button posts the same sticky UPLOAD_MINE event as onBackPressed before
     * finishing, so both ways out send it.
     */
    @OnClick(R.id.img_photo_breack)
    public void onViewClicked() {
        EventBusUtils.postSticky(new MessageEvent(HandlerCode.UPLOAD_MINE));
        finish();
        ActivityManager.getInstance().killActivity(PhotoActivity.class);
    }

    /**
     * System back posts the event first and then does the normal back handling.
     */
    @Override
    public void onBackPressed() {
        EventBusUtils.postSticky(new MessageEvent(HandlerCode.UPLOAD_MINE));
        super.onBackPressed();
    }
}
