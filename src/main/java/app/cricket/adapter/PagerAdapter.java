package app.cricket.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raldeto.Cricket13.skyblue_model.SkyBluePager;

import java.util.ArrayList;

import livethop.livecrickettv.thopguidej13.R;

/**
 * Pager of static image cards, one inflated view per page; paging state is never saved.
 */
public class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public LayoutInflater inflater;
    public ArrayList<SkyBluePager> pages = new ArrayList<>();

    public PagerAdapter(Context c, ArrayList<SkyBluePager> pages) {
        this.pages = pages;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, as returned by instantiateItem.
        return view.equals(object);
    }


    /*--- When each card exits the screen. ---*/
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((View) object));
    }

    /*--- When the card initially appears. ---*/
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = inflater.inflate(R.layout.skyblue_item_pager, container, false);
        ((ImageView) v.findViewById(R.id.ima1)).setImageResource(pages.get(position).getRes());
        // The view is added at index 0; a page is identified through isViewFromObject and not by its child order.
        container.addView(v, 0);
        return v;
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no state, and restoreState ignores any state it is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
