/*
 * Checks the cases where the column content screens refuse or redirect the reader. A text content
 * with no price of its own, in a 20-coin column, offers only the column and leads to
 * ColumnInfoActivity. An audio costing 3 coins cannot be played by a reader with no coins, and the
 * recharge offered can be declined. An unknown content id ends in a toast.
 */
package net.duohuo.magappx.specialcolumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import localserver.User;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.video.VideoTestCase;

import org.junit.Test;

public class ColumnChecksTest extends VideoTestCase {

    @Test
    public void aContentSoldOnlyWithItsColumnLeadsThereAndTheCoursesTellWhatFails() {
        User teacher = server.addUser("teacher", "pw");
        server.addUser("reader", "pw");
        // The column costs 20 and its text content 0, so the buy label shows the column price and
        // buy opens the column's home.
        int column = server.searchVideo.column(teacher, "摄影课", "", 20);
        int text = server.searchVideo.content(column, "text", "一", 0, 0);
        // A 3-coin audio in a free column, and reader has no balance.
        int audio = server.searchVideo.content(server.searchVideo.column(teacher, "随笔", "", 0), "audio", "二", 3, 60);
        IndexTabActivity main = launch();
        logInAs(main, "reader", "pw");

        UrlScheme.toUrl(main, "community://columnArticleView?contentId=" + text);
        TextCourseDetailActivity article = follow(main, TextCourseDetailActivity.class);
        waitUntil(() -> article.head.getData() != null);
        assertEquals("订阅专栏 20金币", text(article.head.getRootView(), R.id.buy_des));
        tap(article.head.getRootView(), R.id.buy);
        Intent home = shadowOf(article).getNextStartedActivity();
        assertEquals(ColumnInfoActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(String.valueOf(column), home.getStringExtra("columnId"));

        // too few coins: the recharge offered may be declined
        UrlScheme.toUrl(main, "community://columnAudioView?contentId=" + audio);
        VoiceCourseDetailActivity voice = follow(main, VoiceCourseDetailActivity.class);
        waitUntil(() -> voice.head.getData() != null);
        // The player is hidden until the audio is bought.
        assertEquals(View.GONE, voice.head.getRootView().findViewById(R.id.play_layout).getVisibility());
        tap(voice.head.getRootView(), R.id.buy);
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Declining the recharge dialog starts no screen.
        assertNull(shadowOf(voice).getNextStartedActivity());

        // No content 99 was created, so the video screen shows the not-found toast.
        UrlScheme.toUrl(main, "community://columnVideoView?contentId=99");
        follow(main, VideoCourseDetailActivity.class);
        waitUntil(() -> "内容不存在".equals(toast()));
    }
}
