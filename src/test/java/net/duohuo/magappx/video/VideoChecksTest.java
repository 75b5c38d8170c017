/*
 * Robolectric tests of the video screens' failure and refusal paths, run against the fake server
 * and the scripted media player that VideoTestCase provides. The first test takes one
 * VideoDetailActivity through three cases in turn: a content id reported as missing, a membership
 * bought from a preset coin balance, and a playback error. The second drives the camera and the
 * two editors with input they must reject. Both set failAt from the running opened count just
 * before the source that should fail. The order of steps therefore matters: any other source
 * opened in between shifts which one errors.
 */
package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import localserver.User;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;
import net.duohuo.magappx.video.videorecord.ShotVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class VideoChecksTest extends VideoTestCase {

    @Test
    public void theVideoScreensTellWhatCannotPlayAndAMemberWatchesPaidVideos() {
        User bob = server.addUser("bob", "pw");
        int paid = server.searchVideo.video("大片", 12, 600, 0);
        IndexTabActivity main = launch();
        UrlSchemeProxy.videoContent(main).contentId(99).go();
        follow(main, VideoDetailActivity.class);
        // Opening content 99 must end in the missing-video toast. It is polled for because the
        // toast does not appear at the same moment the activity starts.
        waitUntil(() -> "视频不存在".equals(toast()));

        // no trial offered; a member's page; a failing video offers a retry
        UrlSchemeProxy.videoContent(main).contentId(paid).go();
        VideoDetailActivity detail = follow(main, VideoDetailActivity.class);
        // detail is filled once the video's data has loaded, and the visibility checks below mean
        // nothing before that.
        waitUntil(() -> detail.detail != null);
        // The video was made with 0 as its last argument and shows no trial button. VideoJobsTest
        // makes one with 3, which does offer a trial.
        assertEquals(View.GONE, detail.trySeeV.getVisibility());
        click(detail, R.id.vip_opening);
        logIn(detail, "bob", "pw");
        // Worked numbers: bob starts with 40 coins and 10 are left after the membership page, so
        // that page takes 30.
        server.searchVideo.balances.put(bob.id, 40);
        // visit makes the membership page's call with the app's session, so the purchase is made
        // as the logged-in bob.
        assertTrue(visit(follow(detail, BaseWebActivity.class).getIntent().getStringExtra("url")).success());
        assertEquals(10, (int) server.searchVideo.balances.get(bob.id));
        click(detail, R.id.vip_play);
        // The box must be gone before play_icon is clicked.
        waitUntil(() -> detail.vipBoxV.getVisibility() == View.GONE);
        // opened counts the sources already handed to players, so failAt = opened makes the very
        // next one fail 500 ms in. The idle(1000) below lets that error fire.
        failAt = opened;
        click(detail, R.id.play_icon);
        idle(1000);
        assertEquals("视频加载失败", detail.videoToastDesV.getText().toString());
        assertEquals("重试", detail.playTextview.getText().toString());

        // a local video that can't play
        failAt = opened;
        // The source here is a local path rather than a URL. failAt was just set to the current
        // count, so this player's source is the one that errors.
        main.startActivity(new Intent(main, VideoPicActivity.class).putExtra("url", "/sdcard/a.mp4"));
        follow(main, VideoPicActivity.class);
        idle(1000);
        assertEquals("该视频文件暂时无法播放", toast());
    }

    @Test
    public void theCameraRefusesATooShortVideoAndTheEditorATooShortCut() {
        // Both permissions and a high-quality profile for camera 0 are set up so ShotVideoActivity
        // can open the camera and set up its recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        org.robolectric.shadows.ShadowCamcorderProfile.addProfile(0, android.media.CamcorderProfile.QUALITY_HIGH,
                org.robolectric.shadows.ShadowCamcorderProfile.createProfile(10, 2, 2, 3000000, 30, 1280, 720, 3, 96000, 44100, 2, 1));
        IndexTabActivity main = launch();
        UrlSchemeProxy.seniorShortVideo(main).go();
        ShotVideoActivity shot = follow(main, ShotVideoActivity.class);
        View shutter = shot.findViewById(R.id.video_camera_slider);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The shutter is held for 1300 ms, which the concat button refuses. VideoJobsTest holds it
        // for 2800 ms, which is accepted.
        idle(1300);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        click(shot, R.id.concat);
        assertEquals("录制时间太短", toast());
        click(shot, R.id.delete_video);
        // Confirming the delete dialog removes the only clip, and the concat button then hides.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, shot.findViewById(R.id.concat).getVisibility());
        click(shot, R.id.close);
        assertTrue(shot.isFinishing());

        // a picked file that can't be read: no size, and nothing to cut
        main.startActivity(new Intent(main, VideoTranscodeActivity.class).putExtra("key_video_editer_path", "/sdcard/gone.mp4"));
        VideoTranscodeActivity transcode = follow(main, VideoTranscodeActivity.class);
        click(transcode, R.id.radioButton_male);
        assertEquals("文件错误", toast());
        click(transcode, R.id.video_trim);
        VideoTrimActivity trim = follow(transcode, VideoTrimActivity.class);
        // navi_action_text confirms the cut. With no readable length the screen toasts and sets no
        // result, as the null result intent shows.
        click(trim, R.id.navi_action_text);
        assertEquals("视频太短", toast());
        assertNull(shadowOf(trim).getResultIntent());
    }
}
