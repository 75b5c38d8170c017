// Stand-in for the Baidu POI search SDK (not served on Maven Central): searches a small built-in
// list of places (BD-09 coordinates) by keyword and city, and answers at once.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    /** name, address, city, latitude, longitude */
    private static final String[][] PLACES = {
            {"天安门广场", "北京市东城区东长安街", "北京", "39.9151", "116.4109"},
            {"故宫博物院", "北京市东城区景山前街4号", "北京", "39.9238", "116.4034"},
            {"王府井步行街", "北京市东城区王府井大街", "北京", "39.9200", "116.4175"},
            {"北京南站", "北京市丰台区永外大街车站路12号", "北京", "39.8716", "116.3853"},
            {"北京西站", "北京市丰台区莲花池东路118号", "北京", "39.9016", "116.3290"},
            {"颐和园", "北京市海淀区新建宫门路19号", "北京", "40.0058", "116.2818"},
            {"北京大学", "北京市海淀区颐和园路5号", "北京", "39.9985", "116.3167"},
            {"三里屯太古里", "北京市朝阳区三里屯路19号", "北京", "39.9404", "116.4615"},
            {"东方明珠广播电视塔", "上海市浦东新区世纪大道1号", "上海", "31.2453", "121.5064"},
            {"外滩", "上海市黄浦区中山东一路", "上海", "31.2456", "121.4966"},
            {"南京路步行街", "上海市黄浦区南京东路", "上海", "31.2410", "121.4856"},
            {"人民广场", "上海市黄浦区人民大道", "上海", "31.2382", "121.4816"},
            {"上海虹桥站", "上海市闵行区申贵路1500号", "上海", "31.2000", "121.3277"},
            {"上海火车站", "上海市静安区秣陵路303号", "上海", "31.2559", "121.4628"},
            {"广州塔", "广州市海珠区阅江西路222号", "广州", "23.1127", "113.3312"},
            {"广州南站", "广州市番禺区南站北路", "广州", "22.9945", "113.2750"},
            {"北京路步行街", "广州市越秀区北京路", "广州", "23.1287", "113.2764"},
            {"深圳北站", "深圳市龙华区致远中路28号", "深圳", "22.6158", "114.0356"},
            {"世界之窗", "深圳市南山区深南大道9037号", "深圳", "22.5404", "113.9798"},
            {"深圳湾公园", "深圳市南山区滨海大道", "深圳", "22.5171", "113.9551"},
            {"西湖", "杭州市西湖区龙井路1号", "杭州", "30.2481", "120.1551"},
            {"杭州东站", "杭州市上城区天城路1号", "杭州", "30.2970", "120.2197"},
            {"武林广场", "杭州市拱墅区武林广场", "杭州", "30.2777", "120.1697"},
    };

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Places whose name or address contains the keyword, in list order, at most pageCapacity. The
     * city matches when either of "北京" and "北京市" contains the other.
     */
    public void searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (String[] p : PLACES) {
            boolean inCity = !option.cityLimit || p[2].contains(option.city) || option.city.contains(p[2]);
            if (found.size() < option.pageCapacity && inCity
                    && (p[0].contains(option.keyword) || p[1].contains(option.keyword))) {
                PoiInfo info = new PoiInfo();
                info.name = p[0];
                info.address = p[1];
                info.location = new LatLng(Double.parseDouble(p[3]), Double.parseDouble(p[4]));
                found.add(info);
            }
        }
        listener.onGetPoiResult(new PoiResult(found));
    }

    public void destroy() {
        listener = null;
    }
}
