// A small working replacement for the ImageCompress library's ImageConfig: one image to compress and its output file.
package utils.bean;

public class ImageConfig {
    /** Source image file. */
    public String imagePath;
    /** Output file (the app passes "<dir>/<source name>"). */
    public String compressPath;
    /** Bounds in pixels (orientation-free: the longer side fits the larger bound) and size limit in KB. */
    public int compressWidth = 720;
    public int compressHeight = 1280;
    public int compressSize = 200;

    public static ImageConfig getDefaultConfig(String imagePath, String compressPath) {
        ImageConfig config = new ImageConfig();
        config.imagePath = imagePath;
        config.compressPath = compressPath;
        return config;
    }
}
