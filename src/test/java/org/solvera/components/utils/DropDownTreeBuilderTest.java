/*
 * Checks that DropDownTreeBuilder.buildTree groups nodes into a map keyed by parent id, with the
 * top level under "0". The TreeDeep mode decides whether the given root id is itself the top entry
 * or gives way to its children.
 */
package org.solvera.components.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.solvera.components.utils.dropdowntree.DropDownTreeBuilder;
import org.solvera.components.utils.dropdowntree.DropDownTreeBuilder.TreeDeep;
import org.solvera.components.utils.dropdowntree.DropSelectTreeBean;
import org.solvera.components.utils.dropdowntree.IDropDownTree;

/**
 * drop-down tree data grouped by parent id, top level under "0".
 */
public class DropDownTreeBuilderTest {

	/**
	 * Builds an IDropDownTree from fixed values; setParentId does nothing, so these nodes always
	 * report the parent id they were built with, whatever the builder tries to set.
	 */
	private static IDropDownTree node(final String id, final String title, final String parentId) {
		return new IDropDownTree() {
			public String getId() { return id; }
			public String getTitle() { return title; }
			public String getParentId() { return parentId; }
			public void setParentId(String parentId) { }
		};
	}

	@Test
	public void groupsByParentWithRootOnTop() throws Exception {
		// Three levels: root, whose parent id "-1" matches no listed node, then a under root and
		// a1 under a, so a1 is the only leaf.
		List<IDropDownTree> list = Arrays.asList(node("root", "全部", "-1"), node("a", "A", "root"), node("a1", "A1", "a"));

		Map<String, List<DropSelectTreeBean>> tree = DropDownTreeBuilder.buildTree(list, "root", TreeDeep.root);
		assertEquals("root", tree.get("0").get(0).getId());
		assertTrue(tree.get("0").get(0).isParent());
		assertEquals("A", tree.get("root").get(0).getTitle());
		assertFalse(tree.get("a").get(0).isParent());
		assertEquals("{\"id\":\"a1\",\"title\":\"A1\",\"parentId\":\"a\",\"parent\":false}",
				JSONUtils.objToJson(tree.get("a").get(0)));

		// second: the root is dropped and its children take the top level
		tree = DropDownTreeBuilder.buildTree(list, "root", TreeDeep.second);
		// Only a has root as its parent, so the promoted top level holds exactly one entry.
		assertEquals(1, tree.get("0").size());
		assertEquals("a", tree.get("0").get(0).getId());
	}
}
