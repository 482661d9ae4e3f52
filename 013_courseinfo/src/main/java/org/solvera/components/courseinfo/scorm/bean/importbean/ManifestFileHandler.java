/*
 * Parses a SCORM imsmanifest.xml from an InputSource into a flat, depth-first list of ADLItem
 * objects for the default organization, resolving each item's resource to a launch location and
 * SCORM type and counting SCOs. processManifest fills the state that the getters read; calling it
 * again appends to the same items and SCO count. Lookups match elements and attributes by local
 * name, ignoring prefixes.
 */
package org.solvera.components.courseinfo.scorm.bean.importbean;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.adl.parsers.dom.ADLItem;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 解析SCORM课件包的 imsmanifest.xml：默认组织(organization)下的全部item（深度优先，按清单顺序）
 * 连同其资源的启动地址、scormtype 及 adlcp 扩展数据，得到 ADLItem 列表。
 */
public class ManifestFileHandler {

	private InputSource source;
	private String fileName;
	private Vector<ADLItem> items = new Vector<ADLItem>();
	private String courseName;
	private String message;
	private int scoNum;

	public ManifestFileHandler(InputSource source, String fileName) {
		this.source = source;
		this.fileName = fileName;
	}

	/**
	 * 解析清单；XML无法解析时返回false。清单中没有可用的组织或item时返回true并设置message。
	 */
	public boolean processManifest() {
		Document doc;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Namespace awareness supplies local names without prefixes; with DOCTYPE declarations
			// refused and entities not expanded, any manifest that carries a DOCTYPE fails to
			// parse and the method returns false.
			factory.setNamespaceAware(true);
			factory.setExpandEntityReferences(false);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.parse(source);
		} catch (Exception e) {
			return false;
		}
		Element manifest = doc.getDocumentElement();
		// Any root element other than manifest is handled like unparsable input.
		if (manifest == null || !"manifest".equals(localName(manifest))) {
			return false;
		}
		// 资源：identifier → resource
		Map<String, Element> resources = new HashMap<String, Element>();
		String resourceBase = "";
		Element resourcesEl = child(manifest, "resources");
		if (resourcesEl != null) {
			// A missing base gives an empty string, so launch paths are built by plain
			// concatenation without null checks.
			resourceBase = attr(resourcesEl, "base");
			for (Element res : children(resourcesEl, "resource")) {
				// If identifiers repeat, the later resource replaces the earlier one.
				resources.put(attr(res, "identifier"), res);
			}
		}
		Element organizations = child(manifest, "organizations");
		Element organization = null;
		if (organizations != null) {
			String def = attr(organizations, "default");
			for (Element org : children(organizations, "organization")) {
				// Keeps the first organization as a fallback and switches to the one whose
				// identifier equals default, stopping there: with default B and organizations A,
				// B, C, B is chosen; with no match, A is kept.
				if (organization == null || def.equals(attr(org, "identifier"))) {
					organization = org;
					if (def.equals(attr(org, "identifier"))) {
						break;
					}
				}
			}
		}
		if (organization == null) {
			message = "错误！imsmanifest.xml中没有课程组织(organization)";
			return true;
		}
		courseName = text(child(organization, "title"));
		// A missing or blank title falls back to the file name given to the constructor.
		if (courseName == null || courseName.length() == 0) {
			courseName = fileName;
		}
		addItems(organization, 1, resources, resourceBase);
		if (items.isEmpty()) {
			message = "错误！imsmanifest.xml中没有课程内容(item)";
		}
		return true;
	}

	private void addItems(Element parent, int level, Map<String, Element> resources, String resourceBase) {
		for (Element itemEl : children(parent, "item")) {
			ADLItem item = new ADLItem();
			item.setIdentifier(attr(itemEl, "identifier"));
			item.setTitle(text(child(itemEl, "title")));
			item.setLevel(level);
			item.setParameterString(attr(itemEl, "parameters"));
			item.setPrerequisites(text(child(itemEl, "prerequisites")));
			item.setMaxTimeAllowed(text(child(itemEl, "maxtimeallowed")));
			item.setTimeLimitAction(text(child(itemEl, "timelimitaction")));
			item.setDataFromLMS(text(child(itemEl, "datafromlms")));
			item.setScormType("");
			item.setLaunchLocation("");
			// An item with no identifierref, or one naming an unknown resource, keeps the empty
			// type and launch location set just above.
			Element res = resources.get(attr(itemEl, "identifierref"));
			if (res != null) {
				String type = attr(res, "scormtype");
				// Accepts either spelling and prefers scormtype; attr also matches prefixed forms
				// such as adlcp:scormtype by local name.
				if (type.length() == 0) {
					type = attr(res, "scormType");
				}
				item.setScormType(type);
				// The resources base, the resource's own base and its href are joined with no
				// separator added: course/ plus index.html gives course/index.html.
				item.setLaunchLocation(resourceBase + attr(res, "base") + attr(res, "href"));
				// Only resources typed sco, in any case, count toward scoNum; other items are
				// listed but not counted.
				if ("sco".equalsIgnoreCase(type)) {
					scoNum++;
				}
			}
			items.add(item);
			// Recursing right after adding makes the order pre-order, so a parent always comes
			// before its children in items.
			addItems(itemEl, level + 1, resources, resourceBase);
		}
	}

	private static String localName(Node node) {
		String name = node.getLocalName();
		return name != null ? name : node.getNodeName();
	}

	/** 属性值（按本地名匹配，忽略命名空间前缀），无则为"" */
	private static String attr(Element el, String name) {
		if (el.hasAttribute(name)) {
			return el.getAttribute(name);
		}
		for (int i = 0; i < el.getAttributes().getLength(); i++) {
			Node a = el.getAttributes().item(i);
			if (name.equals(localName(a))) {
				return a.getNodeValue();
			}
		}
		return "";
	}

	private static Vector<Element> children(Element parent, String name) {
		Vector<Element> list = new Vector<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node n = nodes.item(i);
			// Names match without regard to case as well as by local name, and only direct
			// children are scanned.
			if (n.getNodeType() == Node.ELEMENT_NODE && name.equalsIgnoreCase(localName(n))) {
				list.add((Element) n);
			}
		}
		return list;
	}

	private static Element child(Element parent, String name) {
		Vector<Element> list = children(parent, name);
		return list.isEmpty() ? null : list.get(0);
	}

	private static String text(Element el) {
		// A missing element gives null, unlike attr's empty string; text from nested elements is
		// included and trimmed.
		return el == null ? null : el.getTextContent().trim();
	}

	public Vector getItems() {
		return items;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getMessage() {
		return message;
	}

	public int getScoNum() {
		return scoNum;
	}
}
