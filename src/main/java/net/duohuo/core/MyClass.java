/*
 * Moves the drawable-xhdpi images of a fixed list of module resource folders into the shared
 * common\drawable-xhdpi folder, and prints the PNG names found along the way. main skips any
 * listed path that is not a directory. For each remaining folder it lists the PNG names
 * recursively, copies the folder's direct children, then deletes them. Copying must come before
 * deleting, or the files would be lost.
 */
package net.duohuo.core;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class MyClass {
    /**
     * Ends with a separator, so module folder names are appended straight onto it.
     */
    private static String resDir = "E:\\magappx-android\\app\\src\\main\\res\\".trim();
    String basePath = ClassLoader.getSystemResource("").toString();


    /**
     * Recurses into every subdirectory. The suffix test needs no dot and is case-sensitive, so
     * "x.PNG" is not printed. f must be a directory, because listFiles returns null otherwise.
     */
    public static void showDirectory(File f) {
        File[] fc = f.listFiles();
        for (File c : fc) {
            if (c.isDirectory()) {
                showDirectory(c);
            } else {
                if (c.getName().endsWith("png")) {
                    System.out.println(c.getName());
                }

            }
        }
    }

    public static void main(String args[]) {
        List<File> files = new ArrayList<>();
        File common = new File(resDir + "chat\\drawable-xhdpi");
        System.out.println(ClassLoader.getSystemResource("").toString());
        files.add(common);
        files.add(new File(resDir + "circle\\business\\drawable-xhdpi"));
        files.add(new File(resDir + "circle\\clockin\\drawable-xhdpi"));
        files.add(new File(resDir + "circle\\common\\drawable-xhdpi"));
        files.add(new File(resDir + "circle\\show\\drawable-xhdpi"));
        files.add(new File(resDir + "find\\drawable-xhdpi"));
        files.add(new File(resDir + "index\\drawable-xhdpi"));
        files.add(new File(resDir + "login\\drawable-xhdpi"));
        files.add(new File(resDir + "makefriends\\drawable-xhdpi"));
        files.add(new File(resDir + "more\\drawable-xhdpi"));
        files.add(new File(resDir + "user\\drawable-xhdpi"));
        files.add(new File(resDir + "video\\drawable-xhdpi"));

        for (File file : files) {
            // Also skips missing folders, so the listFiles calls below never get null.
            if (!file.isDirectory()) {
                continue;
            }
            showDirectory(file);
            // A copy failure throws out of main before deleteFile runs, so that folder's files
            // stay in place.
            copyFile(file);
            deleteFile(file);

        }

    }

    /**
     * 删除文件夹中的文件
     */
    private static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] fc = file.listFiles();
            for (File c : fc) {
                try {
                    // A delete that fails, such as on a non-empty subdirectory, is only printed,
                    // and the loop goes on.
                    Files.delete(Paths.get(c.getAbsolutePath()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 拷贝文件到公共目录
     */
    public static void copyFile(File f) {
        if (f.isDirectory()) {
            File[] fc = f.listFiles();
            for (File c : fc) {
                try {
                    // The target keeps only the file name, so same-named files from different
                    // modules overwrite one another, and the folder listed last wins.
                    Files.copy(Paths.get(c.getAbsolutePath()), Paths.get(resDir + "common\\drawable-xhdpi\\" + c.getName()), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
    }
}
