/*
 * Runs the ImageMagick convert program as a child process to crop, resize or flatten an image into
 * jpg, with one blocking call per operation. Each public method builds its own argument list and
 * passes it to run. run puts the executable chosen once in the constructor in front, collects the
 * console output and throws with that output when the exit code is not zero.
 */
package org.solvera.components.mediaservices.cmd;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ImageMagick命令（convert）：裁剪、缩放、转换为jpg。
 * installDir为ImageMagick安装目录（配置项IMAGEMAGICK_INSTALL_DIR），为空时在PATH中查找convert。
 */
public class Im4Java {

	/**
	 * Holds either the bare program name, which is resolved through PATH, or a path inside the
	 * install directory; it is set once per instance.
	 */
	private String command;

	public Im4Java(String installDir) {
		if (installDir == null || "".equals(installDir.trim())) {
			this.command = "convert";
		} else {
			// The path is not checked here, so a wrong directory only fails later, when run starts
			// the process.
			this.command = new File(installDir, "convert").getPath();
		}
	}

	/**
	 * 从(x,y)起裁剪宽w、高h的区域
	 */
	public void crop(String src, String dist, int w, int h, int x, int y) throws Exception {
		// For w=100, h=50, x=10 and y=20 the geometry is 100x50+10+20; +repage drops the leftover
		// canvas offset so the output starts at 0,0.
		run(src, "-crop", w + "x" + h + "+" + x + "+" + y, "+repage", dist);
	}

	/**
	 * 缩放到宽w、高h以内（保持宽高比）
	 */
	public void resize(String src, String dist, int w, int h) throws Exception {
		run(src, "-resize", w + "x" + h, dist);
	}

	/**
	 * 转换为jpg（目标文件名决定格式；透明部分以白色填充；多页源文件按目标文件名中的%d逐页输出）
	 */
	public void transferToJpg(String src, String dist) throws Exception {
		run(src, "-background", "white", "-alpha", "remove", dist);
	}

	private void run(String... args) throws Exception {
		List<String> cmd = new ArrayList<String>();
		cmd.add(command);
		cmd.addAll(Arrays.asList(args));
		// The argument list goes to the process without a shell, so paths with spaces stay single
		// arguments; stderr is merged into stdout so one reader drains both.
		Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		StringBuilder output = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				output.append(line).append('\n');
			}
		} finally {
			reader.close();
		}
		// The output is read to the end before waitFor, so the child cannot stall on a full pipe
		// while this thread waits.
		int exit = process.waitFor();
		if (exit != 0) {
			throw new Exception("ImageMagick命令执行失败(" + exit + ")：" + cmd + "\n" + output);
		}
	}
}
