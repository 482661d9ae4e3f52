/*
 * Tests courseware package handling against the running application context. An AICC zip built in
 * a temp folder is read by AiccZipResource into one suit of parsed course files, and its AU
 * records are stored and read back through the DAO. A SCORM manifest on disk is imported straight
 * through the import service: once inside its allowed folder, once outside it, where it must be
 * refused. Finally a SCORM zip goes through upload step 0 and step 1 over HTTP. Each test keys its
 * rows by a random tag and records its temp folder in dir. removeRows then deletes both, and the
 * upload test restores its config entry in a finally block.
 */
package org.solvera.components.courseinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.courseinfo.aicc.base.AiccZipResource;
import org.solvera.components.courseinfo.aicc.bean.AUData;
import org.solvera.components.courseinfo.aicc.bean.CRSData;
import org.solvera.components.courseinfo.aicc.bean.CSTData;
import org.solvera.components.courseinfo.aicc.dao.IAICCResourceDao;
import org.solvera.components.courseinfo.aicc.entity.AiccAuSysInfoEntity;
import org.solvera.components.courseinfo.scorm.bean.importbean.CourseWare;
import org.solvera.components.courseinfo.scorm.bean.importbean.CourseWareValidCommond;
import org.solvera.components.courseinfo.scorm.service.IScormCourseImportService;
import org.solvera.core.module.config.ConfigDepository;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * package rules: the AICC course files of an uploaded zip are read and stored per courseware; a SCORM
 * imsmanifest.xml is parsed into items and SCO data, and a manifest outside the upload folder is refused.
 */
public class CoursewarePackageTest extends AbstractWebTest {

	private final String tag = "cwp-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Temp folder of the running test; removeRows deletes it recursively when set.
	 */
	private File dir;

	/**
	 * Basic rows are removed before their GT_COURSEWARE row, and SCORM rows are matched by course
	 * number.
	 */
	@After
	public void removeRows() throws Exception {
		jdbc.update("delete from GT_AICC_AU_SYS_INFO where RESOURCE_ID = ?", tag);
		for (String t : new String[] { "GT_SCORM_CMI_ITEMINFO", "GT_SCORM_CMI_LAUNCH_DATA", "GT_SCORM_CMI_STUDENT_DATA" }) {
			jdbc.update("delete from " + t + " where COURSE_NUMBER = ?", tag);
		}
		jdbc.update("delete from GT_COURSEWARE_BASIC where COURSEWARE_ID = ?", tag);
		jdbc.update("delete from GT_COURSEWARE where COURSEWARE_ID = ?", tag);
		if (dir != null) {
			delete(dir);
		}
	}

