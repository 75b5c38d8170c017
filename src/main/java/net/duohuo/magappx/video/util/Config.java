package net.duohuo.magappx.video.util;

import net.duohuo.core.util.FileUtil;

/** Where the short-video screens keep their files: one folder, one file per step. */
public class Config {
    /** The folder of the files below (cleared with the cache). */
    public static final String VIDEO_STORAGE_DIR = FileUtil.getDirVideo("/.ShortVideo/").getPath() + "/";
    /** The recorded sections' folder. */
    public static final String RECORD_SECTION_DIR = VIDEO_STORAGE_DIR + "sections/";
    /** The recorded sections joined into one video. */
    public static final String RECORD_FILE_PATH = VIDEO_STORAGE_DIR + "record.mp4";
    /** A photo taken with the camera. */
    public static final String CAPTURED_FRAME_FILE_PATH = VIDEO_STORAGE_DIR + "captured_frame.jpg";
    /** The video as the preview saved it (filter and music applied). */
    public static final String EDITED_FILE_PATH = VIDEO_STORAGE_DIR + "edited.mp4";
    /** A picked video compressed. */
    public static final String TRANSCODE_FILE_PATH = VIDEO_STORAGE_DIR + "transcoded.mp4";
    /** A picked video cut to the chosen part. */
    public static final String TRIM_FILE_PATH = VIDEO_STORAGE_DIR + "trimmed.mp4";
    /** Downloaded background music. */
    public static final String MUSIC_DIR = VIDEO_STORAGE_DIR + "music/";
}
