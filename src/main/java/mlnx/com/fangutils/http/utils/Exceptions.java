package mlnx.com.fangutils.http.utils;

public class Exceptions {

	/**
	 * 抛异常的统一方法
	 * 
	 * @param errorYiCi
	 *            错误提示
	 * @param objects
	 *            为了兼容String.format
	 */
	public static void RequestException(String errorYiCi, Object... objects)
			throws RuntimeException {
		// Always throws; objects fill the placeholders in errorYiCi exactly as String.format
		// would.
		throw new RuntimeException(String.format(errorYiCi, objects));
	}

}
