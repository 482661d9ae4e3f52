/*
 * Covers the main workbench flows of gtclassify for one test type. Each test adds classifies
 * through the handler, then checks the stored rows by SQL and the handler's JSON views: nested
 * tree, {id,title,nodes} JSON strings, drop-down map and {name,id,children} model tree. Moves and
 * path repair are checked through the stored parent, path and level. Service beans used by other
 * parts are called directly, and the module's version and per-type root rows are checked.
 */
package org.solvera.components.gtclassify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.solvera.components.gtclassify.cache.ClassifyCacheService;
import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;
import org.solvera.components.gtclassify.classify.service.ClassifyService;
import org.solvera.components.gtclassify.service.ClassifyProtalService;
import org.solvera.core.web.SolveRaContext;
import org.springframework.mock.web.MockMultipartFile;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 021 gtclassify: classifies of one type managed as a tree through the workbench, trees read for pages and
 * pickers, children listed, nodes moved, tree paths repaired, services for other parts, module registered.
 */
public class ClassifyTest extends AbstractClassifyTest {

	// add below a parent (code, tree path, operator), find with parent name, check type+code, edit, delete
	@Test
	public void addFindEditDelete() throws Exception {
		// preAdd gives the form a web token and an empty classifyPo.
		JsonNode pre = call(get(CLA + "/preAdd").session(admin), 200);
		assertFalse(pre.path("webToken").asText().isEmpty());
		assertTrue(pre.has("classifyPo"));

		String a = add("A", root);
		Map<String, Object> row = jdbc.queryForMap("select * from gt_cla_classify where CLASSIFY_ID = ?", a);
		assertEquals("/" + root + "/" + a, row.get("TREE_PATH"));
		// The code is generated by the handler, since add sends none.
		assertEquals(36, ((String) row.get("CLASSIFY_CODE")).length());
		// Operator name and id come from the admin session.
		assertEquals("admin", row.get("OPERATOR"));
		assertEquals("admin", row.get("OPERATOR_ID"));
		assertNotNull(row.get("UPDATE_TIME"));

		JsonNode found = call(get(CLA + "/findClassifyById").session(admin).param("classifyId", a), 200).path("classify");
		assertEquals("A", found.path("classifyName").asText());
		// The parent's name is joined in from the root row inserted by addRoot.
		assertEquals(tag + "-根", found.path("parentClassifyName").asText());
		// updateTime comes back null in the JSON even though the column is set.
		assertTrue(found.path("updateTime").isNull());

		assertTrue(call(get(CLA + "/findClassifyTypeAndCode").session(admin).param("classifyTypeCode", tag)
				.param("classifyCode", (String) row.get("CLASSIFY_CODE")), 200).path("isExist").asBoolean());
		assertFalse(call(get(CLA + "/findClassifyTypeAndCode").session(admin).param("classifyTypeCode", tag)
				.param("classifyCode", "no-such-code"), 200).path("isExist").asBoolean());

		// The edit sends only id, name and type; the tree path must stay as it was.
		Map<String, Object> edit = new HashMap<String, Object>();
		edit.put("classifyId", a);
		edit.put("classifyName", "A2");
		edit.put("classifyTypeCode", tag);
		JsonNode saved = call(post(CLA + "/addOrUpdateInfo").session(admin).param("classifyStr", mapper.writeValueAsString(edit)), 200);
		assertEquals("A2", saved.path("classify").path("classifyName").asText());
		assertEquals("A2", jdbc.queryForObject("select CLASSIFY_NAME from gt_cla_classify where CLASSIFY_ID = ?", String.class, a));
		assertEquals("/" + root + "/" + a, path(a));

		call(post(CLA + "/deleteClassifyById").session(admin).param("classifyId", a).param("classifyTypeCode", tag), 200);
		// A count of 0 shows the row is really gone.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_cla_classify where CLASSIFY_ID = ?", Integer.class, a));
	}

