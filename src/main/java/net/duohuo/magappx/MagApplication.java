package net.duohuo.magappx;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import net.duohuo.core.fresco.ServerNetworkFetcher;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.CodeWordReader;

/**
 * The app's Application: gives the framework its context, starts Fresco (without native code:
 * fetched bytes kept in Java buffers and transcoded in Java; pictures fetched from where Net sends
 * requests) and registers the row types of the paged lists;
 * a share code word copied elsewhere is read when the app comes to the front
 * ({@link CodeWordReader}).
 */
public class MagApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Ioc.initApplication(this);
        IUtil.init(this);
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setNetworkFetcher(new ServerNetworkFetcher())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build(), null, false);
        DataViewUtil.registerTypes();
        registerActivityLifecycleCallbacks(new CodeWordReader());
    }
}
