package mlnx.com.fangutils.config;

public class AppConfig {
    /**
     * Flag for release builds; stays false unless changed elsewhere at runtime.
     */
    public static  boolean IS_RELEASE = false;
    /**
     * Log server base URL, kept with its trailing slash: a setting (system property
     * fangutils.logServerBaseUrl) that points at this machine unless set.
     */
    public static String lOG_SERVER_BASEURL = System.getProperty("fangutils.logServerBaseUrl", "http://127.0.0.1:80/");

}