	// a first-level classify (no parent, no tree path yet) gets the path /id
	@Test
	public void firstLevelClassifyPathIsItsOwnId() throws Exception {
		// With no parentId and no treePath, the handler builds the path from the new id alone.
		Map<String, Object> classify = new HashMap<String, Object>();
		classify.put("classifyName", "top");
		classify.put("classifyTypeCode", tag);
		classify.put("classifyLevel", 1);
		classify.put("scopeCode", "root");
		call(post(CLA + "/addOrUpdateInfo").session(admin).param("classifyStr", mapper.writeValueAsString(classify)), 200);
		String id = jdbc.queryForObject("select CLASSIFY_ID from gt_cla_classify where CLASSIFY_TYPE_CODE = ? and CLASSIFY_NAME = ?", String.class, tag, "top");
		assertEquals("/" + id, path(id));
	}

	// an image goes to the attachment store; an edit without image id and without file deletes it
	@Test
	public void imageStoredAndRemoved() throws Exception {
		String a = add("img", root);
		// A multipart request to the same handler: the file part "file" is stored as an attachment
		// and its id is written to CLASSIFY_IMAGE.
		call(fileUpload(CLA + "/addOrUpdateInfo").file(new MockMultipartFile("file", "c.png", "image/png", new byte[] { 1, 2, 3 }))
				.param("classifyStr", "{\"classifyId\":\"" + a + "\",\"classifyTypeCode\":\"" + tag + "\"}").session(admin), 200);
		String image = jdbc.queryForObject("select CLASSIFY_IMAGE from gt_cla_classify where CLASSIFY_ID = ?", String.class, a);
		assertNotNull(image);
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, image));

		call(post(CLA + "/addOrUpdateInfo").session(admin)
				.param("classifyStr", "{\"classifyId\":\"" + a + "\",\"classifyTypeCode\":\"" + tag + "\",\"classifyImage\":\"\"}"), 200);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_attach_info where attachid = ?", Integer.class, image));
		assertEquals("", jdbc.queryForObject("select CLASSIFY_IMAGE from gt_cla_classify where CLASSIFY_ID = ?", String.class, a));
	}

	// hot flag and order saved, update time set, the cached drop-down tree rebuilt
	@Test
	public void hotAndOrderUpdated() throws Exception {
		String a = add("A", root);
		String b = add("B", root);
		// Key "0" of classifyList holds the root's children; before any order is set, A comes
		// first.
		JsonNode before = call(get(CLA + "/findClaTreeByClaTypeCode").session(admin).param("claTypeCode", tag), 200).path("classifyList").path("0");
		assertEquals("A", before.get(0).path("title").asText());

		// Cleared so that the assertNotNull below proves the handler sets the time.
		jdbc.update("update gt_cla_classify set UPDATE_TIME = null where CLASSIFY_ID = ?", a);
		call(post(CLA + "/updateClassifyIsHotOrOrder").session(admin).param("classifyId", a).param("classifyTypeCode", tag)
				.param("classifyIsHot", "1").param("classifyOrder", "9"), 200);
		// B is given order 1 and A order 9, so after the cache rebuild B comes before A on the
		// same endpoint.
		call(post(CLA + "/updateClassifyIsHotOrOrder").session(admin).param("classifyId", b).param("classifyTypeCode", tag)
				.param("classifyOrder", "1"), 200);
		Map<String, Object> row = jdbc.queryForMap("select * from gt_cla_classify where CLASSIFY_ID = ?", a);
		assertEquals(1, ((Number) row.get("CLASSIFY_IS_HOT")).intValue());
		assertEquals(9, ((Number) row.get("CLASSIFY_ORDER")).intValue());
		assertNotNull(row.get("UPDATE_TIME"));
		// The name is untouched by this partial update.
		assertEquals("A", row.get("CLASSIFY_NAME"));

		JsonNode after = call(get(CLA + "/findClaTreeByClaTypeCode").session(admin).param("claTypeCode", tag), 200).path("classifyList").path("0");
		assertEquals("B", after.get(0).path("title").asText());
		assertEquals("A", after.get(1).path("title").asText());
	}

	// the type's tree for pages and pickers: nested tree, {id,title,nodes} JSON, drop-down map, {name,id,children}
	@Test
	public void treesForPagesAndPickers() throws Exception {
		String a = add("A", root);
		String a1 = add("A1", a);
		String b = add("B", root);

		JsonNode tree = call(get(CLA + "/findTreeByCalTypeCode").session(admin).param("classifyTypeCode", tag), 200).path("treeList");
		assertEquals(root, tree.path("classifyId").asText());
		assertEquals(2, tree.path("children").size());
		// A1 sits under the first child, A, so the nested tree keeps the add order here.
		assertEquals(a1, tree.path("children").get(0).path("children").get(0).path("classifyId").asText());
		assertEquals(root, call(get(CLA + "/findClassifyTreeByTypeAndScope").session(admin).param("classifyTypeCode", tag)
				.param("showBelow", "false"), 200).path("treeList").path("classifyId").asText());

		// resultList is itself a JSON string, so it is parsed a second time.
		JsonNode nodes = mapper.readTree(call(get(CLA + "/getTreeByTypeCode").session(admin).param("queryTypeCode", tag), 200).path("resultList").asText());
		assertEquals(1, nodes.size());
		assertEquals(tag + "-根", nodes.get(0).path("title").asText());
		assertEquals("A", nodes.get(0).path("nodes").get(0).path("title").asText());
		assertEquals(a1, nodes.get(0).path("nodes").get(0).path("nodes").get(0).path("id").asText());

		JsonNode byQuery = mapper.readTree(call(get(CLA + "/getTreeByQuery").session(admin).param("queryClassifyTypeCode", tag), 200).path("resultList").asText());
		assertEquals(root, byQuery.get(0).path("id").asText());
		assertEquals(2, byQuery.get(0).path("nodes").size());

		// The map has key "0" for the root's children and a key for each further parent id; the
		// root is not a key.
		JsonNode dropDown = call(get(CLA + "/findClaTreeByClaTypeCode").session(admin).param("claTypeCode", tag), 200).path("classifyList");
		assertEquals(sorted(a, b), texts(dropDown.path("0"), "id"));
		assertEquals(a1, dropDown.path(a).get(0).path("id").asText());
		assertFalse(dropDown.has(root));

		JsonNode model = call(get(CLA + "/findClaModelTreeByClaTypeCode").session(admin).param("claTypeCode", tag), 200).path("classifyModelTreeBeanList");
		assertEquals(root, model.get(0).path("id").asText());
		assertEquals(2, model.get(0).path("children").size());
		// fstClaId narrows the model tree to that branch, so A becomes the only top node.
		JsonNode branch = call(get(CLA + "/findClaModelTreeByClaTypeCode").session(admin).param("claTypeCode", tag).param("fstClaId", a), 200)
				.path("classifyModelTreeBeanList");
		assertEquals(1, branch.size());
		assertEquals("A", branch.get(0).path("name").asText());
		assertEquals("A1", branch.get(0).path("children").get(0).path("name").asText());
	}

	// children of a classify, paged: direct children by default
	@Test
	public void childrenListed() throws Exception {
		String a = add("A", root);
		add("A1", a);
		add("B", root);
		// With pageSize 1, count is 2 (the direct children A and B) but only one row comes back.
		JsonNode query = call(get(CLA + "/findClassifyList").session(admin).param("queryParentId", root).param("pageSize", "1"), 200).path("query");
		assertEquals(2, query.path("count").asInt());
		assertEquals(1, query.path("resultList").size());
		// isShowChild is filled in as 2 when not sent, giving direct children only.
		assertEquals(2, query.path("isShowChild").asInt());
	}

	// allowed move targets exclude the moved subtree; a move rewrites parent, level and path below it
	@Test
	public void nodeMoved() throws Exception {
		String a = add("A", root);
		String a1 = add("A1", a);
		String a11 = add("A11", a1);
		String b = add("B", root);

		// With the first level allowed, root itself is the target tree, and A keeps no children
		// because A1, the node being moved, and its subtree are left out.
		JsonNode targets = call(get(CLA + "/findChangeTree").session(admin).param("classifyId", a1).param("canChangeToFst", "true"), 200).path("treeList");
		assertEquals(1, targets.size());
		assertEquals(root, targets.get(0).path("classifyId").asText());
		assertEquals(sorted("A", "B"), texts(targets.get(0).path("children"), "classifyName"));
		JsonNode underA = targets.get(0).path("children").get(0);
		assertEquals("A", underA.path("classifyName").asText());
		assertTrue(underA.path("children").isNull() || underA.path("children").size() == 0);

		// Moving A1 under B rewrites A1 and its child A11: B is at level 2, so A1 becomes 3 and
		// A11 becomes 4.
		JsonNode moved = call(post(CLA + "/updateTreeStructure").session(admin).param("sourceId", a1).param("targetId", b), 200).path("jsonObject");
		assertTrue(moved.path("success").asBoolean());
		assertEquals(b, jdbc.queryForObject("select PARENT_ID from gt_cla_classify where CLASSIFY_ID = ?", String.class, a1));
		assertEquals("/" + root + "/" + b + "/" + a1, path(a1));
		assertEquals("/" + root + "/" + b + "/" + a1 + "/" + a11, path(a11));
		assertEquals(3, level(a1));
		assertEquals(4, level(a11));
	}

	// tree paths recomputed from the parent links, level by level
	@Test
	public void treePathsRepaired() throws Exception {
		String a = add("A", root);
		String a1 = add("A1", a);
		// Every path of the type, the root's included, is cleared before the repair.
		jdbc.update("update gt_cla_classify set TREE_PATH = null where CLASSIFY_TYPE_CODE = ?", tag);
		// Rebuilds from the parent links: the root gets "/" plus its id, then each level appends
		// its own id to its parent's path.
		call(get(CLA + "/updateHistory").session(admin).param("queryClassifyTypeCode", tag), 200);
		assertEquals("/" + root, path(root));
		assertEquals("/" + root + "/" + a, path(a));
		assertEquals("/" + root + "/" + a + "/" + a1, path(a1));
	}

	// services for other parts: classify by id, cached flat list of a type, all of a type / of a branch
	@Test
	public void servicesForOtherParts() throws Exception {
		String a = add("A", root);
		String a1 = add("A1", a);
		add("B", root);
		// Looked up by the implementation's bean name.
		ClassifyService service = (ClassifyService) wac.getBean("org.solvera.components.gtclassify.classify.service.impl.ClassifyServiceImpl");
		assertEquals("A1", service.findClassifyId(a1).getClassifyName());
		assertEquals("A", service.findClassifyId(a1).getParentClassifyName());

		ClassifyCacheService cache = (ClassifyCacheService) wac.getBean("org.solvera.components.gtclassify.cache.service.ClassifyCacheServiceImpl");
		List<ClassifyDto> flat = cache.findClaByClaTypeCode(tag);
		// Four rows (root, A, A1, B), with the root first.
		assertEquals(4, flat.size());
		assertEquals(root, flat.get(0).getClassifyId());
		assertEquals(root, cache.findClaTreeByClaTypeCode(tag).get(0).getClassifyId());
		// An unknown type gives an empty list, not null.
		assertTrue(cache.findClaByClaTypeCode(tag + "-none").isEmpty());

		ClassifyProtalService portal = (ClassifyProtalService) wac.getBean("org.solvera.components.gtclassify.service.impl.ClassifyProtalServiceImpl");
		assertEquals(4, portal.findClassifyAllByTypeCode(tag).size());
		List<String> branch = new ArrayList<String>();
		// Gives A and its descendant A1, compared without order.
		for (ClassifyDto dto : portal.findClassifyAllById(a)) {
			branch.add(dto.getClassifyId());
		}
		assertEquals(sorted(a, a1), sorted(branch.toArray(new String[0])));
	}

	// module installed with its table and a root classify for each type the other parts register
	@Test
	public void moduleRegistered() throws Exception {
		assertEquals("2.4.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.gtclassify").version().toString());
		// Each of these types must have exactly one level-1 row.
		for (String type : new String[] { "COURSE", "QUESTION", "FACECOURSE", "RESOURCE", "INFORMATIONCLASSIFY" }) {
			assertEquals(type, Integer.valueOf(1), jdbc.queryForObject(
					"select count(*) from gt_cla_classify where CLASSIFY_TYPE_CODE = ? and CLASSIFY_LEVEL = 1", Integer.class, type));
		}
	}
}
