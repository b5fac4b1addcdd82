/*
 * Describes one item for the preview library's thumbnail viewer through IThumbViewInfo, and can be
 * carried inside a Bundle or Intent as a Parcelable. The public constructor sets only the url.
 * Bounds are filled later by setBounds, and videoUrl is filled only when the object is read from a
 * parcel.
 */
package com.ixvera.lepin.view.bean.find;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import com.previewlibrary.enitity.IThumbViewInfo;

public class UserViewInfo implements IThumbViewInfo, Parcelable {
    private String url;
    private String videoUrl;
    private Rect bounds;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: url, videoUrl, then bounds.
     * Changing one order without the other shifts every value.
     */
    protected UserViewInfo(Parcel in) {
        url = in.readString();
        videoUrl = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public static final Creator<UserViewInfo> CREATOR = new Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel in) {
            return new UserViewInfo(in);
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(videoUrl);
        dest.writeParcelable(bounds, flags);
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
