package mlnx.com.fangutils.config;

public class AppConfig {
    /**
     * Flag for release builds; stays false unless changed elsewhere at runtime.
     */
    public static  boolean IS_RELEASE = false;
    /**
     * Log server base URL, kept with its trailing slash.
     */
    public static String lOG_SERVER_BASEURL = "http://203.0.113.10:80/";

}
