/*
 * Shows a profile card for sharing. onCreate parses the info extra as JSON, fills the photo, the
 * name-age line and the height-weight line, and sizes the photo area to the screen width. It draws
 * a QR code when the profile has a share link. A horizontal list offers share platforms; tapping
 * one renders the share_card_box view into a bitmap with getScreen and hands it to ShareHelper.
 * getScreen needs the card's size, which a one-shot layout listener records after the first layout
 * pass, so a share tapped before that carries a null bitmap.
 */
package net.duohuo.magappx.membermakefriends;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareItem;
import net.duohuo.magappx.common.helper.ShareHelper;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;

public class FriendShareActivity extends MagBaseActivity{
	@BindView(R.id.pic)
	FrescoImageView picV;
	
	@BindView(R.id.fromApp)
	TextView fromAppV;
	@BindView(R.id.qrcode)
	ImageView qrcodeV;
	@BindView(R.id.share_card_box)
	LinearLayout shareCardBoxV;
	@BindString(com.umeng.R.string.app_name)
	String appName;
	@BindView(R.id.shareplat_recyclerview)
	RecyclerView shareplatRecyclerView;
	
	/**
	 * JSON text of the profile. Keys read include pic_list.0.pic, nickname, birthday_age, height,
	 * weight and share_url.qr_link.
	 */
	@Extra
	String info;
	JSONObject infoJo;

	@BindView(R.id.piclayout)
	View piclayoutV;
	@BindView(R.id.name)
	TextView nameV;
	@BindView(R.id.des)
	TextView desV;
	@Extra
	String imagePath;
	/**
	 * Card box size in pixels; both are zero until the first global layout, and getScreen returns
	 * null while either is zero.
	 */
	private int imageWidth;
	private int imageHeight;
	/**
	 * Pixel limit that getScreen compares the captured bitmap against before scaling it.
	 */
	private int maxHeight=4000;
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.friend_share_activity);
		setTitle("分享");
		fromAppV.setText(appName);
		infoJo = SafeJsonUtil.parseJSONObject(info);
		
		ViewGroup.LayoutParams layoutParams = piclayoutV.getLayoutParams();
		// The photo area is the display width less 30dp of margin, with height in a fixed 342:297
		// ratio. For example, 1080px at density 3 gives 1080-90=990 wide and 990*342/297=1140
		// high; multiplying before dividing keeps integer precision.
		layoutParams.width=IUtil.getDisplayWidth() - IUtil.dip2px(getActivity(), 30);
		layoutParams.height=layoutParams.width*342/297;
		piclayoutV.setLayoutParams(layoutParams);
		
		picV.loadView(SafeJsonUtil.getString(infoJo, "pic_list.0.pic"),R.color.image_def);
		nameV.setText(SafeJsonUtil.getString(infoJo, "nickname")+"，"+SafeJsonUtil.getString(infoJo, "birthday_age"));
		desV.setText(SafeJsonUtil.getString(infoJo, "height")+"cm，"+SafeJsonUtil.getString(infoJo, "weight")+"kg");
		SafeJsonUtil.parseJSONObject(Ioc.get(SiteConfig.class).appInfo);
		
		
		String shareLink = SafeJsonUtil.getString(infoJo , "share_url.qr_link");
		// Without a link the QR view becomes INVISIBLE rather than GONE, so the card keeps its
		// layout size.
		if(!TextUtils.isEmpty(shareLink)) {
			Bitmap codebm = EncodingHandler.createQRImage(shareLink, IUtil.dip2px(this, 96), null);
			qrcodeV.setImageBitmap(codebm);
			qrcodeV.setVisibility(View.VISIBLE);
		}else {
			qrcodeV.setVisibility(View.INVISIBLE);
		}
		
		initAdapter();
		
		// The card's size is only known after layout. The listener removes itself on its first
		// call, so later relayouts don't overwrite the recorded size.
		shareCardBoxV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// 移除布局变化监听
					shareCardBoxV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					imageWidth = shareCardBoxV.getWidth();
					imageHeight = shareCardBoxV.getHeight();
				}
		});
	}

	public void initAdapter() {
		final ShareConfig build = ShareConfig.newBuilder(getActivity()).appendPlatItems(ShareConfig.platsExcludeLetter).build();
		
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		shareplatRecyclerView.setLayoutManager(mLayoutManager);
		// Each row stores its ShareItem as the item view's tag, so the click listener can recover
		// it from the holder.
		RecyclerCommonAdapter<ShareItem> adapter = new RecyclerCommonAdapter<ShareItem>(getActivity(), R.layout.item_dynamic_popup,build.getPlatItems()){
			@Override
			protected void convert(RecyclerViewHolder helper, ShareItem item, int position) {
				helper.setText(R.id.des, MAG_SHARE.getNameFromType(item));
				helper.setImageResource(net.duohuo.core.R.id.icon, MAG_SHARE.getResIdFromType(item));
				helper.itemView.setTag(item);
				IUtil.touchAlpha(helper.itemView);
			}
		};
		shareplatRecyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				ShareItem item = (ShareItem) holder.itemView.getTag();
				Share share = new Share();
				// The card is captured at click time, so the bitmap shows the loaded photo and QR
				// code. It is null if no layout has been recorded yet.
				share.mBitmap = getScreen();
				share.type = 1;
				new ShareHelper(getActivity(),share).sharePlat(item);
			}
			
			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				
				// Returning false leaves long presses unconsumed.
				return false;
			}
		});
	}
	
	public Bitmap getScreen() {
		// Height gets a second chance from the live view but width does not, so without the layout
		// callback the result is still null.
		if(imageHeight==0) {
			imageHeight = shareCardBoxV.getHeight();
		}
		if(imageHeight==0||imageWidth==0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(imageWidth,
				imageHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Filling white first gives transparent parts of the card a white background in the shared
		// image.
		canvas.drawColor(Color.WHITE);
		shareCardBoxV.draw(canvas);
		if(bitmap!=null&&bitmap.getWidth()>maxHeight) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			float sc = ((float)maxHeight) / height;
			Matrix matrix = new Matrix(); 
			matrix.postScale(sc, sc); 
			Bitmap bmp= Bitmap.createBitmap(bitmap, 0, 0,
					width, height, matrix, true);
			// The full-size capture is recycled once the scaled copy exists, so callers get only
			// bmp.
			bitmap.recycle();
			return bmp;
		}
		return bitmap;
	}
	/**
	 * Cancel closes the screen without sharing.
	 */
	@OnClick(R.id.cancel)
	public void cancelClick() {
		finish();
	}
}
