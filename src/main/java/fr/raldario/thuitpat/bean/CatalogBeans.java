/*
 * Catalog entry read from server data. It holds the server id through AbstractBeans, plus a type
 * id, label, default value and order. All of these are set once in the constructor and only read
 * through getters.
 */
package fr.raldario.thuitpat.bean;

public class CatalogBeans extends AbstractBeans {

	private Long typeId;
	private String label;
	private String defaultValue;
	private Integer order;

	public CatalogBeans(final Long serverId, final Long typeId, final String label, final String defaultValue, final Integer order) {
		super(serverId);
		this.typeId = typeId;
		this.label = label;
		this.defaultValue = defaultValue;
		this.order = order;
	}

	public Long getTypeId() {
		return this.typeId;
	}

	public String getLabel() {
		return this.label;
	}

	public String getDefaultValue() {
		return this.defaultValue;
	}

	public Integer getOrder() {
		return this.order;
	}

	/**
	 * Leaves out the serverId held by AbstractBeans.
	 */
	@Override
	public String toString() {
		return "CatalogBeans{" +
				"typeId=" + this.typeId +
				", label='" + this.label + '\'' +
				", defaultValue='" + this.defaultValue + '\'' +
				", order=" + this.order +
				'}';
	}

}
