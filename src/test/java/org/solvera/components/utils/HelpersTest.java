/*
 * Tests several static helpers, one area per test. BeanTransforUtil copies trees between bean
 * types through a property-name mapping, and the time, letter and string helpers are checked on
 * small inputs. A zip with GBK entry names is extracted, a QR code image is read back with ZXing,
 * and a captcha image and HttpSecurityLinkBuilder's signed-link parameters are checked. Files go
 * to a JUnit TemporaryFolder that is removed after each test.
 */
package org.solvera.components.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FileUtils;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.solvera.components.utils.qrcode.QRCodeUtil;
import org.solvera.components.utils.server.nginx.HttpSecurityLinkBuilder;
import org.solvera.components.utils.sort.SortUtils;
import org.solvera.components.utils.string.StringUtils;
import org.solvera.components.utils.verify.VerifyUtils;
import org.springframework.mock.web.MockHttpServletRequest;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * the shared static helpers.
 */
public class HelpersTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Source tree shape; the mapping below names classifyId, classifyName and children as the
	 * sources of TreeNode's id, title and nodes.
	 */
	public static class Node {
		private String classifyId;
		private String classifyName;
		private List<Node> children;

		public String getClassifyId() { return classifyId; }
		public void setClassifyId(String classifyId) { this.classifyId = classifyId; }
		public String getClassifyName() { return classifyName; }
		public void setClassifyName(String classifyName) { this.classifyName = classifyName; }
		public List<Node> getChildren() { return children; }
		public void setChildren(List<Node> children) { this.children = children; }
	}

	public static class TreeNode {
		private String id;
		private String title;
		private List<TreeNode> nodes;

		public String getId() { return id; }
		public void setId(String id) { this.id = id; }
		public String getTitle() { return title; }
		public void setTitle(String title) { this.title = title; }
		public List<TreeNode> getNodes() { return nodes; }
		public void setNodes(List<TreeNode> nodes) { this.nodes = nodes; }
	}

	@Test
	public void transforListConvertsTreeThroughMapping() throws Exception {
		Node leaf = new Node();
		leaf.setClassifyId("2");
		leaf.setClassifyName("子分类");
		Node root = new Node();
		root.setClassifyId("1");
		root.setClassifyName("分类");
		root.setChildren(Arrays.asList(leaf));
		// Keys name the TreeNode property and values the Node property it is filled from; the
		// nodes entry is what carries the children across.
		Map<String, String> mapping = new HashMap<String, String>();
		mapping.put("id", "classifyId");
		mapping.put("title", "classifyName");
		mapping.put("nodes", "children");

		List<TreeNode> tree = BeanTransforUtil.transforList(Arrays.asList(root), TreeNode.class, mapping, true);
		assertEquals("1", tree.get(0).getId());
		assertEquals("分类", tree.get(0).getTitle());
		assertEquals("子分类", tree.get(0).getNodes().get(0).getTitle());
		// The leaf had no children, so its nodes stay null rather than becoming an empty list.
		assertNull(tree.get(0).getNodes().get(0).getNodes());

		// flat copy of mapped properties only
		mapping.remove("nodes");
		TreeNode flat = new TreeNode();
		// Fills an existing target; with nodes gone from the mapping, only id and title are copied
		// and the children are left out.
		BeanTransforUtil.transforObject(root, flat, mapping, false, TreeNode.class);
		assertEquals("1", flat.getId());
		assertNull(flat.getNodes());
	}

	@Test
	public void timeAndTextHelpers() {
		assertEquals(Integer.valueOf(3725), TimeUtils.timeToSec("01:02:05"));
		// Hours may run past two digits and the fractional second is dropped: 0100:01:30.75 gives
		// 100*3600 + 60 + 30 = 360090.
		assertEquals(Integer.valueOf(100 * 3600 + 90), TimeUtils.timeToSec("0100:01:30.75"));
		// 3725 = 1*3600 + 2*60 + 5, written with two-digit fields.
		assertEquals("01:02:05", TimeUtils.secToTime(3725));
		assertEquals("00:00:00", TimeUtils.secToTime(0));
		assertEquals(Integer.valueOf(3725), TimeUtils.timeToSec(TimeUtils.secToTime(3725)));

		assertEquals("ABC", SortUtils.sortLetter("CAB"));
		assertTrue(VerifyUtils.verifyIsLetter("cab"));
		assertFalse(VerifyUtils.verifyIsLetter("A1"));
		assertFalse(VerifyUtils.verifyIsLetter("甲"));
		// Lower-case Latin letters pass, while a digit, a CJK character or an empty string fails.
		assertFalse(VerifyUtils.verifyIsLetter(""));
		assertEquals("Name", StringUtils.firstLetterToUpperCase("name"));
	}

	@Test
	public void ectractUnzipsChineseNamesAndDetectsVoice() throws Exception {
		File zip = tmp.newFile("pkg.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// Entry names are stored in GBK, so the file is found under its Chinese path only if
		// ectract reads the names with a matching charset.
		out.setEncoding("GBK");
		// A directory entry, ending in a slash, comes before the file inside it.
		out.putNextEntry(new ZipEntry("课件/"));
		out.closeEntry();
		out.putNextEntry(new ZipEntry("课件/说明.txt"));
		out.write("内容".getBytes(StandardCharsets.UTF_8));
		out.closeEntry();
		out.close();

		File dest = new File(tmp.getRoot(), "out");
		org.solvera.components.utils.file.FileUtils.ectract(zip.getAbsolutePath(), dest.getAbsolutePath());
		assertEquals("内容", FileUtils.readFileToString(new File(dest, "课件/说明.txt"), StandardCharsets.UTF_8));

		// The extension check ignores case, so .AMR counts as voice.
		assertTrue(org.solvera.components.utils.file.FileUtils.checkIsVoiceByFileName("a.AMR"));
		assertTrue(org.solvera.components.utils.file.FileUtils.checkIsVoiceByFileName("b.mp3"));
		assertFalse(org.solvera.components.utils.file.FileUtils.checkIsVoiceByFileName("c.jpg"));
	}

	@Test
	public void qrCodeIsReadableJpeg() throws Exception {
		// QRCODE_SIZE is a static field, so setting it here changes the size for every later
		// caller in the same JVM.
		QRCodeUtil.QRCODE_SIZE = 344;
		BufferedImage image = QRCodeUtil.createImage("http://host/sign?classId=1&randomcode=static", "", false);
		assertEquals(344, image.getWidth());
		ByteArrayOutputStream jpg = new ByteArrayOutputStream();
		// ImageIO.write returns false when no writer handles the image for that format, so this
		// also checks that the image can be encoded as JPEG.
		assertTrue(ImageIO.write(image, "JPG", jpg));
		assertTrue(jpg.size() > 0);

		BufferedImage read = ImageIO.read(new ByteArrayInputStream(jpg.toByteArray()));
		// The JPEG is decoded and scanned back to text, showing that the code survives lossy
		// compression.
		int[] pixels = read.getRGB(0, 0, read.getWidth(), read.getHeight(), null, 0, read.getWidth());
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(read.getWidth(), read.getHeight(), pixels)));
		assertEquals("http://host/sign?classId=1&randomcode=static", new QRCodeReader().decode(bitmap).getText());
	}

	@Test
	public void captchaImageAndSecureLink() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		String code = VerifyCodeUtils.outputVerifyImage(120, 40, out, 4);
		assertEquals(4, code.length());
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
		assertEquals(120, image.getWidth());
		assertEquals(40, image.getHeight());

		MockHttpServletRequest req = new MockHttpServletRequest();
		req.setRemoteAddr("10.0.0.1");
		String params = HttpSecurityLinkBuilder.buildSecurityParamStr(req, "/video/a.mp4", 180);
		// expires is the last parameter; 9 is the length of "&expires=".
		String expires = params.substring(params.indexOf("&expires=") + 9);
		assertTrue(Long.parseLong(expires) > System.currentTimeMillis() / 1000);
		// The expected md5 is rebuilt as URL-safe Base64 without padding, over the MD5 of expires,
		// path, client address and a trailing space, in that order.
		String md5 = Base64.encodeBase64URLSafeString(DigestUtils.md5(expires + "/video/a.mp4" + "10.0.0.1" + " "));
		assertEquals("md5=" + md5 + "&expires=" + expires, params);
	}
}
