/*
 * Holds one vehicle entry in public fields and carries part of it across a Parcel. writeToParcel
 * and CREATOR move exactly position, title, fullName, category, iconRes, soundRes and phonicRes.
 * An item rebuilt from a Parcel therefore has every other field at its default (null, 0 or 0f).
 * The reader has to keep the writer's order, because a Parcel holds no field names.
 */
package com.evteno.vehiclespuzzlesfree.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One vehicle (or category) entry. MainActivity builds them as subclasses that set the fields in
 * their constructors; PlayActivity sends a list of them to the memory game.
 */
public class VehicleItem implements Parcelable {
    public int position;
    public String title;
    public String fullName;
    public String description;
    public String summary;
    public int iconRes;
    public int soundRes;
    public int phonicRes;
    public String category;
    public String group;
    public int type;
    public int puzzleRes;
    public int puzzleIconAltResId;
    public int originalPuzzleRes;

    // Page fields PlayActivity copies onto the copy page it puts before each vehicle.
    public int thumbnailRes;
    public int backgroundRes;
    public int imageRes;
    public int loopSoundRes;
    public int nameSoundRes;
    public int effectSoundRes;
    public int pieceCount;
    public int textColor;
    public float scale;
    public float offsetX;
    public float offsetY;
    public int pageType;
    public int level;
    public int outlineImageRes;
    public int shadowImageRes;

    /**
     * Rebuilds an item field by field through the no-argument constructor; one value read out of
     * place would shift every later value.
     */
    public static final Creator<VehicleItem> CREATOR = new Creator<VehicleItem>() {
        @Override
        public VehicleItem createFromParcel(Parcel in) {
            VehicleItem item = new VehicleItem();
            item.position = in.readInt();
            item.title = in.readString();
            item.fullName = in.readString();
            item.category = in.readString();
            item.iconRes = in.readInt();
            item.soundRes = in.readInt();
            item.phonicRes = in.readInt();
            return item;
        }

        @Override
        public VehicleItem[] newArray(int size) {
            return new VehicleItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The same seven fields, in the order createFromParcel reads them.
        out.writeInt(position);
        out.writeString(title);
        out.writeString(fullName);
        out.writeString(category);
        out.writeInt(iconRes);
        out.writeInt(soundRes);
        out.writeInt(phonicRes);
    }
}
