/*
 * Lists the countries to pick from and hands the picked one back to the caller. onCreate ties a
 * SimpleAdapter and a click listener to the shared rows list, then fills that list once, either
 * from the server's reply or from the site config. show() rebuilds rows in place and tells the
 * adapter. Each tap reads the tapped row and finishes the screen with it.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Picks the country of a phone number. The list is the site's configured countries, or, with
 * country codes open to all (global_coding_open_status 1), the server's list; each entry is
 * {"country": name, "code": dialling code}. A tap returns RESULT_OK with the extras "country"
 * (the name) and "region" (the code).
 */
public class CountryChoiceActivity extends MagBaseActivity {
    /**
     * Shared by the adapter and the click listener. show() refills this same list, so the adapter
     * always sees the current rows.
     */
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_choice_activity);
        setTitle("选择国家和地区");
        ListView listV = (ListView) findViewById(R.id.list);
        // The adapter reads the keys "country" and "region" into text1 and text2. show() stores
        // the server's "code" under "region" so that the keys match.
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"country", "region"}, new int[]{android.R.id.text1, android.R.id.text2});
        listV.setAdapter(adapter);
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes rows directly, because the list has no header rows.
                intent.putExtra("country", rows.get(position).get("country"));
                intent.putExtra("region", rows.get(position).get("region"));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        // With status 1 the list comes from the server. Otherwise it comes from the JSON array
        // text in the site config.
        if (siteConfig.global_coding_open_status == 1) {
            Net.url(API.User.getCountryCode).get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    // On a failed reply nothing is shown, and the list stays empty.
                    if (result.success()) {
                        show(result.getList());
                    }
                }
            });
        } else {
            // show() treats a null array as an empty list.
            show(JSON.parseArray(siteConfig.countryCode));
        }
    }

    private void show(JSONArray countries) {
        // Clearing first means a second call replaces the rows instead of appending to them.
        rows.clear();
        // A null array skips the loop, so an empty list is still shown.
        for (int i = 0; countries != null && i < countries.size(); i++) {
            JSONObject item = countries.getJSONObject(i);
            Map<String, String> row = new HashMap<>();
            row.put("country", item.getString("country"));
            row.put("region", item.getString("code"));
            rows.add(row);
        }
        // Needed because rows is changed in place, and the adapter does not see that change on its
        // own.
        adapter.notifyDataSetChanged();
    }
}
