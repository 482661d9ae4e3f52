/*
 * Data holder for one dictionary entry, a key/value pair under a dictionary code with an order
 * value; DictDto extends it, and the dictionary cache groups entries by dictCode.
 */
package org.solvera.components.securityworkbench.dict.bean;

/**
 * 数据字典项（表 gt_dict）：字典编码下的键值对
 */
public class DictPo {

	private String dictId;

	private String dictCode;

	// 调用方直接读取字段
	public String dictKey;

	/**
	 * Public like dictKey, so writing the field directly and calling setDictValue change the same
	 * value.
	 */
	public String dictValue;

	private Integer dictOrder;

	public String getDictId() {
		return dictId;
	}

	public void setDictId(String dictId) {
		this.dictId = dictId;
	}

	public String getDictCode() {
		return dictCode;
	}

	public void setDictCode(String dictCode) {
		this.dictCode = dictCode;
	}

	public String getDictKey() {
		return dictKey;
	}

	public void setDictKey(String dictKey) {
		this.dictKey = dictKey;
	}

	public String getDictValue() {
		return dictValue;
	}

	public void setDictValue(String dictValue) {
		this.dictValue = dictValue;
	}

	public Integer getDictOrder() {
		return dictOrder;
	}

	public void setDictOrder(Integer dictOrder) {
		this.dictOrder = dictOrder;
	}
}
