package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.DataViewType;
import net.duohuo.magappx.circle.circle.dataview.CircleDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleSortDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.circle.show.dataview.ShowFriendsViewHolder;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.dataview.ShowJigsawViewHolder;
import net.duohuo.magappx.circle.show.dataview.ShowWaterfallDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.model.BannerItem;
import net.duohuo.magappx.common.dataview.model.CombPicItem;
import net.duohuo.magappx.common.dataview.model.FourPalacesBean;
import net.duohuo.magappx.common.dataview.model.IconName;

/**
 * The row and block types of the common layer, registered in {@link DataViewType} under their
 * names, and the building of a page's blocks from its configuration.
 */
public class DataViewUtil {
    /** Registers the common types; the app calls it once at start, before any list is made. */
    public static void registerTypes() {
        DataViewType.register("icon_name_line", IconName.class, IconNameItemLineDataView.class);
        DataViewType.register("banner", BannerItem.class, BannerDataView.class);
        DataViewType.register("comb_pic", CombPicItem.class, CombPicDataView.class);
        DataViewType.register("four_palaces", FourPalacesBean.class, FourPalacesDataView.class);
        DataViewType.register("circle_item", CircleItem.class, CircleDataView.class);
        DataViewType.register("circle_sort_item", CircleSortItem.class, CircleSortDataView.class);
        DataViewType.register("show_item", ShowItem.class, ShowItemDataView.class);
        DataViewType.register("pintu", ShowItem.class, ShowJigsawViewHolder.class);
        DataViewType.register("show_friends", ShowItem.class, ShowFriendsViewHolder.class);
        DataViewType.register("show_waterfally", ShowItem.class, ShowWaterfallDataView.class);
    }

    /**
     * Adds to layout, in order, one block per object of configs: the object, parsed into the bean
     * of the type its "_type" names, shown by that type's DataView. Objects of a type without a
     * registered DataView are left out.
     */
    @SuppressWarnings("unchecked")
    public static void addView(ViewGroup layout, JSONArray configs) {
        Context context = layout.getContext();
        for (int i = 0; i < configs.size(); i++) {
            JSONObject config = configs.getJSONObject(i);
            String type = config.getString("_type");
            Class<? extends DataView> viewClass = DataViewType.viewClass(type);
            if (viewClass == null) {
                continue;
            }
            DataView dataView;
            try {
                dataView = viewClass.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can't make " + viewClass, e);
            }
            Class<?> beanClass = DataViewType.beanClass(type);
            dataView.setData(beanClass == null ? config : config.toJavaObject(beanClass));
            layout.addView(dataView.getRootView());
        }
    }
}
