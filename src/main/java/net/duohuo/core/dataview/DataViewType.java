package net.duohuo.core.dataview;

import java.util.HashMap;
import java.util.Map;

/**
 * Row types by name ("circle_item", "show_item", ...): the bean class a row's JSON is parsed into
 * and the DataView class that shows it. The app registers its types at start; adapters made with a
 * type name, and TypeBeans carrying one, look them up here.
 */
public class DataViewType {
    private static final Map<String, Class<?>> beanClasses = new HashMap<>();
    private static final Map<String, Class<? extends DataView>> viewClasses = new HashMap<>();

    public static void register(String type, Class<?> beanClass, Class<? extends DataView> viewClass) {
        beanClasses.put(type, beanClass);
        viewClasses.put(type, viewClass);
    }

    public static Class<?> beanClass(String type) {
        return beanClasses.get(type);
    }

    public static Class<? extends DataView> viewClass(String type) {
        return viewClasses.get(type);
    }
}
