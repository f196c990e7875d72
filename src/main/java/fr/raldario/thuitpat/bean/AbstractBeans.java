/*
 * Base class for beans tied to a server record: it holds a nullable server id and returns it as a
 * Long or, through getServerPK, as a decimal string or null.
 */
package fr.raldario.thuitpat.bean;

public class AbstractBeans {
	private Long serverId;

	public AbstractBeans(final Long serverId) {
		this.serverId = serverId;
	}

	public Long getServerId() {
		return this.serverId;
	}

	public String getServerPK() {
		return this.serverId == null ? null : String.valueOf(this.serverId);
	}

	@Override
	public String toString() {
		return "AbstractBeans{" + "serverId=" + this.serverId + '}';
	}

}
