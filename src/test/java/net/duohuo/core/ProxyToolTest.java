/*
 * Checks ProxyTool with a hand-written proxy. inject must fill the @Extra fields from the target's
 * intent, and injectEvent and unInjectEvent must set and clear a flag. A subclass with no proxy of
 * its own must use its superclass's proxy, and an object with no proxy anywhere must pass through
 * without an exception.
 */
package net.duohuo.core;

import android.content.Context;
import android.content.Intent;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.util.StrUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProxyToolTest {

    public static class Target {
        final Intent intent = new Intent();
        @Extra
        String userName;
        @Extra(def = "all")
        String mode;
        boolean listening;

        Intent getIntent() {
            return intent;
        }
    }

    public static class Child extends Target {
    }

    /** Written like the app's generated proxies. */
    public static class Target$$Proxy implements IProxy<Target> {
        @Override
        public void inject(Context context, Target t) {
            // The camelCase key wins, and the underscore form from camel2Underline is only read
            // when it is absent.
            if (t.getIntent().hasExtra("userName")) {
                t.userName = t.getIntent().getStringExtra("userName");
            } else {
                t.userName = t.getIntent().getStringExtra(StrUtil.camel2Underline("userName"));
            }
            if (t.getIntent().hasExtra("mode")) {
                t.mode = t.getIntent().getStringExtra("mode");
            } else {
                t.mode = t.getIntent().getStringExtra(StrUtil.camel2Underline("mode"));
            }
            // A missing or empty mode falls back to "all", the def given on the field's @Extra.
            if (t.mode == null || t.mode.length() == 0) {
                t.mode = "all";
            }
        }

        @Override
        public void injectEvent(Target t) {
            t.listening = true;
        }

        @Override
        public void unInjectEvent(Target t) {
            t.listening = false;
        }
    }

    @Test
    public void runsTheProxyOfTheClassOrItsNearestSuperclass() {
        Target target = new Target();
        // Both key forms are present, so the camelCase value "camel" is kept, and with no mode
        // extra the default "all" applies.
        target.intent.putExtra("userName", "camel").putExtra("user_name", "underline");
        ProxyTool.inject(target);
        assertEquals("camel", target.userName);
        assertEquals("all", target.mode);

        Child child = new Child();
        // Child has only the underscore key "user_name", so the fallback branch supplies
        // "underline", while "mine" replaces the default mode.
        child.intent.putExtra("user_name", "underline").putExtra("mode", "mine");
        ProxyTool.inject(child);
        assertEquals("underline", child.userName);
        assertEquals("mine", child.mode);
        ProxyTool.injectEvent(child);
        assertTrue(child.listening);
        ProxyTool.unInjectEvent(child);
        assertFalse(child.listening);

        // a class without any proxy is left alone
        ProxyTool.inject(new Object());
        // Passes if neither call throws, since Object has no proxy at all.
        ProxyTool.injectEvent(new Object());
    }
}
