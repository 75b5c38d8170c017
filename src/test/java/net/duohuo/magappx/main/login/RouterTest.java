/*
 * Checks the URL-scheme router in two halves: lookups by exact name in its activity and fragment
 * tables, then the phone-bind builder starting its screen with each value set on the chain.
 */
package net.duohuo.magappx.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.AppTestCase;
import net.duohuo.magappx.circle.show.ShowMultipleFragment;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.Test;

public class RouterTest extends AppTestCase {

    @Test
    public void theRouterOpensEachTablesClassAndHandsOnABuildersExtras() {
        assertSame(LoginActivity.class, UrlSchemeProxy.urlToActivity("login"));
        assertSame(ShowMultipleFragment.class, UrlSchemeProxy.urlToFragment("showMultiplelist"));
        // Lookups are case-sensitive and kept per table: "Login" misses, and "login" exists only
        // as an activity.
        assertNull(UrlSchemeProxy.urlToActivity("Login"));
        assertNull(UrlSchemeProxy.urlToFragment("login"));

        IndexTabActivity main = launch();
        UrlSchemeProxy.phoneBind(main).type("qq").key("k1").value("v1").go();
        // Each value given to the builder arrives as a field of the started bind screen.
        PhoneBindActivity bind = follow(main, PhoneBindActivity.class);
        assertEquals("qq", bind.type);
        assertEquals("k1", bind.key);
        assertEquals("v1", bind.value);
        // the base screen bound the layout's views before the proxy ran
        assertEquals(net.duohuo.magapp.R.id.phone, bind.phoneV.getId());
    }
}
