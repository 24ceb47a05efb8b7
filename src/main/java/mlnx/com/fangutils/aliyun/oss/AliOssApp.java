package mlnx.com.fangutils.aliyun.oss;

/**
 * Holds the one AliOssUtils the image and voice loaders read OSS objects through.
 */
public class AliOssApp {

    private static AliOssApp instance;

    private final AliOssUtils aliOssUtils = new AliOssUtils();

    public static synchronized AliOssApp getInstance() {
        if (instance == null) {
            instance = new AliOssApp();
        }
        return instance;
    }

    public AliOssUtils getAliOssUtils() {
        return aliOssUtils;
    }
}
