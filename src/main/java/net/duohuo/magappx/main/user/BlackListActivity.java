/*
 * Shows the signed-in user's blacklist as one page of rows. A long press asks for confirmation,
 * posts the removal and, on success, takes the row out of the adapter. A plain tap opens that
 * user's home page. The shared adapter field is created in initAdapter, and both list listeners
 * read it when they fire. onCreate also inflates a placeholder that the list shows when it has no
 * rows.
 */
package net.duohuo.magappx.main.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.BlackAlls;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.SlideMagListView;
import net.duohuo.magappx.main.user.dataview.UserBlackListDataView;

public class BlackListActivity extends MagBaseActivity  implements DataPage.DataBuilder {

    @BindView(R.id.listview)
    SlideMagListView listview;

    private DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        initView();
        initAdapter();
        setListener();
        //填充没有数据
        ViewStub emptyBox = (ViewStub) findViewById(R.id.empty_box);
        // A ViewStub can be inflated only once, so this runs once per activity; afterwards the
        // placeholder is found through its own id.
        emptyBox.inflate();

        View emptyView = findViewById(R.id.listview_empty);
        TextView textV = (TextView) emptyView.findViewById(R.id.list_empty_text);
        textV.setText("暂无拉黑用户");
        ImageView imageV = (ImageView) emptyView.findViewById(R.id.list_empty_image);
        imageV.setImageResource(R.drawable.exception_no_user);
        // The list switches to this placeholder whenever the adapter reports no items.
        listview.setEmptyView(emptyView);

    }

    private void setListener() {
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The list's positions include header rows, while the adapter's indexes do not.
                // With one header, a press on the header gives 0 - 1 = -1, and the press is
                // ignored with false so it is not consumed.
                if(position-listview.getHeaderViewsCount()<0){
                    return false;
                }
                // Declared final so the dialog and network callbacks, which run later, can still
                // read the chosen user.
                final BlackAlls black = (BlackAlls) adapter.getItem(position-listview.getHeaderViewsCount());
                Ioc.get(IDialog.class).showDialog(BlackListActivity.this,"提示", "是否把该用户移除黑名单？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        // Only the positive button sends the request; any other button closes the
                        // dialog with no change.
                        if(which==DialogInterface.BUTTON_POSITIVE){
                            Net request=Net.url("http://api.example/mag/user/v1/User/blackDelete");
                            // The server identifies the entry to delete by the blocked user's id,
                            // not by the row index.
                            request.param("black_id", black.getUserId());
                            request.post(new Task<Result>() {

                                @Override
                                public void onResult(Result result) {
                                    if(result.success()){
                                        Toast.makeText(BlackListActivity.this, "移除成功", Toast.LENGTH_SHORT).show();
                                        // The row is removed only after the server reports
                                        // success, using the same header-adjusted index computed
                                        // at the long press.
                                        adapter.remove(position-listview.getHeaderViewsCount());
                                        adapter.refresh();
                                    }else{
                                        Toast.makeText(BlackListActivity.this, "移除失败，请重试", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            });
                        }
                    }

                });
                // Returning true consumes the long press, so the item click listener below does
                // not also open the user's page.
                return true;
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if(position-listview.getHeaderViewsCount()<0){
                    return;
                }
                BlackAlls item = (BlackAlls) adapter.getItem(position-listview.getHeaderViewsCount());
                UrlSchemeProxy.userHome(BlackListActivity.this).userId(item.getUserId()).go();
            }
        });
    }

    private void initAdapter() {
        //黑名单全部展示
        adapter = new DataPageAdapter(this, "http://api.example/mag/user/v1/User/blacks",
                BlackAlls.class, UserBlackListDataView.class);
        adapter.next();
        adapter.singlePage();
        adapter.setDataBuilder(this);
        listview.setAdapter(adapter);
        // The load-more footer is hidden because the list is set to a single page.
        listview.hideMoreView();
    }

    private void initView() {
        getNavigator().setTitle("黑名单");
    }


    @Override
    public List buildList(Result result, int page) {
        if (result.success() && page == 1) {
            List<BlackAlls> dataList = JSON.parseArray(result.getList().toString(), BlackAlls.class);
            return dataList;
        }
        return null;
    }


}
