// Stand-in for the Luban image compressor (top.zibin, not served on Maven Central): told how a
// compression goes.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
