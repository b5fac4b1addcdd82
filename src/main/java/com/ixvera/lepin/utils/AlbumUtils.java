/*
 * Opens the ImagePicker library's picker screens with a WeChatPresenter: shooting a photo and
 * cropping it, picking one item and cropping it, picking one image or video, and picking several
 * images. Each picker call builds a fresh configuration and hands the caller's listener straight
 * to the library, which delivers the result, so nothing is kept between calls. The square crops
 * use color_333 as the crop gap background.
 */
package com.ixvera.lepin.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.WeChatPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.util.HashSet;
import java.util.Set;

public class AlbumUtils {


    /**
     * Launches the camera and then the cropper, and the listener gets the cropped result. The crop
     * is fixed at 1:1 with a zero margin, so the crop rectangle is not shrunk inside the frame.
     */
    public static void chooseCameraAndCrop(Activity activity, OnImagePickCompleteListener onImagePickCompleteListener){
        CropConfig config = new CropConfig();
        config.setCropRatio(1, 1);//裁剪比例为1:1
        config.setCropRectMargin(0);// 裁剪矩形四边的任意一边的间距，裁剪出的大小将小于原始矩形框！

        config.setCircle(false);//是否显示为圆形裁剪框（圆形头像）
        config.setCropGapBackgroundColor(activity.getResources().getColor(R.color.color_333));
        ImagePicker.takePhotoAndCrop(activity, new WeChatPresenter(), config,
                onImagePickCompleteListener);
    }
    /**
     * Single selection from every loaded type (MimeType.ofAll()) followed by a 1:1 crop.
     * setMaxCount(1) keeps it to one item, and ending with crop(...) rather than pick(...) sends
     * the choice through the cropper before the listener is called. The camera tile is turned off
     * here.
     */
    public static void chooseAlbumAndCrop(Activity activity,OnImagePickCompleteListener onImagePickCompleteListener){
        Set<MimeType> set = new HashSet<>();
        set.add(MimeType.JPEG);
        set.add(MimeType.PNG);
        set.add(MimeType.MPEG);
        set.add(MimeType.AVI);
        set.add(MimeType.QUICKTIME);
        set.add(MimeType.THREEGPP);
        set.add(MimeType.THREEGPP2);
        set.add(MimeType.MKV);
        set.add(MimeType.WEBM);
        set.add(MimeType.TS);
        set.add(MimeType.MP4);

        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1)//设置选择的最大数
                .setColumnCount(4)//设置列数
                .mimeTypes(MimeType.ofAll())//设置要加载的文件类型，可指定单一类型,
                .setSingleCropCutNeedTop(true) //是否显示截图上方遮罩
                .showCamera(false)//显示拍照
                .setVideoSinglePick(true) //设置视频是否为单选模式
                .setPreviewVideo(true) //预览视频
                .setPreview(true) // 是否显示预览
                .cropSaveInDCIM(false)
                .cropRectMinMargin(0)
                .cropStyle(2)
                .cropGapBackgroundColor(activity.getResources().getColor(R.color.color_333))
                .setCropRatio(1, 1) //设置裁剪比例
                .crop(activity,onImagePickCompleteListener);//开启选择
    }

    /**
     * 选择 录制视频或拍摄视频
     */
    public static void chooseAlbumAndVideo(FragmentActivity activity, OnImagePickCompleteListener onImagePickCompleteListener) {
        // These types are handed to filterMimeTypes on top of the ofAll() selection below.
        Set<MimeType> set = new HashSet<>();
        set.add(MimeType.GIF);
        set.add(MimeType.TS);
        set.add(MimeType.WEBM);
        set.add(MimeType.QUICKTIME);
        // One item at most, with the camera tile shown. setSinglePickImageOrVideoType(true) keeps
        // a pick to either images or videos, and with auto-complete off the user must confirm. The
        // duration bounds evaluate to 0 and 10000 (50*0 and 50*200). The last-selection and shield
        // lists are both passed as null.
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1)//设置选择的最大数
                .setColumnCount(4)//设置列数
                .setMinVideoDuration(50*0)
                .setMaxVideoDuration(50*200)
                .mimeTypes(MimeType.ofAll())//设置要加载的文件类型，可指定单一类型
                .filterMimeTypes(set)
                .showCamera(true)//显示拍照
                .setPreview(true) // 是否显示预览
                .setPreviewVideo(true) //预览视频
                .setVideoSinglePick(true) //设置视频是否为单选模式
                .setSinglePickImageOrVideoType(true) //开启视频/图片单选
                .setSinglePickWithAutoComplete(false) //设置 单选模式下，图片选择成功后是否自动完成选择
                .setOriginal(true) // 显示原图
                .setDefaultOriginal(false) //设置原图是否默认选中
                .setSelectMode(0) //选择模式
                .setLastImageList(null) //为本次选择设置曾经选择过的photo，会标记为已选中
                .setShieldList(null) //设置需要过滤的图片/视频
                .pick(activity,onImagePickCompleteListener);
    }

    /**
     * Multi-select of up to count images, loading JPEG and PNG only, with the camera tile shown
     * and select mode 1. The result goes to the OnImagePickCompleteListener2 variant. count is not
     * checked and goes to setMaxCount as given.
     */
    public static void chooseAlbum(Activity activity, int count,OnImagePickCompleteListener2 listener){
        Set<MimeType> set = new HashSet<>();
        set.add(MimeType.JPEG);
        set.add(MimeType.PNG);
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(count)//最大选择图片数量
                .setColumnCount(4)//每行显示个数
                .setOriginal(false)//是否显示原图
                .mimeTypes(set)//设置要加载的文件类型
                .setSelectMode(1)//选择模式
                .setDefaultOriginal(false)//设置默认原图
                .setPreviewVideo(false)//视频是否显示预览
                .showCamera(true)//显示拍照
                .setPreview(true) // 是否显示预览
                .setSinglePickWithAutoComplete(false) //设置 单选模式下，图片选择成功后是否自动完成选择
                .setSinglePickImageOrVideoType(true) //开启视频/图片单选
                 .setSingleCropCutNeedTop(true) //是否显示截图上方遮罩
                .pick(activity,listener);
    }

    /**
     * Same picker with the limit fixed at 9 images.
     */
    public static void chooseAlbum(Activity activity,OnImagePickCompleteListener2 listener){
        chooseAlbum(activity,9,listener);
    }
}
