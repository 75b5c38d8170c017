package net.duohuo.core.dataview;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A list item with its row type: the "_type" key of its JSON object, null when absent. A BeanAdapter
 * shows {@link #getData()} with the DataView registered for the type (see {@link DataViewType}), or
 * with its own DataView when the type is null.
 */
public class TypeBean {
    private final String type;
    private final Object data;

    public TypeBean(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    /** Parses a JSON array of objects: each becomes a TypeBean of its "_type" holding the object as beanClass. */
    public static List<TypeBean> parseList(String json, Class<?> beanClass) {
        JSONArray array = JSON.parseArray(json);
        List<TypeBean> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            list.add(new TypeBean(object.getString("_type"), object.toJavaObject(beanClass)));
        }
        return list;
    }
}
