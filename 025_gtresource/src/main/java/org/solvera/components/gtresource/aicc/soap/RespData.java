package org.solvera.components.gtresource.aicc.soap;

/**
 * HACP 应答：error、error_text，GetParam 时另带 aicc_data（[Core]、[Core_Lesson]、[Core_Vendor]）。
 * buildReturnValue() 把已设置的内容拼成应答文本 returnValue。
 */
public class RespData {

	private int error;
	private Core core;
	private CoreLesson coreLesson;
	private CoreVendor coreVendor;
	private String returnValue;

	public void setError(int error) {
		this.error = error;
	}

	public void setCore(Core core) {
		this.core = core;
	}

	public void setCoreLesson(CoreLesson coreLesson) {
		this.coreLesson = coreLesson;
	}

	public void setCoreVendor(CoreVendor coreVendor) {
		this.coreVendor = coreVendor;
	}

	public String getReturnValue() {
		return returnValue;
	}

	public void setReturnValue(String returnValue) {
		this.returnValue = returnValue;
	}

	public void buildReturnValue() {
		StringBuffer sb = new StringBuffer();
		sb.append("error=").append(error).append("\r\n");
		sb.append("error_text=").append(error == 0 ? "Successful" : "Error").append("\r\n");
		if (core != null || coreLesson != null || coreVendor != null) {
			sb.append("aicc_data=");
			if (core != null) {
				sb.append(core.toString());
			}
			if (coreLesson != null) {
				sb.append(coreLesson.toString());
			}
			if (coreVendor != null) {
				sb.append(coreVendor.toString());
			}
		}
		returnValue = sb.toString();
	}
}
