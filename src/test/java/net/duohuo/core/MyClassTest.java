/*
 * Runs MyClass as the main class in a separate JVM, with the working directory set to a temporary
 * folder that holds one drawable-xhdpi folder per module under the RES path. It then checks that
 * the PNGs from the chat and user folders now sit in common's folder and that both module folders
 * are empty.
 */
package net.duohuo.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MyClassTest {
    private static final String RES = "E:\\magappx-android\\app\\src\\main\\res\\";
    /**
     * The module list includes common, the folder that receives the images.
     */
    private static final String[] MODULES = {"chat", "circle\\business", "circle\\clockin", "circle\\common",
            "circle\\show", "find", "index", "login", "makefriends", "more", "user", "video"};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void gathersModulePngsIntoCommonAndEmptiesTheModules() throws Exception {
        File work = tmp.getRoot();
        for (String module : MODULES) {
            assertTrue(new File(work, RES + module + "\\drawable-xhdpi").mkdir());
        }
        File chat = new File(work, RES + "chat\\drawable-xhdpi");
        File user = new File(work, RES + "user\\drawable-xhdpi");
        Files.write(new File(chat, "a.png").toPath(), new byte[]{1});
        Files.write(new File(chat, "same.png").toPath(), new byte[]{2});
        Files.write(new File(user, "same.png").toPath(), new byte[]{3});

        // The child JVM reuses this test's java binary and classpath; working in work makes
        // MyClass's relative RES paths land inside the temporary folder.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), MyClass.class.getName())
                .directory(work).redirectErrorStream(true).start();
        // waitFor returns false if the process is still running after 60 seconds.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue());

        String common = RES + "common\\drawable-xhdpi\\";
        // a.png exists only in chat, so its single byte {1} must arrive unchanged.
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(new File(work, common + "a.png").toPath()));
        // a later module's image of the same name replaces the earlier one
        assertArrayEquals(new byte[]{3}, Files.readAllBytes(new File(work, common + "same.png").toPath()));
        // Both sources end empty, so the images were moved rather than copied.
        assertEquals(0, chat.list().length);
        assertEquals(0, user.list().length);
    }
}
