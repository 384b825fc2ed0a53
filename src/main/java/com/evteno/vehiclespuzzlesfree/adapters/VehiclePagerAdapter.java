/*
 * Builds the pages of a ViewPager from a list of VehicleItem. Each page is inflated from
 * item_vehicle_page and gets the vehicle's icon. Unless pageType is 1, it also gets the title,
 * sized from pageWidthDp. The page is added to the container and returned as its own key, which
 * destroyItem and isViewFromObject rely on. A click on any page calls
 * listener.showSlideShowButton, so listener has to be set before a page is tapped.
 */
package com.evteno.vehiclespuzzlesfree.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

import java.util.ArrayList;

/**
 * One page per vehicle: its picture, and on original pages (not the type 1 copies) its name.
 */
public class VehiclePagerAdapter extends PagerAdapter {

    public interface LevelSelectListener {
        void showSlideShowButton();
    }

    /**
     * Set from outside after construction; instantiateItem reads it only when a page is clicked,
     * not while the page is built.
     */
    public LevelSelectListener listener;

    private final Context context;
    private final ArrayList<VehicleItem> vehicles;
    private final float pageWidthDp;

    public VehiclePagerAdapter(Context context, ArrayList<VehicleItem> vehicles, float pageWidthDp) {
        this.context = context;
        this.vehicles = vehicles;
        this.pageWidthDp = pageWidthDp;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty pager instead of failing.
        return vehicles == null ? 0 : vehicles.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VehicleItem vehicle = vehicles.get(position);

        // Inflated without attaching so the container supplies the layout params, then added by
        // hand below.
        View page = LayoutInflater.from(context).inflate(R.layout.item_vehicle_page, container, false);

        ImageView picture = page.findViewById(R.id.iv_vehicle);
        picture.setImageResource(vehicle.iconRes);

        TextView title = page.findViewById(R.id.tv_vehicle_title);
        if (vehicle.pageType == 1) {
            title.setVisibility(View.GONE);
        } else {
            // For a 360 dp page the name is set to 36 dp.
            title.setText(vehicle.title);
            // The name takes a tenth of the page width.
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, pageWidthDp / 10);
        }

        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showSlideShowButton();
            }
        });

        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
