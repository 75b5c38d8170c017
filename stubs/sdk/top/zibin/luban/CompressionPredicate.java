// Stand-in for the Luban image compressor (top.zibin, not served on Maven Central): picks the
// files to compress.
package top.zibin.luban;

public interface CompressionPredicate {
    /** False hands the file back uncompressed. */
    boolean apply(String path);
}
