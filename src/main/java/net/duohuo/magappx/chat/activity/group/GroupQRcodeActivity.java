/*
 * Shows a group's QR code and shares a snapshot of it. onCreate draws the QR image from the
 * qrcode_url extra right away while it fetches group info in the background. When the info arrives
 * it fills in the avatar, name and description and adds a "more" action. Tapping that action calls
 * saveBitmap, which draws the layout into a PNG in the cache dir and stores the image in bitmap.
 * The file path and the image then go to a SharePopWindow, and the hint label switches text for
 * the snapshot and back when the popup closes.
 */
package net.duohuo.magappx.chat.activity.group;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.zxing.encoding.EncodingHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

@SchemeName("groupQRcode")
public class GroupQRcodeActivity extends MagBaseActivity {

	@BindView(R.id.head) FrescoImageView headV;
	@BindView(R.id.layout) View layout;
	@BindView(R.id.group_name) TextView groupName;
	@BindView(R.id.des) TextView des;
	@BindView(R.id.pic) ImageView pic;
	@BindView(R.id.text_toast) TextView textToast;
	
	/**
	 * Group id sent as "groupid" to the info request.
	 */
	@Extra(name = "groupid") String group_id;
	@Extra(name = "qrcode_url") String qrcodeUrl;
	
	/**
	 * Snapshot produced by the latest saveBitmap call and handed to the share as mBitmap.
	 */
	Bitmap bitmap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_qr_code_activity);
		setTitle("群聊二维码");

		Net req = Net.url("http://app.example/mag/easemob/ChatGroups/getChatGroupInfo");
		req.param("groupid", group_id);
		req.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					headV.loadView(result.getData().getString("group_pic_url"), R.color.image_def);
					groupName.setText(result.getData().getString("groupname"));
					des.setText(result.getData().getString("groupdes"));
					// The share action is added only after a successful load, so a snapshot never
					// lacks group details.
					getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// saveBitmap must run before the Share is filled because it sets the
							// bitmap field read below.
							String pic = saveBitmap(layout, "share_qrcode");
							
							Share share = new Share();
							share.platforms = "ALL";
							share.type = 1;
							share.pic = pic;
							share.mBitmap = bitmap;
							share.typeText = "shareRrcode";
							
							SharePopWindow sp = new SharePopWindow(getActivity(), true);
							sp.setShare(share);
							sp.hideShareCard();
							sp.show(GroupQRcodeActivity.this.getActivity());
							sp.setOnDismissListener(new PopupWindow.OnDismissListener() {
								@Override
								public void onDismiss() {
									// Restores the share hint after the long-press hint shown in
									// the snapshot.
									textToast.setText("点击右上角分享群聊二维码");
								}
							});
						}
					});
				}
			}
		});
		// The QR side is the display width minus 35dp.
		Bitmap qrImage = EncodingHandler.createQRImage(qrcodeUrl, IUtil.getDisplayWidth() - IUtil.dip2px(this, 35), bitmap);
		pic.setImageBitmap(qrImage);
	}
	
	public String saveBitmap(View view, String name) {
		// Set before drawing so the saved image carries the long-press hint rather than the share
		// hint.
		textToast.setText("长按二维码加入群聊");
		String fileName = name + ".png";
		// The view must already be laid out with non-zero size; a width or height of 0 makes
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		File file = new File(FileUtil.getCacheDir(), fileName);
		// Deleting first makes each share overwrite the same cache file name.
		if (file.exists()) {
			file.delete();
		}
		try {
			FileOutputStream fos = new FileOutputStream(file);
			try {
				// PNG is lossless, so the quality value 90 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.bitmap = bitmap;
		return FileUtil.getCacheDir() + "/" + fileName;
	}
	
}
