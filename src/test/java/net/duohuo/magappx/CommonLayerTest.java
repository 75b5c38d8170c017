/*
 * Checks two shared app paths against AppTestCase's local server. UserApi.afterLogin sends a
 * logged-out user to the login screen and calls back once the login is done. UrlScheme turns a
 * query string into a Bundle and routes a link either to an app screen or to the web screen.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.SettingActivity;

import net.duohuo.core.ioc.Ioc;

import org.junit.Test;

public class CommonLayerTest extends AppTestCase {

    @Test
    public void aScreenThatNeedsAUserSendsALoggedOutUserToLogInAndGoesOnAfter() {
        server.addUser("alice", "secret");
        IndexTabActivity main = launch();
        final boolean[] done = {false};
        UserApi.afterLogin(main, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                done[0] = true;
            }
        });
        // While logged out the callback has not run; afterLogin has started the login screen,
        // which logIn follows.
        assertFalse(done[0]);
        logIn(main, "alice", "secret");
        // The callback runs only once the login reply has been handled, so the test waits on the
        // main looper.
        waitUntil(() -> done[0]);
        assertEquals("alice", Ioc.get(UserPreference.class).getName());

        // logged in: the callback runs at once and no login screen opens
        final boolean[] again = {false};
        UserApi.afterLogin(main, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                again[0] = true;
            }
        });
        assertTrue(again[0]);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void urlSchemeOpensAppLinksThroughTheRouterAndWebLinksInTheWebScreen() {
        Bundle params = UrlScheme.getParamMap("community://setting?a=1&b=&c=x%20y");
        assertEquals("1", params.getString("a"));
        // An empty value stays an empty string, and %20 is decoded to a space.
        assertEquals("", params.getString("b"));
        assertEquals("x y", params.getString("c"));
        // An empty link gives an empty Bundle rather than failing.
        assertTrue(UrlScheme.getParamMap("").isEmpty());

        IndexTabActivity main = launch();
        UrlScheme.toUrl(main, "community://setting?from=test");
        Intent app = shadowOf(main).getNextStartedActivity();
        // A community link opens the screen its host names, and its query params become intent
        // extras.
        assertEquals(SettingActivity.class.getName(), app.getComponent().getClassName());
        assertEquals("test", app.getStringExtra("from"));
        UrlScheme.toUrl(main, "http://site.example/page?x=1");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // An http link opens the web screen with the whole link, query included, in the url extra.
        assertEquals("http://site.example/page?x=1", web.getStringExtra("url"));
        UrlScheme.toUrl(main, "community://noSuchKey");
        // An unknown community key starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
