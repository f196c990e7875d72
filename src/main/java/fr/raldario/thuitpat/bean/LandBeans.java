/*
 * Land record read from server data. It holds a server id through AbstractBeans, name, upperName,
 * mnemonic, a euro flag and a nullable Long default value, all fixed in the constructor and read
 * through getters.
 */
package fr.raldario.thuitpat.bean;

public class LandBeans extends AbstractBeans {
	private String name;
	private String upperName;
	private String mnemonic;
	/**
	 * A primitive, so unlike the other fields it is never null; when it is not set it defaults to
	 * false.
	 */
	private boolean euro;
	private Long defaultValue;

	public LandBeans(final Long serverId, final String name, final String upperName, final String mnemonic, final boolean euro, final Long defaultValue) {
		super(serverId);
		this.name = name;
		this.upperName = upperName;
		this.mnemonic = mnemonic;
		this.euro = euro;
		this.defaultValue = defaultValue;
	}

	public String getName() {
		return this.name;
	}

	public String getUpperName() {
		return this.upperName;
	}

	public String getMnemonic() {
		return this.mnemonic;
	}

	public boolean isEuro() {
		return this.euro;
	}

	public Long getDefaultValue() {
		return this.defaultValue;
	}

	/**
	 * Leaves out the serverId held by AbstractBeans.
	 */
	@Override
	public String toString() {
		return "LandBeans{" +
				"name='" + this.name + '\'' +
				", upperName='" + this.upperName + '\'' +
				", mnemonic='" + this.mnemonic + '\'' +
				", euro=" + this.euro +
				", defaultValue=" + this.defaultValue +
				'}';
	}

}
