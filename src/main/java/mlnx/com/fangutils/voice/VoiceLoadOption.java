/*
 * Holds one per-load setting: whether the voice file is fetched from Alibaba Cloud OSS instead of
 * over HTTP.
 */
package mlnx.com.fangutils.voice;

// 语音加载的配置对象
public class VoiceLoadOption {

	/**
	 * 此标识表示文件是否在 阿里的OSS服务器
	 */
	private boolean aliOssFile;

	public boolean isAliOssFile() {
		return aliOssFile;
	}

	public void setAliOssFile(boolean aliOssFile) {
		this.aliOssFile = aliOssFile;
	}
}
