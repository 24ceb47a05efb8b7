/*
 * Two static constants, a version number and a name string, for callers to read.
 */
package mlnx.com.fangutils.config;

public class ShanUtilsDownLoadDB {
    public static final int VERSION = 1;
    public static final String NAME="ShanUtilsDownLoadDB";
}
