/*
 * Lets the user search for a place and hands the chosen one back to the caller as the activity
 * result. If the map key string resource is non-empty, the adapter queries the Google Places
 * text-search endpoint near the latitude and longitude it was given, and buildList turns the reply
 * into rows. Otherwise a Baidu PoiSearch limited to the passed city fills the adapter through its
 * result listener. Tapping a row puts type 1, an address name and converted coordinates into the
 * result intent, then finishes. The no-results view stays hidden until a search is made, and it
 * hides again whenever the box is emptied.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.circle.show.dataview.ShowPositionDataView;
import net.duohuo.magappx.circle.show.dataview.ShowSelectDataView;
import net.duohuo.magappx.circle.show.model.GooglePositionItem;
import net.duohuo.magappx.circle.show.model.GpsItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.PositionUtil;
import net.duohuo.magappx.common.view.MagListView;

public class SearchPositionActivity extends MagBaseActivity implements DataPage.DataBuilder {

	@BindView(R.id.listview)
	MagListView listV;
	@BindView(net.duohuo.core.R.id.content)
	EditText contentV;
	@BindView(R.id.search_clear)
	View searchClearV;
	private DataPageAdapter adapter;
	private String city;
	private PoiSearch mPoiSearch;
	/**
	 * Set once in onCreate and read by searchClick and the row click handler, so the search
	 * backend stays the same for the whole life of the activity.
	 */
	private boolean hasGoogleMapKey;// 是否有googleMap API key 如果有就用谷歌地图搜索

	ImageView imageView;
	TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_position);
		// May be null. In the Baidu mode a null or empty city means searchClick sends no request
		// at all.
		city = getIntent().getStringExtra("position_city");
		String googleKey = getResources().getString(R.string.googleMapKey);
		hasGoogleMapKey = !TextUtils.isEmpty(googleKey);
		contentV.requestFocus();
		contentV.setFocusable(true);
		contentV.setFocusableInTouchMode(true);
		// The keyboard is opened from a task posted 200 ms later, not directly inside onCreate.
		contentV.postDelayed(new Runnable() {
			@Override
			public void run() {
				IUtil.showSoftInput(contentV);
			}
		}, 200);

		// Missing extras default to 0. In Google mode these form the location parameter, so 31.2
		// and 121.5 become "31.2,121.5".
		double lat = getIntent().getDoubleExtra("latitude", 0);
		double lon = getIntent().getDoubleExtra("longitude", 0);
		if (hasGoogleMapKey) {
			adapter = new DataPageAdapter(this, "https://maps.googleapis.com/maps/api/place/textsearch/json",
					GooglePositionItem.class, ShowPositionDataView.class);
			// The radius of 5000 metres is sent on every request, while the query parameter is
			// added only in searchClick.
			adapter.param("radius", 5000);
			adapter.param("key", googleKey);
			adapter.param("location", lat + "," + lon);
			adapter.singlePage();
			// This activity builds the Google rows itself in buildList.
			adapter.setDataBuilder(this);
		} else {
			// This adapter has no URL. Its refresh only resets the list top and its next does
			// nothing, so rows arrive only through the PoiSearch listener below.
			adapter = new DataPageAdapter(getActivity(), null, PoiInfo.class, ShowSelectDataView.class) {
				@Override
				public void refresh() {
					listV.onTopBack(true, "");
				}

				@Override
				public void next() {

				}

			};
		}

		listV.setAdapter(adapter);

		listV.hideTopBottom();
		// The stub is inflated once here. hideView then hides its image and text, so an empty list
		// shows nothing before the first search.
		View emptyV = ((ViewStub) findViewById(R.id.empty_box)).inflate();
		imageView = (ImageView) emptyV.findViewById(R.id.list_empty_image);
		textView = (TextView) emptyV.findViewById(R.id.list_empty_text);

		imageView.setImageResource(R.drawable.exception_no_search_results);
		textView.setText("无结果");
		listV.setEmptyView(emptyV);
		hideView();

		listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Taps on header rows give a negative index once the header count is subtracted,
				// and they are ignored. For example, with one header, position 0 maps to -1.
				if (position - listV.getHeaderViewsCount() < 0) {
					return;
				}
				Object item = adapter.getTItem(position - listV.getHeaderViewsCount());
				Intent intent = new Intent();
				intent.putExtra("type", 1);
				// Baidu rows carry their own location, which PositionUtil converts using the mode
				// flag before it goes out as lat and lng.
				if (item instanceof PoiInfo) {
					PoiInfo info = (PoiInfo) item;
					intent.putExtra("address", info.name);
					GpsItem gps = PositionUtil.convertLatLongFromBD(hasGoogleMapKey, info.location.latitude,
							info.location.longitude);
					intent.putExtra("lat", gps.getWgLat());
					intent.putExtra("lng", gps.getWgLon());
				} else if (item instanceof GooglePositionItem) {
					GooglePositionItem info = (GooglePositionItem) item;
					intent.putExtra("address", info.getName());
					GpsItem gps = PositionUtil.convertLatLongFromBD(hasGoogleMapKey, lat, lon);
					intent.putExtra("lat", gps.getWgLat());
					intent.putExtra("lng", gps.getWgLon());
				}

				// The caller gets type, address, lat and lng only through this result intent.
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
			@Override
			public void onGetPoiResult(PoiResult result) {
				// Each Baidu reply replaces the whole list rather than appending to it.
				adapter.clear();
				adapter.addAll(result.getAllPoi());
			}

			@Override
			public void onGetPoiDetailResult(PoiDetailResult result) {

			}

			@Override
			public void onGetPoiDetailResult(PoiDetailSearchResult result) {

			}

			@Override
			public void onGetPoiIndoorResult(PoiIndoorResult result) {

			}
		});

		contentV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action starts a search. Returning false leaves the
				// event to the default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					searchClick();
				}
				return false;
			}
		});

	}

	public void hideView() {
		if (imageView != null) {
			imageView.setVisibility(View.GONE);
		}

		if (textView != null) {
			textView.setVisibility(View.GONE);
		}

	}

	public void showView() {
		if (imageView != null) {
			imageView.setVisibility(View.VISIBLE);
		}
		if (textView != null) {
			textView.setVisibility(View.VISIBLE);
		}

	}

	@OnTextChanged(net.duohuo.core.R.id.content)
	public void onTextChanged() {
		// The clear button shows only while there is text. Emptying the box also hides the
		// no-results message but leaves the current rows in place.
		searchClearV.setVisibility(TextUtils.isEmpty(contentV.getText().toString()) ? View.GONE : View.VISIBLE);
		if (TextUtils.isEmpty(contentV.getText().toString())) {
			hideView();
		}
	}

	@OnClick(R.id.search_clear)
	public void onClear(View clear) {
		contentV.setText("");
	}

	@OnClick(R.id.icon_navi_back)
	public void cancelClick() {
		this.finish();
	}

	@OnClick(R.id.search)
	public void searchClick() {

		// The no-results view is made visible even when the text is empty and no request goes out.
		showView();
		if (!TextUtils.isEmpty(contentV.getText().toString())) {
			if (hasGoogleMapKey) {
				adapter.param("query", contentV.getText().toString());
				adapter.refresh();
			} else {
				if (!TextUtils.isEmpty(city)) {
					// This asks for up to 30 places per request, limited to the given city. The
					// results arrive asynchronously in onGetPoiResult.
					mPoiSearch.searchInCity(new PoiCitySearchOption().city(city) // 城市
							.keyword(contentV.getText().toString()) // 关键字
							.pageCapacity(30)
							.cityLimit(true));
				}
			}
			// The keyboard is hidden only when a search was attempted with non-empty text.
			IUtil.hideSoftInput(contentV);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mPoiSearch != null) {
			// This releases the PoiSearch created in onCreate when the activity is destroyed.
			mPoiSearch.destroy();
		}
	}

	@Override
	public List buildList(Result result, int page) {
		List<GooglePositionItem> tempList = null;
		if (result.success()) {
			try {
				JSONObject jsonData = result.json();
				String array = jsonData.getString("results");
				tempList = JSON.parseArray(array, GooglePositionItem.class);
			} catch (Exception e) {
				// an unparsable response yields an empty list
			}
		}

		return tempList == null ? new ArrayList() : tempList;
	}

}
