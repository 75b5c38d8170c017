/*
 * Holds the site's main tabs in one shared instance: setTabs turns the configuration's JSON array
 * into a list of TabBean, and getTabs hands that list to callers.
 */
package net.duohuo.magappx.common.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The main tabs as the site configures them.
 */
public class TabConfig {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final TabConfig instance = new TabConfig();

    /**
     * Starts empty, so getTabs before any setTabs gives an empty list, not null.
     */
    private List tabs = new ArrayList();

    public static TabConfig getInstance() {
        return instance;
    }

    /**
     * Returns the live list, not a copy: a change by one caller shows to every other until the
     * next setTabs replaces it.
     */
    public List getTabs() {
        return tabs;
    }

    /** Takes the tabs from the site configuration's JSON array of tab objects. */
    public void setTabs(JSONArray array) {
        // A null array parses as "[]", so tabs is never null; fastjson fills each TabBean through
        // its setters, and a key missing from an object leaves that field null or 0.
        tabs = new ArrayList(JSON.parseArray(array == null ? "[]" : array.toJSONString(), TabBean.class));
    }

    /** One tab: its title and link, and how its page's navigation bar looks. */
    public static class TabBean {
        private String title;
        private String link;
        private String navi_title_color;
        private int navi_middle;
        private int style;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getNavi_title_color() {
            return navi_title_color;
        }

        public void setNavi_title_color(String navi_title_color) {
            this.navi_title_color = navi_title_color;
        }

        public int getNavi_middle() {
            return navi_middle;
        }

        public void setNavi_middle(int navi_middle) {
            this.navi_middle = navi_middle;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }
}
