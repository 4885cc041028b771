package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for ksoap2-android (not on Maven Central): an element with named properties.
 */
public class SoapObject {
	private final String namespace;
	private final String name;
	private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public String getNamespace() { return namespace; }
	public String getName() { return name; }
	public Map<String, Object> getProperties() { return properties; }

	public SoapObject addProperty(String name, Object value) {
		// A repeated name overwrites the earlier value here; ksoap2's SoapObject appends and keeps
		// both.
		properties.put(name, value);
		return this;
	}

	/** Throws RuntimeException when there is no such property. */
	public Object getProperty(String name) {
		if (!properties.containsKey(name))
			throw new RuntimeException("illegal property: " + name);
		return properties.get(name);
	}
}
