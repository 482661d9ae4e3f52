/*
 * Describes the media-service module to the platform's module framework: its name, developer,
 * current version, change history, install and status checks, and the two modules it depends on.
 * Each method returns fixed data apart from checkInstall, which asks the LocalModuleAdapter base
 * class about a table.
 */
package org.solvera.components.mediaservices;

import java.util.ArrayList;
import java.util.List;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.DependencyModule;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

/**
 * 
 * Class Name: ComponentPlugin Description: 媒体服务插件
 *
 */
public class ComponentPlugin extends LocalModuleAdapter {
	
	private static final long serialVersionUID = 1L;

	public Developer[] developers() {
		return new Developer[] {new Developer("developer", "developer@mail.example")};
	}
	
	/**
	 * Counts the module as installed when the base class reports that the GT_MEDIA_SERVICE table
	 * exists.
	 */
	public boolean checkInstall() {
		return super.tableExist(new String[] {"GT_MEDIA_SERVICE"});
	}

	public String name() {
		return "媒体服务";
	}
	

	@SuppressWarnings("deprecation")
	public Version version() {
		Version v = new Version(2,10,0);
		v.addVersionItem("处理openoffice上传文件崩溃问题");
		return v;
	}

	/**
	 * Entries are added oldest first: 1.2.0, 2.1.0, then 2.10.0.
	 */
	public List<Version> historyVersions() {
		List<Version> list = new ArrayList<Version>();
		
		@SuppressWarnings("deprecation")
		Version v_1_2_0 = new Version(1,2,0);
		v_1_2_0.addVersionItem("将原来通过后缀名判断文件更改为通过“服务编码”判断");
		v_1_2_0.addVersionItem("增加媒体服务维护功能，如：服务名称，服务编码，服务类型，支持类型，存储方式，服务协议，是否转换，转换后存储方式");
		v_1_2_0.addVersionItem("修改pdf转swf文件过程中，中文乱码问题");
		v_1_2_0.addVersionItem("修改swfTools参数配置内容由配置pdf2swf命令改为配置命令所在目录，之前配置/data/swftools/src/pdf2swf，现在配置为：/data/swftools/src/");
		v_1_2_0.addVersionItem("flexpaper插件预览swf文件，只能预览版本号为9的swf。pdf2swf强制转换swf版本为9");
		list.add(v_1_2_0);
		
		@SuppressWarnings("deprecation")
		Version v_2_1_0 = new Version(2,1,0);
		v_2_1_0.addVersionItem("增加多图片媒体服务，不支持裁剪");
		v_2_1_0.addVersionItem("修正图片媒体服务为图片裁剪服务，支持裁剪");
		v_2_1_0.addVersionItem("增加新的媒体播放支持model，之前的弃用。新播放model支持图片类型的播放");
		list.add(v_2_1_0);
		
		@SuppressWarnings("deprecation")
		Version v_2_10_0 = new Version(2,10,0);
		v_2_10_0.addVersionItem("处理openoffice上传文件崩溃问题");
		list.add(v_2_10_0);
		return list;
	}

	/**
	 * Always reports a healthy status; no check is made.
	 */
	public boolean checkStatus() {
		return true;
	}

	/**
	 * Declares dependencies on the security workbench and attachment modules by package name; the
	 * list is turned into an array before it is returned.
	 */
	public DependencyModule[] dependencyModules() {
		List<DependencyModule> modules = new ArrayList<DependencyModule>();
		modules.add(new DependencyModule("org.solvera.components.securityworkbench"));
		modules.add(new DependencyModule("org.solvera.components.gtattachment"));
		return modules.toArray(new DependencyModule[0]);
	}
}
