/*
 * Shows a user's photo album as a three-column grid and lets the album's owner delete photos,
 * while taps on a picture open a zoomable preview. initView compares the "user_id" argument with
 * the logged-in id to set type: 0 loads the owner's list through remotePhotos and enables
 * deletion, and 1 loads another user's albums through remoteSingleDetales. Both loads refill the
 * shared userPhotosBeans list, which the adapter displays. Deletion runs creatDialog, then
 * removePhoto, then a full reload through remotePhotos. The three network methods share one lazily
 * created loading dialog that their callbacks dismiss.
 */
package com.ixvera.lepin.view.fragment.home;

import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseFragment;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.PhotoSelectSingleUtile;
import com.ixvera.lepin.view.adapter.home.PhotosAdapter;
import com.ixvera.lepin.view.adapter.mine.MyGridImageAdapter;
import com.ixvera.lepin.view.bean.find.UserViewInfo;
import com.ixvera.lepin.view.bean.mine.MineBasiBean;
import com.ixvera.lepin.view.bean.mine.UserPhotosBean;
import com.ixvera.lepin.view.bean.single.SingleUserBean;
import com.ixvera.lepin.wedget.CustomRecyclerView;
import com.ixvera.lepin.wedget.FullyGridLayoutManager;
import com.ixvera.lepin.widget.ImageLoader;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BlankFragment extends BaseFragment{

    @BindView(R.id.rlv_photo)
    CustomRecyclerView reyPhotos;


    @BindView(R.id.tv_introduce)
    TextView tvTntroduce;
    /**
     * Local media picked through the selector started in onAddPicClick; saveImage clears it after
     * any server reply.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private PhotosAdapter photosAdapter;


    /**
     * Preview entries rebuilt from singleUserBean's albums on each picture tap;
     * computeBoundsBackward then writes each entry's on-screen rectangle.
     */
    private ArrayList<UserViewInfo> userViewInfos;
    private List<MineBasiBean> basiBeans;
    /**
     * 0 when viewing one's own album, 1 otherwise; passed to the adapter and checked again before
     * a delete dialog is shown.
     */
    private int type =1;
    private FullyGridLayoutManager manager;
    /**
     * The single list instance handed to the adapter; loads clear and refill it in place rather
     * than replacing it.
     */
    private List<UserPhotosBean> userPhotosBeans = new ArrayList<>();
    /**
     * Set only by remoteSingleDetales, so it stays null while viewing one's own album.
     */
    private SingleUserBean singleUserBean;
    private IosLoadDialog iosLoadDialog;


    @Override
    public int getLayoutId() {
        return R.layout.blank_fragment;
    }

    @Override
    protected void initView() {
        // getUId() is compared as a string, so the int argument is converted to text first; e.g.
        // an argument of 42 matches only a stored id of "42".
        if(App.mPreferenceProvider.getUId().equals(String.valueOf(getArguments().getInt("user_id")))){
            //当前是自己
            type=0;
            tvTntroduce.setVisibility(View.VISIBLE);
        }
        // The preview library needs this image loader set before GPreviewBuilder starts.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // Three columns, laid out vertically and not reversed; the override keeps vertical
        // scrolling on.
        manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false) {


            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        reyPhotos.setLayoutManager(manager);
        photosAdapter = new PhotosAdapter(mContext, onAddPicClickListener);
        photosAdapter.setType(type);
        photosAdapter.setOnIvDelClick(new MyGridImageAdapter.OnIvDelClick() {
            @Override
            public void onIvDelClick(View v, int pos) {
                // A delete dialog is only offered when the fragment is in own-album mode.
                if(userPhotosBeans.size()>=0&&type==0){
                    creatDialog(pos);
                }
            }
        });
        photosAdapter.setSelectMax(9999999);
        photosAdapter.setList(userPhotosBeans);
        reyPhotos.setAdapter(photosAdapter);
        // Type decides which endpoint fills the grid: the own photo list or the other user's
        // details.
        if(type ==0){
            remotePhotos();
        }else{
            remoteSingleDetales();
        }
    }

    /**
     * Builds a confirmation dialog for deleting the photo at pos; position 0 gets a wording that
     * warns it is the avatar.
     */
    public void creatDialog(int pos) {
        AlertDialog.Builder  builder1 = new AlertDialog.Builder(mContext); //先得到构造器
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.exit_dialog_layout,null);
        builder1.setView(view1);

        // The view with id tv_docus_cancl only closes the dialog, while tv_docus_ok triggers
        // deletion, whatever the field names suggest.
        TextView tvCommit = view1.findViewById(R.id.tv_docus_cancl);

        TextView tvNegative = view1.findViewById(R.id.tv_docus_ok);
        TextView tv =view1.findViewById(R.id.tv_title);
        if(pos!=0){
            tv.setText("确认要删除这张照片么？");
        }else{
            tv.setText("这张是头像，确认要删除这张照片么？");
        }


        // The shown dialog is captured by both click handlers so each can dismiss it.
        AlertDialog dialog = builder1.show();
        tvNegative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(userPhotosBeans==null){
                    return;
                }
                    // Reads the photo id at pos from the list as currently loaded, so pos must
                    // still index that list when the button is pressed.
                    removePhoto(userPhotosBeans.get(pos).getId(),pos);
                dialog.dismiss();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the photo id to the remove endpoint; on success it clears the grid data and refetches
     * the whole list instead of removing one entry locally, and on either failure path it only
     * hides the loader and shows a message.
     */
    public void removePhoto(String image_id,int pos) {
        if (null == iosLoadDialog) {
            iosLoadDialog = new IosLoadDialog(getActivity());
        }
        iosLoadDialog.show();

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REMOVE_PHOTO)
                .addParam("image_id",image_id)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        iosLoadDialog.dismiss();
                        if(userPhotosBeans!=null){
                            userPhotosBeans.clear();
                        }
                        remotePhotos();
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        iosLoadDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * onAddPicClick opens a photo selector with a limit of 9 picks into mSelectList; onPicClick
     * opens the preview.
     */
    private PhotosAdapter.OnAddPicClickListener onAddPicClickListener = new PhotosAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PhotoSelectSingleUtile.selectPhoto(mContext,mSelectList, 9);
        }

        @Override
        public void onPicClick(int pos, ImageView ivPath) {

            // Only remoteSingleDetales fills singleUserBean, so taps do nothing in own-album mode
            // or before that load succeeds.
            if (singleUserBean == null) {
                return;
            }
            userViewInfos = new ArrayList<>();
            for (String album : singleUserBean.getAlbums()) {
                UserViewInfo userViewInfo = new UserViewInfo(album);
                userViewInfos.add(userViewInfo);
            }
            // Bounds are recorded before starting the preview so that dragging it closed can
            // animate back to the thumbnail.
            computeBoundsBackward(manager.findFirstCompletelyVisibleItemPosition());
            // 预览模式设置
            GPreviewBuilder.from(mContext)
                    .setData(userViewInfos)
                    .setCurrentIndex(pos)
                    .setSingleFling(true)
                    .setDrag(true)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start();
        }
    };

    /**
     * 拖拽返回时的动画必须配置
     * @param position
     */
    private void computeBoundsBackward(int position) {
        // Walks from the first fully visible grid item to the end of the preview list; items with
        // no view on screen get an empty Rect.
        for (int i = position; i < userViewInfos.size(); i++) {
            View itemView = manager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.fiv);
                // Global coordinates are taken because the preview animates across the whole
                // screen.
                thumbView.getGlobalVisibleRect(bounds);
            }
            userViewInfos.get(i).setBounds(bounds);
        }
    }


    /**
     * 保存图片
     * @param selectListPhoto
     */
    private void saveImage(List<MineBasiBean> selectListPhoto){
        // Builds one id string: every existing photo id followed by a comma, then the new ids
        // joined by commas with none after the last; e.g. existing 3 and 5 plus new 7 and 8 give
        // "3,5,7,8".
        StringBuffer  stringBuffers = new StringBuffer();
        for (int i = 0; i < userPhotosBeans.size(); i++) {
            stringBuffers.append(userPhotosBeans.get(i).getId()+",");
        }
        for (int i = 0; i < selectListPhoto.size(); i++) {
            if(i<selectListPhoto.size()-1){
                stringBuffers.append(selectListPhoto.get(i).getId()+",");
            }else if(i==selectListPhoto.size()-1){
                stringBuffers.append(selectListPhoto.get(i).getId());
            }
        }

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SAVEIMAGE)
                .addParam("image_id",stringBuffers.toString())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        ToastUtils.showToast(mContext, msg);
                        // The selection is cleared on every outcome so a later pick starts from an
                        // empty list.
                        mSelectList.clear();
                        // Reloads so the grid shows the server's list including the saved images.
                        remotePhotos();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mSelectList.clear();
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        mSelectList.clear();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }



    /**
     * Replaces the contents of userPhotosBeans with the album paths. Entries carry a path but no
     * id.
     */
    private void remoteSingleDetales(){
        if (null == iosLoadDialog) {
            iosLoadDialog = new IosLoadDialog(getActivity());
        }
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SINGLE_DETAILS)
                .addParam("user_id",getArguments().getInt("user_id"))
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        iosLoadDialog.dismiss();
                        Log.e("测试数据", data);
                        singleUserBean = JSONUtils.jsonString2Bean(data, SingleUserBean.class);
                        // A failed parse returns early and leaves the previous grid contents in
                        // place.
                        if(singleUserBean==null){
                            return;
                        }
                        userPhotosBeans.clear();
                        // Each album path becomes one grid entry, in the same order that
                        // onPicClick uses when it rebuilds the preview list.
                        for (String album : singleUserBean.getAlbums()) {
                            UserPhotosBean userPhotosBean = new UserPhotosBean();
                            userPhotosBean.setPath(album);
                            userPhotosBeans.add(userPhotosBean);
                        }
                        photosAdapter.setList(userPhotosBeans);
                        photosAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(int code, String msg) {
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });

    }

    /**
     * Fetches the current user's photo list, sending no parameters, and replaces the grid data
     * with it.
     */
    public void remotePhotos(){
        if (null == iosLoadDialog) {
            iosLoadDialog = new IosLoadDialog(getActivity());
        }
        iosLoadDialog.show();

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RAMOTE_PHOTOS)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        iosLoadDialog.dismiss();
                        LogUtils.e("测试数据", data);
                        List<UserPhotosBean> userPhotosBeanList = JSONUtils.jsonString2Beans(data,
                                UserPhotosBean.class);
                        // An unparsable reply is treated as empty, which clears the grid instead
                        // of keeping old entries.
                        if (userPhotosBeanList == null) {
                            userPhotosBeanList = new ArrayList<>();
                        }
                        userPhotosBeans.clear();
                        userPhotosBeans.addAll(userPhotosBeanList);
                        // Passes the same list back and notifies so the whole grid redraws.
                        photosAdapter.setList(userPhotosBeans);
                        photosAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        iosLoadDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                        iosLoadDialog.dismiss();
                    }
                });


    }
    /**
     * Public hook that reloads the own-album grid from outside the fragment.
     */
    public void setPhotos(){
        remotePhotos();
    }
}
