/*
 * Round-trips beans through JSONUtils. objToJson writes dates as yyyy-MM-dd HH:mm:ss and unset
 * fields as explicit nulls. jsonToObj and strToObjList rebuild beans, nested lists included.
 */
package org.solvera.components.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * JSONUtils: JSON to bean and back, as stored attachments and client JSON use it.
 */
public class JSONUtilsTest {

	/**
	 * Holds a string, a number, a date and a self-typed child list, the value kinds the assertions
	 * check.
	 */
	public static class Item {
		private String name;
		private Integer score;
		private Date time;
		private List<Item> children;

		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public Integer getScore() { return score; }
		public void setScore(Integer score) { this.score = score; }
		public Date getTime() { return time; }
		public void setTime(Date time) { this.time = time; }
		public List<Item> getChildren() { return children; }
		public void setChildren(List<Item> children) { this.children = children; }
	}

	@Test
	public void beanToJsonAndBack() throws Exception {
		Item child = new Item();
		child.setName("子项");
		Item item = new Item();
		item.setName("试题");
		item.setScore(5);
		item.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2020-03-01 08:30:00"));
		item.setChildren(Arrays.asList(child));

		String json = JSONUtils.objToJson(item);
		assertEquals(true, json.contains("\"time\":\"2020-03-01 08:30:00\""));
		Item back = JSONUtils.jsonToObj(json, Item.class);
		assertEquals("试题", back.getName());
		assertEquals(Integer.valueOf(5), back.getScore());
		// Equal dates show that the written pattern kept every field down to seconds; the source
		// value has no milliseconds to lose.
		assertEquals(item.getTime(), back.getTime());
		assertEquals("子项", back.getChildren().get(0).getName());

		// client JSON: extra keys are ignored
		Item client = JSONUtils.jsonToObj("{\"name\":\"a\",\"$$hashKey\":\"x\"}", Item.class);
		assertEquals("a", client.getName());
	}

	@Test
	public void jsonArrayToTypedList() throws Exception {
		List<Item> list = JSONUtils.strToObjList("[{\"name\":\"A\",\"score\":1},{\"name\":\"B\"}]", Item.class);
		assertEquals(2, list.size());
		assertEquals("B", list.get(1).getName());
		assertEquals(Integer.valueOf(1), list.get(0).getScore());
		// Output keys follow the order name, score, time, children, and unset fields are written
		// as null rather than left out.
		assertEquals("[{\"name\":\"A\",\"score\":1,\"time\":null,\"children\":null},"
				+ "{\"name\":\"B\",\"score\":null,\"time\":null,\"children\":null}]", JSONUtils.objToJson(list));
	}
}
