package app.category.api;

import com.moreapps.models.MoreApps;

import k.d_2;
import k.h0.f_2;

/**
 * Retrofit-style endpoint returning the MoreApps payload from the relative path "CategoryDetails".
 */
public interface AppsApi {

    @f_2("CategoryDetails")
    d_2<MoreApps> fetchMoreApps();

}