	/**
	 * Depth-first removal. listFiles gives null for a plain file, which ends the recursion.
	 * Children go first because File.delete does not remove a non-empty directory. Failures are
	 * ignored.
	 */
	private static void delete(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				delete(c);
			}
		}
		f.delete();
	}

	/**
	 * Also sets dir as a side effect. All course files sit under course/ with the base name
	 * Course. A1 has a max time and A2 an empty one, the title contains a comma, the .cst lists
	 * both AUs under root, and the .des describes only A1.
	 */
	private File aiccZip() throws Exception {
		dir = Files.createTempDirectory(tag).toFile();
		File zip = new File(dir, "aiss-file.zip");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(bytes)) {
			put(out, "course/Course.AU", "\"System_ID\",\"Type\",\"Command_Line\",\"File_Name\",\"Max_Score\",\"Mastery_Score\",\"Max_Time_Allowed\"\r\n"
					+ "\"A1\",\"lesson\",\"\",\"a1/index.html\",\"100\",\"80\",\"00:30:00\"\r\n"
					+ "\"A2\",\"lesson\",\"\",\"a2/index.html\",\"100\",\"80\",\"\"\r\n");
			put(out, "course/Course.crs", "[Course]\r\nCourse_ID=C-1\r\nCourse_Title=Java, basics\r\nTotal_AUs=2\r\n[Course_Description]\r\nAn intro.\r\n");
			put(out, "course/Course.cst", "\"Block\",\"Member\",\"Member\"\r\n\"root\",\"A1\",\"A2\"\r\n");
			put(out, "course/Course.des", "\"System_ID\",\"Developer_ID\",\"Title\",\"Description\"\r\n\"A1\",\"d1\",\"Part one\",\"first\"\r\n");
			put(out, "course/a1/index.html", "<html/>");
		}
		// The zip is built in memory and then written to disk, because AiccZipResource reads a
		// File.
		Files.write(zip.toPath(), bytes.toByteArray());
		return zip;
	}

	/**
	 * Adds one entry with the text encoded as UTF-8.
	 */
	private static void put(ZipOutputStream out, String name, String text) throws Exception {
		out.putNextEntry(new ZipEntry(name));
		out.write(text.getBytes(StandardCharsets.UTF_8));
		out.closeEntry();
	}

	@Test
	@SuppressWarnings("rawtypes")
	public void aiccZipReadAndStored() throws Exception {
		AiccZipResource zip = new AiccZipResource(aiccZip());
		// The AU entry is found by its full path within the zip.
		assertEquals("course/Course.AU", zip.getAUEntryName());
		// The four course files form one suit, a map from extension to the list of records parsed
		// from that file.
		List suits = zip.getAiccCourseSuits();
		assertEquals(1, suits.size());
		Map suit = (Map) suits.get(0);
		List aus = (List) suit.get(".au");
		assertEquals(2, aus.size());
		assertEquals("a1/index.html", ((AUData) aus.get(0)).getFileName());
		// Getting "Java, basics" back whole shows the quoted comma does not split the field.
		assertEquals("Java, basics", ((CRSData) ((List) suit.get(".crs")).get(0)).convertToPO().getCourseTitle());
		// Two records, one per member listed in the single .cst row.
		assertEquals(2, ((CSTData) ((List) suit.get(".cst")).get(0)).convertToPOList().size());
		assertEquals(1, ((List) suit.get(".des")).size());

		IAICCResourceDao dao = wac.getBean(IAICCResourceDao.class);
		// Each AU is stored under the tag as resource id so it can be read back and deleted by it.
		for (Object o : aus) {
			AiccAuSysInfoEntity au = ((AUData) o).convertToPO();
			au.setResourceId(tag);
			dao.saveAICCAu(au);
		}
		List<AiccAuSysInfoEntity> stored = dao.findAICCAuByResourceId(tag);
		assertEquals(2, stored.size());
		assertEquals("A1", stored.get(0).getAuSystemId());
		// The test expects A1 first, with its time kept as text.
		assertEquals("00:30:00", stored.get(0).getMaxTimeAllowed());
	}

	/**
	 * Two items, each pointing at an SCO resource. Only i1 carries a max time and only i2 carries
	 * datafromlms, so the tests can tell which item each value came from.
	 */
	private static final String MANIFEST = "<?xml version=\"1.0\"?>\n"
			+ "<manifest identifier=\"m\" xmlns=\"http://www.imsproject.org/xsd/imscp_rootv1p1p2\" xmlns:adlcp=\"http://www.adlnet.org/xsd/adlcp_rootv1p2\">\n"
			+ "<organizations default=\"org1\"><organization identifier=\"org1\"><title>Safety course</title>\n"
			+ "<item identifier=\"i1\" identifierref=\"r1\"><title>Lesson 1</title><adlcp:maxtimeallowed>00:20:00</adlcp:maxtimeallowed></item>\n"
			+ "<item identifier=\"i2\" identifierref=\"r2\"><title>Lesson 2</title><adlcp:datafromlms>x=1</adlcp:datafromlms></item>\n"
			+ "</organization></organizations>\n"
			+ "<resources><resource identifier=\"r1\" type=\"webcontent\" adlcp:scormtype=\"sco\" href=\"l1/index.html\"/>\n"
			+ "<resource identifier=\"r2\" type=\"webcontent\" adlcp:scormtype=\"sco\" href=\"l2/index.html\"/></resources>\n"
			+ "</manifest>\n";

	@Test
	public void scormManifestStored() throws Exception {
		dir = Files.createTempDirectory(tag).toFile();
		File manifest = new File(dir, "imsmanifest.xml");
		Files.write(manifest.toPath(), MANIFEST.getBytes(StandardCharsets.UTF_8));
		IScormCourseImportService service = wac.getBean(IScormCourseImportService.class);
		CourseWareValidCommond command = new CourseWareValidCommond();
		command.setCourseId(tag);
		command.setFilePath(manifest.getPath());
		// The folder the manifest must lie in, given with a trailing separator.
		command.setScormXmlPath(dir.getPath() + File.separator);
		service.saveScormCourse(command);

		// A null message means the import raised no validation problem.
		assertNull(command.getMessage());
		assertEquals("Safety course", command.getTitle());
		// SCO titles are joined by a newline in manifest order.
		assertEquals("Lesson 1\nLesson 2", command.getScoList());
		assertEquals(CourseWare.MultipleSco, command.getScoType());
		// The launch path is the href of the first item's resource, and the total time comes from
		// i1.
		assertEquals("l1/index.html", command.getPath());
		assertEquals("00:20:00", command.getScormTotalTime());
		// Ordered by SEQUENCE, so index 1 is the second manifest item.
		List<Map<String, Object>> items = jdbc.queryForList("select * from GT_SCORM_CMI_ITEMINFO where COURSE_NUMBER = ? order by SEQUENCE", tag);
		assertEquals(2, items.size());
		assertEquals("i2", items.get(1).get("SCORM_IDENTIFIER"));
		assertEquals("x=1", items.get(1).get("DATA_FROM_LMS"));
		// SCO data is initialised for every item
		assertEquals(2, jdbc.queryForObject("select count(*) from GT_SCORM_CMI_LAUNCH_DATA where COURSE_NUMBER = ?", Integer.class, tag).intValue());
		assertEquals("x=1", jdbc.queryForObject("select LAUNCH_DATA from GT_SCORM_CMI_LAUNCH_DATA where COURSE_NUMBER = ? and SCO_ID = 'i2'", String.class, tag));
		assertEquals(1, jdbc.queryForObject("select count(*) from GT_SCORM_CMI_STUDENT_DATA where COURSE_NUMBER = ? and SCO_ID = 'i1'", Integer.class, tag).intValue());
		assertEquals(1, jdbc.queryForObject("select count(*) from GT_SCORM_CMI_STUDENT_DATA where COURSE_NUMBER = ? and SCO_ID = 'i2'", Integer.class, tag).intValue());
	}

	/**
	 * The allowed folder is dir/other, which does not contain the manifest written to dir.
	 */
	@Test
	public void scormManifestOutsideUploadFolderRefused() throws Exception {
		dir = Files.createTempDirectory(tag).toFile();
		File manifest = new File(dir, "imsmanifest.xml");
		Files.write(manifest.toPath(), MANIFEST.getBytes(StandardCharsets.UTF_8));
		CourseWareValidCommond command = new CourseWareValidCommond();
		command.setCourseId(tag);
		command.setFilePath(manifest.getPath());
		command.setScormXmlPath(new File(dir, "other").getPath() + File.separator);
		try {
			wac.getBean(IScormCourseImportService.class).saveScormCourse(command);
			fail("stored a manifest outside the upload folder");
		} catch (Exception e) {
			// The exception text must carry the service's path error message.
			assertTrue(e.getMessage(), e.getMessage().contains("文件路径无效"));
		}
		// Nothing may be stored when the path is refused.
		assertEquals(0, jdbc.queryForObject("select count(*) from GT_SCORM_CMI_ITEMINFO where COURSE_NUMBER = ?", Integer.class, tag).intValue());
	}

	/** upload chain for a SCORM zip: step 0 stores the file under the upload path, step 1 unzips it and stores the manifest items */
	@Test
	public void scormUploadStepsStoreItems() throws Exception {
		String module = "org.solvera.components.courseinfo.config";
		ConfigDepository depository = wac.getBean(ConfigDepository.class);
		// Kept so the finally block can put the entry back.
		String old = ConfigHolder.getConfigValue(module, "scormUploadPath");
		dir = Files.createTempDirectory(tag).toFile();
		depository.update(module, "scormUploadPath", dir.getPath());
		try {
			// The media service code stored here is the same one sent with the upload.
			jdbc.update("insert into GT_COURSEWARE (COURSEWARE_ID, COURSEWARE_TITLE, COURSEWARE_TYPE, MEDIA_SERVICE_CODE) values (?, ?, 3, 'scormsvc')", tag, tag);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// The manifest sits at the zip root next to the first SCO's page.
			try (ZipOutputStream out = new ZipOutputStream(bytes)) {
				put(out, "imsmanifest.xml", MANIFEST);
				put(out, "l1/index.html", "<html/>");
			}
			MockHttpSession admin = WorkbenchSession.admin();
			MockMultipartFile file = new MockMultipartFile("file", "pkg.zip", "application/zip", bytes.toByteArray());
			JsonNode step0 = json(mvc.perform(fileUpload("/workbench/courseinfo/course/uploadCoursewareFile").file(file).session(admin)
					.param("coursewareId", tag).param("coursewareType", "3").param("mediaServiceCode", "scormsvc")).andReturn())
					.path("coursewareHandlerMsg");
			assertTrue(step0.toString(), step0.path("success").asBoolean());
			JsonNode para = step0.path("para");
			// Step 0 tells the client to run step 1 next.
			assertEquals("1", para.path("currentCommand").asText());
			String newFileName = para.path("newFileName").asText();
			// Step 0 stores the zip as <dir>/<newFileName>/<newFileName>.zip.
			assertTrue(new File(dir, newFileName + "/" + newFileName + ".zip").isFile());

			// The para from step 0 is posted back unchanged as the JSON body of step 1.
			JsonNode step1 = json(mvc.perform(post("/workbench/courseinfo/course/uploadFileStep").session(admin)
					.contentType(MediaType.APPLICATION_JSON).content(para.toString())).andReturn()).path("coursewareHandlerMsg");
			assertTrue(step1.toString(), step1.path("success").asBoolean());
			// The launch path is the unzip folder name plus the first SCO's href, for example
			// "<newFileName>/l1/index.html".
			assertEquals(newFileName + "/l1/index.html", step1.path("para").path("newFilePath").asText());
			assertEquals("00:20:00", step1.path("para").path("totalTime").asText());
			assertEquals(2, jdbc.queryForObject("select count(*) from GT_SCORM_CMI_ITEMINFO where COURSE_NUMBER = ?", Integer.class, tag).intValue());
		} finally {
			// Runs even when an assertion fails, so a later test does not see the temp folder as
			// upload path.
			depository.update(module, "scormUploadPath", old);
			jdbc.update("delete from solvera_module_config where MODULE_ID = ? and CONFIG_CODE = 'scormUploadPath'", module);
		}
	}

	/**
	 * Same status check and JSON parsing as the call helper in the faults test.
	 */
	private JsonNode json(MvcResult result) throws Exception {
		assertEquals(result.getResponse().getContentAsString(), 200, result.getResponse().getStatus());
		return new ObjectMapper().readTree(result.getResponse().getContentAsByteArray());
	}
}
