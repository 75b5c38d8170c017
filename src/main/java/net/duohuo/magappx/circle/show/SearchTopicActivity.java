/*
 * Lets the user pick a topic inside a circle and returns its name to the caller. Only a non-empty
 * circle_id makes setDataList create a header for a create-topic suggestion and an adapter that
 * loads the circle's topic page. Without it the adapter stays null and typing only toggles the
 * clear button. Typing switches the adapter to topic search with the text as keyword, and emptying
 * the box switches back. After each successful first page, onLoadSuccess shows "#text#" in the
 * header when the server says the topic does not exist. Choosing an IconName from the list or the
 * header returns it.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.circle.show.dataview.SearchTopicHeadDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("search_topic")
public class SearchTopicActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack,DataPage.DataBuilder{
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.search_clear)
    View searchClear;
    @Extra
    String circle_id;
    @BindView(net.duohuo.core.R.id.content)
    EditText contentV ;
    private DataPageAdapter adapter;

    private SearchTopicHeadDataView searchTopicHeadDataView;
    private IconName iconName;
    /**
     * This keeps its last value when a reply has no is_exist. It starts true, so no create entry
     * appears until the server says otherwise.
     */
    boolean isExist=true;

    @Extra
    String user_id;
    @Extra(def="allTopic")
    String mark;
    @Extra(def="no")
    String isInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic);
        setDataList();
    }

    private void setDataList() {
        // With an empty circle_id nothing is set up and adapter stays null, which onTextChanged
        // checks for.
        if(!TextUtils.isEmpty(circle_id)) {
            iconName = new IconName();
            listView.setBackgroundResource(R.color.white);
            searchTopicHeadDataView = new SearchTopicHeadDataView(this);
            listView.addHeaderView(searchTopicHeadDataView.getRootView());
            searchTopicHeadDataView.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Object item, int position) {
                    toShowPost(item);
                }
            });
            adapter = new DataPageAdapter(this, "http://app.example/mag/circle/v1/show/topicPage", "icon_name_line");
            adapter.param("circle_id", circle_id);
            adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    toShowPost(o);
                }
            });
            // The first page is requested here. List rows and header items both lead to
            // toShowPost.
            adapter.next();
            adapter.setDataBuilder(this);
            adapter.addOnLoadSuccessCallBack(this);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Anything that is not an IconName closes the screen without setting a result.
     */
    public void toShowPost(Object o){
        if (o instanceof IconName) {
            // The starting intent itself is returned, so its original extras go back along with
            // name. doDeal is added only when isInput is "yes".
            getIntent().putExtra("name",((IconName) o).getName());
            if("yes".equals(isInput)){
                getIntent().putExtra("doDeal",true);
            }
            setResult(RESULT_OK, getIntent());
        }
        finish();
    }

    @OnClick(R.id.icon_navi_back)
    public void backClick(){
        finish();
    }

    @OnTextChanged(net.duohuo.core.R.id.content)
    public void onTextChanged() {
        searchClear.setVisibility(TextUtils.isEmpty(contentV.getText().toString()) ? View.GONE : View.VISIBLE);
        if(adapter==null){
            return;
        }
        // Empty text restores the topic page URL and reloads it.
        if(TextUtils.isEmpty(contentV.getText().toString())){
            adapter.setUrl("http://app.example/mag/circle/v1/show/topicPage");
            adapter.hideProgress();
            adapter.setDataBuilder(this);
            adapter.refresh();
            return;
        }
        toNet();

    }


    @OnClick(R.id.search_clear)
    public void onClear(View clear) {
        EditText contentV = (EditText) ((ViewGroup)clear.getParent()).getChildAt(1);
        contentV.setText("");
    }

    /**
     * Runs on every change that leaves non-empty text, so each keystroke sends a new search
     * request.
     */
    private void toNet() {
        adapter.setUrl("http://app.example/mag/circle/v1/Show/topicSearch");
        adapter.param("circle_id", circle_id);
        adapter.param("keyword", contentV.getText().toString());
        adapter.setDataBuilder(this);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.refresh();
    }


    @Override
    public void onLoadSuccess(Task task, int page) {
        // Only the first page of a successful reply decides the header, so later pages leave it
        // alone.
        if(task.getResult().success() && page==1){
            JSONObject object = task.getResult().json();
            if(object==null){
                return;
            }
            // The header is cleared first so an old suggestion does not stay after the topic
            // exists or the box is empty.
            searchTopicHeadDataView.setData(null);
            if(object.containsKey("is_exist")){
                isExist = "true".equals(object.getString("is_exist"));
            }
            if(isExist){
                return;
            }
            if(TextUtils.isEmpty(contentV.getText().toString())){
                return;
            }
            // Typing abc, for example, shows "#abc#" marked as a topic to create.
            iconName.setName("#"+contentV.getText().toString()+"#");
            iconName.setCreateTopic(true);
            searchTopicHeadDataView.setData(iconName);

        }
    }

    @Override
    public List buildList(Result result, int page) {

        // Each parsed row gets the link value "search_topic_link".
        List data = JSON.parseArray(result.getList().toJSONString(), IconName.class);
        if(data!=null && data.size()>0){
            for (int i=0;i<data.size();i++){
                ((IconName)(data.get(i))).setLink("search_topic_link");
            }
        }
        return data;
    }

    @OnClick(R.id.cancel)
    public void cacelClick(View view){
        finish();
    }
}
