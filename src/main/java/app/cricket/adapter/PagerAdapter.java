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
public class PagerAdapter extends f.d0.a.a {

    public LayoutInflater inflater;
    public ArrayList<SkyBluePager> pages = new ArrayList<>();

    public PagerAdapter(Context c, ArrayList<SkyBluePager> pages) {
        this.pages = pages;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int c() {
        return pages.size();
    }

    @Override
    public boolean f(View view, Object object) {
        // The page key is the view itself, as returned by e.
        return view.equals(object);
    }


    /*--- When each card exits the screen. ---*/
    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView(((View) object));
    }

    /*--- When the card initially appears. ---*/
    @Override
    public Object e(ViewGroup container, int position) {
        View v = inflater.inflate(R.layout.skyblue_item_pager, container, false);
        ((ImageView) v.findViewById(R.id.ima1)).setImageResource(pages.get(position).getRes());
        // The view is added at index 0; a page is identified through f and not by its child order.
        container.addView(v, 0);
        return v;
    }

    @Override
    public Parcelable h() {
        // Returning null saves no state, and g ignores any state it is given.
        return null;
    }

    @Override
    public void g(Parcelable arg0, ClassLoader arg1) {

    }
}
