// Stand-in for EasyPhotos' result item (com.huantansheng.easyphotos, not served here): a picked
// picture or video, passed back in the extra "keyOfEasyPhotosResult".
package com.huantansheng.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {
    public String path;
    /** MIME type, e.g. image/jpeg or video/mp4. */
    public String type;
    /** Video length in ms (0 for pictures). */
    public long duration;

    public Photo(String path, String type, long duration) {
        this.path = path;
        this.type = type;
        this.duration = duration;
    }

    protected Photo(Parcel in) {
        path = in.readString();
        type = in.readString();
        duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(type);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
