/*
 * Carries one channel's text fields between screens. writeToParcel and the Parcel constructor copy
 * all six strings in the same fixed order, and CREATOR rebuilds objects from that stream. The two
 * public constructors fill none or three of the fields.
 */
package com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl;

import android.os.Parcel;
import android.os.Parcelable;

/** One channel (or a history row); passed between screens as a Parcelable. */
public class SkyBlueUrlDetail implements Parcelable {
    private String channelId;
    private String channelName;
    private String channelUrl;
    private String channelImage;
    private String fname;
    private String lname;

    /**
     * The no-argument constructor leaves every field null.
     */
    public SkyBlueUrlDetail() {
    }

    /**
     * The image and both name fields stay null here; they are still written to and read from the
     * parcel without trouble.
     */
    public SkyBlueUrlDetail(String channelId, String channelName, String channelUrl) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelUrl = channelUrl;
    }

    /**
     * The read order must match writeToParcel exactly. Moving one line shifts every later field,
     * for example putting the URL into the image.
     */
    protected SkyBlueUrlDetail(Parcel in) {
        channelId = in.readString();
        channelName = in.readString();
        channelUrl = in.readString();
        channelImage = in.readString();
        fname = in.readString();
        lname = in.readString();
    }

    /**
     * Android finds this factory through the static field named CREATOR.
     */
    public static final Creator<SkyBlueUrlDetail> CREATOR = new Creator<SkyBlueUrlDetail>() {
        @Override
        public SkyBlueUrlDetail createFromParcel(Parcel in) {
            return new SkyBlueUrlDetail(in);
        }

        @Override
        public SkyBlueUrlDetail[] newArray(int size) {
            // The new array holds nulls; the framework fills its slots.
            return new SkyBlueUrlDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so partially filled objects still round-trip with the same
        // fields null.
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(channelUrl);
        dest.writeString(channelImage);
        dest.writeString(fname);
        dest.writeString(lname);
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }
}
