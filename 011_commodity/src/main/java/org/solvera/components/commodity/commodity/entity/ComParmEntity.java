/*
 * Holds one commodity parameter row, a name/value pair owned by a commodity, as inserted by
 * IComAttrParmDao.addComParm. Unlike attribute rows, it carries no type-attribute link.
 */
package org.solvera.components.commodity.commodity.entity;

public class ComParmEntity {
		//商品参数ID
		private String comParmId;
		//参数名称
		private String comParmName;
		//参数值
		private String comParmValue;
		//所属商品ID
		private String commodityId;
		
		public String getComParmId() {
			return comParmId;
		}
		public void setComParmId(String comParmId) {
			this.comParmId = comParmId;
		}
		public String getComParmName() {
			return comParmName;
		}
		public void setComParmName(String comParmName) {
			this.comParmName = comParmName;
		}
		public String getComParmValue() {
			return comParmValue;
		}
		public void setComParmValue(String comParmValue) {
			this.comParmValue = comParmValue;
		}
		public String getCommodityId() {
			return commodityId;
		}
		/**
		 * CommodityServiceImpl overwrites the owning ID on each parameter bean before inserting
		 * it, on both add and update.
		 */
		public void setCommodityId(String commodityId) {
			this.commodityId = commodityId;
		}
		
	}
